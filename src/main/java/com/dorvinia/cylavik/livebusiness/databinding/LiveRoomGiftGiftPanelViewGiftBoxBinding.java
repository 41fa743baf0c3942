/*
 * Binds the gift box layout, whose root LinearLayout also serves as llGiftBoxContent, to typed
 * fields for its progress bar and progress text. Only a bind entry point exists here, so the
 * caller supplies an already inflated root. bind looks up the two children in order and either
 * builds the binding or throws a NullPointerException naming the first missing id.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomGiftGiftPanelViewGiftBoxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGiftBoxContent;

  @NonNull
  public final ProgressBar pbGiftBoxProgress;

  @NonNull
  public final TextView tvGiftBoxProgress;

  public LiveRoomGiftGiftPanelViewGiftBoxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGiftBoxContent, @NonNull ProgressBar pbGiftBoxProgress,
      @NonNull TextView tvGiftBoxProgress) {
    this.rootView = rootView;
    this.llGiftBoxContent = llGiftBoxContent;
    this.pbGiftBoxProgress = pbGiftBoxProgress;
    this.tvGiftBoxProgress = tvGiftBoxProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    MethodTracer.i(18213);
    LinearLayout root = this.rootView;
    MethodTracer.o(18213);
    return root;
  }

  @NonNull
  public static LiveRoomGiftGiftPanelViewGiftBoxBinding bind(@NonNull View rootView) {
    MethodTracer.i(18212);
    int missingId;
    // The cast comes before any lookup, so a root of the wrong type fails with ClassCastException
    // before the missing-view check runs; the helper searches only below the root, so the root
    // itself could not be found by id.
    LinearLayout llGiftBoxContent = (LinearLayout) rootView;
    ProgressBar pbGiftBoxProgress = ViewBindings.findChildViewById(rootView, R.id.pbGiftBoxProgress);
    if (pbGiftBoxProgress == null) {
      missingId = R.id.pbGiftBoxProgress;
    } else {
      TextView tvGiftBoxProgress = ViewBindings.findChildViewById(rootView, R.id.tvGiftBoxProgress);
      if (tvGiftBoxProgress == null) {
        missingId = R.id.tvGiftBoxProgress;
      } else {
        LiveRoomGiftGiftPanelViewGiftBoxBinding binding = new LiveRoomGiftGiftPanelViewGiftBoxBinding(
            (LinearLayout) rootView, llGiftBoxContent, pbGiftBoxProgress, tvGiftBoxProgress);
        MethodTracer.o(18212);
        return binding;
      }
    }

    // Example: with the progress bar present but tvGiftBoxProgress absent, missingId holds that id
    // and the message ends with its resource name.
    String resourceName = rootView.getResources().getResourceName(missingId);
    NullPointerException exception = new NullPointerException(
        "Missing required view with ID: ".concat(resourceName));
    MethodTracer.o(18212);
    throw exception;
  }
}
