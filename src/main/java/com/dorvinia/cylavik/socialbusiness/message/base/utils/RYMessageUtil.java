/*
 * Static helpers around the RongCloud IM client for chat messages: they map message content to
 * integer type codes, build notification and push text, send, recall and delete messages, and read
 * connection state. The code from resolveContentType drives most of the rest. getNotificationText
 * and fillNotificationSummary switch on it for display text, and each send helper passes its own
 * code so sendMessage can pick the right RongYunManager call. A send goes from a helper through
 * attachUserInfo, which stamps the logged-in user onto the content, then getPushSummary, then
 * RongYunManager. SendCallbackWrapper relays attach, success and error events to
 * ReceiveMessageListenerImpl before the caller's callback.
 */
package com.dorvinia.cylavik.socialbusiness.message.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.ClipboardManager;

import com.zentezo.heiye.hychat.chat.model.message.rc.DynamicImageMessage;
import com.zentezo.heiye.hychat.chat.model.message.rc.HYChatBaseMessageContent;
import com.zentezo.heiye.hychat.chat.model.message.rc.RCSystemNotificationMessage;
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialChatCPContestTeamUpMessageContent;
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialChatPrivacyChatElfMessageContent;
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialChatPrivacyChatMusicianRecommendMessage;
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialChatPrivacyChatSongOrderMessageContent;
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialChatPrivacyChatVideoMessageContent;
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialChatPrivacyChatVoiceMessageContent;
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialPrivacyChatVIPBirthdayGreetingCardMessage;
import com.zentezo.heiye.social.chat.privacyChat.util.SocialChatPrivacyChatLogUtil;
import com.zentezo.heiye.social.conversation.main.util.ConversationUnreadHelper;
import com.zentezo.hy.basic.bean.Photo;
import com.zentezo.hy.basic.bean.file.FileModel;
import com.zentezo.hy.basic.temp.social.bean.ChatLinkCard;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.zentezo.hy.basic.utils.image.BasicImageUtils;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.AccompanyOrderMessage;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.ChatCustomMsgContent;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.ClickableNotificationMessage;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.DatePlayInteractMsg;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.EmojiMessage;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.FollowHasNewTrendMsgNotifyMsg;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.GameEmotionMsg;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.GifMessage;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.IMGiftMsg;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.InteractiveNotifyMessage;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.LinkCardMessage;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.MiteViaSuccessMessage;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.OneVsMatchedMessage;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.OrderPlayMsg;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.PlayOrderAppraiseMsg;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.PlaySayHiToPlayerMsg;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.PlayerImInviteMessage;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.RichTextMsg;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.RoomInteractMsg;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.SocialAccompanyCallMessageContent;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.SocialChatSendDecorationMessageContent;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.SocialChatSendDecorationSuitMessageContent;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.TrendSayHiMsg;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.UserInfoViewNotifyMessage;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.UserIntimacyRelationshipMessage;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.UserRelationApplyMsg;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.UserRelationOperationMsg;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.VoiceCallInviteMsg;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.VoiceCallStateMsg;
import com.dorvinia.cylavik.socialbusiness.chat_business.event.ChatBeforeSendMsgEvent;
import com.dorvinia.cylavik.socialbusiness.chat_business.widget.MessageListItem;
import com.dorvinia.cylavik.socialbusiness.common.base.utils.ImEventTracker;
import com.dorvinia.cylavik.socialbusiness.common.managers.RongYunManager;
import com.dorvinia.cylavik.socialbusiness.message.base.listeners.ReceiveMessageListenerImpl;

import app.chat.db.ConversationStorage;
import app.chat.db.ReadReceiptStore;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppContextHolder;
import app.common.ResourceStrings;
import common.StringUtils;

import app.storage2.UserStorage;

import reporting.ImEventReporter;

import toast.ToastUtil;

/**
 * Holds only static members plus the nested callback wrapper. The two public flags are global
 * state that any caller can change at run time.
 */
public class RYMessageUtil {
    /**
     * Prefix for log lines from the thumbnail path, the connection check and the push summary
     * builder.
     */
    private static final String TAG = "RYMessageUtil";

    /**
     * When false, resolveContentType skips the EmojiMessage check, so emoji content falls through
     * to the later checks and, if none matches, gets code 11. That changes which case
     * getNotificationText and fillNotificationSummary take for it.
     */
    public static boolean emojiMessageEnabled = true;
    public static boolean debugEnabled = false;

