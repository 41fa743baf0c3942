/*
 * Inflates or binds the follow-list layout and keeps its root LinearLayout, a FrameLayout
 * container and an icon-font back view. inflate passes a null parent to inflateWithParent.
 * inflateWithParent inflates without attaching, attaches only on request, and then calls bind.
 * bind finds flContainer and then tvFansBack. It returns the binding or throws a
 * NullPointerException naming the first id that was not found.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

public final class HomeFollowActivityFollowListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final IconFontTextView tvFansBack;

  /**
   * Stores the three views without checks, so callers other than bind must pass views from the
   * same layout.
   */
  public HomeFollowActivityFollowListBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout flContainer, @NonNull IconFontTextView tvFansBack) {
    this.rootLayout = rootLayout;
    this.flContainer = flContainer;
    this.tvFansBack = tvFansBack;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    MethodTracer.i(32870);
    LinearLayout tmpRet = getRootLayout();
    MethodTracer.o(32870);
    return tmpRet;
  }

  @NonNull
  public static HomeFollowActivityFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.i(32867);
    // With no parent, the inflater does not apply layout parameters from a container to the root.
    HomeFollowActivityFollowListBinding tmpRet = inflateWithParent(inflater, null, false);
    MethodTracer.o(32867);
    return tmpRet;
  }

  @NonNull
  public static HomeFollowActivityFollowListBinding inflateWithParent(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(32868);
    // Attaching is done by addView rather than by the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_follow_activity_follow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    HomeFollowActivityFollowListBinding tmpRet = bind(root);
    MethodTracer.o(32868);
    return tmpRet;
  }

  @NonNull
  public static HomeFollowActivityFollowListBinding bind(@NonNull View rootView) {
    MethodTracer.i(32869);
    // Each lookup leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.flContainer;
      // flContainer is checked first, so a layout missing both children reports flContainer.
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.tvFansBack;
      IconFontTextView tvFansBack = ViewBindings.findChildViewById(rootView, id);
      if (tvFansBack == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a LinearLayout, but only
      // after both children were found.
      HomeFollowActivityFollowListBinding tmpRet = new HomeFollowActivityFollowListBinding((LinearLayout) rootView,
          flContainer, tvFansBack);
      MethodTracer.o(32869);
      return tmpRet;
    }
    // getResourceName turns the id of the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(32869);
    throw npe;
  }
}
