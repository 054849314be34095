/*
 * A Gson type token that captures the generic type HashMap<String, String> for deserializing
 * string maps.
 */
package com.teldetro.aresx.core.helper.datamanger

import com.google.gson.reflect.TypeToken

import java.util.HashMap

internal class StaticKeysListType : TypeToken<HashMap<String, String>>()
