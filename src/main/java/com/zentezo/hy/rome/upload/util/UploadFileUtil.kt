/*
 * Provides two upload helpers: one formats the current date as a slash-separated string, and the
 * other maps a file path's extension to a content type enum value.
 */
package com.zentezo.hy.rome.upload.util

import com.zentezo.hy.rome.upload.bean.BasicRomeUploadContentType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object UploadFileUtil {

    private const val AAC_TYPE = "aac"
    private const val GIF_TYPE = "gif"
    private const val JPG_TYPE = "jpg"
    private const val M4A_TYPE = "m4a"
    private const val MP3_TYPE = "mp3"
    private const val MP4_TYPE = "mp4"
    private const val PNG_TYPE = "png"
    private const val JPEG_TYPE = "jpeg"

    fun formatCurrentDate(): String {
        val calendar: Calendar = Calendar.getInstance()
        // Uses the device's default locale and time zone, so the result is a four-digit year, a
        // two-digit month and a two-digit day joined by slashes.
        val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        return dateFormat.format(calendar.time)
    }

    //根据path（含有.aac这种后缀的路径） 返回contentType
    // 1.AAC:AUDIO_AAC;
    // 2.GIF:IMG_GIF
    // 3.JPG:IMG_JPEG;
    // 4.M4A:AUDIO_M4A;
    // 5.MP3:AUDIO_MP3;
    // 6.MP4.VIDEO_MP4;
    // 7.PNG.IMG_PNG
    // 8.JPEG:IMG_JPEG
    fun getContentType(filePath: String): BasicRomeUploadContentType? {
        return runCatching {
            // Matching is case-sensitive and uses only the text after the last dot, so
            // "a/b.tar.mp3" gives AUDIO_MP3, while "photo.JPG" gives null. A path with no dot
            // compares the whole path, which also ends in null. The inner return leaves the
            // function straight from the when.
            return when (filePath.substringAfterLast(".")) {
                AAC_TYPE -> BasicRomeUploadContentType.AUDIO_AAC
                GIF_TYPE -> BasicRomeUploadContentType.IMG_GIF
                JPG_TYPE -> BasicRomeUploadContentType.IMG_JPEG
                M4A_TYPE -> BasicRomeUploadContentType.AUDIO_M4A
                MP3_TYPE -> BasicRomeUploadContentType.AUDIO_MP3
                MP4_TYPE -> BasicRomeUploadContentType.VIDEO_MP4
                PNG_TYPE -> BasicRomeUploadContentType.IMG_PNG
                JPEG_TYPE -> BasicRomeUploadContentType.IMG_JPEG
                else -> null
            }
        }.getOrNull()
    }
}
