/*
 * Persists per-update download and install state in a private SharedPreferences file, with every
 * key scoped by update id and a hash of the trimmed download URL, so a new id or URL starts with
 * empty state. Failure counters and block flags are read through getters and changed through
 * increment, mark and clear methods. All writes use apply(), which updates the in-memory values at
 * once and writes to disk in the background.
 */
package app.update

import android.content.Context
import android.content.SharedPreferences

class DownloadStateStore(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("sunshine_updater", Context.MODE_PRIVATE)

    /**
     * Trimming first makes URLs that differ only by surrounding whitespace share one prefix; for
     * example, id 42 yields "v42_u" followed by the hash digits.
     */
    private fun keyPrefix(id: Int, downloadUrl: String): String {
        val urlHash = downloadUrl.trim().hashCode().toString()
        return "v${id}_u${urlHash}"
    }

    /**
     * Wi-Fi and cellular failures are counted under separate keys, so a limit can be judged per
     * network type.
     */
    private fun failuresKey(id: Int, downloadUrl: String, wifi: Boolean): String =
        "${keyPrefix(id, downloadUrl)}/download_failures_${if (wifi) "wifi" else "cell"}"

    private fun permissionFailuresKey(id: Int, downloadUrl: String): String =
        "${keyPrefix(id, downloadUrl)}/permission_failures"

    private fun downloadBlockedKey(id: Int, downloadUrl: String): String =
        "${keyPrefix(id, downloadUrl)}/download_blocked"

    private fun installBlockedKey(id: Int, downloadUrl: String): String =
        "${keyPrefix(id, downloadUrl)}/install_blocked"

    private fun blockReasonKey(id: Int, downloadUrl: String): String =
        "${keyPrefix(id, downloadUrl)}/block_reason"

    private fun resumeUnsupportedKey(id: Int, downloadUrl: String): String =
        "${keyPrefix(id, downloadUrl)}/resume_unsupported"

    /**
     * A missing key reads as 0, so an unseen update starts with no failures.
     */
    fun getDownloadFailures(id: Int, downloadUrl: String, wifi: Boolean): Int =
        prefs.getInt(failuresKey(id, downloadUrl, wifi), 0)

    fun getPermissionFailures(id: Int, downloadUrl: String): Int =
        prefs.getInt(permissionFailuresKey(id, downloadUrl), 0)

    fun isDownloadBlocked(id: Int, downloadUrl: String): Boolean =
        prefs.getBoolean(downloadBlockedKey(id, downloadUrl), false)

    fun isInstallBlocked(id: Int, downloadUrl: String): Boolean =
        prefs.getBoolean(installBlockedKey(id, downloadUrl), false)

    fun isResumeUnsupported(id: Int, downloadUrl: String): Boolean =
        prefs.getBoolean(resumeUnsupportedKey(id, downloadUrl), false)

    /**
     * One reason key is shared by both block kinds, so the reason from the most recent mark call
     * wins.
     */
    fun getBlockReason(id: Int, downloadUrl: String): String? =
        prefs.getString(blockReasonKey(id, downloadUrl), null)

    /**
     * Read, add one, write and return: a stored 2 becomes 3, and an absent key becomes 1.
     */
    fun incrementDownloadFailures(id: Int, downloadUrl: String, wifi: Boolean): Int {
        val key = failuresKey(id, downloadUrl, wifi)
        val next = prefs.getInt(key, 0) + 1
        prefs.edit().putInt(key, next).apply()
        return next
    }

    fun incrementPermissionFailures(id: Int, downloadUrl: String): Int {
        val key = permissionFailuresKey(id, downloadUrl)
        val next = prefs.getInt(key, 0) + 1
        prefs.edit().putInt(key, next).apply()
        return next
    }

    /**
     * Passing a null reason to putString removes the stored reason rather than storing null.
     */
    fun markDownloadBlocked(id: Int, downloadUrl: String, reason: String?) {
        prefs.edit()
            .putBoolean(downloadBlockedKey(id, downloadUrl), true)
            .putString(blockReasonKey(id, downloadUrl), reason)
            .apply()
    }

    fun markInstallBlocked(id: Int, downloadUrl: String, reason: String?) {
        prefs.edit()
            .putBoolean(installBlockedKey(id, downloadUrl), true)
            .putString(blockReasonKey(id, downloadUrl), reason)
            .apply()
    }

    fun markResumeUnsupported(id: Int, downloadUrl: String) {
        prefs.edit().putBoolean(resumeUnsupportedKey(id, downloadUrl), true).apply()
    }

    /**
     * Resets both network counters together, unlike the increment, which touches only one.
     */
    fun clearDownloadFailures(id: Int, downloadUrl: String) {
        prefs.edit()
            .remove(failuresKey(id, downloadUrl, wifi = true))
            .remove(failuresKey(id, downloadUrl, wifi = false))
            .apply()
    }

    fun clearPermissionFailures(id: Int, downloadUrl: String) {
        prefs.edit().remove(permissionFailuresKey(id, downloadUrl)).apply()
    }

    /**
     * Removes every key for this id and URL except the resume-unsupported flag, which stays set.
     */
    fun clearState(id: Int, downloadUrl: String) {
        prefs.edit()
            .remove(failuresKey(id, downloadUrl, wifi = true))
            .remove(failuresKey(id, downloadUrl, wifi = false))
            .remove(downloadBlockedKey(id, downloadUrl))
            .remove(installBlockedKey(id, downloadUrl))
            .remove(blockReasonKey(id, downloadUrl))
            .remove(permissionFailuresKey(id, downloadUrl))
            .apply()
    }
}
