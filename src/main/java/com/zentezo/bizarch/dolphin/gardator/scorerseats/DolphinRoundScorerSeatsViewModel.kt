/*
 * Holds the state for a row of three scorer seats and an invite prompt, and exposes it through
 * ObservableField for data binding. Construction fixes the look: each style is merged with a
 * companion default, and images and colors fall back to fixed defaults. Callers push seat data
 * through updateSeats, which stores the role and a three-slot list. updateInviteState and
 * isAudienceAvailable read that state back, so the invite can only appear after updateSeats has
 * set the AUDIENCE role. onLoadImages needs a Context and runs separately from construction.
 */
package com.zentezo.bizarch.dolphin.gardator.scorerseats

import android.content.Context
import android.graphics.PointF
import android.util.SizeF
import androidx.databinding.ObservableField
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.bizarch.dolphin.commonui.style.DolphinFont
import com.zentezo.bizarch.dolphin.commonui.style.DolphinImageRes
import com.zentezo.bizarch.dolphin.commonui.style.DolphinTextShadowStyle
import com.zentezo.bizarch.dolphin.commonui.style.toDColorRes
import com.zentezo.bizarch.dolphin.gardator.R
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorSeatRole
import style.DolphinBackgroundStyle as BackgroundStyle
import style.Fill
import style.DolphinTextStyle as TextStyle2

/**
 * Every parameter is optional. Images fall back to the companion default when null or empty,
 * colors fall back when null, and styles are merged onto a default.
 */
