/*
 * Links LiveFunMicFragment to its layout: the constructor finds each required view by id, stores
 * it in the fragment's fields and attaches debounced click listeners, and unbind later clears the
 * fields and listeners. unbind may be called only once, because a second call throws.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.livebusiness.R;

public class LiveFunMicFragment_ViewBinding implements Unbinder {
  private LiveFunMicFragment target;

  private View callBtnView;

  private View micIconView;

  private View micTextView;

  private View micLayoutView;

  @UiThread
  public LiveFunMicFragment_ViewBinding(final LiveFunMicFragment target, View source) {
    this.target = target;

    // The wave layers are plain View fields, so they are found without a cast and get no listener.
    target.mWaveBack = Utils.findRequiredView(source, R.id.ent_mode_wave_back, "field 'mWaveBack'");
    target.mWaveBack1 = Utils.findRequiredView(source, R.id.ent_mode_wave_back1, "field 'mWaveBack1'");
    target.mWaveBack2 = Utils.findRequiredView(source, R.id.ent_mode_wave_back2, "field 'mWaveBack2'");
    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view has the wrong
    // type; both errors name the field that failed.
    view = Utils.findRequiredView(source, R.id.client_call_micro_btn, "field 'mCallBtn' and method 'onCallMicroClick'");
    target.mCallBtn = Utils.castView(view, R.id.client_call_micro_btn, "field 'mCallBtn'", ShapeTvTextView.class);
    // Kept so that unbind can remove the listener from this exact view.
    callBtnView = view;
    // A debounced listener drops clicks that come before it re-enables itself, so a fast double
    // tap reaches onCallMicroClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallMicroClick();
      }
    });
    // The icon, the text and the layout all call onMicIconClick, so a tap anywhere in the mic area
    // toggles the mic.
    view = Utils.findRequiredView(source, R.id.live_fun_mic_icon_mic, "field 'mFunMicIcon' and method 'onMicIconClick'");
    target.mFunMicIcon = Utils.castView(view, R.id.live_fun_mic_icon_mic, "field 'mFunMicIcon'", IconFontTextView.class);
    micIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMicIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.live_fun_mic_text, "field 'mFunMicText' and method 'onMicIconClick'");
    target.mFunMicText = Utils.castView(view, R.id.live_fun_mic_text, "field 'mFunMicText'", TextView.class);
    micTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMicIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.live_fun_mic_icon_mic_layout, "field 'mFunMicLayout' and method 'onMicIconClick'");
    target.mFunMicLayout = Utils.castView(view, R.id.live_fun_mic_icon_mic_layout, "field 'mFunMicLayout'", LinearLayout.class);
    micLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMicIconClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFunMicFragment target = this.target;
    // target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding views after teardown.
    target.mWaveBack = null;
    target.mWaveBack1 = null;
    target.mWaveBack2 = null;
    target.mCallBtn = null;
    target.mFunMicIcon = null;
    target.mFunMicText = null;
    target.mFunMicLayout = null;

    // Removing each listener ends the views' reference to the listener, which in turn refers to
    // the fragment.
    callBtnView.setOnClickListener(null);
    callBtnView = null;
    micIconView.setOnClickListener(null);
    micIconView = null;
    micTextView.setOnClickListener(null);
    micTextView = null;
    micLayoutView.setOnClickListener(null);
    micLayoutView = null;
  }
}
