/*
 * Exercises the updater module against a MockWebServer that serves both the update check and the
 * APK, with Range support switchable and the served bytes replaceable. Each test starts a fresh
 * app on a Wi-Fi network with internet, with install permission granted and a payload for
 * versionCode 2. The flows are checked through callbacks, AppUpdaterEvent statuses, files under
 * the downloads folder and started activities. The tests cover automatic download, waiting for
 * start or cancel, each server answer, resuming, MD5 failures and the permission and install
 * dialogs.
 */
package com.peldevia.updater

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import app.update.DownloadStateStore
import app.update.UpdateMeta
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.soldaza.io.R
import com.soldaza.io.StartedApp
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class UpdaterTest {
  private val app = StartedApp()
  private val module = app.module<ReactNativeUpdaterModule>()
  /**
   * The 200_000 bytes are computed from their index, so halves and MD5 values are the same on
   * every run.
   */
  private val apk = ByteArray(200_000) { (it * 31 % 253).toByte() }
  private val apkMd5 = md5(apk)
  /**
   * Copy-on-write lists, because the dispatcher runs on the server's threads while the test reads
   * from its own.
   */
  private val requests = CopyOnWriteArrayList<RecordedRequest>()
  private val callbacks = CopyOnWriteArrayList<Map<String, Any?>>()
  private val callback = Callback { args -> callbacks += (args[0] as ReadableMap).toHashMap() }

  /** What the update host answers; the APK host honours Range unless [rangeSupported] is false. */
  private var update = JSONObject()
  private var rangeSupported = true
  private var servedApk = apk

  private val server = MockWebServer().apply {
    dispatcher = object : Dispatcher() {
      override fun dispatch(request: RecordedRequest): MockResponse {
        requests += request
        // Any path under /update is a check and gets the current payload wrapped in data. Every
        // other path is the APK.
        if (request.path!!.startsWith("/update")) return MockResponse().setBody(JSONObject().put("data", update).toString())
        val range = request.getHeader("Range")
        if (range != null && rangeSupported) {
          // Only the open form bytes=N- is parsed. With N of 100_000, the 206 body holds the last
          // 100_000 bytes.
          val from = range.removePrefix("bytes=").removeSuffix("-").toInt()
          return MockResponse().setResponseCode(206).setBody(Buffer().write(servedApk, from, servedApk.size - from))
        }
        // Without a Range header, or with range support off, the whole file comes back with 200.
        return MockResponse().setBody(Buffer().write(servedApk))
      }
    }
    start()
  }
  private val apkUrl = server.url("/app.apk").toString()

  init {
    // FileProvider keeps its roots per authority for the process; each test has new folders.
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    val cm = app.application.getSystemService(ConnectivityManager::class.java)
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    // Set on the active network so that the module sees an internet-capable Wi-Fi connection.
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    // Granted by default, and the dialog test revokes it.
    shadowOf(app.application.packageManager).setCanRequestPackageInstalls(true)
    update = updatePayload(versionCode = 2)
  }

  @After
  fun tearDown() {
    module.invalidate()
    server.shutdown()
  }

  private fun updatePayload(versionCode: Int, md5: String = apkMd5) = JSONObject()
    .put("versionCode", versionCode).put("versionName", "$versionCode.0")
    .put("appDownloadUrl", apkUrl).put("appFileMd5", md5).put("appFileSize", apk.size)
    .put("appSupportsResume", true).put("appReleaseNotes", JSONArray().put("更快").put("更稳"))

  /**
   * As the first test checks, identity is sent as a query parameter and X-Signature as a request
   * header.
   */
  private fun options(autoDownload: Boolean, prompts: Boolean = false, hosts: List<String> = listOf(server.url("/update").toString())) =
    Arguments.createMap().apply {
      putArray("updateHosts", Arguments.createArray().apply { hosts.forEach { pushString(it) } })
      putMap("signatureHeaders", Arguments.createMap().apply {
        putString("identity", "user-7")
        putString("X-Signature", "sig-1")
      })
      putBoolean("promptInstallDialog", prompts)
      putBoolean("autoDownload", autoDownload)
    }

  private fun statuses() = app.eventNames("AppUpdaterEvent").map { (it as ReadableMap).getString("status") }

  /**
   * Drains started activities until it finds an ACTION_VIEW intent, skipping others such as the
   * settings screen. It returns null once the queue is empty.
   */
  private fun installerIntent(): Intent? {
    while (true) {
      val intent = shadowOf(app.application).nextStartedActivity ?: return null
      if (intent.action == Intent.ACTION_VIEW) return intent
    }
  }

  /**
   * The APK lands in a folder named by versionCode under the app's external downloads folder.
   */
  private fun targetApk() = File(app.application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "ExampleAppUpdates/2/update.apk")

  private fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

  /** Runs a check to its callback; a call made while the previous flow still ends is retried. */
  private fun checkUntilCalledBack(options: ReadableMap): Map<String, Any?> {
    val before = callbacks.size
    // The loop exits only when a new callback arrives. Each try waits up to a second, and the
    // timeout is swallowed so the check is called again.
    while (callbacks.size == before) {
      module.checkAppUpdate(options, callback)
      runCatching { app.idleUntil(timeoutMs = 1_000) { callbacks.size > before } }
    }
    return callbacks.last()
  }

  @Test
  fun autoDownloadFetchesVerifiesAndStartsTheInstaller() {
    module.checkAppUpdate(options(autoDownload = true), callback)
    var installer: Intent? = null
    // installerIntent takes intents off the queue, so the one found here is kept for the checks
    // below.
    app.idleUntil(timeoutMs = 30_000) { installer = installerIntent(); installer != null }

    val check = requests.first().requestUrl!!
    // The check sends the installed version code, the package and the platform as query
    // parameters.
    assertEquals("1", check.queryParameter("currentVersionCode"))
    assertEquals("com.soldaza.io", check.queryParameter("currentPackageName"))
    assertEquals("android", check.queryParameter("type"))
    assertEquals("user-7", check.queryParameter("identity"))
    assertEquals("sig-1", requests.first().getHeader("X-Signature"))
    assertEquals(listOf("download_started", "download_progress", "download_complete"), statuses().distinct())
    assertEquals(apkMd5, md5(targetApk().readBytes()))
    // The meta written beside the APK records the payload it came from.
    assertEquals(UpdateMeta(2, apkUrl, apkMd5, true, apk.size.toLong()), UpdateMeta.read(File(targetApk().parentFile, "update.meta")))
    assertEquals("content", installer!!.data!!.scheme)
    assertEquals("com.soldaza.io.updater.fileprovider", installer!!.data!!.authority)
    assertEquals("application/vnd.android.package-archive", installer!!.type)

    // The check's callback is awaited after invalidate and must arrive exactly once.
    module.invalidate()
    app.idleUntil { callbacks.isNotEmpty() }
    assertEquals(1, callbacks.size)
  }

  @Test
  fun withoutAutoDownloadTheUpdateWaitsForStartOrCancel() {
    assertEquals("update_available", checkUntilCalledBack(options(autoDownload = false))["status"])
    assertEquals(listOf("更快", "更稳"), callbacks.single()["appReleaseNotes"])
    assertNull(installerIntent())

    module.cancelAppUpdate()
    // Cancelling ends the flow, so a new check runs and asks the host again.
    assertEquals("update_available", checkUntilCalledBack(options(autoDownload = false))["status"])
    // Two check requests show that the second call asked the host again and didn't reuse the first
    // answer.
    assertEquals(2, requests.count { it.path!!.startsWith("/update") })

    // Continues the update left pending by the second check.
    module.startAppUpdate()
    app.idleUntil(timeoutMs = 30_000) { installerIntent() != null }
    assertEquals(apkMd5, md5(targetApk().readBytes()))
  }

  @Test
  fun eachServerAnswerHasItsStatus() {
    assertEquals("response_error", checkUntilCalledBack(options(autoDownload = true, hosts = emptyList()))["status"])
    update = updatePayload(versionCode = 2).put("appDisabled", true)
    assertEquals("disabled", checkUntilCalledBack(options(autoDownload = true))["status"])
    update = updatePayload(versionCode = 2, md5 = "")
    assertEquals("no_update", checkUntilCalledBack(options(autoDownload = true))["status"])
    update = updatePayload(versionCode = 1).put("appHasUpdate", true)
    // A payload that claims an update for a versionCode equal to the installed 1 is answered with
    // error.
    assertEquals("error", checkUntilCalledBack(options(autoDownload = true))["status"])
    // None of these answers downloads anything.
    assertFalse(targetApk().exists())
  }

  /**
   * Sets up a half-downloaded version 2 with matching meta, next to a folder for the installed
   * version 1, and then runs an automatic check until the installer starts.
   */
  private fun resumeFromHalf(): RecordedRequest {
    targetApk().parentFile!!.mkdirs()
    File(targetApk().parentFile!!.parentFile, "1").mkdirs()
    UpdateMeta(2, apkUrl, apkMd5, true, apk.size.toLong()).write(File(targetApk().parentFile, "update.meta"))
    targetApk().writeBytes(apk.copyOf(apk.size / 2))
    module.checkAppUpdate(options(autoDownload = true), callback)
    app.idleUntil(timeoutMs = 30_000) { installerIntent() != null }
    assertEquals(apkMd5, md5(targetApk().readBytes()))
    // single fails if the APK was fetched more than once, so the first request must already
    // complete the file.
    return requests.single { it.path == "/app.apk" }
  }

  @Test
  fun aPartialDownloadResumesWithRange() {
    // Half of 200_000 is 100_000, so the request must read bytes=100000-.
    assertEquals("bytes=${apk.size / 2}-", resumeFromHalf().getHeader("Range"))
    // The folder of the installed version is cleaned up.
    assertFalse(File(targetApk().parentFile!!.parentFile, "1").exists())
    assertFalse(DownloadStateStore(app.application).isResumeUnsupported(2, apkUrl))
  }

  @Test
  fun aWholeAnswerToARangeRequestMarksResumeUnsupported() {
    rangeSupported = false
    resumeFromHalf()
    // The 200 answer rewrote the file in full, and the module records that this URL can't resume
    // for version 2.
    assertTrue(DownloadStateStore(app.application).isResumeUnsupported(2, apkUrl))
  }

  @Test
  fun anMd5MismatchCountsAFailureAndOneStartDownloadsTheFileAnew() {
    // One changed byte makes every download fail the MD5 check.
    servedApk = apk.copyOf().also { it[0] = 1 }
    module.checkAppUpdate(options(autoDownload = true), callback)
    app.idleUntil(timeoutMs = 30_000) { callbacks.isNotEmpty() }
    assertEquals("download_retry_exhausted", callbacks.single()["message"])
    // Four failures on Wi-Fi are counted before the flow gives up with download_retry_exhausted.
    assertEquals(4, DownloadStateStore(app.application).getDownloadFailures(2, apkUrl, wifi = true))
    assertNull(installerIntent())

    servedApk = apk
    requests.clear()
    module.startAppUpdate()
    app.idleUntil(timeoutMs = 30_000) { installerIntent() != null }
    // There is no Range header, because the failed file was deleted and the new download starts
    // from zero.
    assertNull(requests.single { it.path == "/app.apk" }.getHeader("Range"))
    assertEquals(apkMd5, md5(targetApk().readBytes()))
  }

  private fun dialogTexts(): List<Any?> {
    val dialog = ShadowDialog.getLatestDialog()
    // Returns the visible text of each of the five dialog views, or null for a hidden one.
    return listOf(R.id.title, R.id.message, R.id.hint, R.id.confirm, R.id.later)
      .map { dialog.findViewById<TextView>(it) }
      .map { if (it.visibility == View.VISIBLE) it.text.toString() else null }
  }

  private fun awaitDialog(title: String) = app.idleUntil(timeoutMs = 30_000) {
    // Matches on the title, because both dialogs use the same view ids.
    ShadowDialog.getLatestDialog()?.let { it.isShowing && dialogTexts()[0] == title } == true
  }

  private fun click(viewId: Int) {
    ShadowDialog.getLatestDialog().findViewById<View>(viewId).performClick()
  }

  @Test
  fun promptsAskForThePermissionThenForTheInstall() {
    // Without install permission the flow asks for it first and prompts to install only once it is
    // granted.
    shadowOf(app.application.packageManager).setCanRequestPackageInstalls(false)
    module.checkAppUpdate(options(autoDownload = true, prompts = true), callback)

    awaitDialog("需要您的授权")
    val permission = dialogTexts()
    assertTrue(permission[1].toString().contains("安装权限"))
    assertEquals(listOf("点击「前往授权」后，在系统设置页面中开启安装权限即可。", "前往授权", "稍后再说"), permission.drop(2))
    click(R.id.confirm)
    var settings: Intent? = null
    app.idleUntil { settings = shadowOf(app.application).nextStartedActivity; settings != null }
    assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings!!.action)
    // Granting before the next wait lets the flow go on to the install dialog.
    shadowOf(app.application.packageManager).setCanRequestPackageInstalls(true)

    awaitDialog("新版已就绪")
    val install = dialogTexts()
    // Release notes appear in the message as bullet lines.
    assertTrue(install[1].toString().contains("• 更快\n• 更稳"))
    // drop(3) leaves only the two button labels, whatever the hint shows.
    assertEquals(listOf("立即安装", "稍后"), install.drop(3))
    click(R.id.later)
    assertFalse(ShadowDialog.getLatestDialog().isShowing)
    app.idleUntil { true }
    // A short wall-clock wait catches an installer that background work might start after later is
    // clicked.
    Thread.sleep(300)
    assertNull(installerIntent())
  }
}
