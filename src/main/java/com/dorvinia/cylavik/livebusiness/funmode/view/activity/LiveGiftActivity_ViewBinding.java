/*
 * Sets a debouncing click listener on the android.R.id.content view under the source so a tap
 * calls LiveGiftActivity.finish. unbind removes that listener and throws IllegalStateException
 * when called a second time.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LiveGiftActivity_ViewBinding implements Unbinder {
    private LiveGiftActivity target;

    private View viewContent;

    @UiThread
    public LiveGiftActivity_ViewBinding(LiveGiftActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveGiftActivity_ViewBinding(final LiveGiftActivity target, View source) {
        this.target = target;

        // findRequiredView fails when the content view is missing under the source.
        viewContent = Utils.findRequiredView(source, android.R.id.content, "method 'finish'");
        viewContent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.finish();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveGiftActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewContent.setOnClickListener(null);
        viewContent = null;
    }
}
