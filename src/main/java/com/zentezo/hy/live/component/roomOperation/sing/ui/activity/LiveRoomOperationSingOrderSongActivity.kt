/*
 * Opens the song-ordering screen aimed at one user. It hosts the sing home fragment with true as
 * its first argument, plus the target user id and the song-list flag. launch sets the id and flag
 * as extras, getBundleData reads them, and onSaveInstanceState writes them back under the same
 * keys. Both root-view hooks return 0, so the base keeps the layout's own background size and
 * drawable.
 */
package com.zentezo.hy.live.component.roomOperation.sing.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zentezo.hy.basic.ui.fragment.BaseFragment
import com.zentezo.hy.live.component.roomOperation.sing.ui.fragment.LiveRoomOperationSingHomeFragment

/**
 *  点歌界面容器 Activity
 */
class LiveRoomOperationSingOrderSongActivity : LiveRoomOperationSingBaseActivity() {

    companion object {

        const val TAG = "LiveRoomOperationSingOrderSongActivity"

        const val KEY_TARGET_USER_ID = "KEY_TARGET_USER_ID" //点歌对象用户ID

        /**
         * The stored key string is COME_FROM_SONG_LIST, not the constant's name, so any reader
         * must use this constant.
         */
        const val KEY_COME_FROM_SONG_LIST = "COME_FROM_SONG_LIST" //是否来自点歌单的点歌操作

        fun launch(
            context: Context?,
            userId: Long,
            fromSongList: Boolean = false
        ) {
            context?.let {
                val intent = Intent(it, LiveRoomOperationSingOrderSongActivity::class.java)
                if (it is Application || it is Service) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                intent.putExtra(KEY_TARGET_USER_ID, userId)
                intent.putExtra(KEY_COME_FROM_SONG_LIST, fromSongList)
                it.startActivity(intent)
            }
        }
    }

    private var targetUserId: Long = 0

    private var fromSongList = false

    override fun getBundleData(isRestore: Boolean?, bundle: Bundle?) {
        super.getBundleData(isRestore, bundle)
        bundle?.apply {
            // A missing id reads as 0, and that 0 is passed on to the fragment as the target.
            targetUserId = getLong(KEY_TARGET_USER_ID)
            // Defaults to false, so a missing extra behaves the same as a caller that uses
            // launch's default argument.
            fromSongList = getBoolean(KEY_COME_FROM_SONG_LIST, false)
        }
    }

    override fun getFragmentNewInstance(): BaseFragment {
        return LiveRoomOperationSingHomeFragment.newInstance(true, targetUserId, fromSongList)
    }

    override fun getRootViewHeight(): Int = 0

    override fun getRootViewBackground(): Int = 0

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(KEY_TARGET_USER_ID, targetUserId)
        outState.putBoolean(KEY_COME_FROM_SONG_LIST, fromSongList)
    }


}
