/*
 * Pairs a success flag with a separate Boolean result value.
 */
package com.lanberex.findnow.model.response

class CheckAccountResponse(val success: Boolean, val data: Boolean)
