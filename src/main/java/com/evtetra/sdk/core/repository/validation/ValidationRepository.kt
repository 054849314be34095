package com.evtetra.sdk.core.repository.validation

import com.evtetra.sdk.core.Endpoint
import com.evtetra.sdk.core.def.ValidationAppPackageName
import com.evtetra.sdk.core.def.ValidationMethod
import com.evtetra.sdk.core.model.request.check.CheckValidationRequest
import com.evtetra.sdk.core.model.request.init.InitRequest
import com.evtetra.sdk.core.model.request.start.StartRequest
import com.evtetra.sdk.core.model.request.validate.ValidateMsisdnRequest
import com.evtetra.sdk.core.model.response.check.CheckValidationResponse
import com.evtetra.sdk.core.model.response.init.InitResponse
import com.evtetra.sdk.core.model.response.start.StartResponse
import com.evtetra.sdk.core.model.response.validate.MsisdnValidateResponse
import com.evtetra.sdk.core.network.Resource
import com.evtetra.sdk.core.network.client.ApiClient
import com.evtetra.sdk.core.repository.BaseRepository
import com.evtetra.sdk.core.util.onSuccessResource
import com.evtetra.sdk.utils.mapInstallStatus
import java.util.Locale

internal interface ValidationRepository {
    val savedRefId: String?
    suspend fun init(): Resource<InitResponse>
    suspend fun validateMsisdn(countryCode: String, phoneNumber: String): Resource<MsisdnValidateResponse>
    suspend fun startValidation(
        validationMethod: ValidationMethod,
        countryCode: String,
        phoneNumber: String?
    ): Resource<StartResponse>
    suspend fun checkValidation(refId: String): Resource<CheckValidationResponse>
}

internal class ValidationRepositoryImpl(private val api: ApiClient) : BaseRepository(), ValidationRepository {

    override val savedRefId: String?
        get() = sharedPrefDataSource.getRefId()

    override suspend fun init() = api.post(
        baseRequest = InitRequest(
            countryCode = deviceDataSource.getCountryCode(),
            mcc = deviceDataSource.getMCC(),
            mnc = deviceDataSource.getMNC(),
            language = language,
            installedApps = ValidationAppPackageName.values().mapInstallStatus()
        ),
        endpoint = Endpoint.INIT,
        clazz = InitResponse::class.java,
        header = defaultHeader
    )

    override suspend fun validateMsisdn(countryCode: String, phoneNumber: String) = api.post(
        baseRequest = ValidateMsisdnRequest(countryCode = countryCode, phoneNumber = phoneNumber),
        endpoint = Endpoint.VALIDATE_MSISDN,
        clazz = MsisdnValidateResponse::class.java,
        header = defaultHeader
    )

    override suspend fun startValidation(
        validationMethod: ValidationMethod,
        countryCode: String,
        phoneNumber: String?
    ) = api.post(
        baseRequest = StartRequest(
            countryCode = countryCode,
            validationApp = validationMethod.name.lowercase(Locale.ENGLISH),
            phoneNumber = phoneNumber
        ),
        endpoint = Endpoint.START,
        clazz = StartResponse::class.java,
        header = defaultHeader
    ).onSuccessResource { response ->
        response.result.reference?.let { sharedPrefDataSource.saveRefId(it) }
    }

    /** A check that answers with a session id ends the saved verification. */
    override suspend fun checkValidation(refId: String) = api.post(
        baseRequest = CheckValidationRequest(refId),
        endpoint = Endpoint.CHECK,
        clazz = CheckValidationResponse::class.java,
        header = defaultHeader
    ).onSuccessResource { response ->
        if (response.result.sessionId != null) sharedPrefDataSource.destroy()
    }
}
