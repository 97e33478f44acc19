/*
 * Hosts a platform feed ad as its only child, built through AdsProviderRegistry from the provider
 * prop and stretched to fill this frame. Props are trimmed and stored, and each setter pushes all
 * six to the child; a freshly built child receives the same full set. Detaching drops the child,
 * and attaching or a changed provider builds a new one. Children implementing AdsEventTarget are
 * given this view's id so their events can reach it.
 */
package com.peldevia.ads

import android.view.View
import android.widget.FrameLayout

import com.facebook.react.bridge.ReactContext

class AdsFeedView(private val reactContext: ReactContext) : FrameLayout(reactContext), AdsFeedConfigurable {
  private var provider: String? = null
  private var appId: String? = null
  private var appKey: String? = null
  private var slotId: String? = null
  private var requestId: String? = null
  /**
   * Width starts at 375, unlike the banner's 0, so a child built before JS sets adWidth receives
   * 375.
   */
  private var adWidth: Int = 375
  private var adHeight: Int = 0

  private var platformView: View? = null

  /**
   * Unlike the banner, the child is built at construction with a null provider. setProvider
   * rebuilds it when a different value arrives, and attach after a detach builds it again.
   */
  init {
    ensurePlatformView()
  }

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
    // Comparison uses trimmed values, so padding alone never rebuilds the child.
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
    // Attach rebuilds the child that detach removed, then re-targets events.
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
    val view = platform.feedProvider.createView(reactContext)
    if (view !is AdsFeedConfigurable) {
      throw IllegalArgumentException("Feed view must implement AdsFeedConfigurable")
    }
    platformView = view
    // requestId goes out first, ahead of the event target and the full prop set that applyProps
    // sends again.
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
    val target = platformView as? AdsFeedConfigurable ?: return
    target.setAppId(appId)
    target.setAppKey(appKey)
    target.setSlotId(slotId)
    target.setRequestId(requestId)
    target.setAdWidth(adWidth)
    target.setAdHeight(adHeight)
  }

  private fun applyEventTarget() {
    // Ids of zero or below are skipped, which covers View.NO_ID during construction, so the
    // init-time child gets its target on attach.
    if (id <= 0) {
      return
    }
    (platformView as? AdsEventTarget)?.setEventTargetId(id)
  }
}
