// Stand-in for the Ploutos receipt-validation SDK (com.teldetro.ploutos), which is not served: a validated product.
package com.teldetro.ploutos.model

data class ProductItem(val productId: String?, val provider: String?)
