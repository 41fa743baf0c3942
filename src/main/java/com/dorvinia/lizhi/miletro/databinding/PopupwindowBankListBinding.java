/*
 * Binds the popupwindow_bank_list layout, a RelativeLayout root holding a background view, a
 * search EditText, a back IconFontTextView, a RecyclerView and a title layout with its name text.
 * The one-argument inflate delegates to the three-argument inflate with no parent. That form
 * inflates the layout and hands its root to bind. bind finds all six children by id and returns a
 * binding, or throws a NullPointerException naming the first view that is missing. getRoot, both
 * inflate methods and bind each open with MethodTracer.i and call MethodTracer.o with the same
 * argument before every return or throw.
 */
package com.dorvinia.lizhi.miletro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.lizhi.miletro.R;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;

/**
 * View binding for the popupwindow_bank_list layout.
 */
public final class PopupwindowBankListBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * Typed as a plain View, so the view with id background may be any kind of view.
   */
  public final View background;

  public final EditText searchEditText;

  public final IconFontTextView backIcon;

  public final RecyclerView recyclerView;

  public final ConstraintLayout titleLayout;

  public final TextView titleBarName;

  public PopupwindowBankListBinding(RelativeLayout rootView, View background,
      EditText searchEditText, IconFontTextView backIcon,
      RecyclerView recyclerView, ConstraintLayout titleLayout,
      TextView titleBarName) {
    this.rootView = rootView;
    this.background = background;
    this.searchEditText = searchEditText;
    this.backIcon = backIcon;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.titleBarName = titleBarName;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(58843);
    RelativeLayout root = getRootView();
    MethodTracer.o(58843);
    return root;
  }

  public static PopupwindowBankListBinding inflate(LayoutInflater inflater) {
    MethodTracer.i(58840);
    // A null parent means the root gets no parent layout parameters and is not attached.
    PopupwindowBankListBinding popupwindowBankListBinding = PopupwindowBankListBinding.inflate(inflater, null, false);
    MethodTracer.o(58840);
    return popupwindowBankListBinding;
  }

  public static PopupwindowBankListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(58841);
    // The layout is always inflated detached and attached by hand. With attachToParent true, a
    // null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.popupwindow_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    PopupwindowBankListBinding popupwindowBankListBinding = PopupwindowBankListBinding.bind(root);
    MethodTracer.o(58841);
    return popupwindowBankListBinding;
  }

  public static PopupwindowBankListBinding bind(View rootView) {
    MethodTracer.i(58842);
    int id;
    // Lookups are checked in the order background, et_search, iv_back, recyclerView, title_layout,
    // titlebar_name. Each lookup assigns id first, so after a break id holds the first view that
    // is absent.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      IconFontTextView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titlebar_name;
      TextView titleBarName = ViewBindings.findChildViewById(rootView, id);
      if (titleBarName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a RelativeLayout; this happens
      // only once all six lookups succeed.
      PopupwindowBankListBinding popupwindowBankListBinding = new PopupwindowBankListBinding((RelativeLayout) rootView,
          background, searchEditText, backIcon, recyclerView, titleLayout, titleBarName);
      MethodTracer.o(58842);
      return popupwindowBankListBinding;
    }
    // getResourceName turns the id left by the break into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(58842);
    throw exception;
  }
}
