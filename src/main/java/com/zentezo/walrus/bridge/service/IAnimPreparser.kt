package com.zentezo.walrus.bridge.service

import android.content.Context
import com.zentezo.walrus.bridge.listener.WalrusAnimPreparseCallback
import java.io.File

/**
 * Parses one effect type's file ahead of playing it, found by class name per type.
 */
interface IAnimPreparser {
    fun preparse(context: Context, file: File, callback: WalrusAnimPreparseCallback)
}
