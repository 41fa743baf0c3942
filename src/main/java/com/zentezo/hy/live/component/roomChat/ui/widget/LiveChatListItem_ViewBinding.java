/*
 * Binds one LiveChatListItem to the twenty-seven child views it uses, each found by id in the
 * source view and cast to its declared type, and releases them again in unbind. The constructor
 * fills the item's fields. unbind first clears target so it can run only once, then nulls every
 * field the constructor set, so the item no longer holds its views.
 */
package com.zentezo.hy.live.component.roomChat.ui.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.imageView.UserIconHollowImageView;
import com.zentezo.hy.common.effect.ui.widget.HyEffectView;
import com.zentezo.hy.common.ui.widget.LtMultiIconLayout;
import com.zentezo.hy.live.component.roomChat.ui.adapter.itemView.LiveChatFollowPlayerView;
import com.zentezo.hy.live.component.roomChat.ui.adapter.itemView.LiveChatInteractView;
import com.zentezo.hy.live.component.roomChat.ui.adapter.itemView.LiveChatRoomNoticeView;
import com.zentezo.hy.live.component.roomChat.ui.adapter.itemView.LiveCommentCPRoomMessageView;
import com.zentezo.hy.live.component.roomChat.ui.adapter.itemView.LiveCommentDatingDefaultMessageView;
import com.zentezo.hy.live.component.roomChat.ui.adapter.itemView.LiveCommentDatingVipMessageView;
import com.zentezo.hy.live.component.roomChat.ui.adapter.itemView.LiveCommentEnterNoticeView;
import com.zentezo.hy.live.component.roomChat.ui.adapter.itemView.LiveRoomChatCommentWelcomeMsgView;
import com.zentezo.hy.live.component.roomChat.ui.widget.customTextView.SpiderShiningTextView;
import com.zentezo.hy.live.component.lanmeBex.avatarWidget.ui.widget.LiveAvatarWidgetView;
import com.zentezo.spider.ui.emoji.ui.SpiderDynamicEmojiView;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.livebusiness.R;

public class LiveChatListItem_ViewBinding implements Unbinder {

    /**
     * Holds the item between binding and unbind. It is null after unbind and is the only state
     * this class keeps.
     */
    public LiveChatListItem target;

