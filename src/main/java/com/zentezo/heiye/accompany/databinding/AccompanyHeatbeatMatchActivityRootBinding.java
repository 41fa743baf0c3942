/*
 * Maps the views of layout accompany_heatbeat_match_activity_root to final typed fields: the root
 * ConstraintLayout, flMainPageContainer and tvBackBtn. Both inflate overloads create the layout
 * and pass its top view to bind. bind looks up the two children by id, builds the binding, or
 * throws a NullPointerException naming the first id it could not find. Every method except the
 * constructor brackets its work with MethodTracer.i and MethodTracer.o using the same number, on
 * each return and throw path.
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
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

public final class AccompanyHeatbeatMatchActivityRootBinding implements ViewBinding {
    /**
     * Top view of the inflated layout; bind casts whatever view it is given to ConstraintLayout,
     * so any other root type fails there with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flMainPageContainer;

    @NonNull
    public final IconFontTextView tvBackBtn;

    public AccompanyHeatbeatMatchActivityRootBinding(@NonNull ConstraintLayout rootView,
                                                     @NonNull FrameLayout flMainPageContainer,
                                                     @NonNull IconFontTextView tvBackBtn) {
        this.rootView = rootView;
        this.flMainPageContainer = flMainPageContainer;
        this.tvBackBtn = tvBackBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        MethodTracer.i(35769);
        ConstraintLayout rootView = this.rootView;
        MethodTracer.o(35769);
        return rootView;
    }

    @NonNull
    public static AccompanyHeatbeatMatchActivityRootBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(35766);
        // Passes a null parent and false, so the returned tree is attached nowhere and gets no
        // layout params from a parent.
        AccompanyHeatbeatMatchActivityRootBinding accompanyHeatbeatMatchActivityRootBinding = inflate(inflater, null, false);
        MethodTracer.o(35766);
        return accompanyHeatbeatMatchActivityRootBinding;
    }

    @NonNull
    public static AccompanyHeatbeatMatchActivityRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(35767);
        // attachToParent is always false here so that root is the layout's own top view rather
        // than the parent; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.accompany_heatbeat_match_activity_root, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        AccompanyHeatbeatMatchActivityRootBinding bind = bind(root);
        MethodTracer.o(35767);
        return bind;
    }

    @NonNull
    public static AccompanyHeatbeatMatchActivityRootBinding bind(@NonNull View rootView) {
        MethodTracer.i(35768);
        // id is reassigned before each lookup, so on failure it still holds the id that was not
        // found.
        int id = R.id.flMainPageContainer;
        FrameLayout flMainPageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (flMainPageContainer != null) {
            id = R.id.tvBackBtn;
            IconFontTextView tvBackBtn = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBackBtn != null) {
                AccompanyHeatbeatMatchActivityRootBinding accompanyHeatbeatMatchActivityRootBinding = new AccompanyHeatbeatMatchActivityRootBinding((ConstraintLayout) rootView, flMainPageContainer, tvBackBtn);
                MethodTracer.o(35768);
                return accompanyHeatbeatMatchActivityRootBinding;
            }
        }
        // Example: flMainPageContainer found but tvBackBtn missing leaves id as R.id.tvBackBtn,
        // and the message ends with that id's full resource name.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(35768);
        throw nullPointerException;
    }
}
