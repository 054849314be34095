/*
 * Sends named analytics events to EventHubCore, each payload nesting the stored API key under
 * meta.kairos.clientApiSecretKey and the test page id under page. The three send methods differ
 * only in what they add: nothing, the request's product, or its error as reason. Kairos sets the
 * key during initialization and the disabled list from its settings; events whose names are in
 * that list are dropped, and a null list drops none.
 */
package kairos.core.helper

import com.android.eventhubcore.EventHubCore
import kairos.core.models.EventHubRequest

object KairosEventHelper {

    private var apiKey: String = ""
    /**
     * May be set to null, which means no event name is filtered.
     */
    private var disabledEvent: ArrayList<String>? = arrayListOf()

    private const val producerId = "YOUR_PRODUCER_ID"
    private const val producerSecret = "YOUR_PRODUCER_SECRET"

    fun sendEventWithPage(eventName: String, eventRequest: EventHubRequest) {
        val params = mapOf(
            "meta" to mapOf(
                "kairos" to mapOf(
                    "clientApiSecretKey" to apiKey
                )
            ),
            "page" to mapOf(
                "testPageId" to eventRequest.testPageId
            ),
        )
        if (isDisableEvent(eventName).not()) {
            EventHubCore.sendEvent(
                eventName = eventName,
                eventRequest = params,
                producerId = producerId,
                producerSecret = producerSecret,
                completionListener = null
            )
        }
    }

    /**
     * The product is added exactly as held by the request, even when null.
     */
    fun sendEventWithProduct(eventName: String, eventRequest: EventHubRequest) {
        val params = mapOf(
            "meta" to mapOf(
                "kairos" to mapOf(
                    "clientApiSecretKey" to apiKey
                )
            ),
            "page" to mapOf(
                "testPageId" to eventRequest.testPageId
            ),
            "product" to eventRequest.product
        )
        if (isDisableEvent(eventName).not()) {
            EventHubCore.sendEvent(
                eventName = eventName,
                eventRequest = params,
                producerId = producerId,
                producerSecret = producerSecret,
                completionListener = null
            )
        }
    }

    /**
     * The error object goes under "reason"; a request without an error sends a null reason.
     */
    fun sendEventWithReason(eventName: String, eventRequest: EventHubRequest) {
        val params = mapOf(
            "meta" to mapOf(
                "kairos" to mapOf(
                    "clientApiSecretKey" to apiKey
                )
            ),
            "page" to mapOf(
                "testPageId" to eventRequest.testPageId
            ),
            "reason" to eventRequest.error
        )
        if (isDisableEvent(eventName).not()) {
            EventHubCore.sendEvent(
                eventName = eventName,
                eventRequest = params,
                producerId = producerId,
                producerSecret = producerSecret,
                completionListener = null
            )
        }
    }

    /**
     * Matches the whole name exactly, with case counted.
     */
    private fun isDisableEvent(eventName: String): Boolean {
        return disabledEvent?.contains(eventName) == true
    }

    fun initEventHelper(apiKey: String) {
        this.apiKey = apiKey
    }

    fun setDisabledEvent(disabledEvent: ArrayList<String>?) {
        this.disabledEvent = disabledEvent
    }
}
