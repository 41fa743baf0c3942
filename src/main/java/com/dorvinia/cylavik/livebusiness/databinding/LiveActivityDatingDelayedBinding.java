/*
 * Binds the live_activity_dating_delayed layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which finds each required child by id. bind then either builds the
 * binding or throws a NullPointerException naming the first missing id. The root is a FrameLayout
 * stored twice, as rootView and as rootContainer, and all fields are final and set once by the
 * constructor. Tracer numbers 17653 to 17656 bracket the static and root methods, with o called on
 * every exit.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomOperation.dating.ui.widget.MiteViaDelayedTimeView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveActivityDatingDelayedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MiteViaDelayedTimeView dtvDelayedTime;

  /**
   * Same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final ImageView ivDelayedTitle;

  @NonNull
  public final LinearLayout llAddTimeTitle;

  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  public LiveActivityDatingDelayedBinding(@NonNull FrameLayout rootView,
      @NonNull MiteViaDelayedTimeView dtvDelayedTime, @NonNull FrameLayout rootContainer,
      @NonNull ImageView ivDelayedTitle, @NonNull LinearLayout llAddTimeTitle,
      @NonNull LinearLayout llRootView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.dtvDelayedTime = dtvDelayedTime;
    this.rootContainer = rootContainer;
    this.ivDelayedTitle = ivDelayedTitle;
    this.llAddTimeTitle = llAddTimeTitle;
    this.llRootView = llRootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(17656);
    // Returns the FrameLayout through the View-typed interface method; getRootView gives callers
    // the narrower type.
    FrameLayout root = getRootView();
    MethodTracer.o(17656);
    return root;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static LiveActivityDatingDelayedBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.i(17653);
    // Inflates without a parent, so the root is neither attached nor given layout params from one.
    LiveActivityDatingDelayedBinding tmpVal = inflate(inflater, null, false);
    MethodTracer.o(17653);
    return tmpVal;
  }

  @NonNull
  public static LiveActivityDatingDelayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(17654);
    // Always inflates with attach false and then adds the root by hand, so parent only supplies
    // layout params here; passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.live_activity_dating_delayed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveActivityDatingDelayedBinding tmpVal = bind(root);
    MethodTracer.o(17654);
    return tmpVal;
  }

  @NonNull
  public static LiveActivityDatingDelayedBinding bind(@NonNull View rootView) {
    MethodTracer.i(17655);
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // Every break leaves the block with id still holding the failed lookup, and control falls
    // through to the error path below; a full match returns from inside.
    missingId: {
      id = R.id.dtvDelayedTime;
      // Searches the root's descendants for the id and yields null when none matches.
      MiteViaDelayedTimeView dtvDelayedTime = ViewBindings.findChildViewById(rootView, id);
      if (dtvDelayedTime == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a root that is not a FrameLayout throws
      // ClassCastException only once dtvDelayedTime was found.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.ivDelayedTitle;
      ImageView ivDelayedTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivDelayedTitle == null) {
        break missingId;
      }

      id = R.id.llAddTimeTitle;
      LinearLayout llAddTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAddTimeTitle == null) {
        break missingId;
      }

      id = R.id.llRootView;
      LinearLayout llRootView = ViewBindings.findChildViewById(rootView, id);
      if (llRootView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order; several share a type, so a swap would still
      // compile.
      LiveActivityDatingDelayedBinding tmpVal0 = new LiveActivityDatingDelayedBinding((FrameLayout) rootView, dtvDelayedTime, rootContainer, ivDelayedTitle, llAddTimeTitle, llRootView, tvCancel, tvConfirm);
      MethodTracer.o(17655);
      return tmpVal0;
    }
    // getResourceName gives the package:type/entry form; for example, a missing tvCancel yields a
    // message ending in ":id/tvCancel".
    String missingId0 = rootView.getResources().getResourceName(id);
    NullPointerException tmpVal1 = new NullPointerException("Missing required view with ID: ".concat(missingId0));
    MethodTracer.o(17655);
    throw tmpVal1;
  }
}
