/*
 * Shows the room's online-user count and opens the online-user screen on tap, reporting that
 * click. While attached, the view is registered on the default EventBus; each
 * LiveRoomOnlineCountEvent arrives on the main thread and its count is formatted by formatCount
 * into the text.
 */
package com.zentezo.hy.live.component.roomInfo.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomInfo.onlineUser.ui.activity.LiveRoomInfoOnlineUserRootActivity
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveViewRoomOnlineCountBinding
import java.text.DecimalFormat
import live.seating.LiveRoomOnlineCountEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveRoomOnlineCountView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    lateinit var binding: LiveViewRoomOnlineCountBinding

    init {
        binding = LiveViewRoomOnlineCountBinding.inflate(LayoutInflater.from(context), this, true)
        setupClickListener()
    }

    /**
     * 格式化数字，1000以上显示k，10000以上显示w，最大显示9.9w
     */
    fun formatCount(sourceNum: Long): String {
        // For example, 999 returns "999". 1234 becomes 1.234 and formats as "1.2k", and 12345
        // becomes 1.2345, giving "1.2w". DecimalFormat uses the default locale, so the decimal
        // separator can differ by device.
        var res = "$sourceNum"
        val df = DecimalFormat("0.0")
        if (0L <= sourceNum && sourceNum < 1000) {
            return res
        } else if (1000L <= sourceNum && sourceNum < 9950) {
            val tempNum = sourceNum.toFloat() / 1000
            try {
                res = df.format(tempNum.toDouble()) + "k"
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return res
        } else if (9950L <= sourceNum && sourceNum < 10000) {
            // Values from 9950 to 9999 would round to "10.0k" with one decimal, so this range is
            // fixed at "9.9k"; 99500 and above is capped at "9.9w" for the same reason.
            return "9.9k"
        } else if (10000L <= sourceNum && sourceNum < 99500) {
            val tempNum = sourceNum.toFloat() / 10000
            try {
                res = df.format(tempNum.toDouble()) + "w"
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return res
        } else if (sourceNum >= 99500) {
            return "9.9w"
        }
        // Only negative numbers reach here, returned unformatted, e.g. -5 gives "-5".
        return res
    }

    private fun setupClickListener() {
        binding.llOnlineCount.setOnClickListener {
            LiveRoomInfoOnlineUserRootActivity.startActivity(context)
            // 直播间在线人数点击
            LiveLanvoTixServiceManager.get().getRoomInfoService()
                .roomOnlineCountAppClick(LivePlayerHelper.instance.liveId)
        }
    }

    /**
     * 在视图附加到窗口时调用
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The isRegistered check matters because EventBus throws when the same subscriber
        // registers twice, e.g. on re-attach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 在视图从窗口分离时调用
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 订阅直播间在线人数变更事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomOnlineCountEvent(event: LiveRoomOnlineCountEvent) {
        // The formatted count is substituted into the live_person_online_count string resource;
        // ThreadMode.MAIN makes touching the view here valid.
        binding.tvOnlineCount.text = String.format(resources.getString(R.string.live_person_online_count), formatCount(event.peopleNumber))
    }
}
