/*
 * Binds the voice-bar layout, a LinearLayout root with an effect view, two image views and a text
 * view, to final typed fields. inflate builds the layout from its resource and hands the new root
 * to bind. bind looks up each child by id in turn, and either returns a binding that holds all
 * four or throws, naming the first id it failed to find.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

public final class MineProfileSkillMainVoiceBarViewBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final HYEffectView hyEffectViewWave;

    public final ImageView ivPlayIconView;

    public final ImageView ivPlayWaveIcon;

    public final TextView tvRecordTimeView;

    /**
     * Stores the views as given, with no lookup or checks; bind is the path that ensures each one
     * is non-null.
     */
    public MineProfileSkillMainVoiceBarViewBinding(LinearLayout rootView,
                                                   HYEffectView hyEffectViewWave,
                                                   ImageView ivPlayIconView,
                                                   ImageView ivPlayWaveIcon,
                                                   TextView tvRecordTimeView) {
        this.rootView = rootView;
        this.hyEffectViewWave = hyEffectViewWave;
        this.ivPlayIconView = ivPlayIconView;
        this.ivPlayWaveIcon = ivPlayWaveIcon;
        this.tvRecordTimeView = tvRecordTimeView;
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    /** 获取view绑定的layout对应的根View */
    @Override
    public View getRoot() {
        // The i and o calls share one number and bracket the body, and o runs before the return.
        MethodTracer.i(29261);
        LinearLayout linearLayout = getRootLayout();
        MethodTracer.o(29261);
        return linearLayout;
    }

    public static MineProfileSkillMainVoiceBarViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(29259);
        // Passing false makes inflate return the layout root itself rather than parent, which bind
        // needs; a non-null parent still supplies its layout params.
        View root = inflater.inflate(R.layout.mine_profile_skill_main_voice_bar_view, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        MineProfileSkillMainVoiceBarViewBinding bind = bind(root);
        MethodTracer.o(29259);
        return bind;
    }

    public static MineProfileSkillMainVoiceBarViewBinding bind(View rootView) {
        MethodTracer.i(29260);
        // i is reassigned before each lookup, so when one fails it still holds that view's id for
        // the message below; if ivPlayIconView is absent, i is R.id.ivPlayIconView.
        int i = R.id.hyEffectViewWave;
        HYEffectView hyEffectView = (HYEffectView) ViewBindings.findChildViewById(rootView, i);
        if (hyEffectView != null) {
            i = R.id.ivPlayIconView;
            ImageView ivPlayIconView = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (ivPlayIconView != null) {
                i = R.id.ivPlayWaveIcon;
                ImageView ivPlayWaveIcon = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (ivPlayWaveIcon != null) {
                    i = R.id.tvRecordTimeView;
                    TextView tvRecordTimeView = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (tvRecordTimeView != null) {
                        // The root is cast only here, after all four children are found, so a root
                        // that is not a LinearLayout fails with ClassCastException instead of the
                        // missing-view error.
                        MineProfileSkillMainVoiceBarViewBinding mineProfileSkillMainVoiceBarViewBinding = new MineProfileSkillMainVoiceBarViewBinding((LinearLayout) rootView, hyEffectView, ivPlayIconView, ivPlayWaveIcon, tvRecordTimeView);
                        MethodTracer.o(29260);
                        return mineProfileSkillMainVoiceBarViewBinding;
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null; o is called before throwing, so the pair
        // also closes on this path.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        MethodTracer.o(29260);
        throw nullPointerException;
    }
}
