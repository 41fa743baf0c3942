/*
 * Binds the effect-player layout, holding its ConstraintLayout root, an effect view and a
 * background view. Both inflate methods end in bind, which finds the two children in order. bind
 * returns a binding, or throws a NullPointerException naming the first missing id. getRoot, the
 * inflate methods and bind each wrap their work in a MethodTracer section.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.accompany.R;
import com.zentezo.hy.common.effect.ui.widget.HyEffectView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * <p>特效播放器</p>
 */
public final class AccompanyDialogEffectViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final HyEffectView effectView;
    /**
     * This field is held as a plain View, so callers get only View methods on it without a cast.
     */
    @NonNull
    public final View ivBgView;

    public AccompanyDialogEffectViewBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull HyEffectView effectView, @NonNull View ivBgView) {
        this.rootView = rootView;
        this.effectView = effectView;
        this.ivBgView = ivBgView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.begin(83125);
        
        ConstraintLayout root = getRootLayout();
        
        MethodTracer.end(83125);
        return root;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * This overload delegates with a null parent and no attachment, so no container supplies
     * layout params for the root.
     */
    @NonNull
    public static AccompanyDialogEffectViewBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.begin(83122);
        
        AccompanyDialogEffectViewBinding binding = inflate(inflater, null, false);
        
        MethodTracer.end(83122);
        return binding;
    }

    @NonNull
    public static AccompanyDialogEffectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.begin(83123);
        
        // The layout is inflated unattached and attached explicitly below only when asked, which
        // requires a non-null parent in that case.
        View root = inflater.inflate(R.layout.accompany_dialog_effect_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        
        AccompanyDialogEffectViewBinding binding = bind(root);
        
        MethodTracer.end(83123);
        return binding;
    }

    @NonNull
    public static AccompanyDialogEffectViewBinding bind(@NonNull View rootView) {
        MethodTracer.begin(83124);
        
        // Each lookup records its name first, so a missing view can be reported by it.
        String missingId;
        // For example, if effectView is found but ivBgView is not, the break leaves missingId as
        // "ivBgView", and the exception message ends with that name.
        missingId: {
            missingId = "effectView";
            // The result is cast to HyEffectView. A view with this id but a different type throws
            // ClassCastException rather than taking the missing-id path.
            HyEffectView effectView = rootView.findViewById(R.id.effectView);
            if (effectView == null) {
                break missingId;
            }

            missingId = "ivBgView";
            View ivBgView = rootView.findViewById(R.id.ivBgView);
            if (ivBgView == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout, which the field type and
            // getRootLayout both depend on.
            AccompanyDialogEffectViewBinding binding = new AccompanyDialogEffectViewBinding((ConstraintLayout) rootView,
                    effectView, ivBgView);
            
            MethodTracer.end(83124);
            return binding;
        }
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.end(83124);
        throw e;
    }

}
