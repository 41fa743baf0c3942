/*
 * Binds the feedback type screen, whose root is a RelativeLayout holding a contact TextView, a
 * RecyclerView of types and a Header. inflate builds R.layout.user_activity_feedback_type and
 * passes the root to bind. bind resolves the three children by id in order and throws a
 * NullPointerException naming the first missing one; otherwise it casts the root and constructs
 * the binding.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.Header;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserActivityFeedbackTypeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    /**
     * This field comes from the view with id feeback_contact, whose spelling differs from the
     * field name.
     */
    @NonNull
    public final TextView contact;
    @NonNull
    public final RecyclerView typeRecyclerview;
    @NonNull
    public final Header header;

    public UserActivityFeedbackTypeBinding(@NonNull RelativeLayout root, @NonNull TextView contact,
                                            @NonNull RecyclerView typeRecyclerview, @NonNull Header header) {
        this.root = root;
        this.contact = contact;
        this.typeRecyclerview = typeRecyclerview;
        this.header = header;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        MethodTracer.enter(79273);
        RelativeLayout root = this.root;
        MethodTracer.exit(79273);
        return root;
    }

    @NonNull
    public static UserActivityFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(79270);
        UserActivityFeedbackTypeBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(79270);
        return inflate;
    }

    @NonNull
    public static UserActivityFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(79271);
        // The view is inflated detached and added manually, so attachToParent true needs a
        // non-null parent, while the parent still shapes the layout parameters when it is false.
        View root = inflater.inflate(R.layout.user_activity_feedback_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        UserActivityFeedbackTypeBinding bind = bind(root);
        MethodTracer.exit(79271);
        return bind;
    }

    @NonNull
    public static UserActivityFeedbackTypeBinding bind(@NonNull View rootView) {
        MethodTracer.enter(79272);
        int id;
        String missingId;
        missingId:
        {
            // The lookup order is contact, then recycler view, then header. For example, a layout
            // missing only header passes the first two lookups and reports "header".
            id = R.id.feeback_contact;
            TextView feebackContact = rootView.findViewById(id);
            if (feebackContact == null) {
                missingId = "feebackContact";
                break missingId;
            }
            id = R.id.feedback_type_recyclerview;
            RecyclerView feedbackTypeRecyclerview = rootView.findViewById(id);
            if (feedbackTypeRecyclerview == null) {
                missingId = "feedbackTypeRecyclerview";
                break missingId;
            }
            id = R.id.header;
            Header header = rootView.findViewById(id);
            if (header == null) {
                missingId = "header";
                break missingId;
            }
            // Casting to RelativeLayout assumes the layout's top element is one. A different root
            // type throws ClassCastException here instead of the missing-view exception.
            UserActivityFeedbackTypeBinding userActivityFeedbackTypeBinding = new UserActivityFeedbackTypeBinding((RelativeLayout) rootView,
                    feebackContact, feedbackTypeRecyclerview, header);
            MethodTracer.exit(79272);
            return userActivityFeedbackTypeBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(79272);
        throw nullPointerException;
    }
}