    /**
     * Every lookup is required: a missing id or a view of another class makes the constructor fail
     * at the first such field, leaving the fields after it unset.
     */
    @UiThread
    public LiveChatListItem_ViewBinding(LiveChatListItem target, View source) {
        this.target = target;

        // The icon and the FrameLayout on the next line have separate ids, so the layout needs
        // both.
        target.mUserIconView = Utils.findRequiredViewAsType(source, R.id.live_chat_user_icon, "field 'mUserIconView'", UserIconHollowImageView.class);
        target.mUserFrameLayoutView = Utils.findRequiredViewAsType(source, R.id.live_frame_chat_user_icon, "field 'mUserFrameLayoutView'", FrameLayout.class);
        // The user name is bound as a SpiderShiningTextView rather than a plain TextView, so the
        // view under this id must be of that class or a subclass.
        target.mUserNameText = Utils.findRequiredViewAsType(source, R.id.live_chat_user_name, "field 'mUserNameText'", SpiderShiningTextView.class);
        target.ivNobleIcon = Utils.findRequiredViewAsType(source, R.id.ivNobleIcon, "field 'ivNobleIcon'", ImageView.class);
        target.mHyEffectViewCertificationLabel = Utils.findRequiredViewAsType(source, R.id.hyEffectViewCertificationLabel, "field 'mHyEffectViewCertificationLabel'", HyEffectView.class);
        // mContentText and mContentLl are a TextView and a LinearLayout under different ids, so
        // they are two distinct views.
        target.mContentText = Utils.findRequiredViewAsType(source, R.id.live_chat_content, "field 'mContentText'", TextView.class);
        target.mContentLl = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mContentLl'", LinearLayout.class);
        target.mChatTopLayout = Utils.findRequiredViewAsType(source, R.id.live_chat_top_layout, "field 'mChatTopLayout'", LinearLayout.class);
        // Three fields here share the IconFontTextView class, and each still needs its own id in
        // the layout.
        target.mSendStatusIftv = Utils.findRequiredViewAsType(source, R.id.send_status_iftv, "field 'mSendStatusIftv'", IconFontTextView.class);
        target.iconFontLeftArrow = Utils.findRequiredViewAsType(source, R.id.iconFontLeftArrow, "field 'iconFontLeftArrow'", IconFontTextView.class);
        target.iconFontRightArrow = Utils.findRequiredViewAsType(source, R.id.iconFontRightArrow, "field 'iconFontRightArrow'", IconFontTextView.class);
        target.innerMessageContainer = Utils.findRequiredViewAsType(source, R.id.innerMessageContainer, "field 'innerMessageContainer'", LinearLayout.class);
        // mLiveSvgaImageView and svgaTailLamp further down both use SVGAImageView but are bound
        // from different ids.
        target.mLiveSvgaImageView = Utils.findRequiredViewAsType(source, R.id.live_chat_svga_image, "field 'mLiveSvgaImageView'", SVGAImageView.class);
        target.mLiveAvatarWidgetView = Utils.findRequiredViewAsType(source, R.id.live_chat_avatar_widgetview, "field 'mLiveAvatarWidgetView'", LiveAvatarWidgetView.class);
        // This field and the next three, plus interactGiveReturnView, use custom classes from the
        // adapter's itemView package, so the layout must declare those exact classes under these
        // ids.
        target.mLiveCommentEnterNoticeView = Utils.findRequiredViewAsType(source, R.id.rl_enter_room_notice, "field 'mLiveCommentEnterNoticeView'", LiveCommentEnterNoticeView.class);
        target.mChatInteractView = Utils.findRequiredViewAsType(source, R.id.chat_interact_view, "field 'mChatInteractView'", LiveChatInteractView.class);
        target.mFollowPlayerView = Utils.findRequiredViewAsType(source, R.id.liveFollowPlayerView, "field 'mFollowPlayerView'", LiveChatFollowPlayerView.class);
        target.mLiveRoomNotice = Utils.findRequiredViewAsType(source, R.id.liveRoomNotice, "field 'mLiveRoomNotice'", LiveChatRoomNoticeView.class);
        target.svgaTailLamp = Utils.findRequiredViewAsType(source, R.id.svgaTailLamp, "field 'svgaTailLamp'", SVGAImageView.class);
        target.milMedal = Utils.findRequiredViewAsType(source, R.id.milMedal, "field 'milMedal'", LtMultiIconLayout.class);
        target.interactGiveReturnView = Utils.findRequiredViewAsType(source, R.id.interactGiveReturnView, "field 'interactGiveReturnView'", LiveRoomChatCommentWelcomeMsgView.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
        target.liveDynamicEmoji = Utils.findRequiredViewAsType(source, R.id.live_dynamic_emoji, "field 'liveDynamicEmoji'", SpiderDynamicEmojiView.class);
        // miteViaVipMsg and miteViaDefaultMsg take different classes, so swapping their ids in the
        // layout makes binding fail.
        target.miteViaVipMsg = Utils.findRequiredViewAsType(source, R.id.miteViaVipMsg, "field 'miteViaVipMsg'", LiveCommentDatingVipMessageView.class);
        target.miteViaDefaultMsg = Utils.findRequiredViewAsType(source, R.id.miteViaDefaultMsg, "field 'miteViaDefaultMsg'", LiveCommentDatingDefaultMessageView.class);
        target.liveCPRoomMsg = Utils.findRequiredViewAsType(source, R.id.liveCPRoomMsg, "field 'liveCPRoomMsg'", LiveCommentCPRoomMessageView.class);
        // The nickname container is the only ConstraintLayout field and the last lookup, so a
        // fault in any earlier id leaves it unset.
        target.llNicknameContainer = Utils.findRequiredViewAsType(source, R.id.llNicknameContainer, "field 'llNicknameContainer'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodTracer.enter(111506);
        LiveChatListItem target = this.target;
        // A repeated unbind lands here and throws. The tracer is exited before the throw so that
        // each enter still has a matching exit.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodTracer.exit(111506);
            throw illegalStateException;
        }
        // target is cleared before the fields so a later call sees null and fails fast, while the
        // local copy is used for the clearing below.
        this.target = null;

        // The fields are cleared in the constructor's order, one for each of the twenty-seven
        // lookups, so the item holds no view references afterwards.
        target.mUserIconView = null;
        target.mUserFrameLayoutView = null;
        target.mUserNameText = null;
        target.ivNobleIcon = null;
        target.mHyEffectViewCertificationLabel = null;
        target.mContentText = null;
        target.mContentLl = null;
        target.mChatTopLayout = null;
        target.mSendStatusIftv = null;
        target.iconFontLeftArrow = null;
        target.iconFontRightArrow = null;
        target.innerMessageContainer = null;
        target.mLiveSvgaImageView = null;
        target.mLiveAvatarWidgetView = null;
        target.mLiveCommentEnterNoticeView = null;
        target.mChatInteractView = null;
        target.mFollowPlayerView = null;
        target.mLiveRoomNotice = null;
        target.svgaTailLamp = null;
        target.milMedal = null;
        target.interactGiveReturnView = null;
        target.flContent = null;
        target.liveDynamicEmoji = null;
        target.miteViaVipMsg = null;
        target.miteViaDefaultMsg = null;
        target.liveCPRoomMsg = null;
        target.llNicknameContainer = null;

        // Reached only on the first call, closing the trace opened at the top.
        MethodTracer.exit(111506);
    }
}
