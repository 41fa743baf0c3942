/*
 * Shows a settings screen with three rows for permissions: photo storage, microphone and camera.
 * Each row shows whether its permission is granted. Tapping a row passes the activity to the view
 * model's goPermissionSetting. Tapping a row's secondary text opens that permission's privacy
 * rules in a web view. bindingView must run first to set mBinding, and initView2 then creates the
 * rows before listeners and state text use them. onResume reads every state again.
 */
package com.zentezo.heiye.mine.setting.privacy.ui.activity

import android.Manifest
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineSettingPrivacyPermissionActivityBinding
import com.zentezo.heiye.mine.setting.privacy.mvvm.viewModel.MineSettingPrivacyViewModel
import com.zentezo.hy.basic.ext.getColor as getResColor
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.getString as getResString
import com.zentezo.hy.basic.ui.widget.SettingsButton
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseActivity
import com.zentezo.hy.common.webview.json.WebViewActivity

/**
 * 权限设置页
 *
 */
class MineSettingPrivacyPermissionActivity : VmV2BaseActivity<MineSettingPrivacyViewModel>() {

    /**
     * Assigned only inside the bindingView getter, so reading it before that getter has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: MineSettingPrivacyPermissionActivityBinding

    /**
     * These three rows are assigned in initView, and bindClickListeners and
     * refreshPermissionStates read them, so initView must run before either of them.
     */
    private lateinit var mBtnSettingsPrivacyPhoto: SettingsButton
    private lateinit var mBtnSettingsPrivacyMic: SettingsButton
    private lateinit var mBtnSettingsPrivacyCamera: SettingsButton

    /**
     * The lazy delegate resolves the model on first access, which comes through the viewModel
     * override. Every later read returns the same instance, scoped to this activity by
     * ViewModelProviders.of(this).
     */
    private val privacyViewModel: MineSettingPrivacyViewModel by lazy {
        MethodTracer.i(28443)
        val model = ViewModelProviders.of(this).get(MineSettingPrivacyViewModel::class.java)
        MethodTracer.o(28443)
        model
    }

    companion object {

        /**
         * @param context
         * 跳转至权限设置页
         */
        fun start(context: Context?) {
            // With a null context nothing is started.
            MethodTracer.i(28442)
            if (context != null) {
                val intent = Intent(context, MineSettingPrivacyPermissionActivity::class.java)
                // An Application or Service context has no activity task of its own, so starting
                // an activity from one needs FLAG_ACTIVITY_NEW_TASK. An activity context launches
                // into its current task with no extra flag.
                if (context is Application || context is Service) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }
            MethodTracer.o(28442)
        }

    }

    override fun initView2() {
        // The order matters: the rows must exist before listeners are attached to them and before
        // their description text is set.
        MethodTracer.i(28447)
        initView()
        bindClickListeners()
        refreshPermissionStates()
        MethodTracer.o(28447)
    }

    private fun initView() {
        MethodTracer.i(28449)
        mBinding.header.setCenterTitle(getResString(R.string.mine_setting_privacy_privacy_permission))


        // All three rows get the same setup: a title, blue secondary text, an arrow style and a
        // minimum height of 76 converted through getDp. Only the string resources differ.
        mBtnSettingsPrivacyPhoto = SettingsButton.fromActivity(this, R.id.settingsPrivacyPhoto, SettingsButton.SettingsBtnType.NORMAL_BUTTON).apply {
            setButtonTitle(getResString(R.string.mine_setting_privacy_permission_setting_photo_title))
            setButtonText2(getResString(R.string.mine_setting_privacy_permission_setting_photo_desc))
            setButtonText2Color(getResColor(R.color.base_color_5991ff))
            setButtonStyle(R.string.common_arrow)
            setMinimumHeight(getDp(76))
        }

        mBtnSettingsPrivacyMic = SettingsButton.fromActivity(this, R.id.settingsPrivacyMic, SettingsButton.SettingsBtnType.NORMAL_BUTTON).apply {
            setButtonTitle(getResString(R.string.mine_setting_privacy_permission_setting_mic_title))
            setButtonText2(getResString(R.string.mine_setting_privacy_permission_setting_mic_desc))
            setButtonText2Color(getResColor(R.color.base_color_5991ff))
            setButtonStyle(R.string.common_arrow)
            setMinimumHeight(getDp(76))
        }

        mBtnSettingsPrivacyCamera = SettingsButton.fromActivity(this, R.id.settingsPrivacyCamera, SettingsButton.SettingsBtnType.NORMAL_BUTTON).apply {
            setButtonTitle(getResString(R.string.mine_setting_privacy_permission_setting_camera_title))
            setButtonText2(getResString(R.string.mine_setting_privacy_permission_setting_camera_desc))
            setButtonText2Color(getResColor(R.color.base_color_5991ff))
            setButtonStyle(R.string.common_arrow)
            setMinimumHeight(getDp(76))
        }
        MethodTracer.o(28449)
    }