    /**
     * 返回消息内容对应的类型编号，无法识别的类型为 11
     */
    public static int resolveContentType(MessageContent message_content) {
        // Branches are tested top to bottom and the first instanceof match wins, so a class that
        // extends an earlier-listed type gets that earlier code. Codes are not in listing order
        // (30 precedes 29, 34 precedes 32). Null content matches no branch and gets 11.
        int content_type = 0;
        if (message_content instanceof TextMessage) {
            content_type = 0;
        } else if (message_content instanceof InformationNotificationMessage) {
            content_type = 1;
        } else if (emojiMessageEnabled &&
                message_content instanceof EmojiMessage) {
            content_type = 2;
        } else if (message_content instanceof RecallNotificationMessage) {
            content_type = 3;
        } else if (message_content instanceof ImageMessage) {
            content_type = 4;
        } else if (message_content instanceof LinkCardMessage) {
            content_type = 5;
        } else if (message_content instanceof GameEmotionMsg) {
            content_type = 6;
        } else if (message_content instanceof GifMessage) {
            content_type = 7;
        } else if (message_content instanceof OneVsMatchedMessage) {
            content_type = 8;
        } else if (message_content instanceof InteractiveNotifyMessage) {
            content_type = 9;
        } else if (message_content instanceof OrderPlayMsg) {
            content_type = 10;
        } else if (message_content instanceof PlaySayHiToPlayerMsg) {
            content_type = 12;
        } else if (message_content instanceof HQVoiceMessage) {
            content_type = 13;
        } else if (message_content instanceof PlayOrderAppraiseMsg) {
            content_type = 14;
        } else if (message_content instanceof FollowHasNewTrendMsgNotifyMsg) {
            content_type = 15;
        } else if (message_content instanceof DatePlayInteractMsg) {
            content_type = 16;
        } else if (message_content instanceof RoomInteractMsg) {
            content_type = 17;
        } else if (message_content instanceof TrendSayHiMsg) {
            content_type = 18;
        } else if (message_content instanceof UserRelationApplyMsg) {
            content_type = 19;
        } else if (message_content instanceof UserRelationOperationMsg) {
            content_type = 20;
        } else if (message_content instanceof RichTextMsg) {
            content_type = 21;
        } else if (message_content instanceof VoiceCallStateMsg) {
            content_type = 22;
        } else if (message_content instanceof VoiceCallInviteMsg) {
            content_type = 23;
        } else if (message_content instanceof IMGiftMsg) {
            content_type = 24;
        } else if (message_content instanceof PlayerImInviteMessage) {
            content_type = 25;
        } else if (message_content instanceof UserInfoViewNotifyMessage) {
            content_type = 26;
        } else if (message_content instanceof ChatCustomMsgContent) {
            content_type = 27;
        } else if (message_content instanceof ClickableNotificationMessage) {
            content_type = 28;
        } else if (message_content instanceof UserIntimacyRelationshipMessage) {
            content_type = 30;
        } else if (message_content instanceof DynamicImageMessage) {
            content_type = 29;
        } else if (message_content instanceof MiteViaSuccessMessage) {
            content_type = 31;
        } else if (message_content instanceof RCSystemNotificationMessage) {
            content_type = 34;
        } else if (message_content instanceof AccompanyOrderMessage) {
            content_type = 32;
        } else if (message_content instanceof SocialAccompanyCallMessageContent) {
            content_type = 33;
        }else if (message_content instanceof SocialChatPrivacyChatElfMessageContent) {
            content_type = 35;
        }else if (message_content instanceof SocialChatPrivacyChatMusicianRecommendMessage) {
            content_type = 36;
        }else if (message_content instanceof SocialChatSendDecorationMessageContent) {
            content_type = 37;
        }else if (message_content instanceof SocialChatSendDecorationSuitMessageContent) {
            content_type = 38;
        }else if (message_content instanceof SocialChatCPContestTeamUpMessageContent) {
            content_type = 39;
        }else if (message_content instanceof SocialChatPrivacyChatSongOrderMessageContent) {
            content_type = 40;
        }else if (message_content instanceof SocialChatPrivacyChatVideoMessageContent) {
            content_type = 41;
        }else if (message_content instanceof SocialChatPrivacyChatVoiceMessageContent) {
            content_type = 42;
        }else if (message_content instanceof SocialPrivacyChatVIPBirthdayGreetingCardMessage) {
            content_type = 43;
        }
        else {
            // Fallback for null content and any type not listed above. No switch in this class has
            // a case for 11, so such content gets no special text or send route.
            content_type = 11;
        }
        return content_type;
    }

    /**
     * 获取发送的消息类型
     *
     * @param message 原始消息对象
     */
    public static int resolveMessageType(Message message) {
        // Only a thin wrapper: the code depends on the content alone, never on conversation type
        // or direction. A null message throws NullPointerException at getContent.
        int content_type = 0;
        MessageContent message_content = message.getContent();
        content_type = resolveContentType(message_content);
        return content_type;
    }

    /**
     * 复制文本消息内容到剪贴板
     */
    public static void copyTextMessage(Context context, Message message) {
        // Acts only for plain text (code 0); every other content type is ignored without a toast.
        // The cast below relies on this code check coming first.
        if (resolveMessageType(message) == 0) {
            TextMessage textMessage = (TextMessage) message.getContent();
            ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(textMessage.getContent());
            ToastUtil.show(context, context.getResources().getString(R.string.msg_copied));
        }
    }

