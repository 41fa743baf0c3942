/*
 * Connects LiveDoFunActivity's annotated fields and its give-up click to the views in its layout.
 * The constructor looks up each required view by id in the source view (the window's decor view by
 * default) and assigns it to the activity's field, cast to that field's type. It also attaches a
 * debounced click listener that calls onGiveUpclick. unbind clears those fields and the listener,
 * and throws if called a second time.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.livebusiness.R;

public class LiveDoFunActivity_ViewBinding implements Unbinder {
    private LiveDoFunActivity target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private android.view.View giveUpView;

    @UiThread
    public LiveDoFunActivity_ViewBinding(LiveDoFunActivity target) {
        // Uses the activity's decor view as the root to search for the bound views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveDoFunActivity_ViewBinding(final LiveDoFunActivity target, View source) {
        this.target = target;

        View giveUp = Utils.findRequiredView(source, R.id.live_fun_do_like_moment_none,
                "field 'mShapeTextView' and method 'onGiveUpclick'");
        target.mShapeTextView =
                Utils.castView(giveUp,
                        R.id.live_fun_do_like_moment_none, "field 'mShapeTextView'",
                        ShapeTvTextView.class);
        giveUpView = giveUp;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not run
        // onGiveUpclick twice.
        giveUpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGiveUpclick();
            }
        });
        target.mDoLikeMomentTittle =
                Utils.findRequiredViewAsType(source, R.id.live_fun_do_like_moment_tittle,
                        "field 'mDoLikeMomentTittle'", TextView.class);
        target.mMomentTip =
                Utils.findRequiredViewAsType(source, R.id.live_fun_do_like_moment_tip,
                        "field 'mMomentTip'", TextView.class);
        target.mRecyclerView =
                Utils.findRequiredViewAsType(source, R.id.live_fun_do_like_moment_recyclerView,
                        "field 'mRecyclerView'", RecyclerView.class);
        target.mBackground =
                Utils.findRequiredView(source, R.id.fun_do_like_moment_background,
                        "field 'mBackground'");
        target.mConstraintLayout =
                Utils.findRequiredViewAsType(source, R.id.fun_do_like_moment,
                        "field 'mConstraintLayout'",
                        androidx.constraintlayout.widget.ConstraintLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LiveDoFunActivity target = this.target;
        if (target == null) {
            // target is nulled on the first unbind, so a second call lands here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mShapeTextView = null;
        target.mDoLikeMomentTittle = null;
        target.mMomentTip = null;
        target.mRecyclerView = null;
        target.mBackground = null;
        target.mConstraintLayout = null;

        // The listener is removed so the view no longer holds a reference to the activity.
        giveUpView.setOnClickListener(null);
        giveUpView = null;
    }
}
