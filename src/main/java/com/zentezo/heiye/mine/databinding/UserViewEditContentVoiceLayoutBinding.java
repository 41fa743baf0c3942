/*
 * Binds the user_view_edit_content_voice_layout layout, whose top view must be a CardView, to
 * typed references for six of its child views. inflate builds the layout without attaching it,
 * optionally adds it to parent, then calls bind on the new root. bind finds each child by id under
 * that root, casts the root to CardView and passes all seven views to the constructor. Each traced
 * method uses its own constant for MethodTracer enter and exit.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

public final class UserViewEditContentVoiceLayoutBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final HYEffectView hyEffectViewPlayVoiceWave;

    @NonNull
    public final ImageView ivPlayIconView;

    @NonNull
    public final ImageView ivPlayWaveIcon;

    @NonNull
    public final LinearLayout llRecordEmptyLayout;

    @NonNull
    public final LinearLayout llRecordLayout;

    @NonNull
    public final IconFontTextView tvRecordTimeView;

    /**
     * Stores the views as given, with no checks; two pairs of parameters share a type (ImageView,
     * LinearLayout), so swapping same-typed arguments compiles but wires the wrong views.
     */
    public UserViewEditContentVoiceLayoutBinding(@NonNull CardView rootView, @NonNull HYEffectView hyEffectViewPlayVoiceWave, @NonNull ImageView ivPlayIconView, @NonNull ImageView ivPlayWaveIcon, @NonNull LinearLayout llRecordEmptyLayout, @NonNull LinearLayout llRecordLayout, @NonNull IconFontTextView tvRecordTimeView) {
        this.rootView = rootView;
        this.hyEffectViewPlayVoiceWave = hyEffectViewPlayVoiceWave;
        this.ivPlayIconView = ivPlayIconView;
        this.ivPlayWaveIcon = ivPlayWaveIcon;
        this.llRecordEmptyLayout = llRecordEmptyLayout;
        this.llRecordLayout = llRecordLayout;
        this.tvRecordTimeView = tvRecordTimeView;
    }

    /**
     * Returns the root typed as CardView, for callers that need card methods without casting the
     * plain View from getRoot.
     */
    @NonNull
    public CardView getRootCardView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(29523);
        View view = getRootCardView();
        MethodTracer.onMethodExit(29523);
        return view;
    }

    @NonNull
    public static UserViewEditContentVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.onMethodEnter(29521);
        // Passing false lets a non-null parent supply layout parameters without attaching; with a
        // null parent, the XML root's layout parameters are dropped, and with attachToParent true,
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.user_view_edit_content_voice_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so when a child is missing, the exception is thrown with the
        // card already added to parent if attachToParent was true.
        UserViewEditContentVoiceLayoutBinding binding = UserViewEditContentVoiceLayoutBinding.bind(root);
        MethodTracer.onMethodExit(29521);
        return binding;
    }

    @NonNull
    public static UserViewEditContentVoiceLayoutBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(29522);
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // For example, if ivPlayWaveIcon is absent, id holds R.id.ivPlayWaveIcon at the break
            // and the message names that id.
            id = R.id.hyEffectViewPlayVoiceWave;
            HYEffectView hyEffectViewPlayVoiceWave = ViewBindings.findChildViewById(rootView, id);
            if (hyEffectViewPlayVoiceWave == null) {
                break missingId;
            }

            id = R.id.ivPlayIconView;
            ImageView ivPlayIconView = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayIconView == null) {
                break missingId;
            }

            id = R.id.ivPlayWaveIcon;
            ImageView ivPlayWaveIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayWaveIcon == null) {
                break missingId;
            }

            id = R.id.llRecordEmptyLayout;
            LinearLayout llRecordEmptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (llRecordEmptyLayout == null) {
                break missingId;
            }

            id = R.id.llRecordLayout;
            LinearLayout llRecordLayout = ViewBindings.findChildViewById(rootView, id);
            if (llRecordLayout == null) {
                break missingId;
            }

            id = R.id.tvRecordTimeView;
            IconFontTextView tvRecordTimeView = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordTimeView == null) {
                break missingId;
            }

            // The cast happens only after all six lookups succeed, so a root that is not a
            // CardView throws ClassCastException here rather than the missing-view exception.
            UserViewEditContentVoiceLayoutBinding binding = new UserViewEditContentVoiceLayoutBinding((CardView) rootView, hyEffectViewPlayVoiceWave, ivPlayIconView, ivPlayWaveIcon, llRecordEmptyLayout, llRecordLayout, tvRecordTimeView);
            MethodTracer.onMethodExit(29522);
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.onMethodExit(29522);
        throw exception;
    }
}
