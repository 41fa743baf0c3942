/*
 * Shows one interaction status panel inside a horizontal live card, picking one of seven child
 * views from the model's numeric type. Each child view is built the first time its type arrives,
 * kept in its own field and rebound on later calls, so it is created only once per container.
 * addStatusView is the entry point: it calls bindAndShowView, which hides every cached child, sets
 * the left padding and shows the matching one, and then attaches that child if it is not already
 * attached. Scroll-state and page-visibility callbacks are passed on to every child created so
 * far, each with its own part of the model.
 */
package com.zentezo.heiye.home.room.feed.liveCard.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedHorizontalLiveCardInteractInfoABizModel
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedHorizontalLiveCardInteractInfoBBizModel
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedHorizontalLiveCardInteractInfoBizModel
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedHorizontalLiveCardInteractInfoCBizModel
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedHorizontalLiveCardInteractInfoDBizModel
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedHorizontalLiveCardInteractInfoEBizModel
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedHorizontalLiveCardInteractInfoFBizModel
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedHorizontalLiveCardInteractInfoGBizModel
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.feed.BasicFeedResumeTaskScheduler
import com.zentezo.hy.basic.ui.multiadapter.contract.BasicSupportScrollStateChangeObserver
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState

class HomeRoomFeedHorizontalLiveCardInteractStatusView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), BasicSupportScrollStateChangeObserver<HomeRoomFeedHorizontalLiveCardInteractInfoBizModel> {

    /**
     * Each cached child stays null until its type first arrives with a non-null sub-model; after
     * that the same instance is hidden and shown again rather than replaced.
     */
    private var statusAView: HomeRoomFeedHorizontalLiveCardInteractStatusAView? = null
    private var statusBView: HomeRoomFeedHorizontalLiveCardInteractStatusBView? = null
    private var statusCView: HomeRoomFeedHorizontalLiveCardInteractStatusCView? = null
    private var statusDView: HomeRoomFeedHorizontalLiveCardInteractStatusDView? = null
    private var statusEView: HomeRoomFeedHorizontalLiveCardInteractStatusEView? = null
    private var statusFView: HomeRoomFeedHorizontalLiveCardInteractStatusFView? = null
    private var statusGView:HomeRoomFeedHorizontalLiveCardInteractStatusGView? = null

    /**
     * Required by the observer interface; the children get the scrollState argument passed to
     * addStatusView, not this property.
     */
    override var scrollState: (() -> BasicRecyclerViewItemViewScrollState)? = null


    /**
     * Each factory sets layout params before binding, so the child is measured with them once it
     * is added; A, C and D wrap their width, while B, E, F and G fill it.
     */
    private fun createStatusAView(data: HomeRoomFeedHorizontalLiveCardInteractInfoABizModel, scrollState: (() -> BasicRecyclerViewItemViewScrollState)?): HomeRoomFeedHorizontalLiveCardInteractStatusAView {
        return HomeRoomFeedHorizontalLiveCardInteractStatusAView(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            bind(data, scrollState)
        }
    }

