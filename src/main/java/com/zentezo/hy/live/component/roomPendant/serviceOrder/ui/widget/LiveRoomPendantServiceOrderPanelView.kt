/*
 * Shows a live room's service order list as a collapsible pendant panel, and acts as its own
 * LifecycleOwner so it can observe the activity-scoped ViewModel's LiveData. bindLiveRoom stores
 * the room id once and requests data. Each emission updates the adapter, resizes the list through
 * adaptPanelContent, and sets visibility from the data, overlay and keyboard state. The list
 * height is capped by space derived from H5 widget areas, and the open or closed choice lives in
 * ServiceOrderPanelState and is animated with alpha and scale. resetPanel clears the per-room
 * state so that a new room can be bound.
 */
package com.zentezo.hy.live.component.roomPendant.serviceOrder.ui.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.basic.ext.addListener
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.isNotEmpty
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setAnimationListener
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.temp.live.bean.WidgetArea
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager
import com.zentezo.hy.live.component.roomPendant.serviceOrder.lanvoTix.LiveRoomPendantServiceOrderLanvoTixService
import com.zentezo.hy.live.component.roomPendant.serviceOrder.mvvm.viewModel.LiveRoomPendantServiceOrderViewModel
import com.zentezo.hy.live.component.roomPendant.serviceOrder.network.model.LiveRoomPendantServiceOrderBizModel
import com.zentezo.hy.live.component.roomPendant.serviceOrder.useCase.LiveRoomPendantServiceOrderDataUseCase
import com.zentezo.hy.live.component.roomPendant.serviceOrder.util.LiveRoomPendantServiceOrderLogUtil
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingManager
import com.zentezo.spider.view.core.ext.quickVisible
import com.zentezo.spider.view.core.ext.setGone
import com.zentezo.spider.view.core.ext.setVisible
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomPendantServiceOrderViewPanelBinding
import live.pendant.adapter.LiveRoomPendantServiceOrderAdapter
import panelstate.ServiceOrderPanelState
import kotlin.math.min

/**
 *    Description: 直播间服务顺位面板 View
 */
