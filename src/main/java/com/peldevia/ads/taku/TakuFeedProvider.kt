/*
 * Loads native feed ads ahead of display and parks each finished ad in a process-wide cache keyed
 * by requestId, where the feed view later takes it. request first makes sure the SDK is
 * initialized, then creates an ATNative loader, records it in loadingRequests as the one in flight
 * for that id, and on success moves the NativeAd into cachedNativeAds. acquireNativeAd removes the
 * ad and hands it to the caller, while releaseNativeAd destroys whatever is still cached and
 * forgets the loader. Both maps sit in the companion object, so every provider instance and view
 * shares them.
 */
package com.peldevia.ads.taku

import android.app.Activity
import android.view.View
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.peldevia.ads.providers.FeedAdProvider
import com.peldevia.ads.providers.FeedRequest

class TakuFeedProvider(
    private val reactContext: ReactApplicationContext
) : FeedAdProvider {

    override fun createView(reactContext: ReactContext): View {
        return TakuFeedViewImpl(reactContext)
    }

    override fun request(
        activity: Activity,
        request: FeedRequest,
        callback: (Boolean, String?) -> Unit
    ) {
        // A repeated requestId first destroys any cached ad and drops the earlier loader, so that
        // loader's callback later fails the identity check below and reports request_released.
        if (loadingRequests.containsKey(request.requestId) || cachedNativeAds.containsKey(request.requestId)) {
            releaseNativeAd(request.requestId)
        }

        TakuAdPlatform.ensureInitialized(activity, request.appId, request.appKey) { ready, error ->
            if (!ready) {
                callback(false, error ?: "Taku SDK not ready")
                return@ensureInitialized
            }

            // Declared before construction so the listener can compare the map entry with its own
            // loader by identity.
            var nativeAd: ATNative? = null
            nativeAd = ATNative(activity, request.slotId, object : ATNativeNetworkListener {
                override fun onNativeAdLoaded() {
                    val ad = nativeAd?.nativeAd
                    // A load that a repeated request or a release replaced leaves the id to the
                    // newer one and reports a failure.
                    if (loadingRequests[request.requestId] !== nativeAd) {
                        ad?.destroy()
                        callback(false, "request_released")
                        return
                    }
                    // A load event with no ad still clears the in-flight entry and reports
                    // native_ad_empty.
                    if (ad != null) {
                        cachedNativeAds[request.requestId] = ad
                        loadingRequests.remove(request.requestId)
                        callback(true, null)
                    } else {
                        loadingRequests.remove(request.requestId)
                        callback(false, "native_ad_empty")
                    }
                }

                override fun onNativeAdLoadFail(error: AdError) {
                    // Only the current loader clears state for the id, so a stale loader's failure
                    // leaves a newer request alone; its own callback still gets the failure.
                    if (loadingRequests[request.requestId] === nativeAd) {
                        releaseNativeAd(request.requestId)
                        loadingRequests.remove(request.requestId)
                    }
                    callback(false, "${error.code}:${error.desc}")
                }
            })

            // Pass the requested width via local extra; height 0 lets the SDK decide
            val localExtra = HashMap<String, Any>()
            // For example, adWidth 375 dp at density 3.0 becomes 1125 px.
            localExtra["key_width"] = dpToPx(request.adWidth)
            localExtra["key_height"] = 0
            nativeAd?.setLocalExtra(localExtra)

            // Registered before makeAdRequest because the listeners count as current only while
            // this entry is their loader, even if a callback arrives during the request.
            loadingRequests[request.requestId] = nativeAd
            nativeAd?.makeAdRequest()
        }
    }

    companion object {
        /** The loader in flight for each requestId. */
        private val loadingRequests = mutableMapOf<String, ATNative?>()
        private val cachedNativeAds = mutableMapOf<String, NativeAd>()

        /**
         * Removing transfers ownership: a second call for the same id returns null, and the caller
         * must destroy the ad.
         */
        fun acquireNativeAd(requestId: String): NativeAd? = cachedNativeAds.remove(requestId)

        /**
         * Does nothing for an id with no entries.
         */
        fun releaseNativeAd(requestId: String) {
            cachedNativeAds.remove(requestId)?.destroy()
            loadingRequests.remove(requestId)
        }
    }

    private fun dpToPx(dp: Int): Int {
        val density = reactContext.resources.displayMetrics.density
        // The result is truncated, so 375 dp at density 2.75 gives 1031 px.
        return (dp * density).toInt()
    }
}
