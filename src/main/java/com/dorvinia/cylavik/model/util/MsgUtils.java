/*
 * Routes incoming push messages by their numeric type to handlers that parse them, save them in
 * the session or social storages and, where allowed, raise system notifications. handleMsg is the
 * entry point: it dispatches through a switch. Then, for chat, system, MSG_TYPE_QUN_SYSTEM and
 * comment types, it marks a new message and schedules one debounced updateMessageState broadcast.
 * All handlers share static state: a 50 ms notification throttle timestamp, a flag recording
 * whether session data has loaded, and social services resolved once from AppRouter. Many handlers
 * post string keys through the connection settings so other parts of the app can refresh.
 */
package com.dorvinia.cylavik.model.util;

import com.wbtech.ums.UmsAgent;
import com.dorvinia.cylavik.AppComponent;
import app.core.AppCore;
import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.common.base.services.AppRouter;
import com.dorvinia.cylavik.common.base.models.bean.AudioStateMessage;
import com.zentezo.hy.basic.bean.FriendMessage;
import com.dorvinia.cylavik.common.base.models.bean.GeneralCommentMessage;
import com.zentezo.hy.basic.bean.NotificationMessage;
import com.dorvinia.cylavik.common.base.models.bean.Radio;
import com.zentezo.hy.basic.bean.SystemMessage;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.zentezo.hy.basic.temp.live.bean.VoiceUpload;
import com.zentezo.hy.basic.temp.social.bean.ChatMessage;
import com.zentezo.hy.basic.temp.trend.bean.TrendMessageUpdate;
import com.dorvinia.cylavik.common.base.router.provider.social.IRYMessageUtilService;
import com.zentezo.hy.basic.router.provider.social.ISocialModuleDBService;
import com.dorvinia.cylavik.common.base.router.provider.social.ISocialModuleService;
import com.dorvinia.cylavik.common.base.events.VoiceUploadStateEvent;
import com.dorvinia.cylavik.model.GeneralCommentLaudMessage;
import com.dorvinia.cylavik.model.MomentMessage;
import com.dorvinia.cylavik.model.OrderMessage;
import com.dorvinia.cylavik.pay.order.modle.EventPaySuc;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.sdk.platformtools.DebugConfig;
import app.common.Logger2;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.uploadlibrary.model.UploadSyncManager;
import com.dorvinia.cylavik.util.NotificationHelper;
import com.dorvinia.cylavik.util.db.ConversationSettingStorage;

