/*
 * Binds the bond-line layout to typed view references. inflate adds the layout's views straight
 * into the given parent, then passes that parent to bind. bind finds the effect view and the seat
 * line view by ID beneath it and keeps the parent itself as the root. Apart from the three final
 * view fields, which the constructor sets once, the binding holds no state.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveCommonFunSeatLineView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveLanmeBexBondViewBondLineBinding implements ViewBinding {
    @NonNull
    public final View rootView;

	@NonNull
	public final HYEffectView bondEffectView;
	@NonNull
	public final LiveCommonFunSeatLineView lineView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    public LiveLanmeBexBondViewBondLineBinding(@NonNull View rootView, @NonNull HYEffectView bondEffectView,
												   @NonNull LiveCommonFunSeatLineView lineView) {
        this.rootView = rootView;
		this.bondEffectView = bondEffectView;
		this.lineView = lineView;
    }

    @NonNull
    public static LiveLanmeBexBondViewBondLineBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @NonNull ViewGroup parent) {
        // The tag given to MethodTracer.i is passed to MethodTracer.o before every return and
        // throw in this method, so entry and exit always come in pairs.
        MethodTracer.i(18762);
        // The explicit check turns a null parent into a NullPointerException with the message
        // "parent" before any inflation happens.
        if (parent == null) {
            NullPointerException e = new NullPointerException("parent");
            MethodTracer.o(18762);
            throw e;
        }
        // This two-argument inflate attaches the layout's views to parent. So parent, not a new
        // child view, is the root that bind searches and stores.
        inflater.inflate(R.layout.live_room_seating_bond_view_bond_line, parent);
        LiveLanmeBexBondViewBondLineBinding binding = bind(parent);
        MethodTracer.o(18762);
        return binding;
    }

    @NonNull
    public static LiveLanmeBexBondViewBondLineBinding bind(@NonNull View rootView) {
        MethodTracer.i(18763);
        int id;
        // Each failed lookup records its ID and breaks out to the shared error code below.
        // Reaching the end of the block means both views were found.
        missingId:
        {
            HYEffectView bondEffectView = ViewBindings.findChildViewById(rootView, R.id.hyEffectViewBond);
            if (bondEffectView == null) {
                id = R.id.hyEffectViewBond;
                break missingId;
            }
            LiveCommonFunSeatLineView lineView = ViewBindings.findChildViewById(rootView, R.id.lineView);
            if (lineView == null) {
                id = R.id.lineView;
                break missingId;
            }
            LiveLanmeBexBondViewBondLineBinding binding = new LiveLanmeBexBondViewBondLineBinding(rootView,
                    bondEffectView, lineView);
            MethodTracer.o(18763);
            return binding;
        }
        // This is only reached through a break. The first missing ID, in lookup order, is turned
        // into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(18763);
        throw e;
    }
}
