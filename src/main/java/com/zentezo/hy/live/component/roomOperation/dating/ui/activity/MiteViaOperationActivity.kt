/*
 * Runs the operation panel for a dating round. It reads the round status from MiteViaManager,
 * shows buttons and a mutual-selection seat grid for that status, and sends button taps to
 * MiteViaViewModel. The view model's two LiveData streams return through handlePublishResult and
 * handleOperationResult, which close the progress dialog and update local state. Three inputs
 * redraw the panel: status changes and poll notifications from the MiteViaManager listener, and
 * seat events from EventBus. onCreate registers the listener and EventBus before the first render,
 * and both finish and onDestroy remove those registrations.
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
import app.manager.ActivityStack
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseActivity
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomDating.bean.MiteViaData
import com.zentezo.hy.live.service.roomDating.bean.MiteViaOperationResultBean
import com.zentezo.hy.live.service.roomDating.bean.MiteViaPublishResultBean
import com.zentezo.hy.live.service.roomDating.manager.MiteViaInfoCacheManager
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager
import com.zentezo.hy.live.service.roomDating.manager.MiteViaPollingManager
import com.zentezo.hy.live.service.roomDating.mvvm.vm.MiteViaViewModel
import com.zentezo.hy.live.service.roomDating.rds.MiteViaRdsService
import com.zentezo.hy.live.service.roomDating.translator.MiteViaTranslator
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunData
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.zentezo.spider.dialog.alertDialog.util.SpiderDialogAlertDialogBuilder
import com.zentezo.spider.dialog.common.util.nowString
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveActivityDatingOperationBinding
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import logging.LogHelper
import live.seating.LiveFunDataWrapper
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 直播相亲操作 activity
 */
class MiteViaOperationActivity : VmV2BaseActivity<MiteViaViewModel>(), MiteViaManager.MiteViaListener {

    /**
     * Assigned only inside the bindingView getter; reading it before that getter has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: LiveActivityDatingOperationBinding
    /**
     * Created lazily, so one instance serves both the private calls here and the overridden
     * viewModel property.
     */
    private val _viewModel by lazy { ViewModelProviders.of(this).get(MiteViaViewModel::class.java) }
    /**
     * Latest seats from onLiveFunDataEvent. It stays null until the first matching event, and
     * until then bindSeats falls back to the cached list.
     */
    var seats: List<LiveFunSeat>? = null
    /**
     * Last known round status. renderView shows controls for 0 to 3 and finishes the activity for
     * any other value.
     */
    var datingStatus :Int = 0
    /**
     * Read only while datingStatus is 3. In updateButtons, 2 shows one-click play, 3 shows the
     * finished state, and 1, null or any other value shows one-click publish. showFinishedState
     * forces it to 3.
     */
    var mutualSelectionStatus :Int?=1

    override fun initView2() {

    }

    /**
     * Each result first clears the progress dialog that the matching click opened.
     */
    override fun initData() {
        val activity = this@MiteViaOperationActivity
        _viewModel.datingOperationResultLiveData.observe(this@MiteViaOperationActivity) {
            activity.handleOperationResult(activity, it)
        }
        _viewModel.publishChoiceResultLiveData.observe(this@MiteViaOperationActivity) {
            activity.handlePublishResult(activity, it)
        }
    }

    /**
     * A failed result only clears the dialog. Type 2 marks every occupied seat (userId not 0) as
     * published and moves to the finished state. Type 1 marks only the seat whose userId equals
     * publishUserId, then runs a fresh poll to decide whether mutualSelectionStatus becomes 2.
     */
    private fun handlePublishResult(activity: MiteViaOperationActivity, bean: MiteViaPublishResultBean) {
        activity.dismissProgress()
        if (bean.result) {
            if (bean.operationType == 2)
            {
                //一键发表
                activity.seats?.filter { it.userId != 0L }
                    ?.forEach { it.miteViaSeat?.publishChoice=true }
                // renderView starts with hideAllViews, so showFinishedState has to run after it;
                // in the other order the finished buttons would be hidden again.
                activity.renderView(activity.datingStatus,activity.seats)
                activity.showFinishedState()
            }
            else if (bean.operationType == 1){
                //单人发布
                activity.seats?.find { it.userId == bean.publishUserId }
                    ?.miteViaSeat?.publishChoice=true
                activity.renderView(activity.datingStatus,activity.seats)
                // The callback acts only when the poll reports 2, which swaps publish for
                // one-click play. Any other value leaves the panel as it is.
                MiteViaPollingManager.get().fetchDatingPollInfo(LivePlayerHelper.getInstance().liveId){

                    if (it.mutualSelectionStatus== 2)
                    {
                        activity.mutualSelectionStatus=it.mutualSelectionStatus
                        activity.renderView(activity.datingStatus,activity.seats)
                    }
                }
            }
        }
    }

