/*
 * View binding for a FrameLayout root with nine required children: a font text view, two icon text
 * views, two LinearLayouts, an SVGA image view and three TextViews. inflate builds the layout
 * unattached, optionally adds it to the parent, then calls bind. bind looks up each child by
 * resource id in a fixed order and throws on the first one absent.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.common.svga.SVGAEnableImageView;

/**
 * 开播状态
 */
public final class HomeLayoutLiveTrendStateBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final FontTextView ftMore;

    @NonNull
    public final IconFontTextView icOnline;

    @NonNull
    public final IconFontTextView iconStatus;

    @NonNull
    public final LinearLayout llLiveFree;

    @NonNull
    public final LinearLayout llLiveing;

    @NonNull
    public final SVGAEnableImageView svgaLoading;

    @NonNull
    public final TextView tvFree;

    @NonNull
    public final TextView tvLiveing;

    @NonNull
    public final TextView tvRecentlyOnline;

    /**
     * Stores the root and the nine children as given; the parameter order matches the order in
     * which bind finds them.
     */
    public HomeLayoutLiveTrendStateBinding(@NonNull FrameLayout rootLayout,
            @NonNull FontTextView ftMore,
            @NonNull IconFontTextView icOnline,
            @NonNull IconFontTextView iconStatus,
            @NonNull LinearLayout llLiveFree,
            @NonNull LinearLayout llLiveing,
            @NonNull SVGAEnableImageView svgaLoading,
            @NonNull TextView tvFree,
            @NonNull TextView tvLiveing,
            @NonNull TextView tvRecentlyOnline) {
        this.rootLayout = rootLayout;
        this.ftMore = ftMore;
        this.icOnline = icOnline;
        this.iconStatus = iconStatus;
        this.llLiveFree = llLiveFree;
        this.llLiveing = llLiveing;
        this.svgaLoading = svgaLoading;
        this.tvFree = tvFree;
        this.tvLiveing = tvLiveing;
        this.tvRecentlyOnline = tvRecentlyOnline;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(120045);
        FrameLayout frameLayout = getRootLayout();
        MethodTracer.exit(120045);
        return frameLayout;
    }

    /**
     * A null parent is allowed only when attachToParent is false, since otherwise addView is
     * called on it.
     */
    @NonNull
    public static HomeLayoutLiveTrendStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(120041);
        // Passing false returns the inflated root itself rather than the parent, so bind receives
        // the FrameLayout; attaching happens afterwards with addView.
        View root = inflater.inflate(R.layout.home_layout_live_trend_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        HomeLayoutLiveTrendStateBinding bind = bind(root);
        MethodTracer.exit(120041);
        return bind;
    }

    /**
     * rootView must be a FrameLayout, as it is cast to one once every child is found; each lookup
     * uses ViewBindings.findChildViewById, which yields null when no child has the id.
     */
    @NonNull
    public static HomeLayoutLiveTrendStateBinding bind(@NonNull View rootView) {
        MethodTracer.enter(120042);
        int id;
        // id is set before each lookup, so a break leaves it naming the child that was not found.
        missingId:
        {
            id = R.id.ftMore;
            FontTextView ftMore = ViewBindings.findChildViewById(rootView, id);
            if (ftMore == null) {
                break missingId;
            }

            // The XML ids of this view and the next use underscores, unlike their camel-case field
            // names, so the two must be renamed separately.
            id = R.id.ic_online;
            IconFontTextView icOnline = ViewBindings.findChildViewById(rootView, id);
            if (icOnline == null) {
                break missingId;
            }

            id = R.id.icon_status;
            IconFontTextView iconStatus = ViewBindings.findChildViewById(rootView, id);
            if (iconStatus == null) {
                break missingId;
            }

            id = R.id.llLiveFree;
            LinearLayout llLiveFree = ViewBindings.findChildViewById(rootView, id);
            if (llLiveFree == null) {
                break missingId;
            }

            id = R.id.llLiveing;
            LinearLayout llLiveing = ViewBindings.findChildViewById(rootView, id);
            if (llLiveing == null) {
                break missingId;
            }

            id = R.id.svgaLoading;
            SVGAEnableImageView svgaLoading = ViewBindings.findChildViewById(rootView, id);
            if (svgaLoading == null) {
                break missingId;
            }

            id = R.id.tvFree;
            TextView tvFree = ViewBindings.findChildViewById(rootView, id);
            if (tvFree == null) {
                break missingId;
            }

            id = R.id.tvLiveing;
            TextView tvLiveing = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveing == null) {
                break missingId;
            }

            id = R.id.tvRecentlyOnline;
            TextView tvRecentlyOnline = ViewBindings.findChildViewById(rootView, id);
            if (tvRecentlyOnline == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed.
            HomeLayoutLiveTrendStateBinding homeLayoutLiveTrendStateBinding = new HomeLayoutLiveTrendStateBinding((FrameLayout) rootView, ftMore, icOnline, iconStatus, llLiveFree, llLiveing, svgaLoading, tvFree, tvLiveing, tvRecentlyOnline);
            MethodTracer.exit(120042);
            return homeLayoutLiveTrendStateBinding;
        }
        // Example: with ftMore and ic_online present but icon_status absent, the third lookup
        // breaks out and the message names the icon_status resource.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Exit comes before the throw so the tracer's enter is balanced on the failure path as
        // well.
        MethodTracer.exit(120042);
        throw nullPointerException;
    }

}