    /**
     * 获取通知要显示的消息内容
     *
     * @param withNickname 是否在内容前加上发送者昵称
     */
    public static String getNotificationText(Message message, boolean withNickname) {
        // Starts empty, so a type without a case and without HYChatBaseMessageContent text yields
        // an empty string, not null.
        String content = "";
        // Content extending HYChatBaseMessageContent supplies its own default text here. The
        // switch below overwrites it for the codes it handles, so for those codes the case wins.
        if (message.getContent() instanceof HYChatBaseMessageContent) {
            HYChatBaseMessageContent hychatTextMessage = (HYChatBaseMessageContent) message.getContent();
            content = hychatTextMessage.getText4Notification();
        }
        // The code is resolved once from the content. Each case below casts to the class that code
        // was assigned to, so the casts depend on resolveContentType's mapping staying in step.
        int type = RYMessageUtil.resolveMessageType(message);
        switch (type) {
            case 0:
                // The nickname comes from the user info on the content, falling back to the raw
                // sender id. For example, withNickname true, name "X" and text "hi" give "X: hi",
                // while false gives "hi".
                TextMessage textMessage = (TextMessage) message.getContent();
                String nickname = "";
                if (textMessage.getUserInfo() != null) {
                    nickname = textMessage.getUserInfo().getName();
                } else {
                    nickname = message.getSenderUserId();
                }
                if(withNickname){
                    content = nickname + ": ";
                }else {
                    content = "";
                }
                content += textMessage.getContent();
                break;
            case 2:
                // Emoji content ignores withNickname and shows only its message string.
                content = ((EmojiMessage) message.getContent()).getMsgString();
                break;
            case 4:
                // Reuses the nickname variable declared in case 0, which compiles because all
                // cases share one switch scope. The result is a fixed localized image label,
                // optionally prefixed with the nickname as in the text case.
                ImageMessage image_message = (ImageMessage) message.getContent();
                if (image_message.getUserInfo() != null) {
                    nickname = image_message.getUserInfo().getName();
                } else {
                    nickname = message.getSenderUserId();
                }
                if(withNickname){
                    content = nickname + ": ";
                }else {
                    content = "";
                }
                content += AppContextHolder.getContext().getString(R.string.image_1);
                break;
            case 5:
                // Starts with the generic card label. A parsed card with non-blank text shows that
                // text, and a parsed card with blank text switches to the image-card label. When
                // parseJson returns null, the generic label is kept.
                int sendChatCard = R.string.card_msg;
                LinkCardMessage lMessage = (LinkCardMessage) message.getContent();
                ChatLinkCard chatLinkCard = ChatLinkCard.parseJson(lMessage.getLinkCard());
                if (chatLinkCard != null) {
                    if (!StringUtils.isBlank(chatLinkCard.text)) {
                        content = chatLinkCard.text;
                    } else {
                        sendChatCard = R.string.card_msg_img;
                        content = AppContextHolder.getContext().getString(sendChatCard);
                    }
                } else {
                    content = AppContextHolder.getContext().getString(sendChatCard);
                }
                break;
            case 7:
                GifMessage gifMessage = (GifMessage) message.getContent();
                String emoticon_text;
                // Uses the text of the attached gif object when one is present, otherwise a fixed
                // gif label.
                if (gifMessage.getBqmmGif() != null) {
                    emoticon_text = gifMessage.getBqmmGif().getText();
                } else {
                    emoticon_text = AppContextHolder.getContext().getString(R.string.gif_msg);
                }
                content = emoticon_text;
                break;
            case 8:
                OneVsMatchedMessage oneVsMatchedMsg = (OneVsMatchedMessage) message.getContent();
                // Shows the content's own text. The localized label is used only when the content
                // reference is null.
                if (oneVsMatchedMsg != null) {
                    content = oneVsMatchedMsg.getText();
                } else {
                    content = AppContextHolder.getContext().getString(R.string.one_vs_msg);
                }
                break;
            case 10:
                OrderPlayMsg orderPlayMsg = (OrderPlayMsg) message.getContent();
                if (orderPlayMsg != null) {
                    content = orderPlayMsg.getText();
                } else {
                    content = AppContextHolder.getContext().getString(R.string.order_play_msg);
                }
                break;
            case 12:
                PlaySayHiToPlayerMsg playSayHiToPlayerMsg = (PlaySayHiToPlayerMsg) message.getContent();
                if (playSayHiToPlayerMsg != null) {
                    content = playSayHiToPlayerMsg.getText();
                } else {
                    content = AppContextHolder.getContext().getString(R.string.one_vs_msg);
                }
                break;
            case 13:
                // Voice, appraisal, skill and live-room codes use fixed localized labels only,
                // ignoring withNickname and the content's fields.
                content = AppContextHolder.getContext().getString(R.string.common_voice_tag);
                break;
            case 14:
                content = AppContextHolder.getContext().getString(R.string.social_apprais_converstion_tag);
                break;
            case 16:
                content = AppContextHolder.getContext().getString(R.string.social_player_skill_converstion_tag);
                break;
            case 17:
                content = AppContextHolder.getContext().getString(R.string.social_player_liveroom_converstion_tag);
                break;
            case 21:
                RichTextMsg richTextMsg = (RichTextMsg) message.getContent();
                if (richTextMsg != null) {
                    // Rich text builds its tip from the whole message rather than only the
                    // content. If the content is null, content keeps the value set earlier.
                    content = richTextMsg.getMsgTipsContent(message);
                }
                break;
            case 22:
                VoiceCallStateMsg voiceCallStateMsg = (VoiceCallStateMsg) message.getContent();
                content = voiceCallStateMsg.getText();
                break;
            case 24:
                // Compares the session uid, as a string, with the sender id to pick the sent-gift
                // or received-gift label.
                boolean isSendByMe = String.valueOf(SessionManager.getSessionHelper().getUid()).equals(message.getSenderUserId());
                content = ResourceStrings.getString(isSendByMe ? R.string.social_im_gift_send_gift_tag : R.string.social_im_gift_recv_gift_tag);
                break;
            case 29:
                // Unlike the text and image cases, the nickname lookup runs only when withNickname
                // is true. The result is the nickname plus the dynamic-image label, or the label
                // alone.
                nickname = "";
                DynamicImageMessage dynamicImageMessage = (DynamicImageMessage) message.getContent();
                if(withNickname){
                    if (dynamicImageMessage.getUserInfo() != null) {
                        nickname = dynamicImageMessage.getUserInfo().getName();
                    } else {
                        nickname = message.getSenderUserId();
                    }
                    content = nickname + ": ";
                }else {
                    content = "";
                }
                content += AppContextHolder.getContext().getString(R.string.dynamic_image_1);
                break;
            case 39:
                SocialChatCPContestTeamUpMessageContent chatCPContestTeamUpMessageContent = (SocialChatCPContestTeamUpMessageContent) message.getContent();
                if (chatCPContestTeamUpMessageContent != null) {
                    // Codes 39 and 43 take custom notification text from the content, replacing
                    // the base-class text set above.
                    content = chatCPContestTeamUpMessageContent.getCustomText4Notification();
                }
                break;
            case 43:
                SocialPrivacyChatVIPBirthdayGreetingCardMessage socialPrivacyChatVIPBirthdayGreetingCardMessage =
                        (SocialPrivacyChatVIPBirthdayGreetingCardMessage) message.getContent();
                if (socialPrivacyChatVIPBirthdayGreetingCardMessage != null) {
                    content = socialPrivacyChatVIPBirthdayGreetingCardMessage.getCustomText4Notification();
                }
                break;
        }
        // Codes with no case, such as 1, 3, 6, 9 or 11, keep the HYChatBaseMessageContent text if
        // there is any, else the empty string.
        return content;
    }

