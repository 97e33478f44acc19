/*
 * Hosts a banner that the banner provider has already loaded and reports its events and size to
 * React. React sets the props, and once the view is attached with a non-blank requestId it claims
 * the cached banner for that id. It then emits load_success and adds the banner at full width.
 * Each later layout is sent both to the React layout via UIManagerModule.updateNodeSize and as a
 * size event in dp. SDK callbacks are forwarded as onBannerEvent payloads. On detach it releases
 * any banner still cached under its id and destroys the one it holds.
 */
package com.peldevia.ads.taku

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.peldevia.ads.AdEventDispatcher
import com.peldevia.ads.AdsBannerConfigurable
import com.peldevia.ads.AdsEventTarget

@SuppressLint("ViewConstructor")
class TakuBannerViewImpl(private val reactContext: ReactContext) : LinearLayout(reactContext), AdsBannerConfigurable, AdsEventTarget {
  private var appId: String? = null
  private var appKey: String? = null
  private var slotId: String? = null
  private var requestId: String? = null
  private var adWidth: Int = 0
  private var adHeight: Int = 0

  /**
   * A value of -1 means unset; while it is not positive, events and size updates go to this view's
   * own id.
   */
  private var eventTargetId: Int = -1
  /**
   * The requestId most recently tried, used to skip attaching the same id twice.
   */
  private var requestedRequestId: String? = null
  private var bannerView: ATBannerView? = null

