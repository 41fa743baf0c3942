/*
 * Opens the song-list screen by hosting the sing home fragment with false as its only argument. It
 * takes no extras and keeps no fields, so there is nothing to read or save on recreation. Both
 * root-view hooks return 0, which keeps the layout's own background.
 */
package com.zentezo.hy.live.component.roomOperation.sing.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import com.zentezo.hy.basic.ui.fragment.BaseFragment
import com.zentezo.hy.live.component.roomOperation.sing.ui.fragment.LiveRoomOperationSingHomeFragment

class LiveRoomOperationSingSongListActivity : LiveRoomOperationSingBaseActivity() {

    companion object {
        const val TAG = "LiveRoomOperationSingSongListActivity"

        fun launch(
            context: Context?
        ) {
            context?.let {
                val intent = Intent(it, LiveRoomOperationSingSongListActivity::class.java)
                // A context that is not an activity needs a new task before it can start an
                // activity.
                if (it is Application || it is Service) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                it.startActivity(intent)
            }
        }
    }

    override fun getFragmentNewInstance(): BaseFragment {
        return LiveRoomOperationSingHomeFragment.newInstance(false)
    }

    override fun getRootViewHeight(): Int = 0

    override fun getRootViewBackground(): Int = 0

}
