/*
 * Shows the host's avatar, name and charm in the music personal mode and opens the host's info
 * card when tapped. State events arrive through the event bus only while the view is attached, and
 * they set both the `visible` flag and the view's visibility. `updateSeat` always stores the seat,
 * but it fetches user data and redraws only when `isModeTen` holds, the view is visible and the
 * user id is positive. Because a hidden view ignores updates, becoming visible replays the last
 * stored seat.
 */
package com.zentezo.hy.live.component.lanmeBex.musicPersonal.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.event2.EventBusHelper
import app.user2.LiveUserCache
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.temp.live.bean.LiveUser
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.lanvoTix.LiveLanmeBexMusicPersonalLanvoTixService
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.event.LiveLanmeBexMusicPersonalStateEvent
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.useCase.LiveLanmeBexMusicPersonalCharmUseCase
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.zentezo.hy.live.service.lanmeBex.bean.LiveLanmeBexCharmBean
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexMusicPersonalViewSoloLiveBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import shape.ShapeUtils

/**
 * 音乐个播模式下展示主播头像、昵称和魅力值的视图，点击打开主播资料卡
 */
class LiveLanmeBexMusicPersonalSoloLiveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing `this` with attach set to true makes the inflated layout's views direct children of
     * this view.
     */
    private val binding =
        LiveLanmeBexMusicPersonalViewSoloLiveBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The drawable is built on first use and is only set as the background inside the fetch
     * callback, so the view has no rounded background until the first user fetch returns.
     */
    private val shapeBg: Drawable by lazy {
        ShapeUtils.getShape(0)
            .radius(16.dp)
            .solidColorRes(R.color.black_30)
            .build()
    }

    private val mSeatCharmUseCase by lazy {
        LiveLanmeBexMusicPersonalCharmUseCase()
    }

    /**
     * This stays false until the first state event, so any `updateSeat` call before that only
     * records the seat.
     */
    private var visible = false
    /**
     * This holds the last seat passed in, even when it was not rendered; the state event and the
     * click handler both read it.
     */
    private var seat: LiveFunSeat? = null

    /**
     * Passing null clears the stored seat, so taps stop opening a card, but the views keep showing
     * the last fetched data.
     */
    fun updateSeat(funSeat: LiveFunSeat?) {
        seat = funSeat
        if (LiveRoomSeatManager.getInstance().isModeTen
            && visible
            && funSeat != null
        ) {
            // A null user, or an id of 0 or less, skips the fetch entirely.
            funSeat.liveUser?.takeIf { it.id > 0L }?.let { user ->
                // 请求用户信息，回调后刷新头像、昵称和魅力值
                LiveUserCache.getInstance().fetchUser(
                    LivePlayerHelper.getInstance().liveId,
                    user.id,
                    LiveIDataCallback<LiveUser> {
                        // The redraw reads the user passed to the callback, falling back to the
                        // captured user; charm comes from the seat captured when the fetch started.
                        val fetched = it ?: user
                        GlideImageLoader.loadImage(context, fetched.portrait, binding.avatarView)
                        binding.nameView.text = fetched.name
                        val charmFormatted =
                            mSeatCharmUseCase.format(funSeat.charm)
                        // If the seat carries a charm bean, it is shown with its icon; otherwise a
                        // placeholder bean is rendered with the icon hidden.
                        if (funSeat.mLiveLanmeBexCharmBean != null) {
                            // 直接用
                            binding.charmView.renderData(
                                info = funSeat.mLiveLanmeBexCharmBean,
                                charmValue = charmFormatted,
                                showCharmIcon = true
                            )
                        } else {
                            // 模拟一个，并走
                            binding.charmView.renderData(
                                info = LiveLanmeBexCharmBean().apply {
                                    charmIconRes =
                                        R.drawable.live_icon_sing_fun_seat_like
                                },
                                charmValue = charmFormatted,
                                showCharmIcon = false
                            )
                        }
                        background = shapeBg
                    }
                )
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering on attach and unregistering on detach means state events are missed while
        // the view is off screen.
        EventBusHelper.register2(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHelper.unregister2(this)
    }

    /**
     * The main thread is required because the handler changes view properties directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveLanmeBexMusicPersonalStateEvent(event: LiveLanmeBexMusicPersonalStateEvent?) {
        event?.let {
            visible = it.isVirtualVisible
            if (visible) {
                // The minimum width is set before the redraw that `updateSeat` may trigger.
                binding.charmView.setMiniWidth(40.dp)
                // The seat is replayed because earlier `updateSeat` calls were ignored while the
                // view was hidden.
                updateSeat(this.seat)
            }
            // Visibility changes at once, while the fetched data arrives later in the callback, so
            // the old content can show briefly.
            visibility = if (visible) VISIBLE else GONE
        }
    }

    init {
        // Each tap sends the report even when no seat is stored; only the info card depends on
        // `seat`.
        limitClick {
            LiveLanmeBexMusicPersonalLanvoTixService.get()
                .reportHostInfoViewAppClick(
                    LivePlayerHelper.getInstance().liveId,
                    LivePlayerHelper.getInstance().channelId
                )
            seat?.let {
                LiveComponentProvider.get().memberComponent.startUserInfoCardActivity(
                    context,
                    it.userId,
                    LivePlayerHelper.getInstance().liveId,
                    LivePlayerHelper.getInstance().roomId
                )
            }
        }
    }
}
