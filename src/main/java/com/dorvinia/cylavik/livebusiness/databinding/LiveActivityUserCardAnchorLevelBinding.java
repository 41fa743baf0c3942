/*
 * Binds the live_activity_user_card_anchor_level layout to typed fields: inflate builds the view
 * tree and calls bind, which finds the dot row and the ViewPager beneath the root and hands them
 * to the constructor together with the root LinearLayout. The root is stored twice, as rootLayout
 * and as container. Every public method except the constructor and getRootLayout wraps its work in
 * MethodTracer.i and MethodTracer.o, using one number per method.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveActivityUserCardAnchorLevelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout llViewPaperDot;

  @NonNull
  public final ViewPager vpAnchorLevel;

  /**
   * Parameter order differs from field order: the dot row comes second and container third, so
   * bind passes the root in both the first and the third place.
   */
  public LiveActivityUserCardAnchorLevelBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout llViewPaperDot, @NonNull LinearLayout container,
      @NonNull ViewPager vpAnchorLevel) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.llViewPaperDot = llViewPaperDot;
    this.vpAnchorLevel = vpAnchorLevel;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(17694);
    LinearLayout root = getRootLayout();
    MethodTracer.o(17694);
    return root;
  }

  @NonNull
  public static LiveActivityUserCardAnchorLevelBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.i(17691);
    // Delegates with a null parent, so the root gets no parent-derived layout params and stays
    // detached.
    LiveActivityUserCardAnchorLevelBinding binding = inflate(inflater, null, false);
    MethodTracer.o(17691);
    return binding;
  }

  @NonNull
  public static LiveActivityUserCardAnchorLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(17692);
    // With attachToRoot false, a non-null parent still supplies layout params without attaching
    // the view; addView attaches it below only when asked.
    View root = inflater.inflate(R.layout.live_activity_user_card_anchor_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveActivityUserCardAnchorLevelBinding binding = bind(root);
    MethodTracer.o(17692);
    return binding;
  }

  @NonNull
  public static LiveActivityUserCardAnchorLevelBinding bind(@NonNull View rootView) {
    MethodTracer.i(17693);
    int id;
    missingId: {
      id = R.id.llViewPaperDot;
      LinearLayout llViewPaperDot = ViewBindings.findChildViewById(rootView, id);
      if (llViewPaperDot == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root itself is taken by cast; this
      // runs after the dot row is found, and a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.vpAnchorLevel;
      ViewPager vpAnchorLevel = ViewBindings.findChildViewById(rootView, id);
      if (vpAnchorLevel == null) {
        break missingId;
      }

      LiveActivityUserCardAnchorLevelBinding binding = new LiveActivityUserCardAnchorLevelBinding(container, llViewPaperDot, container, vpAnchorLevel);
      MethodTracer.o(17693);
      return binding;
    }
    // id still holds the lookup that failed; for example, a missing vpAnchorLevel yields a message
    // ending in id/vpAnchorLevel.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(17693);
    throw exception;
  }
}
