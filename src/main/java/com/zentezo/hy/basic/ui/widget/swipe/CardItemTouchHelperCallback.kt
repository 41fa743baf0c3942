/*
 * Drives a stack of cards in a CardRecyclerView through ItemTouchHelper. Cards can only be swiped
 * left or right, never dragged, and each finished swipe removes the matching item from a shared
 * data list. onChildDraw tilts the top card by its offset and scales and shifts the cards behind
 * it. animateSwipe replays that drawing from a ValueAnimator to throw the first card out, then
 * calls onSwiped and clearView itself. setSwipeEnabled changes the threshold and escape velocity
 * so that a disabled stack cannot complete a swipe.
 */
package com.zentezo.hy.basic.ui.widget.swipe

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter

class CardItemTouchHelperCallback<T>(private val adapter: LzMultipleItemAdapter<*>, recyclerView: CardRecyclerView) : ItemTouchHelper.Callback() {

    private var recyclerView: CardRecyclerView? = recyclerView

    /**
     * setDataList stores the caller's own list, so removals in onSwiped change that list too.
     */
    private var dataList: MutableList<T> = ArrayList()
    private var swipeListener: OnSwipeListener<T>? = null
    private var swipeEnabled: Boolean = true

    /**
     * Holds the last programmatic swipe; while it is started, further animateSwipe calls return at
     * once.
     */
    private var animator: ValueAnimator? = null

    fun clearData() {
        MethodTracer.i(47556)
        dataList.clear()
        MethodTracer.o(47556)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        MethodTracer.i(47561)
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.rotation = 0f
        // The view stays hidden with no tilt until the next onChildDraw call makes it visible
        // again.
        viewHolder.itemView.visibility = View.GONE
        MethodTracer.o(47561)
    }

    fun getDataList(): MutableList<T> {
        return dataList
    }

