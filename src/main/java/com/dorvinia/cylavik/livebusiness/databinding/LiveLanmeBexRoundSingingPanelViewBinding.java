/*
 * Wraps a layout that has no id-bound children. inflate inflates it into a required parent and
 * binds the parent. bind only checks that the root is non-null before storing it, so unlike the
 * other bind methods here, no child lookup can fail and its only thrown exception comes from a
 * null argument.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveLanmeBexRoundSingingPanelViewBinding implements ViewBinding {
  public final View rootView;

  public LiveLanmeBexRoundSingingPanelViewBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LiveLanmeBexRoundSingingPanelViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent) {
    MethodTracer.i(18898);
    if (parent == null) {
      NullPointerException nullPointerException = new NullPointerException("parent");
      MethodTracer.o(18898);
      throw nullPointerException;
    }
    inflater.inflate(R.layout.live_room_seating_round_singing_panel_view, parent);
    LiveLanmeBexRoundSingingPanelViewBinding inflate = bind(parent);
    MethodTracer.o(18898);
    return inflate;
  }

  public static LiveLanmeBexRoundSingingPanelViewBinding bind(View rootView) {
    MethodTracer.i(18899);
    // Null is checked explicitly because no lookup on rootView runs here that would otherwise
    // expose it before it is stored.
    if (rootView == null) {
      NullPointerException nullPointerException = new NullPointerException("rootView");
      MethodTracer.o(18899);
      throw nullPointerException;
    }

    LiveLanmeBexRoundSingingPanelViewBinding inflate = new LiveLanmeBexRoundSingingPanelViewBinding(rootView);
    MethodTracer.o(18899);
    return inflate;
  }
}
