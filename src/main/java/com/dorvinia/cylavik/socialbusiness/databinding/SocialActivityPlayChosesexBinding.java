/*
 * Binds the social_activity_play_chosesex layout, whose root is a FrameLayout, to eight named
 * child views: one LinearLayout, one FrameLayout and six TextViews. Both inflate overloads lead
 * into bind, which resolves each id in a fixed order. bind either returns a fully populated object
 * or throws a NullPointerException naming the first field whose view was absent. Tracer enter and
 * exit calls bracket each traced method, and bind closes its trace before throwing as well.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialActivityPlayChosesexBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to FrameLayout only in the final constructor call; getRoot and
     * getRootLayout both return it.
     */
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final LinearLayout contentContainer;
    /**
     * A second FrameLayout found under R.id.fl_sex_root; because findViewById also tests the root,
     * this field is rootView itself if the root carries that id.
     */
    @NonNull
    public final FrameLayout flSexRoot;
    @NonNull
    public final TextView sexTitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvGirl;
    @NonNull
    public final TextView tvMan;
    @NonNull
    public final TextView tvNoLimite;
    @NonNull
    public final TextView tvSure;

    /**
     * Assigns in parameter order without checking, so an instance built by hand skips the
     * not-found checks that bind performs.
     */
    public SocialActivityPlayChosesexBinding(@NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
        this.rootView = frameLayout;
        this.contentContainer = linearLayout;
        this.flSexRoot = frameLayout2;
        this.sexTitle = textView;
        this.title = textView2;
        this.tvGirl = textView3;
        this.tvMan = textView4;
        this.tvNoLimite = textView5;
        this.tvSure = textView6;
    }

    @NonNull
    public static SocialActivityPlayChosesexBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.onEnter(116269);
        SocialActivityPlayChosesexBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.onExit(116269);
        return inflate;
    }

    /**
     * When z is true the inflated view is appended as the last child of viewGroup, which must then
     * be non-null; inflation itself always uses attachToRoot false.
     */
    @NonNull
    public static SocialActivityPlayChosesexBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.onEnter(116270);
        View inflate = layoutInflater.inflate(R.layout.social_activity_play_chosesex, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        SocialActivityPlayChosesexBinding bind = bind(inflate);
        MethodTracer.onExit(116270);
        return bind;
    }

    /**
     * Example: if the layout lacks R.id.tv_man, the lookups from content_container through tv_girl
     * succeed, the tv_man check fails, str is set to "tvMan", and tv_no_limite and tv_sure are
     * never looked up.
     */
    @NonNull
    public static SocialActivityPlayChosesexBinding bind(@NonNull View view) {
        String str;
        MethodTracer.onEnter(116271);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.content_container);
        if (linearLayout != null) {
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl_sex_root);
            if (frameLayout != null) {
                TextView textView = (TextView) view.findViewById(R.id.sex_title);
                if (textView != null) {
                    TextView textView2 = (TextView) view.findViewById(R.id.title);
                    if (textView2 != null) {
                        TextView textView3 = (TextView) view.findViewById(R.id.tv_girl);
                        if (textView3 != null) {
                            TextView textView4 = (TextView) view.findViewById(R.id.tv_man);
                            if (textView4 != null) {
                                TextView textView5 = (TextView) view.findViewById(R.id.tv_no_limite);
                                if (textView5 != null) {
                                    TextView textView6 = (TextView) view.findViewById(R.id.tv_sure);
                                    if (textView6 != null) {
                                        // Reached only when all eight lookups returned non-null,
                                        // which is what lets every field carry @NonNull.
                                        SocialActivityPlayChosesexBinding socialActivityPlayChosesexBinding = new SocialActivityPlayChosesexBinding((FrameLayout) view, linearLayout, frameLayout, textView, textView2, textView3, textView4, textView5, textView6);
                                        MethodTracer.onExit(116271);
                                        return socialActivityPlayChosesexBinding;
                                    }
                                    str = "tvSure";
                                } else {
                                    str = "tvNoLimite";
                                }
                            } else {
                                str = "tvMan";
                            }
                        } else {
                            str = "tvGirl";
                        }
                    } else {
                        str = "title";
                    }
                } else {
                    str = "sexTitle";
                }
            } else {
                str = "flSexRoot";
            }
        } else {
            str = "contentContainer";
        }
        // For the tv_man example above this yields "Missing required view with ID: tvMan".
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        MethodTracer.onExit(116271);
        throw nullPointerException;
    }

    /**
     * Returns the FrameLayout root as a plain View to meet the ViewBinding contract.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.onEnter(116272);
        FrameLayout rootLayout = getRootLayout();
        MethodTracer.onExit(116272);
        return rootLayout;
    }

    /**
     * Untraced accessor giving the root with its FrameLayout type.
     */
    @NonNull
    public FrameLayout getRootLayout() {
        return this.rootView;
    }
}
