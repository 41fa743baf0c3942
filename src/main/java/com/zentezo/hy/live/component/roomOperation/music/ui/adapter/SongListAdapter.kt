/*
 * Lists selectable songs with one SimpleSongItem row per entry. setSongList wraps each SongInfo in
 * a new LiveRSongInfo and redraws. Binding hands each row its song and the shared
 * itemSelectListener, so selection is handled by the row view and that listener rather than by
 * this adapter. The songs list is public and nullable, so getItemCount and getSong treat null as
 * an empty list.
 */
package com.zentezo.hy.live.component.roomOperation.music.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomOperation.music.ui.widget.SimpleSongItem
import com.zentezo.hy.live.service.roomOperation.bgMusic.bean.LiveRSongInfo
import com.dorvinia.cylavik.sdk.platformtools.utils.audio.SongInfo

class SongListAdapter : RecyclerView.Adapter<SongListAdapter.ViewHolder>() {
    var songs: ArrayList<LiveRSongInfo>? = ArrayList()

    var itemSelectListener: SimpleSongItem.OnItemSelectListener? = null

    /**
     * Returns null for indexes outside 0 until itemCount, which is 0 while songs is null.
     */
    fun getSong(position: Int): LiveRSongInfo? {
        MethodTracer.i(5734)
        if (position < 0 || position >= itemCount) {
            MethodTracer.o(5734)
            return null
        }

        val song = songs?.get(position)

        MethodTracer.o(5734)
        return song
    }

    /**
     * Each call replaces the whole list, so any state kept in the previous LiveRSongInfo wrappers
     * is dropped. An empty input leaves an empty list and still redraws.
     */
    fun setSongList(songList: MutableList<SongInfo>) {
        MethodTracer.i(5735)
        songs?.clear()

        if (songList.isNotEmpty()) {
            val size = songList.size
            for (i in 0 until size) {
                val song = LiveRSongInfo()
                song.songInfo = songList[i]
                songs!!.add(song)
            }
        }

        notifyDataSetChanged()

        MethodTracer.o(5735)
    }

    //创建itemView
    private fun createItem(parent: ViewGroup, viewType: Int): ViewHolder {
        MethodTracer.i(5729)
        val holder = ViewHolder(SimpleSongItem(parent.context))

        MethodTracer.o(5729)
        return holder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        MethodTracer.i(5736)
        val item = createItem(parent, viewType)

        MethodTracer.o(5736)
        return item
    }

    override fun getItemCount(): Int {
        MethodTracer.i(5730)
        val size = songs?.size ?: 0

        MethodTracer.o(5730)
        return size
    }

    //绑定歌曲信息
    private fun bindItem(holder: ViewHolder, position: Int) {
        MethodTracer.i(5731)
        // A null from getSong leaves the recycled row showing whatever it was last bound to.
        getSong(position)?.let { song ->
            holder.songItem?.bind(
                song,
                itemSelectListener
            )
        }

        MethodTracer.o(5731)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        MethodTracer.i(5737)
        bindItem(holder, position)

        MethodTracer.o(5737)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any?>) {
        MethodTracer.i(5738)
        bindItemWithPayloads(holder, position, payloads)

        MethodTracer.o(5738)
    }

    //局部绑定
    private fun bindItemWithPayloads(holder: ViewHolder, position: Int, payloads: List<Any?>) {
        MethodTracer.i(5732)
        super.onBindViewHolder(holder, position, payloads)

        MethodTracer.o(5732)
    }

    //歌曲列表项的ViewHolder
    class ViewHolder constructor(itemView: SimpleSongItem) : RecyclerView.ViewHolder(itemView) {
        var songItem: SimpleSongItem? = null

        init {
            songItem = itemView
        }
    }

    /**
     * Does not rebind existing rows, so rows already on screen keep the listener they were bound
     * with until their next bind.
     */
    fun setOnItemSelectListener(mItemSelectListener: SimpleSongItem.OnItemSelectListener) {
        MethodTracer.i(5733)
        this.itemSelectListener = mItemSelectListener

        MethodTracer.o(5733)
    }
}
