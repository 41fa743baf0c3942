/*
 * Binds the seat status layout, whose root is the parent group passed in rather than a view of its
 * own. inflate adds the layout's children straight into that parent and then calls bind on the
 * same parent. bind finds the effect view and the seat icon under it and keeps all three views in
 * final fields. The lookups run in a fixed order, and the first one that returns null ends the
 * search with a NullPointerException naming that view's resource ID.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveFunSeatStatusViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final HYEffectView emptySeatBackground;

    @NonNull
    public final ImageView seatIcon;

    public LiveFunSeatStatusViewBinding(@NonNull View rootView, @NonNull HYEffectView emptySeatBackground,
                                         @NonNull ImageView seatIcon) {
        this.rootView = rootView;
        this.emptySeatBackground = emptySeatBackground;
        this.seatIcon = seatIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveFunSeatStatusViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(17903);
        // The explicit check is needed because @NonNull does not stop a null at run time.
        // MethodTracer.o(17903) is called before the throw, as it is before the normal return, so
        // every exit is paired with the entry call.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(17903);
            throw nullPointerException;
        }
        // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
        // parent and returns parent. That is why bind is given parent instead of a new child view.
        inflater.inflate(R.layout.live_fun_seat_status_view, parent);
        LiveFunSeatStatusViewBinding bind = bind(parent);
        MethodTracer.o(17903);
        return bind;
    }

    @NonNull
    public static LiveFunSeatStatusViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(17904);
        int i = R.id.effectViewEmptySeatBackground;
        HYEffectView effectView = (HYEffectView) ViewBindings.findChildViewById(rootView, i);
        if (effectView != null) {
            int i2 = R.id.ivEmptySeatIcon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i2);
            if (imageView != null) {
                LiveFunSeatStatusViewBinding liveFunSeatStatusViewBinding = new LiveFunSeatStatusViewBinding(rootView, effectView, imageView);
                MethodTracer.o(17904);
                return liveFunSeatStatusViewBinding;
            }
            // Carries the icon's ID into the shared error path below. If the effect view is
            // missing, i still holds the effect view's ID, so the message always names the first
            // view that was not found.
            i = i2;
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        MethodTracer.o(17904);
        throw nullPointerException;
    }
}
