// Stand-in for the myTarget ads SDK's engine host (com.my.target), not served by any public registry.
package com.my.target;

import android.webkit.WebView;

public interface AdEngineHost {
    /** What an engine tells its host; the SDK's ad view hands it in. */
    interface AdEngineHostListener {
        void onStarted(BannerSection banner);

        void onWebViewReady(WebView webView);

        void onBannerLoaded(BannerSection banner, String html);

        void onError(AdErrorBuilder error);
    }
}
