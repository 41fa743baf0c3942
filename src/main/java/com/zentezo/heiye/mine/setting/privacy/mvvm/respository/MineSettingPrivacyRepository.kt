/*
 * Gives the privacy settings screen three operations: checking whether a single permission is
 * granted, opening the system permission settings from an activity, and loading the current user's
 * third-party account bindings from the network. Apart from the lazily created network contract it
 * holds no state, and the three calls need no particular order.
 */
package com.zentezo.heiye.mine.setting.privacy.mvvm.respository

import android.app.Activity
import android.content.Context
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.setting.privacy.network.MineSettingPrivacyNetworkService
import com.zentezo.heiye.mine.setting.privacy.network.contract.MineSettingPrivacyNetworkContract
import com.zentezo.heiye.mine.setting.privacy.network.model.MineSettingPrivacyThirdAccountBindBizModel
import com.zentezo.hy.basic.common.util.PermissionJumpUtil
import base.BaseViewModel2
import com.dorvinia.cylavik.permission.PermissionChecker2

class MineSettingPrivacyRepository : BaseViewModel2() {

    /**
     * Built on the first call to fetchThirdPartyAccountList, so the permission methods never
     * create the network service.
     */
    private val thirdAccountNetworkContract: MineSettingPrivacyNetworkContract by lazy { MineSettingPrivacyNetworkService() }

    /**
     * 根据权限名获取权限状态，是否同意
     * @param context Context
     * @param permission String
     * @return Boolean
     */
    fun fetchPermissionState(context: Context, permission: String): Boolean {
        MethodTracer.enter(54492)
        val result = PermissionChecker2.hasPermission(context, permission)
        MethodTracer.exit(54492)
        return result
    }

    fun goPermissionSetting(activity: Activity) {
        MethodTracer.enter(54493)
        PermissionJumpUtil.jumpToPermissionSettings(activity)
        MethodTracer.exit(54493)
    }

    /**
     * 获取当前用户的三方账户列表
     */
    suspend fun fetchThirdPartyAccountList(): MineSettingPrivacyThirdAccountBindBizModel? {
        MethodTracer.enter(54494)
        // Whatever the contract returns, including null, is passed back unchanged, with no caching
        // between calls.
        val list = thirdAccountNetworkContract.fetchThirdPartyAccountList()
        MethodTracer.exit(54494)
        return list
    }

}
