package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * View binding for the layout <b>social_view_nine_grid_single_item.xml</b>.
 */
public final class SocialViewNineGridSingleItemBinding implements ViewBinding {
  /**
   * The layout root is an ImageView, and the nineGridImage lookup may return that same root view.
   */
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView nineGridImage;

  public SocialViewNineGridSingleItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView nineGridImage) {
    this.rootView = rootView;
    this.nineGridImage = nineGridImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    MethodTracer.begin(68430);
    ImageView tt = rootView;
    MethodTracer.end(68430);
    return tt;
  }

  /**
   * Inflates the layout and returns the newly created view binding for that layout.
   *
   * @param inflater The LayoutInflater to use to create the views in this binding.
   *
   * @return The newly created view binding for this layout.
   */
  @NonNull
  public static SocialViewNineGridSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.begin(68427);
    // With a null parent, no LayoutParams are built for the root, so its layout_ attributes are
    // dropped.
    SocialViewNineGridSingleItemBinding v = inflate(inflater, null, false);
    MethodTracer.end(68427);
    return v;
  }

  /**
   * Inflates the layout and returns the newly created view binding for that layout.
   *
   * @param inflater The LayoutInflater to use to create the views in this binding.
   * @param parent   The parent view to attach the views to.
   * @param attachToParent Whether to add to the parent view.
   *
   * @return The newly created view binding for this layout.
   */
  @NonNull
  public static SocialViewNineGridSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.begin(68428);
    // attachToParent is passed as false here and handled below, so root is always the inflated
    // view and never parent.
    View root = inflater.inflate(R.layout.social_view_nine_grid_single_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    SocialViewNineGridSingleItemBinding v = bind(root);
    MethodTracer.end(68428);
    return v;
  }

  /**
   * Binds the given {@link View}.
   *
   * @param rootView The root view to bind a new binding.
   *
   * @return The newly created view binding for the {@code rootView}.
   */
  @NonNull
  public static SocialViewNineGridSingleItemBinding bind(@NonNull View rootView) {
    MethodTracer.begin(68429);
    int id = R.id.nine_grid_image;
    ImageView nineGridImage = rootView.findViewById(id);
    // End is called before throwing, so begin and end stay paired when the view is missing.
    if (nineGridImage == null) {
      NullPointerException e = new NullPointerException("Missing required view with ID: ".concat("nineGridImage"));
      MethodTracer.end(68429);
      throw e;
    }

    // A root that is not an ImageView throws ClassCastException here, after the lookup has passed.
    SocialViewNineGridSingleItemBinding binding = new SocialViewNineGridSingleItemBinding((ImageView) rootView, nineGridImage);

    MethodTracer.end(68429);
    return binding;
  }
}
