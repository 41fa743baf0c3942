/*
 * Gives typed access to the effect view, background view and tip text of the
 * accompany_dialog_heartbeat_match_guide layout. inflate delegates to inflateWithParent with no
 * parent. inflateWithParent inflates the layout detached, optionally adds it to the parent, and
 * hands the new view to bind. bind resolves the three children in a fixed order, throws a
 * NullPointerException naming the first missing id, and builds the binding with the inflated view
 * cast to ConstraintLayout as its root.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

public final class AccompanyDialogHeartbeatMatchGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final HYEffectView guideEffectView;
    @NonNull
    public final View bgView;
    @NonNull
    public final TextView tipText;

    public AccompanyDialogHeartbeatMatchGuideBinding(@NonNull ConstraintLayout rootView,
                                                     @NonNull HYEffectView guideEffectView,
                                                     @NonNull View bgView, @NonNull TextView tipText) {
        this.rootView = rootView;
        this.guideEffectView = guideEffectView;
        this.bgView = bgView;
        this.tipText = tipText;
    }

    /**
     * Plain accessor that getRoot goes through. It returns the root already narrowed to
     * ConstraintLayout.
     */
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(35635);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(35635);
        return rootLayout;
    }

    @NonNull
    public static AccompanyDialogHeartbeatMatchGuideBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.i(35632);
        // Passing a null parent with attachToParent false yields a view with no parent-supplied
        // layout parameters, which the caller attaches or shows itself.
        AccompanyDialogHeartbeatMatchGuideBinding binding = inflateWithParent(layoutInflater,
                (ViewGroup) null, false);
        MethodTracer.o(35632);
        return binding;
    }

    @NonNull
    public static AccompanyDialogHeartbeatMatchGuideBinding inflateWithParent(@NonNull LayoutInflater layoutInflater,
                                                                              @Nullable ViewGroup parent,
                                                                              boolean attachToParent) {
        MethodTracer.i(35633);
        // attachToRoot is false even when a parent is given. The parent then only supplies layout
        // parameters, and the view is added separately below when requested.
        View view = layoutInflater.inflate(R.layout.accompany_dialog_heartbeat_match_guide, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        AccompanyDialogHeartbeatMatchGuideBinding binding = bind(view);
        MethodTracer.o(35633);
        return binding;
    }

    @NonNull
    public static AccompanyDialogHeartbeatMatchGuideBinding bind(@NonNull View view) {
        // Holds the id currently being checked so that each failure branch can put it in its
        // message.
        int id;
        MethodTracer.i(35634);
        id = R.id.hyEffectViewGuide;
        // The result is cast to HYEffectView, so a view with this id but a different type fails
        // with ClassCastException rather than reaching the null check.
        HYEffectView guideEffectView = (HYEffectView) ViewBindings.findChildViewById(view, id);
        if (guideEffectView == null) {
            String resourceName = view.getResources().getResourceName(id);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
            MethodTracer.o(35634);
            throw exception;
        } else {
            id = R.id.ivBgView;
            View bgView = ViewBindings.findChildViewById(view, id);
            if (bgView == null) {
                String resourceName = view.getResources().getResourceName(id);
                NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
                MethodTracer.o(35634);
                throw exception;
            } else {
                id = R.id.tvTip;
                TextView tipText = (TextView) ViewBindings.findChildViewById(view, id);
                if (tipText != null) {
                    // Reached only when all three children were found. The cast assumes the layout
                    // root is a ConstraintLayout, so any other root type throws ClassCastException
                    // here.
                    AccompanyDialogHeartbeatMatchGuideBinding binding = new AccompanyDialogHeartbeatMatchGuideBinding((ConstraintLayout) view,
                            guideEffectView, bgView, tipText);
                    MethodTracer.o(35634);
                    return binding;
                } else {
                    String resourceName = view.getResources().getResourceName(id);
                    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    MethodTracer.o(35634);
                    throw exception;
                }
            }
        }
    }
}
