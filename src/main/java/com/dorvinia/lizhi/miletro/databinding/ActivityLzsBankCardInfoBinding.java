/*
 * Holds direct references to the child views of the activity_lzs_bank_card_info layout, so callers
 * reach each view through a field. Callers either inflate the layout through one of the two
 * inflate methods or pass an existing root to bind; both paths end in bind. bind looks up all 27
 * child views by id and only then calls the constructor. If any view is missing, bind throws a
 * NullPointerException naming that id, so a binding returned by bind never holds an unresolved
 * reference. Each public method except getRootLayout and the constructor brackets its work with
 * MethodTracer.i and MethodTracer.o calls that use the same number.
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
import com.dorvinia.lizhi.miletro.wight.OnCutOrPasteEditText;

/**
 * Instances are fixed once built: every field is final and is assigned exactly once in the
 * constructor.
 */
public final class ActivityLzsBankCardInfoBinding implements ViewBinding {
  /**
   * The root passed to bind after its cast to ConstraintLayout; getRoot and getRootLayout both
   * return this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView btnNext;

  /**
   * Typed as OnCutOrPasteEditText, so bind needs the view under et_bank_card_no to be that class.
   * A plain EditText there fails at the assignment in bind with a ClassCastException, not with the
   * missing-view exception.
   */
  @NonNull
  public final OnCutOrPasteEditText etBankCardNo;

  @NonNull
  public final EditText etSubBankManual;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final IconFontTextView ivBack;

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
  public final View line6;

  @NonNull
  public final LinearLayout provinceSelectLayout;

  @NonNull
  public final ConstraintLayout selectBankLayout;

  @NonNull
  public final TextView titleBank;

  @NonNull
  public final TextView titleBankAccount;

  @NonNull
  public final TextView titleBankAddress;

  @NonNull
  public final TextView titleBankBranchName;

  @NonNull
  public final TextView titleInputBankBranchName;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleUsername;

  @NonNull
  public final TextView titlebarName;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCurrentBankName;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvSubBankName;

