/*
 * Builds the live-trend protobuf request with the common header and three flags, then sends it
 * asynchronously as op 12663. It returns a Deferred typed to the response builder.
 */
package app.compat

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPGetLiveTrend
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPGetLiveTrend
import com.dorvinia.cylavik.itnet.remote.PBCoTask
import app.session2.RequestHeaderBuilder
import base.BaseViewModel2
import kotlinx.coroutines.Deferred

/**
 * 主播状态查询实体
 * op：12663 RequestPPgetLiveTrend，ResponsePPgetLiveTrend
 */

class LiveTrendTask: BaseViewModel2() {
 fun fetchLiveTrend(isStartOntime:Boolean, overrideOpenLiveNotify: Boolean, performanceId: String)
     :Deferred<ResponsePPGetLiveTrend.Builder>{
     MethodTracer.i(30188)
     // The response builder is passed to PBCoTask together with the request builder, and the
     // returned Deferred is typed to it.
     val response = ResponsePPGetLiveTrend.newBuilder()
     //构造请求参数
     val builder = RequestPPGetLiveTrend.newBuilder().apply {
         //公共header
         header = RequestHeaderBuilder.buildHead()
         // isStartOntime is sent as the anchor-room-task flag.
         isAnchorRoomTask = isStartOntime
         isOverrideOpenLivenotify = overrideOpenLiveNotify
         setPerformanceId(performanceId)
     }
     val task = PBCoTask(builder, response).apply {
         setOP(12663)
     }

  // The trace exit is recorded as soon as the request is dispatched, not when the Deferred
  // completes.
  return task.sendAsync().apply {
      MethodTracer.o(30188)
  }
 }
}
