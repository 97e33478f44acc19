/*
 * Stores the source of a downloaded APK as JSON in a file beside it and reads it back. A later
 * check can then compare the stored URL, MD5 and size with a new payload and discard a file that
 * no longer matches.
 */
package app.update

import java.io.File
import org.json.JSONObject

/**
 * What a version folder's APK was downloaded from, kept beside it as update.meta, so a changed
 * payload discards the old file.
 */
data class UpdateMeta(
    val versionCode: Int,
    val url: String,
    val md5: String,
    val supportsResume: Boolean,
    val fileSize: Long
) {
    fun write(file: File) {
        val json = JSONObject()
            .put("versionCode", versionCode)
            .put("url", url)
            .put("md5", md5)
            .put("supportsResume", supportsResume)
            .put("fileSize", fileSize)
        file.writeText(json.toString())
    }

    companion object {
        /** Null when the file is missing or unreadable. */
        fun read(file: File): UpdateMeta? {
            if (!file.exists()) return null
            // Any parse failure, such as a missing key or a wrong type, yields null, so callers
            // treat a damaged file like an absent one.
            return try {
                val json = JSONObject(file.readText())
                UpdateMeta(
                    versionCode = json.getInt("versionCode"),
                    url = json.getString("url"),
                    md5 = json.getString("md5"),
                    supportsResume = json.getBoolean("supportsResume"),
                    fileSize = json.getLong("fileSize")
                )
            } catch (ex: Exception) {
                null
            }
        }
    }
}
