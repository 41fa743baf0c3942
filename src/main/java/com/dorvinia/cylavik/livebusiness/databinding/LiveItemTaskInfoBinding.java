/*
 * Wraps the live_item_task_info layout, a RelativeLayout root with a ProgressBar and three
 * TextViews, in a ViewBinding whose public final fields give typed access to them. An instance
 * comes either from inflate, which delegates to bind, or from bind called directly on an existing
 * view. bind looks up the four children in order and throws on the first one absent, so no
 * instance is built with a missing view.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveItemTaskInfoBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    /**
     * The ProgressBar under R.id.pb_task_progress; bind checks it before any of the TextViews.
     */
    @NonNull
    public final ProgressBar pbTaskProgress;
    @NonNull
    public final TextView tvTaskName;
    @NonNull
    public final TextView tvTaskRemark;
    @NonNull
    public final TextView tvTaskState;

    public LiveItemTaskInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar pbTaskProgress,
            @NonNull TextView tvTaskName,
            @NonNull TextView tvTaskRemark,
            @NonNull TextView tvTaskState) {
        this.rootView = rootView;
        this.pbTaskProgress = pbTaskProgress;
        this.tvTaskName = tvTaskName;
        this.tvTaskRemark = tvTaskRemark;
        this.tvTaskState = tvTaskState;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        MethodTracer.enter(104122);
        RelativeLayout relativeLayout = rootView;
        MethodTracer.exit(104122);
        return relativeLayout;
    }

    @NonNull
    public static LiveItemTaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(104119);
        // Shorthand for the three-argument inflate with no parent and no attaching; the caller
        // must add getRoot() to a container itself.
        LiveItemTaskInfoBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(104119);
        return inflate;
    }

    @NonNull
    public static LiveItemTaskInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(104120);
        View root = inflater.inflate(R.layout.live_item_task_info, parent, false);
        // attachToParent is applied here rather than by the inflater, and it needs a non-null
        // parent because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        LiveItemTaskInfoBinding bind = bind(root);
        MethodTracer.exit(104120);
        return bind;
    }

    @NonNull
    public static LiveItemTaskInfoBinding bind(@NonNull View rootView) {
        MethodTracer.enter(104121);
        String idName;
        // idName is overwritten before each lookup, so after a break it still holds the name of
        // the view that was null. For example, it holds tvTaskRemark when the first two views were
        // found and R.id.tv_task_remark was not.
        missingId: {
            idName = "pbTaskProgress";
            ProgressBar pbTaskProgress = (ProgressBar) rootView.findViewById(R.id.pb_task_progress);
            if (pbTaskProgress == null) {
                break missingId;
            }

            idName = "tvTaskName";
            TextView tvTaskName = (TextView) rootView.findViewById(R.id.tv_task_name);
            if (tvTaskName == null) {
                break missingId;
            }

            idName = "tvTaskRemark";
            TextView tvTaskRemark = (TextView) rootView.findViewById(R.id.tv_task_remark);
            if (tvTaskRemark == null) {
                break missingId;
            }

            idName = "tvTaskState";
            TextView tvTaskState = (TextView) rootView.findViewById(R.id.tv_task_state);
            if (tvTaskState == null) {
                break missingId;
            }

            LiveItemTaskInfoBinding liveItemTaskInfoBinding = new LiveItemTaskInfoBinding((RelativeLayout) rootView, pbTaskProgress, tvTaskName, tvTaskRemark, tvTaskState);
            MethodTracer.exit(104121);
            return liveItemTaskInfoBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(idName));
        // The exit is recorded before the throw, so the enter above is closed on the failure path
        // as well.
        MethodTracer.exit(104121);
        throw nullPointerException;
    }
}
