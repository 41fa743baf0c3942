/*
 * Binds a layout that inflate adds straight into a caller-supplied parent, so the binding's root
 * is that parent rather than a new view. bind then finds the drag float view and the effect view
 * among the parent's descendants. It throws a NullPointerException naming the first id it cannot
 * find. Unlike the other bindings, root is typed as a plain View and getRoot has no tracer calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.live.component.roomPendant.luckyBag.ui.widget.LiveRoomPendantLuckyBagDragFloatView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomPendantLuckyBagDragPanelBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflate this is the parent passed in, not a view
   * created from the layout.
   */
  public final View root;

  public final LiveRoomPendantLuckyBagDragFloatView dragFloatViewLuckyBag;

  public final HYEffectView hyEffectViewLuckyBag;

  public LiveRoomPendantLuckyBagDragPanelBinding(View root,
      LiveRoomPendantLuckyBagDragFloatView dragFloatViewLuckyBag,
      HYEffectView hyEffectViewLuckyBag) {
    this.root = root;
    this.dragFloatViewLuckyBag = dragFloatViewLuckyBag;
    this.hyEffectViewLuckyBag = hyEffectViewLuckyBag;
  }

  @Override
  public View getRoot() {
    // Returns the stored root directly, without the tracer bracket used in the static methods.
    return root;
  }

  public static LiveRoomPendantLuckyBagDragPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    MethodTracer.i(18716);
    // A null parent is rejected up front, since the layout is inflated into it and the parent then
    // becomes the binding root.
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      MethodTracer.o(18716);
      throw e;
    }
    // The two-argument inflate attaches the inflated content to parent, because a non-null root
    // defaults to attaching.
    inflater.inflate(R.layout.live_room_pendant_lucky_bag_drag_panel, parent);
    // Binds against parent, so the children are searched for under the container that now holds
    // the inflated content.
    LiveRoomPendantLuckyBagDragPanelBinding binding = bind(parent);
    MethodTracer.o(18716);
    return binding;
  }

  public static LiveRoomPendantLuckyBagDragPanelBinding bind(View rootView) {
    MethodTracer.i(18717);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dragFloatViewLuckyBag;
      LiveRoomPendantLuckyBagDragFloatView dragFloatViewLuckyBag = ViewBindings.findChildViewById(rootView, id);
      if (dragFloatViewLuckyBag == null) {
        break missingId;
      }

      id = R.id.hyEffectViewLuckyBag;
      HYEffectView hyEffectViewLuckyBag = ViewBindings.findChildViewById(rootView, id);
      if (hyEffectViewLuckyBag == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View subtype is accepted as the root.
      LiveRoomPendantLuckyBagDragPanelBinding binding = new LiveRoomPendantLuckyBagDragPanelBinding(rootView, dragFloatViewLuckyBag, hyEffectViewLuckyBag);
      MethodTracer.o(18717);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18717);
    throw e;
  }
}
