/*
 * Binds the one-tap login view under a LinearLayout root, with typed references to a button
 * container and the phone, operator, tip and action texts. Instances come from an already inflated
 * view through bind or the constructor. bind checks six child ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. MethodTracer.i and MethodTracer.o with
 * matching numbers wrap getRoot and bind on every exit path.
 */
package com.zalnera.login.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zalnera.login.R;

public final class LoginViewOneLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout flOneLoginButton;

  /**
   * Set by bind to the root view itself, so it is the same object as rootView rather than a
   * separate child.
   */
  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final TextView tvLoginOtherPhone;

  @NonNull
  public final TextView tvLoginRecommend;

  /**
   * The underscore name matches the R.id.tv_login_tips resource; the constructor fills it from the
   * tvLoginTips parameter.
   */
  @NonNull
  public final TextView tv_login_tips;

  @NonNull
  public final FontTextView tvPhoneNumber;

  @NonNull
  public final TextView tvPhoneOperator;

  @NonNull
  public final TextView tvPreOneLogin;

  /**
   * Assigns each argument unchecked; bind is the caller that guarantees the values are non-null.
   */
  public LoginViewOneLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout flOneLoginButton, @NonNull LinearLayout loginContainer,
      @NonNull TextView tvLoginOtherPhone, @NonNull TextView tvLoginRecommend,
      @NonNull TextView tvLoginTips, @NonNull FontTextView tvPhoneNumber,
      @NonNull TextView tvPhoneOperator, @NonNull TextView tvPreOneLogin) {
    this.rootView = rootView;
    this.flOneLoginButton = flOneLoginButton;
    this.loginContainer = loginContainer;
    this.tvLoginOtherPhone = tvLoginOtherPhone;
    this.tvLoginRecommend = tvLoginRecommend;
    this.tv_login_tips = tvLoginTips;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPhoneOperator = tvPhoneOperator;
    this.tvPreOneLogin = tvPreOneLogin;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(25267);
    LinearLayout root = getRootView();
    MethodTracer.o(25267);
    return root;
  }

  @NonNull
  public static LoginViewOneLoginBinding bind(@NonNull View rootView) {
    MethodTracer.i(25266);
    int id;
    missingId: {
      // The first lookup; if it fails, id holds R.id.flOneLoginButton and the error names that
      // resource.
      id = R.id.flOneLoginButton;
      ConstraintLayout flOneLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (flOneLoginButton == null) {
        break missingId;
      }

      // Taken from the root instead of looked up by id, so no missing-view check applies; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout loginContainer = (LinearLayout) rootView;

      // id is reset before each lookup so that a break reports the exact view that failed.
      id = R.id.tvLoginOtherPhone;
      TextView tvLoginOtherPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOtherPhone == null) {
        break missingId;
      }

      id = R.id.tvLoginRecommend;
      TextView tvLoginRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRecommend == null) {
        break missingId;
      }

      id = R.id.tv_login_tips;
      TextView tvLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTips == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      FontTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPhoneOperator;
      TextView tvPhoneOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneOperator == null) {
        break missingId;
      }

      id = R.id.tvPreOneLogin;
      TextView tvPreOneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPreOneLogin == null) {
        break missingId;
      }

      // rootView is cast again and passed along with loginContainer, so both fields end up
      // referring to the same LinearLayout.
      LoginViewOneLoginBinding binding = new LoginViewOneLoginBinding((LinearLayout) rootView, flOneLoginButton,
          loginContainer, tvLoginOtherPhone, tvLoginRecommend, tvLoginTips, tvPhoneNumber,
          tvPhoneOperator, tvPreOneLogin);
      MethodTracer.o(25266);
      return binding;
    }
    // For example, if tvPhoneOperator is absent, id is R.id.tvPhoneOperator and the message ends
    // with that id's full resource name; tvPreOneLogin is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(25266);
    throw nullPointerException;
  }
}