    /**
     * Type 1 (sent by end-round and go-to-next) closes the panel on success. Type 3 (sent by
     * one-click play) switches to the finished state on success. A failure leaves the panel open.
     */
    private fun handleOperationResult(activity: MiteViaOperationActivity, bean: MiteViaOperationResultBean) {
        activity.dismissProgress()
        if (bean.result) {
            if (bean.operationType == 1) {
                activity.finish()
            } else if (bean.operationType == 3) {
                activity.showFinishedState()
            }

        }
        // Type 1 is reported whatever the outcome: rcode 0 for success, 1 for failure.
        if (bean.operationType == 1){
            activity.reportNextStep(if(bean.result) 0 else 1)
        }
    }

    /**
     * Reads the status straight from MiteViaManager. Because seats is still null here, bindSeats
     * uses the cached seat list.
     */
    private fun initView() {
        datingStatus = MiteViaManager.get().getDatingStatus()
        this.renderView(datingStatus, seats)
    }

    /**
     * Every control goes through limitClick. Calls that reach the server show the progress dialog
     * first, and the LiveData handlers dismiss it. Tapping rootView or cancel only closes the
     * panel.
     */
    private fun initLinter() {
        mBinding.rootView.limitClick {
            finish()
        }

        // Closes this panel, opens the delay screen with the application context, and reports the
        // click with the current status.
        mBinding.tvDelayed.limitClick {
            showProgressDialog()
            finish()
            LiveComponentProvider.get().operationComponent.startMiteViaDelayedActivity(applicationContext)
            LiveLanvoTixServiceManager.get().getRoomDatingService().datingDelayedLinkAppClick(LivePlayerHelper.getInstance().liveId,datingStatus)
        }

        mBinding.tvCancel.limitClick {
            finish()
        }

        mBinding.tvOneClickPlay.limitClick {
            showProgressDialog()
            _viewModel.datingOperation(LivePlayerHelper.getInstance().liveId, 3,datingStatus)
            LiveLanvoTixServiceManager.get().getRoomDatingService().datingOneClickPlayAppClick(LivePlayerHelper.getInstance().liveId)
        }

        mBinding.tvOneClickPublish.limitClick {
            showProgressDialog()
            _viewModel.publishChoice(LivePlayerHelper.getInstance().liveId, 2)
            LiveLanvoTixServiceManager.get().getRoomDatingService().datingOneClickPublishAppClick(LivePlayerHelper.getInstance().liveId)
        }

        mBinding.tvCurrentFinish.limitClick {
            showProgressDialog()
            _viewModel.datingOperation(LivePlayerHelper.getInstance().liveId, 1, datingStatus)
            LiveLanvoTixServiceManager.get().getRoomDatingService().datingEndTheRoundAppClick(LivePlayerHelper.getInstance().liveId)
        }

        mBinding.tvToNext.limitClick {
            this.clickToNextFun()
            LiveLanvoTixServiceManager.get().getRoomDatingService().datingNextLinkAppClick(LivePlayerHelper.getInstance().liveId,datingStatus)
        }

        // Publishes a single item (type 1) using its firstUserId; the response arrives in
        // handlePublishResult.
        mBinding.msMutualSelection.setOnItemClickListener {
            showProgressDialog()
            _viewModel.publishChoice(LivePlayerHelper.getInstance().liveId, 1, it.firstUserId)
        }
    }

