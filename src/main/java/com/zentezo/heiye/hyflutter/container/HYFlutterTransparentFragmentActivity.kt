/*
 * Transparent, full-screen variant of the back-press Flutter container. It inherits the Flutter
 * back handling and adds window changes in onCreate, a status-bar refresh on each resume and a
 * finish without an exit animation.
 */
package com.zentezo.heiye.hyflutter.container

import android.os.Build
import android.os.Bundle
import android.view.WindowManager

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

import analytics.ClickAnalytics
import helpers.StatusBarHelper

class HYFlutterTransparentFragmentActivity : HYBackPressFlutterFragmentActivity() {
    /**
     * Window.navigationBarColor exists only from API 21, hence the annotation.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.enter(1535)
        super.onCreate(savedInstanceState)
        window.navigationBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        window.decorView.setPadding(0, 0, 0, 0)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // The extra is optional and defaults to false, which leaves the status bar color
        // unchanged.
        if (intent.getBooleanExtra("isTransparentStatusBar", false)) {
            StatusBarHelper.setStatusBarColor(this, android.R.color.transparent)
        }
        MethodTracer.exit(1535)
    }

    override fun finish() {
        MethodTracer.enter(1536)
        super.finish()
        // Zero transitions right after finish remove the exit animation, so the page disappears at
        // once.
        overridePendingTransition(0, 0)
        MethodTracer.exit(1536)
    }

    override fun onPostResume() {
        MethodTracer.enter(1538)
        super.onPostResume()
        StatusBarHelper.refresh(this)
        MethodTracer.exit(1538)
    }

    override fun onBackPressed() {
        MethodTracer.enter(1540)
        super.onBackPressed()
        ClickAnalytics.recordBackPress()
        MethodTracer.exit(1540)
    }
}
