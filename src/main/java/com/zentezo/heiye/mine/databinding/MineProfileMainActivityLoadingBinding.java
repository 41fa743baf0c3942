/*
 * Holds typed references to the loading layout's views: a ConstraintLayout root, an
 * AppCompatImageView under ivBannerHolder and two LinearLayouts under llContentHolder and
 * tabLayoutHolder. MineProfileMainActivityUserProfileBinding.bind builds it by calling bind on its
 * includeLoading child. bind checks the three children in a fixed order and throws on the first
 * one that is absent. getRoot returns the root through getRootLayout.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;

public final class MineProfileMainActivityLoadingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final AppCompatImageView ivBannerHolder;
    @NonNull
    public final LinearLayout llContentHolder;
    @NonNull
    public final LinearLayout tabLayoutHolder;

    /**
     * rootView and rootContainer are stored in separate fields, but bind passes the same
     * ConstraintLayout for both.
     */
    public MineProfileMainActivityLoadingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootContainer,
            @NonNull AppCompatImageView ivBannerHolder,
            @NonNull LinearLayout llContentHolder,
            @NonNull LinearLayout tabLayoutHolder) {
        this.rootLayout = rootView;
        this.rootContainer = rootContainer;
        this.ivBannerHolder = ivBannerHolder;
        this.llContentHolder = llContentHolder;
        this.tabLayoutHolder = tabLayoutHolder;
    }

    @NonNull
    public static MineProfileMainActivityLoadingBinding bind(@NonNull View rootView) {
        MethodTracer.i(29158);
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int id = R.id.ivBannerHolder;
        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
        if (appCompatImageView != null) {

            id = R.id.llContentHolder;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {

                id = R.id.tabLayoutHolder;
                LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                if (tabLayout != null) {

                    MineProfileMainActivityLoadingBinding mineProfileMainActivityLoadingBinding =
                            new MineProfileMainActivityLoadingBinding(constraintLayout, constraintLayout, appCompatImageView, contentLayout, tabLayout);
                    MethodTracer.o(29158);
                    return mineProfileMainActivityLoadingBinding;
                }
            }
        }
        // The resource name comes from the last ID tried, which is the one that was not found. For
        // example, if only tabLayoutHolder is absent, the message names tabLayoutHolder.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(29158);
        throw nullPointerException;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.i(29159);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(29159);
        return rootLayout;
    }
}
