/*
 * Scans local music, lets the user tick songs and hands the ticked ones back to the fragment that
 * started the page. onCreate binds the view, wires the list and buttons, subscribes to the scan
 * and search results, and starts the first scan. Both result streams go through showSongs, which
 * shows the empty view when no songs come back. Ticks are kept in selectedSongs, a rescan clears
 * them, and finishing returns a copy under KEY_SCAN_RESULT with RESULT_OK.
 */
package com.zentezo.hy.live.component.roomOperation.music.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.live.component.roomOperation.music.ui.adapter.SongListAdapter
import com.zentezo.hy.live.component.roomOperation.music.ui.widget.SimpleSongItem
import com.zentezo.hy.live.service.roomOperation.bgMusic.mvvm.vm.LiveSelectSongViewModel
import com.dorvinia.cylavik.livebusiness.databinding.LiveFragmentSelectSongPpBinding
import com.dorvinia.cylavik.sdk.platformtools.utils.audio.SongInfo

/**
 * 扫描本地音乐并勾选要导入的歌曲，结果以 KEY_SCAN_RESULT 带回调用方
 */
class LiveSongSelectActivity : BaseActivity() {

    private lateinit var binding: LiveFragmentSelectSongPpBinding

    private val viewModel by lazy { ViewModelProviders.of(this).get(LiveSelectSongViewModel::class.java) }

    /**
     * Built at construction and attached to the list in initView.
     */
    private val adapter = SongListAdapter()

    /**
     * 勾选的歌曲，按勾选顺序
     */
    private val selectedSongs = ArrayList<SongInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LiveFragmentSelectSongPpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // Observers are registered before the first scan starts.
        observeData()
        viewModel.startScan()
    }

    private fun initView() {
        binding.liveSongListView.layoutManager = LinearLayoutManager(this)
        binding.liveSongListView.adapter = adapter
        adapter.setOnItemSelectListener(object : SimpleSongItem.OnItemSelectListener {
            override fun onItemSelect(checked: Boolean, songInfo: SongInfo?) {
                // A null song is ignored.
                if (songInfo == null) return
                if (checked) {
                    // The contains check, which relies on SongInfo equality, keeps a song from
                    // being added twice when it is ticked again without being unticked.
                    if (!selectedSongs.contains(songInfo)) selectedSongs.add(songInfo)
                } else {
                    // Removes the first entry equal to the song; an unknown song changes nothing.
                    selectedSongs.remove(songInfo)
                }
            }
        })
        binding.hearLeftButton.setOnClickListener {
            // Leaving this way sets no result, so the caller gets RESULT_CANCELED and no songs.
            finish()
        }
        binding.liveSongScan.setOnClickListener {
            // Ticks are dropped before a rescan, so the returned list holds only ticks made after
            // it.
            selectedSongs.clear()
            viewModel.startScan()
        }
        binding.tvFinishScan.setOnClickListener {
            // A copy is returned, and an empty list is still sent with RESULT_OK when nothing is
            // ticked.
            setResult(Activity.RESULT_OK, Intent().putExtra(KEY_SCAN_RESULT, ArrayList(selectedSongs)))
            finish()
        }
        binding.editSearchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Every edit runs a search over viewModel.mScanMusicListMusic; the result arrives
                // through mSearchResultLiveData. Searching does not change selectedSongs.
                viewModel.searchScan(s?.toString(), viewModel.mScanMusicListMusic)
            }
        })
    }

    private fun observeData() {
        viewModel.mScanResultLiveData.observe(this) { showSongs(it) }
        viewModel.mSearchResultLiveData.observe(this) { showSongs(it) }
    }

    private fun showSongs(songs: List<SongInfo>?) {
        val list = songs.orEmpty()
        // Null and empty results both show the empty view and hide the list.
        binding.liveMusicEmptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        binding.liveSongListView.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        // The adapter gets its own copy of the songs.
        adapter.setSongList(ArrayList(list))
    }

    companion object {
        /**
         * Request code used by start; the calling fragment matches it when the result comes back.
         */
        const val REQUEST_SONG_SELECT_CODE = 1001
        const val KEY_SCAN_RESULT = "key_scan_result"

        @JvmStatic
        fun start(fragment: Fragment) {
            // A fragment without a context starts nothing.
            val context = fragment.context ?: return
            fragment.startActivityForResult(Intent(context, LiveSongSelectActivity::class.java), REQUEST_SONG_SELECT_CODE)
        }
    }
}
