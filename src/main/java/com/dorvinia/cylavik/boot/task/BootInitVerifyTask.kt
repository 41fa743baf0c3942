/*
 * Registers with LZAuthentication a header provider whose device id, session key and user id are
 * read again on every call instead of being captured at setup, so the values follow later logins
 * and logouts. Only the app id is fixed. isImmediate returns true, and the task's own tracer marks
 * cover only the setUp call, while each getter records its own pair.
 */
package com.dorvinia.cylavik.boot.task

import app.common.AppContextHolder
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.utils.DeviceIdUtils
import com.dorvinia.cylavik.authentication.LZAuthentication
import com.dorvinia.cylavik.authentication.manager.IHeaderProvider
import com.dorvinia.cylavik.boot.core.BootTask
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

class BootInitVerifyTask(
    vararg predecessorEvents: String,
) : BootTask(*predecessorEvents) {

    override fun getTaskName(): String = "BOOT_INIT_VERIFY_TASK"

    override fun isImmediate(): Boolean = true

    override suspend fun execute() {
        MethodTracer.i(145629)
        LZAuthentication.getInstance().setUp(
            AppContextHolder.getContext(),
            object : IHeaderProvider {

                override fun getDeviceId(): String {
                    MethodTracer.i(145630)
                    // The apply records the exit mark after the value is computed and just before
                    // it is returned.
                    return DeviceIdUtils.getDeviceId().apply {
                        MethodTracer.o(145630)
                    } 
                }

                // Returns "" when there is no session helper or no one is logged in; otherwise it
                // reads key 14 with a "" default, and the !! and String cast throw if the stored
                // value is null or of another type.
                override fun getSessionKey(): String {
                    MethodTracer.i(145631)
                    return (if (SessionManager.getSessionHelper()?.isLoggedIn() == true) {
                        SessionManager.getSessionHelper().getValueOrDefault(14, "")!! as String
                    } else {
                        ""
                    })
                        .apply {
                            MethodTracer.o(145631)
                        }
                }


                // Returns 0L for a logged-out user or a missing session helper, otherwise the
                // helper's uid.
                override fun getUserId(): Long {
                    MethodTracer.i(145632)
                    return (if (SessionManager.getSessionHelper()?.isLoggedIn() == true) {
                        SessionManager.getSessionHelper().getUid()
                    } else {
                        0L
                    })
                        .apply {
                            MethodTracer.o(145632)
                        }
                }

                // A constant, unlike the three getters above, which read session state.
                override fun getAppId(): Int {
                    return 57333013
                }
            }
        )
        MethodTracer.o(145629)
    }

    companion object
}
