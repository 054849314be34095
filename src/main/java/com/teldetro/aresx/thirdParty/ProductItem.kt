package com.teldetro.aresx.thirdParty

typealias ProductItem = com.teldetro.ploutos.model.ProductItem
