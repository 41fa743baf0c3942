/*
 * Launches host "mine", path "/PrivacyDialogActivity", passing a title, content text, an update
 * flag and an entry type.
 */
package com.zentezo.hy.basic.router.module.mine

import android.content.Context
import app.router.RouteLauncher

class PrivacyDialogActivityIntent(
    context: Context, title: String = "",
    content: String = "", entryType: Int, isUpdate: Boolean = false
) : RouteLauncher(context) {

    /**
     * All four keys are written every time. entryType is the only required value, and since it
     * follows the defaulted title and content, callers who skip those must name it.
     */
    init {
        params.putString("key_title", title)
        params.putString("key_content", content)
        params.putBoolean("key_is_update", isUpdate)
        params.putInt("key_entry_type", entryType)
    }

    override fun getHost(): String {
        return "mine"
    }

    override fun getPath(): String {
        return "/PrivacyDialogActivity"
    }

    companion object
}
