/*
 * Declares the eight round-singing PK tracking callbacks: three exposures, two clicks and three
 * result-backs. Each KDoc gives the exclusive id that the implementing service sends for that
 * event, so a new event needs both a method here and a matching id there.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.lanvoTix.contract

/**
 * Callers depend on this interface. LiveLanmeBexRoundSingingLanvoTixService supplies the
 * implementation through its shared singleton.
 */
interface LiveLanmeBexRoundSingingLanvoTixContract {
    companion object {
        const val TAG = "LiveLanmeBexRoundSingingLanvoTixContract"
    }

    /**
     *Tag：【房间轮唱PK布局】曝光
     *Exclusive_id：EE2026081001
     */
    fun onRoundSingingEnterElementExposureEvent(liveId: Long, jockeyId: Long, sessionId: String?)

    /**
     *Tag：【打分面板】曝光
     *Exclusive_id：EE2026081002
     */
    fun onRoundSingingJudgeVoteDialogElementExposureEvent(liveId: Long, jockeyId: Long, roundNumber: Int, sessionId: String?)

    /**
     *Tag：【参与轮唱互动】曝光
     *Exclusive_id：EE2026081003
     */
    fun onRoundSingingGrabRespondDialogElementExposureEvent(
        liveId: Long,
        jockeyId: Long,
        operate: String,
        roundNumber: Int,
        sessionId: String?
    )

    /**
     *Tag：房间轮唱PK【玩法规则】点击
     *Exclusive_id：AC2026081002
     */
    fun onRoundSingingRuleAppClickEvent(liveId: Long, jockeyId: Long)

    /**
     *Tag：房间轮唱PK【打分面板】点击
     *Exclusive_id：AC2026081003
     */
    fun onRoundSingingJudgeVoteDialogAppClickEvent(score: Int, liveId: Long, jockeyId: Long, roundNumber: Int, sessionId: String?)

    /**
     *Tag：房间轮唱PK【评委操作】结果返回
     *Exclusive_id：RB2026081001
     */
    fun onRoundSingingJudgeOperationResultBackEvent(liveId: Long, operate: String, jockeyId: Long, isSuccess: Boolean, failSession: String?, sessionId: String?)

    /**
     *Tag：房间轮唱PK【参与抢权】结果返回
     *Exclusive_id：RB2026081002
     */
    fun onRoundSingingGrabRespondResultBackEvent(
        liveId: Long,
        operate: String,
        jockeyId: Long,
        roundNumber: Int,
        isSuccess: Boolean,
        failSession: String,
        sessionId: String?
    )

    /**
     *Tag：房间轮唱PK【快捷送礼】结果返回
     *Exclusive_id：RB2026081003
     */
    fun onRoundSingingQuickGiftResultBackEvent(liveId: Long, jockeyId: Long, roundNumber: Int, isSuccess: Boolean, failSession: String, sessionId: String?)
}
