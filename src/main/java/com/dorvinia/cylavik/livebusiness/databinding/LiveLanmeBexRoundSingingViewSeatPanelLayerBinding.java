/*
 * Binds a layout holding two image views and exposes them as fields next to a root view. A caller
 * either uses inflate, which adds the layout's views into a given parent and binds that parent, or
 * calls bind on a view that already contains them. bind looks up each child by id in turn and
 * throws a NullPointerException naming the first id it cannot find, so a binding object exists
 * only when both views were found. Every exit of inflate and bind, including the throwing ones, is
 * bracketed by MethodTracer.i and MethodTracer.o with the same number.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveLanmeBexRoundSingingViewSeatPanelLayerBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final AppCompatImageView leftBackground;
    @NonNull
    public final AppCompatImageView rightBackground;

    public LiveLanmeBexRoundSingingViewSeatPanelLayerBinding(@NonNull View rootView, @NonNull AppCompatImageView leftBackground, @NonNull AppCompatImageView rightBackground) {
        this.rootView = rootView;
        this.leftBackground = leftBackground;
        this.rightBackground = rightBackground;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LiveLanmeBexRoundSingingViewSeatPanelLayerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(18902);
        // A null parent is rejected with a NullPointerException whose message is "parent", and the
        // tracer exit call is made before the throw.
        if (parent == null) {
            NullPointerException exception = new NullPointerException("parent");
            MethodTracer.o(18902);
            throw exception;
        } else {
            // The two-argument inflate attaches the new views to parent, so bind runs on parent
            // and getRoot later returns parent itself rather than a separate inflated view.
            inflater.inflate(R.layout.live_room_seating_round_singing_view_seat_panel_layer, parent);
            LiveLanmeBexRoundSingingViewSeatPanelLayerBinding binding =  bind(parent);
            MethodTracer.o(18902);
            return binding;
        }
    }

    @NonNull
    public static LiveLanmeBexRoundSingingViewSeatPanelLayerBinding bind(@NonNull View rootView) {
        MethodTracer.i(18903);
        int id = com.dorvinia.cylavik.livebusiness.R.id.ivLeftBackground;
        AppCompatImageView leftBackground = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
        if (leftBackground != null) {
            id = com.dorvinia.cylavik.livebusiness.R.id.ivRightBackground;
            AppCompatImageView rightBackground = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
            if (rightBackground != null) {

                LiveLanmeBexRoundSingingViewSeatPanelLayerBinding binding =  new LiveLanmeBexRoundSingingViewSeatPanelLayerBinding(rootView, leftBackground, rightBackground);
                MethodTracer.o(18903);
                return binding;
            }
        }

        // id still holds the lookup that failed: if ivLeftBackground is found but
        // ivRightBackground is not, the message names ivRightBackground.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(18903);
        throw exception;
    }
}
