/*
 * Binds the live_view_inner_web_anim layout, whose root is an InnerLiveAnimWebView, and exposes
 * both that root and the view found under live_inner_web_anim. inflate builds the view and calls
 * bind, which requires that id to resolve and throws otherwise.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.temp.live.gift.ui.widget.InnerLiveAnimWebView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewInnerWebAnimBinding implements ViewBinding {
  @NonNull
  public final InnerLiveAnimWebView rootView;

  /**
   * findViewById also matches the view it is called on, so this field may reference the same
   * object as rootView when the root carries that id.
   */
  @NonNull
  public final InnerLiveAnimWebView liveInnerWebAnim;

  public LiveViewInnerWebAnimBinding(@NonNull InnerLiveAnimWebView rootView,
      @NonNull InnerLiveAnimWebView liveInnerWebAnim) {
    this.rootView = rootView;
    this.liveInnerWebAnim = liveInnerWebAnim;
  }

  @Override
  @NonNull
  public InnerLiveAnimWebView getRoot() {
    MethodTracer.enter(96497);
    InnerLiveAnimWebView root = rootView;
    MethodTracer.exit(96497);
    return root;
  }

  @NonNull
  public static LiveViewInnerWebAnimBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(96494);
    LiveViewInnerWebAnimBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(96494);
    return binding;
  }

  @NonNull
  public static LiveViewInnerWebAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(96495);
    // With attachToParent true and a null parent, the addView call below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.live_view_inner_web_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveViewInnerWebAnimBinding binding = bind(root);
    MethodTracer.exit(96495);
    return binding;
  }

  @NonNull
  public static LiveViewInnerWebAnimBinding bind(@NonNull View rootView) {
    MethodTracer.enter(96496);
    int id;
    String missingId;
    missingId: {
      id = R.id.live_inner_web_anim;
      missingId = "liveInnerWebAnim";
      InnerLiveAnimWebView liveInnerWebAnim = rootView.findViewById(id);
      if (liveInnerWebAnim == null) {
        break missingId;
      }

      // The root must itself be an InnerLiveAnimWebView, or this cast throws a ClassCastException
      // before the binding exists.
      LiveViewInnerWebAnimBinding bind = new LiveViewInnerWebAnimBinding((InnerLiveAnimWebView) rootView,
          liveInnerWebAnim);
      MethodTracer.exit(96496);
      return bind;
    }
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The exit comes before the throw, pairing with enter on the failure path too.
    MethodTracer.exit(96496);
    throw e;
  }
}
