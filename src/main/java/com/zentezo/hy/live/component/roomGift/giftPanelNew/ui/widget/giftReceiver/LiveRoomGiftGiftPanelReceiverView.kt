/*
 * Shows the gift panel's receiver area as at most one of three children: a single-receiver view, a
 * multi-receiver picker, or a self-target tips text. setShowPanelData stores the panel data and
 * forces a render. refreshReceiverType later works out the type again from the selected gift and
 * renders only when it changes. Every refresh needs the stored data, so nothing renders before
 * setShowPanelData or after clearShowPanelData. Child actions and receiver selections go outward
 * through two callbacks, and an event-bus subscription reloads the picker's user list; the
 * subscription is active only while the view is attached.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftReceiver

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.event2.EventBusHelper
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.live.component.roomGift.giftPanel.bean.LiveAllGiftUserBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelSelectedGiftBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelShowPanelDataBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.event.LiveRoomGiftGiftPanelShowGiftGuideTipsEvent
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelParcelProductBizModel
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.GiftUserListBuilder
import com.zentezo.hy.live.service.lanmeBex.event.LiveLanmeBexUserInfoLoadFinishEvent
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomGiftGiftPanelReceiverViewBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 直播礼物面板新版接收者区域视图。
 *
 * 根据展示数据与当前选中礼物计算接收者类型，切换单接收者、多接收者或提示视图的显隐，
 * 并通过回调向外转发关闭面板和已选接收者变化。
 */
class LiveRoomGiftGiftPanelReceiverView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs) {

  /**
   * The two-argument inflate puts the layout's children directly into this view.
   */
  private val binding = LiveRoomGiftGiftPanelReceiverViewBinding.inflate(
    LayoutInflater.from(context),
    this
  )
  // 当前初始化的展示数据，首次加载前为空。
  private var showPanelData: LiveRoomGiftGiftPanelShowPanelDataBean? = null
  // 外部传入的关闭面板回调。
  private var onDismissCallback: (() -> Unit)? = null
  // 外部传入的已选接收者变化回调。
  private var onSelectedReceiverChangeListener: ((List<Long>) -> Unit)? = null
  // 当前接收者的首行展示类型。
  private var receiverType = RECEIVER_TYPE_SINGLE

  /**
   * receiverType starts as SINGLE, so a single-receiver result draws nothing unless the call
   * passes isInit = true.
   */
  companion object {
    private const val RECEIVER_TYPE_SINGLE = 0
    private const val RECEIVER_TYPE_MULTIPLE = 1
    private const val RECEIVER_TYPE_ERROR = 2
  }

  init {
    setBackgroundResource(R.drawable.live_bg_gift_top_panl)
    orientation = VERTICAL
    // The child listeners read onDismissCallback and onSelectedReceiverChangeListener when they
    // fire, not when they are registered, so the setters can be called after construction.
    initListeners()
  }

  /**
   * 初始化子视图回调，统一把子视图操作转发给外部。
   */
  private fun initListeners() {
    binding.singleReceiverView.setOnDismissCallback {
      onDismissCallback?.invoke()
    }
    binding.multipleReceiverView.setItemSelectChangeListener {
      onSelectedReceiverChangeListener?.invoke(it)
    }
  }

  /**
   * 清空当前展示数据。
   */
  fun clearShowPanelData() {
    // Only the data is cleared and receiverType keeps its last value. The getters still answer by
    // that type, while updateViewState, refreshReceiverType and the event handler do nothing until
    // new data is set.
    this.showPanelData = null
  }

  /**
   * 解析当前应展示的接收者类型。
   *
   * @param initData 当前展示数据。
   * @param selectedItemBean 当前选中的礼物项，目标为自己的背包礼物会覆盖默认类型。
   * @return 计算后的接收者类型；单接收返回[RECEIVER_TYPE_SINGLE]，
   * 多接收返回[RECEIVER_TYPE_MULTIPLE]，目标为自己返回[RECEIVER_TYPE_ERROR]。
   */
  fun resolveReceiverType(
    initData: LiveRoomGiftGiftPanelShowPanelDataBean,
    selectedItemBean: LiveRoomGiftGiftPanelSelectedGiftBean?
  ): Int {
    // 来源为 0 时展示多接收者，其余来源默认单接收者。
    var type = if (initData.groupSource == 0) RECEIVER_TYPE_MULTIPLE else RECEIVER_TYPE_SINGLE
    // 来源为 1 时固定为单接收者。
    if (initData.groupSource == 1) {
      type = RECEIVER_TYPE_SINGLE
    }
    // 背包礼物的目标类型为自己时，切换为提示类型。
    if (selectedItemBean != null && selectedItemBean.giftType == 2) {
      // Example: groupSource 0 with a parcel gift (giftType 2) whose target type is
      // TARGET_TYPE_SELF yields ERROR, because this check runs last and overrides the source
      // rules. A parcel gift with no biz model keeps the source-based type.
      val parcelBizModel = selectedItemBean.parcelGiftProductBizModel
      if (parcelBizModel != null &&
        parcelBizModel.isTargetTypeForWhat() == LiveRoomGiftGiftPanelParcelProductBizModel.TARGET_TYPE_SELF
      ) {
        type = RECEIVER_TYPE_ERROR
      }
    }
    return type
  }

