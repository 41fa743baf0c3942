/*
 * Shows the dating delay sheet: it reads the current dating status and the configured delay
 * lengths, lets the user pick one, and asks the view model to apply the delay. onCreate runs
 * initView and initListener. Both use mBinding, which is assigned only when bindingView is read,
 * so they must run after super.onCreate. initData watches datingOperationResultLiveData and closes
 * the page when a delay succeeds. startActivity adds FLAG_ACTIVITY_NEW_TASK when started from an
 * Application or a Service.
 */
package com.zentezo.hy.live.component.roomOperation.dating.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseActivity
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomDating.manager.MiteViaInfoCacheManager
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager
import com.zentezo.hy.live.service.roomDating.mvvm.vm.MiteViaViewModel
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveActivityDatingDelayedBinding

/**
 * 直播相亲延时 activity：选择延长的分钟数并确认
 */
class MiteViaDelayedActivity : VmV2BaseActivity<MiteViaViewModel>() {

    /**
     * Assigned only inside the bindingView getter; each read of that getter inflates a fresh
     * binding and replaces this one.
     */
    private lateinit var mBinding: LiveActivityDatingDelayedBinding
    /**
     * Created on first use and also returned by the viewModel override, so the base class and this
     * activity share one instance.
     */
    private val _viewModel by lazy { ViewModelProviders.of(this).get(MiteViaViewModel::class.java) }

    /**
     * 打开时的相亲环节：1 连线中，2 心动选择中
     */
    private var datingStatus: Int = 0

    /**
     * Left empty; the sheet is set up in onCreate through initView and initListener instead.
     */
    override fun initView2() {

    }

    override fun initData() {
        // The observer follows this activity's lifecycle.
        _viewModel.datingOperationResultLiveData.observe(this) {
            // Type 2 is the delay operation; the page closes once it succeeds.
            if (it.operationType == 2 && it.result) {
                finish()
            }
        }
    }

    private fun initView() {
        // The status is read once when the page opens; later status changes do not update the
        // sheet.
        datingStatus = MiteViaManager.get().getDatingStatus()
        val config = MiteViaInfoCacheManager.get().getConfig()
        // The delay lengths follow the current segment: heart selection in status 2, connecting
        // otherwise.
        val timeList = if (datingStatus == 2) config.heartSelectTimes else config.guestConnTimes
        // The time view gets the status as well as the list of lengths.
        mBinding.dtvDelayedTime.setTimeData(datingStatus, timeList)
    }

    private fun initListener() {
        // A tap outside the card closes the page, just like cancel.
        mBinding.rootContainer.limitClick {
            finish()
        }
        // The empty listener makes the card clickable, so taps on it stop there and do not close
        // the page.
        mBinding.llRootView.setOnClickListener { }
        mBinding.tvCancel.limitClick {
            finish()
        }
        mBinding.tvConfirm.limitClick {
            // A value of 0 or less sends nothing and leaves the page open.
            val time = mBinding.dtvDelayedTime.getSelectedTime()
            if (time > 0) {
                val liveId = LivePlayerHelper.getInstance().liveId
                // Operation type 2 is the delay, matching the check in initData; the page closes
                // only when a true result comes back.
                _viewModel.datingOperation(liveId, 2, datingStatus, time)
                // The click report is sent right after the request, whatever its result.
                LiveLanvoTixServiceManager.get().getRoomDatingService().datingConfirmDelayedAppClick(liveId, datingStatus, time)
            }
        }
    }

    /**
     * Each read inflates a new binding.
     */
    override val bindingView: View get() {
        mBinding = LiveActivityDatingDelayedBinding.inflate(LayoutInflater.from(this))
        return mBinding.root
    }

    override val viewModel: MiteViaViewModel get() = _viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bottom-dialog enter animation plays for this page; 0 leaves the page underneath
        // without an exit animation.
        overridePendingTransition(R.anim.spider_ui_bottom_dialog_enter, 0)
        StatusBarUtils.setWindowTransparentStatusBar(this.window)
        initView()
        initListener()
    }

    override fun finish() {
        super.finish()
        // The exit animation is set after super.finish, so it applies to every close, including
        // outside taps, cancel and the close after a successful delay.
        overridePendingTransition(0, R.anim.spider_ui_bottom_dialog_exit)
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context?) {
            // A null context is ignored and nothing starts.
            if (context != null) {
                val intent = Intent(context, MiteViaDelayedActivity::class.java)
                // A non-activity context has no task to launch into.
                if (context is Application || context is Service) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }
        }
    }
}
