package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * LiveViewEmotionsBinding is used to interact with views in live_view_emotions
 * inflated from {@code R.layout.live_view_emotions}.
 */
public final class LiveViewEmotionsBinding implements ViewBinding {
  /**
   * Set to the parent when created through inflate, so getRoot returns the caller's container
   * rather than a view of this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final ViewPager viewPager;

  public LiveViewEmotionsBinding(@NonNull View rootView, @NonNull LinearLayout indicatorLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicatorLayout = indicatorLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout for this binding into the specified {@code parent} and binds it.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param parent The ViewGroup to which the binding layout is attached.
   * @return The new LiveViewEmotionsBinding instance.
   */
  @NonNull
  public static LiveViewEmotionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Each exit path calls MethodTracer.exit with the enter id before returning or throwing.
    MethodTracer.enter(103432);
		// A null parent is rejected before inflation with the message "parent".
		if (parent == null) {
			NullPointerException nullPointerException= new NullPointerException("parent");
			MethodTracer.exit(103432);
			throw nullPointerException;
		}
    // The layout's views are attached directly into parent, which bind then searches.
    inflater.inflate(R.layout.live_view_emotions, parent);
    LiveViewEmotionsBinding binding = bind(parent);
    MethodTracer.exit(103432);
    return binding;
  }

  /**
   * Binds the specified view with a {@link LiveViewEmotionsBinding}.
   *
   * @param rootView The view root of live_view_emotions with which to bind.
   * @return The new LiveViewEmotionsBinding instance.
   * @throws NullPointerException if a required child view is missing.
   */
  @NonNull
  public static LiveViewEmotionsBinding bind(@NonNull View rootView) {
    // The indicator row and the pager are both required. The first one missing aborts, and its
    // message uses the camel-case ID, e.g. liveEmotionsViewpager.
    MethodTracer.enter(103433);
      String missingId;
      LinearLayout indicatorLayout = rootView.findViewById(R.id.live_emotions_indicator_layout);
      if (indicatorLayout == null) {
        missingId = "liveEmotionsIndicatorLayout";
          NullPointerException nullPointerException= new NullPointerException("Missing required view with ID: ".concat(missingId));
          MethodTracer.exit(103433);
          throw nullPointerException;
      }
      ViewPager viewPager = rootView.findViewById(R.id.live_emotions_viewpager);
      if (viewPager == null) {
        missingId = "liveEmotionsViewpager";
          NullPointerException nullPointerException= new NullPointerException("Missing required view with ID: ".concat(missingId));
          MethodTracer.exit(103433);
          throw nullPointerException;
      }
      LiveViewEmotionsBinding ret = new LiveViewEmotionsBinding(rootView, indicatorLayout, viewPager);
      MethodTracer.exit(103433);
      return ret;
  }
}
