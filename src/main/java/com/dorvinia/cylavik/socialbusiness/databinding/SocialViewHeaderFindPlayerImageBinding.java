/*
 * Ties the views of the social_view_header_find_player_image layout, a RelativeLayout holding two
 * ImageViews and a TextView, to typed final fields. Both inflate methods inflate the layout and
 * then call bind, which finds the three children by id and throws a NullPointerException naming
 * the first one missing. Every method except the constructor and getRootLayout brackets its work
 * with MethodTracer enter and exit calls that share one number.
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

public final class SocialViewHeaderFindPlayerImageBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivLevel;
    @NonNull
    public final TextView tvName;

    /**
     * Assigns the references without checking them; bind ensures they are non-null.
     */
    public SocialViewHeaderFindPlayerImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivLevel, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivLevel = ivLevel;
        this.tvName = tvName;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(114832);
        RelativeLayout rootLayout = getRootLayout();
        MethodTracer.exit(114832);
        return rootLayout;
    }

    @NonNull
    public static SocialViewHeaderFindPlayerImageBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(114829);
        SocialViewHeaderFindPlayerImageBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(114829);
        return inflate;
    }

    @NonNull
    public static SocialViewHeaderFindPlayerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(114830);
        // Attach is always false here, and a true attachToParent adds the root by hand, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.social_view_header_find_player_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SocialViewHeaderFindPlayerImageBinding bind = bind(root);
        MethodTracer.exit(114830);
        return bind;
    }

    @NonNull
    public static SocialViewHeaderFindPlayerImageBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.enter(114831);
        // The resource ids are snake_case (iv_avatar, iv_level, tv_name), but the error messages
        // below name them in camelCase, so search for the resource name when one is reported
        // missing.
        int id = R.id.iv_avatar;
        ImageView imageView = rootView.findViewById(id);
        if (imageView != null) {
            id = R.id.iv_level;
            ImageView imageView2 = rootView.findViewById(id);
            if (imageView2 != null) {
                id = R.id.tv_name;
                TextView textView = rootView.findViewById(id);
                if (textView != null) {
                    // The cast throws ClassCastException if rootView is not a RelativeLayout.
                    SocialViewHeaderFindPlayerImageBinding socialViewHeaderFindPlayerImageBinding = new SocialViewHeaderFindPlayerImageBinding((RelativeLayout) rootView, imageView, imageView2, textView);
                    MethodTracer.exit(114831);
                    return socialViewHeaderFindPlayerImageBinding;
                }
                missingId = "tvName";
            } else {
                missingId = "ivLevel";
            }
        } else {
            missingId = "ivAvatar";
        }
        // Example: if iv_avatar resolves but iv_level does not, the message is "Missing required
        // view with ID: ivLevel", and tv_name is not looked up.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(114831);
        throw nullPointerException;
    }
}
