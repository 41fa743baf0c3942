/*
 * View binding for a RelativeLayout root holding a search icon, a ViewPager and a tabs bar.
 * inflate creates the layout and hands its root to bind. bind looks up the three children by
 * resource id and builds the binding, or throws if any child is absent.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.tablayout.PPTabsBarView;

/**
 * 首页pptabs
 */
public final class HomeFragmentPpHomeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final IconFontTextView homeSearch;

    @NonNull
    public final ViewPager homeViewPager;

    @NonNull
    public final PPTabsBarView ppTabsBarView;

    /**
     * Stores the root and the three children; bind passes the views it has found.
     */
    public HomeFragmentPpHomeBinding(@NonNull RelativeLayout rootLayout,
                                      @NonNull IconFontTextView homeSearch,
                                      @NonNull ViewPager homeViewPager,
                                      @NonNull PPTabsBarView ppTabsBarView) {
        this.rootLayout = rootLayout;
        this.homeSearch = homeSearch;
        this.homeViewPager = homeViewPager;
        this.ppTabsBarView = ppTabsBarView;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(119993);
        RelativeLayout relativeLayout = getRootLayout();
        MethodTracer.exit(119993);
        return relativeLayout;
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is then added to it
     * with addView.
     */
    @NonNull
    public static HomeFragmentPpHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(119991);
        // Inflating without attaching returns the layout's own root rather than the parent, which
        // is what bind needs; attaching is done afterwards with addView.
        View root = inflater.inflate(R.layout.home_fragment_pp_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        HomeFragmentPpHomeBinding bind = bind(root);
        MethodTracer.exit(119991);
        return bind;
    }

    /**
     * Children are looked up in the order homeSearch, homeViewPager, ppTabsBarView; rootView must
     * be a RelativeLayout, since it is cast to one.
     */
    @NonNull
    public static HomeFragmentPpHomeBinding bind(@NonNull View rootView) {
        MethodTracer.enter(119992);
        int id;
        // Breaking out of this block leaves id holding the resource id of the first child not
        // found, which the code after the block reports.
        missingId:
        {
            id = R.id.homeSearch;
            IconFontTextView homeSearch = ViewBindings.findChildViewById(rootView, id);
            if (homeSearch == null) {
                break missingId;
            }

            id = R.id.homeViewPager;
            ViewPager homeViewPager = ViewBindings.findChildViewById(rootView, id);
            if (homeViewPager == null) {
                break missingId;
            }

            id = R.id.ppTabsBarView;
            PPTabsBarView ppTabsBarView = ViewBindings.findChildViewById(rootView, id);
            if (ppTabsBarView == null) {
                break missingId;
            }

            HomeFragmentPpHomeBinding homeFragmentPpHomeBinding = new HomeFragmentPpHomeBinding((RelativeLayout) rootView, homeSearch, homeViewPager, ppTabsBarView);
            MethodTracer.exit(119992);
            return homeFragmentPpHomeBinding;
        }
        // Example: if homeSearch is found but homeViewPager is not, the exception names the
        // homeViewPager resource.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Exit is recorded before the throw so the tracer's enter has a matching exit on this path
        // too.
        MethodTracer.exit(119992);
        throw nullPointerException;
    }
}
