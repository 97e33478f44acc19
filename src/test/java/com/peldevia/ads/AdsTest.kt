/*
 * Runs the ads module end to end in Robolectric against a started React app: init, splash, banner,
 * feed, interstitial and reward video flows. Each flow is checked through promise results, events
 * sent to JS and views added to the activity. Every test builds a fresh app, clears the provider
 * registry and initializes with a valid id and key, so each flow starts from one initialized
 * platform.
 */
package com.peldevia.ads

import android.view.ViewGroup
import com.anythink.core.api.ATSDK
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.UIManagerModule
import com.soldaza.io.StartedApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsTest {
  private val app = StartedApp()
  private val ads = app.module<ReactNativeAdsModule>()
  private val uiManager = app.module<UIManagerModule>()
  private val rootTag = 1

  init {
    // The registry keeps its platforms for the process; each test starts a new app and React instance.
    (AdsProviderRegistry::class.java.getDeclaredField("providers").apply { isAccessible = true }.get(AdsProviderRegistry) as MutableMap<*, *>).clear()
    // Every test depends on this init, so a failure stops here and not in a later assertion.
    assertTrue(app.call { ads.initAds(options("appId" to "a1", "appKey" to "k1"), it) }.resolved)
  }

  @After
  fun restoreFill() {
    // One test turns fill off, and a failed assertion before its own reset would otherwise leave
    // later tests without fill.
    ATSDK.fillEnabled = true
  }

  private fun options(vararg entries: Pair<String, Any>): WritableMap = Arguments.createMap().apply {
    // Only String, Int and Boolean values are written, and values of any other type are dropped
    // without notice.
    entries.forEach { (key, value) ->
      when (value) {
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Boolean -> putBoolean(key, value)
      }
    }
  }

  /**
   * Each recorded view event is a triple of view tag, event name and payload. This keeps the
   * payload types for one tag in order.
   */
  private fun viewEventTypes(tag: Int) = app.viewEvents.filter { it.first == tag }.map { it.third["type"] }

  private fun rewardEventTypes() = app.eventNames("RewardVideoAdEvent").map { (it as ReadableMap).getString("type") }

  @Test
  fun initNeedsAppKeyAndProvidersShareOnePlatform() {
    // Without appKey the promise rejects with E_MISSING_PARAMS, even though init already succeeded
    // once.
    val missing = app.call { ads.initAds(options("appId" to "a1", "debug" to false), it) }
    assertEquals("E_MISSING_PARAMS", missing.code)

    // A null name and the provider name in either letter case all resolve to one instance, so they
    // share its state.
    val platform = AdsProviderRegistry.getPlatform(null, app.reactContext)
    assertSame(platform, AdsProviderRegistry.getPlatform("Taku", app.reactContext))
    assertSame(platform, AdsProviderRegistry.getPlatform("taku", app.reactContext))
    var initialized: Boolean? = null
    // Initialization reports through a callback that can come later, so the test idles until it
    // arrives.
    AdsProviderRegistry.ensureInitialized(app.reactContext, "Taku", "a1", "k1") { ok, _ -> initialized = ok }
    app.idleUntil { initialized != null }
    assertEquals(true, initialized)
  }

  @Test
  fun splashPreloadRequestAndShow() {
    // Preloading resolves with no value and leaves an ad ready with no load running.
    assertEquals(null, app.call { ads.preloadSplashAd(options("slotId" to "s1"), it) }.value)
    assertEquals(true, app.call { ads.hasPreloadedSplashAd(it) }.value)
    assertEquals(false, app.call { ads.isSplashAdPreloading(it) }.value)
    assertEquals(mapOf("success" to true), app.call { ads.requestSplashAd(options("slotId" to "s1", "requestId" to "r1"), it) }.plain)

    val content = app.activity.findViewById<ViewGroup>(android.R.id.content)
    var shown: Boolean? = null
    // A direct PromiseImpl lets the content children be counted while the ad is on screen. The
    // splash adds a second child, and that child is gone once the promise resolves.
    ads.showSplashAd(options("requestId" to "r1"), PromiseImpl({ shown = true }, { shown = false }))
    assertEquals(2, content.childCount)
    app.idleUntil { shown != null }
    assertEquals(true, shown)
    assertEquals(1, content.childCount)

    // Request failures resolve with success false and a code, while a failed show rejects.
    val noRequestId = app.call { ads.requestSplashAd(options("slotId" to "s1"), it) }
    assertEquals(mapOf("success" to false, "code" to "E_MISSING_REQUEST_ID", "message" to "requestId is required"), noRequestId.plain)
    assertEquals("E_SHOW_FAILED", app.call { ads.showSplashAd(options("requestId" to "unknown"), it) }.code)
  }

  @Test
  fun bannerRequestThenViewShowsItAndSizesTheNode() {
    val banner = options("slotId" to "b1", "requestId" to "rb1", "adWidth" to 320, "adHeight" to 50)
    assertEquals(mapOf("success" to true), app.call { ads.requestBannerAd(banner, it) }.plain)
    // The view reuses the request map, so its requestId finds the loaded ad. Waiting for both the
    // size and show events lets the node size be checked afterwards.
    uiManager.createView(3, "RNAdsBannerView", rootTag, banner)
    app.idleUntil { "size" in viewEventTypes(3) && "show" in viewEventTypes(3) }
    assertEquals("load_success", viewEventTypes(3).first())
    assertNotNull(uiManager.getNodeSize(3))

    val noWidth = app.call { ads.requestBannerAd(options("slotId" to "b1", "requestId" to "rb2"), it) }
    assertEquals("E_MISSING_AD_WIDTH", noWidth.code)
    // A view whose requestId was never requested gets load_fail, with message not_ready, as its
    // first event.
    uiManager.createView(5, "RNAdsBannerView", rootTag, options("requestId" to "never", "adWidth" to 320))
    app.idleUntil { viewEventTypes(5).isNotEmpty() }
    assertEquals("not_ready", app.viewEvents.first { it.first == 5 }.third["message"])
    assertEquals("load_fail", viewEventTypes(5).first())
  }

  @Test
  fun feedRequestThenViewShowsIt() {
    val feed = options("slotId" to "f1", "requestId" to "rf1", "adWidth" to 360)
    // A repeated request replaces the load still in flight for the same id: the first one fails.
    var replaced: Any? = null
    // The replaced call settles through resolve, not reject, and its map is captured from the
    // first argument.
    ads.requestFeedAd(feed, PromiseImpl({ replaced = (it[0] as ReadableMap).toHashMap() }, {}))
    assertEquals(mapOf("success" to true), app.call { ads.requestFeedAd(feed, it) }.plain)
    assertEquals(false, (replaced as Map<*, *>)["success"])
    uiManager.createView(7, "RNAdsFeedView", rootTag, feed)
    app.idleUntil { "show" in viewEventTypes(7) }
    assertEquals("load_success", viewEventTypes(7).first())
    assertEquals("onFeedEvent", app.viewEvents.first { it.first == 7 }.second)

    // Detached and attached again (navigation), the view still takes new props and shows the next ad.
    val view = app.activity.findViewById<AdsFeedView>(7)
    (view.parent as ViewGroup).apply { removeView(view); addView(view) }
    assertEquals(mapOf("success" to true), app.call { ads.requestFeedAd(options("slotId" to "f1", "requestId" to "rf2", "adWidth" to 360), it) }.plain)
    app.viewEvents.clear()
    // Props go through the view manager directly, and the old events were cleared so the wait sees
    // only the new show.
    uiManager.viewManagers.filterIsInstance<AdsFeedViewManager>().single().updateProperties(view, options("requestId" to "rf2"))
    app.idleUntil { "show" in viewEventTypes(7) }
  }

  @Test
  fun interstitialLoadPreloadAndShow() {
    assertEquals("E_SHOW_FAILED", app.call { ads.showInterstitialAd(it) }.code)
    assertTrue(app.call { ads.loadInterstitialAd(options("slotId" to "i1"), it) }.resolved)
    assertEquals(true, app.call { ads.isInterstitialAdReady(it) }.value)
    assertTrue(app.call { ads.showInterstitialAd(it) }.resolved)
    // After the show the ad is used up, so readiness turns false and a second show rejects until
    // the next load.
    app.idleUntil { true }
    assertEquals(false, app.call { ads.isInterstitialAdReady(it) }.value)
    assertEquals("E_SHOW_FAILED", app.call { ads.showInterstitialAd(it) }.code)

    assertTrue(app.call { ads.preloadInterstitialAd(options("slotId" to "i1"), it) }.resolved)
    // Preload can resolve before the ad is ready, so readiness is polled.
    app.idleUntil { app.call { ads.isInterstitialAdReady(it) }.value == true }
    assertEquals(false, app.call { ads.isInterstitialAdLoading(it) }.value)
  }

  @Test
  fun rewardVideoFailsWithoutFillThenLoadsShowsAndRewards() {
    // This failed attempt produces the load_start and load_fail that open the expected event
    // sequence below.
    ATSDK.fillEnabled = false
    assertEquals("E_LOAD_FAILED", app.call { ads.loadRewardVideoAd(options("slotId" to "rv1"), it) }.code)
    ATSDK.fillEnabled = true

    assertTrue(app.call { ads.loadRewardVideoAd(options("slotId" to "rv1", "userId" to "u1"), it) }.resolved)
    val shown = app.call { ads.showRewardVideoAd(it) }
    assertEquals(mapOf("rewarded" to true, "rewardAmount" to 1, "rewardName" to "reward"), shown.plain)
    app.idleUntil { "close" in rewardEventTypes() }
    val expected = listOf("load_start", "load_fail", "load_start", "load_success", "show", "reward_arrived", "close")
    // Other event types are filtered out, and the first seven remaining events must come in
    // exactly this order.
    assertEquals(expected, rewardEventTypes().filter { it in expected }.take(expected.size))
  }
}
