/*
 * Receives a call's outcome: a failure with its exception, or a response marked final or not.
 */
package com.zentezo.component.net.xquic.listener

import com.zentezo.component.net.xquic.mode.XResponse

interface XCallBack {

    fun onFailure(call:XCall,exception: Exception)

    fun onResponse(call:XCall,response: XResponse, isFinal: Boolean)

}
