package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.hy.basic.ui.widget.imageView.FixedRatioSquarenessImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * View binding for the layout <b>social_view_nine_grid_item.xml</b>.
 */
public final class SocialViewNineGridItemBinding implements ViewBinding {
  /**
   * The layout root is the image view itself. findViewById also matches the view it is called on,
   * so rootView and nineGridImage can be the same object.
   */
  @NonNull
  public final FixedRatioSquarenessImageView rootView;

  @NonNull
  public final FixedRatioSquarenessImageView nineGridImage;

  public SocialViewNineGridItemBinding(@NonNull FixedRatioSquarenessImageView rootView,
      @NonNull FixedRatioSquarenessImageView nineGridImage) {
    this.rootView = rootView;
    this.nineGridImage = nineGridImage;
  }

  @Override
  @NonNull
  public FixedRatioSquarenessImageView getRoot() {
    // Each begin is paired with an end of the same id before the method returns.
    MethodTracer.begin(59817);
    FixedRatioSquarenessImageView tt = rootView;
    MethodTracer.end(59817);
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
  public static SocialViewNineGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.begin(59811);
    SocialViewNineGridItemBinding v = inflate(inflater, null, false);
    MethodTracer.end(59811);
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
  public static SocialViewNineGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.begin(59813);
    // Inflates with attachToParent false even when attaching, so the returned root is the new view
    // rather than parent. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.social_view_nine_grid_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    SocialViewNineGridItemBinding v = bind(root);
    MethodTracer.end(59813);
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
  public static SocialViewNineGridItemBinding bind(@NonNull View rootView) {
    MethodTracer.begin(59815);
    int id = R.id.nine_grid_image;
    FixedRatioSquarenessImageView nineGridImage = rootView.findViewById(id);
    // The tracer is ended before the throw, so the failure path stays balanced too.
    if (nineGridImage == null) {
      NullPointerException e = new NullPointerException("Missing required view with ID: ".concat("nineGridImage"));
      MethodTracer.end(59815);
      throw e;
    }

    // The cast runs only after the child lookup succeeds. A root of another type fails with
    // ClassCastException; a missing child fails first with the exception above.
    SocialViewNineGridItemBinding binding = new SocialViewNineGridItemBinding((FixedRatioSquarenessImageView) rootView, nineGridImage);

    MethodTracer.end(59815);
    return binding;
  }
}
