/*
 * Binds a ConstraintLayout dialog layout with seven required children: an avatar ImageView, a
 * Space, a cancel IconFontTextView and TextViews for content, title, update and version. The
 * one-argument inflate uses no parent. The three-argument inflate inflates the layout, adds it to
 * parent when asked, and hands the root to bind. bind casts the root, looks up each child by id in
 * a fixed order, and builds the binding only when all seven are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.commonbusiness.R;

public final class CommonActivityUpgradeDialogBinding implements ViewBinding {
  
  public final ConstraintLayout rootLayout;

  /**
   * Always the same object as rootLayout, because bind passes the cast root view for both.
   */
  public final ConstraintLayout rootContainer;

  public final ImageView avatar;

  public final Space marginSpace;

  public final IconFontTextView cancelText;

  public final TextView contentText;

  public final TextView titleText;

  public final TextView updateText;

  public final TextView versionText;

  public CommonActivityUpgradeDialogBinding(ConstraintLayout rootLayout,
      ConstraintLayout rootContainer, ImageView avatar, Space marginSpace,
      IconFontTextView cancelText, TextView contentText, TextView titleText, TextView updateText,
      TextView versionText) {
    this.rootLayout = rootLayout;
    this.rootContainer = rootContainer;
    this.avatar = avatar;
    this.marginSpace = marginSpace;
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.titleText = titleText;
    this.updateText = updateText;
    this.versionText = versionText;
  }

  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(45772);
    ConstraintLayout layout = getRootLayout();
    MethodTracer.o(45772);
    return layout;
  }

  public static CommonActivityUpgradeDialogBinding inflate(LayoutInflater inflater) {
    MethodTracer.i(45769);
    // Equivalent to a null parent with false: the root is not attached and gets no layout params
    // from a parent.
    CommonActivityUpgradeDialogBinding binding = inflate(inflater, null, false);
    MethodTracer.o(45769);
    return binding;
  }

  public static CommonActivityUpgradeDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(45770);
    // parent is passed only so layout params resolve against it. Attaching is done by the next
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_activity_upgrade_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    CommonActivityUpgradeDialogBinding binding = bind(root);
    MethodTracer.o(45770);
    return binding;
  }

  public static CommonActivityUpgradeDialogBinding bind(View rootView) {
    MethodTracer.i(45771);
    // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even when every child exists.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    // Each lookup stores its id first, so a break leaves id at the failing one. For example, a
    // layout that has ivHead, marginSpace, tvCancel and tvContent but no tvTitle stops at the
    // fifth lookup with id set to R.id.tvTitle.
    missingId: {
      id = R.id.ivHead;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.marginSpace;
      Space marginSpace = ViewBindings.findChildViewById(rootView, id);
      if (marginSpace == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      IconFontTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView updateText = ViewBindings.findChildViewById(rootView, id);
      if (updateText == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // rootLayout is passed twice, once for rootLayout and once for rootContainer.
      CommonActivityUpgradeDialogBinding binding = new CommonActivityUpgradeDialogBinding(rootLayout,
           rootLayout, avatar, marginSpace, cancelText, contentText, titleText,
          updateText, versionText);
      MethodTracer.o(45771);
      return binding;
    }
    // getResourceName turns the failing id into its full package:type/entry name. In the case
    // above, that name ends in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(45771);
    throw exception;
  }

}
