/*
 * Shows a bottom-sheet screen where the host sets up and starts a live-room vote, either over
 * selected anchors or over a topic with typed options, and shows a countdown while a vote runs. On
 * mount it sizes and animates the panel. Only when that enter animation ends does initData read
 * the last vote record and the shared vote state, pick the panel and ask the view model for the
 * duration and condition config. A tap on the operation button either builds a VoteStartRequest
 * from the active panel or, while voting, confirms and closes the current vote. Results come back
 * through three LiveData observers, and EventBus events on the main thread switch between form and
 * countdown or close the screen.
 */
package com.zentezo.hy.live.component.roomOperation.vote.ui.activity

import android.animation.ObjectAnimator
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.zentezo.hy.basic.ext.hideView
import com.zentezo.hy.basic.ext.invisible
import com.zentezo.hy.basic.ext.showView
import com.zentezo.hy.basic.ext.click
import app.navhome.CloseLiveEvent
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseActivity
import com.zentezo.hy.live.component.roomOperation.vote.bean.AnchorVoteParams
import com.zentezo.hy.live.component.roomOperation.vote.bean.LiveRoomOperationVoteConfigBean
import com.zentezo.hy.live.component.roomOperation.vote.bean.LiveRoomOperationVoteLastRecordBean
import com.zentezo.hy.live.component.roomOperation.vote.bean.TopicVoteParams
import com.zentezo.hy.live.component.roomOperation.vote.bean.VoteStartRequest
import com.zentezo.hy.live.component.roomOperation.vote.lanvoTix.LiveRoomOperationVoteLanvoTixService
import com.zentezo.hy.live.component.roomOperation.vote.data.record.LiveRoomOperationVoteRecordManager
import com.zentezo.hy.live.component.roomOperation.vote.mvvm.viewModel.LiveRoomOperationVoteViewModel
import com.zentezo.hy.live.component.roomOperation.vote.remote.model.VoteStartConfigResult
import com.zentezo.hy.live.component.roomOperation.vote.ui.widget.LiveRoomOperationVoteCountDownView
import com.zentezo.hy.live.component.roomOperation.vote.ui.widget.LiveRoomOperationVoteStartDynamicLayout
import com.zentezo.hy.live.component.roomOperation.vote.util.LiveRoomOperationVoteLogUtil
import com.zentezo.hy.live.component.lanmeBex.vote.event.LiveLanmeBexVoteFinishedEvent
import com.zentezo.hy.live.component.lanmeBex.vote.manager.LiveLanmeBexVoteDataManager
import app.text.JsonUtils2
import com.zentezo.hy.base.res.StringResUtil
import com.zentezo.hy.base.ui.StatusBarHelper
import com.zentezo.hy.base.ui.screen.DensityUtils
import com.zentezo.spider.dialog.alertDialog.util.SpiderDialogAlertDialogBuilder
import com.zentezo.spider.toast.manager.showToast
import com.zentezo.widget.dialog.base.util.DialogTagHelper
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper as UserSessionManager
import com.shared.core.support.util.ResourceStringHelper
import com.dorvinia.cylavik.livebusiness.R
import kotlinx.android.synthetic.main.live_room_operation_vote_activity_start.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity keeps mIsVoting, mSelectedType and the selected config beans as shared state. Panel
 * callbacks write the beans and startVote reads them, so a panel choice counts only if its
 * listener fired before the button tap.
 */
class LiveRoomOperationVoteStartActivity : VmV2BaseActivity<LiveRoomOperationVoteViewModel>() {
    companion object {
        /**
         * MIN_OPTION is also the fixed minimum anchor count in startVote. The topic minimum starts
         * from it here but may be replaced by the server config in applyVoteConfig.
         */
        const val MIN_OPTION = 2
        const val MAX_OPTION = 8
        const val TAG = "LiveRoomOperationVoteStartActivity"

        // 有关闭投票权限
        const val GRANT_PERMISSION_CLOSE_TYPE = 1

        // 无关闭投票权限
        const val WITHOUT_PERMISSION_CLOSE_TYPE = 2

        // 主播类型
        const val ANCHOR_TYPE = 1

        // 话题类型
        const val TOPIC_TYPE = 2

        /**
         * A null context starts nothing. An Application or Service context has no task of its own,
         * so Android needs FLAG_ACTIVITY_NEW_TASK there or startActivity fails. Activity contexts
         * open the screen in their current task.
         */
        fun start(context: Context?) {
            context?.let {
                val intent = Intent(context, LiveRoomOperationVoteStartActivity::class.java)
                if (context is Application || context is Service) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }
        }
    }

