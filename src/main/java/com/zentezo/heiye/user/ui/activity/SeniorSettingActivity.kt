/*
 * Runs an advanced settings screen with two rows: a switch for SVGA animations and a row that
 * shows the cache size and opens the cache-clearing screen. Flipping the switch saves the new
 * value, reports it and offers a process restart so that it takes effect. The cache size is summed
 * on a background thread and handed to a main-thread Handler as a message, and that Handler writes
 * the row text. The size is worked out in onCreate and again in onRestart, so it refreshes after
 * returning from the clearing screen.
 */
package com.zentezo.heiye.user.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.zentezo.heiye.user.R
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialog
import com.zentezo.hy.basic.ui.widget.SettingsButton
import analytics.CobubTracker
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import app.prefs.AppSettings
import com.dorvinia.cylavik.common.base.views.dialogs.ActionSheetDialog
import app.torletec.rds.TorleTecReporter
import app.core.LzAppManager
import app.core.AppCore
import com.zentezo.hy.common.utils.AppPreferences
import com.zentezo.heiye.mine.ui.activity.ClearCacheActivity
import app.common.FileUtils2
import common.StringUtils

/**
 *
 * 高级设置页面
 *
 */
class SeniorSettingActivity : BaseActivity() {

    companion object {
        /**
         * These are message codes for mHandler. Their values only need to differ from each other.
         */
        private const val MSG_CLEAR_CACHE_DONE = 10
        private const val MSG_CACHE_SIZE = 20

        /**
         * 打开高级设置页面
         *
         */
        fun launch(context: Context) {
            val starter = Intent(context, SeniorSettingActivity::class.java)
            context.startActivity(starter)
        }
    }

    private var mSvgaEnable: SettingsButton? = null
    private var mBtnClearCache: SettingsButton? = null

    @SuppressLint("HandlerLeak")
    private var mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_CLEAR_CACHE_DONE -> {
                    dismissProgressDialog()
                    if (mBtnClearCache != null) {
                        // A finished clear always shows the fixed text "0.0KB" instead of
                        // measuring the folders again.
                        mBtnClearCache?.setButtonText("0.0KB")
                    }
                }
                MSG_CACHE_SIZE -> {
                    if (mBtnClearCache != null) {
                        // obj must be the String built in renderClearCacheView, because any other
                        // type would fail this cast.
                        mBtnClearCache?.setButtonText(msg.obj as String)
                    }
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.user_activity_senior_setting)
        initView()
        initListener()
    }

    private fun initView() {
        mSvgaEnable = SettingsButton.create(
                this, R.id.settings_svga_enable,
                SettingsButton.SettingsBtnType.NORMAL_SWITCH
        )
        mSvgaEnable?.setButtonTitle(R.string.user_settings_svga_switch)
        mSvgaEnable?.setSwitchStyles(AppSettings.isSvgaEnabled())

        mBtnClearCache = SettingsButton.create(this, R.id.settings_clear_cache, SettingsButton.SettingsBtnType.NORMAL_TEXT)
        mBtnClearCache?.setButtonTitle(R.string.settings_clear_cache)

        renderClearCacheView()
    }

    private fun initListener() {
        mSvgaEnable?.setOnClickListener {
            // The value is read before the dialog is shown, so it says which way the switch is
            // about to flip.
            val lastEnable = AppSettings.isSvgaEnabled()
            ActionSheetDialog(
                    this,
                    CommonDialog.showTwoButtonDialog(
                            this,
                            if (lastEnable) {
                                "关闭"
                            } else {
                                "打开"
                            },
                            "需重启才能生效",
                            "稍后自行重启",
                            null,
                            "立即重启",
                            Runnable {
                                // The restart button ends the process, so the saved value is read
                                // fresh on the next launch.
                                LzAppManager.exitProcess()
                            }
                    )
            ).show()
            // The setting flips as soon as the dialog is shown, whichever button is tapped later,
            // so "restart later" still keeps the new value.
            if (lastEnable) {
                AppSettings.setSvgaEnable(false)
                mSvgaEnable?.setSwitchStyles(false)
                // The report sends 0 when the setting is turned off and 1 when it is turned on.
                TorleTecReporter.postEnableOfflineSvga(0)
            } else {
                AppSettings.setSvgaEnable(true)
                mSvgaEnable?.setSwitchStyles(true)
                TorleTecReporter.postEnableOfflineSvga(1)
            }
        }
        mBtnClearCache?.setOnClickListener {
            CobubTracker.trackEvent(this, "EVENT_SETTING_CLEAR_CACHE")
            // Coming back from this screen triggers onRestart, which measures the cache size
            // again.
            startActivity(ClearCacheActivity.intentFor(this))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mHandler != null) {
            // This drops queued cache messages so that none are handled after the activity is
            // destroyed.
            mHandler?.removeMessages(MSG_CACHE_SIZE)
            mHandler?.removeMessages(MSG_CLEAR_CACHE_DONE)
        }
    }

    override fun onRestart() {
        super.onRestart()
        renderClearCacheView()
    }

    /**
     * 刷新清除缓存的 view 文案
     */
    private fun renderClearCacheView() {
        // Walking directory trees is disk I/O, so it runs on a new thread and never on the main
        // one.
        object : Thread() {
            override fun run() {
                // The total is four folder sizes added together. For example, 2000 (onlineTmp) + 0
                // (temp) + 3000 (images) + 5000 (downloads) gives 10000, which formatFileSize
                // turns into the row text.
                val cacheSize = FileUtils2.getPathSize(AppCore.getCachePath() + "onlineTmp/") +
                        FileUtils2.getPathSize(AppCore.getTempDirPath())
                val cacheSize2 = FileUtils2.getPathSize(AppCore.getImageDirPath()) + FileUtils2.getPathSize(AppPreferences.getDownloadPath())

                val message = Message()
                message.what = MSG_CACHE_SIZE
                message.obj = StringUtils.formatFileSize(cacheSize + cacheSize2)
                if (mHandler != null) {
                    // The text is posted rather than set here, because this code runs off the main
                    // thread.
                    mHandler?.sendMessage(message)
                }
            }
        }.start()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        CobraClickReport.reportOnBackPressed()
    }
}