class DolphinRoundScorerSeatsViewModel(
	guideBubbleText: TextStyle2? = null,
	actionButtonText: TextStyle2? = null,
	emptyPlus: DolphinImageRes? = null,
	guideBubbleBackground: BackgroundStyle? = null,
	avatarBorder: BackgroundStyle? = null,
	longBackground: DolphinImageRes? = null,
	shortBackground: DolphinImageRes? = null,
	actionBackground: DolphinImageRes? = null,
	maskColor: Int? = null,
	shadowColor: Int? = null,
	text: String? = null,
) : IDolphinViewModel {

	/**
	 * These defaults are built once and shared by all instances.
	 */
	companion object {
		private val defaultLongBackground = DolphinImageRes(R.drawable.gardator_scorerseats_longbackground)
		private val defaultShortBackground = DolphinImageRes(R.drawable.gardator_scorerseats_shortbackground)
		private val defaultActionBackground = DolphinImageRes(R.drawable.gardator_scorerseats_actionbackground)

		/**
		 * This is the only gradient here with endPoint (1, 0); the button text and avatar border
		 * below use (0, 1).
		 */
		private val defaultGuideBubbleBackground = BackgroundStyle(
			color = Fill.LinearGradient(
				colors = listOf(
					R.color.gardator_scorer_guide_bubble_top.toDColorRes(),
					R.color.gardator_scorer_guide_bubble_bottom.toDColorRes(),
				),
				locations = listOf(0f, 1f),
				endPoint = PointF(1f, 0f),
			)
		)

		private val defaultGuideBubbleText = TextStyle2(
			sizeSp = 12,
			color = Fill.Solid(R.color.gardator_white.toDColorRes()),
			font = DolphinFont(weightOverride = 500),
		)

		private val defaultActionButtonText = TextStyle2(
			sizeSp = 11,
			color = Fill.LinearGradient(
				colors = listOf(
					R.color.gardator_scorer_seats_action_btn_text_top.toDColorRes(),
					R.color.gardator_scorer_seats_action_btn_text_bottom.toDColorRes(),
				),
				endPoint = PointF(0f, 1f),
			),
			font = DolphinFont(weightOverride = 500),
			shadow = DolphinTextShadowStyle(
				color = R.color.gardator_scorer_seats_action_btn_shadow.toDColorRes(),
				offset = SizeF(0f, 1f),
				radius = 2f,
			),
		)

		private val defaultAvatarBorder = BackgroundStyle(
			color = Fill.LinearGradient(
				colors = listOf(
					R.color.gardator_scorer_seats_avatar_border_top.toDColorRes(),
					R.color.gardator_scorer_seats_avatar_border_bottom.toDColorRes(),
				),
				locations = listOf(0f, 1f),
				endPoint = PointF(0f, 1f),
			),
		)

		private val defaultEmptyPlus = DolphinImageRes(R.drawable.gardator_scorerseats_emptyplus)
	}

	/**
	 * Starts hidden. updateInviteState may show or hide it, while updateSeats can only hide it.
	 */
	val inviteVisible = ObservableField(false)
	/**
	 * Empty until the first updateSeats call, so isAudienceAvailable counts zero occupied seats
	 * until then; after any call it holds exactly three entries.
	 */
	val seats = ObservableField<List<DolphinRoundScorerSeatItemViewModel>>(emptyList())
	val hint = ObservableField<String?>()
	val subtitle = ObservableField<String?>()
	/**
	 * Stays null until updateSeats runs, and while it is null isAudienceAvailable returns false.
	 */
	val role = ObservableField<DolphinGardaTorSeatRole>()
	var maskColor: Int
		private set
	var shadowColor: Int
		private set
	var avatarBorder: BackgroundStyle
		private set
	var guideBubbleBackground: BackgroundStyle
		private set
	var guideBubbleText: TextStyle2
		private set
	var actionButtonText: TextStyle2
		private set
	var longBackground: DolphinImageRes
		private set
	var shortBackground: DolphinImageRes
		private set
	var actionBackground: DolphinImageRes
		private set
	/**
	 * Remains null unless a non-null text is passed to the constructor.
	 */
	var text: String? = null
		private set
	var emptyPlus: DolphinImageRes
		private set

	/**
	 * Assigns every property that has no initializer; all style and image values are final after
	 * this block because their setters are private.
	 */
	init {
		this.guideBubbleBackground = defaultGuideBubbleBackground.merge(guideBubbleBackground)
		this.guideBubbleText = defaultGuideBubbleText.merge(guideBubbleText)
		this.actionButtonText = defaultActionButtonText.merge(actionButtonText)
		this.avatarBorder = defaultAvatarBorder.merge(avatarBorder)
		this.longBackground = longBackground?.takeIf { !it.isEmpty() } ?: defaultLongBackground
		this.shortBackground = shortBackground?.takeIf { !it.isEmpty() } ?: defaultShortBackground
		this.actionBackground = actionBackground?.takeIf { !it.isEmpty() } ?: defaultActionBackground
		this.emptyPlus = emptyPlus?.takeIf { !it.isEmpty() } ?: defaultEmptyPlus
		// Only null triggers these fallbacks, so an explicit 0 passed by the caller is kept as is.
		this.maskColor = maskColor ?: 0x4DFFFFFF
		this.shadowColor = shadowColor ?: 0x1AFFFFFF
		text?.let { this.text = it }
	}

	/**
	 * Only the four style objects receive the Context; the image resources and colors are not
	 * passed it.
	 */
	fun onLoadImages(context: Context) {
		guideBubbleBackground.apply(context)
		guideBubbleText.resolve(context)
		actionButtonText.resolve(context)
		avatarBorder.apply(context)
	}

	/**
	 * Returns the caller's request ANDed with isAudienceAvailable. Example: visible = true with
	 * all three seats occupied gives false, and a shown invite is hidden.
	 */
	fun updateInviteState(visible: Boolean): Boolean {
		val canShowInvite = visible && isAudienceAvailable()
		if (inviteVisible.get() != canShowInvite) {
			inviteVisible.set(canShowInvite)
		}
		return canShowInvite
	}

	fun updateSeats(role: DolphinGardaTorSeatRole, seats: List<DolphinRoundScorerSeatItemViewModel>) {
		this.role.set(role)
		// Always three slots; seats without a valid index are ignored, missing ones stay empty placeholders.
		val normalized = MutableList(3) { index -> DolphinRoundScorerSeatItemViewModel(avatarURL = null, seatIndex = index) }
		seats.forEach { seat ->
			if (seat.seatIndex in 0 until 3) {
				normalized[seat.seatIndex] = seat
			}
		}
		this.seats.set(normalized)
		// Re-checks after the seats change, closing an open invite if the last free seat was
		// filled or the role is no longer AUDIENCE. It never opens the invite.
		if (this.inviteVisible.get() == true && !isAudienceAvailable()) {
			this.inviteVisible.set(false)
		}
	}

	/**
	 * True only for the AUDIENCE role with fewer than three occupied seats, and a null list counts
	 * as zero occupied.
	 */
	fun isAudienceAvailable(): Boolean {
		val occupiedCount = this.seats.get()
			?.count { it.isOccupied }
			?: 0
		return role.get() == DolphinGardaTorSeatRole.AUDIENCE && occupiedCount < 3
	}
}
