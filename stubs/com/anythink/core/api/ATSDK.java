// Stand-in for the Taku/AnyThink ad SDK (an ad service, not rebuilt here). init records the app id
// and key; after it, every load fills with a plain solid placeholder. Results reach the listeners
// posted to the main looper, as the SDK delivers them.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class ATSDK {
    /** Test switch: while false, every load reports no fill. */
    public static volatile boolean fillEnabled = true;

    private static volatile String appId;
    private static volatile String appKey;
    private static volatile boolean networkLogDebug;
    private static Handler mainHandler;

    private ATSDK() {
    }

    /**
     * Stored but never read here, so no debug logging follows, unlike the SDK's switch.
     */
    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
    }

    public static void start() {
    }

    /** Stand-in internals: the error a load gets now, or null when it fills. */
    public static AdError loadError() {
        if (appId == null || appKey == null) return new AdError("NOT_INITIALIZED", "SDK not initialized");
        if (!fillEnabled) return new AdError("NO_FILL", "no fill");
        return null;
    }

    public static synchronized void post(Runnable runnable) {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(runnable);
    }

    /** A solid block standing for the ad's creative; height in dp, or MATCH_PARENT. */
    public static View placeholder(Context context, int heightDp, int color) {
        View view = new View(context);
        view.setBackgroundColor(color);
        int height = heightDp == ViewGroup.LayoutParams.MATCH_PARENT
                ? heightDp : (int) (heightDp * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }
}
