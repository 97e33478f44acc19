// Stand-in for the Taku/AnyThink SDK's native ad view (an ad service, not rebuilt here).
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context) {
        super(context);
    }
}
