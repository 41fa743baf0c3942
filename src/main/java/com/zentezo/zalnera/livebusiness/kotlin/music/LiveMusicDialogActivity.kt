/*
 * Shows the live music list as a full-window, dialog-style activity. launch starts it through
 * ActivityLauncher, and the base class hosts the LiveMusicListFragment returned by
 * getFragmentContentView.
 */
package com.zentezo.zalnera.livebusiness.kotlin.music

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.zentezo.zalnera.livebusiness.kotlin.music.view.fragments.LiveMusicListFragment
import com.dorvinia.cylavik.livebusiness.live.views.dialogs.AbstractDialogActivity
import com.dorvinia.cylavik.livebusiness.live.views.dialogs.ActivityLauncher

class LiveMusicDialogActivity : AbstractDialogActivity() {
    companion object {
        fun launch(context: Context) {
            ActivityLauncher.start(context, LiveMusicDialogActivity::class.java)
        }
    }

    override fun getFragmentContentView(): Fragment {
        return LiveMusicListFragment()
    }

    /**
     * Returning true asks the dialog base class for a full-window layout instead of a smaller
     * dialog.
     */
    override fun needFullWindow(): Boolean = true

    /**
     * The launch bundle is ignored, so the screen reads no arguments.
     */
    override fun onIntentData(bundle: Bundle?) {}

    override fun onBindViewAction(view: View?) {}

    override fun onCreated() {}

    override fun onDestroyed() {}
}
