/*
 * Forwards WebView page events to a WebViewCallback and answers file inputs from the gallery. Load
 * progress and non-null titles go straight to the callback. A file chooser request goes to
 * CameraPhotoManager, and FileChooserCallback relays its result or failure to the WebView's
 * pending ValueCallback.
 */
package app.webview

import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.fenvolin.common.base.BaseActivity
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.manager.CameraPhotoManager
import com.fenvolin.common.widget.CommonCallBack

class WebViewChromeClient(val webViewCallBack: WebViewCallback) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        webViewCallBack.onProgressChanged(newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        // Only a non-null title reaches onNavigate.
        title?.let {
            webViewCallBack.onNavigate(title)
        }
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        chooseFile(filePathCallback, fileChooserParams)
        // Returning true tells WebView the app will answer filePathCallback itself, and chooseFile
        // does not read fileChooserParams.
        return true
    }


    fun chooseFile(
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ) {
        // The top activity is cast to BaseActivity, so the gallery picker needs one on top.
        CameraPhotoManager.toGalleryDefault(
            BaseApp.baseApp?.topActivity as BaseActivity,
            FileChooserCallback(filePathCallback)
        )
    }

    class FileChooserCallback(private val callback: ValueCallback<Array<Uri>>?) :
        CommonCallBack<Uri> {
        override fun onSuccess(result: Uri?) {
            callback?.onReceiveValue(arrayOf(result!!))
        }

        override fun onFailure(code: String?, msg: String?) {
            // Passing null tells WebView the pick was cancelled, which leaves the file input free
            // for a later choice.
            callback?.onReceiveValue(null)
        }
    }
}