    /**
     * Statuses 1 and 2 need confirmation. A dialog naming the current segment appears on whichever
     * BaseActivity is on top, and only its confirm callback sends operation type 1. If the top
     * activity is not a BaseActivity, nothing is sent. Any other status sends type 1 at once.
     */
    private fun clickToNextFun() {
        if (datingStatus == 1 || datingStatus == 2) {

            val segment = resources.getString(
                if (datingStatus == 1) {
                    R.string.live_dating_segment_selecting
                } else {
                    R.string.live_dating_segment_promulgate
                }
            )
            val baseActivity = ActivityStack.getInstance().currentActivity as? BaseActivity

            baseActivity?.let { activity ->
                SpiderDialogAlertDialogBuilder().apply {
                    setTitle(activity.resources.getString(R.string.live_dating_prompt))
                    setMessage(activity.resources.getString(R.string.live_dating_to_next_subtitle, segment))
                    setPositiveText(activity.resources.getString(R.string.live_dating_confirm))
                    setNegativeText(activity.resources.getString(R.string.live_dating_cancel))
                    setOnContentSelected {
                        showProgressDialog()
                        _viewModel.datingOperation(LivePlayerHelper.getInstance().liveId, 1,datingStatus)
                        LiveLanvoTixServiceManager.get().getRoomDatingService().datingEnterSelectionOrPromulgateAppClick(
                            LivePlayerHelper.getInstance().liveId, datingStatus
                        )
                    }
                }.build().show(activity.supportFragmentManager, nowString())
            }
        } else {
            showProgressDialog()
            _viewModel.datingOperation(
                LivePlayerHelper.getInstance().liveId,
                1,
                datingStatus
            )
        }
    }

    /**
     * Shows the dialog on the top activity of the stack, which may not be this one. The call is
     * skipped when that activity is not a BaseActivity.
     */
    private fun showProgressDialog() {
        (ActivityStack.getInstance().currentActivity as? BaseActivity)?.showProgressDialog(
            "", true, null
        )
    }

    private fun dismissProgress() {
        (ActivityStack.getInstance().currentActivity as? BaseActivity)?.dismissProgressDialog()
    }

    /**
     * Returns false when the translator gives null, so renderView keeps the grid and its title
     * hidden. A null or empty list falls back to MiteViaInfoCacheManager's seat list.
     */
    private fun bindSeats(list: List<LiveFunSeat>?): Boolean {
        val bindSeats = if (list.isNullOrEmpty()) MiteViaInfoCacheManager.get().getSeatList() else list
        val mutualSelectionSeatList =
            MiteViaTranslator.fromMutualSeat(bindSeats) ?: return false

        // With more than 8 entries the grid gets indices 1 through 8, exactly eight items. For
        // example, 10 entries give indices 1..8, dropping 0 and 9. Eight or fewer entries pass
        // through unchanged.
        val seatsList = if(mutualSelectionSeatList.size > 8) {
            mutualSelectionSeatList.subList(1, 9)
        } else {
            mutualSelectionSeatList
        }

        mBinding.msMutualSelection.setSelectionData(datingStatus, seatsList)
        return true
    }

     /**
      * 上报下一轮操作
      */
    private fun reportNextStep(rcode:Int)
    {
        // Status and remaining time are read from MiteViaManager when the report is sent. If there
        // is no data object, remainTime is reported as 0.
        MiteViaRdsService.get().onMiteViaNextStep(
            LivePlayerHelper.getInstance().liveId,
            MiteViaManager.get().getDatingStatus(),rcode, MiteViaManager.get().getMiteViaData()?.remainTime ?: 0)
    }
    /**
     * Called only from the status-3 branch of renderView, after hideAllViews. Cancel is shown
     * again here unless the finished state hides it.
     */
    private fun updateButtons() {
        mBinding.tvCancel.quickVisible(true)

        when (mutualSelectionStatus) {
            2 -> {
                mBinding.tvOneClickPublish.quickVisible(false)
                mBinding.tvOneClickPlay.quickVisible(true)
            }
            3 -> {
                showFinishedState()
            }
            1 -> {
                mBinding.tvOneClickPublish.quickVisible(true)
                mBinding.tvOneClickPlay.quickVisible(false)
            }
            else -> {
                mBinding.tvOneClickPublish.quickVisible(true)
                mBinding.tvOneClickPlay.quickVisible(false)
            }
        }
    }

    /**
     * Each render hides every control and then shows only those for the status, so it can be
     * called repeatedly. Statuses 2 and 3 also bind seats, and the title and grid appear only when
     * binding succeeds.
     */
    private fun renderView(status: Int, list: List<LiveFunSeat>?) {
        LogHelper.log("MiteViaOperationActivity renderView status = $status")
        // 隐藏所有视图
        hideAllViews()
        when(status) {
            0 -> {
                mBinding.tvToNext.quickVisible(true)
                mBinding.tvDelayed.quickVisible(false)
            }

            1 -> {
                mBinding.tvDelayed.quickVisible(true)
                mBinding.tvToNext.quickVisible(true)
            }

            2 -> {
                mBinding.tvDelayed.quickVisible(true)
                mBinding.tvToNext.quickVisible(true)
                if (bindSeats(list))
                {
                    mBinding.llMutualSelectionTitle.quickVisible(true)
                    mBinding.msMutualSelection.quickVisible(true)
                }
            }

            3 -> {
                if (bindSeats(list))
                {
                    mBinding.llMutualSelectionTitle.quickVisible(true)
                    mBinding.msMutualSelection.quickVisible(true)
                }
                updateButtons()
            }

            else -> {
                finish()
            }
        }
    }

