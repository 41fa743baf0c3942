/*
 * Binds a login choice view under a LinearLayout root, with typed references to two button
 * containers and two text views. bind looks up four child ids in order, and the first absent one
 * becomes a NullPointerException naming its resource. The root is not looked up; it is reused as
 * loginContainer. Tracer enter and exit calls with matching numbers surround getRoot and bind.
 */
package com.zalnera.login.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zalnera.login.R;

public final class LoginViewPhoneLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the btn_phone_login id; the field name differs from the resource name.
   */
  @NonNull
  public final LinearLayout btnPhoneLogin;

  @NonNull
  public final LinearLayout btnPhoneWechat;

  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final TextView tvPreLoginPhone;

  @NonNull
  public final TextView tvPreLoginWeChat;

  /**
   * Stores the arguments unchecked; bind passes only non-null views.
   */
  public LoginViewPhoneLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnPhoneLogin, @NonNull LinearLayout btnPhoneWechat,
      @NonNull LinearLayout loginContainer, @NonNull TextView tvPreLoginPhone,
      @NonNull TextView tvPreLoginWeChat) {
    this.rootView = rootView;
    this.btnPhoneLogin = btnPhoneLogin;
    this.btnPhoneWechat = btnPhoneWechat;
    this.loginContainer = loginContainer;
    this.tvPreLoginPhone = tvPreLoginPhone;
    this.tvPreLoginWeChat = tvPreLoginWeChat;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(25285);
    LinearLayout root = getRootView();
    MethodTracer.o(25285);
    return root;
  }

  @NonNull
  public static LoginViewPhoneLoginBinding bind(@NonNull View rootView) {
    MethodTracer.i(25284);
    int id;
    missingId: {
      // id holds the current resource before each lookup, so a break reports exactly the view that
      // failed.
      id = R.id.btn_phone_login;
      LinearLayout btnPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneLogin == null) {
        break missingId;
      }

      id = R.id.btn_phone_wechat;
      LinearLayout btnPhoneWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneWechat == null) {
        break missingId;
      }

      // Reuses the root instead of doing a lookup, so loginContainer and rootView are the same
      // object; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout loginContainer = (LinearLayout) rootView;

      id = R.id.tvPreLoginPhone;
      TextView tvPreLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPreLoginPhone == null) {
        break missingId;
      }

      id = R.id.tvPreLoginWeChat;
      TextView tvPreLoginWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvPreLoginWeChat == null) {
        break missingId;
      }

      LoginViewPhoneLoginBinding binding = new LoginViewPhoneLoginBinding((LinearLayout) rootView, btnPhoneLogin,
          btnPhoneWechat, loginContainer, tvPreLoginPhone, tvPreLoginWeChat);
      MethodTracer.o(25284);
      return binding;
    }
    // If tvPreLoginPhone is absent, for instance, id is R.id.tvPreLoginPhone and the message ends
    // with that name; tvPreLoginWeChat is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(25284);
    throw nullPointerException;
  }
}