    private fun createStatusBView(data: HomeRoomFeedHorizontalLiveCardInteractInfoBBizModel, scrollState: (() -> BasicRecyclerViewItemViewScrollState)?): HomeRoomFeedHorizontalLiveCardInteractStatusBView {
        return HomeRoomFeedHorizontalLiveCardInteractStatusBView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            bind(data, scrollState)
        }
    }

    private fun createStatusCView(data: HomeRoomFeedHorizontalLiveCardInteractInfoCBizModel, scrollState: (() -> BasicRecyclerViewItemViewScrollState)?): HomeRoomFeedHorizontalLiveCardInteractStatusCView {
        return HomeRoomFeedHorizontalLiveCardInteractStatusCView(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            bindData(data, scrollState)
        }
    }

    private fun createStatusDView(data: HomeRoomFeedHorizontalLiveCardInteractInfoDBizModel, scrollState: (() -> BasicRecyclerViewItemViewScrollState)?): HomeRoomFeedHorizontalLiveCardInteractStatusDView {
        return HomeRoomFeedHorizontalLiveCardInteractStatusDView(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            bindData(data, scrollState)
        }
    }

    private fun createStatusEView(data: HomeRoomFeedHorizontalLiveCardInteractInfoEBizModel, scrollState: (() -> BasicRecyclerViewItemViewScrollState)?): HomeRoomFeedHorizontalLiveCardInteractStatusEView {
        return HomeRoomFeedHorizontalLiveCardInteractStatusEView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            bindRemark(data, scrollState)
        }
    }

    private fun createStatusFView(data: HomeRoomFeedHorizontalLiveCardInteractInfoFBizModel, scrollState: (() -> BasicRecyclerViewItemViewScrollState)?): HomeRoomFeedHorizontalLiveCardInteractStatusFView {
        return HomeRoomFeedHorizontalLiveCardInteractStatusFView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            bindContent(data, scrollState)
        }
    }

    /**
     * Unlike the other factories, this one uses ConstraintLayout params with a full width and a
     * wrapped height.
     */
    private fun createStatusGView(
        data: HomeRoomFeedHorizontalLiveCardInteractInfoGBizModel,
        scrollState: (() -> BasicRecyclerViewItemViewScrollState)?
    ): HomeRoomFeedHorizontalLiveCardInteractStatusGView {
        return HomeRoomFeedHorizontalLiveCardInteractStatusGView(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            bindData(data, scrollState)
        }
    }

    /**
     * Returns the child that should be visible for data.type, creating or rebinding it as needed,
     * or null when no child fits; all cached children end up gone except that one.
     */
    private fun bindAndShowView(
        data: HomeRoomFeedHorizontalLiveCardInteractInfoBizModel,
        scrollState: (() -> BasicRecyclerViewItemViewScrollState)?
    ): View? {
        // Hiding every cached child first means a type change swaps panels; for example, a card
        // that showed type 3 and now gets type 1 has its C view set gone and its A view made
        // visible.
        statusAView?.setGone()
        statusBView?.setGone()
        statusCView?.setGone()
        statusDView?.setGone()
        statusEView?.setGone()
        statusFView?.setGone()
        statusGView?.setGone()
        // Type 2 gets a 4 dp left inset and every other type, unknown ones included, gets 10 dp;
        // top, right and bottom padding are always zero.
        val isModel2 = data.type == 2
        setPadding(if (isModel2) 4.getDp() else 10.getDp(), 0, 0, 0)
        // Types 1 to 7 map to children A to G; any other value leaves all children gone and
        // returns null.
        return when (data.type) {
            1 -> {
                // A child is created only when it does not exist yet and its sub-model is
                // non-null; otherwise an existing child is rebound if the sub-model is present.
                // When both are null, nothing happens and the branch returns null.
                if (statusAView == null && data.aInfo != null) {
                    statusAView = createStatusAView(data.aInfo!!, scrollState)
                } else {
                    data.aInfo?.let {
                        statusAView?.bind(it, scrollState)
                    }
                }
                // Needed because the child may have been set gone above, and a newly created child
                // is made visible the same way.
                statusAView?.setVisible()
                statusAView
            }
            2 -> {
                if (statusBView == null && data.bInfo != null) {
                    statusBView = createStatusBView(data.bInfo!!, scrollState)
                } else {
                    data.bInfo?.let {
                        statusBView?.bind(it, scrollState)
                    }
                }
                statusBView?.setVisible()
                statusBView
            }
            3 -> {
                if (statusCView == null && data.cInfo != null) {
                    statusCView = createStatusCView(data.cInfo!!, scrollState)
                } else {
                    data.cInfo?.let {
                        statusCView?.bindData(it, scrollState)
                    }
                }
                statusCView?.setVisible()
                statusCView
            }
            4 -> {
                if (statusDView == null && data.dInfo != null) {
                    statusDView = createStatusDView(data.dInfo!!, scrollState)
                } else {
                    data.dInfo?.let {
                        statusDView?.bindData(it, scrollState)
                    }
                }
                statusDView?.setVisible()
                statusDView
            }
            5 -> {
                if (statusEView == null && data.eInfo != null) {
                    statusEView = createStatusEView(data.eInfo!!, scrollState)
                } else {
                    data.eInfo?.let {
                        statusEView?.bindRemark(it, scrollState)
                    }
                }
                statusEView?.setVisible()
                statusEView
            }
            6 -> {
                if (statusFView == null && data.fInfo != null) {
                    statusFView = createStatusFView(data.fInfo!!, scrollState)
                } else {
                    data.fInfo?.let {
                        statusFView?.bindContent(it, scrollState)
                    }
                }
                statusFView?.setVisible()
                statusFView
            }
            7 -> {
                // The G branch checks gInfo first, so a missing sub-model never creates or rebinds
                // the view. This gives the same outcome as the null checks in the other branches.
                data.gInfo?.let {
                    if (statusGView == null) {
                        statusGView = createStatusGView(it, scrollState)
                    } else {
                        statusGView?.bindData(it, scrollState)
                    }
                }
                statusGView?.setVisible()
                statusGView
            }
            else -> {
                // With a null result addStatusView adds nothing, so the container shows only its
                // padding and hidden children.
                null
            }
        }
    }

    /**
     * 刷新滑动状态
     */
    override fun onScrollStateChange(data: HomeRoomFeedHorizontalLiveCardInteractInfoBizModel?,
                                  currentScrollState: BasicRecyclerViewItemViewScrollState,
                                  newScrollState: BasicRecyclerViewItemViewScrollState,
                                  taskScheduler: BasicFeedResumeTaskScheduler) {
        // The interface's own handling runs before the children are notified.
        super.onScrollStateChange(data, currentScrollState, newScrollState, taskScheduler)
        // Forwarded to every created child, visible or hidden, each with its matching sub-model;
        // if data is null, each child receives null.
        statusAView?.onScrollStateChange(data?.aInfo, currentScrollState, newScrollState, taskScheduler)
        statusBView?.onScrollStateChange(data?.bInfo, currentScrollState, newScrollState, taskScheduler)
        statusCView?.onScrollStateChange(data?.cInfo, currentScrollState, newScrollState, taskScheduler)
        statusDView?.onScrollStateChange(data?.dInfo, currentScrollState, newScrollState, taskScheduler)
        statusEView?.onScrollStateChange(data?.eInfo, currentScrollState, newScrollState, taskScheduler)
        statusFView?.onScrollStateChange(data?.fInfo, currentScrollState, newScrollState, taskScheduler)
        statusGView?.onScrollStateChange(data?.gInfo, currentScrollState, newScrollState, taskScheduler)
    }

    /**
     * 绑定并展示view
     */
    fun addStatusView(data: HomeRoomFeedHorizontalLiveCardInteractInfoBizModel,
        scrollState: (() -> BasicRecyclerViewItemViewScrollState)?) {
        // Must go through bindAndShowView so the other children are hidden and the padding is
        // reset before a child is attached.
        val view = bindAndShowView(data, scrollState)
        view?.let {
            // The cached child usually stays attached after its first call, and adding a view that
            // already has a parent throws, so it is added only when missing.
            if (indexOfChild(it) == -1) {
                addView(it)
            }
        }
    }

    /**
     * 卡片可见状态变更
     */
    override fun onPageVisible(pageVisible: Boolean, taskScheduler: BasicFeedResumeTaskScheduler) {
        super.onPageVisible(pageVisible, taskScheduler)
        // As with scroll changes, every created child hears about visibility changes, including
        // ones that are currently gone.
        statusAView?.onPageVisible(pageVisible, taskScheduler)
        statusBView?.onPageVisible(pageVisible, taskScheduler)
        statusCView?.onPageVisible(pageVisible, taskScheduler)
        statusDView?.onPageVisible(pageVisible, taskScheduler)
        statusEView?.onPageVisible(pageVisible, taskScheduler)
        statusFView?.onPageVisible(pageVisible, taskScheduler)
        statusGView?.onPageVisible(pageVisible, taskScheduler)
    }

    override fun pauseAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {

    }

    override fun replayAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {

    }

    companion object {
    }
}
