/*
 * Lets the user set up and start a room vote of either the anchor type (voteType 1) or the topic
 * type (voteType 2), or, while a vote is running, shows a countdown and offers to stop it.
 * initData3 registers listeners and observers, then after a short delay calls initData, which
 * loads the last vote record on the IO dispatcher and switches to the main thread to choose
 * between the countdown layout and the setup layout. The config observer passes duration lists,
 * condition lists and option limits to the two panels. Panel click listeners store the chosen
 * config beans in fields that submitStartVote reads later. Submitting validates the panel input,
 * builds a start bean and hands it to the view model, whose result observer either removes the
 * fragment or reloads the anchor list.
 */
package com.zentezo.hy.live.component.roomOperation.vote.ui.fragment

import android.animation.ObjectAnimator
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.drawable
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.utils.KeyboardUtils2
import com.zentezo.hy.common.base.CommonBaseViewModelFragment
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.vote.bean.LiveRoomOperationVoteAnchorStartInfoBean
import com.zentezo.hy.live.component.roomOperation.vote.bean.LiveRoomOperationVoteConfigBean
import com.zentezo.hy.live.component.roomOperation.vote.bean.LiveRoomOperationVoteLastRecordBean
import com.zentezo.hy.live.component.roomOperation.vote.bean.LiveRoomOperationVoteStartInfoBean
import com.zentezo.hy.live.component.roomOperation.vote.bean.LiveRoomOperationVoteTopicStartInfoBean
import com.zentezo.hy.live.component.roomOperation.vote.lanvoTix.LiveRoomOperationVoteLanvoTixService
import com.zentezo.hy.live.component.roomOperation.vote.mvvm.viewModel.LiveRoomOperationVoteViewModel
import com.zentezo.hy.live.component.roomOperation.vote.ui.widget.LiveRoomOperationVoteStartDurationDynamicLayout
import com.zentezo.hy.live.component.roomOperation.vote.ui.widget.LiveRoomOperationVoteStartDynamicLayout
import com.zentezo.hy.live.component.roomOperation.vote.util.LiveRoomOperationVoteLogUtil
import com.zentezo.hy.live.component.roomOperation.vote.util.LiveRoomOperationVoteUtil
import com.zentezo.hy.live.component.lanmeBex.vote.manager.LiveLanmeBexVoteDataManager
import com.zentezo.spider.dialog.alertDialog.util.SpiderDialogAlertDialogBuilder
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog
import com.zentezo.spider.dialog.common.util.nowString
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationVoteFragmentStartBinding
import app.text.JsonUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.common.ResourceStrings
import live.roomoperation.RoomOperationFragmentUtils.removeFragmentFromActivity

/**
 * The binding comes from createBinding and the view model from createViewModel, and both are
 * reached through mBinding and mViewModel. The mutable fields below are shared between initData,
 * the listeners and submitStartVote.
 */
class LiveRoomOperationVoteStartFragment : CommonBaseViewModelFragment<LiveRoomOperationVoteFragmentStartBinding, LiveRoomOperationVoteViewModel>() {

    companion object {
        /**
         * Takes no arguments, so all state is loaded later in initData rather than from fragment
         * arguments.
         */
        fun newInstance(): LiveRoomOperationVoteStartFragment {
            return LiveRoomOperationVoteStartFragment()
        }
    }

    /**
     * Assigned only in the setup branch of initData. Until then it stays 0, and it is the value
     * passed to startVote, the click report and getAnchorList.
     */
    private var roomId: Long = 0

    /**
     * Chooses what the tvOperation button does: when true it opens the stop dialog, otherwise it
     * submits a new vote.
     */
    private var isVoting = false

