/*
 * Binds a bubble view and a float view that live inside a caller-supplied parent. inflate inflates
 * the layout directly into parent and then binds the parent itself, so the binding's root is that
 * parent, not a new view. bind finds both children by id or throws naming the first one missing.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LivePasswordBubbleView;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LivePasswordFloatView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveViewPasswordDragPanelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LivePasswordBubbleView livePasswordBubbleView;

  @NonNull
  public final LivePasswordFloatView livePasswordFloatView;

  public LiveViewPasswordDragPanelBinding(@NonNull View rootView,
      @NonNull LivePasswordBubbleView livePasswordBubbleView,
      @NonNull LivePasswordFloatView livePasswordFloatView) {
    this.rootView = rootView;
    this.livePasswordBubbleView = livePasswordBubbleView;
    this.livePasswordFloatView = livePasswordFloatView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot is not wrapped in MethodTracer calls, unlike inflate and bind.
    return rootView;
  }

  @NonNull
  public static LiveViewPasswordDragPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.i(19288);
    // A null parent, despite the @NonNull annotation, throws NullPointerException with the message
    // "parent", and the trace is closed first.
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      MethodTracer.o(19288);
      throw e;
    }
    // The two-argument inflate attaches the layout to parent at once, so there is no
    // attachToParent choice.
    inflater.inflate(R.layout.live_view_password_drag_panel, parent);
    // bind receives parent rather than an inflated root, which makes parent the binding's
    // rootView.
    LiveViewPasswordDragPanelBinding instance = bind(parent);
    MethodTracer.o(19288);
    return instance;
  }

  @NonNull
  public static LiveViewPasswordDragPanelBinding bind(@NonNull View rootView) {
    MethodTracer.i(19289);

    int id = 0;
    LivePasswordBubbleView livePasswordBubbleView = null;
    LivePasswordFloatView livePasswordFloatView = null;
    missingId: {
      id = R.id.livePasswordBubbleView;
      livePasswordBubbleView = ViewBindings.findChildViewById(rootView, id);
      if (livePasswordBubbleView == null) {
        break missingId;
      }

      id = R.id.livePasswordFloatView;
      livePasswordFloatView = ViewBindings.findChildViewById(rootView, id);
      if (livePasswordFloatView == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any root type is accepted.
      LiveViewPasswordDragPanelBinding liveViewPasswordDragPanelBinding = new LiveViewPasswordDragPanelBinding(rootView,
          livePasswordBubbleView, livePasswordFloatView);
      MethodTracer.o(19289);
      return liveViewPasswordDragPanelBinding;
    }

    // missing resource IDs
    String resourceName = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(resourceName));
    MethodTracer.o(19289);
    throw e;
  }
}
