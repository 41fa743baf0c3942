/*
 * Binds the itemview_lzs_bank_list layout. inflate builds the layout and hands its root to bind,
 * which looks up the tv_bank_name TextView and wraps it with the ConstraintLayout root, or throws
 * if that view is absent. getRoot, inflate and bind each call MethodTracer.i on entry and
 * MethodTracer.o with the same argument before returning or throwing.
 */
package com.dorvinia.lizhi.miletro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.lizhi.miletro.R;

/**
 * View binding for the itemview_lzs_bank_list layout.
 */
public final class ItemviewLzsBankListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView bankName;

  public ItemviewLzsBankListBinding(ConstraintLayout rootView,
      TextView bankName) {
    this.rootView = rootView;
    this.bankName = bankName;
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(58835);
    ConstraintLayout root = getRootView();
    MethodTracer.o(58835);
    return root;
  }

  public static ItemviewLzsBankListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(58833);
    // Inflating with false makes inflate return the new root rather than parent, and the root is
    // then added only when attachToParent asks for it; if attachToParent is true, parent must not
    // be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.itemview_lzs_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ItemviewLzsBankListBinding itemviewLzsBankListBinding = ItemviewLzsBankListBinding.bind(root);
    MethodTracer.o(58833);
    return itemviewLzsBankListBinding;
  }

  public static ItemviewLzsBankListBinding bind(View rootView) {
    MethodTracer.i(58834);
    int id;
    // id is assigned before the lookup, so after a break it still names the view that was not
    // found.
    missingId: {
      id = R.id.tv_bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      ItemviewLzsBankListBinding itemviewLzsBankListBinding = new ItemviewLzsBankListBinding((ConstraintLayout) rootView, bankName);
      MethodTracer.o(58834);
      return itemviewLzsBankListBinding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(58834);
    throw exception;
  }
}
