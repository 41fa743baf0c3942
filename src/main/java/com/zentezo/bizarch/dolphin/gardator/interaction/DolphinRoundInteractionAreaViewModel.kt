/*
 * Turns a stream of round states from a team singing game into values on many child view models
 * that the UI binds to. Callers push a RoundState through setStatusData. The statusData callback
 * compares its status with the last one applied: a new status rebuilds every affected child in
 * applyStatusChange, while a repeated status only refreshes the countdown and live values in
 * scheduleCountdownForStatus. Team scores and members come in through setTeamScores and
 * updateTeams and are mirrored into the round-info and team models; any member change re-resolves
 * which team is singing. One main-thread countdown, driven by a Handler and guarded by a
 * generation counter, ticks once a second and writes the remaining seconds to several children,
 * while lyric and pitch data pass straight through to their own models.
 */
package com.zentezo.bizarch.dolphin.gardator.interaction

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.google.gson.Gson
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.commonui.lyric.DolphinLyricStyleConfig
import com.zentezo.bizarch.dolphin.commonui.lyric.DolphinLyricViewModel
import com.zentezo.bizarch.dolphin.commonui.lyric.enums.DolphinLyricAlignmentMode
import com.zentezo.bizarch.dolphin.commonui.pitchview.DolphinPitchLineViewModel
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.bizarch.dolphin.commonui.style.DolphinImageRes
import com.zentezo.bizarch.dolphin.gardator.R
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorGrabRespondResult
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorGrabRespondType
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorPhaseAnnounceMode
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorStatus
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorTeamType
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundCountdownViewModel as CountdownViewModel
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundCountdownViewModel
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundFeedbackViewModel
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundInfoViewModel
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundPhaseAnnounceViewModel
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundPopularityViewModel
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundResultViewModel
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundScoreBreakdownViewModel
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundScorerSeatViewModel
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundScorerViewModel
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundSettleSingRecordViewModel
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundSettleViewModel
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundSingerInfoViewModel
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundSongInfoViewModel
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundTeamSeatViewModel
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundTeamViewModel
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundTopSingInfoViewModel
import lyric.LyricData
import dolphin.pitchline.DolphinCommonUIPitchLineData as PitchLineData
import app.gardator.state.RoundState
import app.gardator.state.TeamMembers
import java.util.concurrent.atomic.AtomicInteger
import kotlin.Lazy
import kotlin.math.abs

