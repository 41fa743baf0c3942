/*
 * Binds one feedback list row, holding its root LinearLayout, a description TextView and an
 * IconFontTextView radio. inflate creates the row from R.layout.user_activity_feedback_item and
 * hands it to bind. bind looks up the two children and throws a NullPointerException naming the
 * first one that is missing.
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
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserActivityFeedbackItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * This field is filled from the view with id feeedback_desc. The field name and the id are
     * spelled differently, so a search for one will not find the other.
     */
    @NonNull
    public final TextView description;
    @NonNull
    public final IconFontTextView radio;

    public UserActivityFeedbackItemBinding(@NonNull LinearLayout root, @NonNull TextView description,
                                            @NonNull IconFontTextView radio) {
        this.root = root;
        this.description = description;
        this.radio = radio;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        MethodTracer.enter(69182);
        LinearLayout root = this.root;
        MethodTracer.exit(69182);
        return root;
    }

    @NonNull
    public static UserActivityFeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(69179);
        UserActivityFeedbackItemBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(69179);
        return inflate;
    }

    @NonNull
    public static UserActivityFeedbackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(69180);
        View root = inflater.inflate(R.layout.user_activity_feedback_item, parent, false);
        // A non-null parent is required when attachToParent is true. The root is inflated detached
        // and added by hand, so the parent supplies its layout parameters either way.
        if (attachToParent) {
            parent.addView(root);
        }
        UserActivityFeedbackItemBinding bind = bind(root);
        MethodTracer.exit(69180);
        return bind;
    }

    @NonNull
    public static UserActivityFeedbackItemBinding bind(@NonNull View rootView) {
        MethodTracer.enter(69181);
        int id;
        String missingId;
        missingId:
        {
            // feeedback_desc is checked before feeedback_radio, so if both are missing the message
            // names feeedbackDesc.
            id = R.id.feeedback_desc;
            TextView feeedbackDesc = rootView.findViewById(id);
            if (feeedbackDesc == null) {
                missingId = "feeedbackDesc";
                break missingId;
            }
            id = R.id.feeedback_radio;
            IconFontTextView feeedbackRadio = rootView.findViewById(id);
            if (feeedbackRadio == null) {
                missingId = "feeedbackRadio";
                break missingId;
            }
            // The root is cast to LinearLayout only after both children are found. A root of any
            // other type throws ClassCastException here.
            UserActivityFeedbackItemBinding userActivityFeedbackItemBinding = new UserActivityFeedbackItemBinding((LinearLayout) rootView,
                    feeedbackDesc, feeedbackRadio);
            MethodTracer.exit(69181);
            return userActivityFeedbackItemBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(69181);
        throw nullPointerException;
    }
}
