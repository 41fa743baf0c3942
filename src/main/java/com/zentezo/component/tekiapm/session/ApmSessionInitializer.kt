/*
 * Starts an APM session at app startup through TekiApm.initSession, but only in a process that
 * passes isValidProcess. create only forwards to startSession, which is public and can also be
 * called outside the startup path.
 */
package com.zentezo.component.tekiapm.session

import android.content.Context
import android.os.Process
import com.zentezo.component.tekiapm.logger.ApmLog as ApmLogger
import com.zentezo.component.basetool.common.ProcessUtil
import com.zentezo.component.basetool.startup.Initializer
import com.zentezo.component.tekiapm.TekiApm
import com.zentezo.component.tekiapm.utils.isValidProcess

class ApmSessionInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        startSession(context)
    }


    fun startSession(context: Context) {
        //如果当前进程无效的话，则不启动apm
        if (!context.isValidProcess()) return
        // Process name, pid and thread id are logged so that calls from different processes can be
        // told apart.
        ApmLogger.debug(
            TAG,
            "ApmSessionInitializer called from ${ProcessUtil.getProcessName(context)} ${Process.myPid()}, ${Thread.currentThread().id}"
        )
        TekiApm.initSession(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return super.dependencies()
    }

    companion object {

        private const val TAG: String = "ApmSessionInitializer"
    }
}
