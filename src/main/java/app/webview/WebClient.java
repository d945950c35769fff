/*
 * Passes WebView navigation events on to a WebViewCallback: URL override decisions, load errors,
 * page start and page finish. Every handler checks the callback first and falls back to a default
 * when it is absent.
 */
package app.webview;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class WebClient extends WebViewClient {

    public final WebViewCallback callback;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        WebViewCallback callback = this.callback;
        if (callback != null) {
            // A null request becomes the string "null" for the callback. Returning true tells the
            // WebView that the callback has handled the URL and the WebView should not load it.
            return callback.shouldOverrideUrl(String.valueOf(request != null ? request.getUrl() : null));
        } else {
            // false lets the WebView load the URL itself.
            return false;
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        WebViewCallback callback = this.callback;
        if (callback != null) {
            // The request and error details are not passed on, so the callback cannot tell which
            // resource failed.
            callback.onError();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        WebViewCallback callback = this.callback;
        if (callback != null) {
            callback.onPageStarted();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        WebViewCallback callback = this.callback;
        if (callback != null) {
            // The view is passed so the callback can act on the page that just finished, for
            // example by reading its title.
            callback.onPageFinished(view);
        }
    }

    public WebClient(WebViewCallback webViewCallback) {
        super();
        // A null callback throws here with an error naming webViewCallBack, so the field is set
        // whenever construction succeeds.
        Intrinsics.checkNotNullParameter(webViewCallback, "webViewCallBack");
        this.callback = webViewCallback;
    }

}
