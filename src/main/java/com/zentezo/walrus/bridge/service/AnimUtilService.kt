package com.zentezo.walrus.bridge.service

import android.app.Activity
import com.zentezo.walrus.bridge.extention.WalrusGetFrameCallback
import com.zentezo.walrus.common.dynamic.WalrusDynamicEntity
import java.io.File

/**
 * One effect type's utilities: draws the frame at index of an effect file, at the given size,
 * and hands the bitmap (or a WalrusGetFrameCallback code) to the callback.
 */
interface AnimUtilService {

    fun getFrameIndexOf(
        activity: Activity,
        file: File,
        index: Int,
        dynamicEntity: WalrusDynamicEntity?,
        width: Float,
        height: Float,
        callback: WalrusGetFrameCallback
    )
}