  /**
   * The last reported size is kept so it can be sent again once eventTargetId arrives.
   */
  private var lastMeasuredWidthPx: Int = 0
  private var lastMeasuredHeightPx: Int = 0

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    maybeAttachFromCache()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // This frees a banner that was loaded for this id but never claimed, so it does not stay in
    // the shared cache.
    requestId?.let {
      TakuBannerProvider.releaseBannerView(it)
    }
    cleanup()
  }

  private fun attachBanner(view: ATBannerView) {
    removeAllViews()
    (view.parent as? ViewGroup)?.removeView(view)

    // Setting the listener here replaces the provider's loading listener, so later SDK events
    // reach this view.
    bindBannerListener(view)

    val params = LayoutParams(LayoutParams.MATCH_PARENT, resolveInitialHeight())
    view.layoutParams = params
    addView(view, params)

    // Every layout with a positive size is reported, so a banner that resizes itself updates the
    // React layout too.
    view.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
      val w = right - left
      val h = bottom - top
      if (w > 0 && h > 0) {
        emitSizeIfAvailable(w, h)
      }
    }

    requestLayout()
  }

  private fun bindBannerListener(view: ATBannerView) {
    view.setBannerAdListener(object : ATBannerListener {
      override fun onBannerLoaded() {
      }

      override fun onBannerFailed(adError: AdError) {
        emitEvent("load_fail", "${adError.code}:${adError.desc}")
      }

      override fun onBannerClicked(adInfo: ATAdInfo) {
        emitEvent("click", null)
      }

      override fun onBannerAutoRefreshed(adInfo: ATAdInfo) {
      }

      override fun onBannerAutoRefreshFail(adError: AdError) {
        emitEvent("error", "${adError.code}:${adError.desc}")
      }

      override fun onBannerShow(adInfo: ATAdInfo) {
        emitEvent("show", null, mapOf("ecpm" to adInfo.ecpm, "sdkName" to adInfo.networkFirmId))
      }

      override fun onBannerClose(adInfo: ATAdInfo) {
        emitEvent("close", null)
      }
    })
  }

  private fun cleanup() {
    bannerView?.removeAllViews()
    bannerView?.destroy()
    bannerView = null
    removeAllViews()
  }

  private fun maybeAttachFromCache() {
    // Props set before attachment do nothing here; onAttachedToWindow runs this check again.
    if (!isAttachedToWindow) return
    val rid = requestId?.takeIf { it.isNotBlank() } ?: return
    // If this requestId is already shown, later prop changes leave the banner as it is.
    if (bannerView != null && requestedRequestId == rid) return
    // The id is recorded even when the cache has nothing for it.
    requestedRequestId = rid

    val cachedView = TakuBannerProvider.acquireBannerView(rid)
    // A miss, such as a load that has not finished or a banner already claimed, is reported as
    // load_fail with the message not_ready.
    if (cachedView == null) {
      emitEvent("load_fail", "not_ready")
      return
    }
    // The banner owned for an earlier requestId is destroyed once the new one replaces it.
    bannerView?.destroy()
    bannerView = cachedView
    emitEvent("load_success", null)
    attachBanner(cachedView)
  }

  override fun setAppId(value: String?) {
    appId = value?.trim()
  }

  override fun setAppKey(value: String?) {
    appKey = value?.trim()
  }

  override fun setSlotId(value: String?) {
    slotId = value?.trim()
    // Changing slotId or adWidth runs the attach check again, but changing adHeight does not.
    maybeAttachFromCache()
  }

  override fun setAdWidth(value: Int) {
    adWidth = value
    maybeAttachFromCache()
  }

  override fun setAdHeight(value: Int) {
    adHeight = value
  }

  override fun setRequestId(value: String?) {
    requestId = value?.trim()
    maybeAttachFromCache()
  }

  override fun setEventTargetId(viewId: Int) {
    eventTargetId = viewId
    // A size measured before the target id was known is sent again now.
    emitPendingSizeIfAvailable()
  }

  private fun updateReactSize(widthPx: Int, heightPx: Int) {
    // The explicit event target is preferred; if neither id is positive, no size update is sent.
    val targetId = if (eventTargetId > 0) eventTargetId else id
    if (targetId > 0) {
      val uiManager = reactContext.getNativeModule(UIManagerModule::class.java)
      uiManager?.updateNodeSize(targetId, widthPx, heightPx)
    }
  }

  private fun resolveInitialHeight(): Int {
    // With no height given, 800 dp is used; for example, at density 2.0 that is 1600 px, until a
    // layout reports the real size.
    if (adHeight > 0) return dpToPx(adHeight)
    return dpToPx(800)
  }

  private fun resolveMeasureWidthPx(): Int {
    return when {
      adWidth > 0 -> dpToPx(adWidth)
      width > 0 -> width
      else -> resources.displayMetrics.widthPixels
    }
  }

  private fun measureAndDispatch(view: View) {
    val widthPx = resolveMeasureWidthPx()
    if (widthPx <= 0) return

    val widthSpec = MeasureSpec.makeMeasureSpec(widthPx, MeasureSpec.EXACTLY)
    val heightSpec = MeasureSpec.makeMeasureSpec(resources.displayMetrics.heightPixels, MeasureSpec.AT_MOST)
    view.measure(widthSpec, heightSpec)

    val measuredW = view.measuredWidth
    val measuredH = view.measuredHeight.takeIf { it > 0 } ?: this.height.takeIf { it > 0 } ?: resolveInitialHeight()

    if (measuredW > 0 && measuredH > 0) {
      val lp = view.layoutParams ?: LayoutParams(LayoutParams.MATCH_PARENT, measuredH)
      lp.height = measuredH
      view.layoutParams = lp
      emitSizeIfAvailable(measuredW, measuredH)
    }
  }

  private fun emitSizeIfAvailable(widthPx: Int, heightPx: Int) {
    // Zero or negative sizes are ignored, so the cached last size always stays positive.
    if (widthPx <= 0 || heightPx <= 0) return
    lastMeasuredWidthPx = widthPx
    lastMeasuredHeightPx = heightPx
    updateReactSize(widthPx, heightPx)
    emitEvent("size", null, mapOf(
      "width" to pxToDp(widthPx),
      "height" to pxToDp(heightPx)
    ))
  }

  private fun pxToDp(px: Int): Int {
    // Integer truncation rounds down; for example, 881 px at density 2.75 gives 320.36, which
    // becomes 320 dp.
    return (px / resources.displayMetrics.density).toInt()
  }

  private fun emitPendingSizeIfAvailable() {
    // Nothing is sent until both a target id and a measured size exist.
    if (eventTargetId <= 0) return
    if (lastMeasuredWidthPx <= 0 || lastMeasuredHeightPx <= 0) return
    updateReactSize(lastMeasuredWidthPx, lastMeasuredHeightPx)
    emitEvent("size", null, mapOf(
      "width" to pxToDp(lastMeasuredWidthPx),
      "height" to pxToDp(lastMeasuredHeightPx)
    ))
  }

  private fun dpToPx(dp: Int): Int {
    return (dp * resources.displayMetrics.density).toInt()
  }

  private fun emitEvent(type: String, message: String?) {
    emitEvent(type, message, null)
  }

  private fun emitEvent(type: String, message: String?, extra: Map<String, Any>?) {
    val payload = Arguments.createMap()
    payload.putString("type", type)
    message?.let { payload.putString("message", it) }
    // Extra values that are not a String, Int, Double or Boolean are left out of the payload.
    extra?.forEach { (key, value) ->
      when (value) {
        is String -> payload.putString(key, value)
        is Int -> payload.putInt(key, value)
        is Double -> payload.putDouble(key, value)
        is Boolean -> payload.putBoolean(key, value)
      }
    }
    val dispatchId = if (eventTargetId > 0) eventTargetId else id
    AdEventDispatcher.sendViewEvent(reactContext, dispatchId, "onBannerEvent", payload)
  }
}
