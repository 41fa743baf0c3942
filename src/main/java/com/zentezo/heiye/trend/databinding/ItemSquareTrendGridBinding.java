package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.hy.basic.ui.widget.imageView.SquaredRoundedImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * A view binding class for the layout {@code item_square_trend_grid.xml}.
 */
public final class ItemSquareTrendGridBinding implements ViewBinding {
  /**
   * The root view that this binding class is associated with.
   */
  @NonNull
  public final SquaredRoundedImageView root;

  /**
   * A view as a member variable whose name does not clash with the binding class.
   */
  @NonNull
  public final SquaredRoundedImageView ivPic;

  /**
   * Stores both views exactly as given, with no null checks. The NonNull annotations are not
   * enforced at run time.
   */
  public ItemSquareTrendGridBinding(@NonNull SquaredRoundedImageView root,
      @NonNull SquaredRoundedImageView ivPic) {
    this.root = root;
    this.ivPic = ivPic;
  }

  /**
   * Inflates a new binding object associated with the root view.
   *
   * @param inflater The inflater used to inflate the layout.
   * @return The new inflated binding object.
   */
  @NonNull
  public static ItemSquareTrendGridBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(56327);
    ItemSquareTrendGridBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(56327);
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
  public static ItemSquareTrendGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(56328);
    // attachToRoot is always false here, so parent only supplies layout params. Attaching is done
    // by hand below.
    View rootView = inflater.inflate(R.layout.item_square_trend_grid, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // bind runs after addView, so if it throws, the inflated view stays in parent.
    ItemSquareTrendGridBinding binding = bind(rootView);
    MethodTracer.exit(56328);
    return binding;
  }

  @Override
  @NonNull
  public SquaredRoundedImageView getRoot() {
    MethodTracer.enter(56330);
    SquaredRoundedImageView value = root;
    MethodTracer.exit(56330);
    return value;
  }

  /**
   * Requires iv_pic under rootView. findViewById also matches rootView itself, so ivPic may be the
   * same object as root.
   */
  @NonNull
  public static ItemSquareTrendGridBinding bind(@NonNull View rootView) {
    MethodTracer.enter(56329);
    String missingId;
    // Leaves the block with the name of the first required view that is missing.
    missingId: {
      SquaredRoundedImageView ivPic = (SquaredRoundedImageView) rootView.findViewById(R.id.iv_pic);
      if (ivPic == null) {
        missingId = "ivPic";
        break missingId;
      }
      // rootView must itself be a SquaredRoundedImageView, or this cast throws ClassCastException.
      ItemSquareTrendGridBinding value = new ItemSquareTrendGridBinding((SquaredRoundedImageView) rootView, ivPic);
      MethodTracer.exit(56329);
      return value;
    }
    // The message uses the field name, not the resource name, e.g. "Missing required view with ID:
    // ivPic".
    NullPointerException value = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(56329);
    throw value;
  }
}