    // 直播id
    private var mLiveId: Long = 0L

    // 投票中
    private var mIsVoting = false

    // 主播投票时长配置
    private var mCurrentAnchorDuration: LiveRoomOperationVoteConfigBean? = null

    // 话题时长配置
    private var mCurrentTopicDuration: LiveRoomOperationVoteConfigBean? = null

    // 话题条件配置
    private var mCurrentTopicCondition: LiveRoomOperationVoteConfigBean? = null

    // 最后一次投票记录
    private var mLiveRoomOperationVoteLastRecordBean: LiveRoomOperationVoteLastRecordBean? = null

    // 类型 1：主播，2：话题
    private var mSelectedType = ANCHOR_TYPE

    // 话题最小选项数
    private var mOptionCountMinLimit = MIN_OPTION

    // 话题最大选择数
    private var mOptionCountMaxLimit = MAX_OPTION

    // 关闭权限类型
    private var mCloseVotePermissionType = GRANT_PERMISSION_CLOSE_TYPE

    /**
     * Built lazily through ViewModelProviders, so the same view model instance is kept for this
     * activity across configuration changes.
     */
    override val viewModel: LiveRoomOperationVoteViewModel by lazy {
        ViewModelProviders.of(this).get(LiveRoomOperationVoteViewModel::class.java)
    }

    /**
     * Asks for confirmation in a dialog that neither back nor outside taps can dismiss. Only the
     * positive button closes the vote, using the vote id the shared data manager holds at that
     * moment, and the outcome arrives later in onCloseVoteResult.
     */
    private fun closeVote() {
        with(SpiderDialogAlertDialogBuilder()) {
            title = StringResUtil.getString(R.string.live_room_operation_vote_close_dialog_title)
            desc = StringResUtil.getString(R.string.live_room_operation_vote_close_dialog_content)
            positive = StringResUtil.getString(R.string.live_room_operation_vote_close_dialog_confirm)
            negative = StringResUtil.getString(R.string.live_room_operation_vote_close_dialog_cancel)
            onClickPositive = {
                LiveRoomOperationVoteLogUtil.getLogProvider().info(
                    TAG,
                    "closeVote",
                    "close vote , params: ${LiveLanmeBexVoteDataManager.get().getVoteId()}"
                )
                viewModel.closeVote(LiveLanmeBexVoteDataManager.get().getVoteId())
            }
            isCanceledOnTouchOutside = false
            isCancelable = false
            build().show(supportFragmentManager, DialogTagHelper.createTag())
        }
    }

    /**
     * Wires every view callback. It runs once from onMounted, before initData fills the panels, so
     * panel listeners are in place before any restored selection is pushed into them.
     */
    private fun initListener() {
        DensityUtils.findCloseView(this)?.setOnClickListener {
            onCancelClick(this)
        }
        // Giving the content container its own click listener makes it consume taps. Taps inside
        // the panel then do not fall through to clRootView, whose listener closes the screen.
        clContainer.setOnClickListener { onNoOpClick(it) }
        clRootView.setOnClickListener { onBackClick(this) }
        // The button has two roles, chosen by mIsVoting at tap time: close the running vote, or
        // validate and start a new one and report the start-page click for mLiveId.
        tvOperation.click(500) {
            if (mIsVoting) {
                closeVote()
            } else {
                startVote()
                LiveRoomOperationVoteLanvoTixService.get().reportVoteStartPageAppClick(
                    mLiveId
                )
            }
        }
        // Each type tab acts only when switching away from the other type. Repeated taps on the
        // active tab therefore do not replay the fade-in or reload anything.
        tvAnchorType.click {
            if (mSelectedType == TOPIC_TYPE) {
                mSelectedType = ANCHOR_TYPE
                updateSelectedType()
                loadAnchorPanel()
                updateOperationStatus()
            }
        }
        tvTopicType.click {
            if (mSelectedType == ANCHOR_TYPE) {
                mSelectedType = TOPIC_TYPE
                updateSelectedType()
                loadTopicPanel()
                updateOperationStatus()
            }
        }
        apAnchorPanel.setClickListener(object : LiveRoomOperationVoteStartDynamicLayout.OnClickListener {
            override fun onClick(selectedConfig: LiveRoomOperationVoteConfigBean) {
                mCurrentAnchorDuration = selectedConfig
            }
        })
        apAnchorPanel.setStatusCallback {
            updateOperationStatus()
        }

        tpTopicPanel.setDurationClickListener(object : LiveRoomOperationVoteStartDynamicLayout.OnClickListener {
            override fun onClick(selectedConfig: LiveRoomOperationVoteConfigBean) {
                mCurrentTopicDuration = selectedConfig
            }
        })
        // When a topic option is added, the scroll view moves down by one full view height after
        // 200 ms. This lets the new row appear before the scroll and brings it into view.
        tpTopicPanel.setStatusCallback { _, isAdd ->
            updateOperationStatus()
            if (isAdd) {
                svContainer.postDelayed({
                    svContainer.scrollBy(0, svContainer.height)
                }, 200)
            }
        }
        // The panel supplies the pixel distance, and the scroll waits the same 200 ms as for added
        // options.
        tpTopicPanel.setScrollYCallback {
            svContainer.postDelayed({
                svContainer.scrollBy(0, it)
            }, 200)
        }

        tpTopicPanel.setConditionClickListener(object : LiveRoomOperationVoteStartDynamicLayout.OnClickListener {
            override fun onClick(selectedConfig: LiveRoomOperationVoteConfigBean) {
                mCurrentTopicCondition = selectedConfig
            }
        })
        // When the countdown ends, the screen closes. The safe call skips the listener if the view
        // is absent.
        cdvCountDown?.setOnFinishListener(object : LiveRoomOperationVoteCountDownView.IOnFinishListener {
            override fun onFinish() {
                finish()
            }
        })
    }

