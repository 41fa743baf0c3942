/*
 * Exposes the social module's IM features behind ISocialModuleIMService, so callers can use them
 * without importing the types themselves. Most methods either return a message content class or
 * forward one call to a shared manager, storage or helper. RongYunManager handles client init,
 * re-init and connect, and the shared ReceiveMessageListenerImpl receives incoming messages and
 * recalls. PrivacyChatPlayerImInviteManager takes visibility changes from the IM home page and its
 * enable setting from the parsed relation config. The class has no fields of its own, and each
 * traced method wraps its body in a MethodTracer.i/o pair that uses the same id.
 */
package app.social.bridge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.hychat.chat.model.message.rc.DynamicImageMessage;
import com.zentezo.heiye.hychat.chat.model.message.rc.RCGroupAdminChangeMessage;
import com.zentezo.heiye.hychat.chat.model.message.rc.RCGroupMemberChangeMessage;
import com.zentezo.heiye.hychat.chat.model.message.rc.RCGroupStatusChangeMessage;
import com.zentezo.heiye.hychat.chat.model.message.rc.RCSystemNotificationMessage;
import com.zentezo.heiye.social.chat.groupChat.lanvoTix.SocialChatGroupChatLanvoTixService;
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialChatCPContestTeamUpMessageContent;
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialChatPrivacyChatElfMessageContent;
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialChatPrivacyChatMusicianRecommendMessage;
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialChatPrivacyChatSongOrderMessageContent;
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialChatPrivacyChatVideoMessageContent;
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialChatPrivacyChatVoiceMessageContent;
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialPrivacyChatVIPBirthdayGreetingCardMessage;
import com.zentezo.heiye.social.chat.privacyChat.event.SocialChatPrivacyChatBackgroundChangeEvent;
import com.zentezo.heiye.social.chat.privacyChat.manager.PrivacyChatPlayerImInviteManager;
import com.zentezo.heiye.social.conversation.main.provider.SocialConversationMainListProvider;
import com.zentezo.hy.basic.bean.Conversation;
import com.zentezo.hy.basic.common.BasicNotifyMessage;
import com.zentezo.hy.basic.router.provider.social.ISocialModuleIMService;
import com.zentezo.zalnera.socialbusiness.kotlin.message.NewLiveRoomConversationsActivity;
import com.zentezo.zalnera.socialbusiness.kotlin.player.PlayerOrderMessageHelper;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.AccompanyOrderMessage;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.ChatCustomMsgContent;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.ClickableNotificationMessage;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.DatePlayInteractMsg;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.EmojiMessage;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.FollowHasNewTrendMsgNotifyMsg;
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
import com.dorvinia.cylavik.socialbusiness.chat_business.task.SocialHYChatInitTaskHelper;
import com.dorvinia.cylavik.socialbusiness.common.managers.RongYunManager;
import com.dorvinia.cylavik.socialbusiness.message.base.listeners.ReceiveMessageListenerImpl;
import com.dorvinia.cylavik.socialbusiness.message.base.utils.RYMessageUtil;
import com.dorvinia.cylavik.socialbusiness.message.base.utils.SocialNotifyMessageManager;

import io.rong.imlib.RongIMClient;
import io.rong.message.HQVoiceMessage;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.chat.db.ConversationStorage;
import app.manager.ActivityStack;

public class SocialIMServiceImpl implements ISocialModuleIMService {
    @Override
    public void addReceiveMessageListenerReceiver() {
        MethodTracer.i(23467);
        // Registers the same singleton that getReceiveMessageListenerRecallImpl hands out, so
        // message receipt and recall handling go through one object.
        ReceiveMessageListenerImpl.getInstance().registerMessageObserver();
        MethodTracer.o(23467);
    }

    @Override
    public void againInitRongyunClient(Context context, String appKey) {
        MethodTracer.i(23470);
        // Calls resetInitClient rather than initClient, which is what separates this method from
        // init, even though both take the same context and app key.
        RongYunManager.getInstance().resetInitClient(context, appKey);
        MethodTracer.o(23470);
    }

    @Override
    public void clearPlayerIMInviteMsg() {
        MethodTracer.i(23485);
        // Only clears the pending invite held by the manager; visibility and the enable setting
        // are left as they are.
        PrivacyChatPlayerImInviteManager.INSTANCE.clearPendingInvite();
        MethodTracer.o(23485);
    }

