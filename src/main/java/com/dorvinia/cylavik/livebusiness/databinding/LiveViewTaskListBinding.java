/*
 * Binds the four required children of the task-list layout, under a ConstraintLayout root, into
 * final fields. The two inflate methods create the root and pass it to bind. bind resolves each
 * child by ID in order and throws a NullPointerException naming the first one absent. Each static
 * method pairs a MethodTracer enter and exit, with exit running before the return or the throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * View binding for the layout {@code live_view_task_list}.
 */
public final class LiveViewTaskListBinding implements ViewBinding {
    /** The root view of this binding. */
    @NonNull
    public final ConstraintLayout root;

    /**
     * A {@link LinearLayout} whose ID value is {@code ll_task_list}.
     */
    @NonNull
    public final LinearLayout taskList;

    /**
     * A {@link IconFontTextView} whose ID value is {@code tv_task_enpand_btn}.
     */
    @NonNull
    public final IconFontTextView expandBtn;

    /**
     * A {@link TextView} whose ID value is {@code tv_task_tip}.
     */
    @NonNull
    public final TextView tip;

    /**
     * A {@link TextView} whose ID value is {@code tv_task_title}.
     */
    @NonNull
    public final TextView title;

    /**
     * Stores the views as given. Their non-null state is verified only when the constructor is
     * reached through bind.
     */
    public LiveViewTaskListBinding(@NonNull ConstraintLayout root,
            @NonNull LinearLayout taskList,
            @NonNull IconFontTextView expandBtn,
            @NonNull TextView tip,
            @NonNull TextView title) {
        this.root = root;
        this.taskList = taskList;
        this.expandBtn = expandBtn;
        this.tip = tip;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Parentless overload. It delegates with null and false, so the root is detached and has no
     * parent layout params.
     */
    @NonNull
    public static LiveViewTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(75298);
        LiveViewTaskListBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(75298);
        return inflate;
    }

    /**
     * attachToRoot is false, so the inflater only borrows layout params from parent. The root is
     * added manually when attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static LiveViewTaskListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(75303);
        View root = inflater.inflate(R.layout.live_view_task_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveViewTaskListBinding inflate = bind(root);
        MethodTracer.exit(75303);
        return inflate;
    }

    @NonNull
    public static LiveViewTaskListBinding bind(@NonNull View rootView) {
        MethodTracer.enter(75304);
        // Every view is required; the name of the first missing one goes into the exception.
        String missingId;
        // A break leaves missingId at the child just tried. For example, if taskList resolves but
        // the expand button does not, the message ends with tvTaskEnpandBtn.
        missingView: {
            missingId = "llTaskList";
            LinearLayout taskList = rootView.findViewById(R.id.ll_task_list);
            if (taskList == null) {
                break missingView;
            }

            missingId = "tvTaskEnpandBtn";
            IconFontTextView expandBtn = rootView.findViewById(R.id.tv_task_enpand_btn);
            if (expandBtn == null) {
                break missingView;
            }

            missingId = "tvTaskTip";
            TextView tip = rootView.findViewById(R.id.tv_task_tip);
            if (tip == null) {
                break missingView;
            }

            missingId = "tvTaskTitle";
            TextView title = rootView.findViewById(R.id.tv_task_title);
            if (title == null) {
                break missingView;
            }

            // The cast requires rootView to be this layout's ConstraintLayout root, and other
            // types throw ClassCastException. The taskList container is only located here and
            // receives no children from this binding.
            LiveViewTaskListBinding inflate = new LiveViewTaskListBinding((ConstraintLayout) rootView, taskList, expandBtn, tip, title);
            MethodTracer.exit(75304);
            return inflate;
        }
        NullPointerException inflate2 = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(75304);
        throw inflate2;
    }
}