    /**
     * Each of these stays null until the user taps an item in a panel. submitStartVote then falls
     * back to id 0 and an empty title.
     */
    private var anchorDurationConfig: LiveRoomOperationVoteConfigBean? = null
    private var topicDurationConfig: LiveRoomOperationVoteConfigBean? = null
    private var conditionConfig: LiveRoomOperationVoteConfigBean? = null
    /**
     * Cached after the first successful fetch, so later calls to initData reuse it instead of
     * querying again.
     */
    private var lastRecord: LiveRoomOperationVoteLastRecordBean? = null

    /**
     * 1 selects the anchor panel and 2 selects the topic panel, as shown by the tvAnchorType and
     * tvTopicType handlers. initData overwrites it from lastRecord.
     */
    private var voteType = 1
    /**
     * These defaults are replaced only by positive limits from the topic config. A limit of 0 or
     * less keeps the current value.
     */
    private var minOptionCount = 2
    private var maxOptionCount = 8
    /**
     * Read from closeVotePermissionType on every initData call and used only by
     * updateVoteStatusView.
     */
    private var voteStatus = 1

    override fun initViews() {

    }

    override fun createBinding(): LiveRoomOperationVoteFragmentStartBinding {
        return LiveRoomOperationVoteFragmentStartBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Listeners and observers are registered before initData runs, so they already exist when
     * initData calls getVoteConfig. The delay works out to 300 - 50 = 250 ms. The isAdded and
     * !isDetached check keeps the posted runnable from touching views after the fragment has gone.
     */
    override fun initData3() {
        initListeners()
        initObservers()
        mBinding.svContainer.postDelayed({
            if (isAdded && !isDetached) {
                initData(true)
            }
        }, 300 - 50)
        // Reports the page view with the current liveId, not with roomId, which is still 0 at this
        // point.
        LiveRoomOperationVoteLanvoTixService.get().reportVoteStartPageAppViewScreen(LivePlayerHelper.instance.liveId)
    }

    /**
     * With direct true the setup layout is always shown, whatever the data manager says. With
     * direct false the manager's isVoting() decides. The method is public, so callers outside this
     * class can refresh the page.
     */
    fun initData(direct: Boolean = false) {
        lifecycleScope.launch(Dispatchers.IO) {
            // This runs on the IO dispatcher, so the record lookup happens off the main thread.
            if (lastRecord == null) {
                // 如果lastRecord为空，尝试获取一次lastRecord
                lastRecord = LiveRoomOperationVoteUtil.getLastRecord()
            }
            LiveRoomOperationVoteLogUtil.getLogProvider().info(
                "LiveRoomOperationVoteStartFragment",
                "initData",
                "init data , record: ${JsonUtils2.toJson(lastRecord)}"
            )
            // Every view and field update below must run on the main thread, hence the switch
            // back.
            withContext(Dispatchers.Main) {
                isVoting = if (direct) {
                    // 如果是刚开始，一定是初始化状态
                    false
                } else {
                    // 否则取值
                    LiveLanmeBexVoteDataManager.get().isVoting()
                }
                voteStatus = LiveLanmeBexVoteDataManager.get().closeVotePermissionType

                // 初始化数据，获取上一次的投票类型，默认主播选择
                voteType = lastRecord?.voteSettingType ?: 1

                // 初始化上一次的主播列表记录
                mBinding.apAnchorPanel.setLiveRoomOperationVoteLastRecordBean(lastRecord)
                mBinding.tpTopicPanel.setLiveRoomOperationVoteLastRecordBean(lastRecord)

                // Called before the branch so the type highlight is correct even when the
                // countdown layout is shown.
                updateTypeButtons()
                // 如果开始，设置倒计时
                if (isVoting) {
                    // remainTime is converted to Long for startCountDown. The title bar and the
                    // setup scroll view are hidden while the countdown is shown.
                    val remainTime = LiveLanmeBexVoteDataManager.get().remainTime
                    mBinding.svContainer.setGone()
                    mBinding.cdvCountDown.setVisible()
                    mBinding.clTitleBar.setGone()
                    mBinding.tvVoteSetting.setVisible()
                    mBinding.cdvCountDown.startCountDown(remainTime.toLong())
                    mBinding.rootContent.background = ColorDrawable(getColor(R.color.color_1f1433))
                    updateVoteStatusView()
                } else {
                    // 设置选择开始布局
                    mBinding.rootContent.background =
                        R.drawable.live_bg_fun_call_list_top.drawable()
                    // Cancelling here stops any countdown left over from an earlier voting state
                    // when the page returns to setup.
                    mBinding.cdvCountDown.setGone()
                    mBinding.cdvCountDown.cancelCountDown()
                    mBinding.svContainer.setVisible()
                    mBinding.tvOperation.setVisible()
                    mBinding.tvVoteSetting.setGone()
                    mBinding.tvLogoTips.setInVisible()
                    mBinding.tvCloseTips.setInVisible()
                    updateTypeButtons()
                    mBinding.tvOperation.text =
                        ResourceStrings.getString(R.string.live_room_operation_vote_start)

                    // 设置roomId
                    roomId = LivePlayerHelper.instance.liveId

                    // 完全根据上一次的投票类型来显示对应页面
                    resetViewForType()
                }

                // 初始话操作
                mViewModel.getVoteConfig()

                onStateReset()
            }

        }

    }

    private fun initObservers() {
        // The anchor panel receives only durations, while the topic panel receives durations,
        // conditions and option limits. For example, with a min limit of 3 and a max limit of 0,
        // minOptionCount becomes 3, maxOptionCount stays 8, and setTopicOptionMaxCount receives 8.
        mViewModel.configBizModelMutableLiveDataLiveData.observe(this) { configBizModel ->
            LiveRoomOperationVoteLogUtil.getLogProvider().info(
                "LiveRoomOperationVoteStartFragment",
                "initObserver",
                "get start vote config , params: ${JsonUtils2.toJson(configBizModel)}"
            )
            // 处理时长和条件列表
            configBizModel.anchorConfigBizModel?.let { anchorConfigBizModel ->
                mBinding.apAnchorPanel.setDurationList(anchorConfigBizModel.durationList)
            }
            configBizModel.topicConfigBizModel?.let { topicConfigBizModel ->
                mBinding.tpTopicPanel.setDurationList(topicConfigBizModel.durationList)
                mBinding.tpTopicPanel.setConditionList(topicConfigBizModel.conditionList)
                if (topicConfigBizModel.optionCountMinLimit > 0) {
                    minOptionCount = topicConfigBizModel.optionCountMinLimit
                }
                if (topicConfigBizModel.optionCountMaxLimit > 0) {
                    maxOptionCount = topicConfigBizModel.optionCountMaxLimit
                }
                mBinding.tpTopicPanel.setTopicOptionMaxCount(maxOptionCount)
            }
        }
        // Result 0 removes this fragment. Result 3 reloads the anchor list for roomId. Any other
        // value changes nothing.
        mViewModel.startVoteResultMutableLiveDataLiveData.observe(this) { result ->
            when (result) {
                0 -> {
                    openVoteResultPage()
                }

                3 -> {
                    // 更新主播列表
                    updateAnchorList()
                    onStateReset()
                }

                else -> {

                }

            }
        }
        mViewModel.closeVoteResultMutableLiveDataLiveData.observe(this) { }
    }

    private fun initListeners() {
        // 结束或者开始
        mBinding.tvOperation.click(500) {
            // isVoting is set in initData, so this branch matches whichever layout initData last
            // showed.
            if (isVoting) {
                // 停止投票
                showCloseVoteDialog()
            } else {
                // 开始投票
                submitStartVote()

                // 点击按钮打点
                LiveRoomOperationVoteLanvoTixService.get()
                    .reportVoteStartPageAppClick(roomId)
            }
        }

        // Acts only when switching away from type 2. Tapping the type that is already selected
        // does nothing, which avoids replaying the fade animation.
        mBinding.tvAnchorType.click {
            if (voteType == 2) {
                voteType = 1
                updateTypeButtons()
                showAnchorLayout()
                onStateReset()
            }
        }

        // Same rule in the other direction: acts only when switching from anchor type 1 to topic
        // type 2.
        mBinding.tvTopicType.click {
            if (voteType == 1) {
                voteType = 2
                updateTypeButtons()
                showTopicLayout()
                onStateReset()
            }
        }

        // Keeps the last duration tapped in the anchor panel for submitStartVote.
        mBinding.apAnchorPanel.setClickListener(object :
            LiveRoomOperationVoteStartDurationDynamicLayout.OnClickListener {
            override fun onClick(bean: LiveRoomOperationVoteConfigBean) {
                anchorDurationConfig = bean
            }

        })
        mBinding.apAnchorPanel.setStatusCallback { isReady ->
            onStateReset()
        }

        mBinding.tpTopicPanel.setDurationClickListener(object :
            LiveRoomOperationVoteStartDurationDynamicLayout.OnClickListener {
            override fun onClick(bean: LiveRoomOperationVoteConfigBean) {
                topicDurationConfig = bean
            }

        })
        // When isTime is true, the page scrolls down by one full container height after 200 ms.
        // This brings the list the panel just revealed into view.
        mBinding.tpTopicPanel.setStatusCallback { isReady, isTime ->
            onStateReset()

            // 显示条件列表的时候，滚动页面
            if (isTime) {
                mBinding.svContainer.postDelayed({
                    mBinding.svContainer.scrollBy(0, mBinding.svContainer.height)
                }, 200)
            }
        }

        // The panel reports how far the page should move, and the scroll is applied after the same
        // 200 ms delay.
        mBinding.tpTopicPanel.setScrollYCallback { scrollYGap ->
            mBinding.svContainer.postDelayed({
                mBinding.svContainer.scrollBy(0, scrollYGap)
            }, 200)
        }

        mBinding.tpTopicPanel.setConditionClickListener(object :
            LiveRoomOperationVoteStartDynamicLayout.OnClickListener {
            override fun onClick(bean: LiveRoomOperationVoteConfigBean) {
                conditionConfig = bean
            }

        })

        (mBinding.iconBack).setOnClickListener {
            // The back icon takes the same path as a start result of 0: it hides the keyboard and
            // then removes this fragment.
            openVoteResultPage()
        }

        (mBinding.rootContent).setOnClickListener { }

    }

    private fun openVoteResultPage() {
        // The keyboard is hidden before removal so it does not stay open over the activity after
        // the fragment is gone.
        KeyboardUtils2.hideKeyboard(activity, true)
        activity.removeFragmentFromActivity(this)
    }

    /**
     * The dialog cannot be dismissed by back or by an outside tap. Only the confirm callback calls
     * closeVote, with the voteId read at the moment of confirmation.
     */
    private fun showCloseVoteDialog() {
        val builder = SpiderDialogAlertDialogBuilder()
        builder.setTitle(com.zentezo.hy.basic.ext.getString(R.string.live_room_operation_vote_close_dialog_title))
        builder.setMessage(com.zentezo.hy.basic.ext.getString(R.string.live_room_operation_vote_close_dialog_content))
        builder.setPositiveText(com.zentezo.hy.basic.ext.getString(R.string.live_room_operation_vote_close_dialog_confirm))
        builder.setNegativeText(com.zentezo.hy.basic.ext.getString(R.string.live_room_operation_vote_close_dialog_cancel))
        // 确认后结束当前投票
        builder.setOnContentSelected {
            LiveRoomOperationVoteLogUtil.getLogProvider().info(
                "LiveRoomOperationVoteStartFragment",
                "closeVote",
                "close vote , params: ${LiveLanmeBexVoteDataManager.get().voteId}"
            )
            mViewModel.closeVote(LiveLanmeBexVoteDataManager.get().voteId)
        }
        builder.setCancelable(false)
        builder.setCanceledOnTouchOutside(false)
        val dialog: SpiderDialog = builder.build()
        // If the activity is null, the dialog is never shown. nowString() supplies the fragment
        // tag.
        activity?.supportFragmentManager?.let { dialog.show(it, nowString()) }
    }

    private fun onStateReset() {
    }

    override fun createViewModel(): LiveRoomOperationVoteViewModel {
        // ViewModelProviders.of(this) scopes the view model to this fragment, not to the activity.
        return ViewModelProviders.of(this).get(LiveRoomOperationVoteViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown view when the fragment is destroyed.
        mBinding.cdvCountDown.cancelCountDown()
    }

    /**
     * Queries the anchor list for the current roomId, which is 0 if the setup branch of initData
     * has not run yet.
     */
    private fun updateAnchorList() {
        // 查询主播
        mBinding.apAnchorPanel.setAnchorList(LiveRoomOperationVoteUtil.getAnchorList(roomId))
    }

    /**
     * 根据当前 voteStatus 切换结束按钮与提示文案的展示
     */
    private fun updateVoteStatusView() {
        // Status 1 shows the stop button and hides both tips. Status 2 shows the tips and makes
        // the button invisible, so it still keeps its space in the layout. This is called only
        // from the voting branch of initData.
        when (voteStatus) {
            1 -> {
                mBinding.tvLogoTips.setInVisible()
                mBinding.tvCloseTips.setInVisible()
                mBinding.tvOperation.setVisible()
                mBinding.tvOperation.text = ResourceStrings.getString(R.string.live_room_operation_vote_stop)
            }
            2 -> {
                mBinding.tvLogoTips.setVisible()
                mBinding.tvCloseTips.setVisible()
                mBinding.tvOperation.setInVisible()
            }
            else -> {
                // 其他可视状态暂时不做额外处理
            }
        }
    }

    private fun showAnchorLayout() {
        mBinding.apAnchorPanel.setVisible()
        mBinding.tpTopicPanel.setGone()
        // The anchor list is loaded only when the panel is empty, so switching types does not
        // discard anchors that were already fetched.
        if (!mBinding.apAnchorPanel.hasAnchors()) {
            updateAnchorList()
        }
        // Fades the panel in from alpha 0 to 1 over 300 ms.
        val animator = ObjectAnimator.ofFloat(mBinding.apAnchorPanel, "alpha", 0f, 1f)
        animator.duration = 300
        animator.start()
    }

    private fun showTopicLayout() {
        // Unlike showAnchorLayout, this loads no data. The topic panel keeps whatever the config
        // observer and last record gave it.
        mBinding.apAnchorPanel.setGone()
        mBinding.tpTopicPanel.setVisible()
        val animator = ObjectAnimator.ofFloat(mBinding.tpTopicPanel, "alpha", 0f, 1f)
        animator.duration = 300
        animator.start()
    }

    private fun updateTypeButtons() {
        // Swaps the selected and normal backgrounds between the two type buttons. Any other
        // voteType leaves both buttons unchanged.
        when (voteType) {
            1 -> {
                mBinding.tvAnchorType.setBackgroundResource(R.drawable.live_room_operation_vote_bg_selected_btn)
                mBinding.tvTopicType.setBackgroundResource(R.drawable.live_room_operation_vote_bg_normal_btn)
            }
            2 -> {
                mBinding.tvAnchorType.setBackgroundResource(R.drawable.live_room_operation_vote_bg_normal_btn)
                mBinding.tvTopicType.setBackgroundResource(R.drawable.live_room_operation_vote_bg_selected_btn)
            }
            else -> {

            }
        }
    }

    /**
     * Validates the active panel before building the request. On failure it shows a toast, sends a
     * report and returns without calling the view model. Only one of topicStartInfo or
     * anchorStartInfo is filled, depending on voteType.
     */
    private fun submitStartVote() {
        val startInfoBean = LiveRoomOperationVoteStartInfoBean()
        when (voteType) {
            2 -> {
                // 选择话题
                val optionList = mBinding.tpTopicPanel.topicList
                val topicTitle = mBinding.tpTopicPanel.topicTitle
                // An empty topic title is rejected before the option count is checked.
                if (topicTitle.isEmpty()) {
                    com.zentezo.spider.toast.manager.toastShort(
                        ResourceStrings.getString(R.string.live_room_operation_vote_params_anchor_title)
                    )
                    LiveRoomOperationVoteLanvoTixService.get()
                        .reportVoteStartResultBack("topic", topicDurationConfig?.text ?: "", 0, 6, false)
                    return
                }
                // The option check uses minOptionCount from config. For example, with the default
                // of 2 and a single option entered, 1 < 2 rejects the vote.
                if (optionList.size < minOptionCount) {
                    com.zentezo.spider.toast.manager.toastShort(ResourceStrings.getString(R.string.live_room_operation_vote_params_option_count))
                    LiveRoomOperationVoteLanvoTixService.get()
                        .reportVoteStartResultBack("topic", topicDurationConfig?.text ?: "", 0, 7, false)
                    return
                }
                val topicBean = LiveRoomOperationVoteTopicStartInfoBean()
                topicBean.topicTitle = mBinding.tpTopicPanel.topicTitle
                // Missing duration or condition selections are sent as id 0 with an empty duration
                // title.
                topicBean.durationId = topicDurationConfig?.id ?: 0
                topicBean.conditionId = conditionConfig?.id ?: 0
                topicBean.durationTitle = topicDurationConfig?.text ?: ""
                topicBean.optionList = mBinding.tpTopicPanel.topicList
                startInfoBean.topicStartInfo = topicBean
            }

            1 -> {
                // 选择主播
                val selectedUserList = mBinding.apAnchorPanel.selectedAnchor
                val announcement = mBinding.apAnchorPanel.announcement
                // The anchor check uses a fixed minimum of 2 selected anchors and does not use
                // minOptionCount.
                if (selectedUserList.size < 2) {
                    com.zentezo.spider.toast.manager.toastShort(
                        ResourceStrings.getString(R.string.live_room_operation_vote_params_anchor_count)
                    )
                    // 埋点
                    LiveRoomOperationVoteLanvoTixService.get()
                        .reportVoteStartResultBack("", anchorDurationConfig?.text ?: "", 0, 5, false)
                    return
                }
                val anchorBean = LiveRoomOperationVoteAnchorStartInfoBean()
                anchorBean.announcement = announcement
                anchorBean.durationId = anchorDurationConfig?.id ?: 0
                anchorBean.durationTitle = anchorDurationConfig?.text ?: ""
                anchorBean.selectedUserList = selectedUserList

                startInfoBean.anchorStartInfo = anchorBean
            }

            else -> {

            }
        }
        LiveRoomOperationVoteLogUtil.getLogProvider().info(
            "LiveRoomOperationVoteStartFragment",
            "startVote",
            "start vote , params: ${JsonUtils2.toJson(startInfoBean)}"
        )
        // The result does not come back here. It arrives through
        // startVoteResultMutableLiveDataLiveData, handled in initObservers.
        mViewModel.startVote(roomId, voteType, startInfoBean)
    }

    private fun resetViewForType() {
        // Each branch sets the button highlight and then shows the matching panel. A voteType
        // other than 1 or 2 changes nothing.
        when (voteType) {
            2 -> {
                updateTypeButtons()
                showTopicLayout()
                onStateReset()
            }
            1 -> {
                updateTypeButtons()
                showAnchorLayout()
                onStateReset()
            }
            else -> {

            }
        }
    }
}
