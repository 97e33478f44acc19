/*
 * Sends ad events to JavaScript by posting each emit onto the main looper, so callers on any
 * thread may use it, and the call returns before delivery. Device events go to the global emitter;
 * view events go to the view whose id is given.
 */
package com.peldevia.ads

import android.os.Handler
import android.os.Looper

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.uimanager.events.RCTEventEmitter

object AdEventDispatcher {
  private val mainHandler = Handler(Looper.getMainLooper())

  fun sendDeviceEvent(
    reactContext: ReactContext?,
    event: String,
    params: WritableMap? = null
  ) {
    if (reactContext == null) {
      return
    }
    mainHandler.post {
      // Null params become an empty map, so listeners always get an object.
      val payload = params ?: Arguments.createMap()
      reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(event, payload)
    }
  }

  fun sendViewEvent(
    reactContext: ReactContext,
    viewId: Int,
    eventName: String,
    params: WritableMap
  ) {
    mainHandler.post {
      reactContext.getJSModule(RCTEventEmitter::class.java).receiveEvent(viewId, eventName, params)
    }
  }
}
