/*
 * Wraps the views of the group chat info settings dialog layout so that callers reach each child
 * through a typed final field instead of repeated lookups. inflate builds the view tree from the
 * layout resource, adds it to a parent if asked, and hands the root to bind. bind finds sixteen
 * required children by id and throws on the first one that is absent. The finished binding holds
 * only view references, and getRoot returns the top FrameLayout.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.SettingsButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.chat_business.widget.SocialGroupMemberView;

public final class SocialDialogGroupChatInfoSettingBinding implements ViewBinding {
  /**
   * The top view of the layout; bind sets it to the same object as rootFrame.
   */
  public final FrameLayout rootView;

  public final ConstraintLayout portraitLayout;

  public final ConstraintLayout titleBarLayout;

  public final ImageView iconUpload;

  public final IconFontTextView ivBack;

  public final RoundedImageView ivPortrait;

  public final LinearLayoutCompat llContainerView;

  public final SettingsButton sbGroupAnnouncement;

  public final SettingsButton sbGroupChatReport;

  public final SettingsButton sbGroupMember;

  public final SettingsButton sbGroupNickname;

  public final SettingsButton sbGroupPinTop;

  public final SettingsButton sbMessageNotDisturb;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it is always the same object
   * as rootView.
   */
  public final FrameLayout rootFrame;

  public final SocialGroupMemberView socialGroupMemberView;

  public final TextView tvExit;

  public final TextView tvGroupChatAnnouncementContent;

  public final TextView tvTitle;

  /**
   * Stores the views exactly as given, with no checks; only bind guarantees that each one is
   * non-null.
   */
  public SocialDialogGroupChatInfoSettingBinding(FrameLayout rootView,
      ConstraintLayout portraitLayout, ConstraintLayout titleBarLayout,
      ImageView iconUpload, IconFontTextView ivBack,
      RoundedImageView ivPortrait, LinearLayoutCompat llContainerView,
      SettingsButton sbGroupAnnouncement, SettingsButton sbGroupChatReport,
      SettingsButton sbGroupMember, SettingsButton sbGroupNickname,
      SettingsButton sbGroupPinTop, SettingsButton sbMessageNotDisturb,
      FrameLayout rootFrame, SocialGroupMemberView socialGroupMemberView,
      TextView tvExit, TextView tvGroupChatAnnouncementContent,
      TextView tvTitle) {
    this.rootView = rootView;
    this.portraitLayout = portraitLayout;
    this.titleBarLayout = titleBarLayout;
    this.iconUpload = iconUpload;
    this.ivBack = ivBack;
    this.ivPortrait = ivPortrait;
    this.llContainerView = llContainerView;
    this.sbGroupAnnouncement = sbGroupAnnouncement;
    this.sbGroupChatReport = sbGroupChatReport;
    this.sbGroupMember = sbGroupMember;
    this.sbGroupNickname = sbGroupNickname;
    this.sbGroupPinTop = sbGroupPinTop;
    this.sbMessageNotDisturb = sbMessageNotDisturb;
    this.rootFrame = rootFrame;
    this.socialGroupMemberView = socialGroupMemberView;
    this.tvExit = tvExit;
    this.tvGroupChatAnnouncementContent = tvGroupChatAnnouncementContent;
    this.tvTitle = tvTitle;
  }

  public FrameLayout getRootLayout() {
    return rootView;
  }

  /**
   * Delegates to getRootLayout, and the try/finally still makes the closing MethodTracer call even
   * though the body only returns.
   */
  @Override
  public View getRoot() {
    MethodTracer.i(23661);
    try {
      return getRootLayout();
    } finally {
      MethodTracer.o(23661);
    }
  }

  /**
   * There is no single-argument overload here, so callers always supply a parent and the attach
   * flag.
   */
  public static SocialDialogGroupChatInfoSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(23659);
    // Passing false for attachToRoot makes inflate return the layout root rather than the parent,
    // which is what bind needs; attaching is done by hand below. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.social_dialog_group_chat_info_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    SocialDialogGroupChatInfoSettingBinding binding = bind(root);
    MethodTracer.o(23659);
    return binding;
  }

  /**
   * Looks up the required children beneath rootView in a fixed order and returns the binding only
   * if every one is found. rootView must be a FrameLayout, or the casts throw ClassCastException.
   */
  public static SocialDialogGroupChatInfoSettingBinding bind(View rootView) {
    MethodTracer.i(23660);
    // Holds the id of the view currently being looked up, so that after a break the error names
    // exactly that view.
    int id;
    // Any null lookup breaks out of this labeled block, which skips construction and falls through
    // to the error path.
    missingId: {
      id = R.id.clPortrait;
      ConstraintLayout portraitLayout = ViewBindings.findChildViewById(rootView, id);
      if (portraitLayout == null) {
        break missingId;
      }

      // Example: if clPortrait is found but this lookup returns null, id still equals
      // R.id.clTitleBar, and the exception message ends with that resource's name.
      id = R.id.clTitleBar;
      ConstraintLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.iconUpload;
      ImageView iconUpload = ViewBindings.findChildViewById(rootView, id);
      if (iconUpload == null) {
        break missingId;
      }

      id = R.id.ivBack;
      IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      RoundedImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.llContainerView;
      LinearLayoutCompat llContainerView = ViewBindings.findChildViewById(rootView, id);
      if (llContainerView == null) {
        break missingId;
      }

      id = R.id.sbGroupAnnouncement;
      SettingsButton sbGroupAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (sbGroupAnnouncement == null) {
        break missingId;
      }

      id = R.id.sbGroupChatReport;
      SettingsButton sbGroupChatReport = ViewBindings.findChildViewById(rootView, id);
      if (sbGroupChatReport == null) {
        break missingId;
      }

      id = R.id.sbGroupMember;
      SettingsButton sbGroupMember = ViewBindings.findChildViewById(rootView, id);
      if (sbGroupMember == null) {
        break missingId;
      }

      id = R.id.sbGroupNickname;
      SettingsButton sbGroupNickname = ViewBindings.findChildViewById(rootView, id);
      if (sbGroupNickname == null) {
        break missingId;
      }

      id = R.id.sbGroupPinTop;
      SettingsButton sbGroupPinTop = ViewBindings.findChildViewById(rootView, id);
      if (sbGroupPinTop == null) {
        break missingId;
      }

      id = R.id.sbMessageNotDisturb;
      SettingsButton sbMessageNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (sbMessageNotDisturb == null) {
        break missingId;
      }

      // There is no lookup and no null check here, because the root itself serves as rootFrame.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.socialGroupMemberView;
      SocialGroupMemberView socialGroupMemberView = ViewBindings.findChildViewById(rootView, id);
      if (socialGroupMemberView == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvGroupChatAnnouncementContent;
      TextView tvGroupChatAnnouncementContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupChatAnnouncementContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      SocialDialogGroupChatInfoSettingBinding binding = new SocialDialogGroupChatInfoSettingBinding(
          (FrameLayout) rootView, portraitLayout,
          titleBarLayout, iconUpload, ivBack, ivPortrait, llContainerView, sbGroupAnnouncement,
          sbGroupChatReport, sbGroupMember, sbGroupNickname, sbGroupPinTop, sbMessageNotDisturb,
          rootFrame, socialGroupMemberView, tvExit, tvGroupChatAnnouncementContent, tvTitle);
      MethodTracer.o(23660);
      return binding;
    }
    // getResourceName returns the full package:type/name form, so the message identifies the first
    // missing view in lookup order; views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Called before the throw so that this exit from bind, like the normal return, matches the
    // MethodTracer.i call at entry.
    MethodTracer.o(23660);
    throw exception;
  }
}