class LiveRoomPendantServiceOrderPanelView(context: Context, attr: AttributeSet? = null) :
    ConstraintLayout(context, attr),
    LifecycleOwner {

    /***** Data *****/
    // View DataBinding
    val mBinding =
        LiveRoomPendantServiceOrderViewPanelBinding.inflate(LayoutInflater.from(context), this, true)

    // ViewModel
    private val viewModelLazy = lazy {
        // Context 强制转换为 FragmentActivity
        val activity = context as FragmentActivity

        // 获取 ViewModel 实例
        ViewModelProviders.of(activity).get(
            LiveRoomPendantServiceOrderViewModel::class.java
        )
    }

    // UseCase
    private val dataUseCase: LiveRoomPendantServiceOrderDataUseCase = LiveRoomPendantServiceOrderDataUseCase()

    // 生命周期
    private val lifecycleRegistry = LifecycleRegistry(this)

    // 直播间 id
    private var liveId: Long = -1

    /**
     * Areas supplied by H5; while the list is empty, adaptPanelContent returns early and the
     * height is never sized.
     */
    private var widgetAreas: List<WidgetArea> = ArrayList()

    /**
     * Duration in milliseconds shared by the height, alpha and scale animations.
     */
    private var animationDuration: Long = 200

    // 列表 adapter
    private lateinit var mServiceOrderListAdapter: LzMultipleItemAdapter<LiveRoomPendantServiceOrderBizModel>

    // 是否绑定liveId
    private var bound: Boolean = false

    /**
     * While true, adaptPanelContent skips sizing and the observer keeps the view GONE.
     */
    private var keyboardOpen: Boolean = false

    /**
     * Height last applied to orderList. 0 means it is not sized yet, so the next size is set
     * directly without animation. It is also the divisor for the vertical scale ratio in
     * startPanelAnim.
     */
    private var panelHeight: Int = 0

    /**
     * Maximum list height, recomputed on each adaptPanelContent call from the widget areas.
     */
    private var contentHeight: Int = 0

    /**
     * Limits the exposure report to one per binding; resetPanel clears it.
     */
    private var panelShown: Boolean = false

    /***** init *****/
    init {
        // initRecyclerView must run first, because the observer and the item decoration read the
        // lateinit adapter.
        initRecyclerView() // 初始化列表
        initObservers() // 初始化响应式数据监听
        initClickListeners() // 初始化点击事件
    }

    /***** 初始化操作 *****/
    /**
     * 初始化列表操作
     */
    private fun initRecyclerView() {
        mBinding.orderList.run {
            // 列表 adapter 绑定 recyclerView
            mServiceOrderListAdapter = LzMultipleItemAdapter(
                this,
                LiveRoomPendantServiceOrderAdapter()
            )

            // Set LayoutManager, 纵向线性布局
            layoutManager = LinearLayoutManager(context)

            // 设置item spacing
            addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State,
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)

                        // Adds spacing below every item except the last, so the list ends flush.
                        // With 3 items, positions 0 and 1 get 8dp and position 2 gets none.
                        val position = parent.getChildAdapterPosition(view)
                        if (position != mServiceOrderListAdapter.data.size - 1) {
                            outRect.bottom = ITEM_SPACING_DP.getDp()
                        }
                    }
                }
            )

            // Set Adapter
            adapter = mServiceOrderListAdapter
        }
    }

    /**
     * 初始化数据响应式监听
     */
    private fun initObservers() {
        // The first access forces the lazy ViewModel, so the context must be a FragmentActivity
        // when the view is constructed.
        viewModelLazy.value.run {
            // Clears earlier observers registered by this view, so only one callback handles each
            // emission.
            mServiceOrderListInfoLiveData.removeObservers(this@LiveRoomPendantServiceOrderPanelView)
            // The adapter is replaced and the panel resized only when the use case reports a
            // change; visibility is reapplied on every emission.
            mServiceOrderListInfoLiveData.observe(
                this@LiveRoomPendantServiceOrderPanelView
            ) { modelList ->
                // 数据不为空且没有遮挡时显示面板
                val canShow = !modelList.isEmpty() && !isOverlayActive()
                // 视图是否可见
                val canView = canShow && !keyboardOpen

                // 上报曝光
                if (canShow && !panelShown) {
                    // The report depends on canShow rather than canView, so it still fires when
                    // the keyboard is hiding the panel.
                    panelShown = true
                    LiveRoomPendantServiceOrderLanvoTixService.get().reportServiceOrderPanelViewScreen(liveId)
                }

                // 单独做列表数据更新
                if (dataUseCase.isDataChanged(mServiceOrderListAdapter.data, modelList)) {
                    // 设置最新数据
                    mServiceOrderListAdapter.setNewData(modelList)

                    // 刷新整个面板
                    adaptPanelContent()
                }

                // 更新视图、列表可见性
                visibility = if (canView) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * 初始化点击事件
     */
    private fun initClickListeners() {
        // Tapping the close icon collapses the panel; tapping the collapsed layout expands it.
        with(mBinding) {
            // 关闭面板
            closeIcon.limitClick {
                closePanel()
            }

            // 展开面板
            closePanelLayout.limitClick {
                openPanel()
            }
        }
    }

    /***** 其他操作 *****/
    /**
     * 刷新顺位面板信息
     */
    fun refreshServiceOrderInfo() {
        // After resetPanel, liveId is -1, so this does nothing until a room is bound again.
        if (liveId > 0) {
            viewModelLazy.value.getServiceOrderInfo(liveId)
        }
    }

    /**
     * 绑定直播间id
     */
    fun bindLiveRoom(liveId: Long) {
        // Later calls are ignored, even with a different id, until resetPanel clears bound.
        if (!bound) {
            this.bound = true
            this.liveId = liveId

            // 刷新信息
            refreshServiceOrderInfo()

            // Shows the view at once; the first emission may then set it to GONE if there is no
            // data or an overlay is active.
            setVisible()
        }
    }

    /**
     * 适配面板展示
     */
    fun adaptPanelContent() {
        // Sizing needs widget areas, list data and a closed keyboard. It is rerun by
        // setH5WidgetAreas, by data changes and when the keyboard closes.
        if (widgetAreas.isEmpty() || mServiceOrderListAdapter.data.size <= 0 || keyboardOpen) {
            return
        }

        // 适配可展示的最大高度
        contentHeight = dataUseCase.adaptPanelHeight(context as FragmentActivity, widgetAreas)

        // 计算需要展示的高度
        val panelContentHeight = min(
            dataUseCase.getPanelHeight(mServiceOrderListAdapter.data),
            contentHeight
        )

        // panelContentHeight is the height the list needs, capped by contentHeight. For example,
        // needing 600 with a limit of 400 gives 400.
        LiveRoomPendantServiceOrderLogUtil.logProvider.e(
            "LiveRoomPendantServiceOrderPanelViewTAG",
            "adaptPanelShowContent",
            "panelContentHeight : $panelContentHeight"
        )

        // 不需要展示
        if (panelContentHeight == 0) {
            // With nothing to show, both the collapsed and expanded layouts become invisible while
            // the root keeps its visibility.
            mBinding.closePanelLayout.setInVisible()
            mBinding.openPanelLayout.setInVisible()
        } else {
            // 更新面板可见性
            updatePanelVisibility()

            // 高度未变化时不处理
            if (panelContentHeight == panelHeight) {
                // Visibility was already refreshed above, so an unchanged height needs no layout
                // work.
                return
            }

            // The first sizing jumps straight to the height. Later changes animate from the old
            // height to the new one, for example 300 to 450 over 200 ms.
            if (panelHeight == 0) {
                // 初始化面板高度
                val layoutParams = mBinding.orderList.layoutParams
                layoutParams.height = panelContentHeight
                mBinding.orderList.layoutParams = layoutParams
            } else {
                // 变更面板高度
                ValueAnimator.ofInt(panelHeight, panelContentHeight)
                    .apply {
                        addUpdateListener {
                            // Each frame writes the interpolated height and reassigns layoutParams
                            // so that a new layout is requested.
                            val height = it.animatedValue as Int
                            val layoutParams = mBinding.orderList.layoutParams
                            layoutParams.height = height
                            mBinding.orderList.layoutParams = layoutParams
                        }
                        duration = animationDuration
                    }
                    .start()
            }

            // Records the target at once rather than at the animation's end, so a call during the
            // animation compares against the new target.
            panelHeight = panelContentHeight
        }
    }

    /**
     * 键盘弹出状态变化时更新可见性
     */
    fun setKeyBordOpenState(openState: Boolean) {
        // Computed from the new state before it is stored, and it also requires no overlay and a
        // non-empty list.
        val canView = !openState && !isOverlayActive() && !mServiceOrderListAdapter.data.isEmpty()

        // 记录键盘弹出状态
        keyboardOpen = openState

        visibility = if (canView) View.VISIBLE else View.GONE

        // Sizing was skipped while the keyboard was open, so redo it once it closes.
        if (!openState) {
            adaptPanelContent()
        }
    }

    /**
     * 根据玩法模式状态更新可见性
     */
    fun setVisibleFromFunModeState(isPlaying: Boolean) {
        // Hidden during play mode or while the keyboard is open; otherwise it needs data and no
        // active overlay.
        val canShow = if (!isPlaying && !keyboardOpen) {
            val size = mServiceOrderListAdapter.data
            size.isNotEmpty() && !isOverlayActive()
        } else false
        quickVisible(canShow)
    }

    /**
     * 设置 H5 data 数据
     */
    fun setH5WidgetAreas(areas: List<WidgetArea>) {
        // Re-runs sizing because the areas set the maximum height.
        widgetAreas = areas

        adaptPanelContent()
    }

    /**
     * 是否有遮挡可见状态
     */
    fun isOverlayActive(): Boolean {
        // An overlay counts as active when either manager reports its state; every visibility
        // decision checks this.
        return LiveRoomOperationFenvaNiaInfoCacheManager.get().isType3Active() || LiveLanmeBexRoundSingingManager.get().isRoundInfoActive()
    }

    /**
     * 开始面板动画，隐藏状态 & 展示状态切换的动画
     */
    fun startPanelAnim(isOpen: Boolean) {
        // Alpha ranges mirror each other. Opening fades the collapsed layout from 1.0 to 0.1 and
        // the expanded layout from 0.1 to 1.0; closing reverses both.
        val originClosePanelAlphaValues = if (isOpen) {
            floatArrayOf(1.0f, 0.1f)
        } else {
            floatArrayOf(0.1f, 1.0f)
        }

        val originOpenPanelAlphaValues = if (isOpen) {
            floatArrayOf(0.1f, 1.0f)
        } else {
            floatArrayOf(1.0f, 0.1f)
        }

        // 提取close布局、open布局 alpha 变化
        val closeAnimationForAlpha = ObjectAnimator.ofFloat(
            mBinding.closePanelLayout,
            "alpha",
            *originClosePanelAlphaValues
        )

        val openAnimationForAlpha = ObjectAnimator.ofFloat(
            mBinding.openPanelLayout,
            "alpha",
            *originOpenPanelAlphaValues
        )

        // 绑定动画，播放后处理结束事件
        AnimatorSet()
            .apply {
                // Both fades run together. At the end, the collapsed layout ends INVISIBLE when
                // opening and VISIBLE when closing.
                play(closeAnimationForAlpha).with(openAnimationForAlpha)
                addListener(animationEnd = {
                    mBinding.closePanelLayout.visibility = if (isOpen) View.INVISIBLE else View.VISIBLE
                })
                duration = animationDuration
            }
            .start()

        // 加入缩放动画
        val x1 = if (isOpen) 0.27f else 1.0f
        val x2 = if (isOpen) 1.0f else 0.27f
        // Vertical scale runs between PANEL_MIN_HEIGHT / panelHeight and 1.0. For example, 100
        // over 400 gives 0.25. Horizontal scale runs between 0.27 and 1.0.
        val y1 = if (isOpen) LiveRoomPendantServiceOrderDataUseCase.PANEL_MIN_HEIGHT / (panelHeight * 1.0f) else 1.0f
        val y2 = if (isOpen) 1.0f else (LiveRoomPendantServiceOrderDataUseCase.PANEL_MIN_HEIGHT / (panelHeight * 1.0f))

        // The pivot is the right edge at vertical centre, so the expanded layout grows from and
        // shrinks toward its right side.
        val scaleAnimation = ScaleAnimation(x1, x2, y1, y2, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = animationDuration
            setAnimationListener(animationEnd = {
                mBinding.openPanelLayout.visibility = if (isOpen) View.VISIBLE else View.INVISIBLE
            })
        }
        // This is a view animation, so the final visibility is applied in its end listener:
        // VISIBLE after opening, INVISIBLE after closing.
        mBinding.openPanelLayout.startAnimation(scaleAnimation)
    }

    /****** 面板绑定生命周期 ******/
    override val lifecycle: Lifecycle get() =
        lifecycleRegistry

    /**
     * STARTED makes the LiveData observer active, so emissions are delivered only while the view
     * is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 设置 lifecycle
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    /**
     * CREATED pauses delivery while detached; LiveData hands over the latest value when the view
     * is reattached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // 设置 lifecycle
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    /****** 面板展示状态 ******/
    fun updatePanelVisibility(needAnim: Boolean = false) {
        // The target layout is made visible first so the animation can be seen; startPanelAnim
        // sets the final visibilities when it ends.
        if (needAnim) {
            if (ServiceOrderPanelState.isOpen()) {
                mBinding.openPanelLayout.setVisible()
                startPanelAnim(true)
            } else {
                mBinding.closePanelLayout.setVisible()
                startPanelAnim(false)
            }
        } else {
            mBinding.closePanelLayout.visibility = if (ServiceOrderPanelState.isOpen()) View.INVISIBLE else View.VISIBLE
            mBinding.openPanelLayout.visibility = if (ServiceOrderPanelState.isOpen()) View.VISIBLE else View.INVISIBLE
        }
    }

    fun openPanel() {
        // The state is stored first because updatePanelVisibility reads it; opening also refreshes
        // the list.
        ServiceOrderPanelState.setOpen(true)
        updatePanelVisibility(true)
        refreshServiceOrderInfo()
        LiveRoomPendantServiceOrderLanvoTixService.get().reportServiceOrderSwitchAppClick(true, liveId)
    }

    fun closePanel() {
        ServiceOrderPanelState.setOpen(false)
        updatePanelVisibility(true)
        LiveRoomPendantServiceOrderLanvoTixService.get().reportServiceOrderSwitchAppClick(false, liveId)
    }

    fun resetPanel() {
        // Clearing bound lets bindLiveRoom accept a room again. panelHeight 0 makes the next
        // sizing direct, and panelShown false re-enables the exposure report.
        liveId = -1L
        mBinding.closePanelLayout.setInVisible()
        mBinding.openPanelLayout.setInVisible()
        panelHeight = 0
        contentHeight = 0
        bound = false
        panelShown = false
        setGone()
    }

    companion object {

        /**
         * Converted with getDp in the item decoration.
         */
        private const val ITEM_SPACING_DP = 8
    }
}
