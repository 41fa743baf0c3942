/*
 * Forwards live start and end notifications to an optional listener fixed at construction; each
 * notify call invokes the matching callback, bracketed by MethodTracer entry and exit marks.
 */
package com.zentezo.hy.common.common.live.event

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
EndLiveEvent

开启直播、结束直播等事件
 */
class EndLiveEvent(listener: OnEndLiveEventListener? = null) {


    //直播开播状态变化
    val listener: OnEndLiveEventListener? = listener


    /**
     * 当开启了直播事件
     */
    public fun notifyEventStart(){
        MethodTracer.i(41850)
        // With no listener given, the call is skipped silently.
        listener?.onEventStart()
        MethodTracer.o(41850)
    }

    /**
     * 当结束了直播事件
     */
    public fun notifyEventEnd(){
        MethodTracer.i(41851)
        listener?.onEventEnd()
        MethodTracer.o(41851)
    }


    /**
     * 开启结束的直播的监听

     */
   public interface OnEndLiveEventListener{

       fun onEventStart()

       fun onEventEnd()

    }

}
