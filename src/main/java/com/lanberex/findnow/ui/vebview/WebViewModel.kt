package com.lanberex.findnow.ui.vebview

import androidx.lifecycle.ViewModel

/**
 * View model of WebViewActivity; the page state lives in the WebView itself.
 */
class WebViewModel : ViewModel()
