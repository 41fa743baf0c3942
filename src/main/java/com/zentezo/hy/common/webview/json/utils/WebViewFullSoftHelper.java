/*
 * Detects the soft keyboard by watching global layout passes of a root view, then either reports
 * the keyboard height to a KeyboardHeightListener or lifts the view by setting its FrameLayout
 * bottom margin. attach registers the layout listener and captures the root's layout params. On
 * each layout pass, onLayoutChanged compares the visible window height with the last value and,
 * only when it differs, calls calculateKeyboardHeight. That method derives the height and hands a
 * shown/hidden decision to updateKeyboardState, which acts once per transition. detach removes the
 * listener, forces the hidden state and then drops the view references.
 */
package com.zentezo.hy.common.webview.json.utils;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;

import ui.util.ScreenUtils;

import app.common.AppContextHolder;

public class WebViewFullSoftHelper {
    /**
     * Converted to pixels once. It serves both as the minimum height that counts as a keyboard and
     * as the top offset above which the root's own bounds are used.
     */
    public final int keyboardThreshold = ScreenUtils.dpToPx(100.0F);
    public ViewGroup rootView;
    public FrameLayout.LayoutParams layoutParams;
    /**
     * Starts at 0, so the first layout pass after attach always differs and triggers a
     * calculation.
     */
    public int visibleHeight;
    /**
     * Lets updateKeyboardState act only on a change between hidden and shown.
     */
    public boolean keyboardShown = false;
    /**
     * Holds the latest computed height even when it is below the threshold; hiding always reports
     * 0 instead.
     */
    public int keyboardHeight;
    public boolean fullscreen;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public boolean useListener;
    public KeyboardHeightListener keyboardListener;

    /**
     * Set the attributes required for the soft keyboard
     *
     * @param fullscreen 是否打开了全屏
     * @param useListener 是否使用键盘监听的方式而不是挂载 {@link FrameLayout.LayoutParams#bottomMargin}
     */
    public void attach(ViewGroup rootView, boolean fullscreen, boolean useListener) {
        MethodTracer.onMethodEnter(45650);
        this.fullscreen = fullscreen;
        this.rootView = rootView;
        this.useListener = useListener;
        // The lambda is kept in a field so that detach can remove the same instance.
        layoutListener = () -> onLayoutChanged();
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // layoutParams is set only for FrameLayout params, and the margin mode (useListener false)
        // writes to it, so that mode needs a FrameLayout parent.
        if (rootView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            this.layoutParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        }
        MethodTracer.onMethodExit(45650);
    }

    public final void calculateKeyboardHeight() {
        MethodTracer.onMethodEnter(45653);
        try {
            int[] location = new int[2];
            rootView.getLocationOnScreen(location);
            int screenHeight = ScreenUtils.getWindowHeight(AppContextHolder.getContext());
            int bottomY = location[1];
            // location[1] is the root's top on screen. If it is above the threshold, the reference
            // bottom is top + height; otherwise it is the window height. Example: window 2400,
            // visible 1500, root at y 0 gives 2400 - 1500 = 900; root at y 400 with height 1800
            // gives 2200 - 1500 = 700.
            int keyboardHeight = (bottomY > keyboardThreshold ? bottomY + rootView.getHeight() : screenHeight) - visibleHeight;
            if (fullscreen) {
                // In fullscreen the status bar is taken off, e.g. 900 - 60 = 840.
                keyboardHeight -= ScreenUtils.getStatusBarHeight(AppContextHolder.getContext());
            }
            this.keyboardHeight = keyboardHeight;
            Logz.tag("WebViewFullSoftHelper").i("keyboardHeight = " + keyboardHeight);
            // A small change, such as a bar appearing, stays under the threshold and is treated as
            // hidden.
            updateKeyboardState(keyboardHeight > keyboardThreshold);
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.onMethodExit(45653);
    }

    public final void onLayoutChanged() {
        MethodTracer.onMethodEnter(45652);
        try {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int usableHeightNow = r.bottom - r.top;
            // Global layout fires often, including after this class's own requestLayout. Returning
            // on an unchanged height stops repeated recalculation.
            if (visibleHeight == usableHeightNow) {
                MethodTracer.onMethodExit(45652);
                return;
            }
            Logz.d("refreshResizeChildOfContent recall");
            visibleHeight = usableHeightNow;
            calculateKeyboardHeight();
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.onMethodExit(45652);
    }

    public void detach() {
        MethodTracer.onMethodEnter(45651);
        if (rootView != null && layoutListener != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        // Must run before rootView is cleared, because updateKeyboardState calls
        // rootView.requestLayout when the keyboard was shown.
        updateKeyboardState(false);
        layoutListener = null;
        layoutParams = null;
        rootView = null;
        MethodTracer.onMethodExit(45651);
    }

    /**
     * Does nothing unless the state flips, so a height change while the keyboard stays shown is
     * not reported again.
     */
    public final void updateKeyboardState(boolean shown) {
        MethodTracer.onMethodEnter(45654);
        if (shown) {
            if (keyboardShown) {
                MethodTracer.onMethodExit(45654);
                return;
            }
            if (useListener) {
                if (keyboardListener != null) {
                    keyboardListener.onKeyboardHeightChanged(keyboardHeight);
                }
            } else {
                // The margin equals the derived height, pushing the root's content above the
                // keyboard.
                layoutParams.bottomMargin = keyboardHeight;
            }
        } else {
            if (!keyboardShown) {
                MethodTracer.onMethodExit(45654);
                return;
            }
            if (useListener) {
                if (keyboardListener != null) {
                    keyboardListener.onKeyboardHeightChanged(0);
                }
            } else {
                layoutParams.bottomMargin = 0;
            }
        }
        // Asks for a new layout so the margin takes effect; the flag is updated only after that.
        rootView.requestLayout();
        keyboardShown = shown;
        MethodTracer.onMethodExit(45654);
    }

    /**
     * Can be set before or after attach; with no listener, listener mode produces no callback.
     */
    public void setKeyboardHeightListener(KeyboardHeightListener listener) {
        this.keyboardListener = listener;
    }

    /**
     * Receives the keyboard height in pixels when it appears and 0 when it hides.
     */
    public interface KeyboardHeightListener {
        void onKeyboardHeightChanged(int height);
    }
}
