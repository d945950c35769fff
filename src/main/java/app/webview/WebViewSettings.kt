/*
 * Applies one fixed configuration to a DWebView: JavaScript, zoom, cache mode, storage, file
 * access and fonts, followed by registering WebJsApi as the object pages can call. On Lollipop and
 * above it also sets mixed-content mode and third-party cookies. Instances come only from the
 * Factory companion's create, and configure stores the WebView's WebSettings in a field so the
 * later mixed-content step can reuse it.
 */
package app.webview

import android.annotation.SuppressLint
import android.os.Build
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

import wendu.dsbridge.DWebView

class WebViewSettings private constructor() {

    /**
     * Null until configure sets it.
     */
    private var webSettings: WebSettings? = null

    companion object Factory {
        fun create(): WebViewSettings {
            return WebViewSettings()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun configure(webView: DWebView){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A static switch that makes WebView draw the whole document and not only the visible
            // part, and it works only if set before any WebView is created.
            WebView.enableSlowWholeDocumentDraw()
        }
        /*
                 定制设置webview功能
          */
        webSettings = webView.settings
        // Cache mode is LOAD_NO_CACHE, so loads go to the network even though the database and app
        // cache are switched on further down.
        webSettings?.let {

            /*
            启用javascript
             */
            it.javaScriptEnabled = true

            /*
             启用缩放
              */
            it.setSupportZoom(true)
            /*
            设置工具缩放
             */
            it.builtInZoomControls = true
            /*
            缓存
            default 使用缓存，最大化节省流量和时间。其表现为：在缓存未过期的情况下，从缓存读取，无需和服务区进行连接。在缓存过期（服务器告知过期视为开始，或者用户手动删除缓存知为过期）后，会重新到服务区加载、查看更新、再重定向/重新加载，视情况而定。
            no_cache 快速重新访问情况下通常从缓存内去。 不使用缓存，只从网络读取数据。加载的数据知识临时加载来的，不会进行缓存。
            no_cache_not_network 快速重新访问情况下通常从缓存内去。 加载的数据同样会被系统进行临时缓存。尽管名词如此，但是并不是要求完全不能从网络加载去数据，而是说，现从缓存读取，当缓存未命中，再取网络获取。
             */
            it.cacheMode = WebSettings.LOAD_NO_CACHE
            //启用数据库存储
            it.databaseEnabled = true
            //允许网页缓存
            it.setAppCacheEnabled(true)
            //自动加载图片
            it.loadsImagesAutomatically = true
            //设置是否允许js window.open
            it.setSupportMultipleWindows(false)
            //设置是否阻止网络图片
            it.blockNetworkImage = false
            //设置是否允许访问文件
            it.allowFileAccess = true
            //出于安全考虑，建议设为false，避免来自file URL的可能的跨源攻击。
            it.allowUniversalAccessFromFileURLs = false
            //当加载的网页需要重新计算scale值时,有些网页当scale过小时,会出现将HTML内容缩小到极致,只在屏幕的右上角显示一小部分的问题,设置此属性为ture.可以解决此问题.
            it.loadWithOverviewMode = true
            //缩放至屏幕的大小
            it.useWideViewPort = true
            // DOM storage gives pages localStorage and sessionStorage.
            it.domStorageEnabled = true
            //防止webview页面获取不到焦点
            it.setNeedInitialFocus(true)
            //设置编码格式;
            it.defaultTextEncodingName = "utf-8"
            //设置初始化字体默认大小
            it.defaultFontSize = 16
            //设置最小的字号是多少
            it.minimumFontSize = 10
            it.setGeolocationEnabled(true)
            it.pluginState = WebSettings.PluginState.ON
            // Built-in zoom stays on while the on-screen buttons are hidden, which leaves pinch
            // zoom as the only way to zoom.
            it.displayZoomControls = false
        }
        // Each configure call registers a fresh WebJsApi, and since that class keeps no fields,
        // every instance behaves the same.
        webView.addJavascriptObject(WebJsApi(),"")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //WebView从一个5.0+版本访问一个https的WebView的时候，它的资源链接(比如CSS，IMG等)大多为https, 比如 https://...,但是依然会有一小部分样式，图片等资源的链接地址为http:// ,这个就牵扯到Android 5.0+的安全策略
            webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // CookieManager is a single shared instance, but third-party acceptance is set per
            // WebView, so this webView is passed in.
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptThirdPartyCookies(webView, true)
        }
    }
}
