/*
 * Binds the four avatar ImageViews of the social_view_mix_player_special_topic_image layout, whose
 * root is a RelativeLayout. Both inflate overloads lead to bind. bind looks up each child by id
 * under the given root and builds the binding only when all four exist; otherwise it throws a
 * NullPointerException naming the first one missing. getRoot returns the same RelativeLayout the
 * binding was built from, by way of getRootLayout. Each static method and getRoot is wrapped in
 * MethodTracer enter and exit calls that share one id per method.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewMixPlayerSpecialTopicImageBinding implements ViewBinding {
    @NonNull
    public final ImageView avatar1;

    @NonNull
    public final ImageView avatar2;

    @NonNull
    public final ImageView avatar3;

    @NonNull
    public final ImageView avatar4;

    @NonNull
    public final RelativeLayout rootView;

    /**
     * Stores the views as given, with no null checks; bind is the path that makes sure all five
     * are non-null before calling this.
     */
    public SocialViewMixPlayerSpecialTopicImageBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4) {
        this.rootView = relativeLayout;
        this.avatar1 = imageView;
        this.avatar2 = imageView2;
        this.avatar3 = imageView3;
        this.avatar4 = imageView4;
    }

    @NonNull
    public static SocialViewMixPlayerSpecialTopicImageBinding bind(@NonNull View view) {
        MethodTracer.enter(116644);
        // str starts as the name for the first lookup because a missing iv_avatar_1 drops out of
        // the outer if, which has no else; each deeper else overwrites it.
        String str = "ivAvatar1";
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_avatar_1);
        if (imageView != null) {
            ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_avatar_2);
            if (imageView2 != null) {
                ImageView imageView3 = (ImageView) view.findViewById(R.id.iv_avatar_3);
                if (imageView3 != null) {
                    ImageView imageView4 = (ImageView) view.findViewById(R.id.iv_avatar_4);
                    if (imageView4 != null) {
                        // The cast assumes the layout's root is a RelativeLayout; any other root
                        // type fails here with ClassCastException rather than the missing-view
                        // error.
                        SocialViewMixPlayerSpecialTopicImageBinding socialViewMixPlayerSpecialTopicImageBinding = new SocialViewMixPlayerSpecialTopicImageBinding((RelativeLayout) view, imageView, imageView2, imageView3, imageView4);
                        MethodTracer.exit(116644);
                        return socialViewMixPlayerSpecialTopicImageBinding;
                    }
                    str = "ivAvatar4";
                } else {
                    str = "ivAvatar3";
                }
            } else {
                str = "ivAvatar2";
            }
        }
        // Example: if iv_avatar_1 and iv_avatar_2 are found but iv_avatar_3 is not, str is
        // "ivAvatar3" and the message reads "Missing required view with ID: ivAvatar3". exit runs
        // before the throw, so the trace is closed on this path too.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        MethodTracer.exit(116644);
        throw nullPointerException;
    }

    @NonNull
    public static SocialViewMixPlayerSpecialTopicImageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.enter(116642);
        // A null parent with false inflates the layout unattached and without layout params from
        // any parent; the caller must add it to a hierarchy.
        SocialViewMixPlayerSpecialTopicImageBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.exit(116642);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.enter(116645);
        // Routed through getRootLayout, so the untyped and typed getters return the same instance.
        RelativeLayout root = getRootLayout();
        MethodTracer.exit(116645);
        return root;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static SocialViewMixPlayerSpecialTopicImageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.enter(116643);
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // and that root is what bind needs; a non-null viewGroup still supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.social_view_mix_player_special_topic_image, viewGroup, false);
        // The view is added by hand after inflation, so z true requires a non-null viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        SocialViewMixPlayerSpecialTopicImageBinding bind = bind(inflate);
        MethodTracer.exit(116643);
        return bind;
    }
}
