/*
 * Mutable holder for an event name, its string result and a callback; create fills all three
 * fields in one step.
 */
package com.zentezo.heiye.hyflutter.model

import com.zentezo.heiye.hyflutter.service.f2n.HYFlutterF2NEventResponseCallBack

class HYFlutterF2NEventResponse {

    /**
     * All fields start null and every setter accepts null, so callers must null-check each getter.
     */
    private var eventName: String? = null

    private var result: String? = null

    private var callBack: HYFlutterF2NEventResponseCallBack? = null

    fun getCallBack(): HYFlutterF2NEventResponseCallBack? {
        return callBack
    }

    fun getEventName(): String? {
        return eventName
    }

    fun getResult(): String? {
        return result
    }

    fun setCallBack(callBack: HYFlutterF2NEventResponseCallBack?) {
        this.callBack = callBack
    }

    fun setEventName(eventName: String?) {
        this.eventName = eventName
    }

    fun setResult(result: String?) {
        this.result = result
    }

    companion object {

        /**
         * eventName is non-null here, but the field and its setter still allow null.
         */
        fun create(
            eventName: String,
            result: String?,
            callBack: HYFlutterF2NEventResponseCallBack?
        ): HYFlutterF2NEventResponse {
            return HYFlutterF2NEventResponse().apply {
                setEventName(eventName)
                setResult(result)
                setCallBack(callBack)
            }
        }


    }
}
