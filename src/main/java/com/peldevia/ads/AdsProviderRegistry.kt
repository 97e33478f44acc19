/*
 * Holds one AdPlatform per lowercased provider id for the whole process, creating each lazily on
 * first lookup and reusing it afterwards. It also keeps the most recent ReactApplicationContext it
 * was given, so a lookup made with a plain ReactContext can still be resolved. ensureInitialized
 * resolves the context, fetches the platform and hands a Taku platform to TakuAdPlatform's static
 * initializer; any other platform type gets a failing callback.
 */
package com.peldevia.ads

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.peldevia.ads.taku.TakuAdPlatform

object AdsProviderRegistry {
  /**
   * Overwritten by setReactContext and by every synchronized getPlatform call, so the latest
   * context wins.
   */
  private var cachedReactContext: ReactApplicationContext? = null
  private val providers = mutableMapOf<String, AdPlatform>()
  private const val DEFAULT_PROVIDER = "taku"

  fun setReactContext(reactContext: ReactApplicationContext) {
    cachedReactContext = reactContext
  }

  fun getPlatform(providerId: String?, reactContext: ReactContext): AdPlatform {
    val appContext = resolveReactContext(reactContext)
    return getPlatform(providerId, appContext)
  }

  // Views look platforms up on the UI thread and module methods on the native-modules thread.
  @Synchronized
  fun getPlatform(providerId: String?, reactContext: ReactApplicationContext): AdPlatform {
    cachedReactContext = reactContext
    // A null id becomes "taku", and "TAKU" and "taku" share one cache entry.
    val id = (providerId ?: DEFAULT_PROVIDER).lowercase()
    // Unknown providers fall back to Taku.
    return providers.getOrPut(id) {
      // An unknown id such as "foo" is cached under "foo", so it gets its own TakuAdPlatform
      // instance, separate from the one stored under "taku".
      when (id) {
        "taku" -> TakuAdPlatform(reactContext)
        else -> TakuAdPlatform(reactContext)
      }
    }
  }

  fun ensureInitialized(
    reactContext: ReactContext,
    providerId: String?,
    appId: String?,
    appKey: String?,
    debug: Boolean? = null,
    callback: (Boolean, String?) -> Unit
  ) {
    val appContext = resolveReactContext(reactContext)
    val platform = getPlatform(providerId, appContext)
    when (platform) {
      is TakuAdPlatform -> TakuAdPlatform.ensureInitialized(appContext, appId, appKey, debug, callback)
      else -> callback(false, "Unsupported provider: ${platform.name}")
    }
  }

  /**
   * Tries the context itself, then the cached context, then its application context. It throws
   * only when all three fail.
   */
  private fun resolveReactContext(reactContext: ReactContext): ReactApplicationContext {
    (reactContext as? ReactApplicationContext)?.let { return it }
    cachedReactContext?.let { return it }

    val appCtx = reactContext.applicationContext
    if (appCtx is ReactApplicationContext) {
      return appCtx
    }

    throw IllegalStateException("ReactApplicationContext not available")
  }
}
