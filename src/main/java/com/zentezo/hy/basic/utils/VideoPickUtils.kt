/*
 * Lets an Activity pick a video and then turns the returned Uri into a checked file path.
 * pickVideo checks storage permission and opens a chooser whose intent depends on the device. The
 * result Intent goes to getVideoPathFromIntent, which looks up media-document Uris by id in the
 * video table and passes other Uris on directly, both through getVideoPathFromUri. That method
 * reads the path and MIME type, checks that the file exists, and accepts only MP4 files with
 * non-zero size and duration, showing a toast on most rejections.
 */
package com.zentezo.hy.basic.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import com.zentezo.component.push.lzpushbase.utils.DeviceUtils
import com.zentezo.component.push.lzpushbase.utils.SystemUtil
import com.zentezo.spider.toast.manager.toastLong
import com.dorvinia.cylavik.lzlogan.Logz
import java.io.File
import java.util.Locale

/**
 * @description 视频选择工具类
 */
class VideoPickUtils {

    // 请求打开相册选择视频
    fun pickVideo(activity: Activity, videoRequestCode: Int) {
        // When the helper returns false, no chooser opens, so the pick has to be started again
        // later.
        if (!StoragePermissionHelper.INSTANCE.checkAndRequestStoragePermission(activity)) {
            return
        }

        val videoIntent: Intent = if (DeviceUtils.phoneModel == 32) {
            Intent(Intent.ACTION_GET_CONTENT, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)

        } else {
            val manufacturer = SystemUtil.getSystemManufacturer().lowercase ( Locale.getDefault() )
            val deviceModel = SystemUtil.getDeviceBrand().lowercase ( Locale.getDefault() )

            // A OnePlus device is matched by either the lowercased manufacturer or the brand. Its
            // intent sets only a MIME type and no content Uri.
            if (manufacturer.contains("oneplus") || deviceModel.startsWith("oneplus")) {

                Intent(Intent.ACTION_PICK).apply {
                    type = "video/*"
                }
            } else {
                Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
            }
        }
        val pickIntent = Intent.createChooser(videoIntent, "视频")
        // The result comes back to the activity under videoRequestCode, and its Intent is the
        // input that getVideoPathFromIntent takes.
        activity.startActivityForResult(pickIntent, videoRequestCode)
    }

    fun getVideoPathFromIntent(context: Context, intent: Intent?): String? {
        if (intent == null || intent.data == null) {
            return null
        }

        val uri = intent.data ?: return null

        return if (isMediaDocumentUri(uri)) {
            try {
                val wholeID = DocumentsContract.getDocumentId(uri)
                // A document id has the form type:id. For example, "video:42" splits into "video"
                // and "42". An id without a colon throws here and is caught below, which returns
                // null.
                val id = wholeID.split(":")[0]
                val videoId = wholeID.split(":")[1]
                if ("video" != id) {
                    toastLong("视频格式出错")
                    return null
                }
                getVideoPathFromUri(
                    context,
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Video.Media._ID + "=?",
                    arrayOf(videoId)
                )
            }catch (e: Exception){
                null
            }
        } else {
            getVideoPathFromUri(context, uri, null, null)
        }
    }

    /**
     * 获取并验证视频路径。
     *
     * @param context 应用上下文
     * @param uri 视频的Uri
     * @param selection SQL语句中的WHERE部分
     * @param selectionArgs SQL语句中的占位符参数
     * @return 有效的视频路径，如果路径无效则返回null
     */
    @SuppressLint("NewApi")
    fun getVideoPathFromUri(
        context: Context,
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        var videoPath = ""
        var videoSize = 0L
        var videoType = ""
        try {
            uri.scheme?.let { scheme ->
                when (scheme) {
                    "file" -> videoPath = uri.path ?: ""
                    "content" -> {
                        // Only the first row is read. An empty cursor or a null query result
                        // leaves videoPath empty, and the existence check below then fails.
                        context.contentResolver.query(uri, null, selection, selectionArgs, null)?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                // If the DATA or MIME_TYPE column is missing, getColumnIndex
                                // returns -1 and the read throws. This ends in the outer catch,
                                // which returns null with no toast.
                                videoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))

                                // 原始 MIME 类型 ，未经过临时文件处理过的mime type
                                videoType = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE))
                            }
                        }
                    }
                    else -> Unit
                }
            }

            // 验证路径是否有效
            if (TextUtils.isEmpty(videoPath) || !File(videoPath).exists()) {
                toastLong("该视频已损坏")
                return null
            } else {

                videoSize = File(videoPath).length()
                Logz.tag(VideoPickUtils::class.java.simpleName).d("onActivityResult: path = $videoPath")
            }

            // Only MP4, as reported by the provider, passes. File URIs never set videoType, so
            // they are checked by the metadata step below.
            if ( uri.scheme != "file" && videoType != "video/mp4" ) {
                toastLong("视频格式出错")
                return null
            }

            // 本地元数据
            val retriever = MediaMetadataRetriever()
            var frameWidth = 0
            var frameHeight = 0
            try {
                retriever.setDataSource(videoPath)
                // Missing duration, width or height metadata counts as 0, and a zero duration
                // fails the check below. A non-numeric value throws and is reported as a format
                // error.
                val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0
                val metadataType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                frameWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
                frameHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
                Logz.tag(VideoPickUtils::class.java.simpleName).d("video size = $videoSize video type = $metadataType")

                if (videoPath.isNotEmpty() && metadataType == "video/mp4" && videoSize > 0 && duration > 0) {
                    //验证通过
                    return videoPath
                } else {
                    toastLong("视频格式出错")
                    return null
                }
            } catch (e: Exception) {
                toastLong("视频格式出错")
                return null
            } finally {
                // The retriever is released on every exit path, including the returns inside the
                // try.
                retriever.release()
            }
        } catch (e: Exception) {
            return null
        }
    }

    @SuppressLint("NewApi")
    fun isMediaDocumentUri(uri: Uri): Boolean {
        // Only this media-documents authority goes to the id lookup. Uris from other document
        // providers are queried directly as they are.
        return "com.android.providers.media.documents" == uri.authority
    }

}
