/*
 * Binds seven fields of a LiveFunMicFragment to views inside source, attaches click handlers, and
 * undoes both in unbind(). The three wave backgrounds are bound as plain View, so only their
 * presence is checked. The call button and the three mic controls are cast to their widget types.
 * Taps on the call button go to onCallMicroClick. The mic icon, the mic text and their enclosing
 * layout all go to onMicIconClick, so tapping any of the three triggers the same action.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.livebusiness.R;

public class LiveFunMicFragment_ViewBinding implements Unbinder {
    public LiveFunMicFragment target;

    /**
     * These four hold the clickable views apart from the fragment's fields, so unbind() can still
     * reach them after it has nulled those fields.
     */
    public View viewClientCallMicroBtn;
    public View viewLiveFunMicIconMic;
    public View viewLiveFunMicText;
    public View viewLiveFunMicIconMicLayout;

    @UiThread
    public LiveFunMicFragment_ViewBinding(final LiveFunMicFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView only checks that the id exists; a missing id throws
        // IllegalStateException naming the field, and no type cast is applied.
        target.mWaveBack = Utils.findRequiredView(source, R.id.ent_mode_wave_back, "field 'mWaveBack'");
        target.mWaveBack1 = Utils.findRequiredView(source, R.id.ent_mode_wave_back1, "field 'mWaveBack1'");
        target.mWaveBack2 = Utils.findRequiredView(source, R.id.ent_mode_wave_back2, "field 'mWaveBack2'");
        // The description names both the field and the handler method, so an error for a missing
        // view points at both bindings.
        view = Utils.findRequiredView(source, R.id.client_call_micro_btn, "field 'mCallBtn' and method 'onCallMicroClick'");
        target.mCallBtn = Utils.castView(view, R.id.client_call_micro_btn, "field 'mCallBtn'", ShapeTvTextView.class);
        viewClientCallMicroBtn = view;
        // The tapped view is not forwarded because onCallMicroClick takes no argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodTracer.begin(114009);
                target.onCallMicroClick();
                MethodTracer.end(114009);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_fun_mic_icon_mic, "field 'mFunMicIcon' and method 'onMicIconClick'");
        target.mFunMicIcon = Utils.castView(view, R.id.live_fun_mic_icon_mic, "field 'mFunMicIcon'", IconFontTextView.class);
        viewLiveFunMicIconMic = view;
        // This listener and the next two all call onMicIconClick, each under its own tracer id, so
        // the traces still tell the three tapped views apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodTracer.begin(114010);
                target.onMicIconClick();
                MethodTracer.end(114010);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_fun_mic_text, "field 'mFunMicText' and method 'onMicIconClick'");
        target.mFunMicText = Utils.castView(view, R.id.live_fun_mic_text, "field 'mFunMicText'", TextView.class);
        viewLiveFunMicText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodTracer.begin(114011);
                target.onMicIconClick();
                MethodTracer.end(114011);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_fun_mic_icon_mic_layout, "field 'mFunMicLayout' and method 'onMicIconClick'");
        target.mFunMicLayout = Utils.castView(view, R.id.live_fun_mic_icon_mic_layout, "field 'mFunMicLayout'", LinearLayout.class);
        viewLiveFunMicIconMicLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodTracer.begin(114012);
                target.onMicIconClick();
                MethodTracer.end(114012);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodTracer.begin(114013);
        LiveFunMicFragment target = this.target;
        if (target == null) {
            // A null target means unbind() already ran; end() comes first so the tracer's begin
            // and end stay balanced.
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodTracer.end(114013);
            throw illegalStateException;
        }
        // Nulled before the fields so that any repeated call fails at the guard.
        this.target = null;

        target.mWaveBack = null;
        target.mWaveBack1 = null;
        target.mWaveBack2 = null;
        target.mCallBtn = null;
        target.mFunMicIcon = null;
        target.mFunMicText = null;
        target.mFunMicLayout = null;

        // This relies on the constructor having set every one of these fields. Each call drops an
        // anonymous listener and, with it, the captured fragment.
        viewClientCallMicroBtn.setOnClickListener(null);
        viewClientCallMicroBtn = null;
        viewLiveFunMicIconMic.setOnClickListener(null);
        viewLiveFunMicIconMic = null;
        viewLiveFunMicText.setOnClickListener(null);
        viewLiveFunMicText = null;
        viewLiveFunMicIconMicLayout.setOnClickListener(null);
        viewLiveFunMicIconMicLayout = null;

        MethodTracer.end(114013);
    }
}
