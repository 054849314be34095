/*
 * Empty public class with no fields or methods, so it holds no state.
 */
package com.lanberex.findnow;

public class DataBindingInfo {
}
