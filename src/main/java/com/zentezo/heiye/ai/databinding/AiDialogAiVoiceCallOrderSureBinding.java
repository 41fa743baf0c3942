/*
 * Binds the voice call order confirmation dialog layout, whose FrameLayout root holds fifteen
 * required children of several view types, including two custom widget classes. Callers get one
 * object whose public final fields point at those views. inflate and inflateWithParent both end in
 * bind, the only method that checks the layout. bind walks the ids one at a time and throws a
 * NullPointerException naming the first missing one, so callers never receive a partly filled
 * binding.
 */
package com.zentezo.heiye.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.ai.R;
import com.zentezo.hy.ai.widget.AiDiamondImageView;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

public final class AiDialogAiVoiceCallOrderSureBinding implements ViewBinding {
  /**
   * The root passed to bind, kept with its concrete FrameLayout type. getRoot returns the same
   * object as a plain View.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final IconFontTextView iconFontLoading;

  @NonNull
  public final AiDiamondImageView ivAgentPortrait;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayoutCompat llBtnSure;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final TextView tvAccountDesc;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDiscountDesc;

  /**
   * The view under this id must be a FontTextView or a subclass. Any other class makes the
   * assignment in bind throw ClassCastException rather than report a missing view.
   */
  @NonNull
  public final FontTextView tvDiscountValue;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOriginValue;

  @NonNull
  public final TextView tvSure;

  /**
   * Assigns each argument to the field of the same name, in parameter order. It neither searches
   * nor checks, so only bind guarantees that the fields belong to rootView.
   */
  public AiDialogAiVoiceCallOrderSureBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentRoot, @NonNull IconFontTextView iconFontLoading,
      @NonNull AiDiamondImageView ivAgentPortrait, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivTitle,
      @NonNull LinearLayoutCompat llBtnSure, @NonNull RelativeLayout rlLoading,
      @NonNull TextView tvAccountDesc, @NonNull TextView tvContent,
      @NonNull TextView tvDiscountDesc, @NonNull FontTextView tvDiscountValue,
      @NonNull TextView tvMsg, @NonNull TextView tvOriginValue, @NonNull TextView tvSure) {
    this.rootLayout = rootView;
    this.contentRoot = contentRoot;
    this.iconFontLoading = iconFontLoading;
    this.ivAgentPortrait = ivAgentPortrait;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.llBtnSure = llBtnSure;
    this.rlLoading = rlLoading;
    this.tvAccountDesc = tvAccountDesc;
    this.tvContent = tvContent;
    this.tvDiscountDesc = tvDiscountDesc;
    this.tvDiscountValue = tvDiscountValue;
    this.tvMsg = tvMsg;
    this.tvOriginValue = tvOriginValue;
    this.tvSure = tvSure;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    // Returns the FrameLayout root as a plain View for the ViewBinding interface.
    MethodTracer.i(39470);
    FrameLayout tmpLayout = getRootLayout();
    MethodTracer.o(39470);
    return tmpLayout;
  }

  @NonNull
  public static AiDialogAiVoiceCallOrderSureBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.i(39467);
    // Calls inflateWithParent with no parent and no attaching, so the dialog root is returned
    // detached with no layout params from a parent.
    AiDialogAiVoiceCallOrderSureBinding binding = inflateWithParent(inflater, null, false);
    MethodTracer.o(39467);
    return binding;
  }

  @NonNull
  public static AiDialogAiVoiceCallOrderSureBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(39468);
    // The inflater is always given false, and attachToParent is honoured by the explicit addView
    // below. Passing parent lets the root take layout params from it. If attachToParent is true, a
    // null parent throws a NullPointerException.
    View tmpLayout = inflater.inflate(R.layout.ai_dialog_ai_voice_call_order_sure, parent, false);
    if (attachToParent) {
      parent.addView(tmpLayout);
    }
    AiDialogAiVoiceCallOrderSureBinding binding = bind(tmpLayout);
    MethodTracer.o(39468);
    return binding;
  }

  @NonNull
  public static AiDialogAiVoiceCallOrderSureBinding bind(@NonNull View rootView) {
    MethodTracer.i(39469);
    // a missing child view breaks out with its id for the error message
    int id;
    missingId: {
      // Each lookup is followed by a null check before the next id is tried. The walk stops at the
      // first gap, so only one resource name is resolved for the error.
      id = R.id.contentRoot;
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.iconFontLoading;
      // IconFontTextView and AiDiamondImageView are matched by id only. A view of another class
      // under these ids surfaces as ClassCastException, not as the missing-view error.
      IconFontTextView iconFontLoading = ViewBindings.findChildViewById(rootView, id);
      if (iconFontLoading == null) {
        break missingId;
      }

      id = R.id.ivAgentPortrait;
      AiDiamondImageView ivAgentPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivAgentPortrait == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.llBtnSure;
      LinearLayoutCompat llBtnSure = ViewBindings.findChildViewById(rootView, id);
      if (llBtnSure == null) {
        break missingId;
      }

      id = R.id.rlLoading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.tvAccountDesc;
      TextView tvAccountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDesc == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDiscountDesc;
      TextView tvDiscountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountDesc == null) {
        break missingId;
      }

      id = R.id.tvDiscountValue;
      FontTextView tvDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountValue == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvOriginValue;
      TextView tvOriginValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginValue == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root cast to FrameLayout can still
      // throw ClassCastException if the root type of the layout changes.
      AiDialogAiVoiceCallOrderSureBinding tmpBinding = new AiDialogAiVoiceCallOrderSureBinding((FrameLayout) rootView,
          contentRoot, iconFontLoading, ivAgentPortrait, ivBg, ivClose, ivTitle, llBtnSure,
          rlLoading, tvAccountDesc, tvContent, tvDiscountDesc, tvDiscountValue, tvMsg,
          tvOriginValue, tvSure);
      MethodTracer.o(39469);
      return tmpBinding;
    }
    // The failing id is resolved from rootView's resources after a break. It gives a name of the
    // form package:type/entry, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The trace is closed before throwing, matching the close on the success path.
    MethodTracer.o(39469);
    throw e;
  }
}
