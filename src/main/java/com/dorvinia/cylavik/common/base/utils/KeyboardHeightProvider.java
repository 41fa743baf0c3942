/*
 * Measures the soft keyboard height with a transparent popup window, zero wide and full height,
 * whose adjust-resize input mode makes it shrink when the keyboard opens. On each global layout of
 * the popup's view, the popup's visible frame is compared with the screen height and with the
 * content view's visible frame, and the height and current orientation go to the observer. start
 * must run after the content view is attached to a window. onPause and onResume toggle isRunning
 * to mute or resume notifications, and destroy drops the observer and dismisses the popup.
 */
package com.dorvinia.cylavik.common.base.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.PopupWindow;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** * 监听键盘弹出和隐藏事件,返回键盘的高度，判断键盘处于显示状态还是隐藏状态 */
public final class KeyboardHeightProvider extends PopupWindow {

    public final View popupView;
    public final View parentView;
    /**
     * Reused on every layout pass: rect receives the content view's visible frame and childRect
     * the popup's.
     */
    public final Rect rect = new Rect();
    public final Rect childRect = new Rect();
    /**
     * Last nonzero height measured in each orientation; a hidden keyboard reports 0 without
     * resetting these.
     */
    public int portraitKeyboardHeight;
    public int landscapeKeyboardHeight;
    /**
     * Gates notifications; set by start and onResume, cleared by onPause.
     */
    public boolean isRunning;
    public final Activity activity;
    public int offset;

    @Nullable
    public KeyboardHeightObserver observer;

    public KeyboardHeightProvider(@NotNull final Activity activity) {
        super(activity);

        this.activity = activity;

        popupView = new View(activity);
        setContentView(popupView);
        // Adjust-resize lets the keyboard shrink the popup's window, so the bottom of its visible
        // frame follows the top of the keyboard.
        setSoftInputMode(
                LayoutParams.SOFT_INPUT_ADJUST_RESIZE | LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        View view = activity.findViewById(android.R.id.content);
        parentView = view;
        // Zero width covers no screen area, while full height lets the popup span the screen for
        // measurement.
        setWidth(0);
        setHeight(LayoutParams.MATCH_PARENT);
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            MethodTracer.enter(86724);
            handleOnGlobalLayout();
            MethodTracer.exit(86724);
        });
    }

    private final int getScreenOrientation() {
        MethodTracer.enter(86722);
        int rotation = activity.getResources().getConfiguration().orientation;
        MethodTracer.exit(86722);
        return rotation;
    }

    private final void handleOnGlobalLayout() {
        MethodTracer.enter(86721);
        final Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);

        parentView.getWindowVisibleDisplayFrame(rect);
        popupView.getWindowVisibleDisplayFrame(childRect); //获取当前popWindow所占的窗口

        int orientation = getScreenOrientation();
        int screenHeight = screenSize.y;
        // Example: a screen height of 2000 and a content frame bottom of 1900 give an offset of
        // 100, the strip below the content's visible frame.
        offset = screenHeight - rect.bottom; //此处的offset为软键盘中底部输入栏目的高度及tool bar偶尔不可见的情况

        // Continuing the example: a popup frame bottom of 1200 gives 2000 - 1200 - 100 = 700 as
        // the keyboard height.
        int obscuredHeight = screenHeight - childRect.bottom - offset; //计算popWindow与真实弹出键盘之间所占的区域

        // Zero means no keyboard; it is reported without touching the stored per-orientation
        // heights.
        if (obscuredHeight == 0) {
            notifyKeyboardHeightChanged(0, orientation);
        } else {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                portraitKeyboardHeight = obscuredHeight;
                notifyKeyboardHeightChanged(portraitKeyboardHeight, orientation);
            } else {
                landscapeKeyboardHeight = obscuredHeight;
                notifyKeyboardHeightChanged(landscapeKeyboardHeight, orientation);
            }
        }
        MethodTracer.exit(86721);
    }

    public final void onPause() {
        isRunning = false;
    }

    public final void onResume() {
        isRunning = true;
    }

    public final void start() {
        MethodTracer.enter(86719);
        // Skips a second show and waits until the content view is attached, since showing against
        // a null window token fails.
        if (!isShowing() && parentView.getWindowToken() != null) {
            isRunning = true;
            setBackgroundDrawable(new ColorDrawable(0));
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
        }
        MethodTracer.exit(86719);
    }

    public final void destroy() {
        MethodTracer.enter(86720);
        // Cleared so no later layout pass reaches the old observer.
        this.observer = null;
        dismiss();
        MethodTracer.exit(86720);
    }

    public final void setKeyboardHeightObserver(@Nullable KeyboardHeightObserver observer) {
        this.observer = observer;
    }

    private final void notifyKeyboardHeightChanged(int height, int orientation) {
        MethodTracer.enter(86723);
        if (isRunning) {
            KeyboardHeightObserver keyboardHeightObserver = observer;
            if (keyboardHeightObserver != null) {
                keyboardHeightObserver.onKeyboardHeightChanged(height, orientation);
            }
        }
        MethodTracer.exit(86723);
    }

    public interface KeyboardHeightObserver {
        void onKeyboardHeightChanged(int height, int orientation);
    }
}
