/*
 * Hosts a voice-call panel that switches between a loading view and a call content view inside a
 * drag-up container, and forwards user actions to one OnDragStateListener. Callers drive it
 * through setState, which copies the current line data from GNPVoiceCallManager and rebuilds the
 * visible views. The bottom menu comes from a ViewStub that is inflated the first time the content
 * state is shown, so its view fields stay null until then. Drag position callbacks move the menu
 * views by a fraction of the drag distance, and the drag container's close and switch events also
 * end up at the listener.
 */
package com.zalnera.goodnightplan.ui.weights

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.zentezo.hy.basic.ext.gone
import com.zalnera.goodnightplan.R
import com.zalnera.goodnightplan.log.GNPLogTags
import com.zalnera.goodnightplan.engines.GNPVoiceCallManager
import com.zalnera.goodnightplan.model.bean.GNPLantaRenLineData
import com.dorvinia.cylavik.lzlogan.Logz
import kotlinx.android.synthetic.main.good_night_plan_layout_voice_connect_drag.view.*
import kotlin.math.roundToInt

/**
 * 通话列表布局
 */
class VoiceConnectDragUpLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : FrameLayout(context, attrs, defStyleAttr) {

  //弹出层的状态
  private var state = STATE_LOADING
  /**
   * 60dp converted to pixels and rounded, for example 180 at density 3. It is the resting top
   * offset of the menu views and also scales how far they follow a drag.
   */
  private val moveDistance =
    (resources.displayMetrics.density * 60).roundToInt().toFloat()
  private var mLantaRenLine = GNPLantaRenLineData()
  /**
   * Stays null until setOnDragStateListener is called, so any actions before that are dropped
   * without notice.
   */
  private var mOnDragStateListener: OnDragStateListener? = null
  private var mBottomMenuView: ViewGroup? = null
  private var mTvMenuCancel: TextView? = null
  private var mIvOperationBar: ImageView? = null
  private var mClMenuContent: ConstraintLayout? = null
  private var mTvBottomMenuReminder: TextView? = null
  private var mTvMenuClose: TextView? = null

  private var mLlBottomMenu: LinearLayout? = null
  private var mRlBottomMenuReminder: RelativeLayout? = null
  private var mRightIv: ImageView? = null
  private var mLeftIv: ImageView? = null

  init {
    LayoutInflater.from(context).inflate(
      R.layout.good_night_plan_layout_voice_connect_drag,
      this
    )
    initListener()
  }

  fun setEnableSpeakerPhone(enable: Boolean) {
    viewVoiceContent.setEnableSpeakerPhone(enable)
  }

  fun setOnDragStateListener(listener: OnDragStateListener) {
    mOnDragStateListener = listener
  }

  fun setState(state: Int) {
    Logz.tag(GNPLogTags.logTag())
      .i("set layout state=$state")
    this.state = state
    // Copies the manager's current line data into the local object before refreshing, so each
    // refresh sees an up-to-date snapshot.
    mLantaRenLine.copyFromLantaRenLine(GNPVoiceCallManager.mLantaRenLine)
    refreshView()
  }

  private fun onAnimConnectingViewOutContentViewIn() {
    mBottomMenuView?.isVisible = true
    viewVoiceContent?.isVisible = true
    // If the loading view is already gone there is nothing to fade out, so the content is simply
    // shown.
    if (voiceConnectLoading?.isGone == true) return

    val outAnim =
      AnimationUtils.loadAnimation(context, R.anim.good_night_plan_anim_fade_out)
    outAnim.setAnimationListener(object : Animation.AnimationListener {
      override fun onAnimationStart(animation: Animation?) {
      }

      override fun onAnimationEnd(animation: Animation?) {
        // Checks the state again when the fade ends: if setState switched back to loading during
        // the animation, the loading view is kept visible.
        if (state == STATE_CONTENT) voiceConnectLoading?.gone()
      }

      override fun onAnimationRepeat(animation: Animation?) {
      }
    })
    voiceConnectLoading?.startAnimation(outAnim)
  }

  private fun refreshView() {
    Logz.tag(GNPLogTags.logTag())
      .i("refresh layout")
    dragUpLayout?.setEnableDrag(false)//通话中下拉都禁止
    if (state == STATE_CONTENT) {
      // Picks one of four content sub-states: 1 or 3 for the room owner and 2 or 4 for others,
      // with the higher number when a call is in progress.
      if (GNPVoiceCallManager.isRoomOwner()) {
        if (GNPVoiceCallManager.isVoiceCalling()) {
          viewVoiceContent.setState(3)//切换通话界面
        } else {
          viewVoiceContent.setState(1)//未开始通话界面
        }
      } else {
        if (GNPVoiceCallManager.isVoiceCalling()) {
          viewVoiceContent.setState(4)//通话界面
        } else {
          viewVoiceContent.setState(2)//申请界面
        }
      }
      dragUpLayout?.setState(STATE_CONTENT)
      // The ViewStub can be inflated only once, so the null check makes inflation and the listener
      // wiring happen on the first content refresh only.
      if (mBottomMenuView == null) {
        mBottomMenuView =
          findViewById<ViewStub>(R.id.viewStubMenu).inflate() as ViewGroup
        mIvOperationBar = findViewById(R.id.iv_operation_bar)
        mClMenuContent = findViewById(R.id.clMenuContent)
        mRlBottomMenuReminder = findViewById(R.id.rlBottomMenuReminder)
        mTvBottomMenuReminder = findViewById(R.id.tv_user_reminder)
        mTvMenuClose = findViewById(R.id.tv_close)
        mTvMenuCancel = findViewById(R.id.tv_bottom_menu_cancel)
        mLeftIv = findViewById(R.id.tvQuotLeft)
        mRightIv = findViewById(R.id.tvQuotRight)
        mLlBottomMenu = findViewById(R.id.ll_bottom_menu)

        mTvMenuClose?.setOnClickListener {
          mOnDragStateListener?.onVoiceHangUp()
        }
        mTvMenuCancel?.setOnClickListener {
          dragUpLayout?.closeDragView()
        }
        mIvOperationBar?.setOnClickListener {
          dragUpLayout?.closeDragView()
        }
      }
      onAnimConnectingViewOutContentViewIn()

    } else if (state == STATE_LOADING) {
      dragUpLayout?.setState(STATE_LOADING)
      voiceConnectLoading.bindSceneModule(
        GNPVoiceCallManager
          .mSceneModuleBean
      )
      //显示过渡布局
      mBottomMenuView?.isGone = true
      viewVoiceContent?.isGone = true
      voiceConnectLoading?.isVisible = true
    }
  }

