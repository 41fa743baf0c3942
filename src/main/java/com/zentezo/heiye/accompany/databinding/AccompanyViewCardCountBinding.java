/*
 * Binds a count view layout to its LinearLayout root and three required children: a plain view, an
 * image and a text view. The inflate overloads delegate to bind, which finds the children by ID in
 * a fixed order. It returns the binding only when all three are present and otherwise throws,
 * naming the first missing ID. Each method pairs its tracer enter with an exit on both the return
 * and the throw path.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.accompany.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class AccompanyViewCardCountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView count;

    /**
     * Typed only as View, so any widget with the discount ID passes. logo is read from ivLogo and
     * count from tvCount.
     */
    @NonNull
    public final View discount;

    @NonNull
    public final ImageView logo;

    /**
     * Parameter order is discount, logo, count, which differs from field declaration order.
     * Positional callers must match this signature, as bind does.
     */
    public AccompanyViewCardCountBinding(@NonNull LinearLayout rootView, @NonNull View discount, @NonNull ImageView logo, @NonNull TextView count) {
        this.rootView = rootView;
        this.discount = discount;
        this.logo = logo;
        this.count = count;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        MethodTracer.enter(77867);
        LinearLayout linearLayout = this.rootView;
        MethodTracer.exit(77867);
        return linearLayout;
    }

    @NonNull
    public static AccompanyViewCardCountBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(77864);
        AccompanyViewCardCountBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(77864);
        return inflate;
    }

    @NonNull
    public static AccompanyViewCardCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(77865);
        // The inflater never attaches; attaching happens below and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.accompany_view_card_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        AccompanyViewCardCountBinding bind = bind(root);
        MethodTracer.exit(77865);
        return bind;
    }

    @NonNull
    public static AccompanyViewCardCountBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.enter(77866);
        // The search order is discount, ivLogo, tvCount, stopping at the first absent view.
        // Example: with discount present and ivLogo absent, the message names ivLogo and tvCount
        // is never searched.
        View discount = rootView.findViewById(R.id.discount);
        if (discount != null) {
            ImageView logo = (ImageView) rootView.findViewById(R.id.ivLogo);
            if (logo != null) {
                TextView count = (TextView) rootView.findViewById(R.id.tvCount);
                if (count != null) {
                    // The cast of rootView to LinearLayout throws ClassCastException if the layout
                    // root is of another type.
                    AccompanyViewCardCountBinding accompanyViewCardCountBinding = new AccompanyViewCardCountBinding((LinearLayout) rootView, discount, logo, count);
                    MethodTracer.exit(77866);
                    return accompanyViewCardCountBinding;
                }
                missingId = "tvCount";
            } else {
                missingId = "ivLogo";
            }
        } else {
            missingId = "discount";
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(77866);
        throw nullPointerException;
    }
}
