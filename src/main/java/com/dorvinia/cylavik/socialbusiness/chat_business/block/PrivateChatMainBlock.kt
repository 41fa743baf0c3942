/*
 * Drives the main body of a one-to-one chat screen. On construction it reads launch extras from
 * the activity intent, starts requests on three activity-scoped view models, subscribes to their
 * live data and wires the live-room banner click. The observers can close the screen when either
 * side's status is 3. They also fill the card shown in the message list, set the title background
 * and play relationship-formed or relationship-upgrade effects. Message clicks, text sends and
 * emoji sends from the host are handled here and then handed back through IProvider, whose
 * getUserId supplies the peer id for every request. Lifecycle hooks switch the conversation
 * notification state and stop effects, and event-bus subscribers react to connection, order,
 * window, greeting-card and intimacy events.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.block

import app.analytics2.AnalyticsReporter
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.Observer
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.social.chat.privacyChat.util.SocialChatPrivacyChatLogUtil
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.spider.toast.manager.toastShort
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.zentezo.walrus.common.dynamic.WalrusDynamicEntity
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig
import com.dorvinia.cylavik.middleware.imagepicker.model.PreviewMode
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.SocialUserIntimacyInfoChangeBean
import com.dorvinia.cylavik.socialbusiness.databinding.SocialActivityPrivateChatNewBinding
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage
import kotlin.jvm.internal.FunctionAdapter
import chat.relation.stats.ChatRelationReporter
import app.ui.widget.ImagePickerHelper
import android.annotation.SuppressLint
import android.provider.MediaStore
import android.text.TextPaint
import android.text.TextUtils
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.common.ResourceStrings
import com.zentezo.component.itnet.base.ext.toJson
import app.push.WindowName
import playorder.MsgPlayOrderEvent
import analytics.CobubTracker
import com.zentezo.heiye.social.chat.privacyChat.bean.SocialChatPrivacyChatMusicianCardInfoBean
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialChatPrivacyChatVideoMessageContent
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialChatPrivacyChatVoiceMessageContent
import com.zentezo.heiye.social.chat.privacyChat.event.SocialPrivacyChatVIPBirthdayGreetingCardEffectEvent
import com.zentezo.heiye.social.conversation.main.util.SocialConversationMainMessageNotificationUtil
import com.zentezo.hy.basic.buried.utils.BasicBuriendPointUtils
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.registerEventBus
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource
import com.zentezo.hy.basic.temp.social.bean.ChatLinkCard
import com.zentezo.hy.basic.temp.user.bean.SimpleUser
import com.zentezo.hy.basic.temp.user.bean.User
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.BasicBlock
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.basic.utils.TextEmptyUtils
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager
import com.zentezo.hy.common.buried.bean.UserAppEvent
import com.zentezo.hy.common.call.util.CommonMultiCallBizManager
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia
import com.zentezo.hy.common.ui.widget.dialog.NewUserGuideFollowDialog
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiInfo
import com.zentezo.spider.ui.util.SpiderUiUtil
import com.zentezo.spider.view.core.ext.sp
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.permission.PermissionChecker2
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.ChatCmcPwCardInfo
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.ChatCmcQuickSayHelloBean
import com.dorvinia.cylavik.socialbusiness.message.models.bean.LinkCardMessage
import com.dorvinia.cylavik.socialbusiness.chat_business.event.UserIntimacyValueUpgradeEvent
import com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm.ChatMessagesViewModel
import com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm.PlayerChatCardInfoViewModel
import com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm.PrivateChatViewModel
import com.dorvinia.cylavik.socialbusiness.chat_business.widget.ChatQuickSayHelloItemView
import com.dorvinia.cylavik.socialbusiness.common.base.utils.ImEventTracker
import com.dorvinia.cylavik.socialbusiness.common.base.utils.ChatStatistics
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity.PrivateChatActivity
import com.dorvinia.cylavik.socialbusiness.message.views.widget.RongYunMessageListView
import com.zentezo.heiye.social.chat.privacyChat.network.model.SocialChatPrivacyChatBuddyRelationInfoBizModel
import com.dorvinia.cylavik.socialbusiness.common.base.utils.WerewolfEntranceTracker
import com.dorvinia.cylavik.socialbusiness.common.managers.RongYunManager
import com.dorvinia.cylavik.socialbusiness.message.base.utils.RYMessageUtil
import com.dorvinia.cylavik.socialbusiness.message.base.utils.SocialLanvoTixTracker
import follow.FollowUtil
import effect2.DisplayConfig
import effect2.EffectState
import schedulers.IoSchedulers
import io.rong.message.TextMessage
import permissions.PermissionGroups
import chat.ChatMessageManager
import events.ConnectionStatusEvent as RongYunConnectEvent
import order.OrderInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.Single as RxSingle
import kotlinx.android.extensions.LayoutContainer

/**
 * Takes the host activity, its root view, the already inflated binding and an IProvider for the
 * peer id and default click and send handling. All setup runs in the init block, so the binding
 * and the provider must be usable when this is constructed.
 */