  private fun initListener() {
    dragUpLayout?.setOnCloseListener(object : DragUpLayout.OnCloseListener {
      override fun onClose(reason: Int) {
        mOnDragStateListener?.onVoiceHangUp()
      }

      override fun onDragSwitch(open: Boolean) {
        super.onDragSwitch(open)
        if (open) {
          // Fades the overlay in when the drag view opens and out when it closes, over 200 ms, and
          // then notifies the listener.
          viewMark.alpha = 0f
          viewMark.animate().alpha(1f).setDuration(200).start()
        } else {
          viewMark.alpha = 1f
          viewMark.animate().alpha(0f).setDuration(200).start()
        }
        mOnDragStateListener?.onDragSwitch(open)
      }
    })
    dragUpLayout?.setOnPositionMoveListener { yPosition: Int ->
      mLeftIv?.let {
        updateMovePositionUI(it, yPosition)
      }
      mTvBottomMenuReminder?.let {
        updateMovePositionUI(it, yPosition)
      }
      mRightIv?.let {
        updateMovePositionUI(it, yPosition)
      }
      mLlBottomMenu?.let {
        // This cast expects ll_bottom_menu to sit directly inside a ConstraintLayout.
        val layoutParams: ConstraintLayout.LayoutParams =
          it.layoutParams as ConstraintLayout.LayoutParams
        // moveDistance is a Float, so the division is floating point. At density 3, moveDistance
        // is 180, so a yPosition of 300 becomes 300 / (600 / 180) = 90, giving an offset of 270.
        // The menu then adds 14dp (42px), for a top margin of 312.
        val offset = moveDistance + yPosition / (600 / moveDistance)
        layoutParams.topMargin =
          offset.toInt() + (resources.displayMetrics.density * 14).roundToInt()
        it.layoutParams = layoutParams
      }
    }

    viewVoiceContent?.setOnItemClickListener(object : VoiceConnectContentView.OnItemClickListener {
      override fun onUserAvatarClick(imageView: View, userId: Long) {
        mOnDragStateListener?.onUserAvatarClick(imageView, userId)
      }

      override fun onReportClick(reportIv: View, userId: Long) {
        mOnDragStateListener?.onReport()
      }

      override fun rechargeTimeBtnClick(exitCallRoomBtn: View) {
        mOnDragStateListener?.rechargeUserTime()
      }

      override fun closeLantaRen(exitCallRoomBtn: View) {
        mOnDragStateListener?.onCloseLantaRen()
      }

      override fun onHangUp(hangupBtn: View) {
        mOnDragStateListener?.onVoiceHangUp()
      }

      override fun voiceCallMinimize() {
        mOnDragStateListener?.voiceCallMinimize()
      }

      override fun contentAreaClick(view: View) {
        // Tapping the content area closes the drag view through the container and does not notify
        // the listener.
        dragUpLayout.closeDragView()
      }
    })
    voiceConnectLoading.setOnCloseListener {
      mOnDragStateListener?.onVoiceHangUp()
    }
  }

  private fun updateMovePositionUI(view: View, yPosition: Int) {
    view.let {
      // The cast requires each passed view to be a direct child of a RelativeLayout, otherwise a
      // ClassCastException is thrown.
      val layoutParams: RelativeLayout.LayoutParams =
        it.layoutParams as RelativeLayout.LayoutParams
      val offset = moveDistance + yPosition / (600 / moveDistance)
      // The fractional part of the offset is dropped when it is converted to an integer margin.
      layoutParams.topMargin = offset.toInt()
      it.layoutParams = layoutParams
    }
  }

  //充值成功通知 布局刷新余额
  fun rechargeSuccess(rechargeValue: Int) {
    viewVoiceContent.onRechargeSuccess(rechargeValue)
  }

  //声音动画
  fun onAudioVolumeIndication(isMySelf: Boolean, isSpeaker: Boolean) {
    viewVoiceContent.onAudioVolumeIndication(isMySelf, isSpeaker)
  }

  /**
   * 更新下通话房的描述
   */
  fun updateVoiceLineDesc(desc: String) {
    viewVoiceContent.updateVoiceLineDesc(desc)
  }

  interface OnDragStateListener {
    fun onUserAvatarClick(imageView: View, userRealId: Long)
    fun onReport()
    fun onCloseLantaRen()
    fun onVoiceHangUp()
    fun rechargeUserTime()
    fun voiceCallMinimize()
    fun onDragSwitch(open: Boolean)
  }

  companion object {
    //加载分页
    const val STATE_LOADING = 1

    //内容分页
    const val STATE_CONTENT = 2
  }

  /**
   * Always reports this view as selected, whatever its actual selection state.
   */
  override fun isSelected(): Boolean {
    return true
  }
}
