/*
 * Opens the add-or-edit song screen as a bottom-dialog style activity on top of the shared sing
 * base. launch packs the edit flag, record id, song name and optional singer into intent extras.
 * getBundleData reads those same keys back into fields, onSaveInstanceState writes them again, and
 * getFragmentNewInstance hands all four to the fragment. The fields must be filled before the base
 * class builds the fragment in onCreate, otherwise the fragment gets the defaults false, 0, "" and
 * null.
 */
package com.zentezo.hy.live.component.roomOperation.sing.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zentezo.hy.basic.ui.fragment.BaseFragment
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingUserInfoBizModel
import com.zentezo.hy.live.component.roomOperation.sing.ui.fragment.LiveRoomOperationSingAddEditSongFragment

class LiveRoomOperationSingAddEditSongActivity : LiveRoomOperationSingBaseActivity() {

    companion object {

        const val TAG = "LiveRoomOperationSingAddEditSongActivity"

        const val KEY_MODEL = "KEY_MODEL" //是否是修改模式

        const val KEY_RECORD_ID = "KEY_RECORD_ID" //修改模式需要直播记录ID

        const val KEY_SONG_NAME = "KEY_SONG_NAME" //修改模式需要歌曲名称

        const val KEY_SINGER_INFO = "KEY_SINGER_INFO" //点歌人信息

        fun launch(
            context: Context?,
            isEdit: Boolean,
            recordId: Long,
            singerInfo: LiveRoomOperationSingUserInfoBizModel?,
            songName: String = ""
        ) {
            context?.let {
                val intent = Intent(it, LiveRoomOperationSingAddEditSongActivity::class.java)
                // Starting an activity from an Application or Service context needs
                // FLAG_ACTIVITY_NEW_TASK because there is no existing task to join. Activity
                // contexts keep the caller's task.
                if (it is Application || it is Service) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                intent.putExtra(KEY_MODEL, isEdit)
                intent.putExtra(KEY_RECORD_ID, recordId)
                intent.putExtra(KEY_SONG_NAME, songName)
                // When singerInfo is null no extra is written, so getParcelable later yields null
                // and the fragment receives null as well.
                singerInfo?.let { singer ->
                    intent.putExtra(KEY_SINGER_INFO, singer)
                }
                it.startActivity(intent)
            }
        }
    }

    private var isEdit = false

    private var recordId: Long = 0

    private var songName: String = ""

    private var singerInfo: LiveRoomOperationSingUserInfoBizModel? = null

    override fun getBundleData(isRestore: Boolean?, bundle: Bundle?) {
        super.getBundleData(isRestore, bundle)
        bundle?.apply {
            isEdit = getBoolean(KEY_MODEL)
            recordId = getLong(KEY_RECORD_ID, 0)
            // Add-mode callers can rely on the default empty song name, so this reads "" unless an
            // edit caller supplied a name.
            songName = getString(KEY_SONG_NAME, "")
            singerInfo = getParcelable(KEY_SINGER_INFO)
        }
    }

    override fun getFragmentNewInstance(): BaseFragment {
        return LiveRoomOperationSingAddEditSongFragment.newInstance(isEdit, recordId, singerInfo, songName)
    }

    /**
     * Returning 0 from both root-view hooks makes the base skip resizing the background view and
     * leave its drawable unchanged.
     */
    override fun getRootViewHeight(): Int {
        return 0
    }

    override fun getRootViewBackground(): Int {
        return 0
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_MODEL, isEdit)
        outState.putLong(KEY_RECORD_ID, recordId)
        outState.putString(KEY_SONG_NAME, songName)
        outState.putParcelable(KEY_SINGER_INFO, singerInfo)
    }


}
