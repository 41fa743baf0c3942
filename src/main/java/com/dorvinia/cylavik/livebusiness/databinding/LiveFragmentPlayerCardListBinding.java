/*
 * Binds a layout whose root is a RefreshLoadRecyclerLayout and which must contain a
 * RefreshLoadRecyclerLayout with the id recyclerView. Both inflate methods end in bind, and bind
 * either returns a binding holding the root and that view or throws a NullPointerException naming
 * recyclerView.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveFragmentPlayerCardListBinding implements ViewBinding {

    @NonNull
    public final RefreshLoadRecyclerLayout rootView;
    /**
     * findViewById also matches the view it is called on, so if the root itself carries the
     * recyclerView id this field and rootView are the same object.
     */
    @NonNull
    public final RefreshLoadRecyclerLayout recyclerView;

    public LiveFragmentPlayerCardListBinding(@NonNull RefreshLoadRecyclerLayout rootView, @NonNull RefreshLoadRecyclerLayout recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static LiveFragmentPlayerCardListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.enter(92254);
        LiveFragmentPlayerCardListBinding binding = inflate(layoutInflater, null, false);
        MethodTracer.exit(92254);
        return binding;
    }

    /**
     * Inflates without attaching and then adds the root to viewGroup only when z is true, in which
     * case viewGroup must be non-null.
     */
    @NonNull
    public static LiveFragmentPlayerCardListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.enter(92255);
        View inflate = layoutInflater.inflate(R.layout.live_fragment_player_card_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        LiveFragmentPlayerCardListBinding bind = bind(inflate);
        MethodTracer.exit(92255);
        return bind;
    }

    @NonNull
    public static LiveFragmentPlayerCardListBinding bind(@NonNull View view) {
        MethodTracer.enter(92256);
        // Only one lookup is needed, so unlike bindings with several children no name variable is
        // kept and the error text is fixed.
        RefreshLoadRecyclerLayout recyclerView = (RefreshLoadRecyclerLayout) view.findViewById(R.id.recyclerView);
        if (recyclerView != null) {
            // Casting the root can throw ClassCastException if the layout root is some other type,
            // which only surfaces after the child lookup succeeded.
            LiveFragmentPlayerCardListBinding liveFragmentPlayerCardListBinding = new LiveFragmentPlayerCardListBinding((RefreshLoadRecyclerLayout) view, recyclerView);
            MethodTracer.exit(92256);
            return liveFragmentPlayerCardListBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat("recyclerView"));
        MethodTracer.exit(92256);
        throw nullPointerException;
    }

    @NonNull
    public RefreshLoadRecyclerLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(92258);
        RefreshLoadRecyclerLayout rootLayout = getRootLayout();
        MethodTracer.exit(92258);
        return rootLayout;
    }
}
