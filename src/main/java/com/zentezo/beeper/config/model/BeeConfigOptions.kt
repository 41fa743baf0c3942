package com.zentezo.beeper.config.model

import android.content.Context
import org.json.JSONObject

/**
 * Only Factory.create builds instances; appId starts empty, the retry count zero and every handler
 * null until set.
 */
class BeeConfigOptions private constructor() {
    var context: Context? =null
    var appId: String = ""
    var idlHeader:(() -> BeeIDLHeaderRequest?)? =null
    var failureRetryCount:Int =0
    var promptHandler:((String?)->Unit)? = null
    var logHandler:((String,String?)->Unit)? = null
    var interactiveEventHandler:((InteractiveMessage?)->Unit)? = null
    var rdsHandler:((String,String?,JSONObject?)->Unit)? = null
    class Factory {

        fun create():BeeConfigOptions {

            return BeeConfigOptions()
        }

    }
}
