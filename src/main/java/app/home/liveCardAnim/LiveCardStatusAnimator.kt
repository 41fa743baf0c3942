/*
 * Picks an animation asset for a home feed live card from the room's status code and plays it
 * looping on the given effect view, hiding the view for a null or unmapped status. The instance
 * remembers the last asset it started in playingPath, so the same-asset check compares against
 * whatever this instance last played, on any view.
 */
package app.home.liveCardAnim

import android.view.View
import com.zentezo.heiye.home.room.feed.liveCard.bean.HomeRoomFeedLiveStatus
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.effect.ui.widget.HYEffectView
import effect2.EffectState

/**
 * 说明：
 * 首页feed流icon，根据房间当前状态播放svga
 */
class LiveCardStatusAnimator {

	private var playingPath = ""

	fun playStatusAnimation(hyEffectView: HYEffectView, status: HomeRoomFeedLiveStatus?, isCrossRoomPk: Boolean = false, clearAfter: Boolean = false) {
		// Shown first so the later visibility test passes unless a branch below hides it again.
		hyEffectView.setVisible()
		var svgaPath = ""
		if (null == status) {
			hyEffectView.setGone()
		} else {
			when (status.status) {
				3,
				11 -> {
					svgaPath = "svga/home_anim_icon_live_card_status_singing.svga"
				} 
				4 -> {
					svgaPath = "svga/home_anim_icon_live_card_status_cross_room_pk.svga"
				}
				6 -> {
					svgaPath = "svga/home_anim_icon_live_card_status_land_mine.svga"
				}
				10 -> {
					svgaPath = "pag/home_anim_icon_live_card_status_small_game.pag" 
				}
				7 -> {
					svgaPath = "svga/home_anim_icon_live_card_status_grab_crown.svga" 
				}
				1 -> {
					svgaPath = "svga/home_anim_icon_live_card_status_dating.svga"
				}
				2 -> {
					svgaPath = "svga/home_anim_icon_live_card_status_team_war_pk.svga"
				}
				5 -> {
					svgaPath = "svga/home_anim_icon_live_card_status_vote_pk.svga"
				}
				9 -> {
					svgaPath = "svga/home_anim_icon_live_card_status_heart_beat_moment.svga"
				}
				// Status 12 reuses other assets: with isCrossRoomPk true it plays the status 4
				// asset, otherwise the one for statuses 3 and 11.
				12 -> {
					svgaPath = if (isCrossRoomPk) {
						"svga/home_anim_icon_live_card_status_cross_room_pk.svga"
					} else {
						"svga/home_anim_icon_live_card_status_singing.svga"
					}
				}
				8 -> {
					svgaPath = "svga/home_anim_icon_live_card_status_pk_contest.svga"
				}
				else -> {
					// Hidden for codes with no asset, e.g. 13; svgaPath stays empty, so nothing
					// plays and playingPath keeps its earlier value.
					hyEffectView.setGone()
				}
			}
		}
		// A running animation is replaced only by another asset, so a rebind with the same status
		// does not restart it. A hidden view or an empty path also skips playback.
		if (hyEffectView.visibility == View.VISIBLE && (!hyEffectView.isRunning() || playingPath != svgaPath) && svgaPath.isNotEmpty()) {
			playingPath = svgaPath
			hyEffectView.playAnim(
				EffectState(svgaPath).apply {
					looping = true
					clearRepeatCount()
				},
				isSettling = clearAfter
			)
		}
	}
}