import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MsgUtils {

    /**
     * Type codes are matched against msg.getType(). Only some of them have a case in handleMsg;
     * the others fall to its default branch.
     */
    public static final int MSG_TYPE_TEXT = 1;
    public static final int MSG_TYPE_PHOTO = 2;
    public static final int MSG_TYPE_LOCATION = 3;
    public static final int MSG_TYPE_STICKER = 4;
    public static final int MSG_TYPE_VOICE = 5;
    public static final int MSG_TYPE_LINK_CARD = 6;

    public static final int MSG_TYPE_SHARE = 144;

    public static final int MSG_TYPE_SYS = 112;
    public static final int MSG_TYPE_TREND_MESSAGE_UPDATE = 866;
    public static final int MSG_TYPE_AUDIO_TRANSCODE = 32;
    public static final int MSG_TYPE_AUDIO_STATE = 33;

    public static final int MSG_TYPE_NOTIFICATION = 160;//用户通知
    public static final int MSG_TYPE_SNS = 208;//sns消息
    public static final int MSG_TYPE_PAYMENT = 176;//支付相关
    public static final int MSG_TYPE_GENERAL_COMMENT = 148;//节目回听的评论
    public static final int MSG_TYPE_GENERAL_COMMENT_LAUD = 9699473;//评论和节目点赞的消息
    public static final int MSG_TYPE_SUB_UPDATE = 1024;//收藏听友状态改变

    public static final int MSG_TYPE_PROP = 153;//道具卡消息(感谢惠存卡片)

    public static final int MSG_TYPE_CONTRIBUTION = 66;

    public static final int MSG_TYPE_TREND_TIMELINE_UPDATE = 864;

    public static final int MSG_TYPE_LIVE = 368;//直播消息

    public static final int MSG_TYPE_MOMENT = 352;//新的陌生人消息

    public static final int MSG_TYPE_PK_LIST = 380;//PK排行榜消息

    public static final int MSG_TYPE_QUN_SYSTEM = 1536;//QUN_SYSTEM



    /**
     * This is a single shared Runnable instance, so removeCallbacks in createNewMsgFlag can cancel
     * an already queued run before posting it again.
     */
    private static Runnable notifyMsgStateRunnable = new Runnable() {
        @Override
        public void run() {
            AppCore.getConnectionSettings().post("updateMessageState");
        }
    };

    /**
     * Marks a new message at once but debounces the broadcast. Each call cancels the pending post
     * and queues it 500 ms later, so messages arriving at 0, 200 and 400 ms yield one broadcast at
     * about 900 ms.
     */
    private static void createNewMsgFlag() {
        AppCore.getAccountStorage().getSessionDbHelper().markNewMessage(1);
        DebugConfig.mainHandler.removeCallbacks(notifyMsgStateRunnable);
        DebugConfig.mainHandler.postDelayed(notifyMsgStateRunnable, 500);
    }

    /**
     * Set once handleSubUpdateMessage finds stored session messages. It stays true until
     * reSetInitDataFlag clears it, after which the next subscription update checks the session
     * again.
     */
    private static boolean mIsFinishInitData = false;

    public static void reSetInitDataFlag() {
        mIsFinishInitData = false;
    }

    private static long lastShowNotificationTime = 0L;

    /**
     * A throttle shared by every handler: it returns false when 50 ms or less have passed since
     * the last true result, and only a true result moves the timestamp. Calls at 1000, 1030 and
     * 1060 ms give true, false, true, because 1060 - 1000 = 60. A caller that tests this before
     * other conditions uses up the slot even if it then shows nothing.
     */
    private static boolean showNotification() {
        long delta = System.currentTimeMillis() - lastShowNotificationTime;
        if (delta <= 50) {
            return false;
        }

        lastShowNotificationTime = System.currentTimeMillis();
        return true;
    }

    /**
     * These references are read from AppRouter once, when the class is initialised. Later changes
     * to the provider fields are not seen here.
     */
    private static ISocialModuleDBService socialModuleDBService = AppRouter.SocialProvider.socialModuleDBService;

    private static ISocialModuleService socialModuleService = AppRouter.SocialProvider.socialModuleService;

    private static IRYMessageUtilService ryMessageUtilService = AppRouter.SocialProvider.ryMessageUtilService;

    /**
     * Returns false only for MSG_TYPE_NOTIFICATION; every other type returns true. Types with no
     * case, such as MSG_TYPE_SUB_UPDATE, MSG_TYPE_MOMENT or MSG_TYPE_CONTRIBUTION, reach the
     * default branch and get no processing in the switch.
     */
    public static boolean handleMsg(LZModelsPtlbuf.msg msg) {
        Logger2.i("yks handleMsg id=%s,type=%s,content = %s",
                msg.getMsgId(), msg.getType(), msg.getRawData().toStringUtf8());
        boolean handleMsg = false;
        switch (msg.getType()) {
            // Chat-style types need no work in the switch; their only effect in this method is the
            // new-message flag below.
            case MSG_TYPE_TEXT:
                handleMsg = true;
                break;
            case MSG_TYPE_PHOTO:
                handleMsg = true;
                break;
            case MSG_TYPE_VOICE:
                handleMsg = true;
                break;
            case MSG_TYPE_STICKER:
                handleMsg = true;
                break;
            case MSG_TYPE_LOCATION:
                handleMsg = true;
                break;
            case MSG_TYPE_LINK_CARD:
                handleMsg = true;
                break;
            case MSG_TYPE_NOTIFICATION:
                handleNotificationMsg(msg);
                break;
            case MSG_TYPE_SHARE:
                handleMsg = true;
                break;
            case MSG_TYPE_SYS:
                handleSysMessage(msg);
                handleMsg = true;
                break;
            case MSG_TYPE_AUDIO_TRANSCODE:
                handleAudioTranscodeMessage(msg);
                handleMsg = true;
                break;
            case MSG_TYPE_AUDIO_STATE:
                handleAudioState(msg);
                handleMsg = true;
                break;
            case MSG_TYPE_PAYMENT:
                handlePaymentMsg(msg);
                handleMsg = true;
                break;
            case MSG_TYPE_GENERAL_COMMENT:
                handleProgramCommentMessage(msg);
                handleMsg = true;
                break;
            case MSG_TYPE_GENERAL_COMMENT_LAUD:
                handleGeneralCommentLaudMessage(msg);
                handleMsg = true;
                break;
            case MSG_TYPE_LIVE:
                AppRouter.ModuleProvider.liveMessageHandler.handleLiveMsg(msg);
                handleMsg = true;
                break;
            case MSG_TYPE_PK_LIST:
                AppRouter.ModuleProvider.liveMessageHandler.handlePkListMsg(msg);
                handleMsg = true;
                break;

            default:
                handleMsg = true;
                break;
        }

        // This list includes MSG_TYPE_QUN_SYSTEM, which has no case above. It excludes the
        // notification, payment, audio, live and PK-list types.
        if (msg.getType() == MSG_TYPE_QUN_SYSTEM
                || msg.getType() == MSG_TYPE_SYS
                || msg.getType() == MSG_TYPE_TEXT
                || msg.getType() == MSG_TYPE_PHOTO
                || msg.getType() == MSG_TYPE_LOCATION
                || msg.getType() == MSG_TYPE_STICKER
                || msg.getType() == MSG_TYPE_VOICE
                || msg.getType() == MSG_TYPE_LINK_CARD
                || msg.getType() == MSG_TYPE_SHARE
                || msg.getType() == MSG_TYPE_GENERAL_COMMENT
                || msg.getType() == MSG_TYPE_GENERAL_COMMENT_LAUD) {
            createNewMsgFlag();
        }

        return handleMsg;
    }

    private static void handleNotificationMsg(LZModelsPtlbuf.msg msg) {
        // copyFrom may yield null, which is checked here. The throttle is tested before the live
        // check, so a notification suppressed during a live session still records the throttle
        // time.
        NotificationMessage notificationMessage = NotificationMessage.copyFrom(msg);
        if (notificationMessage != null
                && showNotification()
                && !AppRouter.ModuleProvider.liveStatus.isLiving()) {
            Logger2.e("hubujun handleNotificationMsg content=%s", notificationMessage.content == null ? "null" : notificationMessage.content);
            NotificationHelper.show(notificationMessage, AppContextHolder.getContext());
        }
    }

    private static void handleGeneralCommentLaudMessage(LZModelsPtlbuf.msg msg) {
        // The laud message is built and stored in the program message storage; no notification is
        // raised.
        GeneralCommentLaudMessage generalCommentLaudMessage = new GeneralCommentLaudMessage();
        generalCommentLaudMessage.createGeneralCommentMessage(msg);
        Logger2.i("yks handleProgramCommentLaudMessage content = %s", generalCommentLaudMessage.getGeneralCommentMessage().content);
        socialModuleDBService.getProgramMessageStorage().addProgramMessage(generalCommentLaudMessage.getGeneralCommentMessage());
    }

    private static void handleProgramCommentMessage(LZModelsPtlbuf.msg msg) {
        /**
         * 节目回听的评论消息
         * */
        GeneralCommentMessage generalCommentMessage = new GeneralCommentMessage();
        generalCommentMessage.copyFrom(msg, 0);
        Logger2.i("yks handleProgramCommentMessage content = %s,originContent=%s", generalCommentMessage.content, generalCommentMessage.originContent);

        // The message is stored before any notification check, so it is kept even when the session
        // is not ready.
        socialModuleDBService.getProgramMessageStorage().addProgramMessage(generalCommentMessage);

        ConversationSettingStorage conversationSettingStorage = AppComponent.get().getConversationSettingStorage();
        SessionDBHelper sessionDBHelper = AppCore.getAccountStorage().getSessionDbHelper();
        if (sessionDBHelper != null && sessionDBHelper.isReady()) {
            // A missing conversation setting storage counts as notifiable. The throttle is tested
            // before the message's own notify flag, so a message with notify false still uses up
            // the window.
            if (conversationSettingStorage == null
                    || conversationSettingStorage.isNotifiable(sessionDBHelper.getUid())) {
                if (showNotification() && generalCommentMessage.notify) {
                    NotificationHelper.show(generalCommentMessage, AppContextHolder.getContext());
                }
            }
        }
    }

    private static void handleMomentMsg(LZModelsPtlbuf.msg msg) {
        /**
         * 添加陌生人列表的消息
         */
        MomentMessage momentMessage = MomentMessage.copyFrom(msg);
        Logger2.e("hubujun handleMomentMsg content=%s", momentMessage.content);
        // The copied message goes only to the moment storage; no notification is raised.
        AppComponent.get().getMomentStorage().addMsg(momentMessage);
    }

    private static void handleSubUpdateMessage(LZModelsPtlbuf.msg msg) {

        // Gate until session data has loaded. If the session is ready and messages are stored, the
        // flag is set and stays set. If the session is ready with no messages and the helper is
        // not initialised, the update is dropped. If the session is not ready, the code falls
        // through, but the later isReady check skips all storage.
        if (!mIsFinishInitData) {
            SessionDBHelper sessionDBHelper = AppCore.getAccountStorage().getSessionDbHelper();
            if (sessionDBHelper.isReady()) {
                if (AppComponent.get().getSessionMessageStorage()
                        .getSessionMessages(sessionDBHelper.getUid()).size() > 0) {
                    mIsFinishInitData = true;
                    Logger2.i("yks mIsFinishInitData = true");
                } else {
                    if (!AppCore.getAccountStorage().getSessionDbHelper().isInitialized()) {
                        Logger2.i("yks mIsFinishInitData = false");
                        return;
                    }
                }
            }
        }
        Logger2.i("ykss handleSubUpdateMessage ");
        try {
            // Any exception, whether from JSON parsing or the storage calls, is logged, and the
            // remaining steps are skipped.
            JSONObject json = new JSONObject(msg.getRawData().toStringUtf8());
            Logger2.i("ykss handleSubUpdateMessage json = %s", json.toString());

            SessionDBHelper sessionDBHelper = AppCore.getAccountStorage().getSessionDbHelper();
            if (sessionDBHelper.isReady()) {
                // Missing keys default to 0, so an absent radioId makes the favor key below be
                // built for radio id 0.
                long radioId = 0;
                if (json.has("radioId")) {
                    radioId = json.getLong("radioId");
                }

                int count = 0;
                if (json.has("count")) {
                    count = json.getInt("count");
                }

                int publish = 0;
                if (json.has("publish")) {
                    publish = json.getInt("publish");
                }

                long type = 0;
                if (json.has("type")) {
                    type = json.getLong("type");
                }

                if (json.has("jockey")) {
                    // The jockey is stored in the user storage before any broadcast runs.
                    User user = User.parseJson(json.getJSONObject("jockey"));
                    AppCore.getAccountStorage().getUserStorage().addUser(user);
                }
                AppCore.getConnectionSettings().post(Radio.favorNotificationKey(radioId));
                // Session values 19 and 34 are each set to 1, and each store is followed by a
                // broadcast key.
                sessionDBHelper.storeValue(19, 1);
                AppCore.getConnectionSettings().post("updateFavorState");
                sessionDBHelper.storeValue(34, 1);
                AppCore.getConnectionSettings().post("updateTotalMessageState");
            }
        } catch (Exception e) {
            Logger2.e(e);
        }

    }

    /**
     * 处理音频上传状态通知消息
     *
     * @param msg
     */
    private static void handleAudioState(LZModelsPtlbuf.msg msg) {
        AudioStateMessage audioMessage = AudioStateMessage.copyFrom(msg);
        Logger2.e("handleAudioState label = %s", audioMessage.label);
        handleAudioStateMessage(audioMessage);
    }

    public static void handleAudioStateMessage(AudioStateMessage audioStateMessage) {
        // Looks up the local upload by uploadId. If none is stored, the message has no effect.
        VoiceUpload voiceUpload = AppCore.getAccountStorage().getVoiceStore().getVoiceUpload(audioStateMessage.uploadId);
        if (voiceUpload != null) {
            // Uploads whose platform is not 1 also trigger a sync query.
            if (voiceUpload.platform != 1) {
                Logger2.e("handleAudioState syncQuery");
                UploadSyncManager.syncQuery();
            }
            // The new label is written back before the event is scheduled, so the event carries
            // the updated object.
            voiceUpload.label = audioStateMessage.label;
            AppCore.getAccountStorage().getVoiceStore().updateVoiceUpload(voiceUpload);
            // The event is posted 500 ms later on the main handler, with state 0 and this same
            // voiceUpload instance.
            DebugConfig.mainHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    Logger2.i("chq VoiceUpload post UPLOAD_STATE_ENCODE");
                    EventBus.getDefault().post(new VoiceUploadStateEvent(voiceUpload, 0));
                }
            }, 500);
        }
    }

    private static void handleVideoState(LZModelsPtlbuf.msg msg) {

    }

    /**
     * 处理转码通知后台消息
     *
     * @param msg
     */
    private static void handleAudioTranscodeMessage(LZModelsPtlbuf.msg msg) {
        SystemMessage sysMsg = SystemMessage.copyFrom(msg);
        // When copyFrom returns null nothing happens. Messages from the server always pass
        // toNotify as true.
        if (sysMsg != null) {
            handleAudioTranscodeSystemMessage(sysMsg, true);
        }
    }

    //处理转码通知栏消息
    public static void handleAudioTranscodeSystemMessage(SystemMessage msg, boolean toNotify) {
        Logger2.e("LzUploadManager handleProgramPublishMessage content = %s,notify.voice=%s,type=%s,uploadId=%s", msg.content, msg.voice, msg.type, msg.uploadId);
        // showNotification is evaluated before toNotify, so a call with toNotify false still
        // records the throttle time.
        if (showNotification() && toNotify) {
            NotificationHelper.show(msg, AppContextHolder.getContext());
        }
        // Storage in the notify list depends only on toNotify, not on the throttle.
        if (toNotify) {
            socialModuleDBService.getNotifyListStorage().addNotify(msg);
        }
        int type = msg.type;
    }

    private static void handleContributionMsg(LZModelsPtlbuf.msg msg) {
        ChatMessage chatMessage = ChatMessage.copyFrom(msg);
        Logger2.e("hubujun handleContributionMsg content=%s", chatMessage.rawData);
        //保存到数据库
        socialModuleDBService.getMessageListStorage().addMsg(chatMessage);
        // The message is stored for every sender. A notification is raised only when the sender is
        // a friend of the session user and the throttle allows it.
        if (!socialModuleDBService.getFriendStorage().isFriendRelationWithSessionUser(chatMessage.sender.userId)) {
            return;
        }
        if (socialModuleDBService.getFriendStorage().isFriendRelationWithSessionUser(chatMessage.sender.userId) && showNotification()) {
            NotificationHelper.show(AppContextHolder.getContext(), chatMessage);
        }
    }

    private static void handleShareMessage(LZModelsPtlbuf.msg msg) {
        Logger2.e("hubujun handleShareMessage");
        // Share messages go through the same storage and notification path as private chat
        // messages.
        handleChatMessage(msg);
    }

    private static void handleChatMessage(LZModelsPtlbuf.msg msg) {
        /**
         * 私信消息
         * */
        ChatMessage chatMessage = ChatMessage.copyFrom(msg);
        Logger2.i("hubujun handleChatMessage content = %s", chatMessage.rawData);

        // A result of 0 or less means the message was not added, which the log treats as already
        // handled, so no notification follows.
        long result = socialModuleDBService.getMessageListStorage().addMsg(chatMessage);
        if (result <= 0) {
            Logger2.i("yks handleChatMessage return msg has handle");
            return;
        }

        Logger2.i("yks add chatMessage result code = %s", result);

        SessionDBHelper sessionDBHelper = AppCore.getAccountStorage().getSessionDbHelper();
        ConversationSettingStorage conversationSettingStorage = AppComponent.get().getConversationSettingStorage();
        // Unlike the program comment path, a missing conversation setting storage here means no
        // notification.
        if (sessionDBHelper != null && conversationSettingStorage != null && sessionDBHelper.isReady()) {

            // A level other than 2 or 0 raises no notification.
            int notifyLevel = conversationSettingStorage.getNotifyLevel(sessionDBHelper.getUid());
            //2：全部通知，0：仅好友通知
            switch (notifyLevel) {
                case 2: {
                    if (showNotification()) {
                        NotificationHelper.show(AppContextHolder.getContext(), chatMessage);
                    }
                }
                break;
                case 0: {
                    // The friend check runs before the throttle, so messages from non-friends do
                    // not use up the throttle window.
                    if (socialModuleDBService.getFriendStorage().isFriendRelationWithSessionUser(chatMessage.sender.userId) && showNotification()) {
                        NotificationHelper.show(AppContextHolder.getContext(), chatMessage);
                    }
                }
                break;
            }
        }
    }

    public static void handleSysMessage(LZModelsPtlbuf.msg msg) {
        SystemMessage sysMsg = SystemMessage.copyFrom(msg);
        Logger2.e("hubujun handleSysMessage content = %s", sysMsg.content);
        // The message is stored only when the session database is ready. The notification and the
        // updateNotifyState broadcast happen either way.
        if (AppCore.getAccountStorage().getSessionDbHelper().isReady()) {
            socialModuleDBService.getNotifyListStorage().addNotify(sysMsg);
        }
        // isNotify is checked first, so messages that do not ask for a notification leave the
        // throttle untouched.
        if (sysMsg.isNotify && showNotification()) {
            NotificationHelper.show(sysMsg, AppContextHolder.getContext());
        }
        AppCore.getConnectionSettings().post("updateNotifyState");
    }

    private static void handleFriendMesage(LZModelsPtlbuf.msg msg) {
        FriendMessage friendMessage = FriendMessage.copyFromPbMsg(msg);
        Logger2.i("handleFriendMesage type=%s,content=%s", friendMessage.type, friendMessage.content);
        // When the message carries a sender, it is cached in the user storage before dispatch.
        if (msg.hasSender()) {
            AppCore.getAccountStorage().getUserStorage().addUser(User.createUserFromPbSimpleUser(msg.getSender()));
        }
        // Type 0 stores a request, 1 adds the sender as a friend and 2 removes the relation. Any
        // other type does nothing beyond caching the sender.
        switch (friendMessage.type) {
            case 0:
                handRequestAddFriendMsg(friendMessage);
                break;
            case 1:
                handAccentAddFriendMsg(friendMessage);
                break;
            case 2:
                handDeleteFriendMsg(friendMessage);
                break;
        }
    }

    private static void handRequestAddFriendMsg(FriendMessage friendMessage) {
        //注意接收到添加好友请求之后的消息处理逻辑
        Logger2.e("hubujun handRequestAddFriendMsg ");
        socialModuleDBService.getFriendMessageStorage().addFriendMsg(friendMessage);
        AppCore.getConnectionSettings().post("updateAddFriendState");
        AppCore.getConnectionSettings().post("updateFriendMessageState");
    }

    /**
     * 被动通过别人的好友请求
     */
    private static void handAccentAddFriendMsg(FriendMessage friendMessage) {
        Logger2.e("hubujun handAccentAddFriendMsg ");
        socialModuleDBService.getFriendStorage().addFriend(friendMessage.senderId);
        // Inserts a local informational message into the private conversation keyed by the sender
        // id as a string. It then marks a new message directly, without the debounced
        // updateMessageState broadcast that createNewMsgFlag schedules.
        ryMessageUtilService.insertInformationNotificationMessage(Conversation.ConversationType.PRIVATE,
                String.valueOf(friendMessage.senderId), AppContextHolder.getContext().getResources().getString(R.string.accept_friend_add_new_friend_message_content));
        AppCore.getAccountStorage().getSessionDbHelper().markNewMessage(1);
        AppCore.getConnectionSettings().post("updateAddFriendState");
    }

    private static void handDeleteFriendMsg(FriendMessage friendMessage) {
        Logger2.e("hubujun handDeleteFriendMsg ");
        socialModuleDBService.getFriendStorage().removeRelation(friendMessage.senderId);
    }

    private static void handlePaymentMsg(LZModelsPtlbuf.msg msg) {
        OrderMessage orderMessage = OrderMessage.copyFrom(msg);
        if (orderMessage != null && orderMessage.order != null) {
            // Only an order that is not yet stored and has status 2 is recorded. After the first
            // one is stored, a repeated message for the same order id triggers nothing. The order
            // id is then announced through the connection settings, EventBus and an analytics
            // event.
            if (AppComponent.get().getOrderStorage().getOrder(orderMessage.order.id) ==
                    null && orderMessage.order.status == 2) {
                AppComponent.get().getOrderStorage().addOrderMessage(orderMessage);
                AppCore.getConnectionSettings().post("pay_success", orderMessage.order.id);
                //EventBus通知
                EventBus.getDefault().post(new EventPaySuc("pay_success", orderMessage.order.id));
                UmsAgent.onEvent(AppContextHolder.getContext(), "EVENT_BARRAGE_EFFECT_PAY_SUCCESS");
            }
        }
    }

    private static void handleTrendMessageUpdateMsg(LZModelsPtlbuf.msg msg) {
        TrendMessageUpdate trendMessageUpdate = TrendMessageUpdate.copyFrom(msg);
        if (trendMessageUpdate != null) {
            SessionDBHelper sessionDBHelper = AppCore.getAccountStorage().getSessionDbHelper();
            // Nothing is written when the session database is not ready.
            if (!sessionDBHelper.isReady()) {
                return;
            }
            // The three counts go to session keys 2001 to 2003. Then the conversation built from
            // the update replaces the stored one, and trend_message_update is broadcast.
            sessionDBHelper.setIntValue(2001, Integer.valueOf(trendMessageUpdate.commentMsgCount));
            sessionDBHelper.setIntValue(2002, Integer.valueOf(trendMessageUpdate.shareMsgCount));
            sessionDBHelper.setIntValue(2003, Integer.valueOf(trendMessageUpdate.likeMsgCount));
            Logger2.i("handleTrendMessageUpdateMsg commentMsgCount=%s，shareMsgCount=%s，likeMsgCount=%s",
                    trendMessageUpdate.commentMsgCount, trendMessageUpdate.shareMsgCount, trendMessageUpdate.likeMsgCount);
            socialModuleDBService.getConversationStorage().replaceConversation(socialModuleService.from(trendMessageUpdate));
            AppCore.getConnectionSettings().post("trend_message_update");
        }
    }

}
