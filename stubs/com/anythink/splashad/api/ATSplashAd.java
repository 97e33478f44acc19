// Stand-in for the Taku/AnyThink SDK's splash ad (an ad service, not rebuilt here). A show fills
// the container with a solid placeholder, then reports the impression and the dismissal.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATSplashAd {
    private final String placementId;
    private ATSplashAdListener listener;
    private volatile boolean ready;

    /**
     * fetchAdTimeout is ignored: loads never time out here, so onAdLoadTimeout never fires and
     * onAdLoaded always gets false.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ATSDK.post(() -> {
            if (listener == null) return;
            AdError error = ATSDK.loadError();
            ready = error == null;
            if (error != null) listener.onNoAdError(error);
            else listener.onAdLoaded(false);
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready) return;
        ready = false;
        container.addView(ATSDK.placeholder(activity, ViewGroup.LayoutParams.MATCH_PARENT, Color.rgb(0x5E, 0x35, 0xB1)));
        ATAdInfo info = new ATAdInfo(placementId);
        ATSDK.post(() -> {
            if (listener == null) return;
            listener.onAdShow(info);
            listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        });
    }

    public void onDestory() {
        ready = false;
        listener = null;
    }
}
