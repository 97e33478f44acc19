// Stand-in for the Taku/AnyThink SDK's native ad container (an ad service, not rebuilt here).
package com.anythink.nativead.api;

import android.content.Context;

public class ATNativeView extends ATNativeAdView {
    public ATNativeView(Context context) {
        super(context);
    }
}
