/*
 * Checks login state and user identity through SessionManager's session helper. The id checks
 * build on isSessionLoggedIn, so a missing helper, no session, or a uid of 0 or less all count as
 * logged out.
 */
package app.session

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

object SessionUserChecker {
    fun currentUserId(): Long {
        MethodTracer.onMethodEnter(43573)
        val result =  if (isSessionLoggedIn()) SessionManager.getSessionHelper().getSessionUid() else 0L
        MethodTracer.onMethodExit(43573)
        return result
    }

    fun isSessionLoggedIn(): Boolean {
        MethodTracer.onMethodEnter(43572)
        // The null check comes first and && short-circuits, so hasSession and getSessionUid are
        // called only on a present helper.
        val result = SessionManager.getSessionHelper() != null && SessionManager.getSessionHelper().hasSession() && SessionManager.getSessionHelper().getSessionUid() > 0L
        MethodTracer.onMethodExit(43572)
        return result
    }

    fun isCurrentUser(userId: Long): Boolean {
        MethodTracer.onMethodEnter(43574)
        // Requiring userId > 0 keeps the 0 returned when logged out from ever matching.
        val result = userId > 0L && userId == currentUserId()
        MethodTracer.onMethodExit(43574)
        return result
    }

    fun isCurrentUserId(userId: String): Boolean {
        MethodTracer.onMethodEnter(43575)
        return try {
            val result = userId.toLong()
            val tmp =result > 0L && result == currentUserId()
            MethodTracer.onMethodExit(43575)
            tmp
        } catch (t: Throwable) {
            MethodTracer.onMethodExit(43575)
            false
        }
    }
}
