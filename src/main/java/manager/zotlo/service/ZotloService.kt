package manager.zotlo.service

import manager.zotlo.models.ZotloProductRequest
import manager.zotlo.models.ZotloPurchaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ZotloService {

    @POST("payment/form")
    suspend fun purchaseProduct(@Body request: ZotloProductRequest): Response<ZotloPurchaseResponse>
}
