/*
 * Turns the activity_lzs_authorize layout into a typed holder for its root LinearLayout and its
 * named child views. The child views include text inputs, image views, divider lines and three
 * included hint blocks. The inflate overloads inflate the layout and hand the root to bind(View).
 * bind finds each child by id in a fixed order and wraps the three included blocks in
 * ItemLzsHintBinding objects. It then builds the holder through the constructor, or throws a
 * NullPointerException naming the first id it could not find. Every public static method and
 * getRoot brackets its work with MethodTracer.i and MethodTracer.o using one number per method,
 * and o runs before every return or throw.
 */
package com.dorvinia.lizhi.miletro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.lizhi.miletro.R;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.dorvinia.lizhi.miletro.wight.roundimageview.RoundedCornerImageView;

public final class ActivityLzsAuthorizeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  /**
   * Holds a nested binding rather than the raw view, so callers reach the included block's
   * children through this object; clCompleted and clLight below work the same way.
   */
  @NonNull
  public final ItemLzsHintBinding clClear;

  @NonNull
  public final ItemLzsHintBinding clCompleted;

  @NonNull
  public final ItemLzsHintBinding clLight;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etIdentityNumber;

  @NonNull
  public final EditText etMail;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final IconFontTextView ivBack;

  @NonNull
  public final RoundedCornerImageView ivIdentityFace;

  @NonNull
  public final RoundedCornerImageView ivIdentitySignal;

  @NonNull
  public final ImageView ivNotLegalRepresentative;

  /**
   * line1 to line5 are typed as plain View because bind only checks that they exist, with no more
   * specific class.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final RelativeLayout lyIdentityFace;

  @NonNull
  public final RelativeLayout lyIdentitySignal;

  /**
   * The field keeps the spelling of its id, scroolView, because bind looks it up by that exact id.
   */
  @NonNull
  public final NestedScrollView scroolView;

  @NonNull
  public final TextView titleAddress;

  @NonNull
  public final TextView titleIdentityCard;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleMail;

  @NonNull
  public final TextView titlePhone;

  @NonNull
  public final TextView titleRequire;

  @NonNull
  public final TextView titleUpload;

  @NonNull
  public final TextView titleUsername;

  @NonNull
  public final TextView titlebarName;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvTipsIdCardFace;

  @NonNull
  public final TextView tvTipsIdCardSignal;

  public ActivityLzsAuthorizeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull ItemLzsHintBinding clClear, @NonNull ItemLzsHintBinding clCompleted,
      @NonNull ItemLzsHintBinding clLight, @NonNull EditText etAddress,
      @NonNull EditText etIdentityNumber, @NonNull EditText etMail, @NonNull EditText etPhone,
      @NonNull EditText etUsername, @NonNull ImageView ivAgree, @NonNull IconFontTextView ivBack,
      @NonNull RoundedCornerImageView ivIdentityFace,
      @NonNull RoundedCornerImageView ivIdentitySignal,
      @NonNull ImageView ivNotLegalRepresentative, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View line5,
      @NonNull RelativeLayout lyIdentityFace, @NonNull RelativeLayout lyIdentitySignal,
      @NonNull NestedScrollView scroolView, @NonNull TextView titleAddress,
      @NonNull TextView titleIdentityCard, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView titleMail, @NonNull TextView titlePhone, @NonNull TextView titleRequire,
      @NonNull TextView titleUpload, @NonNull TextView titleUsername,
      @NonNull TextView titlebarName, @NonNull LinearLayout topView,
      @NonNull TextView tvTipsIdCardFace, @NonNull TextView tvTipsIdCardSignal) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clClear = clClear;
    this.clCompleted = clCompleted;
    this.clLight = clLight;
    this.etAddress = etAddress;
    this.etIdentityNumber = etIdentityNumber;
    this.etMail = etMail;
    this.etPhone = etPhone;
    this.etUsername = etUsername;
    this.ivAgree = ivAgree;
    this.ivBack = ivBack;
    this.ivIdentityFace = ivIdentityFace;
    this.ivIdentitySignal = ivIdentitySignal;
    this.ivNotLegalRepresentative = ivNotLegalRepresentative;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.lyIdentityFace = lyIdentityFace;
    this.lyIdentitySignal = lyIdentitySignal;
    this.scroolView = scroolView;
    this.titleAddress = titleAddress;
    this.titleIdentityCard = titleIdentityCard;
    this.titleLayout = titleLayout;
    this.titleMail = titleMail;
    this.titlePhone = titlePhone;
    this.titleRequire = titleRequire;
    this.titleUpload = titleUpload;
    this.titleUsername = titleUsername;
    this.titlebarName = titlebarName;
    this.topView = topView;
    this.tvTipsIdCardFace = tvTipsIdCardFace;
    this.tvTipsIdCardSignal = tvTipsIdCardSignal;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(58783);
    LinearLayout linearLayout = getRootLayout();
    MethodTracer.o(58783);
    return linearLayout;
  }

  @NonNull
  public static ActivityLzsAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.i(58780);
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    ActivityLzsAuthorizeBinding activityLzsAuthorizeBinding = inflate(inflater, null, false);
    MethodTracer.o(58780);
    return activityLzsAuthorizeBinding;
  }

  @NonNull
  public static ActivityLzsAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(58781);
    // The inflater gets the parent only to build matching layout params; attach stays false here,
    // and the root is added by the explicit addView when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lzs_authorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation never builds the holder itself; it always goes through bind, so a layout missing
    // any view fails here with the same error as a direct bind call.
    ActivityLzsAuthorizeBinding activityLzsAuthorizeBinding = bind(root);
    MethodTracer.o(58781);
    return activityLzsAuthorizeBinding;
  }

  @NonNull
  public static ActivityLzsAuthorizeBinding bind(@NonNull View rootView) {
    MethodTracer.i(58782);
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every lookup writes its id into id before searching, so a break out of this labeled block
    // leaves id holding the first missing view's id for the error below. Lookups follow the ids in
    // alphabetical order, so if both cl_light and title_mail were absent, cl_light is reported.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_clear;
      // Found as a plain View because it is only the root of an included layout; its typed access
      // comes from the nested binding made below.
      View clClear = ViewBindings.findChildViewById(rootView, id);
      if (clClear == null) {
        break missingId;
      }
      // The nested bind runs right after its own lookup, before later ids are checked, so a
      // problem inside the included block surfaces from this call before the rest of the outer
      // lookups run.
      ItemLzsHintBinding binding_clClear = ItemLzsHintBinding.bind(clClear);

      id = R.id.cl_completed;
      View clCompleted = ViewBindings.findChildViewById(rootView, id);
      if (clCompleted == null) {
        break missingId;
      }
      // Same pattern as clClear: check that the included root exists, then wrap it in its own
      // binding before moving to the next id.
      ItemLzsHintBinding binding_clCompleted = ItemLzsHintBinding.bind(clCompleted);

      id = R.id.cl_light;
      View clLight = ViewBindings.findChildViewById(rootView, id);
      if (clLight == null) {
        break missingId;
      }
      // Last of the three included hint blocks; after this, the lookups return to plain widgets
      // starting with the address input.
      ItemLzsHintBinding binding_clLight = ItemLzsHintBinding.bind(clLight);

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_identity_number;
      EditText etIdentityNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdentityNumber == null) {
        break missingId;
      }

      id = R.id.et_mail;
      EditText etMail = ViewBindings.findChildViewById(rootView, id);
      if (etMail == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_back;
      IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_identity_face;
      RoundedCornerImageView ivIdentityFace = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentityFace == null) {
        break missingId;
      }

      id = R.id.iv_identity_signal;
      RoundedCornerImageView ivIdentitySignal = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentitySignal == null) {
        break missingId;
      }

      id = R.id.iv_not_legal_representative;
      ImageView ivNotLegalRepresentative = ViewBindings.findChildViewById(rootView, id);
      if (ivNotLegalRepresentative == null) {
        break missingId;
      }

      // The five divider lines are checked one by one, so a layout that dropped any single line
      // makes bind throw instead of leaving that field unset.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.ly_identity_face;
      RelativeLayout lyIdentityFace = ViewBindings.findChildViewById(rootView, id);
      if (lyIdentityFace == null) {
        break missingId;
      }

      id = R.id.ly_identity_signal;
      RelativeLayout lyIdentitySignal = ViewBindings.findChildViewById(rootView, id);
      if (lyIdentitySignal == null) {
        break missingId;
      }

      // Looked up by the id as spelled, scroolView, so renaming it in the layout without changing
      // this lookup breaks bind.
      id = R.id.scroolView;
      NestedScrollView scroolView = ViewBindings.findChildViewById(rootView, id);
      if (scroolView == null) {
        break missingId;
      }

      id = R.id.title_address;
      TextView titleAddress = ViewBindings.findChildViewById(rootView, id);
      if (titleAddress == null) {
        break missingId;
      }

      id = R.id.title_identity_card;
      TextView titleIdentityCard = ViewBindings.findChildViewById(rootView, id);
      if (titleIdentityCard == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_mail;
      TextView titleMail = ViewBindings.findChildViewById(rootView, id);
      if (titleMail == null) {
        break missingId;
      }

      id = R.id.title_phone;
      TextView titlePhone = ViewBindings.findChildViewById(rootView, id);
      if (titlePhone == null) {
        break missingId;
      }

      id = R.id.title_require;
      TextView titleRequire = ViewBindings.findChildViewById(rootView, id);
      if (titleRequire == null) {
        break missingId;
      }

      id = R.id.title_upload;
      TextView titleUpload = ViewBindings.findChildViewById(rootView, id);
      if (titleUpload == null) {
        break missingId;
      }

      id = R.id.title_username;
      TextView titleUsername = ViewBindings.findChildViewById(rootView, id);
      if (titleUsername == null) {
        break missingId;
      }

      id = R.id.titlebar_name;
      TextView titlebarName = ViewBindings.findChildViewById(rootView, id);
      if (titlebarName == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_tips_id_card_face;
      TextView tvTipsIdCardFace = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsIdCardFace == null) {
        break missingId;
      }

      // Last lookup in the chain; passing this check means all 34 child references are non-null.
      id = R.id.tv_tips_id_card_signal;
      TextView tvTipsIdCardSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsIdCardSignal == null) {
        break missingId;
      }

      // The three hint fields receive the nested bindings built earlier, not the raw views found
      // for them, which matches the ItemLzsHintBinding field types.
      ActivityLzsAuthorizeBinding activityLzsAuthorizeBinding = new ActivityLzsAuthorizeBinding((LinearLayout) rootView,
          btnNext, binding_clClear, binding_clCompleted, binding_clLight, etAddress,
          etIdentityNumber, etMail, etPhone, etUsername, ivAgree, ivBack, ivIdentityFace,
          ivIdentitySignal, ivNotLegalRepresentative, line1, line2, line3, line4, line5,
          lyIdentityFace, lyIdentitySignal, scroolView, titleAddress, titleIdentityCard, titleLayout,
          titleMail, titlePhone, titleRequire, titleUpload, titleUsername, titlebarName, topView,
          tvTipsIdCardFace, tvTipsIdCardSignal);
      // The trace section is closed before the return so each i call at entry is matched on the
      // success path.
      MethodTracer.o(58782);
      return activityLzsAuthorizeBinding;
    }
    // Only reachable through a break, so id is always a lookup that came back null;
    // getResourceName gives its readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Closes the trace section before the throw so the failure path also ends the section opened
    // at entry.
    MethodTracer.o(58782);
    throw e;
  }
}
