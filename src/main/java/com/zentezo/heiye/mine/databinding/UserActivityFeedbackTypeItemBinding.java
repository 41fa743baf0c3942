/*
 * Binds a feedback type row laid out as a LinearLayout with a title and a description TextView.
 * inflate builds R.layout.user_activity_feedback_type_item and passes the root to bind. bind finds
 * feedback_type_item_desc and then feedback_type_item_title, throws a NullPointerException naming
 * the first missing one, and otherwise builds the binding.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.mine.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserActivityFeedbackTypeItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView description;
    @NonNull
    public final TextView title;

    /**
     * The parameter order is description before title, matching the order bind looks them up.
     * Passing them swapped would still compile, since both are TextView.
     */
    public UserActivityFeedbackTypeItemBinding(@NonNull LinearLayout root, @NonNull TextView description,
                                                @NonNull TextView title) {
        this.root = root;
        this.description = description;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        MethodTracer.enter(82573);
        LinearLayout root = this.root;
        MethodTracer.exit(82573);
        return root;
    }

    @NonNull
    public static UserActivityFeedbackTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(82570);
        UserActivityFeedbackTypeItemBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(82570);
        return inflate;
    }

    @NonNull
    public static UserActivityFeedbackTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(82571);
        // The row is inflated detached and added by hand when attachToParent is true. That path
        // needs a non-null parent, because addView is called on it directly.
        View root = inflater.inflate(R.layout.user_activity_feedback_type_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        UserActivityFeedbackTypeItemBinding bind = bind(root);
        MethodTracer.exit(82571);
        return bind;
    }

    @NonNull
    public static UserActivityFeedbackTypeItemBinding bind(@NonNull View rootView) {
        MethodTracer.enter(82572);
        int id;
        String missingId;
        missingId:
        {
            id = R.id.feedback_type_item_desc;
            TextView feedbackTypeItemDesc = rootView.findViewById(id);
            if (feedbackTypeItemDesc == null) {
                missingId = "feedbackTypeItemDesc";
                break missingId;
            }
            id = R.id.feedback_type_item_title;
            TextView feedbackTypeItemTitle = rootView.findViewById(id);
            if (feedbackTypeItemTitle == null) {
                missingId = "feedbackTypeItemTitle";
                break missingId;
            }
            // The arguments follow the constructor's description-then-title order, and the root is
            // cast to LinearLayout.
            UserActivityFeedbackTypeItemBinding userActivityFeedbackTypeItemBinding = new UserActivityFeedbackTypeItemBinding((LinearLayout) rootView,
                    feedbackTypeItemDesc, feedbackTypeItemTitle);
            MethodTracer.exit(82572);
            return userActivityFeedbackTypeItemBinding;
        }
        // This exception is thrown after the tracer exit has been recorded. For example, the
        // message is "Missing required view with ID: feedbackTypeItemTitle" when only the title
        // view is absent.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(82572);
        throw nullPointerException;
    }
}
