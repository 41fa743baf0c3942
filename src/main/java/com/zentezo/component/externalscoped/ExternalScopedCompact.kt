package com.zentezo.component.externalscoped

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import java.io.File

/**
 * Files in the shared public folders (such as Download). Works on plain file paths; where the
 * system does not allow that (scoped storage), the calls fail and callers fall back to app
 * storage.
 */
object ExternalScopedCompact {

    private fun rootOf(rootDir: String): File = Environment.getExternalStoragePublicDirectory(rootDir)

    /**
     * The files in rootDir/folder; with includeSubDirs also those in its sub folders. Fails when
     * the folder cannot be read.
     */
    @JvmStatic
    @JvmOverloads
    fun queryFolder(context: Context, folder: String, rootDir: String, includeSubDirs: Boolean = false): BaseResponse<List<FileInfo>> {
        return try {
            val dir = File(rootOf(rootDir), folder)
            if (!dir.isDirectory) {
                return BaseResponse.failure("no folder $folder")
            }
            val files = if (includeSubDirs) dir.walkTopDown().filter { it.isFile }.toList()
                else dir.listFiles()?.filter { it.isFile } ?: return BaseResponse.failure("cannot list $folder")
            BaseResponse.success(files.map { FileInfo(it.name, it.parentFile?.name, it.length(), Uri.fromFile(it)) })
        } catch (e: Exception) {
            BaseResponse.failure(e.toString())
        }
    }

    /** Copies the file at src to Download/relativePath/name (replacing it); gives the copy's uri. */
    @JvmStatic
    fun copy(context: Context, src: Uri, request: FileRequest): BaseResponse<Uri> {
        return try {
            val dest = File(File(rootOf(Environment.DIRECTORY_DOWNLOADS), request.relativePath), request.name)
            dest.parentFile?.mkdirs()
            val input = context.contentResolver.openInputStream(src) ?: return BaseResponse.failure("cannot read $src")
            input.use { inStream -> dest.outputStream().use { inStream.copyTo(it) } }
            BaseResponse.success(Uri.fromFile(dest))
        } catch (e: Exception) {
            BaseResponse.failure(e.toString())
        }
    }

    /** Deletes the file behind uri (a file path or a content uri) and reports the outcome. */
    @JvmStatic
    fun delete(context: Context, uri: Uri, callback: (UriResponse) -> Unit) {
        val deleted = try {
            if (uri.scheme == ContentResolver.SCHEME_FILE) {
                val file = File(uri.path ?: "")
                !file.exists() || file.delete()
            } else {
                context.contentResolver.delete(uri, null, null) > 0
            }
        } catch (e: Exception) {
            false
        }
        callback(UriResponse(uri, deleted))
    }
}
