/*
 * Gathers the views of the activity_lzs_extra_info layout, including two nested hint items, into
 * one object. inflate creates the layout detached, optionally adds it to a parent, and hands it to
 * bind. bind looks up each required child in a fixed order, wraps the cl_clear and cl_completed
 * views in ItemLzsHintBinding objects, and builds the instance, or throws a NullPointerException
 * naming the first id it could not find. Tracer enter and exit calls, with one number per method,
 * bracket getRoot, both inflate overloads and bind.
 */
package com.dorvinia.lizhi.miletro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityLzsExtraInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View background;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ConstraintLayout businessLicenseLayout;

  /**
   * Not a view but a nested binding whose root is the view with id cl_clear; its own ivHint and
   * tvHint reach the children inside that item.
   */
  @NonNull
  public final ItemLzsHintBinding clearHint;

  /**
   * Same shape as clearHint, built over the view with id cl_completed.
   */
  @NonNull
  public final ItemLzsHintBinding completedHint;

  @NonNull
  public final IconFontTextView icftAlbum;

  @NonNull
  public final IconFontTextView ivBack;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final RoundedCornerImageView ivLicense;

  @NonNull
  public final ImageView ivUnselect;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleLicense;

  @NonNull
  public final TextView titlebarName;

  @NonNull
  public final TextView tvClickAlbum;

  @NonNull
  public final TextView tvFileName;

  /**
   * Takes the two hint items as ready-made bindings rather than raw views; every argument is
   * stored as given, with no lookup or null check.
   */
  public ActivityLzsExtraInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull TextView btnNext,
      @NonNull ConstraintLayout businessLicenseLayout, @NonNull ItemLzsHintBinding clearHint,
      @NonNull ItemLzsHintBinding completedHint, @NonNull IconFontTextView icftAlbum,
      @NonNull IconFontTextView ivBack, @NonNull ImageView ivFileIcon,
      @NonNull RoundedCornerImageView ivLicense, @NonNull ImageView ivUnselect,
      @NonNull TextView textView, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView titleLicense, @NonNull TextView titlebarName, @NonNull TextView tvClickAlbum,
      @NonNull TextView tvFileName) {
    this.rootLayout = rootView;
    this.background = background;
    this.btnNext = btnNext;
    this.businessLicenseLayout = businessLicenseLayout;
    this.clearHint = clearHint;
    this.completedHint = completedHint;
    this.icftAlbum = icftAlbum;
    this.ivBack = ivBack;
    this.ivFileIcon = ivFileIcon;
    this.ivLicense = ivLicense;
    this.ivUnselect = ivUnselect;
    this.textView = textView;
    this.titleLayout = titleLayout;
    this.titleLicense = titleLicense;
    this.titlebarName = titlebarName;
    this.tvClickAlbum = tvClickAlbum;
    this.tvFileName = tvFileName;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.onMethodEnter(58799);
    ConstraintLayout root = getRootLayout();
    MethodTracer.onMethodExit(58799);
    return root;
  }

  @NonNull
  public static ActivityLzsExtraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.onMethodEnter(58796);
    // Delegates with no parent and no attachment, so the root comes back detached and gets no
    // layout params from a container.
    ActivityLzsExtraInfoBinding binding = inflate(inflater, null, false);
    MethodTracer.onMethodExit(58796);
    return binding;
  }

  @NonNull
  public static ActivityLzsExtraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.onMethodEnter(58797);
    // The parent is passed only so the inflater can build matching layout params; attachment is
    // left to the step below, so the value returned is the layout's own root.
    View root = inflater.inflate(R.layout.activity_lzs_extra_info, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityLzsExtraInfoBinding binding = bind(root);
    MethodTracer.onMethodExit(58797);
    return binding;
  }

  @NonNull
  public static ActivityLzsExtraInfoBinding bind(@NonNull View rootView) {
    MethodTracer.onMethodEnter(58798);
    // Leaves the block at the first missing view, with id still holding its id.
    int id;
    missingId: {
      // Ids are checked top to bottom, so with background and tv_file_name both absent the message
      // names background.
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

      id = R.id.business_license_layout;
      ConstraintLayout businessLicenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessLicenseLayout == null) {
        break missingId;
      }

      id = R.id.cl_clear;
      // Found as a plain View because only its id matters here; ItemLzsHintBinding.bind below
      // casts it to ConstraintLayout and looks inside it.
      View clearHint = ViewBindings.findChildViewById(rootView, id);
      if (clearHint == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found, before the later lookups; if iv_hint or
      // tv_hint is missing inside cl_clear, its NullPointerException names that inner id and
      // leaves this method directly instead of through the code after the block.
      ItemLzsHintBinding binding_clearHint = ItemLzsHintBinding.bind(clearHint);

      id = R.id.cl_completed;
      View completedHint = ViewBindings.findChildViewById(rootView, id);
      if (completedHint == null) {
        break missingId;
      }
      // Both items use the ids iv_hint and tv_hint, and each nested bind searches only under its
      // own item root, so the two bindings get different views.
      ItemLzsHintBinding binding_completedHint = ItemLzsHintBinding.bind(completedHint);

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

      id = R.id.iv_file_icon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.iv_license;
      RoundedCornerImageView ivLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivLicense == null) {
        break missingId;
      }

      id = R.id.iv_unselect;
      ImageView ivUnselect = ViewBindings.findChildViewById(rootView, id);
      if (ivUnselect == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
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

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; another type throws ClassCastException
      // even though every lookup succeeded.
      ActivityLzsExtraInfoBinding binding = new ActivityLzsExtraInfoBinding((ConstraintLayout) rootView, background, btnNext,
          businessLicenseLayout, binding_clearHint, binding_completedHint, icftAlbum, ivBack,
          ivFileIcon, ivLicense, ivUnselect, textView, titleLayout, titleLicense, titlebarName,
          tvClickAlbum, tvFileName);
      MethodTracer.onMethodExit(58798);
      return binding;
    }
    // Only a break reaches here, so id is the first id whose lookup returned null, turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Exit is recorded before the throw so the failing path also closes the tracer entry.
    MethodTracer.onMethodExit(58798);
    throw exception;
  }
}
