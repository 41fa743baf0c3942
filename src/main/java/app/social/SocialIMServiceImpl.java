/*
 * Fills the social module's instant-messaging contract without connecting to the RongIM client:
 * setup, reporting and home-page lifecycle hooks do nothing, and lookups return empty or null
 * values. The one live path is the recall listener, a lambda that forwards each recalled message
 * and its RecallNotificationMessage to the static handleRecallMessage, which returns false. The
 * message-class getters split into two kinds: some give the library's base MessageContent class
 * and the rest give null. A caller must therefore null-check each result before registering or
 * comparing it.
 */
package app.social;

import android.app.Activity;
import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.Conversation;
import com.zentezo.hy.basic.common.BasicNotifyMessage;
import com.zentezo.hy.basic.router.provider.social.ISocialModuleIMService;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;

import java.util.ArrayList;
import java.util.List;

import app.registry.AccompanyModuleBase;

public class SocialIMServiceImpl extends AccompanyModuleBase implements ISocialModuleIMService {

    /**
     * Takes the recalled message and its notification without reading either, and returns false
     * for every input. Because it is static it needs no instance, which is how the lambda in
     * getReceiveMessageListenerRecallImpl calls it.
     */
    public static boolean handleRecallMessage(Message message, RecallNotificationMessage recallNotificationMessage) {


        return false;

    }

    @Override
    public void initHYChatTask() {

    }

    @Override
    public void postGroupChatEntranceLiveAppClick(String traceId) {

    }

    @Override
    public void clearPlayerIMInviteMsg() {

    }

    @Override
    public List getConversationList() {

        MethodTracer.i(48483);
        // A new empty list is built on each call, so callers get a non-null list they may modify
        // without affecting later calls.
        ArrayList conversations = new ArrayList();
        MethodTracer.o(48483);
        return conversations;
    }

    @Override
    public boolean isLiveRoomConversationsActivity(Activity activity) {

        // Returns false for any activity, including null, since the argument is not read.
        return false;
    }

    @Override
    public boolean isCurrentLiveRoomConversationsActivity() {

        return false;
    }

    /**
     * Does nothing on logout, so no IM state is cleared here.
     */
    @Override
    public void onUserLogout() {

    }

    @Override
    public void setBqmmEnabled(boolean isEnabled) {

    }

    @Override
    public void postGroupChatEntranceLiveElementExposure(String traceId) {

    }

    @Override
    public void postPrivacyChatBackgroundChangeEvent(Long userId, String delKey) {

    }

    @Override
    public void addReceiveMessageListenerReceiver() {

    }

    @Override
    public void onVisibleToUser4IMHomePage(boolean isVisible, int tabId) {

    }

    @Override
    public void onResume4IMHomePage(int tabId) {

    }

    @Override
    public RongIMClient.OnRecallMessageListener getReceiveMessageListenerRecallImpl() {

        MethodTracer.i(48482);
        // The lambda matches OnRecallMessageListener's two-argument method and returns
        // handleRecallMessage's result, so every listener returned here answers false. A new
        // lambda is built on each call.
        RongIMClient.OnRecallMessageListener onRecallMessageListener = (message, recallNotificationMessage) -> handleRecallMessage(message, recallNotificationMessage);
        MethodTracer.o(48482);
        return onRecallMessageListener;
    }

    @Override
    public void onPause4IMHomePage() {

    }

    /**
     * No connection is opened; init and againInitRongyunClient below also ignore their context and
     * app key.
     */
    @Override
    public void connectRongCloud() {

    }

    @Override
    public void receiveVoiceCallNotifyMessage(BasicNotifyMessage message) {

    }

    @Override
    public void saveUserRelationConnectConfig(String json) {

    }

    @Override
    public Conversation getFirstTrendUpdateConversation() {

        return null;
    }

    @Override
    public void init(Context context, String appKey) {

    }

    @Override
    public void againInitRongyunClient(Context context, String appKey) {

    }

    @Override
    public List getRecentlyConv(int num, boolean isFilterPrivateChat) {

        // Returns null whatever num and isFilterPrivateChat are, unlike getConversationList, which
        // returns an empty list, so callers must handle both shapes.
        return null;
    }

