/*
 * Holds one patch record's fields in a string-keyed map, where each property reads and writes the
 * map entry of its own name.
 */
package com.dorvinia.cylavik.peltevo.database.domain

import java.util.HashMap

/**
 * The map passed in is used directly, not copied, so property writes show up in the caller's map,
 * and reading a property whose key is missing throws NoSuchElementException.
 */
class TinkerPatchEntity(map: MutableMap<String, Any?>) {
    var _id: Long by map
    var buildCode: String by map
    var patchVer: String by map // patch的版本号
    var patchUrl: String by map // patch包下载地址
    var patchSign: String by map     // patch包的签名
    var requestResult: Int by map    // 请求服务的结果
    var downloadResult: Int by map   // patch下载结果错误码
    var patchResult: Int by map      // 合成结果
    var failRetry: Int by map      // 下载或合成过程出错重试次数

    /**
     * Starts from an empty HashMap and assigns every property, so all nine keys exist afterwards.
     */
    constructor(_id: Long, buildCode: String, patchVer: String, patchUrl: String, patchSign: String, requestResult: Int, downloadResult: Int, patchResult: Int,failRetry:Int) : this(HashMap()) {
        this._id = _id
        this.buildCode = buildCode
        this.patchVer = patchVer
        this.patchUrl = patchUrl
        this.patchSign = patchSign
        this.requestResult = requestResult
        this.downloadResult = downloadResult
        this.patchResult = patchResult
        this.failRetry = failRetry
    }

}
