/*
 * Binds the social_view_item_player_user_card layout, whose root is a CardView, to fifteen typed
 * child views. These are the service description, price and name texts, a circular avatar, gender
 * and skill layouts, a voice block with an SVGA animation, a play icon and record time, and age,
 * nickname and online status views. The one-argument inflate forwards to the three-argument one
 * with no parent. That overload inflates without attaching, optionally adds the root to parent,
 * and passes the root to bind. bind finds each child by ID in a fixed order, casts the root to
 * CardView and builds the binding, or throws NullPointerException naming the first child not
 * found.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.socialbusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewItemPlayerUserCardBinding implements ViewBinding {
  /**
   * The layout root as a CardView; it is the view that inflate returns and, when asked, adds to
   * parent.
   */
  @NonNull
  public final CardView rootView;

  /**
   * 服务简述
   */
  @NonNull
  public final TextView ivPlayerGameDesc;

  /**
   * 服务价格
   */
  @NonNull
  public final TextView ivPlayerGamePrice;

  /**
   * 服务名称
   */
  @NonNull
  public final TextView ivPlayerGamename;

  /**
   * 用户头像
   */
  @NonNull
  public final CircleImageView ivPlayerUserAvatar;

  /**
   * 性别布局
   */
  @NonNull
  public final LinearLayout lPlayerGenderLayout;

  /**
   * 技能背景布局
   */
  @NonNull
  public final LinearLayout llPlayerUserSkillBg;

  /**
   * 声音播放布局
   */
  @NonNull
  public final LinearLayout llPlayerVoiceLayout;

  /**
   * 播放动画
   */
  @NonNull
  public final SVGAImageView svgaPlay;

  /**
   * 播放icon
   */
  @NonNull
  public final IconFontTextView svgaPlayIcon;

  /**
   * 年龄
   */
  @NonNull
  public final TextView tvPlayerAge;

  /**
   * 用户昵称
   */
  @NonNull
  public final TextView tvPlayerUserName;

  /**
   * 在线状态
   */
  @NonNull
  public final TextView tvPlayerUserOnline;

  /**
   * 录音时长
   */
  @NonNull
  public final TextView tvRecordTimeView;

  /**
   * 用户性别
   */
  @NonNull
  public final IconFontTextView vPlayerUserGender;

  /**
   * 在线状态标识
   */
  @NonNull
  public final View vPlayerUserOnline;

  /**
   * Assigns the fields directly with no null checks; callers other than bind must supply all
   * sixteen views themselves.
   */
  public SocialViewItemPlayerUserCardBinding(@NonNull CardView rootView,
      @NonNull TextView ivPlayerGameDesc, @NonNull TextView ivPlayerGamePrice,
      @NonNull TextView ivPlayerGamename, @NonNull CircleImageView ivPlayerUserAvatar,
      @NonNull LinearLayout lPlayerGenderLayout, @NonNull LinearLayout llPlayerUserSkillBg,
      @NonNull LinearLayout llPlayerVoiceLayout, @NonNull SVGAImageView svgaPlay,
      @NonNull IconFontTextView svgaPlayIcon, @NonNull TextView tvPlayerAge,
      @NonNull TextView tvPlayerUserName, @NonNull TextView tvPlayerUserOnline,
      @NonNull TextView tvRecordTimeView, @NonNull IconFontTextView vPlayerUserGender,
      @NonNull View vPlayerUserOnline) {
    this.rootView = rootView;
    this.ivPlayerGameDesc = ivPlayerGameDesc;
    this.ivPlayerGamePrice = ivPlayerGamePrice;
    this.ivPlayerGamename = ivPlayerGamename;
    this.ivPlayerUserAvatar = ivPlayerUserAvatar;
    this.lPlayerGenderLayout = lPlayerGenderLayout;
    this.llPlayerUserSkillBg = llPlayerUserSkillBg;
    this.llPlayerVoiceLayout = llPlayerVoiceLayout;
    this.svgaPlay = svgaPlay;
    this.svgaPlayIcon = svgaPlayIcon;
    this.tvPlayerAge = tvPlayerAge;
    this.tvPlayerUserName = tvPlayerUserName;
    this.tvPlayerUserOnline = tvPlayerUserOnline;
    this.tvRecordTimeView = tvRecordTimeView;
    this.vPlayerUserGender = vPlayerUserGender;
    this.vPlayerUserOnline = vPlayerUserOnline;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Reads the field into a local so the trace end runs before the return; the result is the same
    // CardView on every call.
    MethodTracer.begin(112841);
    CardView tmpRoot = rootView;
    MethodTracer.end(112841);
    return tmpRoot;
  }

  @NonNull
  public static SocialViewItemPlayerUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.begin(112838);
    // With no parent, the returned card is detached and has no container to build its layout
    // params from.
    SocialViewItemPlayerUserCardBinding binding = inflate(inflater, null, false);
    MethodTracer.end(112838);
    return binding;
  }

  /**
   * 创建绑定并为指定的布局上充气'parent'。
   * <p>
   * 如果附加为真，视图将被添加为“parent”的子对象。否则，“parent”只用于构造
   * {@link ViewGroup.LayoutParams} 的一部分
   */
  @NonNull
  public static SocialViewItemPlayerUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.begin(112839);
    // attachToRoot is false so inflate returns the CardView root rather than parent, which bind
    // needs for its cast. When parent is present, it only shapes the layout params.
    View root = inflater.inflate(R.layout.social_view_item_player_user_card, parent, false);
    // Attaching happens here by hand; if attachToParent is true, parent must not be null, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    SocialViewItemPlayerUserCardBinding bind = bind(root);
    MethodTracer.end(112839);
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
  public static SocialViewItemPlayerUserCardBinding bind(@NonNull View rootView) {
    MethodTracer.begin(112840);
    String idName;
    // Lookups run in field order and idName tracks the current one, so the exception names only
    // the first absent view. For example, if the earlier views exist but svgaPlay is missing, the
    // message ends in svgaPlay and the lookups from svgaPlayIcon onward are not run.
    missingId: {
      idName = "ivPlayerGameDesc";
      TextView ivPlayerGameDesc = rootView.findViewById(R.id.ivPlayerGameDesc);
      if (ivPlayerGameDesc == null) {
        break missingId;
      }

      idName = "ivPlayerGamePrice";
      TextView ivPlayerGamePrice = rootView.findViewById(R.id.ivPlayerGamePrice);
      if (ivPlayerGamePrice == null) {
        break missingId;
      }

      idName = "ivPlayerGamename";
      TextView ivPlayerGamename = rootView.findViewById(R.id.ivPlayerGamename);
      if (ivPlayerGamename == null) {
        break missingId;
      }

      idName = "ivPlayerUserAvatar";
      CircleImageView ivPlayerUserAvatar = rootView.findViewById(R.id.ivPlayerUserAvatar);
      if (ivPlayerUserAvatar == null) {
        break missingId;
      }

      idName = "lPlayerGenderLayout";
      LinearLayout lPlayerGenderLayout = rootView.findViewById(R.id.lPlayerGenderLayout);
      if (lPlayerGenderLayout == null) {
        break missingId;
      }

      idName = "llPlayerUserSkillBg";
      LinearLayout llPlayerUserSkillBg = rootView.findViewById(R.id.llPlayerUserSkillBg);
      if (llPlayerUserSkillBg == null) {
        break missingId;
      }

      idName = "llPlayerVoiceLayout";
      LinearLayout llPlayerVoiceLayout = rootView.findViewById(R.id.llPlayerVoiceLayout);
      if (llPlayerVoiceLayout == null) {
        break missingId;
      }

      idName = "svgaPlay";
      SVGAImageView svgaPlay = rootView.findViewById(R.id.svgaPlay);
      if (svgaPlay == null) {
        break missingId;
      }

      idName = "svgaPlayIcon";
      IconFontTextView svgaPlayIcon = rootView.findViewById(R.id.svgaPlayIcon);
      if (svgaPlayIcon == null) {
        break missingId;
      }

      idName = "tvPlayerAge";
      TextView tvPlayerAge = rootView.findViewById(R.id.tvPlayerAge);
      if (tvPlayerAge == null) {
        break missingId;
      }

      idName = "tvPlayerUserName";
      TextView tvPlayerUserName = rootView.findViewById(R.id.tvPlayerUserName);
      if (tvPlayerUserName == null) {
        break missingId;
      }

      idName = "tvPlayerUserOnline";
      TextView tvPlayerUserOnline = rootView.findViewById(R.id.tvPlayerUserOnline);
      if (tvPlayerUserOnline == null) {
        break missingId;
      }

      idName = "tvRecordTimeView";
      TextView tvRecordTimeView = rootView.findViewById(R.id.tvRecordTimeView);
      if (tvRecordTimeView == null) {
        break missingId;
      }

      idName = "vPlayerUserGender";
      IconFontTextView vPlayerUserGender = rootView.findViewById(R.id.vPlayerUserGender);
      if (vPlayerUserGender == null) {
        break missingId;
      }

      idName = "vPlayerUserOnline";
      // vPlayerUserOnline is held as a plain View, so any view type with this ID satisfies the
      // lookup.
      View vPlayerUserOnline = rootView.findViewById(R.id.vPlayerUserOnline);
      if (vPlayerUserOnline == null) {
        break missingId;
      }

      // The (CardView) cast runs only once every child is found, and it throws ClassCastException
      // if the bound root is not a CardView.
      SocialViewItemPlayerUserCardBinding binding = new SocialViewItemPlayerUserCardBinding((CardView) rootView, ivPlayerGameDesc, ivPlayerGamePrice, ivPlayerGamename, ivPlayerUserAvatar, lPlayerGenderLayout, llPlayerUserSkillBg, llPlayerVoiceLayout, svgaPlay, svgaPlayIcon, tvPlayerAge, tvPlayerUserName, tvPlayerUserOnline, tvRecordTimeView, vPlayerUserGender, vPlayerUserOnline);
      MethodTracer.end(112840);
      return binding;
    }
    NullPointerException exception = new NullPointerException("Missing required view with ID: "
        .concat(idName));
    // Closing the trace before throwing keeps begin and end paired when bind fails.
    MethodTracer.end(112840);
    throw exception;
  }
}
