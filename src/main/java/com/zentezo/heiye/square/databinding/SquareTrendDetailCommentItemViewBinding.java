/*
 * Holds typed references to the views of the square_trend_detail_comment_item_view layout, so
 * callers can reach them without repeated lookups. inflate adds the layout's views to a given
 * parent. bind then looks up each required child by ID under that parent, and it throws at the
 * first one it cannot find, naming that view. All view fields are final and set once by the
 * constructor, so a binding reflects the tree as it was when bind ran. Each static method calls
 * MethodTracer.i and MethodTracer.o with one shared number, and calls o on every exit path,
 * including before a throw.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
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

public final class SquareTrendDetailCommentItemViewBinding implements ViewBinding {
  /**
   * This is the view passed to bind, not a child found by ID. On the inflate path it is the parent
   * group itself.
   */
  @NonNull
  public final View rootView;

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
  public final LinearLayoutCompat llCommentInputContainer;

  @NonNull
  public final LinearLayoutCompat llLoadMoreContainer;

  @NonNull
  public final RecyclerView recyclerView;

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

  /**
   * Only assigns references and does no lookup or null check of its own. bind is the path that
   * guarantees each argument was actually found.
   */
  public SquareTrendDetailCommentItemViewBinding(@NonNull View rootView,
      @NonNull CardView cardView, @NonNull SquareTrendDetailTimelineColorView commentPositionView,
      @NonNull HYEffectView hyEffectView, @NonNull IconFontTextView iconMore,
      @NonNull CircleImageView ivPortrait, @NonNull LinearLayoutCompat llCommentContainer,
      @NonNull LinearLayoutCompat llCommentInputContainer,
      @NonNull LinearLayoutCompat llLoadMoreContainer, @NonNull RecyclerView recyclerView,
      @NonNull SquareTrendFeedLikeView trendLikeView, @NonNull TextView tvLoadMore,
      @NonNull TextView tvNickname, @NonNull SquareTrendFeedTrendContentExpandView tvTrendContent,
      @NonNull TextView tvTrendPublishTime) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.commentPositionView = commentPositionView;
    this.hyEffectView = hyEffectView;
    this.iconMore = iconMore;
    this.ivPortrait = ivPortrait;
    this.llCommentContainer = llCommentContainer;
    this.llCommentInputContainer = llCommentInputContainer;
    this.llLoadMoreContainer = llLoadMoreContainer;
    this.recyclerView = recyclerView;
    this.trendLikeView = trendLikeView;
    this.tvLoadMore = tvLoadMore;
    this.tvNickname = tvNickname;
    this.tvTrendContent = tvTrendContent;
    this.tvTrendPublishTime = tvTrendPublishTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareTrendDetailCommentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Opens the tracer entry. The matching exit call with the same number comes before both the
    // throw and the return, so the entry is closed either way.
    MethodTracer.i(38145);
    // An explicit check despite the annotation: a null parent throws NullPointerException with
    // message "parent" before anything is inflated.
    if (parent == null) {
      NullPointerException npe = new NullPointerException("parent");
      MethodTracer.o(38145);
      throw npe;
    }
    // With a non-null root, this two-argument inflate attaches the inflated content to parent. The
    // returned view is not kept, because bind is given parent itself.
    inflater.inflate(R.layout.square_trend_detail_comment_item_view, parent);
    // Binding parent makes rootView and getRoot return parent. The lookups then search all of
    // parent's children, including any it held before this call.
    SquareTrendDetailCommentItemViewBinding viewBinding = SquareTrendDetailCommentItemViewBinding.bind(parent);
    MethodTracer.o(38145);
    return viewBinding;
  }

  @NonNull
  public static SquareTrendDetailCommentItemViewBinding bind(@NonNull View rootView) {
    MethodTracer.i(38146);
    // Holds the ID being looked up at each step, so after a break out of the block it still names
    // the view that was missing.
    int id;
    // Any break skips construction and falls through to the error path below. Finishing the block
    // normally returns from inside it.
    missingId: {
      id = R.id.cardView;
      // Lookups run in a fixed order, so only the first missing view is reported even if several
      // are absent.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.commentPositionView;
      SquareTrendDetailTimelineColorView commentPositionView = ViewBindings.findChildViewById(rootView, id);
      if (commentPositionView == null) {
        break missingId;
      }

      id = R.id.hyEffectView;
      HYEffectView hyEffectView = ViewBindings.findChildViewById(rootView, id);
      if (hyEffectView == null) {
        break missingId;
      }

      id = R.id.iconMore;
      IconFontTextView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      CircleImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.llCommentContainer;
      LinearLayoutCompat llCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCommentContainer == null) {
        break missingId;
      }

      id = R.id.llCommentInputContainer;
      LinearLayoutCompat llCommentInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCommentInputContainer == null) {
        break missingId;
      }

      id = R.id.llLoadMoreContainer;
      LinearLayoutCompat llLoadMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLoadMoreContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.trendLikeView;
      SquareTrendFeedLikeView trendLikeView = ViewBindings.findChildViewById(rootView, id);
      if (trendLikeView == null) {
        break missingId;
      }

      id = R.id.tvLoadMore;
      TextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTrendContent;
      SquareTrendFeedTrendContentExpandView tvTrendContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendContent == null) {
        break missingId;
      }

      id = R.id.tvTrendPublishTime;
      TextView tvTrendPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendPublishTime == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views, which is what backs the
      // @NonNull fields.
      SquareTrendDetailCommentItemViewBinding viewBinding = new SquareTrendDetailCommentItemViewBinding(rootView, cardView,
          commentPositionView, hyEffectView, iconMore, ivPortrait, llCommentContainer,
          llCommentInputContainer, llLoadMoreContainer, recyclerView, trendLikeView, tvLoadMore,
          tvNickname, tvTrendContent, tvTrendPublishTime);
      MethodTracer.o(38146);
      return viewBinding;
    }
    // Turns the numeric ID into its resource name for the message. For example, if cardView is
    // found but commentPositionView is not, id still equals R.id.commentPositionView, so that
    // entry's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Closes the tracer entry on the failure path before throwing.
    MethodTracer.o(38146);
    throw npe;
  }
}
