/*
 * Collects the privacy screen's data access and system actions behind one object. Third-party
 * account lookups go to the network service. Permission checks and the jump to the app's
 * permission settings go to shared utilities.
 */
package com.zentezo.heiye.mine.setting.privacy.mvvm.repository

import android.app.Activity
import android.content.Context

import com.zentezo.heiye.mine.setting.privacy.network.MineSettingPrivacyNetworkService
import com.zentezo.heiye.mine.setting.privacy.network.contract.MineSettingPrivacyNetworkContract
import com.zentezo.hy.basic.common.util.PermissionJumpUtil
import com.dorvinia.cylavik.permission.PermissionChecker2

import base.BaseViewModel2

class MineSettingPrivacyRepository : BaseViewModel2() {
    /**
     * This is created on first use, so the network service is only built when
     * fetchThirdPartyAccountList is first called.
     */
    private val thirdAccountNetworkContract: MineSettingPrivacyNetworkContract by lazy {
        MineSettingPrivacyNetworkService()
    }

    //查询已绑定的第三方列表
    suspend fun fetchThirdPartyAccountList() = thirdAccountNetworkContract.fetchThirdPartyAccountList()

    //权限检测
    fun checkPermission(context: Context, permission: String): Boolean {
        return PermissionChecker2.hasPermission(context, permission)
    }

    //跳转权限
    fun openAppSettings(activity: Activity) {
        PermissionJumpUtil.jumpToPermissionSettings(activity)
    }
}
