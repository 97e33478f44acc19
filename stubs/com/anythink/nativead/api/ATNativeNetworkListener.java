// Stand-in for the Taku/AnyThink SDK's native load listener (an ad service, not rebuilt here).
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}
