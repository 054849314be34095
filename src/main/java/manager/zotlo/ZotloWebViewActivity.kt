package manager.zotlo

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import manager.eventbus.EventBus
import manager.eventbus.EventModel
import manager.zotlo.models.ZotloPurchaseFailed
import manager.zotlo.models.ZotloPurchaseSuccessInfo
import manager.zotlo.utils.ZotloEvent

/**
 * Shows the Zotlo payment form at the "url" extra. The form reports its outcome through the
 * "ZotloAndroid" JS interface; a back press counts as a failed purchase.
 */
class ZotloWebViewActivity : AppCompatActivity() {

    private var closeSubscription: Disposable? = null
    private var finished = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        webView.addJavascriptInterface(FormInterface(), "ZotloAndroid")
        setContentView(webView)

        closeSubscription = EventBus.subscribe {
            if (it.type == ZotloEvent.CLOSE_WEBVIEW.eventCode) runOnUiThread { finish() }
        }

        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun onBackPressed() {
        reportFailure(ZotloPurchaseFailed(errorCode = null, errorMessage = "Payment Cancelled"))
        super.onBackPressed()
    }

    override fun onDestroy() {
        closeSubscription?.dispose()
        super.onDestroy()
    }

    private fun reportFailure(failure: ZotloPurchaseFailed) {
        if (finished) return
        finished = true
        EventBus.publish(EventModel(ZotloEvent.ZOTLO_PURCHASE_FAILED.eventCode, failure.errorMessage ?: ""))
    }

    private inner class FormInterface {
        private val gson = Gson()

        @JavascriptInterface
        fun onPurchaseSuccess(json: String) {
            val info = gson.fromJson(json, ZotloPurchaseSuccessInfo::class.java)
            finished = true
            EventBus.publish(EventModel(ZotloEvent.ZOTLO_PURCHASE_SUCCESS.eventCode, info.transaction_id))
        }

        @JavascriptInterface
        fun onPurchaseFailed(json: String) {
            reportFailure(gson.fromJson(json, ZotloPurchaseFailed::class.java))
            runOnUiThread { finish() }
        }
    }
}
