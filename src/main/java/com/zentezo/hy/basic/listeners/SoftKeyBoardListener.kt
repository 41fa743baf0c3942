/*
 * Watches an activity's decor view with a global-layout listener that is registered in the
 * constructor. On each layout pass it compares the visible display frame height with the height
 * recorded on the previous pass. A drop of more than KEYBOARD_DEFAULT_HEIGHT is reported as the
 * keyboard showing, a rise of more than that as it hiding, and either way the difference is passed
 * as the height. release unregisters the layout listener and clears all state.
 */
package com.zentezo.hy.basic.listeners

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import com.zentezo.spider.page.ext.isNext

/**
 * 输入框监听
 */
class SoftKeyBoardListener(activity: Activity) {

    companion object {
        const val KEYBOARD_DEFAULT_HEIGHT = 200
    }

    private val visibleFrame = Rect()
    private var decorView: View? = activity.window.decorView
    /**
     * Despite its name, this holds the last recorded visible frame height; 0 means no height has
     * been recorded yet.
     */
    private var keyboardHeight: Int = 0
    private var layoutListener: OnGlobalLayoutListener? = object : OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Once decorView has been cleared, the pass ends when activity.isNext() is false;
            // otherwise visibleFrame keeps its last value.
            val decorView = this@SoftKeyBoardListener.decorView ?: if (!activity.isNext()) return else null
            decorView?.getWindowVisibleDisplayFrame(visibleFrame)
            //变化时屏幕的高度
            val visibleHeight = visibleFrame.height()
            // The first pass only records a baseline and fires no callback.
            if (keyboardHeight == 0) {
                keyboardHeight = visibleHeight
                return
            }
            if (keyboardHeight == visibleHeight) {
                return
            }
            // 软键盘抬起后，直接拿到键盘的高度
            val keyHeight = keyboardHeight - visibleHeight
            // Going from 1800 to 1000 gives keyHeight 800, so keyBoardShow(800) is called; going
            // back to 1800 gives -800, so keyBoardHide(800) is called.
            if (keyHeight > KEYBOARD_DEFAULT_HEIGHT) {
                listener?.keyBoardShow(keyHeight)
            } else if (keyHeight < -KEYBOARD_DEFAULT_HEIGHT) {
                listener?.keyBoardHide(-keyHeight)
            }
            // The baseline moves even when no callback fires, so a change of 100 is absorbed
            // silently.
            keyboardHeight = visibleHeight
        }
    }

    var listener: OnSoftKeyBoardChangeListener? = null
        private set

    /**
     * The layout listener stays attached until release is called.
     */
    init {
        layoutListener?.let { decorView?.viewTreeObserver?.addOnGlobalLayoutListener(it) }
    }

    fun setSoftKeyBoardListener(listener: OnSoftKeyBoardChangeListener?) {
        this.listener = listener
    }

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    fun release() {
        if (layoutListener != null) {
            // The layout listener is removed before it is nulled, so no further layout passes
            // reach this object.
            decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener!!)
        }
        layoutListener = null
        decorView = null
        listener = null
        keyboardHeight = 0
    }
}
