/*
 * Callback reporting whether a task finished successfully, with a nullable sync id.
 */
package com.dorvinia.cylavik.lzlogan.upload.callback

interface TaskStateCallback {
    fun onFinish(success: Boolean, syncId: String?)
}
