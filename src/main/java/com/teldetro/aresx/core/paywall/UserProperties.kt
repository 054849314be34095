/*
 * Carries the user data handed to PayWall.Client. Only the country and language codes are
 * required; the theme defaults to AUTO and the contact fields to null.
 */
package com.teldetro.aresx.core.paywall

class UserProperties(val countryCode: String, val languageCode: String, val environmentStyle : PayWall.Client.ThemeStyle = PayWall.Client.ThemeStyle.AUTO,
                     val email: String? = null,
                     val phoneNumber: String? = null,
                     val firstName: String? = null,
                     val lastName: String? = null)
