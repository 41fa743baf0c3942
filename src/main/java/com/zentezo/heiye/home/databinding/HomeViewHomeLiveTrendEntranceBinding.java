/*
 * Binds home_view_home_live_trend_entrance, a FrameLayout root holding three included layouts, and
 * exposes each as its own child binding rather than as raw views. bind finds each included root by
 * id and at once delegates to that child's bind, so one call here builds the whole nested set of
 * bindings. Any missing view, at this level or inside a child, ends in a NullPointerException.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;

public final class HomeViewHomeLiveTrendEntranceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final HomeViewHomeLiveTrendEntranceLightBinding lightEntrance;

  @NonNull
  public final HomeViewHomeLiveTrendEntranceLightClosedBinding lightClosedEntrance;

  @NonNull
  public final HomeViewHomeLiveTrendEntranceNormalBinding normalEntrance;

  public HomeViewHomeLiveTrendEntranceBinding(@NonNull FrameLayout rootLayout,
      @NonNull HomeViewHomeLiveTrendEntranceLightBinding lightEntrance,
      @NonNull HomeViewHomeLiveTrendEntranceLightClosedBinding lightClosedEntrance,
      @NonNull HomeViewHomeLiveTrendEntranceNormalBinding normalEntrance) {
    this.rootLayout = rootLayout;
    this.lightEntrance = lightEntrance;
    this.lightClosedEntrance = lightClosedEntrance;
    this.normalEntrance = normalEntrance;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(33260);
    FrameLayout frameLayout = getRootLayout();
    MethodTracer.o(33260);
    return frameLayout;
  }

  @NonNull
  public static HomeViewHomeLiveTrendEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(33258);
    // Inflated with attachToRoot false so the result is the layout's own root; parent, if given,
    // still supplies layout parameters, and attachToParent true requires it to be non-null for the
    // addView.
    View root = inflater.inflate(R.layout.home_view_home_live_trend_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    HomeViewHomeLiveTrendEntranceBinding binding = bind(root);
    MethodTracer.o(33258);
    return binding;
  }

  @NonNull
  public static HomeViewHomeLiveTrendEntranceBinding bind(@NonNull View rootView) {
    MethodTracer.i(33259);
    int id;
    // The three includes are handled in a fixed order: layoutEntranceLight,
    // layoutEntranceLightClosed, layoutEntranceNormal. Each child bind runs before the next
    // lookup, so an error inside the first include is thrown before the later ones are looked up.
    missingId: {
      id = R.id.layoutEntranceLight;
      View layoutEntranceLight = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntranceLight == null) {
        break missingId;
      }
      // The child bind throws its own NullPointerException for views missing inside the include,
      // and it casts the include's root to RelativeLayout first, so that included layout needs a
      // RelativeLayout root.
      HomeViewHomeLiveTrendEntranceLightBinding lightEntrance = HomeViewHomeLiveTrendEntranceLightBinding.bind(layoutEntranceLight);

      id = R.id.layoutEntranceLightClosed;
      View layoutEntranceLightClosed = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntranceLightClosed == null) {
        break missingId;
      }
      HomeViewHomeLiveTrendEntranceLightClosedBinding lightClosedEntrance = HomeViewHomeLiveTrendEntranceLightClosedBinding.bind(layoutEntranceLightClosed);

      id = R.id.layoutEntranceNormal;
      View layoutEntranceNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntranceNormal == null) {
        break missingId;
      }
      HomeViewHomeLiveTrendEntranceNormalBinding normalEntrance = HomeViewHomeLiveTrendEntranceNormalBinding.bind(layoutEntranceNormal);

      // Cast to FrameLayout only after all three children are bound.
      HomeViewHomeLiveTrendEntranceBinding binding = new HomeViewHomeLiveTrendEntranceBinding(((FrameLayout) rootView), lightEntrance, lightClosedEntrance, normalEntrance);
      MethodTracer.o(33259);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(33259);
    throw e;
  }
}
