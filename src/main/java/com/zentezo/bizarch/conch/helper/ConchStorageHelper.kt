package com.zentezo.bizarch.conch.helper

import android.content.Context
import com.zentezo.bizarch.conch.constants.ConchResourceScope
import java.io.File

/**
 * Where the song resources are kept: one directory a song under cacheDir/conch (the place
 * ConchManager caches its downloads), and the local metadata of each song beside them. Until
 * init runs there is no place, and the directory getters throw IllegalStateException.
 */
object ConchStorageHelper {

    @Volatile
    private var rootDir: File? = null

    fun init(context: Context) {
        rootDir = File(context.cacheDir, "conch")
    }

    private fun root(): File = rootDir ?: throw IllegalStateException("ConchStorageHelper not initialized")

    private fun ensureDir(dir: File): File {
        if (!dir.exists() && !dir.mkdirs()) {
            throw IllegalStateException("create dir failed: ${dir.path}")
        }
        return dir
    }

    /** The song's resource directory, made when missing. */
    fun getEncryptedResourceDir(songID: String): File = ensureDir(File(root(), songID))

    /** Deletes the song's resource directory with everything in it. */
    fun deleteEncryptedResourceDir(songID: String) {
        val dir = File(root(), songID)
        if (dir.exists()) {
            dir.deleteRecursively()
        }
    }

    /** The file the song's local metadata is kept in. */
    fun getMetadataFile(songID: String): File = File(ensureDir(File(root(), "metadata")), "$songID.json")

    /** Pitch file name (without extension) of a song, scope and segment. */
    fun buildPitchFileName(songID: String, scope: ConchResourceScope, segmentID: String?): String =
        "pitch_${songID}_${scope.name}_${segmentID ?: ""}"
}
