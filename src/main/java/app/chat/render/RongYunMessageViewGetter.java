/*
 * Turns Rong IM messages into chat list rows. getView reuses or creates a MessageListItem and
 * fills the parts every row shares: direction, bubble style, time, send state, read receipt,
 * sender name and portrait, badges and click listener. It then switches on the row type to one
 * bind method that fills the content area. Most bind methods recycle the item first, then either
 * hand the message to a MessageListItem setter or build a dedicated view for it. Text, voice,
 * image and link rows reuse the content container's first child when it already has the needed
 * class. Voice rows share one ChatAudioController keyed by url and message id, and most click
 * handlers forward to MessageOptionsCallback after a call-state check.
 */
package app.chat.render;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialChatPrivacyChatMusicianRecommendMessage;
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialChatPrivacyChatSongOrderMessageContent;
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialChatPrivacyChatVideoMessageContent;
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialChatPrivacyChatVoiceMessageContent;
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialPrivacyChatVIPBirthdayGreetingCardMessage;
import com.zentezo.heiye.social.chat.privacyChat.ui.adapter.itemView.SocialChatCPContestTeamUpMsgItemView;
import com.zentezo.heiye.social.chat.privacyChat.ui.adapter.itemView.SocialChatPrivacyChatElfMsgItemView;
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets.ChatUserCardViewV2;
import com.zentezo.heiye.social.chat.privacyChat.ui.adapter.itemView.SocialPrivacyChatVIPBirthdayGreetingCardMsgItemView;
import com.zentezo.heiye.social.chat.privacyChat.ui.widget.SocialChatPrivacyChatMusicianCardItemView;
import com.zentezo.heiye.social.chat.privacyChat.ui.widget.SocialChatPrivacyChatMusicianRecommendRootView;
import com.zentezo.heiye.social.chat.privacyChat.ui.widget.SocialChatPrivacyChatOrderSongMessageView;
import com.zentezo.heiye.social.chat.privacyChat.ui.widget.SocialChatPrivacyChatVideoMessageView;
import com.zentezo.heiye.social.chat.privacyChat.ui.widget.SocialChatPrivacyChatVoiceMessageView;
import com.zentezo.hy.basic.temp.social.bean.ChatLinkCard;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.zentezo.hy.common.call.util.CommonMultiCallBizManager;
import com.zentezo.hy.common.manager.CommonAudioControlManager;
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.InteractMsgBinder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.LZBQMMGif;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.LZMessage;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.ChatCmcPwCardInfo;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.ChatCmcQuickSayHelloBean;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.ChatCustomMsgContent;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.EmojiMessage;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.GifMessage;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.IMGiftMsg;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.LinkCardMessage;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.OneVsMatchedMessage;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.PlayOrderAppraiseMsg;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.PlaySayHiToPlayerMsg;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.PlayerImInviteMessage;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.RichTextMsg;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.TrendSayHiMsg;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.UserRelationOperationMsg;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.VoiceCallStateMsg;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity.BaseChatActivity;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity.PrivateChatActivity;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.adapter.RongYunMessageListAdapter;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.adapter.itemView.SocialChatSendDecorationMessageItemView;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.adapter.view_getters.MessageOptionsCallback;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.adapter.view_getters.MessageViewGetter;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.adapter.view_getters.UserBadgesGetter;
import com.dorvinia.cylavik.socialbusiness.chat_business.widget.ChatQuickSayHelloItemView;
import com.dorvinia.cylavik.socialbusiness.chat_business.widget.ImVoiceView;
import com.dorvinia.cylavik.socialbusiness.chat_business.widget.LinkCardMessageView;
import com.dorvinia.cylavik.socialbusiness.chat_business.widget.MessageListItem;
import com.dorvinia.cylavik.socialbusiness.common.base.utils.ImEventTracker;
import com.dorvinia.cylavik.socialbusiness.common.base.utils.WerewolfEntranceTracker;
import com.dorvinia.cylavik.socialbusiness.common.views.ChatTextView;
import com.dorvinia.cylavik.socialbusiness.message.base.utils.RYMessageUtil;

import analytics.CobubTracker;

import app.common.AppContextHolder;
import app.logging.GsonUtils;
import app.storage2.UserStorage;

import od.DensityUtils2;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * Implements MessageViewGetter for the chat list adapter; one instance carries the style
 * properties and callbacks shared by the rows it builds.
 */
public class RongYunMessageViewGetter implements MessageViewGetter{
    
    /**
     * Style shared by the rows. The per-side font colors are read in getTextColor,
     * setTextWithColor and bindDaldeVo, and a non-null direction forces every row to that side.
     * getView checks it for null before applying it to a new item.
     */
    public final MessageListItem.ItemProperties properties;
    /**
     * Receives content clicks, quick-hello sends and requests to load senders that neither
     * UserStorage nor the message content can name.
     */
    public final MessageOptionsCallback optionsCallback;
    /**
     * Supplies badges per sender id in getView. It is also tested with instanceof
     * PrivateChatActivity to decide whether exposure events are reported for new items.
     */
    public final UserBadgesGetter badgesGetter;
    /**
     * Audio controller shared by all voice rows. setupVoicePlayback and onVoiceClick compare its
     * current scene, a url plus a message id, with the row being bound or clicked.
     */
    public final BaseChatActivity.ChatAudioController chatCallback;

    /**
     * Stores the four collaborators as given; none is checked for null here.
     */
    public RongYunMessageViewGetter(MessageListItem.ItemProperties properties, MessageOptionsCallback optionsCallback, UserBadgesGetter badgesGetter, BaseChatActivity.ChatAudioController chatCallback) {
        this.properties = properties;
        this.optionsCallback = optionsCallback;
        this.badgesGetter = badgesGetter;
        this.chatCallback = chatCallback;
    }

    /**
     * Unlike most bind methods it does not recycle the item first. The item draws the order info
     * from the whole message when content is present, and any exception is only logged.
     */
    public final void bindAccompanyOrder(MessageListItem item, io.rong.imlib.model.Message msg) {
        // The id given to begin is repeated at end, which sits after the catch, so the trace
        // closes even when binding throws.
        MethodTracer.begin(23053);
        try {
            if (msg.getContent()!=null) {
                item.setAccompanyOrderInfoView(msg);
            }
        }catch (Exception e){
            Logz.e(e);
        }
        MethodTracer.end(23053);
    }

    /**
     * Passes the side-dependent color from getTextColor along with the message, so the configured
     * font colors also apply to this row.
     */
    public final void bindColoredMessage(MessageListItem item, io.rong.imlib.model.Message msg) {
        MethodTracer.begin(23054);
        try {
            if (msg.getContent()!=null) {
                item.setAccompanyCallMessageView(msg,getTextColor(item,msg));
            }
        }catch (Exception e){
            Logz.e(e);
        }
        MethodTracer.end(23054);
    }

