/*
 * Sends a follow or unfollow request for one user and, after a successful reply, mirrors the
 * result in local state. fetchFollowUser suspends until the response arrives and passes it to
 * doLocalUserFollow before returning it. Local updates happen only when rcode is 0 and a session
 * uid exists. They report an analytics event, store the relation in UsersRelationCache, adjust and
 * save the target's cached fansCount, post a FollowEvent, and queue a counter change in the
 * session database. Operation 1 means follow, and any other value is handled as unfollow.
 */
package com.zentezo.hy.ai.mvvm.respository

import com.zentezo.hy.basic.temp.user.bean.UsersRelation
import com.zentezo.hy.common.mvvm.repository.BaseTcpRpository
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.itnet.remote.PBCoTask
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import lib.common.basic.core.cache.user.UserPlusExCache
import lib.common.basic.core.cache.user.UsersRelationCache
import app.event.FollowEvent
import lib.common.basic.core.report.EventReporter
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import app.common.Logger2
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import lib.platform.base.user.UserSession
import org.greenrobot.eventbus.EventBus

class AiUserInfoRepository : BaseTcpRpository(), AiIUserInfoRepository {

    /**
     * Builds the request from the session user, the operation and the target uid. The response is
     * returned whatever its rcode, so callers must check rcode themselves.
     */
    override suspend fun fetchFollowUser(
        operation: Int, uid: Long
    ): ZalneRaBusiness.ResponsePPFollowUser? {
        MethodTracer.enter(72174)
        val requestBuilder = ZalneRaBusiness.RequestPPFollowUser.newBuilder()
        val responseBuilder = ZalneRaBusiness.ResponsePPFollowUser.newBuilder()
        requestBuilder.setUser(UserSession.getUser())
        requestBuilder.setOperation(operation)
        requestBuilder.setUserID(uid)
        val pbResp = PBCoTask(
            requestBuilder, responseBuilder
        ).apply {
            // The op code selects the server call. await() suspends until the reply, and build()
            // turns the response builder into the immutable response.
            setOP(12340)
        }.sendAsync().await().build()
        // Local state changes only after a reply has arrived.
        doLocalUserFollow(operation, uid, pbResp)
        MethodTracer.exit(72174)
        return pbResp
    }

    private fun doLocalUserFollow(
        operation: Int,
        userId: Long,
        pbResp: ZalneRaBusiness.ResponsePPFollowUser,
    ) {
        MethodTracer.enter(72175)
        // A reply with no rcode counts as a failure, so nothing local changes.
        if (pbResp.hasRcode() && pbResp.rcode == 0) {
            val userid = SessionManager.getSessionDBHelper().getSessionUid()
            // A uid of zero or below means no logged-in session, and every local update is
            // skipped.
            if (userid > 0) {
                // This can be null when the target is not cached, in which case the fan count
                // steps are skipped.
                val userPlusExProperty = UserPlusExCache.getInstance().getUserPlusExProperty(userId)
                // Only 1 takes the follow branch. Every other value, including unexpected ones,
                // takes the unfollow branch.
                if (operation == 1) {
                    //关注事件上报
                    EventReporter.getInstance().report("follow_user", userId)
                    // The third argument is 1 here and 0 in the unfollow branch. The fourth is 1
                    // in both.
                    UsersRelationCache.getInstance().saveUsersRelation(
                        UsersRelation.mergeFlag(
                            userid, userId, 1L, 1L
                        )
                    )
                    userPlusExProperty?.let {
                        // For example, 10 becomes 11 in memory. It is only persisted by
                        // saveUserPlusExProperty below.
                        it.fansCount = it.fansCount + 1
                    }
                } else {
                    //取消事件上报
                    EventReporter.getInstance()
                        .report("cancel_follow_user", userId)
                    UsersRelationCache.getInstance().saveUsersRelation(
                        UsersRelation.mergeFlag(
                            userid, userId, 0, 1L
                        )
                    )
                    userPlusExProperty?.let {
                        // The count is not clamped, so 0 becomes -1.
                        it.fansCount = it.fansCount - 1
                    }
                }
                Logger2.log("VoiceInfo hasSub operation == OPERATION_FOLLOW ${operation == 1}")
                val fbefore = operation == 1
                // The flag is true for follow and false otherwise.
                EventBus.getDefault().post(FollowEvent(userId, fbefore))
                userPlusExProperty?.let {
                    UserPlusExCache.getInstance().saveUserPlusExProperty(it)
                }
                // 关注人数
                RxDB.execute(object : RxDB.DBTask<Boolean>() {
                    override fun call(): Boolean {
                        MethodTracer.enter(76564)
                        val createHelper = SessionManager.getSessionDBHelper()
                        // The cast throws if the stored value is null or not an Int.
                        val property = createHelper.getValue(69) as Int
                        createHelper.setValue(
                            69,
                            if (operation == 1) property + 1 else property - 1
                        )
                        MethodTracer.exit(76564)
                        return true
                    }

                })
            }
        }
        MethodTracer.exit(72175)
    }
}
