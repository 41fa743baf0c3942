/*
 * Binds a small layout made of a LinearLayout root and two required text views, exposing them as
 * typed fields. The inflate overloads inflate without attaching, optionally add the result to the
 * parent, then call bind. bind looks both children up by ID and throws, naming the first one
 * missing, if either is absent. Tracer enter and exit calls are paired on every exit path.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.accompany.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class AccompanyViewBandCopyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Filled from ID tvBand; tip is filled from tvTip. Error messages use these ID names, not the
     * field names.
     */
    @NonNull
    public final TextView band;

    @NonNull
    public final TextView tip;

    public AccompanyViewBandCopyBinding(@NonNull LinearLayout rootView, @NonNull TextView band, @NonNull TextView tip) {
        this.rootView = rootView;
        this.band = band;
        this.tip = tip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        MethodTracer.enter(84369);
        LinearLayout linearLayout = this.rootView;
        MethodTracer.exit(84369);
        return linearLayout;
    }

    @NonNull
    public static AccompanyViewBandCopyBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(84364);
        AccompanyViewBandCopyBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(84364);
        return inflate;
    }

    @NonNull
    public static AccompanyViewBandCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(84367);
        // Attachment is done here only when requested, and then parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.accompany_view_band_copy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        AccompanyViewBandCopyBinding bind = bind(root);
        MethodTracer.exit(84367);
        return bind;
    }

    @NonNull
    public static AccompanyViewBandCopyBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.enter(84368);
        // tvBand is checked first. If it is missing, the message names tvBand and tvTip is never
        // searched. If only tvTip is missing, the message names tvTip.
        TextView band = (TextView) rootView.findViewById(R.id.tvBand);
        if (band != null) {
            TextView tip = (TextView) rootView.findViewById(R.id.tvTip);
            if (tip != null) {
                // The cast of rootView to LinearLayout throws ClassCastException if the layout
                // root is of another type.
                AccompanyViewBandCopyBinding accompanyViewBandCopyBinding = new AccompanyViewBandCopyBinding((LinearLayout) rootView, band, tip);
                MethodTracer.exit(84368);
                return accompanyViewBandCopyBinding;
            }
            missingId = "tvTip";
        } else {
            missingId = "tvBand";
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(84368);
        throw nullPointerException;
    }
}
