// Stand-in for the Ploutos receipt-validation SDK (com.teldetro.ploutos), which is not served: a failure answer.
package com.teldetro.ploutos.model

data class ErrorResponse(val errorCode: String?, val reason: String)
