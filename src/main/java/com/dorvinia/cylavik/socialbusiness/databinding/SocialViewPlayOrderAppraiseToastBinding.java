/*
 * Binds the appraise toast layout, which exposes only its LinearLayout root because no child views
 * are looked up. inflate builds the view tree and passes it to bind, which only checks for null
 * and casts.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * A view binding for R.layout.social_view_play_order_appraise_toast
 */
@SuppressWarnings("all")
public final class SocialViewPlayOrderAppraiseToastBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public SocialViewPlayOrderAppraiseToastBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    MethodTracer.enter(113486);
    LinearLayout root = rootView;
    MethodTracer.exit(113486);
    return root;
  }

  @NonNull
  public static SocialViewPlayOrderAppraiseToastBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(113483);
    // The one-argument form always passes a null parent and false, so the root is returned
    // detached.
    SocialViewPlayOrderAppraiseToastBinding bin = inflate(inflater, null, false);
    MethodTracer.exit(113483);
    return bin;
  }

  @NonNull
  public static SocialViewPlayOrderAppraiseToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(113484);
    // attachToRoot is false, so inflate returns the layout root itself. If attachToParent is true,
    // the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.social_view_play_order_appraise_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    SocialViewPlayOrderAppraiseToastBinding view = bind(root);
    MethodTracer.exit(113484);
    return view;
  }

  @NonNull
  public static SocialViewPlayOrderAppraiseToastBinding bind(@NonNull View rootView) {
    MethodTracer.enter(113485);
    // No child lookup dereferences rootView here, and casting null would succeed. This check is
    // therefore what turns a null argument into a NullPointerException with the message rootView.
    if (rootView == null) {
      NullPointerException exception = new NullPointerException("rootView");
      MethodTracer.exit(113485);
      throw exception;
    }
    // Throws ClassCastException if the view is not a LinearLayout.
    SocialViewPlayOrderAppraiseToastBinding binding = new SocialViewPlayOrderAppraiseToastBinding((LinearLayout) rootView);
    MethodTracer.exit(113485);
    return binding;
  }
}
