package com.fenvolin.webview

import android.content.Context
import android.util.AttributeSet
import wendu.dsbridge.DWebView

/**
 * The web page view of WebViewActivity: a DSBridge web view, configured by WebViewSettings.
 */
class BaseWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : DWebView(context, attrs)
