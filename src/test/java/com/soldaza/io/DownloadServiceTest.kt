/*
 * Drives DownloadServiceModule as JS would, through StartedApp.call, then plays the part of the
 * system. It takes the intent the module queued with startService, feeds it to
 * DownloadForegroundService through a Robolectric service controller, and reads the notification
 * that results. The first test walks one download through start, a second start while running, a
 * progress update, stop and destroy, and a rejected update afterwards. The second test makes the
 * process look cached and expects the start to be refused before any intent is sent.
 */
package com.soldaza.io

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Process
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadServiceTest {
  private val app = StartedApp()
  private val module = app.module<DownloadServiceModule>()

  @Test
  fun startUpdateAndStopTheForegroundNotification() {
    assertEquals(true, app.call { module.startDownloadService("第1集", 1, it) }.value)
    val startIntent = shadowOf(app.application).nextStartedService
    assertEquals("com.soldaza.io.DOWNLOAD_START", startIntent.action)
    assertEquals(DownloadForegroundService::class.java.name, startIntent.component!!.className)
    // Robolectric records started services but never runs them, so the test builds the service
    // from the captured intent and runs onCreate and onStartCommand itself.
    val service = Robolectric.buildService(DownloadForegroundService::class.java, startIntent).create().startCommand(0, 1)
    var notification = shadowOf(service.get()).lastForegroundNotification
    assertEquals("视频下载中", notification.extras.getString(Notification.EXTRA_TITLE))
    assertEquals("第1集", notification.extras.getString(Notification.EXTRA_TEXT))
    assertTrue(notification.extras.getBoolean(Notification.EXTRA_PROGRESS_INDETERMINATE))
    assertEquals(R.drawable.notification_icon, notification.smallIcon.resId)
    assertTrue(DownloadForegroundService.isRunning())

    // While running, a new start only delivers the new count.
    app.call { module.startDownloadService("第1集", 3, it) }
    // withIntent reuses the same service instance, so this is a second command to a service that
    // is already running, not a new service.
    service.withIntent(shadowOf(app.application).nextStartedService).startCommand(0, 2)
    notification = shadowOf(service.get()).lastForegroundNotification
    assertEquals("正在下载 3 个视频", notification.extras.getString(Notification.EXTRA_TEXT))

    assertEquals(true, app.call { module.updateDownloadService("第1集", 40, "1.2MB/s", 1, it) }.value)
    service.withIntent(shadowOf(app.application).nextStartedService).startCommand(0, 3)
    val nm = app.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // After the update, the notification is read from the notification manager under the id the
    // test expects, not from the foreground record.
    notification = shadowOf(nm).getNotification(9312)
    assertEquals(40, notification.extras.getInt(Notification.EXTRA_PROGRESS))
    assertEquals(100, notification.extras.getInt(Notification.EXTRA_PROGRESS_MAX))
    assertFalse(notification.extras.getBoolean(Notification.EXTRA_PROGRESS_INDETERMINATE))
    assertEquals("1.2MB/s", notification.extras.getString(Notification.EXTRA_SUB_TEXT))

    assertEquals(true, app.call { module.stopDownloadService(it) }.value)
    assertEquals(DownloadForegroundService::class.java.name, shadowOf(app.application).nextStoppedService.component!!.className)
    // stopService is only recorded, so the test calls destroy by hand, and the running flag drops
    // only after onDestroy.
    service.destroy()
    assertFalse(DownloadForegroundService.isRunning())
    val update = app.call { module.updateDownloadService("第1集", 50, "", 1, it) }
    assertEquals("SERVICE_NOT_RUNNING", update.code)
  }

  @Test
  fun startFromTheBackgroundIsRejected() {
    val background = ActivityManager.RunningAppProcessInfo().apply {
      pid = Process.myPid()
      importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
    }
    shadowOf(app.application.getSystemService(ActivityManager::class.java)).setProcesses(listOf(background))
    val start = app.call { module.startDownloadService("第1集", 1, it) }
    assertFalse(start.resolved)
    assertEquals("BACKGROUND_START_NOT_ALLOWED", start.code)
    assertEquals(null, shadowOf(app.application).nextStartedService)
  }
}
