/*
 * Sends a follow or unfollow request through the social service and brings local state in line
 * with it. requestFollow suspends on the network call, then passes the response to
 * handleFollowResult. That method acts only on a non-null response with rcode 0 while the session
 * uid is above zero. It then posts a notification, saves the relation, adjusts and saves the
 * target user's cached fansCount, and posts a FollowEvent. It also queues FollowUpdateTask on RxDB
 * and starts the live follow-guide timer. Operation 1 means follow, and every other value is
 * handled as unfollow.
 */
package com.zalnera.common.mvvm.repository

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.user.bean.UserPlusExProperty
import com.zentezo.hy.basic.temp.user.bean.UsersRelation
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPFollowUser
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import app.notification.NotificationCenter
import app.storage2.RelatedUsersStore
import app.storage2.UserPlusExStorage
import logparser.ConversationManager
import app.event.FollowEvent
import org.greenrobot.eventbus.EventBus

class FollowUserRepository : ConversationManager() {

    /**
     * The operation is captured at construction, so the session count moves in the same direction
     * as the request that succeeded.
     */
    class FollowUpdateTask(val operation: Int) : RxDB.DbQuery<Any?>() {
        override fun queryData(): Any? {
            MethodTracer.i(44532)
            val b = updateFansCount()
            MethodTracer.o(44532)
            return b
        }

        // Operation 1 is a follow: raise the count kept under session key 69, otherwise lower it
        fun updateFansCount(): Boolean {
            MethodTracer.i(44531)
            val sessionDBHelper = SessionManager.getSessionHelper()
            // For example, a stored value of 5 becomes 6 for operation 1 and 4 for any other
            // operation.
            val followCount = sessionDBHelper.getValue(69) as Int
            sessionDBHelper.storeValue(
                69,
                if (operation == 1) followCount + 1 else followCount - 1
            )
            MethodTracer.o(44531)
            return true
        }
    }

    /**
     * Returns the raw response even when it failed, so callers must check rcode themselves; local
     * state changes only on success.
     */
    suspend fun requestFollow(userId: Long, operation: Int): ResponsePPFollowUser? {
        MethodTracer.i(44534)
        val followUser =
            ModuleServiceUtil.SocialService.socialManagerService.requestFollowUser(userId, operation)
        handleFollowResult(userId, operation, followUser)
        MethodTracer.o(44534)
        return followUser
    }


    fun handleFollowResult(
        userId: Long,
        operation: Int,
        user: ResponsePPFollowUser?
    ) {
        MethodTracer.i(44535)
        // A null response or a non-zero rcode leaves every local store and event untouched.
        if (user != null && user.rcode == 0) {
            val uid = SessionManager.getSessionHelper().uid
            if (uid > 0) {
                // This is null when the target user has no cached record, and then the fansCount
                // changes and the save below are skipped.
                val userPlusExProperty: UserPlusExProperty? =
                    UserPlusExStorage.getInstance().findByUserId(userId)
                //更新粉丝数
                if (operation == 1) {
                    NotificationCenter.getInstance().post("follow_user", userId)
                    RelatedUsersStore.getInstance().saveRelation(
                        UsersRelation.mergeFlag(
                            uid, userId, 1L, 1L
                        )
                    )
                    userPlusExProperty?.let { userPlusExProperty ->
                        userPlusExProperty.fansCount = userPlusExProperty.fansCount + 1
                    }
                } else {
                    NotificationCenter.getInstance().post("cancel_follow_user", userId)
                    RelatedUsersStore.getInstance()
                        .saveRelation(UsersRelation.mergeFlag(uid, userId, 0, 1))
                    userPlusExProperty?.let { userPlusExProperty ->
                        userPlusExProperty.fansCount = userPlusExProperty.fansCount - 1
                    }
                }
                Logz.e("VoiceInfo hasSub operation == OPERATION_FOLLOW ${operation == 1}")
                EventBus.getDefault().post(FollowEvent(userId, operation == 1))
                // Saving once, after both branches, persists whichever increment or decrement was
                // applied above.
                userPlusExProperty?.let { userPlusExProperty ->
                    UserPlusExStorage.getInstance().save(userPlusExProperty)
                }
                // Runs after the in-memory updates; the session-side count is adjusted apart from
                // the target user's fansCount.
                RxDB.query(FollowUpdateTask(operation))
                ModuleServiceUtil.LiveService.liveCommonModuleService.liveFollowGuideStartTimer()
            }
        }
        MethodTracer.o(44535)
    }

    companion object
}
