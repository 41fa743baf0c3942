/*
 * Binds the empty-state layout, exposing only its root, typed as plain View, because there are no
 * child views to find. inflate creates the tree and bind wraps it after rejecting null. getRoot is
 * the one method here that makes no MethodTracer calls.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * A view binding for R.layout.social_view_play_type_dynamic_empty
 */
@SuppressWarnings("all")
public final class SocialViewPlayTypeDynamicEmptyBinding implements ViewBinding {
  /**
   * Any View class is accepted, since bind applies no cast.
   */
  @NonNull
  public final View rootView;

  public SocialViewPlayTypeDynamicEmptyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the stored root directly, without the enter and exit pair used by the other methods.
    return rootView;
  }

  @NonNull
  public static SocialViewPlayTypeDynamicEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(111813);
    // Null parent and false mean the root is detached and has no parent layout params.
    SocialViewPlayTypeDynamicEmptyBinding bin = inflate(inflater, null, false);
    MethodTracer.exit(111813);
    return bin;
  }

  @NonNull
  public static SocialViewPlayTypeDynamicEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(111814);
    // Returns the layout root because attachToRoot is false. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.social_view_play_type_dynamic_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    SocialViewPlayTypeDynamicEmptyBinding view = bind(root);
    MethodTracer.exit(111814);
    return view;
  }

  @NonNull
  public static SocialViewPlayTypeDynamicEmptyBinding bind(@NonNull View rootView) {
    MethodTracer.enter(111815);
    // The constructor would store null without complaint, so this check is the only guard against
    // a null root.
    if (rootView == null) {
      NullPointerException exception = new NullPointerException("rootView");
      MethodTracer.exit(111815);
      throw exception;
    }
    SocialViewPlayTypeDynamicEmptyBinding binding = new SocialViewPlayTypeDynamicEmptyBinding(rootView);
    MethodTracer.exit(111815);
    return binding;
  }
}
