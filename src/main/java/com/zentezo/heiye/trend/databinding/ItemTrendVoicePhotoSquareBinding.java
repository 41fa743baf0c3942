package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * A view binding class for the layout {@code item_trend_voice_photo_square.xml}.
 */
public final class ItemTrendVoicePhotoSquareBinding implements ViewBinding {
  /**
   * The root view that this binding class is associated with.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * A view as a member variable whose name does not clash with the binding class.
   */
  @NonNull
  public final ImageView ivControl;

  /**
   * A view as a member variable whose name does not clash with the binding class.
   */
  @NonNull
  public final RoundedImageView ivPic;

  /**
   * A view as a member variable whose name does not clash with the binding class.
   */
  @NonNull
  public final SVGAImageView ivSvga;

  /**
   * A view as a member variable whose name does not clash with the binding class.
   */
  @NonNull
  public final LinearLayout llTrendContent;

  /**
   * A view as a member variable whose name does not clash with the binding class.
   */
  @NonNull
  public final LinearLayout llVoice;

  /**
   * A view as a member variable whose name does not clash with the binding class.
   */
  @NonNull
  public final EmojiTextView socialTrendCardImageAndTextContent;

  /**
   * A view as a member variable whose name does not clash with the binding class.
   */
  @NonNull
  public final TextView tvDuration;

  /**
   * A view as a member variable whose name does not clash with the binding class.
   */
  @NonNull
  public final TextView tvExpand;

  /**
   * A view as a member variable whose name does not clash with the binding class.
   */
  @NonNull
  public final View viewSvgaIndicator;

  /**
   * Keeps the nine views as passed in, with no null checks. The NonNull annotations only inform
   * callers and tools.
   */
  public ItemTrendVoicePhotoSquareBinding(@NonNull LinearLayout root, @NonNull ImageView ivControl,
      @NonNull RoundedImageView ivPic, @NonNull SVGAImageView ivSvga,
      @NonNull LinearLayout llTrendContent, @NonNull LinearLayout llVoice,
      @NonNull EmojiTextView socialTrendCardImageAndTextContent, @NonNull TextView tvDuration,
      @NonNull TextView tvExpand, @NonNull View viewSvgaIndicator) {
    this.root = root;
    this.ivControl = ivControl;
    this.ivPic = ivPic;
    this.ivSvga = ivSvga;
    this.llTrendContent = llTrendContent;
    this.llVoice = llVoice;
    this.socialTrendCardImageAndTextContent = socialTrendCardImageAndTextContent;
    this.tvDuration = tvDuration;
    this.tvExpand = tvExpand;
    this.viewSvgaIndicator = viewSvgaIndicator;
  }

  /**
   * Inflates a new binding object associated with the root view.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new inflated binding object.
   */
  @NonNull
  public static ItemTrendVoicePhotoSquareBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(66030);
    // With a null parent, the root is inflated without layout params from any container.
    ItemTrendVoicePhotoSquareBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(66030);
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
  public static ItemTrendVoicePhotoSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(66031);
    // attachToRoot is always false, so parent is used only to build layout params. Attaching is
    // done below.
    View rootView = inflater.inflate(R.layout.item_trend_voice_photo_square, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Binding follows addView, so if bind throws, the view is already in parent.
    ItemTrendVoicePhotoSquareBinding binding = bind(rootView);
    MethodTracer.exit(66031);
    return binding;
  }

  /**
   * Returns the root stored by the constructor, always the same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    MethodTracer.enter(66034);
    LinearLayout value = root;
    MethodTracer.exit(66034);
    return value;
  }

  /**
   * Each of the nine views is required. Checks run in field order, and the first absent one is
   * named in the exception.
   */
  @NonNull
  public static ItemTrendVoicePhotoSquareBinding bind(@NonNull View rootView) {
    // Both the return path and the throw path call exit with the number used here.
    MethodTracer.enter(66032);
    String missingId;
    // Leaves the block with the name of the first required view that is missing.
    missingId: {
      // A view with this id that is not an ImageView makes the cast throw ClassCastException
      // instead of reaching the NullPointerException below.
      ImageView ivControl = (ImageView) rootView.findViewById(R.id.iv_control);
      if (ivControl == null) {
        missingId = "ivControl";
        break missingId;
      }
      // iv_pic must be a RoundedImageView, or this cast fails.
      RoundedImageView ivPic = (RoundedImageView) rootView.findViewById(R.id.iv_pic);
      if (ivPic == null) {
        missingId = "ivPic";
        break missingId;
      }
      // iv_svga must be an SVGAImageView, or this cast throws ClassCastException.
      SVGAImageView ivSvga = (SVGAImageView) rootView.findViewById(R.id.iv_svga);
      if (ivSvga == null) {
        missingId = "ivSvga";
        break missingId;
      }
      LinearLayout llTrendContent = (LinearLayout) rootView.findViewById(R.id.ll_trend_content);
      if (llTrendContent == null) {
        missingId = "llTrendContent";
        break missingId;
      }
      LinearLayout llVoice = (LinearLayout) rootView.findViewById(R.id.ll_voice);
      if (llVoice == null) {
        missingId = "llVoice";
        break missingId;
      }
      EmojiTextView socialTrendCardImageAndTextContent = (EmojiTextView) rootView.findViewById(R.id.social_trend_card_image_and_text_content);
      if (socialTrendCardImageAndTextContent == null) {
        missingId = "socialTrendCardImageAndTextContent";
        break missingId;
      }
      TextView tvDuration = (TextView) rootView.findViewById(R.id.tv_duration);
      if (tvDuration == null) {
        missingId = "tvDuration";
        break missingId;
      }
      TextView tvExpand = (TextView) rootView.findViewById(R.id.tv_expand);
      if (tvExpand == null) {
        missingId = "tvExpand";
        break missingId;
      }
      // Declared as plain View, so there is no cast and any view type with this id is accepted.
      View viewSvgaIndicator = rootView.findViewById(R.id.view_svga_indicator);
      if (viewSvgaIndicator == null) {
        missingId = "viewSvgaIndicator";
        break missingId;
      }
      // rootView must itself be a LinearLayout, or this cast throws ClassCastException once all
      // lookups have succeeded.
      ItemTrendVoicePhotoSquareBinding value = new ItemTrendVoicePhotoSquareBinding((LinearLayout) rootView, ivControl, ivPic, ivSvga, llTrendContent, llVoice, socialTrendCardImageAndTextContent, tvDuration, tvExpand, viewSvgaIndicator);
      MethodTracer.exit(66032);
      return value;
    }
    // The message carries the field name, e.g. "Missing required view with ID: viewSvgaIndicator".
    NullPointerException value = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(66032);
    throw value;
  }
}
