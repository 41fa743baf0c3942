/*
 * Binds the user card layout of the play tab: a LinearLayout root with fifteen named children
 * covering name, city, coin, avatar, online indicator, a play button and its layout, times,
 * counts, a skill tag and image, and an SVGA animation view with its background. Either inflate
 * overload creates the tree and hands the root to bind. bind resolves the fifteen ids one after
 * another, and the first null result stops the search and raises a NullPointerException naming
 * that field. On success the constructor stores every view in a final field for the caller to fill
 * or toggle.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * A view binding for R.layout.social_view_play_tab_user_dynamic
 */
@SuppressWarnings("all")
public final class SocialViewPlayTabUserDynamicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView city;

  /**
   * coin and tvVoiceTime are FontTextView, while the other text fields are plain TextView, so the
   * layout must use those classes at those ids or bind throws ClassCastException.
   */
  @NonNull
  public final FontTextView coin;

  @NonNull
  public final ImageView ivBigAvatar;

  @NonNull
  public final LinearLayout onLineLayout;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final LinearLayout playLayout;

  @NonNull
  public final TextView preTime;

  @NonNull
  public final TextView serviceCount;

  @NonNull
  public final ImageView skillImage;

  @NonNull
  public final TextView skillTag;

  /**
   * Declared as a plain ImageView, separate from the SVGAImageView below.
   */
  @NonNull
  public final ImageView svgaImageBg;

  /**
   * An SVGAImageView from the svgaplayer library, found under id svgaImageView.
   */
  @NonNull
  public final SVGAImageView svgaImageView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final FontTextView tvVoiceTime;

  /**
   * Typed as plain View, so any view class at view_online satisfies bind.
   */
  @NonNull
  public final View viewOnline;

  public SocialViewPlayTabUserDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull TextView city, @NonNull FontTextView coin, @NonNull ImageView ivBigAvatar,
      @NonNull LinearLayout onLineLayout, @NonNull ImageView playBtn,
      @NonNull LinearLayout playLayout, @NonNull TextView preTime, @NonNull TextView serviceCount,
      @NonNull ImageView skillImage, @NonNull TextView skillTag, @NonNull ImageView svgaImageBg,
      @NonNull SVGAImageView svgaImageView, @NonNull TextView tvName,
      @NonNull FontTextView tvVoiceTime, @NonNull View viewOnline) {
    this.rootView = rootView;
    this.city = city;
    this.coin = coin;
    this.ivBigAvatar = ivBigAvatar;
    this.onLineLayout = onLineLayout;
    this.playBtn = playBtn;
    this.playLayout = playLayout;
    this.preTime = preTime;
    this.serviceCount = serviceCount;
    this.skillImage = skillImage;
    this.skillTag = skillTag;
    this.svgaImageBg = svgaImageBg;
    this.svgaImageView = svgaImageView;
    this.tvName = tvName;
    this.tvVoiceTime = tvVoiceTime;
    this.viewOnline = viewOnline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    MethodTracer.enter(116388);
    LinearLayout root = rootView;
    MethodTracer.exit(116388);
    return root;
  }

  @NonNull
  public static SocialViewPlayTabUserDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(116385);
    // Same as calling the three-argument form with no parent and no attaching.
    SocialViewPlayTabUserDynamicBinding bin = inflate(inflater, null, false);
    MethodTracer.exit(116385);
    return bin;
  }

  @NonNull
  public static SocialViewPlayTabUserDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(116386);
    // attachToRoot stays false so the returned view is always the layout root. A non-null parent
    // here only contributes layout params until addView runs.
    View root = inflater.inflate(R.layout.social_view_play_tab_user_dynamic, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    SocialViewPlayTabUserDynamicBinding view = bind(root);
    MethodTracer.exit(116386);
    return view;
  }

  @NonNull
  public static SocialViewPlayTabUserDynamicBinding bind(@NonNull View rootView) {
    MethodTracer.enter(116387);
    String missingId;
    // Each step records its field name in missingId before calling findViewById. A break jumps
    // past the constructor call to the throw with that name. With city present and coin absent,
    // the message is "Missing required view with ID: coin", and the remaining thirteen ids are
    // never checked. Reordering these steps changes which name is reported when several views are
    // absent.
    missingId: {
      missingId = "city";
      TextView city = (TextView) rootView.findViewById(R.id.city);
      if (city == null) {
        break missingId;
      }

      missingId = "coin";
      FontTextView coin = (FontTextView) rootView.findViewById(R.id.coin);
      if (coin == null) {
        break missingId;
      }

      missingId = "ivBigAvatar";
      ImageView ivBigAvatar = (ImageView) rootView.findViewById(R.id.iv_big_avatar);
      if (ivBigAvatar == null) {
        break missingId;
      }

      missingId = "onLineLayout";
      // The id is onLine_layout with mixed case, and the lookup needs that exact spelling.
      LinearLayout onLineLayout = (LinearLayout) rootView.findViewById(R.id.onLine_layout);
      if (onLineLayout == null) {
        break missingId;
      }

      missingId = "playBtn";
      ImageView playBtn = (ImageView) rootView.findViewById(R.id.play_btn);
      if (playBtn == null) {
        break missingId;
      }

      missingId = "playLayout";
      LinearLayout playLayout = (LinearLayout) rootView.findViewById(R.id.play_layout);
      if (playLayout == null) {
        break missingId;
      }

      missingId = "preTime";
      TextView preTime = (TextView) rootView.findViewById(R.id.preTime);
      if (preTime == null) {
        break missingId;
      }

      missingId = "serviceCount";
      TextView serviceCount = (TextView) rootView.findViewById(R.id.service_count);
      if (serviceCount == null) {
        break missingId;
      }

      missingId = "skillImage";
      ImageView skillImage = (ImageView) rootView.findViewById(R.id.skillImage);
      if (skillImage == null) {
        break missingId;
      }

      missingId = "skillTag";
      TextView skillTag = (TextView) rootView.findViewById(R.id.skillTag);
      if (skillTag == null) {
        break missingId;
      }

      missingId = "svgaImageBg";
      ImageView svgaImageBg = (ImageView) rootView.findViewById(R.id.svgaImageBg);
      if (svgaImageBg == null) {
        break missingId;
      }

      missingId = "svgaImageView";
      SVGAImageView svgaImageView = (SVGAImageView) rootView.findViewById(R.id.svgaImageView);
      if (svgaImageView == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvVoiceTime";
      FontTextView tvVoiceTime = (FontTextView) rootView.findViewById(R.id.tv_voice_time);
      if (tvVoiceTime == null) {
        break missingId;
      }

      missingId = "viewOnline";
      // No cast is applied, so only absence can fail this step.
      View viewOnline = rootView.findViewById(R.id.view_online);
      if (viewOnline == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The root cast needs a LinearLayout.
      SocialViewPlayTabUserDynamicBinding binding = new SocialViewPlayTabUserDynamicBinding((LinearLayout) rootView, city,
          coin, ivBigAvatar, onLineLayout, playBtn, playLayout, preTime, serviceCount, skillImage,
          skillTag, svgaImageBg, svgaImageView, tvName, tvVoiceTime, viewOnline);
      MethodTracer.exit(116387);
      return binding;
    }
    // MethodTracer.exit runs before the throw, so enter and exit stay paired on the failure path
    // too.
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(116387);
    throw exception;
  }
}
