/*
 * Holds typed references to the views of the live_dialog_voice_room_remain layout: the root, a
 * content LinearLayout and four TextViews. Both inflate methods end in bind, which can also be
 * called on a root inflated elsewhere. bind looks up each child by id and either builds the
 * binding or throws, so a returned instance never holds a null view. Each method except the
 * constructor brackets its body with MethodTracer.enter and exit under one id of its own.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveDialogLantaRenRemainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLinearLayout;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView remainDialogCancel;

  @NonNull
  public final TextView remainDialogFollow;

  @NonNull
  public final TextView remainDialogTip;

  public LiveDialogLantaRenRemainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLinearLayout, @NonNull TextView dialogTitle,
      @NonNull TextView remainDialogCancel, @NonNull TextView remainDialogFollow,
      @NonNull TextView remainDialogTip) {
    this.rootView = rootView;
    this.contentLinearLayout = contentLinearLayout;
    this.dialogTitle = dialogTitle;
    this.remainDialogCancel = remainDialogCancel;
    this.remainDialogFollow = remainDialogFollow;
    this.remainDialogTip = remainDialogTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    MethodTracer.enter(108642);
    LinearLayout linearLayout = rootView;
    MethodTracer.exit(108642);
    return linearLayout;
  }

  @NonNull
  public static LiveDialogLantaRenRemainBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(108639);
    // A null parent with no attach leaves the new root detached and without parent layout params,
    // so the caller must add it to a hierarchy.
    LiveDialogLantaRenRemainBinding inflate = inflate(inflater, null, false);
    MethodTracer.exit(108639);
    return inflate;
  }

  @NonNull
  public static LiveDialogLantaRenRemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(108640);
    // attachToRoot is false so the inflater returns the layout root itself rather than parent,
    // while a non-null parent still supplies layout params. Attaching happens by hand below, and a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.live_dialog_voice_room_remain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveDialogLantaRenRemainBinding bind = bind(root);
    MethodTracer.exit(108640);
    return bind;
  }

  @NonNull
  public static LiveDialogLantaRenRemainBinding bind(@NonNull View rootView) {
    MethodTracer.enter(108641);
    String missingId;
    // missingId is set before each lookup, so a break reports the first absent view in this order.
    // For example, with no dialog_title the message ends in dialogTitle and the later ids are not
    // searched.
    missingId: {
      missingId = "contentLinearLayout";
      LinearLayout contentLinearLayout = rootView.findViewById(R.id.content_linear_layout);
      if (contentLinearLayout == null) {
        break missingId;
      }

      missingId = "dialogTitle";
      TextView dialogTitle = rootView.findViewById(R.id.dialog_title);
      if (dialogTitle == null) {
        break missingId;
      }

      missingId = "remainDialogCancel";
      TextView remainDialogCancel = rootView.findViewById(R.id.remainDialogCancel);
      if (remainDialogCancel == null) {
        break missingId;
      }

      missingId = "remainDialogFollow";
      TextView remainDialogFollow = rootView.findViewById(R.id.remainDialogFollow);
      if (remainDialogFollow == null) {
        break missingId;
      }

      missingId = "remainDialogTip";
      TextView remainDialogTip = rootView.findViewById(R.id.remainDialogTip);
      if (remainDialogTip == null) {
        break missingId;
      }

      LiveDialogLantaRenRemainBinding binding = new LiveDialogLantaRenRemainBinding((LinearLayout) rootView, contentLinearLayout, dialogTitle, remainDialogCancel, remainDialogFollow, remainDialogTip);
      MethodTracer.exit(108641);
      return binding;
    }
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(108641);
    throw exception;
  }
}
