/*
 * Builds two business requests, each stamped with a fresh header from RequestHeaderBuilder. Each
 * request is wrapped, together with an empty response builder, in a PBCoTask tagged with a fixed
 * op and sent asynchronously. Both methods return the Deferred response builder at once, and
 * callers await it to read the reply.
 */
package app.zalnera.tasks

import app.session2.RequestHeaderBuilder
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.itnet.remote.PBCoTask
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import base.BaseViewModel2
import kotlinx.coroutines.Deferred

class PPBusinessRequests : BaseViewModel2() {

    fun requestMenuList(
        menuType: Int,
        performanceId: String
    ): Deferred<ZalneRaBusiness.ResponsePPMenuList.Builder> {
        MethodTracer.i(25852)
        val request = ZalneRaBusiness.RequestPPMenuList.newBuilder().apply {
            head = RequestHeaderBuilder.buildHead()
            this.menuType = menuType
            // The builder field is spelled perfomanceId, and performanceId is copied into it
            // unchanged.
            this.perfomanceId = performanceId
        }

        val task = PBCoTask(
            request,
            ZalneRaBusiness.ResponsePPMenuList.newBuilder()
        ).apply {
            // op is set inside apply, before sendAsync, so the task already carries it when it is
            // sent. The two methods use different values.
            op = 12321
        }
        // sendAsync returns without waiting for the reply, so MethodTracer.o marks only building
        // and dispatch, not the round trip.
        val async = task.sendAsync()
        MethodTracer.o(25852)
        return async

    }

    fun requestUserPlusInfo(): Deferred<ZalneRaBusiness.ResponsePPUserPlusInfo.Builder> {
        MethodTracer.i(25851)
        val request = ZalneRaBusiness.RequestPPUserPlusInfo.newBuilder().apply {
            head = RequestHeaderBuilder.buildHead()
            val sessionHelper = SessionManager.getSessionHelper()
            // The session user's id is read from the current session helper at build time.
            userId = sessionHelper.table
        }
        val task = PBCoTask(
            request,
            ZalneRaBusiness.ResponsePPUserPlusInfo.newBuilder()
        ).apply {
            op = 12338
        }
        // As with the menu list, the Deferred is returned unawaited, and any failure surfaces only
        // when the caller awaits it.
        val async = task.sendAsync()
        MethodTracer.o(25851)
        return async
    }

}