    /**
     * The client message id travels in the content's extra field, while remark goes into the
     * attached user info. Code 0 routes the send through sendMessageWithCallback.
     */
    public static void sendTextMessage(Conversation.ConversationType conversationType, String targetId, String msg_text, String clientMsgId, String remark, IRongCallback.ISendMessageCallback callback) {
        MessageContent content = TextMessage.obtain(msg_text);
        content.setExtra(clientMsgId);
        sendContentMessage(conversationType, targetId, content, 0, remark, callback);
    }

    /**
     * Takes a media callback, but code 7 routes it through sendMessageWithCallback, the same plain
     * path as text.
     */
    public static void sendGifMessage(Conversation.ConversationType conversationType, String targetId, String emoticon_url, String clientMsgId, String remark, IRongCallback.ISendMediaMessageCallback callback) {
        GifMessage message = GifMessage.obtain(emoticon_url);
        message.setExtra(clientMsgId);
        sendContentMessage(conversationType, targetId, message, 7, remark, callback);
    }

    /**
     * emojiSequence and emojiReplyText go into EmojiMessage.obtain together with the text. The
     * explicit code 2 routes the send even when emojiMessageEnabled is false, though
     * fillNotificationSummary then resolves the content as 11 and leaves the alert text unset.
     */
    public static void sendEmojiMessage(Conversation.ConversationType conversationType, String targetId, String msg_text, JSONArray emojiSequence, String emojiReplyText, String clientMsgId, String remark, IRongCallback.ISendMessageCallback callback) {
        EmojiMessage message = EmojiMessage.obtain(msg_text, emojiSequence, emojiReplyText);
        message.setExtra(clientMsgId);
        sendContentMessage(conversationType, targetId, message, 2, remark, callback);
    }

    /**
     * Uses the companion factory of DynamicImageMessage. Code 29 shares the
     * sendMessageWithCallback path with text.
     */
    public static void sendDynamicImageMessage(Conversation.ConversationType conversationType, String targetId, String imageUrl, String clientMsgId, String remark, IRongCallback.ISendMessageCallback callback) {
        MessageContent message = DynamicImageMessage.Companion.obtain(imageUrl);
        message.setExtra(clientMsgId);
        sendContentMessage(conversationType, targetId, message, 29, remark, callback);
    }

    /**
     * Wraps the audio file as a file Uri with the given duration. Code 13 is the only case in
     * sendMessage that calls RongYunManager.sendMedia.
     */
    public static void sendVoiceMessage(Conversation.ConversationType conversationType, String targetId, File audioFile, int duration, String clientMsgId, String remark, IRongCallback.ISendMediaMessageCallback callback) {
        MessageContent content = HQVoiceMessage.obtain(Uri.fromFile(audioFile), duration);
        content.setExtra(clientMsgId);
        sendContentMessage(conversationType, targetId, content, 13, remark, callback);
    }

    /**
     * Same as sendImageWithThumbnail with isCompress false; that flag is what goes into
     * ImageMessage.setIsFull.
     */
    public static void sendImage(Conversation.ConversationType conversationType, String targetId, File imageFile, String clientMsgId, String remark, IRongCallback.ISendMediaMessageCallback callback) {
        sendImageWithThumbnail(conversationType, targetId, imageFile, false, clientMsgId, remark, callback);
    }

    /**
     * Builds an ImageMessage from a thumbnail Uri and the original file Uri. A thumbnail is
     * written only when the first entry of the image size exceeds 216 (180 × 1.2). For example,
     * 300 triggers a JPEG thumbnail sampled toward 180×180 in the temp folder, while 200 reuses
     * the original file as its own thumbnail. Any failure while making the thumbnail falls back to
     * the original file, so the send still goes ahead.
     */
    public static void sendImageWithThumbnail(Conversation.ConversationType conversationType,
                                              String targetId,
                                              File imageFile,
                                              boolean isCompress,
                                              String clientMsgId,
                                              String remark,
                                              IRongCallback.ISendMediaMessageCallback callback) {
        Uri mImageThumbUri;
        File tempThumbFile = imageFile;
        // Target edge for the sampled thumbnail and, times 1.2, the threshold for making one at
        // all.
        int THUMB_SIZE_MAX = 180;
        //获取图片实际宽高
        int[] imageSize = BasicImageUtils.getImageSize(imageFile.getAbsolutePath());
        //是否需要进行压缩
        boolean isOrginCompressSucc = imageSize[0] > THUMB_SIZE_MAX * 1.2;
        if (isOrginCompressSucc) {
            try {
                //压缩成指定宽高的缩略图
                tempThumbFile = new File(FileModel.getInstance().getTempPath(), "thumb" + imageFile.getName().hashCode() + ".jpg");
                Bitmap thumbBitmap = BasicImageUtils.decodeSampledBitmap(imageFile, THUMB_SIZE_MAX, THUMB_SIZE_MAX);
                if (!tempThumbFile.exists()) {
                    tempThumbFile.createNewFile();
                }
                FileOutputStream out = new FileOutputStream(tempThumbFile);
                // Quality 100 is the highest JPEG setting. The finally block closes the stream
                // even if compress throws.
                try {
                    thumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } finally {
                    out.close();
                }
                Logz.i(TAG + " compress Thumb filesize = %d, width = %d, height = %d", tempThumbFile.length(), thumbBitmap.getWidth(), thumbBitmap.getHeight());
                // Frees the bitmap's pixel memory once it is written; it stays after the log call
                // that reads the bitmap's width and height.
                thumbBitmap.recycle();
            } catch (IOException ioException) {
                Logz.e(ioException);
                // Both failure paths fall back to the original image as its own thumbnail. Any
                // partly written thumbnail file is left where it is.
                tempThumbFile = imageFile;
            } catch (Exception imageException) {
                // decodeSampledBitmap throws BasicImageUtils.ImageException without declaring it.
                Logz.e(imageException);
                tempThumbFile = imageFile;
            }
        }

        try {
            //使用缩略图的绝对路径
            mImageThumbUri = Uri.fromFile(tempThumbFile);
            // The first argument is the thumbnail Uri and the second the full image Uri; both
            // point at the same file when no thumbnail was made.
            ImageMessage content = ImageMessage.obtain(mImageThumbUri, Uri.fromFile(imageFile));
            content.setExtra(clientMsgId);
            content.setIsFull(isCompress);
            sendContentMessage(conversationType, targetId, content, 4, remark, callback);

        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException while building or sending is only printed. No message
            // goes out and the callback is never invoked.
            e.printStackTrace();
        }
    }

