package com.zentezo.bizarch.dolphin.round.enums

/** Stage of one round: the grab stages, then the respond stages, then completion. */
enum class DolphinRoundStatus {
    PENDING,
    PREPARE,
    GRAB_COUNT,
    GRAB_RESULT,
    GRAB_READY,
    GRAB_SING,
    GRAB_SCORE,
    GRAB_SCORED,
    WAIT_RESPOND,
    RESPOND_COUNT,
    RESPOND_RESULT,
    RESPOND_READY,
    RESPOND_SING,
    RESPOND_SCORE,
    RESPOND_SCORED,
    COMPLETED;

    /** The count, result and ready stages before a sing, which need the song's resources at once. */
    val needsHighPriorityResource: Boolean
        get() = this == GRAB_COUNT || this == GRAB_RESULT || this == GRAB_READY ||
            this == RESPOND_COUNT || this == RESPOND_RESULT || this == RESPOND_READY

    /** The scoring stages of either half, as LiveLanmeBexRoundSingingManager.isScoreRound checks. */
    fun isScoringPhase(): Boolean = this == GRAB_SCORE || this == RESPOND_SCORE

    /** The singing stages of either half, as LiveLanmeBexRoundSingingManager checks the round status. */
    fun isSingingPhase(): Boolean = this == GRAB_SING || this == RESPOND_SING

    /** The ready stages, between winning a grab or respond and singing. */
    fun isReadyToSingPhase(): Boolean = this == GRAB_READY || this == RESPOND_READY

    /** The ready and singing stages, whose lyric and pitch timelines are shown. */
    val showsLyricOrPitchTimeline: Boolean
        get() = isReadyToSingPhase() || isSingingPhase()
}
