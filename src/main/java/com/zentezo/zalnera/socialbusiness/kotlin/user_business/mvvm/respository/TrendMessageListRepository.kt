/*
 * Relays message-list and follow/unfollow requests to SocialUserBusinessManager and applies a
 * successful follow result to local state. requestPPFollowUser sends the request and then passes
 * the response to doLocalUserFollow. That method acts only on rcode 0 with a positive session uid.
 * It posts a notification, saves a merged relation, adjusts the target's cached fan count, posts a
 * FollowUserEvent and queues FollowCountUpdater on RxDB for the current user's count. An operation
 * of 1 means follow, and every other value is handled as unfollow.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.user_business.mvvm.respository

import com.zentezo.hy.basic.temp.user.bean.UsersRelation
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.manager.SocialUserBusinessManager
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.mvvm.interf.TrendMessageListComponent
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB

import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import common.base.basic.core.data.storage.UserPlusExPropertyStorage
import common.base.basic.core.data.storage.UsersRelationStorage
import common.base.basic.core.event.user.relation.FollowUserEvent
import app.notification.NotificationCenter
import common.base.basic.mvvm.repository.tcp.BaseTcpRpository
import org.greenrobot.eventbus.EventBus

class TrendMessageListRepository : BaseTcpRpository(), TrendMessageListComponent.IRepository {

    /**
     * This is a pass-through: the manager's result, null included, is returned with no local side
     * effects.
     */
    override suspend fun fetchRequestPPGetMessageList(
        type: Int,
        refreshType: Int,
        performanceId: String
    ): ZalneRaBusiness.ResponsePPGetMessageList? {
        MethodTracer.enter(114056)
        val requestGetMessageList = SocialUserBusinessManager.getInstance().requestGetMessageList(
            type,
            refreshType,
            performanceId
        )
        MethodTracer.exit(114056)
        return requestGetMessageList
    }

    /**
     * The manager takes userId before operation, the reverse of this signature. doLocalUserFollow
     * runs before the response is returned.
     */
    override suspend fun requestPPFollowUser(
        operation: Int,
        userId: Long
    ): ZalneRaBusiness.ResponsePPFollowUser? {
        MethodTracer.enter(114055)
        val responsePPFollowUser = SocialUserBusinessManager.getInstance().requestFollowUser(
            userId,
            operation
        )
        doLocalUserFollow(operation, userId, responsePPFollowUser)
        MethodTracer.exit(114055)
        return responsePPFollowUser

    }


    private fun doLocalUserFollow(
        operation: Int,
        userId: Long,
        pbResp: ZalneRaBusiness.ResponsePPFollowUser?
    ) {
        MethodTracer.enter(114057)
        // A null response, a missing rcode, a non-zero rcode or a session uid of 0 or less skips
        // every local change below.
        if (null != pbResp && pbResp.hasRcode()) {
            val rcode = pbResp.rcode
            if (rcode == 0) {
                val sessionUid = SessionManager.getSessionDBHelper().getSessionUid()
                if (sessionUid > 0) {
                    //本地缓存
                    val userPlusExProperty = UserPlusExPropertyStorage.getInstance().get(userId)
                    local@ run {
                        //operation 为 1 时表示关注
                        if (operation == 1) {
                            // Follow calls mergeFlag with 1L as the third argument and unfollow
                            // uses 0L; the fourth argument is 1L in both branches.
                            NotificationCenter.getInstance().post("follow_user", userId)
                            //关注用户
                            UsersRelationStorage.getInstance().save(
                                UsersRelation.mergeFlag(
                                    sessionUid,
                                    userId,
                                    1L,
                                    1L
                                )
                            )
                            //粉丝数量加1
                            if (userPlusExProperty != null) {
                                userPlusExProperty.fansCount += 1
                            }

                        } else {
                            NotificationCenter.getInstance().post("cancel_follow_user", userId)
                            //取消关注
                            UsersRelationStorage.getInstance().save(
                                UsersRelation.mergeFlag(
                                    sessionUid,
                                    userId,
                                    0L,
                                    1L
                                )
                            )
                            //粉丝数量减1
                            if (userPlusExProperty != null) {
                                userPlusExProperty.fansCount -= 1
                            }
                        }
                    }
                    Logz.e("VoiceInfo hasSub operation == OPERATION_FOLLOW ${operation == 1}")
                    //发送关注状态改变的广播
                    EventBus.getDefault().post(
                        FollowUserEvent(
                            userId,
                            operation == 1
                        )
                    )
                    //更新关注数据
                    userPlusExProperty?.let {
                        // The changed fan count is persisted only here, after the FollowUserEvent
                        // has already been posted.
                        UserPlusExPropertyStorage.getInstance().save(it)
                    }
                    RxDB.exec(FollowCountUpdater(operation))
                }
            }
        }
        MethodTracer.exit(114057)
    }

    /**
     * An RxDB task in which runQuery delegates to updateFollowCount. That method reads session
     * value 69 and writes it back one higher for operation 1 or one lower otherwise: 10 becomes 11
     * on follow and 9 on unfollow. It returns true.
     */
    class FollowCountUpdater(private val operation: Int) : RxDB.DBTask() {
        fun updateFollowCount(): Boolean {
            MethodTracer.enter(117044)
            //更新当前用户的关注数
            SessionManager.getSessionDBHelper().run {
                // The cast requires the stored value to be an Int.
                val followCount = getValue(69) as Int
                setValue(
                    69,
                    if (operation == 1) followCount + 1 else followCount - 1
                )
            }
            MethodTracer.exit(117044)

            return true

        }

        override fun runQuery(): Any? {
            MethodTracer.enter(117045)
            val updateFollowCount = updateFollowCount()
            MethodTracer.exit(117045)
            return updateFollowCount

        }

    }
}
