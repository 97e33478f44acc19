/*
 * Starts the app in Robolectric and checks two lifecycle paths. A back press with nothing to
 * handle it finishes the main activity, and a configuration change on the application reaches
 * listeners registered with the Expo lifecycle dispatcher.
 */
package com.soldaza.io

import android.content.res.Configuration
import expo.modules.ApplicationLifecycleDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLifecycleTest {
  @Test
  fun backPressEndsInTheDefaultBehaviour() {
    val app = StartedApp()
    app.activity.onBackPressed()
    assertTrue(app.activity.isFinishing)
  }

  @Test
  fun configurationChangesReachExpo() {
    val app = StartedApp()
    val seen = mutableListOf<Configuration>()
    ApplicationLifecycleDispatcher.addListener(object : ApplicationLifecycleDispatcher.ApplicationLifecycleListener {
      override fun onConfigurationChanged(newConfig: Configuration) {
        seen += newConfig
      }
    })
    val config = Configuration(app.application.resources.configuration).apply { fontScale = 1.3f }
    app.application.onConfigurationChanged(config)
    // Exactly one delivery of the very same object shows that the change is forwarded once and
    // unchanged.
    assertEquals(listOf(config), seen)
  }
}
