/*
 * Declares a billing interface whose implementation is located at runtime by class name, so this
 * code compiles without either backend present. newBuilder picks a builder class for the given
 * Platform, creates it by reflection and gives it the activity as context. The caller then sets a
 * listener through Builder and calls build to get a client. Results come back through callbacks,
 * except queryPurchases, which suspends.
 */
package manager.purchasekit

import android.app.Activity
import android.util.Log

import androidx.annotation.StringDef

import org.json.JSONException

interface BillingClient {
    companion object {
        @JvmStatic
        fun getGoogleBillingClientBuilderClass() : Class<*>? {
            try {
                Log.d("Purchasekit", "Google Billing Client trying")
                return Class.forName("manager.purchasekit.google.GoogleBillingClient\$Builder")
            }
            catch (e : ClassNotFoundException) {
                Log.d("Purchasekit", "Google Billing Client not found")
            }
            catch (e : Throwable) {
                Log.e("Purchasekit", e.message, e)
            }
            return null
        }

        @JvmStatic
        fun getHuaweiBillingClientBuilderClass() : Class<*>? {
            try {
                Log.d("Purchasekit", "Huawei Billing Client trying")
                return Class.forName("manager.purchasekit.huawei.HuaweiBillingClient\$Builder")
            }
            catch (e : ClassNotFoundException) {
                Log.d("Purchasekit", "Huawei Billing Client not found")
            }
            catch (e : Throwable) {
                Log.e("Purchasekit", e.message, e)
            }
            return null
        }

        @JvmStatic
        fun newBuilder(activity: Activity, platform: Platform) : Builder {
            // The when has no else, so it must cover every Platform value; adding a value forces a
            // new branch here.
            val billingClientBuilderClass = when (platform) {
                Platform.GOOGLE -> getGoogleBillingClientBuilderClass()
                Platform.HUAWEI -> getHuaweiBillingClientBuilderClass()
            }

            if (billingClientBuilderClass == null)
                throw Exception("No PurchaseKit SDK found")
            else
                Log.d("Purchasekit", "Found ${billingClientBuilderClass.canonicalName}")

            // newInstance needs an accessible no-argument constructor, and the cast throws if the
            // loaded class does not implement Builder.
            val builder = billingClientBuilderClass.newInstance() as Builder
            builder.setContext(activity)
            return builder
        }
    }

    /**
     * With source retention this only guides lint checks on String parameters such as the type of
     * queryPurchases; any string is accepted at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(SkuType.INAPP, SkuType.SUBS)
    annotation class SkuType {
        companion object {
            const val INAPP = "inapp"
            const val SUBS = "subs"
        }
    }

    fun startConnection(billingClientStateListener: BillingClientStateListener)

    /**
     * Unlike the other query and consume calls, this one suspends and returns its result instead
     * of taking a callback.
     */
    suspend fun queryPurchases(@SkuType type: String): Purchase.PurchasesResult

    /**
     * The annotation makes Java callers treat JSONException as a checked exception.
     */
    @Throws(JSONException::class)
    fun launchBillingFlow(activity: Activity, flowParams: BillingFlowParams)

    fun querySkuDetailsAsync(
        skuDetailsParams: SkuDetailsParams,
        skuDetailsResponseListener: (BillingResult, skuDetailsList: MutableList<SkuDetails>?) -> Unit
    )

    /**
     * Takes the raw purchase token and reports the outcome as a success flag plus a response code,
     * not as a BillingResult.
     */
    fun consumeAsync(
        purchaseToken: String,
        onConsumed: (success: Boolean, responseCode: Int) -> Unit
    )

    fun acknowledgePurchase(
        acknowledgeParams: AcknowledgePurchaseParams,
        onAcknowledgePurchaseResponse: (BillingResult) -> Unit
    )

    @Retention(AnnotationRetention.SOURCE)
    annotation class BillingResponseCode {
        companion object {
            var OK = 0
            var SERVICE_TIMEOUT = -3
            var FEATURE_NOT_SUPPORTED = -2
            var SERVICE_DISCONNECTED = -1
            var USER_CANCELED = 1
            var SERVICE_UNAVAILABLE = 2
            var BILLING_UNAVAILABLE = 3
            var ITEM_UNAVAILABLE = 4
            var DEVELOPER_ERROR = 5
            var ERROR = 6
            var ITEM_ALREADY_OWNED = 7
            var ITEM_NOT_OWNED = 8
        }
    }

    interface Builder {
        /**
         * Each setter returns a Builder, so calls can be chained before build.
         */
        fun setListener(onPurchasesUpdated: (BillingResult, List<Purchase>) -> Unit) : Builder

        fun setContext(activity: Activity) : Builder

        fun build(): BillingClient
    }

}
