/*
 * Wraps a layout whose root is itself a RecyclerView holding an image list. The one-argument
 * inflate delegates to the three-argument one, which inflates without attaching, adds the root to
 * the parent only on request, then passes the root to bind. bind finds the list by ID, casts the
 * root, and throws a NullPointerException naming the ID when the list is absent.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class ViewPublicTrendPicBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView imageList;

  public ViewPublicTrendPicBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView imageList) {
    this.rootView = rootView;
    this.imageList = imageList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    // Returns the root typed as RecyclerView, which narrows the View type declared by ViewBinding.
    MethodTracer.enter(56402);
    RecyclerView recyclerView = rootView;
    MethodTracer.exit(56402);
    return recyclerView;
  }

  /**
   * Inflates {@link ViewPublicTrendPicBinding} without a parent.
   */
  @NonNull
  public static ViewPublicTrendPicBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(56399);
    // With no parent, the inflater creates no layout parameters for the root element.
    ViewPublicTrendPicBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(56399);
    return binding;
  }

  /**
   * Inflates {@link ViewPublicTrendPicBinding} from the given {@code parent}.
   */
  @NonNull
  public static ViewPublicTrendPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(56400);
    // Giving the parent with attach false lets the inflater build layout parameters from it.
    // Attaching is left to addView below.
    View root = inflater.inflate(R.layout.view_public_trend_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ViewPublicTrendPicBinding binding = bind(root);
    MethodTracer.exit(56400);
    return binding;
  }

  /**
   * Binds the provided {@code rootView} subviews to a new instance of {@link ViewPublicTrendPicBinding}.
   */
  @NonNull
  public static ViewPublicTrendPicBinding bind(@NonNull View rootView) {
    MethodTracer.enter(56401);
    int id;
    String missingId;
    missingId: {
      id = R.id.rvTrendImageListView;
      // findViewById also tests rootView itself, so imageList is the root view when the root
      // carries this ID.
      RecyclerView imageList = rootView.findViewById(id);
      if (imageList == null) {
        missingId = "rvTrendImageListView";
        break missingId;
      }

      ViewPublicTrendPicBinding binding = new ViewPublicTrendPicBinding((RecyclerView) rootView, imageList);
      MethodTracer.exit(56401);
      return binding;
    }
    RuntimeException nullPointerException=   new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(56401);
    throw nullPointerException;
  }
}
