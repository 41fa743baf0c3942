package com.zentezo.hy.basic.utils

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

/**
 * Picks a video through the system picker and turns the picker's answer into a file path.
 */
class PhoneActionTool {

    /**
     * Opens the system video picker; the answer arrives in the activity's onActivityResult with
     * requestCode.
     */
    fun pickVideo(activity: Activity, requestCode: Int) {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI).apply {
            type = "video/*"
        }
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * The picked video's file path, or null when the answer carries none that can be read.
     */
    fun getVideoPathFromIntent(context: Context, data: Intent?): String? {
        val uri: Uri = data?.data ?: return null
        if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        return queryDataColumn(context, uri)
            ?: runCatching {
                // A picker may hand out its own document uri whose last segment is the media id.
                val id = uri.lastPathSegment?.substringAfter(':')?.toLong() ?: return null
                queryDataColumn(context, ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id))
            }.getOrNull()
    }

    @Suppress("DEPRECATION")
    private fun queryDataColumn(context: Context, uri: Uri): String? {
        return runCatching {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }
        }.getOrNull()
    }
}
