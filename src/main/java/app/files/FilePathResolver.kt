/*
 * Turns an Android Uri into a readable file system path. getPathFromUri dispatches on document
 * provider authority or on scheme: external-storage ids map onto the storage root, while downloads
 * and media entries are looked up through the _data column by queryDataColumn. When no path comes
 * back, getDisplayName, createUniqueFile and copyUriToFile copy the content into a "documents"
 * folder under the app cache, so the returned path may point at a private copy rather than the
 * original.
 */
package app.files

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object FilePathResolver {
    /**
     * 根据 Uri 获取文件路径
     */
    fun getPathFromUri(context: Context, uri: Uri): String? {
        // Only three document provider authorities are recognised; other document Uris fall
        // through to null.
        if (DocumentsContract.isDocumentUri(context, uri)) {//判断Uri是否是以document的形式
            if (isExternalStorageDocument(uri)) {//判断Uri是否是外部存储
                val docId = DocumentsContract.getDocumentId(uri)
                // Ids look like "primary:Download/a.pdf": the part before the colon is the volume
                // and the rest the relative path, giving "<external storage root>/Download/a.pdf".
                // Other volumes end with null.
                val split = docId.split(":".toRegex()).toTypedArray()
                val type = split[0]
                if ("primary".equals(type, ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory()
                        .toString() + "/" + split[1]
                }
            } else if (isDownloadsDocument(uri)) {//判断Uri是否是下载形式
                val id = DocumentsContract.getDocumentId(uri)
                // A "raw:" id already carries an absolute path, e.g.
                // "raw:/storage/emulated/0/Download/a.pdf" yields everything after the
                // four-character prefix.
                if (id != null && id.startsWith("raw:")) {
                    return id.substring(4)
                }
                val contentUriPrefixesToTry = arrayOf(
                    "content://downloads/public_downloads",
                    "content://downloads/my_downloads"
                )
                // Tries each downloads table in turn and returns the first non-empty _data value;
                // a query that throws just moves on to the next prefix.
                for (contentUriPrefix in contentUriPrefixesToTry) {
                    // A non-numeric id skips the queries and goes on to the cache copy below.
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse(contentUriPrefix),
                        id?.toLongOrNull() ?: break
                    )
                    try {
                        val path = queryDataColumn(context, contentUri, null, null)
                        if (!path.isNullOrEmpty()) {
                            return path
                        }
                    } catch (e: Exception) {
                    }
                }

                //path could not be retrieved using ContentResolver, therefore copy file
                //to accessible cache using streams
                val fileName = getDisplayName(context, uri)

                // The copy is only returned if the file still exists, since copyUriToFile deletes
                // it when reading fails.
                val cacheDir = getDocumentsCacheDir(context)
                val file = createUniqueFile(fileName, cacheDir)
                if (file != null) {
                    copyUriToFile(context, uri, file.absolutePath)
                    if (file.exists()) return file.absolutePath
                }
            } else if (isMediaDocument(uri)) {//判断Uri是否是多媒体格式
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).toTypedArray()

                // For an id like "image:42" the type picks the MediaStore table and "42" is
                // matched against _id; an unknown type leaves contentUri null, and queryDataColumn
                // then returns an empty string rather than null.
                val type = split[0]

                var contentUri: Uri? = null
                if ("image" == type) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                val selection = "_id=?"
                val selectionArgs = arrayOf(split[1])

                return queryDataColumn(context, contentUri, selection, selectionArgs)
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // Plain content Uris first try the _data column, then fall back to the same cache copy
            // used for downloads.
            val path = queryDataColumn(context, uri, null, null)
            if (!path.isNullOrEmpty()) {
                return path
            }

            val fileName: String? = getDisplayName(context, uri)

            val cacheDir = getDocumentsCacheDir(context)
            val sourceFile = createUniqueFile(fileName, cacheDir)
            if (sourceFile != null) {
                copyUriToFile(context, uri, sourceFile.absolutePath)
                if (sourceFile.exists()) return sourceFile.absolutePath
            }
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }

        return null
    }

    /**
     * 缓存文件
     * @param context 上下文
     * @return  缓存目录
     */
    fun getDocumentsCacheDir(context: Context): File {
        // Created on first use; if creation fails, createUniqueFile later gets false or an
        // IOException and returns null, so no copy is made.
        val cache = File(context.cacheDir, "documents")
        if (!cache.exists()) {
            cache.mkdirs()
        }
        return cache
    }

    fun getDisplayName(context: Context?, uri: Uri): String? {
        // context must be non-null. When the resolver reports no MIME type, the name is taken from
        // the last path segment; otherwise it is read from the DISPLAY_NAME column of the first
        // row.
        if (context!!.contentResolver.getType(uri) == null) {
            val path = if ("file".equals(uri.scheme, ignoreCase = true)) uri.path
                else queryDataColumn(context, uri, null, null)?.ifEmpty { null }
            if (path == null) {
                return getNameFromPath(uri.toString())
            } else {
                val file = File(path)
                return file.name
            }
        } else {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            cursor?.use {
                val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (nameIndex >= 0 && it.moveToFirst()) {
                    return it.getString(nameIndex)
                }
            }
        }
        return null
    }

    fun getNameFromPath(path: String?): String? {
        if (path == null) return null
        return path.substring(path.lastIndexOf('/') + 1)
    }

    fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    fun queryDataColumn(
        context: Context,
        uri: Uri?,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        var cursor: Cursor? = null
        val column = MediaStore.MediaColumns.DATA
        val projection = arrayOf(column)
        try {
            if (uri != null) {
                cursor = context.contentResolver
                    .query(uri, projection, selection, selectionArgs, null)
            }
            // Only the first row is read. Returns the _data value, an empty string when there is
            // no Uri, no row or any exception, and possibly null if the column holds null, which
            // is why callers test isNullOrEmpty.
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(column)
                val path = cursor.getString(columnIndex)
                return path
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return ""
    }

    fun copyUriToFile(context: Context, uri: Uri, destinationFilePath: String?) {
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            inputStream = context.contentResolver.openInputStream(uri)
                ?: throw IOException("No input stream")
            // false truncates any existing file. A null input stream or an IOException removes
            // the destination file, so the caller can tell that the copy failed.
            outputStream = BufferedOutputStream(FileOutputStream(destinationFilePath, false))
            // Copies 1 KB at a time until read signals end of stream with -1.
            val buf = ByteArray(1024)
            var len = inputStream?.read(buf) ?: -1
            while (len != -1) {
                outputStream.write(buf, 0, len)
                len = inputStream?.read(buf) ?: -1
            }
            // Flushing inside try means a write failure is caught and the partial file removed.
            outputStream.flush()
        } catch (e: IOException) {
            e.printStackTrace()
            destinationFilePath?.let { File(it).delete() }
        } finally {
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun createUniqueFile(name: String?, dir: File): File? {
        if (name == null) return null

        // Strips any directory part, so "../x/a.txt" becomes "a.txt" and the file lands directly
        // in dir.
        var fileName = File(name).name
        if (fileName.isEmpty() || fileName == "." || fileName == "..") return null
        var file = File(dir, fileName)
        if (file.exists()) {
            var fileRawName = fileName
            var fileExtension = ""
            val lastDotIndex = fileName.lastIndexOf('.')
            // A dot at index 0 is not an extension, so ".nomedia" keeps its whole name as the
            // base.
            if (lastDotIndex > 0) {
                fileRawName = fileName.substring(0, lastDotIndex)
                fileExtension = fileName.substring(lastDotIndex)
            }
            var index = 0
            // Picks the first free counter: if "photo.jpg" and "photo(1).jpg" exist,
            // "photo(2).jpg" is chosen.
            while (file.exists()) {
                index++
                fileName = "$fileRawName($index)$fileExtension"
                file = File(dir, fileName)
            }
        }
        try {
            // Creating the file reserves the name, so a later call sees it as taken; false means
            // the name was taken between the check and here.
            if (!file.createNewFile()) {
                return null
            }
        } catch (e: IOException) {
            return null
        }

        return file
    }
}
