package com.fenvolin.webview;

public final class R {
    private R() {}

    public static final class id {
        public static final int webView = 2131297607;

        private id() {}
    }

    public static final class layout {
        public static final int activity_webview = 2131492933;

        private layout() {}
    }
}
