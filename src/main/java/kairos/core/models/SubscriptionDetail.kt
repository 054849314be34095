/*
 * Groups subscription items and product items in two mutable lists, each empty by default.
 */
package kairos.core.models

import com.teldetro.ploutos.model.ProductItem
import com.teldetro.ploutos.model.PurchaseSubscriptionItem

data class SubscriptionDetail(var subscriptions: ArrayList<PurchaseSubscriptionItem> = arrayListOf(), var products: ArrayList<ProductItem> = arrayListOf())
