package com.peldevia.ads.providers

import android.app.Activity

/**
 * appId and appKey may be null, as in the other requests; preload's requestId, fetchDelay and
 * supportDeepLink may be null.
 */
interface SplashAdProvider {
    fun request(activity: Activity, appId: String?, appKey: String?, slotId: String, requestId: String, fetchDelay: Int?, supportDeepLink: Boolean?, callback: (Boolean, String?) -> Unit)
    fun preload(activity: Activity, appId: String?, appKey: String?, slotId: String, requestId: String?, fetchDelay: Int?, supportDeepLink: Boolean?, callback: (Boolean, String?) -> Unit)
    fun show(activity: Activity, requestId: String, callback: (Boolean, String?) -> Unit)
    fun hasPreloaded(): Boolean
    fun isPreloading(): Boolean
}
