/*
 * Interstitial contract: preload and load each take an InterstitialRequest, load and show answer
 * through callbacks, and isReady and isLoading expose state between these calls.
 */
package com.peldevia.ads.providers

import android.app.Activity

interface InterstitialAdProvider {
    fun preload(activity: Activity, request: InterstitialRequest)
    fun load(activity: Activity, request: InterstitialRequest, callback: (Boolean, String?) -> Unit)
    fun show(activity: Activity, callback: (Boolean, String?) -> Unit)
    fun isReady(): Boolean
    fun isLoading(): Boolean
}
