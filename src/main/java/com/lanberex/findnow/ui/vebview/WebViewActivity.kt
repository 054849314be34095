/*
 * Shows a web page inside the app's WebView. The companion's newInstance builds an Intent carrying
 * a relative path and a title. onCreate appends that path to Constants.BASE_URL_FOR_PAGE, turns
 * JavaScript on and loads the result. onResume sends content-view analytics and binds the title.
 * The layout binding is created through the contentView delegate.
 */
package com.lanberex.findnow.ui.vebview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.facebook.appevents.AppEventsConstants
import com.orhanobut.logger.Logger
import com.lanberex.findnow.R
import com.lanberex.findnow.base.BaseActivity
import com.lanberex.findnow.databinding.ActivityWebviewBinding
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.delegates.contentView
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebViewActivity : BaseActivity() {

    companion object {
        const val EXTRA_ENDPOINT_URL = "EXTRA_ENDPOINT_URL"
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_WHICH_ACTIVITY_CALLED = "EXTRA_WHICH_ACTIVITY_CALLED"

        /**
         * Builds the launch Intent. endUrl is a path, not a full address: passing "terms" loads
         * BASE_URL_FOR_PAGE immediately followed by "terms", with no separator added.
         */
        fun newInstance(context: Context, endUrl : String, title : String) =
            Intent(context, WebViewActivity::class.java).apply {
                putExtra(EXTRA_ENDPOINT_URL, endUrl)
                putExtra(EXTRA_TITLE, title)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // JavaScript is enabled before loadUrl so the page's scripts run from the first load.
        binding.webviewSettings.settings.javaScriptEnabled = true
        Logger.d("URL: ${Constants.BASE_URL_FOR_PAGE}${intent.getStringExtra(EXTRA_ENDPOINT_URL)}")
        binding.webviewSettings
            .loadUrl("${Constants.BASE_URL_FOR_PAGE}${intent.getStringExtra(EXTRA_ENDPOINT_URL)}")

        // The title text also acts as the back control.
        binding.textTitleVebview.setOnClickListener {
            onBackPressed()
        }

    }

    override fun onResume() {
        super.onResume()
        Answers.getInstance()
            .logContentView(ContentViewEvent().putContentName("Web View Activity"))
        val params = Bundle()
        params.putString(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, "Profile Tab")
        logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)

        // The title is rebound from the same Intent extra on every resume, so it always shows the
        // title given to newInstance.
        binding.title = intent.getStringExtra(EXTRA_TITLE)
    }

    //Finish Activity
    fun stopActivity(isSuccess: Int) {
        // Returns RESULT_OK to the caller with an empty Intent, then closes this screen.
        Intent().apply {
            setResult(Activity.RESULT_OK, this)
            finish()
        }
    }

    val viewModel: WebViewModel by viewModel()

    /**
     * The binding for activity_webview comes from the contentView delegate and is first used in
     * onCreate, after super.onCreate.
     */
    private val binding: ActivityWebviewBinding by contentView(R.layout.activity_webview)
}
