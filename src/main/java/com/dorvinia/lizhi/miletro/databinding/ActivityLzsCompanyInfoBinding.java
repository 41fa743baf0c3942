/*
 * Holds direct references to the child views of the activity_lzs_company_info layout, including
 * three nested ItemLzsHintBinding objects for the views with ids cl_clear, cl_completed and
 * cl_light. The inflate methods and bind form a chain: inflating hands the new root to bind. bind
 * resolves all 21 child ids before calling the constructor, and at the first id it cannot find it
 * throws a NullPointerException carrying that id's resource name. Each public method except
 * getRootLayout and the constructor wraps its work in MethodTracer.i and MethodTracer.o calls that
 * share one number.
 */
package com.dorvinia.lizhi.miletro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.lizhi.miletro.R;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.dorvinia.lizhi.miletro.wight.roundimageview.RoundedCornerImageView;

public final class ActivityLzsCompanyInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ConstraintLayout businessLicenseLayout;

  /**
   * Unlike most fields, this holds a binding rather than a view. bind wraps the view found under
   * cl_clear with ItemLzsHintBinding.bind, and clCompleted and clLight are built the same way.
   */
  @NonNull
  public final ItemLzsHintBinding clClear;

  @NonNull
  public final ItemLzsHintBinding clCompleted;

  @NonNull
  public final ItemLzsHintBinding clLight;

  @NonNull
  public final EditText etCommonCreditCode;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etLegalpersonName;

  @NonNull
  public final IconFontTextView icftAlbum;

  @NonNull
  public final IconFontTextView ivBack;

  /**
   * Typed as RoundedCornerImageView, so a view of another class under iv_license makes the
   * assignment in bind throw ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final RoundedCornerImageView ivLicense;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView titleCommonCreditCode;

  @NonNull
  public final TextView titleCompany;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleLicense;

  @NonNull
  public final TextView titleUnion;

  @NonNull
  public final TextView titlebarName;

  @NonNull
  public final TextView tvClickAlbum;

  /**
   * Assigns the arguments unchecked. Only bind verifies that each view exists, so code that calls
   * the constructor directly must supply real views and bindings itself.
   */
  public ActivityLzsCompanyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNext, @NonNull ConstraintLayout businessLicenseLayout,
      @NonNull ItemLzsHintBinding clClear, @NonNull ItemLzsHintBinding clCompleted,
      @NonNull ItemLzsHintBinding clLight, @NonNull EditText etCommonCreditCode,
      @NonNull EditText etCompanyName, @NonNull EditText etLegalpersonName,
      @NonNull IconFontTextView icftAlbum, @NonNull IconFontTextView ivBack,
      @NonNull RoundedCornerImageView ivLicense, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull TextView titleCommonCreditCode, @NonNull TextView titleCompany,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView titleLicense,
      @NonNull TextView titleUnion, @NonNull TextView titlebarName, @NonNull TextView tvClickAlbum) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.businessLicenseLayout = businessLicenseLayout;
    this.clClear = clClear;
    this.clCompleted = clCompleted;
    this.clLight = clLight;
    this.etCommonCreditCode = etCommonCreditCode;
    this.etCompanyName = etCompanyName;
    this.etLegalpersonName = etLegalpersonName;
    this.icftAlbum = icftAlbum;
    this.ivBack = ivBack;
    this.ivLicense = ivLicense;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.titleCommonCreditCode = titleCommonCreditCode;
    this.titleCompany = titleCompany;
    this.titleLayout = titleLayout;
    this.titleLicense = titleLicense;
    this.titleUnion = titleUnion;
    this.titlebarName = titlebarName;
    this.tvClickAlbum = tvClickAlbum;
  }

  /**
   * Gives the root as a ConstraintLayout without tracer calls; getRoot returns the same object as
   * a View.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Delegates to getRootLayout so that both accessors always return the same root.
   */
  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(58791);
    ConstraintLayout root = getRootLayout();
    MethodTracer.o(58791);
    return root;
  }

  /**
   * Passes a null parent and false, so the root's layout_ attributes are not applied; use the
   * three-argument form when they matter.
   */
  @NonNull
  public static ActivityLzsCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
	  MethodTracer.i(58788);
	  ActivityLzsCompanyInfoBinding inflate = inflate(inflater, null, false);
	  MethodTracer.o(58788);
	  return inflate;
  }

  /**
   * Inflation never attaches by itself. When attachToParent is true, the view is added afterwards,
   * which requires parent to be non-null, and bind still receives the inflated root rather than
   * the parent.
   */
  @NonNull
  public static ActivityLzsCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
	  MethodTracer.i(58789);
	  View root = inflater.inflate(R.layout.activity_lzs_company_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityLzsCompanyInfoBinding bind = bind(root);
	  MethodTracer.o(58789);
	  return bind;
  }

  @NonNull
  public static ActivityLzsCompanyInfoBinding bind(@NonNull View rootView) {
	  MethodTracer.i(58790);
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // Each id is set before its lookup, so a break leaves the failing id in place. If cl_light and
    // title_union are both missing, the message names cl_light, because it is checked first.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.business_license_layout;
      ConstraintLayout businessLicenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessLicenseLayout == null) {
        break missingId;
      }

      id = R.id.cl_clear;
      // Looked up as a plain View, since the field stores its binding rather than the view.
      // ItemLzsHintBinding.bind runs right after the null check, before cl_completed is looked up.
      View clClear = ViewBindings.findChildViewById(rootView, id);
      if (clClear == null) {
        break missingId;
      }
      ItemLzsHintBinding binding_clClear = ItemLzsHintBinding.bind(clClear);

      id = R.id.cl_completed;
      View clCompleted = ViewBindings.findChildViewById(rootView, id);
      if (clCompleted == null) {
        break missingId;
      }
      ItemLzsHintBinding binding_clCompleted = ItemLzsHintBinding.bind(clCompleted);

      id = R.id.cl_light;
      View clLight = ViewBindings.findChildViewById(rootView, id);
      if (clLight == null) {
        break missingId;
      }
      ItemLzsHintBinding binding_clLight = ItemLzsHintBinding.bind(clLight);

      id = R.id.et_common_credit_code;
      EditText etCommonCreditCode = ViewBindings.findChildViewById(rootView, id);
      if (etCommonCreditCode == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_legalperson_name;
      EditText etLegalpersonName = ViewBindings.findChildViewById(rootView, id);
      if (etLegalpersonName == null) {
        break missingId;
      }

      id = R.id.icft_album;
      IconFontTextView icftAlbum = ViewBindings.findChildViewById(rootView, id);
      if (icftAlbum == null) {
        break missingId;
      }

      id = R.id.iv_back;
      IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_license;
      RoundedCornerImageView ivLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivLicense == null) {
        break missingId;
      }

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

      id = R.id.title_common_credit_code;
      TextView titleCommonCreditCode = ViewBindings.findChildViewById(rootView, id);
      if (titleCommonCreditCode == null) {
        break missingId;
      }

      id = R.id.title_company;
      TextView titleCompany = ViewBindings.findChildViewById(rootView, id);
      if (titleCompany == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_license;
      TextView titleLicense = ViewBindings.findChildViewById(rootView, id);
      if (titleLicense == null) {
        break missingId;
      }

      id = R.id.title_union;
      TextView titleUnion = ViewBindings.findChildViewById(rootView, id);
      if (titleUnion == null) {
        break missingId;
      }

      id = R.id.titlebar_name;
      TextView titlebarName = ViewBindings.findChildViewById(rootView, id);
      if (titlebarName == null) {
        break missingId;
      }

      id = R.id.tv_click_album;
      TextView tvClickAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvClickAlbum == null) {
        break missingId;
      }

      // The three hint slots receive the binding_ wrappers, not the raw views. The order must
      // match the constructor's parameters, and a swap between two arguments of the same type
      // would still compile.
      ActivityLzsCompanyInfoBinding bind = new ActivityLzsCompanyInfoBinding((ConstraintLayout) rootView, btnNext,
          businessLicenseLayout, binding_clClear, binding_clCompleted, binding_clLight,
          etCommonCreditCode, etCompanyName, etLegalpersonName, icftAlbum, ivBack, ivLicense, line1,
          line2, line3, titleCommonCreditCode, titleCompany, titleLayout, titleLicense, titleUnion,
          titlebarName, tvClickAlbum);
	    MethodTracer.o(58790);
	    return bind;
    }
    // Reached only after a break. getResourceName produces the package:type/entry form, so a
    // missing cl_light yields a message ending in id/cl_light.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
	  // Closes the tracer entry before throwing, so the failure path exits the same tracer entry
	  // as the success path.
	  MethodTracer.o(58790);
	  throw e;
  }
}
