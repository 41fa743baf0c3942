/*
 * Parses the request source as a Uri, resolves it to a filesystem path on a background coroutine,
 * and reports a File for that path on the request; onDetach cancels the coroutine.
 */
package com.zalnera.loach.transform

import android.net.Uri
import com.zalnera.loach.app.AppcliationHelper
import com.zalnera.loach.bridge.service.ErrorCodes
import com.zalnera.loach.file.UriResolver
import com.zalnera.loach.request.LoachRequest
import com.zalnera.loach.result.ResultFactory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

class FileTransformer : LoachTransformer() {

    private var job: Job? = null

    override fun onLoad(request: LoachRequest, cacheDirPath: String) {
        job = GlobalScope.launch {
            val file = try {
                val context = AppcliationHelper.getApplicationContext()!!
                val uri = Uri.parse(request.source)
                val path = UriResolver.resolvePath(context, uri)
                // No copy is made; the result points straight at the resolved path.
                File(path)
            } catch (error: Throwable) {
                // Parsing, resolving or a null context at !! all land here under the copy-failed
                // code, and no result is set.
                request.setError(
                    ErrorCodes.copyFailed(),
                    "assert file copy error!!,reason: " + error.message
                )
                return@launch
            }
            request.setResult(ResultFactory.fileResult(file))
        }
    }

    override fun onDetach() {
        job?.cancel()
    }

}
