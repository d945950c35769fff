/*
 * Events a web page host reacts to: URL override decisions, errors, page start and finish, load
 * progress and navigation requests. WebClient forwards the first four of these.
 */
package app.webview;

import android.webkit.WebView;

public interface WebViewCallback {

    boolean shouldOverrideUrl(String url);

    void onError();

    void onPageStarted();

    void onPageFinished(WebView view);

    void onProgressChanged(int progress);

    void onNavigate(String url);

}
