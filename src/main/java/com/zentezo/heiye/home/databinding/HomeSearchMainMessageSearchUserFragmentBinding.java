/*
 * Holds typed references to the root RelativeLayout and seven child views of the
 * home_search_main_message_search_user_fragment layout. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up each child by id in a fixed order and either returns a
 * fully populated binding or throws a NullPointerException naming the first id it could not find.
 * All fields are final and set once by the constructor. Every method except getRootLayout wraps
 * its body in MethodTracer.i and MethodTracer.o calls that share one number, and o is reached on
 * the throw path as well.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.search.main.ui.adapter.widget.HomeSearchMainSearchHistoryView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView;

public final class HomeSearchMainMessageSearchUserFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ViewStub listResultSearchEmpty;

  @NonNull
  public final RelativeLayout llLiveHomeSearchEditLayout;

  @NonNull
  public final IconFontTextView searchHistoryDelete;

  @NonNull
  public final EditText searchHistoryEdittext;

  @NonNull
  public final ShapeTextView searchHistoryIcon;

  @NonNull
  public final HomeSearchMainSearchHistoryView searchHistoryView;

  @NonNull
  public final ViewPager searchViewpager;

  /**
   * Stores the given views as they are, with no lookup or null check; bind, its only caller here,
   * passes views it has already found non-null.
   */
  public HomeSearchMainMessageSearchUserFragmentBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ViewStub listResultSearchEmpty, @NonNull RelativeLayout llLiveHomeSearchEditLayout,
      @NonNull IconFontTextView searchHistoryDelete, @NonNull EditText searchHistoryEdittext,
      @NonNull ShapeTextView searchHistoryIcon,
      @NonNull HomeSearchMainSearchHistoryView searchHistoryView,
      @NonNull ViewPager searchViewpager) {
    this.rootLayout = rootLayout;
    this.listResultSearchEmpty = listResultSearchEmpty;
    this.llLiveHomeSearchEditLayout = llLiveHomeSearchEditLayout;
    this.searchHistoryDelete = searchHistoryDelete;
    this.searchHistoryEdittext = searchHistoryEdittext;
    this.searchHistoryIcon = searchHistoryIcon;
    this.searchHistoryView = searchHistoryView;
    this.searchViewpager = searchViewpager;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(33232);
    RelativeLayout relativeLayout = getRootLayout();
    MethodTracer.o(33232);
    return relativeLayout;
  }

  @NonNull
  public static HomeSearchMainMessageSearchUserFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    MethodTracer.i(33229);
    // A null parent and false leave the root detached, with no layout parameters taken from a
    // parent.
    HomeSearchMainMessageSearchUserFragmentBinding binding = inflate(inflater, null, false);
    MethodTracer.o(33229);
    return binding;
  }

  @NonNull
  public static HomeSearchMainMessageSearchUserFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(33230);
    // attachToRoot is false even when attaching is wanted, so inflate returns the layout's own
    // root rather than parent. A non-null parent still supplies the root's layout parameters, and
    // the addView below does the attaching.
    View root = inflater.inflate(R.layout.home_search_main_message_search_user_fragment, parent, false);
    // parent is dereferenced here, so true with a null parent throws a NullPointerException before
    // any view lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    HomeSearchMainMessageSearchUserFragmentBinding binding = bind(root);
    MethodTracer.o(33230);
    return binding;
  }

  @NonNull
  public static HomeSearchMainMessageSearchUserFragmentBinding bind(
      @NonNull View rootView) {
    MethodTracer.i(33231);
    int id;
    // id is set before each lookup, and a failed lookup breaks out of this labeled block, so the
    // error path sees the id of the view that was missing. The order therefore decides what is
    // reported: with both search_history_view and search_viewpager absent, the break happens at
    // search_history_view and that name goes in the message.
    missingId: {
      id = R.id.list_result_search_empty;
      ViewStub listResultSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listResultSearchEmpty == null) {
        break missingId;
      }

      id = R.id.ll_live_home_search_edit_layout;
      RelativeLayout llLiveHomeSearchEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLiveHomeSearchEditLayout == null) {
        break missingId;
      }

      id = R.id.search_history_delete;
      IconFontTextView searchHistoryDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryDelete == null) {
        break missingId;
      }

      id = R.id.search_history_edittext;
      EditText searchHistoryEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryEdittext == null) {
        break missingId;
      }

      id = R.id.search_history_icon;
      ShapeTextView searchHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryIcon == null) {
        break missingId;
      }

      id = R.id.search_history_view;
      HomeSearchMainSearchHistoryView searchHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryView == null) {
        break missingId;
      }

      id = R.id.search_viewpager;
      ViewPager searchViewpager = ViewBindings.findChildViewById(rootView, id);
      if (searchViewpager == null) {
        break missingId;
      }

      // The cast comes only after all seven lookups succeed, so a root that is not a
      // RelativeLayout fails with a ClassCastException instead of the missing-view message.
      HomeSearchMainMessageSearchUserFragmentBinding binding = new HomeSearchMainMessageSearchUserFragmentBinding(((RelativeLayout) rootView), listResultSearchEmpty, llLiveHomeSearchEditLayout, searchHistoryDelete, searchHistoryEdittext, searchHistoryIcon, searchHistoryView, searchViewpager);
      MethodTracer.o(33231);
      return binding;
    }
    // getResourceName turns the stored integer id into its package:type/entry name, so the message
    // names the resource rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(33231);
    throw e;
  }
}
