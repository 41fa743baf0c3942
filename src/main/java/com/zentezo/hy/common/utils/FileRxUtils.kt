package com.zentezo.hy.common.utils

import io.reactivex.Observable
import java.io.File

/**
 * Rx helpers over the file system.
 */
object FileRxUtils {

    /**
     * Emits every file under [file], descending into sub-directories; a plain file is emitted
     * itself. Unreadable directories emit nothing.
     */
    @JvmStatic
    fun listFiles(file: File): Observable<File> {
        if (!file.isDirectory) {
            return Observable.just(file)
        }
        val children = file.listFiles() ?: return Observable.empty()
        return Observable.fromArray(*children).concatMap { listFiles(it) }
    }
}
