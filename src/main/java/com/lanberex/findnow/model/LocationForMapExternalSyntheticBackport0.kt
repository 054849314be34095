/*
 * Declares an empty class with no fields, constructor parameters or behavior.
 */
package com.lanberex.findnow.model

class LocationForMapExternalSyntheticBackport0
