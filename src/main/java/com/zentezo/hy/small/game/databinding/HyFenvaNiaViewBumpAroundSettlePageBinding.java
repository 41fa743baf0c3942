/*
 * Gives typed access to the views of the hy_small_game_view_bump_around_settle_page layout: a
 * rank-list RecyclerView, a close text and five plain views. inflate creates the tree and
 * delegates to bind, which resolves all seven children by id before building the binding, or
 * throws NullPointerException naming the first absent one. Only the three-argument inflate exists,
 * so callers choose the parent and attachment explicitly.
 */
package com.zentezo.hy.small.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.small.game.R;

public final class HyFenvaNiaViewBumpAroundSettlePageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRankList;

  @NonNull
  public final TextView tvCloseSettle;

  @NonNull
  public final View viewAgainGame;

  @NonNull
  public final View viewBlock;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewListBlock;

  @NonNull
  public final View viewSettleIcon;

  public HyFenvaNiaViewBumpAroundSettlePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRankList, @NonNull TextView tvCloseSettle,
      @NonNull View viewAgainGame, @NonNull View viewBlock, @NonNull View viewLine,
      @NonNull View viewListBlock, @NonNull View viewSettleIcon) {
    this.rootView = rootView;
    this.rvRankList = rvRankList;
    this.tvCloseSettle = tvCloseSettle;
    this.viewAgainGame = viewAgainGame;
    this.viewBlock = viewBlock;
    this.viewLine = viewLine;
    this.viewListBlock = viewListBlock;
    this.viewSettleIcon = viewSettleIcon;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(40293);
    ConstraintLayout tmpResult = getRootView();
    MethodTracer.o(40293);
    return tmpResult;
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static HyFenvaNiaViewBumpAroundSettlePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(40291);
    // Passing false keeps the inflated view as the result while still letting parent supply its
    // layout params.
    View root = inflater.inflate(R.layout.hy_small_game_view_bump_around_settle_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    HyFenvaNiaViewBumpAroundSettlePageBinding tmpResult = bind(root);
    MethodTracer.o(40291);
    return tmpResult;
  }

  @NonNull
  public static HyFenvaNiaViewBumpAroundSettlePageBinding bind(@NonNull View rootView) {
    MethodTracer.i(40292);
    int id;
    // id is updated before each search, so after a break it identifies the missing view, and later
    // lookups are never tried.
    missingId: {
      id = R.id.rvRankList;
      // If a view with this id is not a RecyclerView, the assignment throws ClassCastException
      // instead of taking the missing-view path.
      RecyclerView rvRankList = ViewBindings.findChildViewById(rootView, id);
      if (rvRankList == null) {
        break missingId;
      }

      id = R.id.tvCloseSettle;
      TextView tvCloseSettle = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseSettle == null) {
        break missingId;
      }

      id = R.id.viewAgainGame;
      View viewAgainGame = ViewBindings.findChildViewById(rootView, id);
      if (viewAgainGame == null) {
        break missingId;
      }

      id = R.id.viewBlock;
      View viewBlock = ViewBindings.findChildViewById(rootView, id);
      if (viewBlock == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewListBlock;
      View viewListBlock = ViewBindings.findChildViewById(rootView, id);
      if (viewListBlock == null) {
        break missingId;
      }

      id = R.id.viewSettleIcon;
      View viewSettleIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewSettleIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a root of another
      // type throws ClassCastException here.
      HyFenvaNiaViewBumpAroundSettlePageBinding tmpResult = new HyFenvaNiaViewBumpAroundSettlePageBinding((ConstraintLayout) rootView, rvRankList, tvCloseSettle, viewAgainGame, viewBlock, viewLine, viewListBlock, viewSettleIcon);
      MethodTracer.o(40292);
      return tmpResult;
    }
    // For example, if rvRankList and tvCloseSettle exist but viewAgainGame does not, id equals
    // R.id.viewAgainGame and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(40292);
    throw exception;
  }
}
