package manager.zotlo.repository

import manager.zotlo.models.ZotloProductRequest
import manager.zotlo.models.ZotloPurchaseResponse
import manager.zotlo.service.ZotloService
import retrofit2.Response

class ZotloRepository(private val service: ZotloService) {

    suspend fun purchaseProduct(request: ZotloProductRequest): Response<ZotloPurchaseResponse> =
        service.purchaseProduct(request)
}