    @Override
    public void connectRongCloud() {
        MethodTracer.i(23477);
        // Passes null as the single argument to connect, so nothing from this call is handed back
        // to the caller.
        RongYunManager.getInstance().connect(null);
        MethodTracer.o(23477);
    }

    @Override
    public Class getAccompanyOrderMessageMsgClass() {
        return AccompanyOrderMessage.class;
    }

    @Override
    public Class getCPContestTeamUpMessageContentClass() {
        return SocialChatCPContestTeamUpMessageContent.class;
    }

    @Override
    public Class getClickableNotificationMsgClass() {
        return ClickableNotificationMessage.class;
    }

    @Override
    public List getConversationList() {
        MethodTracer.i(23486);
        // Builds a new provider on every call instead of keeping one, so each call loads the list
        // afresh and returns it as a raw List.
        List loadConversations = new SocialConversationMainListProvider().loadConversations();
        MethodTracer.o(23486);
        return loadConversations;
    }

    @Override
    public Class getDatePlayInteractMsgClass() {
        return DatePlayInteractMsg.class;
    }

    @Override
    public Class getDynamicImageMessageMsgClass() {
        return DynamicImageMessage.class;
    }

    @Override
    public Class getElfMessageContentClass() {
        return SocialChatPrivacyChatElfMessageContent.class;
    }

    @Override
    public Class getEmojiMessageClass() {
        return EmojiMessage.class;
    }

    @Override
    public Conversation getFirstTrendUpdateConversation() {
        MethodTracer.i(23472);
        // Reads from the same ConversationStorage singleton as getRecentlyConv, but asks for a
        // single conversation with fixed arguments rather than a private list.
        Conversation firstConversation = ConversationStorage.getInstance().getFirstConversation(true, 8);
        MethodTracer.o(23472);
        return firstConversation;
    }

    @Override
    public Class getFollowHasNewTrendMsgNotifyMsgClass() {
        return FollowHasNewTrendMsgNotifyMsg.class;
    }

    @Override
    public Class getGifMessageClass() {
        return GifMessage.class;
    }

    @Override
    public Class getGroupAdminChangeMessageMsgClass() {
        return RCGroupAdminChangeMessage.class;
    }

    @Override
    public Class getGroupMemberChangeMessageMsgClass() {
        return RCGroupMemberChangeMessage.class;
    }

    @Override
    public Class getGroupStatusChangeMessageMsgClass() {
        return RCGroupStatusChangeMessage.class;
    }

    @Override
    public Class getImGifMsgClass() {
        // Returns IMGiftMsg, which is a separate class from the GifMessage returned by
        // getGifMessageClass; the two getters are not interchangeable.
        return IMGiftMsg.class;
    }

    @Override
    public Class getInteractiveMsgNotifyClass() {
        return InteractiveNotifyMessage.class;
    }

    @Override
    public Class getLinkCardMessageClass() {
        return LinkCardMessage.class;
    }

    @Override
    public Class getMiteViaSuccessMessageMsgClass() {
        return MiteViaSuccessMessage.class;
    }

    @Override
    public Class getMusicianMessageContentClass() {
        return SocialChatPrivacyChatMusicianRecommendMessage.class;
    }

    @Override
    public Class getOneVsOneMatchedMessageClass() {
        return OneVsMatchedMessage.class;
    }

    @Override
    public Class getOrderPlayMessageClass() {
        return OrderPlayMsg.class;
    }

    @Override
    public Class getOrderSongMessageContentClass() {
        return SocialChatPrivacyChatSongOrderMessageContent.class;
    }

    @Override
    public Class getPlayOrderAppraiseMsgClass() {
        return PlayOrderAppraiseMsg.class;
    }

    @Override
    public Class getPlaySayHiToPlayerClass() {
        return PlaySayHiToPlayerMsg.class;
    }

    @Override
    public Class getPlayerImInviteMsgClass() {
        return PlayerImInviteMessage.class;
    }

    @Override
    public Class getQuickSayHelloMsgClass() {
        // The class handed back is ChatCustomMsgContent, which does not carry the method's name,
        // so callers matching on it get the general custom content type.
        return ChatCustomMsgContent.class;
    }

