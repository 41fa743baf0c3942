/*
 * Shows a full-screen guide page that reports one exposure event when created and then waits for
 * one of three taps. A tap on the root layout closes the page. A tap on the button opens the
 * change-user-info screen, reports a click and closes. A tap on the content area is absorbed so it
 * does not reach the root. Entry and exit both use the no-animation transition, set in onCreate
 * and in finish.
 */
package com.zentezo.heiye.mine.home.main.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.UserActivityVoiceLineBinding
import com.zentezo.heiye.mine.home.main.lanvoTix.MineHomeMainLanvoTixService
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.StatusBarUtils
import navigation.MineNavigator

/**
 * 声音条引导页
 */
class MineHomeMainVoiceLineGuideActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // Builds the intent only when context is non-null, so a null context starts nothing.
            // Application and Service contexts have no task of their own, so
            // FLAG_ACTIVITY_NEW_TASK is added for them, while an Activity context launches into
            // its current task.
            MethodTracer.i(25927)
            context?.let {
                val intent = Intent(it, MineHomeMainVoiceLineGuideActivity::class.java).apply {
                    if (context is Application || context is Service) {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                }
                context.startActivity(intent)
            }
            MethodTracer.o(25927)
        }
    }

    private lateinit var mBinding: UserActivityVoiceLineBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.i(25928)
        overridePendingTransition(R.anim.base_no_anim, 0)
        super.onCreate(savedInstanceState)
        mBinding = UserActivityVoiceLineBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        StatusBarUtils.setWindowTransparentStatusBar(window)

        // 埋点：页面曝光
        MineHomeMainLanvoTixService.get().reportVoiceLineViewScreen()

        mBinding.rootLayout.setOnClickListener(::onCloseClick)

        mBinding.voiceLineButton.setOnClickListener(::onConfirmClick)

        mBinding.voiceLineContent.setOnClickListener(::onBlankAreaClick)

        MethodTracer.o(25928)
    }

    override fun finish() {
        MethodTracer.i(25929)
        super.finish()
        // This runs after super.finish so the exit transition replaces the default one for this
        // close.
        overridePendingTransition(0, R.anim.base_no_anim)
        MethodTracer.o(25929)
    }

    private fun onCloseClick(view: View) {
        MethodTracer.i(25930)
        // Every click handler brackets its work between startTrace and reportSafely on the clicked
        // view.
        CobraClickReport.startTrace(view)
        finish()
        CobraClickReport.reportSafely(0)
        MethodTracer.o(25930)
    }

    private fun onConfirmClick(view: View) {
        MethodTracer.i(25931)
        CobraClickReport.startTrace(view)
        MineNavigator.openChangeUserInfo(this, null)

        // 埋点：按钮点击
        MineHomeMainLanvoTixService.get().reportVoiceLineDialogAppClick()
        finish()
        CobraClickReport.reportSafely(0)
        MethodTracer.o(25931)
    }

    // 消费内容区域点击，避免触发关闭
    private fun onBlankAreaClick(view: View) {
        MethodTracer.i(25932)
        CobraClickReport.startTrace(view)
        CobraClickReport.reportSafely(0)
        MethodTracer.o(25932)
    }
}
