/*
 * Shows a stack of up to three overlapping hot-rank cover cards. On a timer it fades the front
 * card out while the cards behind grow and slide forward, cycling through a list of models.
 * renderData or refreshData fill mData and bind cards, then intervalTask triggers startAnimation.
 * Its per-frame callback drives updateAnimationFrame, and its end callback calls
 * handleAnimationEnd, which drops the top view, binds the next model into a recycled view at the
 * bottom, resizes the rest and re-posts intervalTask. Child order is stack order: the last child
 * is the front card and child 0 is the back. A refresh marks the current models expired and
 * appends the new batch; expired models leave the head one per animation, while listeners report
 * finished rounds and requests for more data.
 */
package com.zentezo.heiye.home.room.feed.hotRank.ui.widget

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.zentezo.heiye.home.room.feed.hotRank.factory.HomeRoomFeedHotRankCardLoopStrategyFactory
import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomFeedHotRankBizModel
import com.zentezo.heiye.home.room.feed.hotRank.strategy.HomeRoomFeedHotRankCardLoopNormalStrategy
import com.zentezo.heiye.home.room.feed.hotRank.strategy.contract.HomeRoomFeedIHotRankCardLoopStrategy
import com.zentezo.heiye.home.room.feed.hotRank.util.HomeRoomRankLogUtil
import com.zentezo.hy.basic.ext.addListener
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.isNotEmpty
import com.zentezo.hy.basic.utils.executor.TaskExecutor

import app.text.JsonUtils2

import java.util.LinkedList
import java.util.Queue

/**
 * 非低效播放类型组件：每一个Item显示的时候，需要有一个缓存Loop的过程。
 * 比如：当前展示1，2，3，4，5。需要先 loop 1，2，3，4，5 出来以后，再继续请求下一批数据。
 */
