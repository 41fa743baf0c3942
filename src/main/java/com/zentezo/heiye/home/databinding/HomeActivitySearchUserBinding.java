/*
 * Inflates or binds the search-user layout and keeps its root FrameLayout and five child views in
 * final fields. inflate passes a null parent to inflateWithParent. inflateWithParent inflates
 * without attaching, adds the root to the parent only on request, and then hands it to bind. bind
 * finds each required child by id in a fixed order. It either builds the binding or throws a
 * NullPointerException that names the first id it could not find.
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
import androidx.viewpager.widget.ViewPager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.tablayout.TabLayout;

public final class HomeActivitySearchUserBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final View bgView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TabLayout titleTagLayout;

  @NonNull
  public final IconFontTextView tvLeft;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the views as given and checks nothing, so a caller other than bind must pass views from
   * the same inflated layout.
   */
  public HomeActivitySearchUserBinding(@NonNull FrameLayout rootLayout, @NonNull View bgView,
      @NonNull LinearLayout contentContainer, @NonNull TabLayout titleTagLayout,
      @NonNull IconFontTextView tvLeft, @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.bgView = bgView;
    this.contentContainer = contentContainer;
    this.titleTagLayout = titleTagLayout;
    this.tvLeft = tvLeft;
    this.viewPager = viewPager;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    MethodTracer.i(32850);
    FrameLayout tmpRet = getRootLayout();
    MethodTracer.o(32850);
    return tmpRet;
  }

  @NonNull
  public static HomeActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.i(32847);
    // With no parent, the inflater does not apply the layout's root layout parameters from a
    // container.
    HomeActivitySearchUserBinding tmpRet = inflateWithParent(inflater, null, false);
    MethodTracer.o(32847);
    return tmpRet;
  }

  @NonNull
  public static HomeActivitySearchUserBinding inflateWithParent(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(32848);
    // Inflation always passes false for attaching and addView does the attaching below. When
    // attachToParent is true, parent must be non-null or addView is called on null.
    View root = inflater.inflate(R.layout.home_activity_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    HomeActivitySearchUserBinding tmpRet = bind(root);
    MethodTracer.o(32848);
    return tmpRet;
  }

  @NonNull
  public static HomeActivitySearchUserBinding bind(@NonNull View rootView) {
    MethodTracer.i(32849);
    // Each lookup leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bg_view;
      // Lookups run in this order, so a layout missing both bg_view and viewPager reports bg_view.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.titleTagLayout;
      TabLayout titleTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleTagLayout == null) {
        break missingId;
      }

      id = R.id.tv_left;
      IconFontTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root that is not a FrameLayout throws
      // ClassCastException, and only after all five children were found.
      HomeActivitySearchUserBinding tmpRet = new HomeActivitySearchUserBinding((FrameLayout) rootView,
          bgView, contentContainer, titleTagLayout, tvLeft, viewPager);
      MethodTracer.o(32849);
      return tmpRet;
    }
    // getResourceName turns the numeric id left by the failed lookup into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(32849);
    throw npe;
  }
}
