/*
 * Holds the nullable price text, price, subscription period, page offer and SKU of one product.
 */
package kairos.core.models

data class ReactPageProduct(val priceText: String?, val price: String?, val subscriptionPeriod: String?, val pageOffer: PageProductOffer?, val sku: String?)