/** 互动区域统一 ViewModel. */
class DolphinRoundInteractionAreaViewModel(roundInfo: DolphinRoundInfoViewModel? = null,
                                           phaseAnnounce: DolphinRoundPhaseAnnounceViewModel? = null,
                                           topSingInfo: DolphinRoundTopSingInfoViewModel? = null,
                                           countdown: DolphinRoundCountdownViewModel? = null,
                                           songInfo: DolphinRoundSongInfoViewModel? = null,
                                           feedback: DolphinRoundFeedbackViewModel? = null,
                                           popularity: DolphinRoundPopularityViewModel? = null,
                                           singerInfo: DolphinRoundSingerInfoViewModel? = null,
                                           scorer: DolphinRoundScorerViewModel? = null,
                                           scoreBreakdown: DolphinRoundScoreBreakdownViewModel? = null,
                                           settle: DolphinRoundSettleViewModel? = null,
                                           teamA: DolphinRoundTeamViewModel? = null,
                                           teamB: DolphinRoundTeamViewModel? = null,
                                           result: DolphinRoundResultViewModel? = null,
                                           backgroundRes: DolphinImageRes? = null,
                                           singingBackgroundRes: DolphinImageRes? = null,
                                           showTexts: Boolean = true,
                                           mediaStyle: DolphinRoundInteractionMediaStyle? = null) : IDolphinViewModel {
  // Defaults shared by every instance, so they are built once per process rather than once per
  // view model.
  companion object {
    /**
     * Fallback used when the caller passes no background or an empty one; see the background
     * property below.
     */
    private val defaultBackground: DolphinImageRes =
        DolphinImageRes(drawableRes = R.drawable.gardator_interactionarea_defaultbackground)
    private val defaultSingingBackground: DolphinImageRes =
        DolphinImageRes(drawableRes = R.drawable.gardator_interactionarea_singingbackground)
    /**
     * Gson is created on first use, which happens only when a status change is logged, and the one
     * instance is shared by all view models.
     */
    private val gsonLazy: Lazy<Gson> = lazy { Gson() }
    private val gson: Gson
      get() = gsonLazy.value
  }

  // Holds the application context given to attachContext and stays null until then; while it is
  // null, every localized string written by getStringOrEmpty is an empty string.
  private var context: Context? = null
  // Setting this fires the callback registered in init, which is the only path from a new round
  // state into the child view models.
  val statusData: ObservableField<RoundState?> = ObservableField()
  // Stays true only while the most recent applyLyricData call received at least one lyric line.
  val hasLyrics: ObservableField<Boolean> = ObservableField(false)
  val interactionVisible: ObservableField<Boolean> = ObservableField(true)

  // Seconds left on the running countdown, decremented by countdownTask and compared against
  // server values in isSecondsChanged to decide whether to restart.
  private var countdownSeconds: Int = 0
  // Set only by the ready phases, which pass enable = true; while it is true refreshViews also
  // writes the remaining seconds to teamHintViewModel.
  private var countdownEnabled: Boolean = false
  // Checked at the top of each tick and again before re-posting, so clearing it ends the tick
  // chain even if one tick is already queued on the handler.
  @Volatile
  private var countdownRunning: Boolean = false
  // Bumped by stopCountdown and by every posted start, so only the latest posted start still runs.
  private val countdownGeneration: AtomicInteger = AtomicInteger()
  // Makes the result reveal (redVisible set to true and blueVisible flipped) happen once; Pending,
  // Prepare, GrabCount and RespondCount clear it so the next result is shown again.
  private var resultShown: Boolean = false
  // Status of the last applied state; the statusData callback compares against it to choose
  // between a full rebuild and a live refresh.
  private var lastStatus: DolphinGardaTorStatus? = null
  // All ticks and all deferred countdown starts run on the main looper, so the countdown fields
  // are only changed on that thread.
  private val mainHandler: Handler = Handler(Looper.getMainLooper())
  // Counts down once per second. Example: starting at 3, the first tick leaves 2 and re-posts, the
  // second leaves 1 and re-posts, and the third leaves 0, refreshes once more and stops, so the
  // views show 3, 2, 1, 0.
  private val countdownTask: Runnable = object : Runnable {
    override fun run() {
      if (!countdownRunning) {
        return
      }
      // Decrement first, so the value shown after a tick is the number of seconds still left.
      countdownSeconds--
      if (countdownSeconds > 0) {
        refreshViews()
        if (countdownRunning) {
          // Re-checked after refreshViews, so a stop triggered while refreshing is not undone by
          // posting another tick.
          mainHandler.postDelayed(this, 1000)
        }
        return
      }
      // Last tick: the views get the final 0 before the chain ends, and no further post is made.
      refreshViews()
      countdownRunning = false
    }
  }

  // Starting value; the init callback copies every later change into roundInfoViewModel.countdown,
  // and announce and result panels read it when their states are applied.
  val teamAScore: ObservableField<Int> = ObservableField(1)
  // Starting value; the init callback copies every later change into roundInfoViewModel.level, and
  // result panels read it as blueScore.
  val teamBScore: ObservableField<Int> = ObservableField(12)
  // Member lists for the two teams; findTeamSideByUid searches them to work out a singer's side
  // when the state gives none.
  val teamAMembers: ObservableField<TeamMembers?> = ObservableField<TeamMembers?>()
  val teamBMembers: ObservableField<TeamMembers?> = ObservableField<TeamMembers?>()


  /** 媒体样式配置. */
  private val mediaStyle: DolphinRoundInteractionMediaStyle = mediaStyle ?: DolphinRoundInteractionMediaStyle()
  // Pitch-line model whose colour style and avatar are replaced by applyTeamStyle each time the
  // singing team is applied.
  val pitchLine: DolphinPitchLineViewModel = DolphinPitchLineViewModel()

  /** 主歌词视图模型. */
  val mainLyric: DolphinLyricViewModel = DolphinLyricViewModel(
      initialStyle = DolphinLyricStyleConfig(currentLineTextSizeSp = 14f,
                                            nextLineTextSizeSp = 12f,
                                            currentLinePlayedColor = this.mediaStyle.colors[0],
                                            alignmentMode = DolphinLyricAlignmentMode.LEFT,
                                            scaleAnimationEnabled = false,
                                            currentLinePlayedColors = this.mediaStyle.colors))

  /** 副歌词视图模型. */
  val subLyric: DolphinLyricViewModel =
      DolphinLyricViewModel(initialStyle = DolphinLyricStyleConfig(currentLineTextSizeSp = 14f,
                                                                  nextLineTextSizeSp = 12f,
                                                                  alignmentMode = DolphinLyricAlignmentMode.CENTER,
                                                                  scaleAnimationEnabled = true))
  // Caller-supplied team models are used as they are; the defaults are created with a fixed team
  // type for each side.
  val teamAViewModel: DolphinRoundTeamViewModel = teamA ?: DolphinRoundTeamViewModel(DolphinGardaTorTeamType.TEAM_A)
  val teamBViewModel: DolphinRoundTeamViewModel = teamB ?: DolphinRoundTeamViewModel(DolphinGardaTorTeamType.TEAM_B)

  // Each child falls back to a fresh default instance when the caller passes null, so callers may
  // share or pre-configure any of them.
  val roundInfoViewModel: DolphinRoundInfoViewModel = roundInfo ?: DolphinRoundInfoViewModel()
  val phaseAnnounceViewModel: DolphinRoundPhaseAnnounceViewModel = phaseAnnounce ?: DolphinRoundPhaseAnnounceViewModel()
  val topSingInfoViewModel: DolphinRoundTopSingInfoViewModel = topSingInfo ?: DolphinRoundTopSingInfoViewModel()
  val countdownViewModel: DolphinRoundCountdownViewModel = countdown ?: DolphinRoundCountdownViewModel()
  val songInfoViewModel: DolphinRoundSongInfoViewModel = songInfo ?: DolphinRoundSongInfoViewModel()
  val resultViewModel: DolphinRoundResultViewModel = result ?: DolphinRoundResultViewModel()
  val feedbackViewModel: DolphinRoundFeedbackViewModel = feedback ?: DolphinRoundFeedbackViewModel()
  val popularityViewModel: DolphinRoundPopularityViewModel = popularity ?: DolphinRoundPopularityViewModel()
  val singerInfoViewModel: DolphinRoundSingerInfoViewModel = singerInfo ?: DolphinRoundSingerInfoViewModel()
  val scorerViewModel: DolphinRoundScorerViewModel = scorer ?: DolphinRoundScorerViewModel()
  val scoreBreakdownViewModel: DolphinRoundScoreBreakdownViewModel = scoreBreakdown ?: DolphinRoundScoreBreakdownViewModel()
  val settleViewModel: DolphinRoundSettleViewModel = settle ?: DolphinRoundSettleViewModel()
  // A separate countdown model from countdownViewModel; refreshViews writes to it only while
  // countdownEnabled is set, and stopCountdown resets it to 0.
  val teamHintViewModel: CountdownViewModel = CountdownViewModel()
  // An empty image resource is treated the same as null, so the built-in default is shown instead.
  val background: DolphinImageRes = backgroundRes?.takeIf { !it.isEmpty() } ?: defaultBackground
  val singingBackground: DolphinImageRes = singingBackgroundRes?.takeIf { !it.isEmpty() } ?: defaultSingingBackground
  // When false, the result and announce string fields and the visibility toggles that go with them
  // are left untouched.
  private val showTexts: Boolean = showTexts

  // Registers every callback before syncing the starting values, so later changes flow through
  // them while the current values are copied directly below.
  init {
    teamAScore.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
      override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        // Mirrors the team A score into the round-info countdown field on every change.
        roundInfoViewModel.countdown.set(teamAScore.get())
      }
    })
    teamBScore.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
      override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        // Mirrors the team B score into the round-info level field on every change.
        roundInfoViewModel.level.set(teamBScore.get())
      }
    })
    teamAMembers.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
      override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        // Rebuilds the seat list from the member list; when the members or their list are null,
        // the seat list becomes null.
        teamAViewModel.avatarUrl.set(teamAMembers.get()?.members?.map {
          DolphinRoundTeamSeatViewModel(uid = it.uid,
                                        nickname = it.nickname,
                                        avatarURL = it.avatarUrl)
        })
        // A singing state may give no team side, and its side then comes from membership, so a new
        // member list can change which team is shown as singing.
        refreshSingingTeamFromStatus()
      }
    })
    teamBMembers.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
      override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        teamBViewModel.avatarUrl.set(teamBMembers.get()?.members?.map {
          DolphinRoundTeamSeatViewModel(uid = it.uid,
                                        nickname = it.nickname,
                                        avatarURL = it.avatarUrl)
        })
        refreshSingingTeamFromStatus()
      }
    })



    statusData.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
      override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        // A cleared status is ignored, so the children keep showing the last applied state.
        val status = statusData.get() ?: return
        // Same status: only refresh countdown and live data; otherwise rebuild the whole area.
        if (status.status == lastStatus) {
          scheduleCountdownForStatus(status)
        } else {
          // A new status rebuilds the children before lastStatus moves on, so the log below still
          // reports the previous status as preStatus.
          applyStatusChange(status)
          DLog.logInfo("DolphinRoundInteractionAreaViewModel",
                       DLog.formatMessage(message = "update statusData",
                                         metadata = mapOf("preStatus" to lastStatus,
                                                        "status" to status.status,
                                                        "data" to gson.toJson(status))))
          // Recorded only on the rebuild path; repeated pushes of the same status leave it as it
          // is.
          lastStatus = status.status
        }
      }
    })
    // Callbacks fire only on later changes, so the current scores are copied across once here.
    roundInfoViewModel.countdown.set(teamAScore.get())
    roundInfoViewModel.level.set(teamBScore.get())
    // Applies any state that is already present and records its status, so the next push of that
    // status takes the refresh path.
    statusData.get()?.let {
      applyStatusChange(it)
      lastStatus = it.status
    }

  }

  // Keeps the application context instead of the one passed in, so this model does not hold on to
  // an activity. It then re-applies the current state so strings written as empty before a context
  // existed are filled in, and records lastStatus so the next push of the same status only
  // refreshes.
  fun attachContext(context: Context) {
    this.context = context.applicationContext
    statusData.get()?.let {
      applyStatusChange(it)
      lastStatus = it.status
    }
  }

  // Returns an empty string rather than failing while no context is attached.
  private fun getStringOrEmpty(res: Int): String {
    return context?.getString(res) ?: ""
  }

  // Copies countdownSeconds to as many as four places. The main countdown is skipped while the
  // announce mode is NO_GRAB, the announce index is always written, the team hint only while
  // countdownEnabled is set, and the round title only when it already holds a value, which
  // applyStatusChange allows only in Settled.
  private fun refreshViews() {
    if (phaseAnnounceViewModel.mode.get() != DolphinGardaTorPhaseAnnounceMode.NO_GRAB) {
      countdownViewModel.countdown.set(countdownSeconds)
    }
    phaseAnnounceViewModel.index.set(countdownSeconds)
    if (countdownEnabled) {
      teamHintViewModel.countdown.set(countdownSeconds)
    }
    if (roundInfoViewModel.title.get() != null) {
      roundInfoViewModel.title.set(countdownSeconds)
    }
  }

  // For the four singing states, re-applies the singer's team with a forced style refresh, so
  // colours and avatar are rebuilt even when the side is unchanged. Other states are left alone.
  private fun refreshSingingTeamFromStatus() {
    val status = statusData.get()
    when (status) {
      is RoundState.GrabReady -> {
        applySingingTeam(status.teamSide, status.singerUser.uid, status.singerUser.avatarUrl, true)
      }
      is RoundState.GrabSing -> {
        applySingingTeam(status.teamSide, status.singerUser.uid, status.singerUser.avatarUrl, true)
      }
      is RoundState.RespondReady -> {
        applySingingTeam(status.teamSide, status.singerUser.uid, status.singerUser.avatarUrl, true)
      }
      is RoundState.RespondSing -> {
        applySingingTeam(status.teamSide, status.singerUser.uid, status.singerUser.avatarUrl, true)
      }
      else -> {
      }
    }
  }

  // An explicit side wins unless it is UNKNOWN or null; otherwise the uid is looked up in the
  // member lists. Example: preferred UNKNOWN and uid found only in team B gives TEAM_B. A null
  // result is logged with both member lists and returned as is.
  private fun resolveTeamSide(preferredTeamSide: DolphinGardaTorTeamType?, uid: Long): DolphinGardaTorTeamType? {
    val resolvedTeamSide = (preferredTeamSide.takeIf { it != DolphinGardaTorTeamType.UNKNOWN } ?: findTeamSideByUid(uid))
    if (resolvedTeamSide == null || resolvedTeamSide == DolphinGardaTorTeamType.UNKNOWN) {
      DLog.logWarning("DolphinRoundInteractionAreaViewModel",
                      DLog.formatMessage(message = "resolveSingingTeamSide failed, team badge may be empty",
                                        metadata = mapOf("preferredTeamSide" to preferredTeamSide,
                                                       "uid" to uid,
                                                       "status" to statusData.get()?.status,
                                                       "teamAMembers" to teamAMembers.get()?.members?.map { member -> member.uid },
                                                       "teamBMembers" to teamBMembers.get()?.members?.map { member -> member.uid })))
    }
    return resolvedTeamSide
  }

  // Resolves the side, publishes it to the top-sing and popularity models, and restyles only when
  // forced or when the side differs from what topSingInfoViewModel currently shows. Repeated
  // same-status pushes call it unforced, so the style is not rebuilt on every update.
  private fun applySingingTeam(preferredTeamSide: DolphinGardaTorTeamType?,
                               uid: Long,
                               avatarUrl: String?,
                               forceStyleRefresh: Boolean = false) {
    val resolvedTeamSide = resolveTeamSide(preferredTeamSide = preferredTeamSide, uid = uid)
    val teamSideChanged = topSingInfoViewModel.subtitleText.get() != resolvedTeamSide
    DLog.logInfo("DolphinRoundInteractionAreaViewModel",
                 DLog.formatMessage(message = "refreshSingingTeamSide",
                                   metadata = mapOf("preferredTeamSide" to preferredTeamSide,
                                                  "uid" to uid,
                                                  "resolvedTeamSide" to resolvedTeamSide,
                                                  "teamSideChanged" to teamSideChanged,
                                                  "forceStyleRefresh" to forceStyleRefresh)))
    topSingInfoViewModel.subtitleText.set(resolvedTeamSide)
    popularityViewModel.text.set(resolvedTeamSide)
    if (forceStyleRefresh || teamSideChanged) {
      applyTeamStyle(avatarUrl, resolvedTeamSide)
    }
  }

  // Picks one of the three URL fields on resultViewModel. NONE always gives noneSoundUrl, while
  // SUCCESS and RANDOM both give grabSoundUrl for GRAB and respondSoundUrl for RESPOND. Both whens
  // cover every enum value, so a new value fails to compile here.
  private fun getGrabRespondText(type: DolphinGardaTorGrabRespondType, result: DolphinGardaTorGrabRespondResult): String {
    return when (result) {
      DolphinGardaTorGrabRespondResult.SUCCESS -> {
        when (type) {
          DolphinGardaTorGrabRespondType.GRAB -> resultViewModel.grabSoundUrl
          DolphinGardaTorGrabRespondType.RESPOND -> resultViewModel.respondSoundUrl
        }
      }
      DolphinGardaTorGrabRespondResult.NONE -> resultViewModel.noneSoundUrl
      DolphinGardaTorGrabRespondResult.RANDOM -> {
        when (type) {
          DolphinGardaTorGrabRespondType.GRAB -> resultViewModel.grabSoundUrl
          DolphinGardaTorGrabRespondType.RESPOND -> resultViewModel.respondSoundUrl
        }
      }
    }
  }

  // Writes both selected flags together, so one team's flag is never left over from an earlier
  // state.
  private fun setTeamFlags(teamA: Boolean, teamB: Boolean) {
    teamAViewModel.selected.set(teamA)
    teamBViewModel.selected.set(teamB)
  }

  // Writes both highlight flags together, for the same reason as setTeamFlags.
  private fun setTeamHighlights(teamA: Boolean, teamB: Boolean) {
    teamAViewModel.highlighted.set(teamA)
    teamBViewModel.highlighted.set(teamB)
  }

  // Applies the team's colours to the sub lyric and the pitch line and sets the singer avatar on
  // the pitch line; a null URL becomes an empty one.
  private fun applyTeamStyle(avatarUrl: String?, teamType: DolphinGardaTorTeamType?) {
    val color = mediaStyle.getColorForTeam(teamType)
    subLyric.updateLines(mediaStyle.getColorsForTeam(teamType))
    pitchLine.setStyleConfig(DolphinRoundInteractionMediaStyle.interactionPitchStyle(color))
    pitchLine.avatarUrl = avatarUrl.orEmpty()
  }

  // Zeroes and hides the popularity display; loading is flipped only when it already holds a
  // value, so a null stays null.
  private fun resetPopularity() {
    popularityViewModel.count.set(0)
    popularityViewModel.visible.set(false)
    popularityViewModel.loading.get()?.let {
      popularityViewModel.loading.set(!it)
    }
  }

  // Tolerates one second of drift between the local ticks and the server. Example: local 5, server
  // 4 gives a difference of 1 and keeps ticking; server 8 gives 3 and restarts at 8.
  private fun isSecondsChanged(seconds: Int): Boolean {
    val diff = abs(seconds - countdownSeconds)
    return diff > 1
  }

  // Team A is checked first, so a uid present in both lists resolves to TEAM_A; a uid in neither
  // list, or null lists, gives null.
  private fun findTeamSideByUid(uid: Long): DolphinGardaTorTeamType? {
    return when {
      teamAMembers.get()?.members?.any { it.uid == uid } == true -> {
        DolphinGardaTorTeamType.TEAM_A
      }
      teamBMembers.get()?.members?.any { it.uid == uid } == true -> {
        DolphinGardaTorTeamType.TEAM_B
      }
      else -> null
    }
  }

  // Refresh path for a repeated status. It restarts the countdown only on more than one second of
  // drift, re-applies the singing team without forcing a restyle, and updates live popularity,
  // scorer seats and settle data. Pending, Completed and the two Scored states change nothing
  // here.
  private fun scheduleCountdownForStatus(status: RoundState) {
    when (status) {
      is RoundState.Pending -> {}
      is RoundState.Prepare -> {
        // The announce index is written before the restart, so it already shows the server value
        // when the countdown begins.
        if (isSecondsChanged(status.remainingSeconds)) {
          phaseAnnounceViewModel.index.set(status.remainingSeconds)
          startCountdown(status.remainingSeconds)
        }
      }
      is RoundState.GrabCount -> {
        if (isSecondsChanged(status.remainingSeconds)) {
          startCountdown(status.remainingSeconds)
        }
      }
      is RoundState.GrabResult -> {
        // Only a NONE result runs a countdown; a successful grab result has none to correct.
        if (status.result == DolphinGardaTorGrabRespondResult.NONE && isSecondsChanged(status.remainingSeconds)) {
          phaseAnnounceViewModel.index.set(status.remainingSeconds)
          startCountdown(status.remainingSeconds)
        }
      }
      is RoundState.GrabReady -> {
        applySingingTeam(status.teamSide, status.singerUser.uid, status.singerUser.avatarUrl)
      }
      is RoundState.GrabSing -> {
        applySingingTeam(status.teamSide, status.singerUser.uid, status.singerUser.avatarUrl)
        // Popularity is live data during singing, so it is refreshed on every push and not only
        // when the state is entered.
        popularityViewModel.count.set(status.popularityScore)
        popularityViewModel.visible.set(status.isPopularityScoreMax)
      }
      is RoundState.GrabScore -> {
        // Updates the scores of seats already created by applyStatusChange instead of rebuilding
        // the seat list.
        scorerViewModel.updateSeatScores(status.scorerSeats)
      }
      is RoundState.GrabScored -> {
      }
      is RoundState.WaitRespond -> {
        if (isSecondsChanged(status.remainingSeconds)) {
          phaseAnnounceViewModel.index.set(status.remainingSeconds)
          startCountdown(status.remainingSeconds)
        }
      }
      is RoundState.RespondCount -> {
        if (isSecondsChanged(status.remainingSeconds)) {
          startCountdown(status.remainingSeconds)
        }
      }
      is RoundState.RespondResult -> {
        if (status.result == DolphinGardaTorGrabRespondResult.NONE && isSecondsChanged(status.remainingSeconds)) {
          phaseAnnounceViewModel.index.set(status.remainingSeconds)
          startCountdown(status.remainingSeconds)
        }
      }
      is RoundState.RespondReady -> {
        applySingingTeam(status.teamSide, status.singerUser.uid, status.singerUser.avatarUrl)
      }
      is RoundState.RespondSing -> {
        applySingingTeam(status.teamSide, status.singerUser.uid, status.singerUser.avatarUrl)
        popularityViewModel.count.set(status.popularityScore)
        popularityViewModel.visible.set(status.isPopularityScoreMax)
      }
      is RoundState.RespondScore -> {
        scorerViewModel.updateSeatScores(status.scorerSeats)
      }
      is RoundState.RespondScored -> {
      }
      is RoundState.Completed -> {}
      is RoundState.Settled -> {
        settleViewModel.observableA.set(status.result)
        // The full settle record list is rebuilt on every push, so server changes to the rounds
        // are shown.
        settleViewModel.observableB.set(status.rounds.map { round ->
          DolphinRoundSettleSingRecordViewModel(nickname = round.member.nickname,
                                                avatarURL = round.member.avatarUrl,
                                                songName = round.songName,
                                                totalScore = round.totalScore,
                                                teamSide = round.teamSide)
        })
        // Same one-second tolerance as the other phases before restarting.
        if (isSecondsChanged(status.remainingSeconds)) {
          startCountdown(status.remainingSeconds)
        }
        // Written on every push, so the round title tracks the server even when the local
        // countdown is not restarted.
        roundInfoViewModel.title.set(status.remainingSeconds)
      }
    }
  }

  // On the main thread the countdown starts at once. From any other thread the start is posted and
  // tagged with a new generation; it runs only if no later start or stop has bumped the counter
  // first. Example: starts for 10 and 9 posted back to back get consecutive generations, and only
  // the 9 runs.
  private fun startCountdown(seconds: Int, enable: Boolean = false) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      beginCountdown(seconds, enable)
    } else {
      val generation = countdownGeneration.incrementAndGet()
      mainHandler.post {
        if (generation == countdownGeneration.get()) {
          beginCountdown(seconds, enable)
        }
      }
    }
  }

  // Stopping first removes any queued tick, so only one tick chain ever exists. For 0 or fewer
  // seconds the views show that value once and no tick is posted.
  private fun beginCountdown(seconds: Int, enable: Boolean) {
    stopCountdown()
    countdownSeconds = seconds
    countdownEnabled = enable
    countdownRunning = true
    refreshViews()
    if (seconds > 0) {
      mainHandler.postDelayed(countdownTask, 1000)
    }
  }

  // Bumping the generation also cancels any start posted from another thread that has not run yet,
  // and the team hint is reset to 0.
  private fun stopCountdown() {
    countdownRunning = false
    countdownGeneration.incrementAndGet()
    // stop delay
    mainHandler.removeCallbacks(countdownTask)
    countdownEnabled = false
    teamHintViewModel.countdown.set(0)

  }

  // Rebuild path for a new status. Round title and settle data are cleared for every state except
  // Settled, and the announce flag and mode are cleared before each branch sets its own. Because
  // the title is cleared, refreshViews stops writing it outside Settled.
  private fun applyStatusChange(status: RoundState) {
    val isSettled = status is RoundState.Settled
    if (!isSettled) {
      roundInfoViewModel.title.set(null)
      settleViewModel.observableA.set(null)
      settleViewModel.observableB.set(null)
    }
    phaseAnnounceViewModel.flag.set(false)
    phaseAnnounceViewModel.mode.set(null)
    when (status) {
      is RoundState.Pending -> {
        // Start of a round: earlier results may be revealed again, any countdown stops and neither
        // team is selected or highlighted.
        resultShown = false
        stopCountdown()
        setTeamFlags(false, false)
        setTeamHighlights(false, false)
        phaseAnnounceViewModel.flag.set(true)
        phaseAnnounceViewModel.mode.set(DolphinGardaTorPhaseAnnounceMode.OPENING)
      }
      is RoundState.Prepare -> {
        resultShown = false
        setTeamFlags(false, false)
        setTeamHighlights(false, false)
        phaseAnnounceViewModel.flag.set(true)
        phaseAnnounceViewModel.mode.set(DolphinGardaTorPhaseAnnounceMode.ROUND_INTRO)
        // The announce count is read from the team A score, so a score set before this state is
        // shown at once.
        phaseAnnounceViewModel.count.set(teamAScore.get())
        phaseAnnounceViewModel.visible.set(true)
        startCountdown(status.remainingSeconds)
      }
      is RoundState.GrabCount -> {
        resultShown = false
        // Marks the main countdown as belonging to the grab phase; the respond phase sets RESPOND.
        countdownViewModel.text.set(DolphinGardaTorGrabRespondType.GRAB)
        songInfoViewModel.songName.set(status.songName)
        songInfoViewModel.artistName.set(getStringOrEmpty(R.string.gardator_grab_status_running))
        songInfoViewModel.expanded.set(true)
        songInfoViewModel.loading.set(null)
        songInfoViewModel.highlighted.set(false)
        phaseAnnounceViewModel.flag.set(true)
        phaseAnnounceViewModel.mode.set(null)
        startCountdown(status.remainingSeconds)
      }
      is RoundState.GrabResult -> {
        resetPopularity()
        songInfoViewModel.songName.set(status.songName)
        songInfoViewModel.artistName.set(getStringOrEmpty(R.string.gardator_grab_status_running))
        songInfoViewModel.expanded.set(true)
        songInfoViewModel.loading.set(status.result)
        songInfoViewModel.highlighted.set(true)
        // Chosen again in each branch below; that final value is what refreshViews sees.
        phaseAnnounceViewModel.mode.set(if (status.result == DolphinGardaTorGrabRespondResult.NONE) DolphinGardaTorPhaseAnnounceMode.NO_GRAB else null)
        if (status.result == DolphinGardaTorGrabRespondResult.NONE) {
          resultViewModel.redVisible.set(false)
          if (showTexts) {
            phaseAnnounceViewModel.text.set(getGrabRespondText(DolphinGardaTorGrabRespondType.GRAB, status.result))
            // Flips loading, treating null as false, so null becomes true.
            phaseAnnounceViewModel.loading.set(!(phaseAnnounceViewModel.loading.get() ?: false))
          }
          phaseAnnounceViewModel.flag.set(true)
          // With mode NO_GRAB, refreshViews skips the main countdown, which therefore stays at the
          // 0 written below while the announce index keeps counting.
          phaseAnnounceViewModel.mode.set(DolphinGardaTorPhaseAnnounceMode.NO_GRAB)
          phaseAnnounceViewModel.count.set(teamAScore.get())
          phaseAnnounceViewModel.visible.set(true)
          phaseAnnounceViewModel.index.set(status.remainingSeconds)
          countdownViewModel.countdown.set(0)
          countdownViewModel.text.set(DolphinGardaTorGrabRespondType.GRAB)
          startCountdown(status.remainingSeconds)
        } else {
          phaseAnnounceViewModel.flag.set(false)
          phaseAnnounceViewModel.mode.set(null)
          // Without a singer the result panel keeps its earlier values; the side comes from
          // membership because this state carries no team.
          status.singerUser?.let { singerUser ->
            resultViewModel.scoreText.set(DolphinGardaTorGrabRespondType.GRAB)
            resultViewModel.sideText.set(status.result)
            resultViewModel.bonusText.set(findTeamSideByUid(singerUser.uid))
            resultViewModel.headerText.set(singerUser.nickname)
            resultViewModel.resultText.set(singerUser.avatarUrl)
            resultViewModel.redScore.set(teamAScore.get())
            resultViewModel.blueScore.set(teamBScore.get())
            if (showTexts) {
              resultViewModel.countdown.set(getGrabRespondText(DolphinGardaTorGrabRespondType.GRAB, status.result))
            }
            // The reveal happens once until a new round or count phase clears resultShown, so
            // repeated result states do not flip blueVisible again.
            if (!resultShown) {
              if (showTexts) {
                resultViewModel.blueVisible.set(!(resultViewModel.blueVisible.get() ?: false))
              }
              resultViewModel.redVisible.set(true)
              resultShown = true
            }
          }
        }
      }
      is RoundState.GrabReady -> {
        phaseAnnounceViewModel.flag.set(false)
        phaseAnnounceViewModel.mode.set(null)
        feedbackViewModel.reset()
        popularityViewModel.loading.get()?.let {
          popularityViewModel.loading.set(!it)
        }
        topSingInfoViewModel.avatarUrl.set(status.singerUser.nickname)
        topSingInfoViewModel.footerText.set(status.songName)
        topSingInfoViewModel.titleText.set(getStringOrEmpty(R.string.gardator_grab_respond_type_grab_label))
        val teamSide = resolveTeamSide(status.teamSide, status.singerUser.uid)
        topSingInfoViewModel.subtitleText.set(teamSide)
        topSingInfoViewModel.isSinging.set(true)
        popularityViewModel.visible.set(false)
        popularityViewModel.count.set(0)
        popularityViewModel.text.set(teamSide)
        applyTeamStyle(status.singerUser.avatarUrl, teamSide)
        // Ready time is clamped to at least one second, so a 0 still gives one visible tick;
        // passing true also drives the team hint countdown.
        startCountdown(status.readyDurationSec.coerceAtLeast(1), true)
        // Lyrics and pitch are rewound and the pitch cache cleared, so nothing from the previous
        // song carries into this one.
        setLyricTime(0)
        setPitchTime(0, 0)
        pitchLine.clearPitchCache()
      }
      is RoundState.GrabSing -> {
        phaseAnnounceViewModel.flag.set(false)
        phaseAnnounceViewModel.mode.set(null)
        feedbackViewModel.reset()
        popularityViewModel.loading.get()?.let {
          popularityViewModel.loading.set(!it)
        }
        topSingInfoViewModel.avatarUrl.set(status.singerUser.nickname)
        topSingInfoViewModel.footerText.set(status.songName)
        topSingInfoViewModel.titleText.set(getStringOrEmpty(R.string.gardator_grab_respond_type_grab_label))
        val teamSide = resolveTeamSide(status.teamSide, status.singerUser.uid)
        topSingInfoViewModel.subtitleText.set(teamSide)
        // No countdown is started here; any countdown left from the ready phase keeps running
        // until it reaches 0.
        topSingInfoViewModel.isSinging.set(false)
        popularityViewModel.visible.set(status.isPopularityScoreMax)
        popularityViewModel.count.set(status.popularityScore)
        popularityViewModel.text.set(teamSide)
        applyTeamStyle(status.singerUser.avatarUrl, teamSide)
      }
      is RoundState.GrabScore -> {
        phaseAnnounceViewModel.flag.set(false)
        phaseAnnounceViewModel.mode.set(null)
        singerInfoViewModel.singerName.set(status.singerUser.nickname)
        singerInfoViewModel.title.set(status.songName)
        singerInfoViewModel.subtitle.set(getStringOrEmpty(R.string.gardator_grab_respond_type_grab_label))
        singerInfoViewModel.avatarUrl.set(status.singerUser.avatarUrl)
        // TEAM_B gives the blue label and TEAM_A the red one; a singer in neither member list
        // gives a null label.
        singerInfoViewModel.teamLabel.set(findTeamSideByUid(status.singerUser.uid)?.let { getStringOrEmpty(if (it == DolphinGardaTorTeamType.TEAM_B) R.string.gardator_team_blue else R.string.gardator_team_red) })
        // A seat with no member gets uid 0 and empty name and avatar, so every seat still renders.
        scorerViewModel.seats.set(status.scorerSeats.map { seat ->
          DolphinRoundScorerSeatViewModel(uid = seat.member?.uid ?: 0L,
                                          nickname = seat.member?.nickname.orEmpty(),
                                          avatarURL = seat.member?.avatarUrl.orEmpty(),
                                          status = seat.status,
                                          score = seat.score,
                                          desc = seat.desc)
        })
      }
      is RoundState.GrabScored -> {
        phaseAnnounceViewModel.flag.set(false)
        phaseAnnounceViewModel.mode.set(null)
        singerInfoViewModel.singerName.set(status.singerUser.nickname)
        singerInfoViewModel.title.set(status.songName)
        singerInfoViewModel.subtitle.set(getStringOrEmpty(R.string.gardator_grab_respond_type_grab_label))
        singerInfoViewModel.avatarUrl.set(status.singerUser.avatarUrl)
        singerInfoViewModel.teamLabel.set(findTeamSideByUid(status.singerUser.uid)?.let { getStringOrEmpty(if (it == DolphinGardaTorTeamType.TEAM_B) R.string.gardator_team_blue else R.string.gardator_team_red) })
        // ObservableField notifies only when the value changes, so writing -1 first makes
        // observers see a change even when the new total equals the old one.
        scoreBreakdownViewModel.totalValue.set(-1)
        scoreBreakdownViewModel.scoreValue.set(status.sideScore)
        scoreBreakdownViewModel.bonusValue.set(status.popularityScore)
        scoreBreakdownViewModel.rankValue.set(status.judgeScore)
        scoreBreakdownViewModel.totalValue.set(status.totalScore)
      }
      is RoundState.WaitRespond -> {
        // The team named in teamSide is selected while highlights are inverted: TEAM_A highlights
        // only B, TEAM_B only A, and any other side highlights both.
        val isTeamA = status.teamSide == DolphinGardaTorTeamType.TEAM_A
        setTeamFlags(isTeamA, status.teamSide == DolphinGardaTorTeamType.TEAM_B)
        setTeamHighlights(status.teamSide != DolphinGardaTorTeamType.TEAM_A, status.teamSide != DolphinGardaTorTeamType.TEAM_B)
        DLog.logInfo("DolphinRoundInteractionAreaViewModel", "WaitRespond, teamSide: ${status.teamSide}")
        phaseAnnounceViewModel.flag.set(true)
        phaseAnnounceViewModel.mode.set(DolphinGardaTorPhaseAnnounceMode.ROUND_INTRO)
        phaseAnnounceViewModel.count.set(teamAScore.get())
        // Unlike Prepare, the announce stays hidden in this phase while its index still counts
        // down.
        phaseAnnounceViewModel.visible.set(false)
        phaseAnnounceViewModel.index.set(status.remainingSeconds)
        startCountdown(status.remainingSeconds)
      }
      is RoundState.RespondCount -> {
        phaseAnnounceViewModel.flag.set(false)
        phaseAnnounceViewModel.mode.set(null)
        resultShown = false
        countdownViewModel.text.set(DolphinGardaTorGrabRespondType.RESPOND)
        songInfoViewModel.songName.set(status.songName)
        songInfoViewModel.artistName.set(getStringOrEmpty(R.string.gardator_respond_status_running))
        songInfoViewModel.statusText.set(status.teamSide)
        // The respond phase shows collapsed song info together with the responding team's side,
        // while the grab phase expands it.
        songInfoViewModel.expanded.set(false)
        songInfoViewModel.loading.set(null)
        songInfoViewModel.highlighted.set(false)
        startCountdown(status.remainingSeconds)
      }
      is RoundState.RespondResult -> {
        resetPopularity()
        countdownViewModel.text.set(DolphinGardaTorGrabRespondType.RESPOND)
        songInfoViewModel.songName.set(status.songName)
        songInfoViewModel.artistName.set(getStringOrEmpty(R.string.gardator_respond_status_running))
        songInfoViewModel.statusText.set(status.teamSide)
        songInfoViewModel.expanded.set(false)
        songInfoViewModel.loading.set(status.result)
        songInfoViewModel.highlighted.set(true)
        if (status.result != DolphinGardaTorGrabRespondResult.NONE) {
          status.singerUser?.let { singerUser ->
            resultViewModel.scoreText.set(DolphinGardaTorGrabRespondType.RESPOND)
            resultViewModel.sideText.set(status.result)
            // Here the side is taken from the state itself, while the grab result looks it up by
            // the singer's uid.
            resultViewModel.bonusText.set(status.teamSide)
            resultViewModel.headerText.set(singerUser.nickname)
            resultViewModel.resultText.set(singerUser.avatarUrl)
            resultViewModel.redScore.set(teamAScore.get())
            resultViewModel.blueScore.set(teamBScore.get())
            if (showTexts) {
              resultViewModel.countdown.set(getGrabRespondText(DolphinGardaTorGrabRespondType.RESPOND, status.result))
            }
            if (!resultShown) {
              if (showTexts) {
                resultViewModel.blueVisible.set(!(resultViewModel.blueVisible.get() ?: false))
              }
              resultViewModel.redVisible.set(true)
              resultShown = true
            }
          }
        } else {
          resultViewModel.redVisible.set(false)
          if (showTexts) {
            phaseAnnounceViewModel.text.set(getGrabRespondText(DolphinGardaTorGrabRespondType.RESPOND, status.result))
            phaseAnnounceViewModel.loading.set(!(phaseAnnounceViewModel.loading.get() ?: false))
          }
          phaseAnnounceViewModel.flag.set(true)
          // ROUND_INTRO instead of NO_GRAB keeps refreshViews writing the main countdown in this
          // case.
          phaseAnnounceViewModel.mode.set(DolphinGardaTorPhaseAnnounceMode.ROUND_INTRO)
          phaseAnnounceViewModel.count.set(teamAScore.get())
          phaseAnnounceViewModel.visible.set(false)
          phaseAnnounceViewModel.index.set(status.remainingSeconds)
          startCountdown(status.remainingSeconds)
        }
      }
      is RoundState.RespondReady -> {
        phaseAnnounceViewModel.flag.set(false)
        phaseAnnounceViewModel.mode.set(null)
        feedbackViewModel.reset()
        popularityViewModel.loading.get()?.let {
          popularityViewModel.loading.set(!it)
        }
        topSingInfoViewModel.avatarUrl.set(status.singerUser.nickname)
        topSingInfoViewModel.footerText.set(status.songName)
        topSingInfoViewModel.titleText.set(getStringOrEmpty(R.string.gardator_respond_stage_label))
        val teamSide = resolveTeamSide(status.teamSide, status.singerUser.uid)
        topSingInfoViewModel.subtitleText.set(teamSide)
        topSingInfoViewModel.isSinging.set(true)
        popularityViewModel.visible.set(false)
        popularityViewModel.count.set(0)
        popularityViewModel.text.set(teamSide)
        applyTeamStyle(status.singerUser.avatarUrl, teamSide)
        // Same clamp and team hint countdown as GrabReady; only the title label differs.
        startCountdown(status.readyDurationSec.coerceAtLeast(1), true)
        setLyricTime(0)
        setPitchTime(0, 0)
        pitchLine.clearPitchCache()
      }
      is RoundState.RespondSing -> {
        phaseAnnounceViewModel.flag.set(false)
        phaseAnnounceViewModel.mode.set(null)
        feedbackViewModel.reset()
        popularityViewModel.loading.get()?.let {
          popularityViewModel.loading.set(!it)
        }
        topSingInfoViewModel.avatarUrl.set(status.singerUser.nickname)
        topSingInfoViewModel.footerText.set(status.songName)
        topSingInfoViewModel.titleText.set(getStringOrEmpty(R.string.gardator_respond_stage_label))
        val teamSide = resolveTeamSide(status.teamSide, status.singerUser.uid)
        topSingInfoViewModel.subtitleText.set(teamSide)
        topSingInfoViewModel.isSinging.set(false)
        popularityViewModel.visible.set(status.isPopularityScoreMax)
        popularityViewModel.count.set(status.popularityScore)
        popularityViewModel.text.set(teamSide)
        applyTeamStyle(status.singerUser.avatarUrl, teamSide)
      }
      is RoundState.RespondScore -> {
        phaseAnnounceViewModel.flag.set(false)
        phaseAnnounceViewModel.mode.set(null)
        singerInfoViewModel.singerName.set(status.singerUser.nickname)
        singerInfoViewModel.title.set(status.songName)
        singerInfoViewModel.subtitle.set(getStringOrEmpty(R.string.gardator_grab_respond_type_respond_label))
        singerInfoViewModel.avatarUrl.set(status.singerUser.avatarUrl)
        singerInfoViewModel.teamLabel.set(findTeamSideByUid(status.singerUser.uid)?.let { getStringOrEmpty(if (it == DolphinGardaTorTeamType.TEAM_B) R.string.gardator_team_blue else R.string.gardator_team_red) })
        scorerViewModel.seats.set(status.scorerSeats.map { seat ->
          DolphinRoundScorerSeatViewModel(uid = seat.member?.uid ?: 0L,
                                          nickname = seat.member?.nickname.orEmpty(),
                                          avatarURL = seat.member?.avatarUrl.orEmpty(),
                                          status = seat.status,
                                          score = seat.score,
                                          desc = seat.desc)
        })
      }
      is RoundState.RespondScored -> {
        phaseAnnounceViewModel.flag.set(false)
        phaseAnnounceViewModel.mode.set(null)
        singerInfoViewModel.singerName.set(status.singerUser.nickname)
        singerInfoViewModel.title.set(status.songName)
        singerInfoViewModel.subtitle.set(getStringOrEmpty(R.string.gardator_grab_respond_type_respond_label))
        singerInfoViewModel.avatarUrl.set(status.singerUser.avatarUrl)
        singerInfoViewModel.teamLabel.set(findTeamSideByUid(status.singerUser.uid)?.let { getStringOrEmpty(if (it == DolphinGardaTorTeamType.TEAM_B) R.string.gardator_team_blue else R.string.gardator_team_red) })
        // All four values go to -1 before the real ones, so each field notifies even when the new
        // score matches the old.
        scoreBreakdownViewModel.scoreValue.set(-1)
        scoreBreakdownViewModel.bonusValue.set(-1)
        scoreBreakdownViewModel.rankValue.set(-1)
        scoreBreakdownViewModel.totalValue.set(-1)
        scoreBreakdownViewModel.scoreValue.set(status.sideScore)
        scoreBreakdownViewModel.bonusValue.set(status.popularityScore)
        scoreBreakdownViewModel.rankValue.set(status.judgeScore)
        scoreBreakdownViewModel.totalValue.set(status.totalScore)
      }
      is RoundState.Completed -> {
        // Stops ticking and clears the announce; the rest of the panels keep their last values.
        stopCountdown()
        phaseAnnounceViewModel.flag.set(false)
        phaseAnnounceViewModel.mode.set(null)
      }
      is RoundState.Settled -> {
        stopCountdown()
        phaseAnnounceViewModel.flag.set(false)
        phaseAnnounceViewModel.mode.set(null)
        settleViewModel.observableA.set(status.result)
        status.rounds.map { round ->
          DolphinRoundSettleSingRecordViewModel(nickname = round.member.nickname,
                                                avatarURL = round.member.avatarUrl,
                                                songName = round.songName,
                                                totalScore = round.totalScore,
                                                teamSide = round.teamSide)
        }.let {
          settleViewModel.observableB.set(it)
        }
        // A countdown starts only for a positive time; 0 leaves it stopped after the stop above.
        if (status.remainingSeconds > 0) {
          startCountdown(status.remainingSeconds)
        }
        // A non-null title lets refreshViews keep it in step with the countdown.
        roundInfoViewModel.title.set(status.remainingSeconds)
        // Flips expanded, treating null as false, so each entry into Settled toggles it.
        roundInfoViewModel.expanded.set(!(roundInfoViewModel.expanded.get() ?: false))
      }
    }
  }

  // Each set notifies only when the value changes, and the init callbacks then copy the change
  // into the round-info model.
  fun setTeamScores(teamA: Int, teamB: Int) {
    teamAScore.set(teamA)
    teamBScore.set(teamB)
  }

  // ObservableField does not notify when given the same instance again, so pushing an identical
  // state object again triggers no refresh.
  fun setStatusData(value: RoundState) {
    statusData.set(value)
  }

  // Team A is set before team B and each set re-resolves the singing team, so one call can restyle
  // twice.
  fun updateTeams(teamA: TeamMembers?, teamB: TeamMembers?) {
    DLog.logInfo("DolphinRoundInteractionAreaViewModel",
                 DLog.formatMessage(message = "updateTeams",
                                   metadata = mapOf("status" to statusData.get()?.status,
                                                  "teamAMembers" to teamA?.members?.map { it.uid },
                                                  "teamBMembers" to teamB?.members?.map { it.uid })))
    teamAMembers.set(teamA)
    teamBMembers.set(teamB)

  }

  // Passes the playback position and duration straight to the pitch line.
  fun setPitchTime(positionMs: Long, durationMs: Int) {
    pitchLine.setPosition(positionMs, durationMs)
  }

  // Both lyric views seek together, so the main and sub lines stay in step.
  fun setLyricTime(timeMs: Long) {
    mainLyric.seekTo(timeMs)
    subLyric.seekTo(timeMs)
  }

  // Popularity updates are handled inside the popularity model.
  fun setPopularityValue(value: Int, hasCount: Boolean) {
    popularityViewModel.onUpdate(value, hasCount)
  }

  // Writes the flag straight into feedbackViewModel.muted.
  fun setFeedbackVisible(enabled: Boolean) {
    feedbackViewModel.muted.set(enabled)
  }

  // The grade code, score and combo flag are passed through unchanged.
  fun updateFeedback(gradeCode: Int, score: Int, combo: Boolean) {
    feedbackViewModel.updateVisible(gradeCode, score, combo)
  }

  // Empty lyric data resets both lyric views and clears hasLyrics; otherwise both views receive
  // the same data and path.
  fun applyLyricData(lyricData: LyricData, lyricPath: String? = null) {
    hasLyrics.set(lyricData.lines().isNotEmpty())
    if (lyricData.lines().isEmpty()) {
      mainLyric.reset()
      subLyric.reset()
      return
    }
    mainLyric.onLyricDataReceived(lyricData, lyricPath)
    subLyric.onLyricDataReceived(lyricData, lyricPath)
    val status = statusData.get()?.status
    val lyricStatus = if (status == DolphinGardaTorStatus.GRAB_READY || status == DolphinGardaTorStatus.GRAB_SING) status else DolphinGardaTorStatus.PENDING
  }

  // Pitch data and its path go straight to the pitch line; applyTeamStyle sets its colours
  // separately.
  fun applyPitchData(pitchData: PitchLineData, pitchPath: String?) {
    pitchLine.setPitchData(pitchData, pitchPath)
  }


}
