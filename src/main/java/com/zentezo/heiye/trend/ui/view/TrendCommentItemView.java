/*
 * Shows one trend comment as a list row: the author's avatar and name, the comment text with an
 * optional clickable mention of the user it replies to, an optional quoted origin comment, the
 * creation time and the like state. Callers bind data through setData, which stores the position
 * and comment and then has renderView rebuild every child from mTrendComment. The click handlers
 * are installed once in the constructor and read those same fields at tap time, so they always act
 * on the comment bound most recently. Row taps and like taps go to OnCommentItemListener, and
 * avatar taps open the author's page through the host module service. A shared
 * ClickableMovementMethod lets only the spans inside the text react to touches.
 */
package com.zentezo.heiye.trend.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.trend.R;
import com.zentezo.heiye.trend.bean.ReplyUser;
import com.zentezo.heiye.trend.bean.TrendComment;
import com.zentezo.heiye.trend.helper.like.LikeOperationHelper;
import com.zentezo.heiye.trend.span.UserNameClickableSpan;
import com.zentezo.hy.basic.bean.Photo;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.host.IHostModuleService;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.basic.ui.widget.imageView.UserIconHollowImageView;
import com.zentezo.hy.basic.utils.TimeFormatUtil;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import app.common.Logger2;
import common.StringUtils;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A row that is meant to be rebound: each setData call overwrites the position and the comment and
 * redraws all children in place.
 */
