/*
 * Runs as a startup Initializer that, only when the Gradle extension check passes, logs the
 * calling process name, pid and thread id and then pre-initializes TekiApm with the given context.
 */
package com.zentezo.component.tekiapm.session

import android.content.Context
import android.os.Process
import com.zentezo.component.basetool.common.ProcessUtil
import com.zentezo.component.basetool.startup.Initializer
import com.zentezo.component.tekiapm.TekiApm
import com.zentezo.component.tekiapm.logger.ApmLog
import com.zentezo.component.tekiapm.utils.assertGradleExtensionEnable

class ApmPreInitializer : Initializer<Unit> {

    companion object {
        private const val TAG = "ApmPreInitializer"
    }

    override fun create(context: Context) {
        // When the check fails, nothing is logged and TekiApm.preInit is skipped.
        if (!assertGradleExtensionEnable(context)) {
            return
        }

        ApmLog.d(
            TAG,
            "create called from ${ProcessUtil.getCurrProcessName(context)} ${Process.myPid()}, ${Thread.currentThread().id}"
        )

        TekiApm.preInit(context)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return super.dependencies()
    }
}
