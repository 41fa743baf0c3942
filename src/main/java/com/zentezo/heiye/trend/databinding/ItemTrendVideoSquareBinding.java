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
import com.zentezo.heiye.trend.ui.view.AutoImageView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * A view binding class for the layout {@code item_trend_video_square.xml}.
 */
public final class ItemTrendVideoSquareBinding implements ViewBinding {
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
  public final AutoImageView ivVideo;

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
   * Keeps each view as passed in, with no null checks. The NonNull annotations only inform callers
   * and tools.
   */
  public ItemTrendVideoSquareBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout flTrendContent, @NonNull AutoImageView ivVideo,
      @NonNull EmojiTextView socialTrendCardImageAndTextContent, @NonNull TextView tvExpand) {
    this.root = root;
    this.flTrendContent = flTrendContent;
    this.ivVideo = ivVideo;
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
  public static ItemTrendVideoSquareBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(41727);
    // With a null parent, the root is inflated without layout params from any container.
    ItemTrendVideoSquareBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(41727);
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
  public static ItemTrendVideoSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(41728);
    // attachToRoot is always false, so parent is used only to build layout params. Attaching is
    // done below.
    View rootView = inflater.inflate(R.layout.item_trend_video_square, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Binding comes after addView, so if bind throws, the view already sits in parent.
    ItemTrendVideoSquareBinding binding = bind(rootView);
    MethodTracer.exit(41728);
    return binding;
  }

  /**
   * Returns the root stored by the constructor, always the same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    MethodTracer.enter(41730);
    LinearLayout value = root;
    MethodTracer.exit(41730);
    return value;
  }

  /**
   * Each listed view is required. Checks run in field order, and the first absent one is named in
   * the exception.
   */
  @NonNull
  public static ItemTrendVideoSquareBinding bind(@NonNull View rootView) {
    // Both the return path and the throw path call exit with the number used here.
    MethodTracer.enter(41729);
    String missingId;
    // Leaves the block with the name of the first required view that is missing.
    missingId: {
      FrameLayout flTrendContent = (FrameLayout) rootView.findViewById(R.id.fl_trend_content);
      if (flTrendContent == null) {
        missingId = "flTrendContent";
        break missingId;
      }
      // A view with this id that is not an AutoImageView makes the cast throw ClassCastException
      // rather than the NullPointerException below.
      AutoImageView ivVideo = (AutoImageView) rootView.findViewById(R.id.iv_video);
      if (ivVideo == null) {
        missingId = "ivVideo";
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
      // rootView must itself be a LinearLayout, or this cast throws ClassCastException once all
      // lookups have succeeded.
      ItemTrendVideoSquareBinding value = new ItemTrendVideoSquareBinding((LinearLayout) rootView, flTrendContent, ivVideo, socialTrendCardImageAndTextContent, tvExpand);
      MethodTracer.exit(41729);
      return value;
    }
    // The message carries the field name, e.g. "Missing required view with ID: ivVideo".
    NullPointerException value = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(41729);
    throw value;
  }
}
