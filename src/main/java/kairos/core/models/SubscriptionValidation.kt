/*
 * Records whether the request succeeded and whether the purchase validated, plus an optional
 * expiration date string.
 */
package kairos.core.models

data class SubscriptionValidation(val validationRequestSuccessful:Boolean,val purchaseValidated:Boolean,val expirationDate:String?)
