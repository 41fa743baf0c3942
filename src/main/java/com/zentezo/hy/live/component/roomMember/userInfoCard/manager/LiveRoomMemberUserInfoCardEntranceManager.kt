/*
 * Routes a request to open a user's info card to either the normal card activity or the anonymous
 * card activity, dropping requests that repeat too quickly. One shared instance holds an
 * ExpiryTimer created with 500L. startActivity proceeds only when that timer has expired, restarts
 * it, and then chooses the screen from the status in the passed anonymous model. When that status
 * is missing or UNKNOWN, interceptIfUserAnonymous asks the shared anonymous data manager whether
 * the user is anonymous and has identity data, and the normal card is used otherwise.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.manager

import android.content.Context
import com.zentezo.hy.live.component.roomFramework.anonymous.define.LiveRoomFrameworkAnonymousUserAnonymousStatus
import com.zentezo.hy.live.component.roomFramework.anonymous.manager.LiveRoomFrameworkAnonymousDataManager
import com.zentezo.hy.live.component.roomFramework.anonymous.network.model.LiveRoomFrameworkAnonymousUserInfoBizModel
import com.zentezo.hy.live.component.roomFramework.anonymous.util.LiveRoomFrameworkAnonymousLogUtil
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.activity.LiveRoomMemberUserInfoCardAnonymousActivity
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.activity.LiveRoomMemberUserInfoCardMainActivity
import app.text.ExpiryTimer

/**
 * The private constructor leaves the lazily built companion instance as the only way to get a
 * manager.
 */
class LiveRoomMemberUserInfoCardEntranceManager private constructor() {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to get() still share
         * one instance.
         */
        private val instance by lazy { LiveRoomMemberUserInfoCardEntranceManager() }

        @JvmStatic
        fun get() = instance
    }

    // 防止短时间内重复进入资料卡
    val avoidRepeatExecuteLazy = lazy { ExpiryTimer(500L) }

    /**
     * Reading this creates the timer on first access, and every later read returns that same
     * timer.
     */
    val avoidRepeatExecute: ExpiryTimer
        get() {
            return avoidRepeatExecuteLazy.value
        }

    // 是否拦截并转发到匿名态用户资料卡
    private fun interceptIfUserAnonymous(
        liveId: Long,
        userID: Long
    ): Boolean {
        // 没有匿名，必不拦截
        if (!LiveRoomFrameworkAnonymousDataManager.get().isUserAnonymous(
                userID
            )
        ) {
            LiveRoomFrameworkAnonymousLogUtil.main.debug(
                className = "LiveRoomMemberUserInfoCardEntranceManager",
                methodName = "interceptIfAnonymous"
            ) {
                "liveID:$liveId userID:$userID 非匿名态，不拦截"
            }
            // Returning false sends the UNKNOWN branch of startActivity to the normal card.
            return false
        }
        // 有匿名，但是匿名相关数据缺失，降级为非匿名
        if (LiveRoomFrameworkAnonymousDataManager.get().getAnonymousUserInfo(
                userID
            ) == null
        ) {
            LiveRoomFrameworkAnonymousLogUtil.main.warn(
                className = "LiveRoomMemberUserInfoCardEntranceManager",
                methodName = "interceptIfAnonymous",
                message = "liveID:$liveId userID:$userID 匿名态但身份数据缺失，降级为非匿名，不拦截"
            )
            // An anonymous flag without identity data falls back to the normal card rather than
            // opening an anonymous card that has no identity to show.
            return false
        }
        LiveRoomFrameworkAnonymousLogUtil.main.info(
            className = "LiveRoomMemberUserInfoCardEntranceManager",
            methodName = "interceptIfAnonymous"
        ) {
            "liveID:$liveId userID:$userID 匿名态且身份数据可用，拦截并转发到匿名版资料卡"
        }
        // This returns true only when the user is flagged anonymous and the data manager returns
        // non-null identity info.
        return true
    }

    /**
     * 进入用户资料卡
     */
    fun startActivity(
        context: Context?,
        liveId: Long,
        targetUserId: Long,
        targetNjId: Long,
        targetRadioId: Long,
        source: Int,
        anonymousUserInfoBizModel: LiveRoomFrameworkAnonymousUserInfoBizModel?
    ) {
        // Calls that arrive before the timer expires do nothing: they open no activity and write
        // no log. For example, with a window of 500L, a second tap made before the timer expires
        // is ignored.
        if (avoidRepeatExecute.isExpired()) {
            // The timer is restarted before routing, so even a call that ends in the empty else
            // branch starts a new window.
            avoidRepeatExecute.restart()
            // A null model or a null status both become UNKNOWN, so they go through the
            // data-manager lookup.
            val anonymousStatus = anonymousUserInfoBizModel?.status
                ?: LiveRoomFrameworkAnonymousUserAnonymousStatus.UNKNOWN
            // A status other than the three handled here opens nothing, although the repeat window
            // was already restarted.
            when (anonymousStatus) {
                // 明确是非匿名（普通用户）
                LiveRoomFrameworkAnonymousUserAnonymousStatus.NO_ANONYMOUS -> {
                    LiveRoomMemberUserInfoCardMainActivity.startActivity(
                        context = context,
                        liveId = liveId,
                        userId = targetUserId,
                        njId = targetNjId,
                        radioId = targetRadioId,
                        source = source
                    )
                    // 已经判断为非匿名，不再进行额外拦截判断
                }
                // 默认状态（不清楚是否匿名用户）
                LiveRoomFrameworkAnonymousUserAnonymousStatus.UNKNOWN -> {
                    // On this path, the model passed to the anonymous activity may be null when
                    // the caller supplied none.
                    if (interceptIfUserAnonymous(
                            liveId = liveId,
                            userID = targetUserId
                        )
                    ) {
                        // 该用户是匿名用户
                        LiveRoomMemberUserInfoCardAnonymousActivity.startActivity(
                            context = context,
                            liveId = liveId,
                            userId = targetUserId,
                            njId = targetNjId,
                            radioId = targetRadioId,
                            source = source,
                            anonymousUserInfo = anonymousUserInfoBizModel
                        )
                    } else {
                        LiveRoomMemberUserInfoCardMainActivity.startActivity(
                            context = context,
                            liveId = liveId,
                            userId = targetUserId,
                            njId = targetNjId,
                            radioId = targetRadioId,
                            source = source
                        )
                    }
                }
                // 明确是匿名
                LiveRoomFrameworkAnonymousUserAnonymousStatus.ANONYMOUS -> {
                    // An explicit ANONYMOUS status is used as given, without the data-manager
                    // check applied to UNKNOWN.
                    LiveRoomMemberUserInfoCardAnonymousActivity.startActivity(
                        context = context,
                        liveId = liveId,
                        userId = targetUserId,
                        njId = targetNjId,
                        radioId = targetRadioId,
                        source = source,
                        anonymousUserInfo = anonymousUserInfoBizModel
                    )
                }
                // 兜底
                else -> {}
            }
        }
    }
}
