/*
 * Loads, caches and shows full-screen splash ads through the ATSplashAd SDK behind the
 * SplashAdProvider interface. A companion map shared by every instance holds loaded ads by key,
 * which is either a request id or "slot:<slotId>" for a preload without one. A companion set marks
 * keys whose load is still in flight. preload fills the cache and leaves an already ready ad
 * alone. request first moves a ready slot preload under its request id, and otherwise reloads
 * under that id. show then takes the ad out of the cache, lays a backdrop over the activity
 * content and reports dismissal or failure.
 */
package com.peldevia.ads.taku

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.peldevia.ads.providers.SplashAdProvider
import java.util.HashMap

class TakuSplashProvider : SplashAdProvider {
    companion object {
        private const val TAG = "TakuSplashProvider"
        private const val DEFAULT_TIMEOUT_MS = 5000
        /**
         * Holds at most one ad per key, because a newer load destroys the ad it replaces. Entries
         * leave through acquireIfReady, promotePreloadedAd, release, or a failed load or timeout.
         */
        internal val cachedAds = mutableMapOf<String, ATSplashAd>()
        /**
         * Keys whose SDK load has started but has not yet reported loaded, no-ad or timeout. A
         * second load for a key in this set is skipped.
         */
        private val loadingRequests = mutableSetOf<String>()

        // Preloads without a request id are cached under a per-slot key.
        private fun cacheKey(slotId: String, requestId: String?): String {
            return requestId ?: "slot:$slotId"
        }

        /**
         * Counts a ready ad under any key, including ads cached under request ids, not only slot
         * preloads.
         */
        fun hasPreloaded(): Boolean = cachedAds.values.any { it.isAdReady() }

        fun isPreloading(): Boolean = loadingRequests.isNotEmpty()

        /**
         * On success the ad leaves the cache, so the caller owns it and the same request id cannot
         * return it twice. An ad that is not ready stays cached and is not destroyed.
         */
        fun acquireIfReady(requestId: String): ATSplashAd? {
            val ad = cachedAds[requestId] ?: return null
            if (!ad.isAdReady()) return null
            cachedAds.remove(requestId)
            return ad
        }

        /**
         * For example, preload("s1", requestId = null) caches under "slot:s1". A later
         * request("s1", "r7") moves that ready ad to "r7", so show("r7") finds it.
         */
        fun promotePreloadedAd(slotId: String, requestId: String): Boolean {
            val preloadKey = cacheKey(slotId, null)
            val ad = cachedAds[preloadKey] ?: return false
            if (!ad.isAdReady()) return false
            cachedAds.remove(preloadKey)
            cachedAds[requestId] = ad
            return true
        }

        /**
         * Clearing the in-flight mark lets a later load under the same key start rather than be
         * skipped.
         */
        fun release(requestId: String) {
            cachedAds.remove(requestId)?.onDestory()
            loadingRequests.remove(requestId)
        }
    }

    override fun hasPreloaded(): Boolean = Companion.hasPreloaded()

    override fun isPreloading(): Boolean = Companion.isPreloading()

    override fun preload(
        activity: Activity,
        appId: String?,
        appKey: String?,
        slotId: String,
        requestId: String?,
        fetchDelay: Int?,
        supportDeepLink: Boolean?,
        callback: (success: Boolean, error: String?) -> Unit
    ) {
        loadSplashAd(
            activity = activity,
            appId = appId,
            appKey = appKey,
            slotId = slotId,
            cacheKey = cacheKey(slotId, requestId),
            fetchDelay = fetchDelay,
            supportDeepLink = supportDeepLink,
            replaceExisting = false,
            callback = callback
        )
    }

    override fun request(
        activity: Activity,
        appId: String?,
        appKey: String?,
        slotId: String,
        requestId: String,
        fetchDelay: Int?,
        supportDeepLink: Boolean?,
        callback: (success: Boolean, error: String?) -> Unit
    ) {
        // A ready slot preload is reused at once and no new load is started.
        if (promotePreloadedAd(slotId, requestId)) {
            Log.d(TAG, "Splash request reused preloaded ad for slot=$slotId requestId=$requestId")
            callback(true, null)
            return
        }
        // The load is keyed by the request id, and any ad already cached under that id is
        // destroyed first.
        loadSplashAd(
            activity = activity,
            appId = appId,
            appKey = appKey,
            slotId = slotId,
            cacheKey = requestId,
            fetchDelay = fetchDelay,
            supportDeepLink = supportDeepLink,
            replaceExisting = true,
            callback = callback
        )
    }