    @Override
    public Class getOrderPlayMessageClass() {

        // Returns MessageContent, the base class of the library's message contents, rather than a
        // specific subclass; the same holds for every getter here that does not return null.
        return MessageContent.class;
    }

    @Override
    public Class getMiteViaSuccessMessageMsgClass() {

        // Null result: any code that uses this class must check for null first.
        return null;
    }

    @Override
    public Class getVoiceCallInviteMsgClass() {

        return null;
    }

    @Override
    public Class getSocialChatSendDecorationMessageContentClass() {

        return null;
    }

    @Override
    public Class getUserInfoViewNotifyMessageClass() {

        return null;
    }

    @Override
    public Class getSystemNotifyMessageMsgClass() {

        return null;
    }

    @Override
    public Class getElfMessageContentClass() {

        return null;
    }

    @Override
    public Class getInteractiveMsgNotifyClass() {

        // Returns the base MessageContent class, as getVoiceMessageClass and getEmojiMessageClass
        // below do.
        return MessageContent.class;
    }

    @Override
    public Class getVoiceMessageClass() {

        return MessageContent.class;
    }

    @Override
    public Class getOrderSongMessageContentClass() {

        return null;
    }

    @Override
    public Class getEmojiMessageClass() {

        return MessageContent.class;
    }

    @Override
    public Class getGroupStatusChangeMessageMsgClass() {

        return null;
    }

    @Override
    public Class getOneVsOneMatchedMessageClass() {

        return MessageContent.class;
    }

    @Override
    public Class getTrendSayHiMsgClass() {

        return MessageContent.class;
    }

    @Override
    public Class getMusicianMessageContentClass() {

        return null;
    }

    @Override
    public Class getGifMessageClass() {

        return MessageContent.class;
    }

    @Override
    public Class getSocialPrivacyChatVIPGreetingCardMessageClass() {

        return null;
    }

    @Override
    public Class getPlaySayHiToPlayerClass() {

        return MessageContent.class;
    }

    @Override
    public Class getClickableNotificationMsgClass() {

        return null;
    }

    @Override
    public Class getSocialAccompanyCallMessageContentClass() {

        return null;
    }

    @Override
    public Class getLinkCardMessageClass() {

        return MessageContent.class;
    }

    @Override
    public Class getDatePlayInteractMsgClass() {

        return MessageContent.class;
    }

    @Override
    public Class getPlayOrderAppraiseMsgClass() {

        return MessageContent.class;
    }

    @Override
    public Class getImGifMsgClass() {

        return null;
    }

    @Override
    public Class getVoiceMessageContentClass() {

        return null;
    }

    @Override
    public Class getVideoMessageContentClass() {

        return null;
    }

    @Override
    public Class getRoomInteractMsgClass() {

        // The base class again, so a caller cannot tell this message type apart from the others
        // that return MessageContent by the class alone.
        return MessageContent.class;
    }

    @Override
    public Class getDynamicImageMessageMsgClass() {

        return null;
    }

    @Override
    public Class getUserRelationApplyMsgClass() {

        return null;
    }

    @Override
    public Class getFollowHasNewTrendMsgNotifyMsgClass() {

        return MessageContent.class;
    }

    @Override
    public Class getSocialChatSendDecorationSuitMessageContentClass() {

        return null;
    }

    @Override
    public Class getGroupMemberChangeMessageMsgClass() {

        return null;
    }

    @Override
    public Class getUserRelationOperationMsgClass() {

        return null;
    }

    @Override
    public Class getQuickSayHelloMsgClass() {

        return null;
    }

    @Override
    public Class getCPContestTeamUpMessageContentClass() {

        return null;
    }

    @Override
    public Class getUserIntimacyRelationshipMsgClass() {

        return null;
    }

    @Override
    public Class getPlayerImInviteMsgClass() {

        return null;
    }

    @Override
    public Class getRichTxtMsgClass() {

        return null;
    }

    @Override
    public Class getGroupAdminChangeMessageMsgClass() {

        return null;
    }

    @Override
    public Class getVoiceCallStateMsgClass() {

        return null;
    }

    @Override
    public Class getAccompanyOrderMessageMsgClass() {

        // Returns null, like getVoiceCallStateMsgClass above.
        return null;
    }
}
