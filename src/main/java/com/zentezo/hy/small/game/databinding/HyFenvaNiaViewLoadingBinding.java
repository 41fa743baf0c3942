/*
 * Binds a loading view, an effect view and a message text, whose layout is inflated directly into
 * a given parent. inflate attaches the layout's views to parent and then passes parent itself to
 * bind. As a result the binding's root is the caller's container, not a new view. bind throws
 * NullPointerException naming the first of the two children it cannot find.
 */
package com.zentezo.hy.small.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.small.game.R;

public final class HyFenvaNiaViewLoadingBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or the view passed to bind, not a view created by this
   * class.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final HYEffectView hyEffectViewLoading;

  @NonNull
  public final AppCompatTextView tvMessage;

  public HyFenvaNiaViewLoadingBinding(@NonNull View rootView,
      @NonNull HYEffectView hyEffectViewLoading, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.hyEffectViewLoading = hyEffectViewLoading;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HyFenvaNiaViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.i(40306);
    // Explicit check so that a null parent fails with the message "parent" before inflation
    // starts.
    if (parent == null) {
      NullPointerException exception = new NullPointerException("parent");
      MethodTracer.o(40306);
      throw exception;
    }
    // The two-argument inflate attaches the inflated views to parent, which is why parent, not the
    // returned view, is bound next.
    inflater.inflate(R.layout.hy_small_game_view_loading, parent);
    // Calling inflate twice on the same parent adds a second copy of the children. bind then finds
    // children from the first copy present.
    HyFenvaNiaViewLoadingBinding tmpResult = bind(parent);
    MethodTracer.o(40306);
    return tmpResult;
  }

  @NonNull
  public static HyFenvaNiaViewLoadingBinding bind(@NonNull View rootView) {
    MethodTracer.i(40307);
    int id;
    missingId: {
      // id is set before each search, so a missing tvMessage leaves id equal to R.id.tvMessage
      // when the error is built.
      id = R.id.hyEffectViewLoading;
      HYEffectView hyEffectViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (hyEffectViewLoading == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      HyFenvaNiaViewLoadingBinding tmpResult = new HyFenvaNiaViewLoadingBinding(rootView, hyEffectViewLoading, tvMessage);
      MethodTracer.o(40307);
      return tmpResult;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(40307);
    throw exception;
  }
}
