/*
 * Binds the fourteen child views of a GameRoomChatListItem chat row into the item's fields, and
 * nulls all of them again in unbind. These cover the avatar and its frame, the name, the level,
 * the content and its containers, the send status, the two arrows, the SVGA animation, the avatar
 * widget and the enter-room notice. Each lookup is required, so the row layout must contain every
 * id, or construction fails with an exception naming the missing field.
 */
package com.dorvinia.cylavik.livebusiness.gameroom.views.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.imageView.UserIconHollowImageView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.views.LiveUserLevelLayout;
import com.dorvinia.cylavik.livebusiness.common.views.widget.CommentEnterNoticeView;
import com.dorvinia.cylavik.livebusiness.liveavatarwidget.views.widgets.AvatarWidgetView;

public class GameRoomChatListItem_ViewBinding implements Unbinder {
  private GameRoomChatListItem target;

  @UiThread
  public GameRoomChatListItem_ViewBinding(GameRoomChatListItem target) {
    // Uses the item itself as the lookup root, for a row whose children are already inflated
    // inside it.
    this(target, target);
  }

  @UiThread
  public GameRoomChatListItem_ViewBinding(GameRoomChatListItem target, View source) {
    this.target = target;

    target.mUserIconView = Utils.findRequiredViewAsType(source, R.id.live_chat_user_icon, "field 'mUserIconView'", UserIconHollowImageView.class);
    target.mUserFrameLayoutView = Utils.findRequiredViewAsType(source, R.id.live_frame_chat_user_icon, "field 'mUserFrameLayoutView'", FrameLayout.class);
    target.mUserNameText = Utils.findRequiredViewAsType(source, R.id.live_chat_user_name, "field 'mUserNameText'", TextView.class);
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.live_chat_content, "field 'mContentText'", TextView.class);
    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mContentLl'", LinearLayout.class);
    target.mChatTopLayout = Utils.findRequiredViewAsType(source, R.id.live_chat_top_layout, "field 'mChatTopLayout'", LinearLayout.class);
    target.mLiveUserLevelLayout = Utils.findRequiredViewAsType(source, R.id.live_chat_user_level_layout, "field 'mLiveUserLevelLayout'", LiveUserLevelLayout.class);
    target.mSendStatusIftv = Utils.findRequiredViewAsType(source, R.id.send_status_iftv, "field 'mSendStatusIftv'", IconFontTextView.class);
    target.iconFontLeftArrow = Utils.findRequiredViewAsType(source, R.id.iconFontLeftArrow, "field 'iconFontLeftArrow'", IconFontTextView.class);
    target.iconFontRightArrow = Utils.findRequiredViewAsType(source, R.id.iconFontRightArrow, "field 'iconFontRightArrow'", IconFontTextView.class);
    target.innerMessageContainer = Utils.findRequiredViewAsType(source, R.id.innerMessageContainer, "field 'innerMessageContainer'", LinearLayout.class);
    target.mLiveSvgaImageView = Utils.findRequiredViewAsType(source, R.id.live_chat_svga_image, "field 'mLiveSvgaImageView'", SVGAImageView.class);
    target.mAvatarWidgetView = Utils.findRequiredViewAsType(source, R.id.live_chat_avatar_widgetview, "field 'mAvatarWidgetView'", AvatarWidgetView.class);
    target.mCommentEnterNoticeView = Utils.findRequiredViewAsType(source, R.id.rl_enter_room_notice, "field 'mCommentEnterNoticeView'", CommentEnterNoticeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRoomChatListItem target = this.target;
    // Setting this.target to null before clearing the fields makes a repeated unbind throw instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the item's bound fields are null, so any code in the item that touches them
    // after unbind would hit a NullPointerException.
    target.mUserIconView = null;
    target.mUserFrameLayoutView = null;
    target.mUserNameText = null;
    target.mContentText = null;
    target.mContentLl = null;
    target.mChatTopLayout = null;
    target.mLiveUserLevelLayout = null;
    target.mSendStatusIftv = null;
    target.iconFontLeftArrow = null;
    target.iconFontRightArrow = null;
    target.innerMessageContainer = null;
    target.mLiveSvgaImageView = null;
    target.mAvatarWidgetView = null;
    target.mCommentEnterNoticeView = null;
  }
}
