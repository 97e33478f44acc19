/*
 * Registers AdsBannerView with React Native as RNAdsBannerView and routes each JS prop to the
 * view's setter of the same name. The view stores these values and hands them to its platform
 * child once that child exists.
 */
package com.peldevia.ads

import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp

class AdsBannerViewManager : SimpleViewManager<AdsBannerView>() {
  override fun getName(): String = "RNAdsBannerView"

  override fun createViewInstance(reactContext: ThemedReactContext): AdsBannerView = AdsBannerView(reactContext)

  /**
   * Maps the native direct event onBannerEvent to the JS prop of the same name.
   */
  override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any> =
    mutableMapOf(
      "onBannerEvent" to mapOf("registrationName" to "onBannerEvent")
    )

  /**
   * A removed string prop arrives as null and is stored as null.
   */
  @ReactProp(name = "appId")
  fun setAppId(view: AdsBannerView, value: String?) {
    view.setAppId(value)
  }

  @ReactProp(name = "appKey")
  fun setAppKey(view: AdsBannerView, value: String?) {
    view.setAppKey(value)
  }

  @ReactProp(name = "provider")
  fun setProvider(view: AdsBannerView, value: String?) {
    view.setProvider(value)
  }

  @ReactProp(name = "slotId")
  fun setSlotId(view: AdsBannerView, value: String?) {
    view.setSlotId(value)
  }

  @ReactProp(name = "requestId")
  fun setRequestId(view: AdsBannerView, value: String?) {
    view.setRequestId(value)
  }

  /**
   * When JS removes the prop, React Native passes the default 0, which is then pushed to the
   * child.
   */
  @ReactProp(name = "adWidth", defaultInt = 0)
  fun setAdWidth(view: AdsBannerView, value: Int) {
    view.setAdWidth(value)
  }

  @ReactProp(name = "adHeight", defaultInt = 0)
  fun setAdHeight(view: AdsBannerView, value: Int) {
    view.setAdHeight(value)
  }
}
