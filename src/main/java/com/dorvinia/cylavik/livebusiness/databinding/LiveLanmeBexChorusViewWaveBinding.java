/*
 * Binds a chorus wave layout, made of an effect view and a plain line view, to the container it is
 * inflated into. inflate rejects a null parent, attaches the layout's views under it and binds
 * that parent. bind then requires both children and stops at the first missing one with a
 * NullPointerException naming its id.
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
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveLanmeBexChorusViewWaveBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final HYEffectView waveView;

  @NonNull
  public final View lineView;

  public LiveLanmeBexChorusViewWaveBinding(@NonNull View rootView,
      @NonNull HYEffectView waveView, @NonNull View lineView) {
    this.rootView = rootView;
    this.waveView = waveView;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLanmeBexChorusViewWaveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.i(18800);
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      MethodTracer.o(18800);
      throw e;
    } else {
      // Because the views are attached under parent, bind receives parent, and the binding's root
      // is the caller's container.
      inflater.inflate(R.layout.live_room_seating_chorus_view_wave, parent);
      LiveLanmeBexChorusViewWaveBinding binding = bind(parent);
      MethodTracer.o(18800);
      return binding;
    }
  }

  @NonNull
  public static LiveLanmeBexChorusViewWaveBinding bind(@NonNull View rootView) {
    MethodTracer.i(18801);
    String missingId;
    NullPointerException e;
    int id;
    id = R.id.hyEffectViewChorus;
    // The effect view uses the id hyEffectViewChorus and is checked before viewLine, so when both
    // are absent the message names hyEffectViewChorus.
    HYEffectView waveView = ViewBindings.findChildViewById(rootView, id);
    if (waveView == null) {
      missingId = rootView.getResources().getResourceName(id);
      e = new NullPointerException("Missing required view with ID: ".concat(missingId));
      MethodTracer.o(18801);
      throw e;
    }

    id = R.id.viewLine;
    View lineView = ViewBindings.findChildViewById(rootView, id);
    if (lineView == null) {
      missingId = rootView.getResources().getResourceName(id);
      e = new NullPointerException("Missing required view with ID: ".concat(missingId));
      MethodTracer.o(18801);
      throw e;
    }

    LiveLanmeBexChorusViewWaveBinding binding = new LiveLanmeBexChorusViewWaveBinding(rootView, waveView, lineView);
    MethodTracer.o(18801);
    return binding;
  }
}
