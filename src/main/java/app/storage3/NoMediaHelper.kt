/*
 * Puts a .nomedia marker in a directory so media scanners skip it, then asks
 * MediaScannerConnection to scan the new marker. createNoMediaAsync hands the work to
 * TaskExecutor, while createNoMedia runs it on the caller's thread.
 */
package app.storage3

import android.media.MediaScannerConnection
import android.net.Uri
import app.common.AppContextHolder
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import java.io.File

object NoMediaHelper {
    /**
     * 创建不可见（.nomedia）文件
     */
    fun createNoMediaAsync(parentPath: String) {
        MethodTracer.i(47804)
        // runCatching swallows any failure while handing the task to the executor, so the caller
        // never sees an error.
        runCatching {
            TaskExecutor.execute { runCreateNoMedia(parentPath) }
        }
        MethodTracer.o(47804)
    }


    private fun runCreateNoMedia(parentPath: String) {
        MethodTracer.i(47807)
        createNoMedia(parentPath)
        MethodTracer.o(47807)
    }


    fun createNoMedia(parentPath: String) {
        MethodTracer.i(47805)
        val noMediaFile = File("$parentPath/.nomedia")
        // If the marker already exists, the method returns without scanning again.
        if (noMediaFile.exists()) {
            com.dorvinia.cylavik.lzlogan.Logz.tag("BasicNoMediaHelper").i("parentPath:$parentPath, nomedia exists")
            MethodTracer.o(47805)
            return
        }
        // createNewFile returns false if the file appeared in the meantime, and then no scan runs.
        // The parent directory is not created here.
        if (noMediaFile.createNewFile()) {
            com.dorvinia.cylavik.lzlogan.Logz.tag("BasicNoMediaHelper").i("parentPath:$parentPath, nomedia create success!!")
            scanNoMediaFile(noMediaFile)
        }
        MethodTracer.o(47805)
    }

    fun scanNoMediaFile(noMediaFile: File) {
        MethodTracer.i(47806)
        MediaScannerConnection.scanFile(AppContextHolder.getContext(), arrayOf(noMediaFile.path), null) { path, uri -> onMediaScanned(path, uri) }
        MethodTracer.o(47806)
    }


    /**
     * The scan result is ignored.
     */
    private fun onMediaScanned(path: String?, uri: Uri?) {}
}
