/*
 * Wraps the views of the activity_lzs_confirm_remittance layout in one object so callers reach
 * them through fields instead of repeated lookups. Both inflate overloads end in bind, which finds
 * each required child by id in a fixed order and passes them all to the constructor, or throws a
 * NullPointerException naming the first id it could not find. getRoot hands back the
 * ConstraintLayout the layout was inflated into. getRoot and each static factory open with
 * MethodTracer.onMethodEnter and call onMethodExit with the same number before each return or
 * throw, so the tracer sees matched pairs.
 */
package com.dorvinia.lizhi.miletro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.lizhi.miletro.R;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;

public final class ActivityLzsConfirmRemittanceBinding implements ViewBinding {
  /**
   * The layout's top-level view, the same object bind receives as rootView; getRoot and
   * getRootLayout both return it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final TextView hint1;

  @NonNull
  public final IconFontTextView ivBack;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout title1;

  @NonNull
  public final LinearLayout title2;

  @NonNull
  public final LinearLayout title3;

  @NonNull
  public final LinearLayout title4;

  @NonNull
  public final TextView title5;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titlebarName;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankUsername;

  @NonNull
  public final TextView tvBranchBankName;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSurplusCount;

  public ActivityLzsConfirmRemittanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBack, @NonNull TextView btnConfirm, @NonNull EditText etMoney,
      @NonNull TextView hint1, @NonNull IconFontTextView ivBack, @NonNull View line1,
      @NonNull LinearLayout title1, @NonNull LinearLayout title2, @NonNull LinearLayout title3,
      @NonNull LinearLayout title4, @NonNull TextView title5,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView titlebarName,
      @NonNull TextView tvAccount, @NonNull TextView tvBankName, @NonNull TextView tvBankUsername,
      @NonNull TextView tvBranchBankName, @NonNull TextView tvCount,
      @NonNull TextView tvSurplusCount) {
    this.rootLayout = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.etMoney = etMoney;
    this.hint1 = hint1;
    this.ivBack = ivBack;
    this.line1 = line1;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
    this.titleLayout = titleLayout;
    this.titlebarName = titlebarName;
    this.tvAccount = tvAccount;
    this.tvBankName = tvBankName;
    this.tvBankUsername = tvBankUsername;
    this.tvBranchBankName = tvBranchBankName;
    this.tvCount = tvCount;
    this.tvSurplusCount = tvSurplusCount;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.onMethodEnter(58795);
    // getRootLayout supplies the typed ConstraintLayout, and returning it as a View satisfies the
    // ViewBinding contract.
    ConstraintLayout root = getRootLayout();
    MethodTracer.onMethodExit(58795);
    return root;
  }

  @NonNull
  public static ActivityLzsConfirmRemittanceBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.onMethodEnter(58792);
    // Delegates with no parent and no attachment, so the result is a detached root that gets no
    // layout params from a container.
    ActivityLzsConfirmRemittanceBinding binding = inflate(inflater, null, false);
    MethodTracer.onMethodExit(58792);
    return binding;
  }

  @NonNull
  public static ActivityLzsConfirmRemittanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.onMethodEnter(58793);
    // Inflates detached on purpose: passing parent only lets the inflater build matching layout
    // params for the root, and the returned view is the inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_lzs_confirm_remittance, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly; attaching here rather than through inflate keeps root as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityLzsConfirmRemittanceBinding binding = bind(root);
    MethodTracer.onMethodExit(58793);
    return binding;
  }

  @NonNull
  public static ActivityLzsConfirmRemittanceBinding bind(@NonNull View rootView) {
    MethodTracer.onMethodEnter(58794);
    // Leaves the block at the first missing view, with id still holding its id.
    int id;
    missingId: {
      // Lookup order decides the error message: if both btn_back and tv_count were absent, the
      // block leaves at btn_back and the exception names that id.
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.hint1;
      TextView hint1 = ViewBindings.findChildViewById(rootView, id);
      if (hint1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.title1;
      LinearLayout title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      LinearLayout title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      LinearLayout title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      LinearLayout title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title5;
      TextView title5 = ViewBindings.findChildViewById(rootView, id);
      if (title5 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titlebar_name;
      TextView titlebarName = ViewBindings.findChildViewById(rootView, id);
      if (titlebarName == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_bank_username;
      TextView tvBankUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvBankUsername == null) {
        break missingId;
      }

      id = R.id.tv_branch_bank_name;
      TextView tvBranchBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchBankName == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_surplus_count;
      TextView tvSurplusCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusCount == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      ActivityLzsConfirmRemittanceBinding binding = new ActivityLzsConfirmRemittanceBinding((ConstraintLayout) rootView, btnBack, btnConfirm,
          etMoney, hint1, ivBack, line1, title1, title2, title3, title4, title5, titleLayout,
          titlebarName, tvAccount, tvBankName, tvBankUsername, tvBranchBankName, tvCount,
          tvSurplusCount);
      // Exit is recorded before returning so the enter at the top of bind is matched on the
      // success path.
      MethodTracer.onMethodExit(58794);
      return binding;
    }
    // Reached only through a break, so id holds the first id whose lookup returned null;
    // getResourceName turns that number into a readable name whose entry part is, for example,
    // tv_surplus_count.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The exit call comes before the throw, so the failing path also closes the tracer entry.
    MethodTracer.onMethodExit(58794);
    throw exception;
  }
}