    @Override
    public RongIMClient.OnRecallMessageListener getReceiveMessageListenerRecallImpl() {
        MethodTracer.i(23468);
        // The returned object is the same singleton whose observer is registered in
        // addReceiveMessageListenerReceiver; the return type shows it also implements the recall
        // listener interface.
        ReceiveMessageListenerImpl instance = ReceiveMessageListenerImpl.getInstance();
        MethodTracer.o(23468);
        return instance;
    }

    @Override
    public List getRecentlyConv(int limit, boolean filtered) {
        MethodTracer.i(23471);
        // Both limit and filtered are passed straight to storage, so any range checking on limit
        // happens there and not here.
        List privateConversations = ConversationStorage.getInstance().getPrivateConversations(limit, filtered);
        MethodTracer.o(23471);
        return privateConversations;
    }

    @Override
    public Class getRichTxtMsgClass() {
        return RichTextMsg.class;
    }

    @Override
    public Class getRoomInteractMsgClass() {
        return RoomInteractMsg.class;
    }

    @Override
    public Class getSocialAccompanyCallMessageContentClass() {
        return SocialAccompanyCallMessageContent.class;
    }

    @Override
    public Class getSocialChatSendDecorationMessageContentClass() {
        return SocialChatSendDecorationMessageContent.class;
    }

    @Override
    public Class getSocialChatSendDecorationSuitMessageContentClass() {
        return SocialChatSendDecorationSuitMessageContent.class;
    }

    @Override
    public Class getSocialPrivacyChatVIPGreetingCardMessageClass() {
        // Despite the getter's name, this returns the VIP birthday greeting card message class.
        return SocialPrivacyChatVIPBirthdayGreetingCardMessage.class;
    }

    @Override
    public Class getSystemNotifyMessageMsgClass() {
        return RCSystemNotificationMessage.class;
    }

    @Override
    public Class getTrendSayHiMsgClass() {
        return TrendSayHiMsg.class;
    }

    @Override
    public Class getUserInfoViewNotifyMessageClass() {
        return UserInfoViewNotifyMessage.class;
    }

    @Override
    public Class getUserIntimacyRelationshipMsgClass() {
        return UserIntimacyRelationshipMessage.class;
    }

    @Override
    public Class getUserRelationApplyMsgClass() {
        return UserRelationApplyMsg.class;
    }

    @Override
    public Class getUserRelationOperationMsgClass() {
        return UserRelationOperationMsg.class;
    }

    @Override
    public Class getVideoMessageContentClass() {
        return SocialChatPrivacyChatVideoMessageContent.class;
    }

    @Override
    public Class getVoiceCallInviteMsgClass() {
        return VoiceCallInviteMsg.class;
    }

    @Override
    public Class getVoiceCallStateMsgClass() {
        return VoiceCallStateMsg.class;
    }

    @Override
    public Class getVoiceMessageClass() {
        // Returns the library's HQVoiceMessage, while getVoiceMessageContentClass below returns
        // the app's own privacy-chat voice content class; callers must pick the one that matches
        // the layer they handle.
        return HQVoiceMessage.class;
    }

    @Override
    public Class getVoiceMessageContentClass() {
        return SocialChatPrivacyChatVoiceMessageContent.class;
    }

    @Override
    public void init(Context context, String appKey) {
        MethodTracer.i(23469);
        // Uses initClient; a later re-initialisation with a new key goes through
        // againInitRongyunClient instead.
        RongYunManager.getInstance().initClient(context, appKey);
        MethodTracer.o(23469);
    }

    @Override
    public void initHYChatTask() {
        MethodTracer.i(23476);
        SocialHYChatInitTaskHelper.INSTANCE.initTask();
        MethodTracer.o(23476);
    }

    @Override
    public boolean isCurrentLiveRoomConversationsActivity() {
        MethodTracer.i(23473);
        // Checks only the top of the activity stack; if there is no current activity, instanceof
        // on null yields false rather than throwing.
        boolean isCurrent = ActivityStack.getInstance().getCurrentActivity() instanceof NewLiveRoomConversationsActivity;
        MethodTracer.o(23473);
        return isCurrent;
    }

    @Override
    public boolean isLiveRoomConversationsActivity(Activity activity) {
        // Needs no stack lookup, and a null activity simply gives false.
        return activity instanceof NewLiveRoomConversationsActivity;
    }

