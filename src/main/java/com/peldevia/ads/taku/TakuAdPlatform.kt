/*
 * Reads the app credentials and debug flag from the React options, keeps them in shared companion
 * state, and starts the ad SDK once per process on the main thread. Callers that arrive while
 * startup is in progress are queued, and all of them are answered together when it finishes. The
 * platform instance creates its five providers up front. The banner provider calls
 * ensureInitialized directly with per-request credentials, and missing ones fall back to the
 * values cached by configure.
 */
package com.peldevia.ads.taku

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.anythink.core.api.ATSDK
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.peldevia.ads.AdPlatform
import com.peldevia.ads.providers.BannerAdProvider
import com.peldevia.ads.providers.FeedAdProvider
import com.peldevia.ads.providers.InterstitialAdProvider
import com.peldevia.ads.providers.RewardVideoAdProvider
import com.peldevia.ads.providers.SplashAdProvider
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Taku 广告平台适配器。
 * 负责初始化 SDK 并返回各类广告 Provider。
 */
class TakuAdPlatform(
  reactContext: ReactApplicationContext,
) : AdPlatform {

  override val name: String = "taku"

  /**
   * Each provider is built once per platform instance, and the getters below always return that
   * same instance.
   */
  private val splashProviderImpl = TakuSplashProvider()
  private val bannerProviderImpl = TakuBannerProvider(reactContext)
  private val feedProviderImpl = TakuFeedProvider(reactContext)
  private val rewardProviderImpl = TakuRewardVideoProvider(reactContext)
  private val interstitialProviderImpl = TakuInterstitialProvider()

  override val splashProvider: SplashAdProvider get() = splashProviderImpl
  override val bannerProvider: BannerAdProvider get() = bannerProviderImpl
  override val feedProvider: FeedAdProvider get() = feedProviderImpl
  override val rewardVideoProvider: RewardVideoAdProvider get() = rewardProviderImpl
  override val interstitialProvider: InterstitialAdProvider get() = interstitialProviderImpl

  override fun init(
    context: ReactApplicationContext,
    options: ReadableMap?,
    promise: Promise,
  ) {
    // takeIf turns blank strings into null, so a value of only spaces is rejected the same way as
    // a missing key.
    val appId = options?.getString("appId")?.takeIf { it.isNotBlank() }
    val appKey = options?.getString("appKey")?.takeIf { it.isNotBlank() }
    // A missing debug key means false; the hasKey check is needed because getBoolean needs the key
    // to be present.
    val debug = if (options?.hasKey("debug") == true) options.getBoolean("debug") else false

    if (appId.isNullOrBlank() || appKey.isNullOrBlank()) {
      promise.reject("E_MISSING_PARAMS", "appId/appKey are required")
      return
    }

    // The credentials are cached before startup so that later ensureInitialized calls that pass no
    // appId or appKey, such as from providers, can reuse them.
    configure(appId, appKey, debug)
    // The promise may be settled at once if the SDK is already started, or later from the
    // main-thread startup task.
    ensureInitialized(context, appId, appKey, debug) { success, message ->
      if (success) {
        promise.resolve(null)
      } else {
        promise.reject("E_INIT_FAILED", message ?: "Taku init failed")
      }
    }
  }

  companion object {
    private const val TAG = "TakuAdsManager"
    /**
     * The handler is bound to the main looper, so SDK startup always runs on the main thread
     * whatever thread the caller is on.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Callbacks waiting for the startup in progress; a copy-on-write list lets callers add to it
     * while resolvePending is reading it.
     */
    private val pendingCallbacks = CopyOnWriteArrayList<(Boolean, String?) -> Unit>()

    @Volatile
    private var isInitialized = false

    @Volatile
    private var isInitializing = false

    /**
     * These three values are written only by configure and act as defaults when ensureInitialized
     * gets null arguments.
     */
    private var cachedAppId: String? = null
    private var cachedAppKey: String? = null
    private var defaultDebug = false

    private fun resolvePending(success: Boolean, message: String?) {
      // A snapshot is taken and the list cleared first, so each queued callback runs at most once
      // per attempt. An exception from one callback is swallowed so the others still run.
      val callbacks = pendingCallbacks.toList()
      pendingCallbacks.clear()
      callbacks.forEach { callback ->
        try {
          callback(success, message)
        } catch (_: Exception) {
        }
      }
    }

    fun configure(appId: String, appKey: String, debug: Boolean = false) {
      cachedAppId = appId
      cachedAppKey = appKey
      defaultDebug = debug
    }

    fun getCachedAppId(): String? = cachedAppId
    fun getCachedAppKey(): String? = cachedAppKey

    fun ensureInitialized(
      context: Context,
      appIdParam: String? = null,
      appKeyParam: String? = null,
      debugParam: Boolean? = null,
      callback: (success: Boolean, message: String?) -> Unit,
    ) {
      // Explicit arguments win; for example, a null appIdParam with cachedAppId set uses the
      // cached id.
      val appId = appIdParam ?: cachedAppId
      val appKey = appKeyParam ?: cachedAppKey
      val debug = debugParam ?: defaultDebug

      if (appId.isNullOrBlank() || appKey.isNullOrBlank()) {
        // The key is printed only when it is blank; otherwise it is masked as ***.
        Log.e(TAG, "Missing appId/appKey, appId=$appId appKey=${if (appKey.isNullOrBlank()) appKey else "***"}")
        callback(false, "appId/appKey are required")
        return
      }

      // Once started, callers get an immediate answer on their own thread and are never queued.
      if (isInitialized) {
        callback(true, null)
        return
      }

      // The callback is queued before the isInitializing check, so a caller that arrives during
      // startup is answered by the run already in progress.
      pendingCallbacks.add(callback)

      // Only the first caller posts the startup task; later ones just wait in the queue.
      if (isInitializing) return
      isInitializing = true

      handler.post {
        try {
          Log.i(TAG, "Initializing Taku SDK (appId=$appId)")
          ATSDK.setNetworkLogDebug(debug)
          ATSDK.init(context.applicationContext, appId, appKey)
          ATSDK.start()
          // The flags are set before the callbacks run, so a callback that calls ensureInitialized
          // again is answered at once.
          isInitialized = true
          isInitializing = false
          resolvePending(true, null)
        } catch (e: Exception) {
          Log.e(TAG, "Taku SDK init failed", e)
          // After a failure both flags are cleared, so the next call starts a fresh attempt
          // instead of waiting forever.
          isInitializing = false
          isInitialized = false
          resolvePending(false, e.message ?: "Taku init failed")
        }
      }
    }
  }
}
