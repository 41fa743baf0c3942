/*
 * Wraps the social_layout_customer_manager_item layout so callers reach its nine named child views
 * as typed final fields instead of looking them up again. Both inflate overloads end in bind,
 * which finds each child by id under the root and then either builds the binding or throws, naming
 * the first child it could not find. Each method wraps its body in MethodTracer enter and exit
 * calls that share one numeric id. exit also runs before the throw, so every enter is matched. The
 * fields are assigned once in the constructor.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.GenderAndAgeLayout;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 客服adapter item 布局
 */
public final class SocialLayoutCustomerManagerItemBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind only accepts a root that is a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView mCMItemDesc1;

    @NonNull
    public final TextView mCMItemDesc2;

    @NonNull
    public final TextView mCMItemDesc3;

    @NonNull
    public final TextView mCMItemFind;

    /**
     * Found by id like the other children, so it is a separate reference from rootView even though
     * both are ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout mCMItemLayout;

    @NonNull
    public final ImageView mCMItemUserAvatar;

    @NonNull
    public final GenderAndAgeLayout mCMItemUserGenderAndAge;

    @NonNull
    public final TextView mCMItemUserName;

    @NonNull
    public final LinearLayout mCMLlytItemOnLine;

    /**
     * Only stores references and checks nothing itself; bind is the path that makes sure every
     * argument is non-null and came from the same view tree.
     */
    public SocialLayoutCustomerManagerItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mCMItemDesc1,
                                                   @NonNull TextView mCMItemDesc2, @NonNull TextView mCMItemDesc3,
                                                   @NonNull TextView mCMItemFind, @NonNull ConstraintLayout mCMItemLayout,
                                                   @NonNull ImageView mCMItemUserAvatar,
                                                   @NonNull GenderAndAgeLayout mCMItemUserGenderAndAge,
                                                   @NonNull TextView mCMItemUserName, @NonNull LinearLayout mCMLlytItemOnLine) {
        this.rootView = rootView;
        this.mCMItemDesc1 = mCMItemDesc1;
        this.mCMItemDesc2 = mCMItemDesc2;
        this.mCMItemDesc3 = mCMItemDesc3;
        this.mCMItemFind = mCMItemFind;
        this.mCMItemLayout = mCMItemLayout;
        this.mCMItemUserAvatar = mCMItemUserAvatar;
        this.mCMItemUserGenderAndAge = mCMItemUserGenderAndAge;
        this.mCMItemUserName = mCMItemUserName;
        this.mCMLlytItemOnLine = mCMLlytItemOnLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        MethodTracer.enter(113600);
        ConstraintLayout root = this.rootView;
        MethodTracer.exit(113600);
        return root;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the new root gets no layout params
     * from one.
     */
    @NonNull
    public static SocialLayoutCustomerManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(113597);
        SocialLayoutCustomerManagerItemBinding inflate = inflate(inflater,null,false);
        MethodTracer.exit(113597);
        return inflate;
    }

    @NonNull
    public static SocialLayoutCustomerManagerItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(113598);
        // Attach is always false here, so LayoutInflater returns the new root rather than the
        // parent, which is what bind needs; a given parent only supplies layout params.
        View root = inflater.inflate(R.layout.social_layout_customer_manager_item, parent, false);
        // When true, parent must be non-null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        SocialLayoutCustomerManagerItemBinding bind = bind(root);
        MethodTracer.exit(113598);
        return bind;
    }

    /**
     * Also works on a view inflated elsewhere, such as a reused item view, as long as it is a
     * ConstraintLayout holding all nine ids.
     */
    @NonNull
    public static SocialLayoutCustomerManagerItemBinding bind(@NonNull View rootView) {
        MethodTracer.enter(113599);
        // Look up each child view in turn; the first one missing is reported by name.
        String missingId;
        lookup: {
            // The name is set before each lookup so that after a break it names the view that was
            // null; if mCMItemFind is absent, the four earlier finds succeeded and the message
            // ends in "mCMItemFind".
            missingId = "mCMItemDesc1";
            TextView mCMItemDesc1 = rootView.findViewById(R.id.mCMItemDesc1);
            if (mCMItemDesc1 == null) {
                break lookup;
            }

            missingId = "mCMItemDesc2";
            TextView mCMItemDesc2 = rootView.findViewById(R.id.mCMItemDesc2);
            if (mCMItemDesc2 == null) {
                break lookup;
            }

            missingId = "mCMItemDesc3";
            TextView mCMItemDesc3 = rootView.findViewById(R.id.mCMItemDesc3);
            if (mCMItemDesc3 == null) {
                break lookup;
            }

            missingId = "mCMItemFind";
            TextView mCMItemFind = rootView.findViewById(R.id.mCMItemFind);
            if (mCMItemFind == null) {
                break lookup;
            }

            missingId = "mCMItemLayout";
            ConstraintLayout mCMItemLayout = rootView.findViewById(R.id.mCMItemLayout);
            if (mCMItemLayout == null) {
                break lookup;
            }

            missingId = "mCMItemUserAvatar";
            ImageView mCMItemUserAvatar = rootView.findViewById(R.id.mCMItemUserAvatar);
            if (mCMItemUserAvatar == null) {
                break lookup;
            }

            missingId = "mCMItemUserGenderAndAge";
            GenderAndAgeLayout mCMItemUserGenderAndAge = rootView.findViewById(R.id.mCMItemUserGenderAndAge);
            if (mCMItemUserGenderAndAge == null) {
                break lookup;
            }

            missingId = "mCMItemUserName";
            TextView mCMItemUserName = rootView.findViewById(R.id.mCMItemUserName);
            if (mCMItemUserName == null) {
                break lookup;
            }

            missingId = "mCMLlytItemOnLine";
            LinearLayout mCMLlytItemOnLine = rootView.findViewById(R.id.mCMLlytItemOnLine);
            if (mCMLlytItemOnLine == null) {
                break lookup;
            }

            // If rootView is not a ConstraintLayout, this cast throws ClassCastException instead
            // of the NullPointerException below.
            SocialLayoutCustomerManagerItemBinding binding = new SocialLayoutCustomerManagerItemBinding((ConstraintLayout) rootView, mCMItemDesc1,
                    mCMItemDesc2, mCMItemDesc3, mCMItemFind, mCMItemLayout, mCMItemUserAvatar,
                    mCMItemUserGenderAndAge, mCMItemUserName, mCMLlytItemOnLine);
            MethodTracer.exit(113599);
            return binding;
        }
        // Reached only through a break; the message is the fixed prefix plus a field name, which
        // need not match the layout's resource id name.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(113599);
        throw exception;
    }
}