    private fun bindClickListeners() {
        MethodTracer.i(28448)
        // The header's left button closes the screen, wrapped between the click report's
        // startTrace and reportSafely calls.
        mBinding.header.setLeftButtonOnClickListener { view ->
            MethodTracer.i(28453)
            CobraClickReport.startTrace(view)
            finish()
            CobraClickReport.reportSafely(0)
            MethodTracer.o(28453)
        }
        //照片权限
        mBtnSettingsPrivacyPhoto.setOnButtonClickListener { _, _ ->
            MethodTracer.i(28454)
            // The photo, microphone and camera rows each make this same call with the same
            // argument, so which row was tapped is not passed on.
            viewModel.goPermissionSetting(this)
            MethodTracer.o(28454)
        }
        // The secondary text opens a privacy rule page whose URL is read from a string resource
        // specific to this permission.
        mBtnSettingsPrivacyPhoto.setButtonText2OnClick { view ->
            MethodTracer.i(28455)
            CobraClickReport.startTrace(view)
            openUrl(getResString(R.string.mine_setting_privacy_permission_photo_privacy_rule))
            CobraClickReport.reportSafely(0)
            MethodTracer.o(28455)
        }
        //麦克风权限
        mBtnSettingsPrivacyMic.setOnButtonClickListener { _, _ ->
            MethodTracer.i(28456)
            viewModel.goPermissionSetting(this)
            MethodTracer.o(28456)
        }
        mBtnSettingsPrivacyMic.setButtonText2OnClick { view ->
            MethodTracer.i(28457)
            CobraClickReport.startTrace(view)
            openUrl(getResString(R.string.mine_setting_privacy_permission_mic_privacy_rule))
            CobraClickReport.reportSafely(0)
            MethodTracer.o(28457)
        }
        //相机权限
        mBtnSettingsPrivacyCamera.setOnButtonClickListener { _, _ ->
            MethodTracer.i(28458)
            viewModel.goPermissionSetting(this)
            MethodTracer.o(28458)
        }
        mBtnSettingsPrivacyCamera.setButtonText2OnClick { view ->
            MethodTracer.i(28459)
            CobraClickReport.startTrace(view)
            openUrl(getResString(R.string.mine_setting_privacy_permission_camera_privacy_rule))
            CobraClickReport.reportSafely(0)
            MethodTracer.o(28459)
        }

        MethodTracer.o(28448)
    }

    /**
     * Left empty because there is nothing to load up front: permission state is read in
     * refreshPermissionStates instead.
     */
    override fun initData() {

    }

    /**
     * 跳转至隐私细则
     *
     * @param url
     */
    fun openUrl(url: String) {
        MethodTracer.i(28452)
        // Opens the given URL in a new WebViewActivity started from this activity.
        startActivity(WebViewActivity.intentFor(this, url, ""))
        MethodTracer.o(28452)
    }


    /**
     *  刷新各权限的授权状态描述（含从设置页返回后）
     */
    fun refreshPermissionStates() {
        MethodTracer.i(28451)
        // fetchPermissionState returns a Boolean. False picks the go-to-settings text and true
        // picks the granted text. For example, if RECORD_AUDIO is denied, micM is false and the
        // microphone row shows the go_setting string.
        val readExternalStorageM =
            viewModel.fetchPermissionState(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
        mBtnSettingsPrivacyPhoto.setButtonDesc(if (!readExternalStorageM) {
            getResString(R.string.mine_setting_privacy_permission_setting_go_setting)
        } else {
            getResString(R.string.mine_setting_privacy_permission_setting_granted)
        })

        val micM =
            viewModel.fetchPermissionState(this,
                Manifest.permission.RECORD_AUDIO)
        mBtnSettingsPrivacyMic.setButtonDesc(if (!micM) {
            getResString(R.string.mine_setting_privacy_permission_setting_go_setting)
        } else {
            getResString(R.string.mine_setting_privacy_permission_setting_granted)
        })

        val cameraM =
            viewModel.fetchPermissionState(this,
                Manifest.permission.CAMERA)
        mBtnSettingsPrivacyCamera.setButtonDesc(if (!cameraM) {
            getResString(R.string.mine_setting_privacy_permission_setting_go_setting)
        } else {
            getResString(R.string.mine_setting_privacy_permission_setting_granted)
        })
        MethodTracer.o(28451)
    }

    override val bindingView: View get() {
        MethodTracer.i(28445)
        // Each read of this getter inflates a new layout and reassigns mBinding, so mBinding
        // refers to the root most recently returned.
        mBinding = MineSettingPrivacyPermissionActivityBinding.inflate(LayoutInflater.from(this))
        val layout = mBinding.root
        MethodTracer.o(28445)
        return layout
    }


    override val viewModel: MineSettingPrivacyViewModel get() {
        MethodTracer.i(28446)
        // Passes through the lazily created privacyViewModel, so the base class and the click
        // handlers share one instance.
        val viewModel = privacyViewModel
        MethodTracer.o(28446)
        return viewModel
    }

    override fun onResume() {
        MethodTracer.i(28450)
        super.onResume()
        // Called after super.onResume, so that a permission changed in system settings shows its
        // new state when the user returns to this screen.
        refreshPermissionStates()
        MethodTracer.o(28450)
    }
}
