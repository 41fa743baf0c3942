/*
 * Forwards patch info requests to a TinkerReqSource and returns its Disposable. By default that
 * source is one lazily created instance shared through SOURCES, and get() offers one lazily
 * created shared provider.
 */
package com.dorvinia.cylavik.peltevo.request.source

import com.dorvinia.cylavik.peltevo.request.source.data.ITinkerReqLoader
import com.dorvinia.cylavik.peltevo.request.source.data.ITinkerRespDisptch
import com.dorvinia.cylavik.peltevo.request.source.data.PatchRequest
import io.reactivex.disposables.Disposable

/**
 * 修复补丁请求提供类
 */

class TinkerReqProvider(private var source: TinkerReqSource = SOURCES):ITinkerReqLoader {
    companion object{

        /**
         * Built on first access and reused afterwards, so every provider made with the default
         * argument shares this one source.
         */
        val SOURCES by lazy { TinkerReqSource() }
        @Volatile
        private var instance: TinkerReqProvider? = null

        fun get(): TinkerReqProvider {
            return instance ?: synchronized(this) {
                instance ?: TinkerReqProvider().also { instance = it }
            }
        }
    }

    override fun requestPatchInfo(request: PatchRequest, disptch: ITinkerRespDisptch): Disposable {
     return source.requestPatchInfo(request,disptch)
    }

}
