/*
 * Gives typed access to the banner layout's indicator and view pager: inflate creates the tree,
 * bind looks up both children by id and packs them with the FrameLayout root into a final holder.
 * If either child is missing, bind throws a NullPointerException that carries that child's name.
 * Every method except the constructor ends its MethodTracer span before both its return and its
 * throw.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.magicindicator.view.CircleIndicatorView;
import com.zentezo.hy.basic.ui.widget.viewPager.AutoRunViewPager;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewPlayerBannerBinding implements ViewBinding {
    /**
     * The layout root, kept so getRoot can return it without another lookup.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CircleIndicatorView indicator;

    @NonNull
    public final AutoRunViewPager viewpager;

    public SocialViewPlayerBannerBinding(
            @NonNull FrameLayout rootView,
            @NonNull CircleIndicatorView indicator,
            @NonNull AutoRunViewPager viewpager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        MethodTracer.begin(115954);
        FrameLayout frameLayout = rootView;
        MethodTracer.end(115954);
        return frameLayout;
    }

    @NonNull
    public static SocialViewPlayerBannerBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.begin(115951);
        // Shortcut for a detached tree with no parent and no layout params taken from a container.
        SocialViewPlayerBannerBinding inflate = inflate(inflater, null, false);
        MethodTracer.end(115951);
        return inflate;
    }

    @NonNull
    public static SocialViewPlayerBannerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.begin(115952);
        // attachToParent is applied by hand after inflation, so the inflater never attaches the
        // view and returns the layout root, which is what bind expects. A true attachToParent with
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.social_view_player_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SocialViewPlayerBannerBinding bind = bind(root);
        MethodTracer.end(115952);
        return bind;
    }

    @NonNull
    public static SocialViewPlayerBannerBinding bind(@NonNull View rootView) {
        MethodTracer.begin(115953);
        String missingId;
        // The lookups run in a fixed order, indicator first, so when both views are absent the
        // message names "indicator".
        missingId = "indicator";
        CircleIndicatorView indicator = rootView.findViewById(R.id.indicator);
        if (indicator != null) {
            missingId = "viewpager";
            AutoRunViewPager viewpager = rootView.findViewById(R.id.viewpager);
            if (viewpager != null) {
                // Casting to FrameLayout means bind accepts only a root of that type.
                SocialViewPlayerBannerBinding socialViewPlayerBannerBinding = new SocialViewPlayerBannerBinding((FrameLayout) rootView, indicator, viewpager);
                MethodTracer.end(115953);
                return socialViewPlayerBannerBinding;
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.end(115953);
        throw nullPointerException;
    }
}
