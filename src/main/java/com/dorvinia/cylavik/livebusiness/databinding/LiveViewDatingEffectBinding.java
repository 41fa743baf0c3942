/*
 * Binds the dating effect layout, whose one required child is an HYEffectView, under a root view.
 * inflate adds the layout's views to the given parent and binds that parent, so the parent becomes
 * the root. bind throws a NullPointerException naming the id if the effect view is absent.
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

public final class LiveViewDatingEffectBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final HYEffectView effectView;

  public LiveViewDatingEffectBinding(@NonNull View rootView, @NonNull HYEffectView effectView) {
    this.rootView = rootView;
    this.effectView = effectView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewDatingEffectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.i(19148);
    // A null parent is rejected here with the message "parent", before the inflater is used.
    if (parent == null) {
      NullPointerException exception = new NullPointerException("parent");
      MethodTracer.o(19148);
      throw exception;
    }
    inflater.inflate(R.layout.live_view_dating_effect, parent);
    LiveViewDatingEffectBinding _result = bind(parent);
    MethodTracer.o(19148);
    return _result;
  }

  @NonNull
  public static LiveViewDatingEffectBinding bind(@NonNull View rootView) {
    MethodTracer.i(19149);
    // A missing child view leaves the block and is reported by its resource name.
    int id;
    // With a single lookup, a break can only mean that hyEffectViewTurnaroundOrHandResult was not
    // found, and that id's resource name goes into the message.
    missingId: {
      id = R.id.hyEffectViewTurnaroundOrHandResult;
      HYEffectView effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      // Built only after the lookup succeeds, so effectView is non-null.
      LiveViewDatingEffectBinding _result = new LiveViewDatingEffectBinding(rootView, effectView);
      MethodTracer.o(19149);
      return _result;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(19149);
    throw exception;
  }
}
