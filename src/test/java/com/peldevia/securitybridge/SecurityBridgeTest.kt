/*
 * With no native library loaded under Robolectric, each SecurityBridge call returns its fixed
 * fallback value instead of failing.
 */
package com.peldevia.securitybridge

import com.soldaza.io.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecurityBridgeTest {
  @Test
  fun withoutTheNativeLibraryTheFallbacksAreReturned() {
    val module = StartedApp().reactContext.getNativeModule("SecurityBridge") as SecurityBridgeModule
    assertEquals("finger_fallback", module.getAppFinger(1))
    assertEquals("sk_fallback", module.getSecretKey(1))
    assertEquals("", module.getServerAesKey())
  }
}
