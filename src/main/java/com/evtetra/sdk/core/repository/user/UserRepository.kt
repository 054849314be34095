package com.evtetra.sdk.core.repository.user

import com.evtetra.sdk.core.model.response.init.ProviderListItem
import com.evtetra.sdk.ui.uimodel.CountryUiModel

/**
 * What the user chose during one verification: number, country, provider list and provider.
 */
internal interface UserRepository {
    val phoneNumber: String
    val userCountry: CountryUiModel?
    val isFallbackFlow: Boolean

    fun setPhoneNumber(phoneNumber: String)
    fun clearPhoneNumber()
    fun setUserCountry(country: CountryUiModel)
    fun getPhoneNumberWithCountryCode(): String
    fun setSelectedCountryProviders(providers: List<ProviderListItem>)
    fun getSelectedCountryProviders(): List<ProviderListItem>
    fun setSelectedProvider(provider: ProviderListItem)
    fun getSelectedProvider(): ProviderListItem?
    fun setFallbackFlow(fallback: Boolean)
    fun clear()
}

internal class UserRepositoryImpl : UserRepository {
    @Volatile
    override var phoneNumber: String = ""
        private set
    @Volatile
    override var userCountry: CountryUiModel? = null
        private set
    @Volatile
    override var isFallbackFlow: Boolean = false
        private set
    private var providers: List<ProviderListItem> = emptyList()
    private var selectedProvider: ProviderListItem? = null

    override fun setPhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber.replace(" ", "")
    }

    override fun clearPhoneNumber() {
        phoneNumber = ""
    }

    override fun setUserCountry(country: CountryUiModel) {
        userCountry = country
    }

    override fun getPhoneNumberWithCountryCode(): String =
        "${userCountry?.phoneCode.orEmpty()}$phoneNumber"

    override fun setSelectedCountryProviders(providers: List<ProviderListItem>) {
        this.providers = providers.toList()
    }

    override fun getSelectedCountryProviders(): List<ProviderListItem> = providers

    override fun setSelectedProvider(provider: ProviderListItem) {
        selectedProvider = provider
    }

    override fun getSelectedProvider(): ProviderListItem? = selectedProvider

    override fun setFallbackFlow(fallback: Boolean) {
        isFallbackFlow = fallback
    }

    override fun clear() {
        phoneNumber = ""
        userCountry = null
        providers = emptyList()
        selectedProvider = null
        isFallbackFlow = false
    }
}
