/*
 * Gives typed access to the views of the social_view_header_player_card layout. inflate builds the
 * view tree, and bind looks up six required children by ID in that tree and passes them with the
 * root to the constructor, which keeps them as final fields. The one-argument inflate forwards to
 * the three-argument one with no parent, so every creation path ends in bind. Each public method
 * brackets its work with MethodTracer begin/end calls that share one id per method, and the end
 * call also runs before the throw on the failure path.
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

import com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets.PlayCardHeaderImageView;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewHeaderPlayerCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PlayCardHeaderImageView flFirst;

  @NonNull
  public final PlayCardHeaderImageView flSecond;

  @NonNull
  public final PlayCardHeaderImageView flThird;

  @NonNull
  public final ImageView ivCenterBg;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvDes;

  public SocialViewHeaderPlayerCardBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayCardHeaderImageView flFirst, @NonNull PlayCardHeaderImageView flSecond,
      @NonNull PlayCardHeaderImageView flThird, @NonNull ImageView ivCenterBg,
      @NonNull ImageView ivType, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.flFirst = flFirst;
    this.flSecond = flSecond;
    this.flThird = flThird;
    this.ivCenterBg = ivCenterBg;
    this.ivType = ivType;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    MethodTracer.begin(114794);
    RelativeLayout tmpRoot = rootView;
    MethodTracer.end(114794);
    return tmpRoot;
  }

  @NonNull
  public static SocialViewHeaderPlayerCardBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.begin(114791);
    SocialViewHeaderPlayerCardBinding binding = inflate(inflater, null, false);
    MethodTracer.end(114791);
    return binding;
  }

  /**
   * 创建绑定并为指定的布局上充气'parent'。
   * <p>
   * 如果附加为真，视图将被添加为“parent”的子对象。否则，“parent”只用于构造
   * {@link ViewGroup.LayoutParams} 的一部分
   */
  @NonNull
  public static SocialViewHeaderPlayerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.begin(114792);
    // Inflating with attachToRoot false returns the layout's own root rather than parent, while a
    // given parent still supplies layout params; the view is added to parent by hand only when
    // asked.
    View root = inflater.inflate(R.layout.social_view_header_player_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    SocialViewHeaderPlayerCardBinding bind = bind(root);
    MethodTracer.end(114792);
    return bind;
  }

  /**
   * 绑定给定视图的视图绑定，在必需的子视图中查找。
   * <p>
   * 如果视图IDs不匹配，抛出NullPointerException.
   * <p>
   *   如果视图IDs与这个绑定的类不同，那么这可能意味着你已经传递了一个错误的布局。
   */
  @NonNull
  public static SocialViewHeaderPlayerCardBinding bind(@NonNull View rootView) {
    MethodTracer.begin(114793);
    String idName;
    // Each lookup sets idName before searching, so a break out of this labeled block leaves the
    // name of the first missing view. For example, if fl_second is absent, the exception reads
    // Missing required view with ID: flSecond and the later lookups are skipped.
    missingId: {
      idName = "flFirst";
      PlayCardHeaderImageView flFirst = rootView.findViewById(R.id.fl_first);
      if (flFirst == null) {
        break missingId;
      }

      idName = "flSecond";
      PlayCardHeaderImageView flSecond = rootView.findViewById(R.id.fl_second);
      if (flSecond == null) {
        break missingId;
      }

      idName = "flThird";
      PlayCardHeaderImageView flThird = rootView.findViewById(R.id.fl_third);
      if (flThird == null) {
        break missingId;
      }

      idName = "ivCenterBg";
      ImageView ivCenterBg = rootView.findViewById(R.id.iv_center_bg);
      if (ivCenterBg == null) {
        break missingId;
      }

      idName = "ivType";
      ImageView ivType = rootView.findViewById(R.id.iv_type);
      if (ivType == null) {
        break missingId;
      }

      idName = "tvDes";
      TextView tvDes = rootView.findViewById(R.id.tv_des);
      if (tvDes == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      SocialViewHeaderPlayerCardBinding binding = new SocialViewHeaderPlayerCardBinding(
          (RelativeLayout) rootView, flFirst, flSecond, flThird, ivCenterBg, ivType, tvDes);
      MethodTracer.end(114793);
      return binding;
    }
    NullPointerException exception = new NullPointerException("Missing required view with ID: "
        .concat(idName));
    // Ending the trace before throwing keeps the begin/end pair balanced on the failure path.
    MethodTracer.end(114793);
    throw exception;
  }
}
