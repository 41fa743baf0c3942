package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * A view binding class for the layout {@code item_trend_video.xml}.
 */
public final class ItemTrendVideoBinding implements ViewBinding {
  /**
   * The root view that this binding class is associated with.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * A view as a member variable whose name does not clash with the binding class.
   */
  @NonNull
  public final FrameLayout flTrendContent;

  /**
   * A view as a member variable whose name does not clash with the binding class.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  /**
   * A view as a member variable whose name does not clash with the binding class.
   */
  @NonNull
  public final EmojiTextView socialTrendCardImageAndTextContent;

  /**
   * A view as a member variable whose name does not clash with the binding class.
   */
  @NonNull
  public final TextView tvExpand;

  /**
   * Stores the views exactly as given, with no null checks. The NonNull annotations are not
   * enforced at run time.
   */
  public ItemTrendVideoBinding(@NonNull LinearLayout root, @NonNull FrameLayout flTrendContent,
      @NonNull RoundedImageView ivAvatar,
      @NonNull EmojiTextView socialTrendCardImageAndTextContent, @NonNull TextView tvExpand) {
    this.root = root;
    this.flTrendContent = flTrendContent;
    this.ivAvatar = ivAvatar;
    this.socialTrendCardImageAndTextContent = socialTrendCardImageAndTextContent;
    this.tvExpand = tvExpand;
  }

  /**
   * Inflates a new binding object associated with the root view.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new inflated binding object.
   */
  @NonNull
  public static ItemTrendVideoBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(63729);
    // With a null parent, the root gets no layout params from a container.
    ItemTrendVideoBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(63729);
    return binding;
  }

  /**
   * Inflates a new binding object associated with the root view; the hierarchy is attached to the parent if requested.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The parent to which the newly created hierarchy is attached to.
   * @return The new inflated binding object.
   */
  @NonNull
  public static ItemTrendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(63730);
    // attachToRoot is always false here, so parent only supplies layout params. Attaching is done
    // by hand below.
    View rootView = inflater.inflate(R.layout.item_trend_video, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // bind runs after addView, so if it throws, the inflated view is left attached to parent.
    ItemTrendVideoBinding binding = bind(rootView);
    MethodTracer.exit(63730);
    return binding;
  }

  /**
   * Returns the root passed to the constructor, the same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    MethodTracer.enter(63732);
    LinearLayout value = root;
    MethodTracer.exit(63732);
    return value;
  }

  /**
   * Every listed view is required. Lookups run in field order, and the first missing one decides
   * the exception message.
   */
  @NonNull
  public static ItemTrendVideoBinding bind(@NonNull View rootView) {
    // The return path and the throw path both call exit with the same number as this enter.
    MethodTracer.enter(63731);
    String missingId;
    // Leaves the block with the name of the first required view that is missing.
    missingId: {
      // If a view with this id exists but has another type, the cast throws ClassCastException
      // instead of reaching the NullPointerException below.
      FrameLayout flTrendContent = (FrameLayout) rootView.findViewById(R.id.fl_trend_content);
      if (flTrendContent == null) {
        missingId = "flTrendContent";
        break missingId;
      }
      RoundedImageView ivAvatar = (RoundedImageView) rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        missingId = "ivAvatar";
        break missingId;
      }
      EmojiTextView socialTrendCardImageAndTextContent = (EmojiTextView) rootView.findViewById(R.id.social_trend_card_image_and_text_content);
      if (socialTrendCardImageAndTextContent == null) {
        missingId = "socialTrendCardImageAndTextContent";
        break missingId;
      }
      TextView tvExpand = (TextView) rootView.findViewById(R.id.tv_expand);
      if (tvExpand == null) {
        missingId = "tvExpand";
        break missingId;
      }
      // rootView must itself be a LinearLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      ItemTrendVideoBinding value = new ItemTrendVideoBinding((LinearLayout) rootView, flTrendContent, ivAvatar, socialTrendCardImageAndTextContent, tvExpand);
      MethodTracer.exit(63731);
      return value;
    }
    // The message names the field, e.g. "Missing required view with ID: tvExpand".
    NullPointerException value = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(63731);
    throw value;
  }
}