    @Override
    public void onPause4IMHomePage() {
        MethodTracer.i(23483);
        // Pausing always reports the page as hidden with index 0, so the index passed to the last
        // onResume4IMHomePage is not kept here.
        PrivacyChatPlayerImInviteManager.INSTANCE.updateVisibility(false, 0);
        MethodTracer.o(23483);
    }

    @Override
    public void onResume4IMHomePage(int index) {
        MethodTracer.i(23482);
        // Resume marks the page visible and passes the tab index through unchanged.
        PrivacyChatPlayerImInviteManager.INSTANCE.updateVisibility(true, index);
        MethodTracer.o(23482);
    }

    @Override
    public void onUserLogout() {
        MethodTracer.i(23474);
        // On logout only the player order helper is reset; the invite manager and the RongYun
        // client are not touched here.
        PlayerOrderMessageHelper.INSTANCE.reset();
        MethodTracer.o(23474);
    }

    @Override
    public void onVisibleToUser4IMHomePage(boolean visible, int index) {
        MethodTracer.i(23484);
        // Unlike the pause and resume hooks, this forwards to onVisibilityChanged with both the
        // caller's flag and index, so visible false keeps its real index.
        PrivacyChatPlayerImInviteManager.INSTANCE.onVisibilityChanged(visible, index);
        MethodTracer.o(23484);
    }

    @Override
    public void postGroupChatEntranceLiveAppClick(String extra) {
        MethodTracer.i(23479);
        // Goes through the group chat service's shared instance from Companion.get(); the extra
        // string is forwarded unparsed, and the click and exposure methods differ only in which
        // callback they call.
        SocialChatGroupChatLanvoTixService.Companion.get().onGroupEntranceLiveAppClick(extra);
        MethodTracer.o(23479);
    }

    @Override
    public void postGroupChatEntranceLiveElementExposure(String extra) {
        MethodTracer.i(23478);
        SocialChatGroupChatLanvoTixService.Companion.get().onGroupEntranceLiveElementExposure(extra);
        MethodTracer.o(23478);
    }

    @Override
    public void postPrivacyChatBackgroundChangeEvent(Long targetUserId, String background) {
        MethodTracer.i(23480);
        // The boxed targetUserId goes to the event's post method as is, with no null check here.
        SocialChatPrivacyChatBackgroundChangeEvent.Companion.post(targetUserId, background);
        MethodTracer.o(23480);
    }

    @Override
    public void receiveVoiceCallNotifyMessage(BasicNotifyMessage basicNotifyMessage) {
        MethodTracer.i(23475);
        // Queues the message on the shared notify manager instead of handling it inline, so it is
        // processed in that queue's order.
        SocialNotifyMessageManager.Companion.get().enqueue(basicNotifyMessage);
        MethodTracer.o(23475);
    }

    @Override
    public void saveUserRelationConnectConfig(String config) {
        MethodTracer.i(23481);
        // The raw config is logged before any check, so a null or empty string is still logged.
        Logz.tag("saveUserRelationConnectConfig").i("save config = " + config);
        // Null or empty config skips parsing, leaving the invite manager's enable state unchanged.
        if (!TextUtils.isEmpty(config)) {
            try {
                JSONObject configJson = new JSONObject(config);
                // Without the key, enableWithIndex is not called at all, which differs from
                // calling it with 0.
                if (configJson.has("indexStayReportSec")) {
                    // optInt converts the value: {"indexStayReportSec":15} or
                    // {"indexStayReportSec":"15"} both pass 15, while a non-numeric value such as
                    // "abc" passes the fallback 0.
                    PrivacyChatPlayerImInviteManager.INSTANCE.enableWithIndex(configJson.optInt("indexStayReportSec"));
                }
            } catch (JSONException ignored) {
            }
        }
        // Malformed JSON is caught and dropped above, so this closing trace call is still reached
        // and the i/o pair stays balanced.
        MethodTracer.o(23481);
    }

    @Override
    public void setBqmmEnabled(boolean enabled) {
        // Writes a public static flag directly with no tracing, so the new value is seen by every
        // reader of RYMessageUtil.emojiMessageEnabled in the process.
        RYMessageUtil.emojiMessageEnabled = enabled;
    }
}
