package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.dorvinia.cylavik.socialbusiness.common.views.SocialTrendCardImageAndTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * View binding for the layout <b>social_view_stub_trend_card_image_text.xml</b>.
 */
public final class SocialViewStubTrendCardImageTextBinding implements ViewBinding {
  /**
   * The root is the custom card view, and the viewStubTrendCardImageText lookup can resolve to
   * that same root object.
   */
  @NonNull
  public final SocialTrendCardImageAndTextView rootView;

  @NonNull
  public final SocialTrendCardImageAndTextView viewStubTrendCardImageText;

  public SocialViewStubTrendCardImageTextBinding(
      @NonNull SocialTrendCardImageAndTextView rootView,
      @NonNull SocialTrendCardImageAndTextView viewStubTrendCardImageText) {
    this.rootView = rootView;
    this.viewStubTrendCardImageText = viewStubTrendCardImageText;
  }

  @Override
  @NonNull
  public SocialTrendCardImageAndTextView getRoot() {
    MethodTracer.begin(60068);
    SocialTrendCardImageAndTextView tt = rootView;
    MethodTracer.end(60068);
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
  public static SocialViewStubTrendCardImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.begin(60065);
    // Delegates with no parent, so the returned root is detached and its layout_ attributes are
    // not applied.
    SocialViewStubTrendCardImageTextBinding v = inflate(inflater, null, false);
    MethodTracer.end(60065);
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
  public static SocialViewStubTrendCardImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.begin(60066);
    // Inflating without attaching keeps root as the new view. When parent is non-null, it still
    // supplies matching layout params.
    View root = inflater.inflate(R.layout.social_view_stub_trend_card_image_text, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    SocialViewStubTrendCardImageTextBinding v = bind(root);
    MethodTracer.end(60066);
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
  public static SocialViewStubTrendCardImageTextBinding bind(@NonNull View rootView) {
    MethodTracer.begin(60067);
    int id = R.id.view_stub_trend_card_image_text;
    SocialTrendCardImageAndTextView viewStubTrendCardImageText = rootView.findViewById(id);
    // Every exit ends the tracer with the same id it began with, including this throw.
    if (viewStubTrendCardImageText == null) {
      NullPointerException e = new NullPointerException("Missing required view with ID: "
          .concat("viewStubTrendCardImageText"));
      MethodTracer.end(60067);
      throw e;
    }

    // The cast comes after the null check, so a missing id is reported before a wrong root type.
    SocialViewStubTrendCardImageTextBinding binding = new SocialViewStubTrendCardImageTextBinding(
        (SocialTrendCardImageAndTextView) rootView,
        viewStubTrendCardImageText);

    MethodTracer.end(60067);
    return binding;
  }
}
