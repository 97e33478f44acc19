/*
 * Adapts the Taku rewarded video SDK to the RewardVideoAdProvider interface and forwards each SDK
 * listener event to React Native as a "RewardVideoAdEvent" device event. Both load and preload
 * wait for TakuAdPlatform.ensureInitialized and then go through loadInternal, which creates a
 * fresh ATRewardVideoAd and keeps it only once it reports loaded. show stores its callback, and
 * the listener answers it later through notifyShowCallback when playback fails or the ad closes.
 * The loading, showing and reward fields are mutable state shared by these methods and the
 * listener callbacks, and every close starts a preload for the same slot.
 */
package com.peldevia.ads.taku

import android.app.Activity
import android.util.Log

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.peldevia.ads.AdEventDispatcher
import com.peldevia.ads.providers.RewardVideoAdProvider
import com.peldevia.ads.providers.RewardVideoRequest

class TakuRewardVideoProvider(
    private val reactContext: ReactApplicationContext
) : RewardVideoAdProvider {

    /**
     * Holds only an ad whose load succeeded; stays null until then and is set back to null after a
     * successful close.
     */
    private var rewardVideoAd: ATRewardVideoAd? = null
    /**
     * Pending show result as (success, rewarded, amount, name, error); set by show and cleared by
     * notifyShowCallback.
     */
    private var showCallback: ((Boolean, Boolean, Int, String, String?) -> Unit)? = null
    /**
     * The reward fields are reset at play start, filled by onReward and reported on close.
     */
    private var rewardEarned = false
    private var rewardAmount = 0
    private var rewardName = ""
    /**
     * isLoading blocks overlapping loads; isShowing is true from play start until close and blocks
     * preloads.
     */
    private var isLoading = false
    private var isShowing = false

    private companion object {
        private const val TAG = "TakuRewardVideo"
    }

    private fun emitEvent(type: String, data: Map<String, Any?>? = null) {
        val params = Arguments.createMap()
        params.putString("type", type)
        // Null entries are left out of the map rather than sent as null, and any type other than
        // String, Int, Double or Boolean is sent as its toString text.
        data?.forEach { (key, value) ->
            when (value) {
                is String -> params.putString(key, value)
                is Int -> params.putInt(key, value)
                is Double -> params.putDouble(key, value)
                is Boolean -> params.putBoolean(key, value)
                null -> Unit
                else -> params.putString(key, value.toString())
            }
        }
        AdEventDispatcher.sendDeviceEvent(reactContext, "RewardVideoAdEvent", params)
    }

    override fun isLoading(): Boolean = isLoading

    override fun isReady(): Boolean {
        // A null ad compares as null, not true, so the result is false.
        return rewardVideoAd?.isAdReady == true
    }

    override fun load(
        activity: Activity,
        request: RewardVideoRequest,
        callback: (Boolean, String?) -> Unit
    ) {
        Log.d(TAG, "loadRewardVideoAd slot=${request.slotId} appId=${TakuAdPlatform.getCachedAppId()}")
        // A ready cached ad answers success at once, without initializing or loading again.
        if (isReady()) {
            callback(true, null)
            return
        }

        TakuAdPlatform.ensureInitialized(activity) { ok, message ->
            if (!ok) {
                callback(false, message ?: "Taku SDK not ready")
                return@ensureInitialized
            }
            loadInternal(activity, request.slotId, request.userId, isPreload = false, callback)
        }
    }

    override fun preload(activity: Activity, request: RewardVideoRequest) {
        Log.d(TAG, "preloadRewardVideoAd slot=${request.slotId}")
        if (isReady()) {
            Log.d(TAG, "Reward video preload skipped, cache ready")
            return
        }
        // Even with nothing cached, a preload does not start while a load is in flight or an ad is
        // on screen.
        if (isLoading || isShowing) {
            Log.d(TAG, "Reward video preload skipped, loading=$isLoading showing=$isShowing")
            return
        }

        TakuAdPlatform.ensureInitialized(activity) { ok, message ->
            if (!ok) {
                Log.w(TAG, message ?: "Taku SDK not ready")
                return@ensureInitialized
            }
            loadInternal(activity, request.slotId, request.userId, isPreload = true, callback = null)
        }
    }

    override fun show(activity: Activity, callback: (Boolean, Boolean, Int, String, String?) -> Unit) {
        val ad = rewardVideoAd
        // Failure is reported as (false, false, 0, "", message), the same shape as a finished
        // show.
        if (ad == null || !ad.isAdReady) {
            callback(false, false, 0, "", "Reward video not ready")
            return
        }

        // Stored before show so the listener can find it when play fails or the ad closes.
        showCallback = callback
        try {
            ad.show(activity)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to show reward video", e)
            // Cleared here so no later listener event invokes a callback that has already been
            // answered.
            showCallback = null
            callback(false, false, 0, "", e.message ?: "Show failed")
        }
    }

    private fun loadInternal(
        activity: Activity,
        slotId: String,
        userId: String?,
        isPreload: Boolean,
        callback: ((Boolean, String?) -> Unit)?
    ) {
        // A second load is rejected with a message; for a preload the callback is null, so it just
        // returns.
        if (isLoading) {
            callback?.invoke(false, "Reward video is loading")
            return
        }
        // The preload checks run again here because the init callback can arrive after the state
        // has changed.
        if (isPreload && (isShowing || isReady())) {
            Log.d(TAG, "Reward video preload ignored, showing=$isShowing ready=${isReady()}")
            return
        }
        // Set before ad.load and cleared only by the loaded or failed listener.
        isLoading = true
        emitEvent("load_start")
        Log.d(TAG, "Loading reward video: slot=$slotId, userId=$userId, preload=$isPreload")

        // Each call builds a new ad object, and the previous ready ad remains in rewardVideoAd
        // until this one loads.
        val ad = ATRewardVideoAd(activity, slotId)
        val localExtra = HashMap<String, Any>()
        // user_id is sent only when it is non-blank, so null or "  " adds no entry.
        if (!userId.isNullOrBlank()) {
            localExtra["user_id"] = userId
        }
        ad.localExtra = localExtra

        ad.setAdListener(object : ATRewardVideoListener {
            override fun onRewardedVideoAdLoaded() {
                Log.i(TAG, "Reward video loaded (slot=$slotId)")
                isLoading = false
                rewardVideoAd = ad
                emitEvent("load_success")
                callback?.invoke(true, null)
            }

            // A failed load leaves rewardVideoAd unchanged and does not touch isShowing.
            override fun onRewardedVideoAdFailed(error: AdError) {
                Log.e(TAG, "Reward video load failed: ${error.code} - ${error.desc}")
                isLoading = false
                emitEvent("load_fail", mapOf(
                    "code" to error.code,
                    "message" to error.desc
                ))
                callback?.invoke(false, error.desc)
            }

            override fun onRewardedVideoAdPlayStart(entity: ATAdInfo) {
                Log.i(TAG, "Reward video show start")
                // Resetting the reward state here keeps a reward from an earlier show out of this
                // show's result.
                isShowing = true
                rewardEarned = false
                rewardAmount = 0
                rewardName = ""
                emitEvent("show", entity.toMap())
            }

            override fun onRewardedVideoAdPlayEnd(entity: ATAdInfo) {
                Log.i(TAG, "Reward video completed")
                emitEvent("video_complete", entity.toMap())
            }

            override fun onRewardedVideoAdPlayFailed(error: AdError, entity: ATAdInfo) {
                Log.e(TAG, "Reward video play failed: ${error.code} - ${error.desc}")
                emitEvent("video_error", mapOf(
                    "code" to error.code,
                    "message" to error.desc
                ))
                // The callback gets success false, so notifyShowCallback keeps rewardVideoAd, and
                // isShowing is left unchanged here.
                notifyShowCallback(false, false, error.desc)
            }

            override fun onRewardedVideoAdClosed(entity: ATAdInfo) {
                Log.i(TAG, "Reward video closed")
                isShowing = false
                emitEvent("close", mapOf(
                    "rewarded" to rewardEarned,
                    "rewardAmount" to rewardAmount,
                    "rewardName" to rewardName
                ))
                // Closing before any onReward gives (true, false, 0, "", null); after a reward it
                // gives (true, true, 1, "reward", null).
                notifyShowCallback(true, rewardEarned, null)
                rewardVideoAd = null
                // isShowing is false and the ad is cleared, so this preload starts unless a load
                // is already in flight.
                loadInternal(activity, slotId, userId, isPreload = true, callback = null)
            }

            override fun onReward(entity: ATAdInfo) {
                rewardEarned = true
                // The amount and name are fixed values and are not read from entity; both events
                // below carry the same payload.
                rewardAmount = 1
                rewardName = "reward"
                emitEvent("reward_arrived", mapOf(
                    "rewardAmount" to rewardAmount,
                    "rewardName" to rewardName
                ))
                emitEvent("reward_verify", mapOf(
                    "rewardAmount" to rewardAmount,
                    "rewardName" to rewardName
                ))
            }

            override fun onRewardedVideoAdPlayClicked(entity: ATAdInfo) {
                emitEvent("click", entity.toMap())
            }
        })
        ad.load()
    }

    private fun notifyShowCallback(success: Boolean, rewarded: Boolean, error: String?) {
        // The callback reads the reward fields as they stand when it is called.
        showCallback?.invoke(success, rewarded, rewardAmount, rewardName, error)
        // 在回调完成后清理 ad，避免回调前 isReady() 返回 false
        if (success) {
            rewardVideoAd = null
        }
        showCallback = null
    }

    /**
     * The SDK's ecpm value is sent to JavaScript under the key "price".
     */
    private fun ATAdInfo.toMap(): Map<String, Any?> = mapOf(
        "price" to ecpm,
        "networkFirmId" to networkFirmId,
        "networkPlacementId" to networkPlacementId
    )
}
