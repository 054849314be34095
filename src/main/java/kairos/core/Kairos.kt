package kairos.core

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import com.facebook.react.bridge.WritableNativeMap
import java.math.BigDecimal
import java.math.RoundingMode
import kairos.core.models.PageProductProvider
import kairos.core.models.PageResponse
import kairos.core.models.ReactPageProduct
import kairos.core.react.KairosEmitter
import manager.purchasekit.SkuDetails

/**
 * Each bucket takes scale factors below its bound; 3.0 and above give "xxxhdpi".
 */
internal val Activity.dpi: String
    get() {
        val densityDpi = resources.displayMetrics.density

        return when {
            densityDpi < 0.75 -> "ldpi"
            densityDpi < 1 -> "mdpi"
            densityDpi < 1.5 -> "hdpi"
            densityDpi < 2 -> "xhdpi"
            densityDpi < 3 -> "xxhdpi"
            else -> "xxxhdpi"
        }
    }

/**
 * Sends a "ClientEvent" of type 20 with data {hide: 1}.
 */
internal fun hideReactLoader() {
    val dataMap = WritableNativeMap().apply {
        putInt("hide", 1)
    }

    val params = WritableNativeMap().apply {
        putInt("type", 20)
        putMap("data", dataMap)
    }

    // Nothing is sent while no React context is attached.
    KairosEmitter.reactContext?.let { context ->
        KairosEmitter.sendEvent(
            context,
            "ClientEvent",
            params
        )
    }
}

/**
 * Whether the device has enough cores and memory to be treated as high performing.
 */
internal val Activity.highPerformingDevice: Boolean
    get() {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        if (am.isLowRamDevice) {
            return false
        }

        // at least 4 cpu cores are required
        val numCpuCores = Runtime.getRuntime().availableProcessors()
        if (numCpuCores < 4) {
            return false
        }

        val memClass = am.memoryClass

        // min 128MB memory class is required
        if (memClass < 128) {
            return false
        }

        return true
    }

/**
 * mapping InappPurchase information to ReactPageProduct
 */
fun mapPageProduct(skuDetails: List<SkuDetails?>?)
        : List<ReactPageProduct>? =
    skuDetails?.map {
        // A null entry still yields a product, with every field null.
        val amount = it?.priceAmountMicros // in micros

        // Micros to currency units, rounding any remainder up: 4_990_000 gives 4.99, 1_234_567
        // gives 1.24.
        val priceDecimal = amount?.toBigDecimal()?.divide(BigDecimal(1_000_000), 2, RoundingMode.UP)

        ReactPageProduct(
            priceText = it?.price,
            tag = null,
            code = it?.sku,
            price = priceDecimal?.toPlainString(),
            period = it?.subscriptionPeriod
        )
    }

/**
 * Keeps only ZOTLO-provided products and gives each an empty period.
 */
fun mapZotloPageProduct(pageProduct: List<PageResponse.Data.PageProduct>): List<ReactPageProduct> =
    pageProduct.filter {
        it.provider == PageProductProvider.ZOTLO.productType
    }
        .map {
            ReactPageProduct(
                priceText = it.priceText,
                tag = null,
                code = it.code,
                price = it.price.toString(),
                period = ""
            )
        }
