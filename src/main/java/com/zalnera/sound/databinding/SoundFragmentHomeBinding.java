/*
 * Holds typed references to the views of the home fragment layout, so callers read fields instead
 * of repeating lookups. Either inflate overload builds the layout and passes its root to bind,
 * which finds each required child by ID in a fixed order and then calls the constructor. If a
 * child is missing, bind throws NullPointerException naming it. getRoot, both inflate overloads
 * and bind each wrap their body in MethodTracer enter and exit calls that share one number.
 */
package com.zalnera.sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnera.sound.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SoundFragmentHomeBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; getRoot returns this one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by ID under rootView. findViewById also tests rootView itself, so this is the same
   * object when the root carries that ID.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View viewBg;

  /**
   * Stores the views as given, with no checks of its own; bind is the path that checks each view
   * is present.
   */
  public SoundFragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View viewBg) {
    this.rootView = rootView;
    this.clRootView = clRootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    MethodTracer.enter(51347);
    ConstraintLayout constraintLayout = rootView;
    MethodTracer.exit(51347);
    return constraintLayout;
  }

  @NonNull
  public static SoundFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(51344);
    // Passes no parent, so the inflated root gets no layout parameters from a container and is
    // attached nowhere.
    SoundFragmentHomeBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(51344);
    return binding;
  }

  @NonNull
  public static SoundFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(51345);
    // False keeps the inflater from attaching the view while a non-null parent still supplies
    // layout parameters. The root is added below only on request, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.sound_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    SoundFragmentHomeBinding binding = bind(root);
    MethodTracer.exit(51345);
    return binding;
  }

  @NonNull
  public static SoundFragmentHomeBinding bind(@NonNull View rootView) {
    MethodTracer.enter(51346);
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingName;
    missingId: {
      id = R.id.clRootView;
      missingName = "clRootView";
      ConstraintLayout clRootView = rootView.findViewById(id);
      if (clRootView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      missingName = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      missingName = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.view_bg;
      missingName = "viewBg";
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      SoundFragmentHomeBinding binding = new SoundFragmentHomeBinding((ConstraintLayout) rootView,
          clRootView, recyclerView, refreshLayout, viewBg);
      MethodTracer.exit(51346);
      return binding;
    }
    // The message uses the field name, not the resource name: a missing R.id.recycler_view gives
    // "Missing required view with ID: recyclerView".
    NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingName));
    // Exit is recorded before the throw, so the tracer sees a matching exit on the failure path
    // too.
    MethodTracer.exit(51346);
    throw npe;
  }
}
