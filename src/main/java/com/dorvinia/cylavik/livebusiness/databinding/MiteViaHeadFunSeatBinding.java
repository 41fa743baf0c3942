/*
 * Binds a layout whose root is a RelativeLayout holding four required child views. inflate creates
 * the layout without attaching it, adds it to parent only when asked, and passes the new root to
 * bind. bind finds each child by id and throws a NullPointerException naming the first one
 * missing. getRoot returns the same RelativeLayout through getRootLayout, with MethodTracer entry
 * and exit calls around it.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaMarqueeTextView;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaProcessView;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaVipSeatView;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.seat.MiteViaHostFunSeatItemView;
import com.dorvinia.cylavik.livebusiness.R;

public final class MiteViaHeadFunSeatBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MiteViaHostFunSeatItemView hostSeatView;

  @NonNull
  public final MiteViaProcessView miteViaProcessView;

  @NonNull
  public final MiteViaVipSeatView miteViaVipSeatView;

  @NonNull
  public final MiteViaMarqueeTextView tvDatingMarquee;

  public MiteViaHeadFunSeatBinding(@NonNull RelativeLayout rootView,
      @NonNull MiteViaHostFunSeatItemView hostSeatView,
      @NonNull MiteViaProcessView miteViaProcessView,
      @NonNull MiteViaVipSeatView miteViaVipSeatView,
      @NonNull MiteViaMarqueeTextView tvDatingMarquee) {
    this.rootView = rootView;
    this.hostSeatView = hostSeatView;
    this.miteViaProcessView = miteViaProcessView;
    this.miteViaVipSeatView = miteViaVipSeatView;
    this.tvDatingMarquee = tvDatingMarquee;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(17736);
    RelativeLayout layout = getRootLayout();
    MethodTracer.o(17736);
    return layout;
  }

  @NonNull
  public static MiteViaHeadFunSeatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(17734);
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; the view is added below only when attachToParent is true.
    View root = inflater.inflate(R.layout.live_dating_head_fun_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root view itself, so getRoot returns that view rather than
    // parent.
    MiteViaHeadFunSeatBinding binding = bind(root);
    MethodTracer.o(17734);
    return binding;
  }

  @NonNull
  public static MiteViaHeadFunSeatBinding bind(@NonNull View rootView) {
    MethodTracer.i(17735);
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The four lookups run in the order hostSeatView, miteViaProcessView, miteViaVipSeatView,
    // tvDatingMarquee. On the first null the block is left with id still holding that view's id,
    // so a missing miteViaVipSeatView is reported even if tvDatingMarquee is also missing.
    missingId: {
      id = R.id.hostSeatView;
      MiteViaHostFunSeatItemView hostSeatView = ViewBindings.findChildViewById(rootView, id);
      if (hostSeatView == null) {
        break missingId;
      }

      id = R.id.miteViaProcessView;
      MiteViaProcessView miteViaProcessView = ViewBindings.findChildViewById(rootView, id);
      if (miteViaProcessView == null) {
        break missingId;
      }

      id = R.id.miteViaVipSeatView;
      MiteViaVipSeatView miteViaVipSeatView = ViewBindings.findChildViewById(rootView, id);
      if (miteViaVipSeatView == null) {
        break missingId;
      }

      id = R.id.tvDatingMarquee;
      MiteViaMarqueeTextView tvDatingMarquee = ViewBindings.findChildViewById(rootView, id);
      if (tvDatingMarquee == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup succeeds, so a root of another
      // type fails here with a ClassCastException rather than with the missing-view message.
      MiteViaHeadFunSeatBinding viewBinding= new MiteViaHeadFunSeatBinding((RelativeLayout) rootView,
          hostSeatView, miteViaProcessView, miteViaVipSeatView, tvDatingMarquee);
      MethodTracer.o(17735);
      return viewBinding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(17735);
    throw e;
  }
}
