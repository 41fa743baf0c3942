/*
 * Shows a horizontal strip of song cover images. renderCoverList copies the given urls into the
 * private adapter, which loads one url per item into its cover view through GlideImageLoader.
 * userId only records whose menu the strip belongs to; nothing in the drawing reads it.
 */
package com.zentezo.heiye.social.chat.privacyChat.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.common.glide.GlideImageLoader
import com.dorvinia.cylavik.socialbusiness.databinding.SocialChatPrivacyChatItemSongCoverBinding

/**
 * The row of song covers at the top of a user's song menu, one cover image per url, laid out
 * horizontally.
 */
class SocialChatPrivacyChatSongCoverListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(
    context,
    attrs
) {

    /**
     * The user whose song menu the covers belong to; 0 until set.
     */
    var userId: Long = 0
        private set

    /**
     * Created once and set as the adapter in init, so every update goes through its setCovers.
     */
    private val coverAdapter = CoverAdapter()

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = coverAdapter
    }

    fun setUserId(userId: Long) {
        this.userId = userId
    }

    /**
     * Replaces the covers shown; an empty list clears the row.
     */
    fun renderCoverList(coverList: List<String>?) {
        // A null list is treated like an empty one.
        coverAdapter.setCovers(coverList.orEmpty())
    }

    private class CoverAdapter : RecyclerView.Adapter<CoverViewHolder>() {

        private val covers = mutableListOf<String>()

        /**
         * Copies the urls, so later changes to the caller's list do not reach the adapter;
         * notifyDataSetChanged then redraws the whole row.
         */
        fun setCovers(list: List<String>) {
            covers.clear()
            covers.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoverViewHolder {
            // Inflated with attachToRoot false because RecyclerView adds the item view itself.
            val binding = SocialChatPrivacyChatItemSongCoverBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return CoverViewHolder(binding)
        }

        override fun onBindViewHolder(holder: CoverViewHolder, position: Int) {
            GlideImageLoader.loadImage(holder.itemView.context, covers[position], holder.binding.ivCover)
        }

        override fun getItemCount(): Int = covers.size
    }

    private class CoverViewHolder(val binding: SocialChatPrivacyChatItemSongCoverBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object
}