class HomeRoomFeedHotRankLooperView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    /**
     * The animation runs for DURATION, and the next intervalTask is posted INTERVAL_TIME after
     * that animation ends. So consecutive animations start about 458 + 2875 = 3333 ms apart.
     */
    companion object {

        // 卡片切换动画时长
        private const val DURATION = 458L

        // 卡片切换总时长：即一个完整的循环周期
        private const val INTERVAL_TIME = 2875L
    }

    // viewGroup 的中心点 x 坐标
    private var viewCenterX = 0f
    // viewGroup 的中心点 y 坐标
    private var viewCenterY = 0f

    // value:animatedValue, Boolean: 最后一个数据是否开始播放
    private var animationValueUpdateListener: ((Float, Boolean) -> Unit)? = null

    // 第一个参数：当前播放的数据（出场数据），第二个参数：取而代之的数据（入场数据），Boolean：是否是最后一个数据
    private var animationEndListener: ((HomeRoomFeedHotRankBizModel, HomeRoomFeedHotRankBizModel, Boolean) -> Unit)? = null

    // 一轮数据循环结束时回调
    private var authRequestDataLoopListener: (() -> Unit)? = null

    // 第一个参数：入场的数据。
    private var autoLoadNextDataListener: ((HomeRoomFeedHotRankBizModel) -> Unit)? = null

    /**
     * Invoked from intervalTask when only one non-expired model is left, just before the loop is
     * stopped.
     */
    private var startRefreshLoadTaskListener: (() -> Unit)? = null

    // 需要渲染的 View 的最大数量
    private var maxCount = 0

    // 是否开启了循环
    private var looping = false

    // 是否暂停了循环
    private var paused = false

    // 应该显示的数据下标
    private var index = 0

    // 动画实例
    private var animator: ValueAnimator? = null

    // 复展示策略
    private var strategy: HomeRoomFeedIHotRankCardLoopStrategy? = null

    /**
     * Card queue. After a refresh, the head holds the older models marked expired, followed by the
     * new batch; handleAnimationEnd trims expired models from the head.
     */
    private val mData = ArrayList<HomeRoomFeedHotRankBizModel>()

    /**
     * Filled once in init with three entries ordered back to front; getItemLayout reads it in
     * reverse, so position 0 is the front card.
     */
    private val itemLayouts = mutableListOf<ItemLayout>()

    /**
     * ItemViewCache 的懒加载处理
     */
    private val itemViewCache: Queue<View> by lazy { LinkedList<View>() }

    /**
     * One tick of the loop. Each finished animation re-posts this task unless paused, so the cycle
     * continues only while the ticks keep reaching startAnimation.
     */
    private val intervalTask = Runnable {
        HomeRoomRankLogUtil.getHotRankLogProvider().logDebugWithArgs(
            HomeRoomFeedHotRankLooperView::class.java.simpleName,
            "mRankLooperIntervalTask",
            "loop"
        )

        // When the view's context is not an Activity, or the Activity is destroyed, the tick does
        // nothing and nothing re-posts it, so the loop ends there.
        val curActivity = context as? Activity
        //【需要启动动画】
        if (curActivity != null && !curActivity.isDestroyed) {
            try {
                HomeRoomRankLogUtil.getHotRankLogProvider().logDebugWithArgs(
                    HomeRoomFeedHotRankLooperView::class.java.simpleName,
                    "initIntervalTask",
                    "startAnimation"
                )
                // A single model still valid has nothing to rotate to, so the caller is asked for
                // fresh data and the timer stops. A single expired model instead gets one last
                // animation, which startAnimation flags.
                if (mData.size == 1 && !mData.first().isExpireData) {
                    startRefreshLoadTaskListener?.invoke()
                    stopLoop()
                } else {
                    startAnimation()
                }
            } catch (e: Throwable) {
                HomeRoomRankLogUtil.getHotRankLogProvider().logErrorWithArgs(
                    HomeRoomFeedHotRankLooperView::class.java.simpleName,
                    "BasicIntervalTaskConfig",
                    "msg: $e"
                )
            }
        }
    }

    /**
     * Layouts must exist before any data is bound, since bindItemView and onLayout read them by
     * position.
     */
    init {
        initItemLayouts()
    }

    /**
     * 通过 itemViewCache 去复用 View 来减小每次 add View 带来的 GC 影响。
     */
    private fun getItemView(): HomeRoomFeedHotRankCardCoverItemView? {
        // Returns null when the cache is empty or the polled view is another type; bindItemView
        // then creates a new view.
        return itemViewCache.poll() as? HomeRoomFeedHotRankCardCoverItemView
    }

    /**
     * 渲染数据
     */
    fun renderData(data: List<HomeRoomFeedHotRankBizModel>) {
        HomeRoomRankLogUtil.getHotRankLogProvider().logDebugWithArgs(
            HomeRoomFeedHotRankLooperView::class.java.simpleName,
            "renderData",
            "data.size = ${data.size}"
        )

        // 如果重新渲染，那么默认使用普通的轮播策略
        strategy = HomeRoomFeedHotRankCardLoopNormalStrategy()

        // The index is reset before the list is replaced, so renderNextElement starts binding from
        // the head of the new data.
        index = 0
        mData.clear()
        mData.addAll(data)
        renderNextElement(data)
    }

    /**
     * 渲染下一批元素，即替代旧的元素或复用旧的元素进行展示
     */
    private fun renderNextElement(data: List<HomeRoomFeedHotRankBizModel>) {
        HomeRoomRankLogUtil.getHotRankLogProvider().logDebugWithArgs(
            HomeRoomFeedHotRankLooperView::class.java.simpleName,
            "renderNextElement",
            "渲染数据数据，data.size = ${data.size}"
        )

        // 先移除所有的 View
        recycleAllItemViews()

        // 需要渲染的最大个数
        maxCount = calculateMaxCount(data)

        // With index 0 and maxCount 3, i runs 0, 1, 2: layouts front, middle, back get data[0],
        // data[1], data[2]. Each view is inserted at child 0, so data[0] ends up as the last
        // child, on top.
        if (data.isNotEmpty()) {
            // 渲染 1，2，3 位置的元素：一般 View 的数量会大于 1
            for (i in index until index + maxCount) {
                // item 播放配置参数
                val itemLayout = getItemLayout(i)
                // 获取 [ItemLayout] 配置参数
                itemLayout?.let {
                    // No view is bound when getItemLayout returns null, for example for a position
                    // of 3 or more.
                    bindItemView(
                        getItemView(),
                        itemLayout,
                        data[(index + i) % mData.size]
                    )
                }

                // 通知外部预加载下一个入场数据
                if (i == (index + 1)) {
                    // The model at position index + 1 is the one that will move to the front next,
                    // so the caller can prepare it ahead of the animation.
                    autoLoadNextDataListener?.invoke(data[(index + i) % mData.size])
                }
            }
        }

        // 仅在需要复用 View 的状态下才渲染 item4
        // 先加载展示的 item，再复用一个已经在屏幕外的 item 作为下一个入场 item
        if (shouldRenderViewHolder(data)) {
            // The extra card reuses the back layout and takes the model after the visible ones,
            // e.g. data[3] when three are shown. Inserted at child 0, it sits hidden behind the
            // back card until the stack shifts.
            getItemLayout(maxCount - 1)?.let {
                bindItemView(
                    getItemView(),
                    it,
                    data[(index + maxCount) % mData.size]
                )
            }
        }

        // Does nothing if the loop is already running or there is at most one model.
        startLoop()
    }

    /**
     * 切换到下一张卡片并执行切换动画
     */
    private fun startAnimation() {
        // The index is advanced first, so it names the card moving to the front. With 5 models,
        // index 0 becomes 1: currentItemData is mData[1] and nextItemData is mData[2].
        index++
        HomeRoomRankLogUtil.getHotRankLogProvider().logDebugWithArgs(
            HomeRoomFeedHotRankLooperView::class.java.simpleName,
            "startAnimation",
            "mIndex = $index"
        )

        animator = ValueAnimator.ofFloat(0f, 1f)
        animator?.duration = DURATION

        val currentItemData = mData[index % mData.size]
        val nextItemData = mData[(index + 1) % mData.size]

        // 只剩一个过期数据时，本次动画即为最后一次
        var isLastItem = false
        // Only a lone expired model marks this animation as the last one; its end handler then
        // clears all data.
        if (mData.size == 1 && mData.first().isExpireData) {
            isLastItem = true
        }

        // If animatedValue is missing, the frame is drawn at progress 0.
        animator?.addUpdateListener { animation ->
            updateAnimationFrame((animation.animatedValue as Float?) ?: 0f, isLastItem)
        }

        animator?.addListener(animationEnd = {
            if (mData.isEmpty()) {
                return@addListener
            }
            animationEndListener?.invoke(currentItemData, nextItemData, isLastItem)
            if (isLastItem) {
                clearData()
                return@addListener
            }
            if (!paused) {
                // Cancelling before posting keeps only one pending tick. A pause or stop during
                // the animation sets paused, so no new tick is posted.
                TaskExecutor.cancel(intervalTask)
                TaskExecutor.postDelayedToMain(intervalTask, INTERVAL_TIME)
            }
            handleAnimationEnd(currentItemData, nextItemData)
            if (isEnterDataValid(currentItemData)) {
                authRequestDataLoopListener?.invoke()
            }
        })

        animator?.start()
    }

    /**
     * 开始循环
     */
    fun startLoop() {
        // 如果数据长度只有 1，也不需要循环
        if (looping || mData.size <= 1) {
            return
        }

        HomeRoomRankLogUtil.getHotRankLogProvider().logDebugWithArgs(
            HomeRoomFeedHotRankLooperView::class.java.simpleName,
            "startLoop",
            "开始动画任务"
        )

        // Setting paused false here lets pauseLoop and resumeLoop work on a freshly started loop.
        looping = true
        paused = false
        TaskExecutor.cancel(intervalTask)
        TaskExecutor.postDelayedToMain(intervalTask, INTERVAL_TIME)
    }

    /**
     * 停止循环任务
     */
    fun stopLoop() {
        HomeRoomRankLogUtil.getHotRankLogProvider().logDebugWithArgs(
            HomeRoomFeedHotRankLooperView::class.java.simpleName,
            "stopLoop",
            "停止动画任务"
        )

        looping = false
        // The loop is left with paused true and looping false. resumeLoop needs both to be true,
        // so only startLoop can restart it.
        paused = true
        TaskExecutor.cancel(intervalTask)
    }

    /**
     * 计算需要渲染的 View 的数量
     * @param data 当前展示的卡片数据队列
     */
    private fun calculateMaxCount(data: List<HomeRoomFeedHotRankBizModel>): Int {
        // Returns 0 while no strategy has been set, so no cards are bound.
        return strategy?.calculateMaxCount(data) ?: 0
    }

    /**
     * 清空所有数据，并停止 Loop
     */
    fun clearData() {
        HomeRoomRankLogUtil.getHotRankLogProvider().logDebugWithArgs(
            HomeRoomFeedHotRankLooperView::class.java.simpleName,
            "clear",
            "清空数据"
        )

        // Stopping the loop first keeps a pending tick from reading the cleared list.
        stopLoop()
        index = 0
        mData.clear()
    }

    /**
     * 创建新的 ItemView
     */
    private fun createItemView(data: ItemLayout): HomeRoomFeedHotRankCardCoverItemView {
        return HomeRoomFeedHotRankCardCoverItemView(context)
    }

    /**
     * 获取 ItemLayout 布局参数
     */
    private fun getItemLayout(index: Int): ItemLayout? {
        // Reverse lookup: 0 gives the 76dp front layout, 1 the 70dp layout and 2 the 60dp layout.
        // Negative positions or positions past the list give null.
        val layoutIndex = itemLayouts.size - 1 - index
        return if (itemLayouts.isNotEmpty() && layoutIndex >= 0 && layoutIndex < itemLayouts.size) {
            itemLayouts[layoutIndex]
        } else {
            null
        }
    }

    /**
     * 处理动画结束后的逻辑：动画执行完毕，将顶部 View 添加到底部
     *
     * @param data 出场的数据
     * @param nextData 备用的数据
     */
    private fun handleAnimationEnd(
        data: HomeRoomFeedHotRankBizModel,
        nextData: HomeRoomFeedHotRankBizModel
    ) {
        HomeRoomRankLogUtil.getHotRankLogProvider().logDebugWithArgs(
            HomeRoomFeedHotRankLooperView::class.java.simpleName,
            "animationEnd",
            "-- 动画执行结束，将顶部 View 添加到底部 --"
        )

        HomeRoomRankLogUtil.getHotRankLogProvider().logDebugWithArgs(
            HomeRoomFeedHotRankLooperView::class.java.simpleName,
            "animationEnd",
            "-- 动画执行结束，enterData = ${data.coverURL}, nextData = ${nextData.coverURL} --"
        )

        // 需要移除第一个数据
        if (mData.isNotEmpty() &&
            (index % mData.size != 0 || mData.size == 1) &&
            hasExpiredFirstData()
        ) {
            // The index is shifted down by one so it still names the same model after the head is
            // removed. Example: [A, B, C, D, E] with A and B expired and index 1 gives index 0,
            // and the list becomes [B, C, D, E] with B still current.
            index = index % mData.size - 1
            // 移除第一个值
            mData.removeFirst()
            HomeRoomRankLogUtil.getHotRankLogProvider().logDebugWithArgs(
                HomeRoomFeedHotRankLooperView::class.java.simpleName,
                "handelAnimationEnd",
                "移除第一个数据, mData.size = ${mData.size}"
            )
            HomeRoomRankLogUtil.getHotRankLogProvider().logDebugWithArgs(
                HomeRoomFeedHotRankLooperView::class.java.simpleName,
                "handelAnimationEnd",
                "mIndex = $index"
            )
            // 重新计算所需要的卡片数量
            maxCount = calculateMaxCount(mData)
        }

        val firstView = getFirstView()

        if (firstView != null) {
            // The top view is the card that just faded out.
            removeView(firstView)
            if (!shouldRenderViewHolder(mData)) {
                HomeRoomRankLogUtil.getHotRankLogProvider().logDebugWithArgs(
                    HomeRoomFeedHotRankLooperView::class.java.simpleName,
                    "handelAnimationEnd",
                    "needRenderViewHolder = false，不在需要复用"
                )
            } else {
                // The recycled view takes the back layout again and the model maxCount places past
                // the index.
                val firstLayout = getItemLayout(maxCount - 1)

                if (firstLayout != null) {
                    HomeRoomRankLogUtil.getHotRankLogProvider().logDebugWithArgs(
                        HomeRoomFeedHotRankLooperView::class.java.simpleName,
                        "handelAnimationEnd",
                        "复用 View, data.coverUrl = ${mData[(index + maxCount) % mData.size].coverURL}"
                    )

                    // 重新恢复 View 所有属性变换
                    firstView.run {
                        // Transforms left by the fade and slide are reset so the view can be
                        // reused as a back card.
                        clearAnimation()
                        alpha = 1f
                        scaleX = 1f
                        scaleY = 1f
                        translationX = 0f
                    }

                    // The view goes through the cache queue. If other views are already cached,
                    // poll returns the oldest one, not necessarily this view.
                    itemViewCache.add(firstView)

                    val itemView = getItemView()

                    // 绑定 Item 对象
                    bindItemView(
                        itemView,
                        firstLayout,
                        mData[(index + maxCount) % mData.size]
                    )
                }
            }
        }

        // 重新调整 View 属性（宽高）
        repeat(childCount) checkItem@{
            // During the animation the cards were only scaled and translated. Here every remaining
            // card gets its real size for its new position, and the transforms are reset.
            val itemView = getChildAt(it) as? HomeRoomFeedHotRankCardCoverItemView ?: return@checkItem
            var itemLayout = childCount - 1 - it
            // The hidden extra card at child 0 shares the back layout with child 1, as in
            // onLayout.
            if (shouldRenderViewHolder(mData) && it == 0) {
                itemLayout--
            }
            getItemLayout(itemLayout)?.let { layout ->
                itemView.run {
                    // 清空所有的动画效果
                    clearAnimation()
                    alpha = 1f

                    // The front layout has scale 1; it gets info alpha 0 and cover alpha 1. Back
                    // cards use their layout scale as both the start and end value.
                    if ((layout.scale) == 1f) {
                        setInfoAlpha(
                            startAlpha = 0f,
                            endAlpha = 0f,
                            animValue = 0f
                        )
                        setCoverAlpha(
                            startAlpha = layout.scale,
                            endAlpha = layout.scale,
                            animValue = 0f
                        )
                    } else {
                        // 设置信息融入效果
                        setInfoAlpha(
                            startAlpha = layout.scale,
                            endAlpha = layout.scale,
                            animValue = 0f
                        )
                        // 设置遮罩融入
                        setCoverAlpha(
                            startAlpha = layout.scale,
                            endAlpha = layout.scale,
                            animValue = 0f
                        )
                    }

                    // item 动画设置初始
                    scaleX = 1f
                    scaleY = 1f
                    translationX = 0f

                    layoutParams.width = layout.width
                    layoutParams.height = layout.height

                    // Setting new layout params requests a layout pass, and onLayout then moves
                    // the cards to their new offsets.
                    setLayoutParams(layoutParams)
                }
            }
        }
    }

    /**
     * 动画处理过程帧
     * @param valueRatio 融合因子
     * @param isLastData  否是最后一条数据
     */
    private fun updateAnimationFrame(
        valueRatio: Float,
        isLastData: Boolean
    ) {
        // 回调动画进度
        animationValueUpdateListener?.invoke(valueRatio, isLastData)

        // 第一个元素逐渐消失
        getFirstView()?.run {
            // The front card fades from alpha 1 to 0 and slides left by up to 13.5dp.
            alpha = 1f - valueRatio
            // 第一个 View 往左边移动
            translationX = getDp(-13.5f) * valueRatio
        }

        // 第二个元素逐渐变大并移动到中间
        getSecondView()?.run {
            val firstView = getFirstView()
            // The width and height checks avoid dividing by zero before the cards have been laid
            // out.
            if (firstView != null && width > 0 && height > 0) {
                // 信息融合
                setInfoAlpha(
                    startAlpha = 0.6f,
                    endAlpha = 0f,
                    animValue = valueRatio
                )
                // 封面融合
                setCoverAlpha(
                    startAlpha = 0.6f,
                    endAlpha = 1f,
                    animValue = valueRatio
                )

                // Horizontal distance between the two card centres. With offsets 5dp (middle) and
                // -6dp (front), this is about -11dp, so at progress 1 the middle card sits where
                // the front card was.
                val leftDistance = ((firstView.left + firstView.width / 2f) -
                        (left + width / 2f))

                // The scale grows from 1 to the front card's size over the animation, e.g. 1 + (76
                // - 70) / 70 ≈ 1.086 at progress 1 for the 70dp and 76dp cards.
                scaleX = (1 + (firstView.width - width).toFloat() / width * valueRatio)
                scaleY = (1 + (firstView.height - height).toFloat() / height * valueRatio)

                translationX = leftDistance * valueRatio
            }
        }


        // 第三个元素逐渐变大并移动到第二个位置
        getThirdView()?.run {
            // Here firstView holds the middle card; the back card grows from 60dp to its size and
            // moves to its centre.
            val firstView = getSecondView()
            if (firstView != null && width > 0 && height > 0) {
                // 信息融合
                setInfoAlpha(
                    startAlpha = 0.4f,
                    endAlpha = 0.6f,
                    animValue = valueRatio
                )
                // 封面融合
                setCoverAlpha(
                    startAlpha = 0.4f,
                    endAlpha = 0.6f,
                    animValue = valueRatio
                )

                val leftDistance = ((firstView.left + firstView.width / 2f) -
                        (left + width / 2f))

                scaleX = (1 + (firstView.width - width).toFloat() / width * valueRatio)
                scaleY = (1 + (firstView.height - height).toFloat() / height * valueRatio)

                translationX = leftDistance * valueRatio
            }
        }
    }

    /**
     * 设定动画参数：设定每个 ItemView 的数据宽高与出场入场位置
     */
    private fun initItemLayouts() {
        // Entries go back to front: 60dp at offset 17dp, 70dp at offset 5dp, then the 76dp front
        // card at -6dp. The scale value also serves as the resting alpha value for the card.
        itemLayouts.add(
            ItemLayout(
                getDp(60),
                getDp(60),
                getDp(17),
                0.4f
            )
        )
        itemLayouts.add(
            ItemLayout(
                getDp(70),
                getDp(70),
                getDp(5),
                0.6f
            )
        )
        itemLayouts.add(
            ItemLayout(
                getDp(76),
                getDp(76),
                getDp(-6),
                1f
            )
        )
    }

    /**
     * 布局结束以后，手动调整每个 ItemView 的位置。
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // FrameLayout places the children first; each card is then moved to a manual position
        // centred in this view and shifted by its layout offset.
        super.onLayout(changed, left, top, right, bottom)
        if (mData.isEmpty()) {
            return
        }
        HomeRoomRankLogUtil.getHotRankLogProvider().logDebugWithArgs(
            HomeRoomFeedHotRankLooperView::class.java.simpleName,
            "onLayout",
            "-- 布局 --"
        )
        viewCenterX = width / 2f
        viewCenterY = height / 2f

        repeat(childCount) checkItem@{
            val view = getChildAt(it)
            // 计算 View 需要使用的数据下标
            var itemLayout = childCount - 1 - it
            // 如果 View 需要替代屏幕外的 View 进行展示（即复用），那么后面的两个 View 应该用第一个和第二个数据进行布局
            if (shouldRenderViewHolder(mData) && it == 0) {
                itemLayout--
            }
            getItemLayout(itemLayout)?.let { layout ->
                HomeRoomRankLogUtil.getHotRankLogProvider().logDebugWithArgs(
                    HomeRoomFeedHotRankLooperView::class.java.simpleName,
                    "onLayout",
                    "layout item view itemData = ${JsonUtils2.toJson(layout)}"
                )
                layoutItemView(view, layout.width, layout.offset)
            }
        }
    }

    /**
     * 手动进行 View 布局
     */
    private fun layoutItemView(view: View?, size: Int, offset: Int) {
        // Example: a 300px-wide view, a size of 228 and an offset of -18 give left = 150 - 114 -
        // 18 = 18 and right = 246. The top and bottom are centred in the same way with no offset.
        val left = (viewCenterX - size / 2).toInt() + offset
        val top = (viewCenterY - size / 2).toInt()
        val right = (viewCenterX + size / 2).toInt() + offset
        val bottom = (viewCenterY + size / 2).toInt()
        HomeRoomRankLogUtil.getHotRankLogProvider().logDebugWithArgs(
            HomeRoomFeedHotRankLooperView::class.java.simpleName,
            "layoutItemView",
            "left = $left, top = $top, right = $right, bottom = $bottom"
        )
        view?.layout(
            left,
            top,
            right,
            bottom
        )
    }

    // 获取第一个 ItemView
    private fun getFirstView(): HomeRoomFeedHotRankCardCoverItemView? {
        // The last child is drawn last, so it is the front card. Child 0 is the back of the stack.
        val index = childCount - 1
        if (index < 0) return null
        return getChildAt(index) as? HomeRoomFeedHotRankCardCoverItemView
    }

    // 获取第二个 ItemView
    private fun getSecondView(): HomeRoomFeedHotRankCardCoverItemView? {
        val index = childCount - 2
        if (index < 0) return null
        return getChildAt(index) as? HomeRoomFeedHotRankCardCoverItemView
    }

    // 获取第三个 ItemView
    private fun getThirdView(): HomeRoomFeedHotRankCardCoverItemView? {
        val index = childCount - 3
        if (index < 0) return null
        return getChildAt(index) as? HomeRoomFeedHotRankCardCoverItemView
    }

    /**
     * The setters below only store callbacks; passing null removes one.
     */
    fun setOnAnimationEndListener(listener: ((HomeRoomFeedHotRankBizModel, HomeRoomFeedHotRankBizModel, Boolean) -> Unit)?) {
        this.animationEndListener = listener
    }

    fun setOnAnimationValueUpdateListener(listener: ((Float, Boolean) -> Unit)?) {
        this.animationValueUpdateListener = listener
    }

    fun setOnAuthRequestDataLoopListener(authRequestDataLoopListener: (() -> Unit)?) {
        this.authRequestDataLoopListener = authRequestDataLoopListener
    }

    fun setOnAutoLoadNextDataUpdateListener(listener: ((HomeRoomFeedHotRankBizModel) -> Unit)?) {
        this.autoLoadNextDataListener = listener
    }

    fun setOnStartRefreshLoadTaskListener(listener: (() -> Unit)?) {
        startRefreshLoadTaskListener = listener
    }

    /**
     * 加载 View
     *
     * @param parentView 复用的 ItemView，为空时新建一个
     * @param data ItemLayout储存了item的布局数据与排版层级叠放数据
     * @param bizData 需要展示的卡片数据
     */
    private fun bindItemView(
        parentView: HomeRoomFeedHotRankCardCoverItemView?,
        data: ItemLayout,
        bizData: HomeRoomFeedHotRankBizModel?
    ) {
        // A null recycled view means a new item view is created.
        val itemView = parentView ?: createItemView(data)

        // The view is detached first, since addView refuses a child that already has a parent.
        removeView(itemView)

        itemView.run {
            // 加载封面
            loadCover(bizData?.coverURL.toString())

            HomeRoomRankLogUtil.getHotRankLogProvider().logDebugWithArgs(
                HomeRoomFeedHotRankLooperView::class.java.simpleName,
                "loadItemView",
                "load url = ${bizData?.coverURL}, itemView = ${itemView.hashCode()}"
            )

            // The front layout gets info alpha 0 and cover alpha 1. Back layouts use their scale,
            // 0.4 or 0.6, as both values.
            if ((data.scale) == 1f) {
                setInfoAlpha(
                    startAlpha = 0f,
                    endAlpha = 0f,
                    animValue = 0f
                )
                setCoverAlpha(
                    startAlpha = data.scale,
                    endAlpha = data.scale,
                    animValue = 0f
                )
            } else {
                setCoverAlpha(
                    startAlpha = data.scale,
                    endAlpha = data.scale,
                    animValue = 0f
                )
                // 设置信息融入效果
                setInfoAlpha(
                    startAlpha = data.scale,
                    endAlpha = data.scale,
                    animValue = 0f
                )
            }

            // Fresh layout params give the view its layout's size; position is set later in
            // onLayout.
            setLayoutParams(FrameLayout.LayoutParams(data.width, data.height))

            // 添加到底部
            this@HomeRoomFeedHotRankLooperView.addView(itemView, 0)
        }
    }

    /**
     * 渲染下一个元素即替代旧的元素或复用旧的元素进行展示，是否需要第四个 View 进行展示
     */
    private fun shouldRenderViewHolder(data: List<HomeRoomFeedHotRankBizModel>): Boolean {
        // Returns false while no strategy has been set.
        return strategy?.needRenderViewHolder(data) ?: false
    }

    /**
     * 暂停动画
     */
    fun pauseLoop() {
        HomeRoomRankLogUtil.getHotRankLogProvider().logDebugWithArgs(
            HomeRoomFeedHotRankLooperView::class.java.simpleName,
            "pauseAnim",
            "mPauseAnim = $paused, mLooping = $looping"
        )
        // Only a running, unpaused loop can be paused. An animation already in progress still
        // finishes, and its end handler then sees paused and posts no tick.
        if (!paused && looping) {
            paused = true
            TaskExecutor.cancel(intervalTask)
        }
    }

    /**
     * 恢复动画
     */
    fun resumeLoop() {
        HomeRoomRankLogUtil.getHotRankLogProvider().logDebugWithArgs(
            HomeRoomFeedHotRankLooperView::class.java.simpleName,
            "pauseAnim",
            "mPauseAnim = $paused, mLooping = $looping"
        )
        // Resuming waits a full INTERVAL_TIME before the next animation, no matter how long the
        // pause lasted.
        if (paused && looping) {
            paused = false
            TaskExecutor.cancel(intervalTask)
            TaskExecutor.postDelayedToMain(intervalTask, INTERVAL_TIME)
        }
    }

    /**
     * 回收所有的 item
     */
    private fun recycleAllItemViews() {
        if (childCount <= 0) {
            return
        }
        // Children are taken from the top down, so the former front card enters the cache first
        // and is polled first.
        while (childCount > 0) {
            val child = getChildAt(childCount - 1)
            removeView(child)
            // 清除动画
            child.clearAnimation()
            child.alpha = 1f
            child.scaleX = 1f // 重置为原始缩放
            child.scaleY = 1f
            child.translationX = 0f // 重置x位移
            itemViewCache.add(child)
        }
    }

    /**
     * Per-position card size in pixels, horizontal offset from the centre, and the scale value
     * that also sets the resting alpha.
     */
    private class ItemLayout(
        var width: Int = 0,
        var height: Int = 0,
        var offset: Int = 0,
        var scale:Float = 1f
    )

    /**
     * 动态刷新一次 Card 队列数据
     */
    fun refreshData(data: List<HomeRoomFeedHotRankBizModel>) {
        HomeRoomRankLogUtil.getHotRankLogProvider().logDebugWithArgs(
            HomeRoomFeedHotRankLooperView::class.java.simpleName,
            "refreshData",
            "动态刷新数据 data.size = ${data.size}"
        )
        /**
         * A refresh is applied right away when the list is empty. With data, it is applied only
         * when the index is at a multiple of the size and the head model is not expired. Otherwise
         * the new list is dropped.
         */
        when {
            !hasRenderedItems() -> {
                // 如果队列是空的，直接执行重新渲染逻辑
                renderData(data)
            }

            // 队列中存在数据，并且出场数据时有效的
            isEnterDataValid(mData[index % mData.size]) -> {
                // 内部事件刷新即将到来的数据
                innerRefreshData(data)
            }
        }
    }

    /**
     * 出场数据是否有效
     */
    private fun isEnterDataValid(
        enterData: HomeRoomFeedHotRankBizModel
    ): Boolean {
        // True only when the index has wrapped back to the head and that model is not from an
        // older batch.
        return index % mData.size == 0 && enterData.isExpireData.not()
    }

    /**
     * 内部刷新一组数据
     * @param data 下一组数据
     */
    private fun innerRefreshData(
        data: List<HomeRoomFeedHotRankBizModel>
    ) {
        HomeRoomRankLogUtil.getHotRankLogProvider().logDebugWithArgs(
            HomeRoomFeedHotRankLooperView::class.java.simpleName,
            "innerRefreshData",
            "动态刷新数据 data.size = ${data.size}"
        )

        /**
         * 对索引进行一次修正，防止在动态跟新数据之后，造成访问数据越界
         */
        index %= mData.size

        // 获得最新的数据长度，方便后续判断
        val currentDataSize = mData.size

        // The strategy is chosen from the old list before its models are marked expired and before
        // the new ones are appended.
        strategy = HomeRoomFeedHotRankCardLoopStrategyFactory.get().selectStrategy(
            data = mData,
            newData = data
        )

        // 将所有的数据标记为过期数据
        mData.forEach {
            // Old models stay in the queue so the visible cards keep their data.
            // handleAnimationEnd removes them from the head one per animation.
            it.isExpireData = true
        }

        // The new batch goes after the expired models, so it shows once the older cards have
        // rolled off.
        mData.addAll(data)

        HomeRoomRankLogUtil.getHotRankLogProvider().logDebugWithArgs(
            HomeRoomFeedHotRankLooperView::class.java.simpleName,
            "refreshData",
            " currentDataSize = $currentDataSize, newDataSize = ${data.size} "
        )

        // 重新渲染一次数据
        renderNextElement(mData)
    }

    /**
     * 当前是否有渲染后的Item
     */
    private fun hasRenderedItems(): Boolean {
        // Rendered items are judged by the data list only, not by the child views.
        return mData.isNotEmpty()
    }

    /**
     * 是否有过期的第一个数据需要处理
     */
    private fun hasExpiredFirstData(): Boolean {
        // Only the head is checked; expired models sit together at the front, since a refresh
        // appends new ones after them.
        return mData.isNotEmpty() && mData.first().isExpireData
    }
}
