// Stand-in for the myTarget ads SDK's banner web view (com.my.target), not served by any public registry:
// a WebView that loads a banner's HTML and tells its listener when the page is loaded and when it is laid out.
package com.my.target;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BannerWebView extends WebView {
    public interface BannerWebViewListener {
        void notifyWebViewReady(WebView webView);

        void onWebDataLoaded(String url);

        void onWebMessage(String message);

        void onViewReady();

        void onVisibilityChanged(boolean isVisible);

        void onRendererCrashed();
    }

    public interface OnLayoutListener {
        void onLayout();
    }

    private BannerWebViewListener listener;
    private OnLayoutListener onLayoutListener;

    public BannerWebView(Context context) {
        super(context);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                BannerWebViewListener l = listener;
                if (l != null) {
                    l.onWebDataLoaded(url);
                }
            }
        });
    }

    public void setBannerWebViewListener(BannerWebViewListener listener) {
        this.listener = listener;
    }

    public void setOnLayoutListener(OnLayoutListener listener) {
        onLayoutListener = listener;
    }

    public void setData(String html) {
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        OnLayoutListener l = onLayoutListener;
        if (l != null && getMeasuredWidth() > 0 && getMeasuredHeight() > 0) {
            l.onLayout();
        }
    }

    public void destroy(int closeReason) {
        destroy();
    }
}
