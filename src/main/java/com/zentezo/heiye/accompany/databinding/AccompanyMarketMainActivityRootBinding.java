/*
 * Maps the views of layout accompany_market_main_activity_root to final typed fields: the root
 * ConstraintLayout, the FrameLayout flMainPageContainer and viewBackBtn, which is typed only as
 * View. Both inflate overloads create the layout and hand its top view to bind. bind resolves the
 * two children by id and either returns the binding or throws a NullPointerException naming the
 * first missing id. Every method except the constructor brackets its work with a MethodTracer.i
 * and MethodTracer.o pair.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;

public final class AccompanyMarketMainActivityRootBinding implements ViewBinding {
    /**
     * bind casts the view it receives to ConstraintLayout, so a layout with another root type
     * fails with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flMainPageContainer;

    /**
     * Typed as plain View, so any view class in the layout satisfies the binding without a cast.
     */
    @NonNull
    public final View viewBackBtn;

    public AccompanyMarketMainActivityRootBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull FrameLayout flMainPageContainer,
                                                  @NonNull View viewBackBtn) {
        this.rootView = rootView;
        this.flMainPageContainer = flMainPageContainer;
        this.viewBackBtn = viewBackBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        MethodTracer.i(35779);
        ConstraintLayout rootView = this.rootView;
        MethodTracer.o(35779);
        return rootView;
    }

    @NonNull
    public static AccompanyMarketMainActivityRootBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(35776);
        // No parent and no attach, so the tree is detached and carries no parent layout params.
        AccompanyMarketMainActivityRootBinding accompanyMarketMainActivityRootBinding = inflate(inflater, null, false);
        MethodTracer.o(35776);
        return accompanyMarketMainActivityRootBinding;
    }

    @NonNull
    public static AccompanyMarketMainActivityRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(35777);
        // attachToParent is fixed at false here so root is the layout's own top view; attaching
        // happens by hand below.
        View root = inflater.inflate(R.layout.accompany_market_main_activity_root, parent, false);
        // attachToParent true with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        AccompanyMarketMainActivityRootBinding bind = bind(root);
        MethodTracer.o(35777);
        return bind;
    }

    @NonNull
    public static AccompanyMarketMainActivityRootBinding bind(@NonNull View rootView) {
        MethodTracer.i(35778);
        // id is reassigned before each lookup, so on failure it still names the missing view.
        int id = R.id.flMainPageContainer;
        FrameLayout flMainPageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (flMainPageContainer != null) {
            id = R.id.viewBackBtn;
            View viewBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (viewBackBtn != null) {
                AccompanyMarketMainActivityRootBinding accompanyMarketMainActivityRootBinding = new AccompanyMarketMainActivityRootBinding((ConstraintLayout) rootView, flMainPageContainer, viewBackBtn);
                MethodTracer.o(35778);
                return accompanyMarketMainActivityRootBinding;
            }
        }
        // Example: with flMainPageContainer missing, id is still R.id.flMainPageContainer,
        // viewBackBtn is never searched, and the message names that resource.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(35778);
        throw nullPointerException;
    }
}
