/*
 * Wraps the mix-type layout in an object holding its LinearLayout root plus one icon and one title
 * view, so callers can use those views without repeated lookups. Both inflate overloads end in
 * bind, which finds each child by id and throws a NullPointerException naming the first view it
 * cannot find. Every method calls MethodTracer.enter and exit with a single number, and exit runs
 * on each return and throw path.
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

import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * A view binding for R.layout.social_view_play_mix_type_dynamic
 */
@SuppressWarnings("all")
public final class SocialViewPlayMixTypeDynamicBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so a root of any other class
   * throws ClassCastException there.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  public SocialViewPlayMixTypeDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    MethodTracer.enter(116284);
    LinearLayout root = rootView;
    MethodTracer.exit(116284);
    return root;
  }

  @NonNull
  public static SocialViewPlayMixTypeDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(116281);
    // A null parent means the inflated root gets no layout params from a parent and is not placed
    // in any hierarchy.
    SocialViewPlayMixTypeDynamicBinding bin = inflate(inflater, null, false);
    MethodTracer.exit(116281);
    return bin;
  }

  @NonNull
  public static SocialViewPlayMixTypeDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(116282);
    // Passing false keeps inflate returning the layout root rather than the parent, so bind always
    // receives the root. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.social_view_play_mix_type_dynamic, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    SocialViewPlayMixTypeDynamicBinding view = bind(root);
    MethodTracer.exit(116282);
    return view;
  }

  @NonNull
  public static SocialViewPlayMixTypeDynamicBinding bind(@NonNull View rootView) {
    MethodTracer.enter(116283);
    String missingId;
    // missingId is set before each lookup, so a break leaves it naming the view just found absent:
    // with iv_icon present but tv_title absent, the message ends in tvTitle.
    missingId: {
      missingId = "ivIcon";
      ImageView ivIcon = (ImageView) rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      SocialViewPlayMixTypeDynamicBinding binding = new SocialViewPlayMixTypeDynamicBinding((LinearLayout) rootView, ivIcon,
          tvTitle);
      MethodTracer.exit(116283);
      return binding;
    }
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(116283);
    throw exception;
  }
}
