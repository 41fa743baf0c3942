/*
 * Binds the special-topic layout, whose RelativeLayout root holds an avatar, a rounded background,
 * a mixed-image widget, a nested RelativeLayout and four text views, three of them FontTextView.
 * Callers either inflate a new tree through one of two overloads or bind an existing one. bind
 * looks up eight children by id in a fixed order and either returns a binding holding all of them
 * or throws a NullPointerException naming the first one it could not find. Each method brackets
 * its body with MethodTracer enter and exit calls under one number per method.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets.PlaySpecialTopicMixImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * A view binding for R.layout.social_view_play_special_topic_dynamic
 */
@SuppressWarnings("all")
public final class SocialViewPlaySpecialTopicDynamicBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * If the view under iv_bg is not a RoundedImageView, the cast in bind throws ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public final RoundedImageView ivBg;

  /**
   * Found under the id mixImage, which is written in camelCase unlike most sibling ids, so the
   * lookup depends on that exact spelling.
   */
  @NonNull
  public final PlaySpecialTopicMixImageView mixImage;

  /**
   * A RelativeLayout looked up by the id play_special_topic, held separately from rootView.
   */
  @NonNull
  public final RelativeLayout playSpecialTopic;

  @NonNull
  public final FontTextView topicTag;

  @NonNull
  public final FontTextView tvContent;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final FontTextView tvTitle;

  public SocialViewPlaySpecialTopicDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull RoundedImageView ivBg,
      @NonNull PlaySpecialTopicMixImageView mixImage, @NonNull RelativeLayout playSpecialTopic,
      @NonNull FontTextView topicTag, @NonNull FontTextView tvContent, @NonNull TextView tvOrder,
      @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.mixImage = mixImage;
    this.playSpecialTopic = playSpecialTopic;
    this.topicTag = topicTag;
    this.tvContent = tvContent;
    this.tvOrder = tvOrder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    MethodTracer.enter(112640);
    RelativeLayout root = rootView;
    MethodTracer.exit(112640);
    return root;
  }

  @NonNull
  public static SocialViewPlaySpecialTopicDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(112637);
    // Delegates with a null parent and no attaching, so the returned root has no parent layout
    // params.
    SocialViewPlaySpecialTopicDynamicBinding bin = inflate(inflater, null, false);
    MethodTracer.exit(112637);
    return bin;
  }

  @NonNull
  public static SocialViewPlaySpecialTopicDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(112638);
    // Passing false makes inflate return the layout root rather than the parent. Attaching happens
    // below only when asked, and parent must be non-null then.
    View root = inflater.inflate(R.layout.social_view_play_special_topic_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    SocialViewPlaySpecialTopicDynamicBinding view = bind(root);
    MethodTracer.exit(112638);
    return view;
  }

  @NonNull
  public static SocialViewPlaySpecialTopicDynamicBinding bind(@NonNull View rootView) {
    MethodTracer.enter(112639);
    String missingId;
    // missingId is reassigned before every lookup, so a break reports the first view that is
    // absent. For example, if iv_avatar and iv_bg resolve but mixImage does not, the message is
    // "Missing required view with ID: mixImage", and the later ids are never checked.
    missingId: {
      missingId = "ivAvatar";
      ImageView ivAvatar = (ImageView) rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "ivBg";
      RoundedImageView ivBg = (RoundedImageView) rootView.findViewById(R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      missingId = "mixImage";
      PlaySpecialTopicMixImageView mixImage = (PlaySpecialTopicMixImageView) rootView.findViewById(R.id.mixImage);
      if (mixImage == null) {
        break missingId;
      }

      missingId = "playSpecialTopic";
      RelativeLayout playSpecialTopic = (RelativeLayout) rootView.findViewById(R.id.play_special_topic);
      if (playSpecialTopic == null) {
        break missingId;
      }

      missingId = "topicTag";
      // topicTag, tvContent and tvTitle are cast to FontTextView, while tvOrder is cast to plain
      // TextView, so each id must hold a view of the matching class.
      FontTextView topicTag = (FontTextView) rootView.findViewById(R.id.topicTag);
      if (topicTag == null) {
        break missingId;
      }

      missingId = "tvContent";
      FontTextView tvContent = (FontTextView) rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvOrder";
      TextView tvOrder = (TextView) rootView.findViewById(R.id.tv_order);
      if (tvOrder == null) {
        break missingId;
      }

      missingId = "tvTitle";
      FontTextView tvTitle = (FontTextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null. The root itself must be a
      // RelativeLayout for this cast to succeed.
      SocialViewPlaySpecialTopicDynamicBinding binding = new SocialViewPlaySpecialTopicDynamicBinding((RelativeLayout) rootView,
          ivAvatar, ivBg, mixImage, playSpecialTopic, topicTag, tvContent, tvOrder, tvTitle);
      MethodTracer.exit(112639);
      return binding;
    }
    // The exception is built before the tracer exit so that exit runs ahead of the throw, matching
    // the return path.
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(112639);
    throw exception;
  }
}
