package zalnera.kotlin.homepage

import com.dorvinia.cylavik.common.base.router.AppRouter
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor

object SyncTrendExecutor : TriggerExecutor {
    override fun execute(): Boolean {
        AppRouter.TrendRouter.trendService.syncHasTrendNotifyMessage()
        // Asks the trend service to check for new trend notifications and always returns false.
        return false
    }
}
