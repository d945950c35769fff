/*
 * The url is read from the intent before the views exist. initViews then configures the web view,
 * installs WebClient and WebViewChromeClient with this activity as their callback, and loads the
 * page. The clients report back through the WebViewCallback methods: url decisions, navigation
 * (which shows the url as the title when none was passed) and page events, which are ignored. Back
 * walks the page history first.
 */
package com.fenvolin.webview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import app.webview.WebClient
import app.webview.WebViewCallback
import app.webview.WebViewChromeClient
import app.webview.WebViewSettings
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.common.base.BaseActivity
import com.fenvolin.common.manager.SchemeManager
import com.fenvolin.common.route.RouteConfig
import com.fenvolin.webview.databinding.ActivityWebviewBinding

/**
 * Web page (RouteConfig.WebViewActivity): loads "web_view_url" with the JS bridge WebJsApi. A page
 * that leaves the web for another scheme ends a screen started for a result with that url as
 * "URL", else the url is handed to SchemeManager.
 */
@Route(path = RouteConfig.WebViewActivity)
class WebViewActivity : BaseActivity(), WebViewCallback {

    private lateinit var mBinding: ActivityWebviewBinding
    private var mUrl = ""

    override fun getDataFromIntent(intent: Intent?) {
        mUrl = getStringExtra(RouteConfig.Params.EXTRA_WEB_VIEW_URL, "")
    }

    override fun getDefaultTitle(): String = getStringExtra(RouteConfig.Params.EXTRA_WEB_VIEW_TITLE, "")

    override fun getRootView(): View {
        mBinding = ActivityWebviewBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        WebViewSettings.create().configure(mBinding.webView)
        mBinding.webView.webViewClient = WebClient(this)
        mBinding.webView.webChromeClient = WebViewChromeClient(this)
        mBinding.webView.loadUrl(mUrl)
    }

    override fun shouldOverrideUrl(url: String): Boolean {
        // Returning false lets the web view load http and https itself. Returning true tells it
        // this activity has handled the url.
        if (url.startsWith("http://") || url.startsWith("https://")) return false
        // callingActivity is set only when this screen was started for a result. In that case the
        // url is returned to the caller instead of being opened here.
        if (callingActivity != null) {
            setResult(Activity.RESULT_OK, Intent().putExtra("URL", url))
            finish()
        } else {
            SchemeManager.startCommonJump(url)
        }
        return true
    }

    override fun onError() {}

    override fun onPageStarted() {}

    override fun onPageFinished(view: WebView) {}

    override fun onProgressChanged(progress: Int) {}

    override fun onNavigate(url: String) {
        // A title passed in the intent takes priority, so only a screen without one shows the
        // current url.
        if (getDefaultTitle().isEmpty()) titleBar?.setTitle(url)
    }

    override fun onInterceptBackPressed(): Boolean {
        // Each back press goes one page back while history remains, and only then falls through to
        // the default handling.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
            return true
        }
        return super.onInterceptBackPressed()
    }

    override fun onDestroy() {
        // Releases the web view before the activity finishes its own teardown.
        mBinding.webView.destroy()
        super.onDestroy()
    }
}
