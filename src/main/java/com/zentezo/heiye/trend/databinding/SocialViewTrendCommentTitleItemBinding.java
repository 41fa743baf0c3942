package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * View binding for the layout <b>social_view_trend_comment_title_item.xml</b>.
 */
public final class SocialViewTrendCommentTitleItemBinding implements ViewBinding {
  /**
   * rootView is the parent passed to inflate, not a view from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView titleText;

  public SocialViewTrendCommentTitleItemBinding(@NonNull View rootView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and returns the newly created view binding for that layout.
   *
   * @param inflater The LayoutInflater to use to create the views in this binding.
   *
   * @param parent The parent view to inflate this layout into.
   *
   * @return The newly created view binding for this layout.
   */
  @NonNull
  public static SocialViewTrendCommentTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.begin(63840);
    // The annotation is not enforced at runtime, so a null parent is rejected here before
    // inflating.
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      MethodTracer.end(63840);
      throw e;
    }
    // Attaches the layout into parent, so the binding's root is parent itself.
    inflater.inflate(R.layout.social_view_trend_comment_title_item, parent);
    SocialViewTrendCommentTitleItemBinding v = bind(parent);
    MethodTracer.end(63840);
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
  public static SocialViewTrendCommentTitleItemBinding bind(@NonNull View rootView) {
    MethodTracer.begin(63841);
    int id = R.id.trend_comment_title;
    TextView titleText = rootView.findViewById(id);
    // The tracer is ended before throwing, so every begin has a matching end.
    if (titleText == null) {
      NullPointerException e = new NullPointerException("Missing required view with ID: "
          .concat("trendCommentTitle"));
      MethodTracer.end(63841);
      throw e;
    }

    SocialViewTrendCommentTitleItemBinding binding = new SocialViewTrendCommentTitleItemBinding(rootView, titleText);

    MethodTracer.end(63841);
    return binding;
  }
}
