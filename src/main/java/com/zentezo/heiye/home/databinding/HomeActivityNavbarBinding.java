/*
 * Binds the home_activity_navbar layout, whose root must be a FrameLayout, to typed references for
 * a container, a nested bottom-bar binding and two ViewStubs. Both inflate overloads end in bind.
 * bind finds each required child by id in a fixed order and builds the binding only when all four
 * exist; otherwise it throws a NullPointerException naming the first field it could not find.
 * Every static method and getRoot wrap their work in MethodTracer.enter and exit calls that share
 * one number per method.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.home.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeActivityNavbarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout homeNavbarContainer;

  /**
   * Holds a second binding built from the main_bottomBar view, so the bar's own children are
   * reached through this object.
   */
  @NonNull
  public final HomePpMainBottomBarLayoutBinding mainBottomBar;

  /**
   * Stored as ViewStub references; inflating a stub swaps it out of the hierarchy, but these
   * fields keep pointing at the stub itself.
   */
  @NonNull
  public final ViewStub navHomeUnconnectViewStub;

  @NonNull
  public final ViewStub screenTopMessageViewStub;

  public HomeActivityNavbarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout homeNavbarContainer, @NonNull HomePpMainBottomBarLayoutBinding mainBottomBar,
      @NonNull ViewStub navHomeUnconnectViewStub, @NonNull ViewStub screenTopMessageViewStub) {
    this.rootView = rootView;
    this.homeNavbarContainer = homeNavbarContainer;
    this.mainBottomBar = mainBottomBar;
    this.navHomeUnconnectViewStub = navHomeUnconnectViewStub;
    this.screenTopMessageViewStub = screenTopMessageViewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    MethodTracer.enter(89361);
    FrameLayout it = rootView;
    MethodTracer.exit(89361);
    return it;
  }

  @NonNull
  public static HomeActivityNavbarBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(89358);
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container.
    HomeActivityNavbarBinding it = inflate(inflater, null, false);
    MethodTracer.exit(89358);
    return it;
  }

  @NonNull
  public static HomeActivityNavbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(89359);
    // The inflater is told not to attach and the root is added by hand afterwards, so
    // attachToParent set with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_activity_navbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    HomeActivityNavbarBinding it = bind(root);
    MethodTracer.exit(89359);
    return it;
  }

  @NonNull
  public static HomeActivityNavbarBinding bind(@NonNull View rootView) {
    MethodTracer.enter(89360);
    // Each missing view breaks out with its name for the error message.
    String missingId;
    missingId: {
      // Checks run top to bottom and stop at the first null; if the container and a stub are both
      // absent, the message names homeNavbarContainer.
      missingId = "homeNavbarContainer";
      FrameLayout homeNavbarContainer = rootView.findViewById(R.id.home_navbar_container);
      if (homeNavbarContainer == null) {
        break missingId;
      }

      missingId = "mainBottomBar";
      View mainBottomBar = rootView.findViewById(R.id.main_bottomBar);
      if (mainBottomBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before either stub is checked.
      HomePpMainBottomBarLayoutBinding binding_mainBottomBar = HomePpMainBottomBarLayoutBinding.bind(mainBottomBar);

      missingId = "navHomeUnconnectViewStub";
      ViewStub navHomeUnconnectViewStub = rootView.findViewById(R.id.nav_home_unconnect_view_stub);
      if (navHomeUnconnectViewStub == null) {
        break missingId;
      }

      missingId = "screenTopMessageViewStub";
      ViewStub screenTopMessageViewStub = rootView.findViewById(R.id.screen_top_message_view_stub);
      if (screenTopMessageViewStub == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a FrameLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      HomeActivityNavbarBinding rv = new HomeActivityNavbarBinding((FrameLayout) rootView,
          homeNavbarContainer, binding_mainBottomBar, navHomeUnconnectViewStub, screenTopMessageViewStub);
      MethodTracer.exit(89360);
      return rv;
    }
    NullPointerException e = new NullPointerException("Missing required view with ID: " + missingId);
    // Exit runs before the throw so the tracer records a matched pair on failure too.
    MethodTracer.exit(89360);
    throw e;
  }
}
