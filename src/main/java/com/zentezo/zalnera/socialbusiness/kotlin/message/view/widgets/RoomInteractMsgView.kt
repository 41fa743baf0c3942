package com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.router.ModuleServiceUtil.HostService
import com.zentezo.hy.common.glide.GlideImageLoader
import com.dorvinia.cylavik.socialbusiness.databinding.SocialViewRoomInteractMsgLayoutBinding
import com.dorvinia.cylavik.socialbusiness.message.models.bean.RoomInteractMsg

/**
 * The card of a room invitation in a chat: the room's cover, name and online count, the avatars
 * of the guests in the room, and a join button that runs the room's action.
 */
class RoomInteractMsgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        /** Guests shown before the rest are folded into a "more" entry. */
        private const val MAX_GUESTS = 4
    }

    private val binding = SocialViewRoomInteractMsgLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private val guestAdapter = GuestAdapter()

    init {
        binding.rvGuestUserAvatar.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvGuestUserAvatar.adapter = guestAdapter
    }

    /**
     * Content that does not parse leaves the card as it was. senderUserId is the inviter.
     */
    fun setData(senderUserId: String?, msg: RoomInteractMsg) {
        if (msg.mRoomInteract == null) {
            msg.onDisplayMessage()
        }
        val interact = msg.mRoomInteract ?: return
        binding.tvRoomName.text = interact.roomName
        binding.tvRoomOnlinePeople.text = interact.onlineCount
        GlideImageLoader.loadImage(context, interact.roomCover, binding.ivRoomPic)

        val guests = interact.guestAvatarList.orEmpty()
        guestAdapter.guests = if (guests.size > MAX_GUESTS) {
            guests.take(MAX_GUESTS) + RoomInteractMsg.RoomInteractGuest.getMore()
        } else {
            guests
        }
        guestAdapter.notifyDataSetChanged()

        binding.tvJoinView.setOnClickListener {
            interact.action?.let { action -> HostService.actionService.action(action, context) }
        }
    }

    private class GuestHolder(view: android.view.View) : RecyclerView.ViewHolder(view)

    /** One small round avatar per guest; the "more" entry shows an ellipsis instead. */
    private class GuestAdapter : RecyclerView.Adapter<GuestHolder>() {
        var guests: List<RoomInteractMsg.RoomInteractGuest> = emptyList()

        override fun getItemViewType(position: Int): Int = if (guests[position].showMore) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuestHolder {
            val size = 24f.getDp()
            val view = if (viewType == 1) {
                TextView(parent.context).apply { text = "…" }
            } else {
                ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            }
            view.layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { marginEnd = 4f.getDp() }
            return GuestHolder(view)
        }

        override fun onBindViewHolder(holder: GuestHolder, position: Int) {
            val guest = guests[position]
            val view = holder.itemView
            if (!guest.showMore && view is ImageView) {
                GlideImageLoader.loadCircleCrop(view.context, guest.avatar ?: "", view)
            }
        }

        override fun getItemCount(): Int = guests.size
    }
}
