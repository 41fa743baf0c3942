/*
 * Holds a call id and two user ids and validates them; subclasses may override both the check and
 * how the message is stored.
 */
package app.call

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

open class CallParams(
    var callId: Long,
    var fromUid: Long,
    var toUid: Long,
){
    var errorMessage = ""//保存实例化参数校验失败时的错误消息

    /**
     * Checks callId, fromUid and toUid in that order and stops at the first one that is zero or
     * negative. For example, callId 5 and fromUid 0 records the fromUid message and returns false.
     * When all pass, errorMessage is not cleared.
     */
    open fun isValid(): Boolean{
        MethodTracer.i(94798)
        return if (callId <=0){
            updateErrorMessage("callId 参数不合法")
            false
        }else if(fromUid <=0 ){
            updateErrorMessage("fromUid 参数不合法")
            false
        }else if (toUid <=0 ){
            updateErrorMessage("toUid 参数不合法")
            false
        }else {
            true
        }.apply {
            MethodTracer.o(94798)
        }

    }

    open fun updateErrorMessage(msg:String){
        MethodTracer.i(94797)
        errorMessage = msg
        MethodTracer.o(94797)

    }
}
