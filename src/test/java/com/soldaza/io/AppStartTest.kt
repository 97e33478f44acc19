/*
 * Launches the app and checks that the React host is running with the main activity as its current
 * activity. It also checks that exactly the expected native modules and view managers are
 * registered, comparing sorted names so that order doesn't matter.
 */
package com.soldaza.io

import com.facebook.react.uimanager.UIManagerModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Starts the app from its launcher and prints what the React host registered. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
  @Test
  fun launcherStartsTheHostWithEveryModuleAndViewManager() {
    val app = StartedApp()
    assertTrue(app.activity is MainActivity)
    assertTrue(app.reactContext.hasActiveReactInstance())
    assertEquals(app.activity, app.reactContext.currentActivity)

    // UIManager is filtered out so the list holds only the modules the app's packages add.
    val modules = app.reactContext.nativeModules.map { it.name }.filter { it != "UIManager" }.sorted()
    val viewManagers = app.module<UIManagerModule>().viewManagers.map { it.name }.sorted()
    println("Native modules: $modules")
    println("View managers: $viewManagers")
    assertEquals(
      listOf("DownloadService", "MemoryPressure", "PictureInPicture", "ReactNativeAdsModule", "ReactNativeUpdater", "SecurityBridge"),
      modules
    )
    assertEquals(listOf("RNAdsBannerView", "RNAdsFeedView"), viewManagers)
  }
}
