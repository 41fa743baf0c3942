/*
 * Reports the result of extracting one frame: onSuccess with the Bitmap, or onFail with an
 * optional message and one of the codes below.
 */
package com.zentezo.walrus.bridge.extention

import android.graphics.Bitmap

interface WalrusGetFrameCallback {
    fun onSuccess(bitmap: Bitmap)
    fun onFail(message: String?, errorCode: Int)

    companion object{
        // Each failure code is distinct and negative, so a caller can switch on errorCode.
        const val CODE_UN_SUPPORT_ANIM_TYPE = -1
        const val CODE_FILE_NOT_FOUND = -2
        const val CODE_FILE_LOAD_EXCEPTION = -3
        const val CODE_SIZE_ERROR = -4
        const val CODE_INDEX_FRAME_ERROR = -5
        const val CODE_OTHER = -6
    }
}
