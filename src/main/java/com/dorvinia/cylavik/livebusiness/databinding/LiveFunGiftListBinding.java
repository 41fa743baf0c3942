/*
 * Binds the live_fun_gift_list layout, whose views are inflated straight into a caller-supplied
 * parent, to its single RecyclerView. inflate attaches the layout to the parent and binds on the
 * parent itself, so getRoot returns that parent.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveFunGiftListBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView liveListView;

  public LiveFunGiftListBinding(@NonNull View rootView, @NonNull RecyclerView liveListView) {
    this.rootView = rootView;
    this.liveListView = liveListView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFunGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.enter(110516);
    // The parent is checked explicitly because the layout's views are added directly to it and it
    // becomes the binding's root. A null parent throws before anything is inflated.
    if (parent == null) {
      NullPointerException exception = new NullPointerException("parent");
      MethodTracer.exit(110516);
      throw exception;
    }
    inflater.inflate(R.layout.live_fun_gift_list, parent);
    LiveFunGiftListBinding binding = bind(parent);
    MethodTracer.exit(110516);
    return binding;
  }

  /**
   * rootView is kept as a plain View with no cast, so any view containing R.id.live_list_view can
   * be bound.
   */
  @NonNull
  public static LiveFunGiftListBinding bind(@NonNull View rootView) {
    MethodTracer.enter(110517);
    RecyclerView liveListView = (RecyclerView) rootView.findViewById(R.id.live_list_view);
    if (liveListView == null) {
      NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat("liveListView"));
      MethodTracer.exit(110517);
      throw exception;
    }
    LiveFunGiftListBinding binding = new LiveFunGiftListBinding(rootView, liveListView);
    MethodTracer.exit(110517);
    return binding;
  }
}
