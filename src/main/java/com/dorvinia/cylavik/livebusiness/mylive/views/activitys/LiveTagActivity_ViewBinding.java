/*
 * Connects LiveTagActivity to its layout. The constructor looks up the required views in the
 * source view, assigns mBackgroundView and mTagParent, and attaches debouncing click listeners:
 * close_top_layout goes to onLayoutClick, and closeView and close_tv go to onClose. The activity's
 * fields are usable only after construction. unbind clears those fields and listeners, and a
 * second call throws IllegalStateException.
 */
package com.dorvinia.cylavik.livebusiness.mylive.views.activitys;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class LiveTagActivity_ViewBinding implements Unbinder {
    public LiveTagActivity target;

    /**
     * These click sources are kept so that unbind can detach their listeners.
     */
    public View closeTopLayoutView;
    public View closeViewButton;
    public View closeTvButton;

    @UiThread
    public LiveTagActivity_ViewBinding(LiveTagActivity target) {
        // By default, views are looked up in the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveTagActivity_ViewBinding(final LiveTagActivity target, View source) {
        this.target = target;

        View view;
        // Fails if the id is absent; the description string names the field and method in that
        // error.
        view = Utils.findRequiredView(source, R.id.close_top_layout, "field 'mBackgroundView' and method 'onLayoutClick'");
        target.mBackgroundView = view;
        closeTopLayoutView = view;
        // Debounces rapid repeated clicks before calling the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodTracer.enter(86669);
                target.onLayoutClick();
                MethodTracer.exit(86669);
            }
        });
        target.mTagParent = Utils.findRequiredViewAsType(source, R.id.live_tag_parent, "field 'mTagParent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.closeView, "method 'onClose'");
        closeViewButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodTracer.enter(110171);
                target.onClose();
                MethodTracer.exit(110171);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_tv, "method 'onClose'");
        closeTvButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodTracer.enter(109314);
                target.onClose();
                MethodTracer.exit(109314);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodTracer.enter(98283);
        LiveTagActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodTracer.exit(98283);
            throw e;
        }
        // The target is cleared first, so any later unbind call hits the check above.
        this.target = null;

        target.mBackgroundView = null;
        target.mTagParent = null;

        closeTopLayoutView.setOnClickListener(null);
        closeTopLayoutView = null;
        closeViewButton.setOnClickListener(null);
        closeViewButton = null;
        closeTvButton.setOnClickListener(null);
        closeTvButton = null;
        MethodTracer.exit(98283);
    }
}
