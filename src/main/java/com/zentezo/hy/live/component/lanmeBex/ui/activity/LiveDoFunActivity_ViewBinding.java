/*
 * Wires a LiveDoFunActivity's views from the source layout and sends clicks on the 'none' text
 * view to onGiveUpclick. The constructor fills six activity fields and keeps the clickable view in
 * giveUpButtonView so unbind can detach its listener. Unbind nulls those fields and removes the
 * listener, and it throws IllegalStateException if called a second time.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.livebusiness.R;

public class LiveDoFunActivity_ViewBinding implements Unbinder {
    public LiveDoFunActivity activity;
    /**
     * Holds the same view as noneTextView so its click listener can still be removed in unbind
     * after the activity field is cleared.
     */
    public View giveUpButtonView;

    @UiThread
    public LiveDoFunActivity_ViewBinding(LiveDoFunActivity activity, View source) {
        this.activity = activity;
        // One lookup serves both the field and the click handler, and Utils.castView then checks
        // that the view is a ShapeTvTextView.
        View view =
                Utils.findRequiredView(source, R.id.live_fun_do_like_moment_none, "field 'noneTextView' and method 'onGiveUpclick'");
        activity.noneTextView = Utils.castView(view, R.id.live_fun_do_like_moment_none, "field 'noneTextView'", ShapeTvTextView.class);
        giveUpButtonView = view;
        // The debouncing listener drops a second click that arrives before the main thread
        // re-enables clicks, so a rapid double tap does not run onGiveUpclick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodTracer.enter(113908);
                activity.onGiveUpclick();
                MethodTracer.exit(113908);
            }
        });
        activity.titleTextView = Utils.findRequiredViewAsType(source, R.id.live_fun_do_like_moment_tittle, "field 'titleTextView'", TextView.class);
        activity.tipTextView = Utils.findRequiredViewAsType(source, R.id.live_fun_do_like_moment_tip, "field 'tipTextView'", TextView.class);
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.live_fun_do_like_moment_recyclerView, "field 'recyclerView'", RecyclerView.class);
        // backgroundView is looked up as a plain View, so no type check is made on it.
        activity.backgroundView = Utils.findRequiredView(source, R.id.fun_do_like_moment_background, "field 'backgroundView'");
        activity.mRootLayout = Utils.findRequiredViewAsType(source, R.id.fun_do_like_moment, "field 'mRootLayout'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodTracer.enter(113909);
        LiveDoFunActivity target = activity;
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodTracer.exit(113909);
            throw exception;
        }
        activity = null;
        target.noneTextView = null;
        target.titleTextView = null;
        target.tipTextView = null;
        target.recyclerView = null;
        target.backgroundView = null;
        target.mRootLayout = null;
        giveUpButtonView.setOnClickListener(null);
        giveUpButtonView = null;
        MethodTracer.exit(113909);
    }
}
