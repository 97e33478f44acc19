/*
 * React Native view that shows a native ad already loaded and cached by TakuFeedProvider under a
 * requestId. Props arrive through the setters; attaching to a window, and changes to width,
 * requestId or slotId, run maybeAttachFromCache. Once all its conditions hold, that method takes
 * the cached ad, emits load_success or load_fail, and renders the ad into an ATNativeView. Each
 * later layout of that view reports its size twice: to React's shadow node through
 * UIManagerModule, and as a "size" event in dp. A size measured before the event target is set is
 * kept and sent again when setEventTargetId arrives. Detaching releases the cache entry and
 * destroys the ad being shown.
 */
package com.peldevia.ads.taku

import android.view.ViewGroup
import android.widget.FrameLayout
import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.ATNativeView
import com.anythink.nativead.api.NativeAd
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.peldevia.ads.AdEventDispatcher
import com.peldevia.ads.AdsEventTarget
import com.peldevia.ads.AdsFeedConfigurable

class TakuFeedViewImpl(private val reactContext: ReactContext) :
    FrameLayout(reactContext), AdsFeedConfigurable, AdsEventTarget {

    private var slotId: String? = null
    private var adWidth: Int = 375
    private var adHeight: Int = 0
    private var appId: String? = null
    private var appKey: String? = null
    /**
     * -1 means unset; events and size updates then fall back to the view's own id.
     */
    private var eventTargetId: Int = -1
    private var requestId: String? = null
    /**
     * Id of the last acquire attempt; together with nativeAd it stops the same id from being
     * acquired twice.
     */
    private var requestedRequestId: String? = null
    private var nativeAd: NativeAd? = null
    private var nativeWidthPx: Int = 0
    private var nativeAdView: ATNativeView? = null
    /**
     * Last positive size seen, replayed by emitPendingSizeIfAvailable.
     */
    private var lastMeasuredWidthPx: Int = 0
    private var lastMeasuredHeightPx: Int = 0

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching can be the last missing precondition for showing a cached ad.
        maybeAttachFromCache()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Destroys any still-cached ad for this id; the ad already taken is destroyed by cleanup.
        requestId?.let { TakuFeedProvider.releaseNativeAd(it) }
        cleanup()
    }

    override fun setAdHeight(value: Int) {
        adHeight = value
    }

    override fun setAdWidth(value: Int) {
        adWidth = value
        maybeAttachFromCache()
    }

    override fun setAppId(value: String?) {
        appId = value?.trim()
    }

    override fun setAppKey(value: String?) {
        appKey = value?.trim()
    }

    override fun setEventTargetId(viewId: Int) {
        eventTargetId = viewId
        // Sends a size measured before the target id was known.
        emitPendingSizeIfAvailable()
    }

    override fun setRequestId(value: String?) {
        requestId = value?.trim()
        maybeAttachFromCache()
    }

    override fun setSlotId(value: String?) {
        slotId = value?.trim()
        maybeAttachFromCache()
    }

    private fun cleanup() {
        nativeAd?.destroy()
        nativeAd = null
        nativeAdView = null
        removeAllViews()
    }

    private fun dpToPx(value: Int): Int {
        val density = resources.displayMetrics.density
        return (value * density).toInt()
    }

    private fun pxToDp(px: Int): Int {
        val density = resources.displayMetrics.density
        return (px / density).toInt()
    }

    private fun resolveInitialHeight(): Int {
        return if (adHeight > 0) dpToPx(adHeight) else dpToPx(400)
    }

    private fun maybeAttachFromCache() {
        if (!isAttachedToWindow) return
        // A null or blank id returns without emitting any event.
        val currentId = requestId?.takeIf { it.isNotBlank() } ?: return
        if (adWidth <= 0) {
            return
        }
        // While an ad for this same id is shown, later prop changes such as a new width neither
        // acquire again nor re-render.
        if (nativeAd != null && requestedRequestId == currentId) {
            return
        }
        requestedRequestId = currentId
        val ad = TakuFeedProvider.acquireNativeAd(currentId)
        if (ad == null) {
            // The view does not wait for a load in flight; it only takes what is already cached,
            // and any ad already shown stays in place.
            emitEvent("load_fail", "not_ready")
            return
        }
        // The ad shown for an earlier requestId is destroyed once the new one replaces it.
        nativeAd?.destroy()
        nativeAd = ad
        emitEvent("load_success")
        showNativeAd(ad)
    }

    private fun showNativeAd(ad: NativeAd) {
        // A fresh container is built for each ad shown.
        val adView = ATNativeView(context)
        nativeAdView = adView
        ad.setNativeEventListener(object : ATNativeEventListener {
            override fun onAdImpressed(view: ATNativeAdView, info: ATAdInfo) {
                // emitEvent writes only String, Int, Double and Boolean values, so a field of any
                // other type is left out of the payload.
                emitEvent("show", extra = mapOf(
                    "sdkName" to info.networkFirmId,
                    "ecpm" to info.ecpm
                ))
            }

            override fun onAdClicked(view: ATNativeAdView, info: ATAdInfo) {
                emitEvent("click")
            }

            override fun onAdVideoStart(view: ATNativeAdView) {}

            override fun onAdVideoEnd(view: ATNativeAdView) {}

            override fun onAdVideoProgress(view: ATNativeAdView, progress: Int) {}
        })
        // Renders the ad into the container, then prepares it with default extra info.
        ad.renderAdContainer(adView, null)
        ad.prepare(adView, ATNativePrepareExInfo())

        // Clears the previous ad's view before adding the new one.
        removeAllViews()
        requestLayout()
        (adView.parent as? ViewGroup)?.removeView(adView)

        val width = dpToPx(adWidth)
        nativeWidthPx = width
        // Width comes from adWidth in px, or MATCH_PARENT if that is not positive; the height
        // always fills this view.
        val layoutParams = LayoutParams(
            if (width > 0) width else LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        adView.layoutParams = layoutParams
        addView(adView, layoutParams)
        // Each layout pass with a positive size is forwarded, so later size changes of the ad
        // reach React too.
        adView.addOnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
            val w = right - left
            val h = bottom - top
            if (w > 0 && h > 0) {
                emitSizeIfAvailable(w, h)
            }
        }
        requestLayout()
    }

    private fun emitSizeIfAvailable(widthPx: Int, heightPx: Int) {
        // Zero or negative sizes are ignored, so the stored values keep the last real measurement.
        if (widthPx <= 0 || heightPx <= 0) {
            return
        }
        lastMeasuredWidthPx = widthPx
        lastMeasuredHeightPx = heightPx
        // Sets the React node's size in px so that layout on the JS side matches the ad's real
        // size.
        updateReactSize(widthPx, heightPx)
        emitEvent(
            "size",
            extra = mapOf(
                "width" to pxToDp(widthPx),
                "height" to pxToDp(heightPx)
            )
        )
    }

    private fun emitPendingSizeIfAvailable() {
        // Unlike emitSizeIfAvailable, the replay waits until an explicit target id has been set.
        if (eventTargetId <= 0) {
            return
        }
        if (lastMeasuredWidthPx <= 0 || lastMeasuredHeightPx <= 0) {
            return
        }
        updateReactSize(lastMeasuredWidthPx, lastMeasuredHeightPx)
        emitEvent(
            "size",
            extra = mapOf(
                "width" to pxToDp(lastMeasuredWidthPx),
                "height" to pxToDp(lastMeasuredHeightPx)
            )
        )
    }

    private fun updateReactSize(widthPx: Int, heightPx: Int) {
        // Uses the explicit target if one is set, otherwise the view's own id; a non-positive
        // result means there is no node to update.
        val targetId = if (eventTargetId > 0) eventTargetId else id
        if (targetId <= 0) return
        // Returns quietly if the UIManager module is not available.
        val uiManager = reactContext.getNativeModule(UIManagerModule::class.java) ?: return
        uiManager.updateNodeSize(targetId, widthPx, heightPx)
    }

    private fun emitEvent(type: String, message: String? = null, extra: Map<String, Any?>? = null) {
        val payload = Arguments.createMap()
        payload.putString("type", type)
        if (message != null) {
            payload.putString("message", message)
        }
        // A null value, or a value of any other type, is skipped.
        extra?.forEach { (key, value) ->
            when (value) {
                is String -> payload.putString(key, value)
                is Int -> payload.putInt(key, value)
                is Double -> payload.putDouble(key, value)
                is Boolean -> payload.putBoolean(key, value)
            }
        }
        val targetId = if (eventTargetId > 0) eventTargetId else id
        // Every event goes out under onFeedEvent and is told apart by its "type" field.
        AdEventDispatcher.sendViewEvent(reactContext, targetId, "onFeedEvent", payload)
    }
}
