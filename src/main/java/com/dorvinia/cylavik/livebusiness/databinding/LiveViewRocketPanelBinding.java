/*
 * Binds the rocket panel layout to four required child views: a benefit frame, a draggable pager,
 * a bubble text view and a close view. inflate inflates the layout into a caller-supplied parent
 * and then binds that parent, so the parent itself becomes the binding root. bind looks up each
 * child by ID in a fixed order. It either builds the binding from all four or throws as soon as
 * one is missing. The fields are final, so a binding's views never change after construction.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomPendant.ui.widget.DraggableViewPager;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveViewRocketPanelBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final FrameLayout layoutBenefit;

    @NonNull
    public final DraggableViewPager rocketViewPager;

    @NonNull
    public final TextView tvBubble;

    @NonNull
    public final View viewClose;

    public LiveViewRocketPanelBinding(@NonNull View rootView, @NonNull FrameLayout layoutBenefit,
                                       @NonNull DraggableViewPager rocketViewPager, @NonNull TextView tvBubble,
                                       @NonNull View viewClose) {
        this.rootView = rootView;
        this.layoutBenefit = layoutBenefit;
        this.rocketViewPager = rocketViewPager;
        this.tvBubble = tvBubble;
        this.viewClose = viewClose;
    }

    @NonNull
    public static LiveViewRocketPanelBinding bind(@NonNull View view) {
        // Each child is looked up in turn, and id holds the ID being searched at that moment, so a
        // failure leaves it naming the first view not found. For example, if layoutBenefit and
        // rocketViewPager are found but tvBubble is not, the message names tvBubble and viewClose
        // is never looked up. ViewBindings.findChildViewById searches below the given view, so the
        // root itself is not matched.
        MethodTracer.i(19301);
        int id = R.id.layoutBenefit;
        FrameLayout layoutBenefit = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (layoutBenefit != null) {
            id = R.id.rocketViewPager;
            DraggableViewPager rocketViewPager = (DraggableViewPager) ViewBindings.findChildViewById(view, id);
            if (rocketViewPager != null) {
                id = R.id.tvBubble;
                TextView tvBubble = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvBubble != null) {
                    id = R.id.viewClose;
                    View viewClose = ViewBindings.findChildViewById(view, id);
                    if (viewClose != null) {
                        LiveViewRocketPanelBinding liveViewRocketPanelBinding = new LiveViewRocketPanelBinding(view,
                                layoutBenefit, rocketViewPager, tvBubble, viewClose);
                        MethodTracer.o(19301);
                        return liveViewRocketPanelBinding;
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its resource name so the message is readable;
        // every failed lookup ends at this single throw.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(19301);
        throw nullPointerException;
    }

    @NonNull
    public static LiveViewRocketPanelBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        MethodTracer.i(19300);
        // A parent is required because the layout is inflated into it and then bound through it; a
        // null parent fails here with the message parent.
        if (viewGroup == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(19300);
            throw nullPointerException;
        }
        layoutInflater.inflate(R.layout.live_view_rocket_panel, viewGroup);
        // Binding the parent rather than an inflated child means the parent is stored as rootView.
        LiveViewRocketPanelBinding bind = bind(viewGroup);
        MethodTracer.o(19300);
        return bind;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
