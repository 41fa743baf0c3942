/*
 * Binds the home_search_main_search_live_fragment layout: a FrameLayout root holding a ViewStub
 * and a RefreshLoadRecyclerLayout. Both inflate overloads build the tree and hand its root to
 * bind. bind finds the two children by id and returns a binding, or throws a NullPointerException
 * naming the first missing one.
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
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;

public final class HomeSearchMainSearchLiveFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ViewStub listResultSearchEmpty;

  @NonNull
  public final RefreshLoadRecyclerLayout listResultSearchHome;

  public HomeSearchMainSearchLiveFragmentBinding(@NonNull FrameLayout rootLayout,
      @NonNull ViewStub listResultSearchEmpty,
      @NonNull RefreshLoadRecyclerLayout listResultSearchHome) {
    this.rootLayout = rootLayout;
    this.listResultSearchEmpty = listResultSearchEmpty;
    this.listResultSearchHome = listResultSearchHome;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * The override declares FrameLayout instead of View, which Java allows for a return type, so
   * callers get the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    MethodTracer.i(33244);
    FrameLayout frameLayout = getRootLayout();
    MethodTracer.o(33244);
    return frameLayout;
  }

  @NonNull
  public static HomeSearchMainSearchLiveFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    MethodTracer.i(33241);
    HomeSearchMainSearchLiveFragmentBinding binding = inflate(inflater, null, false);
    MethodTracer.o(33241);
    return binding;
  }

  @NonNull
  public static HomeSearchMainSearchLiveFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(33242);
    // attachToRoot is false so that inflate returns the layout's own root; a non-null parent still
    // provides its layout parameters. The addView below does the attaching and dereferences
    // parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_search_main_search_live_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    HomeSearchMainSearchLiveFragmentBinding binding = bind(root);
    MethodTracer.o(33242);
    return binding;
  }

  @NonNull
  public static HomeSearchMainSearchLiveFragmentBinding bind(@NonNull View rootView) {
    MethodTracer.i(33243);
    int id;
    // The ViewStub is looked up first, so if both children are absent the message names
    // list_result_search_empty.
    missingId: {
      id = R.id.list_result_search_empty;
      ViewStub listResultSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listResultSearchEmpty == null) {
        break missingId;
      }

      id = R.id.list_result_search_home;
      RefreshLoadRecyclerLayout listResultSearchHome = ViewBindings.findChildViewById(rootView, id);
      if (listResultSearchHome == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after both lookups succeed; a root of another type fails
      // here with a ClassCastException.
      HomeSearchMainSearchLiveFragmentBinding binding = new HomeSearchMainSearchLiveFragmentBinding(((FrameLayout) rootView), listResultSearchEmpty, listResultSearchHome);
      MethodTracer.o(33243);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(33243);
    throw e;
  }
}
