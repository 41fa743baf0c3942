/*
 * Binds the social_group_chat_activity layout, a FrameLayout root with a container FrameLayout and
 * two plain Views, into a holder of typed fields. inflate without a parent delegates to the
 * three-argument inflate, which builds the view tree and passes its root to bind. bind looks up
 * three children by id, reuses the root as rootContainer, and throws NullPointerException naming
 * the first id not found. getRoot, inflate and bind each pair MethodTracer.i at entry with
 * MethodTracer.o on the same number before returning or throwing.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialGroupChatActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flGroupChatContainer;

  /**
   * bind sets this to the root itself, so rootContainer and rootView are the same FrameLayout.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewChatWhiteBg;

  public SocialGroupChatActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flGroupChatContainer, @NonNull FrameLayout rootContainer,
      @NonNull View viewBg, @NonNull View viewChatWhiteBg) {
    this.rootView = rootView;
    this.flGroupChatContainer = flGroupChatContainer;
    this.rootContainer = rootContainer;
    this.viewBg = viewBg;
    this.viewChatWhiteBg = viewChatWhiteBg;
  }

  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(23693);
    FrameLayout root = getRootView();
    MethodTracer.o(23693);
    return root;
  }

  @NonNull
  public static SocialGroupChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.i(23690);
    // With no parent and no attach, the root stays detached and carries no parent-derived layout
    // params.
    SocialGroupChatActivityBinding binding = inflate(inflater, null, false);
    MethodTracer.o(23690);
    return binding;
  }

  @NonNull
  public static SocialGroupChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(23691);
    View root = inflater.inflate(R.layout.social_group_chat_activity, parent, false);
    // Needs a non-null parent when true; otherwise addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    SocialGroupChatActivityBinding binding = bind(root);
    MethodTracer.o(23691);
    return binding;
  }

  @NonNull
  public static SocialGroupChatActivityBinding bind(@NonNull View rootView) {
    MethodTracer.i(23692);
    int id;
    // Any missing child view leaves the block so its resource name can be reported.
    missingId: {
      id = R.id.flGroupChatContainer;
      FrameLayout flGroupChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (flGroupChatContainer == null) {
        break missingId;
      }

      // Taken from rootView by cast, not by lookup. A root that is not a FrameLayout throws
      // ClassCastException here, after flGroupChatContainer was found.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.viewBg;
      // Typed as plain View, so a view of any class with this id is accepted.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewChatWhiteBg;
      View viewChatWhiteBg = ViewBindings.findChildViewById(rootView, id);
      if (viewChatWhiteBg == null) {
        break missingId;
      }

      SocialGroupChatActivityBinding binding = new SocialGroupChatActivityBinding((FrameLayout) rootView, flGroupChatContainer,
          rootContainer, viewBg, viewChatWhiteBg);
      MethodTracer.o(23692);
      return binding;
    }

    // id still holds whichever of the three ids failed, for example viewBg when
    // flGroupChatContainer was found but viewBg was not.
    String missingId = rootView.getResources().getResourceName(id);

    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(23692);
    throw exception;
  }
}
