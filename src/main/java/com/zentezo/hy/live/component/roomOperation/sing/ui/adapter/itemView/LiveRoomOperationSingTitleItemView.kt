/*
 * Shows the waiting-songs title by formatting the model's waitSongCount into a string resource.
 */
package com.zentezo.hy.live.component.roomOperation.sing.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.ResourceStrings
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingWaitSongTitleBizModel
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationSingItemWaitSongTitleBinding

class LiveRoomOperationSingTitleItemView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    companion object {}

    private val binding =
        LiveRoomOperationSingItemWaitSongTitleBinding.inflate(LayoutInflater.from(context), this, true)


    fun renderTitle(info: LiveRoomOperationSingWaitSongTitleBizModel?) {
        // A null model leaves the previous title text in place. Otherwise the count fills the
        // format argument of live_room_operation_sing_wait_count.
        info?.also {
            binding.title.text = ResourceStrings.getString(R.string.live_room_operation_sing_wait_count, it.waitSongCount)
        }
    }
}
