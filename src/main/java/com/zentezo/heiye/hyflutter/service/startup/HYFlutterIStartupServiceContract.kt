/*
 * Declares the Flutter startup contract: setup takes the application, an activity class bounded by
 * LZFlutterNavFragmentActivity and an optional handler, startup takes an optional block, and
 * isCompleteStartUp reports completion.
 */
package com.zentezo.heiye.hyflutter.service.startup

import android.app.Application

import com.zentezo.heiye.hyflutter.inner.startup.HYFlutterStartupHandler
import com.zentezo.navigator_lzflutter.router.view.custom.LZFlutterNavFragmentActivity

interface HYFlutterIStartupServiceContract {
    fun startup(block: (() -> Unit)? = null)
    fun <T : LZFlutterNavFragmentActivity> setup(
        application: Application,
        activityCls: Class<T>,
        startupObserver: HYFlutterStartupHandler? = null
    )
    fun setFlutterStartupHandler(startupObserver: HYFlutterStartupHandler?)
    fun isCompleteStartUp(): Boolean
}
