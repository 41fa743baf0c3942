/*
 * Shows one trend with its comment list and handles liking, replying, reporting, copying and
 * deleting from that screen. start() packs the trend id, an optional target comment id or reply
 * flag and an optional card state into the Intent, and getBundleData reads them back. initView
 * builds the adapter, wires the listeners and calls refreshData, which asks the view model to
 * refresh and shows the passed card at once. View-model LiveData results go to handleResult, which
 * replaces or appends list items and updates feedCardItemState. Reply targets are held in
 * replyTargetId and the cached comment fields until the send view's callback uses and clears them.
 */
package com.zentezo.heiye.square.trend.detail.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import app.session.SessionUserChecker as CurrentUserHelper
import app.rx.util.ClipboardHelper
import com.zentezo.hy.basic.utils.shape.DevShape as ShapeDrawableBuilder

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.databinding.SquareTrendDetailActivityBinding
import com.zentezo.heiye.square.trend.detail.bean.SquareTrendDetailCommentReplyRequest
import com.zentezo.heiye.square.trend.detail.lanvoTix.SquareTrendDetailLanvoTixService
import com.zentezo.heiye.square.trend.detail.manager.SquareTrendDetailDataManager
import com.zentezo.heiye.square.trend.detail.mvvm.viewModel.SquareTrendDetailViewModel
import com.zentezo.heiye.square.trend.detail.network.model.SquareTrendDetailCommentBizModel
import com.zentezo.heiye.square.trend.detail.ui.adapter.itemProvider.SquareTrendDetailCommentEmptyItemProvider
import com.zentezo.heiye.square.trend.detail.ui.adapter.itemProvider.SquareTrendDetailCommentFooterItemProvider
import com.zentezo.heiye.square.trend.detail.ui.adapter.itemProvider.SquareTrendDetailCommentItemProvider
import com.zentezo.heiye.square.trend.detail.ui.adapter.itemProvider.SquareTrendDetailCommentLineItemProvider
import com.zentezo.heiye.square.trend.detail.ui.adapter.itemView.SquareTrendDetailCommentItemView
import com.zentezo.heiye.square.trend.detail.uiState.SquareTrendDetailCommentUiState
import com.zentezo.heiye.square.trend.detail.uiState.SquareTrendDetailEmptyUiState
import com.zentezo.heiye.square.trend.detail.uiState.SquareTrendDetailUiState
import com.zentezo.heiye.square.trend.detail.useCase.SquareTrendDetailOperateUseCase
import com.zentezo.heiye.square.trend.detail.util.SquareTrendDetailLogUtil
import com.zentezo.heiye.square.trend.feed.buridPoint.SquareTrendFeedLanvoTixService
import com.zentezo.heiye.square.trend.feed.controller.SquareTrendFeedCardItemAnimStateController
import com.zentezo.heiye.square.trend.feed.listener.SquareTrendFeedCardOnItemEventListener
import com.zentezo.heiye.square.trend.feed.ui.adapter.itemProvider.SquareTrendFeedImageTrendItemProvider
import com.zentezo.heiye.square.trend.feed.ui.adapter.itemProvider.SquareTrendFeedNormalTrendItemProvider
import com.zentezo.heiye.square.trend.feed.ui.adapter.itemProvider.SquareTrendFeedVideoTrendItemProvider
import com.zentezo.heiye.square.trend.feed.ui.adapter.itemProvider.SquareTrendFeedVoiceTrendItemProvider
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedCardItemUiState
import com.zentezo.heiye.square.trend.feed.useCase.SquareTrendFeedUseCase
import com.zentezo.heiye.square.trend.feed.util.SquareTrendFeedLanvoTixUtil
import com.zentezo.heiye.square.trend.main.db.SquareTrendMainStorageProvider
import com.zentezo.heiye.square.trend.main.event.SquareTrendMainTrendUpdateEvent
import com.zentezo.heiye.square.trend.main.util.SquareTrendMainLogUtil
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.isNotEmpty
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.showListBottomSheetDialog
import com.zentezo.hy.basic.ui.multiadapter.BasicMultiAdapterElementExposureScrollListener
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.utils.StatusBarUtils as StatusBarUtil
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.common.base.CommonBaseViewModelActivity
import com.zentezo.hy.common.report.CommonReportUtil
import com.zentezo.hy.common.utils.voice.CommonVoicePlayManager
import com.zentezo.spider.toast.manager.toastShort
import com.zentezo.spider.view.core.ext.getStatusBarHeight
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity passes itself as the SquareTrendFeedCardOnItemEventListener to the four feed trend
 * item providers, so the card at the top of the list uses the same callbacks as in the feed.
 */
