package com.peldevia.ads.providers

import android.app.Activity

/**
 * Unlike the other providers, appId and appKey are non-null here; fetchDelay and supportDeepLink
 * may be null.
 */
interface SplashAdProvider {
    fun request(activity: Activity, appId: String, appKey: String, slotId: String, requestId: String, fetchDelay: Int?, supportDeepLink: Boolean?, callback: (Boolean, String) -> Unit)
    fun preload(activity: Activity, appId: String, appKey: String, slotId: String, requestId: String, fetchDelay: Int?, supportDeepLink: Boolean?, callback: (Boolean, String) -> Unit)
    fun show(activity: Activity, requestId: String, callback: (Boolean, String) -> Unit)
    fun hasPreloaded(): Boolean
    fun isPreloading(): Boolean
}
