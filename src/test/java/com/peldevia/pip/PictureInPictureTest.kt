/*
 * Drives the picture-in-picture module in Robolectric. A shadow of Activity records the last
 * params given when entering or updating, and the tests read the aspect ratio and action titles
 * from it. One test enables the system feature, enters, toggles playback and sends media-control
 * broadcasts to check the events JS receives. The other test disables the feature and expects the
 * NOT_SUPPORTED rejection.
 */
package com.peldevia.pip

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Rational
import com.soldaza.io.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity

/** Keeps the params the activity is given, as the system would apply them to the PiP window. */
@Implements(Activity::class)
class PipParamsShadow : ShadowActivity() {
  @Implementation
  override fun enterPictureInPictureMode(params: PictureInPictureParams): Boolean {
    last = params
    return super.enterPictureInPictureMode(params)
  }

  @Implementation
  fun setPictureInPictureParams(params: PictureInPictureParams) {
    last = params
  }

  companion object {
    /**
     * Shared by all shadows and never reset, so a test must enter picture-in-picture before
     * reading it.
     */
    var last: PictureInPictureParams? = null
  }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PipParamsShadow::class])
class PictureInPictureTest {
  private val app = StartedApp()
  private val module = app.module<PictureInPictureModule>()

  /**
   * Returns the action titles in order: back, play or pause, and forward.
   */
  private fun titles() = PipParamsShadow.last!!.actions.map { it.title.toString() }

  @Test
  fun enterSetsTheActionsAndPipButtonsReachJs() {
    shadowOf(app.application.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
    assertEquals(true, app.call { module.isSupported(it) }.value)
    assertEquals(true, app.call { module.enter(it) }.value)
    assertEquals(Rational(16, 9), PipParamsShadow.last!!.aspectRatio)
    assertEquals(listOf("后退15秒", "暂停", "前进15秒"), titles())

    app.call { module.setPlaybackState(false, it) }
    assertEquals(listOf("后退15秒", "播放", "前进15秒"), titles())

    // Type 7 must produce no event, because exactly three actions are expected, in broadcast
    // order.
    for (type in listOf(1, 2, 3, 7)) {
      // setPackage limits the broadcast to this app so that its receiver gets it.
      app.application.sendBroadcast(
        Intent("com.peldevia.pip.MEDIA_CONTROL").setPackage(app.application.packageName).putExtra("control_type", type)
      )
    }
    app.idleUntil { app.eventNames("PictureInPictureAction").size >= 3 }
    assertEquals(
      listOf("seekBackward", "togglePlayPause", "seekForward"),
      app.eventNames("PictureInPictureAction").map { (it as com.facebook.react.bridge.ReadableMap).getString("action") }
    )
    // The toggle flips the middle button back to pause.
    assertEquals("暂停", titles()[1])
  }

  @Test
  fun withoutTheFeatureEnterIsRejected() {
    shadowOf(app.application.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, false)
    assertEquals(false, app.call { module.isSupported(it) }.value)
    val enter = app.call { module.enter(it) }
    assertFalse(enter.resolved)
    assertEquals("NOT_SUPPORTED", enter.code)
  }
}
