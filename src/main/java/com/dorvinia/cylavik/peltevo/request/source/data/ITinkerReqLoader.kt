/*
 * Requests patch info for a PatchRequest, returning a Disposable; results go to the dispatcher.
 */
package com.dorvinia.cylavik.peltevo.request.source.data

import io.reactivex.disposables.Disposable

interface ITinkerReqLoader {
    fun requestPatchInfo(req: PatchRequest, disptch: ITinkerRespDisptch): Disposable
}
