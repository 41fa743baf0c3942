/*
 * Shows an app-upgrade prompt as a dimmed, dialog-styled activity. The companion launcher reads
 * the cached upgrade bean and starts the activity only when four conditions hold: the bean exists,
 * its build version is newer than the installed version code, the dialog manager allows showing
 * it, and a context is given. The bean and the auto-start flag travel through intent extras and
 * saved state under the same two keys. initView reads upgradeBean, so it relies on getBundleData
 * having filled it first. Button clicks go to the view model, and its event flow drives
 * downloading, recording the prompt and closing.
 */
package com.zentezo.hy.common.component.upgradeDialog.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.zentezo.component.fdogsdk.utils.SystemUtil
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.ext.toIntOrDefault
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.component.upgradeDialog.manager.CommonUpgradeCacheManager
import com.zentezo.hy.common.component.upgradeDialog.manager.CommonUpgradeDialogManager
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseActivity
import com.zentezo.hy.common.service.upgradeDialog.bean.CommonUpgradeBean
import com.zentezo.hy.common.service.upgradeDialog.mvvm.vm.CommonUpgradeViewModel
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.commonbusiness.databinding.CommonActivityUpgradeDialogBinding
import app.common.AppContextHolder
import shape.ShapeUtils
import upgrade.common.CommonUpgradeEvent

class CommonUpgradeDialogActivity : VmV2BaseActivity<CommonUpgradeViewModel>() {
    companion object {
        fun startActivity(context: Context?, isAutoStart: Boolean = false) {
            val upgradeBean =
                CommonUpgradeCacheManager.get().upgradeBean
            // buildVersion is parsed with toIntOrDefault(0), so a missing or non-numeric value
            // becomes 0 and never beats a positive version code; for example, "120" against an
            // installed 118 passes this check.
            if (upgradeBean != null
                && upgradeBean.buildVersion.toIntOrDefault(0) > SystemUtil.getVersionCode(AppContextHolder.getContext())
                && CommonUpgradeDialogManager.get().shouldShowUpgradeDialog(isAutoStart)
                && context != null
            ) {
                val intent = Intent(context, CommonUpgradeDialogActivity::class.java).apply {
                    // Android requires NEW_TASK when an activity is started from a non-activity
                    // context such as an Application or a Service.
                    if (context is Application || context is Service) {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    putExtra("keyUpgradeBean", upgradeBean)
                    putExtra("keyIsAutoStart", isAutoStart)
                }
                context.startActivity(intent)
            }
        }
    }

    override val viewModel: CommonUpgradeViewModel by lazy {
        ViewModelProviders.of(this).get(CommonUpgradeViewModel::class.java)
    }

    private lateinit var binding: CommonActivityUpgradeDialogBinding

    /**
     * These are filled from the launch extras or the saved state; if the bean is null, the texts
     * stay empty and no upgradeType branch runs.
     */
    var upgradeBean: CommonUpgradeBean? = null
    var autoStart: Boolean = false

    override fun initView2() {
        StatusBarUtils.setWindowTransparentStatusBar(window)
        window.attributes.dimAmount = 0.5f
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        initView()
        initListeners()
        viewModel.fetchUpgradeInfo(SystemUtil.getVersionCode(this).toString())
    }

    private fun initView() {
        val versionTextField = ShapeUtils.getShape(0)
            .setSolidColorRes(R.color.standard_white_0)
            .setStrokeWidthAndColorRes(
                1,
                R.color.common_color_f5eefe
            )
            .setCornerRadius(
                40f
            )
        versionTextField.into(binding.versionText)
        val cancelTextField = ShapeUtils.getShape(1)
            .setSolidColorRes(R.color.standard_white_0)
            .setStrokeWidthAndColorRes(
                1,
                R.color.standard_white_90
            )
        cancelTextField.into(binding.cancelText)
        binding.contentText.movementMethod = ScrollingMovementMethod.getInstance()
        binding.versionText.text =
            string(R.string.common_upgrade_version_name, upgradeBean?.version.orEmpty())
        binding.titleText.text = upgradeBean?.title
        binding.contentText.text = upgradeBean?.content
        // A null or blank headUrl skips the avatar load, so the !! below is reached only with a
        // non-blank value.
        if (!upgradeBean?.headUrl.isNullOrBlank()) {
            CommSvgaResEasyUtil.loadImage(this, binding.avatar, upgradeBean?.headUrl!!)
        }
        // Type 1 hides cancel, so the user cannot dismiss the upgrade. Type 0 records the show
        // time and offers cancel. Any other value leaves cancel as the layout defines it.
        when (upgradeBean?.upgradeType) {
            1 -> {
                binding.cancelText.setGone()
            }

            0 -> {
                CommonUpgradeCacheManager.get().setShowTime(System.currentTimeMillis())
                binding.cancelText.setVisible()
            }
        }
    }

    private fun initListeners() {
        binding.updateText.limitClick {
            viewModel.downloadUpgrade()
        }
        binding.cancelText.limitClick {
            viewModel.cancelUpgrade()
        }
    }

    override fun initData() {
        // launchWhenStarted pauses collection while the activity is stopped, so events are handled
        // only when it is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.upgradeDialogEventFlow.collect {
                when (it) {
                    is CommonUpgradeEvent.CommonUpgradeDownloadEvent -> {
                        // After starting the download, only an optional (type 0) upgrade closes
                        // the dialog; a forced one stays open.
                        it.startDownload(applicationContext)
                        if (upgradeBean?.upgradeType == 0) {
                            finish()
                        }
                    }
                    is CommonUpgradeEvent.CommonUpgradeCacheState -> {
                        // The prompt is recorded with the autoStart flag, and the dialog then
                        // closes for every upgrade type.
                        it.recordPrompt(autoStart)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * The exit animation is applied on every close, including closes triggered by the event
     * collector.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.spider_ui_center_dialog_exit)
    }

    /**
     * Each read of this getter inflates a new binding and replaces the field, so it should be read
     * only once.
     */
    override val bindingView: View get() {
        binding = CommonActivityUpgradeDialogBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun getBundleData(isRestore: Boolean?, bundle: Bundle?) {
        super.getBundleData(isRestore, bundle)
        if (bundle != null) {
            upgradeBean =
                bundle.getParcelable("keyUpgradeBean")
            autoStart = bundle.getBoolean("keyIsAutoStart")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter animation is set before super.onCreate so that it applies to this opening
        // transition.
        overridePendingTransition(R.anim.spider_ui_center_dialog_enter, 0)
        super.onCreate(savedInstanceState)
        // The enabled flag is read once, when the callback is registered after super.onCreate. The
        // callback swallows back presses only for forced (type 1) upgrades; otherwise the default
        // back behaviour closes the dialog.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(upgradeBean?.upgradeType == 1) {
            override fun handleOnBackPressed() {
                // 消费返回事件，不关闭页面
            }
        })
    }

    /**
     * The same keys the launcher uses are written here, so getBundleData can restore the bean and
     * flag after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("keyUpgradeBean", upgradeBean)
        outState.putBoolean("keyIsAutoStart", autoStart)
    }
}
