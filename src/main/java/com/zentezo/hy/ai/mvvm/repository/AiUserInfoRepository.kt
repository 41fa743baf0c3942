/*
 * Sends a follow or unfollow request for one user and, on success, brings local state in line.
 * fetchFollowUser builds the request, awaits the PBCoTask reply and passes it to
 * handleFollowResult before returning it. On a zero rcode with a logged-in uid, that method posts
 * notifications and a FollowEvent, stores the relation, adjusts and saves the target's fansCount,
 * and queues FollowCountUpdater to move session value 69 by one. Operation 1 takes the follow
 * path, and any other value takes the unfollow path.
 */
package com.zentezo.hy.ai.mvvm.repository

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.temp.user.bean.UsersRelation
import com.zentezo.hy.common.mvvm.repository.LifecycleRepository
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.itnet.remote.PBCoTask
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import app.event.FollowEvent
import app.session2.RequestHeaderBuilder
import logging.Logger
import app.notification.NotificationCenter
import org.greenrobot.eventbus.EventBus
import app.storage2.RelatedUsersStore
import app.storage2.UserPlusExStorage

class AiUserInfoRepository : LifecycleRepository(), AiIUserInfoRepository {

    /**
     * The response is returned whatever its rcode, so callers must check rcode themselves; local
     * changes happen only inside handleFollowResult.
     */
    override suspend fun fetchFollowUser(
        operation: Int,
        userId: Long
    ): ZalneRaBusiness.ResponsePPFollowUser {
        MethodTracer.i(38967)
        val request = ZalneRaBusiness.RequestPPFollowUser.newBuilder()
        val response = ZalneRaBusiness.ResponsePPFollowUser.newBuilder()
        request.head = RequestHeaderBuilder.buildHead()
        request.operation = operation
        request.userId = userId
        val task = PBCoTask(request, response)
        task.setOP(12340)
        val builder = task.sendAsync().await() as ZalneRaBusiness.ResponsePPFollowUser.Builder
        val resp = builder.build()
        // Runs before the return, so for a successful response the stores, notifications and count
        // query are already issued when the caller sees it.
        handleFollowResult(operation, userId, resp)
        MethodTracer.o(38967)
        return resp
    }

    fun handleFollowResult(
        operation: Int,
        userId: Long,
        response: ZalneRaBusiness.ResponsePPFollowUser
    ) {
        MethodTracer.i(38968)
        // A missing rcode and a non-zero rcode both end here with no side effects, and each early
        // return closes the tracer entry opened above.
        if (!response.hasRcode()) {
            MethodTracer.o(38968)
            return
        }
        if (response.rcode != 0) {
            MethodTracer.o(38968)
            return
        }
        val userSession = SessionManager.getSessionHelper()
        val myId = userSession.uid
        // With no uid above zero, nothing local is updated even though the server call succeeded.
        if (myId > 0) {
            // target is null when no record is stored for userId; every later use of it is
            // null-safe, so the remaining steps still run.
            val target =
                UserPlusExStorage.getInstance().findByUserId(userId)
            // operation 1 means follow, anything else means unfollow
            val isFollow = (operation == 1)
            if (isFollow) {
                NotificationCenter.getInstance().post(
                    "follow_user",
                    userId
                )
                RelatedUsersStore.getInstance()
                    .saveRelation(UsersRelation.mergeFlag(myId, userId, 1, 1))
                // The count changes only in memory here; the save after the branch persists it.
                target?.apply { fansCount++ }
            } else {
                NotificationCenter.getInstance().post(
                    "cancel_follow_user",
                    userId
                )
                RelatedUsersStore.getInstance()
                    .saveRelation(UsersRelation.mergeFlag(myId, userId, 0, 1))
                target?.apply { fansCount-- }
            }
            Logger.log("VoiceInfo hasSub operation == OPERATION_FOLLOW ${operation == 1}")
            EventBus.getDefault().post(FollowEvent(userId, operation == 1))
            target?.let {
                UserPlusExStorage.getInstance().save(it)
            }
            RxDB.query(
                FollowCountUpdater(
                    operation
                )
            )
        }
        MethodTracer.o(38968)
    }

    class FollowCountUpdater(private val followOperation: Int) : RxDB.DbQuery<Any?>() {
        override fun queryData(): Any {
            MethodTracer.i(38965)
            val result = applyFollowCountDelta()
            MethodTracer.o(38965)
            return result
        }

        /**
         * For example, a stored value of 5 becomes 6 when followOperation is 1 and becomes 4 for
         * any other value; the method always returns true.
         */
        fun applyFollowCountDelta(): Boolean {
            MethodTracer.i(38964)
            val sessionHelper = SessionManager.getSessionHelper()
            val followCount = sessionHelper.getValue(69) as Int
            sessionHelper.storeValue(
                69,
                if (followOperation == 1)
                    followCount + 1
                else
                    followCount - 1
            )
            MethodTracer.o(38964)
            return true
        }
    }

}