class SquareTrendDetailActivity :
    CommonBaseViewModelActivity<SquareTrendDetailActivityBinding, SquareTrendDetailViewModel>(),
    SquareTrendFeedCardOnItemEventListener {

    companion object {
        const val TAG = "SquareTrendDetailActivity"
        /**
         * Each key is written by start() as an Intent extra or by onSaveInstanceState, and read
         * back by the same key in getBundleData.
         */
        const val KEY_SQUARE_TREED_FEED_DATA = "KEY_SQUARE_TREED_FEED_DATA"
        const val KEY_TARGET_COMMENT_ID = "KEY_TARGET_COMMENT_ID"
        const val KEY_IS_REPLY = "KEY_IS_REPLY"

        /**
         * 跳转到动态详情页
         * @param context Context 上下文
         * @param trendId Long 动态 id
         * @param targetCommentId Long 目标评论 id
         * @param data SquareTrendFeedCardItemUiState 需要展示的动态数据
         */
        fun start(
            context: Context,
            trendId: Long,
            targetCommentId: Long = 0L,
            data: SquareTrendFeedCardItemUiState? = null
        ) {
            // A targetCommentId of 0 is the default and is passed unchanged to mViewModel.refresh.
            // When data is null, no card is added locally and the screen waits for the first
            // result.
            MethodTracer.i(36004)
            context.startActivity(Intent(context, SquareTrendDetailActivity::class.java).apply {
                putExtra(KEY_SQUARE_TREED_FEED_DATA, data)
                putExtra(KEY_TARGET_COMMENT_ID, targetCommentId)
                putExtra(KEY_TREND_ID, trendId)
            })
            MethodTracer.o(36004)
        }

        /**
         * 跳转到动态详情页，isReply 为 true 时弹出回复动态的输入框
         */
        fun start(
            context: Context,
            trendId: Long,
            isReply: Boolean,
            data: SquareTrendFeedCardItemUiState? = null
        ) {
            // This overload never writes KEY_TARGET_COMMENT_ID, so the getLong default of 0
            // applies when the value is read back.
            MethodTracer.i(36002)
            context.startActivity(Intent(context, SquareTrendDetailActivity::class.java).apply {
                putExtra(KEY_SQUARE_TREED_FEED_DATA, data)
                putExtra(KEY_IS_REPLY, isReply)
                putExtra(KEY_TREND_ID, trendId)
            })
            MethodTracer.o(36002)
        }

        const val KEY_TREND_ID = "KEY_TREND_ID"
        
        /**
         * Row 0 is the trend card and row 1 comes before the comments. New top-level comments go
         * in at index 2, and the item decoration gives that index a 12dp top gap.
         */
        const val KEY_INDEX_TOP_COMMENT = 2 // 新评论插入到列表中的位置 Index
    }

    /**
     * The use case is created on first access to operateUseCase and is reused after that.
     */
    private val operateUseCaseLazy = lazy { SquareTrendDetailOperateUseCase() }
    private val operateUseCase: SquareTrendDetailOperateUseCase
        get() {
            MethodTracer.i(36049)
            val value = operateUseCaseLazy.value
            MethodTracer.o(36049)
            return value
        }
    /**
     * One exposure listener is shared by onResume, onPause, the refresh paths and
     * itemViewCanExpose, so all of them see the same exposure record.
     */
    private val exposureScrollListenerLazy =
        lazy { BasicMultiAdapterElementExposureScrollListener() }
    private val exposureScrollListener: BasicMultiAdapterElementExposureScrollListener
        get() {
            MethodTracer.i(36050)
            val value = exposureScrollListenerLazy.value
            MethodTracer.o(36050)
            return value
        }
    /**
     * The controller is attached to the RecyclerView in initListeners, turned on in onResume and
     * turned off in onPause.
     */
    private var animStateController = SquareTrendFeedCardItemAnimStateController()
    /**
     * The rounded background is built once, on first read of commentReplyBg in initView4.
     */
    private val commentReplyBgLazy = lazy {
        MethodTracer.i(36026)
        ShapeDrawableBuilder.create(0)
            .solidColor(R.color.black_5)
            .cornerRadius(30f)
            .build().apply {
                MethodTracer.o(36026)
            }
    }
    private val commentReplyBg: Drawable
        get() {
            MethodTracer.i(36051)
            val value = commentReplyBgLazy.value
            MethodTracer.o(36051)
            return value
        }

    /**
     * Assigned in initView4. refreshData, the LiveData observers and the reply handlers all use
     * it, so initView4 has to run before any of them.
     */
    private lateinit var feedAdapter: LzMultipleItemAdapter<ItemBean>
    /**
     * Kept so that handleResult can push the author id from each new card into the comment
     * provider.
     */
    private var commentItemProvider: SquareTrendDetailCommentItemProvider? = null

    /**
     * Starts as the launch state and is replaced by the first item of any result whose first item
     * is a trend card.
     */
    private var feedCardItemState: SquareTrendFeedCardItemUiState? = null
    private var targetCommentId: Long = 0L
    private var trendId: Long = 0L
    private var isReply = false // 是否需要显示回复动态

    /**
     * 标记是否第一次加载
     */
    private var isFirstLoad: Boolean = true

    /**
     * These three fields cache the comment being replied to. handleCommentItemClick fills them,
     * and the send callback resets them to null and -1 after each send.
     */
    private var commentItemView: View? = null
    private var commentPosition: Int = -1 // 评论所在的位置
    private var commentData: SquareTrendDetailCommentUiState? = null
    /**
     * When this equals trendId, the send callback treats the new comment as a reply to the trend.
     * Any other value routes it to replyComment. It is reset to 0 after each send.
     */
    private var replyTargetId: Long = 0 // 当前要回复的目标 id（动态或评论）

    /**
     * Nothing is read when the bundle is null, so the fields keep their defaults of null, 0 and
     * false. The as? cast leaves feedCardItemState null if the stored value is not a card state.
     */
    override fun getBundleData(isRestore: Boolean?, savedInstanceData: Bundle?) {
        MethodTracer.i(36052)
        super.getBundleData(isRestore, savedInstanceData)
        if (savedInstanceData != null) {
            feedCardItemState =
                savedInstanceData.get(KEY_SQUARE_TREED_FEED_DATA) as? SquareTrendFeedCardItemUiState
            targetCommentId = savedInstanceData.getLong(KEY_TARGET_COMMENT_ID, 0)
            trendId = savedInstanceData.getLong(KEY_TREND_ID, 0)
            isReply = savedInstanceData.getBoolean(KEY_IS_REPLY, false)
        }
        MethodTracer.o(36052)
    }

    /**
     * Registration lets onSquareTrendFeedCardItemViewExposeEvent receive
     * SquareTrendMainTrendUpdateEvent posts.
     */
    override fun shouldRegisterEventBus(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.i(36054)
        // The status bar is made translucent before super.onCreate runs. initView4 then adds the
        // status bar height as a top margin on the head bar.
        StatusBarUtil.setTranslucentWithDefaultAlpha(this)
        StatusBarUtil.setTranslucentStatusBar(this, true)
        super.onCreate(savedInstanceState)
        MethodTracer.o(36054)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        MethodTracer.i(36053)
        super.onSaveInstanceState(outState)
        outState.run {
            // Only the card state, the target comment id and the trend id are written here.
            putSerializable(KEY_SQUARE_TREED_FEED_DATA, feedCardItemState)
            putLong(KEY_TARGET_COMMENT_ID, targetCommentId)
            putLong(KEY_TREND_ID, trendId)
        }
        MethodTracer.o(36053)
    }

    override fun initView() {
        MethodTracer.i(36055)
        // The order matters. initView4 creates feedAdapter and commentItemProvider, initListeners
        // wires the views, and refreshData then adds the local card to the adapter.
        initView4()
        initListeners()
        refreshData()
        MethodTracer.o(36055)
    }

    override fun initData() {
        MethodTracer.i(36056)
        mViewModel.squareTrendDetailUiStateLiveData.observe(this) {
            handleResult(it!!)
        }

        mViewModel.fetchSquareTrendDetailFailureLiveData.observe(this) {
            // The pair carries the network-error flag first and the error code second. The screen
            // closes only when the first load fails with a network error and a non-zero code. A
            // later refresh or load-more failure just stops both spinners.
            val isNetError = it.first
            val errorCode = it.second
            if (isFirstLoad && isNetError && errorCode != 0) {
                // 首次加载失败且网络错误
                TaskExecutor.postDelayedToMain({
                    finish()
                }, 200)
            }
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
        }

        mViewModel.deleteCommentResultLiveData.observe(this) {
            // The pair carries the list index first and whether the whole trend was deleted
            // second.
            val index = it.first
            val isDeleteTrend = it.second
            if (isDeleteTrend) {
                // 删除的是动态
                TaskExecutor.postDelayedToMain({
                    finish()
                }, 200)
            } else {
                feedAdapter.run {
                    // The bounds check skips indexes that are out of range. For example, -1 is
                    // what the top more button passes as itemPosition.
                    if (this@run.data.isNotEmpty() && index >= 0 && index < this@run.data.size) {
                        removeAt(index)
                    }
                }
            }
        }


        // 点赞结果返回后，发出动态更新事件并刷新点赞视图
        mViewModel.squareTrendLikeLiveData.observe(this) {
            // The update is posted with source 4. onSquareTrendFeedCardItemViewExposeEvent ignores
            // that source, so this screen does not react to its own post. The like view is then
            // redrawn with the like effect.
            SquareTrendMainTrendUpdateEvent.post(
                it.trendID,
                4
            )
            renderLikeReplyView(it.trendID, it.isMyLike)
        }
        MethodTracer.o(36056)
    }

    override fun onResume() {
        MethodTracer.i(36059)
        super.onResume()
        // Exposure is checked again on return, and onPause clears the record, so items on screen
        // can be reported again after each resume.
        exposureScrollListener.postExposureCheck(mBinding.recyclerView)
        animStateController.setAnimEnabled(true)
        MethodTracer.o(36059)
    }

    override fun onPause() {
        MethodTracer.i(36060)
        super.onPause()
        exposureScrollListener.clearExposureList()
        animStateController.setAnimEnabled(false)
        // Any voice clip that is playing is stopped when the screen goes to the background.
        CommonVoicePlayManager.get().finishPlayback()
        MethodTracer.o(36060)
    }

    override fun onDestroy() {
        MethodTracer.i(36061)
        super.onDestroy()
        // Clears the shared detail data manager after the base class has finished destroying the
        // screen.
        SquareTrendDetailDataManager.get().clearAll()
        MethodTracer.o(36061)
    }

    override fun getLanvoTixEntryType(): String {
        MethodTracer.i(36064)
        // 入口为动态详情页
        val entryType = SquareTrendFeedLanvoTixUtil.get().getPageName(4)
        MethodTracer.o(36064)
        return entryType
    }

    override fun reportVoiceListen(
        trendID: Long,
        voiceDuration: Int,
        trendUserID: Long,
    ) {
        MethodTracer.i(36065)
        // A new SquareTrendFeedUseCase is created for each report.
        SquareTrendFeedUseCase().reportVoiceListen2(
            trendID,
            voiceDuration,
            trendUserID
        )
        MethodTracer.o(36065)
    }

    override fun getNineGridItemViewAnimController(): SquareTrendFeedCardItemAnimStateController? {
        return animStateController
    }

    /**
     * List positions map one to one onto trend positions on this screen.
     */
    override fun getTrendRealPosition(position: Int): Int {
        return position
    }

    override fun itemViewCanExpose(tag: String): Boolean {
        MethodTracer.i(36063)
        // The decision for each tag is left to the shared exposure listener, whose record is
        // cleared on pause and on pull-to-refresh.
        return exposureScrollListener.markExposed(tag).apply {
            MethodTracer.o(36063)
        }
    }

    /**
     * A click on the card does nothing here beyond the tracer calls.
     */
    override fun onItemClick(data: SquareTrendFeedCardItemUiState, position: Int) {
        MethodTracer.i(36062)
        MethodTracer.o(36062)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSquareTrendFeedCardItemViewExposeEvent(event: SquareTrendMainTrendUpdateEvent) {
        MethodTracer.i(36066)
        // Source 4 is the value this activity posts after its own like result, which has already
        // been rendered with the effect. Updates from other sources are redrawn without the
        // effect.
        if (event.source == 4) {
            MethodTracer.o(36066)
            return
        }
        renderLikeReplyView(event.trendId, false)
        MethodTracer.o(36066)
    }


    override fun inflateBinding() = SquareTrendDetailActivityBinding.inflate(layoutInflater)

    override fun viewModelCreate(): SquareTrendDetailViewModel {
        MethodTracer.i(36058)
        // The view model is scoped to this activity.
        return ViewModelProviders.of(this)
            .get(SquareTrendDetailViewModel::class.java).apply {
                MethodTracer.o(36058)
            }
    }

    private fun scrollToPosition(position: Int) {
        MethodTracer.i(36074)
        // 滚动到目标位置
        SquareTrendDetailLogUtil.getDetailLogProvider().info(TAG, "scrollToPosition", "滚动到目标位置 position = $position")
        // Out-of-range positions are ignored, and so is a layout manager that is not a
        // LinearLayoutManager.
        if (position >= 0 && position < feedAdapter.data.size) {
            (mBinding.recyclerView.layoutManager as? LinearLayoutManager)?.run {
                val smoothScroller = object : LinearSmoothScroller(this@SquareTrendDetailActivity) {

                    override fun getVerticalSnapPreference(): Int {
                        // SNAP_TO_START lines the target row up with the top of the list rather
                        // than scrolling only far enough to show it.
                        return SNAP_TO_START
                    }
                }
                smoothScroller.targetPosition = position
                startSmoothScroll(smoothScroller)
            }
        }
        MethodTracer.o(36074)
    }

    /**
     * 显示回复动态的弹窗
     */
    private fun showReplyTrend() {
        MethodTracer.i(36071)
        mBinding.sendCommentView.run {
            // Setting replyTargetId to the trend id makes the send callback route the result to
            // replyTrend. The binding uses the launch trendId field, not getTrendId().
            replyTargetId = this@SquareTrendDetailActivity.trendId
            // 针对整个动态评论
            bindCommentTarget(this@SquareTrendDetailActivity.trendId)
        }
        MethodTracer.o(36071)
    }

    /**
     * 回复动态成功后，把新评论插入到评论列表顶部
     */
    private fun replyTrend(publishCommentBizModel: SquareTrendDetailCommentBizModel?) {
        MethodTracer.i(36073)
        SquareTrendDetailLogUtil.getDetailLogProvider().info(TAG, "replyTrend", "回复动态 publishCommentBizModel = $publishCommentBizModel")
        // If from() returns null, nothing is added and the list stays as it is.
        SquareTrendDetailCommentUiState.from(
            publishCommentBizModel,
            getTrendId()
        )?.apply {
            // 把二级评论添加进去
            publishCommentBizModel?.childCommentList?.forEach { bizModel ->
                SquareTrendDetailCommentUiState.from(bizModel, getTrendId())?.run {
                    this@apply.replies.add(this)
                }
            }

            // 把最后一个 回复暂无评论的 ItemData 移除掉
            if (feedAdapter.data.isNotEmpty() && feedAdapter.data.last() is SquareTrendDetailEmptyUiState) {
                feedAdapter.run {
                    removeItem(this@run.data.last())
                }
            }

            // For example, with the card at row 0 and one row after it, the new comment becomes
            // row 2 and any older comments move down by one.
            feedAdapter.addItemAt(KEY_INDEX_TOP_COMMENT, this)

            // 添加完数据后滚动到新评论的位置
            TaskExecutor.postDelayedToMain({
                scrollToPosition(KEY_INDEX_TOP_COMMENT)
            }, 300)
        }
        MethodTracer.o(36073)
    }

    /**
     * 回复评论本体或者二级评论
     */
    private fun replyComment(publishCommentBizModel: SquareTrendDetailCommentBizModel?) {
        MethodTracer.i(36072)
        SquareTrendDetailLogUtil.getDetailLogProvider().info(TAG, "replyComment", "回复评论 publishCommentBizModel = $publishCommentBizModel")
        // Each child comment in the publish result becomes a second-level comment. Nothing is
        // shown unless the cached commentItemView is a SquareTrendDetailCommentItemView.
        publishCommentBizModel?.childCommentList?.forEach { bizModel ->
            SquareTrendDetailCommentUiState.from(
                    bizModel,
                    getTrendId()
                )?.run {
                    if (commentItemView is SquareTrendDetailCommentItemView) {
                        // 添加一条二级评论
                        (commentItemView as? SquareTrendDetailCommentItemView)?.addSecondComment(this)

                        // 添加完数据后滚动到对应的回复一级评论
                        val pos: Int = commentPosition
                        TaskExecutor.postDelayedToMain({
                            scrollToPosition(pos)
                        }, 400)
                    }
                }
        }
        MethodTracer.o(36072)
    }

    /**
     * 点击评论后，准备回复该评论
     */
    private fun handleCommentItemClick(commentReplyRequest: SquareTrendDetailCommentReplyRequest) {
        MethodTracer.i(36069)
        // These values stay cached until the next send completes, which is when the callback
        // clears them.
        commentItemView = commentReplyRequest.commentItemView
        commentPosition = commentReplyRequest.commentPosition
        commentData = commentReplyRequest.commentData
        replyTargetId = commentReplyRequest.targetCommentId // 当前要回复的目标评论
        mBinding.sendCommentView.run {
            // When commentData is null, the parent comment id falls back to 0. The target comment
            // id comes from the request separately.
            bindCommentTarget(
                this@SquareTrendDetailActivity.trendId,
                commentReplyRequest.commentData?.commentId ?: 0L,
                commentReplyRequest.targetCommentId,
                commentReplyRequest.targetCommentUserInfo,
                commentReplyRequest.isSecondComment
            )
        }
        MethodTracer.o(36069)
    }

    private fun initView4() {
        MethodTracer.i(36068)
        // 顶部留出状态栏高度
        (mBinding.llHead.layoutParams as? ConstraintLayout.LayoutParams)?.run {
            // The translucent status bar set in onCreate lets content draw under it, so the head
            // bar is pushed down by its height.
            topMargin = getStatusBarHeight()
        }

        // 渲染点赞视图
        feedCardItemState?.run {
            renderLikeReplyView(trendID, false)
        }

        mBinding.likeReplyView.run {
            setTextColor(R.color.black_40)
            setReplyIconRes(R.drawable.square_trend_feed_icon_black_40_reply)
            setNormalLikeIconRes(R.drawable.square_trend_feed_icon_black_40_un_like)
        }

        // 回复输入框的背景
        mBinding.tvCommentReply.background = commentReplyBg


        mBinding.refreshLayout.run {
            setRefreshHeader(ClassicsHeader(context))
            val footer = ClassicsFooter(context)
            // The footer tweaks are wrapped in runCatching. An exception only gets logged, and the
            // footer is still installed below.
            val instance = runCatching{
                footer.findViewById<ImageView>(R.id.srl_classics_arrow)?.let { view ->
                    val layoutParams = view.layoutParams as? RelativeLayout.LayoutParams
                    layoutParams?.run {
                        // 去掉垂直居中
                        removeRule(RelativeLayout.CENTER_VERTICAL)
                        view.layoutParams = layoutParams
                    }
                }

                footer.findViewById<ImageView>(R.id.srl_classics_progress)?.let { view ->
                    val layoutParams = view.layoutParams as? RelativeLayout.LayoutParams
                    layoutParams?.run {
                        // 去掉垂直居中
                        removeRule(RelativeLayout.CENTER_VERTICAL)
                        view.layoutParams = layoutParams
                    }
                }

                // 标题文字水平居中
                footer.findViewById<TextView>(R.id.srl_classics_title)?.let { view ->
                    val layoutParams = view.layoutParams as? RelativeLayout.LayoutParams
                    layoutParams?.run {
                        removeRule(RelativeLayout.CENTER_IN_PARENT)
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                        view.layoutParams = layoutParams
                    }
                }

                // 调整上下内边距
                footer.run {
                    // Keeps the footer's side padding and sets 4dp at the top and 80dp at the
                    // bottom.
                    setPadding(
                        paddingLeft,
                        4.dp,
                        paddingRight,
                        80.dp
                    )
                }
            }

            // 布局调整失败时记录日志
            instance.exceptionOrNull()?.run {
                SquareTrendMainLogUtil.getMainLogProvider().error(
                    "SquareTrendMainFeedFragment",
                    "initView",
                    "上拉加载更多布局规则调整异常，reason = ${this.message}"
                )
            }
            setRefreshFooter(footer)

            setEnableRefresh(true)
            setEnableLoadMore(true)
        }

        // The provider receives the author id and trend id as they are at this moment.
        // handleResult later sends it a new author id through updateCommentId.
        val userId = getTargetUserId()
        val trendId = getTrendId()
        commentItemProvider = SquareTrendDetailCommentItemProvider(
            userId,
            trendId,
            { handleCommentItemClick(it) },
            { commentUiState, itemPosition ->
                showMultipleOperateDialog(
                    trendId = getTrendId(),
                    commentId = commentUiState.commentId,
                    targetCommentUserId = commentUiState.userInfo?.userInfo?.userId ?: 0L,
                    itemPosition = itemPosition,
                    commentContent = commentUiState.contentText
                )
            }
        )

        // The four feed providers render the trend card in its different forms. The remaining
        // providers render comments, the line row, the empty state and the footer.
        feedAdapter = LzMultipleItemAdapter(
            mBinding.recyclerView,
            SquareTrendFeedNormalTrendItemProvider(this),
            SquareTrendFeedImageTrendItemProvider(this),
            SquareTrendFeedVideoTrendItemProvider(this),
            SquareTrendFeedVoiceTrendItemProvider(this),
            commentItemProvider!!,
            SquareTrendDetailCommentLineItemProvider(),
            SquareTrendDetailCommentEmptyItemProvider(),
            SquareTrendDetailCommentFooterItemProvider()
        )

        mBinding.recyclerView.run {
            addOnScrollListener(exposureScrollListener)
            layoutManager = LinearLayoutManager(
                context, RecyclerView.VERTICAL, false
            )
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    MethodTracer.i(36023)
                    super.getItemOffsets(outRect, view, parent, state)
                    val position = parent.getChildAdapterPosition(view)
                    // Every row other than 0, 1 and 2 keeps the offsets set by super.
                    when (position) {
                        // Row 0 is cleared first and then given 6dp at the top, 2dp on the left
                        // and 8dp on the right, with 0 at the bottom.
                        0 -> {
                            outRect.left = 0
                            outRect.top = 0
                            outRect.right = 0
                            outRect.bottom = 0

                            // 上面多点间距
                            outRect.top = 6.dp

                            // 左边多点间距
                            outRect.left = 2.dp

                            outRect.right = 8.dp
                        }
                        // Row 1 only has its top offset set to 0. Its other sides keep the values
                        // set by super.
                        KEY_INDEX_TOP_COMMENT - 1 -> {
                            // 第二项 上面占位
                            outRect.top = 0.dp
                        }
                        KEY_INDEX_TOP_COMMENT -> {
                            // 动态详情流评论上面设置间距
                            outRect.top = 12.dp
                        }
                    }
                    MethodTracer.o(36023)
                }
            })
            adapter = feedAdapter
        }
        MethodTracer.o(36068)
    }

    private fun initListeners() {
        MethodTracer.i(36070)
        mBinding.iconBack.limitClick {
            finish()
        }

        mBinding.tvCommentReply.limitClick {
            // 弹出回复动态的弹窗
            showReplyTrend()
        }

        mBinding.likeReplyView.setOnReplyClickListener {
            // 弹出回复动态的弹窗
            showReplyTrend()
        }
        mBinding.iconMore.limitClick {
            showMultipleOperateDialog(
                trendId = feedCardItemState?.trendID ?: 0L,
                commentId = 0L,
                targetCommentUserId = getTargetUserId(),
                itemPosition = -1,
                commentContent = feedCardItemState?.contentTxt
            )
        }

        mBinding.refreshLayout.run {
            setOnRefreshListener {
                // A pull-to-refresh uses the launch trendId and targetCommentId, the same ones the
                // first refreshData call uses.
                mViewModel.refresh(trendId, targetCommentId)

                // 下拉刷新时重置曝光记录
                exposureScrollListener.clearExposureList()
            }

            setOnLoadMoreListener {
                mViewModel.loadMore(trendId)
            }
        }

        mBinding.likeReplyView.setOnLikeClickListener { isCurrentLike ->
            // 点赞或移除动态点赞
            feedCardItemState?.run {
                mViewModel.fetchSquareTrendLike(trendID, isCurrentLike, this@run)
                SquareTrendFeedLanvoTixService.get().reportTrendFeedCardLikeAppClick(
                    trendID,
                    SquareTrendFeedLanvoTixUtil.get().getLikeActionName(
                        isCurrentLike
                    ),
                    "动态详情页",
                    userInfo?.userInfo?.userId ?: 0L
                )
            }
        }

        mBinding.sendCommentView.setCallBack {
            // 发出新的评论
            if (replyTargetId == trendId) {
                // 回复动态
                replyTrend(it)
            } else {
                // 回复评论
                replyComment(it)
            }
            replyTargetId = 0L
            // 清空所有缓存
            commentItemView = null
            commentData = null
            commentPosition = -1
        }

        // 添加动态卡片动画依附
        animStateController.attach(mBinding.recyclerView)

        MethodTracer.o(36070)
    }

    private fun refreshData() {
        MethodTracer.i(36079)
        // The request is sent before the local card is added. A later result with loading
        // replaces the whole list, including this card.
        mViewModel.refresh(trendId, targetCommentId)
        exposureScrollListener.clearExposureList() // 刷新后重置动态帖子曝光
        feedCardItemState?.let {
            // 不显示展开按钮
            it.showExpendButton = false
            // 不显示点赞数量
            it.showLikeCommentCount = false
            // 不参与曝光
            it.shouldItemExpose = false

            // The card is added after the request is sent. A later result with loading set
            // replaces it.
            feedAdapter.addItem(it)
            if (isReply) { // 如果isReply为true就唤起键盘
                // The listener removes itself on the first layout pass, so the reply target is
                // bound once, after the views have been measured.
                mBinding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        MethodTracer.i(36006)
                        mBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        replyTargetId = it.trendID
                        mBinding.sendCommentView.bindCommentTarget(
                            it.trendID
                        )
                        MethodTracer.o(36006)
                    }
                })
            }
        }
        MethodTracer.o(36079)
    }

    /**
     * 渲染点赞视图
     */
    private fun renderLikeReplyView(trendId: Long, isNeedPlayLikeEffect: Boolean) {
        MethodTracer.i(36067)
        // Calls for any other trend, or calls made before card state exists, are ignored.
        if (feedCardItemState == null || trendId != feedCardItemState?.trendID) {
            MethodTracer.o(36067)
            return
        }
        // 更新最新的点赞数状态
        SquareTrendMainStorageProvider.get().getTrend(trendId) {
            it?.run {
                feedCardItemState?.let { state ->
                    state.isMyLike = this.isMyLike
                    state.likeCount = this.likeCount
                }
            }

            // 刷新点赞回复视图
            feedCardItemState?.run {
                // With the effect on, the counts are updated only when the like view reports that
                // the effect has started, not right away.
                if (isNeedPlayLikeEffect) {
                    mBinding.likeReplyView.setEffectStartListener {
                        mBinding.likeReplyView.updateCounts(this.isMyLike, this.likeCount, this.replyCount)
                    }
                } else {
                    mBinding.likeReplyView.updateCounts(this.isMyLike, this.likeCount, this.replyCount)
                }
            }

        }
        MethodTracer.o(36067)
    }

    /**
     * 处理评论操作
     */
    private fun handleCommentOperate(
        operateKeyItemList: ArrayList<Int>,
        position: Int,
        trendId: Long,
        commentId: Long,
        itemPosition: Int,
        isOperateTrend: Boolean,
        targetCommentUserId: Long,
        contentText: String?
    ) {
        MethodTracer.i(36077)
        // The list of keys lines up with the displayed titles by index, so the tapped position is
        // turned into an action key. Keys other than 1, 2 and 3 do nothing.
        when (operateKeyItemList[position]) {
            2 -> {
                // 举报
                if (isOperateTrend) {
                    // 举报动态
                    CommonReportUtil.reportTrend(this, trendId, targetCommentUserId)
                } else {
                    // 举报评论
                    CommonReportUtil.reportTrendComment(this, trendId, commentId, targetCommentUserId)
                }
            }
            3 -> {
                // 复制[复制成功吐司]
                val isCopySuccess = ClipboardHelper.copyText(contentText)
                // The success toast is shown only when copyText reports success. A failed copy is
                // silent.
                if (isCopySuccess) {
                    toastShort(R.string.square_trend_copy_success)
                }
            }
            1 -> {
                // 删除[显示二次删除弹窗]
                showDeleteConfirmDialog(trendId, commentId, itemPosition, isOperateTrend)
            }
        }
        MethodTracer.o(36077)
    }

    /**
     * 显示删除确认框
     */
    private fun showDeleteConfirmDialog(
        trendId: Long,
        commentId: Long,
        itemPosition: Int,
        isDeleteTrend: Boolean
    ) {
        MethodTracer.i(36078)
        // The flag is copied into a local, which the confirm lambda captures and passes on as the
        // delete mode.
        var tempIsDeletePosition = isDeleteTrend
        val tipString = if (isDeleteTrend) {
            com.zentezo.hy.basic.ext.getString(R.string.square_trend_delete_confirm)
        } else {
            com.zentezo.hy.basic.ext.getString(R.string.square_trend_comment_delete_confirm)
        }
        showPosiNaviDialog(
            com.zentezo.hy.basic.ext.getString(R.string.spider_dialog_alert),
            tipString,
            com.zentezo.hy.basic.ext.getString(R.string.cancel),
            com.zentezo.hy.basic.ext.getString(R.string.confirm),
            {
                // Runs only on confirm. The outcome comes back through
                // deleteCommentResultLiveData, which either closes the screen or removes the row
                // at itemPosition.
                mViewModel.fetchDeleteTrend(
                    trendId,
                    commentId,
                    itemPosition,
                    tempIsDeletePosition
                )
            },
            null,
            true
        )
        MethodTracer.o(36078)
    }

    private fun getTargetUserId(): Long {
        MethodTracer.i(36083)
        // Returns 0 when there is no card state or no user info.
        val userId = feedCardItemState?.userInfo?.userInfo?.userId ?: 0L
        MethodTracer.o(36083)
        return userId
    }

    private fun getTrendId(): Long {
        MethodTracer.i(36082)
        // Prefers the id of the current card state and falls back to the trend id from the launch.
        val id = feedCardItemState?.trendID ?: trendId
        MethodTracer.o(36082)
        return id
    }

    /**
     * 埋点上报：动态详情页浏览
     */
    private fun reportPageView(data: SquareTrendDetailUiState) {
        MethodTracer.i(36081)
        // Only a result whose first item is a trend card produces a page-view report. Empty
        // results and other first items are skipped.
        if (data.items.isEmpty()) {
            MethodTracer.o(36081)
            return
        }
        val first = data.items.first()
        if (first is SquareTrendFeedCardItemUiState) {
            SquareTrendDetailLanvoTixService.get().reportTrendDetailPageViewScreen(
                first.trendID
            )
        }
        MethodTracer.o(36081)
    }

    private fun handleResult(data: SquareTrendDetailUiState) {
        MethodTracer.i(36080)
        mBinding.run {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            if (data.items.isNotEmpty() && data.items[0] is SquareTrendFeedCardItemUiState) {
                // A new card from the server replaces the launch state, so likes, menus and reply
                // routing then use the server copy.
                feedCardItemState = data.items[0] as SquareTrendFeedCardItemUiState

                // The author id of the new card is passed to the comment provider.
                commentItemProvider?.updateCommentId(getTargetUserId())
                // 渲染点赞视图
                feedCardItemState?.run {
                    renderLikeReplyView(trendID, false)
                }
            }

            // loading replaces the whole list. Otherwise the items are appended after the
            // current ones.
            if (data.loading) {
                // resetItems runs before setNewData, so a loading result replaces every row,
                // including the locally added card.
                feedAdapter.run {
                    resetItems()
                    setNewData(data.items)
                }
            } else {
                feedAdapter.addData(data.items)
            }

            // Load-more is turned off while refreshing is true and turned back on otherwise.
            if (data.refreshing) {
                // 没有更多数据时关闭上拉加载
                refreshLayout.setEnableLoadMore(false)
            } else {
                // 还有更多数据时开启上拉加载
                refreshLayout.setEnableLoadMore(true)
            }

            // Only the first result is reported, since isFirstLoad is cleared right after this.
            if (isFirstLoad) {
                reportPageView(data)
            }

            isFirstLoad = false

            // 让详情列表重新绘制评论数据
            mBinding.recyclerView.scrollBy(0, 5)
            mBinding.recyclerView.scrollBy(0, -5)
        }
        MethodTracer.o(36080)
    }

    /**
     * 显示评论更多操作菜单
     * @param trendId Long
     * @param targetCommentUserId Long 目标评论对应的用户，操作动态时为动态作者
     * @param itemPosition Int 当前操作评论在详情列表中的位置
     */
    private fun showMultipleOperateDialog(
        trendId: Long,
        commentId: Long,
        targetCommentUserId: Long,
        itemPosition: Int,
        commentContent: String?
    ) {
        // A target user id of 0 means there is no known author, so no menu is shown.
        MethodTracer.i(36075)
        if (targetCommentUserId == 0L) {
            MethodTracer.o(36075)
            return
        }
        // 动态操作，还是评论操作
        val isOperateTrend = commentId == 0L
        // 当前动态是否是自己发布的
        val isOwnerComment = isSelfTrend()
        // The first list of the result holds the action keys and the second holds the titles to
        // show, matched by index.
        val itemTitleList = operateUseCase.buildOperateOptions(
            isOperateTrend,
            isOwnerComment,
            targetCommentUserId
        )
        showListBottomSheetDialog(
            itemList = itemTitleList.second,
            onConfirmClick = { title: String, position: Int ->
                handleCommentOperate(
                    operateKeyItemList = itemTitleList.first,
                    position = position,
                    trendId = trendId,
                    commentId = commentId,
                    itemPosition = itemPosition,
                    isOperateTrend = isOperateTrend,
                    targetCommentUserId = targetCommentUserId,
                    contentText = commentContent
                )
            }
        ).cancelableFlag = false
        MethodTracer.o(36075)
    }

    /**
     * 动态作者是否是当前用户
     */
    private fun isSelfTrend(): Boolean {
        MethodTracer.i(36084)
        // Compares the author id from getTargetUserId with the current user, so this returns the
        // same for a trend action as for a comment action.
        return CurrentUserHelper.isCurrentUser(getTargetUserId()).apply {
            MethodTracer.o(36084)
        }
    }
}
