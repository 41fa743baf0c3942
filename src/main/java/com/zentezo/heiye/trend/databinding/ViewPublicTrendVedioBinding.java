/*
 * Binds a video card's views to final fields: two images and two icon buttons, with a CardView as
 * root. The three-argument inflate inflates detached, attaches on request and hands the root to
 * bind. bind looks up five children by ID, casts the root to CardView and throws a
 * NullPointerException naming the first missing ID. MethodTracer.exit is called before every
 * return and throw.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class ViewPublicTrendVedioBinding implements ViewBinding {
  /**
   * The root of the inflated layout; bind requires it to be a CardView.
   */
  @NonNull
  public final CardView rootView;

  /**
   * A separate lookup by cardTrendVedioView. Because findViewById also tests the view it is called
   * on, this is the same object as rootView when the root carries that ID.
   */
  @NonNull
  public final CardView videoCard;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final IconFontTextView addBtn;

  @NonNull
  public final IconFontTextView deleteBtn;

  /**
   * Stores the six references without checks; bind is the path that ensures none is null.
   */
  public ViewPublicTrendVedioBinding(@NonNull CardView rootView, @NonNull CardView videoCard,
      @NonNull ImageView videoImage, @NonNull ImageView playIcon,
      @NonNull IconFontTextView addBtn, @NonNull IconFontTextView deleteBtn) {
    this.rootView = rootView;
    this.videoCard = videoCard;
    this.videoImage = videoImage;
    this.playIcon = playIcon;
    this.addBtn = addBtn;
    this.deleteBtn = deleteBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    MethodTracer.enter(66264);
    CardView cardView = rootView;
    MethodTracer.exit(66264);
    return cardView;
  }

  /**
   * Inflates {@link ViewPublicTrendVedioBinding} without a parent.
   */
  @NonNull
  public static ViewPublicTrendVedioBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(66261);
    // With no parent, the root element receives no layout parameters from one.
    ViewPublicTrendVedioBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(66261);
    return binding;
  }

  /**
   * Inflates {@link ViewPublicTrendVedioBinding} from the given {@code parent}.
   */
  @NonNull
  public static ViewPublicTrendVedioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(66262);
    // Passing the parent with attach false lets the inflater build layout parameters from it,
    // while addView attaches only on request.
    View root = inflater.inflate(R.layout.view_public_trend_vedio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ViewPublicTrendVedioBinding binding = bind(root);
    MethodTracer.exit(66262);
    return binding;
  }

  /**
   * Binds the provided {@code rootView} subviews to a new instance of {@link ViewPublicTrendVedioBinding}.
   */
  @NonNull
  public static ViewPublicTrendVedioBinding bind(@NonNull View rootView) {
    MethodTracer.enter(66263);
    int id;
    String missingId;
    // The first lookup that fails records its name and breaks to the throw below. For example, a
    // layout missing only tvTrendVedioDeleteView passes four lookups, then fails with 'Missing
    // required view with ID: tvTrendVedioDeleteView'.
    missingId: {
      id = R.id.cardTrendVedioView;
      CardView videoCard = rootView.findViewById(id);
      if (videoCard == null) {
        missingId = "cardTrendVedioView";
        break missingId;
      }

      id = R.id.ivTrendVedioImage;
      ImageView videoImage = rootView.findViewById(id);
      if (videoImage == null) {
        missingId = "ivTrendVedioImage";
        break missingId;
      }

      id = R.id.ivTrendVedioPlayiew;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        missingId = "ivTrendVedioPlayiew";
        break missingId;
      }

      id = R.id.tvTrendVedioAddiew;
      IconFontTextView addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        missingId = "tvTrendVedioAddiew";
        break missingId;
      }

      id = R.id.tvTrendVedioDeleteView;
      IconFontTextView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        missingId = "tvTrendVedioDeleteView";
        break missingId;
      }

      ViewPublicTrendVedioBinding binding = new ViewPublicTrendVedioBinding((CardView) rootView, videoCard, videoImage,
          playIcon, addBtn, deleteBtn);
      MethodTracer.exit(66263);
      return binding;
    }
    RuntimeException nullPointerException=   new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(66263);
    throw nullPointerException;
  }
}
