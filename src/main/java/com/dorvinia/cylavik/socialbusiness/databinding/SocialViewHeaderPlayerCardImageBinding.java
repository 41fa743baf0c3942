/*
 * Binds the social_view_header_player_card_image layout, whose children go straight into a
 * caller's parent, to three typed fields: an avatar image and two text views. inflate adds the
 * layout's children into parent and then runs bind on parent itself, so parent becomes the binding
 * root that getRoot returns. bind looks up the three children by ID and throws
 * NullPointerException naming the first one that is absent.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewHeaderPlayerCardImageBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * 头像
   */
  @NonNull
  public final ImageView ivAvatar;

  /**
   * 卡牌名称
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvServiceCount;

  public SocialViewHeaderPlayerCardImageBinding(@NonNull View rootView,
      @NonNull ImageView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvServiceCount) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvServiceCount = tvServiceCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * 内嵌一个视图在'parent'，然后返回新的充气视图的binder。
   */
  @NonNull
  public static SocialViewHeaderPlayerCardImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.begin(112075);
    // A null parent is reported as a NullPointerException with the message parent, before any
    // inflation, because the children need a container to be added to.
    if (parent == null) {
      NullPointerException exception = new NullPointerException("parent");
      MethodTracer.end(112075);
      throw exception;
    }
    // With a non-null root, this inflate call attaches the inflated views to parent, so no
    // separate addView is needed and the return value is unused.
    inflater.inflate(R.layout.social_view_header_player_card_image, parent);
    SocialViewHeaderPlayerCardImageBinding bind = bind(parent);
    MethodTracer.end(112075);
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
  public static SocialViewHeaderPlayerCardImageBinding bind(@NonNull View rootView) {
    MethodTracer.begin(112076);
    String idName;
    // idName is updated before each lookup, so breaking out of this block reports the first
    // missing view. For example, if iv_avatar is present but tv_name is not, the message ends in
    // tvName.
    missingId: {
      idName = "ivAvatar";
      ImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      idName = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      idName = "tvServiceCount";
      TextView tvServiceCount = rootView.findViewById(R.id.tv_service_count);
      if (tvServiceCount == null) {
        break missingId;
      }

      SocialViewHeaderPlayerCardImageBinding binding = new SocialViewHeaderPlayerCardImageBinding(rootView, ivAvatar, tvName, tvServiceCount);
      MethodTracer.end(112076);
      return binding;
    }
    NullPointerException exception = new NullPointerException("Missing required view with ID: "
        .concat(idName));
    MethodTracer.end(112076);
    throw exception;
  }
}
