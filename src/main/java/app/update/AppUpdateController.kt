/*
 * Runs an in-app APK self-update for a React Native host: it asks the configured hosts for update
 * data, decides whether a newer build exists, downloads the APK into a per-version folder and
 * opens the system installer. runFlow carries control through these steps in order: fetch, checks
 * against the block and failure state kept in DownloadStateStore, download with retries, install
 * permission, then install with polling to confirm it. Every outcome goes through sendStatus,
 * which emits "AppUpdaterEvent" to JS and invokes the callback at most once. The flags flowRunning
 * and approvalPending and the approvalSignal deferred let runFlow work with approveDownload and
 * cancelPendingApproval, which are called from outside. onFinished fires only when a run ends
 * without leaving an approval pending.
 */
package app.update

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.soldaza.io.R
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

/**
 * One instance serves one update session. showPrompts decides whether native dialogs gate the
 * permission and install steps. When blocking is false, the download waits for approveDownload.
 * updateHosts are tried in order. requestHeaders are sent on every update-info request, and their
 * "identity" entry is also copied into the query string.
 */
class AppUpdateController(
    private val context: ReactApplicationContext,
    private val callback: Callback?,
    private val showPrompts: Boolean,
    private val blocking: Boolean,
    private val updateHosts: List<String>?,
    private val requestHeaders: Map<String, String>?,
    private val onFinished: (() -> Unit)?
) {

    companion object {
        private const val TAG = "AppUpdateController"
    }

    /**
     * SupervisorJob keeps a failed launch from cancelling the other launches in the scope. The
     * Default dispatcher keeps the blocking OkHttp calls and the dialog latch waits off the main
     * thread. stopUpdateFlow cancels this scope, which ends all of its delays and waits.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val httpClient: OkHttpClient = OkHttpClient.Builder().build()

    private val stateStore = DownloadStateStore(context)
    /**
     * Guards runFlow against running twice at once. It is set on entry, cleared in runFlow's
     * finally, and polled by approveDownload before a restart.
     */
    private val flowRunning = AtomicBoolean(false)
    /**
     * A React Native Callback may be invoked only once, so only the first status sent with
     * notify=true reaches it; later statuses go out only as events.
     */
    private val callbackSent = AtomicBoolean(false)
    @Volatile
    private var approvalSignal = CompletableDeferred<Boolean>()
    /**
     * Set just before a recoverable stop is reported, so runFlow's finally skips onFinished and a
     * later approveDownload restarts the flow instead of signalling a wait.
     */
    private val approvalPending = AtomicBoolean(false)
    /**
     * The last fetched info. It is the fallback payload source in sendStatus and names the version
     * and URL whose stored state approveDownload clears.
     */
    private var currentUpdate: UpdateInfo? = null
    /**
     * Written only by fetchUpdateInfo and read only by formatReleaseNotes, so the install prompt
     * shows the server's notes.
     */
    private var latestInfo: UpdateInfo? = null
    /**
     * Uses longVersionCode on Android P and later and the deprecated int field before that.
     * Callers truncate the result with toInt().
     */
    private fun getInstalledVersionCode(): Long {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toLong()
            }
        } catch (ex: Exception) {
            // If the lookup fails, the method returns 1, so any server version above 1 counts as
            // newer.
            1L
        }
    }

    private fun getAppPackageName(): String {
        return context.packageName
    }

    /**
     * Before Android O, installing from unknown sources was a device-wide setting rather than a
     * per-app grant, so the method reports true there.
     */
    private fun canInstallPackages(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
            context.packageManager.canRequestPackageInstalls()
    }

    /**
     * Confirms the file still exists, waits for install permission, then makes up to four install
     * attempts. Each attempt may prompt first, then opens the installer and polls about 100 s for
     * the installed version to reach the target. Attempts are 60 s apart. Every way out other than
     * a confirmed install leaves an approval pending.
     */
    private suspend fun installApk(info: UpdateInfo, apk: File) {
        if (!apk.exists()) {
            Log.e(TAG, "APK file missing for installation.")
            // approvalPending is set before the status goes out, so runFlow's finally does not
            // report completion and approveDownload can start the flow again.
            approvalPending.set(true)
            sendStatus("error", info.versionCode, "apk_missing", info)
            return
        }
        Log.d(TAG, "Preparing install for APK ${apk.absolutePath}")

        // waitForInstallPermission sends its own blocked status on failure, so this method just
        // returns.
        if (!waitForInstallPermission(info)) {
            return
        }

        // retry runs 0..3, giving four attempts. A decline at retry 0, 1 or 2 waits 60 s and asks
        // again, and the fourth decline ends with install_cancelled.
        val maxRetry = 3
        var retry = 0
        while (retry < 4) {
            val shouldProceed = if (showPrompts) {
                // The default bullet text is used when the server sent no release notes.
                val notes = formatReleaseNotes() ?: "• 请尽快完成安装以体验最新功能。"
                showDialogOnUi(
                    title = "新版已就绪",
                    message = "请立即安装以获得最新体验：\n\n$notes",
                    confirmText = "立即安装",
                    laterText = "稍后",
                    hint = "操作提示：点击“立即安装”后若看到系统安装界面，请持续选择“继续/安装”直到完成。"
                )
            } else true
            if (!shouldProceed) {
                Log.d(TAG, "User declined install prompt (attempt ${retry + 1}/4).")
                if (retry >= maxRetry) {
                    approvalPending.set(true)
                    sendStatus("install_blocked", info.versionCode, "install_cancelled", info)
                    return
                }
                retry++
                Log.d(TAG, "Will retry install prompt in 60s.")
                delay(60_000)
                continue
            }

            // getUriForFile throws IllegalArgumentException unless a FileProvider with this
            // authority is registered and covers the file. The installer must receive a content
            // Uri, because file Uris are rejected when shared across apps on Android N and later.
            val uri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.updater.fileprovider",
                apk
            )
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/vnd.android.package-archive")
                // NEW_TASK is needed because the context is the application context, not an
                // Activity. The read grant lets the package installer open the content Uri.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            try {
                Log.d(TAG, "Launching installer intent for version ${info.versionCode} (attempt ${retry + 1}/4)")
                context.startActivity(intent)
                // Success is judged only by the installed versionCode reaching the target. Leaving
                // the installer without installing ends in a timeout and another attempt.
                if (waitForInstalledVersion(info.versionCode)) {
                    Log.d(TAG, "Installation confirmed for version ${info.versionCode}")
                    return
                }
                Log.w(TAG, "Install not detected, retrying...")
            } catch (ex: Exception) {
                Log.e(TAG, "Unable to start install intent", ex)
                if (retry >= maxRetry) {
                    stateStore.markInstallBlocked(
                        info.versionCode,
                        info.downloadUrl,
                        ex.message
                    )
                    approvalPending.set(true)
                    sendStatus("install_blocked", info.versionCode, ex.message, info)
                    return
                }
            }
            retry++
            Log.d(TAG, "Install attempt incomplete, retrying in 60s (retry $retry/3)")
            delay(60_000)
        }
        // Reached after four launches where none led to a confirmed install.
        approvalPending.set(true)
        sendStatus("install_blocked", info.versionCode, "install_not_completed", info)
    }

    /**
     * Only checks that the active network claims internet capability. Reachability of the hosts is
     * not tested.
     */
    private fun isNetworkAvailable(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(network) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Picks which persisted failure counter, Wi-Fi or cellular, a download failure is charged to.
     */
    private fun isWifiConnected(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(network) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    /**
     * For notes ["Fix A", "Fix B"] this builds "• Fix A\n• Fix B". A missing or empty list gives
     * null, so callers can fall back to default text.
     */
    private fun formatReleaseNotes(): String? {
        val notes = latestInfo?.releaseNotes ?: return null
        if (notes.isEmpty()) return null
        return notes.joinToString("\n• ", prefix = "• ")
    }

    private fun emitDownloadProgress(info: UpdateInfo, downloaded: Long, total: Long) {
        // Clamping avoids division by zero: with total 0, safeTotal becomes 1 and downloaded 30
        // becomes 1, so progress reports 1.0.
        val safeTotal = if (total < 1L) 1L else total
        val safeDownloaded = downloaded.coerceIn(0L, safeTotal)
        val payload: WritableMap = Arguments.createMap().apply {
            putString("status", "download_progress")
            putInt("versionCode", info.versionCode)
            putDouble("downloadedBytes", safeDownloaded.toDouble())
            putDouble("totalBytes", safeTotal.toDouble())
            putDouble("progress", safeDownloaded.toDouble() / safeTotal.toDouble())
        }

        // Progress only goes to the event emitter and never to the one-shot callback.
        UiThreadUtil.runOnUiThread {
            emitToJs(payload)
        }
    }

    /**
     * Builds and sends the payload on the UI thread. The versionCode argument is written first and
     * then replaced by the info's own versionCode when an UpdateInfo is available. notify=false
     * keeps the callback unused by intermediate statuses such as download_started, so it still
     * reports the final outcome.
     */
    private fun sendStatus(
        status: String,
        versionCode: Int,
        message: String? = null,
        info: UpdateInfo? = null,
        notify: Boolean = true
    ) {
        UiThreadUtil.runOnUiThread {
            val payload: WritableMap = Arguments.createMap().apply {
                putString("status", status)
                putInt("versionCode", versionCode)
                if (!message.isNullOrEmpty()) {
                    putString("message", message)
                }
                // Statuses sent without an explicit info still carry the most recently fetched
                // update.
                val source = info ?: currentUpdate

                if (source != null) {
                    putBoolean("appDisabled", source.disabled)
                    putBoolean("appHasUpdate", source.hasUpdate)
                    // Replaces the argument: for "disabled" sent with installed version 120 and a
                    // server version of 130, JS receives 130.
                    putInt("versionCode", source.versionCode)
                    putString("versionName", source.versionName)
                    putString("appDownloadUrl", source.downloadUrl)
                    putBoolean("appSupportsResume", source.supportsResume)
                    putString("appFileMd5", source.fileMd5)
                    putDouble("appFileSize", source.fileSize.toDouble())
                    putBoolean("forceUpdate", source.forceUpdate)
                    putBoolean("webDisabled", source.webDisabled)
                    putBoolean("webHasUpdate", source.webHasUpdate)
                    putString("webUrl", source.webUrl)
                    source.releaseNotes?.let { notes ->
                        val array: WritableArray = Arguments.createArray()
                        notes.forEach { array.pushString(it) }
                        putArray("appReleaseNotes", array)
                    } ?: putNull("appReleaseNotes")
                    source.webReleaseNotes?.let { webNotes ->
                        val webArray: WritableArray = Arguments.createArray()
                        webNotes.forEach { webArray.pushString(it) }
                        putArray("webReleaseNotes", webArray)
                    } ?: putNull("webReleaseNotes")
                }
            }
            Log.i(TAG, "通知ReactNative结果 status:${status} versionCode:${versionCode} message:${message}")
            if (notify) {
                callback?.let {
                    if (callbackSent.compareAndSet(false, true)) {
                        // A copy goes to the callback because the same map is emitted next, and a
                        // map handed across the bridge cannot be reused.
                        it.invoke(payload.copy())
                    }
                }
            }
            emitToJs(payload)
        }
    }

    /**
     * "TRUE" and "1" give true. "yes" gives false, and 0.5 gives false because toInt() truncates
     * it to 0.
     */
    private fun toBoolean(value: Any?): Boolean {
        return when (value) {
            is Boolean -> value
            is Number -> value.toInt() != 0
            is String -> value.equals("true", ignoreCase = true) || value == "1"
            else -> false
        }
    }

    /**
     * A string that does not parse, such as "12MB", falls back to the default.
     */
    private fun toLong(value: Any?, default: Long): Long {
        return when (value) {
            is Number -> value.toLong()
            is String -> value.toLongOrNull() ?: default
            else -> default
        }
    }

    /**
     * Accepts a JSON array of trimmed, non-blank items, or one string split on line breaks, ASCII
     * or full-width semicolons and the ideographic full stop. An empty result becomes null so "no
     * notes" has a single form.
     */
    private fun toStringList(value: Any?): List<String>? {
        return when (value) {
            is JSONArray -> {
                val result = mutableListOf<String>()
                for (i in 0 until value.length()) {
                    val item = value.optString(i)?.trim()
                    if (!item.isNullOrEmpty()) {
                        result += item
                    }
                }
                if (result.isEmpty()) null else result
            }

            is String -> {
                value.split("\n", "\r", "；", ";", "。")
                    .map { it.trim() }
                    .filter { it.isNotEmpty() }
                    .takeIf { it.isNotEmpty() }
            }

            else -> null
        }
    }

    /**
     * Accepts either a body wrapped in "data" or the bare object. A non-object "data" value gives
     * null, and so does any parse exception, which makes fetchUpdateInfo move on to the next host.
     */
    private fun parseUpdateInfo(body: String, appVersionCode: Int): UpdateInfo? {
        return try {
            val root = JSONObject(body)
            val payload = if (root.has("data")) root.opt("data") else root
            val dataObj = payload as? JSONObject ?: return null

            // A missing versionCode gives -1, which the installed-version check later rejects.
            val versionCode = dataObj.optInt("versionCode", -1)
            val versionName = dataObj.optString("versionName", "")
            val downloadUrl = dataObj.optString("appDownloadUrl", "")
            val md5 = dataObj.optString("appFileMd5", "")
            val supportsResume = toBoolean(dataObj.opt("appSupportsResume"))
            // A size that is missing, 0 or 1 is replaced by a fixed fallback, so findStorageDir
            // always checks space against a real amount.
            val fileSize = toLong(dataObj.opt("appFileSize"), 0L).let { if (it > 1) it else 49_995_937L }
            val releaseNotes = toStringList(dataObj.opt("appReleaseNotes"))
            // When the server omits appHasUpdate, it is derived by comparing versions, e.g. 130
            // against an installed 120 gives true.
            val hasUpdate = dataObj.optBoolean("appHasUpdate", versionCode > appVersionCode)
            val disabled = dataObj.optBoolean("appDisabled", false)
            val forceUpdate = dataObj.optBoolean("forceUpdate", false)
            val webDisabled = dataObj.optBoolean("webDisabled", false)
            val webHasUpdate = dataObj.optBoolean("webHasUpdate", false)
            val webUrl = dataObj.optString("webUrl", "")
            val webReleaseNotes = toStringList(dataObj.opt("webReleaseNotes"))
            // The web version fields reuse the app's versionCode and versionName.
            UpdateInfo(
                versionCode = versionCode,
                versionName = versionName,
                downloadUrl = downloadUrl,
                supportsResume = supportsResume,
                fileMd5 = md5,
                releaseNotes = releaseNotes,
                fileSize = fileSize,
                forceUpdate = forceUpdate,
                disabled = disabled,
                hasUpdate = hasUpdate,
                webDisabled = webDisabled,
                webVersionCode = versionCode,
                webVersionName = versionName,
                webReleaseNotes = webReleaseNotes,
                webHasUpdate = webHasUpdate,
                webUrl = webUrl
            )
        } catch (ex: Exception) {
            Log.e(TAG, "Failed to parse update payload", ex)
            null
        }
    }

    /**
     * Tries app-specific external Downloads first and then the public Downloads folder. A
     * candidate must be creatable, writable, pass a real write probe and have requiredSize free.
     * The "private"/"public" label is only logged.
     */
    private fun findStorageDir(requiredSize: Long): Pair<File, String>? {
        val candidates = mutableListOf<Pair<File, String>>()
        context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.let {
            candidates += Pair(it, "private")
        }
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.let {
            candidates += Pair(it, "public")
        }

        for ((base, type) in candidates) {
            val targetDir = File(base, "ExampleAppUpdates")
            if (!targetDir.exists() && !targetDir.mkdirs()) continue
            if (!targetDir.canWrite()) {
                Log.w(TAG, "Cannot write to ${targetDir.absolutePath}")
                continue
            }
            // The probe catches directories that canWrite reports as writable but where writing
            // still fails.
            val probe = File(targetDir, ".perm_check")
            try {
                probe.writeText("ok")
                probe.delete()
            } catch (ex: Exception) {
                Log.w(TAG, "Write probe failed at ${targetDir.absolutePath}", ex)
                continue
            }
            if (!UpdateFileCleaner.hasSpace(targetDir, requiredSize)) {
                Log.w(TAG, "Not enough space at ${targetDir.absolutePath}")
                continue
            }
            return Pair(targetDir, type)
        }
        return null
    }

    /**
     * Blocks the calling coroutine thread on a latch until a button is tapped, and returns true
     * only for the confirm button. With no current Activity it returns true, so flows without UI
     * go ahead as if confirmed.
     */
    private fun showDialogOnUi(
        title: String,
        message: String,
        confirmText: String,
        laterText: String?,
        hint: String? = null
    ): Boolean {
        val activity = context.currentActivity ?: return true
        val latch = CountDownLatch(1)
        // Written on the UI thread and read after await. countDown happens-before await returns,
        // so the value is visible to the waiting thread.
        var confirmed = false
        UiThreadUtil.runOnUiThread {
            val inflater = LayoutInflater.from(activity)
            val root = inflater.inflate(R.layout.update_dialog, null)
            val titleView = root.findViewById<TextView>(R.id.title)
            val messageView = root.findViewById<TextView>(R.id.message)
            val hintView = root.findViewById<TextView>(R.id.hint)
            val confirmView = root.findViewById<TextView>(R.id.confirm)
            val laterView = root.findViewById<TextView>(R.id.later)

            titleView.text = title
            messageView.text = message
            if (!hint.isNullOrBlank()) {
                hintView.visibility = View.VISIBLE
                hintView.text = hint
            } else {
                hintView.visibility = View.GONE
            }
            confirmView.text = confirmText

            // The dialog is not cancelable, so back or an outside tap cannot close it; closing it
            // that way would skip countDown and leave the waiting thread stuck.
            val dialog = AlertDialog.Builder(activity)
                .setView(root)
                .setCancelable(false)
                .create()
            // A transparent window background lets the inflated layout draw its own shape.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            confirmView.setOnClickListener {
                confirmed = true
                latch.countDown()
                dialog.dismiss()
            }

            // Without laterText only the confirm button is shown, so the only answer left is true.
            if (!laterText.isNullOrBlank()) {
                laterView.text = laterText
                laterView.visibility = View.VISIBLE
                laterView.setOnClickListener {
                    latch.countDown()
                    dialog.dismiss()
                }
            } else {
                laterView.visibility = View.GONE
            }

            dialog.show()
        }
        latch.await()
        return confirmed
    }

    /**
     * The single update pass. Each early return reports a status. Returns that set approvalPending
     * can be restarted later, and the rest let onFinished fire.
     */
    private suspend fun runFlow() {
        // A skipped call returns before the try, so it neither clears flowRunning nor fires
        // onFinished for the run already in progress.
        if (!flowRunning.compareAndSet(false, true)) {
            Log.w(TAG, "runFlow already in progress, skip this invocation.")
            return
        }
        // When set, a failure leaves the flow waiting for a new approval.
        var pendingOnFailure = blocking
        try {
            val installedVersion = getInstalledVersionCode()
            val packageName = getAppPackageName()
            Log.d(TAG, "Current installed version=$installedVersion packageName ${packageName}")
            // The identity header value is also sent as a query parameter, and as an empty string
            // when absent.
            val identity = requestHeaders?.get("identity") ?: ""
            val fetchedInfo = fetchUpdateInfo(installedVersion.toInt(),packageName, identity)
            if (fetchedInfo == null) {
                Log.w(TAG, "No Response.")
                // These early returns leave approvalPending unset, so the finally block reports
                // completion through onFinished.
                sendStatus("response_error", installedVersion.toInt(), info = null)
                return
            }
            currentUpdate = fetchedInfo

            if (fetchedInfo.disabled) {
                sendStatus("disabled", installedVersion.toInt(), info = fetchedInfo)
                return
            }

            // Payloads that UpdateInfo.isDownloadable rejects end as "no_update".
            if (!fetchedInfo.isDownloadable) {
                Log.w(TAG, "No valid update payload.")
                sendStatus("no_update", installedVersion.toInt(), info = fetchedInfo)
                return
            }

            // For example, installed 130 and server 130 ends as "error" with no message.
            if (fetchedInfo.versionCode <= installedVersion) {
                Log.d(TAG, "Server returned version ${fetchedInfo.versionCode} <= installed $installedVersion, skip.")
                sendStatus("error", installedVersion.toInt(), info = fetchedInfo)
                return
            }

            var info = fetchedInfo
            // A local record made by the download task's resume-unsupported hook overrides the
            // server's claim, so later runs start over instead of trying to resume again.
            if (info.supportsResume && stateStore.isResumeUnsupported(info.versionCode, info.downloadUrl)) {
                Log.w(TAG, "Resume disabled locally for version=${info.versionCode} url=${info.downloadUrl}")
                info = info.copy(supportsResume = false)
            }
            Log.d(TAG, "Fetched update info -> versionCode=${info.versionCode}, resume=${info.supportsResume}, size=${info.fileSize}")
            // In non-blocking mode the flow reports update_available and suspends. A false answer
            // returns, and onFinished fires. After approval, any failure leaves the approval
            // pending.
            if (!blocking) {
                sendStatus("update_available", info.versionCode, info = info)
                val approved = approvalSignal.await()
                if (!approved) {
                    return
                }
                pendingOnFailure = true
            }
            // These blocks persist across runs, so a download or install that hit its limit
            // earlier is not tried again until approveDownload clears the state.
            if (stateStore.isDownloadBlocked(info.versionCode, info.downloadUrl)) {
                approvalPending.set(true)
                sendStatus(
                    "download_blocked",
                    info.versionCode,
                    stateStore.getBlockReason(info.versionCode, info.downloadUrl),
                    fetchedInfo
                )
                return
            }

            if (stateStore.isInstallBlocked(info.versionCode, info.downloadUrl)) {
                approvalPending.set(true)
                sendStatus(
                    "install_blocked",
                    info.versionCode,
                    stateStore.getBlockReason(info.versionCode, info.downloadUrl),
                    fetchedInfo
                )
                return
            }

            if (!isNetworkAvailable()) {
                Log.w(TAG, "Network unavailable, aborting update check.")
                approvalPending.set(true)
                sendStatus("download_blocked", info.versionCode, "network_unavailable", info)
                return
            }

            // fileSize may be the fallback size set in parseUpdateInfo.
            val storage = findStorageDir(info.fileSize)
            if (storage == null) {
                approvalPending.set(true)
                sendStatus("download_blocked", info.versionCode, "storage_unavailable", fetchedInfo)
                return
            }

            val (rootDir, storageType) = storage
            Log.d(TAG, "Using updates root: ${rootDir.absolutePath} (type=$storageType)")

            // Per its log line, this removes version folders older than the installed version.
            UpdateFileCleaner.clean(rootDir, installedVersion)
            Log.d(TAG, "Cleaned folders older than $installedVersion")

            // Files live at <updates root>/<versionCode>/update.apk, with update.meta beside the
            // APK.
            val targetDir = File(rootDir, info.versionCode.toString())
            if (!targetDir.exists()) targetDir.mkdirs()
            val metaFile = File(targetDir, "update.meta")
            val existingMeta = UpdateMeta.read(metaFile)
            // A partial APK can only be resumed if it came from the same URL, checksum and
            // version; otherwise it is deleted first.
            val metadataChanged =
                existingMeta == null ||
                    existingMeta.url != info.downloadUrl ||
                    existingMeta.md5 != info.fileMd5 ||
                    existingMeta.versionCode != info.versionCode
            val targetApk = File(targetDir, "update.apk")
            if (metadataChanged && targetApk.exists()) {
                Log.d(TAG, "Metadata changed, removing stale APK before download.")
                UpdateFileCleaner.deleteFile(targetApk)
            }
            // A complete file with a matching MD5 skips the download. A non-matching file is kept
            // only when resume is supported, so the download can continue it.
            if (targetApk.exists()) {
                val existingMd5 = try {
                    UpdateFileCleaner.md5(targetApk)
                } catch (ex: Exception) {
                    null
                }
                val verified = existingMd5?.equals(info.fileMd5, ignoreCase = true) == true
                if (verified) {
                    Log.d(TAG, "APK already downloaded, triggering install.")
                    sendStatus("download_complete", info.versionCode, info = info, notify = false)
                    installApk(info, targetApk)
                    return
                } else if (!info.supportsResume){
                        UpdateFileCleaner.deleteFile(targetApk)
                    Log.d(TAG, "Delete old apk file when resume not supported.")
                }
            }

            // Failures are counted separately for Wi-Fi and cellular. Ten on the current network
            // type block the download persistently.
            val isWifi = isWifiConnected()
            val retries = stateStore.getDownloadFailures(info.versionCode, info.downloadUrl, isWifi)
            if (retries >= 10) {
                val reason = if (isWifi) "wifi_failures_limit" else "cell_failures_limit"
                Log.w(TAG, "Failure limit hit before download (network=${if (isWifi) "wifi" else "cell"})")
                stateStore.markDownloadBlocked(info.versionCode, info.downloadUrl, reason)
                approvalPending.set(true)
                sendStatus("download_blocked", info.versionCode, reason, fetchedInfo)
                return
            }

            Log.d(TAG, "Starting download to ${targetApk.absolutePath} (resume=${info.supportsResume})")
            // The metadata is written before any bytes, so the next run can tell whether a partial
            // APK belongs to this build.
            UpdateMeta(
                versionCode = info.versionCode,
                url = info.downloadUrl,
                md5 = info.fileMd5,
                supportsResume = info.supportsResume,
                fileSize = info.fileSize
            ).write(metaFile)

            var lastReported = -1
            var lastProgressTs = 0L
            val downloadTask = ApkDownloadTask(
                httpClient,
                info,
                targetApk,
                { stateStore.markResumeUnsupported(info.versionCode, info.downloadUrl) },
                { downloaded: Long, total: Long ->
                    val safeTotal = total.coerceAtLeast(1L)
                    // For example, 5,000,000 of 50,000,000 bytes gives 10 percent.
                    val percent = (downloaded.coerceIn(0L, safeTotal) * 100L / safeTotal).toInt()
                    val now = SystemClock.elapsedRealtime()
                    // Throttle progress events to percent changes or every 200 ms.
                    if (percent >= 100 || percent != lastReported || now - lastProgressTs >= 200L) {
                        lastProgressTs = now
                        lastReported = percent
                        emitDownloadProgress(info, downloaded, safeTotal)
                    }
                }
            )
            sendStatus("download_started", info.versionCode, info = info, notify = false)
            var retry = 0
            // Two limits apply. The persisted counter blocks the download at 10 failures across
            // runs, and retry allows four attempts per run before a recoverable error. With the
            // counter at 8, the first failure makes 9 and the second makes 10, which blocks.
            while (true) {
                val failure: Exception = try {
                    // A false result counts as a checksum failure and goes through the same
                    // failure path as an exception.
                    if (downloadTask.download()) break
                    throw IllegalStateException("MD5 mismatch")
                } catch (ex: Exception) {
                    ex
                }
                val failureCount = stateStore.incrementDownloadFailures(info.versionCode, info.downloadUrl, isWifi)
                Log.w(TAG, "Download failed (attempt $failureCount/10) - ${failure.message ?: "unknown"}")

                if (failureCount >= 10) {
                    stateStore.markDownloadBlocked(info.versionCode, info.downloadUrl, failure.message)
                    approvalPending.set(true)
                    sendStatus("download_blocked", info.versionCode, failure.message, fetchedInfo)
                    return
                }

                if (retry >= 3) {
                    Log.w(TAG, "Retry limit reached (4 attempts).")
                    approvalPending.set(true)
                    sendStatus("error", info.versionCode, message = "download_retry_exhausted", info = info)
                    return
                }
                retry++
                Log.d(TAG, "Retrying download in 3s (retry $retry/3)")
                delay(3000)
            }

            Log.d(TAG, "Download verified, proceeding to install.")
            // After a verified download, the failure and permission counters for this version and
            // URL reset.
            stateStore.clearDownloadFailures(info.versionCode, info.downloadUrl)
            stateStore.clearPermissionFailures(info.versionCode, info.downloadUrl)
            sendStatus("download_complete", info.versionCode, info = info, notify = false)
            installApk(info, targetApk)
        } catch (ex: Exception) {
            // Failures count as pending only in blocking mode or after approval was given, so
            // approveDownload can retry them. The exception still reaches startUpdateFlow, which
            // reports it.
            if (pendingOnFailure) {
                approvalPending.set(true)
            }
            throw ex
        } finally {
            // flowRunning is cleared before the pending check, which ends the polling loop in
            // approveDownload.
            flowRunning.set(false)
            if (!approvalPending.get()) {
                onFinished?.invoke()
            }
        }
    }

    /**
     * Launches runFlow on the controller scope. Any exception it throws becomes an "error" status
     * using currentUpdate when one was fetched.
     */
    fun startUpdateFlow() {
        Log.d(TAG, "Starting update controller")
        scope.launch {
                try {
                    runFlow()
                } catch (ex: Exception) {
                    Log.e(TAG, "Update flow crashed", ex)
                    sendStatus("error", getInstalledVersionCode().toInt(), message = ex.message ?: "runflow_exception", info = currentUpdate)
                }
        }
    }

    /**
     * Cancels every coroutine in the scope, including retry delays and approval waits. A cancelled
     * scope cannot be restarted.
     */
    fun stopUpdateFlow() {
        scope.cancel()
    }

    /**
     * Polls 20 times at 5 s intervals, about 100 s in total, for the installed version to reach
     * the target.
     */
    private suspend fun waitForInstalledVersion(targetVersion: Int): Boolean {
        repeat(20) {
            delay(5000)
            val current = getInstalledVersionCode()
            if (current >= targetVersion) return true
            Log.d(TAG, "failed to complete application.")
        }
        return false
    }

    /**
     * Two limits apply: 6 persisted permission failures across runs, and loopCount allowing four
     * rounds per run. A declined prompt counts only toward loopCount. A settings visit that ends
     * without the grant also raises the persisted count.
     */
    private suspend fun waitForInstallPermission(info: UpdateInfo): Boolean {
        var loopCount = 0
        while (true) {
            if(canInstallPackages()){
                return true
            }
            val failures = stateStore.getPermissionFailures(info.versionCode, info.downloadUrl)
            if (failures >= 6) {
                Log.w(TAG, "Permission attempts exceeded for version ${info.versionCode}")
                approvalPending.set(true)
                sendStatus("install_blocked", info.versionCode, "permission_denied", info)
                return false
            }

            if (showPrompts) {
                val proceed = showDialogOnUi(
                    title = "需要您的授权",
                    message = "本次为软件大版本更新，需要安装权限才能完成升级。\n该权限仅用于版本更新，不会影响您的数据安全，请放心授权。",
                    confirmText = "前往授权",
                    laterText = "稍后再说",
                    hint = "点击「前往授权」后，在系统设置页面中开启安装权限即可。"
                )

                if (!proceed) {
                    Log.d(TAG, "User canceled install-permission prompt.")
                    if (loopCount >= 3) {
                        approvalPending.set(true)
                        sendStatus("install_blocked", info.versionCode, "permission_denied", info)
                        return false
                    }
                    loopCount++
                    Log.d(TAG, "Retrying install-permission prompt in 60s (retry $loopCount/3)")
                    // Waits 50 s before asking again.
                    delay(50_000)
                    continue
                }
            }

            try {
                // Opens this app's own "install unknown apps" settings page. The package Uri
                // selects the app.
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
                    data = Uri.parse("package:${context.packageName}")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
                Log.w(TAG, "Requesting unknown sources permission before install.")
            } catch (ex: Exception) {
                Log.e(TAG, "Unable to request install permission", ex)
                stateStore.markInstallBlocked(info.versionCode, info.downloadUrl, ex.message)
                approvalPending.set(true)
                sendStatus("install_blocked", info.versionCode, ex.message, info)
                return false
            }

            // Gives the user about 60 s in settings before counting the attempt as a failure.
            if (waitForInstallPermissionGranted()) {
                return true
            }
            val attempts = stateStore.incrementPermissionFailures(info.versionCode, info.downloadUrl)
            Log.w(TAG, "Permission attempt $attempts for version ${info.versionCode} failed")
            if (attempts >= 6) {
                stateStore.markInstallBlocked(info.versionCode, info.downloadUrl, "permission_denied")
                approvalPending.set(true)
                sendStatus("install_blocked", info.versionCode, "permission_denied", info)
                return false
            }

            if (loopCount>=3){
                Log.w(TAG, "Install permission retries reached limit.")
                approvalPending.set(true)
                sendStatus("install_blocked", info.versionCode, "permission_denied", info)
                return false
            }
            loopCount++
            Log.d(TAG, "Permission not granted, retrying request in 60s (retry $loopCount/3)")
            delay(50_000)
        }
    }

    /**
     * Checks every 2 s, up to 30 times, for about 60 s in total.
     */
    private suspend fun waitForInstallPermissionGranted(): Boolean {
        repeat(30) {
            delay(2000)
            if (canInstallPackages()) {
                Log.d(TAG, "Install permission granted after settings.")
                return true
            }
        }
        return false
    }

    private fun buildHostUrl(host: String, versionCode: Int, packageName: String, identity: String?): HttpUrl? {
        val trimmed = host.trim()
        if (trimmed.isEmpty()) return null
        val baseUrl = trimmed.toHttpUrlOrNull()
            ?: "https://$trimmed".toHttpUrlOrNull()
        if (baseUrl == null) {
            Log.w(TAG, "Invalid update host entry: $host")
            return null
        }
        return baseUrl.newBuilder()
            .addQueryParameter("currentVersionCode", versionCode.toString())
            .addQueryParameter("currentPackageName", packageName)
            .addQueryParameter("type", "android")
            .addQueryParameter("identity", identity ?: "")
            .build()
    }

    /**
     * Events are dropped when no JS instance is active. The callback path does not depend on this.
     */
    private fun emitToJs(payload: WritableMap) {
        if (!context.hasActiveCatalystInstance()) return
        context
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit("AppUpdaterEvent", payload)
    }

    /**
     * Makes three rounds, as idx goes 2, 1, 0, and tries every host in each round. The first
     * parsed response wins. There is a 15 s wait after each failed round, including the last,
     * before null is returned.
     */
    private suspend fun fetchUpdateInfo(installedVersion: Int, packageName: String, identity: String): UpdateInfo? {
        val normalizedHosts = updateHosts?.map { it.trim() }?.filter { it.isNotEmpty() }
        if (normalizedHosts.isNullOrEmpty()) {
            Log.w(TAG, "No update hosts supplied from JS, skip update check.")
            return null
        }
        var idx =2
        while (idx>=0){
            idx--
            normalizedHosts.forEach { host ->
                    val url = buildHostUrl(host, installedVersion,packageName,identity)
                    // return@forEach skips to the next host. The return further down is a
                    // non-local return from fetchUpdateInfo, which is possible because forEach is
                    // inline.
                    if (url == null) return@forEach
                    val requestBuilder = Request.Builder().url(url).get()
                    requestHeaders?.forEach { (key, value) ->
                        requestBuilder.header(key, value)
                    }
                    requestBuilder.header("Accept", "application/json")
                    val request = requestBuilder.build()
                    val fetched = try {
                        // use closes the response on every path. execute blocks the current
                        // Default-dispatcher thread.
                        httpClient.newCall(request).execute().use { response ->
                            if (!response.isSuccessful) {
                                Log.w(TAG, "Update info request failed: HTTP ${response.code} url=$host")
                                null
                            } else {
                                val bodyText = response.body?.string()
                                if (bodyText.isNullOrBlank()) {
                                    Log.w(TAG, "Update info response empty url=$host")
                                    null
                                } else {
                                    parseUpdateInfo(bodyText, installedVersion)
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        Log.e(TAG, "fetchUpdateInfo network error url=$host", ex)
                        null
                    }
                    // An HTTP error, an empty body and a parse failure all give null and move on
                    // to the next host.
                    if (fetched != null) {
                        latestInfo = fetched
                        return fetched
                    }
            }
            Log.w(TAG, "All update hosts failed, retrying in 15s...")
            delay(15000)
        }
        return null
    }

    /**
     * If nothing is pending, completing approvalSignal with true resumes a non-blocking flow, or
     * approves one that has not reached its await yet. If a failure is pending, it waits for the
     * current run to end, clears the stored state for the current update, and restarts with a
     * deferred that is already approved. complete returns false when the deferred was already
     * completed.
     */
    fun approveDownload() {
        if (!approvalPending.get() && approvalSignal.complete(true)) return
        if (approvalPending.get()) {
            scope.launch {
                // Polls every 10 ms, because approvalPending is set before runFlow's finally
                // clears flowRunning.
                while (flowRunning.get()) {
                    delay(10)
                }
                // The compare-and-set lets only one of several concurrent approvals restart the
                // flow, and it stops a restart when cancelPendingApproval won the race.
                if (!approvalPending.compareAndSet(true, false)) {
                    return@launch
                }
                // Clears the persisted blocks and counters, so the restarted flow gets through the
                // isDownloadBlocked and isInstallBlocked checks.
                currentUpdate?.let {
                    stateStore.clearState(it.versionCode, it.downloadUrl)
                }
                // A completed CompletableDeferred cannot be reset, so a fresh one is needed for
                // the new run.
                approvalSignal = CompletableDeferred()
                startUpdateFlow()
                // Completing right after the launch is fine, because await returns at once on a
                // deferred that is already complete.
                approvalSignal.complete(true)
            }
        } else {
            Log.d(TAG, "No pending download approval is waiting.")
        }
    }

    /**
     * If a failure is pending, it is dropped and onFinished fires when no run is active.
     * Otherwise, completing approvalSignal with false makes a waiting non-blocking flow return,
     * and its finally fires onFinished.
     */
    fun cancelPendingApproval() {
        if (approvalPending.compareAndSet(true, false)) {
            if (!flowRunning.get()) {
                onFinished?.invoke()
            }
        } else if (!approvalSignal.complete(false)) {
            Log.d(TAG, "No pending download approval is waiting to cancel.")
        }
    }
}
