/*
 * Banner ad contract: request takes a BannerRequest and answers through its callback; createView
 * builds a View from the ReactContext.
 */
package com.peldevia.ads.providers

import android.app.Activity
import android.view.View
import com.facebook.react.bridge.ReactContext

interface BannerAdProvider {
    fun request(activity: Activity, request: BannerRequest, callback: (Boolean, String?) -> Unit)
    fun createView(reactContext: ReactContext): View
}
