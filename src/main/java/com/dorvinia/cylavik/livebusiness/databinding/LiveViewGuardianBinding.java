package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * LiveViewGuardianBinding is used to interact with views in live_view_guardian inflated from
 * {@code R.layout.live_view_guardian}.
 */
public final class LiveViewGuardianBinding implements ViewBinding {
  /**
   * The root itself is an ImageView, so the layout has no child views.
   */
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView medalImage;

  /**
   * With bind, rootView and medalImage are the same object, because an ImageView has no children
   * and findViewById can only return the view itself.
   */
  public LiveViewGuardianBinding(@NonNull ImageView rootView, @NonNull ImageView medalImage) {
    this.rootView = rootView;
    this.medalImage = medalImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    // Even this getter is traced so each call records a paired enter and exit.
    MethodTracer.enter(101241);
    ImageView imageView = rootView;
    MethodTracer.exit(101241);
    return imageView;
  }

  /**
   * Inflates the layout for this binding without a parent.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @return The new LiveViewGuardianBinding instance.
   */
  @NonNull
  public static LiveViewGuardianBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(101238);
    // No parent and no attach, so no container layout params are applied.
    LiveViewGuardianBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(101238);
    return binding;
  }

  /**
   * Inflates the layout for this binding, optionally attaching it to {@code parent}.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param parent The ViewGroup used for the layout parameters of the inflated view.
   * @param attachToParent Whether the inflated view should be added to {@code parent}.
   * @return The new LiveViewGuardianBinding instance.
   */
  @NonNull
  public static LiveViewGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent only when asked. In that case parent must be
    // non-null.
    MethodTracer.enter(101239);
    View root = inflater.inflate(R.layout.live_view_guardian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveViewGuardianBinding binding = bind(root);
    MethodTracer.exit(101239);
    return binding;
  }

  @NonNull
  public static LiveViewGuardianBinding bind(@NonNull View rootView) {
    MethodTracer.enter(101240);
    // The lookup runs before the cast. A root other than an ImageView that holds this ID passes
    // the lookup and then fails the cast with ClassCastException.
    ImageView medalImage = rootView.findViewById(R.id.live_guardian_medal_img);
    if (medalImage == null) {
      NullPointerException nullPointerException= new NullPointerException("Missing required view with ID: "
          .concat("liveGuardianMedalImg"));
      MethodTracer.exit(101240);
      throw nullPointerException;
    }
    LiveViewGuardianBinding ret = new LiveViewGuardianBinding((ImageView) rootView, medalImage);
    MethodTracer.exit(101240);
    return ret;
  }
}
