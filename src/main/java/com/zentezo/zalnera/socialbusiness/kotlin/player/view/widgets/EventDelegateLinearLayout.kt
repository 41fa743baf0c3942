/*
 * Lets an outside listener decide the result of each of the three touch stages of this
 * LinearLayout. Each override asks its listener method first: 0 returns false, 1 returns true, and
 * -1, any other number or a missing listener runs the normal LinearLayout handling.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class EventDelegateLinearLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    var eventListener: OnEventListener? = null

    /**
     * A 0 result skips super, so children get no event; on ACTION_DOWN the parent then sends this
     * view none of the rest of the gesture.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        eventListener?.let {
            it.onDispatch(ev).let { handleResult ->
                if (handleResult == -1) return super.dispatchTouchEvent(ev)
                if (handleResult == 0) return false
                if (handleResult == 1) return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * A 1 result intercepts: the rest of the gesture goes to onTouchEvent below and the children
     * get ACTION_CANCEL.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        eventListener?.let {
            it.onInterceptTouch(ev).let { handleResult ->
                if (handleResult == -1) return super.onInterceptTouchEvent(ev)
                if (handleResult == 0) return false
                if (handleResult == 1) return true
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        eventListener?.let {
            it.onTouch(ev).let { handleResult ->
                if (handleResult == -1) return super.onTouchEvent(ev)
                if (handleResult == 0) return false
                if (handleResult == 1) return true
            }
        }
        return super.onTouchEvent(ev)
    }

    /**
     * Same as assigning eventListener; only one listener is kept and a later call replaces it.
     */
    fun setOnEventListener(listener: OnEventListener) {
        eventListener = listener
    }

    companion object

    interface OnEventListener {
        /**
         * 事件分发方法的监听
         * @param ev 事件
         * @return 事件的处理结果 0,1,-1 即false,true和默认
         */
        fun onDispatch(ev: MotionEvent): Int

        /**
         * 事件拦截方法的监听
         * @param ev 事件
         * @return 事件的处理结果 0,1,-1 即false,true和默认
         */
        fun onInterceptTouch(ev: MotionEvent): Int

        /**
         * 事件触摸的监听
         * @param ev 事件
         * @return 事件的处理结果 0,1,-1 即false,true和默认
         */
        fun onTouch(ev: MotionEvent): Int
    }
}
