/*
 * Carries only a read-only success flag, with no other payload.
 */
package com.lanberex.findnow.model.response

class FirebaseSecurityResponse(
    val success : Boolean)
