/*
 * Detects whether the soft keyboard is open by watching the global layout passes of a content view
 * and comparing the window's visible height with the root view height. attach registers the layout
 * listener, and each layout pass runs refreshKeyboardState. The two notify methods forward only
 * real state changes to the listener. release unregisters the listener and drops all references,
 * so no callbacks arrive after it.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.delegate;

import android.app.Activity;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.dorvinia.cylavik.lzlogan.Logz;

/**
 * 系统键盘状态委托类
 */
public class ActivitySoftKeyboardDelgate {
    private OnSoftKeyboardListenter listener;
    /**
     * Visible frame height from the previous layout pass; it starts at 0, so the first pass with a
     * non-zero height is always evaluated.
     */
    private int lastVisibleHeight;
    private boolean keyboardShown;
    private ViewGroup contentView;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    private void notifyKeyboardHidden() {
        Logz.d("justHidnKeyboardHidn recall");
        // Repeated layout passes with the keyboard still closed are dropped, so the listener hears
        // each close once.
        if (!keyboardShown) {
            return;
        }
        keyboardShown = false;
        listener.onSoftKeyBoardShowResult(false);
    }

    private void notifyKeyboardShown() {
        Logz.d("justSoftKeyboardShow recall");
        // Dedupes in the same way, so each opening is reported once.
        if (keyboardShown) {
            return;
        }
        keyboardShown = true;
        listener.onSoftKeyBoardShowResult(true);
    }

    private void refreshKeyboardState() {
        try {
            Rect r = new Rect();
            contentView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.bottom - r.top;
            // Layout passes that do not change the visible height are skipped before any threshold
            // work.
            if (lastVisibleHeight == visibleHeight) {
                return;
            }
            Logz.d("refreshResizeChildOfContent recall");
            // 更新最新的高度
            lastVisibleHeight = visibleHeight;
            // 当前根View高度,如果为竖屏的话，为手机屏幕高度，横屏为长度
            int rootViewHeightValue = contentView.getRootView().getHeight();
            //看看差值，如果超过某个预设的值(通常 屏幕高度的1/4),则判断为键盘已经弹出
            boolean isKeyboardHeightValue = rootViewHeightValue - visibleHeight > rootViewHeightValue / 4;
            if (isKeyboardHeightValue) {
                //已经打开了键盘，直接回调显示
                notifyKeyboardShown();
            } else {
                //已经关闭了键盘，直接回调
                notifyKeyboardHidden();
            }
        } catch (Exception ex) {
            Logz.e(ex);
        }
    }

    public void release() {
        if (contentView != null && globalLayoutListener != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        globalLayoutListener = null;
        contentView = null;
        listener = null;
    }

    /**
     * Must run before any state is reported and be paired with release; keyboardShown keeps its
     * last value across calls.
     */
    public void attach(Activity context, ViewGroup contentView, OnSoftKeyboardListenter listener) {
        this.contentView = contentView;
        this.listener = listener;
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                refreshKeyboardState();
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * 是否键盘显示
     *
     * @return
     */
    public boolean isKeyboardShowing() {
        return keyboardShown;
    }

    public interface OnSoftKeyboardListenter {
        /**
         * 键盘弹出状态结果
         *
         * @param isShow 是否弹出
         */
        void onSoftKeyBoardShowResult(boolean isShow);
    }
}
