/*
 * Sets up update checking once, scheduled through TaskExecutor.scheduleIdle. The task builds an
 * FDog config from the channel id and a dialog layout, then requests upgrade info. Unless the
 * upgrade type is 1, it registers a rule listener and initializes the FDog SDK; otherwise it opens
 * the upgrade dialog activity directly. The listener's callbacks choose between FDog's update rule
 * and that activity, then pass the cached upgrade bean back to CommonUpgradeInfoManager.
 */
package com.zentezo.hy.common.manager

import app.common.AppContextHolder
import com.zentezo.component.fdogsdk.FDogSdkManager
import com.zentezo.component.fdogsdk.config.FDogConfig
import com.zentezo.component.fdogsdk.config.FDogUpdateBean
import com.zentezo.component.fdogsdk.interfaces.IUpdateRuleListener
import com.zentezo.hy.basic.utils.DeviceIdUtils
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.common.component.upgradeDialog.manager.CommonUpgradeCacheManager
import com.zentezo.hy.common.component.upgradeDialog.ui.activity.CommonUpgradeDialogActivity
import com.zentezo.hy.common.service.upgradeDialog.manager.CommonUpgradeInfoManager
import com.zentezo.hy.common.utils.PPChannelProvider
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.lzlogan.Logz

class FDogInitTask : Runnable {
    var tag: String = "FDogInitTask"

    companion object {
        /**
         * The flag is shared by all instances. run checks it again because startTask can schedule
         * more than one task before the first one sets it.
         */
        private var started = false

        fun startTask() {
            if (started) return
            TaskExecutor.scheduleIdle(FDogInitTask())
        }
    }

    override fun run() {
        if (started) return
        started = true
        Logz.i("FDogInitTask start")
        val fDogConfig = FDogConfig.Builder()
            .setChannel(PPChannelProvider.getChannelId(AppContextHolder.getContext()))
            .setLayoutResID(R.layout.common_app_fdog_update_version_dialog)
            .build()
        CommonUpgradeInfoManager.get().requestUpgradeInfo { bean ->
            // 升级类型不为 1 时初始化 FDog，否则直接打开升级弹窗
            if (bean?.upgradeType != 1) {
                registerUpdateRuleListener()
                FDogSdkManager.getInstance()
                    .init(AppContextHolder.getContext(), DeviceIdUtils.getDeviceId(), fDogConfig)
            } else {
                CommonUpgradeDialogActivity.startActivity(AppContextHolder.getContext())
            }
        }
    }

    private fun registerUpdateRuleListener() {
        FDogSdkManager.getInstance().setUpdateRuleListener(UpdateRuleListener())
    }

    private class UpdateRuleListener : IUpdateRuleListener {
        override fun onUpdateConfigCallback(bean: FDogUpdateBean?) {
            // With status 1, FDog's rule runs only when checkDialogRule returns false, and the
            // cache is marked dirty. Any other status, or a null bean, opens the activity with
            // true. In both cases the upgrade state is updated afterwards.
            if (bean?.getStatus() == 1) {
                val fDogSdkManager = FDogSdkManager.getInstance()
                if (!fDogSdkManager.checkDialogRule(AppContextHolder.getContext())) {
                    fDogSdkManager.runUpdateRule(AppContextHolder.getContext(), bean)
                }
                CommonUpgradeCacheManager.get().dirty = true
            } else {
                CommonUpgradeDialogActivity.startActivity(AppContextHolder.getContext(), true)
            }
            CommonUpgradeInfoManager.get().updateUpgradeState(CommonUpgradeCacheManager.get().upgradeBean)
        }

        override fun onConfigStatus(code: Int?, message: String?) {
            // Any non-zero code, and also a null code, opens the activity and updates the state.
            if (code != 0) {
                CommonUpgradeDialogActivity.startActivity(AppContextHolder.getContext(), true)
                CommonUpgradeInfoManager.get().updateUpgradeState(CommonUpgradeCacheManager.get().upgradeBean)
            }
        }

        /**
         * This method and the two overrides that follow all return true.
         */
        override fun isUpdateDialogShow(bean: FDogUpdateBean?): Boolean {
            return true
        }

        override fun isInstall(): Boolean {
            return true
        }

        override fun isIntercept(): Boolean {
            return true
        }
    }
}
