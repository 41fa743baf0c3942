/*
 * Reports soft keyboard open and close events to subclasses by watching layout passes of a bound
 * view. A subclass calls bindKeyboardView, which stores the view, sets the threshold to a third of
 * the screen height and registers a global layout listener. On each layout the listener compares
 * the root view's height with the bound view's height and calls onKeyboardOpened or
 * onKeyboardClosed only when the state changes.
 */
package com.dorvinia.cylavik.activities;

import android.view.View;
import android.view.ViewTreeObserver;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity;
import app.common.Logger2;

public abstract class BaseSoftKeyboardMonitorActivity extends NeedLoginOrRegisterActivity {
    private View contentView;
    /**
     * Last reported state, used so that repeated layout passes do not fire the same callback
     * twice.
     */
    private boolean keyboardOpen;
    private int keyboardHeightThreshold;

    private void registerLayoutListener() {
        this.contentView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The keyboard counts as open when the root view exceeds the content view by more than the threshold
                        if (BaseSoftKeyboardMonitorActivity.this.contentView.getRootView().getHeight()
                                - BaseSoftKeyboardMonitorActivity.this.contentView.getHeight()
                                > BaseSoftKeyboardMonitorActivity.this.keyboardHeightThreshold) {
                            if (!BaseSoftKeyboardMonitorActivity.this.keyboardOpen) {
                                BaseSoftKeyboardMonitorActivity.this.keyboardOpen = true;
                                Logger2.log("yks softKeyBoard open ", new Object[0]);
                                BaseSoftKeyboardMonitorActivity.this.onKeyboardOpened();
                                return;
                            }
                            return;
                        }
                        // Close is reported only after an open, so the first layout with the
                        // keyboard hidden fires nothing.
                        if (BaseSoftKeyboardMonitorActivity.this.keyboardOpen) {
                            BaseSoftKeyboardMonitorActivity.this.onKeyboardClosed();
                            Logger2.log("yks softKeyBoard close ", new Object[0]);
                        }
                        // Reset on every layout where the height gap is at or below the threshold.
                        BaseSoftKeyboardMonitorActivity.this.keyboardOpen = false;
                    }
                });
    }

    protected abstract void onKeyboardClosed();

    protected abstract void onKeyboardOpened();

    protected void bindKeyboardView(View view) {
        if (view != null) {
            this.contentView = view;
            // With a 1920 px screen the threshold is 640, so a 900 px gap counts as open, while a
            // 150 px gap from system bars does not.
            this.keyboardHeightThreshold = DensityUtils.getScreenHeight(this) / 3;
            registerLayoutListener();
        }
    }
}
