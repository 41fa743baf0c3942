/*
 * Shows a privacy settings screen with four rows: three switches and one entry that opens another
 * screen. The rows are built and wired only after UserSettingManager finishes reloading the
 * setting list, so the views and click handlers always see the reloaded values. Each switch click
 * reads the stored state, inverts it, saves it and then repaints its own switch. The register-days
 * and recommendation-push toggles go through UserSettingManager, while the clipboard toggle goes
 * through CommonPrivacyComplianceClipboardPermissionUtil.
 */
package com.zentezo.heiye.mine.setting.privacy.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.event2.EventBusHelper
import app.push.PushSwitchEvent
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineSettingPrivacyActivityBinding
import com.zentezo.heiye.mine.setting.privacy.lanvoTix.MineSettingPrivacyLanvoTixService
import com.zentezo.heiye.mine.setting.privacy.mvvm.viewModel.MineSettingPrivacyViewModel
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ui.widget.SettingsButton
import com.zentezo.hy.basic.ui.widget.SettingsButton.SettingsBtnType
import com.zentezo.hy.common.common.user.manager.UserSettingManager
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseActivity
import com.zentezo.hy.common.privacyCompliance.util.CommonPrivacyComplianceClipboardPermissionUtil

/**
 * 账号权限设置
 *
 */
class MineSettingPrivacyActivity : VmV2BaseActivity<MineSettingPrivacyViewModel>() {
    /**
     * Assigned each time bindingView is read, so it must be read before initView2 uses the header.
     */
    private lateinit var mBinding: MineSettingPrivacyActivityBinding
    /**
     * These lateinit rows are set only in initView, inside the reload callback; touching them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mSettingsButtonRegisterDay: SettingsButton
    private lateinit var mBtnMsgPushSwitch: SettingsButton
    private lateinit var mSettingsButtonClipboardPermission: SettingsButton
    private lateinit var mBtnSettingsPrivacySwitch: SettingsButton
    companion object {
        @JvmStatic
        fun start(context: Context?) {
            if (context != null) {
                val intent = Intent(context, MineSettingPrivacyActivity::class.java)
                // Application and Service contexts have no task of their own, so NEW_TASK is
                // needed for them to start an activity.
                if (context is Application || context is Service) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }
        }
    }

    /**
     * Resolved on first access of viewModel, scoped to this activity.
     */
    private val viewModelLazy: Lazy<MineSettingPrivacyViewModel> = lazy {
        ViewModelProviders.of(this).get(MineSettingPrivacyViewModel::class.java)
    }

    /**
     * Every read inflates a new layout and replaces mBinding, so repeated reads drop earlier
     * views.
     */
    override val bindingView: View get() {
        mBinding = MineSettingPrivacyActivityBinding.inflate(LayoutInflater.from(this))
        return mBinding.root
    }

    override fun initData() {

    }

    override fun initView2() {
        mBinding.header.setLeftButtonOnClickListener { finish() }
        // 设置列表加载完成后再初始化界面
        UserSettingManager.get().reloadSettingListWithCallback {
            initView()
            initListener()
        }
    }

    private fun initListener() {
        mSettingsButtonRegisterDay.limitClick{
            // The new value is the inverse of what is stored, not of what is shown; for example,
            // stored false submits true.
            val target = !UserSettingManager.get().isDisableShowRegisterDays()
            submitDisableShowRegisterDaysSetting(target)
        }
        mBtnMsgPushSwitch.limitClick {
            val target = !UserSettingManager.get().isCloseRecAutoPush()
            submitRecMessagePush(target)
        }
        mSettingsButtonClipboardPermission.limitClick{
            // This toggle persists through the util only and posts no event.
            val util = CommonPrivacyComplianceClipboardPermissionUtil
            val isChecked = !util.isAgreed()
            util.setAgreeState(isChecked)
            // Repainted after saving, so the switch shows the value just written.
            mSettingsButtonClipboardPermission.setSwitchStyles(isChecked)
        }
        mBtnSettingsPrivacySwitch.limitClick {
            // Here `this` is whatever receiver limitClick's lambda has in scope, passed on as the
            // start context.
            MineSettingPrivacyPermissionActivity.start(this)
        }
    }

