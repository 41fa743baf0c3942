/*
 * Renders one gift receiver: avatar, name, and either a looping certification effect or a
 * voice-line tag. Tapping the avatar or the home-page entry opens that user's info card.
 * loadReceiver feeds bindReceiver up to twice, first from the user cache at once and then from an
 * asynchronous fetch. bindReceiver stores the user and the room id that startUserInfoCard later
 * reads. Each tap opens the card, reports the click, and then invokes the dismiss callback set by
 * the owner.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftReceiver

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.user2.LiveUserCache
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.temp.live.bean.LiveUser
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.utils.LiveEventReporter
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomGiftGiftPanelSingleReceiverViewBinding
import effect2.EffectState
import shape.ShapeUtils

/**
 * 直播礼物面板新版单接收者展示视图。
 *
 * 展示接收者的头像、昵称、认证动效标签或语聊标签，点击头像或主页入口时拉起用户信息卡。
 */
class LiveRoomGiftGiftPanelSingleReceiverView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  private val binding = LiveRoomGiftGiftPanelSingleReceiverViewBinding.inflate(
    LayoutInflater.from(context),
    this,
    true
  )
  // 当前单接收用户对象，加载成功后可供外部读取。
  var receiverUser: LiveUser? = null
    /**
     * Only bindReceiver assigns this and nothing clears it, so a later load that returns no user
     * leaves the previous receiver in place.
     */
    private set
  // 当前单接收用户所在直播间 ID。
  private var liveId: Long = 0L
  // 缓存的 gender 为 0 时的语聊标签背景。
  private var maleBackground: Drawable? = null
  // 缓存的其余 gender 时的语聊标签背景。
  private var femaleBackground: Drawable? = null
  // 外部传入的关闭回调。
  private var onDismissCallback: (() -> Unit)? = null

  init {
    // 头像和主页入口点击后都拉起用户信息卡，并触发关闭回调。
    binding.ivGiftReceiverAvatar.limitClick {
      startUserInfoCard()
      // The dismiss callback runs even when startUserInfoCard opened nothing because no user was
      // bound.
      onDismissCallback?.invoke()
    }
    binding.tvReceiverHomePage.limitClick {
      startUserInfoCard()
      onDismissCallback?.invoke()
    }
  }

  /**
   * 返回当前单接收者的用户 ID。
   *
   * @return 当前接收用户 ID，未加载成功时为 0。
   */
  fun getReceiverUserId(): Long {
    return receiverUser?.id ?: 0L
  }

  /**
   * 使用已解析成功的用户信息直接刷新当前单接收视图。
   */
  fun bindReceiver(liveId: Long, liveUser: LiveUser) {
    this.receiverUser = liveUser
    this.liveId = liveId
    renderReceiver(liveUser)
  }

  /**
   * 先用缓存中的用户信息刷新视图，再异步拉取接收者用户信息并在回调中刷新。
   */
  fun loadReceiver(liveId: Long, receiverId: Long) {
    // A cache hit renders at once, so the view isn't blank while the fetch runs. A fetch that
    // returns null or an empty list leaves the cached rendering, or whatever was bound before,
    // unchanged.
    LiveUserCache.getInstance().getUser(receiverId)?.let {
      bindReceiver(liveId, it)
    }
    LiveUserCache.getInstance().fetchUsers(
      liveId,
      mutableListOf(receiverId),
      object : LiveIDataCallback<List<LiveUser>?> {
        override fun onResponse(liveUsers: List<LiveUser>?) {
          liveUsers?.takeIf {
            it.isNotEmpty()
          }?.let {
            // Only the first returned user is used, since exactly one id was requested.
            bindReceiver(liveId, it[0])
          }
        }
      }
    )
  }

  /**
   * 拉起当前接收者的用户信息卡，并上报点击。
   */
  fun startUserInfoCard() {
    (context as? FragmentActivity)?.let {
      // No card opens if the context isn't a FragmentActivity or if no user has been bound; the
      // stored liveId and the player's current roomId are passed along.
      receiverUser?.let { receiverUser ->
        LiveComponentProvider.get().memberComponent.startUserInfoCardActivity(
          it,
          receiverUser.id,
          liveId,
          LivePlayerHelper.getInstance().roomId
        )
      }
    }
    // The report runs even when no card was opened; with no bound user, the id argument becomes
    // the text "null" through Kotlin's nullable toString.
    LiveEventReporter.reportLiveUserEvent(
      LivePlayerHelper.getInstance().liveId.toString(),
      receiverUser?.id.toString()
    )
  }

  /**
   * 刷新当前单接收者视图的头像、昵称、语聊标签和认证动效。
   */
  fun renderReceiver(user: LiveUser) {
    // 头像按用户资料加载，缺失时使用占位图。
    GlideImageLoader.loadWithErrorPlaceholder(
      context,
      user.portrait,
      binding.ivGiftReceiverAvatar,
      R.drawable.base_default_user_cover
    )
    // 昵称优先使用备注名。
    if (user.remark?.isNotEmpty() == true) {
      binding.tvReceiverNickname.setText(user.remark)
    } else {
      binding.tvReceiverNickname.setText(user.name)
    }
    // 每次刷新都先隐藏语聊标签和认证动效。
    binding.tvReceiverVoiceLine.setGone()
    // Hiding both first means a user with neither a label nor a voice line shows neither, even if
    // an earlier render showed one.
    binding.hyEffectViewCertificationLabel.setGone()
    // 有认证动效标签时优先展示动效，并把昵称尾部约束到动效区域。
    if (user.certificationLabelInfo.isNotEmpty()) {
      binding.hyEffectViewCertificationLabel.setVisible()
      // Only the first label is shown.
      val certificationLabelInfo = user.certificationLabelInfo[0]
      // The width is resized only for a positive aspect: width = height / aspect, truncated. For
      // example, height 45 and aspect 2.0 give 22.5, which becomes 22. Otherwise the layout's own
      // width is kept.
      if (certificationLabelInfo.aspect > 0f) {
        val layoutParams = binding.hyEffectViewCertificationLabel.layoutParams
        layoutParams.width =
          (layoutParams.height / certificationLabelInfo.aspect).toInt()
        binding.hyEffectViewCertificationLabel.layoutParams = layoutParams
      }
      val effectState = EffectState(certificationLabelInfo.labelURL)
      effectState.clearRepeatCount()
      // Clearing the repeat count and turning looping on makes the label animate continuously.
      effectState.setLooping(true)
      binding.hyEffectViewCertificationLabel.playAnim(effectState)
      val nicknameParams = binding.tvReceiverNickname.layoutParams as? RelativeLayout.LayoutParams
      // If the nickname's params aren't RelativeLayout.LayoutParams, no rule is added.
      nicknameParams?.addRule(RelativeLayout.START_OF, binding.hyEffectViewCertificationLabel.id)
      binding.tvReceiverNickname.layoutParams = nicknameParams
      // Removes any click handler so tapping the label does nothing.
      binding.hyEffectViewCertificationLabel.setOnClickListener(null)
    } else {
      // 没有认证动效时才展示语聊标签，文字颜色按性别区分，背景取语聊颜色。
      if (!user.voiceLine.isNullOrEmpty()) {
        binding.tvReceiverVoiceLine.setVisible()
        binding.tvReceiverVoiceLine.text = user.voiceLine
        binding.tvReceiverVoiceLine.setTextColor(
          ContextCompat.getColor(
            context,
            if (user.gender == 0) R.color.color_E1CAFF else R.color.color_F5B6FF
          )
        )
        val nicknameParams = binding.tvReceiverNickname.layoutParams as? RelativeLayout.LayoutParams
        nicknameParams?.addRule(RelativeLayout.START_OF, binding.tvReceiverVoiceLine.id)
        binding.tvReceiverNickname.layoutParams = nicknameParams
        // runCatching covers both building and applying the shape from the user's color. The
        // replace turns "#123456" into "#4c123456", and any failure switches to the fallback
        // background.
        kotlin.runCatching {
          ShapeUtils.getShape(0)
            .setCornerRadius(11f)
            .setSolidColor(user.voiceLineColor.replace("#", "#4c"))
            .into(binding.tvReceiverVoiceLine)
        }.onFailure {
          // 语聊颜色设置失败时回退到按性别区分的默认背景。
          if (user.gender == 0) {
            // Each fallback drawable is built once per view and reused on later renders of the
            // same gender branch.
            if (maleBackground == null) {
              maleBackground = ShapeUtils.getShape(0)
                .setCornerRadius(11f)
                .setSolidColor("#4c9167ff")
                .buildDrawable()
            }
            binding.tvReceiverVoiceLine.background = maleBackground
          } else {
            if (femaleBackground == null) {
              femaleBackground = ShapeUtils.getShape(0)
                .setCornerRadius(11f)
                .setSolidColor("#4cea67ff")
                .buildDrawable()
            }
            binding.tvReceiverVoiceLine.background = femaleBackground
          }
        }
      }
    }
  }

  /**
   * 设置当前单接收视图的关闭回调，点击头像或主页入口后触发。
   *
   * @param callback 关闭所属面板的回调。
   */
  fun setOnDismissCallback(callback: (() -> Unit)?) {
    this.onDismissCallback = callback
  }
}
