/*
 * Parsed purchase response; handlePurchaseProductResponse reads only data's form URL.
 */
package manager.zotlo.models

data class ZotloPurchaseResponse(
	val success: Boolean,
	val errorCode: String?,
	val errorMessage: String?,
	val data: ZotloFormUrlData?
)