    private fun initView() {
        mBinding.header.setCenterTitle(R.string.mine_setting_privacy_setting.getString())

        mSettingsButtonRegisterDay = SettingsButton.fromActivity(this, R.id.settingsButtonRegisterDay,SettingsBtnType.NORMAL_SWITCH)
        mSettingsButtonRegisterDay.setButtonTitle(R.string.mine_disable_show_register_days.getString())
        // The switch shows the "disable" flag, so on means register days are hidden.
        mSettingsButtonRegisterDay.setSwitchStyles(UserSettingManager.get().isDisableShowRegisterDays())
        if (!UserSettingManager.get().isDisableShowRegisterDaysVisible()) {
            // Hidden rows still get click listeners in initListener.
            mSettingsButtonRegisterDay.setGone()
        }

        mBtnMsgPushSwitch = SettingsButton.fromActivity(this, R.id.settingsMessagePush,SettingsBtnType.NORMAL_SWITCH)
        mBtnMsgPushSwitch.setButtonTitle(R.string.user_settings_message_push.getString())
        // On means the recommendation auto push is closed, not enabled.
        mBtnMsgPushSwitch.setSwitchStyles(UserSettingManager.get().isCloseRecAutoPush())
        if (!UserSettingManager.get().isCloseRecAutoPushVisible()) {
            mBtnMsgPushSwitch.setGone()
        }

        mSettingsButtonClipboardPermission = SettingsButton.fromActivity(this, R.id.settingsButtonClipboardPermission,SettingsBtnType.NORMAL_SWITCH_NEW)
        mSettingsButtonClipboardPermission.setTitleViewTextStyle(false)
        mSettingsButtonClipboardPermission.setButtonTitle(R.string.mine_setting_privacy_clipboard_permission_title.getString())
        mSettingsButtonClipboardPermission.setButtonTitleColor(R.color.standard_black.getColor())
        mSettingsButtonClipboardPermission.setButtonText2(R.string.mine_setting_privacy_clipboard_permission_desc.getString())
        mSettingsButtonClipboardPermission.setButtonText2Color(R.color.standard_black_60.getColor())
        mSettingsButtonClipboardPermission.setSwitchStyles(CommonPrivacyComplianceClipboardPermissionUtil.isAgreed())

        mBtnSettingsPrivacySwitch = SettingsButton.fromActivity(this, R.id.settingsPrivacySetting,SettingsBtnType.NORMAL_BUTTON)
        mBtnSettingsPrivacySwitch.setButtonTitle(R.string.mine_setting_privacy_privacy_permission.getString())
        mBtnSettingsPrivacySwitch.setButtonStyle(R.string.common_arrow)
        mBtnSettingsPrivacySwitch.setButtonText2(R.string.mine_setting_privacy_privacy_permission_desc.getString())
        mBtnSettingsPrivacySwitch.setButtonText2Color(R.color.color_000000_60.getColor())
        // Taller than the default so the title and the second description line both fit.
        mBtnSettingsPrivacySwitch.minimumHeight = 76.getDp()

    }


    /**
     * 更多设置-接收到推荐通知推送
     */
    private fun submitRecMessagePush(flag: Boolean) {
        // Order: persist first, then broadcast the new state to subscribers, then update the UI.
        UserSettingManager.get().setCloseRecAutoPush(flag)
        EventBusHelper.post6(PushSwitchEvent(flag))
        mBtnMsgPushSwitch.setSwitchStyles(flag)
    }

    /**
     * 不展示注册天数开关
     */
    private fun submitDisableShowRegisterDaysSetting(flag: Boolean) {
        // Saves locally, then reports the chosen value through the service; the switch is updated
        // last whether or not the report call returns anything.
        UserSettingManager.get().setDisableShowRegisterDays(flag)
        MineSettingPrivacyLanvoTixService.get()
            .reportDisableShowRegisterDaysSwitchAppClick(flag)
        mSettingsButtonRegisterDay.setSwitchStyles(flag)
    }


    /**
     * First access creates the view model through viewModelLazy; later accesses return the same
     * instance.
     */
    override val viewModel: MineSettingPrivacyViewModel get() = viewModelLazy.value
}
