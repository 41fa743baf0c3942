/*
 * Binds a layout whose root is a LinearLayoutCompat holding ivLeft, ivRight and tvTitle. inflate
 * creates the layout unattached, adds it to parent only when attachToParent is true, and hands the
 * new root to bind. bind finds the three children by id in order, building the binding if all
 * exist or throwing a NullPointerException naming the first missing id. getRoot returns the root
 * through getRootLayout between MethodTracer calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class MiteViaProcessNodeViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvTitle;

  public MiteViaProcessNodeViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayoutCompat getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(17762);
    LinearLayoutCompat layout = getRootLayout();
    MethodTracer.o(17762);
    return layout;
  }

  @NonNull
  public static MiteViaProcessNodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(17760);
    // attachToRoot is false, so parent only supplies layout params here, and the addView below
    // decides attachment.
    View root = inflater.inflate(R.layout.live_dating_process_node_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    MiteViaProcessNodeViewBinding binding = bind(root);
    MethodTracer.o(17760);
    return binding;
  }

  @NonNull
  public static MiteViaProcessNodeViewBinding bind(@NonNull View rootView) {
    MethodTracer.i(17761);
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each failed lookup leaves the block with id set to that view, so if ivLeft is missing it is
    // reported even when ivRight and tvTitle are missing too.
    missingId: {
      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat comes after all three lookups, so a root of another type
      // gives a ClassCastException only once every child has been found.
      MiteViaProcessNodeViewBinding viewBinding= new MiteViaProcessNodeViewBinding((LinearLayoutCompat) rootView,
          ivLeft, ivRight, tvTitle);
      MethodTracer.o(17761);
      return viewBinding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(17761);
    throw e;
  }
}
