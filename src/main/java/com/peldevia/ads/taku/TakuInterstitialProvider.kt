/*
 * Holds at most one loaded interstitial per provider instance. preload and load both initialize
 * the SDK and then call loadInternal; preload passes no callback and only logs an initialization
 * failure. loadInternal rejects a request while another load is running and builds a new
 * ATInterstitial, whose listener stores it in interstitial only when it loads. show plays the
 * stored ad when the SDK says it is ready, and closing the ad clears it, so a new load is needed
 * before the next show.
 */
package com.peldevia.ads.taku

import android.app.Activity
import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.peldevia.ads.providers.InterstitialAdProvider
import com.peldevia.ads.providers.InterstitialRequest

class TakuInterstitialProvider : InterstitialAdProvider {

    /**
     * Set only by a successful load; cleared on close or when show throws.
     */
    private var interstitial: ATInterstitial? = null
    private var isLoading = false
    /**
     * True from load until the ad's show event.
     */
    private var isReady = false

    /**
     * Needs both the SDK's readiness and the provider's own flag, so an ad that has already been
     * shown reads as not ready.
     */
    override fun isReady(): Boolean = interstitial?.isAdReady == true && isReady

    override fun isLoading(): Boolean = isLoading

    override fun preload(activity: Activity, request: InterstitialRequest) {
        Log.d("TakuInterstitial", "preloadInterstitial slot=${request.slotId}")
        // No app id or key is passed here, unlike in the feed provider.
        TakuAdPlatform.ensureInitialized(activity) { ready, error ->
            if (ready) {
                loadInternal(activity, request.slotId, null)
            } else {
                Log.w("TakuInterstitial", error ?: "Taku SDK not ready")
            }
        }
    }

    override fun load(
        activity: Activity,
        request: InterstitialRequest,
        callback: (Boolean, String?) -> Unit
    ) {
        Log.d("TakuInterstitial", "loadInterstitial slot=${request.slotId}")
        TakuAdPlatform.ensureInitialized(activity) { ready, error ->
            if (ready) {
                loadInternal(activity, request.slotId, callback)
            } else {
                callback(false, error ?: "Taku SDK not ready")
            }
        }
    }

    override fun show(activity: Activity, callback: (Boolean, String?) -> Unit) {
        val ad = interstitial
        // Checks only the SDK's isAdReady, not the provider's own isReady flag.
        if (ad == null || !ad.isAdReady) {
            callback(false, "Interstitial not ready")
            return
        }

        try {
            ad.show(activity)
            // Success is reported as soon as show returns, before the onInterstitialAdShow event.
            callback(true, null)
        } catch (e: Exception) {
            Log.e("TakuInterstitial", "Failed to show interstitial", e)
            callback(false, e.message ?: "Show failed")
            // Dropping the ad makes later show calls report "Interstitial not ready" until a new
            // load succeeds.
            interstitial = null
        }
    }

    private fun loadInternal(
        activity: Activity,
        slotId: String,
        callback: ((Boolean, String?) -> Unit)?
    ) {
        // A second load gets an immediate failure; with preload's null callback the request is
        // dropped without any message.
        if (isLoading) {
            callback?.invoke(false, "Interstitial loading")
            return
        }

        isLoading = true
        // Cleared at the start, so isReady() reads false for the whole reload even though any
        // earlier ad is still stored.
        isReady = false

        // A new loader for each load; the earlier interstitial stays stored until this one
        // succeeds.
        val ad = ATInterstitial(activity, slotId)

        ad.setAdListener(object : ATInterstitialListener {
            override fun onInterstitialAdLoaded() {
                Log.i("TakuInterstitial", "Interstitial loaded")
                isLoading = false
                isReady = true
                interstitial = ad
                callback?.invoke(true, null)
            }

            override fun onInterstitialAdLoadFail(error: AdError) {
                Log.e("TakuInterstitial", "Interstitial load failed: ${error.code} - ${error.desc}")
                isLoading = false
                isReady = false
                // Only the description reaches the callback; the error code is only logged.
                callback?.invoke(false, error.desc)
            }

            override fun onInterstitialAdShow(info: ATAdInfo) {
                Log.d("TakuInterstitial", "Interstitial show")
                isReady = false
            }

            override fun onInterstitialAdClicked(info: ATAdInfo) {
                Log.d("TakuInterstitial", "Interstitial clicked")
            }

            override fun onInterstitialAdVideoStart(info: ATAdInfo) {}

            override fun onInterstitialAdVideoEnd(info: ATAdInfo) {}

            override fun onInterstitialAdVideoError(error: AdError) {
                Log.e("TakuInterstitial", "Interstitial video error: ${error.code} - ${error.desc}")
            }

            override fun onInterstitialAdClose(info: ATAdInfo) {
                Log.d("TakuInterstitial", "Interstitial closed")
                // After close, show fails until a new load succeeds.
                interstitial = null
            }
        })

        ad.load()
    }
}
