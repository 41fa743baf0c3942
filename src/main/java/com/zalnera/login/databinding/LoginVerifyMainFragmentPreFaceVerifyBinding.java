/*
 * Holds the views of the pre-face-verify login layout, created either by inflating that layout or
 * by binding a root that is already inflated. Both inflate overloads end in bind, which looks up
 * each required child by id. bind fails at the first missing child with a NullPointerException
 * that names it. The root must be a ConstraintLayout, because bind casts it to one.
 */
package com.zalnera.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zalnera.login.R;

public final class LoginVerifyMainFragmentPreFaceVerifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnFaceVerification;

  @NonNull
  public final Header header;

  @NonNull
  public final ImageView faceVerifyImage;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final CheckBox privacyCheckBox;

  @NonNull
  public final TextView bottomProtocolText;

  @NonNull
  public final TextView faceDescText;

  @NonNull
  public final TextView faceTitleText;

  public LoginVerifyMainFragmentPreFaceVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnFaceVerification, @NonNull Header header,
      @NonNull ImageView faceVerifyImage, @NonNull LinearLayout privacyLayout,
      @NonNull CheckBox privacyCheckBox, @NonNull TextView bottomProtocolText,
      @NonNull TextView faceDescText, @NonNull TextView faceTitleText) {
    this.rootView = rootView;
    this.btnFaceVerification = btnFaceVerification;
    this.header = header;
    this.faceVerifyImage = faceVerifyImage;
    this.privacyLayout = privacyLayout;
    this.privacyCheckBox = privacyCheckBox;
    this.bottomProtocolText = bottomProtocolText;
    this.faceDescText = faceDescText;
    this.faceTitleText = faceTitleText;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // Typed accessor for the root; getRoot exposes the same object as a plain View for
    // ViewBinding.
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.enter(67926);
    ConstraintLayout root = getRootLayout();
    MethodTracer.exit(67926);
    return root;
  }

  @NonNull
  public static LoginVerifyMainFragmentPreFaceVerifyBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    MethodTracer.enter(67923);
    // Inflates with no parent, so no parent layout params are applied to the root.
    LoginVerifyMainFragmentPreFaceVerifyBinding binding = inflate(layoutInflater, null, false);
    MethodTracer.exit(67923);
    return binding;
  }

  @NonNull
  public static LoginVerifyMainFragmentPreFaceVerifyBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(67924);
    // Inflates with attach set to false and adds the view by hand afterwards, so bind always
    // receives the inflated layout rather than the parent. parent must be non-null when
    // attachToParent is true.
    View root = layoutInflater.inflate(R.layout.login_verify_main_fragment_pre_face_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LoginVerifyMainFragmentPreFaceVerifyBinding binding = bind(root);
    MethodTracer.exit(67924);
    return binding;
  }

  @NonNull
  public static LoginVerifyMainFragmentPreFaceVerifyBinding bind(@NonNull View rootView) {
    MethodTracer.enter(67925);
    int id;
    // Each lookup assigns id before searching, so a break leaves id pointing at the missing view.
    // Lookups run in fixed order and stop at the first failure, e.g. if headView is absent, id
    // holds R.id.headView and the later ids are never checked.
    missingId: {
      id = R.id.btnFaceVerificationCode;
      LinearLayout btnFaceVerification = ViewBindings.findChildViewById(rootView, id);
      if (btnFaceVerification == null) {
        break missingId;
      }

      id = R.id.headView;
      Header header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgFaceVerify;
      ImageView faceVerifyImage = ViewBindings.findChildViewById(rootView, id);
      if (faceVerifyImage == null) {
        break missingId;
      }

      id = R.id.mLlPrivacy;
      LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.privacyCb;
      CheckBox privacyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckBox == null) {
        break missingId;
      }

      id = R.id.tvBottomProtocol;
      TextView bottomProtocolText = ViewBindings.findChildViewById(rootView, id);
      if (bottomProtocolText == null) {
        break missingId;
      }

      id = R.id.tvFaceDesc;
      TextView faceDescText = ViewBindings.findChildViewById(rootView, id);
      if (faceDescText == null) {
        break missingId;
      }

      id = R.id.tvFaceTitle;
      TextView faceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (faceTitleText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      LoginVerifyMainFragmentPreFaceVerifyBinding binding = new LoginVerifyMainFragmentPreFaceVerifyBinding((ConstraintLayout) rootView,
          btnFaceVerification, header, faceVerifyImage, privacyLayout, privacyCheckBox,
          bottomProtocolText, faceDescText, faceTitleText);
      MethodTracer.exit(67925);
      return binding;
    }

    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(67925);
    throw exception;
  }
}