    /**
     * Each LiveData is observed with this activity as owner. Updates stop after destruction, and
     * the latest value is delivered again when the activity becomes active.
     */
    private fun initObserver() {
        viewModel.getStartVoteConfig().observe(this, Observer {
            applyVoteConfig(this, it)
        })

        viewModel.getStartVoteResult().observe(this, Observer {
            onStartVoteResult(this, it)
        })

        viewModel.getCloseVoteResult().observe(this, Observer {
            onCloseVoteResult(this, it)
        })
    }

    /**
     * Passing true to initData forces the form view even if the shared manager still reports a
     * running vote. This matters right after a close succeeds or a finish event arrives.
     */
    private fun jumpToVoteStartPage() {
        updateSelectedType()
        initData(true)
    }

    private fun initView() {
        StatusBarHelper.setupWindow(this.window)
    }

    private fun loadAnchorList() {
        apAnchorPanel.setAnchorList(LiveRoomOperationVoteRecordManager.getAnchorList(mLiveId))
    }

    /**
     * The anchor list is read from the record manager only while the panel has none. Switching
     * tabs back and forth therefore keeps the host's current anchor selections.
     */
    private fun loadAnchorPanel() {
        apAnchorPanel.showView()
        tpTopicPanel.hideView()

        if (!apAnchorPanel.isAnchorListLoaded()) {
            loadAnchorList()
        }

        val alphaAnimator =
            ObjectAnimator.ofFloat(apAnchorPanel, "alpha", 0.0f, 1.0f)
        // 动画时长300毫秒
        alphaAnimator.duration = 300
        // 开始动画
        alphaAnimator.start()
    }

    private fun loadTopicPanel() {
        apAnchorPanel.hideView()
        tpTopicPanel.showView()

        val alphaAnimator =
            ObjectAnimator.ofFloat(tpTopicPanel, "alpha", 0.0f, 1.0f)
        // 动画时长300毫秒
        alphaAnimator.duration = 300
        // 开始动画
        alphaAnimator.start()
    }

