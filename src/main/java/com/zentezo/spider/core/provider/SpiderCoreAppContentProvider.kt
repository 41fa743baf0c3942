package com.zentezo.spider.core.provider

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * Holds no data: created with the application, it keeps the Application for
 * SpiderCoreComponent's last way of finding the Application. Every query and change answers
 * nothing.
 */
class SpiderCoreAppContentProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        appCtx = context?.applicationContext as? Application
        return true
    }

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?
    ): Int = 0

    companion object {
        private var appCtx: Application? = null

        @JvmStatic
        fun getAppCtx(): Application? = appCtx
    }
}
