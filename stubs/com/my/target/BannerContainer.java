// Stand-in for the myTarget ads SDK's banner container (com.my.target), not served by any public registry.
package com.my.target;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerContainer extends FrameLayout {
    public BannerContainer(Context context) {
        super(context);
    }
}