public final class TrendCommentItemView
  extends RelativeLayout
{
  /**
   * Only passed through to listener callbacks; rendering never reads it.
   */
  public int mPosition;
  /**
   * The comment being shown. When it is null, renderView returns at once, the avatar and like taps
   * do nothing, and a row tap reports a null id and comment.
   */
  @Nullable
  public TrendComment mTrendComment;
  /**
   * When this is null, row taps and like taps are ignored.
   */
  @Nullable
  public OnCommentItemListener mCommentItemClickListener;
  
  /**
   * Forwards taps on {@link ClickableSpan}s to their click handlers without making the text selectable.
   */
  public static final class ClickableMovementMethod
    extends BaseMovementMethod
  {
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Created lazily by Companion.getInstance, then reused by every row's text views, because the
     * movement method keeps no per-view state.
     */
    @Nullable
    public static ClickableMovementMethod instance;
    
    public static final class Companion
    {
      public Companion() {}
      
      @NotNull
      public final ClickableMovementMethod getInstance()
      {
        MethodTracer.begin(49198);
        if (instance == null) {
          instance = new ClickableMovementMethod();
        }
        ClickableMovementMethod movementMethod = instance;
        Intrinsics.checkNotNull(movementMethod);
        MethodTracer.end(49198);
        return movementMethod;
      }
    }
    
    /**
     * Clears any selection when the method is attached, so newly set text never shows a leftover
     * highlight.
     */
    @Override
    public void initialize(@NotNull TextView widget, @NotNull Spannable text)
    {
      MethodTracer.begin(60914);
      Selection.removeSelection(text);
      MethodTracer.end(60914);
    }
    
    @Override
    public boolean onTouchEvent(@NotNull TextView widget, @NotNull Spannable buffer, @NotNull MotionEvent event)
    {
      MethodTracer.begin(60913);
      int action = event.getActionMasked();
      // Only ACTION_DOWN (0) and ACTION_UP (1) are handled. Moves and cancels fall through to
      // return false.
      if ((action == 0) || (action == 1))
      {
        // Maps the touch point from view coordinates to layout coordinates by removing the padding
        // and adding the scroll. For example, x=50 with 10 px left padding and scrollX 0 gives
        // x=40.
        int x = (int)event.getX();
        int y = (int)event.getY();
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();
        x += widget.getScrollX();
        y += widget.getScrollY();
        Layout layout = widget.getLayout();
        // Finds the line under y, then the character offset closest to x on that line, then the
        // clickable spans that cover that offset.
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        if (spans.length > 0) {
          // On up, the first span's onClick fires. On down, the span's range is selected so it
          // shows as pressed until the up arrives.
          if (action == 1) {
            spans[0].onClick(widget);
          } else {
            Selection.setSelection(buffer, buffer.getSpanStart(spans[0]), buffer.getSpanEnd(spans[0]));
          }
          MethodTracer.end(60913);
          // Returns true to consume the event when it hits a span.
          return true;
        }
        // A touch outside every span clears the highlight left by an earlier down.
        Selection.removeSelection(buffer);
      }
      MethodTracer.end(60913);
      return false;
    }
    
    /**
     * Returning false keeps the user from selecting arbitrary ranges of the text.
     */
    @Override
    public boolean canSelectArbitrarily()
    {
      return false;
    }
  }
  
  public TrendCommentItemView(@Nullable Context context)
  {
    this(context, null);
  }
  
  public TrendCommentItemView(@Nullable Context context, @Nullable AttributeSet attrs)
  {
    this(context, attrs, 0);
  }
  
  /**
   * The layout must be inflated before setViewClickListener runs, because that method looks up
   * child views by id.
   */
  public TrendCommentItemView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    addLayout();
    setViewClickListener();
  }
  
  public final int getMPosition()
  {
    return this.mPosition;
  }
  
  @Nullable
  public final TrendComment getMTrendComment()
  {
    return this.mTrendComment;
  }
  
  public final void setMPosition(int position)
  {
    this.mPosition = position;
  }
  
  public final void setMTrendComment(@Nullable TrendComment trendComment)
  {
    this.mTrendComment = trendComment;
  }
  
  /**
   * The listener can be set before or after setData, since the handlers read the field only at tap
   * time.
   */
  public final void setTrendCommentItemListener(@NotNull OnCommentItemListener trendCommentItemListener)
  {
    MethodTracer.begin(64622);
    this.mCommentItemClickListener = trendCommentItemListener;
    MethodTracer.end(64622);
  }
  
  private final void setViewClickListener()
  {
    MethodTracer.begin(64623);
    ((UserIconHollowImageView)findViewById(R.id.trend_comment_user_head)).setOnClickListener(v -> {
      MethodTracer.begin(64633);
      // The author's page opens only when a comment with a user is bound, a context is available
      // and the user id is above 0. A user whose userId is null makes checkNotNull throw.
      if (getMTrendComment() != null)
      {
        TrendComment trendComment = getMTrendComment();
        Long targetUserId = null;
        if ((trendComment == null ? null : trendComment.getUser()) != null && getContext() != null)
        {
          TrendComment currentComment = getMTrendComment();
          Long userId;
          SimpleUser user;
          if (currentComment != null && (user = currentComment.getUser()) != null) {
            userId = user.userId;
          } else {
            userId = null;
          }
          Intrinsics.checkNotNull(userId);
          if (userId > 0L)
          {
            // Passes the context and the author's id to the host module service's
            // startUserPlusActivity.
            IHostModuleService hostService = ModuleServiceUtil.HostService.module;
            Context context = getContext();
            Intrinsics.checkNotNull(context);
            TrendComment targetComment = getMTrendComment();
            if (targetComment != null)
            {
              SimpleUser targetUser = targetComment.getUser();
              if (targetUser != null) {
                targetUserId = targetUser.userId;
              }
            }
            Intrinsics.checkNotNull(targetUserId);
            hostService.startUserPlusActivity(context, targetUserId);
          }
        }
      }
      MethodTracer.end(64633);
    });
    ((ImageView)findViewById(R.id.ic_like)).setOnClickListener(v -> {
      MethodTracer.begin(64636);
      onLikeClick();
      MethodTracer.end(64636);
    });
    ((TextView)findViewById(R.id.tv_like_count)).setOnClickListener(v -> {
      MethodTracer.begin(64637);
      onLikeClick();
      MethodTracer.end(64637);
    });
    MethodTracer.end(64623);
  }
  
  private final void addLayout()
  {
    MethodTracer.begin(64625);
    // Inflates the row's layout directly into this RelativeLayout as its parent.
    View.inflate(getContext(), R.layout.social_view_trend_comment_item, this);
    // With no layout params yet, the row defaults to MATCH_PARENT width (-1) and WRAP_CONTENT
    // height (-2).
    if (getLayoutParams() == null) {
      setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
    }
    // A tap on the whole row passes the listener this view, the stored position, the comment id
    // (null when no comment is bound) and the comment itself.
    setOnClickListener(v -> {
      MethodTracer.begin(64638);
      OnCommentItemListener listener = this.mCommentItemClickListener;
      if (listener != null)
      {
        int position = getMPosition();
        TrendComment trendComment = getMTrendComment();
        listener.onCommentItemClick(this, position, trendComment == null ? null : Long.valueOf(trendComment.getCommentId()), getMTrendComment());
      }
      MethodTracer.end(64638);
    });
    MethodTracer.end(64625);
  }
  
  public final void renderView()
  {
    MethodTracer.begin(64627);
    TrendComment comment = this.mTrendComment;
    // Nothing is reset on this path, so the children keep whatever they last showed.
    if (comment == null)
    {
      MethodTracer.end(64627);
      return;
    }
    Long createTime = null;
    SimpleUser user = comment.getUser();
    // The avatar and name are reset first, so a recycled row does not keep the previous author's.
    ((UserIconHollowImageView)findViewById(R.id.trend_comment_user_head)).setImageResource(R.drawable.base_default_user_cover);
    ((EmojiTextView)findViewById(R.id.trend_comment_user_name)).setText("");
    if (user != null)
    {
      Photo portrait = user.portrait;
      if (portrait != null)
      {
        Photo.Image thumb = portrait.thumb;
        // The avatar loads only when a thumbnail file exists; otherwise the default cover stays.
        if ((thumb != null) && (thumb.file != null))
        {
          // The placeholder is the same default cover set above, so the avatar does not flash
          // while the image loads.
          ImageLoaderOptions options = new ImageLoaderOptions.Builder().placeholder(R.drawable.base_default_user_cover).centerCrop().build();
          LZImageLoader.getInstance().displayImage(user.portrait.thumb.file, (UserIconHollowImageView)findViewById(R.id.trend_comment_user_head), options);
        }
      }
      ((EmojiTextView)findViewById(R.id.trend_comment_user_name)).setText(user.name);
    }
    ((EmojiTextView)findViewById(R.id.trend_comment_content)).setMovementMethod(ClickableMovementMethod.Companion.getInstance());
    // The content comes from getContentStr and is set as SPANNABLE, so the movement method can put
    // selections on the buffer. Focus, click and long click on the text view are then turned off.
    TextView textView = (EmojiTextView)findViewById(R.id.trend_comment_content);
    comment = this.mTrendComment;
    Intrinsics.checkNotNull(comment);
    textView.setText(getContentStr(comment), TextView.BufferType.SPANNABLE);
    ((EmojiTextView)findViewById(R.id.trend_comment_content)).setFocusable(false);
    ((EmojiTextView)findViewById(R.id.trend_comment_content)).setClickable(false);
    ((EmojiTextView)findViewById(R.id.trend_comment_content)).setLongClickable(false);
    comment = this.mTrendComment;
    // With no origin comment, the quote view is set to GONE (8). Otherwise it gets
    // getOriginReplyComment's text and becomes VISIBLE (0).
    if ((comment == null ? null : comment.getOriginComment()) == null)
    {
      ((EmojiTextView)findViewById(R.id.trend_comment_reply_content)).setVisibility(8);
    }
    else
    {
      ((EmojiTextView)findViewById(R.id.trend_comment_reply_content)).setMovementMethod(ClickableMovementMethod.Companion.getInstance());
      textView = (EmojiTextView)findViewById(R.id.trend_comment_reply_content);
      comment = this.mTrendComment;
      Intrinsics.checkNotNull(comment);
      textView.setText(getOriginReplyComment(comment), TextView.BufferType.SPANNABLE);
      ((EmojiTextView)findViewById(R.id.trend_comment_reply_content)).setVisibility(0);
      ((EmojiTextView)findViewById(R.id.trend_comment_reply_content)).setFocusable(false);
      ((EmojiTextView)findViewById(R.id.trend_comment_reply_content)).setClickable(false);
      ((EmojiTextView)findViewById(R.id.trend_comment_reply_content)).setLongClickable(false);
    }
    textView = (TextView)findViewById(R.id.trend_comment_create_time);
    Context context = getContext();
    comment = this.mTrendComment;
    if (comment != null) {
      createTime = comment.getCreateTime();
    }
    // A comment whose creation time is null makes checkNotNull throw, so every bound comment needs
    // a creation time.
    Intrinsics.checkNotNull(createTime);
    textView.setText(TimeFormatUtil.formatTime(context, createTime.longValue()));
    // The like state is drawn last, through renderLikeView.
    renderLikeView();
    MethodTracer.end(64627);
  }
  
  private final SpannableStringBuilder getOriginReplyComment(TrendComment comment)
  {
    MethodTracer.begin(64631);
    SpannableStringBuilder builder = new SpannableStringBuilder();
    // Without a reply user the origin comment's text is appended as is
    done:
    {
      // Any exception, including a null origin content or user id, is logged and the builder is
      // returned with whatever was appended so far. That can be text with no span, or an empty
      // builder.
      try
      {
        if (comment.getReplyUsers() != null)
        {
          List<ReplyUser> replyUsers = comment.getReplyUsers();
          Intrinsics.checkNotNull(replyUsers);
          if (!replyUsers.isEmpty())
          {
            String format = getResources().getString(R.string.program_comments_default_origin_reply_content);
            Object[] args = new Object[1];
            List<ReplyUser> users = comment.getReplyUsers();
            Long userId = null;
            String userName;
            if (users == null) {
              userName = "";
            } else {
              List<ReplyUser> currentUsers = comment.getReplyUsers();
              if (currentUsers != null) {
                // Only the first reply user supplies both the name and the span's user id. Any
                // other reply users are ignored.
                ReplyUser firstUser = currentUsers.get(0);
                if (firstUser != null) {
                  userName = firstUser.getName();
                } else {
                  userName = null;
                }
              } else {
                userName = null;
              }
            }
            args[0] = userName;
            String formatted = String.format(format, Arrays.copyOf(args, 1));
            String mention = "@" + formatted;
            TrendComment originComment = comment.getOriginComment();
            Intrinsics.checkNotNull(originComment);
            String originContent = originComment.getContent();
            Intrinsics.checkNotNull(originContent);
            builder.append(mention + originContent);
            int color = getResources().getColor(R.color.color_000000);
            List<ReplyUser> spanUsers = comment.getReplyUsers();
            if (spanUsers != null) {
              ReplyUser firstUser = spanUsers.get(0);
              if (firstUser != null) {
                userId = firstUser.getUserId();
              }
            }
            Intrinsics.checkNotNull(userId);
            long id = userId;
            builder.setSpan(new UserNameClickableSpan(color, id), 0, mention.length(), 0);
            // Leaves the block so the plain fallback below does not append the origin content a
            // second time.
            break done;
          }
        }
        // Reached when the reply user list is null or empty: the origin content is shown without a
        // mention.
        TrendComment originComment = comment.getOriginComment();
        Intrinsics.checkNotNull(originComment);
        String originContent = originComment.getContent();
        Intrinsics.checkNotNull(originContent);
        builder.append(originContent);
      }
      catch (Exception exception)
      {
        Logger2.error(exception);
      }
    }
    MethodTracer.end(64631);
    return builder;
  }
  
  private final SpannableStringBuilder getContentStr(TrendComment comment)
  {
    MethodTracer.begin(64630);
    SpannableStringBuilder builder = new SpannableStringBuilder();
    // Exceptions are logged and the partly built builder is returned. If the formatted string has
    // no "@", indexOf gives -1 and setSpan throws, so the text shows without a span.
    try
    {
      if (comment.getReplyUsers() != null)
      {
        List<ReplyUser> replyUsers = comment.getReplyUsers();
        Intrinsics.checkNotNull(replyUsers);
        if (!replyUsers.isEmpty())
        {
          if (comment.getReplyUsers() != null)
          {
            String format = getResources().getString(R.string.program_comments_default_reply_content);
            Object[] args = new Object[1];
            List<ReplyUser> users = comment.getReplyUsers();
            Long userId = null;
            String userName;
            if (users == null) {
              userName = "";
            } else {
              List<ReplyUser> currentUsers = comment.getReplyUsers();
              if (currentUsers != null) {
                ReplyUser firstUser = currentUsers.get(0);
                if (firstUser != null) {
                  userName = firstUser.getName();
                } else {
                  userName = null;
                }
              } else {
                userName = null;
              }
            }
            args[0] = userName;
            String formatted = String.format(format, Arrays.copyOf(args, 1));
            builder.append(formatted).append(comment.getContent());
            // The mention here uses a fixed color, unlike the quote view, which takes its color
            // from a resource.
            int color = Color.parseColor("#3dbeff");
            List<ReplyUser> spanUsers = comment.getReplyUsers();
            if (spanUsers != null) {
              ReplyUser firstUser = spanUsers.get(0);
              if (firstUser != null) {
                userId = firstUser.getUserId();
              }
            }
            Intrinsics.checkNotNull(userId);
            long id = userId;
            builder.setSpan(new UserNameClickableSpan(color, id), StringsKt.indexOf((CharSequence)formatted, "@", 0, false), formatted.length(), 0);
          }
        }
        else
        {
          builder.append(comment.getContent());
        }
      }
      else
      {
        builder.append(comment.getContent());
      }
    }
    catch (Exception exception)
    {
      Logger2.error(exception);
    }
    MethodTracer.end(64630);
    return builder;
  }
  
  /**
   * Picks the unlike operation when the comment is currently liked and the like operation
   * otherwise. It changes no local state, so the icon and count update only when the row is
   * rendered again. A null isLike makes checkNotNull throw.
   */
  public final void onLikeClick()
  {
    MethodTracer.begin(64624);
    TrendComment trendComment = this.mTrendComment;
    if (trendComment != null)
    {
      OnCommentItemListener listener = this.mCommentItemClickListener;
      if (listener != null)
      {
        int position = this.mPosition;
        Boolean liked = trendComment.isLike();
        Intrinsics.checkNotNull(liked);
        listener.onCommentLikeClick(position, trendComment, liked.booleanValue() ? LikeOperationHelper.LikeSource.getUnlikeOperation() : LikeOperationHelper.LikeSource.getLikeOperation());
      }
    }
    MethodTracer.end(64624);
  }
  
  /**
   * The icon background reflects isLike. The count is hidden (GONE) when it is 0; otherwise it is
   * shown, formatted through StringUtils.formatCount.
   */
  private final void renderLikeView()
  {
    MethodTracer.begin(64629);
    TrendComment trendComment = this.mTrendComment;
    Integer likeCount = null;
    Boolean liked;
    if (trendComment == null) {
      liked = null;
    } else {
      liked = trendComment.isLike();
    }
    Intrinsics.checkNotNull(liked);
    if (liked.booleanValue()) {
      ((ImageView)findViewById(R.id.ic_like)).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.social_like_select));
    } else {
      ((ImageView)findViewById(R.id.ic_like)).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.social_like_normal));
    }
    trendComment = this.mTrendComment;
    if (trendComment != null && trendComment.getLikeCount() != 0)
    {
      ((TextView)findViewById(R.id.tv_like_count)).setVisibility(0);
      TextView likeCountView = (TextView)findViewById(R.id.tv_like_count);
      TrendComment countComment = this.mTrendComment;
      if (countComment != null) {
        likeCount = countComment.getLikeCount();
      }
      Intrinsics.checkNotNull(likeCount);
      likeCountView.setText(StringUtils.formatCount(likeCount.intValue()));
    }
    else
    {
      ((TextView)findViewById(R.id.tv_like_count)).setVisibility(8);
    }
    MethodTracer.end(64629);
  }
  
  /**
   * Both fields must be set before renderView, since rendering and the click handlers read them
   * rather than taking parameters.
   */
  public final void setData(int position, @NotNull TrendComment trendComment)
  {
    MethodTracer.begin(64632);
    this.mPosition = position;
    this.mTrendComment = trendComment;
    renderView();
    MethodTracer.end(64632);
  }
  
  public void reset() {}
  
  /**
   * Callbacks for taps on the row and on the like controls. The like callback receives an
   * operation value from LikeOperationHelper.LikeSource.
   */
  public static abstract interface OnCommentItemListener
  {
    public abstract void onCommentItemClick(@NotNull View view, int position, @Nullable Long commentId, @Nullable TrendComment trendComment);
    
    public abstract void onCommentLikeClick(int position, @Nullable TrendComment trendComment, int operation);
  }
}
