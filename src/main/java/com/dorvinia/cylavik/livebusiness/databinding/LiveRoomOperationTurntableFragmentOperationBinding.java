/*
 * Wraps the inflated turntable operation layout, whose root is a FrameLayout, and keeps direct
 * references to nine of its child views so callers do not repeat id lookups. Callers either use
 * one of the two inflate methods, which both end in bind, or call bind on a view they already
 * hold. bind resolves each required child by id in a fixed order. It builds the binding only when
 * all of them are found; otherwise it throws with the resource name of the first one missing. The
 * fields are final and set only in the constructor.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.live.component.roomOperation.turntable.ui.widget.LiveRoomOperationTurntableView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationTurntableFragmentOperationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final LinearLayoutCompat llResultDesc;

  @NonNull
  public final LiveRoomOperationTurntableView turntableView;

  @NonNull
  public final IconFontTextView tvBack;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final AppCompatTextView tvResultDesc;

  @NonNull
  public final AppCompatTextView tvTurntableTitle;

  @NonNull
  public final AppCompatTextView tvUserName;

  public LiveRoomOperationTurntableFragmentOperationBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull AppCompatImageView ivTitle,
      @NonNull LinearLayoutCompat llResultDesc, @NonNull LiveRoomOperationTurntableView turntableView,
      @NonNull IconFontTextView tvBack, @NonNull TextView tvMiddle,
      @NonNull AppCompatTextView tvResultDesc, @NonNull AppCompatTextView tvTurntableTitle,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivTitle = ivTitle;
    this.llResultDesc = llResultDesc;
    this.turntableView = turntableView;
    this.tvBack = tvBack;
    this.tvMiddle = tvMiddle;
    this.tvResultDesc = tvResultDesc;
    this.tvTurntableTitle = tvTurntableTitle;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the root with its concrete FrameLayout type; getRoot hands back the same object
   * widened to View.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Each MethodTracer.i call is matched by an o call with the same number before every return or
    // throw, so the pair brackets the whole method body.
    MethodTracer.i(18639);
    FrameLayout frameLayout = getRootLayout();
    MethodTracer.o(18639);
    return frameLayout;
  }

  @NonNull
  public static LiveRoomOperationTurntableFragmentOperationBinding inflate(
      @NonNull LayoutInflater inflater) {
    MethodTracer.i(18636);
    // Same as calling the three-argument form with a null parent and false: the root is left
    // detached and gets no layout params from a container.
    LiveRoomOperationTurntableFragmentOperationBinding binding = inflate(inflater, null, false);
    MethodTracer.o(18636);
    return binding;
  }

  @NonNull
  public static LiveRoomOperationTurntableFragmentOperationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(18637);
    // Attach is passed as false even when attaching, so the parent only supplies layout params and
    // addView does the attaching. parent must be non-null whenever attachToParent is true, since
    // it is dereferenced there.
    View root = inflater.inflate(R.layout.live_room_operation_turntable_fragment_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveRoomOperationTurntableFragmentOperationBinding binding = bind(root);
    MethodTracer.o(18637);
    return binding;
  }

  @NonNull
  public static LiveRoomOperationTurntableFragmentOperationBinding bind(@NonNull View rootView) {
    MethodTracer.i(18638);
    // Each missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.clContainer;
      // Lookups run in field order, and the first null leaves id pointing at that view and skips
      // the constructor call. For example, if ivTitle and tvBack are both missing, the break
      // happens at ivTitle and only ivTitle is reported.
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.llResultDesc;
      LinearLayoutCompat llResultDesc = ViewBindings.findChildViewById(rootView, id);
      if (llResultDesc == null) {
        break missingId;
      }

      id = R.id.turntableView;
      LiveRoomOperationTurntableView turntableView = ViewBindings.findChildViewById(rootView, id);
      if (turntableView == null) {
        break missingId;
      }

      id = R.id.tvBack;
      IconFontTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvMiddle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tvResultDesc;
      AppCompatTextView tvResultDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDesc == null) {
        break missingId;
      }

      id = R.id.tvTurntableTitle;
      AppCompatTextView tvTurntableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTurntableTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout; any other type throws ClassCastException
      // here even after every child was found.
      LiveRoomOperationTurntableFragmentOperationBinding binding = new LiveRoomOperationTurntableFragmentOperationBinding((FrameLayout) rootView,
          clContainer, ivTitle, llResultDesc, turntableView, tvBack, tvMiddle, tvResultDesc,
          tvTurntableTitle, tvUserName);
      MethodTracer.o(18638);
      return binding;
    }
    // Reached only through a break, so id holds the missing view's id; getResourceName expands it
    // to the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18638);
    throw e;
  }
}
