/*
 * Binds the live_view_control_more_container layout, whose root must be a ConstraintLayout.
 * inflate builds the layout without attaching it, adds it to parent when attachToParent is true,
 * and passes the new root to bind. bind treats the root itself as container and looks up three
 * children by id. It throws a NullPointerException naming the first absent one. The resulting
 * binding holds the same root object in both root and container.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomOperation.miniGame.ui.widget.LiveRoomOperationControlItemGuideView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveViewControlMoreContainerBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * Same object as root, since bind takes it from rootView rather than from an id lookup.
   */
  public final ConstraintLayout container;

  public final LiveRoomOperationControlItemGuideView guideView;

  public final LinearLayout llBackground;

  public final RecyclerView recyclerView;

  public LiveViewControlMoreContainerBinding(ConstraintLayout root,
      ConstraintLayout container, LiveRoomOperationControlItemGuideView guideView,
      LinearLayout llBackground, RecyclerView recyclerView) {
    this.root = root;
    this.container = container;
    this.guideView = guideView;
    this.llBackground = llBackground;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(19119);
    ConstraintLayout rootLayout = getRootLayout();
    MethodTracer.o(19119);
    return rootLayout;
  }

  public ConstraintLayout getRootLayout() {
    return root;
  }

  public static LiveViewControlMoreContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(19117);
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.live_view_control_more_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveViewControlMoreContainerBinding binding = LiveViewControlMoreContainerBinding.bind(root);
    MethodTracer.o(19117);
    return binding;
  }

  public static LiveViewControlMoreContainerBinding bind(View rootView) {
    MethodTracer.i(19118);
    // On the first missing child view, break out with its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException ahead of the missing-view checks. container can never be the id
      // reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.guideView;
      LiveRoomOperationControlItemGuideView guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.llBackground;
      LinearLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      // Example: when guideView and llBackground are found but recyclerView is not, id is
      // R.id.recyclerView at the break and the message names it.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; rootView is cast again here and passed both
      // as root and as container.
      LiveViewControlMoreContainerBinding binding = new LiveViewControlMoreContainerBinding((ConstraintLayout) rootView,
          container, guideView, llBackground, recyclerView);
      MethodTracer.o(19118);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(19118);
    throw exception;
  }
}
