/*
 * Wraps the phone number input screen's view tree in typed references to thirteen child views
 * under a ConstraintLayout root. inflate builds the tree from the layout resource, optionally adds
 * it to a parent, and passes it to bind. bind resolves each child id in declaration order, and the
 * first id that cannot be found becomes a NullPointerException naming that resource.
 * MethodTracer.i and MethodTracer.o calls with a matching number bracket each method on every
 * return and throw path.
 */
package com.zalnera.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.login.phoneLogin.ui.widget.MobileNumEditSpaceView;
import com.zalnera.login.R;

public final class LoginVerifyMainFragmentPhoneInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnPhoneVerificationCode;

  /**
   * Typed as the custom MobileNumEditSpaceView, so the view with this id in the layout must be
   * that class or a subclass; findChildViewById's generic return is cast implicitly at assignment.
   */
  @NonNull
  public final MobileNumEditSpaceView editLoginInputPhone;

  @NonNull
  public final Header headView;

  @NonNull
  public final LinearLayout llIdSelect;

  @NonNull
  public final LinearLayout llPhoneLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final FontTextView tvDelete;

  @NonNull
  public final TextView tvIDSelect;

  @NonNull
  public final TextView tvLoginAreaNum;

  @NonNull
  public final TextView tvPhoneBindDesc;

  @NonNull
  public final TextView tvPhoneSelect;

  @NonNull
  public final TextView tvPhoneTitle;

  /**
   * Held as a plain View, so whatever widget carries this id is accepted without a narrower cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Copies the references as given without checks; bind supplies only non-null views.
   */
  public LoginVerifyMainFragmentPhoneInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnPhoneVerificationCode,
      @NonNull MobileNumEditSpaceView editLoginInputPhone, @NonNull Header headView,
      @NonNull LinearLayout llIdSelect, @NonNull LinearLayout llPhoneLayout,
      @NonNull TextView tvConfirm, @NonNull FontTextView tvDelete, @NonNull TextView tvIDSelect,
      @NonNull TextView tvLoginAreaNum, @NonNull TextView tvPhoneBindDesc,
      @NonNull TextView tvPhoneSelect, @NonNull TextView tvPhoneTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnPhoneVerificationCode = btnPhoneVerificationCode;
    this.editLoginInputPhone = editLoginInputPhone;
    this.headView = headView;
    this.llIdSelect = llIdSelect;
    this.llPhoneLayout = llPhoneLayout;
    this.tvConfirm = tvConfirm;
    this.tvDelete = tvDelete;
    this.tvIDSelect = tvIDSelect;
    this.tvLoginAreaNum = tvLoginAreaNum;
    this.tvPhoneBindDesc = tvPhoneBindDesc;
    this.tvPhoneSelect = tvPhoneSelect;
    this.tvPhoneTitle = tvPhoneTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Enter and exit tracer calls share one number, and the exit call runs before the value is
    // returned.
    MethodTracer.i(25249);
    ConstraintLayout root = getRootView();
    MethodTracer.o(25249);
    return root;
  }

  @NonNull
  public static LoginVerifyMainFragmentPhoneInputBinding inflate(
          @NonNull LayoutInflater inflater) {
    MethodTracer.i(25246);
    // Delegates with a null parent and no attaching, so the caller receives a detached root
    // without container layout params.
    LoginVerifyMainFragmentPhoneInputBinding binding = inflate(inflater, null, false);
    MethodTracer.o(25246);
    return binding;
  }

  @NonNull
  public static LoginVerifyMainFragmentPhoneInputBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(25247);
    // False keeps the inflater from attaching the view; parent, if present, is used only to
    // compute layout params.
    View root = inflater.inflate(R.layout.login_verify_main_fragment_phone_input, parent, false);
    // Attaching is done by hand after inflation; true with a null parent throws a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root whether or not it was attached, so a layout lacking a required
    // id fails here even after the root has been added to parent.
    LoginVerifyMainFragmentPhoneInputBinding binding = bind(root);
    MethodTracer.o(25247);
    return binding;
  }

  @NonNull
  public static LoginVerifyMainFragmentPhoneInputBinding bind(@NonNull View rootView) {
    MethodTracer.i(25248);
    int id;
    // A break from any lookup leaves this block and falls through to the exception code after it.
    missingId: {
      // Updating id before each lookup means the error path always reports the first missing view,
      // since later lookups are never reached.
      id = R.id.btnPhoneVerificationCode;
      LinearLayout btnPhoneVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneVerificationCode == null) {
        break missingId;
      }

      id = R.id.editLoginInputPhone;
      MobileNumEditSpaceView editLoginInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (editLoginInputPhone == null) {
        break missingId;
      }

      id = R.id.headView;
      Header headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.llIdSelect;
      LinearLayout llIdSelect = ViewBindings.findChildViewById(rootView, id);
      if (llIdSelect == null) {
        break missingId;
      }

      id = R.id.llPhoneLayout;
      LinearLayout llPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneLayout == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      // Same pattern for the custom FontTextView: the view found must be of that class, or the
      // implicit cast at assignment throws ClassCastException.
      FontTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvIDSelect;
      TextView tvIDSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvIDSelect == null) {
        break missingId;
      }

      id = R.id.tvLoginAreaNum;
      TextView tvLoginAreaNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAreaNum == null) {
        break missingId;
      }

      id = R.id.tvPhoneBindDesc;
      TextView tvPhoneBindDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneBindDesc == null) {
        break missingId;
      }

      id = R.id.tvPhoneSelect;
      TextView tvPhoneSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneSelect == null) {
        break missingId;
      }

      id = R.id.tvPhoneTitle;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout requires that to be the layout's root type; a
      // different root throws ClassCastException here.
      LoginVerifyMainFragmentPhoneInputBinding binding = new LoginVerifyMainFragmentPhoneInputBinding((ConstraintLayout) rootView,
          btnPhoneVerificationCode, editLoginInputPhone, headView, llIdSelect, llPhoneLayout,
          tvConfirm, tvDelete, tvIDSelect, tvLoginAreaNum, tvPhoneBindDesc, tvPhoneSelect,
          tvPhoneTitle, viewLine);
      MethodTracer.o(25248);
      return binding;
    }
    // If, say, tvConfirm is absent, id equals R.id.tvConfirm and the message ends with its full
    // resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(25248);
    throw nullPointerException;
  }
}
