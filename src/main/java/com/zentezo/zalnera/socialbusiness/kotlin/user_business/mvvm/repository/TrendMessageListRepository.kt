/*
 * Passes follow and message-list requests to SocialUserBusinessManager and, after a follow call,
 * brings local state in line with the result. Local updates happen only when the response's rcode
 * is 0 and the session has a positive uid. In that case handleFollowResult posts a notification
 * and a FollowEvent, saves a relation flag, adjusts the target's stored fansCount and queues
 * FollowCountUpdater on RxDB to move a session counter. Each public method wraps its work in a
 * MethodTracer.i/o pair with matching ids.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.user_business.mvvm.repository

import app.event.FollowEvent
import app.notification.NotificationCenter
import app.storage2.RelatedUsersStore
import app.storage2.UserPlusExStorage
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.temp.user.bean.UserPlusExProperty
import com.zentezo.hy.basic.temp.user.bean.UsersRelation
import com.zentezo.hy.common.mvvm.repository.LifecycleRepository
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.manager.SocialUserBusinessManager
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.mvvm.interf.TrendMessageListComponent
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import org.greenrobot.eventbus.EventBus

class TrendMessageListRepository : LifecycleRepository(), TrendMessageListComponent.IRepository {
    /**
     * The response goes back to the caller whatever its rcode; only the local side effects depend
     * on success.
     */
    override suspend fun requestPPFollowUser(operation: Int, userId: Long): ZalneRaBusiness.ResponsePPFollowUser {
        MethodTracer.i(20862)
        val response = SocialUserBusinessManager.get().requestFollowUser(
            userId = userId,
            operateType = operation
        )
        handleFollowResult(operation, userId, response)
        MethodTracer.o(20862)
        return response
    }

    override suspend fun fetchRequestPPGetMessageList(
        type: Int,
        refreshType: Int,
        performanceId: String
    ): ZalneRaBusiness.ResponsePPGetMessageList {
        MethodTracer.i(20863)
        // refreshType is sent as page and performanceId as paginationId; the response is returned
        // unchanged.
        var responses = SocialUserBusinessManager.get().requestGetMessageList(
            type = type,
            page = refreshType,
            paginationId = performanceId
        )
        MethodTracer.o(20863)
        return responses
    }

    // operation 为 1 时表示关注，其他值表示取消关注
    private fun handleFollowResult(operation: Int, userId: Long, response: ZalneRaBusiness.ResponsePPFollowUser?) {
        MethodTracer.i(20864)
        // A null response, a missing rcode or a nonzero rcode leaves every store, notification and
        // count untouched.
        if (response != null && response.hasRcode() && response.rcode == 0) {
            val uid = SessionManager.getSessionHelper().uid

            // A uid of zero or less skips all local updates, even after a successful server call.
            if (uid > 0) {
                // This is null when no extra properties are stored for the target; the relation,
                // notifications, event and session counter are still updated.
                val usersRelation: UserPlusExProperty? = UserPlusExStorage.getInstance().findByUserId(userId)
                if (operation == 1) {
                    NotificationCenter.getInstance().post("follow_user", userId)
                    // The third mergeFlag argument is 1 here and 0 on unfollow, while the fourth
                    // is 1 in both branches.
                    RelatedUsersStore.getInstance().saveRelation(
                        UsersRelation.mergeFlag(
                            uid, userId, 1L,
                            1L
                        )
                    )
                    // Example: a stored fansCount of 10 becomes 11 here, and 9 in the unfollow
                    // branch.
                    usersRelation?.let { it.fansCount = it.fansCount + 1 }
                } else {
                    NotificationCenter.getInstance().post("cancel_follow_user", userId)
                    RelatedUsersStore.getInstance().saveRelation(
                        UsersRelation.mergeFlag(
                            uid, userId, 0L,
                            1L
                        )
                    )
                    usersRelation?.let { it.fansCount = it.fansCount - 1 }
                }
                Logz.e("VoiceInfo hasSub operation == OPERATION_FOLLOW " + (operation == 1));
                EventBus.getDefault()
                    .post(FollowEvent(userId, operation == 1))
                // The changed fansCount is written back only here, after the event has been
                // posted.
                if (usersRelation != null) UserPlusExStorage.getInstance().save(usersRelation)
                // The session counter is updated through RxDB's query path rather than inline in
                // this method.
                RxDB.query(
                    FollowCountUpdater(operation)
                );
            }
        }
        MethodTracer.o(20864)
    }

    // 在数据库线程中更新会话里保存的计数
    private class FollowCountUpdater(val operation: Int) : RxDB.DbQuery<Any?>() {
        /**
         * The update always reports true, so this query's result carries no failure signal.
         */
        override fun queryData(): Any {
            MethodTracer.i(20860)
            var result = updateSessionFansCount()
            MethodTracer.o(20860)
            return result
        }

        private fun updateSessionFansCount(): Boolean {
            MethodTracer.i(20859)
            var sessionHelper = SessionManager.getSessionHelper()
            // The stored value is cast to Int and moved by one: with 5 stored, operation 1 writes
            // 6 and any other operation writes 4.
            var value3 = sessionHelper.getValue(69) as Int
            sessionHelper.storeValue(
                69,
                if (operation == 1) (value3 + 1) else (value3 - 1)
            )
            MethodTracer.o(20859)
            return true
        }
    }
}
