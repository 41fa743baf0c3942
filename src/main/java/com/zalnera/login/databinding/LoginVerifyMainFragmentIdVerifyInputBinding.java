/*
 * Wraps an already built view tree for the ID verification input screen, holding typed references
 * to twelve child views under a ConstraintLayout root. The two inflate methods build the tree from
 * the layout resource and then hand it to bind. bind looks up every child by id in a fixed order
 * and stops at the first one that is absent, throwing with that id's resource name. Each method
 * calls MethodTracer.i on entry and MethodTracer.o with the same number before it returns or
 * throws, so the two calls stay paired on every path.
 */
package com.zalnera.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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

public final class LoginVerifyMainFragmentIdVerifyInputBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot and getRootView both return this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etName;

  @NonNull
  public final Header headView;

  @NonNull
  public final LinearLayout llIDInput;

  @NonNull
  public final LinearLayout llNameInput;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final CheckBox privacyCb;

  @NonNull
  public final TextView tvBindSuccess;

  @NonNull
  public final TextView tvBindSuccessDesc;

  @NonNull
  public final TextView tvBottomProtocol;

  @NonNull
  public final TextView tvNext;

  /**
   * Stores each reference exactly as given and checks none of them; bind is what makes sure every
   * one is non-null before calling this.
   */
  public LoginVerifyMainFragmentIdVerifyInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnNext, @NonNull EditText etId, @NonNull EditText etName,
      @NonNull Header headView, @NonNull LinearLayout llIDInput, @NonNull LinearLayout llNameInput,
      @NonNull LinearLayout llPrivacy, @NonNull CheckBox privacyCb,
      @NonNull TextView tvBindSuccess, @NonNull TextView tvBindSuccessDesc,
      @NonNull TextView tvBottomProtocol, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etId = etId;
    this.etName = etName;
    this.headView = headView;
    this.llIDInput = llIDInput;
    this.llNameInput = llNameInput;
    this.llPrivacy = llPrivacy;
    this.privacyCb = privacyCb;
    this.tvBindSuccess = tvBindSuccess;
    this.tvBindSuccessDesc = tvBindSuccessDesc;
    this.tvBottomProtocol = tvBottomProtocol;
    this.tvNext = tvNext;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The tracer number here differs from those in inflate and bind, so each method's entry and
    // exit can be told apart.
    MethodTracer.i(25245);
    ConstraintLayout root = getRootView();
    MethodTracer.o(25245);
    return root;
  }

  @NonNull
  public static LoginVerifyMainFragmentIdVerifyInputBinding inflate(
          @NonNull LayoutInflater inflater) {
    MethodTracer.i(25242);
    // Passing a null parent means the root gets no layout params from a container, and it is not
    // attached anywhere.
    LoginVerifyMainFragmentIdVerifyInputBinding binding = inflate(inflater, null, false);
    MethodTracer.o(25242);
    return binding;
  }

  @NonNull
  public static LoginVerifyMainFragmentIdVerifyInputBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(25243);
    // False is always passed here, so the inflater never attaches the view itself; parent only
    // supplies layout params, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.login_verify_main_fragment_id_verify_input, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    LoginVerifyMainFragmentIdVerifyInputBinding binding = bind(root);
    MethodTracer.o(25243);
    return binding;
  }

  @NonNull
  public static LoginVerifyMainFragmentIdVerifyInputBinding bind(@NonNull View rootView) {
    MethodTracer.i(25244);
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, skipping the
    // construction and normal return.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the view that
      // could not be found.
      id = R.id.btnNext;
      LinearLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etId;
      EditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.headView;
      Header headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.llIDInput;
      LinearLayout llIDInput = ViewBindings.findChildViewById(rootView, id);
      if (llIDInput == null) {
        break missingId;
      }

      id = R.id.llNameInput;
      LinearLayout llNameInput = ViewBindings.findChildViewById(rootView, id);
      if (llNameInput == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.privacyCb;
      CheckBox privacyCb = ViewBindings.findChildViewById(rootView, id);
      if (privacyCb == null) {
        break missingId;
      }

      id = R.id.tvBindSuccess;
      TextView tvBindSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvBindSuccess == null) {
        break missingId;
      }

      id = R.id.tvBindSuccessDesc;
      TextView tvBindSuccessDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBindSuccessDesc == null) {
        break missingId;
      }

      id = R.id.tvBottomProtocol;
      TextView tvBottomProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomProtocol == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      LoginVerifyMainFragmentIdVerifyInputBinding binding = new LoginVerifyMainFragmentIdVerifyInputBinding((ConstraintLayout) rootView, btnNext,
          etId, etName, headView, llIDInput, llNameInput, llPrivacy, privacyCb, tvBindSuccess,
          tvBindSuccessDesc, tvBottomProtocol, tvNext);
      MethodTracer.o(25244);
      return binding;
    }
    // For example, if the etId lookup fails, id still holds R.id.etId and the message reads
    // "Missing required view with ID: " followed by a name such as "<package>:id/etId"; the
    // lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(25244);
    throw nullPointerException;
  }
}
