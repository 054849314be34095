package com.evtetra.sdk.core.repository.country

import com.evtetra.sdk.core.Endpoint
import com.evtetra.sdk.core.model.request.init.CountryListRequest
import com.evtetra.sdk.core.model.response.country.CountryListResponse
import com.evtetra.sdk.core.network.Resource
import com.evtetra.sdk.core.network.client.ApiClient
import com.evtetra.sdk.core.repository.BaseRepository

internal interface CountryRepository {
    suspend fun getCountryList(): Resource<CountryListResponse>
}

/**
 * The list is fetched once; later calls answer from memory.
 */
internal class CountryRepositoryImpl(private val api: ApiClient) : BaseRepository(), CountryRepository {
    private var cached: CountryListResponse? = null

    override suspend fun getCountryList(): Resource<CountryListResponse> {
        cached?.let { return Resource.Success(it) }
        val result = api.post(
            baseRequest = CountryListRequest(language),
            endpoint = Endpoint.COUNTRY_LIST,
            clazz = CountryListResponse::class.java,
            header = defaultHeader
        )
        if (result is Resource.Success) cached = result.data
        return result
    }
}
