/*
 * Hosts a platform banner as its only child, chosen through AdsProviderRegistry by the provider
 * prop and sized to fill this frame. Props are trimmed and stored here, and each change pushes all
 * six to the child, or only stores them while no child exists. A child is built on attach or on a
 * provider change, and dropped on detach, so re-attaching builds a new one and replays the stored
 * props. Children implementing AdsEventTarget receive this view's id.
 */
package com.peldevia.ads

import android.view.View
import android.widget.FrameLayout

import com.facebook.react.bridge.ReactContext

class AdsBannerView(private val reactContext: ReactContext) : FrameLayout(reactContext), AdsBannerConfigurable {
  private var provider: String? = null
  private var appId: String? = null
  private var appKey: String? = null
  private var slotId: String? = null
  private var requestId: String? = null
  private var adWidth = 0
  private var adHeight = 0

  private var platformView: View? = null

  override fun setAppId(value: String?) {
    appId = value?.trim()
    applyProps()
  }

  override fun setAppKey(value: String?) {
    appKey = value?.trim()
    applyProps()
  }

  fun setProvider(value: String?) {
    val next = value?.trim()
    // Values are trimmed before comparing, so " x " after "x" keeps the current child; any other
    // change discards it and builds another at once, attached or not.
    if (this.provider != next) {
      this.provider = next
      resetPlatformView()
    }
  }

  override fun setSlotId(value: String?) {
    slotId = value?.trim()
    applyProps()
  }

  override fun setRequestId(value: String?) {
    requestId = value?.trim()
    applyProps()
  }

  override fun setAdWidth(value: Int) {
    adWidth = value
    applyProps()
  }

  override fun setAdHeight(value: Int) {
    adHeight = value
    applyProps()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    ensurePlatformView()
    applyEventTarget()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    removeAllViews()
    platformView = null
  }

  private fun ensurePlatformView() {
    if (platformView != null) {
      return
    }
    val platform = AdsProviderRegistry.getPlatform(provider, reactContext)
    val view = platform.bannerProvider.createView(reactContext)
    // A child without the props interface throws here, from attach or setProvider, before it is
    // stored or added.
    if (view !is AdsBannerConfigurable) {
      throw IllegalArgumentException("Banner view must implement AdsBannerConfigurable")
    }
    platformView = view
    view.setRequestId(requestId)
    applyEventTarget()
    addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    applyProps()
  }

  private fun resetPlatformView() {
    removeAllViews()
    platformView = null
    ensurePlatformView()
  }

  private fun applyProps() {
    val target = platformView as? AdsBannerConfigurable ?: return
    target.setAppId(appId)
    target.setAppKey(appKey)
    target.setSlotId(slotId)
    target.setRequestId(requestId)
    target.setAdWidth(adWidth)
    target.setAdHeight(adHeight)
  }

  private fun applyEventTarget() {
    if (id <= 0) {
      return
    }
    (platformView as? AdsEventTarget)?.setEventTargetId(id)
  }
}
