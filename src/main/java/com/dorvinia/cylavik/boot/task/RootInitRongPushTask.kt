/*
 * Initializes the Rong IM client during boot and registers the app's custom message types with it.
 * execute takes the application context from AppContextHolder and passes it to initRongIm.
 * initRongIm picks an app key from ThirdPartyConfigManager or a built-in default and initializes
 * the social IM service with that key. It then connects if a session is logged in, builds the list
 * of MessageContent classes from the same service and registers that list. connectRongCloud is
 * public and can also be called on its own. initRongIm runs entirely inside one runCatching, so an
 * exception at any step stops the remaining steps without a log.
 */
package com.dorvinia.cylavik.boot.task

import android.content.Context
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.router.provider.social.ISocialModuleIMService
import com.zentezo.hy.common.itnet.ITNetConfManager
import com.zentezo.hy.common.manager.ThirdPartyConfigManager
import com.dorvinia.cylavik.boot.core.BootTask
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.MessageContent
import app.common.AppContextHolder
import common.StringUtils
import app.core.AppCore
import app.rongyun.RongYunConfig

class RootInitRongPushTask(vararg predecessorEvents: String) : BootTask(*predecessorEvents) {

    companion object {}

    override suspend fun execute() {
        val context = AppContextHolder.getContext()
        initRongIm(context)
    }

    override fun getTaskName(): String = "BOOT_INIT_RONG_PUSH_TASK"

    override fun isImmediate(): Boolean = false