    /**
     * The panel height is 73 percent of the screen height, pinned to the parent bottom; for
     * example, a 2000 px screen gives (2000 * 0.73).toInt() = 1460 px. Data loading waits for the
     * enter animation to end. runCatching swallows any exception in this block, and in that case
     * initData is not started from here.
     */
    private fun resizeContent() {
        runCatching {
            val height = (DensityUtils.getScreenHeight(this) * 0.73f).toInt()
            if (clContainer != null) {
                with(ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, height)) {
                    bottomToBottom = ConstraintSet.PARENT_ID
                    clContainer.layoutParams = this
                    val animation = AnimationUtils.loadAnimation(this@LiveRoomOperationVoteStartActivity, R.anim.base_enter_dialog_push)
                    clContainer.animation = animation
                    animation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationRepeat(animation: Animation) {
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            initData()
                        }

                        override fun onAnimationStart(animation: Animation) {
                        }
                    })
                    animation.start()
                }
            }
        }
    }

    /**
     * Validates the active panel and fills only the matching part of the request, so a request
     * carries either anchor or topic parameters. Each failed check shows a toast, reports its own
     * code (5, 6 or 7) with 0L and false, and returns without calling the view model.
     */
    private fun startVote() {
        val voteStartRequest = VoteStartRequest()
        when (mSelectedType) {
            ANCHOR_TYPE -> {
                val anchorUserIds = apAnchorPanel.getSelectedAnchor()
                val anchorAnnouncement = apAnchorPanel.getAnnouncement()
                // At least MIN_OPTION anchors are needed. With one selected anchor, the check 1 <
                // 2 stops the start.
                if (anchorUserIds.size < MIN_OPTION) {
                    showToast(
                        ResourceStringHelper.getString(R.string.live_room_operation_vote_params_anchor_count)
                    )
                    LiveRoomOperationVoteLanvoTixService.get().reportVoteStartResultBack(
                        "",
                        mCurrentAnchorDuration?.getName() ?: "",
                        0L,
                        5,
                        false
                    )
                    return
                }
                val anchorVoteParams = AnchorVoteParams()
                anchorVoteParams.setAnnouncement(anchorAnnouncement)
                // A missing duration choice is sent as 0 with an empty name rather than blocking
                // the start. The same applies to the topic duration and condition below.
                anchorVoteParams.setDuration(mCurrentAnchorDuration?.getValue() ?: 0L)
                anchorVoteParams.setDurationName(mCurrentAnchorDuration?.getName() ?: "")
                anchorVoteParams.setAnchorIds(anchorUserIds)
                voteStartRequest.setAnchorVoteParams(anchorVoteParams)
            }
            TOPIC_TYPE -> {
                val topicOptions = tpTopicPanel.getTopicList()
                val topicAnnouncement = tpTopicPanel.getTopicTitle()

                if (topicAnnouncement.isEmpty()) {
                    showToast(
                        ResourceStringHelper.getString(R.string.live_room_operation_vote_params_anchor_title)
                    )
                    LiveRoomOperationVoteLanvoTixService.get().reportVoteStartResultBack(
                        "topic",
                        mCurrentTopicDuration?.getName() ?: "",
                        0L,
                        6,
                        false
                    )
                    return
                }

                // The topic minimum comes from mOptionCountMinLimit. For example, a server minimum
                // of 3 makes two options fail here even though MIN_OPTION is 2.
                if (topicOptions.size < mOptionCountMinLimit) {
                    showToast(
                        ResourceStringHelper.getString(R.string.live_room_operation_vote_params_option_count)
                    )
                    LiveRoomOperationVoteLanvoTixService.get().reportVoteStartResultBack(
                        "topic",
                        mCurrentTopicDuration?.getName() ?: "",
                        0L,
                        7,
                        false
                    )
                    return
                }

                val topicVoteParams = TopicVoteParams()
                topicVoteParams.setTitle(tpTopicPanel.getTopicTitle())
                topicVoteParams.setDuration(mCurrentTopicDuration?.getValue() ?: 0L)
                topicVoteParams.setCondition(mCurrentTopicCondition?.getValue() ?: 0L)
                topicVoteParams.setDurationName(mCurrentTopicDuration?.getName() ?: "")
                topicVoteParams.setOptions(tpTopicPanel.getTopicList())
                voteStartRequest.setTopicVoteParams(topicVoteParams)
            }
            else -> {}
        }
        LiveRoomOperationVoteLogUtil.getLogProvider().info(
            TAG,
            "startVote",
            "start vote , params: ${JsonUtils2.toJson(voteStartRequest)}"
        )
        // The type is passed beside the request. The outcome arrives later as a code in
        // onStartVoteResult.
        viewModel.startVote(mLiveId, mSelectedType, voteStartRequest)
    }

    /**
     * Re-applies the tab style and shows the panel of the current type. Unlike the tab listeners
     * it has no guard, so it replays the fade-in every time it is called.
     */
    private fun switchVoteType() {
        when (mSelectedType) {
            ANCHOR_TYPE -> {
                updateSelectedType()
                loadAnchorPanel()
                updateOperationStatus()
            }
            TOPIC_TYPE -> {
                updateSelectedType()
                loadTopicPanel()
                updateOperationStatus()
            }
            else -> {}
        }
    }

    /**
     * With close permission, the button becomes the stop button. Without it, the button is hidden
     * and the two tip texts are shown instead. Other permission values change nothing.
     */
    private fun updateOperationButton() {
        when (mCloseVotePermissionType) {
            GRANT_PERMISSION_CLOSE_TYPE -> {
                tvLogoTips.invisible()
                tvCloseTips.invisible()
                tvOperation.showView()
                tvOperation.text =
                    ResourceStringHelper.getString(R.string.live_room_operation_vote_stop)
            }
            WITHOUT_PERMISSION_CLOSE_TYPE -> {
                tvLogoTips.showView()
                tvCloseTips.showView()
                tvOperation.invisible()
            }
            else -> {}
        }
    }

    private fun updateSelectedType() {
        when (mSelectedType) {
            ANCHOR_TYPE -> {
                tvAnchorType.setBackgroundResource(R.drawable.live_room_operation_vote_bg_selected_btn)
                tvTopicType.setBackgroundResource(R.drawable.live_room_operation_vote_bg_normal_btn)
            }
            TOPIC_TYPE -> {
                tvAnchorType.setBackgroundResource(R.drawable.live_room_operation_vote_bg_normal_btn)
                tvTopicType.setBackgroundResource(R.drawable.live_room_operation_vote_bg_selected_btn)
            }
            else -> {}
        }
    }

    /**
     * Order matters here. resizeContent starts the animation that later triggers initData, and the
     * listeners and observers are registered synchronously before that animation can end. The
     * page-view report reads the live id from UserSessionManager because mLiveId is not set yet.
     */
    override fun onMounted() {
        initView()
        resizeContent()
        initListener()
        initObserver()
        LiveRoomOperationVoteLanvoTixService.get().reportVoteStartPageAppViewScreen(UserSessionManager.getInstance().getLiveId())
    }

    /**
     * Every exit path, including the countdown end and the close events, goes through here, so the
     * bottom exit animation always plays.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.spider_ui_bottom_dialog_exit)
    }

    override fun onObserver() {
    }

    override val layoutReIds: Int
        get() = R.layout.live_room_operation_vote_activity_start

    /**
     * When the live room closes, this screen closes too; the event is delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseLiveEvent(event: CloseLiveEvent) {
        finish()
    }

    /**
     * The enter transition is set before super.onCreate. EventBus throws if the same subscriber
     * registers twice, hence the check; the matching unregister is in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.spider_ui_bottom_dialog_enter, 0)
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Status 1, commented as start, switches the form to the countdown only once, using the
     * permission and remaining time carried by the event. Statuses 2 and 3 return to a fresh form
     * only if a vote was showing. Other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveLanmeBexVoteFinishedEvent(event: LiveLanmeBexVoteFinishedEvent) {
        when (event.getStatus()) {
            // 开始
            1 -> {
                if (mIsVoting.not()) {
                    val countTime = event.getCountDownTime()
                    mCloseVotePermissionType = event.getClosePermissionType()
                    svContainer.hideView()
                    cdvCountDown.showView()
                    cdvCountDown.startCountDown(countTime)
                    updateOperationButton()
                    mIsVoting = true
                }
                return
            }
            2, 3 -> {
                if (mIsVoting) {
                    jumpToVoteStartPage()
                    mIsVoting = false
                }
            }
            else -> {}
        }
    }

    /**
     * Reads the record on IO and does all view work on Main. The last record is loaded only once
     * and cached in the field, so later calls reuse it. With direct false the voting flag comes
     * from the shared manager; with true it is forced to false. The selected type is restored from
     * the record, or is the anchor type when no record exists.
     */
    private fun initData(direct: Boolean = false) {
        lifecycleScope.launch(Dispatchers.IO) {
            if (mLiveRoomOperationVoteLastRecordBean == null) {
                mLiveRoomOperationVoteLastRecordBean = LiveRoomOperationVoteRecordManager.getLastRecord()
            }
            LiveRoomOperationVoteLogUtil.getLogProvider().info(
                TAG,
                "initData", "init data , record: ${JsonUtils2.toJson(mLiveRoomOperationVoteLastRecordBean)}"
            )

            withContext(Dispatchers.Main) {
                if (direct) {
                    mIsVoting = false
                } else {
                    mIsVoting = LiveLanmeBexVoteDataManager.get().isVoting()
                }

                mCloseVotePermissionType = LiveLanmeBexVoteDataManager.get().getClosePermissionType()
                mSelectedType = mLiveRoomOperationVoteLastRecordBean?.getVoteType() ?: ANCHOR_TYPE

                apAnchorPanel.setLiveRoomOperationVoteLastRecordBean(mLiveRoomOperationVoteLastRecordBean)
                tpTopicPanel.setLiveRoomOperationVoteLastRecordBean(mLiveRoomOperationVoteLastRecordBean)
                updateSelectedType()
                if (mIsVoting) {
                    val countTime = LiveLanmeBexVoteDataManager.get().getCountDownTime()
                    svContainer.hideView()
                    cdvCountDown.showView()
                    cdvCountDown.startCountDown(countTime)
                    updateOperationButton()
                } else {
                    cdvCountDown.hideView()
                    cdvCountDown.stopCountDown()
                    svContainer.showView()
                    tvOperation.showView()
                    tvLogoTips.invisible()
                    tvCloseTips.invisible()
                    updateSelectedType()
                    tvOperation.text =
                        ResourceStringHelper.getString(R.string.live_room_operation_vote_start)
                    // mLiveId is set only on the form branch. While a vote is showing it keeps its
                    // earlier value, which is 0 on first entry.
                    mLiveId = UserSessionManager.getInstance().getLiveId()
                    switchVoteType()
                }
                // The config request runs on both branches, so the duration and condition lists
                // are refreshed even while the countdown shows.
                viewModel.requestStartVoteConfig()
                updateOperationStatus()
            }
        }
    }

    private fun updateOperationStatus() {
        // 目前不更新操作按钮状态
    }

    private fun onNoOpClick(view: View) {
    }

    private fun onCancelClick(activity: LiveRoomOperationVoteStartActivity) {
        activity.finish()
    }

    private fun onBackClick(activity: LiveRoomOperationVoteStartActivity) {
        activity.finish()
    }

    /**
     * Code 0 shows a success toast and closes the screen. Code 3 reloads the anchor list so the
     * host can pick again. Any other code, including null, leaves the form as it is.
     */
    private fun onStartVoteResult(activity: LiveRoomOperationVoteStartActivity, it: Int?) {
        when (it) {
            0 -> {
                showToast(
                    ResourceStringHelper.getString(R.string.live_room_operation_vote_start_success)
                )
                activity.finish()
            }
            3 -> {
                activity.loadAnchorList()
                activity.updateOperationStatus()
            }
        }
    }

    /**
     * Only code 0 has an effect: it shows a toast and rebuilds the form in the non-voting state
     * through jumpToVoteStartPage.
     */
    private fun onCloseVoteResult(activity: LiveRoomOperationVoteStartActivity, it: Int?) {
        when (it) {
            0 -> {
                showToast(
                    ResourceStringHelper.getString(R.string.live_room_operation_vote_close_success)
                )
                activity.jumpToVoteStartPage()
            }
        }
    }

    /**
     * A null anchor or topic section leaves that panel's current lists unchanged. Option limits
     * replace the defaults only when positive. For example, a minimum of 0 and a maximum of 10
     * keep the minimum at 2 and set the maximum to 10. The maximum is handed to the topic panel,
     * and the minimum is checked later in startVote.
     */
    private fun applyVoteConfig(activity: LiveRoomOperationVoteStartActivity, it: VoteStartConfigResult) {
        LiveRoomOperationVoteLogUtil.getLogProvider().info(
            TAG,
            "initObserver", "get start vote config , params: ${JsonUtils2.toJson(it)}"
        )
        val anchorConfig = it.getAnchorConfig()
        if (anchorConfig != null) {
            activity.apAnchorPanel.setDurationList(anchorConfig.getDurationList())
        }

        val topicVoteConfig = it.getTopicConfig()
        if (topicVoteConfig != null) {
            activity.tpTopicPanel.setDurationList(topicVoteConfig.getDurationList())
            activity.tpTopicPanel.setConditionList(topicVoteConfig.getConditionList())
            if (topicVoteConfig.getMinOptionCount() > 0) {
                mOptionCountMinLimit = topicVoteConfig.getMinOptionCount()
            }
            if (topicVoteConfig.getMaxOptionCount() > 0) {
                mOptionCountMaxLimit = topicVoteConfig.getMaxOptionCount()
            }
            activity.tpTopicPanel.setTopicOptionMaxCount(mOptionCountMaxLimit)
        }
    }
}
