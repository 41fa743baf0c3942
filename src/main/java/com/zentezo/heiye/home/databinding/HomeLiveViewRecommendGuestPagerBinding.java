/*
 * Wraps the recommended guest pager layout, whose root is a RecyclerView, and exposes a second
 * RecyclerView found under the ID pager. The inflate methods create the view and hand it to bind.
 * bind throws NullPointerException naming pager when that lookup fails, so a returned binding
 * always has both fields set.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.home.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeLiveViewRecommendGuestPagerBinding implements ViewBinding {
    /**
     * findViewById checks the view itself before its children, so if the root carries the pager
     * ID, this field and rootView hold the same RecyclerView.
     */
    @NonNull
    public final RecyclerView pager;
    @NonNull
    public final RecyclerView rootView;

    public HomeLiveViewRecommendGuestPagerBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView pager) {
        this.rootView = rootView;
        this.pager = pager;
    }

    @NonNull
    public static HomeLiveViewRecommendGuestPagerBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(94995);
        HomeLiveViewRecommendGuestPagerBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(94995);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.enter(94998);
        RecyclerView root = getRootView();
        MethodTracer.exit(94998);
        return root;
    }

    @NonNull
    public static HomeLiveViewRecommendGuestPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(94996);
        // Attach is false so that the inflated RecyclerView, not the parent, comes back and can be
        // cast in bind. Attaching is done by addView, which needs a non-null parent when
        // attachToParent is true.
        View inflate = inflater.inflate(R.layout.home_live_view_recommend_guest_pager, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        HomeLiveViewRecommendGuestPagerBinding bind = bind(inflate);
        MethodTracer.exit(94996);
        return bind;
    }

    @NonNull
    public RecyclerView getRootView() {
        return this.rootView;
    }

    @NonNull
    public static HomeLiveViewRecommendGuestPagerBinding bind(@NonNull View view) {
        MethodTracer.enter(94997);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.pager);
        if (recyclerView != null) {
            // The cast requires the view passed to bind to be a RecyclerView.
            HomeLiveViewRecommendGuestPagerBinding homeLiveViewRecommendGuestPagerBinding = new HomeLiveViewRecommendGuestPagerBinding((RecyclerView) view, recyclerView);
            MethodTracer.exit(94997);
            return homeLiveViewRecommendGuestPagerBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat("pager"));
        MethodTracer.exit(94997);
        throw nullPointerException;
    }
}
