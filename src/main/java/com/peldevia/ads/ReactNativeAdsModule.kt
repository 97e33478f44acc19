/*
 * Exposes ad operations to JS as promise-returning methods. Each method reads an options map and
 * picks a platform through AdsProviderRegistry, using the default provider when "provider" is
 * absent. It then calls that platform's splash, banner, feed, interstitial or reward-video
 * provider and settles the promise from the provider's callback. Splash, banner and feed requests
 * resolve with a {success, code, message} map even on failure, while load, show and preload
 * methods reject. Methods without an options map always use the default provider. Any method that
 * needs an activity rejects with E_NO_ACTIVITY before validating options.
 */
package com.peldevia.ads

import android.app.Activity

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.peldevia.ads.providers.BannerRequest
import com.peldevia.ads.providers.FeedRequest
import com.peldevia.ads.providers.InterstitialRequest
import com.peldevia.ads.providers.RewardVideoRequest

class ReactNativeAdsModule(
  private val reactContext: ReactApplicationContext
) : ReactContextBaseJavaModule(reactContext) {

  /**
   * Registers the context at construction, so a view that resolves a plain ReactContext can find
   * it even before any module method has run.
   */
  init {
    AdsProviderRegistry.setReactContext(reactContext)
  }

  override fun getName() = "ReactNativeAdsModule"

  /**
   * A null provider id falls back to the registry default. Each lookup also re-caches this context
   * in the registry.
   */
  private fun platform(providerId: String?) = AdsProviderRegistry.getPlatform(providerId, reactContext)

  /**
   * The promise is rejected here when there is no activity, so callers must return at once on null
   * to avoid settling it twice.
   */
  private fun currentActivity(promise: Promise): Activity? {
    val activity = reactContext.currentActivity
    if (activity == null) {
      promise.reject("E_NO_ACTIVITY", "Activity not available")
    }
    return activity
  }

  @ReactMethod
  fun initAds(options: ReadableMap?, promise: Promise) {
    // The raw options map and the promise are passed straight through, so settling the promise is
    // left to the platform's init.
    platform(options?.getString("provider")).init(reactContext, options, promise)
  }

  @ReactMethod
  fun requestSplashAd(options: ReadableMap?, promise: Promise) {
    val activity = currentActivity(promise) ?: return
    // takeIf turns "" or "  " into null, so the check below catches blank values as well as
    // missing ones.
    val slotId = options?.getString("slotId")?.takeIf { it.isNotBlank() }
    if (slotId.isNullOrBlank()) {
      // Resolves instead of rejecting, so JS receives {success:false, code:"E_MISSING_SLOT_ID",
      // message:"slotId is required"}.
      promise.resolve(requestResult(false, "E_MISSING_SLOT_ID", "slotId is required"))
      return
    }
    val requestId = options?.getString("requestId")?.takeIf { it.isNotBlank() }
    if (requestId.isNullOrBlank()) {
      promise.resolve(requestResult(false, "E_MISSING_REQUEST_ID", "requestId is required"))
      return
    }

    val appId = options?.getString("appId")
    val appKey = options?.getString("appKey")
    // Passes null when the key is absent, so the provider can tell that no value was given and
    // keep its own default.
    val defaultFetchDelay = if (options?.hasKey("fetchDelay") == true) options.getInt("fetchDelay") else null
    val defaultSupportDeepLink = if (options?.hasKey("supportDeepLink") == true) options.getBoolean("supportDeepLink") else null

    // On success the promise resolves to {success:true}. On failure with a null error it resolves
    // to {success:false, code:"E_REQUEST_FAILED", message:"Splash request failed"}.
    platform(options?.getString("provider"))
      .splashProvider
      .request(activity, appId, appKey, slotId, requestId, defaultFetchDelay, defaultSupportDeepLink) { success, error ->
        if (success) {
          promise.resolve(requestResult(true))
        } else {
          promise.resolve(requestResult(false, "E_REQUEST_FAILED", error ?: "Splash request failed"))
        }
      }
  }

  @ReactMethod
  fun showSplashAd(options: ReadableMap?, promise: Promise) {
    val activity = currentActivity(promise) ?: return
    val requestId = options?.getString("requestId")?.takeIf { it.isNotBlank() }
    // Unlike requestSplashAd, a missing requestId rejects the promise here.
    if (requestId.isNullOrBlank()) {
      promise.reject("E_MISSING_REQUEST_ID", "requestId is required")
      return
    }

    // Resolves with null on success. A failure rejects with E_SHOW_FAILED, using the fallback text
    // when the error is null.
    platform(options?.getString("provider")).splashProvider.show(activity, requestId) { success, error ->
      if (success) promise.resolve(null) else promise.reject("E_SHOW_FAILED", error ?: "Failed to show splash ad")
    }
  }

  @ReactMethod
  fun requestBannerAd(options: ReadableMap?, promise: Promise) {
    val activity = currentActivity(promise) ?: return
    // A null request means the builder has already resolved the promise with a failure map, so
    // this method only returns.
    val request = buildBannerRequest(options, promise) ?: return
    // Follows the same result shape as requestSplashAd, and provider failures still resolve
    // instead of rejecting.
    platform(options?.getString("provider")).bannerProvider.request(activity, request) { success, error ->
      if (success) {
        promise.resolve(requestResult(true))
      } else {
        promise.resolve(requestResult(false, "E_REQUEST_FAILED", error ?: "Banner request failed"))
      }
    }
  }

  @ReactMethod
  fun requestFeedAd(options: ReadableMap?, promise: Promise) {
    val activity = currentActivity(promise) ?: return
    val request = buildFeedRequest(options, promise) ?: return
    platform(options?.getString("provider")).feedProvider.request(activity, request) { success, error ->
      if (success) {
        promise.resolve(requestResult(true))
      } else {
        promise.resolve(requestResult(false, "E_REQUEST_FAILED", error ?: "Feed request failed"))
      }
    }
  }

  @ReactMethod
  fun preloadSplashAd(options: ReadableMap?, promise: Promise) {
    val activity = currentActivity(promise) ?: return
    val slotId = options?.getString("slotId")?.takeIf { it.isNotBlank() }
    // The preload path rejects on a missing slotId, while requestSplashAd resolves a failure map.
    if (slotId.isNullOrBlank()) {
      promise.reject("E_MISSING_SLOT_ID", "slotId is required")
      return
    }

    val appId = options?.getString("appId")
    val appKey = options?.getString("appKey")
    val defaultFetchDelay = if (options?.hasKey("fetchDelay") == true) options.getInt("fetchDelay") else null
    val defaultSupportDeepLink = if (options?.hasKey("supportDeepLink") == true) options.getBoolean("supportDeepLink") else null

    platform(options?.getString("provider"))
      .splashProvider
      .preload(activity, appId, appKey, slotId, null, defaultFetchDelay, defaultSupportDeepLink) { success, error ->
        if (success) promise.resolve(null) else promise.reject("E_PRELOAD_FAILED", error ?: "Splash preload failed")
      }
  }

  @ReactMethod
  fun hasPreloadedSplashAd(promise: Promise) {
    // Queries the default provider whatever provider was named when the preload started.
    promise.resolve(platform(null).splashProvider.hasPreloaded())
  }

  @ReactMethod
  fun isSplashAdPreloading(promise: Promise) {
    promise.resolve(platform(null).splashProvider.isPreloading())
  }

  @ReactMethod
  fun loadInterstitialAd(options: ReadableMap?, promise: Promise) {
    val activity = currentActivity(promise) ?: return
    val request = buildInterstitialRequest(options, promise) ?: return
    // Unlike the request methods, a load failure rejects with E_LOAD_FAILED.
    platform(options?.getString("provider")).interstitialProvider.load(activity, request) { success, error ->
      if (success) {
        promise.resolve(null)
      } else {
        promise.reject("E_LOAD_FAILED", error ?: "Failed to load interstitial")
      }
    }
  }

  @ReactMethod
  fun preloadInterstitialAd(options: ReadableMap?, promise: Promise) {
    val activity = currentActivity(promise) ?: return
    val request = buildInterstitialRequest(options, promise) ?: return
    // Starts the preload and resolves the promise at once without waiting for the outcome, so
    // preload failures never reach JS here.
    platform(options?.getString("provider")).interstitialProvider.preload(activity, request)
    promise.resolve(null)
  }

  @ReactMethod
  fun isInterstitialAdLoading(promise: Promise) {
    // Both status checks read the default provider's interstitial state.
    promise.resolve(platform(null).interstitialProvider.isLoading())
  }

  @ReactMethod
  fun isInterstitialAdReady(promise: Promise) {
    promise.resolve(platform(null).interstitialProvider.isReady())
  }

  @ReactMethod
  fun loadRewardVideoAd(options: ReadableMap?, promise: Promise) {
    val activity = currentActivity(promise) ?: return
    val request = buildRewardRequest(options, promise) ?: return
    platform(options?.getString("provider")).rewardVideoProvider.load(activity, request) { success, error ->
      if (success) {
        promise.resolve(null)
      } else {
        promise.reject("E_LOAD_FAILED", error ?: "Failed to load reward video")
      }
    }
  }

  @ReactMethod
  fun preloadRewardVideoAd(options: ReadableMap?, promise: Promise) {
    val activity = currentActivity(promise) ?: return
    val request = buildRewardRequest(options, promise) ?: return
    // Like preloadInterstitialAd, this resolves immediately and does not report the outcome of the
    // preload.
    platform(options?.getString("provider")).rewardVideoProvider.preload(activity, request)
    promise.resolve(null)
  }

  @ReactMethod
  fun isRewardVideoAdLoading(promise: Promise) {
    promise.resolve(platform(null).rewardVideoProvider.isLoading())
  }

  @ReactMethod
  fun isRewardVideoAdReady(promise: Promise) {
    promise.resolve(platform(null).rewardVideoProvider.isReady())
  }

  @ReactMethod
  fun showRewardVideoAd(promise: Promise) {
    val activity = currentActivity(promise) ?: return
    // On success JS receives {rewarded, rewardAmount, rewardName} straight from the callback
    // values.
    platform(null).rewardVideoProvider.show(activity) { success, rewarded, rewardAmount, rewardName, error ->
      if (success) {
        val result = Arguments.createMap().apply {
          putBoolean("rewarded", rewarded)
          putInt("rewardAmount", rewardAmount)
          putString("rewardName", rewardName)
        }
        promise.resolve(result)
      } else {
        promise.reject("E_SHOW_FAILED", error ?: "Failed to show reward video")
      }
    }
  }

  @ReactMethod
  fun showInterstitialAd(promise: Promise) {
    val activity = currentActivity(promise) ?: return
    platform(null).interstitialProvider.show(activity) { success, error ->
      if (success) {
        promise.resolve(null)
      } else {
        promise.reject("E_SHOW_FAILED", error ?: "Failed to show interstitial")
      }
    }
  }

  /**
   * code and message are left out when null, so requestResult(true) yields only {success:true}.
   */
  private fun requestResult(
    success: Boolean,
    code: String? = null,
    message: String? = null
  ) = Arguments.createMap().apply {
    putBoolean("success", success)
    if (code != null) putString("code", code)
    if (message != null) putString("message", message)
  }

  private fun buildBannerRequest(options: ReadableMap?, promise: Promise): BannerRequest? {
    val slotId = options?.getString("slotId")?.takeIf { it.isNotBlank() }
    if (slotId.isNullOrBlank()) {
      promise.resolve(requestResult(false, "E_MISSING_SLOT_ID", "slotId is required"))
      return null
    }
    val requestId = options?.getString("requestId")?.takeIf { it.isNotBlank() }
    if (requestId.isNullOrBlank()) {
      promise.resolve(requestResult(false, "E_MISSING_REQUEST_ID", "requestId is required"))
      return null
    }
    // A missing adWidth becomes 0 and is refused, while an adHeight of 0 is accepted. For example,
    // {slotId:"a", requestId:"r", adHeight:50} resolves {success:false,
    // code:"E_MISSING_AD_WIDTH"}.
    val adWidth = if (options?.hasKey("adWidth") == true) options.getInt("adWidth") else 0
    val adHeight = if (options?.hasKey("adHeight") == true) options.getInt("adHeight") else 0
    if (adWidth <= 0) {
      promise.resolve(requestResult(false, "E_MISSING_AD_WIDTH", "adWidth is required"))
      return null
    }
    return BannerRequest(
      appId = options?.getString("appId"),
      appKey = options?.getString("appKey"),
      requestId = requestId,
      slotId = slotId,
      adWidth = adWidth,
      adHeight = adHeight
    )
  }

  /**
   * Validates in the same order and with the same codes as buildBannerRequest: slotId, then
   * requestId, then adWidth.
   */
  private fun buildFeedRequest(options: ReadableMap?, promise: Promise): FeedRequest? {
    val slotId = options?.getString("slotId")?.takeIf { it.isNotBlank() }
    if (slotId.isNullOrBlank()) {
      promise.resolve(requestResult(false, "E_MISSING_SLOT_ID", "slotId is required"))
      return null
    }
    val requestId = options?.getString("requestId")?.takeIf { it.isNotBlank() }
    if (requestId.isNullOrBlank()) {
      promise.resolve(requestResult(false, "E_MISSING_REQUEST_ID", "requestId is required"))
      return null
    }
    val adWidth = if (options?.hasKey("adWidth") == true) options.getInt("adWidth") else 0
    val adHeight = if (options?.hasKey("adHeight") == true) options.getInt("adHeight") else 0
    if (adWidth <= 0) {
      promise.resolve(requestResult(false, "E_MISSING_AD_WIDTH", "adWidth is required"))
      return null
    }
    return FeedRequest(
      appId = options?.getString("appId"),
      appKey = options?.getString("appKey"),
      requestId = requestId,
      slotId = slotId,
      adWidth = adWidth,
      adHeight = adHeight
    )
  }

  /**
   * An interstitial needs only slotId, and a missing one rejects instead of resolving a failure
   * map. appId and appKey may be null.
   */
  private fun buildInterstitialRequest(options: ReadableMap?, promise: Promise): InterstitialRequest? {
    val slotId = options?.getString("slotId")?.takeIf { it.isNotBlank() }
    if (slotId.isNullOrBlank()) {
      promise.reject("E_MISSING_SLOT_ID", "slotId is required")
      return null
    }
    return InterstitialRequest(
      appId = options?.getString("appId"),
      appKey = options?.getString("appKey"),
      slotId = slotId
    )
  }

  /**
   * userId is optional and is passed as null when absent. Only slotId is checked.
   */
  private fun buildRewardRequest(options: ReadableMap?, promise: Promise): RewardVideoRequest? {
    val slotId = options?.getString("slotId")?.takeIf { it.isNotBlank() }
    if (slotId.isNullOrBlank()) {
      promise.reject("E_MISSING_SLOT_ID", "slotId is required")
      return null
    }
    return RewardVideoRequest(
      appId = options?.getString("appId"),
      appKey = options?.getString("appKey"),
      slotId = slotId,
      userId = options?.getString("userId")
    )
  }
}
