/*
 * Bundles one ad backend: a name, one provider per ad format, and an init call. The banner and
 * feed containers fetch a platform from AdsProviderRegistry and use only its bannerProvider or
 * feedProvider.
 */
package com.peldevia.ads

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.peldevia.ads.providers.BannerAdProvider
import com.peldevia.ads.providers.FeedAdProvider
import com.peldevia.ads.providers.InterstitialAdProvider
import com.peldevia.ads.providers.RewardVideoAdProvider
import com.peldevia.ads.providers.SplashAdProvider

interface AdPlatform {
  val name: String
  val splashProvider: SplashAdProvider
  val bannerProvider: BannerAdProvider
  val interstitialProvider: InterstitialAdProvider
  val feedProvider: FeedAdProvider
  val rewardVideoProvider: RewardVideoAdProvider

  fun init(context: ReactApplicationContext, options: ReadableMap?, promise: Promise)
}
