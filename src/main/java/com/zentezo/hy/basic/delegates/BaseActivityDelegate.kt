/*
 * Delegate bound to a BaseActivity through ActivityHolder, with lifecycle hooks that do nothing
 * except onActivityResult, which logs; only onResume and onStop can be overridden.
 */
package com.zentezo.hy.basic.delegates

import activityref.ActivityHolder
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.lzlogan.Logz

open class BaseActivityDelegate(mActivity: BaseActivity) : ActivityHolder(mActivity) {

    companion object {
        val TAG = "BaseActivityDelegate"
    }


    fun onActivityResult() {
        Logz.d("onActivityResult...")
    }

    open fun onResume() {

    }

    fun onStart() {
    }

    fun onPause() {
    }

    open fun onStop() {
    }

    fun onDestroy() {
    }

    fun onRestart() {
    }

}
