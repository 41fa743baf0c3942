/*
 * Declares the requests the rtc client sends to the user service. dispatch, join, interact and
 * heartbeat take the device and room identity as flat parameters. getLiveInteractionConfig takes
 * one request struct instead. Every method returns or delivers an ITResponse of CommonResult, so
 * callers read the user config and request id the same way whichever call produced them.
 */
package com.zentezo.fm.rtcdorime

import com.zentezo.fm.rtcdorime.protocol.request.RequestGetLiveInteractionConfig
import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback

/**
 * The rtc user service. Each call has a callback form that returns a Future and a suspend form
 * that returns the ITResponse directly.
 */
interface UserServiceProto {

    /**
     * dispatch and join take the same thirteen values in the same order, janusIPList included. The
     * callback form passes the response to methodCallback and returns a Future.
     */
    fun dispatch(
        appid: String,
        deviceID: String,
        uid: String,
        rid: String,
        version: String,
        liveMode: Int,
        ssl: Int,
        deviceType: String,
        os: String,
        osinfo: String,
        janusIPList: String,
        emu: String,
        brand: String,
        methodCallback: MethodCallback<ITResponse<CommonResult>>
    ): Future

    /**
     * The suspend overloads drop only the trailing callback, so arguments keep the same positions
     * in both forms.
     */
    suspend fun dispatch(
        appid: String,
        deviceID: String,
        uid: String,
        rid: String,
        version: String,
        liveMode: Int,
        ssl: Int,
        deviceType: String,
        os: String,
        osinfo: String,
        janusIPList: String,
        emu: String,
        brand: String
    ): ITResponse<CommonResult>

    /**
     * This is the only call whose inputs come as a struct: all nineteen fields travel inside
     * RequestGetLiveInteractionConfig.
     */
    fun getLiveInteractionConfig(
        request: RequestGetLiveInteractionConfig,
        methodCallback: MethodCallback<ITResponse<CommonResult>>
    ): Future

    suspend fun getLiveInteractionConfig(request: RequestGetLiveInteractionConfig): ITResponse<CommonResult>

    /**
     * The heartbeat sends the four identity values plus liveMode, sdkType and refreshToken. It
     * carries no version or device details.
     */
    fun heartbeat(
        appid: String,
        deviceID: String,
        uid: String,
        rid: String,
        liveMode: Int,
        sdkType: String,
        refreshToken: Boolean,
        methodCallback: MethodCallback<ITResponse<CommonResult>>
    ): Future

    suspend fun heartbeat(
        appid: String,
        deviceID: String,
        uid: String,
        rid: String,
        liveMode: Int,
        sdkType: String,
        refreshToken: Boolean
    ): ITResponse<CommonResult>

    /**
     * interact takes dispatch's parameters without janusIPList, so emu follows osinfo directly.
     * Positional arguments shift by one after osinfo when code moves between these calls.
     */
    fun interact(
        appid: String,
        deviceID: String,
        uid: String,
        rid: String,
        version: String,
        liveMode: Int,
        ssl: Int,
        deviceType: String,
        os: String,
        osinfo: String,
        emu: String,
        brand: String,
        methodCallback: MethodCallback<ITResponse<CommonResult>>
    ): Future

    suspend fun interact(
        appid: String,
        deviceID: String,
        uid: String,
        rid: String,
        version: String,
        liveMode: Int,
        ssl: Int,
        deviceType: String,
        os: String,
        osinfo: String,
        emu: String,
        brand: String
    ): ITResponse<CommonResult>

    /**
     * join's parameter list matches dispatch's exactly, name for name.
     */
    fun join(
        appid: String,
        deviceID: String,
        uid: String,
        rid: String,
        version: String,
        liveMode: Int,
        ssl: Int,
        deviceType: String,
        os: String,
        osinfo: String,
        janusIPList: String,
        emu: String,
        brand: String,
        methodCallback: MethodCallback<ITResponse<CommonResult>>
    ): Future

    suspend fun join(
        appid: String,
        deviceID: String,
        uid: String,
        rid: String,
        version: String,
        liveMode: Int,
        ssl: Int,
        deviceType: String,
        os: String,
        osinfo: String,
        janusIPList: String,
        emu: String,
        brand: String
    ): ITResponse<CommonResult>
}
