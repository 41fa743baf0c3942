/*
 * Shows an advanced settings screen with two rows: a switch for SVGA animation and a cache row
 * that shows the total cache size and opens a separate screen for clearing it. onCreate inflates
 * the layout. initView then finds both buttons and starts a background size count, and
 * bindListeners attaches the clicks. initView must run first, or the listeners would be set on
 * null buttons. The size is counted on a worker thread and passed to the main-thread handler as
 * message 20 carrying formatted text. onRestart counts again when the user returns, and onDestroy
 * drops any pending messages.
 */
package com.zentezo.heiye.mine.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import analytics.CobubTracker
import app.common.FileUtils2
import common.StringUtils
import app.core.AppCore
import app.core.LzAppManager
import app.torletec.rds.TorleTecReporter
import app.prefs.AppSettings
import app.storage3.FilePathHelper
import com.zentezo.heiye.mine.R
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.dialogs.CommonDialog
import com.zentezo.hy.basic.ui.widget.SettingsButton
import com.zentezo.spider.dialog.common.util.nowString

/**
 * 高级设置 SeniorSettingActivity
 */
class SeniorSettingActivity : BaseActivity() {


    /**
     * Stays null until initView; fromActivity can return null, so every use is a safe call.
     */
    private var svgaSwitchButton: SettingsButton? = null
    private var clearCacheButton: SettingsButton? = null


    /**
     * Built during activity construction, so it binds to the main looper and handleMessage runs on
     * the UI thread, where touching the buttons is allowed.
     */
    private val cacheHandler = object : Handler() {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                10 -> {
                    dismissProgressDialog()
                    clearCacheButton?.let {
                        it.setButtonText("0.0KB")
                    }
                }
                20 -> {
                    clearCacheButton?.let {
                        // The payload must be a String; calculateCacheSize sends the formatted
                        // size here under what 20.
                        val text = msg.obj as String
                        it.setButtonText(text)
                    }
                }
            }
        }
    }

    private fun bindListeners() {
        svgaSwitchButton?.setOnClickListener { onSvgaSwitchClick(it) }
        clearCacheButton?.setOnClickListener { onClearCacheClick(it) }
    }

    /**
     * The saved setting and the switch are flipped at once, before the user answers the dialog.
     * The dialog title reflects the old state, and only its restart button acts. Otherwise the new
     * value takes effect after the next restart. The report sends 1 for enabled and 0 for
     * disabled.
     */
    private fun onSvgaSwitchClick(view: View) {
        val isEnabled = AppSettings.isSvgaEnabled()
        CommonDialog.showTwoButtonConfirmDialog(
            this,
            if (isEnabled) "关闭" else "打开",
            "需重启才能生效",
            "稍后自行重启",
            null,
            "立即重启"
        ) { onRestartConfirmed() }.show(supportFragmentManager, nowString())
        if (isEnabled) {
            AppSettings.setSvgaEnable(false)
            svgaSwitchButton?.setSwitchStyles(false)
            TorleTecReporter.postEnableOfflineSvga(0)
        } else {
            AppSettings.setSvgaEnable(true)
            svgaSwitchButton?.setSwitchStyles(true)
            TorleTecReporter.postEnableOfflineSvga(1)
        }
    }

    /**
     * Called only from the dialog's restart button.
     */
    private fun onRestartConfirmed() {
        LzAppManager.exitProcess()
    }

    /**
     * The cache row here only logs the event and navigates. The size shown is refreshed by
     * onRestart when the user comes back from ClearCacheActivity.
     */
    private fun onClearCacheClick(view: View) {
        CobubTracker.trackEvent(this@SeniorSettingActivity,
                "EVENT_SETTING_CLEAR_CACHE")
        ClearCacheActivity.intentFor(this).run {
            startActivity(this)
        }
    }


    /**
     * Adds the sizes of four directories before one formatSize call, so the row shows a single
     * total rather than one figure per directory.
     */
    private fun calculateCacheSize() {
        object : Thread() {
            override fun run() {
                val onlineTmpPathSize = FileUtils2.getPathSize(
                    AppCore.getCachePath() + "onlineTmp/"
                )
                val tempDirPathSize = FileUtils2.getPathSize(AppCore.getTempDirPath())
                val glideCachePathSize = FileUtils2.getPathSize(FilePathHelper.getGlideCacheDir())
                val adSplashPathSize = FileUtils2.getPathSize(AppCore.getAdSplashPath())
                val resultStr = StringUtils.formatSize(
                    onlineTmpPathSize + tempDirPathSize
                            + glideCachePathSize + adSplashPathSize
                )
                // what 20 selects the handler branch that writes the text into the cache row.
                val msg = Message()
                msg.what = 20
                msg.obj = resultStr
                if (cacheHandler != null) {
                    cacheHandler.sendMessage(msg)
                }
            }
        }.start()
    }

    private fun initView() {
        svgaSwitchButton = SettingsButton.fromActivity(this, R.id.settings_svga_enable,
            SettingsButton.SettingsBtnType.NORMAL_SWITCH)?.apply {
            setButtonTitle(R.string.user_settings_svga_switch)
        }
        svgaSwitchButton?.run {
            setSwitchStyles(AppSettings.isSvgaEnabled())
        }

        clearCacheButton = SettingsButton.fromActivity(
            this,
            R.id.settings_clear_cache,
            SettingsButton.SettingsBtnType.NORMAL_TEXT
        )?.apply {
            setButtonTitle(R.string.settings_clear_cache)
        }
        // This is the first count; onRestart repeats it on each return to this screen.
        calculateCacheSize()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_senior_setting)

        initView()
        bindListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing what 20 and 10 stops any queued updates from reaching destroyed views. A worker
        // thread that is still running is not stopped.
        cacheHandler?.let {
            it.removeMessages(20)
            it.removeMessages(10)
        }
    }

    companion object {
        /**
         * Launches this screen from any Context.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SeniorSettingActivity::class.java))
        }
    }

    /**
     * Runs when the activity comes back from being stopped, for example after ClearCacheActivity,
     * so the total is counted again.
     */
    override fun onRestart() {
        super.onRestart()
        calculateCacheSize()
    }
}
