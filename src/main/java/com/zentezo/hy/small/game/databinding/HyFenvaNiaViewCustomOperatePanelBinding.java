/*
 * Binds the five image buttons of the hy_small_game_view_custom_operate_panel layout under a
 * LinearLayoutCompat root. inflate produces the tree and hands it to bind. bind resolves every
 * image by id in a fixed order and returns a binding only when all five are found, otherwise it
 * throws NullPointerException naming the first missing one.
 */
package com.zentezo.hy.small.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.small.game.R;

public final class HyFenvaNiaViewCustomOperatePanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivGameStart;

  @NonNull
  public final AppCompatImageView ivUseReady;

  @NonNull
  public final AppCompatImageView ivUserCancelReady;

  @NonNull
  public final AppCompatImageView ivUserIn;

  @NonNull
  public final AppCompatImageView ivUserOut;

  public HyFenvaNiaViewCustomOperatePanelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivGameStart, @NonNull AppCompatImageView ivUseReady,
      @NonNull AppCompatImageView ivUserCancelReady, @NonNull AppCompatImageView ivUserIn,
      @NonNull AppCompatImageView ivUserOut) {
    this.rootView = rootView;
    this.ivGameStart = ivGameStart;
    this.ivUseReady = ivUseReady;
    this.ivUserCancelReady = ivUserCancelReady;
    this.ivUserIn = ivUserIn;
    this.ivUserOut = ivUserOut;
  }

  @NonNull
  public LinearLayoutCompat getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(40297);
    LinearLayoutCompat tmpResult = getRootView();
    MethodTracer.o(40297);
    return tmpResult;
  }

  @NonNull
  public static HyFenvaNiaViewCustomOperatePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(40295);
    // attachToRoot stays false so the call returns the panel itself; attaching, which needs a
    // non-null parent, is handled by the branch below.
    View root = inflater.inflate(R.layout.hy_small_game_view_custom_operate_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    HyFenvaNiaViewCustomOperatePanelBinding tmpResult = bind(root);
    MethodTracer.o(40295);
    return tmpResult;
  }

  @NonNull
  public static HyFenvaNiaViewCustomOperatePanelBinding bind(@NonNull View rootView) {
    MethodTracer.i(40296);
    int id;
    // The label lets any failed lookup jump straight to the error code with id still set to the id
    // that was being searched.
    missingId: {
      id = R.id.ivGameStart;
      // A view found under this id but of a class other than AppCompatImageView fails the
      // assignment with ClassCastException.
      AppCompatImageView ivGameStart = ViewBindings.findChildViewById(rootView, id);
      if (ivGameStart == null) {
        break missingId;
      }

      id = R.id.ivUseReady;
      AppCompatImageView ivUseReady = ViewBindings.findChildViewById(rootView, id);
      if (ivUseReady == null) {
        break missingId;
      }

      id = R.id.ivUserCancelReady;
      AppCompatImageView ivUserCancelReady = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCancelReady == null) {
        break missingId;
      }

      id = R.id.ivUserIn;
      AppCompatImageView ivUserIn = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIn == null) {
        break missingId;
      }

      id = R.id.ivUserOut;
      AppCompatImageView ivUserOut = ViewBindings.findChildViewById(rootView, id);
      if (ivUserOut == null) {
        break missingId;
      }

      // Casting the root to LinearLayoutCompat happens last, so a root of the wrong type is
      // reported only after all five images are found.
      HyFenvaNiaViewCustomOperatePanelBinding tmpResult = new HyFenvaNiaViewCustomOperatePanelBinding((LinearLayoutCompat) rootView, ivGameStart, ivUseReady, ivUserCancelReady, ivUserIn, ivUserOut);
      MethodTracer.o(40296);
      return tmpResult;
    }
    // getResourceName turns the numeric id into its full resource name, for example the name of
    // ivUserIn when that image alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(40296);
    throw exception;
  }
}
