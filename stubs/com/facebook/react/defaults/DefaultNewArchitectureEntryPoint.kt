// Stand-in for React Native's DefaultNewArchitectureEntryPoint (host framework, not served here).
package com.facebook.react.defaults

import com.facebook.react.common.ReleaseLevel

object DefaultNewArchitectureEntryPoint {
  var releaseLevel: ReleaseLevel = ReleaseLevel.STABLE
  /**
   * Fixed at true in this stub, whereas React Native's value is set when its entry point is
   * loaded.
   */
  val fabricEnabled: Boolean = true
}