    /**
     * 连接融云
     */
    fun connectRongCloud() {
        // Exceptions from the IM service lookup or the connect call are printed as a stack trace
        // here and do not reach initRongIm.
        try {
            // The null check guards the second getSessionHelper call. The connection is made only
            // when a session exists and is logged in.
            if (SessionManager.getSessionHelper() != null && SessionManager.getSessionHelper().isLoggedIn()) {
                ModuleServiceUtil.SocialService.socialModuleIMService.connectRongCloud()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The steps run in this order: choose the app key, initialize the IM service with it, set the
     * Bqmm flag, try to connect, collect the message classes, add the receive and recall
     * listeners, then register the classes and turn on single-process mode.
     */
    fun initRongIm(context: Context) {
        runCatching {
            // A null config and an empty appId both fall back to the built-in key below.
            val model: RongYunConfig? = ThirdPartyConfigManager.getInstance().rongyunConfig
            var appId = "YOUR_RONG_APP_KEY"
            if (model != null && !StringUtils.isEmpty(model.appId)) {
                appId = model.appId
            } else {
                // In the tower environment the default is replaced by the tower key; otherwise the
                // first literal stays.
                if (ITNetConfManager.isTowerEnv()) {
                    appId = "YOUR_RONG_TOWER_APP_KEY"
                }
                // The fallback key is stored back as a new RongYunConfig. This happens only on the
                // fallback path, never when a usable appId was already configured.
                ThirdPartyConfigManager.getInstance().rongyunConfig = RongYunConfig(appId)
            }
            // The service may be null. Every use below is guarded, so with no service nothing is
            // initialized or connected and the class list stays empty.
            val imService: ISocialModuleIMService? = ModuleServiceUtil.SocialService.socialModuleIMService
            // This value is read once. It sets the service's Bqmm flag and also decides whether
            // the emoji and GIF types are registered.
            val showBqmm: Boolean = AppCore.getAppConfig().isBqmmEnabled()
            if (imService != null) {
                imService.init(context, appId)
                imService.setBqmmEnabled(showBqmm)
                // The connection is attempted right after init, before any message type is
                // registered below. It does nothing when no session is logged in.
                connectRongCloud()
            }
            // The order of adds is the order of registration. With a service and Bqmm on, the list
            // holds 41 classes: emoji, GIF, then the 39 added in the block below. With Bqmm off it
            // holds 39, and with no service it holds 0.
            val messageClass = ArrayList<Class<out MessageContent>>()
            // The Bqmm classes need both the flag and a service, and they go in ahead of all other
            // types.
            if (showBqmm && imService != null) {
                val emojiMessageClass = imService.getEmojiMessageClass()
                messageClass.add(emojiMessageClass)
                val gifMessageClass = imService.getGifMessageClass()
                messageClass.add(gifMessageClass)
            }
            // Each getter's result is added as returned, and the list is not checked for repeated
            // classes.
            if (imService != null) {
                val linkCardMessageClass = imService.getLinkCardMessageClass()
                messageClass.add(linkCardMessageClass)
                val oneVsOneMatchedMessageClass = imService.getOneVsOneMatchedMessageClass()
                messageClass.add(oneVsOneMatchedMessageClass)
                val interactiveMsgNotifyClass = imService.getInteractiveMsgNotifyClass()
                messageClass.add(interactiveMsgNotifyClass)
                val orderPlayMessageClass = imService.getOrderPlayMessageClass()
                messageClass.add(orderPlayMessageClass)
                val playSayHiToPlayerClass = imService.getPlaySayHiToPlayerClass()
                messageClass.add(playSayHiToPlayerClass)
                val voiceMessageClass = imService.getVoiceMessageClass()
                messageClass.add(voiceMessageClass)
                val playOrderAppraiseMsgClass = imService.getPlayOrderAppraiseMsgClass()
                messageClass.add(playOrderAppraiseMsgClass)
                val followHasNewTrendMsgNotifyMsgClass = imService.getFollowHasNewTrendMsgNotifyMsgClass()
                messageClass.add(followHasNewTrendMsgNotifyMsgClass)
                val trendSayHiMsgClass = imService.getTrendSayHiMsgClass()
                messageClass.add(trendSayHiMsgClass)
                val datePlayInteractMsgClass = imService.getDatePlayInteractMsgClass()
                messageClass.add(datePlayInteractMsgClass)
                val roomInteractMsgClass = imService.getRoomInteractMsgClass()
                messageClass.add(roomInteractMsgClass)
                val userRelationApplyMsgClass = imService.getUserRelationApplyMsgClass()
                messageClass.add(userRelationApplyMsgClass)
                val userInfoViewNotifyMessageClass = imService.getUserInfoViewNotifyMessageClass()
                messageClass.add(userInfoViewNotifyMessageClass)
                val playerImInviteMsgClass = imService.getPlayerImInviteMsgClass()
                messageClass.add(playerImInviteMsgClass)
                val userRelationOperationMsgClass = imService.getUserRelationOperationMsgClass()
                messageClass.add(userRelationOperationMsgClass)
                val richTxtMsgClass = imService.getRichTxtMsgClass()
                messageClass.add(richTxtMsgClass)
                val voiceCallInviteMsgClass = imService.getVoiceCallInviteMsgClass()
                messageClass.add(voiceCallInviteMsgClass)
                val voiceCallStateMsgClass = imService.getVoiceCallStateMsgClass()
                messageClass.add(voiceCallStateMsgClass)
                // This GIF class comes from getImGifMsgClass and is added whether or not Bqmm is
                // enabled, unlike the Bqmm GIF class above.
                val gifMsgClass = imService.getImGifMsgClass()
                messageClass.add(gifMsgClass)
                val quickSayHelloMsgClass = imService.getQuickSayHelloMsgClass()
                messageClass.add(quickSayHelloMsgClass)
                val clickableNotificationMsgClass = imService.getClickableNotificationMsgClass()
                messageClass.add(clickableNotificationMsgClass)
                val userIntimacyRelationshipMsgClass = imService.getUserIntimacyRelationshipMsgClass()
                messageClass.add(userIntimacyRelationshipMsgClass)
                val dynamicImageMessageMsgClass = imService.getDynamicImageMessageMsgClass()
                messageClass.add(dynamicImageMessageMsgClass)
                val systemNotifyMessageMsgClass = imService.getSystemNotifyMessageMsgClass()
                messageClass.add(systemNotifyMessageMsgClass)
                //群成员变化
                val groupMemberChangeMessageMsgClass = imService.getGroupMemberChangeMessageMsgClass()
                messageClass.add(groupMemberChangeMessageMsgClass)
                //群状态变化
                val groupStatusChangeMessageMsgClass = imService.getGroupStatusChangeMessageMsgClass()
                messageClass.add(groupStatusChangeMessageMsgClass)
                //群管理员变化
                val groupAdminChangeMessageMsgClass = imService.getGroupAdminChangeMessageMsgClass()
                messageClass.add(groupAdminChangeMessageMsgClass)
                val accompanyOrderMessageMsgClass = imService.getAccompanyOrderMessageMsgClass()
                messageClass.add(accompanyOrderMessageMsgClass)
                val miteViaSuccessMessageMsgClass = imService.getMiteViaSuccessMessageMsgClass()
                messageClass.add(miteViaSuccessMessageMsgClass)
                val socialAccompanyCallMessageContentClass =
                    imService.getSocialAccompanyCallMessageContentClass()
                messageClass.add(socialAccompanyCallMessageContentClass)
                val socialChatSendDecorationMessageContentClass =
                    imService.getSocialChatSendDecorationMessageContentClass()
                messageClass.add(socialChatSendDecorationMessageContentClass)
                val socialChatSendDecorationSuitMessageContentClass =
                    imService.getSocialChatSendDecorationSuitMessageContentClass()
                messageClass.add(socialChatSendDecorationSuitMessageContentClass)
                val elfMessageContentClass = imService.getElfMessageContentClass()
                messageClass.add(elfMessageContentClass)
                val musicianMessageContentClass = imService.getMusicianMessageContentClass()
                messageClass.add(musicianMessageContentClass)
                val orderSongMessageContentClass = imService.getOrderSongMessageContentClass()
                messageClass.add(orderSongMessageContentClass)
                val videoMessageContentClass = imService.getVideoMessageContentClass()
                messageClass.add(videoMessageContentClass)
                // This class is added in addition to the one from getVoiceMessageClass earlier in
                // the list.
                val voiceMessageContentClass = imService.getVoiceMessageContentClass()
                messageClass.add(voiceMessageContentClass)
                val CPContestTeamUpMessageContentClass = imService.getCPContestTeamUpMessageContentClass()
                messageClass.add(CPContestTeamUpMessageContentClass)
                val privacyVIPapprenticeCardMessageContentClass =
                    imService.getSocialPrivacyChatVIPGreetingCardMessageClass()
                messageClass.add(privacyVIPapprenticeCardMessageContentClass)
                imService.addReceiveMessageListenerReceiver() // add融云的接收消息监听
                // The recall listener is set on RongIMClient with the service's implementation,
                // and only when a service exists.
                RongIMClient.setOnRecallMessageListener(
                    imService.getReceiveMessageListenerRecallImpl()
                )
            }
            // This runs only if every getter above succeeded, because any throw ends the
            // runCatching block before this point. It is also called with an empty list when there
            // is no IM service.
            RongIMClient.registerMessageType(messageClass)
            // This runs last and does not depend on the IM service, but it is skipped if an
            // earlier step threw.
            RongCoreClient.getInstance().enableSingleProcess(true)
        }
    }
}
