package com.dorvinia.cylavik.itnet.util

import java.io.File
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Files of serialized network state (proxies, routes) that are to be dropped when the proxy cache
 * is cleaned.
 */
object SerializeUtil {
    private val mNeedKill = CopyOnWriteArraySet<File>()

    fun needKill(file: File) {
        mNeedKill.add(file)
    }

    /** Deletes the files marked with needKill. */
    fun clearNeedKill() {
        val files = mNeedKill.toList()
        for (file in files) {
            file.delete()
        }
        mNeedKill.removeAll(files)
    }
}