    /**
     * tvCurrentFinish is hidden here, and only showFinishedState shows it again.
     */
    private fun hideAllViews() {
        // 重置底部按钮的可见性
        mBinding.tvToNext.quickVisible(false)
        mBinding.tvDelayed.quickVisible(false)

        mBinding.llMutualSelectionTitle.quickVisible(false)
        mBinding.msMutualSelection.quickVisible(false)
        mBinding.tvCancel.quickVisible(false)
        mBinding.tvOneClickPublish.quickVisible(false)
        mBinding.tvOneClickPlay.quickVisible(false)
        mBinding.tvCurrentFinish.quickVisible(false)
    }

    /**
     * Setting mutualSelectionStatus to 3 keeps the finished buttons through later renders, because
     * updateButtons calls back into this method. The grid and the status buttons are left as they
     * are.
     */
    private fun showFinishedState()
    {
        mutualSelectionStatus=3
        mBinding.tvOneClickPlay.quickVisible(false)
        mBinding.tvOneClickPublish.quickVisible(false)
        mBinding.tvCancel.quickVisible(false)
        mBinding.tvCurrentFinish.quickVisible(true)
    }

    /**
     * Inflates a new binding on each read and stores it in mBinding, which every other method
     * uses.
     */
    override val bindingView: View get() {
        mBinding = LiveActivityDatingOperationBinding.inflate(LayoutInflater.from(this))
        return mBinding.root
    }

    override val viewModel: MiteViaViewModel get() = _viewModel

    /**
     * Polling starts and both registrations happen before the first render, so updates that arrive
     * later can redraw the panel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MiteViaPollingManager.get().runPollTask()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        overridePendingTransition(R.anim.spider_ui_bottom_dialog_enter, 0)
        StatusBarUtils.setWindowTransparentStatusBar(this.window)
        MiteViaManager.get().addListener(this)
        initView()
        initLinter()
    }

    override fun finish() {
        super.finish()
        // Unregistering in finish as well as onDestroy stops seat events from re-rendering a
        // closing panel.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        overridePendingTransition(0, R.anim.spider_ui_bottom_dialog_exit)
        // Removing the listener here stops MiteViaManager callbacks as soon as the panel closes.
        MiteViaManager.get().removeListener(this)
    }

    /**
     * Repeats finish's cleanup for destruction that does not go through finish. The isRegistered
     * check avoids a second unregister.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        MiteViaManager.get().removeListener(this)
        super.onDestroy()
    }

    /**
     * Always records the new status, but redraws only when the status is 3 and the poll reports a
     * different mutualSelectionStatus. A poll that brings no change leaves the view untouched.
     */
    override fun onDatingLoopNotify(data: MiteViaData) {
        datingStatus = data.datingStatus
        if (data.datingStatus ==3 && data.mutualSelectionStatus != this.mutualSelectionStatus) {
            this.mutualSelectionStatus= data.mutualSelectionStatus
            this.renderView(datingStatus, seats)
        }
    }

    /**
     * Any status change redraws with the last seats; a status outside 0..3 closes the panel
     * through renderView.
     */
    override fun onDatingStatusChanged(status: Int, preStatus: Int) {
        datingStatus=status
        this.renderView(datingStatus, seats)
    }

    /**
     * Delivered on the main thread. Events with null data or a different liveId are ignored;
     * otherwise the new seat list replaces seats and the panel is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveFunDataEvent(event: LiveFunDataWrapper) {
        val payload = event.data as LZModelsPtlbuf.liveFunData?
        if (payload != null && payload.liveId == LivePlayerHelper.getInstance().liveId) {
            seats = LiveFunData.from(payload).seats
            this.renderView(datingStatus, seats)
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context?) {
            if (context != null) {
                val intent = Intent(context, MiteViaOperationActivity::class.java)
                if (context is Application || context is Service) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }
        }
    }
}
