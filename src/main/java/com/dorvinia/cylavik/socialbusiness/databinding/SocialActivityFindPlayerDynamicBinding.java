/*
 * Binds a layout whose root is a FrameLayout holding one required FrameLayout child with the id
 * fragment_layout. inflate builds the tree and passes its root to bind. bind returns the binding,
 * or throws a NullPointerException naming fragmentLayout if that child is absent.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialActivityFindPlayerDynamicBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentLayout;

  public SocialActivityFindPlayerDynamicBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentLayout) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    MethodTracer.enter(114291);
          FrameLayout root = this.rootView;
        MethodTracer.exit(114291);
    return root;
  }

  @NonNull
  public static SocialActivityFindPlayerDynamicBinding inflate(
      @NonNull LayoutInflater inflater) {
    MethodTracer.enter(114288);
          SocialActivityFindPlayerDynamicBinding binding = inflate(inflater, (ViewGroup)null, false);
        MethodTracer.exit(114288);
    return binding;
  }

  @NonNull
  public static SocialActivityFindPlayerDynamicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(114289);
          // The parent only supplies layout params here. attachToParent decides on its own whether
          // the root is added, and a true value needs a non-null parent.
          View root = inflater.inflate(R.layout.social_activity_find_player_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

          SocialActivityFindPlayerDynamicBinding binding = bind(root);
        MethodTracer.exit(114289);
    return binding;
  }

  @NonNull
  public static SocialActivityFindPlayerDynamicBinding bind(@NonNull View rootView) {
    MethodTracer.enter(114290);
    // With only one required view there is no labeled block. The name in the message,
    // fragmentLayout, is the camel-case form of the id fragment_layout.
    FrameLayout fragmentLayout = rootView.findViewById(R.id.fragment_layout);
    if (fragmentLayout == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat("fragmentLayout"));
            MethodTracer.exit(114290);
      throw exception;
    }

          // rootView must itself be a FrameLayout, or the cast throws ClassCastException.
          SocialActivityFindPlayerDynamicBinding binding = new SocialActivityFindPlayerDynamicBinding((FrameLayout) rootView, fragmentLayout);
        MethodTracer.exit(114290);
    return binding;
  }
}
