/*
 * Hosts one draggable floating view for a heart-beat match invite inside a FrameLayout and
 * positions it through its margins. setAnchor places the view relative to an anchor point. Drag
 * callbacks move it only while it stays fully inside this layout. A click runs the stored invite's
 * action once the target user is found on a seat. setData supplies the invite and shows the
 * layout, and DismissHeartBeatMatchAlertEvent posts from EventBus then hide or show it and,
 * through the seat manager and user cache, feed the seat-bubble listener. EventBus registration is
 * made in init and on attach, and dropped on detach.
 */
package com.zentezo.hy.live.component.roomPendant.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.temp.live.bean.LiveUser
import com.zentezo.hy.common.common.home.event.DismissHeartBeatMatchAlertEvent
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomPendant.bean.LiveHeartBeatMatchInviteEvent
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveViewHeartbeatDragPanelBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import app.user2.LiveUserCache

class LiveHeartBeatFloatDragLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    def: Int = -1
) : FrameLayout(context, attrs, def) {

    /**
     * Subtracted from both anchor coordinates in applyMargins, so the view sits up and to the left
     * of the anchor point.
     */
    private val offset = getDp(54)
    private var dragX = 0
    private var dragY = 0
    private var anchorX = 0
    private var anchorY = 0
    private var inviteEvent: LiveHeartBeatMatchInviteEvent? = null
    private val binding = LiveViewHeartbeatDragPanelBinding.inflate(LayoutInflater.from(context), this)
    /**
     * A single callback slot: setShowSeatBubbleListener replaces any earlier listener, and
     * showSeatBubble does nothing while this is null.
     */
    private var seatBubbleListener: ((userId: Long, seatPosition: Int, status: String) -> Unit)? = null
    /**
     * Holds the target of the last exposure report; because it starts at 0, the first nonzero
     * target is always reported.
     */
    private var lastExposedUserId = 0L


    init {

        binding.heartBeatFloatView.setOnViewDragListener(object : DraggableViewWrapper.OnViewTouchListener {
            override fun onTouchDown() {}
            override fun onDrag(x: Float, y: Float) {
                MethodTracer.i(7846)
                val params = binding.heartBeatFloatView.layoutParams as LayoutParams
                // The candidate position is the current margin plus this drag delta. For example,
                // marginStart 100 and x 20 give 120, which is accepted only if 120 plus the view
                // width is less than this layout's width. A move that would touch or cross any
                // edge is dropped entirely rather than clamped.
                dragX = params.marginStart + x.toInt()
                dragY = params.topMargin + y.toInt()
                if (dragX > 0 &&
                    dragX + binding.heartBeatFloatView.width < width && dragY > 0
                    && dragY + binding.heartBeatFloatView.height < height
                ) {
                    params.marginStart += x.toInt()
                    params.topMargin += y.toInt()
                    binding.heartBeatFloatView.layoutParams = params
                }
                MethodTracer.o(7846)
            }

            override fun onTouchUp() {}
            override fun onClick(x: Float, y: Float) {
                MethodTracer.i(7847)
                inviteEvent?.targetUserId?.let {
                    LiveLanvoTixServiceManager.get().getPendantService().inviteHeatMatchViewAppClick(it)
                    // A null seat means the target is not seated, so the code reports that, shows
                    // a toast and returns early, closing the trace first so the i/o trace calls
                    // stay paired.
                    LiveRoomSeatManager.getInstance().getSeatByUserId(it) ?: run {
                        LiveLanvoTixServiceManager.get().getPendantService().heartBeatNotOnSeatToastExposure(1, it)
                        toastShort(R.string.live_heart_beat_people_not_on_seat)
                        MethodTracer.o(7847)
                        return
                    }
                    inviteEvent?.action.goAction(context)
                }
                MethodTracer.o(7847)
            }
        })
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun setAnchor(x: Int, y: Int) {
        MethodTracer.i(7850)
        // Margins are rewritten only when the anchor actually changes, so repeated calls with the
        // same point do no layout work.
        if (anchorX != x || anchorY != y) {
            anchorX = x
            anchorY = y
            applyMargins()
        }
        MethodTracer.o(7850)
    }


    private fun applyMargins() {
        MethodTracer.i(7851)
        val params = binding.heartBeatFloatView.layoutParams as LayoutParams
        // With offset 162 and an anchor of (300, 500), the margins become (138, 338); an anchor
        // nearer the edge than offset gives a negative margin.
        params.marginStart = anchorX - offset
        params.topMargin = anchorY - offset
        binding.heartBeatFloatView.layoutParams = params
        MethodTracer.o(7851)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        MethodTracer.i(7854)
        super.onDetachedFromWindow()
        // Registration happens in init and on each attach, so while detached no events reach this
        // view.
        EventBus.getDefault().unregister(this)
        MethodTracer.o(7854)
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(JSONException::class)
    fun onDismissHeartBeatMatchAlertEvent(event: DismissHeartBeatMatchAlertEvent) {
        MethodTracer.i(7852)
        // Type-one events, and any event for a room other than the one currently played, hide the
        // layout.
        if (event.isTypeOne() || event.liveId != LivePlayerHelper.instance.liveId) {
            setGone()
            MethodTracer.o(7852)
            return
        }
        if (event.isTypeTwo()) {
            setVisible()
            // The seat lookup uses the stored invite's target, not the event's target; if that
            // user has no seat, no bubble is shown.
            inviteEvent?.targetUserId?.let {
                LiveRoomSeatManager.getInstance().getSeatByUserId(it)?.let { seat ->
                    LiveUserCache.instance.fetchUser(
                        LivePlayerHelper.instance.liveId,
                        seat.userId
                    ) { liveUser ->
                        showSeatBubble(seat, liveUser)
                    }
                }
            }
            // Exposure is reported once per distinct target, so repeated type-two events for the
            // same user send no further reports.
            if (event.targetUserId != lastExposedUserId) {
                LiveLanvoTixServiceManager.get().getPendantService().inviteHeatMatchViewExposure(event.targetUserId)
                lastExposedUserId = event.targetUserId
            }
        }
        MethodTracer.o(7852)
    }

    fun setData(event: LiveHeartBeatMatchInviteEvent?) {
        MethodTracer.i(7849)
        // A null event is ignored, which leaves any earlier invite and the current visibility
        // unchanged.
        event?.run {
            inviteEvent = event
            setVisible()
        }
        MethodTracer.o(7849)
    }

    fun setShowSeatBubbleListener(listener: (userId: Long, seatPosition: Int, status: String) -> Unit) {
        MethodTracer.i(7853)
        this.seatBubbleListener = listener
        MethodTracer.o(7853)
    }

    private fun showSeatBubble(seat: LiveFunSeat, liveUser: LiveUser) {
        MethodTracer.i(7855)
        seatBubbleListener?.invoke(
            seat.userId, seat.seat + 1, if (liveUser.gender == 0) {
                getString(R.string.live_heart_beat_boy)
            } else {
                getString(R.string.live_heart_beat_girl)
            }
        )
        MethodTracer.o(7855)
    }
}