  public ActivityLzsBankCardInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull TextView btnNext,
      @NonNull OnCutOrPasteEditText etBankCardNo, @NonNull EditText etSubBankManual,
      @NonNull EditText etUsername, @NonNull IconFontTextView ivBack, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull View line5,
      @NonNull View line6, @NonNull LinearLayout provinceSelectLayout,
      @NonNull ConstraintLayout selectBankLayout, @NonNull TextView titleBank,
      @NonNull TextView titleBankAccount, @NonNull TextView titleBankAddress,
      @NonNull TextView titleBankBranchName, @NonNull TextView titleInputBankBranchName,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView titleUsername,
      @NonNull TextView titlebarName, @NonNull TextView tvBank, @NonNull TextView tvCity,
      @NonNull TextView tvCurrentBankName, @NonNull TextView tvProvince,
      @NonNull TextView tvSubBankName) {
    this.rootView = rootView;
    this.background = background;
    this.btnNext = btnNext;
    this.etBankCardNo = etBankCardNo;
    this.etSubBankManual = etSubBankManual;
    this.etUsername = etUsername;
    this.ivBack = ivBack;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.provinceSelectLayout = provinceSelectLayout;
    this.selectBankLayout = selectBankLayout;
    this.titleBank = titleBank;
    this.titleBankAccount = titleBankAccount;
    this.titleBankAddress = titleBankAddress;
    this.titleBankBranchName = titleBankBranchName;
    this.titleInputBankBranchName = titleInputBankBranchName;
    this.titleLayout = titleLayout;
    this.titleUsername = titleUsername;
    this.titlebarName = titlebarName;
    this.tvBank = tvBank;
    this.tvCity = tvCity;
    this.tvCurrentBankName = tvCurrentBankName;
    this.tvProvince = tvProvince;
    this.tvSubBankName = tvSubBankName;
  }

  /**
   * Returns the root with its ConstraintLayout type for callers that need that type; unlike
   * getRoot, it makes no tracer calls.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Meets the ViewBinding contract by delegating to getRootLayout between a pair of tracer calls.
   */
  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(58787);
    ConstraintLayout root = getRootLayout();
    MethodTracer.o(58787);
    return root;
  }

  /**
   * Inflates with no parent and no attachment. The layout's root therefore gets no LayoutParams
   * from a parent, and its layout_ attributes are not applied; callers that need them must use the
   * three-argument form with a parent.
   */
  @NonNull
  public static ActivityLzsBankCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
	  MethodTracer.i(58784);
	  ActivityLzsBankCardInfoBinding inflate = inflate(inflater, null, false);
	  MethodTracer.o(58784);
	  return inflate;
  }

  /**
   * Always inflates with attachToRoot false and adds the view itself when attachToParent is true.
   * This way the inflated layout root, not the parent, reaches bind. A true flag needs a non-null
   * parent, because parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityLzsBankCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
	  MethodTracer.i(58785);
	  View root = inflater.inflate(R.layout.activity_lzs_bank_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityLzsBankCardInfoBinding bind = bind(root);
	  MethodTracer.o(58785);
	  return bind;
  }

  @NonNull
  public static ActivityLzsBankCardInfoBinding bind(@NonNull View rootView) {
	  MethodTracer.i(58786);
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // id is assigned before each lookup so that after a break it still holds the id that failed.
    // For example, if line1 through line3 are all absent, the break happens at line1, and only
    // line1 is reported.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_bank_card_no;
      OnCutOrPasteEditText etBankCardNo = ViewBindings.findChildViewById(rootView, id);
      if (etBankCardNo == null) {
        break missingId;
      }

      id = R.id.et_sub_bank_manual;
      EditText etSubBankManual = ViewBindings.findChildViewById(rootView, id);
      if (etSubBankManual == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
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

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.province_select_layout;
      LinearLayout provinceSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (provinceSelectLayout == null) {
        break missingId;
      }

      id = R.id.select_bank_layout;
      ConstraintLayout selectBankLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectBankLayout == null) {
        break missingId;
      }

      id = R.id.title_bank;
      TextView titleBank = ViewBindings.findChildViewById(rootView, id);
      if (titleBank == null) {
        break missingId;
      }

      id = R.id.title_bank_account;
      TextView titleBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (titleBankAccount == null) {
        break missingId;
      }

      id = R.id.title_bank_address;
      TextView titleBankAddress = ViewBindings.findChildViewById(rootView, id);
      if (titleBankAddress == null) {
        break missingId;
      }

      // The id is spelled title_bank_brunch_name while the field is titleBankBranchName, so a text
      // search for one name will not find the other.
      id = R.id.title_bank_brunch_name;
      TextView titleBankBranchName = ViewBindings.findChildViewById(rootView, id);
      if (titleBankBranchName == null) {
        break missingId;
      }

      id = R.id.title_input_bank_brunch_name;
      TextView titleInputBankBranchName = ViewBindings.findChildViewById(rootView, id);
      if (titleInputBankBranchName == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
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

      id = R.id.tv_bank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_current_bank_name;
      TextView tvCurrentBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBankName == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_sub_bank_name;
      TextView tvSubBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubBankName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Most of them are TextView or View, so
      // swapping two would still compile and would bind the wrong views without any error.
      ActivityLzsBankCardInfoBinding bind = new ActivityLzsBankCardInfoBinding((ConstraintLayout) rootView, background,
			      btnNext, etBankCardNo, etSubBankManual, etUsername, ivBack, line1,
          line2, line3, line4, line5, line6, provinceSelectLayout, selectBankLayout, titleBank,
          titleBankAccount, titleBankAddress, titleBankBranchName, titleInputBankBranchName,
          titleLayout, titleUsername, titlebarName, tvBank, tvCity, tvCurrentBankName, tvProvince,
          tvSubBankName);
	    MethodTracer.o(58786);
	    return bind;
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so a
    // missing tv_city produces a message ending in id/tv_city.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
	  // The exit tracer call comes before the throw, so the failure path closes the same tracer
	  // entry that the success path closes just before returning.
	  MethodTracer.o(58786);
	  throw e;
  }
}
