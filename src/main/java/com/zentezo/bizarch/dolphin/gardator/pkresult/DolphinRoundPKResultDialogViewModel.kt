/*
 * Holds the state for a round PK result dialog. Constructor overrides are settled once in init
 * against the companion defaults, and the screen's data is filled in later through the setters.
 * Image overrides replace a default only when they are non-null and not empty, while style
 * overrides are passed to merge on the default style. Callers push the outcome, team title and
 * subtitle, scores and avatar URL lists into ObservableFields that a bound layout can watch.
 * setTeamInfo may swap mvpTag between the two built-in team tags, and applyToContext hands a
 * Context to every built style.
 */
package com.zentezo.bizarch.dolphin.gardator.pkresult

import android.content.Context
import androidx.databinding.ObservableField
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.bizarch.dolphin.commonui.style.DolphinImageRes
import com.zentezo.bizarch.dolphin.commonui.style.toDColorRes
import com.zentezo.bizarch.dolphin.gardator.R
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinRoundUIPKResult
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorTeamType
import style.DolphinBackgroundStyle as BackgroundStyle
import style.Fill
import style.DolphinTextStyle as TextStyle2

class DolphinRoundPKResultDialogViewModel(
    pkLevel: Int = 5,
    teamAStyle: TextStyle2? = null,
    teamBStyle: TextStyle2? = null,
    scoreStyle: TextStyle2? = null,
    teamABorder: BackgroundStyle? = null,
    teamBBorder: BackgroundStyle? = null,
    titleColor: BackgroundStyle? = null,
    subtitleColor: BackgroundStyle? = null,
    teamABackground: DolphinImageRes? = null,
    teamBBackground: DolphinImageRes? = null,
    drawBackground: DolphinImageRes? = null,
    mvpTag: DolphinImageRes? = null,
    contributionTag: DolphinImageRes? = null,
) : IDolphinViewModel {
    /**
     * Shared defaults used by init; setTeamInfo compares mvpTag with == against the two built-in
     * tag values held here.
     */
    companion object {
        private val redMvpTag = DolphinImageRes(R.drawable.gardator_pkresult_mvptag_redteam)
        private val blueMvpTag = DolphinImageRes(R.drawable.gardator_pkresult_mvptag_blueteam)
        private val contributionTagRes = DolphinImageRes(R.drawable.gardator_pkresult_contributiontag)
        private val redWinBg = DolphinImageRes(R.drawable.gardator_pkresult_winbackground_redteam)
        private val blueWinBg = DolphinImageRes(R.drawable.gardator_pkresult_winbackground_blueteam)
        private val drawBg = DolphinImageRes(R.drawable.gardator_pkresult_drawbackground)
        private val teamABorderColorRes = BackgroundStyle(Fill.Solid(R.color.gardator_pk_result_team_a_border.toDColorRes()))
        private val teamBBorderColorRes = BackgroundStyle(Fill.Solid(R.color.gardator_pk_result_team_b_border.toDColorRes()))
        private val closeBtnBgColorRes = BackgroundStyle(Fill.Solid(R.color.gardator_pk_result_close_btn_bg.toDColorRes()))
        private val whiteColor = BackgroundStyle(Fill.Solid(R.color.gardator_white.toDColorRes()))
        private val whiteColorAlt = BackgroundStyle(Fill.Solid(R.color.gardator_white.toDColorRes()))

        /**
         * Default text styles: one is 24sp and the others are 12sp, all white, and only
         * smallTextStyle sets alpha to 0.7. Each is the base for one constructor override in init,
         * except defaultTextStyle, which is used as is.
         */
        private val defaultTextStyle = TextStyle2(sizeSp = 24, color = Fill.Solid(R.color.gardator_white.toDColorRes()))
        private val smallTextStyle = TextStyle2(sizeSp = 12, color = Fill.Solid(R.color.gardator_white.toDColorRes()), alpha = 0.7f)
        private val bodyTextStyle = TextStyle2(sizeSp = 12, color = Fill.Solid(R.color.gardator_white.toDColorRes()))
        private val captionTextStyle = TextStyle2(sizeSp = 12, color = Fill.Solid(R.color.gardator_white.toDColorRes()))
    }

    /**
     * Starts as the override or the red team tag. It is the only image kept as a var with a
     * private setter, because setTeamInfo can reassign it.
     */
    var mvpTag: DolphinImageRes
        private set

    /**
     * Reads DRAW until setResult is called. The string and user-list fields hold null until their
     * setters run.
     */
    val result: ObservableField<DolphinRoundUIPKResult> = ObservableField(DolphinRoundUIPKResult.DRAW)
    val teamSubtitle: ObservableField<String> = ObservableField<String>()
    val teamTitle: ObservableField<String> = ObservableField<String>()
    val scoreB: ObservableField<String> = ObservableField<String>()
    val scoreA: ObservableField<String> = ObservableField<String>()
    /**
     * Wraps the constructor value, which is 5 when none is given.
     */
    val pkLevel: ObservableField<Int> = ObservableField(pkLevel)
    val teamAUsers: ObservableField<List<DolphinRoundPKResultTeamUserItemViewModel>> = ObservableField()
    val teamBUsers: ObservableField<List<DolphinRoundPKResultTeamUserItemViewModel>> = ObservableField()

    val teamABackground: DolphinImageRes
    val teamBBackground: DolphinImageRes
    val drawBackground: DolphinImageRes
    val contributionTag: DolphinImageRes
    val teamABorder: BackgroundStyle
    val teamBBorder: BackgroundStyle
    val closeBtnBg: BackgroundStyle
    val titleColor: BackgroundStyle
    val subtitleColor: BackgroundStyle

    val defaultTextStyleValue: TextStyle2

    val teamAStyle: TextStyle2
    val teamBStyle: TextStyle2
    val scoreStyle: TextStyle2

    init {
        // An override wins only if it is non-null and isEmpty() is false. For example, a null
        // teamABackground, or one that reports empty, falls back to redWinBg.
        this.teamABackground = teamABackground?.takeIf { !it.isEmpty() } ?: redWinBg
        this.teamBBackground = teamBBackground?.takeIf { !it.isEmpty() } ?: blueWinBg
        this.drawBackground = drawBackground?.takeIf { !it.isEmpty() } ?: drawBg
        this.mvpTag = mvpTag?.takeIf { !it.isEmpty() } ?: redMvpTag
        this.contributionTag = contributionTag?.takeIf { !it.isEmpty() } ?: contributionTagRes
        // Each style override, which may be null, is passed to merge on its default. closeBtnBg
        // has no override parameter, so it always uses the default.
        this.teamABorder = teamABorderColorRes.merge(teamABorder)
        this.teamBBorder = teamBBorderColorRes.merge(teamBBorder)
        this.closeBtnBg = closeBtnBgColorRes
        this.titleColor = whiteColor.merge(titleColor)
        this.subtitleColor = whiteColorAlt.merge(subtitleColor)
        this.defaultTextStyleValue = defaultTextStyle
        this.teamAStyle = smallTextStyle.merge(teamAStyle)
        this.teamBStyle = bodyTextStyle.merge(teamBStyle)
        this.scoreStyle = captionTextStyle.merge(scoreStyle)
    }


    fun setResult(value: DolphinRoundUIPKResult) {
        this.result.set(value)
    }

    fun setTeamInfo(title: String?, subtitle: String?, teamSide: DolphinGardaTorTeamType) {
        teamTitle.set(title)
        teamSubtitle.set(subtitle)
        // Only the built-in team tags follow the team side; a custom tag is kept
        if(mvpTag == redMvpTag || mvpTag == blueMvpTag) {
            // Team A and UNKNOWN both get the red tag and team B gets the blue one. A tag set here
            // is still a built-in tag, so later calls can switch it again.
            this.mvpTag = when (teamSide) {
                DolphinGardaTorTeamType.TEAM_A -> redMvpTag
                DolphinGardaTorTeamType.TEAM_B -> blueMvpTag
                DolphinGardaTorTeamType.UNKNOWN -> redMvpTag
            }
        }
    }

    fun setScores(scoreA: String?, scoreB: String?) {
        this.scoreA.set(scoreA)
        this.scoreB.set(scoreB)
    }

    fun updateTeamUsers(
        teamAAvatarURLs: List<String>,
        teamBAvatarURLs: List<String>,
    ) {
        // Each URL becomes one item in the same order. An empty list sets an empty list rather
        // than null, and both teams are replaced on every call.
        teamAUsers.set(teamAAvatarURLs.map { DolphinRoundPKResultTeamUserItemViewModel(it) })
        teamBUsers.set(teamBAvatarURLs.map { DolphinRoundPKResultTeamUserItemViewModel(it) })
    }

    /**
     * Hands the Context to each built style: the five BackgroundStyle fields through apply and the
     * four text styles through resolve. Images and observable fields are left as they are.
     */
    fun applyToContext(context: Context) {
        teamABorder.apply(context)
        teamBBorder.apply(context)
        closeBtnBg.apply(context)
        titleColor.apply(context)
        subtitleColor.apply(context)
        defaultTextStyleValue.resolve(context)

        // Resolve text styles
        teamAStyle.resolve(context)
        teamBStyle.resolve(context)
        scoreStyle.resolve(context)
    }
}
