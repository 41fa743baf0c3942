/*
 * Installs the face verification SDK at boot via CommonAlipayFaceVerifyManager.get().installSdk();
 * no exception is caught, so a failure in the install propagates out of execute.
 */
package com.dorvinia.cylavik.boot.task

import com.zentezo.hy.common.manager.CommonAlipayFaceVerifyManager
import com.dorvinia.cylavik.boot.core.BootTask

class BootInitAlipayFaceTask(vararg predecessorEvents: String) :
    BootTask(*predecessorEvents) {

    companion object {
        const val TAG = "BOOT_INIT_ALIPAY_FACE_TASK"
    }


    override suspend fun execute() {
    //初始化支付宝sdk
        CommonAlipayFaceVerifyManager.get().installSdk()
    }

    override fun isImmediate(): Boolean {
        return false
    }

    override fun getTaskName(): String {
        return TAG
    }
}
