/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.lanberex.findnow;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.lanberex.findnow";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "findnow";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  // Field from product flavor: findnow
  public static final String ARESX_BASE_URL = "https://aresx.service.example/";
  // Field from product flavor: findnow
  public static final String DESK360_APP_KEY = "YOUR_DESK360_APP_KEY";
  // Field from product flavor: findnow
  public static final String DESK360_BASE_URL = "https://desk360.example/";
  // Field from product flavor: findnow
  public static final String HERA_API_KEY = "YOUR_HERA_API_KEY";
  // Field from product flavor: findnow
  public static final String MOMUS_APP_KEY = "YOUR_MOMUS_APP_KEY";
  // Field from product flavor: findnow
  public static final String SERVICE_SECURE_CODE = "YOUR_SERVICE_SECURE_CODE";
}
