/*
 * Measures the soft keyboard height for an activity with an invisible popup window that is zero
 * pixels wide and full height, whose own window resizes when the keyboard opens. Each layout pass
 * of the popup's view calls measureKeyboardHeight. That method compares the visible frames of the
 * popup and of the activity content against the display height, then passes the result through
 * notifyKeyboardHeightChanged to the observer. show only works once the content view is attached
 * to a window, and close drops the observer and dismisses the popup.
 */
package com.zentezo.hy.basic.utils

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class KeyboardHeightProvider(val activity: Activity) : PopupWindow(activity) {
    private var landscapeKeyboardHeight = 0
    private var portraitKeyboardHeight = 0

    /**
     * Buffers reused by getWindowVisibleDisplayFrame on every measurement, so no Rect is allocated
     * per layout pass.
     */
    private val contentFrame = Rect()
    private val decorFrame = Rect()

    private val rootView: View
    private var observer: KeyboardHeightObserver? = null
    private val contentView: View
    /**
     * Set during measurement to the gap below the content frame, not to the keyboard height that
     * gets reported.
     */
    private var keyboardHeight = 0
    /**
     * Gates notifyKeyboardHeightChanged, and show sets it as well as startListening.
     */
    private var listening = false

    interface KeyboardHeightObserver {
        /**
         * Called when the keyboard height has changed, 0 means keyboard is closed,
         * >= 1 means keyboard is opened.
         *
         * @param height          The height of the keyboard in pixels
         * @param orientation The orientation either: Configuration.ORIENTATION_PORTRAIT or
         * Configuration.ORIENTATION_LANDSCAPE
         */
        fun onKeyboardHeightChanged(height: Int, orientation: Int)
    }

    val orientation: Int
        /**
         * @return the screen orientation , {@link android.content.res.Configuration.ORIENTATION_PORTRAIT} 1, {@link android.content.res.Configuration.ORIENTATION_LANDSCAPE} 2
         */
        get() {
            MethodTracer.methodEnter(99630)
            val orientation = activity.resources.configuration.orientation
            MethodTracer.methodExit(99630)
            return orientation
        }

    /**
     * Check keyboard height and call observer
     */
    fun measureKeyboardHeight() {
        MethodTracer.methodEnter(99629)
        val screenSize = Point()
        activity.windowManager.defaultDisplay.getSize(screenSize)

        contentView.getWindowVisibleDisplayFrame(contentFrame)
        rootView.getWindowVisibleDisplayFrame(decorFrame)
        val orientation = this.orientation
        // Gap between the display bottom and the visible content, subtracted below so it isn't
        // counted as keyboard. Example: display 2000, content bottom 1900, popup frame bottom 1100
        // gives 2000 - 1100 - 100 = 800 pixels.
        val keyboardHeight1 = screenSize.y - contentFrame.bottom
        keyboardHeight = keyboardHeight1
        val keyboardHeight = screenSize.y - decorFrame.bottom - keyboardHeight1
        // Zero means the popup's frame reaches as far down as the content does, so the keyboard is
        // reported closed.
        if (keyboardHeight == 0) {
            notifyKeyboardHeightChanged(0, orientation)
        } else {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                portraitKeyboardHeight = keyboardHeight
                notifyKeyboardHeightChanged(keyboardHeight, orientation)
            } else {
                landscapeKeyboardHeight = keyboardHeight
                notifyKeyboardHeightChanged(keyboardHeight, orientation)
            }
        }
        MethodTracer.methodExit(99629)
    }

    fun notifyKeyboardHeightChanged(height: Int, orientation: Int) {
        MethodTracer.methodEnter(99631)
        // Heights measured while not listening or with no observer are dropped, not queued.
        if (listening && observer != null) {
            observer!!.onKeyboardHeightChanged(height, orientation)
        }
        MethodTracer.methodExit(99631)
    }

    fun stopListening() {
        listening = false
    }

    fun startListening() {
        listening = true
    }

    /**
     * Use this function to CLOSE the keyboard height provider,
     * don't forget to do this in your activity's onDestroy() function
     */
    fun close() {
        MethodTracer.methodEnter(99628)
        // With the observer cleared first, any measurement after this point reaches no one.
        this.observer = null
        dismiss()
        MethodTracer.methodExit(99628)
    }

    fun setKeyboardHeightObserver(observer: KeyboardHeightObserver?) {
        this.observer = observer
    }

    fun show() {
        MethodTracer.methodEnter(99627)
        // Without a window token the popup has nothing to attach to, so a call made before the
        // content view is attached does nothing and has to be repeated later.
        if (!isShowing && contentView.windowToken != null) {
            listening = true
            setBackgroundDrawable(ColorDrawable(0))
            showAtLocation(contentView, Gravity.NO_GRAVITY, 0, 0)
        }
        MethodTracer.methodExit(99627)
    }

    fun onGlobalLayout() {
        MethodTracer.methodEnter(99632)
        measureKeyboardHeight()
        MethodTracer.methodExit(99632)
    }

    init {
        rootView = View(activity)
        contentView = activity.findViewById(android.R.id.content)
        // Fires on every layout of the popup's view, including the resize the keyboard causes.
        this.rootView.viewTreeObserver.addOnGlobalLayoutListener { this.onGlobalLayout() }
        setContentView(rootView)
        // ADJUST_RESIZE makes the popup window shrink above the keyboard, which is what moves
        // decorFrame.bottom during measurement.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED
        // Zero width keeps the popup from covering the activity, while full height lets its frame
        // follow the top of the keyboard.
        width = 0
        height = WindowManager.LayoutParams.MATCH_PARENT
    }
}
