/*
 * Declares an empty class with no fields, constructor parameters or behavior.
 */
package com.lanberex.findnow.model.request

class NullBodyRequest
