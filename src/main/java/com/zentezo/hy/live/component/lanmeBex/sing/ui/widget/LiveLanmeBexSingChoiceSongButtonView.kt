/*
 * A choice-song entrance widget that reads an arrow direction from an XML attribute and styles its
 * background, icon and song-count badge for that direction. Callers push the song count through
 * updateSongCount, which stores it. A click reports the tap, checks whether any seat is occupied,
 * opens either the song list or the order-song page, and reports which one it opened.
 */
package com.zentezo.hy.live.component.lanmeBex.sing.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zalnera.base.ext.drawable
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.sing.ui.activity.LiveRoomOperationSingOrderSongActivity
import com.zentezo.hy.live.component.roomOperation.sing.ui.activity.LiveRoomOperationSingSongListActivity
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomDating.rds.LiveSingingRdsService
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexSingButtonViewChoiceSongBinding
import role.LiveRoomRoleChecker

class LiveLanmeBexSingChoiceSongButtonView(context: Context, attr: AttributeSet? = null) :
    ConstraintLayout(context, attr) {

    private val binding: LiveLanmeBexSingButtonViewChoiceSongBinding =
        LiveLanmeBexSingButtonViewChoiceSongBinding
            .inflate(LayoutInflater.from(context), this)

    /**
     * Last value given to updateSongCount, starting at 0; onSingEntranceClick reads it to choose a
     * destination.
     */
    private var songCount = 0
    /**
     * Assigned only in init from the XML attribute; updateSongCount reads it to decide how a zero
     * count looks.
     */
    private var showDirection = SING_ENTRANCE_VIEW_DIRECTION_POINT_LEFT

    val mBinding: LiveLanmeBexSingButtonViewChoiceSongBinding
        get() = binding

    init {
        // Falls back to 1 (point left) when the attribute is absent; recycle must come after the
        // read.
        val array = context.obtainStyledAttributes(attr, R.styleable.MelnoRixChoiceSongButton)
        showDirection =
            array.getInteger(
                R.styleable.MelnoRixChoiceSongButton_bgShowDirection,
                SING_ENTRANCE_VIEW_DIRECTION_POINT_LEFT
            )
        array.recycle()
        updateDirection(showDirection)

        initListener()
    }

    private fun initListener() {
        MethodTracer.i(9887)
        limitClick {
            MethodTracer.i(9884)
            MethodTracer.i(9883)
            onSingEntranceClick()
            MethodTracer.o(9883)
            MethodTracer.o(9884)
        }
        MethodTracer.o(9887)
    }

    /**
     * Background first, then badge and icon: 1 gets the arrow badge background and the
     * entrance-view icon, while any other value clears the badge background and uses the
     * horizontal icon. The stored showDirection is left unchanged.
     */
    fun updateDirection(showDirection: Int) {
        MethodTracer.i(9885)
        updateBackground(showDirection)
        when (showDirection) {
            SING_ENTRANCE_VIEW_DIRECTION_POINT_LEFT -> {
                binding.songCount.setBackgroundResource(R.drawable.live_ic_sing_entrance_arrow)
                binding.entranceIcon.setImageResource(R.drawable.live_ic_sing_entrance_view)
            }

            else -> {
                binding.songCount.setBackgroundResource(0)
                binding.entranceIcon.setImageResource(R.drawable.live_room_seating_sing_icon_horizontal_entrance)
            }
        }
        MethodTracer.o(9885)
    }

    fun updateSongCount(songCount: Int) {
        MethodTracer.i(9888)
        this.songCount = songCount
        // Shown first so that an earlier setGone from a zero count is undone.
        binding.songCount.setVisible()
        // Example: 5 fills the count string with "5", while 150 shows the fixed max string instead
        // of a number.
        if (songCount > 0) {
            binding.songCount.setBackgroundResource(0)
            binding.songCount.text = if (songCount > 99) {
                getString(R.string.live_room_seating_song_count_max)
            } else {
                string(R.string.live_room_seating_song_count, songCount.toString())
            }
        } else {
            // 没有歌曲时：该方向下只展示箭头，否则隐藏
            when (showDirection) {
                // Negative counts land here too; the text is cleared so an earlier number does not
                // stay on the arrow.
                SING_ENTRANCE_VIEW_DIRECTION_POINT_LEFT -> {
                    binding.songCount
                        .setBackgroundResource(R.drawable.live_ic_sing_entrance_arrow)
                    binding.songCount.text = ""
                }

                else -> {
                    binding.songCount.setGone()
                }
            }
        }
        MethodTracer.o(9888)
    }

    /**
     * 1 uses the entrance-view background, 2 the right choice-song background, and every other
     * value the left one.
     */
    fun updateBackground(showDirection: Int) {
        MethodTracer.i(9886)
        binding.singSongEntrance.background =
            when (showDirection) {
                SING_ENTRANCE_VIEW_DIRECTION_POINT_LEFT -> {
                    drawable(R.drawable.live_bg_entrance_view)
                }

                SING_ENTRANCE_VIEW_DIRECTION_POINT_RIGHT -> {
                    drawable(R.drawable.live_room_seating_sing_bg_choice_song_right)
                }

                else -> {
                    drawable(R.drawable.live_room_seating_sing_bg_choice_song_left)
                }
            }
        MethodTracer.o(9886)
    }

    fun onSingEntranceClick() {
        MethodTracer.i(9889)
        val isOnSeat = LiveRoomRoleChecker.isJockey() || LiveRoomRoleChecker.isGuest()
        val liveId = LivePlayerHelper.getInstance().liveId

        // The click is reported before any check, so it is sent even when the seat check below
        // ends the flow.
        LiveLanvoTixServiceManager.get().getRoomSingingService().singEntranceAppClick(
            liveId,
            isOnSeat,
        )
        // With nobody on any seat for this live id, only a tip toast is shown and no page opens.
        if (!LiveRoomSeatManager.getInstance().hasAnyUserOnSeats(liveId)) {
            toastShort(R.string.live_sing_request_song_tips)
            MethodTracer.o(9889)
            return
        }

        // 1 marks the song-list page and 2 the order-song page; the chosen value is reported after
        // the launch.
        var entranceType = 1
        // 不在麦上且没有歌曲时，跳转点歌页
        if (isOnSeat || songCount > 0) {
            LiveRoomOperationSingSongListActivity.launch(context)
        } else {
            LiveRoomOperationSingOrderSongActivity.launch(context, 0L, false)
            entranceType = 2
        }
        LiveSingingRdsService.get().onLiveSingingChooseSongEntrance(entranceType)
        MethodTracer.o(9889)
    }

    companion object {
        /**
         * Compared with the bgShowDirection attribute value; anything other than these two takes
         * the else branches.
         */
        private const val SING_ENTRANCE_VIEW_DIRECTION_POINT_LEFT = 1
        private const val SING_ENTRANCE_VIEW_DIRECTION_POINT_RIGHT = 2
    }
}
