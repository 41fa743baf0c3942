/*
 * Binds the guest-guide stub layout, whose root is a LiveGuestGuideContainerView. Both inflate
 * overloads lead into the three-argument one, which inflates detached, attaches on request and
 * passes the new root to bind for its single lookup.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveGuestGuideContainerView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 嘉宾席引导 stub
 */
public final class LiveViewGuestGuideContainerStubBinding implements ViewBinding {
  /**
   * Set from the cast argument of bind; if the root itself carries the guest_guide_container id,
   * findViewById returns the root, and both fields point at the same view.
   */
  @NonNull
  public final LiveGuestGuideContainerView rootView;

  @NonNull
  public final LiveGuestGuideContainerView guestGuideContainer;

  public LiveViewGuestGuideContainerStubBinding(@NonNull LiveGuestGuideContainerView rootView,
      @NonNull LiveGuestGuideContainerView guestGuideContainer) {
    this.rootView = rootView;
    this.guestGuideContainer = guestGuideContainer;
  }

  @Override
  @NonNull
  public LiveGuestGuideContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewGuestGuideContainerStubBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(52700);
    LiveViewGuestGuideContainerStubBinding s = inflate(inflater, null, false);
    MethodTracer.exit(52700);
    return s;
  }

  @NonNull
  public static LiveViewGuestGuideContainerStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(52704);
    // attachToRoot is false, so parent only supplies layout parameters; this keeps the returned
    // view the layout root instead of parent.
    View root = inflater.inflate(R.layout.live_view_guest_guide_container_stub, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    LiveViewGuestGuideContainerStubBinding s = bind(root);
    MethodTracer.exit(52704);
    return s;
  }

  @NonNull
  public static LiveViewGuestGuideContainerStubBinding bind(@NonNull View rootView) {
    MethodTracer.enter(52707);
    String missingId;
    missingId: {
      missingId = "guestGuideContainer";
      LiveGuestGuideContainerView guestGuideContainer = rootView.findViewById(R.id.guest_guide_container);
      if (guestGuideContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view of another type.
      LiveViewGuestGuideContainerStubBinding s = new LiveViewGuestGuideContainerStubBinding((LiveGuestGuideContainerView) rootView,
          guestGuideContainer);
      MethodTracer.exit(52707);
      return s;
    }
    NullPointerException s = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(52707);
    throw s;
  }
}