class PrivateChatMainBlock constructor(
    private val activity: BaseActivity,
    override val containerView: View,
    private val mBinding: SocialActivityPrivateChatNewBinding,
    private val provider: IProvider,
) : BasicBlock(activity), LayoutContainer {
    /**
     * Success callback for the bitmap write in saveUserIntimacyRelationship; it ignores the
     * emitted value and only shows the saved toast.
     */
    internal object IntimacyRelationshipSavedHandler : (Boolean?) -> Unit {

        override fun invoke(value: Boolean?) {
            MethodTracer.i(21225)
            toastShort(R.string.social_save_success)
            MethodTracer.o(21225)
        }
    }

    /**
     * Reports a content exposure for an action, carrying its id (turned into a string by
     * concatenation with an empty string) and its package name.
     */
    internal object ActionClickReporter : (Action) -> Unit {

        override fun invoke(action: Action) {
            MethodTracer.i(21209)
            AnalyticsReporter.trackContentExposure("IM私聊页", "im", "entertainment", "", "" + action.id, "", action.packageName, "0", "", "tooltip", "")
            MethodTracer.o(21209)
        }
    }

    /**
     * Listener for the relationship-formed effect. It shows the effect view on start and reports
     * the play result with kind 1, the same kind the start report uses for a formed relationship,
     * passing 0 on start and 1 on error. The end callback is empty, so the view stays visible
     * after the effect finishes.
     */
    class IntimacyStartAnimListener(
            private val binding: SocialActivityPrivateChatNewBinding,
            private val bean: SocialUserIntimacyInfoChangeBean
    ) : WalrusAnimListener {

        override fun onAnimationStart() {
            MethodTracer.i(21227)
            binding.intimacyEffectView.visibility = View.VISIBLE
            ChatRelationReporter.reportEffectPlayResult(bean.relationId, 1, 0, bean.formRelationUrl)
            MethodTracer.o(21227)
        }

        override fun onError(msg: String?) {
            MethodTracer.i(21228)
            ChatRelationReporter.reportEffectPlayResult(bean.relationId, 1, 1, bean.formRelationUrl)
            MethodTracer.o(21228)
        }

        override fun onAnimationEnd() {
        }
    }

    /**
     * Listener for the relationship-upgrade effect. It shows the effect view on start and hides it
     * again on error or end, reporting kind 2 with result 1 on error and 0 on completion.
     */
    class IntimacyEndAnimListener(
            private val binding: SocialActivityPrivateChatNewBinding,
            private val bean: SocialUserIntimacyInfoChangeBean
    ) : WalrusAnimListener {

        override fun onAnimationStart() {
            MethodTracer.i(21234)
            binding.intimacyEffectView.visibility = View.VISIBLE
            MethodTracer.o(21234)
        }

        override fun onError(msg: String?) {
            MethodTracer.i(21235)
            binding.intimacyEffectView.visibility = View.GONE
            ChatRelationReporter.reportEffectPlayResult(bean.relationId, 2, 1, bean.relationUpgradeUrl)
            MethodTracer.o(21235)
        }

        override fun onAnimationEnd() {
            MethodTracer.i(21236)
            binding.intimacyEffectView.visibility = View.GONE
            ChatRelationReporter.reportEffectPlayResult(bean.relationId, 2, 0, bean.relationUpgradeUrl)
            MethodTracer.o(21236)
        }
    }

    /**
     * Puts a loaded bitmap into the effect entity under the key "receiver" and skips null or
     * recycled bitmaps. Load failures are ignored, so the entity keeps whatever it already held
     * for that key.
     */
    class ReceiverBitmapLoadListener(private val walrusEntity: WalrusDynamicEntity) : ImageLoadingListener {

        override fun onResourceReady(url: String?, view: View?, bitmap: Bitmap?) {
            MethodTracer.i(21221)
            if (bitmap != null && !bitmap.isRecycled) {
                walrusEntity.addDynamicImage("receiver", bitmap)
            }
            MethodTracer.o(21221)
        }

        override fun onException(url: String?, view: View?, exception: Exception?) {
        }
    }

    /**
     * Receives the latest messages of the conversation after an image bubble is tapped and turns
     * them into an image preview. The preview opens at the tapped image.
     */
    class ImagePreviewCallback(
            private val message: Message,
            private val block: PrivateChatMainBlock
    ) : RongIMClient.ResultCallback<List<Message>?>() {

        override fun onSuccess(list: List<Message>?) {
            MethodTracer.i(21204)
            handlePreviewResult(list)
            MethodTracer.o(21204)
        }

        /**
         * Failure opens no preview and falls back to the default click handling.
         */
        override fun onError(errorCode: RongIMClient.ErrorCode) {
            MethodTracer.i(21203)
            block.provider.onSuperMessageContentClick(message)
            MethodTracer.o(21203)
        }

        /**
         * Walks the list from last to first and builds one BaseMedia per image message from its
         * remote URI. It records where the tapped message lands in that media list. A null or
         * empty list, an image without a remote URI (which stops the walk), or a tapped message
         * that never appears all fall back to the provider's default click. Example: for [img A,
         * text, img B, img C] with B tapped, the media list is [C, B, A] and the index is 1.
         */
        fun handlePreviewResult(list: List<Message>?) {
            MethodTracer.i(21202)
            val baseMediaArrayList: MutableList<BaseMedia> = ArrayList()
            var isDataError = list.isNullOrEmpty()
            var index = -1
            if (list != null) {
                var i = list.size - 1
                while (i >= 0) {
                    val m = list[i]
                    val content = m.content
                    if (content is ImageMessage) {
                        // The count runs from the end of the list and covers image messages
                        // only, matching the position in the preview list.
                        if (message.messageId == m.messageId) index = baseMediaArrayList.size
                        // One missing remote URI aborts the whole walk, so a partial media list is
                        // never previewed.
                        if (content.remoteUri == null) {
                            isDataError = true
                            SocialChatPrivacyChatLogUtil.imLogProvider.logInfoWithArgs("PrivateChatActivity", "handlePreviewImageData", "isDataError messages.size = ${list.size}, messageId = ${m.messageId} localUri = ${content.localUri} thumUri = ${content.thumUri}")
                            break
                        }
                        val baseMedia = BaseMedia()
                        baseMedia.thumbPath = content.remoteUri.toString()
                        baseMedia.originPath = content.remoteUri.toString()
                        baseMediaArrayList.add(baseMedia)
                    }
                    i--
                }
            }
            if (isDataError) {
                block.provider.onSuperMessageContentClick(message)
                MethodTracer.o(21202)
                return
            }
            if (-1 == index) {
                block.provider.onSuperMessageContentClick(message)
                MethodTracer.o(21202)
                return
            }
            val functionConfig = FunctionConfig.Builder()
                    .setPreviewMode(PreviewMode.PREVIEW_MODE_NORMAL)
                    .setColumnCount(index)
                    .build()
            ImagePickerHelper.getInstance()
                    .pickImagesFromList(block.activity, functionConfig, baseMediaArrayList)
            MethodTracer.o(21202)
        }

    }

    /**
     * Wraps a Kotlin function as a LiveData Observer. Equality and hash code delegate to the
     * wrapped function, so two wrappers around the same function instance compare equal and hash
     * alike.
     */
    class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

        override fun onChanged(value: T) {
            MethodTracer.i(21222)
            function(value)
            MethodTracer.o(21222)
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean {
            MethodTracer.i(21223)
            // The other object must be both an Observer and a FunctionAdapter; anything else is
            // unequal, even if it wraps the same function.
            val result = if (other is Observer<*> && other is FunctionAdapter)
                getFunctionDelegate() == other.getFunctionDelegate()
            else
                false
            MethodTracer.o(21223)
            return result
        }

        override fun hashCode(): Int {
            MethodTracer.i(21224)
            val hashCode = getFunctionDelegate().hashCode()
            MethodTracer.o(21224)
            return hashCode
        }
    }


  companion object

  /**
   * Scene id from the latest chat-status response. It is readable from outside, changed only by
   * the status observer, and stays 0 until a response carries one.
   */
  var sceneId = 0L
    private set

  /**
   * Read from the launch intent, defaulting to 0 when the extra is absent.
   */
  private var polymerizeId = 0L
  private val effectPath = "svga/room_state_wave.svga"

  private var whereFromId = 0

  /**
   * 用于记录当前聊天页面是被哪里来的
   */
  private var whereFromStr = "others"

  /**
   * Set only when the launch intent has the notification extra. The connection subscriber consumes
   * it on the first CONNECTED status and then clears it.
   */
  private var needRefreshRongYun = false // 是否需要重新刷新融云
  /**
   * When true, the card-state query is skipped and the title background is cleared whatever the
   * relationship data says.
   */
  private var isFromLive = false // 是否从直播房间跳转过来
  /**
   * Order id kept after a finished order appraisal while the peer is not followed. It is consumed
   * and cleared when the evaluation window closes.
   */
  private var guideId = ""
  /**
   * Empty until the first status response arrives; while it is empty, sendMessage shows the
   * default banned text.
   */
  private var sendMsgTip = "" // 禁止发送消息的提示语
  /**
   * All three view models are fetched from the activity's ViewModelProvider. The title block gets
   * the same PrivateChatViewModel instance, so both blocks observe the same responses.
   */
  private val mChatCardInfoViewModel by lazy {
    ViewModelProvider(activity).get(PlayerChatCardInfoViewModel::class.java)
  }
  private val mPrivateChatViewModel by lazy {
    ViewModelProvider(activity).get(PrivateChatViewModel::class.java)
  }
  private val mChatMessageViewModel by lazy {
    ViewModelProvider(activity).get(ChatMessagesViewModel::class.java)
  }

  /**
   * Order matters. Extras must be read before initData, because isFromLive decides whether the
   * card state is queried, and before initObserver, which clears the background when isFromLive is
   * set.
   */
  init {
    readIntentExtras()
    initData()
    initObserver()
    initListener()
  }

  /**
   * Registers on the event bus, then fires the first requests for the peer. The notification
   * utility gets the peer id as the current conversation, and onPause resets it to -1.
   */
  private fun initData() {
    registerEventBus()
    StatusBarUtils.setTranslucentStatusBar(activity, true)
    playBackgroundEffect()
    SocialConversationMainMessageNotificationUtil.apply {
      setCurrentConversationId(provider.getUserId())//告诉消息通知类，当前正在和 otherUser 聊天.
    }
    mPrivateChatViewModel.requestGetPrivateChatStatus(provider.getUserId())//判断两者聊天状态
    if (!isFromLive) {
      mChatCardInfoViewModel.queryUserState(provider.getUserId())
    }
    fetchRelationShipIntimacy()
    mChatMessageViewModel.requestIntimacyInfoChangeWithIMPage(provider.getUserId())
    reportEnterIm()
    fetchChatCardInfo()

  }

  /**
   * Every observer uses the activity as lifecycle owner, so callbacks arrive only while the
   * activity's lifecycle is active.
   */
  private fun initObserver() {
    mPrivateChatViewModel.privateChatStatusLiveData.observe(activity) {
      sendMsgTip = if (it.hasSendMsgTip()) {
        it.sendMsgTip
      } else {
        getString(R.string.social_toast_chat_send_banned_tip)
      }
      // A status of 3 on either side closes the screen right after the tip toast. The early return
      // means sceneId is not taken from that response.
      if (it.hasMyStatus() && 3 == it.myStatus) {//我与tA之间存在屏蔽
        toastShort(sendMsgTip)
        activity.finish()
        return@observe
      }
      if (it.hasOtherStatus() && it.otherStatus == 3) {//我与tA之间存在屏蔽
        toastShort(sendMsgTip)
        activity.finish()
        return@observe
      }
      if (it.hasSceneId()) {
        sceneId = it.sceneId
      }
    }

    // Hides the message editor for official accounts. This applies only to a successful response
    // that has a user with the official flag set.
    mPrivateChatViewModel.userTargetInfoLiveData.observe(activity) {
      if (null != it && it.hasRcode() && 0 == it.rcode) {
        if (it.hasUser() && it.user.hasIsOfficial()) {
          val isOfficial = it.user.isOfficial
          (activity as PrivateChatActivity).chatMsgEditorView.visible(!isOfficial)//官方账号不展示输入框
        }
      }
    }
    // Shows the banner with the room name and status description; the lock icon is visible only
    // for a locked room.
    mChatCardInfoViewModel.onLiveRoomDoing.observe(activity) {
      //显示对方正在直播的房间提示
      mBinding.clChatOnLiveRoomState.visibility = View.VISIBLE
      mBinding.tvOnLiveRoomName.text = it.roomName
      mBinding.tvOnLiveRoomStatusDesc.text = it.statusDesc
      mBinding.ivLock.visibility = if (it.roomLock) View.VISIBLE else View.GONE
    }
    // The banner click reads this live data's current value, which is null if nothing has been
    // posted yet.
    mChatCardInfoViewModel.onLiveRoomAction.observe(activity) {
      // 仅保持订阅，点击时读取当前值
    }
    // Clears the background when the chat was opened from a live room, otherwise uses the
    // relationship's IM background. The relation view is rendered in both cases.
    mChatMessageViewModel.mRelationShipIntimacyInfoLiveData.observe(activity) { bean ->
      if (isFromLive) {
        setBackgroundUrl("")
      } else {
        setBackgroundUrl(bean.imBackgroundURL)
      }
      mBinding.cpRelationView.renderBuddyInfo(provider.getUserId(),
          SocialChatPrivacyChatBuddyRelationInfoBizModel.from(bean.buddyRelationInfo))
    }
    // Clears the background at once instead of waiting for the first relationship response.
    if (isFromLive) {
      setBackgroundUrl("")
    }

    // Reports the effect start with kind 1 for a formed relationship and 2 for an upgrade. When
    // both flags are set, only the formed animation plays.
    mChatMessageViewModel.userIntimacyInfoChangeLiveData.observe(activity) { bean ->
      if (bean.isNeedPlayFormRelationshipAnim() || bean.isNeedPlayRelationshipUpgradeAnim()) {
        //上报动效开始
        ChatRelationReporter.reportEffectStart(bean.relationId,
                                               if (bean.isNeedPlayFormRelationshipAnim()) 1 else 2,
                                               bean.level,
                                               bean.relation,
                                               bean.formTime,
                                               bean.formRelationUrl,
                                               bean.userList.toJson())
      }
      if (bean.isNeedPlayFormRelationshipAnim()) {//CP 关系结成 后需要播放动画
        showFormUserRelationshipAnim(bean)
      } else if (bean.isNeedPlayRelationshipUpgradeAnim()) {//人人关系建立/升级后需要播放动画
        showRelationshipUpgradeAnim(bean)
      }
    }

    // Accepting a relation invite requests the intimacy change again, which can trigger the effect
    // observer above.
    mChatMessageViewModel.agreeRelationInviteLiveData.observe(activity) {
      //重新拉去聊天界面数据
      mChatMessageViewModel.requestIntimacyInfoChangeWithIMPage(provider.getUserId())
    }

    // Builds the card shown in the message list from a successful card response. A null card or a
    // non-zero rcode leaves the list card as it was.
    mChatCardInfoViewModel.cardInfoLiveData.observe(activity) { cardInfoBean ->
      val cardInfo = cardInfoBean.cardInfo
      val mediaRecord = cardInfoBean.mediaRecord
      if (cardInfo == null) {
        return@observe
      }
      if (cardInfo.hasRcode() && cardInfo.rcode == 0) {
        val simpleUser = if (cardInfo.hasUser()) {
          cardInfo.user.let { SimpleUser(it, cardInfo.cons, cardInfo.regDays.toString()) }
        } else {
          null
        }
        val albumList = arrayListOf<PlayerCommonMedia>()
        // Album entries are copied only when the count is positive, and each one is given type 1.
        if (cardInfo.albumCount > 0) {
          cardInfo.albumList
              .forEach { structPPPlayerCommonMedia ->
                PlayerCommonMedia(structPPPlayerCommonMedia).apply {
                  type = 1
                  albumList.add(this)
                }
              }
        }
        // The quick-hello bean stays null unless the response has at least one greeting
        // description.
        val socialChatQuickSayHelloBean = if (cardInfo.userRelConnectHiDescCount > 0) {
          val list =
            cardInfo.userRelConnectHiDescList.map { ChatQuickSayHelloItemView.ChatQuickSayHelloItemBean(it) }
                .toMutableList()
          if (list.size > 0) {
            ChatCmcQuickSayHelloBean(list)
          } else {
            null
          }
        } else {
          null
        }

        // Musician data is built only when the response has it, using the user's musician label
        // when a user exists. The song menu entrance appears only when that data asks for it.
        val musicianCardInfoBean =
          cardInfo.takeIf { cardInfo.hasMusicianInfo() }?.let {
            SocialChatPrivacyChatMusicianCardInfoBean.from(cardInfo.musicianInfo,
                                                           simpleUser?.musicianLabelUrl)
          }
        musicianCardInfoBean?.let {
          if (it.showSongMenuEntry) {
            provider.showSongMenuEntrance(it, simpleUser)
          }
        }

        mBinding.rongYunChatList.setCardInfo(
            ChatCmcPwCardInfo(simpleUser, albumList, mediaRecord, musicianCardInfoBean),
            socialChatQuickSayHelloBean)
      }
    }

  }

  /**
   * svga 动画加载
   */
  private fun playBackgroundEffect() {
    // Plays the fixed wave asset in the mood view, with pending set and the repeat count cleared.
    mBinding.moodEffectView.playAnim(EffectState(effectPath).apply {
      pending = true
      clearRepeatCount()
    })
  }

  /**
   * Type 4 messages, which the reporting branch below casts to ImageMessage, open the image
   * preview through forwardMessageToList; every other type goes to the provider's default click.
   * After that the click is reported with a media label picked by type. Any exception during
   * reporting is only logged, so it never undoes the click handling that already ran.
   */
  fun onMessageItemClick(message: Message) {
    val messageType = RYMessageUtil.resolveMessageType(message)
    if (4 != messageType) {
      provider.onSuperMessageContentClick(message)
    } else {
      forwardMessageToList(message)
    }
    try {
      when (messageType) {
        // The cast is unchecked here, unlike the other branches; a content of another type throws
        // and is caught below, and the report is skipped.
        0 -> {
          val content = message.content as TextMessage
          ImEventTracker.reportNewMessageClick(activity,
                                               RYMessageUtil.getPushSummary(message.conversationType,
                                                                            message.targetId,
                                                                            message.content)[0],
                                               message.senderUserId,
                                               content.extra,
                                               "text")
        }
        // Types 13 and 42 are both reported as audio, and a missing voice content gives an empty
        // extra.
        13, 42 -> {
          val content = message.content as? SocialChatPrivacyChatVoiceMessageContent
          ImEventTracker.reportNewMessageClick(activity,
                                               RYMessageUtil.getPushSummary(message.conversationType,
                                                                            message.targetId,
                                                                            message.content)[0],
                                               message.senderUserId,
                                               content?.extra ?: "",
                                               "audio")
        }
        4 -> {
          val content = message.content as? ImageMessage
          ImEventTracker.reportNewMessageClick(activity,
                                               RYMessageUtil.getPushSummary(message.conversationType,
                                                                            message.targetId,
                                                                            message.content)[0],
                                               message.senderUserId,
                                               content?.extra ?: "",
                                               "image")
        }
        // Link cards are reported with the raw card JSON instead of a push summary, labelled image
        // when the card has an image URL and text otherwise. An entrance report goes out first
        // when the card has an action.
        5 -> {
          val lMessage = message.content as LinkCardMessage
          val linkCard = ChatLinkCard.parseJson(lMessage.linkCard)
          if (linkCard?.card != null && linkCard.card.action != null) {
            WerewolfEntranceTracker.reportEntrance(activity, 1, 0L, provider.getUserId())
          }
          CobubTracker.trackEvent(activity, "EVENT_MY_MESSAGE_CARD")
          ImEventTracker.reportNewMessageClick(activity,
                                               lMessage.linkCard,
                                               message.senderUserId,
                                               lMessage.extra,
                                               if (linkCard!!.card.imageUrl.isNotEmpty()) "image" else "text")
        }
        41 -> {
          val content = message.content as? SocialChatPrivacyChatVideoMessageContent
          ImEventTracker.reportNewMessageClick(activity,
                                               RYMessageUtil.getPushSummary(message.conversationType,
                                                                            message.targetId,
                                                                            message.content)[0],
                                               message.senderUserId,
                                               content?.extra ?: "",
                                               "video")
        }
        else -> {
          // Other types are reported with the message's own extra and an empty media label.
          ImEventTracker.reportNewMessageClick(activity,
                                               RYMessageUtil.getPushSummary(message.conversationType,
                                                                            message.targetId,
                                                                            message.content)[0],
                                               message.senderUserId,
                                               message.extra,
                                               "")
        }
      }
    } catch (e: Throwable) {
      Logz.tag("PrivateChatActivity").e(e)
    }
  }

  /**
   * While ChatMessageManager has sending disabled, this shows the status tip, or the default text
   * if none has arrived, and sends nothing. Otherwise it reports the send as quick or common and
   * hands the send to the provider. isQuickReply is used only for that report.
   */
  fun sendMessage(
      msgString: String?,
      msgCodes: JSONArray?,
      msgType: String?,
      isQuickReply: Boolean,
      emotionId: String?,
  ) {
    if (!ChatMessageManager.getInstance().isSendEnabled()) {
      if (sendMsgTip.isEmpty()) {//发送提示框为空则使用默认
        toastShort(R.string.social_toast_chat_send_banned_tip)
      } else {
        toastShort(sendMsgTip)
      }
      return
    }
    AnalyticsReporter.trackResultBack("SendMessage",
                                  "",
                                  if (isQuickReply) "quick" else "common",
                                  "",
                                  "",
                                  "",
                                  provider.getUserId().toString(),
                                  "",
                                  "",
                                  "",
                                  "",
                                  1)

    provider.onSuperSendBtnClick(msgString, msgCodes, msgType, emotionId)
  }

  /**
   * Builds a JSON payload for a dynamic emoji and sends it as message type "29", with the emoji id
   * as the emotion id. Icon type 1 maps to payload type 3 and any other to 1, and the size is
   * always 100 by 100. A null emoji sends nothing. If a put throws, the error is swallowed and the
   * fields put before it are still sent.
   */
  fun sendDynamicEmoji(emojiInfo: DynamicEmojiInfo?) {
    emojiInfo ?: return
    val json = JSONObject()
    try {
      val msgType = if (emojiInfo.iconType == 1) 3 else 1
      json.put("displayName", ResourceStrings.getString(R.string.social_chat_dynamic_emoji_message))
      json.put("thumbnailUrl", emojiInfo.previewIcon)
      json.put("type", msgType)
      json.put("width", 100)
      json.put("height", 100)
      json.put("remoteUrl", emojiInfo.resourceIcon)
      json.put("name", emojiInfo.name)
      json.put("extra", "")
    } catch (ignore: Throwable) {
    }
    provider.onSuperSendBtnClick(json.toString(),
                                 null,
                                 "29",
                                 "${emojiInfo.id}")
  }

  /**
   * Reports app event 10 with the peer id, but only when a session exists and the peer is not the
   * logged-in user.
   */
  private fun reportEnterIm() {
    if (SessionManager.getSession() != null) {
      if (provider.getUserId() != SessionManager.getSession().getSessionUid()) {
        val jo = JSONObject()
        try {
          jo.put("tgtUid", provider.getUserId())
          Logz.tag("PrivateChatActivity").i("EventReport=$jo")
          CommonLanvoTixServiceManager.get().commonServerLanvoTixService.report(UserAppEvent(
              10, jo.toString()))
        } catch (e: JSONException) {
          e.printStackTrace()
        }

      }
    }
  }

  /**
   * Public so the host can set the title background directly; this block passes an empty string to
   * clear it.
   */
  fun setBackgroundUrl(backgroundUrl: String?) {
    mBinding.titleBackgroundImageView.setBackgroundPicture(backgroundUrl)
  }

  /** 拉取亲密关系信息 */
  private fun fetchRelationShipIntimacy() {
    mChatMessageViewModel.getRelationShipIntimacyInfoWithIMPage(provider.getUserId())
  }

  fun showUserAvatar(userInfo: User) {
    // A null image URL is loaded as an empty string.
    LZImageLoader.getInstance().displayImage(userInfo.image.orEmpty(), mBinding.titleUserAvatar)
  }

  private fun fetchChatCardInfo() {
    mChatCardInfoViewModel.fetchPlayerChatCardInfoAndAudioInfo(provider.getUserId())
  }

  /**
   * Grabs the current frame of the relationship effect view on the calling thread. It then writes
   * the frame to the media store on an IO thread and shows a success or failure toast on the UI
   * thread. A missing frame fails at once. The save-image event is tracked as soon as the write is
   * scheduled, not after it ends.
   */
  @SuppressLint("CheckResult")
  private fun saveUserIntimacyRelationship() {
    val bitmap = mBinding.chatPrivacyIntimacyStartAnimView.currentBitmap()
    bitmap ?: run {
      toastShort(R.string.social_save_fail)
      return@saveUserIntimacyRelationship
    }
    RxSingle.create<Boolean> {
      MediaStore.Images.Media.insertImage(activity.contentResolver,
                                          bitmap,
                                          System.currentTimeMillis().toString(),
                                          "")
      it.onSuccess(true)
    }.subscribeOn(IoSchedulers.io())
        .subscribe({ result -> activity.runOnUiThread { IntimacyRelationshipSavedHandler(result) } },
                   { _ -> activity.runOnUiThread { toastShort(R.string.social_save_fail) } })
    SocialLanvoTixTracker.trackSaveImage("${provider.getUserId()}")
  }

  /**
   * Shows the cancel and save buttons and styles them for the two types named in the log message,
   * 0 and 2; any other type keeps the buttons' current styling. The effect view is stretched to
   * full height and the formed-relationship effect plays once. Cancel stops the effect and hides
   * the cp background. Save asks for storage permission first when it is missing.
   */
  private fun showFormUserRelationshipAnim(data: SocialUserIntimacyInfoChangeBean) {
    val binding = mBinding
    binding.chatPrivacyIntimacyCpTypeCancel.visibility = View.VISIBLE//保存关系按键
    binding.ivRelationshipSave.visibility = View.VISIBLE
    Logz.tag("PrivateChatActivity")
        .i("IM 关系结成特效类型(0-普通，2-cp) -- ${data.type}")
    when (data.type) {
      0 -> {
        binding.chatPrivacyIntimacyCpTypeCancel.setBackgroundResource(R.drawable.common_shape_ffffff_10_border_ffffff_30_radius_45_bg)
        binding.ivRelationshipSave.setImageResource(R.drawable.social_ic_relationship_save)
        binding.ivRelationshipSave.layoutParams.apply {
          width = ViewGroup.LayoutParams.WRAP_CONTENT
          height = getDp(48)
        }
      }
      2 -> {
        binding.chatPrivacyIntimacyCpTypeCancel.setBackgroundResource(R.drawable.social_ic_relationship_cancel_cp)
        binding.ivRelationshipSave.setImageResource(R.drawable.social_ic_relationship_save_cp)
        binding.ivRelationshipSave.layoutParams.apply {
          width = ViewGroup.LayoutParams.WRAP_CONTENT
          height = getDp(66)
        }
      }
    }

    // Stopping first keeps an effect from either path from playing on under the new listener.
    binding.chatPrivacyIntimacyStartAnimView.stopAnim()
    binding.chatPrivacyIntimacyStartAnimView.run {//动效播放部分
      layoutParams = layoutParams.apply {
        height = ViewGroup.LayoutParams.MATCH_PARENT
      }
    }
    binding.chatPrivacyIntimacyStartAnimView.setAnimListener(IntimacyStartAnimListener(
        binding, data))
    binding.chatPrivacyIntimacyStartAnimView.playAnim(EffectState(data.formRelationUrl).apply {
      pending = true
      repeatCount = 1
      enabled = false
      entity = data.getMatchRelationEffectDynamicEntity()
    })
    binding.chatPrivacyIntimacyCpTypeCancel.setOnClickListener {
      binding.chatPrivacyIntimacyStartAnimView.stopAnim()
      binding.cpBgView.visibility = View.GONE
    }
    binding.ivRelationshipSave.limitClick {
      if (!PermissionChecker2.hasPermissions(activity, *PermissionGroups.STORAGE)) {
        PermissionChecker2.with(activity).runtime()
            .overOnce()
            .permission(*PermissionGroups.STORAGE)
            .onGranted { saveUserIntimacyRelationship() }
            .onDenied { toastShort(R.string.base_storage_permission_denied) }
            .start()
      } else {
        saveUserIntimacyRelationship()
      }
    }
  }

  /**
   * Hides the save and cancel buttons, fixes the effect view at 312 dp and plays the upgrade
   * effect once, with the view made clickable through the display config. The end listener hides
   * the effect view when the effect is done.
   */
  private fun showRelationshipUpgradeAnim(data: SocialUserIntimacyInfoChangeBean) {
    val binding = mBinding
    binding.chatPrivacyIntimacyCpTypeCancel.visibility = View.GONE
    binding.ivRelationshipSave.visibility = View.GONE
    binding.chatPrivacyIntimacyStartAnimView.stopAnim()
    binding.chatPrivacyIntimacyStartAnimView.run {//动效播放部分
      layoutParams = layoutParams.apply {
        height = getDp(312f)
      }
    }
    binding.chatPrivacyIntimacyStartAnimView.setAnimListener(IntimacyEndAnimListener(binding,
        data))
    binding.chatPrivacyIntimacyStartAnimView.playAnim(
        EffectState(data.relationUpgradeUrl).apply {
          repeatCount = 1
          visible = true
          entity = data.getRelationUpgradeEffectDynamicEntity()
          callback = DisplayConfig().apply {
            clickable = true
          }
        })
  }

  /**
   * Stops the relationship effect and the greeting-card background effect.
   */
  override fun onDestroy() {
    super.onDestroy()
    mBinding.chatPrivacyIntimacyStartAnimView.stopAnim()
    mBinding.chatPrivacyImBackgroundEffect.stopAnim()

  }

  /**
   * Marks the chat as foreground with notifications off before the base call. It then refreshes
   * relationship intimacy so changes made elsewhere show when the user returns.
   */
  override fun onResume(source: LifecycleOwner) {
    SocialConversationMainMessageNotificationUtil.run {
      // 当前页面正在前台
      setChatForeground(true)
      setNotifyEnabled(false)
    }
    super.onResume(source)
    fetchRelationShipIntimacy()
  }

  /**
   * Also stops any accompany voice. The notification state restored here undoes what onResume and
   * initData set.
   */
  override fun onPause() {
    super.onPause()
    ModuleServiceUtil.AccompanyService.service.stopAccompanyVoice()
    SocialConversationMainMessageNotificationUtil.run {
      // 当前页面不在前台
      setChatForeground(false)
      // 当前页面没有正在会话的会话列表 id
      setCurrentConversationId(-1)
      // 消息通知总开关
      setNotifyEnabled(true)
    }
  }

  /**
   * Only the first CONNECTED status after a notification launch shows the list's loading header.
   * Later events do nothing because the flag has been cleared.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onRongYunConnectEvent(event: RongYunConnectEvent) {
    Logz.d("onRongYunConnectEvent======%s", event.status)
    try {
      if (needRefreshRongYun &&
          RongYunManager.getInstance().connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
        needRefreshRongYun = false
        Logz.d("onRongYunConnectEvent======rongYunChatList.startRefresh()")
        mBinding.rongYunChatList.showLoadingHeader()
      }
    } catch (e: Exception) {
      Logz.e(e)
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSocialPrivacyChatVIPBirthdayGreetingCardEffectEvent(event: SocialPrivacyChatVIPBirthdayGreetingCardEffectEvent) {
    // Plays a looping greeting effect only when the URL is not blank. The receiver portrait goes
    // in as a URL at once and as a bitmap once loaded, both under "receiver". The name and date
    // are added as text only when not empty, and the name is shortened to fit.
    event.data.effectURL?.takeIf { it.isNotBlank() }?.let { effectURL ->
      val dynamicEntity = WalrusDynamicEntity()
      //显示头像、名字
      event.data.receiverUserPortrait?.takeIf { it.isNotEmpty() }
          ?.let { receiverUserPortrait ->
            dynamicEntity.addDynamicImageUrl("receiver", receiverUserPortrait)
            LZImageLoader.getInstance()
                .loadImage(receiverUserPortrait, PortraitLoadListener(dynamicEntity))
          }
      event.data.receiverUserName
          ?.takeIf { it.isNotEmpty() }
          ?.let { receiverUserName ->
            dynamicEntity.addDynamicText("text2", ellipsizeUserName(receiverUserName))
          }
      event.data.receiverDate
          ?.takeIf { it.isNotEmpty() }
          ?.let { receiverDate ->
            dynamicEntity.addDynamicText("date", receiverDate)
          }
      mBinding.chatPrivacyImBackgroundEffect.playAnim(EffectState(effectURL).apply {
        repeatCount = 1
        enabled = true
        looping = true
        entity = dynamicEntity
      })
    }
  }

  /**
   * 最大显示宽度= 屏幕宽度*0.6
   */
  private fun ellipsizeUserName(text: String): String {
    // Example: on a 1080-pixel-wide display the limit is 648 pixels at a 28sp text size, and
    // longer names are cut with an ending ellipsis.
    val maxWidth = SpiderUiUtil.getDisplayWidth() * 0.6f
    val textPaint = TextPaint().apply {
      textSize = 28f.sp
    }
    return TextUtils.ellipsize(text, textPaint, maxWidth, TextUtils.TruncateAt.END).toString()
  }

  /**
   * Passes the event to the provider without reading it.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onPlayerComingFastEvent(event: MsgPlayOrderEvent?) {
    provider.onPlayerComingFastEvent()
  }

  /**
   * Keeps the order id only for code 1 when the peer is not followed; the follow dialog later
   * appears only if this was set.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onOrderPlayAppraiseFinishEvent(event: OrderInfo) {
    if (event.code == 1 &&
        !FollowUtil.isFollowed(provider.getUserId())) {
      guideId = event.orderId
    }
  }

  /**
   * After one second, shows the follow guide dialog once if the closed window is the evaluation
   * window and an order id is waiting. It then clears the id so the dialog cannot show again.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onWebWindowCloseEvent(event: WindowName) {
    // 延迟后再弹出关注框
    TaskExecutor.postDelayedToMain(Runnable {
      if (TextEmptyUtils.isNotEmpty(guideId) && "evaluation" == event.window) {
        NewUserGuideFollowDialog.showGuideDialog(activity,
                                                 provider.getUserId(),
                                                 guideId,
                                                 "im")
        guideId = ""
      }
    }, 1000)
  }

  /**
   * IM信息  更新亲密信息 影响结成CP关系状态
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onUserIntimacyValueUpgradeEvent(event: UserIntimacyValueUpgradeEvent?) {
    // Refreshes both the intimacy change, which may play effects, and the relationship info.
    mChatMessageViewModel.requestIntimacyInfoChangeWithIMPage(provider.getUserId())
    fetchRelationShipIntimacy()
  }

  /**
   * Banner taps are ignored while the multi-call manager forbids messaging. Otherwise the live
   * home report source is reset, the stored room action runs, and the click is reported with the
   * action id or an empty string.
   */
  private fun initListener() {
    mBinding.clChatOnLiveRoomState.click {
      if (!CommonMultiCallBizManager.get().canSendOrReceiveMsg()) {
        return@click
      }
      ModuleServiceUtil.LiveService.service.resetLiveHomeReport("im", LiveHomeExposureSource.ComeServerSource.get(
          2,
          hashMapOf<String, Any>("tgtUid" to provider.getUserId())))
      ModuleServiceUtil.HostService.service.action(mChatCardInfoViewModel.onLiveRoomAction.value, activity)
      BasicBuriendPointUtils.onContentClickEventPost(5,
          mChatCardInfoViewModel.onLiveRoomAction.value?.id?.toString()
              ?: "", null, null)
    }
  }

  /**
   * Loads up to one history page of the latest messages in the tapped message's conversation; the
   * callback builds the preview or falls back to the default click.
   */
  private fun forwardMessageToList(message: Message) {
    RongYunManager.getInstance().getLatestMessages2(message.conversationType, message.targetId,
        RongYunMessageListView.HISTORY_PAGE_SIZE, ImagePreviewCallback(message, this))
  }

  /**
   * Missing extras keep their defaults. A notification launch reports the open, logs any failure,
   * and marks the list to refresh when the connection comes back.
   */
  private fun readIntentExtras() {
    isFromLive = activity.intent.getBooleanExtra("key_is_from_live", false)
    whereFromId = activity.intent.getIntExtra("where_from_id", 0)
    polymerizeId = activity.intent.getLongExtra("key_polymerize_id", 0L)
    if (activity.intent.hasExtra("where_from_str")) {
      whereFromStr = activity.intent.getStringExtra("where_from_str").toString()
    }
    if (activity.intent.hasExtra("from_notify")) {
      try {
        ChatStatistics.reportNotifyOpen(activity.intent.getStringExtra("from_notify").toString(),
                                              "-1",
                                              "",
                                              1,
                                              1,
                                              0L,
                                              "融云")
      } catch (e: Exception) {
        Logz.e(e)
      }
      needRefreshRongYun = true
    }
  }

  /**
   * Host callbacks. getUserId is read during construction and by most requests, so it must return
   * the peer id from the start.
   */
  interface IProvider {

    fun getUserId(): Long

    /**
     * 列表条目点击事件
     * @param message Message
     */
    fun onSuperMessageContentClick(message: Message)

    /** 发送按钮点击事件 */
    fun onSuperSendBtnClick(msgString: String?,
        msgCodes: JSONArray?,
        msgType: String?,
        emotionId: String?)

    fun onPlayerComingFastEvent()

    /**
     * 显示音乐列表入口
     */
    fun showSongMenuEntrance(info: SocialChatPrivacyChatMusicianCardInfoBean?, user: SimpleUser?)
  }
}
