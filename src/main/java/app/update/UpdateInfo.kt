/*
 * Carries one update check result, with app package fields alongside a parallel set of
 * web-prefixed fields that describe a separate web update.
 */
package app.update

data class UpdateInfo(
    val disabled: Boolean,
    val hasUpdate: Boolean,
    val versionCode: Int,
    val versionName: String?,
    val downloadUrl: String,
    val supportsResume: Boolean,
    val fileMd5: String,
    val releaseNotes: List<String>?,
    val fileSize: Long,
    val forceUpdate: Boolean,
    val webDisabled: Boolean,
    val webHasUpdate: Boolean,
    val webVersionCode: Int,
    val webVersionName: String?,
    val webReleaseNotes: List<String>?,
    val webUrl: String,
) {
    /**
     * Requires all five checks to pass, so for example a zero fileSize or a blank MD5 makes the
     * update non-downloadable even when hasUpdate is true.
     */
    val isDownloadable: Boolean
        get() = hasUpdate &&
            versionCode > 0 &&
            downloadUrl.isNotBlank() &&
            fileMd5.isNotBlank() &&
            fileSize > 0

    companion object
}
