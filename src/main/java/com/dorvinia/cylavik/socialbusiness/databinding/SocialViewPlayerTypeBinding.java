/*
 * Binds a small layout of an icon and a title inside a LinearLayout root. inflate creates the view
 * tree, optionally attaches it, and passes it to bind. bind finds both children and returns a
 * holder, or throws NullPointerException with the name of the missing child. MethodTracer begin
 * and end calls with one id per method enclose each method body except the constructor.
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
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewPlayerTypeBinding implements ViewBinding {
    /**
     * Layout root given back by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    public SocialViewPlayerTypeBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivIcon,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        MethodTracer.begin(113547);
        LinearLayout linearLayout = rootView;
        MethodTracer.end(113547);
        return linearLayout;
    }

    @NonNull
    public static SocialViewPlayerTypeBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.begin(113544);
        // No parent, so the root is neither attached nor given layout params from a container.
        SocialViewPlayerTypeBinding inflate = inflate(inflater, null, false);
        MethodTracer.end(113544);
        return inflate;
    }

    @NonNull
    public static SocialViewPlayerTypeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.begin(113545);
        // The inflater is told not to attach, which keeps root pointing at the layout itself.
        // Adding to parent is left to the code below, and it fails if parent is null.
        View root = inflater.inflate(R.layout.social_view_player_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SocialViewPlayerTypeBinding bind = bind(root);
        MethodTracer.end(113545);
        return bind;
    }

    @NonNull
    public static SocialViewPlayerTypeBinding bind(@NonNull View rootView) {
        MethodTracer.begin(113546);
        String missingId;
        // iv_icon is checked before tv_title, so the message names "ivIcon" whenever the icon is
        // absent, whether or not the title exists.
        missingId = "ivIcon";
        ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
        if (ivIcon != null) {
            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle != null) {
                // Casting the root to LinearLayout restricts bind to roots of that type.
                SocialViewPlayerTypeBinding socialViewPlayerTypeBinding = new SocialViewPlayerTypeBinding((LinearLayout) rootView, ivIcon, tvTitle);
                MethodTracer.end(113546);
                return socialViewPlayerTypeBinding;
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.end(113546);
        throw nullPointerException;
    }
}
