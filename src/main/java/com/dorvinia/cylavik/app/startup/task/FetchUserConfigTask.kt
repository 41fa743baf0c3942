/*
 * Startup step that calls getUserNobelPrivilege with an empty callback and always returns true.
 */
package com.dorvinia.cylavik.app.startup.task

import com.zentezo.hy.basic.router.ModuleServiceUtil

class FetchUserConfigTask : StartupTask() {
    override fun run(): Boolean {
        ModuleServiceUtil.UserService.userModuleService.getUserNobelPrivilege {
        }
        return true
    }

}
