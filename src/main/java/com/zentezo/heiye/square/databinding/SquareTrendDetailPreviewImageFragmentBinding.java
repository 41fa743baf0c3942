/*
 * Wraps the square_trend_detail_preview_image_fragment layout, and the binding exposes only its
 * ConstraintLayout root, with no child views looked up. inflate inflates detached, attaches to the
 * parent when asked, and passes the root to bind, which null-checks and casts it. Each method
 * brackets its work with MethodTracer.i and MethodTracer.o sharing one number.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;

public final class SquareTrendDetailPreviewImageFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public SquareTrendDetailPreviewImageFragmentBinding(@NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(38162);
    ConstraintLayout root = getRootLayout();
    MethodTracer.o(38162);
    return root;
  }

  @NonNull
  public static SquareTrendDetailPreviewImageFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    MethodTracer.i(38159);
    SquareTrendDetailPreviewImageFragmentBinding viewBinding = inflate(inflater, null, false);
    MethodTracer.o(38159);
    return viewBinding;
  }

  @NonNull
  public static SquareTrendDetailPreviewImageFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(38160);
    // With attachToRoot false, inflate returns the layout root. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.square_trend_detail_preview_image_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    SquareTrendDetailPreviewImageFragmentBinding viewBinding = SquareTrendDetailPreviewImageFragmentBinding.bind(root);
    MethodTracer.o(38160);
    return viewBinding;
  }

  @NonNull
  public static SquareTrendDetailPreviewImageFragmentBinding bind(@NonNull View rootView) {
    MethodTracer.i(38161);
    // A null rootView throws NullPointerException with message "rootView" after closing the tracer
    // entry. There are no child IDs to check, so apart from the cast this is the only failure.
    if (rootView == null) {
      NullPointerException npe = new NullPointerException("rootView");
      MethodTracer.o(38161);
      throw npe;
    }

    // The cast requires the root to be a ConstraintLayout; any other type throws
    // ClassCastException.
    SquareTrendDetailPreviewImageFragmentBinding viewBinding = new SquareTrendDetailPreviewImageFragmentBinding((ConstraintLayout) rootView);
    MethodTracer.o(38161);
    return viewBinding;
  }
}
