/*
 * Models two upgrade actions as a sealed hierarchy: a download event that carries a version and
 * url, and a singleton that counts hidden upgrade prompts in the cache manager.
 */
package upgrade.common

import android.content.Context
import com.zentezo.component.fdogsdk.utils.CachePathUtils
import com.zentezo.hy.common.component.upgradeDialog.manager.CommonUpgradeCacheManager
import com.zentezo.hy.common.component.upgradeDialog.manager.CommonUpgradeDialogManager

sealed class CommonUpgradeEvent {
    data class CommonUpgradeDownloadEvent(val version :String? = null,val url :String? = null) : CommonUpgradeEvent(){
        fun startDownload(applicationContext: Context) {
            CommonUpgradeDialogManager.get().downloadUpgradeWithNotification(
                applicationContext,
                CachePathUtils.apkCachePath(applicationContext, version.toString()),
                url
            )
        }
    }

    object CommonUpgradeCacheState: CommonUpgradeEvent(){
        fun recordPrompt(shouldRecord: Boolean) {
            // The hide count grows by one only when the upgrade rule is open and the caller asks
            // to record. It is read and written back as two separate calls.
            if (CommonUpgradeCacheManager.get().isOpenUpgradeRule() && shouldRecord) {
                CommonUpgradeCacheManager.get().setHideCount(
                    CommonUpgradeCacheManager.get().getHideCount() + 1
                )
            }
        }
    }
}
