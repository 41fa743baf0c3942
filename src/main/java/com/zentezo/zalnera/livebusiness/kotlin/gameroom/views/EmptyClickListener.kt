/*
 * A shared click listener that consumes taps and does nothing.
 */
package com.zentezo.zalnera.livebusiness.kotlin.gameroom.views

import android.view.View

internal object EmptyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        /*DoNothing*/
    }

}
