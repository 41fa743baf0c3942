/*
 * Binds the send-gift tip layout, holding its root and two children: a background frame and a
 * label text. inflate creates the layout and passes its root to bind. bind finds both children by
 * id and builds the binding, or throws naming the first one missing. Each public method pairs a
 * MethodTracer enter and exit that share one number on every exit path.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveRoomgiftViewPopuGiftLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both child fields are set once in the constructor and never reassigned.
   */
  @NonNull
  public final FrameLayout flSendGiftTipBgView;

  @NonNull
  public final TextView tvSendGiftTipLabelView;

  public LiveRoomgiftViewPopuGiftLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSendGiftTipBgView, @NonNull TextView tvSendGiftTipLabelView) {
    this.rootView = rootView;
    this.flSendGiftTipBgView = flSendGiftTipBgView;
    this.tvSendGiftTipLabelView = tvSendGiftTipLabelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    MethodTracer.enter(72564);
    ConstraintLayout root = this.rootView;
    MethodTracer.exit(72564);
    return root;
  }

  @NonNull
  public static LiveRoomgiftViewPopuGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(72559);
    // Without a parent the root gets no layout params from a parent and stays detached.
    LiveRoomgiftViewPopuGiftLayoutBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(72559);
    return binding;
  }

  @NonNull
  public static LiveRoomgiftViewPopuGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(72560);
    // attachToRoot is false, so the addView below decides attaching; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.live_roomgift_view_popu_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveRoomgiftViewPopuGiftLayoutBinding binding = bind(root);
    MethodTracer.exit(72560);
    return binding;
  }

  @NonNull
  public static LiveRoomgiftViewPopuGiftLayoutBinding bind(@NonNull View rootView) {
    MethodTracer.enter(72562);
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    String missingId;
    missingId: {
      // Order matters for the message: with both views absent it names flSendGiftTipBgView, since
      // the search stops at the first break.
      id = R.id.flSendGiftTipBgView;
      missingId = "flSendGiftTipBgView";
      FrameLayout flSendGiftTipBgView = rootView.findViewById(id);
      if (flSendGiftTipBgView == null) {
        break missingId;
      }

      id = R.id.tvSendGiftTipLabelView;
      missingId = "tvSendGiftTipLabelView";
      TextView tvSendGiftTipLabelView = rootView.findViewById(id);
      if (tvSendGiftTipLabelView == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; a view of another type fails at this cast with
      // ClassCastException.
      LiveRoomgiftViewPopuGiftLayoutBinding binding = new LiveRoomgiftViewPopuGiftLayoutBinding((ConstraintLayout) rootView,
          flSendGiftTipBgView, tvSendGiftTipLabelView);
      MethodTracer.exit(72562);
      return binding;
    }
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(72562);
    throw exception;
  }
}
