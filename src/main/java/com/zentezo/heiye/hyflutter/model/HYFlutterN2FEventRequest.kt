/*
 * Mutable request carrying an event name, optional parameters of any type and an optional
 * callback, built through create.
 */
package com.zentezo.heiye.hyflutter.model

class HYFlutterN2FEventRequest {

    /**
     * Starts as an empty string, so a request built without create reports isEventNameBlank as
     * true.
     */
    private var eventName = ""

    private var params: Any? = null

    private var callBack: HYFlutterN2FEventRequestCallBack? = null

    fun getCallBack(): HYFlutterN2FEventRequestCallBack? {
        return callBack
    }

    fun getEventName(): String {
        return eventName
    }

    fun getParams(): Any? {
        return params
    }

    /**
     * Also true for whitespace-only names such as " ".
     */
    fun isEventNameBlank(): Boolean {
        return eventName.isBlank()
    }

    fun setCallBack(callBack: HYFlutterN2FEventRequestCallBack?) {
        this.callBack = callBack
    }

    fun setEventName(eventName: String) {
        this.eventName = eventName
    }

    fun setParams(params: Any?) {
        this.params = params
    }

    companion object {

        /**
         * Only eventName is required; params and callBack default to null.
         */
        fun create(
            eventName: String,
            params: Any? = null,
            callBack: HYFlutterN2FEventRequestCallBack? = null,
        ): HYFlutterN2FEventRequest {
            return HYFlutterN2FEventRequest().apply {
                setEventName(eventName)
                setParams(params)
                setCallBack(callBack)
            }
        }
    }
}
