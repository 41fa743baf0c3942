/*
 * Binds the send-gift tip popup layout. inflate builds it from its resource, and bind picks out
 * the background frame and the tip label under the root ConstraintLayout. The frame is checked
 * first and the label second. The first one absent ends the search with a NullPointerException
 * carrying its resource name, so a returned binding always has both views.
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
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomGiftGiftPanelViewPopuGiftLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSendGiftTipBgView;

  @NonNull
  public final TextView tvSendGiftTipLabelView;

  public LiveRoomGiftGiftPanelViewPopuGiftLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSendGiftTipBgView, @NonNull TextView tvSendGiftTipLabelView) {
    this.rootView = rootView;
    this.flSendGiftTipBgView = flSendGiftTipBgView;
    this.tvSendGiftTipLabelView = tvSendGiftTipLabelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    MethodTracer.i(18229);
    ConstraintLayout root = this.rootView;
    MethodTracer.o(18229);
    return root;
  }

  @NonNull
  public static LiveRoomGiftGiftPanelViewPopuGiftLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(18227);
    // Inflating with attachToRoot false keeps parent's layout params while leaving the adding to
    // the check below; a true attachToParent requires a non-null parent.
    View view = inflater.inflate(R.layout.live_room_gift_gift_panel_view_popu_gift_layout,
        parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    LiveRoomGiftGiftPanelViewPopuGiftLayoutBinding binding = bind(view);
    MethodTracer.o(18227);
    return binding;
  }

  @NonNull
  public static LiveRoomGiftGiftPanelViewPopuGiftLayoutBinding bind(@NonNull View rootView) {
    MethodTracer.i(18228);
    int missingId;
    // The helper searches only beneath rootView, so both views must be descendants of the root,
    // not the root itself.
    FrameLayout flSendGiftTipBgView = ViewBindings.findChildViewById(rootView, R.id.flSendGiftTipBgView);
    if (flSendGiftTipBgView == null) {
      missingId = R.id.flSendGiftTipBgView;
    } else {
      TextView tvSendGiftTipLabelView = ViewBindings.findChildViewById(rootView, R.id.tvSendGiftTipLabelView);
      if (tvSendGiftTipLabelView == null) {
        missingId = R.id.tvSendGiftTipLabelView;
      } else {
        // The root is cast only after both children are found, so a missing child is reported
        // ahead of a root of the wrong type.
        LiveRoomGiftGiftPanelViewPopuGiftLayoutBinding binding = new LiveRoomGiftGiftPanelViewPopuGiftLayoutBinding(
            (ConstraintLayout) rootView, flSendGiftTipBgView, tvSendGiftTipLabelView);
        MethodTracer.o(18228);
        return binding;
      }
    }

    // Example: with the frame present but the label missing, the else branch is never reached,
    // missingId is tvSendGiftTipLabelView's id, and the message names that resource.
    String resourceName = rootView.getResources().getResourceName(missingId);
    NullPointerException exception = new NullPointerException(
        "Missing required view with ID: ".concat(resourceName));
    MethodTracer.o(18228);
    throw exception;
  }
}
