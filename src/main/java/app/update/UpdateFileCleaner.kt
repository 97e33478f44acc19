/*
 * Helpers for the updates folder: a free-space check, pruning of version folders that are no
 * longer newer than the installed app, recursive deletion, and an MD5 hex digest that
 * ApkDownloadTask compares with the expected hash.
 */
package app.update

import java.io.File
import java.security.MessageDigest

/**
 * File helpers for the updates folder, where each downloaded version has a folder named by its
 * versionCode.
 */
object UpdateFileCleaner {
    fun hasSpace(dir: File, bytes: Long): Boolean = dir.usableSpace >= bytes

    /**
     * Deletes the version folders at or below the installed version: those updates can no longer be
     * installed. Other entries are kept.
     */
    fun clean(rootDir: File, installedVersion: Long) {
        // Entries whose names aren't whole numbers are skipped. With installed version 2, folders
        // 1 and 2 are deleted and folder 3 stays.
        rootDir.listFiles()?.forEach { child ->
            val version = child.name.toLongOrNull() ?: return@forEach
            if (child.isDirectory && version <= installedVersion) {
                deleteFile(child)
            }
        }
    }

    fun deleteFile(file: File) {
        file.deleteRecursively()
    }

    fun md5(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        // Each byte becomes two lowercase hex digits, so the 16-byte digest always gives 32
        // characters.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
