/*
 * Shows the second confirmation step before a song order is sent, at a fixed height with its own
 * background. launch turns the target user ids into an ArrayList extra and adds the song id and
 * choice type. getBundleData casts them back, onSaveInstanceState stores them under the same keys,
 * and the fragment receives all three.
 */
package com.zentezo.hy.live.component.roomOperation.sing.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ui.fragment.BaseFragment
import com.zentezo.hy.live.component.roomOperation.sing.ui.fragment.LiveRoomOperationSingConfirmOrderFragment
import com.dorvinia.cylavik.livebusiness.R

/**
 * 发起点歌二次确认界面 Activity
 */
class LiveRoomOperationSingConfirmOrderActivity : LiveRoomOperationSingBaseActivity() {

    companion object {

        const val TAG = "LiveRoomOperationSingConfirmOrderActivity"

        const val KEY_CHOICE_TYPE = "KEY_CHOICE_TYPE"

        const val KEY_TARGET_USER_ID = "KEY_TARGET_USER_ID"

        const val KEY_SONG_ID = "KEY_SONG_ID"

        fun launch(
            context: Context?,
            targetUserId: List<Long>,
            songId: Long,
            choiceType: Int,
        ) {
            context?.let {
                val intent = Intent(it, LiveRoomOperationSingConfirmOrderActivity::class.java)
                if (it is Application || it is Service) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                // ArrayList is Serializable while List is only an interface, so this copy lets
                // putExtra store the ids as a serializable extra that getSerializable can read
                // back.
                intent.putExtra(KEY_TARGET_USER_ID, ArrayList(targetUserId))
                intent.putExtra(KEY_SONG_ID, songId)
                intent.putExtra(KEY_CHOICE_TYPE, choiceType)
                it.startActivity(intent)
            }
        }
    }

    private var targetUserIds: MutableList<Long> = mutableListOf()

    private var songId: Long = 0

    private var choiceType = 0

    override fun getBundleData(isRestore: Boolean?, bundle: Bundle?) {
        super.getBundleData(isRestore, bundle)
        bundle?.apply {
            // If the extra is missing or is not an ArrayList, the cast gives null and
            // targetUserIds keeps its previous value, which is empty on first creation.
            val userIds = getSerializable(KEY_TARGET_USER_ID) as? ArrayList<Long>
            userIds?.let {
                // Copies the ids into a new list, so the field does not share the bundle's
                // instance.
                targetUserIds = it.toMutableList()
            }
            songId = getLong(KEY_SONG_ID)
            choiceType = getInt(KEY_CHOICE_TYPE)
        }

    }

    override fun getFragmentNewInstance(): BaseFragment {
        return LiveRoomOperationSingConfirmOrderFragment.newInstance(targetUserIds, songId, choiceType)
    }

    override fun getRootViewHeight(): Int {
        // The base adds bottomInset to this value. With an inset of 48 px, the background becomes
        // getDp(239) plus 48.
        return getDp(239)
    }

    override fun getRootViewBackground(): Int {
        return R.drawable.live_room_operation_sing_bg_order_song
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_TARGET_USER_ID, ArrayList(targetUserIds))
        outState.putLong(KEY_SONG_ID, songId)
        outState.putInt(KEY_CHOICE_TYPE, choiceType)
    }


}
