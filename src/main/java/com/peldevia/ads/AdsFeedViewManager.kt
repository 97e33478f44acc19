/*
 * Links the React Native view named "RNAdsFeedView" to AdsFeedView. Each JS prop is passed
 * unchanged to the matching setter on the view instance, and the direct event "onFeedEvent" is
 * exported so events from the view reach the JS handler of that name.
 */
package com.peldevia.ads

import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp

class AdsFeedViewManager : SimpleViewManager<AdsFeedView>() {
  override fun getName() = "RNAdsFeedView"

  override fun createViewInstance(reactContext: ThemedReactContext): AdsFeedView {
    return AdsFeedView(reactContext)
  }

  @ReactProp(name = "appId")
  fun setAppId(view: AdsFeedView, value: String?) {
    view.setAppId(value)
  }

  @ReactProp(name = "appKey")
  fun setAppKey(view: AdsFeedView, value: String?) {
    view.setAppKey(value)
  }

  @ReactProp(name = "requestId")
  fun setRequestId(view: AdsFeedView, value: String?) {
    view.setRequestId(value)
  }

  @ReactProp(name = "slotId")
  fun setSlotId(view: AdsFeedView, value: String?) {
    view.setSlotId(value)
  }

  @ReactProp(name = "provider")
  fun setProvider(view: AdsFeedView, value: String?) {
    view.setProvider(value)
  }

  /**
   * When JS omits adWidth or removes it, the setter receives 375 instead of nothing.
   */
  @ReactProp(name = "adWidth", defaultInt = 375)
  fun setAdWidth(view: AdsFeedView, width: Int) {
    view.setAdWidth(width)
  }

  /**
   * An absent adHeight reaches the view as 0.
   */
  @ReactProp(name = "adHeight", defaultInt = 0)
  fun setAdHeight(view: AdsFeedView, height: Int) {
    view.setAdHeight(height)
  }

  /**
   * Maps the native event name to the JS prop name that receives it; both are "onFeedEvent".
   */
  override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any>? {
    return MapBuilder.of(
      "onFeedEvent",
      MapBuilder.of("registrationName", "onFeedEvent")
    )
  }
}