    private fun loadSplashAd(
        activity: Activity,
        appId: String?,
        appKey: String?,
        slotId: String,
        cacheKey: String,
        fetchDelay: Int?,
        supportDeepLink: Boolean?,
        replaceExisting: Boolean,
        callback: (success: Boolean, error: String?) -> Unit
    ) {
        // Only preloads honour a ready cached ad. A request always reloads.
        val existingReady = cachedAds[cacheKey]
        if (!replaceExisting && existingReady?.isAdReady() == true) {
            Log.d(TAG, "Splash preload skipped, cache ready for key=$cacheKey")
            callback(true, null)
            return
        }
        // A duplicate load reports success at once, before the first load has finished.
        if (cacheKey in loadingRequests) {
            Log.d(TAG, "Splash load skipped, already loading key=$cacheKey")
            callback(true, null)
            return
        }
        if (replaceExisting) {
            existingReady?.onDestory()
            cachedAds.remove(cacheKey)
        }

        // The in-flight mark is set only after initialization succeeds, so a failed init leaves no
        // stale mark that would block later loads.
        TakuAdPlatform.ensureInitialized(activity, appId, appKey) { ok, err ->
            if (!ok) {
                callback(false, err ?: "Taku SDK not ready")
                return@ensureInitialized
            }
            // A null, zero or negative fetchDelay falls back to 5000 ms. For example, null gives
            // 5000 and 3000 gives 3000.
            val delay = if ((fetchDelay ?: 0) > 0) fetchDelay!! else DEFAULT_TIMEOUT_MS
            loadingRequests += cacheKey
            // Set once the ad is constructed so the listener can cache it on load.
            var createdAd: ATSplashAd? = null
            val splashAd = ATSplashAd(
                activity,
                slotId,
                object : ATSplashAdListener {
                    override fun onAdLoaded(isTimeout: Boolean) {
                        Log.d(TAG, "Splash loaded, timeout=$isTimeout, key=$cacheKey")
                        // A load that arrives after onAdLoadTimeout was already reported as failed
                        // and its mark cleared; the late ad is dropped.
                        if (isTimeout) {
                            createdAd?.onDestory()
                            return
                        }
                        loadingRequests -= cacheKey
                        // put returns the ad that was under the key before, and destroying it
                        // keeps one live ad per key.
                        createdAd?.let { cachedAds.put(cacheKey, it)?.onDestory() }
                        callback(true, null)
                    }

                    override fun onNoAdError(error: AdError) {
                        Log.e(TAG, "Splash load failed: ${error.code} - ${error.desc}")
                        // Clearing the mark and any cached entry lets the next preload or request
                        // for this key load again.
                        loadingRequests -= cacheKey
                        cachedAds.remove(cacheKey)?.onDestory()
                        callback(false, "${error.code}:${error.desc}")
                    }

                    override fun onAdLoadTimeout() {
                        Log.e(TAG, "Splash load timeout, key=$cacheKey")
                        loadingRequests -= cacheKey
                        cachedAds.remove(cacheKey)?.onDestory()
                        callback(false, "timeout")
                    }

                    override fun onAdDismiss(
                        entity: ATAdInfo,
                        splashAdExtraInfo: ATSplashAdExtraInfo
                    ) {
                    }

                    override fun onAdShow(entity: ATAdInfo) {
                    }

                    override fun onAdClick(entity: ATAdInfo) {
                    }
                },
                delay
            )
            // The listener reads createdAd only when a callback fires, so it sees the ad assigned
            // here.
            createdAd = splashAd
            val localExtra: MutableMap<String, Any> = HashMap()
            // Deep links are enabled unless the caller passes false.
            localExtra["ad_is_support_deep_link"] = supportDeepLink ?: true
            splashAd.setLocalExtra(localExtra)
            splashAd.loadAd()
        }
    }

    override fun show(
        activity: Activity,
        requestId: String,
        callback: (success: Boolean, error: String?) -> Unit
    ) {
        // The ad is taken out of the cache before showing, and each failure path below destroys it
        // or hands it to the show listener.
        val ad = acquireIfReady(requestId)
        if (ad == null) {
            callback(false, "Ad not ready or expired")
            return
        }

        // All view work runs on the UI thread, so callbacks from this block also run there.
        activity.runOnUiThread {
            // Set once the backdrop is laid, so a failure below can take it off again.
            var backdrop: ViewGroup? = null
            try {
                // The night-mode bits of uiMode choose a dark or light backdrop colour behind the
                // ad.
                val isDark = (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                val bgColor = Color.parseColor(if (isDark) "#050505" else "#F5F5F5")

                val rootLayout = FrameLayout(activity).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    setBackgroundColor(bgColor)
                }

                val adContainer = FrameLayout(activity).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                }
                rootLayout.addView(adContainer)

                // The backdrop is added to the activity's content frame, so it covers the app's
                // own views.
                val parent = activity.findViewById<ViewGroup>(android.R.id.content)
                if (parent == null) {
                    callback(false, "Activity root view not found")
                    return@runOnUiThread
                }
                parent.addView(rootLayout)
                // Recorded only after the backdrop is attached, so the catch block removes it only
                // if it was added.
                backdrop = rootLayout

                // This listener replaces the one set during loading, so the load-time callbacks
                // that touch the cache no longer run for this ad.
                ad.setAdListener(object : ATSplashAdListener {
                    override fun onAdLoaded(isTimeout: Boolean) {}
                    override fun onNoAdError(error: AdError) {
                        removeContainer()
                        callback(false, "Show error: ${error.code} ${error.desc}")
                    }
                    override fun onAdLoadTimeout() {}
                    override fun onAdDismiss(entry: ATAdInfo, extra: ATSplashAdExtraInfo) {
                        removeContainer()
                        callback(true, null)
                    }
                    override fun onAdShow(entry: ATAdInfo) {}
                    override fun onAdClick(entry: ATAdInfo) {}

                    // Posted to the UI thread because SDK callbacks may arrive on another thread.
                    // It detaches the backdrop, clears both containers and destroys the ad.
                    private fun removeContainer() {
                        activity.runOnUiThread {
                            try {
                                if (rootLayout.parent != null) {
                                    (rootLayout.parent as ViewGroup).removeView(rootLayout)
                                }
                                rootLayout.removeAllViews()
                                adContainer.removeAllViews()
                                ad.onDestory()
                            } catch (e: Exception) {
                                Log.e(TAG, "Error removing splash container", e)
                            }
                        }
                    }
                })
                ad.show(activity, adContainer)
            } catch (e: Exception) {
                Log.e(TAG, "Error showing splash ad", e)
                (backdrop?.parent as? ViewGroup)?.removeView(backdrop)
                ad.onDestory()
                callback(false, "Error showing splash ad: ${e.message}")
            }
        }
    }
}
