/*
 * Trigger task run by the platform task runner that asks the trend module service to sync whether
 * new trend notices exist, returning false after every run.
 */
package zalnera.kotlin.homepage

import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.router.provider.trend.ITrendModuleService
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor

object SyncTrendExecutor : TriggerExecutor {
    override fun execute(): Boolean {
        (ModuleServiceUtil.getService2(ITrendModuleService::class.java) as ITrendModuleService).syncHasTrendNotifyMessage()
        return false
    }
}
