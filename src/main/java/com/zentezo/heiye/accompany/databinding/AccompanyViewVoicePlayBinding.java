/*
 * Binds the voice-play layout, whose children are inflated straight into a parent supplied by the
 * caller, so that parent serves as the root. inflate requires a non-null parent, inflates the
 * layout attached to it, and binds against that parent. bind then finds the wave effect view, the
 * state icon and two text views in order. The root is kept as a plain View with no cast, and
 * getRoot returns it directly without tracer calls.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

public final class AccompanyViewVoicePlayBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final HYEffectView voiceWaveEffectView;
    @NonNull
    public final ImageView voiceStateIcon;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView voiceSecond;

    /**
     * Stores the root and the four children as given. Because the root is typed View, any
     * container passed by bind is accepted.
     */
    public AccompanyViewVoicePlayBinding(@NonNull View rootView,
                                          @NonNull HYEffectView voiceWaveEffectView,
                                          @NonNull ImageView voiceStateIcon,
                                          @NonNull TextView secondText,
                                          @NonNull TextView voiceSecond) {
        this.rootView = rootView;
        this.voiceWaveEffectView = voiceWaveEffectView;
        this.voiceStateIcon = voiceStateIcon;
        this.secondText = secondText;
        this.voiceSecond = voiceSecond;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AccompanyViewVoicePlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        MethodTracer.i(35850);
        // A null parent is rejected up front with a NullPointerException whose message is
        // "parent". The tracer exit still runs before the throw.
        if (parent != null) {
            // The two-argument inflate attaches the inflated views to parent, so this method takes
            // no attach flag and adds the layout every time it is called.
            inflater.inflate(R.layout.accompany_view_voice_play, parent);
            // Binding against parent rather than a separate inflated root works because the
            // children now live under parent. The binding's root is therefore the caller's own
            // container.
            AccompanyViewVoicePlayBinding bind = bind(parent);
            MethodTracer.o(35850);
            return bind;
        } else {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(35850);
            throw nullPointerException;
        }
    }

    @NonNull
    public static AccompanyViewVoicePlayBinding bind(@NonNull View rootView) {
        MethodTracer.i(35851);
        int effectViewVoiceWave = R.id.effectViewVoiceWave;
        HYEffectView hyEffectView = ViewBindings.findChildViewById(rootView, effectViewVoiceWave);
        if (hyEffectView != null) {
            // The id variable is moved forward before each lookup so the message at the end names
            // the view that was missing.
            effectViewVoiceWave = R.id.ivVoiceState;
            ImageView imageView = ViewBindings.findChildViewById(rootView, effectViewVoiceWave);
            if (imageView != null) {
                effectViewVoiceWave = R.id.tvSecondText;
                TextView textView = ViewBindings.findChildViewById(rootView, effectViewVoiceWave);
                if (textView != null) {
                    effectViewVoiceWave = R.id.tvVoiceSecond;
                    TextView textView2 = ViewBindings.findChildViewById(rootView, effectViewVoiceWave);
                    if (textView2 != null) {
                        // No cast is applied here, so bind accepts any View as root, unlike the
                        // other bindings.
                        AccompanyViewVoicePlayBinding accompanyViewVoicePlayBinding = new AccompanyViewVoicePlayBinding(rootView, hyEffectView, imageView, textView, textView2);
                        MethodTracer.o(35851);
                        return accompanyViewVoicePlayBinding;
                    }
                } else {
                    // This branch runs only when tvSecondText is missing. A missing wave view,
                    // state icon or tvVoiceSecond falls through to the throw below, for example a
                    // missing tvVoiceSecond leaves R.id.tvVoiceSecond in the variable.
                    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(effectViewVoiceWave)));
                    MethodTracer.o(35851);
                    throw nullPointerException;
                }
            }
        }
        NullPointerException nullPointerException2 = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(effectViewVoiceWave)));
        MethodTracer.o(35851);
        throw nullPointerException2;
    }
}
