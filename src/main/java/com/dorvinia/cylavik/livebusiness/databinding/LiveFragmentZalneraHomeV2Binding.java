/*
 * Binds the home list layout, a FrameLayout root holding a RecyclerView and a SmartRefreshLayout,
 * to two final typed fields. The inflate methods funnel into bind, which requires both children by
 * id and throws a NullPointerException naming the first missing one.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveFragmentZalneraHomeV2Binding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public LiveFragmentZalneraHomeV2Binding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static LiveFragmentZalneraHomeV2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.enter(108749);
        LiveFragmentZalneraHomeV2Binding binding = inflate(layoutInflater, null, false);
        MethodTracer.exit(108749);
        return binding;
    }

    /**
     * Inflates against viewGroup without attaching, then adds the root to it only when z is true,
     * which requires a non-null viewGroup.
     */
    @NonNull
    public static LiveFragmentZalneraHomeV2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.enter(108750);
        View inflate = layoutInflater.inflate(R.layout.live_fragment_zalnera_home_v2, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        LiveFragmentZalneraHomeV2Binding bind = bind(inflate);
        MethodTracer.exit(108750);
        return bind;
    }

    @NonNull
    public static LiveFragmentZalneraHomeV2Binding bind(@NonNull View view) {
        String str;
        MethodTracer.enter(108751);
        // The RecyclerView id is lowercase recyclerview, so the error message also reads
        // recyclerview; it is checked first, so if both children are missing only recyclerview is
        // named.
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        if (recyclerView != null) {
            // The refresh layout is found under the id refresh_live_home and reported as
            // refreshLiveHome, a name unlike the refreshLayout field.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_live_home);
            if (refreshLayout != null) {
                // The root cast to FrameLayout happens only here, after both lookups succeeded.
                LiveFragmentZalneraHomeV2Binding liveFragmentZalneraHomeV2Binding = new LiveFragmentZalneraHomeV2Binding((FrameLayout) view, recyclerView, refreshLayout);
                MethodTracer.exit(108751);
                return liveFragmentZalneraHomeV2Binding;
            }
            str = "refreshLiveHome";
        } else {
            str = "recyclerview";
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        MethodTracer.exit(108751);
        throw nullPointerException;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Returns the same FrameLayout as getRootLayout, typed as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(108752);
        FrameLayout rootLayout = getRootLayout();
        MethodTracer.exit(108752);
        return rootLayout;
    }
}
