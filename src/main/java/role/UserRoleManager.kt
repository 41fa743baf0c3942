package role

import com.zentezo.hy.basic.temp.live.bean.RoleInfo
import com.zentezo.hy.basic.temp.user.bean.UserRole
import java.util.concurrent.ConcurrentHashMap
import live.room.message.RoleMessage
import org.greenrobot.eventbus.EventBus
import roleevent.RoleFirstUpdateMessage

/**
 * Holds the current user's roles, by the room (target) they were granted in. The live data poll
 * and the role push fill it; the live room clears it when it closes.
 */
class UserRoleManager private constructor() {

    companion object {
        @JvmStatic
        val instance: UserRoleManager by lazy { UserRoleManager() }
    }

    val roleCache = RoleCache()

    /**
     * A pushed role replaces the roles stored for its target, and the room is told of it (RoleMessage).
     */
    fun updateUserRole(userRole: UserRole) {
        roleCache.updateRoles(userRole.targetId, userRole.roleInfos)
        EventBus.getDefault().post(RoleMessage(LiveRoomRoleChecker, userRole))
    }

    class RoleCache {
        private val roles = ConcurrentHashMap<Long, List<RoleInfo>>()

        /**
         * The first roles stored for a target (since the last clear) tell the room they are in (RoleFirstUpdateMessage).
         */
        fun updateRoles(targetId: Long, roleInfos: List<RoleInfo>?) {
            val first = roles.put(targetId, ArrayList(roleInfos ?: emptyList())) == null
            if (first) EventBus.getDefault().post(RoleFirstUpdateMessage())
        }

        /**
         * A role counts only while its operation is 1 (granted).
         */
        fun hasRole(targetId: Long, roleType: Int): Boolean {
            return roles[targetId]?.any { it.roleType == roleType && it.operation == 1 } == true
        }

        /**
         * The type of the first granted role for the target, or 0 (an ordinary user).
         */
        fun getRoleType(targetId: Long): Int {
            return roles[targetId]?.firstOrNull { it.operation == 1 }?.roleType ?: 0
        }

        fun clear() {
            roles.clear()
        }
    }
}
