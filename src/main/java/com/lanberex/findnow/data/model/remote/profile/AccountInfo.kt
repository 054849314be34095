/*
 * Holds the account state from a server response, with Gson filling each property from the JSON
 * key named in its SerializedName annotation, and is Serializable so it can be passed or stored
 * whole. Equality and hashing are written by hand so that the landing option array is compared by
 * content rather than by reference. Because token, isPro and the other var properties can be
 * changed after parsing, changing them also changes the results of equals and hashCode.
 */
package com.lanberex.findnow.data.model.remote.profile

import com.google.gson.annotations.SerializedName
import com.lanberex.findnow.data.model.remote.LandingOption
import com.lanberex.findnow.data.model.remote.Raiting
import com.lanberex.findnow.data.model.remote.advertisement.Advertisement
import java.io.Serializable

data class AccountInfo(
    @SerializedName("token") var token: String,
    @SerializedName("IAPProductID")val IAPProductID: String,
    @SerializedName("IAPPrice") val IAPPrice: String,
    @SerializedName("IAPReplaceKey") val IAPReplaceKey: String,
    @SerializedName("phoneBookPermission")  val phoneBookPermission: Boolean,
    @SerializedName("hasPhoneBook") val hasPhoneBook: Boolean,
    @SerializedName("hasProfile") var hasProfile: Boolean,
    @SerializedName("isPro") var isPro: Boolean = false,
    @SerializedName("isUsedTrial") var isUsedTrial: Boolean,
    @SerializedName("languageVersion") val languageVersion: String,
    @SerializedName("isRateShow") var isRateShow: Boolean,
    @SerializedName("isForceUpdate") val isForceUpdate: Boolean,
    @SerializedName("isSoftUpdate") val isSoftUpdate: Boolean,
    @SerializedName("advertisement") var advertisement: Advertisement?,
    @SerializedName("isRateShowInInvite") val isRateShowInInvite: Boolean?,
    @SerializedName("packages") val packages: Package,
    @SerializedName("scenarios") val scenarios: Scenarios,
    @SerializedName("raiting") val raiting: Raiting,
    @SerializedName("landingOption") val landingOptionList: Array<LandingOption>?,
    @SerializedName("isDeepLinkActive") var isDeepLinkActive: Boolean

) : Serializable {

    // packages and scenarios take no part in equality or hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // When other is null, other?.javaClass is null and this returns false; subclasses are
        // rejected as well.
        if (javaClass != other?.javaClass) return false

        // This cast only makes the fields readable, since the class check above already passed.
        other as AccountInfo

        if (token != other.token) return false
        if (IAPProductID != other.IAPProductID) return false
        if (IAPPrice != other.IAPPrice) return false
        if (IAPReplaceKey != other.IAPReplaceKey) return false
        if (phoneBookPermission != other.phoneBookPermission) return false
        if (hasPhoneBook != other.hasPhoneBook) return false
        if (hasProfile != other.hasProfile) return false
        if (isPro != other.isPro) return false
        if (isUsedTrial != other.isUsedTrial) return false
        if (languageVersion != other.languageVersion) return false
        if (isRateShow != other.isRateShow) return false
        if (isForceUpdate != other.isForceUpdate) return false
        if (isSoftUpdate != other.isSoftUpdate) return false
        // Nested objects such as advertisement and raiting use their own equals, so this
        // comparison is only as deep as theirs.
        if (advertisement != other.advertisement) return false
        if (isRateShowInInvite != other.isRateShowInInvite) return false
        if (raiting != other.raiting) return false
        // Two null arrays count as equal and one null array does not; two non-null arrays must
        // have the same length and equal elements in the same order.
        if (landingOptionList != null) {
            if (other.landingOptionList == null) return false
            if (!landingOptionList.contentEquals(other.landingOptionList)) return false
        } else if (other.landingOptionList != null) return false
        return isDeepLinkActive == other.isDeepLinkActive
    }

    /**
     * Fields are combined in the same order as in equals, each step multiplying by 31. A field
     * added to equals must also be added here, or equal objects could hash differently.
     */
    override fun hashCode(): Int {
        var result = token.hashCode()
        result = 31 * result + IAPProductID.hashCode()
        result = 31 * result + IAPPrice.hashCode()
        result = 31 * result + IAPReplaceKey.hashCode()
        result = 31 * result + phoneBookPermission.hashCode()
        result = 31 * result + hasPhoneBook.hashCode()
        result = 31 * result + hasProfile.hashCode()
        result = 31 * result + isPro.hashCode()
        result = 31 * result + isUsedTrial.hashCode()
        result = 31 * result + languageVersion.hashCode()
        result = 31 * result + isRateShow.hashCode()
        result = 31 * result + isForceUpdate.hashCode()
        result = 31 * result + isSoftUpdate.hashCode()
        // A null value adds 0, so this step leaves 31 times the previous result.
        result = 31 * result + (advertisement?.hashCode() ?: 0)
        result = 31 * result + (isRateShowInInvite?.hashCode() ?: 0)
        result = 31 * result + raiting.hashCode()
        // contentHashCode pairs with contentEquals, so arrays with equal elements give equal
        // hashes.
        result = 31 * result + (landingOptionList?.contentHashCode() ?: 0)
        result = 31 * result + isDeepLinkActive.hashCode()
        return result
    }
}
