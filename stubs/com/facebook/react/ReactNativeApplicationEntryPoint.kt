// Stand-in for React Native's entry point that loads its native libraries; this stand-in has none
// to load.
package com.facebook.react

import android.content.Context

object ReactNativeApplicationEntryPoint {
  @JvmStatic
  fun loadReactNative(context: Context) = Unit
}
