/*
 * Binds a progress layout that has no root view of its own. inflate adds the layout's views
 * straight into a caller-supplied parent, and bind then finds an effect view, a double-progress
 * widget and two text labels among that parent's children. Every lookup must succeed or bind
 * throws, so a returned binding holds four non-null child references plus the parent as its root.
 * Both static methods wrap their work in MethodTracer.i and a matching MethodTracer.o, and the
 * exit call runs before every return or throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteDoubleProgressView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveLanmeBexVoteDoubleProgressLayoutBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view passed to bind; it is not a view created from
   * this layout.
   */
  public final View rootView;

  public final HYEffectView effectIndicator;

  public final LiveLanmeBexVoteDoubleProgressView subProgressView;

  public final TextView leftProgressDesc;

  public final TextView rightProgressDesc;

  public LiveLanmeBexVoteDoubleProgressLayoutBinding(View rootView,
      HYEffectView effectIndicator,
      LiveLanmeBexVoteDoubleProgressView subProgressView,
      TextView leftProgressDesc, TextView rightProgressDesc) {
    this.rootView = rootView;
    this.effectIndicator = effectIndicator;
    this.subProgressView = subProgressView;
    this.leftProgressDesc = leftProgressDesc;
    this.rightProgressDesc = rightProgressDesc;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LiveLanmeBexVoteDoubleProgressLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent) {
    MethodTracer.i(18956);
    // Parent is required because the two-argument inflate attaches the views to it and bind then
    // searches it.
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      MethodTracer.o(18956);
      throw e;
    }
    // With a non-null root, this LayoutInflater overload attaches the inflated views to parent, so
    // the return value is ignored and parent becomes the binding root.
    inflater.inflate(R.layout.live_room_seating_vote_double_progress_layout, parent);
    LiveLanmeBexVoteDoubleProgressLayoutBinding viewBinding = bind(parent);
    MethodTracer.o(18956);
    return viewBinding;
  }

  public static LiveLanmeBexVoteDoubleProgressLayoutBinding bind(View rootView) {
    MethodTracer.i(18957);
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view that was
    // missing, so the error below names the first absent view in lookup order.
    missingId: {
      id = R.id.hevIndicator;
      HYEffectView effectIndicator = ViewBindings.findChildViewById(rootView, id);
      if (effectIndicator == null) {
        break missingId;
      }

      id = R.id.subProgressView;
      LiveLanmeBexVoteDoubleProgressView subProgressView = ViewBindings.findChildViewById(rootView, id);
      if (subProgressView == null) {
        break missingId;
      }

      id = R.id.tvLeftProgressDesc;
      TextView leftProgressDesc = ViewBindings.findChildViewById(rootView, id);
      if (leftProgressDesc == null) {
        break missingId;
      }

      id = R.id.tvRightProgressDesc;
      TextView rightProgressDesc = ViewBindings.findChildViewById(rootView, id);
      if (rightProgressDesc == null) {
        break missingId;
      }

      LiveLanmeBexVoteDoubleProgressLayoutBinding viewBinding = new LiveLanmeBexVoteDoubleProgressLayoutBinding(
          rootView, effectIndicator, subProgressView, leftProgressDesc, rightProgressDesc);
      MethodTracer.o(18957);
      return viewBinding;
    }
    // getResourceName yields the package:type/entry form; for example, a missing right label gives
    // a message ending in id/tvRightProgressDesc.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18957);
    throw e;
  }
}
