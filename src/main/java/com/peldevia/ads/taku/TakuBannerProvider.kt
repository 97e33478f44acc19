/*
 * Loads banners before they are shown and keeps them keyed by requestId until a view claims them.
 * request first drops any earlier entry for the same id, then makes sure the SDK is started. It
 * then builds a banner sized to the requested width and records it in loadingRequests. When
 * loading succeeds, the banner moves to cachedBannerViews. TakuBannerViewImpl takes it with
 * acquireBannerView, or discards it through releaseBannerView when it is detached. Both maps live
 * in the companion, so they are shared by every provider instance.
 */
package com.peldevia.ads.taku

import android.app.Activity
import android.content.Context
import android.view.View
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.peldevia.ads.providers.BannerAdProvider
import com.peldevia.ads.providers.BannerRequest

class TakuBannerProvider(
  private val reactContext: ReactApplicationContext,
) : BannerAdProvider {

  companion object {
    /**
     * Banners that have finished loading but have not yet been claimed by a view.
     */
    internal val cachedBannerViews = mutableMapOf<String, ATBannerView>()
    /** The banner loading for each requestId. */
    internal val loadingRequests = mutableMapOf<String, ATBannerView>()

    fun acquireBannerView(requestId: String): ATBannerView? {
      // Removing on acquire hands ownership to the caller, so a second acquire for the same id
      // returns null.
      return cachedBannerViews.remove(requestId)
    }

    /**
     * Only a cached banner is destroyed here. A banner still loading is just forgotten, and its
     * listener then finds itself replaced and discards itself.
     */
    fun releaseBannerView(requestId: String) {
      cachedBannerViews.remove(requestId)?.let {
        it.removeAllViews()
        it.destroy()
      }
      loadingRequests.remove(requestId)
    }
  }

  override fun createView(reactContext: ReactContext): View {
    return TakuBannerViewImpl(reactContext)
  }

  private fun dpToPx(dp: Int, context: Context): Int {
    return (dp * context.resources.displayMetrics.density).toInt()
  }

  override fun request(
    activity: Activity,
    request: BannerRequest,
    callback: (success: Boolean, message: String?) -> Unit,
  ) {
    val requestId = request.requestId
    // Repeating a requestId discards the previous banner, loaded or still loading, so each id maps
    // to at most one banner.
    if (loadingRequests.containsKey(requestId) || cachedBannerViews.containsKey(requestId)) {
      releaseBannerView(requestId)
    }

    TakuAdPlatform.ensureInitialized(
      context = activity,
      appIdParam = request.appId,
      appKeyParam = request.appKey
    ) { initSuccess, initMessage ->
      if (!initSuccess) {
        callback(false, initMessage ?: "Taku SDK not ready")
        return@ensureInitialized
      }

      // The width is converted from dp to px; for example, 320 dp at density 3.0 gives 960 px.
      val widthPx = dpToPx(request.adWidth, activity)
      val banner = ATBannerView(activity)
      
      val extraMap = HashMap<String, Any>()
      extraMap["key_width"] = widthPx
      extraMap["key_height"] = 0
      banner.setLocalExtra(extraMap)
      
      banner.setPlacementId(request.slotId)
      banner.setBannerAdListener(object : ATBannerListener {
        override fun onBannerLoaded() {
          // A load that a repeated request or a release replaced leaves the id to the newer one.
          if (loadingRequests[requestId] !== banner) {
            banner.destroy()
            callback(false, "request_released")
            return
          }
          loadingRequests.remove(requestId)
          cachedBannerViews[requestId] = banner
          callback(true, null)
        }

        override fun onBannerFailed(adError: AdError) {
          // Shared state is cleared only if this banner is still the current one for the id, but
          // the caller is always told the failure as code:desc.
          if (loadingRequests[requestId] === banner) {
            loadingRequests.remove(requestId)
            releaseBannerView(requestId)
          }
          callback(false, "${adError.code}:${adError.desc}")
        }

        override fun onBannerClicked(adInfo: ATAdInfo) {
        }

        override fun onBannerAutoRefreshed(adInfo: ATAdInfo) {
        }

        override fun onBannerAutoRefreshFail(adError: AdError) {
        }

        override fun onBannerShow(adInfo: ATAdInfo) {
        }

        override fun onBannerClose(adInfo: ATAdInfo) {
        }
      })

      // The banner is registered before loadAd so the listener's identity check can find it even
      // if loading finishes quickly.
      loadingRequests[requestId] = banner
      banner.loadAd()
    }
  }
}
