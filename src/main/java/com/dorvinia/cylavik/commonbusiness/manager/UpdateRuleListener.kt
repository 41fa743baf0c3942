/*
 * Routes the update SDK's config results into the app's common upgrade flow. Error statuses and
 * non-1 update statuses open the common upgrade dialog. A status-1 result runs the SDK's update
 * rule unless its dialog rule already holds, and marks the upgrade cache dirty. The cached upgrade
 * bean is then pushed to CommonUpgradeInfoManager.
 */
package com.dorvinia.cylavik.commonbusiness.manager

import app.common.AppContextHolder
import com.zentezo.component.fdogsdk.FDogSdkManager
import com.zentezo.component.fdogsdk.config.FDogUpdateBean
import com.zentezo.component.fdogsdk.interfaces.IUpdateRuleListener
import com.zentezo.hy.common.component.upgradeDialog.manager.CommonUpgradeCacheManager
import com.zentezo.hy.common.component.upgradeDialog.ui.activity.CommonUpgradeDialogActivity
import com.zentezo.hy.common.service.upgradeDialog.manager.CommonUpgradeInfoManager

class UpdateRuleListener : IUpdateRuleListener{
    override fun onConfigStatus(status: Int?, msg: String?) {
        // Null also counts as non-zero here, so a missing status opens the dialog as well.
        if (status != 0) {
            CommonUpgradeDialogActivity.startActivity(AppContextHolder.getContext(), true)
            CommonUpgradeInfoManager.get().updateUpgradeState(CommonUpgradeCacheManager.get().upgradeBean)
        }

    }

    override fun onUpdateConfigCallback(fDogUpdateBean: FDogUpdateBean?) {
        // A null bean makes this comparison true, so it also takes the dialog branch.
        if (fDogUpdateBean?.getStatus() != 1) {
            CommonUpgradeDialogActivity.startActivity(AppContextHolder.getContext(), true)
        } else {
            if (!FDogSdkManager.getInstance().checkDialogRule(AppContextHolder.getContext()))
                FDogSdkManager.getInstance().runUpdateRule(AppContextHolder.getContext(), fDogUpdateBean)
            CommonUpgradeCacheManager.get().dirty = true
        }
        CommonUpgradeInfoManager.get().updateUpgradeState(CommonUpgradeCacheManager.get().upgradeBean)
    }

    /**
     * All three hooks answer true without checking anything.
     */
    override fun isInstall(): Boolean  = true

    override fun isIntercept(): Boolean = true

    override fun isUpdateDialogShow(fDogUpdateBean: FDogUpdateBean?): Boolean  = true
}
