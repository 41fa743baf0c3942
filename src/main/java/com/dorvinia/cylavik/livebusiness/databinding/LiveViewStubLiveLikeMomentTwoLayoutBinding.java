/*
 * Wraps the views of the like-moment layout in one object whose public final fields give typed
 * access to each required child. Both inflate methods end in bind, and a caller can also hand bind
 * a root that is already inflated. bind looks up every child by ID in a fixed order and throws a
 * NullPointerException naming the first one not found, so a binding that is returned never holds
 * an absent view. Each public static method brackets its work with a MethodTracer enter and exit
 * pair that shares one ID, and it calls exit before every return or throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * View binding for the layout {@code live_view_stub_live_like_moment_two_layout}.
 */
public final class LiveViewStubLiveLikeMomentTwoLayoutBinding implements ViewBinding {
    /** The root view of this binding. */
    @NonNull
    public final RelativeLayout root;

    /**
     * A {@link TextView} whose ID value is {@code like_moment_one_title}.
     */
    @NonNull
    public final TextView title;

    /**
     * A {@link ShapeTvTextView} whose ID value is {@code like_moment_two_public_clear_charm}.
     */
    @NonNull
    public final ShapeTvTextView clearCharm;

    /**
     * A {@link ProgressBar} whose ID value is {@code like_moment_two_public_loading}.
     */
    @NonNull
    public final ProgressBar loading;

    /**
     * A {@link ShapeTvTextView} whose ID value is {@code like_moment_two_public_result}.
     */
    @NonNull
    public final ShapeTvTextView result;

    /**
     * A {@link FrameLayout} whose ID value is {@code like_moment_two_public_result_layout}.
     */
    @NonNull
    public final FrameLayout resultLayout;

    /**
     * A {@link RefreshLoadRecyclerLayout} whose ID value is {@code live_fun_like_moment_layout}.
     */
    @NonNull
    public final RefreshLoadRecyclerLayout momentLayout;

    /**
     * A {@link ViewStub} whose ID value is {@code live_fun_like_restart_layout}.
     */
    @NonNull
    public final ViewStub restartLayout;

    /**
     * Stores the root and children exactly as given, with no checks of its own. bind reaches this
     * constructor only after it has confirmed that every child lookup returned a non-null view.
     */
    public LiveViewStubLiveLikeMomentTwoLayoutBinding(@NonNull RelativeLayout root,
            @NonNull TextView title,
            @NonNull ShapeTvTextView clearCharm,
            @NonNull ProgressBar loading,
            @NonNull ShapeTvTextView result,
            @NonNull FrameLayout resultLayout,
            @NonNull RefreshLoadRecyclerLayout momentLayout,
            @NonNull ViewStub restartLayout) {
        this.root = root;
        this.title = title;
        this.clearCharm = clearCharm;
        this.loading = loading;
        this.result = result;
        this.resultLayout = resultLayout;
        this.momentLayout = momentLayout;
        this.restartLayout = restartLayout;
    }

    /**
     * Returns the same RelativeLayout that bind received, which is the view the inflate methods
     * created.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Overload with no parent, so the root gets no parent layout params and is left unattached. It
     * delegates to the three-argument form with null and false.
     */
    @NonNull
    public static LiveViewStubLiveLikeMomentTwoLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        MethodTracer.enter(103538);
        LiveViewStubLiveLikeMomentTwoLayoutBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(103538);
        return inflate;
    }

    /**
     * Passes false to the inflater so that parent only supplies layout params, then adds the root
     * itself when attachToParent is true. In that case parent must be non-null, or addView fails.
     */
    @NonNull
    public static LiveViewStubLiveLikeMomentTwoLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(103539);
        View root = inflater.inflate(R.layout.live_view_stub_live_like_moment_two_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any addView, so the returned object refers to the very root that now
        // sits in parent.
        LiveViewStubLiveLikeMomentTwoLayoutBinding inflate = bind(root);
        MethodTracer.exit(103539);
        return inflate;
    }

    @NonNull
    public static LiveViewStubLiveLikeMomentTwoLayoutBinding bind(@NonNull View rootView) {
        MethodTracer.enter(103540);
        // Every view is required; the name of the first missing one goes into the exception.
        String missingId;
        // Each step records the next child's name before looking it up, so a break leaves
        // missingId naming the child that failed. For example, if the title is found but the
        // clear-charm view is not, the message ends with likeMomentTwoPublicClearCharm.
        missingView: {
            missingId = "likeMomentOneTitle";
            TextView title = rootView.findViewById(R.id.like_moment_one_title);
            if (title == null) {
                break missingView;
            }

            missingId = "likeMomentTwoPublicClearCharm";
            ShapeTvTextView clearCharm = rootView.findViewById(R.id.like_moment_two_public_clear_charm);
            if (clearCharm == null) {
                break missingView;
            }

            missingId = "likeMomentTwoPublicLoading";
            ProgressBar loading = rootView.findViewById(R.id.like_moment_two_public_loading);
            if (loading == null) {
                break missingView;
            }

            missingId = "likeMomentTwoPublicResult";
            ShapeTvTextView result = rootView.findViewById(R.id.like_moment_two_public_result);
            if (result == null) {
                break missingView;
            }

            missingId = "likeMomentTwoPublicResultLayout";
            FrameLayout resultLayout = rootView.findViewById(R.id.like_moment_two_public_result_layout);
            if (resultLayout == null) {
                break missingView;
            }

            missingId = "liveFunLikeMomentLayout";
            RefreshLoadRecyclerLayout momentLayout = rootView.findViewById(R.id.live_fun_like_moment_layout);
            if (momentLayout == null) {
                break missingView;
            }

            // Binds the ViewStub itself, not the layout it would inflate. After ViewStub.inflate
            // the stub is replaced in the hierarchy, and this field still references the stub.
            missingId = "liveFunLikeRestartLayout";
            ViewStub restartLayout = rootView.findViewById(R.id.live_fun_like_restart_layout);
            if (restartLayout == null) {
                break missingView;
            }

            // The cast assumes rootView is the layout's RelativeLayout root. Any other view type
            // throws ClassCastException, and that happens only after all seven lookups have
            // succeeded.
            LiveViewStubLiveLikeMomentTwoLayoutBinding inflate = new LiveViewStubLiveLikeMomentTwoLayoutBinding((RelativeLayout) rootView,
                    title, clearCharm, loading, result, resultLayout, momentLayout, restartLayout);
            MethodTracer.exit(103540);
            return inflate;
        }
        // Reached only through a break. exit is called before the throw so that the enter is
        // matched on the failure path as well.
        NullPointerException inflate2 = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(103540);
        throw inflate2;
    }
}
