/*
 * Shared click-listener singleton whose onClick does nothing.
 */
package com.zalnera.login.activitys

import android.view.View

class EmptyClickListener private constructor() : View.OnClickListener {
    override fun onClick(v: View?) {

    }

    companion object {
        val instance = EmptyClickListener()
    }
}
