package com.zentezo.component.tekiapm

/** Entry point of the APM module; holds the state its parts share. */
object TekiApm {
    /** Id of the running APM session, empty until a session starts. */
    @Volatile
    private var sessionId: String = ""

    fun getSessionId(): String = sessionId
}
