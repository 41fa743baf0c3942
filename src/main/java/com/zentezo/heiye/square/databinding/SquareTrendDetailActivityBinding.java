/*
 * View binding for the square trend detail screen layout. inflate delegates to inflateWithParent,
 * which inflates the layout and hands the root to bind. bind looks up ten required child views by
 * id and builds the binding, or throws a NullPointerException naming the first id it could not
 * find. Each public method brackets its work with a MethodTracer.i and MethodTracer.o pair that
 * share one number.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;
import com.zentezo.heiye.square.trend.detail.ui.widget.SquareTrendDetailSendCommentView;
import com.zentezo.heiye.square.trend.feed.ui.widget.SquareTrendFeedLikeReplyView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SquareTrendDetailActivityBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the inflated root to that class; a root of any
   * other class fails there with a ClassCastException.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView iconBack;

  @NonNull
  public final IconFontTextView iconMore;

  @NonNull
  public final SquareTrendFeedLikeReplyView likeReplyView;

  @NonNull
  public final LinearLayoutCompat llBottomContainer;

  @NonNull
  public final LinearLayoutCompat llHead;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SquareTrendDetailSendCommentView sendCommentView;

  @NonNull
  public final TextView tvCommentReply;

  @NonNull
  public final TextView tvTrendTitle;

  /**
   * Stores the given views without any checks; bind is the path that verifies each one exists.
   */
  public SquareTrendDetailActivityBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull IconFontTextView iconBack, @NonNull IconFontTextView iconMore,
      @NonNull SquareTrendFeedLikeReplyView likeReplyView,
      @NonNull LinearLayoutCompat llBottomContainer, @NonNull LinearLayoutCompat llHead,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SquareTrendDetailSendCommentView sendCommentView,
      @NonNull TextView tvCommentReply, @NonNull TextView tvTrendTitle) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.iconMore = iconMore;
    this.likeReplyView = likeReplyView;
    this.llBottomContainer = llBottomContainer;
    this.llHead = llHead;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.sendCommentView = sendCommentView;
    this.tvCommentReply = tvCommentReply;
    this.tvTrendTitle = tvTrendTitle;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    MethodTracer.i(38126);
    androidx.constraintlayout.widget.ConstraintLayout root = rootView;
    MethodTracer.o(38126);
    return root;
  }

  @NonNull
  public static SquareTrendDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.i(38123);
    // Passes a null parent and false, so the root gets no parent layout params and is not attached
    // to anything.
    SquareTrendDetailActivityBinding binding = inflateWithParent(inflater, null, false);
    MethodTracer.o(38123);
    return binding;
  }

  @NonNull
  public static SquareTrendDetailActivityBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(38124);
    // Inflation always uses attachToRoot false, and attaching is done separately below, so a given
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.square_trend_detail_activity, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    SquareTrendDetailActivityBinding binding = bind(root);
    MethodTracer.o(38124);
    return binding;
  }

  @NonNull
  public static SquareTrendDetailActivityBinding bind(@NonNull View rootView) {
    MethodTracer.i(38125);
    // Holds the id of the view being looked up, reported if it is missing
    int id;
    // Any missing view breaks out of this labelled block, skipping the constructor and reaching
    // the error path with id still holding the failed lookup.
    missingId: {
      id = R.id.iconBack;
      // Lookups run in a fixed order and stop at the first miss, so only one missing id is ever
      // reported.
      IconFontTextView iconBack = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.iconMore;
      IconFontTextView iconMore = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.likeReplyView;
      SquareTrendFeedLikeReplyView likeReplyView = (SquareTrendFeedLikeReplyView) ViewBindings.findChildViewById(rootView, id);
      if (likeReplyView == null) {
        break missingId;
      }

      id = R.id.llBottomContainer;
      LinearLayoutCompat llBottomContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.llHead;
      LinearLayoutCompat llHead = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sendCommentView;
      SquareTrendDetailSendCommentView sendCommentView = (SquareTrendDetailSendCommentView) ViewBindings.findChildViewById(rootView, id);
      if (sendCommentView == null) {
        break missingId;
      }

      id = R.id.tvCommentReply;
      TextView tvCommentReply = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommentReply == null) {
        break missingId;
      }

      id = R.id.tvTrendTitle;
      TextView tvTrendTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTrendTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      SquareTrendDetailActivityBinding binding = new SquareTrendDetailActivityBinding(
          (ConstraintLayout) rootView, iconBack, iconMore, likeReplyView, llBottomContainer,
          llHead, recyclerView, refreshLayout, sendCommentView, tvCommentReply, tvTrendTitle);
      MethodTracer.o(38125);
      return binding;
    }
    // Example: if iconBack is found but iconMore is not, id equals R.id.iconMore here, and the
    // message ends with its full resource name in the package:id/iconMore form.
    String missingName = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingName));
    // The tracer exit call comes before the throw, so the MethodTracer.i at entry is matched on
    // this path too.
    MethodTracer.o(38125);
    throw e;
  }
}
