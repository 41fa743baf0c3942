/*
 * Propagates a change in the current user's follow state toward a target id. onFollowChanged acts
 * only for a logged-in user: it may report an analytics event through reportFollowEvent, then
 * hands a FollowTask to RxDB.query. The task's updateFollowState posts a notification, saves the
 * relation, and adjusts the stored fans count and a session counter; onSucceed2 then posts a
 * FollowEvent on EventBus. Throughout, operation 1 takes the follow branch and any other value
 * takes the cancel branch.
 */
package live.util

import android.annotation.SuppressLint
import app.event.FollowEvent
import app.notification.NotificationCenter
import app.storage2.RelatedUsersStore
import app.storage2.UserPlusExStorage
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.temp.user.bean.UsersRelation
import com.zentezo.hy.basic.utils.BasicLiveStateUtils
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager
import com.zentezo.hy.common.buried.bean.UserAppEvent
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * 用户关注状态事件跟踪
 */
object UserFollowTracker {

    fun onFollowChanged(operation: Int, liveId: Long) {
        MethodTracer.i(11201)
        val uid = SessionManager.getSessionHelper().uid
        // A uid of zero or below skips both the report and the storage update.
        if (uid > 0) {
            // The event is reported only outside mini state or in live-room mini state, and only
            // when liveId equals the player's current channelId; the storage task runs either way.
            if (BasicLiveStateUtils.isNoMiniState() || BasicLiveStateUtils.isLiveRoomMiniState()) {
                if (liveId == LivePlayerHelper.getInstance().channelId) {
                    reportFollowEvent(operation, liveId)
                }
            }
            RxDB.query(FollowTask(liveId, operation, uid))
        }
        MethodTracer.o(11201)
    }

    fun reportFollowEvent(operation: Int, liveId: Long) {
        MethodTracer.i(11202)
        if (operation == 1) {
            val eventJson = JSONObject()
            try {
                // The payload's liveId comes from the player, while the liveId argument goes in as
                // tgtUid.
                eventJson.put("liveId", LivePlayerHelper.getInstance().liveId)
                eventJson.put("tgtUid", liveId)
                CommonLanvoTixServiceManager.get().commonServerLanvoTixService.report(
                    UserAppEvent(
                        1,
                        eventJson.toString()
                    ),
                    true
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            // Any operation other than 1 clears cached reports of event type 1 instead of sending
            // one.
            CommonLanvoTixServiceManager.get().commonServerLanvoTixService.clearReportCache(
                arrayOf(1)
            )
        }
        Logz.i("VoiceInfo hasSub operation == OPERATION_FOLLOW " + (operation == 1))
        MethodTracer.o(11202)
    }

    class FollowTask(
        val liveId: Long, val operation: Int, val uid: Long
    ) : RxDB.DbQuery<Boolean>() {

        override fun queryData(): Boolean {
            MethodTracer.i(11199)
            val result = updateFollowState()
            MethodTracer.o(11199)
            return result
        }

        override fun onSucceed2(result: Boolean) {
            MethodTracer.i(11198)
            super.onSucceed2(result)
            // The posted flag is true only for operation 1, matching the branch that
            // updateFollowState took.
            EventBus.getDefault().post(FollowEvent(liveId, operation == 1))
            MethodTracer.o(11198)
        }

        @SuppressLint("CheckResult", "WrongConstant")
        fun updateFollowState(): Boolean {
            MethodTracer.i(11197)
            // The liveId field serves as the followed user's id here; a null record skips the
            // fans-count change and the save.
            val userPlusExProperty = UserPlusExStorage.getInstance().findByUserId(liveId)
            if (operation == 1) {
                NotificationCenter.getInstance().post("follow_user", liveId)
                RelatedUsersStore.getInstance().saveRelation(UsersRelation.mergeFlag(uid, liveId, 1L, 1L))
                if (userPlusExProperty != null) {
                    // For example, a stored fansCount of 10 becomes 11 on follow and 9 on cancel.
                    userPlusExProperty.fansCount = userPlusExProperty.fansCount + 1
                }
            } else {
                NotificationCenter.getInstance().post("cancel_follow_user", liveId)
                RelatedUsersStore.getInstance().saveRelation(UsersRelation.mergeFlag(uid, liveId, 0L, 1L))
                if (userPlusExProperty != null) {
                    userPlusExProperty.fansCount = userPlusExProperty.fansCount - 1
                }
            }

            if (userPlusExProperty != null) {
                UserPlusExStorage.getInstance().save(userPlusExProperty)
            }
            val sessionHelper = SessionManager.getSessionHelper()
            // The session value under 69 moves by one in the direction of the operation, for
            // example 5 becomes 6 on follow or 4 otherwise.
            val sessionFollowCounts = sessionHelper.getValue(69) as Int
            sessionHelper.storeValue(
                69,
                if (operation == 1) sessionFollowCounts + 1 else sessionFollowCounts - 1
            )
            MethodTracer.o(11197)
            // Always returns true, so onSucceed2 receives true whichever branch ran.
            return true
        }
    }
}
