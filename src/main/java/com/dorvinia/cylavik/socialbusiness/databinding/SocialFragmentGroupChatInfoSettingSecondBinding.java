/*
 * Binds the views of the social_fragment_group_chat_info_setting_second layout into one holder
 * whose eleven fields give typed access to a ConstraintLayout root, a title bar, an edit box with
 * a length label, a permission-tips row and several text views. inflate builds the layout's view
 * tree and hands its root to bind. bind looks up each child by id in field order and either builds
 * the holder or throws on the first one it cannot find. getRoot, inflate and bind each open with
 * MethodTracer.i and call MethodTracer.o with the same number before leaving.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialFragmentGroupChatInfoSettingSecondBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEditTitleBar;

  /**
   * bind fills this from the same object as rootView, so both fields name one layout.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final EditText etEditContent;

  @NonNull
  public final FrameLayout flEditContainer;

  @NonNull
  public final IconFontTextView ivEditBack;

  @NonNull
  public final LinearLayoutCompat llPermissionTips;

  @NonNull
  public final TextView tvContentLength;

  @NonNull
  public final TextView tvEditTitle;

  @NonNull
  public final TextView tvExitContent;

  @NonNull
  public final TextView tvSave;

  /**
   * Stores the views exactly as given. bind is the path that passes rootContainer equal to
   * rootView; a direct caller may pass any views.
   */
  public SocialFragmentGroupChatInfoSettingSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEditTitleBar, @NonNull ConstraintLayout rootContainer,
      @NonNull EditText etEditContent, @NonNull FrameLayout flEditContainer,
      @NonNull IconFontTextView ivEditBack, @NonNull LinearLayoutCompat llPermissionTips,
      @NonNull TextView tvContentLength, @NonNull TextView tvEditTitle,
      @NonNull TextView tvExitContent, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.clEditTitleBar = clEditTitleBar;
    this.rootContainer = rootContainer;
    this.etEditContent = etEditContent;
    this.flEditContainer = flEditContainer;
    this.ivEditBack = ivEditBack;
    this.llPermissionTips = llPermissionTips;
    this.tvContentLength = tvContentLength;
    this.tvEditTitle = tvEditTitle;
    this.tvExitContent = tvExitContent;
    this.tvSave = tvSave;
  }

  /**
   * Plain accessor typed as ConstraintLayout; getRoot widens the same reference to View.
   */
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(23685);
    ConstraintLayout root = getRootView();
    MethodTracer.o(23685);
    return root;
  }

  @NonNull
  public static SocialFragmentGroupChatInfoSettingSecondBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(23683);
    // Passing false keeps the return value as the inflated root rather than parent. A non-null
    // parent still lets the inflater build layout params for it, and the root is then added by
    // hand below.
    View root = inflater.inflate(R.layout.social_fragment_group_chat_info_setting_second, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView runs on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    SocialFragmentGroupChatInfoSettingSecondBinding binding = bind(root);
    MethodTracer.o(23683);
    return binding;
  }

  @NonNull
  public static SocialFragmentGroupChatInfoSettingSecondBinding bind(@NonNull View rootView) {
    MethodTracer.i(23684);
    // After a break, id still holds the last id tried, so it names the view that was not found.
    int id;
    // Any missing child view leaves the block so its resource name can be reported.
    missingId: {
      id = R.id.clEditTitleBar;
      // findChildViewById returns null when no view with this id lies under rootView. Because its
      // return type is generic, a view of another class under this id fails with
      // ClassCastException at this assignment instead of breaking out.
      ConstraintLayout clEditTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clEditTitleBar == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, after clEditTitleBar has already been found.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.etEditContent;
      EditText etEditContent = ViewBindings.findChildViewById(rootView, id);
      if (etEditContent == null) {
        break missingId;
      }

      id = R.id.flEditContainer;
      FrameLayout flEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (flEditContainer == null) {
        break missingId;
      }

      id = R.id.ivEditBack;
      IconFontTextView ivEditBack = ViewBindings.findChildViewById(rootView, id);
      if (ivEditBack == null) {
        break missingId;
      }

      id = R.id.llPermissionTips;
      LinearLayoutCompat llPermissionTips = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionTips == null) {
        break missingId;
      }

      id = R.id.tvContentLength;
      TextView tvContentLength = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLength == null) {
        break missingId;
      }

      id = R.id.tvEditTitle;
      TextView tvEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTitle == null) {
        break missingId;
      }

      id = R.id.tvExitContent;
      TextView tvExitContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExitContent == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all nine lookups have returned non-null views; the root is passed twice,
      // as rootView and as rootContainer.
      SocialFragmentGroupChatInfoSettingSecondBinding binding = new SocialFragmentGroupChatInfoSettingSecondBinding((ConstraintLayout) rootView, clEditTitleBar, rootContainer, etEditContent,
          flEditContainer, ivEditBack, llPermissionTips, tvContentLength, tvEditTitle, tvExitContent,
          tvSave);
      MethodTracer.o(23684);
      return binding;
    }

    // Only a break reaches this line. Lookups run in field order, so if etEditContent and tvSave
    // were both absent, the block stops at etEditContent and only its name is reported.
    String missingId = rootView.getResources().getResourceName(id);

    // The message joins the fixed prefix with the resource name. MethodTracer.o runs before the
    // throw so the entry call to MethodTracer.i is still matched.
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(23684);
    throw exception;
  }
}
