/*
 * Maps the views of layout accompany_market_main_dialog_effect_view to final typed fields: the
 * root ConstraintLayout, the HYEffectView effectView and ivBgView, which is typed only as View.
 * Both inflate overloads create the layout and pass its top view to bind. bind finds the two
 * children by id and builds the binding, or throws a NullPointerException naming the first missing
 * id. Every method except the constructor brackets its work with a MethodTracer.i and
 * MethodTracer.o pair.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

public final class AccompanyMarketMainDialogEffectViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as the project's HYEffectView; the layout must declare that class, or the cast in bind
     * throws a ClassCastException.
     */
    @NonNull
    public final HYEffectView effectView;

    /**
     * Bound as a plain View despite its iv prefix, so no ImageView methods are available through
     * this field.
     */
    @NonNull
    public final View ivBgView;

    public AccompanyMarketMainDialogEffectViewBinding(@NonNull ConstraintLayout rootView,
                                                      @NonNull HYEffectView effectView,
                                                      @NonNull View ivBgView) {
        this.rootView = rootView;
        this.effectView = effectView;
        this.ivBgView = ivBgView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        MethodTracer.i(35783);
        ConstraintLayout rootView = this.rootView;
        MethodTracer.o(35783);
        return rootView;
    }

    @NonNull
    public static AccompanyMarketMainDialogEffectViewBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(35780);
        // Shortcut with no parent and no attaching; the returned tree stands alone.
        AccompanyMarketMainDialogEffectViewBinding accompanyMarketMainDialogEffectViewBinding = inflate(inflater, null, false);
        MethodTracer.o(35780);
        return accompanyMarketMainDialogEffectViewBinding;
    }

    @NonNull
    public static AccompanyMarketMainDialogEffectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(35781);
        // Inflates detached so root is this layout's top view; the flag is applied by the addView
        // below instead.
        View root = inflater.inflate(R.layout.accompany_market_main_dialog_effect_view, parent, false);
        // Requires a non-null parent when attachToParent is true, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        AccompanyMarketMainDialogEffectViewBinding bind = bind(root);
        MethodTracer.o(35781);
        return bind;
    }

    @NonNull
    public static AccompanyMarketMainDialogEffectViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(35782);
        // Looks up effectView first; if it is missing, ivBgView is never searched and id stays
        // R.id.effectView.
        int id = R.id.effectView;
        HYEffectView effectView = (HYEffectView) ViewBindings.findChildViewById(rootView, id);
        if (effectView != null) {
            id = R.id.ivBgView;
            View ivBgView = ViewBindings.findChildViewById(rootView, id);
            if (ivBgView != null) {
                // The root is cast to ConstraintLayout only after both children were found.
                AccompanyMarketMainDialogEffectViewBinding accompanyMarketMainDialogEffectViewBinding = new AccompanyMarketMainDialogEffectViewBinding((ConstraintLayout) rootView, effectView, ivBgView);
                MethodTracer.o(35782);
                return accompanyMarketMainDialogEffectViewBinding;
            }
        }
        // Example: effectView present but ivBgView missing gives a message ending with the full
        // resource name of R.id.ivBgView.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(35782);
        throw nullPointerException;
    }
}
