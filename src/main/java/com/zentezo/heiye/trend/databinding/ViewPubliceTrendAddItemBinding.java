/*
 * Wraps a layout that has no bound children, only a SquareLayout root. The inflate methods inflate
 * detached, add the root to the parent on request and pass it to bind, which null-checks the root
 * and casts it.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.hy.basic.ui.widget.SquareLayout;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class ViewPubliceTrendAddItemBinding implements ViewBinding {
  @NonNull
  public final SquareLayout rootView;

  public ViewPubliceTrendAddItemBinding(@NonNull SquareLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    // Returns the root typed as SquareLayout, narrowing ViewBinding's View return type.
    MethodTracer.enter(62728);
    SquareLayout squareLayout = rootView;
    MethodTracer.exit(62728);
    return squareLayout;
  }

  /**
   * Inflates {@link ViewPubliceTrendAddItemBinding} without a parent.
   */
  @NonNull
  public static ViewPubliceTrendAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(62725);
    // Delegates with no parent and no attaching, so the root element gets no layout parameters
    // from a parent.
    ViewPubliceTrendAddItemBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(62725);
    return binding;
  }

  /**
   * Inflates {@link ViewPubliceTrendAddItemBinding} from the given {@code parent}.
   */
  @NonNull
  public static ViewPubliceTrendAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(62726);
    // With attach false, the parent only supplies layout parameters; addView below attaches the
    // root when asked.
    View root = inflater.inflate(R.layout.view_publice_trend_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ViewPubliceTrendAddItemBinding binding = bind(root);
    MethodTracer.exit(62726);
    return binding;
  }

  /**
   * Binds the provided {@code rootView} subviews to a new instance of {@link ViewPubliceTrendAddItemBinding}.
   */
  @NonNull
  public static ViewPubliceTrendAddItemBinding bind(@NonNull View rootView) {
    MethodTracer.enter(62727);
    // With no children to look up, this explicit check is the only place a null root is caught. It
    // throws NullPointerException('rootView') after recording the exit.
    if (rootView == null) {
      RuntimeException exception = new NullPointerException("rootView");
      MethodTracer.exit(62727);
      throw exception;
    }

    // The cast throws ClassCastException when the root is not a SquareLayout.
    ViewPubliceTrendAddItemBinding binding = new ViewPubliceTrendAddItemBinding((SquareLayout) rootView);
    MethodTracer.exit(62727);
    return binding;
  }
}