    /**
     * Wraps the content in a Message for the target and conversation type after attachUserInfo
     * stamps the sender; remark lands in the extra JSON of that user info. messageType must be the
     * code sendMessage routes on, which is why each helper passes its own constant.
     */
    public static void sendContentMessage(Conversation.ConversationType conversationType, String targetId, MessageContent content, int messageType, String remark, IRongCallback.ISendMessageCallback callback) {
        Message message = Message.obtain(targetId, conversationType, attachUserInfo(content, remark));
        sendMessage(message, messageType, callback);
    }

    /**
     * 按消息类型发送消息
     */
    public static void sendMessage(Message message, int type, IRongCallback.ISendMessageCallback callback) {
        // Push text is computed from the content after user info was attached. Element 0 is the
        // alert text and element 1 the JSON extra; either may be null.
        String[] pushSummary = getPushSummary(message.getConversationType(), message.getTargetId(), message.getContent());
        // Reporting and the pre-send event happen for every type code, even those the switch below
        // does not send.
        ImEventReporter.INSTANCE.reportImSend(type);
        ChatBeforeSendMsgEvent.post();
        // Only codes 0, 2, 5, 7 and 29 (plain send), 4 (image send) and 13 (media send) reach
        // RongYunManager. Any other code returns without sending and without calling back.
        switch (type) {
            case 0:
            case 2:
            case 7:
            case 29:
            case 5:
                // Text, emoji, gif, dynamic image and link card share the plain send call, each
                // with a fresh wrapper.
                RongYunManager.getInstance().sendMessageWithCallback(message, pushSummary[0], pushSummary[1], new SendCallbackWrapper(callback));
                break;
            case 4:
                // The image API needs a SendImageMessageCallback. This anonymous class adapts it
                // by forwarding each of its four events to one SendCallbackWrapper built per send.
                RongYunManager.getInstance().sendImage(message, pushSummary[0], pushSummary[1], new RongIMClient.SendImageMessageCallback() {
                    public final SendCallbackWrapper wrapper = new SendCallbackWrapper(callback);

                    @Override
                    public void onAttached(Message message) {
                        wrapper.onAttached(message);
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        wrapper.onError(message, errorCode);
                    }

                    @Override
                    public void onProgress(Message message, int progress) {
                        wrapper.onProgress(message, progress);
                    }

                    @Override
                    public void onSuccess(Message message) {
                        wrapper.onSuccess(message);
                    }
                });
                break;
            case 13:
                // Voice goes through the media call with the same wrapper, so progress and cancel
                // events can reach a media-capable caller.
                RongYunManager.getInstance().sendMedia(message, pushSummary[0], pushSummary[1], new SendCallbackWrapper(callback));
                break;
            default:
                break;
        }
    }

