/*
 * Contract for handling F2N event responses; implementations may throw protobuf parsing or JSON
 * errors to the caller.
 */
package com.zentezo.heiye.hyflutter.service.f2n

import com.google.protobuf.InvalidProtocolBufferException
import com.zentezo.heiye.hyflutter.model.HYFlutterF2NEventResponse
import org.json.JSONException

interface HYFlutterF2NObserver {
    @Throws(InvalidProtocolBufferException::class, JSONException::class)
    fun handleFlutterF2NEvent(response: HYFlutterF2NEventResponse)
}
