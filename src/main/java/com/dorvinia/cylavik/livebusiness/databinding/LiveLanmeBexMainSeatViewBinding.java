/*
 * Wraps the seat layout live_room_seating_main_seat_view. bind looks up five required child views
 * by id in a fixed order, casts the root to ConstraintLayout and hands everything to the
 * constructor, which stores each view in a final field. inflate builds the view tree from the
 * layout and then delegates to bind, so both entry points yield the same checked binding. A
 * binding exists only once every view has been found; the first missing id aborts with a
 * NullPointerException that names it.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveLanmeBexMainSeatViewBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the view it receives to ConstraintLayout to fill
     * this field.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled by the lookup of R.id.flBackgroundArea.
     */
    @NonNull
    public final FrameLayout backgroundArea;

    /**
     * Filled by the lookup of R.id.flForeInteractionArea.
     */
    @NonNull
    public final FrameLayout foreInteractionArea;

    /**
     * Filled by the lookup of R.id.flTopInteractionArea.
     */
    @NonNull
    public final FrameLayout topInteractionArea;

    /**
     * Filled by the lookup of R.id.fun_seat_recycler_view.
     */
    @NonNull
    public final RecyclerView seatRecyclerView;

    /**
     * Filled by the lookup of R.id.viewLine and typed as a plain View.
     */
    @NonNull
    public final View lineView;

    public LiveLanmeBexMainSeatViewBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull FrameLayout backgroundArea,
                                              @NonNull FrameLayout foreInteractionArea,
                                              @NonNull FrameLayout topInteractionArea,
                                              @NonNull RecyclerView seatRecyclerView,
                                              @NonNull View lineView) {
        this.rootView = rootView;
        this.backgroundArea = backgroundArea;
        this.foreInteractionArea = foreInteractionArea;
        this.topInteractionArea = topInteractionArea;
        this.seatRecyclerView = seatRecyclerView;
        this.lineView = lineView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same object as getRootView, widened to View for the ViewBinding contract.
        MethodTracer.i(18857);
        ConstraintLayout root = getRootView();
        MethodTracer.o(18857);
        return root;
    }

    @NonNull
    public static LiveLanmeBexMainSeatViewBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout params from
        // parent without adding the view; attaching then happens only on request. A true
        // attachToParent needs a non-null parent, since addView is called on it directly.
        MethodTracer.i(18855);
        View root = inflater.inflate(R.layout.live_room_seating_main_seat_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The new root is bound, not parent, so the lookups stay inside this layout's own tree.
        LiveLanmeBexMainSeatViewBinding viewBinding = bind(root);
        MethodTracer.o(18855);
        return viewBinding;
    }

    @NonNull
    public static LiveLanmeBexMainSeatViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(18856);
        // On a missing view, break out with its id for the error message.
        int id;
        // Lookups run in constructor-argument order, and the first null leaves id at that view's
        // id. For example, if flBackgroundArea is found but flForeInteractionArea is not, the
        // message carries the resource name of flForeInteractionArea and the later ids are never
        // checked.
        missingId:
        {
            id = R.id.flBackgroundArea;
            FrameLayout backgroundArea = ViewBindings.findChildViewById(rootView, id);
            if (backgroundArea == null) {
                break missingId;
            }

            id = R.id.flForeInteractionArea;
            FrameLayout foreInteractionArea = ViewBindings.findChildViewById(rootView, id);
            if (foreInteractionArea == null) {
                break missingId;
            }

            id = R.id.flTopInteractionArea;
            FrameLayout topInteractionArea = ViewBindings.findChildViewById(rootView, id);
            if (topInteractionArea == null) {
                break missingId;
            }

            id = R.id.fun_seat_recycler_view;
            RecyclerView seatRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (seatRecyclerView == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout; any other root
            // type raises ClassCastException here, after all five lookups have passed.
            LiveLanmeBexMainSeatViewBinding viewBinding = new LiveLanmeBexMainSeatViewBinding((ConstraintLayout) rootView,
                    backgroundArea, foreInteractionArea, topInteractionArea, seatRecyclerView, lineView);
            MethodTracer.o(18856);
            return viewBinding;
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        final NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The o call comes before the throw, so the failing exit also pairs with the i call made
        // at entry.
        MethodTracer.o(18856);
        throw nullPointerException;
    }
}
