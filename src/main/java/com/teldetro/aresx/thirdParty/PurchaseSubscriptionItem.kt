package com.teldetro.aresx.thirdParty

typealias PurchaseSubscriptionItem = com.teldetro.ploutos.model.PurchaseSubscriptionItem
