/*
 * Wraps a layout whose root is a single ConstraintLayout, exposed twice as rootView and as
 * container. inflate builds the view detached, optionally adds it to parent, then hands it to
 * bind, which checks for null and casts.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveLanmeBexVoteFloatContainerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public LiveLanmeBexVoteFloatContainerBinding(ConstraintLayout rootView, ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(18963);
    ConstraintLayout constraintLayout = getRootLayout();
    MethodTracer.o(18963);
    return constraintLayout;
  }

  public static LiveLanmeBexVoteFloatContainerBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(18961);
    // Inflating with attach false still lets parent supply layout params. Adding the view
    // afterwards only when asked means a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.live_room_seating_vote_float_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveLanmeBexVoteFloatContainerBinding viewBinding = bind(root);
    MethodTracer.o(18961);
    return viewBinding;
  }

  public static LiveLanmeBexVoteFloatContainerBinding bind(View rootView) {
    MethodTracer.i(18962);
    if (rootView == null) {
      NullPointerException e = new NullPointerException("rootView");
      MethodTracer.o(18962);
      throw e;
    }

    // The root view is also the container view
    ConstraintLayout container = (ConstraintLayout) rootView;
    // A root that is not a ConstraintLayout fails with ClassCastException in the cast above; on
    // success both fields refer to the same object.
    LiveLanmeBexVoteFloatContainerBinding viewBinding = new LiveLanmeBexVoteFloatContainerBinding(container, container);
    MethodTracer.o(18962);
    return viewBinding;
  }
}
