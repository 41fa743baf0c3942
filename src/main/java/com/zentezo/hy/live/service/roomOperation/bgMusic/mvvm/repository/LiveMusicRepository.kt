/*
 * Loads the saved live-room background song list off the main thread and hands it back on the main
 * thread. getLocalMusicData runs parseLocalMusicList on an IO scheduler. That parse reads a JSON
 * record from shared preferences, copies any stored play order into the live
 * BackgroundMusicManager's mode as a side effect, and turns the stored array into SongInfo
 * objects. A lifecycle-bound subscriber forwards the list to the caller.
 */
package com.zentezo.hy.live.service.roomOperation.bgMusic.mvvm.repository

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.mvvm.repository.LifecycleRepository
import com.zentezo.hy.live.service.roomOperation.bgMusic.mvvm.component.LiveIMusicListComponent
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.utils.audio.SongInfo

import app.subscribe.LifeCycleSubscriber
import app.subscribe.SafeSubscriber
import common.StringUtils
import backgroundmusic.BackgroundMusicManager
import app.sharedpref.SharedPrefStore
import io.reactivex.Observable as RxObservable
import scheduler.SchedulerProvider
import schedulers.IoSchedulers

import org.json.JSONException
import org.json.JSONObject

class LiveMusicRepository : LifecycleRepository(), LiveIMusicListComponent.Repository {
    private val tag = "LiveMusicViewModel"
    private fun parseLocalMusicList(): ArrayList<SongInfo> {
        MethodTracer.i(12176)
        // With no stored record, the method returns an empty list at once and skips the fallback
        // to the manager's list further down.
        val sharedModel = SharedPrefStore.getInstance().get("live_bg_music")
        val bgSongInfoList = ArrayList<SongInfo>()
        if (null == sharedModel) {
            Logz.tag(tag).i("sharedModel is null")
            MethodTracer.o(12176)
            return bgSongInfoList
        }
        Logz.tag(tag).d(
            "parseLocalBgListAndRefreshListViewWithPath, key: %s, value: %s",
            sharedModel.key,
            sharedModel.value
        )
        try {
            // An empty stored value produces no JSON object, so nothing is parsed, the list stays
            // empty, and the fallback below fills it.
            val json: JSONObject? = if (!StringUtils.isEmpty(sharedModel.value)) {
                JSONObject(sharedModel.value)
            } else {
                null
            }
            if (null != json) {
                if (json.has(BackgroundMusicManager.ORDER_KEY)) {
                    val mode = json.getInt(BackgroundMusicManager.ORDER_KEY)
                    BackgroundMusicManager.getLiveInstance().mode = mode
                }
                if (json.has(BackgroundMusicManager.SONG_LIST_KEY)) {
                    val bgSongInfoArray = json.getJSONArray(BackgroundMusicManager.SONG_LIST_KEY)
                    var i = 0
                    val size = bgSongInfoArray.length()
                    // Entries are added in stored order. A non-object entry throws JSONException,
                    // which ends the loop but keeps the songs parsed before it.
                    while (i < size) {
                        val songInfo = bgSongInfoArray.getJSONObject(i)
                        bgSongInfoList.add(SongInfo.parseJsonObject(songInfo))
                        i++
                    }
                }
            }
        } catch (e: JSONException) {
            // A malformed record is only logged. The method still returns what was parsed, or the
            // manager's list if nothing was parsed.
            Logz.tag(tag).e("parseLocalBgListAndRefreshListViewWithPath exception : %s", e)
        }
        // Nothing stored: fall back to the manager's current music list
        if (bgSongInfoList.isEmpty()) {
            bgSongInfoList.addAll(BackgroundMusicManager.getLiveInstance().musicList)
        }
        MethodTracer.o(12176)
        return bgSongInfoList
    }

    override fun getLocalMusicData(callback: SafeSubscriber<List<SongInfo>>) {
        MethodTracer.i(12175)
        // The empty string only seeds the chain. Map ignores it and runs the parse on the IO
        // scheduler, and the result is observed on the main thread.
        RxObservable.just("")
            .subscribeOn(IoSchedulers.io())
            .map { parseLocalMusicList() }
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(object : LifeCycleSubscriber<List<SongInfo>>(this) {
                fun dispatch(t: List<SongInfo>) {
                    MethodTracer.i(12173)
                    callback.onNext(t)
                    MethodTracer.o(12173)
                }

                override fun onNext(it: List<SongInfo>) {
                    MethodTracer.i(12174)
                    dispatch(it)
                    MethodTracer.o(12174)
                }
            })
        MethodTracer.o(12175)
    }

}
