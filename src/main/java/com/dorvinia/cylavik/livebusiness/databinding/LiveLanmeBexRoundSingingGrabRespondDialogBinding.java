/*
 * Binds a dialog layout whose root ConstraintLayout also serves as its content layout, plus a
 * grab-respond view found by id. The one-argument inflate delegates with no parent and no
 * attachment. The three-argument form inflates detached, optionally adds the root to parent, and
 * passes it to bind. bind requires the root to be a ConstraintLayout and throws a
 * NullPointerException naming the grab-respond id when that child is missing.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.widget.LiveLanmeBexRoundSingingGrabRespondView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveLanmeBexRoundSingingGrabRespondDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final LiveLanmeBexRoundSingingGrabRespondView grabRespondView;

  public LiveLanmeBexRoundSingingGrabRespondDialogBinding(
      ConstraintLayout rootView, ConstraintLayout contentLayout,
      LiveLanmeBexRoundSingingGrabRespondView grabRespondView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.grabRespondView = grabRespondView;
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(18893);
    ConstraintLayout constraintLayout = getRootLayout();
    MethodTracer.o(18893);
    return constraintLayout;
  }

  public static LiveLanmeBexRoundSingingGrabRespondDialogBinding inflate(
      LayoutInflater inflater) {
    MethodTracer.i(18890);
    // Passing null with false means the root is never attached and no parent is needed, so this
    // path cannot reach the addView call.
    LiveLanmeBexRoundSingingGrabRespondDialogBinding inflate = inflate(inflater, null, false);
    MethodTracer.o(18890);
    return inflate;
  }

  public static LiveLanmeBexRoundSingingGrabRespondDialogBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(18891);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.live_room_seating_round_singing_grab_respond_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveLanmeBexRoundSingingGrabRespondDialogBinding inflate = bind(root);
    MethodTracer.o(18891);
    return inflate;
  }

  public static LiveLanmeBexRoundSingingGrabRespondDialogBinding bind(View rootView) {
    MethodTracer.i(18892);
    // The id of the first missing child view is kept for the error message.
    int id;
    missingId: {
      // contentLayout is not looked up; it is the root itself, cast. rootView and contentLayout
      // therefore always refer to the same object, and a root that is not a ConstraintLayout fails
      // here with a ClassCastException before any lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.grabRespondView;
      LiveLanmeBexRoundSingingGrabRespondView grabRespondView = ViewBindings.findChildViewById(rootView, id);
      if (grabRespondView == null) {
        break missingId;
      }

      LiveLanmeBexRoundSingingGrabRespondDialogBinding inflate = new LiveLanmeBexRoundSingingGrabRespondDialogBinding((ConstraintLayout) rootView,
          contentLayout, grabRespondView);
      MethodTracer.o(18892);
      return inflate;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18892);
    throw nullPointerException;
  }
}
