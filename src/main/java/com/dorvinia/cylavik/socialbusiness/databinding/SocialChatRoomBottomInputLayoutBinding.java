/*
 * Wraps the inflated chat-room bottom input layout in a binding whose only member is its root
 * ConstraintLayout; no child views are looked up. Both inflate overloads end in bind, which
 * null-checks and casts the root, and every return or throw is preceded by an e call carrying the
 * same number as the method's opening d call.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialChatRoomBottomInputLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SocialChatRoomBottomInputLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialChatRoomBottomInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.d(112540);
    SocialChatRoomBottomInputLayoutBinding inflate = inflate(inflater, null, false);
    MethodTracer.e(112540);
    return inflate;
  }

  @NonNull
  public static SocialChatRoomBottomInputLayoutBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    MethodTracer.d(112541);
    // Always inflates unattached and attaches afterwards with addView, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.social_chat_room_bottom_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    SocialChatRoomBottomInputLayoutBinding inflate = bind(root);
    MethodTracer.e(112541);
    return inflate;
  }

  @NonNull
  public static SocialChatRoomBottomInputLayoutBinding bind(@NonNull View rootView) {
    MethodTracer.d(112542);
    // Without this check a null root would pass the cast below and yield a binding whose root is
    // null.
    if (rootView == null) {
      NullPointerException nullPointerException = new NullPointerException("rootView");
      MethodTracer.e(112542);
      throw nullPointerException;
    }

    // Throws ClassCastException if the given root is not a ConstraintLayout.
    SocialChatRoomBottomInputLayoutBinding bind = new SocialChatRoomBottomInputLayoutBinding((ConstraintLayout) rootView);
    MethodTracer.e(112542);
    return bind;
  }
}
