/*
 * Wraps the view tree of live_layout_cp_room_increase_time, holding its ConstraintLayout root
 * together with the RecyclerView and the second-title TextView found inside it. inflate builds the
 * views from the layout and passes the new root to bind. bind looks up each required child by id
 * and either builds the binding or throws an exception that names the first id it could not find.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

/** Binding for R.layout.live_layout_cp_room_increase_time */
public final class LiveLayoutCpRoomIncreaseTimeBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final TextView tvSecondTitle;

  public LiveLayoutCpRoomIncreaseTimeBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSecondTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvSecondTitle = tvSecondTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Each traced method calls MethodTracer.i on entry and calls o with the same number on every
    // exit path, so here the field is read between that pair of calls.
    MethodTracer.i(17987);
    ConstraintLayout methodRet = rootView;
    MethodTracer.o(17987);
    return methodRet;
  }

  @NonNull
  public static LiveLayoutCpRoomIncreaseTimeBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    MethodTracer.i(17985);
    // The inflater is always called with attach set to false, so the parent only supplies layout
    // parameters. Attaching happens in the next step and only when asked, so passing
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.live_layout_cp_room_increase_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveLayoutCpRoomIncreaseTimeBinding binding = bind(root);
    MethodTracer.o(17985);
    return binding;
  }

  @NonNull
  public static LiveLayoutCpRoomIncreaseTimeBinding bind(@NonNull View rootView) {
    MethodTracer.i(17986);
    int id;
    // The lookups run in field order and each one stores its id in id before searching, so any
    // break leaves id holding the first child that was not found.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvSecondTitle;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; a root of any other type throws
      // ClassCastException here instead of the missing-view error.
      LiveLayoutCpRoomIncreaseTimeBinding binding = new LiveLayoutCpRoomIncreaseTimeBinding((ConstraintLayout) rootView, recyclerView,
          tvSecondTitle);
      MethodTracer.o(17986);
      return binding;
    }
    // This point is reached only through a break. getResourceName turns the int id into its
    // package:type/entry name, so a missing tvSecondTitle produces a message ending in
    // id/tvSecondTitle.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exc = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(17986);
    throw exc;
  }
}
