/*
 * Shows a banner ad by loading its HTML source into a web view that fills a container view, and
 * passes web view events on to two optional listeners. loadBanner stores the banner section and
 * either sets the HTML at once or waits for the web view's first layout. Page-load completion, web
 * view readiness and renderer crashes go to the host listener; a missing source and the start of
 * loading go to the ad listener. dispose clears both listeners, then detaches and destroys the web
 * view.
 */
package com.my.target;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.my.target.common.models.IAdLoadingError;

public class WebBannerAdEngine implements AdEngine, BannerWebView.BannerWebViewListener {

    public final BannerContainer viewContainer;
    public final BannerWebView bannerWebView;
    public BannerSection bannerData;
    public AdEngine.AdEngineListener adListener;
    public AdEngineHost.AdEngineHostListener listener;

    public WebBannerAdEngine(Context context) {
        this(new BannerWebView(context), new BannerContainer(context));
    }

    /**
     * The web view goes in at index 0, so it sits beneath any other children of the container, and
     * it fills the container, centred horizontally.
     */
    public WebBannerAdEngine(BannerWebView webView, BannerContainer container) {
        bannerWebView = webView;
        viewContainer = container;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        params.gravity = Gravity.CENTER_HORIZONTAL;
        container.addView(webView, 0);
        webView.setLayoutParams(params);
        webView.setBannerWebViewListener(this);
    }

    public static WebBannerAdEngine create(Context context) {
        return new WebBannerAdEngine(context);
    }

    @Override
    public void setListener(AdEngineHost.AdEngineHostListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAdListener(AdEngine.AdEngineListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void start() {
        AdEngineHost.AdEngineHostListener l = listener;
        // Nothing is reported until loadBanner has stored a banner section.
        if (l != null && bannerData != null) {
            l.onStarted(bannerData);
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void dispose(int closeReason) {
        // Listeners are cleared first, so any callback that arrives during or after teardown hits
        // the null checks and is dropped.
        setAdListener(null);
        setListener(null);
        if (bannerWebView.getParent() != null) {
            ((ViewGroup) bannerWebView.getParent()).removeView(bannerWebView);
        }
        bannerWebView.destroy(closeReason);
    }

    @Override
    public BannerContainer getView() {
        return viewContainer;
    }

    @Override
    public void loadBanner(BannerSection data) {
        // This is stored before the source check, so a banner with no source still stays set and
        // start() would still report it.
        bannerData = data;

        final String banner = data.getSource();
        if (banner == null) {
            // Response must have the banner html content
            notifyNoAd(AdErrorCode.NO_BANNER_SOURCE);
            return;
        }

        // A zero width or height means the view has not been laid out yet, so the data is set from
        // the layout callback instead.
        if (bannerWebView.getMeasuredHeight() == 0 || bannerWebView.getMeasuredWidth() == 0) {
            bannerWebView.setOnLayoutListener(() ->  { loadDataAndStop(banner); });
        } else {
            loadData(banner);
        }

        // This fires once the data is set or scheduled, before the page has finished loading;
        // completion arrives later through onWebDataLoaded.
        final AdEngine.AdEngineListener listener = adListener;
        if (listener != null) {
            listener.onLoad();
        }
    }

    @Override
    public void notifyWebViewReady(WebView webView) {
        AdEngineHost.AdEngineHostListener l = listener;
        if (l != null) {
            l.onWebViewReady(webView);
        }
    }

    @Override
    public void onWebDataLoaded(String url) {
        if (bannerData != null) {
            notifyAdLoaded(url);
        }
    }

    @Override
    public void onWebMessage(String message) {}

    @Override
    public void onViewReady() {}

    @Override
    public void onVisibilityChanged(boolean isVisible) {}

    @Override
    public void onRendererCrashed() {
        AdEngineHost.AdEngineHostListener l = listener;
        if (l != null) {
            // If no banner has been loaded, source and id stay null, but the error is still sent.
            String source = null;
            String id = null;
            if (bannerData != null) {
                source = bannerData.getSource();
                id = bannerData.getId();
            }
            l.onError(AdErrorBuilder.create("WebView error").withMessage("WebView renderer crashed").withSource(source).withBannerId(id));
        }
    }

    private void notifyNoAd(IAdLoadingError error) {
        AdEngine.AdEngineListener l = adListener;
        if (l != null) {
            l.onNoAd(error);
        }
    }

    public final void notifyAdLoaded(String html) {
        AdEngineHost.AdEngineHostListener l = listener;
        if (l != null && bannerData != null) {
            l.onBannerLoaded(bannerData, html);
        }
    }

    public final void loadDataAndStop(String data) {
        loadData(data);
        // The layout listener is removed after the first load, so later layout passes do not set
        // the same HTML again.
        bannerWebView.setOnLayoutListener(null);
    }

    public final void loadData(String data) {
        bannerWebView.setData(data);
    }
}
