package com.zentezo.walrus.download

import java.io.File

/**
 * Finds the playable file (.pag, .svga, .html or .mp4) in the folder an effect zip was unzipped
 * into.
 */
object UnzipEffectFileHelper {

    /** The effect file in dir, or null when dir is missing or holds none. */
    fun getEffectFileFromDir(dir: File): File? {
        if (!dir.isDirectory) {
            return null
        }
        return dir.listFiles()?.firstOrNull {
            it.isFile && (it.name.endsWith(".pag") || it.name.endsWith(".svga")
                    || it.name.endsWith(".html") || it.name.endsWith(".mp4"))
        }
    }
}
