/*
 * Base for dialogs pinned to the bottom of the screen at full width, whose content comes from the
 * subclass's createContentView when the dialog is first created. It watches its activity's
 * lifecycle: it adds itself as an observer in onCreate and onStart, removes itself in dismiss, and
 * dismisses itself when the activity is destroyed.
 */
package com.zentezo.hy.basic.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.spider.page.ext.SpiderPageKtxKt;
import com.dorvinia.cylavik.common.R;
import com.dorvinia.cylavik.lzlogan.Logz;

public abstract class SimpleBottomDialog extends Dialog implements LifecycleObserver {
    /**
     * The observer is registered in onCreate and on each show from this value, so change it
     * before show().
     */
    public boolean observeLifecycle = true;
    public FragmentActivity activity;

    public SimpleBottomDialog(@NonNull FragmentActivity activity) {
        super(activity, R.style.BottomDialogTheme);
        this.activity = activity;
    }

    public SimpleBottomDialog(@NonNull FragmentActivity activity, int theme) {
        super(activity, theme);
        this.activity = activity;
    }

    public abstract View createContentView();

    /**
     * Subclasses return true to make the window fill the screen height instead of wrapping its
     * content.
     */
    public boolean isFullHeight() {
        return false;
    }

    public View contentView;

    /**
     * Shows only while the activity exists and is neither finishing nor destroyed, because adding
     * a window to a dead activity fails.
     */
    public void showIfActive() {
        MethodTracer.i(49176);
        if (activity != null
                && !activity.isFinishing()
                && !activity.isDestroyed()) {
            show();
        }
        MethodTracer.o(49176);
    }

    @Override
    public void dismiss() {
        MethodTracer.i(49177);
        if (activity != null) {
            // Removing the observer first means the activity's ON_DESTROY no longer reaches this
            // dialog after it has been dismissed.
            activity.getLifecycle().removeObserver(this);
        }
        // The window itself is closed only when isNext returns true for the activity; otherwise
        // only the observer is removed.
        if (SpiderPageKtxKt.isNext(activity)) {
            super.dismiss();
        }
        MethodTracer.o(49177);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(49175);
        super.onCreate(savedInstanceState);
        if (activity != null && observeLifecycle) {
            activity.getLifecycle().addObserver(this);
        }
        contentView = createContentView();
        setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = isFullHeight() ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        MethodTracer.o(49175);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (activity != null && observeLifecycle) {
            // onStart runs on every show, so this re-adds the observer that an earlier dismiss
            // removed. A repeat add of the same observer is ignored by the lifecycle.
            activity.getLifecycle().addObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        MethodTracer.i(49178);
        Logz.tag("SimpleBottomDialog").d("onDestroy");
        if (isShowing() && observeLifecycle) {
            dismiss();
        }
        MethodTracer.o(49178);
    }
}
