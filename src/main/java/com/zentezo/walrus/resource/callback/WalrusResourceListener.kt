/*
 * Callback contract for a resource request: implementers must handle success and failure, while
 * progress and completion are optional.
 */
package com.zentezo.walrus.resource.callback

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.walrus.download.bean.WalrusResourceRequest
import com.zentezo.walrus.download.bean.WalrusResourceResult

interface WalrusResourceListener {
    fun onSuccess(result: WalrusResourceResult)

    fun onFail(request: WalrusResourceRequest)

    /**
     * Default only records trace entry and exit, so overriding is needed to observe progress.
     */
    fun onProgress(request: WalrusResourceRequest, percent: Float) {
        MethodTracer.i(55258)
        MethodTracer.o(55258)
    }

    fun onComplete() {
    }
}
