/*
 * Checks which memory callbacks reach JS. Moderate and UI-hidden trims emit nothing, while
 * RUNNING_LOW, COMPLETE and onLowMemory each emit one memoryWarning device event with a null
 * payload. Once the React host is invalidated, no further event is emitted.
 */
package com.soldaza.io

import android.content.ComponentCallbacks2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MemoryPressureTest {
  @Test
  fun trimAndLowMemoryReachJsUntilTheHostIsTornDown() {
    val app = StartedApp()
    app.application.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE)
    app.application.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
    assertEquals(0, app.eventNames("memoryWarning").size)
    app.application.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW)
    app.application.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
    app.application.onLowMemory()
    assertEquals(listOf(null, null, null), app.eventNames("memoryWarning"))

    // Invalidating the instance unregisters the module from the application's callbacks.
    app.application.reactHost.invalidate()
    app.application.onLowMemory()
    // Still three, because the call after invalidate added nothing.
    assertEquals(3, app.eventNames("memoryWarning").size)
  }
}
