/*
 * Wraps the banner-item layout in a holder of typed views: the inflate methods build the view tree
 * and hand its root to bind, which finds both required children and creates the holder. The
 * one-argument inflate delegates to the three-argument form with no parent. bind throws
 * NullPointerException naming the first child it cannot find. Each method except the constructor
 * wraps its work in MethodTracer begin and end calls with one id per method, and ends the trace
 * before it returns or throws.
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

public final class SocialViewPlaycardHomeBannerItemLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object that bind received, cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout cvBannerLayout;

    @NonNull
    public final ImageView ivBanner;

    /**
     * Stores the views unchecked; bind checks each one for null before calling this.
     */
    public SocialViewPlaycardHomeBannerItemLayoutBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout cvBannerLayout,
            @NonNull ImageView ivBanner) {
        this.rootView = rootView;
        this.cvBannerLayout = cvBannerLayout;
        this.ivBanner = ivBanner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        MethodTracer.begin(115910);
        RelativeLayout relativeLayout = rootView;
        MethodTracer.end(115910);
        return relativeLayout;
    }

    @NonNull
    public static SocialViewPlaycardHomeBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.begin(115907);
        // With a null parent the inflater has no container, so it builds no layout params for the
        // root.
        SocialViewPlaycardHomeBannerItemLayoutBinding inflate = inflate(inflater, null, false);
        MethodTracer.end(115907);
        return inflate;
    }

    @NonNull
    public static SocialViewPlaycardHomeBannerItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.begin(115908);
        // The parent only supplies layout params here, and attaching is a separate step, so bind
        // always gets the layout's own root and never the parent. A true attachToParent needs a
        // non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.social_view_playcard_home_banner_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SocialViewPlaycardHomeBannerItemLayoutBinding bind = bind(root);
        MethodTracer.end(115908);
        return bind;
    }

    @NonNull
    public static SocialViewPlaycardHomeBannerItemLayoutBinding bind(@NonNull View rootView) {
        MethodTracer.begin(115909);
        String missingId;
        // missingId is set before each lookup so the exception names the view that failed: if
        // cv_banner_layout is found and iv_banner is not, the message ends in "ivBanner".
        missingId = "cvBannerLayout";
        RelativeLayout cvBannerLayout = rootView.findViewById(R.id.cv_banner_layout);
        if (cvBannerLayout != null) {
            missingId = "ivBanner";
            ImageView ivBanner = rootView.findViewById(R.id.iv_banner);
            if (ivBanner != null) {
                // The cast requires a RelativeLayout root; any other type throws
                // ClassCastException instead of the NullPointerException below.
                SocialViewPlaycardHomeBannerItemLayoutBinding socialViewPlaycardHomeBannerItemLayoutBinding = new SocialViewPlaycardHomeBannerItemLayoutBinding((RelativeLayout) rootView, cvBannerLayout, ivBanner);
                MethodTracer.end(115909);
                return socialViewPlaycardHomeBannerItemLayoutBinding;
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.end(115909);
        throw nullPointerException;
    }
}
