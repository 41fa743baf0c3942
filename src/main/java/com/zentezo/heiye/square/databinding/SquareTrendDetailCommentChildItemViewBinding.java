/*
 * View binding for a comment child item layout whose views are added straight into a parent.
 * inflate inflates the layout into the given parent and binds the parent itself. bind finds twelve
 * required children by id and either builds the binding or throws a NullPointerException naming
 * the first id not found. getRoot returns whatever view was passed to bind, which after inflate is
 * the parent.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;
import com.zentezo.heiye.square.trend.detail.ui.widget.SquareTrendDetailTimelineColorView;
import com.zentezo.heiye.square.trend.feed.ui.widget.SquareTrendFeedLikeView;
import com.zentezo.heiye.square.trend.feed.ui.widget.SquareTrendFeedTrendContentExpandView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SquareTrendDetailCommentChildItemViewBinding implements ViewBinding {
  /**
   * A plain View rather than a layout class, since bind stores whatever view it is given without a
   * cast; after inflate it is the parent.
   */
  @NonNull
  public final android.view.View rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final SquareTrendDetailTimelineColorView commentPositionView;

  @NonNull
  public final HYEffectView hyEffectView;

  @NonNull
  public final IconFontTextView iconMore;

  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final LinearLayoutCompat llCommentContainer;

  @NonNull
  public final LinearLayoutCompat llLoadMoreContainer;

  @NonNull
  public final SquareTrendFeedLikeView trendLikeView;

  @NonNull
  public final TextView tvLoadMore;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final SquareTrendFeedTrendContentExpandView tvTrendContent;

  @NonNull
  public final TextView tvTrendPublishTime;

  public SquareTrendDetailCommentChildItemViewBinding(
      @NonNull android.view.View rootView, @NonNull CardView cardView,
      @NonNull SquareTrendDetailTimelineColorView commentPositionView,
      @NonNull HYEffectView hyEffectView, @NonNull IconFontTextView iconMore,
      @NonNull CircleImageView ivPortrait, @NonNull LinearLayoutCompat llCommentContainer,
      @NonNull LinearLayoutCompat llLoadMoreContainer,
      @NonNull SquareTrendFeedLikeView trendLikeView, @NonNull TextView tvLoadMore,
      @NonNull TextView tvNickname,
      @NonNull SquareTrendFeedTrendContentExpandView tvTrendContent,
      @NonNull TextView tvTrendPublishTime) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.commentPositionView = commentPositionView;
    this.hyEffectView = hyEffectView;
    this.iconMore = iconMore;
    this.ivPortrait = ivPortrait;
    this.llCommentContainer = llCommentContainer;
    this.llLoadMoreContainer = llLoadMoreContainer;
    this.trendLikeView = trendLikeView;
    this.tvLoadMore = tvLoadMore;
    this.tvNickname = tvNickname;
    this.tvTrendContent = tvTrendContent;
    this.tvTrendPublishTime = tvTrendPublishTime;
  }

  /**
   * Unlike the other methods here, this one makes no tracer calls.
   */
  @Override
  @NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because the layout is inflated into it and it then becomes the binding
   * root.
   */
  @NonNull
  public static SquareTrendDetailCommentChildItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    MethodTracer.i(38131);
    // @NonNull is not enforced at run time, so a null parent is rejected here, before any
    // inflation, with a NullPointerException whose message is "parent".
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      MethodTracer.o(38131);
      throw e;
    }
    // The two-argument inflate attaches the inflated views to parent because the root argument is
    // non-null; the view it returns is not used.
    inflater.inflate(R.layout.square_trend_detail_comment_child_item_view, parent);
    // Binds the parent, so the lookups search within the parent's children, including any views it
    // already held before this inflation.
    SquareTrendDetailCommentChildItemViewBinding binding = bind(parent);
    MethodTracer.o(38131);
    return binding;
  }

  /**
   * Can also be called directly on an already inflated view; it runs the same twelve lookups and
   * the same error path as after inflate.
   */
  @NonNull
  public static SquareTrendDetailCommentChildItemViewBinding bind(@NonNull android.view.View rootView) {
    MethodTracer.i(38132);
    // Holds the id of the view being looked up, reported if it is missing
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was missing; the binding is
    // built only after all twelve lookups succeed.
    missingId: {
      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.commentPositionView;
      SquareTrendDetailTimelineColorView commentPositionView = (SquareTrendDetailTimelineColorView) ViewBindings.findChildViewById(rootView, id);
      if (commentPositionView == null) {
        break missingId;
      }

      id = R.id.hyEffectView;
      HYEffectView hyEffectView = (HYEffectView) ViewBindings.findChildViewById(rootView, id);
      if (hyEffectView == null) {
        break missingId;
      }

      id = R.id.iconMore;
      IconFontTextView iconMore = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      CircleImageView ivPortrait = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.llCommentContainer;
      LinearLayoutCompat llCommentContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llCommentContainer == null) {
        break missingId;
      }

      id = R.id.llLoadMoreContainer;
      LinearLayoutCompat llLoadMoreContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llLoadMoreContainer == null) {
        break missingId;
      }

      id = R.id.trendLikeView;
      SquareTrendFeedLikeView trendLikeView = (SquareTrendFeedLikeView) ViewBindings.findChildViewById(rootView, id);
      if (trendLikeView == null) {
        break missingId;
      }

      id = R.id.tvLoadMore;
      TextView tvLoadMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTrendContent;
      SquareTrendFeedTrendContentExpandView tvTrendContent = (SquareTrendFeedTrendContentExpandView) ViewBindings.findChildViewById(rootView, id);
      if (tvTrendContent == null) {
        break missingId;
      }

      id = R.id.tvTrendPublishTime;
      TextView tvTrendPublishTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTrendPublishTime == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so any View type is accepted as the root.
      SquareTrendDetailCommentChildItemViewBinding binding = new SquareTrendDetailCommentChildItemViewBinding(rootView, cardView,
          commentPositionView, hyEffectView, iconMore, ivPortrait, llCommentContainer,
          llLoadMoreContainer, trendLikeView, tvLoadMore, tvNickname, tvTrendContent,
          tvTrendPublishTime);
      MethodTracer.o(38132);
      return binding;
    }
    // Example: if cardView and commentPositionView are found but hyEffectView is not, the message
    // reads "Missing required view with ID: " followed by hyEffectView's full resource name.
    String missingName = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingName));
    // Ends the tracer span before throwing, matching the entry call.
    MethodTracer.o(38132);
    throw e;
  }
}
