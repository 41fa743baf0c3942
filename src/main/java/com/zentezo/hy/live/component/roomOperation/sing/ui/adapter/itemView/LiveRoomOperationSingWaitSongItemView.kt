/*
 * An item view for one queued song in a live room's singing wait list. renderData fills in the
 * singer, song and orderer details, then wires click handlers that pass an operation code and the
 * item's model to the callback stored by setOperationCallback. The layout depends on the viewer's
 * role, which is checked again on every render. Jockeys and managers get start, top, edit and
 * delete controls on a 124dp row. Everyone else gets a song-list entry on a 92dp row, where
 * tapping the whole row opens the song list.
 */
package com.zentezo.hy.live.component.roomOperation.sing.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zalnera.base.ext.setMarginTop
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingSongWaitInfoBizModel
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationSingItemWaitSongBinding
import role.LiveRoomRoleChecker

class LiveRoomOperationSingWaitSongItemView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private val binding =
        LiveRoomOperationSingItemWaitSongBinding.inflate(LayoutInflater.from(context), this, true)

    // Operation codes: 1 start, 3 top, 4 delete, 5 edit, 6 song list
    private var operationCallback: ((Int, LiveRoomOperationSingSongWaitInfoBizModel) -> Unit)? = null

    private fun applyLayout() {
        // Users with either role get the management controls and the taller item
        if (LiveRoomRoleChecker.isJockey() || LiveRoomRoleChecker.isManager()) {
            binding.run {
                deleteIcon.setVisible()
                editIcon.setVisible()
                topIcon.setVisible()
                startText.setVisible()
                // Hiding songListView here also means renderData never attaches the row-wide
                // song-list click for jockeys and managers.
                songListView.setGone()
                songList.setGone()
                arrowIcon.setGone()
                root.layoutParams.height = 124.dp
            }
        } else {
            binding.run {
                deleteIcon.setGone()
                editIcon.setGone()
                topIcon.setGone()
                startText.setGone()
                songListView.setVisible()
                songList.setVisible()
                arrowIcon.setVisible()
                root.layoutParams.height = 92.dp
            }

        }


    }

    fun renderData(singerIndo: LiveRoomOperationSingSongWaitInfoBizModel?) {
        // A null model returns before anything is touched, so the view keeps its previous content
        // and listeners.
        singerIndo ?: return
        // This must run before the visibility check below, since the song-list click is wired only
        // when this layout shows songListView.
        applyLayout()
        // If singerUserInfo is null, the avatar and name are not updated and keep whatever they
        // last showed.
        singerIndo.singerUserInfo?.let { user->
            binding.run {
                micSeatStateAvatarView.bind(user.portrait, user.seatIndex)
                singerName.text = user.name
            }
        }

        singerIndo.songInfo?.let { song ->
            binding.run {
                // The visible text is a localized prefix string joined directly with the song
                // name.
                songName.text =
                    R.string.live_room_operation_sing_wait_song_pre.getString() + song.name
            }
        }
        singerIndo.orderSongUser.let { user->
            if (user != null && user.userId > 0) {
                binding.run {
                    orderName.setVisible()
                    orderAvatar.setVisible()
                    orderDesc.setVisible()
                    CommSvgaResEasyUtil.loadImage(context, orderAvatar, user.portrait)
                    orderName.text = user.name
                    val lp = singerName.layoutParams
                    if (lp is LayoutParams) {
                        // The singer name sits 2dp from the top when the orderer row is present
                        // and 6dp when it is absent.
                        lp.setMarginTop(2.dp)
                    }
                }
            } else {
                binding.run {
                    orderName.setGone()
                    orderAvatar.setGone()
                    orderDesc.setGone()
                    val lp = singerName.layoutParams
                    if (lp is LayoutParams) {
                        lp.setMarginTop(6.dp)
                    }
                }
            }
        }

        // Each bind sets these listeners again, and each one captures the model from this call, so
        // clicks always report the item most recently rendered.
        binding.topIcon.limitClick {
            operationCallback?.invoke(3, singerIndo)
        }
        binding.startText.limitClick {
            operationCallback?.invoke(1, singerIndo)
        }
        binding.editIcon.limitClick {
            operationCallback?.invoke(5, singerIndo)
        }
        binding.deleteIcon.limitClick {
            operationCallback?.invoke(4, singerIndo)
        }
        // This reads the visibility that applyLayout just set, so operation 6 is wired only for
        // viewers without either role.
        if (binding.songListView.visibility == View.VISIBLE) {
            binding.root.limitClick {
                operationCallback?.invoke(6, singerIndo)
            }
        }
    }

    /**
     * Passing null clears the callback, after which every click does nothing.
     */
    fun setOperationCallback(operationCallback: ((Int, LiveRoomOperationSingSongWaitInfoBizModel) -> Unit)?) {
        this.operationCallback = operationCallback
    }
}
