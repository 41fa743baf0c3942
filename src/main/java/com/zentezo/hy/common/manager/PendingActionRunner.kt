/*
 * Holds at most one Action and runs it once through HostService, clearing it afterwards. While
 * waitForHome is true, it runs only with a logged-in session and at least one nav bar activity on
 * the stack, using that activity as context. Otherwise it uses the application context.
 */
package com.zentezo.hy.common.manager

import android.content.Context
import app.common.AppContextHolder
import app.common.MainThread2
import app.manager.ActivityStack
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.utils.ObjectUtils
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

object PendingActionRunner {

    var pendingAction: Action? = null

    /**
     * Defaults to true, so pending actions wait for the home screen unless a caller flips it.
     */
    var waitForHome = true

    /**
     * Sent as-is by reportNewUserCount and stays empty until assigned.
     */
    var newUserCountResult = ""

    @JvmStatic
    fun runPendingAction() {
        if (waitForHome) {
            val list = ActivityStack.getInstance()
                .getActivities(ModuleServiceUtil.HomeService.module.getNavBarActivityClass())
            if (SessionManager.getSessionHelper() != null && SessionManager.getSessionHelper()
                    .isLoggedIn && ObjectUtils.isNotEmpty(list)
            ) {
                // Uses the first entry of the returned list; if any check fails, the action simply
                // stays pending.
                executeAction(list[0])
            }
        } else {
            executeAction(AppContextHolder.getContext())
        }
    }

    private fun executeAction(context: Context) {
        pendingAction?.let {
            ModuleServiceUtil.HostService.module.action(it, context)
            // Clearing after dispatch makes any later run a no-op until a new action is set.
            pendingAction = null
        }
    }

    fun runPendingActionDelayed(delay: Long) {
        if (pendingAction == null) {
            return
        }
        // Only checks for a pending action at post time; conditions are rechecked when the post
        // fires.
        MainThread2.mainHandler.postDelayed({
            runPendingAction()
        }, delay)
    }

    fun reportNewUserCount() {
        if (pendingAction != null) {
            CommonLanvoTixServiceManager.get().commonLanvoTixService.postActivityNewUserCountResult(newUserCountResult)
        }
    }
}
