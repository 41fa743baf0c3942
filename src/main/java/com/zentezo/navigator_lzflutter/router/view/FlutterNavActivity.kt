/*
 * A FlutterBoost activity that reports back presses to click analytics and keeps the launching
 * intent's "url" extra for its string form.
 */
package com.zentezo.navigator_lzflutter.router.view

import android.os.Bundle
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import analytics.ClickAnalytics

open class FlutterNavActivity : FlutterBoostActivity(){
    var mUrl: String? = null
    override fun onBackPressed() {
        super.onBackPressed()
        ClickAnalytics.recordBackPress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the intent has no "url" extra, so toString then prints "null".
        mUrl = intent.getStringExtra("url")
    }

    override fun toString(): String {
        return "${super.toString()} name $mUrl"
    }
}
