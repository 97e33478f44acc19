// Stand-in for the Taku/AnyThink SDK's loaded native ad: renders a solid 250 dp placeholder and
// reports the impression once the prepared view is on screen.
package com.anythink.nativead.api;

import android.graphics.Color;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class NativeAd {
    private final String placementId;
    private ATNativeEventListener listener;

    NativeAd(String placementId) {
        this.placementId = placementId;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    /**
     * Draws a placeholder and ignores selfRenderView, which the SDK lays into the container.
     */
    public void renderAdContainer(ATNativeView view, View selfRenderView) {
        view.removeAllViews();
        view.addView(ATSDK.placeholder(view.getContext(), 250, Color.rgb(0x43, 0xA0, 0x47)));
    }

    public void prepare(ATNativeView view, ATNativePrepareExInfo info) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                ATSDK.post(() -> {
                    if (listener != null) listener.onAdImpressed(view, new ATAdInfo(placementId));
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
