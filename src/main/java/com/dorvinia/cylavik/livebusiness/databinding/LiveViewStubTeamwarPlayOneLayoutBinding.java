/*
 * Gives typed access to the seven required children of the first team-war play layout, under a
 * ConstraintLayout root. The two inflate methods produce the root and pass it to bind. bind
 * resolves each child by ID in declaration order and throws a NullPointerException naming the
 * first absent one, so every field of a returned binding is non-null. Each static method pairs a
 * MethodTracer enter and exit under one ID, and exit runs before both the normal return and the
 * throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * View binding for the layout {@code live_view_stub_teamwar_play_one_layout}.
 */
public final class LiveViewStubTeamwarPlayOneLayoutBinding implements ViewBinding {
    /** The root view of this binding. */
    @NonNull
    public final ConstraintLayout root;

    /**
     * A {@link ShapeTextView} whose ID value is {@code teamwar_play_one_back}.
     */
    @NonNull
    public final ShapeTextView back;

    /**
     * A {@link ShapeTvTextView} whose ID value is {@code teamwar_play_one_start}.
     */
    @NonNull
    public final ShapeTvTextView start;

    /**
     * A {@link ProgressBar} whose ID value is {@code teamwar_play_one_start_loading}.
     */
    @NonNull
    public final ProgressBar startLoading;

    /**
     * A {@link TextView} whose ID value is {@code teamwar_play_one_tip}.
     */
    @NonNull
    public final TextView tip;

    /**
     * A {@link TextView} whose ID value is {@code teamwar_play_one_tip2}.
     */
    @NonNull
    public final TextView tip2;

    /**
     * A {@link TextView} whose ID value is {@code teamwar_play_one_title}.
     */
    @NonNull
    public final TextView title;

    /**
     * A {@link RecyclerView} whose ID value is {@code teamwar_play_time_list}.
     */
    @NonNull
    public final RecyclerView playTimeList;

    /**
     * Assigns the final fields once and performs no checks. bind calls this constructor only after
     * every findViewById has returned non-null.
     */
    public LiveViewStubTeamwarPlayOneLayoutBinding(@NonNull ConstraintLayout root,
            @NonNull ShapeTextView back,
            @NonNull ShapeTvTextView start,
            @NonNull ProgressBar startLoading,
            @NonNull TextView tip,
            @NonNull TextView tip2,
            @NonNull TextView title,
            @NonNull RecyclerView playTimeList) {
        this.root = root;
        this.back = back;
        this.start = start;
        this.startLoading = startLoading;
        this.tip = tip;
        this.tip2 = tip2;
        this.title = title;
        this.playTimeList = playTimeList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Single-argument overload. It inflates with no parent, so the root has no parent layout
     * params and stays detached.
     */
    @NonNull
    public static LiveViewStubTeamwarPlayOneLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        MethodTracer.enter(102878);
        LiveViewStubTeamwarPlayOneLayoutBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(102878);
        return inflate;
    }

    /**
     * Inflates with attachToRoot false, letting parent contribute only layout params, and adds the
     * root manually when attachToParent is true. A true flag with a null parent fails in addView.
     */
    @NonNull
    public static LiveViewStubTeamwarPlayOneLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(102879);
        View root = inflater.inflate(R.layout.live_view_stub_teamwar_play_one_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveViewStubTeamwarPlayOneLayoutBinding inflate = bind(root);
        MethodTracer.exit(102879);
        return inflate;
    }

    @NonNull
    public static LiveViewStubTeamwarPlayOneLayoutBinding bind(@NonNull View rootView) {
        MethodTracer.enter(102880);
        // Every view is required; the name of the first missing one goes into the exception.
        String missingId;
        // missingId is overwritten just before each lookup, so a break carries the current child's
        // name into the exception. For example, if back resolves but start does not, the message
        // ends with teamwarPlayOneStart.
        missingView: {
            missingId = "teamwarPlayOneBack";
            ShapeTextView back = rootView.findViewById(R.id.teamwar_play_one_back);
            if (back == null) {
                break missingView;
            }

            missingId = "teamwarPlayOneStart";
            ShapeTvTextView start = rootView.findViewById(R.id.teamwar_play_one_start);
            if (start == null) {
                break missingView;
            }

            missingId = "teamwarPlayOneStartLoading";
            ProgressBar startLoading = rootView.findViewById(R.id.teamwar_play_one_start_loading);
            if (startLoading == null) {
                break missingView;
            }

            missingId = "teamwarPlayOneTip";
            TextView tip = rootView.findViewById(R.id.teamwar_play_one_tip);
            if (tip == null) {
                break missingView;
            }

            missingId = "teamwarPlayOneTip2";
            TextView tip2 = rootView.findViewById(R.id.teamwar_play_one_tip2);
            if (tip2 == null) {
                break missingView;
            }

            missingId = "teamwarPlayOneTitle";
            TextView title = rootView.findViewById(R.id.teamwar_play_one_title);
            if (title == null) {
                break missingView;
            }

            // The list is only located here. Its adapter and layout manager are not set by this
            // binding, so the caller configures playTimeList before it can show items.
            missingId = "teamwarPlayTimeList";
            RecyclerView playTimeList = rootView.findViewById(R.id.teamwar_play_time_list);
            if (playTimeList == null) {
                break missingView;
            }

            // Casting to ConstraintLayout requires rootView to be the layout's own root. Binding
            // from a child or from another layout type raises ClassCastException.
            LiveViewStubTeamwarPlayOneLayoutBinding inflate = new LiveViewStubTeamwarPlayOneLayoutBinding((ConstraintLayout) rootView,
                    back, start, startLoading, tip, tip2, title, playTimeList);
            MethodTracer.exit(102880);
            return inflate;
        }
        // Only a break reaches this point. exit precedes the throw so that the tracer's enter is
        // closed even when binding fails.
        NullPointerException inflate2 = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(102880);
        throw inflate2;
    }
}
