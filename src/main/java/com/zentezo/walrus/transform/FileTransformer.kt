/*
 * Resolves a local file URI to a file-system path on an IO coroutine and reports that file to the
 * request, without copying it into the cache directory. onDetach cancels the job that
 * startDownload launched.
 */
package com.zentezo.walrus.transform

import android.net.Uri
import com.zentezo.walrus.bridge.service.ErrorTransform
import com.zentezo.walrus.common.WalrusContext
import com.zentezo.walrus.request.WalrusRequest
import com.zentezo.walrus.response.WalrusResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.files.FilePathResolver
import java.io.File

/**
 * 本地文件传输器，用于处理本地文件
 */
class FileTransformer : WalrusTransformer() {

    private var loadJob: Job? = null

    override fun startDownload(request: WalrusRequest, cacheDirPath: String) {
        loadJob = GlobalScope.launch(Dispatchers.IO) {
            runCatching {
                // Any exception from resolving the path or building the File is reported below as
                // a local copy error.
                val file =
                    FilePathResolver.getPathFromUri(
                        WalrusContext.context,
                        Uri.parse(request.source)
                    )
                File(file)
            }.onSuccess {
                request.reportSuccess(WalrusResponse.success(it))
            }.onFailure {
                request.reportError(
                    ErrorTransform.BASE_LOCAL_CP_ERROR,
                    "assert file copy error!!,reason: " + it.message
                )
            }
        }
    }

    override fun onDetach() {
        loadJob?.cancel()
    }

}
