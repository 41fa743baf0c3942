/*
 * Binds a layout whose root is a FrameLayout holding a CircleImageView and a plain View, and
 * exposes both as typed final fields. Both inflate overloads end in bind. bind finds each child by
 * ID and either builds the binding or throws a NullPointerException naming the first view it could
 * not find. Every static method wraps its work in a begin/end MethodTracer pair that uses one
 * number.
 */
package com.zalnera.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnera.login.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LoginItemViewLoginAvatarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final View viewMask;

  public LoginItemViewLoginAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull View viewMask) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginItemViewLoginAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.begin(118049);
    // Inflating without a parent means the XML root's layout params are not applied.
    LoginItemViewLoginAvatarBinding binding = inflate(inflater, null, false);
    MethodTracer.end(118049);
    return binding;
  }

  @NonNull
  public static LoginItemViewLoginAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.begin(118050);
    // Inflation never attaches, so the returned View is always the layout's own root. When
    // attaching is requested, addView below does it instead.
    View root = inflater.inflate(R.layout.login_item_view_login_avatar, parent, false);
    // Precondition: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    LoginItemViewLoginAvatarBinding b = bind(root);
    MethodTracer.end(118050);
    return b;
  }

  @NonNull
  public static LoginItemViewLoginAvatarBinding bind(@NonNull View rootView) {
    MethodTracer.begin(118051);
    String missingId;
    // Each name is set before its lookup, so a null result jumps past the constructor to the
    // throw. The avatar lookup reports "ivAvatar" rather than the field name avatarImage. For
    // example, a missing iv_avatar produces "Missing required view with ID: ivAvatar".
    missingId: {
      missingId = "ivAvatar";
      CircleImageView avatarImage = rootView.findViewById(R.id.iv_avatar);
      if (avatarImage == null) {
        break missingId;
      }

      missingId = "viewMask";
      View viewMask = rootView.findViewById(R.id.view_mask);
      if (viewMask == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so the bound root must be of that type.
      LoginItemViewLoginAvatarBinding b = new LoginItemViewLoginAvatarBinding((FrameLayout) rootView,
          avatarImage, viewMask);
      MethodTracer.end(118051);
      return b;
    }
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The tracer section is closed before throwing, keeping begin and end paired on failure.
    MethodTracer.end(118051);
    throw e;
  }
}
