// Stand-in for the Taku/AnyThink SDK's banner view (an ad service, not rebuilt here). A filled load
// shows a solid 50 dp placeholder; the impression is reported once the banner is on screen.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;
    private boolean loaded;

    public ATBannerView(Context context) {
        super(context);
    }

    /**
     * Ignores the extras, unlike the SDK, which applies them to the load, so the placeholder is
     * always 50 dp high.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ATSDK.post(() -> {
            if (listener == null) return;
            AdError error = ATSDK.loadError();
            if (error != null) {
                listener.onBannerFailed(error);
                return;
            }
            loaded = true;
            removeAllViews();
            addView(ATSDK.placeholder(getContext(), 50, Color.rgb(0xFF, 0xB3, 0x00)));
            listener.onBannerLoaded();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!loaded) return;
        ATSDK.post(() -> {
            if (listener != null) listener.onBannerShow(new ATAdInfo(placementId));
        });
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
