package com.zentezo.component.fdogsdk.interfaces

import java.io.IOException
import okhttp3.Call
import okhttp3.Response

/**
 * Results of FDogNetWork's requests, on the main thread. type 0 is the config request, 1 the
 * status report; any is the update bean the request concerns.
 */
interface INetWrokCallback {

    fun onFailure(type: Int, call: Call, e: IOException?, any: Any?)

    fun onResponse(type: Int, call: Call, response: Response?, any: Any?)
}