    /**
     * 获取swipe走动距离，为RecyclerView的宽度乘以滑动阈值
     */
    fun getSwipeDistance(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Float {
        MethodTracer.i(47562)
        // With the enabled threshold of 0.2, a list 1000 px wide gives 200 px; with swiping
        // disabled, it gives 2000 px.
        val distance = recyclerView.width * getSwipeThreshold(viewHolder)
        MethodTracer.o(47562)
        return distance
    }

    fun swipeOut(flag: Int, duration: Long) {
        MethodTracer.i(47565)
        animateSwipe(flag, duration, LinearInterpolator())
        MethodTracer.o(47565)
    }

    fun animateSwipe(flag: Int, duration: Long, interpolator: TimeInterpolator?) {
        MethodTracer.i(47566)
        if (animator?.isStarted == true) {
            MethodTracer.o(47566)
            return
        }
        // Nothing happens unless there is a canvas and a holder at adapter position 0, the card
        // that gets thrown out.
        recyclerView?.canvas?.let { canvas ->
            val viewHolder = recyclerView?.findViewHolderForAdapterPosition(0) ?: run {
                MethodTracer.o(47566)
                return
            }
            // The card travels one full list width, -width for LEFT and +width for RIGHT; any
            // other flag throws after the trace is closed.
            val targetDistance = when (flag) {
                ItemTouchHelper.LEFT -> -(recyclerView?.width ?: 0).toFloat()
                ItemTouchHelper.RIGHT -> (recyclerView?.width ?: 0).toFloat()
                else -> {
                    MethodTracer.o(47566)
                    throw IllegalStateException("flag must be one of SWIPING_LEFT or SWIPING_RIGHT")
                }
            }
            animator = ValueAnimator.ofFloat(0f, targetDistance).apply {
                this.duration = duration
                interpolator?.let { this.interpolator = it }
                // Each frame calls onChildDraw as a live swipe would, so the tilt, the cards
                // behind and onSwiping all follow the animated offset.
                addUpdateListener { animation ->
                    MethodTracer.i(47567)
                    val value = animation.animatedValue as Float
                    onChildDraw(canvas, recyclerView!!, viewHolder, value, 0f, ItemTouchHelper.ACTION_STATE_SWIPE, true)
                    MethodTracer.o(47567)
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        MethodTracer.i(47553)
                        super.onAnimationEnd(animation)
                        // No touch gesture ends this swipe, so onSwiped and clearView are called
                        // here directly.
                        val direction = if (flag == ItemTouchHelper.LEFT) ItemTouchHelper.LEFT else ItemTouchHelper.RIGHT
                        onSwiped(viewHolder, direction)
                        clearView(recyclerView!!, viewHolder)
                        MethodTracer.o(47553)
                    }
                })
                start()
            }
        }
        MethodTracer.o(47566)
    }

    /**
     * 获取动作标志
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        MethodTracer.i(47557)
        // Drag flags are always 0. Swipe flags are LEFT and RIGHT only when the layout manager is
        // a CardLayoutManager, and 0 otherwise.
        val flags = makeMovementFlags(
            0,
            if ((recyclerView.layoutManager as? CardLayoutManager) != null) {
                (ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
            } else {
                0
            }
        )
        MethodTracer.o(47557)
        return flags
    }

    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        MethodTracer.i(47564)
        // When swiping is disabled, a velocity of 1E10 is out of reach, so no fling can finish a
        // swipe.
        val velocity = if (swipeEnabled) {
            super.getSwipeEscapeVelocity(defaultValue)
        } else {
            1E10f
        }
        MethodTracer.o(47564)
        return velocity
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        MethodTracer.i(47563)
        // A threshold of 0.2 means a fifth of the width completes a swipe; a disabled stack needs
        // twice the width.
        val threshold = if (swipeEnabled) {
            0.2f
        } else {
            2.0f
        }
        MethodTracer.o(47563)
        return threshold
    }

    fun setSwipeEnabled(isEnableSwipe: Boolean) {
        swipeEnabled = isEnableSwipe
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        // ItemTouchHelper then starts no swipe on its own from a touch on the item; swipes begin
        // through its startSwipe call or through animateSwipe.
        return false
    }

    // 是否允许拖拽，这里不允许
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        MethodTracer.i(47558)
        MethodTracer.o(47558)
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        MethodTracer.i(47559)
        // The touch listener is removed so the outgoing card takes no further touches.
        viewHolder.itemView.setOnTouchListener(null)

        // 边界检查
        val position = viewHolder.layoutPosition
        // A position outside the list, such as -1, removes nothing and notifies no listener.
        if (position < 0 || position >= dataList.size) {
            MethodTracer.o(47559)
            return
        }

        val removedData = dataList.removeAt(position) // 记录被移除的数据
        // The whole adapter is refreshed. The listener then gets the removed item with code 1 for
        // a LEFT swipe and 4 for any other direction.
        adapter.notifyDataSetChanged()

        swipeListener?.onSwiped(viewHolder, removedData as T, if (direction == ItemTouchHelper.LEFT) 1 else 4)
        // This check uses the adapter's count, not dataList, and runs after the refresh.
        if (adapter.itemCount == 0) {
            swipeListener?.onSwipedClear()
        }
        MethodTracer.o(47559)
    }

    fun setDataList(dataList: MutableList<T>) {
        MethodTracer.i(47554)
        this.dataList = dataList
        MethodTracer.o(47554)
    }

    fun setSwipeListener(mListener: OnSwipeListener<T>?) {
        this.swipeListener = mListener
    }

    /**
     * 用户看到的动画界面
     */
    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        MethodTracer.i(47560)
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        val topView = viewHolder.itemView
        topView.visibility = View.VISIBLE
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // The tilt is the offset divided by the swipe distance, clamped to -1..1: with a
            // distance of 200 px, a dX of -100 gives -0.5 and a rotation of -2.5 degrees.
            val degree =
            // 计算topView的旋转角度
                (dX / getSwipeDistance(recyclerView, viewHolder))
                    .coerceIn(-1f, 1f)
            topView.rotation = 5 * degree // 基础旋转角度
            val childCount = recyclerView.childCount
            // With more than three children the loop skips index 0 as well as the last child;
            // otherwise it skips only the last child.
            if (childCount > 3) {
                for (position in 1 until childCount - 1) {
                    val view = recyclerView.getChildAt(position)
                    // The level counts back from the end: with four children, index 1 has level 2
                    // and index 2 has level 1. At rest, level 1 is scaled to 0.9 and moved down
                    // h/16. At full offset it reaches scale 1.0 and no shift.
                    val level = (childCount - position - 1).toFloat()
                    // 使用absDegree实现对称效果
                    var absDegree = kotlin.math.abs(degree.coerceAtMost(1.0f))
                    view.scaleX = 1 - level * 0.1f + absDegree * 0.1f
                    view.scaleY = 1 - level * 0.1f + absDegree * 0.1f
                    view.translationY = (level - kotlin.math.abs(absDegree)) * topView.measuredHeight / 16
                }
            } else {
                for (position in 0 until childCount - 1) {
                    val view = recyclerView.getChildAt(position)
                    val level = (childCount - position - 1).toFloat()
                    var absDegree = kotlin.math.abs(degree.coerceAtMost(1.0f))
                    view.scaleX = 1 - level * 0.1f + absDegree * 0.1f
                    view.scaleY = 1 - level * 0.1f + absDegree * 0.1f
                    view.translationY = (level - kotlin.math.abs(absDegree)) * topView.measuredHeight / 16
                }
            }
            // 回调滑动进度：未偏移时传1，否则按方向传LEFT或RIGHT
            swipeListener?.let {
                if (degree == 0f) {
                    it.onSwiping(viewHolder, degree, 1)
                } else {
                    it.onSwiping(viewHolder, degree, if (degree < 0) ItemTouchHelper.LEFT else ItemTouchHelper.RIGHT)
                }
            }
        }
        MethodTracer.o(47560)
    }

}
