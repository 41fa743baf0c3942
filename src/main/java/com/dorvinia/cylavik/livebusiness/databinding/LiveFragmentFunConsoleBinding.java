/*
 * Binds the fun_console_recycle_view RecyclerView of the live_fragment_fun_console layout, whose
 * root is a ConstraintLayout rather than the LinearLayout roots bound elsewhere in this package.
 * Callers go through inflate or bind. bind either returns a binding holding both views or throws a
 * NullPointerException naming funConsoleRecycleView.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveFragmentFunConsoleBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout, so getRoot returns that type and bind casts the given root to it,
   * throwing ClassCastException for any other root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView funConsoleRecycleView;

  public LiveFragmentFunConsoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView funConsoleRecycleView) {
    this.rootView = rootView;
    this.funConsoleRecycleView = funConsoleRecycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    MethodTracer.enter(104249);
    ConstraintLayout constraintLayout = rootView;
    MethodTracer.exit(104249);
    return constraintLayout;
  }

  @NonNull
  public static LiveFragmentFunConsoleBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(104246);
    // Equivalent to inflate(inflater, null, false): the result is unattached and its root has no
    // layout params from a parent.
    LiveFragmentFunConsoleBinding inflate = inflate(inflater, null, false);
    MethodTracer.exit(104246);
    return inflate;
  }

  @NonNull
  public static LiveFragmentFunConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(104247);
    // The same parent is passed here for layout params and used again for addView only when
    // attachToParent is true, so attaching does not depend on the inflater.
    View root = inflater.inflate(R.layout.live_fragment_fun_console, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveFragmentFunConsoleBinding bind = bind(root);
    MethodTracer.exit(104247);
    return bind;
  }

  @NonNull
  public static LiveFragmentFunConsoleBinding bind(@NonNull View rootView) {
    MethodTracer.enter(104248);
    String missingId;
    missingId: {
      missingId = "funConsoleRecycleView";
      RecyclerView funConsoleRecycleView = rootView.findViewById(R.id.fun_console_recycle_view);
      if (funConsoleRecycleView == null) {
        break missingId;
      }

      LiveFragmentFunConsoleBinding binding = new LiveFragmentFunConsoleBinding((ConstraintLayout) rootView, funConsoleRecycleView);
      MethodTracer.exit(104248);
      return binding;
    }
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(104248);
    throw exception;
  }
}