    /**
     * 删除消息
     *
     * @param conversationType
     * @param targetId
     */
    public static void deleteConversationMessages(final Conversation.ConversationType conversationType, final String targetId) {
        // Remote deletion runs first, and local conversation rows and read receipts are removed
        // only after the SDK reports success. On error, only logging and error reporting happen,
        // and the caller is not told.
        RongYunManager.getInstance().deleteConversationMessages(conversationType, targetId, new RongIMClient.ResultCallback<Boolean>() {

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logz.e("deleteMessages errCode = [%d, %s]", errorCode.getValue(), errorCode.getMessage());
                ImEventTracker.reportRongCloudError(AppContextHolder.getContext(), "deleteMessages", errorCode.getValue(), errorCode.getMessage());
            }

            @Override
            public void onSuccess(final Boolean aBoolean) {
                // The local cleanup runs through RxDB.query, and its returned value is not used
                // here.
                RxDB.query(new RxDB.DbQuery() {
                    @Override
                    public Object queryData() {
                        //删除本地数据
                        long conversationId = Long.parseLong(targetId);
                        ConversationStorage.getInstance().deleteConversation(conversationId);
                        ReadReceiptStore.getInstance().deleteReceipts(targetId);
                        return true;
                    }
                });

            }

        });
    }

    public static void recallMessage(final Message message) {
        // The second argument is passed as null. On success, the recalled message and the returned
        // notice go to ReceiveMessageListenerImpl.handleRecalledMessage. On failure, only logging
        // and error reporting happen.
        RongYunManager.getInstance().recallMessage2(message, null, new RongIMClient.ResultCallback<RecallNotificationMessage>() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logz.e("recallMessage errCode = [%d, %s]", errorCode.getValue(), errorCode.getMessage());
                ImEventTracker.reportRongCloudError(AppContextHolder.getContext(), "recallMsg", errorCode.getValue(), errorCode.getMessage());
            }

            @Override
            public void onSuccess(RecallNotificationMessage recallNotiMessage) {
                Logz.i("recallMessage recallNotiMessage = [%s, %s]", recallNotiMessage.getOperatorId(), recallNotiMessage.getOriginalObjectName());
                ReceiveMessageListenerImpl.handleRecalledMessage(message, recallNotiMessage);
            }
        });
    }

    /**
     * 删除单条消息
     */
    public static void deleteMessage(final Message message, RongIMClient.ResultCallback callback) {
        // Deletes by local message id only. The caller's callback receives the SDK result
        // directly, without logging or local-store cleanup.
        RongYunManager.getInstance().deleteMessagesByIds(new int[]{message.getMessageId()}, callback);

    }

    public static boolean isConnectFailed() {
        // Only CONNECTED and CONNECTING count as healthy; every other status counts as failed,
        // including statuses that isConnectionInvalid does not test. Each call also logs the
        // current status.
        RongIMClient.ConnectionStatusListener.ConnectionStatus status = RongYunManager.getInstance().getConnectionStatus();

        SocialChatPrivacyChatLogUtil.INSTANCE.getRongCloudLogProvider().logInfoWithArgs(TAG, "isConnectFailed", "status code = %s, message = %s", status.getValue(), status.getMessage());
        if (status.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {
            return false;
        } else if (status.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 检测连接状态是否失效
     */
    public static boolean isConnectionInvalid() {
        // Narrower than isConnectFailed: true only for kicked-offline, token-incorrect, timeout
        // and unconnected. getConnectionStatus is called afresh for each test, so a status change
        // between calls can make the tests see different values.
        return RongYunManager.getInstance().getConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)
                || RongYunManager.getInstance().getConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT)
                || RongYunManager.getInstance().getConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.TIMEOUT)
                || RongYunManager.getInstance().getConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    /**
     * Returns {alert text, JSON extra}. Private chats key the JSON on the sender's user id, taken
     * from the content's user info or else the session uid; groups key it on targetId. Any other
     * conversation type returns both entries null.
     */
    public static String[] getPushSummary(Conversation.ConversationType type, String targetId, MessageContent content) {
        // Entries start null, and only the cases below fill them.
        String[] pushTextAlert = new String[2];
        switch (type) {
            case PRIVATE:
                fillNotificationSummary(content, pushTextAlert);
                String userId;
                if (content.getUserInfo() != null) {
                    userId = content.getUserInfo().getUserId();
                } else {
                    userId = String.valueOf(SessionManager.getSessionHelper().getUid());
                }
                // Private chats use the type-11 JSON with the sender id under groupId. For
                // example, sender "123" gives an alert with type 11 and a key string of
                // {"groupId":123}.
                pushTextAlert[1] = buildGroupNotifyJson(userId);
                break;
            case GROUP:
                fillNotificationSummary(content, pushTextAlert);
                pushTextAlert[1] = buildGroupTipJson(targetId);
                break;
        }
        return pushTextAlert;
    }

    /**
     * 生成推送用的消息摘要，格式为“发送者昵称: 摘要”，写入 msgTextAlert[0]。
     *
     * @param message_content
     * @param msgTextAlert
     */
    public static void fillNotificationSummary(MessageContent message_content, String[] msgTextAlert) {
        // The whole body is wrapped so that any exception, such as from null content or a session
        // lookup, is logged and leaves msgTextAlert[0] as it was.
        try {
            // Sender name priority: user info on the content, then session value 2 when logged in,
            // then the session uid as text.
            String userName = "";
            if (message_content.getUserInfo() != null) {
                UserInfo userInfo = message_content.getUserInfo();
                userName = userInfo.getName();
            } else if (SessionManager.getSessionHelper().isLoggedIn()) {
                userName = (String) SessionManager.getSessionHelper().getValue(2);
            } else {
                userName = String.valueOf(SessionManager.getSessionHelper().getUid());
            }
            int type = RYMessageUtil.resolveContentType(message_content);
            // Only codes 0, 2, 4, 5, 7, 13, 41 and 42 produce text. Every other code leaves
            // msgTextAlert[0] unchanged, which is null for the fresh array from getPushSummary.
            switch (type) {
                case 0:
                    msgTextAlert[0] = userName + ": " + ((TextMessage) message_content).getContent();
                    break;
                case 2:
                    msgTextAlert[0] = userName + ": " + ((EmojiMessage) message_content).getMsgString();
                    break;
                case 4:

                    msgTextAlert[0] = userName + ": " + AppContextHolder.getContext().getString(R.string.image_1);
                    break;
                case 5:
                    // Same card fallback as getNotificationText: the card's own text, else the
                    // image-card label for blank text, else the generic label when parsing fails.
                    String cardShowText = "";
                    int sendChatCard = R.string.card_msg;
                    LinkCardMessage lMessage = (LinkCardMessage) message_content;
                    ChatLinkCard chatLinkCard = ChatLinkCard.parseJson(lMessage.getLinkCard());
                    if (chatLinkCard != null) {
                        if (!StringUtils.isBlank(chatLinkCard.text)) {
                            cardShowText = chatLinkCard.text;
                        } else {
                            sendChatCard = R.string.card_msg_img;
                            cardShowText = AppContextHolder.getContext().getString(sendChatCard);
                        }
                    } else {
                        cardShowText = AppContextHolder.getContext().getString(sendChatCard);
                    }
                    msgTextAlert[0] = userName + ": " + cardShowText;
                    break;
                case 7:
                    GifMessage gifMessage = (GifMessage) message_content;
                    String emoticon_text;
                    if (gifMessage.getBqmmGif() != null) {
                        emoticon_text = gifMessage.getBqmmGif().getText();
                    } else {
                        emoticon_text = AppContextHolder.getContext().getString(R.string.gif_msg);
                    }
                    msgTextAlert[0] = userName + ": " + emoticon_text;
                    break;
                case 13:
                    msgTextAlert[0] = userName + ": " + AppContextHolder.getContext().getString(R.string.common_voice_tag);
                    break;
                case 41: {
                    SocialChatPrivacyChatVideoMessageContent socialChatPrivacyChatVideoMessageContent =
                            (SocialChatPrivacyChatVideoMessageContent) message_content;
                    // Video and voice prefer the bean's own non-empty content and otherwise use a
                    // fixed localized label.
                    if (socialChatPrivacyChatVideoMessageContent.getVideoMsgBean() != null
                            && !StringUtils.isEmpty(socialChatPrivacyChatVideoMessageContent.getVideoMsgBean().getContent())) {
                        msgTextAlert[0] = userName + ": " + socialChatPrivacyChatVideoMessageContent.getVideoMsgBean().getContent();
                    } else {
                        msgTextAlert[0] = userName + ": " + AppContextHolder.getContext().getString(R.string.social_chat_privacy_chat_message_video_notify_title);
                    }
                    break;
                }
                case 42: {
                    SocialChatPrivacyChatVoiceMessageContent socialChatPrivacyChatVoiceMessageContent = (SocialChatPrivacyChatVoiceMessageContent) message_content;
                    if (socialChatPrivacyChatVoiceMessageContent.getVoiceMsgBean() != null
                            && !StringUtils.isEmpty(socialChatPrivacyChatVoiceMessageContent.getVoiceMsgBean().getContent())) {
                        msgTextAlert[0] = userName + ": " + socialChatPrivacyChatVoiceMessageContent.getVoiceMsgBean().getContent();
                    } else {
                        msgTextAlert[0] = userName + ": " + AppContextHolder.getContext().getString(R.string.common_voice_tag);
                    }
                    break;
                }
            }
        } catch (Exception exception) {
            Logz.tag(TAG).e(exception);
        }
    }

    /**
     * Returns the JSON as a string, or null when session_id does not parse as a long or building
     * the JSON fails. The key field holds a nested JSON string, not an object, so readers must
     * parse it a second time.
     */
    public static String buildGroupNotifyJson(String session_id) {
        JSONObject notify_json = new JSONObject();
        JSONObject alert_json;
        try {
            alert_json = new JSONObject();
            alert_json.put("type", 11);
            JSONObject alert_key_json = new JSONObject();
            long id = Long.parseLong(session_id);
            alert_key_json.put("groupId", id);
            alert_json.put("key", alert_key_json.toString());
            notify_json.put("alert", alert_json);
        } catch (Exception e) {
            Logz.e(e);
            return null;
        }
        String alert_notify_tip = notify_json.toString();
        return alert_notify_tip;
    }

    /**
     * Same shape as buildGroupNotifyJson but with type 18. For example, "42" yields alert type 18
     * and a key string of {"groupId":42}, while a non-numeric id gives null.
     */
    public static String buildGroupTipJson(String session_id) {
        JSONObject notify_json = new JSONObject();
        JSONObject alert_json;
        try {
            alert_json = new JSONObject();
            alert_json.put("type", 18);
            JSONObject alert_key_json = new JSONObject();
            long id = Long.parseLong(session_id);
            alert_key_json.put("groupId", id);
            alert_json.put("key", alert_key_json.toString());
            notify_json.put("alert", alert_json);
        } catch (Exception e) {
            Logz.e(e);
            return null;
        }
        String alert_tip = notify_json.toString();
        return alert_tip;
    }

    /**
     * Mutates and returns the same content instance. Nothing is attached when no one is logged in
     * or the current user is missing from UserStorage, so the message then goes out without sender
     * info. The second parameter becomes the remark field of the extra JSON.
     */
    public static MessageContent attachUserInfo(MessageContent message, String clientMsgId) {
        if (SessionManager.getSessionHelper().isLoggedIn()) {
            // Looks up the current user by session uid in local storage.
            User user = UserStorage.getInstance().getUser(SessionManager.getSessionHelper().getUid());
            if (user != null) {
                String user_name = user.name;
                Uri user_icon = null;
                if (user.portrait != null) {
                    Photo.Image thumb = user.portrait.thumb;
                    // The portrait Uri is set only for a thumbnail path starting with "http"; any
                    // other path leaves the icon null.
                    if (thumb != null && thumb.file != null && thumb.file.startsWith("http")) {
                        user_icon = Uri.parse(user.portrait.thumb.file);
                    }
                }
                int gender = user.gender;
                String remark = clientMsgId;
                UserInfo userInfo = new UserInfo(String.valueOf(user.id), user_name, user_icon);
                // The extra JSON carries gender, age and remark, e.g.
                // {"gender":1,"age":20,"remark":"r"}. If building it fails, the error is printed
                // and the user info is still attached, just without the extra.
                JSONObject object = new JSONObject();
                try {
                    object.put("gender", gender);
                    object.put("age", user.age);
                    object.put("remark", remark);
                    userInfo.setExtra(object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                message.setUserInfo(userInfo);
            }
        }
        return message;
    }

    public static MessageListItem.SendState getSendState(Message message) {
        // A message with no sent status counts as sent. SENDING and FAILED map across directly,
        // while SENT and every other status map to SUCCESS.
        if (message.getSentStatus() == null) {
            return MessageListItem.SendState.SUCCESS;
        }

        MessageListItem.SendState status;
        switch (message.getSentStatus()) {
            case SENDING: {
                status = MessageListItem.SendState.SENDING;
            }
            break;
            case FAILED: {
                status = MessageListItem.SendState.FAILED;
            }
            break;
            case SENT: {
                status = MessageListItem.SendState.SUCCESS;
            }
            break;
            default: {
                status = MessageListItem.SendState.SUCCESS;
            }
            break;
        }
        return status;
    }

    public static void clearConversationUnread(Conversation.ConversationType conversationType, String targetId) {
        // Delegates entirely to ConversationUnreadHelper.
        ConversationUnreadHelper.clearUnread(conversationType, targetId);
    }

    /**
     * 获取撤回消息文本
     */
    public static String getRecallText(Message message) {
        // The sender id must parse as a long, or this throws NumberFormatException before any text
        // is built.
        User user = UserStorage.getInstance().getUser(Long.parseLong(message.getSenderUserId()));
        boolean isAdmin = false;
        // Only recall notices carry the admin flag; any other content counts as a recall by the
        // user.
        if (message.getContent() instanceof RecallNotificationMessage) {
            RecallNotificationMessage recallNotificationMessage = (RecallNotificationMessage) message.getContent();
            isAdmin = recallNotificationMessage.isAdmin();
        }
        boolean isSendByMe = String.valueOf(SessionManager.getSessionHelper().getUid()).equals(message.getSenderUserId());
        // The name comes from UserStorage, then from the content's user info, then from the raw
        // sender id. A recall by the current user replaces it with a fixed second-person word.
        String fromUserNickname;
        if (user != null) {
            fromUserNickname = user.name;
        } else if (message.getContent() != null && message.getContent().getUserInfo() != null) {
            fromUserNickname = message.getContent().getUserInfo().getName();
        } else {
            fromUserNickname = message.getSenderUserId();
        }
        if (isSendByMe) {
            fromUserNickname = "你";
        }
        // Admin recalls use the system-recall string and others the who-recalled string, each
        // formatted with the chosen name.
        if (isAdmin) {
            return AppContextHolder.getContext().getString(R.string.basic_system_recall_message, fromUserNickname);
        } else {
            return AppContextHolder.getContext().getString(R.string.who_recall_message, fromUserNickname);
        }
    }

    /**
     * Adapts a plain or media send callback to the media interface so every send path can share
     * one type. Attach, success and error first pass the message to
     * ReceiveMessageListenerImpl.handleMessage, then to the caller's callback if it is non-null,
     * then to reporting. Progress and cancel reach the caller only when it also implements the
     * media interface.
     */
    public static class SendCallbackWrapper implements IRongCallback.ISendMediaMessageCallback {

        public SendCallbackWrapper(IRongCallback.ISendMessageCallback callback) {
            this.callback = callback;
        }

        /**
         * Public and mutable. Null is allowed, and every forward checks for it.
         */
        public IRongCallback.ISendMessageCallback callback;

        @Override
        public void onAttached(Message message) {
            Logz.i("Send Message onAttached message = %s, message.id = %s, message.uid = %s", message, message.getMessageId(), message.getUId());
            // Attach passes one flag value to handleMessage, while success and error both pass the
            // other.
            ReceiveMessageListenerImpl.handleMessage(message, 0xFFFFFFFF);
            if (callback != null) {
                callback.onAttached(message);
            }
        }

        @Override
        public void onSuccess(Message message) {
            Logz.i("Send Message onSuccess message = %s, message.id = %s, message.uid = %s", message, message.getMessageId(), message.getUId());
            ReceiveMessageListenerImpl.handleMessage(message, 0xFFFFFFFE);
            if (callback != null) {
                callback.onSuccess(message);
            }
            // Result code 1 with error 0 marks success; onError reports 2 with the SDK error
            // value, and onCanceled reports 3 with 0.
            ImEventReporter.INSTANCE.reportImSendResult(1,0);
        }

        @Override
        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            Logz.i("Send Message onError message = %s, message.id = %s, message.uid = %s, errCode = %s",
                    message, message.getMessageId(), message.getUId(), "[" + errorCode.getValue() + ", " + errorCode.getMessage() + "]");
            ReceiveMessageListenerImpl.handleMessage(message, 0xFFFFFFFE);
            if (callback != null) {
                callback.onError(message, errorCode);
            }
            ImEventTracker.reportRongCloudError(AppContextHolder.getContext(), "sendMsg", errorCode.getValue(), errorCode.getMessage());
            ImEventReporter.INSTANCE.reportImSendResult(2, errorCode.getValue());
            // Every send error is also handed to checkRetryInitClient with its code, after the
            // caller has been told and the error reported.
            RongYunManager.getInstance().checkRetryInitClient(errorCode.getValue());
        }

        @Override
        public void onCanceled(Message message) {
            Logz.i("Send Message onCanceled message = %s, message.id = %s, message.uid = %s", message, message.getMessageId(), message.getUId());
            // Cancel is not passed to handleMessage, only to a media-capable caller and to
            // reporting.
            if (callback != null && callback instanceof IRongCallback.ISendMediaMessageCallback) {
                ((IRongCallback.ISendMediaMessageCallback) callback).onCanceled(message);
            }
            ImEventReporter.INSTANCE.reportImSendResult(3, 0);
        }

        @Override
        public void onProgress(Message message, int progress) {
            // Progress is logged at debug level and forwarded only; nothing is reported or handled
            // locally.
            Logz.d("Send Message onProgress message = %s, progress = %d, message.id = %d, message.uid = %s", message, progress, message.getMessageId(), message.getUId());
            if (callback != null && callback instanceof IRongCallback.ISendMediaMessageCallback) {
                ((IRongCallback.ISendMediaMessageCallback) callback).onProgress(message, progress);
            }
        }
    }
}
