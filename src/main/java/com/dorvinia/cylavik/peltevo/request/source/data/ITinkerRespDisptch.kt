/*
 * Receives either a PatchResponse through onNext or a failure through onError.
 */
package com.dorvinia.cylavik.peltevo.request.source.data

interface ITinkerRespDisptch {
    fun onNext(resp: PatchResponse)
    fun onError(t: Throwable)
}
