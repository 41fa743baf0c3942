/*
 * Decides whether the app seems to run on an emulator by checking the CPU ABI list and the product
 * name. A second check also looks at the Android version, and both checks log their result under
 * TAG.
 */
package com.zentezo.hy.common.utils

import android.os.Build
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.lzlogan.Logz

object EmulatorDetector {
    const val TAG = "EmulatorUtil"
    const val ldmnqAndroidRelease = "9"
    fun isEmulator(): Boolean {
        MethodTracer.i(43947)
        return try {
            val abis = Build.SUPPORTED_ABIS
            val model = Build.PRODUCT
            // An ABI must match one of these entries exactly, while PRODUCT only needs to contain
            // one of the substrings.
            val result =
                    abis.contains("x86") || abis.contains("i686") || abis.contains("amd64") ||
                            model.contains("sdk")
                            || model.contains("google_sdk") || model.contains("sdk_x86") || model.contains(
                        "vbox86p"
                    ) ||
                            model.contains("emulator") || model.contains("simulator")
            Logz.tag(TAG).i("isEmulator result : %s", result)
            result
        } catch (e: Throwable) {
            false
        } finally {
            MethodTracer.o(43947)
        }
    }


    fun isLdmnqEmulator(): Boolean {
        MethodTracer.i(43946)
        val revertVersion = Build.VERSION.SDK_INT < Build.VERSION_CODES.O
        val isLdmnqRelease = ldmnqAndroidRelease == Build.VERSION.RELEASE
        Logz.tag(TAG).i("android version < 8.0 : %s", revertVersion)
        Logz.tag(TAG).i("android version is ldmnq : %s", isLdmnqRelease)
        // && binds before ||, so every device below API 26 gives true; on newer devices the
        // release must equal ldmnqAndroidRelease and isEmulator must also agree.
        val result: Boolean = revertVersion || isLdmnqRelease && isEmulator()
        Logz.tag(TAG).i("isLdmnqEmulator result : %s", result)
        MethodTracer.o(43946)
        return result
    }
}
