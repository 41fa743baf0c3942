/*
 * Backs the privacy settings screen. It loads the bound third-party accounts into LiveData for the
 * view to observe, and forwards permission checks and settings navigation to the repository.
 * Before a third-party action it checks whether the WeChat or QQ client is present, and shows a
 * toast when it is not. All data access goes through one lazily created repository.
 */
package com.zentezo.heiye.mine.setting.privacy.mvvm.viewModel

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zentezo.component.auth.authsdk.sdk.LzAuthManager
import com.zentezo.component.auth.base.constant.ClientInstallState
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.setting.privacy.mvvm.repository.MineSettingPrivacyRepository
import com.zentezo.heiye.mine.setting.privacy.network.model.MineSettingPrivacyThirdAccountBindBizModel
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.spider.toast.manager.toastShort

import kotlinx.coroutines.launch

class MineSettingPrivacyViewModel : BaseV2ViewModel() {
    companion object {}

    private val mMineSettingPrivacyRepository: MineSettingPrivacyRepository by lazy {
        MineSettingPrivacyRepository()
    }
//第三方账号列表
    private val mutableThirdPartyAccountLiveData = MutableLiveData<MineSettingPrivacyThirdAccountBindBizModel>()
    var mThirdPartyAccountLiveData: LiveData<MineSettingPrivacyThirdAccountBindBizModel> = mutableThirdPartyAccountLiveData

    //查询已绑定的第三方列表
    fun fetchThirdPartyAccountList() {
        // The request runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        // Each call starts a new request, and whichever request finishes last sets the value.
        viewModelScope.launch {
            mutableThirdPartyAccountLiveData.value = mMineSettingPrivacyRepository.fetchThirdPartyAccountList()
        }
    }
    fun fetchPermissionState(context: Context, permission: String): Boolean {
       return mMineSettingPrivacyRepository.checkPermission(context, permission)
    }

    fun goPermissionSetting(activity: Activity) {
        mMineSettingPrivacyRepository.openAppSettings(activity)
    }

    fun isThirdPlatformInstall(context: Activity, authAccountType: Int): Boolean {
        // 账号类型 22 为微信，24 为 QQ；授权平台 1 为微信，0 为 QQ
        val platformType = when (authAccountType) {
            22 -> 1
            24 -> 0
            else -> -1
        }
        // isInstall is true only when the auth manager reports Uninstalled. In that case the
        // toasts below are shown and the method returns false. An unknown account type is passed
        // on as -1 and gets no toast.
        val isInstall = LzAuthManager.getInstance().isClientInstalled(context, platformType) is ClientInstallState.Uninstalled
        if (isInstall) {
            when (platformType) {
                0 -> {
                    toastShort(R.string.mine_setting_privacy_err_msg_qq_no_install)
                }
                1 -> {
                    toastShort(R.string.mine_setting_privacy_err_msg_wechat_noinstall)
                }
            }
        }
        return !isInstall
    }
}
