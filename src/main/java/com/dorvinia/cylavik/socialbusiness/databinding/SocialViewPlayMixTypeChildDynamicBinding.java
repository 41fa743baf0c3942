/*
 * Wraps the inflated social_view_play_mix_type_child_dynamic layout in typed references to its
 * LinearLayout root, an ImageView at iv_icon, a LinearLayout at player_mix_type_child and a
 * TextView at tv_title. inflate goes through inflateWithParent, which inflates the resource,
 * optionally adds it to a parent and hands the root to bind. bind resolves the three ids in order
 * or throws a NullPointerException naming the first missing one.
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

// ViewBinding: social_view_play_mix_type_child_dynamic.xml -> LinearLayout root, ImageView iv_icon, LinearLayout player_mix_type_child, TextView tv_title
public final class SocialViewPlayMixTypeChildDynamicBinding implements ViewBinding {
     // Root layout 'LinearLayout'
    @NonNull
    public final LinearLayout rootLayout;
     // View 'ImageView' id is iv_icon
    @NonNull
    public final ImageView iconImage;
     // View 'LinearLayout' id is player_mix_type_child
    @NonNull
    public final LinearLayout mixTypeChildLayout;
     // View 'TextView' id is tv_title
    @NonNull
    public final TextView titleText;

    /**
     * rootLayout and mixTypeChildLayout are both LinearLayout, so swapping them compiles but binds
     * the wrong view; bind passes the root first.
     */
    public SocialViewPlayMixTypeChildDynamicBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull ImageView iconImage,
        @NonNull LinearLayout mixTypeChildLayout,
        @NonNull TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.mixTypeChildLayout = mixTypeChildLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static SocialViewPlayMixTypeChildDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(111926);
        // No parent means the layout's root layout params are not applied.
        SocialViewPlayMixTypeChildDynamicBinding inflate = inflateWithParent(inflater, null, false);
        MethodTracer.exit(111926);
        return inflate;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.enter(111929);
        LinearLayout root = getRootLayout();
        MethodTracer.exit(111929);
        return root;
    }

    @NonNull
    public static SocialViewPlayMixTypeChildDynamicBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                                             @Nullable ViewGroup parent,
                                                                             boolean attachToParent) {
        MethodTracer.enter(111927);
        // attachToRoot is false so the new root, not parent, is returned. addView below does any
        // attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.social_view_play_mix_type_child_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SocialViewPlayMixTypeChildDynamicBinding inflate = bind(root);
        MethodTracer.exit(111927);
        return inflate;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static SocialViewPlayMixTypeChildDynamicBinding bind(@NonNull View view) {
        MethodTracer.enter(111928);
        // Lookups stop at the first null, and the message uses camel-cased forms of the ids, such
        // as "ivIcon" for iv_icon. With iv_icon found but player_mix_type_child absent, it reads
        // "Missing required view with ID: playerMixTypeChild".
        ImageView iconImage = view.findViewById(R.id.iv_icon);
        String missingId;
        if (iconImage != null) {
            LinearLayout mixTypeChildLayout = view.findViewById(R.id.player_mix_type_child);
            if (mixTypeChildLayout != null) {
                TextView titleText = view.findViewById(R.id.tv_title);
                if (titleText != null) {
                    // view must be the layout's root LinearLayout, or the cast throws
                    // ClassCastException.
                    SocialViewPlayMixTypeChildDynamicBinding inflate = new SocialViewPlayMixTypeChildDynamicBinding(
                        (LinearLayout) view, iconImage, mixTypeChildLayout, titleText
                    );
                    MethodTracer.exit(111928);
                    return inflate;
                }
                missingId = "tvTitle";
            } else {
                missingId = "playerMixTypeChild";
            }
        } else {
            missingId = "ivIcon";
        }
        NullPointerException nullPointerException;
        nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // exit precedes the throw so the missing-id path closes the enter, just as the return path
        // does.
        MethodTracer.exit(111928);
        throw nullPointerException;
    }
}
