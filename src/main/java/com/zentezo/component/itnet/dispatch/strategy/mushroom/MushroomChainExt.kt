/*
 * Stores mushroom settings in the shared properties maps: an encryption algorithm type on request
 * builders, read back from requests under the same key, and a MushRoom instance on the ITNet.
 */
package com.zentezo.component.itnet.dispatch.strategy.mushroom

import com.zentezo.component.itnet.base.ITNet
import com.zentezo.component.itnet.base.appContext
import com.zentezo.component.itnet.transport.interfaces.protocol.http.HttpRequest
import com.zentezo.component.mushroom.MushRoom

/**
 * A missing entry or a value of another type reads as null.
 */
var HttpRequest.Builder.encryptAlgoType
    get() = properties["encryptAlgoType"] as? EncryptAlgoType
    set(value) {
        properties["encryptAlgoType"] = value
    }

val HttpRequest.encryptAlgoType: EncryptAlgoType?
    get() = properties["encryptAlgoType"] as? EncryptAlgoType

var ITNet.mushRoom
    get() = properties["mushRoom"] as? MushRoom
    set(value) {
        properties["mushRoom"] = value
    }

/**
 * 设置蘑菇房的url和加密用的signKey
 * @param url 蘑菇房使用的url
 * @param signKey 加密用的signKey
 */
fun ITNet.mushRoom(url: String, signKey: String) {
    mushRoom = MushRoom.Builder()
        .setAppId(identity.appId)
        .setContext(appContext)
        .setUrl(url)
        .setSignKey(signKey)
        .build()
}

/**
 * Same as the single-URL form but passes the list as update URLs; each call replaces the stored
 * instance.
 */
fun ITNet.mushRoom(urls: List<String>, signKey: String) {
    mushRoom = MushRoom.Builder()
        .setAppId(identity.appId)
        .setContext(appContext)
        .setUpdateUrls(urls)
        .setSignKey(signKey)
        .build()
}
