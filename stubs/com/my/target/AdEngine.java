// Stand-in for the myTarget ads SDK's ad engine interface (com.my.target), not served by any public registry.
package com.my.target;

import android.view.View;

public interface AdEngine {
    void setListener(AdEngineHost.AdEngineHostListener listener);

    void setAdListener(AdEngineListener adListener);

    void start();

    void pause();

    void dispose(int closeReason);

    View getView();

    void loadBanner(BannerSection data);

    /** What an engine tells about its ad load; the SDK's ad view hands it in. */
    interface AdEngineListener {
        void onLoad();

        void onNoAd(com.my.target.common.models.IAdLoadingError error);
    }
}
