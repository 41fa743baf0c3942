/*
 * Binds the home recommend expand item layout, whose root is a RoundedImageView and which exposes
 * one avatar reference. Both inflate overloads inflate the layout and pass the root to bind. bind
 * resolves R.id.avatar or throws a NullPointerException naming "avatar". getRoot, inflate and bind
 * are each wrapped in a MethodTracer enter and exit pair.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveItemHomeRecommendExpandBinding implements ViewBinding {
  @NonNull
  public final RoundedImageView rootView;

  /**
   * findViewById also matches the view it is called on, so if the root itself has the avatar ID,
   * avatar and rootView are the same object.
   */
  @NonNull
  public final RoundedImageView avatar;

  public LiveItemHomeRecommendExpandBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    MethodTracer.enter(79897);
    RoundedImageView roundedImageView = rootView;
    MethodTracer.exit(79897);
    return roundedImageView;
  }

  @NonNull
  public static LiveItemHomeRecommendExpandBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(79894);
    // Inflates without a parent, so the returned image view is detached and its XML layout params
    // are not applied.
    LiveItemHomeRecommendExpandBinding b = inflate(inflater, null, false);
    MethodTracer.exit(79894);
    return b;
  }

  @NonNull
  public static LiveItemHomeRecommendExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(79895);
    // attachToRoot is false so that inflate returns the new root. Attachment is done with addView
    // only when requested, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.live_item_home_recommend_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveItemHomeRecommendExpandBinding b = bind(root);
    MethodTracer.exit(79895);
    return b;
  }

  @NonNull
  public static LiveItemHomeRecommendExpandBinding bind(@NonNull View rootView) {
    MethodTracer.enter(79896);
    String missingId;
    missingId: {
      // Records the name first, so a break produces "Missing required view with ID: avatar".
      missingId = "avatar";
      RoundedImageView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RoundedImageView, otherwise it throws
      // ClassCastException.
      LiveItemHomeRecommendExpandBinding viewBinding = new LiveItemHomeRecommendExpandBinding((RoundedImageView) rootView, avatar);
      MethodTracer.exit(79896);
      return viewBinding;
    }
    // The exception is created first and thrown only after the tracer exit.
    NullPointerException nullPointException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(79896);
    throw nullPointException;
  }
}
