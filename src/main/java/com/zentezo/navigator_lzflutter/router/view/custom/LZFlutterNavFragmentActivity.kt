/*
 * A fragment-activity variant that logs back presses to analytics, stores the "url" extra and
 * applies the orientation passed in the intent.
 */
package com.zentezo.navigator_lzflutter.router.view.custom

import android.os.Bundle
import analytics.ClickAnalytics

open class LZFlutterNavFragmentActivity : LZFlutterBoostFragmentActivity(){
    var mUrl: String? = null
    var screenOrientation: Int? = null
    override fun onBackPressed() {
        super.onBackPressed()
        ClickAnalytics.recordBackPress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mUrl = intent.getStringExtra("url")
        // getIntExtra never returns null, so the let below always runs. A missing extra gives -1,
        // which Android treats as an unspecified orientation.
        screenOrientation = intent.getIntExtra("screen_orientation", -1)
        screenOrientation?.let {
            this.requestedOrientation = it
        }
    }

    override fun toString(): String {
        return "${super.toString()} name $mUrl"
    }
}
