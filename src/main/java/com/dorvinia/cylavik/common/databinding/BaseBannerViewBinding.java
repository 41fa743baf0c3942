/*
 * View binding for a banner layout that holds a root view and a ViewPager2 container. inflate
 * places the layout's content directly into the given parent, which becomes the root, and then
 * bind looks up the pager by id inside it. When the pager is missing, bind throws a
 * NullPointerException that names the id.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.R;

public final class BaseBannerViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ViewPager2 vpContainer;

  public BaseBannerViewBinding(@NonNull View rootView, @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.i(51595);
    // The parent is required because the layout is inflated straight into it and it becomes the
    // bound root.
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      MethodTracer.o(51595);
      throw e;
    }
    // This two-argument inflate attaches to parent, so the inflated children end up inside parent
    // itself rather than in a separate root.
    inflater.inflate(R.layout.base_banner_view, parent);
    BaseBannerViewBinding r = bind(parent);
    MethodTracer.o(51595);
    return r;
  }

  @NonNull
  public static BaseBannerViewBinding bind(@NonNull View rootView) {
    MethodTracer.i(51596);
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId:
    {
      id = R.id.vpContainer;
      // The lookup searches the views inside rootView by id; a null result means the layout lacks
      // the pager.
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      BaseBannerViewBinding r = new BaseBannerViewBinding(rootView, vpContainer);
      MethodTracer.o(51596);
      return r;
    }
    // Turns the failing numeric id into its resource name, so the error message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(51596);
    throw e;
  }
}
