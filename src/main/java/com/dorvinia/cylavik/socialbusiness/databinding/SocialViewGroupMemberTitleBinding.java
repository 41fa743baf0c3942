/*
 * Ties the views of the social_view_group_member_title layout to typed final fields. The root is a
 * RelativeLayout holding two ImageViews, a nested RelativeLayout and two TextViews. Both inflate
 * methods inflate the layout and then call bind, and bind resolves the five children by id,
 * failing with a NullPointerException that names the first one missing. Every method except the
 * constructor and getRootLayout pairs MethodTracer.enter with a matching exit before each return
 * or throw.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewGroupMemberTitleBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView ivRing;
    @NonNull
    public final ImageView ivTitle;
    @NonNull
    public final RelativeLayout rlTopBar;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the references unchecked; only bind guarantees none is null.
     */
    public SocialViewGroupMemberTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRing, @NonNull ImageView ivTitle, @NonNull RelativeLayout rlTopBar, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivRing = ivRing;
        this.ivTitle = ivTitle;
        this.rlTopBar = rlTopBar;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(111722);
        RelativeLayout rootLayout = getRootLayout();
        MethodTracer.exit(111722);
        return rootLayout;
    }

    @NonNull
    public static SocialViewGroupMemberTitleBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(111719);
        SocialViewGroupMemberTitleBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(111719);
        return inflate;
    }

    @NonNull
    public static SocialViewGroupMemberTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(111720);
        // The parent is used only for layout params, and attaching happens below by hand. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.social_view_group_member_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SocialViewGroupMemberTitleBinding bind = bind(root);
        MethodTracer.exit(111720);
        return bind;
    }

    @NonNull
    public static SocialViewGroupMemberTitleBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.enter(111721);
        int id = R.id.ivRing;
        ImageView imageView = rootView.findViewById(id);
        if (imageView != null) {
            id = R.id.ivTitle;
            ImageView imageView2 = rootView.findViewById(id);
            if (imageView2 != null) {
                id = R.id.rlTopBar;
                RelativeLayout relativeLayout = rootView.findViewById(id);
                if (relativeLayout != null) {
                    id = R.id.tvDesc;
                    TextView textView = rootView.findViewById(id);
                    if (textView != null) {
                        id = R.id.tvTitle;
                        TextView textView2 = rootView.findViewById(id);
                        if (textView2 != null) {
                            // Casting rootView throws ClassCastException if bind is given a root
                            // that is not a RelativeLayout.
                            SocialViewGroupMemberTitleBinding socialViewGroupMemberTitleBinding = new SocialViewGroupMemberTitleBinding((RelativeLayout) rootView, imageView, imageView2, relativeLayout, textView, textView2);
                            MethodTracer.exit(111721);
                            return socialViewGroupMemberTitleBinding;
                        }
                        missingId = "tvTitle";
                    } else {
                        missingId = "tvDesc";
                    }
                } else {
                    missingId = "rlTopBar";
                }
            } else {
                missingId = "ivTitle";
            }
        } else {
            missingId = "ivRing";
        }
        // Example: if ivRing, ivTitle and rlTopBar exist but tvDesc does not, the message is
        // "Missing required view with ID: tvDesc", and tvTitle is not looked up.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(111721);
        throw nullPointerException;
    }
}
