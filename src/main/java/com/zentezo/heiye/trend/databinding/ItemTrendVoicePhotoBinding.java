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
 * A view binding class for the layout {@code item_trend_voice_photo.xml}.
 */
public final class ItemTrendVoicePhotoBinding implements ViewBinding {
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
  public final TextView tvPicNum;

  /**
   * A view as a member variable whose name does not clash with the binding class.
   */
  @NonNull
  public final View viewSvgaIndicator;

  /**
   * Stores all ten views as given, with no null checks. The NonNull annotations are not enforced
   * at run time.
   */
  public ItemTrendVoicePhotoBinding(@NonNull LinearLayout root, @NonNull ImageView ivControl,
      @NonNull RoundedImageView ivPic, @NonNull SVGAImageView ivSvga,
      @NonNull LinearLayout llTrendContent, @NonNull LinearLayout llVoice,
      @NonNull EmojiTextView socialTrendCardImageAndTextContent, @NonNull TextView tvDuration,
      @NonNull TextView tvExpand, @NonNull TextView tvPicNum, @NonNull View viewSvgaIndicator) {
    this.root = root;
    this.ivControl = ivControl;
    this.ivPic = ivPic;
    this.ivSvga = ivSvga;
    this.llTrendContent = llTrendContent;
    this.llVoice = llVoice;
    this.socialTrendCardImageAndTextContent = socialTrendCardImageAndTextContent;
    this.tvDuration = tvDuration;
    this.tvExpand = tvExpand;
    this.tvPicNum = tvPicNum;
    this.viewSvgaIndicator = viewSvgaIndicator;
  }

  /**
   * Inflates a new binding object associated with the root view.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new inflated binding object.
   */
  @NonNull
  public static ItemTrendVoicePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(58384);
    // With a null parent, the root gets no layout params from a container.
    ItemTrendVoicePhotoBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(58384);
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
  public static ItemTrendVoicePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(58385);
    // attachToRoot is always false, so parent only supplies layout params. Attaching happens by
    // hand below.
    View rootView = inflater.inflate(R.layout.item_trend_voice_photo, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // bind runs after addView, so if it throws, the inflated view remains attached to parent.
    ItemTrendVoicePhotoBinding binding = bind(rootView);
    MethodTracer.exit(58385);
    return binding;
  }

  /**
   * Returns the root given to the constructor, the same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    MethodTracer.enter(58390);
    LinearLayout value = root;
    MethodTracer.exit(58390);
    return value;
  }

  /**
   * All ten views are required. Lookups run in field order, so with several missing, only the
   * first one in this order appears in the message.
   */
  @NonNull
  public static ItemTrendVoicePhotoBinding bind(@NonNull View rootView) {
    // The return path and the throw path both call exit with the same number as this enter.
    MethodTracer.enter(58387);
    String missingId;
    // Leaves the block with the name of the first required view that is missing.
    missingId: {
      // If a view with this id exists but is not an ImageView, the cast throws ClassCastException
      // rather than the NullPointerException below.
      ImageView ivControl = (ImageView) rootView.findViewById(R.id.iv_control);
      if (ivControl == null) {
        missingId = "ivControl";
        break missingId;
      }
      // iv_pic must be a RoundedImageView here, not just any ImageView, or this cast fails.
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
      TextView tvPicNum = (TextView) rootView.findViewById(R.id.tv_pic_num);
      if (tvPicNum == null) {
        missingId = "tvPicNum";
        break missingId;
      }
      // Typed as plain View, so no cast is made and any view type with this id passes.
      View viewSvgaIndicator = rootView.findViewById(R.id.view_svga_indicator);
      if (viewSvgaIndicator == null) {
        missingId = "viewSvgaIndicator";
        break missingId;
      }
      // rootView must itself be a LinearLayout, or this cast throws ClassCastException after every
      // lookup has passed.
      ItemTrendVoicePhotoBinding value = new ItemTrendVoicePhotoBinding((LinearLayout) rootView, ivControl, ivPic, ivSvga, llTrendContent, llVoice, socialTrendCardImageAndTextContent, tvDuration, tvExpand, tvPicNum, viewSvgaIndicator);
      MethodTracer.exit(58387);
      return value;
    }
    // The message names the field, not the resource id, e.g. "Missing required view with ID:
    // tvPicNum".
    NullPointerException value = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(58387);
    throw value;
  }
}
