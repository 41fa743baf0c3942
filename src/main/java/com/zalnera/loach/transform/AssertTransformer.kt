/*
 * Copies the file named by the request source into the cache directory on a background coroutine,
 * then reports the copied file or a copy error on the request.
 */
package com.zalnera.loach.transform

import com.zalnera.loach.app.AppcliationHelper
import com.zalnera.loach.bridge.service.ErrorCodes
import com.zalnera.loach.file.FileCopier
import com.zalnera.loach.request.LoachRequest
import com.zalnera.loach.result.ResultFactory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AssertTransformer : LoachTransformer() {

    private var job: Job? = null

    override fun onLoad(request: LoachRequest, cacheDirPath: String) {
        job = GlobalScope.launch {
            val file = try {
                // Keeps the source after its first slash, e.g. "dir/a.txt" gives "a.txt"; with no
                // slash indexOf is -1, so all of it is kept.
                val fileName = request.source.substring(request.source.indexOf("/") + 1, request.source.length)
                val context = AppcliationHelper.getApplicationContext()!!
                FileCopier.copyFile(context, fileName, "$cacheDirPath/${request.name}")
            } catch (error: Throwable) {
                // Any throwable, including a null context at !!, becomes a copy failure and no
                // result is set.
                request.setError(
                    ErrorCodes.copyFailed(),
                    "assert file copy error!!,reason:" + error.message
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
