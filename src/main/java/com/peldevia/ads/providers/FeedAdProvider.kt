/*
 * Feed ad contract, shaped like the banner one: request takes a FeedRequest and answers through
 * its callback; createView builds the View.
 */
package com.peldevia.ads.providers

import android.app.Activity
import android.view.View
import com.facebook.react.bridge.ReactContext

interface FeedAdProvider {
    fun request(activity: Activity, request: FeedRequest, callback: (Boolean, String?) -> Unit)
    fun createView(reactContext: ReactContext): View
}
