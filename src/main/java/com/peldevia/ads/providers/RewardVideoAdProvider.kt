/*
 * Reward video contract shaped like the interstitial one, except that show's callback carries two
 * Booleans, an Int, a String and a nullable String.
 */
package com.peldevia.ads.providers

import android.app.Activity

interface RewardVideoAdProvider {
    fun preload(activity: Activity, request: RewardVideoRequest)
    fun load(activity: Activity, request: RewardVideoRequest, callback: (Boolean, String?) -> Unit)
    fun show(activity: Activity, callback: (Boolean, Boolean, Int, String, String?) -> Unit)
    fun isReady(): Boolean
    fun isLoading(): Boolean
}
