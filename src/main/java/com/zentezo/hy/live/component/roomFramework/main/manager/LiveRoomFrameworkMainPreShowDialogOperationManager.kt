/*
 * Hides the soft keyboard when given an Activity context that passes isNext. Access goes through a
 * lazily created singleton.
 */
package com.zentezo.hy.live.component.roomFramework.main.manager

import android.app.Activity
import android.content.Context
import com.zentezo.hy.basic.utils.ActivityUtils
import com.zentezo.spider.page.ext.isNext
import kotlin.jvm.JvmStatic

class LiveRoomFrameworkMainPreShowDialogOperationManager private constructor() {

    companion object {

        private val instance by lazy {
            LiveRoomFrameworkMainPreShowDialogOperationManager()
        }

        @JvmStatic
        fun get(): LiveRoomFrameworkMainPreShowDialogOperationManager {
            return instance
        }
    }

    fun showPreShowDialog(context: Context?) {
        // A null context, a non-Activity context or a false isNext result leaves the method doing
        // nothing.
        context?.takeIf {
            it is Activity && it.isNext()
        }?.let {
            // The cast holds because takeIf already checked that the context is an Activity.
            ActivityUtils.hideSoftKeyboard(it as Activity, true)
        }
    }
}
