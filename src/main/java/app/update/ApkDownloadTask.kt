/*
 * Downloads an update APK with OkHttp into a file, appending to a partial copy when the update
 * allows it, reporting progress after every buffer and then checking the whole file against the
 * expected MD5. The server's status decides whether bytes are appended: a 206 continues from the
 * existing length, and any other success rewrites the file from the start and calls
 * onResumeUnsupported. Hashing and deletion go through UpdateFileCleaner, so a failed check leaves
 * no file behind.
 */
package app.update

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads info.downloadUrl into targetFile, resuming a partial file with a Range request when the
 * update supports it.
 */
class ApkDownloadTask(
    private val httpClient: OkHttpClient,
    private val info: UpdateInfo,
    private val targetFile: File,
    private val onResumeUnsupported: () -> Unit,
    private val onProgress: (Long, Long) -> Unit
) {
    /**
     * Returns whether the finished file's MD5 equals info.fileMd5, case ignored; a file that doesn't
     * match is deleted. A non-success answer throws IOException.
     */
    fun download(): Boolean {
        // The existing length is the resume point, so a 100_000-byte partial file asks for
        // bytes=100000-. A missing file, or an update without resume, starts at 0 and sends no
        // Range header.
        val offset = if (info.supportsResume && targetFile.exists()) targetFile.length() else 0L
        val requestBuilder = Request.Builder().url(info.downloadUrl).get()
        if (offset > 0) {
            requestBuilder.header("Range", "bytes=$offset-")
        }
        httpClient.newCall(requestBuilder.build()).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("HTTP ${response.code}")
            }
            // A 200 to a range request carries the whole file: the server can't resume.
            val append = offset > 0 && response.code == 206
            // This is reported only when a range was asked for, so a fresh download from 0 never
            // calls it.
            if (offset > 0 && !append) {
                onResumeUnsupported()
            }
            var downloaded = if (append) offset else 0L
            val body = response.body ?: throw IOException("Empty body")
            val length = body.contentLength()
            // The total counts the bytes already on disk: 100_000 kept plus a 100_000-byte body
            // gives 200_000. An unknown body length (-1) falls back to info.fileSize.
            val total = if (length >= 0) downloaded + length else info.fileSize
            // When append is false the stream truncates the partial file, so a whole answer is
            // never written after old bytes.
            body.byteStream().use { input ->
                FileOutputStream(targetFile, append).use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        downloaded += read
                        // This runs on the calling thread once per read, so progress is reported
                        // at most 8192 bytes apart.
                        onProgress(downloaded, total)
                    }
                }
            }
        }
        // The hash covers the whole file, including resumed bytes, so a bad partial file also
        // fails here.
        if (UpdateFileCleaner.md5(targetFile).equals(info.fileMd5, ignoreCase = true)) return true
        // A file that fails the check can't be resumed from: the next attempt downloads it whole.
        UpdateFileCleaner.deleteFile(targetFile)
        return false
    }
}