  /**
   * 根据当前接收者类型刷新子视图显隐，并在单接收场景主动同步默认接收者。
   *
   * @param type 当前接收者类型。
   * @param isInit 是否处于初始化场景；初始化时会忽略类型未变化的判断。
   */
  fun updateViewState(type: Int, isInit: Boolean) {
    // With no stored data the call returns before receiverType is touched.
    val showPanelData = this.showPanelData ?: return

    // 类型未变化且不是初始化时不刷新。
    if (receiverType != type || isInit) {
      // receiverType is updated before the branch, so getters called from the listener below
      // already see the new type.
      receiverType = type
      when (type) {
        RECEIVER_TYPE_SINGLE -> {
          // 单接收场景仅展示单接收视图，并立即同步默认接收者。
          binding.multipleReceiverView.setGone()
          binding.singleReceiverView.setVisible()
          binding.selfTipsText.setGone()
          binding.singleReceiverView.loadReceiver(
            showPanelData.liveId,
            showPanelData.receiverUserId
          )
          // The id comes from the panel data, not from the single view, so the listener fires
          // before loadReceiver's cache lookup or fetch has bound any user.
          onSelectedReceiverChangeListener?.invoke(mutableListOf(showPanelData.receiverUserId))
        }

        RECEIVER_TYPE_MULTIPLE -> {
          // 多接收场景仅展示多接收视图并加载用户列表，无已选接收者时发出引导提示事件。
          binding.multipleReceiverView.setVisible()
          binding.singleReceiverView.setGone()
          binding.selfTipsText.setGone()
          // The list is rebuilt on every switch into this type, not only the first time it is
          // shown.
          binding.multipleReceiverView.userList = GiftUserListBuilder.getGiftUserList(showPanelData.liveId)
          if (binding.multipleReceiverView.selectedReceiverUserIds.isEmpty()) {
            // Unlike the single case, the selection listener is not invoked here; selections reach
            // it only through the picker's own change callback.
            LiveRoomGiftGiftPanelShowGiftGuideTipsEvent.post()
          }
        }

        RECEIVER_TYPE_ERROR -> {
          // 目标为自己时仅展示提示视图。
          binding.multipleReceiverView.setGone()
          binding.singleReceiverView.setGone()
          binding.selfTipsText.setVisible()
        }

        else -> {
          // 其余类型全部隐藏。
          binding.multipleReceiverView.setGone()
          binding.singleReceiverView.setGone()
          binding.selfTipsText.setGone()
        }
      }
    }
  }

  /**
   * 仅多接收场景下交由多接收视图判断，其余场景返回 false。
   */
  fun hasSelectedReceivers(): Boolean {
    return if (receiverType == RECEIVER_TYPE_MULTIPLE) {
      binding.multipleReceiverView.hasSelectedReceivers()
    } else {
      false
    }
  }

  /**
   * 返回当前接收者用户 ID 列表。
   */
  fun getSelectedReceiverUserIds(): List<Long> {
    return when (receiverType) {
      RECEIVER_TYPE_MULTIPLE -> {
        binding.multipleReceiverView.selectedReceiverUserIds
      }

      RECEIVER_TYPE_SINGLE -> {
        // Reads the user last bound in the single view, which can differ from
        // showPanelData.receiverUserId until loading finishes.
        val receiverUserId = binding.singleReceiverView.getReceiverUserId()
        if (receiverUserId >= 0) mutableListOf(receiverUserId) else mutableListOf()
      }

      else -> {
        mutableListOf()
      }
    }
  }

  /**
   * 返回当前多接收场景下的用户对象列表，其余场景返回空列表。
   */
  fun getSelectedReceiverUserList(): List<LiveAllGiftUserBean> {
    return if (receiverType == RECEIVER_TYPE_MULTIPLE) {
      binding.multipleReceiverView.selectedUserList
    } else {
      mutableListOf()
    }
  }

  /**
   * 根据当前选中的礼物刷新接收者类型。
   */
  fun refreshReceiverType(selectedItemBean: LiveRoomGiftGiftPanelSelectedGiftBean?) {
    // isInit = false means an unchanged type leaves the views as they are, so picking more gifts
    // of the same type doesn't reload the receiver or the user list.
    showPanelData?.let {
      updateViewState(resolveReceiverType(it, selectedItemBean), false)
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Registration is undone on detach, so the reload handler runs only while the view is in a
    // window.
    EventBusHelper.register2(this)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    EventBusHelper.unregister2(this)
  }

  /**
   * 监听用户信息加载完成事件，重新加载多接收者列表。
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onLiveSeatingUserInfoLoadFinishEvent(event: LiveLanmeBexUserInfoLoadFinishEvent) {
    showPanelData?.let {
      // The list is replaced whatever receiverType is, including while the picker is hidden.
      binding.multipleReceiverView.setUserList(
        GiftUserListBuilder.getGiftUserList(it.liveId)
      )
    }
  }

  /**
   * 设置关闭面板回调；单接收视图点击时会触发该回调。
   *
   * @param callback 面板关闭回调，可为空。
   */
  fun setOnDismissCallback(callback: (() -> Unit)?) {
    onDismissCallback = callback
  }

  /**
   * 设置已选接收者变化回调。
   *
   * @param listener 接收当前已选接收人用户 ID 列表的回调，可为空。
   */
  fun setOnSelectedReceiverChangeListener(listener: ((List<Long>) -> Unit)?) {
    onSelectedReceiverChangeListener = listener
  }

  /**
   * 设置展示数据，并按初始化方式刷新接收者类型。
   *
   * @param showPanelData 接收者面板使用的数据模型。
   */
  fun setShowPanelData(showPanelData: LiveRoomGiftGiftPanelShowPanelDataBean) {
    this.showPanelData = showPanelData
    // A null selected gift means new data always starts from the source-based type, and isInit =
    // true forces a render even when the type matches the previous one.
    updateViewState(resolveReceiverType(showPanelData, null), true)
  }


}
