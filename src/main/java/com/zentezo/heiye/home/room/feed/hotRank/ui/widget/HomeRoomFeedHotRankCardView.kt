/*
 * Shows a hot-rank room card on the home room feed. It flips between two stacked slots, front and
 * back, each holding a card, an effect view and a rank icon, while a looper view drives the
 * rotation; when the list is empty it shows an inflated empty view instead. renderData stores the
 * bean, then renderHotRankBean rebinds the slots, shows the first item on the back slot and hands
 * the list to the looper. Looper callbacks preload the next item into the hidden front slot,
 * crossfade the two slots on each tick, and swap the slot fields when a transition ends. An
 * interval task re-requests the list, and the taskStarted and taskPaused flags control its start,
 * pause and resume as the view attaches, detaches or changes visibility.
 */
package com.zentezo.heiye.home.room.feed.hotRank.ui.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.databinding.HomeRoomFeedHotRankCardViewBinding
import com.zentezo.heiye.home.middleware.effect.manager.HomeMiddlewareEffectMemoryCacheManager
import com.zentezo.heiye.home.room.feed.hotRank.bean.HomeRoomFeedHotRankBean
import com.zentezo.heiye.home.room.feed.hotRank.mvvm.repository.HomeRoomRankRepository
import com.zentezo.heiye.home.room.feed.hotRank.mvvm.viewModel.HomeRoomRankViewModel
import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomFeedHotRankBizModel
import com.zentezo.heiye.home.room.feed.hotRank.util.HomeRoomRankLogUtil
import com.zentezo.heiye.home.room.feed.matchCard.lanvoTix.HomeRoomFeedMatchCardLanvoTixService
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.isNotEmpty
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.maven.interval.bean.BasicIntervalTaskConfig
import com.zentezo.hy.basic.maven.interval.manager.BasicIntervalTaskManager
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.effect.ui.widget.HYEffectView
import com.zentezo.component.itnet.base.ext.toJson
import effect2.DisplayConfig
import effect2.EffectState
import org.json.JSONObject

/**
 * 房间流热榜卡
 */
class HomeRoomFeedHotRankCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Front slot: the views the looper fades in for the next item. bindViews maps them to
     * cardView1, effectView1 and rankIcon1, and swapCardViewFields exchanges them with the back
     * slot after each transition.
     */
    private var frontCardView: HomeRoomFeedHotRankLoopFrameworkCardView? = null
    private var frontEffectView: HYEffectView? = null
    private var frontRankIconView: ImageView? = null

    /**
     * Back slot: the views currently on display, mapped by bindViews to cardView2, effectView2 and
     * rankIcon2.
     */
    private var backCardView: HomeRoomFeedHotRankLoopFrameworkCardView? = null
    private var backEffectView: HYEffectView? = null
    private var backRankIconView: ImageView? = null

    /**
     * Inflated from emptyStub by showEmptyView on first use and kept afterwards; null until a list
     * is empty for the first time.
     */
    private var emptyView: View? = null

    // 热榜Bean
    private var hotRankBean: HomeRoomFeedHotRankBean? = null
    /**
     * Action string that the header click area dispatches through goAction.
     */
    private var hotRankMoreAction: String? = null
    private var viewModel: HomeRoomRankViewModel? = null

    /**
     * Inflates the layout into this view on first access; the bindViews call made from init
     * triggers it.
     */
    private val mBinding: HomeRoomFeedHotRankCardViewBinding by lazy {
        HomeRoomFeedHotRankCardViewBinding.inflate(LayoutInflater.from(context), this)
    }

    private val mRepository: HomeRoomRankRepository by lazy { HomeRoomRankRepository() }

    // 当前房间信息
    private var currentModel: HomeRoomFeedHotRankBizModel? = null

    /**
     * Built on demand by ensureRefreshTaskConfig and set back to null by stopRefreshTask, so each
     * start after a stop registers a new config.
     */
    private var refreshTaskConfig: BasicIntervalTaskConfig? = null

    // 是否可见
    private var visibleToUser: Boolean = true

    // 任务是否暂停
    private var taskPaused = false

    // 任务是否开始
    private var taskStarted = false

    init {
        //  通过ViewModelProviders获取同属于一个Activity的房问流View间共享ViewModel
        if (context is FragmentActivity) {
            // Stays null when the context is not a FragmentActivity.
            viewModel = ViewModelProviders.of(context).get(HomeRoomRankViewModel::class.java)
        }
        initView()
    }

    private fun initView() {
        bindViews()

        // 配置轮播View回调
        mBinding.looperView.apply {

            // startRefreshTask ignores this request while the task is already started.
            setOnStartRefreshLoadTaskListener {
                startRefreshTask()
            }

            // Preloads the next item into the front slot with isPreLoading true, so its effect
            // stays paused and hidden until the transition ends.
            setOnAutoLoadNextDataUpdateListener {
                hideFrontCards()
                renderCardViews(
                    targetView = frontCardView,
                    effectView = frontEffectView,
                    rankIconView = frontRankIconView,
                    data = it,
                    isPreLoading = true
                )
            }

            setOnAnimationEndListener { currentData, nextData, isNDataCard ->
                HomeRoomRankLogUtil.getHotRankLogProvider().e(TAG, "setOnAnimationEndListener", "最后一个数据，隐藏所有view")
                // Ignores a transition end that comes before any renderData call.
                if (hotRankBean == null) {
                    return@setOnAnimationEndListener
                }
                this@HomeRoomFeedHotRankCardView.currentModel = currentData
                // The front slot is the one that just faded in; its effect was paused during
                // preloading, so it is shown and replayed here.
                frontEffectView?.setVisible()
                frontEffectView?.replayAnim(1f)
                hideBackCards()
                // After the swap the visible views count as the back slot again, and the new front
                // slot receives the next item hidden, ready for the next crossfade.
                swapCardViewFields()

                if (!isNDataCard) {
                    renderCardViews(frontCardView, frontEffectView, frontRankIconView, nextData, true)
                } else {
                    // Restores the default mapping, with cardView1 as the front slot, however many
                    // swaps came before.
                    bindViews()
                    hideBackCards()
                    hideFrontCards()
                    // 需要重新开始任务
                    startRefreshTask()
                }
            }

            // value drives the crossfade. For example, at 0.25 the back rank icon sits at 0.75
            // alpha, while the front icon, or the empty view in the isNDataCard case, sits at
            // 0.25.
            setOnAnimationValueUpdateListener { value, isNDataCard ->
                if (isNDataCard) {
                    showEmptyView()
                    hideFrontCards()

                    backCardView?.applyFadeOut(value)
                    backRankIconView?.alpha = 1 - value
                    emptyView?.alpha = value
                } else {

                    showFrontCards()

                    frontCardView?.applyFadeIn(value)
                    frontRankIconView?.alpha = value

                    backCardView?.applyFadeOut(value)
                    backRankIconView?.alpha = 1 - value
                }
            }

            // Passes true, so a changed list from this request never stops the refresh task.
            setOnAuthRequestDataLoopListener {
                requestHotRankInfo(true)
            }
        }

        mBinding.headClickArea.limitClick {
            hotRankMoreAction?.goAction(context)
            // 热榜卡片更多按钮点击
            HomeRoomFeedMatchCardLanvoTixService.get().onFeedHotRankCardMoreAppClickEvent()
        }

        // Tapping while the list is empty retries the request behind a progress dialog; otherwise
        // the tap opens the cover action of the current item.
        limitClick {
            HomeRoomRankLogUtil.getHotRankLogProvider().e(TAG, "cardClickListener", "卡片点击")
            if (hotRankBean?.hotRankList?.isEmpty() == true) {
                showProgressDialog()
                requestHotRankInfo(false)
                // 热榜卡片刷新按钮点击
                HomeRoomFeedMatchCardLanvoTixService.get().onFeedHotRankCardRefreshAppClickEvent()
            } else {
                openAction(currentModel?.coverAction)
                currentModel?.let {
                    // 热榜卡片点击
                    HomeRoomFeedMatchCardLanvoTixService.get().onFeedHotRankCardAppClickEvent(it.liveId)
                }
            }
        }
    }

    /**
     * Parses the JSON into an Action and dispatches it through the host module. runCatching
     * absorbs a parse or dispatch exception, and a null or empty string does nothing.
     */
    private fun openAction(actionStr: String?) {
        runCatching {
            actionStr?.let {
                if (it.isNotEmpty()) {
                    val action = Action.parseJson(JSONObject(it), "")
                    // Actions of type ACTION_TYPE_OPEN_LIVE first reset the live home report with
                    // the hotspot module id and source, then get dispatched.
                    if (action.type == ACTION_TYPE_OPEN_LIVE) {
                        ModuleServiceUtil.LiveService.liveCommonModuleService.resetLiveHomeReport(HOTSPOT_MODULE_ID, LiveHomeExposureSource.ComeServerSource.get(SOURCE_HOTSPOT))
                    }
                    ModuleServiceUtil.HostService.module.action(action, context)
                } else {
                    null
                }
            }
        }
    }

    /**
     * Returns false when either list is null, so a missing bean or a null response never counts as
     * a change, while an empty new list always does. Example: old [A, B] against new [A, C]
     * differs at index 1 and returns true; [A, B] against [A, B] returns false.
     */
    private fun isRankListChanged(mSourceData: List<HomeRoomFeedHotRankBizModel>?, data: List<HomeRoomFeedHotRankBizModel>?): Boolean {
        if (mSourceData == null || data == null) {
            return false
        }
        return when {
            data.isNullOrEmpty() -> {
                true
            }
            mSourceData.size != data.size -> {
                true
            }
            else -> {
                var changed = false
                for (index in 0 until mSourceData.size) {
                    if (mSourceData[index] != data[index]) {
                        changed = true
                        break
                    }
                }
                changed
            }
        }
    }

    /**
     * Also clears the front effect, so no animation keeps running in the hidden slot.
     */
    private fun hideFrontCards() {
        frontCardView?.setGone()
        frontEffectView?.setGone()
        frontEffectView?.clear()
        frontRankIconView?.setGone()
    }

    private fun showProgressDialog() {
        (context as? BaseActivity)?.showProgressDialog("", true, null)
    }

    private fun hideProgressDialog() {
        (context as? BaseActivity)?.dismissProgressDialog()
    }

    private fun hideBackCards() {
        backCardView?.setGone()
        backEffectView?.setGone()
        backEffectView?.clear()
        backRankIconView?.setGone()
    }

    private fun showEmptyView() {
        HomeRoomRankLogUtil.getHotRankLogProvider().e(TAG, "initEmptyView", "数据为空")
        // Inflates the stub once; afterwards the same view is only shown or hidden.
        if (emptyView == null) {
            emptyView = mBinding.emptyStub.inflate()
            // Underlines the refresh text by adding the underline flag to its paint.
            emptyView?.findViewById<TextView>(R.id.tvRefresh)?.paint?.let { it.flags = it.flags or Paint.UNDERLINE_TEXT_FLAG }
        }
        emptyView?.setVisible()
        // While the list is empty the header is hidden, so the more action cannot be tapped.
        mBinding.moreIcon.setGone()
        mBinding.headClickArea.setGone()
    }

    private fun ensureRefreshTaskConfig() {
        if (null == refreshTaskConfig) {
            refreshTaskConfig = BasicIntervalTaskConfig.Builder().apply {
                setName("RefreshLooperIntervalTask")
                // Each run calls requestHotRankInfo(false), so a changed list of two or more items
                // stops this task.
                setInterval(10L)
                setStartWhenAddTask(true)
                setFirstPeriodExecute(false)
                setRunnable {
                    HomeRoomRankLogUtil.getHotRankLogProvider().e(TAG, "initRefreshDataTask", "auto refresh data")
                    requestHotRankInfo(false)
                }
            }.build()
        }
    }

    private fun renderHotRankBean(data: HomeRoomFeedHotRankBean?) {
        // Rebinds the slot mapping and resets alphas before anything else, even when the bean is
        // null.
        bindViews()
        if (data == null) return
        // With zero or one item the looper has nothing to rotate, so polling starts here, and it
        // is paused at once if the card is hidden. With two or more items, polling waits for the
        // looper's start callback.
        if (!hasMultipleCards(data)) {
            startRefreshTask()
            if (!visibleToUser) pauseRefreshTask()
        }
        if (data.hotRankList.size == 1) {
            currentModel = data.hotRankList.first()
        }
        if (data.hotRankList.isEmpty()) {
            showEmptyView()
            currentModel = null
            hideBackCards()
            hideFrontCards()
            // Hides the looper and drops its data, so no rotation continues behind the empty view.
            mBinding.looperView.setGone()
            mBinding.looperView.clearData()
            return
        }
        emptyView?.setGone()
        mBinding.moreIcon.setVisible()
        mBinding.headClickArea.setVisible()
        mBinding.looperView.setVisible()
        // Stops any running loop before the looper gets the new list.
        mBinding.looperView.stopLoop()
        mBinding.looperView.renderData(data.hotRankList)

        if (data.hotRankList.isNotEmpty()) {
            // Shows the first item fully opaque on the back slot; the front slot stays hidden
            // until the looper preloads into it.
            showBackCards()
            backCardView?.alpha = 1f
            backRankIconView?.alpha = 1f
            currentModel = data.hotRankList[0]
            renderCardViews(backCardView, backEffectView, backRankIconView, data.hotRankList[0])
        }
    }

    private fun hasMultipleCards(data: HomeRoomFeedHotRankBean): Boolean {
        return data.hotRankList.size > 1
    }

    /**
     * Stores the flag that renderHotRankBean checks, then pauses or resumes both the task and the
     * loop.
     */
    fun onVisibleHint(visibleToUser: Boolean) {
        HomeRoomRankLogUtil.getHotRankLogProvider().e(TAG, "onVisibleHint", "visibleToUser = $visibleToUser")
        this.visibleToUser = visibleToUser
        if (!visibleToUser) {
            pauseRefreshTask()
        } else {
            resumeRefreshTask()
        }
    }

    private fun pauseRefreshTask() {
        // Pauses the task only when it is started and not already paused; the loop is paused in
        // every case.
        if (!taskPaused && taskStarted) {
            taskPaused = true
            BasicIntervalTaskManager.get().service.pauseTask(refreshTaskConfig)
        }
        mBinding.looperView.pauseLoop()
    }

    /**
     * Public entry point: keeps the bean and action so onAttachedToWindow can replay them, then
     * renders.
     */
    fun renderData(hotRankBean: HomeRoomFeedHotRankBean, hotRankMoreAction: String?) {
        HomeRoomRankLogUtil.getHotRankLogProvider().e(
            TAG, "renderData",
            "hotRankBean = ${hotRankBean.toJson()}, hotRankMoreAction = ${hotRankMoreAction}"
        )
        this.hotRankBean = hotRankBean
        this.hotRankMoreAction = hotRankMoreAction
        renderHotRankBean(hotRankBean)
    }

    private fun renderCardViews(targetView: HomeRoomFeedHotRankLoopFrameworkCardView?, effectView: HYEffectView?, rankIconView: ImageView?, data: HomeRoomFeedHotRankBizModel, isPreLoading: Boolean = false) {
        HomeRoomRankLogUtil.getHotRankLogProvider().e(
            TAG, "renderFrameworkCardView",
            "roomId = ${data.liveId}, backgroundURL = ${data.backgroundURL}"
        )
        targetView?.bindData(data)

        // The effect either plays the item's cover effect or is cleared and hidden when no URL is
        // given.
        effectView?.let {
            if (data.coverEffectURL.isNullOrEmpty()) {
                it.clear()
                it.setGone()
            } else {
                val effectState = EffectState(data.coverEffectURL)
                val displayConfig = DisplayConfig().apply {
                    this.shown = true
                    this.animated = false
                    this.clickable = false
                    this.text = HomeMiddlewareEffectMemoryCacheManager.get().hotRankingEffectKey
                }
                effectState.callback = displayConfig
                // Clears the repeat count before playing the animation.
                effectState.clearRepeatCount()
                it.playAnim(effectState)
            }

            // Preloaded slots get their animation paused and hidden; the animation-end callback
            // later shows and replays it.
            if (isPreLoading) {
                it.pauseAnim()
                it.setGone()
            }
        }

        rankIconView?.let {
            val rankIconUrl = data.rankURL
            // The rank icon loads only for a non-empty URL; otherwise the view keeps its previous
            // image.
            if (!rankIconUrl.isNullOrEmpty()) {
                GlideImageLoader.loadUrlWithSize(context, it, rankIconUrl.toString())
            }
        }
    }

    companion object {
        private const val SOURCE_HOTSPOT = 20
        private const val HOTSPOT_MODULE_ID = "hotspot"
        private const val ACTION_TYPE_OPEN_LIVE = 16
        private const val TAG = "HomeRoomFeedHotRankCardView"
    }

    // region 获取数据
    private fun requestHotRankInfo(isLoopCardAuto: Boolean) {
        mRepository.getHotRankInfo2 {
            HomeRoomRankLogUtil.getHotRankLogProvider().e(TAG, "requestHotRankInfo", "获取数据， isInnerLoopAuto = $isLoopCardAuto，dataList = ${it.toJson()}")
            hideProgressDialog()
            // Responses that arrive after detach are dropped, though the progress dialog is still
            // dismissed first.
            if (!isAttachedToWindow) return@getHotRankInfo2
            // Since a null bean or null response never counts as changed, the branches below
            // always see a non-null list, though it may be empty.
            if (isRankListChanged(hotRankBean?.hotRankList, it)) {
                // 数据有变化, 覆盖原数据
                if (!isLoopCardAuto) {
                    // For a request from a click or the timer, a changed list of two or more items
                    // stops polling and leaves rotation to the looper.
                    if ((it)?.size ?: 0 >= 2) {
                        HomeRoomRankLogUtil.getHotRankLogProvider().e(TAG, "requestHotRankInfo", "停止任务")
                        stopRefreshTask()
                    }
                }

                // Old list empty: a non-empty response fills it and re-renders, and an empty
                // response leaves the empty view in place.
                if (hotRankBean?.hotRankList?.isNullOrEmpty() == true) {
                    if (it.isNullOrEmpty()) return@getHotRankInfo2
                    hotRankBean?.hotRankList?.clear()
                    hotRankBean?.hotRankList?.addAll(it ?: arrayListOf())
                    renderHotRankBean(hotRankBean) //刷新成功
                    // 更换数据，刷新成功
                    HomeRoomFeedMatchCardLanvoTixService.get().onFeedHotRankCardElementExposureEvent(false)
                    return@getHotRankInfo2
                }
                // Only a single item with the same liveId is replaced and re-rendered; a single
                // item with a different liveId falls through to the last branch.
                if (it?.size == 1 && hotRankBean?.hotRankList?.size == 1 && hotRankBean?.hotRankList?.first()?.liveId == it.first().liveId) {
                    // 单张直接替换信息
                    hotRankBean?.hotRankList?.clear()
                    hotRankBean?.hotRankList?.addAll(it ?: arrayListOf())
                    renderHotRankBean(hotRankBean) //刷新成功
                } else if (it.isNullOrEmpty() && hotRankBean?.hotRankList?.size == 1) {
                    // 更换数据，请求失败
                    HomeRoomFeedMatchCardLanvoTixService.get().onFeedHotRankCardElementExposureEvent(true)
                    hotRankBean?.hotRankList?.clear()
                    renderHotRankBean(hotRankBean)  //刷新失败
                } else {
                    // Covers multiple items and an empty response after multiple items; in both
                    // cases the bean's list is replaced and the looper gets the new list.
                    if (it.isNullOrEmpty() && hotRankBean?.hotRankList?.isNotEmpty() == true) {
                        // 轮播数据时，刷新失败
                        HomeRoomFeedMatchCardLanvoTixService.get().onFeedHotRankCardElementExposureEvent(true)
                    }
                    hotRankBean?.hotRankList?.clear()
                    hotRankBean?.hotRankList?.addAll(it ?: arrayListOf())
                    // The looper gets the new list through refreshData rather than a full
                    // re-render, so the current transition is not reset.
                    mBinding.looperView.refreshData(it ?: arrayListOf())  // 轮播数据，获取成功
                }
            }
        }
    }

    /**
     * Resets the mapping to cardView1 as front and cardView2 as back, restores full alpha and
     * clears both effects.
     */
    private fun bindViews() {
        frontCardView = mBinding.cardView1
        frontCardView?.resetAlpha()
        frontEffectView = mBinding.effectView1
        frontRankIconView = mBinding.rankIcon1
        frontRankIconView?.alpha = 1f

        backCardView = mBinding.cardView2
        backCardView?.resetAlpha()
        backEffectView = mBinding.effectView2
        backRankIconView = mBinding.rankIcon2
        backRankIconView?.alpha = 1f

        frontEffectView?.clear()
        backEffectView?.clear()
    }

    private fun showFrontCards() {
        frontCardView?.setVisible()
        frontRankIconView?.setVisible()
    }

    private fun showBackCards() {
        backCardView?.setVisible()
        backEffectView?.setVisible()
        backRankIconView?.setVisible()
    }

    private fun resumeRefreshTask() {
        // Resumes the task only when it is started and was paused; the loop resumes in every case.
        if (taskPaused && taskStarted) {
            taskPaused = false
            BasicIntervalTaskManager.get().service.startTask(refreshTaskConfig)
        }
        mBinding.looperView.resumeLoop()
    }

    private fun startRefreshTask() {
        // Removing before adding keeps the manager from holding the config twice.
        if (taskStarted) return
        taskPaused = false
        taskStarted = true
        ensureRefreshTaskConfig()
        BasicIntervalTaskManager.get().service.removeTask(refreshTaskConfig)
        BasicIntervalTaskManager.get().service.addTask(refreshTaskConfig)
    }

    /**
     * Public stop for both polling and rotation, performing the same steps as
     * onDetachedFromWindow.
     */
    fun stopAllTasks() {
        HomeRoomRankLogUtil.getHotRankLogProvider().e(TAG, "stopAllTask", "停止任务")
        stopRefreshTask()
        mBinding.looperView.stopLoop()
    }

    private fun stopRefreshTask() {
        // With taskStarted false, pause and resume become no-ops until the next startRefreshTask.
        taskPaused = true
        taskStarted = false
        HomeRoomRankLogUtil.getHotRankLogProvider().e(TAG, "stopRefreshTaskLoop", "停止轮训任务")
        BasicIntervalTaskManager.get().service.removeTask(refreshTaskConfig)
        refreshTaskConfig = null
    }

    /**
     * Exchanges slot roles without moving any views; only the fields that point at them change.
     */
    private fun swapCardViewFields() {
        val temp = backCardView
        backCardView = frontCardView
        frontCardView = temp

        val effectTemp = backEffectView
        backEffectView = frontEffectView
        frontEffectView = effectTemp

        val iconTemp = backRankIconView
        backRankIconView = frontRankIconView
        frontRankIconView = iconTemp
    }

    /**
     * Detaching stops all tasks, so a re-attach replays the last renderData to restart them. This
     * only happens when the bean is non-null.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val bean = hotRankBean
        val moreAction = hotRankMoreAction
        if (bean != null) {
            renderData(bean, moreAction)
        }
    }

    /**
     * Stops polling and rotation; onAttachedToWindow restarts them by replaying renderData.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        HomeRoomRankLogUtil.getHotRankLogProvider().e(TAG, "onDetachedFromWindow", "停止任务")
        stopRefreshTask()
        mBinding.looperView.stopLoop()
    }
}
