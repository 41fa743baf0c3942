/*
 * Turns the live_dialog_pretty_band_send layout into a typed holder for nine child views under a
 * FrameLayout root. inflate creates the view tree and hands it to bind; bind can also be called on
 * a tree that already exists. bind finds the children by resource id in a fixed order and, if any
 * are missing, throws with the first missing id's resource name. Field names do not mirror the
 * ids; for example, searchEditLayout is the view with R.id.ll_live_home_search_edit_layout.
 * getRoot, both inflate overloads and bind bracket their work with MethodTracer.i and
 * MethodTracer.o.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView;
import com.zentezo.hy.basic.ui.widget.tablayout.HYTabsFansBarView;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * 靓号赠送弹窗
 */
public final class LiveDialogPrettyBandSendBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; getRoot returns it typed as View.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final IconFontTextView blackIcon;

  @NonNull
  public final LinearLayout cardLayout;

  /**
   * Filled from R.id.mLiveShareBar.
   */
  @NonNull
  public final HYTabsFansBarView shareBar;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final IconFontTextView searchHistoryDelete;

  /**
   * Filled from R.id.search_history_edittext.
   */
  @NonNull
  public final EditText searchHistoryEdit;

  @NonNull
  public final ShapeTextView searchHistoryIcon;

  /**
   * Declared after the other children, but it is the first parameter after rootView in the
   * constructor and the first lookup in bind.
   */
  @NonNull
  public final RelativeLayout searchEditLayout;
  /**
   * Filled from R.id.mLiveIERViewPager; it appears fourth in both the constructor and bind.
   */
  @NonNull
  public final ViewPager viewPager;


  /**
   * The parameter order follows the lookup order in bind, not the field declaration order. Several
   * arguments share a type (the two IconFontTextViews), so a swap would still compile and would
   * silently mix up blackIcon and searchHistoryDelete.
   */
  public LiveDialogPrettyBandSendBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout searchEditLayout, @NonNull IconFontTextView blackIcon,
      @NonNull LinearLayout cardLayout, @NonNull ViewPager viewPager,
      @NonNull HYTabsFansBarView shareBar, @NonNull RecyclerView searchList,
      @NonNull IconFontTextView searchHistoryDelete, @NonNull EditText searchHistoryEdit,
      @NonNull ShapeTextView searchHistoryIcon) {
    this.rootView = rootView;
    this.searchEditLayout = searchEditLayout;
    this.blackIcon = blackIcon;
    this.cardLayout = cardLayout;
    this.viewPager = viewPager;
    this.shareBar = shareBar;
    this.searchList = searchList;
    this.searchHistoryDelete = searchHistoryDelete;
    this.searchHistoryEdit = searchHistoryEdit;
    this.searchHistoryIcon = searchHistoryIcon;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(17822);
    FrameLayout layout = getRootLayout();
    MethodTracer.o(17822);
    return layout;
  }

  @NonNull
  public static LiveDialogPrettyBandSendBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.i(17819);
    LiveDialogPrettyBandSendBinding binding = inflate(inflater, null, false);
    MethodTracer.o(17819);
    return binding;
  }

  /**
   * The inflater never attaches by itself; addView does it when attachToParent is true, and parent
   * must then be non-null.
   */
  @NonNull
  public static LiveDialogPrettyBandSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(17820);
    View root = inflater.inflate(R.layout.live_dialog_pretty_band_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveDialogPrettyBandSendBinding binding = bind(root);
    MethodTracer.o(17820);
    return binding;
  }

  /**
   * Either returns a holder with all nine views non-null or throws NullPointerException naming the
   * first missing id.
   */
  @NonNull
  public static LiveDialogPrettyBandSendBinding bind(@NonNull View rootView) {
    MethodTracer.i(17821);
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The lookups run from the search layout through to the search icon; if, say, both the view
      // pager and the search list are absent, only R.id.mLiveIERViewPager is reported because it
      // is checked first.
      id = R.id.ll_live_home_search_edit_layout;
      RelativeLayout searchEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchEditLayout == null) {
        break missingId;
      }
      id = R.id.mLiveIERBlack;
      IconFontTextView blackIcon = ViewBindings.findChildViewById(rootView, id);
      if (blackIcon == null) {
        break missingId;
      }

      id = R.id.mLiveIERCardLayout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.mLiveIERViewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.mLiveShareBar;
      HYTabsFansBarView shareBar = ViewBindings.findChildViewById(rootView, id);
      if (shareBar == null) {
        break missingId;
      }

      id = R.id.ry_search_list;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.search_history_delete;
      IconFontTextView searchHistoryDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryDelete == null) {
        break missingId;
      }

      id = R.id.search_history_edittext;
      EditText searchHistoryEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryEdit == null) {
        break missingId;
      }

      id = R.id.search_history_icon;
      ShapeTextView searchHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryIcon == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all nine lookups succeed, and the
      // arguments follow the constructor's parameter order.
      LiveDialogPrettyBandSendBinding binding = new LiveDialogPrettyBandSendBinding((FrameLayout) rootView,
          searchEditLayout, blackIcon, cardLayout, viewPager, shareBar,
          searchList, searchHistoryDelete, searchHistoryEdit,
          searchHistoryIcon);
      MethodTracer.o(17821);
      return binding;
    }
    // Reached only through a break, so id holds the resource that was not found, and
    // getResourceName makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(17821);
    throw e;
  }
}
