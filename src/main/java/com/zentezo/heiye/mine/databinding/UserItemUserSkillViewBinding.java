/*
 * Holds typed references to the views of one skill-list item, so callers can fill the item without
 * looking views up themselves. Both inflate methods build the view tree from
 * R.layout.user_item_user_skill_view and pass its root to bind. bind looks up thirteen child views
 * by id in a fixed order and passes them with the root to the constructor. If any lookup returns
 * null, bind throws a NullPointerException naming that view, so a binding object is only ever
 * returned with every field filled. Each static method brackets its work with MethodTracer.enter
 * and exit using one number, and calls exit before both the return and the throw.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.ui.view.UserVoiceListenWidget;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.common.ui.widget.SkillCouponView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 技能列表中的每个ITEM的UI视图
 */
public final class UserItemUserSkillViewBinding implements ViewBinding {
  /**
   * Outermost layout of the item; bind casts whatever root it is given to LinearLayout, so the
   * layout's root element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SkillCouponView couponView;

  @NonNull
  public final IconFontTextView evaluationArrow;

  @NonNull
  public final LinearLayout evaluationRateLayout;

  @NonNull
  public final RecyclerView evaluationTagList;

  @NonNull
  public final TextView evaluationRate;

  @NonNull
  public final TextView itemButton;

  @NonNull
  public final ImageView itemCertImage;

  @NonNull
  public final ImageView itemCoverImage;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final ImageView itemServiceImage;

  @NonNull
  public final UserVoiceListenWidget voiceListenWidget;

  /**
   * Parameter order differs from the order in which the fields are declared, so a direct caller
   * must follow this signature rather than the field list. No null checks are made here; the
   * non-null guarantee comes from bind.
   */
  public UserItemUserSkillViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout evaluationRateLayout, @NonNull RecyclerView evaluationTagList,
      @NonNull SkillCouponView couponView, @NonNull TextView itemButton,
      @NonNull ImageView itemCoverImage, @NonNull ImageView itemServiceImage,
      @NonNull ImageView itemCertImage, @NonNull LinearLayout itemRoot,
      @NonNull TextView itemDesc, @NonNull TextView itemName,
      @NonNull UserVoiceListenWidget voiceListenWidget,
      @NonNull IconFontTextView evaluationArrow, @NonNull TextView evaluationRate) {
    this.rootView = rootView;
    this.evaluationRateLayout = evaluationRateLayout;
    this.evaluationTagList = evaluationTagList;
    this.couponView = couponView;
    this.itemButton = itemButton;
    this.itemCoverImage = itemCoverImage;
    this.itemServiceImage = itemServiceImage;
    this.itemCertImage = itemCertImage;
    this.itemRoot = itemRoot;
    this.itemDesc = itemDesc;
    this.itemName = itemName;
    this.voiceListenWidget = voiceListenWidget;
    this.evaluationArrow = evaluationArrow;
    this.evaluationRate = evaluationRate;
  }

  /**
   * Returns the same LinearLayout that bind received, which the caller adds to a parent or uses as
   * the list item view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so LayoutInflater does not apply the layout params of the XML
   * root element and the view is left detached.
   */
  @NonNull
  public static UserItemUserSkillViewBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(58844);
    UserItemUserSkillViewBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(58844);
    return binding;
  }

  /**
   * parent is used to build layout params; it may be null only when attachToParent is false,
   * because addView is called on it otherwise.
   */
  @NonNull
  public static UserItemUserSkillViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(58845);
    // attachToRoot is false so inflate returns the layout's own root rather than parent, which is
    // the view bind must cast to LinearLayout.
    View root = inflater.inflate(R.layout.user_item_user_skill_view, parent, false);
    // Attaching here, after inflation, keeps the returned root the item view even when it ends up
    // inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    UserItemUserSkillViewBinding binding = bind(root);
    MethodTracer.exit(58845);
    return binding;
  }

  @NonNull
  public static UserItemUserSkillViewBinding bind(@NonNull View rootView) {
    MethodTracer.enter(58846);
    // id and idName are reassigned before each lookup, so after a break they still name the view
    // that was not found.
    int id;
    String idName;
    // break missingId jumps straight to the throw below; the block cannot be left by falling
    // through, since it ends in a return.
    missingId: {
      id = R.id.llyt_skill_evaluation_rate;
      idName = "llytSkillEvaluationRate";
      LinearLayout evaluationRateLayout = rootView.findViewById(id);
      if (evaluationRateLayout == null) {
        break missingId;
      }

      id = R.id.rv_skill_evaluation_tag;
      idName = "rvSkillEvaluationTag";
      RecyclerView evaluationTagList = rootView.findViewById(id);
      if (evaluationTagList == null) {
        break missingId;
      }

      id = R.id.skill_coupon_view;
      idName = "skillCouponView";
      SkillCouponView couponView = rootView.findViewById(id);
      if (couponView == null) {
        break missingId;
      }

      // For example, if skill_item_btn is absent, the first three lookups pass, this one breaks
      // with idName "skillItemBtn", and the later ten lookups are never made.
      id = R.id.skill_item_btn;
      idName = "skillItemBtn";
      TextView itemButton = rootView.findViewById(id);
      if (itemButton == null) {
        break missingId;
      }

      id = R.id.skill_item_iv_cover;
      idName = "skillItemIvCover";
      ImageView itemCoverImage = rootView.findViewById(id);
      if (itemCoverImage == null) {
        break missingId;
      }

      id = R.id.skill_item_iv_service;
      idName = "skillItemIvService";
      ImageView itemServiceImage = rootView.findViewById(id);
      if (itemServiceImage == null) {
        break missingId;
      }

      id = R.id.skill_item_iv_SkillCert;
      idName = "skillItemIvSkillCert";
      ImageView itemCertImage = rootView.findViewById(id);
      if (itemCertImage == null) {
        break missingId;
      }

      id = R.id.skill_item_root;
      idName = "skillItemRoot";
      LinearLayout itemRoot = rootView.findViewById(id);
      if (itemRoot == null) {
        break missingId;
      }

      id = R.id.skill_item_tv_desc;
      idName = "skillItemTvDesc";
      TextView itemDesc = rootView.findViewById(id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.skill_item_tv_name;
      idName = "skillItemTvName";
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.skill_voice_listen_widget;
      idName = "skillVoiceListenWidget";
      UserVoiceListenWidget voiceListenWidget = rootView.findViewById(id);
      if (voiceListenWidget == null) {
        break missingId;
      }

      id = R.id.tv_skill_evaluation_arrow;
      idName = "tvSkillEvaluationArrow";
      IconFontTextView evaluationArrow = rootView.findViewById(id);
      if (evaluationArrow == null) {
        break missingId;
      }

      id = R.id.tv_skill_evaluation_rate;
      idName = "tvSkillEvaluationRate";
      TextView evaluationRate = rootView.findViewById(id);
      if (evaluationRate == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups pass, so a root of the wrong type
      // fails with ClassCastException rather than the missing-view message.
      UserItemUserSkillViewBinding binding = new UserItemUserSkillViewBinding((LinearLayout) rootView,
          evaluationRateLayout, evaluationTagList, couponView, itemButton, itemCoverImage,
          itemServiceImage, itemCertImage, itemRoot, itemDesc, itemName, voiceListenWidget,
          evaluationArrow, evaluationRate);
      MethodTracer.exit(58846);
      return binding;
    }
    // The message joins the fixed text with the camel-case name, for example "Missing required
    // view with ID: skillItemBtn".
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(idName));
    // exit is called before throwing, so the tracer sees an exit for this method on the failure
    // path as well as on the success path.
    MethodTracer.exit(58846);
    throw exception;
  }
}
