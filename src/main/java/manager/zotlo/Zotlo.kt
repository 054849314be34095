/*
 * Runs a purchase flow and reports each step only through EventBus events. initialize stores the
 * key, environment and context and builds the repository, and user properties must be set before
 * purchaseProduct reads them. purchaseProduct builds a request, announces it and fetches on the
 * main dispatcher. handlePurchaseProductResponse keeps the returned form URL and publishes the
 * outcome. presentWebView later opens an activity with that stored URL.
 */
package manager.zotlo

import android.content.ContextWrapper
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import manager.eventbus.EventBus
import manager.eventbus.EventModel
import manager.zotlo.di.RepositoryModule
import manager.zotlo.models.ZotloEnvironment
import manager.zotlo.models.ZotloProductRequest
import manager.zotlo.models.ZotloPurchaseResponse
import manager.zotlo.models.ZotloUserProperties
import manager.zotlo.repository.ZotloRepository
import manager.zotlo.utils.ZotloEvent
import retrofit2.Response

object Zotlo {
    /**
     * Set only by initialize; presentWebView reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contextWrapper: ContextWrapper
    private lateinit var intent: Intent
    lateinit var repository: ZotloRepository
    /**
     * purchaseProduct reads this without a check, so setUserProperties or updateUserProperties
     * must run first or the lateinit access throws.
     */
    private lateinit var zotloUserProperties: ZotloUserProperties
    /**
     * Last form URL; empty until a successful response, and reset to empty when a successful body
     * has no URL.
     */
    private var webViewUrl = ""
    private var environment: ZotloEnvironment? = null
    private var apiKey: String? = null

    fun initialize(
        contextWrapper: ContextWrapper,
        apiKey: String,
        environment: ZotloEnvironment
    ) {
        this.apiKey = apiKey
        this.environment = environment
        this.contextWrapper = contextWrapper
        // Each initialize call replaces the repository, so later purchases use the newest key and
        // environment.
        repository = RepositoryModule.provideZotloRepository(apiKey, environment)
    }

    fun purchaseProduct(productCode: String) {
        // Values are read at call time, so a later updateUserProperties does not change a request
        // already built.
        val zotloProductRequest = ZotloProductRequest(
            uuid = zotloUserProperties.uuid,
            countryCode = zotloUserProperties.country,
            email = zotloUserProperties.email,
            firstName = zotloUserProperties.firstName,
            lastName = zotloUserProperties.lastName,
            phone = zotloUserProperties.phoneNumber,
            productCode = productCode
        )
        // Published synchronously, before the coroutine starts the network call.
        EventBus.publish(EventModel(type = ZotloEvent.ZOTLO_FORM_REQUESTED.eventCode, data = ""))
        GlobalScope.launch(Dispatchers.Main) {
            handlePurchaseProductResponse(repository.purchaseProduct(zotloProductRequest))
        }
    }

    /**
     * Always publishes the response-received event first, then exactly one outcome event, except
     * for a successful response with a null body, which publishes nothing more.
     */
    internal fun handlePurchaseProductResponse(response: Response<ZotloPurchaseResponse>) {
        EventBus.publish(EventModel(type = ZotloEvent.ZOTLO_FORM_RESPONSE_RECEIVED.eventCode, data = ""))
        if (response.isSuccessful) {
            response.body()?.let {
                // Missing data or formUrl becomes "", so data = null selects the else branch
                // below.
                webViewUrl = it.data?.formUrl ?: ""
                if (webViewUrl.isNotEmpty()) {
                    EventBus.publish(EventModel(type = 1865907616, data = ""))
                } else {
                    EventBus.publish(EventModel(type = 1547569114, data = ""))
                }
            }
        } else {
            // message() is the HTTP reason phrase, which can be empty (commonly under HTTP/2),
            // hence the fixed fallback text.
            if (response.message().isNotEmpty()) {
                EventBus.publish(
                    EventModel(
                        type = ZotloEvent.ZOTLO_FORM_RESPONSE_FAILURE.eventCode,
                        data = response.message()
                    )
                )
            } else {
                EventBus.publish(
                    EventModel(
                        type = ZotloEvent.ZOTLO_FORM_RESPONSE_FAILURE.eventCode,
                        data = "Request Failed"
                    )
                )
            }
        }
    }

    /**
     * Needs initialize first; if no form URL has arrived, the activity receives "" as the url
     * extra.
     */
    fun presentWebView() {
        // Opens the payment form received in handlePurchaseProductResponse
        GlobalScope.launch(Dispatchers.Main) {
            intent = Intent(contextWrapper, ZotloWebViewActivity::class.java)
            intent.putExtra("url", webViewUrl)
            contextWrapper.startActivity(intent)
        }
    }

    fun closeWebView() {
        // Only publishes the event; any closing is done by its subscribers.
        EventBus.publish(EventModel(type = ZotloEvent.CLOSE_WEBVIEW.eventCode, data = ""))
    }

    fun setUserProperties(userProperties: ZotloUserProperties) {
        this.zotloUserProperties = userProperties
    }

    /**
     * Identical to setUserProperties; either satisfies purchaseProduct's precondition.
     */
    fun updateUserProperties(userProperties: ZotloUserProperties) {
        this.zotloUserProperties = userProperties
    }
}
