/*
 * View model for a round scorer panel that lays caller-supplied text, border and background styles
 * over built-in defaults and turns incoming seat snapshots into score updates and new-seat
 * insertions. Data binding watches the observable fields. updateSeatScores first stores its
 * results in seatValues and insertions, then toggles scoresChanged and insertionsChanged so
 * observers re-read those properties. collectScoreKeys should run after seats is filled, since
 * updateSeatScores relies on its key set to tell new members from known ones. applyStyles resolves
 * the merged styles against a Context.
 */
package com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel

import android.content.Context
import android.graphics.PointF
import androidx.databinding.ObservableField
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.bizarch.dolphin.commonui.style.DolphinFont
import com.zentezo.bizarch.dolphin.commonui.style.DolphinImageRes
import com.zentezo.bizarch.dolphin.commonui.style.toDColorRes
import com.zentezo.bizarch.dolphin.gardator.R
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorScorerSeatStatus
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import app.gardator.state.ScorerSeat2
import style.DolphinBackgroundStyle as BackgroundStyle
import style.Fill
import style.DolphinTextStyle as TextStyle2

class DolphinRoundScorerViewModel(
    scoreStyle: TextStyle2? = null,
    seatNumber: TextStyle2? = null,
    fadedText: TextStyle2? = null,
    description: TextStyle2? = null,
    avatarBorder: BackgroundStyle? = null,
    loadingAnimationPath: String? = null,
    background: DolphinImageRes? = null,
) : IDolphinViewModel{

    companion object {
        private val defaultImage = DolphinImageRes(R.drawable.gardator_scorer_nojudgeguide)
        private val defaultAvatarBorderFill = BackgroundStyle(
            color = Fill.Solid(R.color.gardator_scorer_view_avatar_border.toDColorRes()),
        )

        private val defaultScoreStyle = TextStyle2(
            sizeSp = 10,
            color = Fill.Solid(R.color.gardator_scorer_view_score_text.toDColorRes()),
            font = DolphinFont(
                weightOverride = 700
            )
        )
        private val defaultSeatNumberStyle = TextStyle2(
            sizeSp = 8,
            color = Fill.Solid(R.color.gardator_white.toDColorRes()),
            font = DolphinFont(
                weightOverride = 700
            )
        )
        private val defaultFadedStyle = TextStyle2(
            sizeSp = 10,
            color = Fill.Solid(R.color.gardator_white.toDColorRes()),
            alpha = 0.7f
        )
        private val defaultDescriptionStyle = TextStyle2(
            sizeSp = 15,
            color = Fill.LinearGradient(
                colors = listOf(
                    R.color.gardator_scorer_view_desc_fill_top.toDColorRes(),
                    R.color.gardator_scorer_view_desc_fill_bottom.toDColorRes(),
                ),
                locations = listOf(0f, 1f),
                endPoint = PointF(0f, 1f),
            ),
            font = DolphinFont(assetPath = "font/gardator_hu_xiao_bo_meng_nan_ti_regular.otf"),
        )
    }

    val seats = ObservableField<List<DolphinRoundScorerSeatViewModel>>()
    val expanded: ObservableField<Boolean> = ObservableField<Boolean>(false)
    // Flipped on every score update so observers get notified
    val scoresChanged = ObservableField<Boolean>(false)
    /**
     * Member uids already present as non-empty seats; it is rebuilt by collectScoreKeys and only
     * grows in updateSeatScores.
     */
    private val scoreKeys = mutableSetOf<Long>()
    // Flipped whenever new seats have to be inserted
    val insertionsChanged = ObservableField<Boolean>(false)

    var avatarBorder: BackgroundStyle = defaultAvatarBorderFill.merge(avatarBorder)
        private set
    var scoreStyle: TextStyle2 = defaultScoreStyle.merge(scoreStyle)
        private set
    var seatNumber: TextStyle2 = defaultSeatNumberStyle.merge(seatNumber)
        private set
    var fadedText: TextStyle2 = defaultFadedStyle.merge(fadedText)
        private set
    var description: TextStyle2 = defaultDescriptionStyle.merge(description)
        private set

    var loadingAnimationPath: String = loadingAnimationPath ?: "assets://pag/gardator_loading_indicator.pag"
        private set
    /**
     * Falls back to the default image both when no image is passed and when the given one reports
     * isEmpty.
     */
    var background = background?.takeUnless { it.isEmpty() } ?: defaultImage
        private set
    /**
     * Member uid to score, description and status from the latest update, including seats whose
     * status is EMPTY.
     */
    var seatValues:Map<Long,Triple<Int,String?,DolphinGardaTorScorerSeatStatus>>? = null
        private set
    /**
     * Replaced only when an update finds new members, so after an update without any it still
     * holds the previous batch.
     */
    var insertions: List<Pair<Int, DolphinRoundScorerSeatViewModel>>? = null
        private set
    fun applyStyles(context:Context){
        avatarBorder.apply(context)
        scoreStyle.resolve(context)
        seatNumber.resolve(context)
        fadedText.resolve(context)
        description.resolve(context)
    }
    fun collectScoreKeys(){
        // Empty seats and uid 0 are left out, so those members count as new if a later update
        // shows them in a non-empty seat.
        val keys = seats.get()
            ?.filter { it.status != DolphinGardaTorScorerSeatStatus.EMPTY && it.uid != 0L }
            ?.map { it.uid }
            ?: emptyList()
        scoreKeys.clear()
        scoreKeys.addAll(keys)
    }
    /**
     * Example: members A on seat 1 (active, known), B on seat 2 (EMPTY) and C on seat 3 (active,
     * new) give seatValues entries for A, B and C. Among the non-empty seats [1, 3], C sits at
     * index 1, so insertions holds (1, C). Seats without a member are skipped entirely.
     */
    fun updateSeatScores(seats: List<ScorerSeat2>){
        val updates = mutableMapOf<Long, Triple<Int, String?, DolphinGardaTorScorerSeatStatus>>()
        val seatInsertions = mutableListOf<Pair<Int, DolphinRoundScorerSeatViewModel>>()
        seats.forEach {
            val member = it.member
            member?.let { m->
                val key = m.uid
                // If a uid appears twice in one list, the later seat's values overwrite the
                // earlier ones.
                updates[key] = Triple(it.score,it.desc,it.status)
                if(it.status != DolphinGardaTorScorerSeatStatus.EMPTY && key !in scoreKeys){
                    // Adding the key at once means a uid repeated within the same list yields only
                    // one insertion.
                    scoreKeys.add(key)
                    // Position among the non-empty seats, -1 if not found
                    val index = seats.filter { seat -> seat.status != DolphinGardaTorScorerSeatStatus.EMPTY }
                        .indexOfFirst { seat-> seat.seat == it.seat }
                    seatInsertions.add(Pair(index, DolphinRoundScorerSeatViewModel(
                        uid = key,
                        nickname =  m.nickname,
                        avatarURL = m.avatarUrl,
                        status = it.status,
                        score = it.score,
                        desc = it.desc
                    )))
                }
            }
        }
        seatValues = updates
        // ObservableField.set notifies only when the value differs, so flipping the flag is what
        // triggers observers; a null flag counts as false.
        scoresChanged.set(!(scoresChanged.get()?:false))
        if(seatInsertions.isNotEmpty()){
            insertions= seatInsertions
            insertionsChanged.set(!(insertionsChanged.get()?:false))
        }
    }
}
