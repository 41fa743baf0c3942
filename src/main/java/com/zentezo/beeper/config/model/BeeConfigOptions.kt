/*
 * Holds the host-supplied settings and callbacks for the config module. The constructor is
 * private, so instances come only from Factory.create, and each field keeps its default until a
 * caller assigns it.
 */
package com.zentezo.beeper.config.model

import android.content.Context
import com.dorvinia.cylavik.liveinteractive.IInteractiveEventHandler
import com.zentezo.beeper.common.network.model.BeePrompt
import com.zentezo.beeper.config.request.BeeIDLHeaderInnerRequest

class BeeConfigOptions private constructor() {
    var context: Context? =null
    var appId: String = ""
    /**
     * Stored as a function, so the header is produced when the function is invoked, not when it is
     * stored.
     */
    var idlHeader:(() -> BeeIDLHeaderInnerRequest?)? =null
    var failureRetryCount:Int =0
    var promptHandler:((BeePrompt)->Unit)? = null
    var logHandler:((String,String)->Unit)? = null
    var interactiveEventHandler:((IInteractiveEventHandler)->Unit)? = null
    var rdsHandler:((String,Map<String, Any>,Boolean)->Unit)? = null
    class Factory {

        fun create():BeeConfigOptions {

            return BeeConfigOptions()
        }

    }
}
