/*
 * Binds the tiny-voice layout: a LinearLayout root with an effect view, a play icon, a wave icon
 * and a record-time text. inflate inflates the layout without attaching it, adds it to the parent
 * only when asked, and then calls bind. bind looks up the four children in a fixed order and
 * builds the binding only if all four are found. One id variable is overwritten before each
 * lookup, so whichever lookup fails, the exception message names that id.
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
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

public final class AccompanyMarketSkillViewTinyVoiceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView_;
    @NonNull
    public final HYEffectView voiceEffectView;
    @NonNull
    public final ImageView playIconView;
    @NonNull
    public final ImageView playWaveIcon;
    @NonNull
    public final TextView recordTimeView;

    /**
     * Stores the views exactly as given and does no lookup or check of its own, so a caller that
     * skips bind must pass children of this same root.
     */
    public AccompanyMarketSkillViewTinyVoiceBinding(@NonNull LinearLayout rootView,
                                                     @NonNull HYEffectView voiceEffectView,
                                                     @NonNull ImageView playIconView,
                                                     @NonNull ImageView playWaveIcon,
                                                     @NonNull TextView recordTimeView) {
        this.rootView_ = rootView;
        this.voiceEffectView = voiceEffectView;
        this.playIconView = playIconView;
        this.playWaveIcon = playWaveIcon;
        this.recordTimeView = recordTimeView;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView_;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Delegates to the typed getRootView, so both accessors return the same LinearLayout.
        MethodTracer.i(35833);
        LinearLayout rootView = getRootView();
        MethodTracer.o(35833);
        return rootView;
    }

    @NonNull
    public static AccompanyMarketSkillViewTinyVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(35831);
        // Inflating against parent without attaching gives the view the parent's layout params. If
        // attachToParent is true with a null parent, the addView call below fails.
        View view = inflater.inflate(R.layout.accompany_market_skill_view_tiny_voice, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        AccompanyMarketSkillViewTinyVoiceBinding bind = bind(view);
        MethodTracer.o(35831);
        return bind;
    }

    @NonNull
    public static AccompanyMarketSkillViewTinyVoiceBinding bind(@NonNull View rootView) {
        MethodTracer.i(35832);
        int hyEffectViewVoice = R.id.hyEffectViewVoice;
        HYEffectView hyEffectView = ViewBindings.findChildViewById(rootView, hyEffectViewVoice);
        if (hyEffectView != null) {
            // Reusing the variable is what lets the shared throw at the end report the right id.
            // For example, if ivPlayIconView is absent, the variable already holds
            // R.id.ivPlayIconView when control drops out of the nested ifs.
            hyEffectViewVoice = R.id.ivPlayIconView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, hyEffectViewVoice);
            if (imageView != null) {
                hyEffectViewVoice = R.id.ivPlayWaveIcon;
                ImageView findViewById = ViewBindings.findChildViewById(rootView, hyEffectViewVoice);
                if (findViewById != null) {
                    hyEffectViewVoice = R.id.tvRecordTimeView;
                    TextView textView = ViewBindings.findChildViewById(rootView, hyEffectViewVoice);
                    if (textView != null) {
                        // The cast requires the root to be a LinearLayout.
                        AccompanyMarketSkillViewTinyVoiceBinding accompanyMarketSkillViewTinyVoiceBinding = new AccompanyMarketSkillViewTinyVoiceBinding((LinearLayout) rootView, hyEffectView, imageView, findViewById, textView);
                        MethodTracer.o(35832);
                        return accompanyMarketSkillViewTinyVoiceBinding;
                    }
                } else {
                    // This branch runs only when the wave icon is missing. A missing effect view,
                    // play icon or time text falls through to the throw after the nesting, which
                    // uses the same message format.
                    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(hyEffectViewVoice)));
                    MethodTracer.o(35832);
                    throw nullPointerException;
                }
            }
        }
        NullPointerException nullPointerException2 = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(hyEffectViewVoice)));
        MethodTracer.o(35832);
        throw nullPointerException2;
    }
}
