/*
 * Binds the square_trend_detail_preview_activity layout, whose ConstraintLayout root holds fifteen
 * required child views of several widget types. The single-argument inflate passes no parent to
 * the three-argument one. That overload inflates detached, attaches only on request, and passes
 * the inflated root to bind. bind fetches the children by ID in a fixed order and either builds
 * the binding or throws, naming the first missing view. Every method pairs MethodTracer.i and
 * MethodTracer.o with one number on each exit path.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;
import com.zentezo.heiye.square.trend.feed.ui.widget.SquareTrendFeedLikeReplyView;
import com.zentezo.heiye.square.trend.feed.ui.widget.SquareTrendFeedTrendContentExpandView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All fields are final and set once by the constructor. rootLayout is the view given to bind; the
 * rest are views found beneath it by ID.
 */
public final class SquareTrendDetailPreviewActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout flMediaContainer;

  @NonNull
  public final IconFontTextView iconBack;

  @NonNull
  public final IconFontTextView iconPlayButton;

  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final AppCompatImageView ivVideoCover;

  @NonNull
  public final SquareTrendFeedLikeReplyView likeReplyView;

  @NonNull
  public final LinearLayoutCompat llHead;

  @NonNull
  public final LinearLayoutCompat llVideoPlayProgress;

  @NonNull
  public final SeekBar sbPlayerProgress;

  @NonNull
  public final AppCompatTextView tvCurrentTime;

  @NonNull
  public final TextView tvImageNumber;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final AppCompatTextView tvTotalTime;

  @NonNull
  public final SquareTrendFeedTrendContentExpandView tvTrendContent;

  @NonNull
  public final TextView tvUserNickname;

  /**
   * Only assigns, with no checks. The non-null guarantee for these fields comes from bind, which
   * calls this only after every lookup succeeded.
   */
  public SquareTrendDetailPreviewActivityBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout flMediaContainer, @NonNull IconFontTextView iconBack,
      @NonNull IconFontTextView iconPlayButton, @NonNull CircleImageView ivPortrait,
      @NonNull AppCompatImageView ivVideoCover,
      @NonNull SquareTrendFeedLikeReplyView likeReplyView, @NonNull LinearLayoutCompat llHead,
      @NonNull LinearLayoutCompat llVideoPlayProgress, @NonNull SeekBar sbPlayerProgress,
      @NonNull AppCompatTextView tvCurrentTime, @NonNull TextView tvImageNumber,
      @NonNull TextView tvPublishTime, @NonNull AppCompatTextView tvTotalTime,
      @NonNull SquareTrendFeedTrendContentExpandView tvTrendContent,
      @NonNull TextView tvUserNickname) {
    this.rootLayout = rootLayout;
    this.flMediaContainer = flMediaContainer;
    this.iconBack = iconBack;
    this.iconPlayButton = iconPlayButton;
    this.ivPortrait = ivPortrait;
    this.ivVideoCover = ivVideoCover;
    this.likeReplyView = likeReplyView;
    this.llHead = llHead;
    this.llVideoPlayProgress = llVideoPlayProgress;
    this.sbPlayerProgress = sbPlayerProgress;
    this.tvCurrentTime = tvCurrentTime;
    this.tvImageNumber = tvImageNumber;
    this.tvPublishTime = tvPublishTime;
    this.tvTotalTime = tvTotalTime;
    this.tvTrendContent = tvTrendContent;
    this.tvUserNickname = tvUserNickname;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Goes through getRootLayout, so getRoot and getRootLayout always return the same
    // ConstraintLayout.
    MethodTracer.i(38158);
    ConstraintLayout root = getRootLayout();
    MethodTracer.o(38158);
    return root;
  }

  @NonNull
  public static SquareTrendDetailPreviewActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    MethodTracer.i(38155);
    // A null parent and attach set to false give a root that is not part of any view tree until
    // the caller adds it.
    SquareTrendDetailPreviewActivityBinding viewBinding = inflate(inflater, null, false);
    MethodTracer.o(38155);
    return viewBinding;
  }

  @NonNull
  public static SquareTrendDetailPreviewActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(38156);
    // attachToRoot is false here, so inflate returns the layout root itself. A parent, when given,
    // is passed but attaching is left to addView below.
    View root = inflater.inflate(R.layout.square_trend_detail_preview_activity, parent, false);
    // Attaches only on request. A true flag with a null parent makes addView throw
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, so in both attach cases the binding's root
    // is the layout's own ConstraintLayout.
    SquareTrendDetailPreviewActivityBinding viewBinding = SquareTrendDetailPreviewActivityBinding.bind(root);
    MethodTracer.o(38156);
    return viewBinding;
  }

  @NonNull
  public static SquareTrendDetailPreviewActivityBinding bind(@NonNull View rootView) {
    MethodTracer.i(38157);
    // Tracks the lookup in progress so the error path can name it.
    int id;
    // A break from this labeled block jumps to the throw below. The block never completes
    // normally, because it ends in a return.
    missingId: {
      id = R.id.flMediaContainer;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // ID. This order decides which missing view gets reported first.
      FrameLayout flMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMediaContainer == null) {
        break missingId;
      }

      id = R.id.iconBack;
      IconFontTextView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.iconPlayButton;
      IconFontTextView iconPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (iconPlayButton == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      CircleImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      AppCompatImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.likeReplyView;
      SquareTrendFeedLikeReplyView likeReplyView = ViewBindings.findChildViewById(rootView, id);
      if (likeReplyView == null) {
        break missingId;
      }

      id = R.id.llHead;
      LinearLayoutCompat llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.llVideoPlayProgress;
      LinearLayoutCompat llVideoPlayProgress = ViewBindings.findChildViewById(rootView, id);
      if (llVideoPlayProgress == null) {
        break missingId;
      }

      id = R.id.sbPlayerProgress;
      SeekBar sbPlayerProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbPlayerProgress == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      AppCompatTextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvImageNumber;
      TextView tvImageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvImageNumber == null) {
        break missingId;
      }

      id = R.id.tvPublishTime;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      AppCompatTextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tvTrendContent;
      SquareTrendFeedTrendContentExpandView tvTrendContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendContent == null) {
        break missingId;
      }

      id = R.id.tvUserNickname;
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      // All fifteen lookups succeeded to get here. The cast requires the root to be a
      // ConstraintLayout; any other root type throws ClassCastException.
      SquareTrendDetailPreviewActivityBinding viewBinding = new SquareTrendDetailPreviewActivityBinding((ConstraintLayout) rootView,
          flMediaContainer, iconBack, iconPlayButton, ivPortrait, ivVideoCover, likeReplyView,
          llHead, llVideoPlayProgress, sbPlayerProgress, tvCurrentTime, tvImageNumber,
          tvPublishTime, tvTotalTime, tvTrendContent, tvUserNickname);
      MethodTracer.o(38157);
      return viewBinding;
    }
    // Example: if flMediaContainer through llHead resolve but llVideoPlayProgress does not, id
    // equals R.id.llVideoPlayProgress and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Closes the tracer entry before throwing, so the failure path is traced too.
    MethodTracer.o(38157);
    throw npe;
  }
}
