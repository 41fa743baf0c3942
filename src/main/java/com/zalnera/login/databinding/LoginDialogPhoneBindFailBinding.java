/*
 * Binds a dialog layout whose root is a LinearLayout holding four TextViews, and exposes each of
 * them as a typed final field. Both inflate overloads funnel into bind. bind finds the four
 * children by ID in a fixed order and builds the binding. If one is absent, it throws a
 * NullPointerException naming the first one it could not find. Each static method opens and closes
 * its own MethodTracer section with a matching number, including on the throwing path.
 */
package com.zalnera.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnera.login.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LoginDialogPhoneBindFailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBindOther;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhoneBindFailTips;

  @NonNull
  public final TextView tvTitle;

  public LoginDialogPhoneBindFailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBindOther, @NonNull TextView tvCancel,
      @NonNull TextView tvPhoneBindFailTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBindOther = tvBindOther;
    this.tvCancel = tvCancel;
    this.tvPhoneBindFailTips = tvPhoneBindFailTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogPhoneBindFailBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.begin(118488);
    // With no parent, no layout params are taken from a container and nothing is attached.
    LoginDialogPhoneBindFailBinding binding = inflate(inflater, null, false);
    MethodTracer.end(118488);
    return binding;
  }

  @NonNull
  public static LoginDialogPhoneBindFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.begin(118489);
    // The inflater never attaches the view itself, so it always returns the inflated root rather
    // than the parent. Attaching is instead done by addView below when it is requested.
    View root = inflater.inflate(R.layout.login_dialog_phone_bind_fail, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    LoginDialogPhoneBindFailBinding b = bind(root);
    MethodTracer.end(118489);
    return b;
  }

  @NonNull
  public static LoginDialogPhoneBindFailBinding bind(@NonNull View rootView) {
    MethodTracer.begin(118490);
    String missingId;
    // The views are checked in the order tvBindOther, tvCancel, tvPhoneBindFailTips, tvTitle. The
    // first null breaks out of the block, leaving missingId set to that name. For example, if only
    // tvTitle is missing, the first three lookups succeed and the message ends in "tvTitle".
    missingId: {
      missingId = "tvBindOther";
      TextView tvBindOther = rootView.findViewById(R.id.tvBindOther);
      if (tvBindOther == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tvCancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvPhoneBindFailTips";
      TextView tvPhoneBindFailTips = rootView.findViewById(R.id.tvPhoneBindFailTips);
      if (tvPhoneBindFailTips == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type fails here.
      LoginDialogPhoneBindFailBinding b = new LoginDialogPhoneBindFailBinding((LinearLayout) rootView,
          tvBindOther, tvCancel, tvPhoneBindFailTips, tvTitle);
      MethodTracer.end(118490);
      return b;
    }
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The trace is ended before the throw, so the section is closed even when binding fails.
    MethodTracer.end(118490);
    throw e;
  }
}
