/*
 * Binds the child views of the hy_small_game_base_fragment layout to typed final fields, so
 * callers reach them without repeated lookups. inflate builds the tree, optionally attaches it,
 * and passes the root to bind. bind finds each required child by id and either builds the binding
 * or throws an exception naming the first view it could not find. The constructor only stores what
 * it is given and relies on bind for non-null arguments.
 */
package com.zentezo.hy.small.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.small.game.R;
import com.zentezo.hy.small.game.ui.widget.HYFenvaNiaContainerView;

public final class HyFenvaNiaBaseFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flKickOutContainer;

  @NonNull
  public final FrameLayout flLoadingContainer;

  @NonNull
  public final FrameLayout flOperateContainer;

  @NonNull
  public final FrameLayout flSettlePage;

  /**
   * This is the same object as rootView: bind passes the cast root for both fields, so this field
   * needs no lookup of its own.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final HYFenvaNiaContainerView fenvaNiaContainer;

  @NonNull
  public final TextView tvGameModeChangeTips;

  @NonNull
  public final View viewCenter;

  public HyFenvaNiaBaseFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flKickOutContainer, @NonNull FrameLayout flLoadingContainer,
      @NonNull FrameLayout flOperateContainer, @NonNull FrameLayout flSettlePage,
      @NonNull ConstraintLayout rootLayout, @NonNull HYFenvaNiaContainerView fenvaNiaContainer,
      @NonNull TextView tvGameModeChangeTips, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.flKickOutContainer = flKickOutContainer;
    this.flLoadingContainer = flLoadingContainer;
    this.flOperateContainer = flOperateContainer;
    this.flSettlePage = flSettlePage;
    this.rootLayout = rootLayout;
    this.fenvaNiaContainer = fenvaNiaContainer;
    this.tvGameModeChangeTips = tvGameModeChangeTips;
    this.viewCenter = viewCenter;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(40285);
    ConstraintLayout tmpResult = getRootView();
    MethodTracer.o(40285);
    return tmpResult;
  }

  @NonNull
  public static HyFenvaNiaBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.i(40282);
    // With no parent, the tree stays detached and any layout params declared on its root element
    // are not applied.
    HyFenvaNiaBaseFragmentBinding tmpResult = inflate(inflater, null, false);
    MethodTracer.o(40282);
    return tmpResult;
  }

  @NonNull
  public static HyFenvaNiaBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(40283);
    // attachToRoot is passed as false so that parent only supplies layout params and the call
    // returns the inflated root, not parent. Attaching happens separately below.
    View root = inflater.inflate(R.layout.hy_small_game_base_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    HyFenvaNiaBaseFragmentBinding tmpResult = bind(root);
    MethodTracer.o(40283);
    return tmpResult;
  }

  @NonNull
  public static HyFenvaNiaBaseFragmentBinding bind(@NonNull View rootView) {
    MethodTracer.i(40284);
    int id;
    // Each step stores its id before searching, so breaking out leaves id naming the first view
    // not found. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.flKickOutContainer;
      FrameLayout flKickOutContainer = ViewBindings.findChildViewById(rootView, id);
      if (flKickOutContainer == null) {
        break missingId;
      }

      id = R.id.flLoadingContainer;
      FrameLayout flLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLoadingContainer == null) {
        break missingId;
      }

      id = R.id.flOperateContainer;
      FrameLayout flOperateContainer = ViewBindings.findChildViewById(rootView, id);
      if (flOperateContainer == null) {
        break missingId;
      }

      id = R.id.flSettlePage;
      FrameLayout flSettlePage = ViewBindings.findChildViewById(rootView, id);
      if (flSettlePage == null) {
        break missingId;
      }

      // This cast runs only after the four containers are found. A root of another type that also
      // lacks flKickOutContainer therefore fails with the missing-view exception rather than
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.fenvaNiaContainer;
      // The generic result is checked against the variable's type on assignment, so a view with
      // this id but a different class throws ClassCastException.
      HYFenvaNiaContainerView fenvaNiaContainer = ViewBindings.findChildViewById(rootView, id);
      if (fenvaNiaContainer == null) {
        break missingId;
      }

      id = R.id.tvGameModeChangeTips;
      TextView tvGameModeChangeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGameModeChangeTips == null) {
        break missingId;
      }

      id = R.id.viewCenter;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      HyFenvaNiaBaseFragmentBinding tmpResult = new HyFenvaNiaBaseFragmentBinding((ConstraintLayout) rootView, flKickOutContainer, flLoadingContainer, flOperateContainer, flSettlePage, rootLayout, fenvaNiaContainer, tvGameModeChangeTips, viewCenter);
      MethodTracer.o(40284);
      return tmpResult;
    }
    // For example, if every container is present but tvGameModeChangeTips is absent, id still
    // holds R.id.tvGameModeChangeTips and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(40284);
    throw exception;
  }
}
