package manager.attributionagent

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import manager.attributionagent.model.DeepLinkResponse
import manager.attributionagent.model.DeepLinkType
import manager.attributionagent.model.Platform
import manager.eventbus.EventBus
import manager.eventbus.EventModel

/**
 * Collects the install attribution (Adjust) and the advertising id, then publishes the
 * attribution-ready event (-1237606189) once: when the attribution arrives, or after
 * readyTimeout milliseconds with what is known by then.
 */
object AttributionAgent {

    const val ATTRIBUTION_READY = -1237606189

    lateinit var deepLinkResponse: DeepLinkResponse
        private set

    var platform: Platform = Platform.GOOGLE
        private set

    private val handler = Handler(Looper.getMainLooper())
    private var gpsAdId: String? = null
    private var attribution: AdjustAttribution? = null
    private var ready = false

    fun init(
        activity: Activity,
        readyTimeout: Int,
        isProduction: Boolean,
        platform: Platform,
        adjustToken: String?,
        appsFlyerDevKey: String?,
        samsApiSecretKey: String?,
    ) {
        this.platform = platform
        ready = false

        if (!adjustToken.isNullOrEmpty()) {
            try {
                val config = AdjustConfig(
                    activity.applicationContext,
                    adjustToken,
                    if (isProduction) AdjustConfig.ENVIRONMENT_PRODUCTION else AdjustConfig.ENVIRONMENT_SANDBOX,
                )
                config.setOnAttributionChangedListener { attribution ->
                    handler.post {
                        this.attribution = attribution
                        publishReady()
                    }
                }
                Adjust.onCreate(config)
                Adjust.getGoogleAdId(activity.applicationContext) { adId ->
                    handler.post { gpsAdId = adId }
                }
            } catch (e: Exception) {
                Log.e("AttributionAgent", "Adjust could not start", e)
            }
        } else {
            Log.d("AttributionAgent", "No Adjust token, attribution is not collected")
        }

        handler.postDelayed({ publishReady() }, readyTimeout.toLong())
    }

    private fun publishReady() {
        if (ready) return
        ready = true

        val attribution = attribution
        val attributions = attribution?.let {
            listOfNotNull(
                it.network?.let { value -> "network" to value },
                it.campaign?.let { value -> "campaign" to value },
                it.adgroup?.let { value -> "adgroup" to value },
                it.creative?.let { value -> "creative" to value },
                it.trackerName?.let { value -> "trackerName" to value },
                it.trackerToken?.let { value -> "trackerToken" to value },
            ).toMap()
        }
        val trackerIds = (attribution?.adid ?: Adjust.getAdid())?.let { mapOf("adjust" to it) }

        val type = when {
            attribution == null -> DeepLinkType.NONE
            attribution.network.isNullOrEmpty() || attribution.network.equals("Organic", ignoreCase = true) ->
                DeepLinkType.ORGANIC
            else -> DeepLinkType.NON_ORGANIC
        }

        deepLinkResponse = DeepLinkResponse(type, gpsAdId, attributions, trackerIds)
        EventBus.publish(EventModel(ATTRIBUTION_READY, deepLinkResponse))
    }
}
