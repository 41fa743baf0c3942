package com.zentezo.fm.rtcdorime.protocol.request

import com.zentezo.itnet.lthrift.Struct

/**
 * Request of UserServiceProto/getLiveInteractionConfig. Fields are positional, in the order
 * LiveInteractiveDispatchRequest passes them; toString is logged with every failure.
 * reserved and requestSource are the slots the caller fills with "0" and "client".
 */
data class RequestGetLiveInteractionConfig(
    @JvmField var appId: String?,
    @JvmField var uid: String?,
    @JvmField var roomId: String?,
    @JvmField var role: Int,
    @JvmField var sdkVersion: String?,
    @JvmField var appVersion: String?,
    @JvmField var reserved: String?,
    @JvmField var deviceModel: String?,
    @JvmField var brand: String?,
    @JvmField var os: String?,
    @JvmField var osVersion: String?,
    @JvmField var networkType: String?,
    @JvmField var emu: String?,
    @JvmField var transactionId: String?,
    @JvmField var deviceId: String?,
    @JvmField var extraInfo: String?,
    @JvmField var extraParams: String?,
    @JvmField var sceneType: String?,
    @JvmField var requestSource: String?
) : Struct
