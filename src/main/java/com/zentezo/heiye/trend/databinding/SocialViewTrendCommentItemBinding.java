/*
 * Binds the views of the trend comment item layout by inflating that layout into a caller-supplied
 * parent and then searching the parent for seven required child views. The inflate method hands
 * off to bind, which returns a binding only if every lookup succeeds and otherwise throws a
 * NullPointerException naming the first view it could not find. Each traced method pairs
 * MethodTracer.begin and MethodTracer.end with the same number, and it calls end on every exit
 * path, including just before a throw.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.basic.ui.widget.imageView.UserIconHollowImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * View binding for the layout <b>social_view_trend_comment_item.xml</b>.
 */
public final class SocialViewTrendCommentItemBinding implements ViewBinding {
  /**
   * This is the view passed to bind. When the binding comes from inflate, it is the parent
   * ViewGroup itself, not a view created by the inflation.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final EmojiTextView contentText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final EmojiTextView replyContentText;

  @NonNull
  public final UserIconHollowImageView userHead;

  @NonNull
  public final EmojiTextView userNameText;

  @NonNull
  public final TextView likeCountText;

  /**
   * Stores the references as given, with no checks of its own. bind calls it only after all seven
   * lookups have returned non-null views.
   */
  public SocialViewTrendCommentItemBinding(@NonNull View rootView,
      @NonNull ImageView likeIcon, @NonNull EmojiTextView contentText,
      @NonNull TextView createTimeText, @NonNull EmojiTextView replyContentText,
      @NonNull UserIconHollowImageView userHead, @NonNull EmojiTextView userNameText,
      @NonNull TextView likeCountText) {
    this.rootView = rootView;
    this.likeIcon = likeIcon;
    this.contentText = contentText;
    this.createTimeText = createTimeText;
    this.replyContentText = replyContentText;
    this.userHead = userHead;
    this.userNameText = userNameText;
    this.likeCountText = likeCountText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and returns the newly created view binding for that layout.
   *
   * @param inflater The LayoutInflater to use to create the views in this binding.
   *
   * @param parent The parent view to inflate this layout into.
   *
   * @return The newly created view binding for this layout.
   */
  @NonNull
  public static SocialViewTrendCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.begin(65043);
    // The runtime check backs up the NonNull annotation, since a caller can still pass null. The
    // tracer is ended first so the begin call stays paired.
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      MethodTracer.end(65043);
      throw e;
    }
    // Because the two-argument inflate gets a non-null root, it attaches the inflated views to
    // parent. bind(parent) can then find them within the parent's hierarchy.
    inflater.inflate(R.layout.social_view_trend_comment_item, parent);
    SocialViewTrendCommentItemBinding v = bind(parent);
    MethodTracer.end(65043);
    return v;
  }

  /**
   * Binds the given {@link View}.
   *
   * @param rootView The root view to bind a new binding.
   *
   * @return The newly created view binding for the {@code rootView}.
   */
  @NonNull
  public static SocialViewTrendCommentItemBinding bind(@NonNull View rootView) {
    MethodTracer.begin(65044);
    // Holds the readable name of the first view that was not found. It is read only on the failure
    // path.
    String missingId;
    int id = R.id.ic_like;
    // Lookups run in a fixed order, and a null result skips all later lookups through the nested
    // else branches.
    ImageView likeIcon = rootView.findViewById(id);
    if (likeIcon == null) {
      missingId = "icLike";
    } else {
      id = R.id.trend_comment_content;
      EmojiTextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        missingId = "trendCommentContent";
      } else {
        id = R.id.trend_comment_create_time;
        TextView createTimeText = rootView.findViewById(id);
        if (createTimeText == null) {
          missingId = "trendCommentCreateTime";
        } else {
          id = R.id.trend_comment_reply_content;
          EmojiTextView replyContentText = rootView.findViewById(id);
          if (replyContentText == null) {
            missingId = "trendCommentReplyContent";
          } else {
            id = R.id.trend_comment_user_head;
            UserIconHollowImageView userHead = rootView.findViewById(id);
            if (userHead == null) {
              missingId = "trendCommentUserHead";
            } else {
              id = R.id.trend_comment_user_name;
              EmojiTextView userNameText = rootView.findViewById(id);
              if (userNameText == null) {
                missingId = "trendCommentUserName";
              } else {
                id = R.id.tv_like_count;
                TextView likeCountText = rootView.findViewById(id);
                if (likeCountText == null) {
                  missingId = "tvLikeCount";
                } else {
                  SocialViewTrendCommentItemBinding binding = new SocialViewTrendCommentItemBinding(rootView, likeIcon, contentText, createTimeText, replyContentText, userHead, userNameText, likeCountText);
                  MethodTracer.end(65044);
                  return binding;
                }
              }
            }
          }
        }
      }
    }
    // This line is reached only when a lookup failed. For example, if ic_like is found but
    // trend_comment_content is not, missingId is "trendCommentContent". The message then reads
    // "Missing required view with ID: trendCommentContent", and the later five views are never
    // looked up.
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.end(65044);
    throw e;
  }
}
