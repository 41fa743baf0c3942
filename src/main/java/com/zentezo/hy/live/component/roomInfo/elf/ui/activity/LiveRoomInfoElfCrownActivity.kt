/*
 * Shows a bottom-sheet style screen with elf crown details, taking its state as JSON from an extra
 * and parsing it back in getBundleData. initView reads that uiState to label the operation button
 * and to choose between the elf view and an empty placeholder. The same key is written again in
 * onSaveInstanceState, so the state survives recreation. A main-thread handler hides the rule
 * tooltip three seconds after it opens. Custom enter and exit animations are set in onPreCreate
 * and finish.
 */
package com.zentezo.hy.live.component.roomInfo.elf.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProviders
import app.text.JsonUtils2
import com.zentezo.hy.basic.ext.isNotNull
import com.zentezo.hy.basic.ext.isVisible
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.base.CommonBaseViewModelActivity
import com.zentezo.hy.live.component.roomInfo.elf.mvvm.viewModel.LiveRoomInfoElfCrownViewModel
import com.zentezo.hy.live.component.roomInfo.elf.ui.widget.LiveRoomInfoElfCrownHasElfView
import com.zentezo.hy.live.component.roomInfo.elf.uiState.LiveRoomInfoElfCrownUiState
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomInfoElfActivityElfCrownBinding

class LiveRoomInfoElfCrownActivity : CommonBaseViewModelActivity<LiveRoomInfoElfActivityElfCrownBinding, LiveRoomInfoElfCrownViewModel>() {

    companion object {
        /**
         * Does nothing when context is null; the state travels under keyElfCrownInfo, the key
         * getBundleData reads.
         */
        fun startActivity(context: Context?, elfCrownUiState: LiveRoomInfoElfCrownUiState) {
            context?.apply {
                Intent(context, LiveRoomInfoElfCrownActivity::class.java).apply {
                    // A non-activity context has no task to join, and Android requires NEW_TASK to
                    // start an activity from it.
                    if (context is Application || context is Service) {
                        this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    putExtra("keyElfCrownInfo", JsonUtils2.toJson(elfCrownUiState))
                }.also {
                    context.startActivity(it)
                }
            }
        }
    }

    // 精灵皇冠 uiState
    private var uiState: LiveRoomInfoElfCrownUiState? = null

    // 展示已有精灵视图
    private var hasElfView: LiveRoomInfoElfCrownHasElfView? = null

    /**
     * Tied to the main looper so the posted runnable changes views on the UI thread.
     */
    private val mHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Kept as one lazy instance so removeCallbacks can cancel the exact runnable that postDelayed
     * queued.
     */
    private val mRunnable by lazy {
        Runnable {
            mBinding.tvElfRule.setGone()
        }
    }

    /**
     * When the bundle is null, uiState stays unchanged.
     */
    override fun getBundleData(isRestore: Boolean?, bundle: Bundle?) {
        super.getBundleData(isRestore, bundle)
        bundle?.apply {
            uiState = JsonUtils2.fromJson(
                getString("keyElfCrownInfo"),
                LiveRoomInfoElfCrownUiState::class.java
            )
        }
    }

    private fun handleOnClickEvent() {
        // A tap on the root outside the card closes the screen; the empty listeners below consume
        // their own clicks so those taps do not close it.
        mBinding.root.setOnClickListener {
            finish()
        }

        mBinding.clRoot.setOnClickListener {
            // 只拦截点击事件，不做其它操作
        }

        mBinding.tvElfRule.setOnClickListener {
            // 只拦截点击事件，不做其它操作
        }

        mBinding.iftvElfRule.setOnClickListener {
            if (mBinding.tvElfRule.isVisible()) {
                mHandler.removeCallbacks(mRunnable)
            } else {
                mHandler.postDelayed(mRunnable, 3000)
            }
            mBinding.tvElfRule.quickVisible(!mBinding.tvElfRule.isVisible())
        }
    }

    override fun initView() {
        StatusBarUtils.setWindowTransparentStatusBar(this.window)

        handleOnClickEvent()

        uiState?.apply {
            mBinding.tvElfCrownOperation.text = getOperationButtonText()

            // 已有精灵时，显示半透明，不响应点击
            mBinding.tvElfCrownOperation.alpha = if (hasElfCrown4LoginUser()) 0.4f else 1f

            // The faded button still receives clicks; the check inside just ignores them.
            mBinding.tvElfCrownOperation.limitClick {
                // 已有精灵时，不响应点击
                if (!hasElfCrown4LoginUser()) {
                    // 跳转到精灵页面
                    ModuleServiceUtil.AccompanyService.accompanyModuleService.startElfSecondPage(this@LiveRoomInfoElfCrownActivity, 0)
                }
            }
        }

        val currentUiState = uiState
        // A null uiState counts as having no elf, so the empty views show.
        val shouldShowElf = currentUiState?.hasElfInfo() ?: false
        if (shouldShowElf) {
            // The stub inflates only once; later calls reuse the same view.
            if (hasElfView == null) {
                hasElfView = mBinding.viewStubElfView.inflate() as? LiveRoomInfoElfCrownHasElfView
            }
            hasElfView?.updateUiState(uiState)
        }
        // When the stub was never inflated, hasElfView is null and only the empty views are shown.
        hasElfView?.quickVisible(shouldShowElf)
        mBinding.ivEmpty.quickVisible(!shouldShowElf)
        mBinding.tvEmpty.quickVisible(!shouldShowElf)
    }

    override fun onPreCreate() {
        super.onPreCreate()
        // 添加动效，上进下出
        overridePendingTransition(R.anim.spider_ui_bottom_dialog_enter, 0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written only when there is state, so a restore reads the same JSON format as the launch
        // extra.
        if (uiState.isNotNull()) {
            outState.putString("keyElfCrownInfo", JsonUtils2.toJson(uiState))
        }
    }

    override fun finish() {
        // Any call to finish, including a tap on the root, gets the slide-out exit.
        super.finish()
        overridePendingTransition(0, R.anim.spider_ui_bottom_dialog_exit)
    }

    override fun onDestroy() {
        // Cancels a pending hide so the runnable cannot touch the binding after destroy.
        mHandler.removeCallbacks(mRunnable)
        super.onDestroy()
    }

    override fun inflateBinding() = LiveRoomInfoElfActivityElfCrownBinding.inflate(layoutInflater)

    override fun initData() {

    }

    override fun viewModelCreate(): LiveRoomInfoElfCrownViewModel {
        return ViewModelProviders.of(this)[LiveRoomInfoElfCrownViewModel::class.java]
    }

}