    /**
     * A fresh elf view is built on every bind rather than reused, and is placed in the center
     * slot. bindCustomMessage passes true to the same setter where this passes false.
     */
    public final void bindElfMessage(MessageListItem item, io.rong.imlib.model.Message msg) {
        MethodTracer.begin(23055);
        try {
            item.recycle();
            SocialChatPrivacyChatElfMsgItemView elfView = new SocialChatPrivacyChatElfMsgItemView(item.getContext());
            elfView.bindMessage(msg);
            item.setCenterCustomMsgView(elfView, false);
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.end(23055);
    }

    /**
     * The content is cast without a type check, so another content class throws
     * ClassCastException, which is logged and leaves the recycled item empty. When the recommend
     * bean is null, the view is built but never attached.
     */
    public final void bindMusicianRecommend(MessageListItem item, io.rong.imlib.model.Message msg) {
        MethodTracer.begin(23056);
        try {
            item.recycle();
            item.setHiddenBubbleContentMargin(msg);
            SocialChatPrivacyChatMusicianRecommendMessage socialChatPrivacyChatMusicianRecommendMessage = (SocialChatPrivacyChatMusicianRecommendMessage) msg.getContent();
            SocialChatPrivacyChatMusicianRecommendRootView view = new SocialChatPrivacyChatMusicianRecommendRootView(item.getContext());
            if (socialChatPrivacyChatMusicianRecommendMessage.getMusicianRecommendBean() != null) {
                // The message id is passed along with the bean, so the view can tell which message
                // it renders.
                view.renderData(socialChatPrivacyChatMusicianRecommendMessage.getMusicianRecommendBean(), msg.getMessageId());
                item.setBubbleContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.end(23056);
    }

    /**
     * Same shape as bindMusicianRecommend: an unchecked cast, a view built on each bind, and
     * nothing attached when the order-song bean is null.
     */
    public final void bindSongOrderMessage(MessageListItem item, io.rong.imlib.model.Message msg) {
        MethodTracer.begin(23057);
        try {
            item.recycle();
            item.setHiddenBubbleContentMargin(msg);
            SocialChatPrivacyChatSongOrderMessageContent chatPrivacyChatSongOrderMessageContent = (SocialChatPrivacyChatSongOrderMessageContent) msg.getContent();
            SocialChatPrivacyChatOrderSongMessageView chatPrivacyChatOrderSongMessageView = new SocialChatPrivacyChatOrderSongMessageView(item.getContext());
            if (chatPrivacyChatSongOrderMessageContent.getOrderSongMsgBean() != null) {
                chatPrivacyChatOrderSongMessageView.bindData(chatPrivacyChatSongOrderMessageContent.getOrderSongMsgBean());
                item.setBubbleContentView(chatPrivacyChatOrderSongMessageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.end(23057);
    }


    /**
     * Frames the video in a padded white bubble and binds it with the sender's portrait, name and
     * sent time. Portrait and name fall back to empty strings when the content carries no UserInfo
     * or those fields are null.
     */
    public final void bindVideoMessage(MessageListItem item, io.rong.imlib.model.Message msg) {
        MethodTracer.begin(23058);
        try {
            item.recycle();
            item.setHiddenBubbleContentMargin(msg);
            // Ten dp of padding on every side plus a white bubble chosen by direction.
            // bindVoiceMessage and bindLinkCardMessage apply the same frame.
            item.getContentContainer().setPadding(DensityUtils2.dpToPx(10.0f), DensityUtils2.dpToPx(10.0f), DensityUtils2.dpToPx(10.0f), DensityUtils2.dpToPx(10.0f));
            item.setBubbleResources(msg.getMessageDirection() == Message.MessageDirection.RECEIVE ? R.drawable.social_bg_chat_receive_item_ffffff : R.drawable.social_bg_chat_send_item_ffffff);
            SocialChatPrivacyChatVideoMessageContent videoContent = (SocialChatPrivacyChatVideoMessageContent) msg.getContent();
            SocialChatPrivacyChatVideoMessageView videoContentView = new SocialChatPrivacyChatVideoMessageView(item.getContext());
            if (videoContent.getVideoMsgBean() != null) {
                if (msg.getContent() != null) {
                    UserInfo userInfo = msg.getContent().getUserInfo();
                    String senderHeadUrl = "";
                    String senderName = "";
                    if (userInfo != null) {
                        senderHeadUrl = userInfo.getPortraitUri() != null ? userInfo.getPortraitUri().toString() : "";
                        senderName = userInfo.getName() != null ? userInfo.getName() : "";
                    }
                    // The same width goes to the view and to its layout params. A value of 0 or
                    // less falls back to MATCH_PARENT, so 0 yields a full-width view and 480
                    // yields a 480 px view.
                    int contentWidth = item.getContentSendStateContentWidth();
                    videoContentView.setContentWidth(contentWidth);
                    videoContentView.bind(videoContent.getVideoMsgBean(), senderHeadUrl, senderName, msg.getSentTime());
                    item.setBubbleContentView(videoContentView, new ViewGroup.LayoutParams(contentWidth > 0 ? contentWidth : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // The click block expects a Kotlin Unit result, which onVideoClick returns as
                    // null after its call-state check.
                    videoContentView.setClickBlock(() -> onVideoClick(msg));
                }
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.end(23058);
    }

    /**
     * Renders the custom voice content, then connects the view's inner ImVoiceView to the shared
     * controller with the bean's voice url. Play and pause therefore follow the same rules as HQ
     * voice rows.
     */
    public final void bindVoiceMessage(MessageListItem item, io.rong.imlib.model.Message msg) {
        MethodTracer.begin(23059);
        try {
            item.recycle();
            item.setHiddenBubbleContentMargin(msg);
            item.getContentContainer().setPadding(DensityUtils2.dpToPx(10.0f), DensityUtils2.dpToPx(10.0f), DensityUtils2.dpToPx(10.0f), DensityUtils2.dpToPx(10.0f));
            item.setBubbleResources(msg.getMessageDirection() == Message.MessageDirection.RECEIVE ? R.drawable.social_bg_chat_receive_item_ffffff : R.drawable.social_bg_chat_send_item_ffffff);
            SocialChatPrivacyChatVoiceMessageContent messageContent = (SocialChatPrivacyChatVoiceMessageContent) msg.getContent();
            SocialChatPrivacyChatVoiceMessageView messageView = new SocialChatPrivacyChatVoiceMessageView(item.getContext());
            if (messageContent.getVoiceMsgBean() != null) {
                messageView.renderData(messageContent.getVoiceMsgBean());
                item.setBubbleContentView(messageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The order matters: the bubble view has to be attached and rendered before its
                // inner voice view is connected to the controller and given its click listener.
                setupVoicePlayback(messageView.getVoiceView(), messageContent.getVoiceMsgBean().getVoiceURL(), msg);
                // The outer bubble click goes to onVoiceBubbleClick, while the inner voice view's
                // click, set in setupVoicePlayback, toggles playback.
                messageView.setClickBlock(() -> onVoiceBubbleClick(msg));
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.end(23059);
    }

    /**
     * No recycle step. The setter runs only for a UserRelationOperationMsg; any other content
     * leaves the item as it was.
     */
    public final void bindUserRelationOperation(MessageListItem item, io.rong.imlib.model.Message msg) {
        MethodTracer.begin(23070);
        try {
            if (msg.getContent() != null && msg.getContent() instanceof UserRelationOperationMsg) {
                item.setUserRelationOperationView(msg);
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.end(23070);
    }

    /**
     * The greeting card view is attached even when the content has another class; in that case it
     * stays unbound.
     */
    public final void bindVipBirthdayCard(MessageListItem item, io.rong.imlib.model.Message msg) {
        MethodTracer.begin(23063);
        try {
            item.recycle();
            item.setHiddenBubbleContentMargin(msg);
            SocialPrivacyChatVIPBirthdayGreetingCardMsgItemView socialPrivacyChatVIPBirthdayGreetingCardMsgItemView = new SocialPrivacyChatVIPBirthdayGreetingCardMsgItemView(item.getContext());
            if (msg.getContent() instanceof SocialPrivacyChatVIPBirthdayGreetingCardMessage) {
                socialPrivacyChatVIPBirthdayGreetingCardMsgItemView.bind((SocialPrivacyChatVIPBirthdayGreetingCardMessage) msg.getContent());
            }
            item.setVIPGreetingCardMessageView(socialPrivacyChatVIPBirthdayGreetingCardMsgItemView);
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.end(23063);
    }

    /**
     * Returns the text color int for the message's side. It starts from the side's value in the
     * item's own properties and replaces it with the getter's hex font color when one is set. The
     * string gets a '#' prefix, so "FF3366" becomes "#FF3366". A value Color.parseColor rejects
     * throws, the empty catch swallows it, and the side's starting value is returned.
     */
    public final int getTextColor(MessageListItem item, io.rong.imlib.model.Message msg) {
        MethodTracer.begin(23081);
        int textColors = 0;
        try {
            final boolean left = msg.getMessageDirection() == Message.MessageDirection.RECEIVE;
            if (left) {
                textColors = item.getProperties().leftMargin;
            } else {
                textColors = item.getProperties().rightMargin;
            }
            // The override reads this.properties, the getter-level style, not the item's
            // properties used for the starting value.
            if (left) {
                if (!TextUtils.isEmpty(properties.leftFontColor)) {
                    textColors = Color.parseColor(String.format("#%s", properties.leftFontColor));
                }
            } else {
                if (!TextUtils.isEmpty(properties.rightFontColor)) {
                    textColors = Color.parseColor(String.format("#%s", properties.rightFontColor));
                }
            }
        } catch (Exception e) {

        }
        MethodTracer.end(23081);
        return textColors;
    }

    /**
     * Recycles and strips the bubble margin even when the content is not a PlayOrderAppraiseMsg;
     * in that case the row stays empty.
     */
    public final void bindPlayOrderAppraise(MessageListItem item, io.rong.imlib.model.Message msg) {
        MethodTracer.begin(23071);
        try {
            item.recycle();
            item.setHiddenBubbleContentMargin(msg);
            if (msg.getContent() != null && msg.getContent() instanceof PlayOrderAppraiseMsg) {
                item.setPlayOrderAppraiseMsg(msg);
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.end(23071);
    }

    /**
     * Renders an HQ voice message in a reused or new ImVoiceView. Received rows show whether the
     * clip has been played, and the view is connected to the shared audio controller for play and
     * pause.
     */
    public final void bindHQVoiceMessage(MessageListItem item, io.rong.imlib.model.Message msg) {
        MethodTracer.begin(23072);
        try {
            item.recycle();
            item.setHiddenBubbleContentMargin(msg);
            //是否播放了
            boolean hasPlayed = false;
            // The played flag lives in the message's extra JSON under "hasPlayed". An empty extra,
            // malformed JSON or a missing key all leave it false, because the parse error is
            // swallowed.
            try {
                String extra = msg.getExtra();
                if(!TextUtils.isEmpty(extra)){
                    JSONObject extraJson = new JSONObject(extra);
                    hasPlayed = extraJson.optBoolean("hasPlayed", false);
                    Logz.d("has json");
                }
            } catch (Exception e) {

            }
            // Unchecked cast. A non-HQ content throws, and the outer catch logs it and prints the
            // stack trace.
            HQVoiceMessage hqVoiceMessage = (HQVoiceMessage) msg.getContent();
            final boolean left = msg.getMessageDirection() == Message.MessageDirection.RECEIVE;
            ImVoiceView voiceView = getVoiceView(item);
            //显示占位文本
            if (msg.getMessageId() == -1) {
                // A message id of -1 gets only the side-specific hint. No duration, playback
                // wiring or click listener is set for it.
                voiceView.setHint(left);
            } else {
                voiceView.setMessage(msg, hqVoiceMessage);
                if (left) {
                    // Received rows pass the played flag with the duration; sent rows pass only
                    // the duration.
                    voiceView.bindLeftCard(hasPlayed, hqVoiceMessage.getDuration());
                } else {
                    voiceView.setImRight(hqVoiceMessage.getDuration());
                }
                // The remote file url takes precedence over the local path. With neither, an empty
                // string becomes the scene url handed to the controller.
                String fileUri = "";
                if (hqVoiceMessage.getFileUrl() != null) {
                    fileUri = hqVoiceMessage.getFileUrl().toString();
                } else if (hqVoiceMessage.getLocalPath() != null) {
                    fileUri = hqVoiceMessage.getLocalPath().toString();
                }
                setupVoicePlayback(voiceView, fileUri, msg);
            }
        } catch (Exception e) {
            Logz.e(e);
            e.printStackTrace();
        }
        MethodTracer.end(23072);
    }

    /**
     * No recycle and no catch. The item renders the whole message as clickable system content, and
     * exceptions reach getView's caller.
     */
    public void bindClickableSystemMessage(MessageListItem item, Message msg) {
        MethodTracer.begin(23085);
        item.setClickableSystemMsgContent(msg);
        MethodTracer.end(23085);
    }

    /**
     * Centers the text horizontally in its FrameLayout parent, applies the side's default color,
     * then the getter's hex color when one is set. The cast needs FrameLayout params. Unlike
     * getTextColor there is no catch, so a bad color string throws to the caller; bindGifMessage
     * and bindEmojiMessage log it.
     */
    public final void setTextWithColor(MessageListItem item, String s, boolean left, ChatTextView textView) {
        MethodTracer.begin(23087);
        //保证是文本居中显示
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textView.getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        MessageListItem.ItemProperties properties = item.getProperties();
        textView.setTextColor(left ? properties.leftMargin : properties.rightMargin);
        if (left) {
            if (!TextUtils.isEmpty(this.properties.leftFontColor)) {
                textView.setTextColor(Color.parseColor(String.format("#%s", this.properties.leftFontColor)));
            }
        } else {
            if (!TextUtils.isEmpty(this.properties.rightFontColor)) {
                textView.setTextColor(Color.parseColor(String.format("#%s", this.properties.rightFontColor)));
            }
        }
        textView.setText(s);
        MethodTracer.end(23087);
    }

    /**
     * 设置图片消息
     */
    public final void bindImageMessage(MessageListItem item, io.rong.imlib.model.Message msg) {
        // Null item or message ends the trace and returns before anything is recycled.
        MethodTracer.begin(23088);
        if (item == null || msg == null) {
            MethodTracer.end(23088);
            return;
        }
        item.recycle();
        item.setHiddenBubbleContentMargin(msg);
        // Unchecked cast to ImageMessage. Any runtime exception from here on reaches getView,
        // which wraps this call in its own try.
        ImageMessage imageMessage = (ImageMessage) msg.getContent();
        ImageView imageView = getImageView(item);
        // inJustDecodeBounds makes decodeStream fill only outWidth and outHeight from the
        // thumbnail, without allocating pixels.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream is = null;
        // If the thumbnail cannot be opened, the FileNotFoundException is logged and both sizes
        // stay 0, which selects the square fallback below.
        try {
            is = item.getContext().getContentResolver().openInputStream(imageMessage.getThumUri());
            BitmapFactory.decodeStream(is, null, options);
        } catch (FileNotFoundException e) {
            Logz.e(e);
        } finally {
            // The stream is closed in finally whether or not decoding succeeded; a failing close
            // is only printed.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The width is fixed at 100 dp and the height keeps the thumbnail's aspect ratio with
        // integer math. Where 100 dp is 300 px, a 400x600 thumbnail gives 300 x (300*600/400) =
        // 300 x 450 px.
        final int width = DensityUtils2.dipToPx(item.getContext(), 100.0f);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // A view without layout params gets a new MarginLayoutParams, so the size computed below
        // has somewhere to go.
        if (params == null) {
            params = new ViewGroup.MarginLayoutParams(0, 0);
            imageView.setLayoutParams(params);
        }
        Logz.i("RongYunMessageListAdapter renderImageMessage width = %d, height = %d", options.outWidth, options.outHeight);
        // Zero or negative bounds, from a failed decode or an unreadable thumbnail, give a square
        // of the fixed width.
        if (options.outWidth > 0 && options.outHeight > 0) {
            params.width = width;
            params.height = width * options.outHeight / options.outWidth;
        } else {
            params.width = width;
            params.height = width;
        }
        // Source order: local uri first, then the image loader's disk-cache file for the remote
        // uri, then the thumbnail. Each is loaded at the size computed above.
        if (imageMessage.getLocalUri() != null) {
            Logz.i("RongYunMessageListAdapter renderImageMessage use local uri!");
            loadImage(imageView, imageMessage.getLocalUri(), params.width, params.height);
        } else if (imageMessage.getRemoteUri() != null && imageMessage.getRemoteUri().toString() != null) {
            // The cached file is used only when it exists. A remote uri with no cached file falls
            // back to the thumbnail, and without a thumbnail nothing is loaded.
            if (LZImageLoader.getInstance().getDiskCacheFile(imageMessage.getRemoteUri().toString()) != null
                    && LZImageLoader.getInstance().getDiskCacheFile(imageMessage.getRemoteUri().toString()).exists()) {
                Logz.i("RongYunMessageListAdapter renderImageMessage use remote uri!");
                loadImage(imageView, Uri.fromFile(LZImageLoader.getInstance().getDiskCacheFile(imageMessage.getRemoteUri().toString())), params.width, params.height);
            } else if (imageMessage.getThumUri() != null) {
                Logz.i("RongYunMessageListAdapter renderImageMessage use thumb uri!");
                loadImage(imageView, imageMessage.getThumUri(), params.width, params.height);
            }
        } else if (imageMessage.getThumUri() != null) {
            Logz.i("RongYunMessageListAdapter renderImageMessage use thumb uri!");
            loadImage(imageView, imageMessage.getThumUri(), params.width, params.height);
        }
        // The listener is set on every bind and captures the current message, so a reused view
        // reports the message it now shows.
        imageView.setOnClickListener(view -> onImageClick(msg, view));
        MethodTracer.end(23088);
    }

    /**
     * 绑定链接卡片消息
     */
    public final void bindLinkCardMessage(MessageListItem item, io.rong.imlib.model.Message msg) {
        // No try here, so a cast failure or a null link card throws to getView's caller.
        MethodTracer.begin(23090);
        item.recycle();
        item.setHiddenBubbleContentMargin(msg);
        item.getContentContainer().setPadding(DensityUtils2.dpToPx(10.0f), DensityUtils2.dpToPx(10.0f), DensityUtils2.dpToPx(10.0f), DensityUtils2.dpToPx(10.0f));
        item.setBubbleResources(msg.getMessageDirection() == Message.MessageDirection.RECEIVE ? R.drawable.social_bg_chat_receive_item_ffffff : R.drawable.social_bg_chat_send_item_ffffff);
        LinkCardMessage linkCardMessage = (LinkCardMessage) msg.getContent();
        LinkCardMessageView linkCardMessageView = getLinkCardView(item);
        linkCardMessageView.setLinkCard(linkCardMessage.getLinkCard());
        // A click on the card image goes to the static openLinkCard for tracking, while a click
        // elsewhere on the card goes to onLinkCardClick.
        linkCardMessageView.setOnLinkCardImageClickListener(view -> openLinkCard(linkCardMessage, msg, view));
        Logz.i("RongYunMessageListAdapter renderLinkCardMessage item.container.childCount = %d", item.getContentContainer().getChildCount());
        linkCardMessageView.setOnClickListener(view -> onLinkCardClick(msg, view));
        MethodTracer.end(23090);
    }

    /**
     * Connects a voice view to the shared controller. If the controller's scene matches this url
     * and message id, the view becomes its media listener and shows its paused state while
     * playing. Otherwise the view is removed as a listener, so a recycled view stops following
     * another message's playback.
     */
    public final void setupVoicePlayback(ImVoiceView voiceView, String url, io.rong.imlib.model.Message msg) {
        MethodTracer.begin(23073);
        try {
            if (chatCallback.isPlayingScene(url, msg.getMessageId())) {
                chatCallback.setMediaListener(voiceView);
                if (chatCallback.isPlaying()) {
                    voiceView.showPausedState();
                }
            } else {
                chatCallback.removeMediaListener(voiceView);
            }
            // The click listener is replaced on each bind and captures this url and message, so a
            // recycled view toggles the message it currently shows.
            voiceView.setOnClickListener(view -> onVoiceClick(url, msg, voiceView, view));
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.end(23073);
    }

    /**
     * The setter runs only for an IMGiftMsg; other content leaves the recycled item empty.
     */
    public final void bindIMGiftMessage(MessageListItem item, io.rong.imlib.model.Message msg) {
        MethodTracer.begin(23074);
        try {
            item.recycle();
            item.setHiddenBubbleContentMargin(msg);
            if (msg.getContent() != null && msg.getContent() instanceof IMGiftMsg) {
                item.setIMGiftMsgView(msg);
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.end(23074);
    }

    /**
     * Shows a GIF sticker as text. No recycle: the text view is reused through getChatTextView. A
     * null sticker throws, and the catch logs it.
     */
    public final void bindGifMessage(MessageListItem item, io.rong.imlib.model.Message msg) {
        MethodTracer.begin(23075);
        try {
            GifMessage gifMessage = (GifMessage) msg.getContent();
            LZBQMMGif sticker = gifMessage.getBqmmGif();
            final boolean left = msg.getMessageDirection() == Message.MessageDirection.RECEIVE;
            final ChatTextView textView = getChatTextView(item);
            // The sticker's text is wrapped in brackets, so "smile" is shown as "[smile]".
            String expressCode = "[" + sticker.getText() + "]";
            setTextWithColor(item, expressCode, left, textView);
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.end(23075);
    }

    /**
     * Reuses the content container's first child when it is already a ChatTextView. Otherwise a
     * new one is created, given a text size in sp from the item's properties and set as the item's
     * content.
     */
    public final ChatTextView getChatTextView(MessageListItem item) {
        MethodTracer.begin(23076);
        ChatTextView textView;
        View initialContentView = item.getContentContainer().getChildAt(0);
        if (initialContentView instanceof ChatTextView) {
            textView = (ChatTextView) initialContentView;
        } else {
            textView = new ChatTextView(item.getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getProperties().type);
            item.setContent(textView);
        }
        MethodTracer.end(23076);
        return textView;
    }

    /**
     * Same reuse rule for ImVoiceView: keep the first child if it has that class, or create one
     * and make it the item's content.
     */
    public final ImVoiceView getVoiceView(MessageListItem item) {
        MethodTracer.begin(23077);
        ImVoiceView voiceView=null;
        View initialContentView = item.getContentContainer().getChildAt(0);
        if (initialContentView instanceof ImVoiceView) {
            voiceView = (ImVoiceView) initialContentView;
        } else {
            voiceView = new ImVoiceView(item.getContext());
            item.setContent(voiceView);
        }
        MethodTracer.end(23077);
        return voiceView;
    }

    /**
     * Recycles and strips the bubble margin, then lets the item draw the dating result from the
     * whole message when content is present.
     */
    public final void bindDatingSuccess(MessageListItem item, io.rong.imlib.model.Message msg) {
        MethodTracer.begin(23050);
        try {
            item.recycle();
            item.setHiddenBubbleContentMargin(msg);
            if (msg.getContent() != null) {
                item.setDatingSuccessView(msg);
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.end(23050);
    }


    /**
     * Same pattern: the item renders the dynamic image from the whole message once content is
     * present.
     */
    public final void bindDynamicImage(MessageListItem item, io.rong.imlib.model.Message msg) {
        MethodTracer.begin(23051);
        try {
            item.recycle();
            item.setHiddenBubbleContentMargin(msg);
            if (msg.getContent() != null) {
                item.setDynamicImageView(msg);
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.end(23051);
    }

    /**
     * Same pattern for the intimacy relationship view, drawn by the item from the whole message.
     */
    public final void bindIntimacyRelationship(MessageListItem item, io.rong.imlib.model.Message msg) {
        MethodTracer.begin(23052);
        try {
            item.recycle();
            item.setHiddenBubbleContentMargin(msg);
            if (msg.getContent() != null) {
                item.setUserIntimacyRelationshipView(msg);
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.end(23052);
    }


    /**
     * Hands the typed content, not the message, to the item. A cast failure is logged and leaves
     * the recycled item empty.
     */
    public final void bindOneVsMatched(MessageListItem item, io.rong.imlib.model.Message msg) {
        MethodTracer.begin(23065);
        try {
            item.recycle();
            item.setHiddenBubbleContentMargin(msg);
            OneVsMatchedMessage matchedMessage=(OneVsMatchedMessage ) msg.getContent();
            if (matchedMessage!= null) {
                item.setOneVsMatchedActivity(matchedMessage);
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.end(23065);
    }

    /**
     * Renders the invite text with the same color rules as setTextWithColor, written out inline. A
     * bad hex color, a cast failure or a non-FrameLayout parent is caught and logged here instead
     * of reaching getView.
     */
    public final void bindDaldeVo(MessageListItem item, io.rong.imlib.model.Message msg) {
        MethodTracer.begin(23064);
        try {
            PlayerImInviteMessage playerImInviteMessage = (PlayerImInviteMessage) msg.getContent();
            final ChatTextView textView = getChatTextView(item);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textView.getLayoutParams();
            params.gravity = Gravity.CENTER_HORIZONTAL;
            final boolean left = msg.getMessageDirection() == Message.MessageDirection.RECEIVE;
            textView.setText(playerImInviteMessage.getContent());
            textView.setTextColor(left ? item.getProperties().leftMargin : item.getProperties().rightMargin);
            if (left) {
                if (!TextUtils.isEmpty(properties.leftFontColor)) {
                    textView.setTextColor(Color.parseColor(String.format("#%s", properties.leftFontColor)));
                }
            } else {
                if (!TextUtils.isEmpty(properties.rightFontColor)) {
                    textView.setTextColor(Color.parseColor(String.format("#%s", properties.rightFontColor)));
                }
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.end(23064);
    }


    /**
     * The setter runs only for a PlaySayHiToPlayerMsg; other content leaves the item recycled and
     * empty.
     */
    public final void bindPlaySayHi(MessageListItem item, io.rong.imlib.model.Message msg) {
        MethodTracer.begin(23066);
        try {
            item.recycle();
            item.setHiddenBubbleContentMargin(msg);
            if (msg.getContent() != null && msg.getContent() instanceof PlaySayHiToPlayerMsg) {
                item.setPlaySayHiMsg(msg);
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.end(23066);
    }

    /**
     * The setter runs only for a TrendSayHiMsg.
     */
    public final void bindTrendSayHi(MessageListItem item, io.rong.imlib.model.Message msg) {
        MethodTracer.begin(23067);
        try {
            item.recycle();
            item.setHiddenBubbleContentMargin(msg);
            if (msg.getContent() != null && msg.getContent() instanceof TrendSayHiMsg) {
                item.setTrendChat(msg);
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.end(23067);
    }


    /**
     * No recycle step; the item builds the rich text view only when the content is a RichTextMsg.
     */
    public final void bindRichText(MessageListItem item, io.rong.imlib.model.Message msg) {
        MethodTracer.begin(23068);
        try {
            if (msg.getContent() != null && msg.getContent() instanceof RichTextMsg) {
                item.setRichTxtMsgView(msg);
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.end(23068);
    }

    /**
     * No recycle step; the item builds the call state view only for a VoiceCallStateMsg.
     */
    public final void bindVoiceCallState(MessageListItem item, Message msg) {
        MethodTracer.begin(23069);
        try {
            if (msg.getContent() != null && msg.getContent() instanceof VoiceCallStateMsg) {
                item.setVoiceCallStateMsgView(msg);
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.end(23069);
    }

    /**
     * Builds a new team-up view on each bind and renders the whole message into it before
     * attaching it.
     */
    public final void bindContestTeamUp(MessageListItem item, io.rong.imlib.model.Message msg) {
        MethodTracer.begin(23062);
        try {
            item.recycle();
            SocialChatCPContestTeamUpMsgItemView socialChatCPContestTeamUpMsgItemView = new SocialChatCPContestTeamUpMsgItemView(item.getContext());
            socialChatCPContestTeamUpMsgItemView.renderView(msg);
            item.setCPContestTeamUpMessageView(socialChatCPContestTeamUpMsgItemView);
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.end(23062);
    }


    /**
     * No try, so an exception from the decoration view reaches getView's caller. Handles row type
     * 37.
     */
    public final void bindSendDecorationMessage( MessageListItem item, io.rong.imlib.model.Message msg) {
        MethodTracer.begin(23060);
        item.recycle();
        item.setHiddenBubbleContentMargin(msg);
        SocialChatSendDecorationMessageItemView socialChatSendDecorationMessageItemView=new SocialChatSendDecorationMessageItemView(item.getContext());
        socialChatSendDecorationMessageItemView.bindMessage(msg.getContent());
        item.setSendDecorationMessageView(socialChatSendDecorationMessageItemView);
        MethodTracer.end(23060);
    }

 /**
  * Same steps as bindSendDecorationMessage under its own tracer id; getView routes row type 38
  * here.
  */
 public final void bindSendDecorationMessageAlt( MessageListItem item, io.rong.imlib.model.Message msg) {
        MethodTracer.begin(23061);
        item.recycle();
        item.setHiddenBubbleContentMargin(msg);
        SocialChatSendDecorationMessageItemView socialChatSendDecorationMessageItemView=new SocialChatSendDecorationMessageItemView(item.getContext());
        socialChatSendDecorationMessageItemView.bindMessage(msg.getContent());
        item.setSendDecorationMessageView(socialChatSendDecorationMessageItemView);
        MethodTracer.end(23061);
    }


    /**
     * The unchecked cast has no catch, so a content of another class throws out of getView. The
     * item shows the notification's text as a system line.
     */
    public void bindInformationNotification(final MessageListItem item,
                                               final io.rong.imlib.model.Message msg) {
        MethodTracer.begin(23083);
        InformationNotificationMessage informationNotificationMessage = (InformationNotificationMessage) msg.getContent();
        item.setSystemMsgContent(informationNotificationMessage.getMessage());
        MethodTracer.end(23083);
    }

    /**
     * Shows the recall text RYMessageUtil derives from the message as a system line.
     */
    public void bindSystemMessage(final MessageListItem item,
                                     final io.rong.imlib.model.Message msg) {
        MethodTracer.begin(23084);
        item.setSystemMsgContent(RYMessageUtil.getRecallText(msg));
        MethodTracer.end(23084);
    }

    /**
     * Displays the emoji message's string through setTextWithColor. A cast or color failure is
     * logged.
     */
    public final void bindEmojiMessage(MessageListItem item, io.rong.imlib.model.Message msg) {
        MethodTracer.begin(23086);
        try {
            EmojiMessage emojiMessage = (EmojiMessage) msg.getContent();
            final boolean left = msg.getMessageDirection() == Message.MessageDirection.RECEIVE;
            final ChatTextView textView = getChatTextView(item);
            setTextWithColor(item, emojiMessage.getMsgString(), left, textView);
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.end(23086);
    }

    /**
     * Centers the text on both axes, unlike the horizontal-only centering elsewhere. Colors come
     * from getTextColor, so a bad hex string keeps the side's default instead of throwing.
     */
    public final void bindTextMessage(MessageListItem item, io.rong.imlib.model.Message msg) {
        MethodTracer.begin(23082);
        try {
            TextMessage textMessage = (TextMessage) msg.getContent();
            final ChatTextView textView = getChatTextView(item);
            //保证是文本居中显示
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textView.getLayoutParams();
            params.gravity = Gravity.CENTER;
            textView.setText(textMessage.getContent());
            textView.setTextColor(getTextColor(item,msg));
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.end(23082);
    }
    /**
     * Fallback for unhandled types. It shows a fixed string resource in a fixed color per side,
     * ignores the configured font colors and has no catch.
     */
    public final void bindUnknownMessage(MessageListItem item, io.rong.imlib.model.Message msg) {
        MethodTracer.begin(23080);
        final boolean left = msg.getMessageDirection() == Message.MessageDirection.RECEIVE;
        final ChatTextView textView = getChatTextView(item);
        textView.setTextColor(item.getContext().getResources().getColor(left ? R.color.color_00c853 : R.color.color_ffffff));
        textView.setText(item.getContext().getString(R.string.unknow_msg_type_tips));
        MethodTracer.end(23080);
    }

    /**
     * 获取图片view
     */
    public final ImageView getImageView(MessageListItem item) {
        MethodTracer.begin(23078);
        ImageView imageView=null;
        View initialContentView = item.getContentContainer().getChildAt(0);
        if (initialContentView != null && initialContentView instanceof RoundedImageView) {
            imageView = (RoundedImageView) initialContentView;
        } else {
            imageView = new RoundedImageView(item.getContext());
            ((RoundedImageView)imageView).setCornerRadius(DensityUtils2.dpToPx(4.0f));
            item.setContent(imageView);
        }
        MethodTracer.end(23078);
        return imageView;
    }

    /**
     * 获取链接卡片view
     */
    public final LinkCardMessageView getLinkCardView(MessageListItem item) {
        MethodTracer.begin(23079);
        LinkCardMessageView linkCardMessageView=null;
        View initialContentView = item.getContentContainer().getChildAt(0);
        if (initialContentView != null && initialContentView instanceof LinkCardMessageView) {
            linkCardMessageView = (LinkCardMessageView) initialContentView;
        } else {
            linkCardMessageView = new LinkCardMessageView(item.getContext());
            item.setContent(linkCardMessageView);
        }
        MethodTracer.end(23079);
        return linkCardMessageView;
    }

    /**
     * Toggles voice playback for a row. It does nothing but close the click report while
     * CommonMultiCallBizManager refuses messaging. Otherwise the shared audio manager is told
     * playback completed, the controller is toggled and the options callback is notified.
     */
    public final void onVoiceClick(String url, io.rong.imlib.model.Message msg, ImVoiceView voiceView, View view) {
        MethodTracer.begin(23096);
        CobraClickReport.startTrace(view);
        if (!CommonMultiCallBizManager.get().canSendOrReceiveMsg()) {
            CobraClickReport.reportSafely(0);
            MethodTracer.end(23096);
            return;
        }
        CommonAudioControlManager.Companion.get().onPlaybackCompleted();
        // Same scene: a playing clip is reset and an idle one is started. A different scene resets
        // any loaded media, is set up for this url and id, becomes this view's listener and
        // starts. For example, tapping message 7 while message 5 plays resets 5 and starts 7.
        if (chatCallback.isPlayingScene(url, msg.getMessageId())) {
            if (chatCallback.isPlaying()) {
                chatCallback.reset();
            } else {
                chatCallback.start();
            }
        } else {
            if (chatCallback.isLoadMedia()) {
                chatCallback.reset();
            }
            chatCallback.setUpWithScene(url, msg.getMessageId());
            chatCallback.setMediaListener(voiceView);
            chatCallback.start();
        }
        if (optionsCallback!=null) {
            optionsCallback.onMessageContentClick(msg);
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.end(23096);
    }

    /**
     * Forwards the chosen quick-hello string and its originating message to the options callback;
     * nothing happens without a callback.
     */
    public final void onSendSayHello(io.rong.imlib.model.Message message, String quickHelloStr) {
        MethodTracer.begin(23092);
        if(optionsCallback!=null){
            optionsCallback.onSendSayHelloMsg(quickHelloStr,message);
        }
        MethodTracer.end(23092);
    }

    /**
     * Glide decodes the uri at the given pixel size, and the resource it caches is encoded as WEBP
     * at quality 10.
     */
    public final void loadImage(ImageView view,Uri localUri,int widthPx,int heightPx) {
        MethodTracer.begin(23089);
        Glide.with(view.getContext()).load(localUri)
                .override(widthPx, heightPx).encodeFormat(Bitmap.CompressFormat.WEBP).encodeQuality(10).into(view);
        MethodTracer.end(23089);
    }

    /**
     * Forwards an image tap to the options callback unless messaging is blocked. Every return path
     * closes the click report.
     */
    public final void onImageClick(io.rong.imlib.model.Message message, View view) {
        MethodTracer.begin(23095);
        CobraClickReport.startTrace(view);
        if (!CommonMultiCallBizManager.get().canSendOrReceiveMsg()) {
            CobraClickReport.reportSafely(0);
            MethodTracer.end(23095);
            return;
        }
        if(message!=null){
            if(optionsCallback!=null){
                optionsCallback.onMessageContentClick(message);
            }
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.end(23095);
    }

    /**
     * Unlike the other content clicks there is no call-state check here; the tap is reported and
     * forwarded whenever a message and a callback exist.
     */
    public final void onLinkCardClick(Message message,View view) {
        MethodTracer.begin(23093);
        CobraClickReport.startTrace(view);
        if(message!=null){
            if(optionsCallback!=null){
                optionsCallback.onMessageContentClick(message);
            }
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.end(23093);
    }
    /**
     * Click block for video rows. It returns null as its Unit result and, unlike onImageClick,
     * does no click reporting.
     */
    public final Unit onVideoClick(io.rong.imlib.model.Message message) {
        MethodTracer.begin(23098);
        if (!CommonMultiCallBizManager.get().canSendOrReceiveMsg()) {
            MethodTracer.end(23098);
            return null;
        }

        if (message != null) {
            if (optionsCallback != null) {
                optionsCallback.onMessageContentClick(message);
            }
        }
        MethodTracer.end(23098);
        return null;
    }

    /**
     * Click block for the custom voice bubble, with the same call-state gate and forwarding as
     * onVideoClick.
     */
    public final Unit onVoiceBubbleClick(Message message) {
        MethodTracer.begin(23097);
        if (!CommonMultiCallBizManager.get().canSendOrReceiveMsg()) {
            MethodTracer.end(23097);
            return null;
        }

        if (message != null) {
            if (optionsCallback != null) {
                optionsCallback.onMessageContentClick(message);
            }
        }
        MethodTracer.end(23097);
        return null;
    }

    /**
     * Exposes the same callback the click handlers use.
     */
    @Override
    public MessageOptionsCallback getMessageOptionsCallback() {
        return this.optionsCallback;
    }

    /**
     * Builds one list row. convertView is reused only when it is a MessageListItem; new items get
     * the getter's properties and may report an exposure event. Every row then gets its header
     * parts set, and the content is bound by the type argument.
     */
    @Override
    public RongYunMessageListAdapter.IMessageListItem getView(int position, View convertView, ViewGroup parent, LZMessage message, int type, boolean showTimeFlag) {
        MethodTracer.begin(23049);
        MessageListItem item;
        io.rong.imlib.model.Message msg = message.getRyMessage();
        // Reused items skip the exposure reporting below, so each exposure is reported only when a
        // new item is created.
        if (convertView != null && (convertView instanceof MessageListItem)) {
            item = (MessageListItem) convertView;
        } else {
            item = new MessageListItem(parent.getContext());
            // set properties
            if (this.properties != null) {
                item.setProperties(properties);
            }
            try {
                // Exposure events are reported only when the badges getter is a
                // PrivateChatActivity. Any failure in them is logged without stopping the row.
                if(badgesGetter instanceof PrivateChatActivity){
                    // The reporting switch uses RYMessageUtil.resolveMessageType on the message,
                    // not the type argument used for binding further down.
                    int msgType = RYMessageUtil.resolveMessageType(msg);
                    switch (msgType) {
                        //文本消息
                        case 0:
                            TextMessage textMessage = (TextMessage) msg.getContent();
                            // The first element of the push summary serves as the exposed text,
                            // together with the content's extra and a media kind.
                            ImEventTracker.reportNewMessageExposure(parent.getContext(), RYMessageUtil.getPushSummary(msg.getConversationType(),msg.getTargetId(),msg.getContent())[0], msg.getSenderUserId(), textMessage.getExtra(), "text");
                            break;
                        //提示消息
                        case 1:
                            InformationNotificationMessage informationNotificationMessage = (InformationNotificationMessage) msg.getContent();
                            ImEventTracker.reportNewMessageExposure(parent.getContext(), RYMessageUtil.getPushSummary(msg.getConversationType(),msg.getTargetId(),msg.getContent())[0], msg.getSenderUserId(), informationNotificationMessage.getExtra(), "text");
                            break;
                        case 3:
                            ImEventTracker.reportNewMessageExposure(parent.getContext(), RYMessageUtil.getPushSummary(msg.getConversationType(),msg.getTargetId(),msg.getContent())[0], msg.getSenderUserId(), "{}", "");
                            break;

                        // 动态图
                        case 29:
                            ImEventTracker.reportNewMessageExposure(parent.getContext(), RYMessageUtil.getPushSummary(msg.getConversationType(),msg.getTargetId(),msg.getContent())[0], msg.getSenderUserId(), "{}", "");
                            break;
                        case 13:
                            HQVoiceMessage hqVoiceMessage = (HQVoiceMessage) msg.getContent();
                            ImEventTracker.reportNewMessageExposure(parent.getContext(), RYMessageUtil.getPushSummary(msg.getConversationType(),msg.getTargetId(),msg.getContent())[0], msg.getSenderUserId(), hqVoiceMessage.getExtra(), "audio");
                            break;
                        case 4:
                            ImageMessage imageMessage = (ImageMessage) msg.getContent();
                            ImEventTracker.reportNewMessageExposure(parent.getContext(), RYMessageUtil.getPushSummary(msg.getConversationType(),msg.getTargetId(),msg.getContent())[0], msg.getSenderUserId(), imageMessage.getExtra(), "image");
                            break;
                        case 7:
                            GifMessage gifMessage = (GifMessage) msg.getContent();
                            ImEventTracker.reportNewMessageExposure(parent.getContext(), RYMessageUtil.getPushSummary(msg.getConversationType(),msg.getTargetId(),msg.getContent())[0], msg.getSenderUserId(), gifMessage.getExtra(), "image");
                            break;
                        case 2:
                            EmojiMessage emojiMessage = (EmojiMessage) msg.getContent();
                            ImEventTracker.reportNewMessageExposure(parent.getContext(), RYMessageUtil.getPushSummary(msg.getConversationType(),msg.getTargetId(),msg.getContent())[0], msg.getSenderUserId(), emojiMessage.getExtra(), "text");
                            break;
                        case 5:
                            LinkCardMessage linkCardMessage = (LinkCardMessage) msg.getContent();
                            ChatLinkCard chatLinkCard = ChatLinkCard.parseJson(linkCardMessage.getLinkCard());
                            // The media kind is "image" when the parsed card has a non-empty image
                            // url, and "text" otherwise, including when parsing yields null.
                            String cardLinkString = chatLinkCard != null && chatLinkCard.card != null && !TextUtils.isEmpty(chatLinkCard.card.imageUrl) ? "image" : "text";
                            ImEventTracker.reportNewMessageExposure(parent.getContext(), linkCardMessage.getLinkCard(), msg.getSenderUserId(), linkCardMessage.getExtra(), cardLinkString);
                            break;
                        //语音聊天消息
                        case 42:
                            SocialChatPrivacyChatVoiceMessageContent voiceMessageContent = (SocialChatPrivacyChatVoiceMessageContent) msg.getContent();
                            ImEventTracker.reportNewMessageExposure(parent.getContext(), RYMessageUtil.getPushSummary(msg.getConversationType(),msg.getTargetId(),msg.getContent())[0], msg.getSenderUserId(), voiceMessageContent.getExtra(), "audio");
                            break;
                        case 41:
                            SocialChatPrivacyChatVideoMessageContent videoMessageContent = (SocialChatPrivacyChatVideoMessageContent) msg.getContent();
                            ImEventTracker.reportNewMessageExposure(parent.getContext(), RYMessageUtil.getPushSummary(msg.getConversationType(),msg.getTargetId(),msg.getContent())[0], msg.getSenderUserId(), videoMessageContent.getExtra(), "video");
                            break;
                        case 16:
                            // Types 16 and 17 only fire fixed analytics events with the
                            // application context; no content extra is reported.
                            CobubTracker.trackEvent(AppContextHolder.getContext(), "EVENT_MY_IM_AUTO_PAY_MESSAGE_EXPOSURE");
                            break;
                        case 17:
                            CobubTracker.trackEvent(AppContextHolder.getContext(), "EVENT_MY_IM_AUTO_INVITE_MESSAGE_EXPOSURE");
                            break;
                    }
                }
            } catch (Exception e) {
                Logz.e(e);
            }
        }
        Logz.d("RongYunMessageListAdapter getView itemType = %d", type);
        item.setMsgType(type);
        item.setTag(msg);
        // set bubble style
        boolean isOneWay = msg.getMessageDirection() == Message.MessageDirection.RECEIVE;
        if (this.properties != null && this.properties.direction != null) {
            item.setDirection(this.properties.direction);
            item.setBubbleStyle(msg,this.properties.direction);
        } else {
            item.setDirection(isOneWay ? MessageListItem.Direction.LEFT : MessageListItem.Direction.RIGHT);
            item.setBubbleStyle(msg,isOneWay ? MessageListItem.Direction.LEFT : MessageListItem.Direction.RIGHT);
        }
        // set time visibility
        item.setTimeVisibility((int) (msg.getSentTime() / 1000), showTimeFlag);
        // set send status
        item.setSendState(RYMessageUtil.getSendState(msg));
        // The time line above gets the sent time divided by 1000 as an int, so 65500 becomes 65.
        // The read receipt is updated from the LZMessage wrapper, not the Rong message.
        item.updateReadReceipt(message);
        // The sender id must parse as a long; otherwise parseLong throws out of getView, since
        // this part has no catch.
        long senderUserId = Long.parseLong(msg.getSenderUserId());
        // The name and portrait come from UserStorage first, then from the UserInfo carried in the
        // message content. A portrait is set only when the stored user has an original image.
        User lzUser = UserStorage.getInstance().getUser(senderUserId);
        if (lzUser != null) {
            item.setName(lzUser.name);
            if (lzUser.portrait != null && lzUser.portrait.original != null) {
                item.setPortrait(lzUser.portrait.original.file);
            }
        } else {
            UserInfo userInfo=msg.getContent().getUserInfo();
            if(userInfo!=null){
                item.setName(userInfo.getName());
                if(userInfo.getPortraitUri() !=null){
                    item.setPortrait(userInfo.getPortraitUri().toString());
                }
            }else{
                // When neither source knows the sender, the options callback is asked to fetch the
                // user.
                optionsCallback.requestUser(senderUserId);
            }
        }
        // Without a badges getter the badges are cleared, so a reused item does not keep badges
        // from its previous message.
        if (badgesGetter != null) {
            item.setUserBadges(badgesGetter.getUserBadges(senderUserId));
        } else {
            item.setUserBadges(null);
        }
        item.hideTipsView();
        // A reused item keeps its MessageClickListener and only has its message swapped; a new
        // item gets a listener bound to this message and this getter.
        if (item.getOnViewsClickListener() != null) {
            ((RongYunMessageListAdapter.MessageClickListener) item.getOnViewsClickListener()).setMessage(msg);
        } else {
            item.setOnViewsClickListener(new RongYunMessageListAdapter.MessageClickListener(msg,this));
        }
        // set content
        switch (type) {
            // Content dispatch on the caller's row type. Each case calls one bind method or one
            // InteractMsgBinder call, and any unlisted type falls to bindUnknownMessage.
            case 0:
                bindTextMessage(item, msg);
                break;
            case 1:
               bindInformationNotification(item,msg);
                break;
            case 3:
                bindSystemMessage(item, msg);
                break;
            case 2:
                bindEmojiMessage(item, msg);
                break;
            case 7:
                bindGifMessage(item, msg);
                break;
            case 5:
                bindLinkCardMessage(item, msg);
                break;
                //audio
            case 13:
                bindHQVoiceMessage(item, msg);
                break;
            case 16:
                InteractMsgBinder.INSTANCE.bindDatePlayInteractMsg(item, msg);
                break;
            case 17:
                InteractMsgBinder.INSTANCE.bindRoomInteractMsg(item, msg);
                break;
            case 23:
            case 26:
                // Types 23 and 26 only hide the row; no content is bound for them.
                item.setVisibility(View.GONE);
                break;
            // 图片
            case 4:
                // Image binding gets an extra try here because bindImageMessage has no catch of
                // its own around the cast and loading.
                try {
                    bindImageMessage(item, msg);
                } catch (Exception e) {
                    Logz.e(e);
                }
                break;
            case 24:
                bindIMGiftMessage(item, msg);
                break;
            // 自定义消息
            case 27:
                bindCustomMessage(item, msg);
                break;
            case 8:
                bindOneVsMatched(item, msg);
                break;
            case 32:
                bindAccompanyOrder(item, msg);
                break;
            case 33:
                bindColoredMessage(item, msg);
                break;
            //精灵语
            case 35:
                bindElfMessage(item, msg);
                break;
            //发放装饰卡片
            case 37:
                bindSendDecorationMessage(item,msg);
                break;
            case 38:
                bindSendDecorationMessageAlt(item,msg);
                break;
            // 推荐音乐人
            case 36:
                bindMusicianRecommend(item, msg);
                break;
            case 40:
                bindSongOrderMessage(item, msg);
                break;
            case 41:
                bindVideoMessage(item, msg);
                break;
            case 42:
                bindVoiceMessage(item, msg);
                break;
            case 39:
                bindContestTeamUp(item, msg);
                break;
            case 31:
                bindDatingSuccess(item, msg);
                break;
            case 30:
                bindIntimacyRelationship(item, msg);
                break;
            case 29:
                bindDynamicImage(item, msg);
                break;
            case 25:
                bindDaldeVo(item, msg);
                break;
            // 动态沟通
            case 18:
                bindTrendSayHi(item, msg);
                break;
            // PlaySayHi
            case 12:
                bindPlaySayHi(item, msg);
                break;
            case 14:
                bindPlayOrderAppraise(item, msg);
                break;
            case 10:
            case 19:
                // Types 10 and 19 bind no content; the row keeps only the header, bubble and
                // listener set above.
                break;
            //富文本消息
            case 21:
                bindRichText(item, msg);
                break;
            case 22:
                bindVoiceCallState(item, msg);
                break;
            case 20:
                bindUserRelationOperation(item, msg);
                break;
            //VIP生日賀卡
            case 43:
                bindVipBirthdayCard(item,msg);
                break;
            //可点击系统消息
            case 28:
                bindClickableSystemMessage(item, msg);
                break;
            default:
                // Any type without a case shows the unknown-message tip.
                bindUnknownMessage(item, msg);
                break;
        }
        MethodTracer.end(23049);
        return item;
    }

    /**
     * Renders a custom message from the JSON string in its content, picking the view by the
     * content's numeric msgType. A null msgType or an unmatched value leaves the recycled item
     * empty.
     */
    public final void bindCustomMessage(MessageListItem item, io.rong.imlib.model.Message msg) {
        MethodTracer.begin(23091);
        item.recycle();
        ChatCustomMsgContent messageContent = (ChatCustomMsgContent) msg.getContent();
        String content=messageContent.getMsgContent();
        if(messageContent.getMsgType()!=null){
            try {
                switch (messageContent.getMsgType()){
                    case -1://快捷打招呼
                        // Type -1 parses a quick-hello list and shows it in the center slot.
                        // Picking an entry sends it back through onSendSayHello with this message.
                        ChatCmcQuickSayHelloBean chatCmcQuickSayHelloBean=(ChatCmcQuickSayHelloBean) GsonUtils.fromJson(content,ChatCmcQuickSayHelloBean.class);
                        ChatQuickSayHelloItemView chatQuickSayHelloItemView=new ChatQuickSayHelloItemView(item.getContext(),null);
                        chatQuickSayHelloItemView.setList(chatCmcQuickSayHelloBean.getList());
                        chatQuickSayHelloItemView.setOnSendMsgListener(onQuickSayHelloStr -> onSendSayHello(msg,onQuickSayHelloStr));
                        item.setCenterCustomMsgView(chatQuickSayHelloItemView,true);
                        break;
                    case -2://名片
                        ChatCmcPwCardInfo chatCmcPwCardInfo=(ChatCmcPwCardInfo) GsonUtils.fromJson(content,ChatCmcPwCardInfo.class);
                        // A card JSON that Gson turns into null ends the method right away,
                        // closing the trace on the way out.
                        if(chatCmcPwCardInfo==null){
                            MethodTracer.end(23091);
                            return;
                        }
                        // A card with musician data gets the musician card view. Otherwise the
                        // user card view renders the simple user and media list, and the media
                        // info is applied in both views only when it is present.
                        if(chatCmcPwCardInfo.getMusician()!=null){
                            SocialChatPrivacyChatMusicianCardItemView socialChatPrivacyChatMusicianCardItemView= new SocialChatPrivacyChatMusicianCardItemView(item.getContext(), null);
                            if(chatCmcPwCardInfo.getMediaInfo()!=null){
                                socialChatPrivacyChatMusicianCardItemView.setMediaInfo(chatCmcPwCardInfo.getMediaInfo());
                            }
                            socialChatPrivacyChatMusicianCardItemView.setMusician(chatCmcPwCardInfo.getMusician());
                            socialChatPrivacyChatMusicianCardItemView.setSimpleUser(chatCmcPwCardInfo.getSimpleUser());
                            socialChatPrivacyChatMusicianCardItemView.setMediaList(chatCmcPwCardInfo.getMediaList());
                            item.setCenterCustomMsgView(socialChatPrivacyChatMusicianCardItemView,true);
                        }else{
                            ChatUserCardViewV2 socialChatPrivacyChatUserCardItemView=new ChatUserCardViewV2(item.getContext(),null);
                            if(chatCmcPwCardInfo.getMediaInfo()!=null){
                                socialChatPrivacyChatUserCardItemView.renderVoiceRecord(chatCmcPwCardInfo.getMediaInfo());
                            }
                            socialChatPrivacyChatUserCardItemView.renderUserInfo(chatCmcPwCardInfo.getSimpleUser());
                            socialChatPrivacyChatUserCardItemView.renderMedia(chatCmcPwCardInfo.getMediaList());
                            item.setCenterCustomMsgView(socialChatPrivacyChatUserCardItemView,true);
                        }
                        break;
                    // Other msgType values render nothing.
                    default:

                        break;
                }
            }catch (Exception e){
                // Parse or render errors are logged under their own tag with only the exception
                // message, and the item stays as far as it got.
                Logz.tag("renderCustomMsgView").e("e = " + e.getMessage());
            }
        }
        MethodTracer.end(23091);
    }

    /**
     * Reports a link-card image tap. When the parsed card has an action, it also reports an
     * entrance with the conversation's target id parsed as a long. It then records a card event
     * and a click event whose kind, "image" or "text", follows the same rule as the exposure
     * report in getView.
     */
    public static void openLinkCard(LinkCardMessage messageContent,io.rong.imlib.model.Message message,View view) {
        MethodTracer.begin(23094);
        CobraClickReport.startTrace(view);

        try {
            ChatLinkCard chatLinkCard = ChatLinkCard.parseJson(messageContent.getLinkCard());
            if (chatLinkCard != null && chatLinkCard.card != null && chatLinkCard.card.action != null) {
                WerewolfEntranceTracker.reportEntrance(view.getContext(), 1, 0, Long.parseLong(message.getTargetId()));
            }
            CobubTracker.trackEvent(view.getContext(), "EVENT_MY_MESSAGE_CARD");
            ImEventTracker.reportNewMessageClick(view.getContext(), messageContent.getLinkCard(), message.getSenderUserId(), messageContent.getExtra(),
                    chatLinkCard != null && chatLinkCard.card != null && !TextUtils.isEmpty(chatLinkCard.card.imageUrl) ? "image" : "text");
        } catch (Exception e) {
            Logz.e(e);
        }
        // The click report is closed after the catch, so it runs even when parsing or a numeric
        // target id fails.
        CobraClickReport.reportSafely(0);

        MethodTracer.end(23094);
    }
}
