/*
 * Keeps per-type background music playlists, each a manager found by a string key, with a play
 * mode and an ordered song list. Playback questions go to LiveMusicController: playCurrent replays
 * its current song, and findNextSong finds the controller's current song in the list and picks the
 * next entry whose file exists, wrapping to the start. switchMode cycles the mode and saves the
 * list and mode as JSON under one shared-preference key inside a database transaction. The list is
 * one LinkedList that getMusicList hands out directly, so callers see and change the same object.
 * Each traced method pairs an entry and an exit call with the same number on every return path.
 */
package backgroundmusic;

import androidx.collection.ArrayMap;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;
import com.dorvinia.cylavik.sdk.platformtools.utils.audio.SongInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.common.FileUtils2;
import app.common.Logger2;
import app.sharedpref.SharedPrefEntry;
import app.sharedpref.SharedPrefStore;
import app.storage.DbProvider;

public class BackgroundMusicManager {
    public final String TAG = "BackgroundMusicManager";
    public static int MODE_ALL = 1;
    public static int MODE_SINGLE = 2;
    /**
     * Left unset, so it is 0; switchMode therefore cycles 0, 1, 2 and back to 0.
     */
    public static int MODE_DEFAULT;
    public static String ORDER_KEY = "order";
    public static String SONG_LIST_KEY = "songList";

    public int mode = MODE_DEFAULT;
    /**
     * The same list object for the manager's whole life: refresh, clear, add and remove change its
     * contents rather than replacing it.
     */
    public List<SongInfo> mMusicList = new LinkedList<>();

    /**
     * Orders songs without an audio effect before those with one; Collections.sort is stable, so
     * each group keeps its earlier relative order.
     */
    public Comparator comparator = new Comparator() {
        public int compareSongs(SongInfo source, SongInfo target) {
            MethodTracer.i(17182);
            int diff = this.booleanToInt(source.isAudioEffect) - this.booleanToInt(target.isAudioEffect);
            MethodTracer.o(17182);
            return diff;
        }

        public final int booleanToInt(boolean value) {
            return value ? 1 : 0;
        }

        @Override
        public int compare(Object source, Object target) {
            MethodTracer.i(17183);
            int result = compareSongs((SongInfo) source, (SongInfo) target);
            MethodTracer.o(17183);
            return result;
        }
    };

    /**
     * getInstance reads and fills this map under the class lock, creating one manager per type
     * string on its first request and returning that same manager afterwards.
     */
    public static Map instances = new ArrayMap();
    public static synchronized BackgroundMusicManager getInstance(String type) {
        MethodTracer.i(17186);
        BackgroundMusicManager manager = (BackgroundMusicManager)instances.get(type);
        if (manager == null) {
            manager = new BackgroundMusicManager();
            instances.put(type, manager);
        }
        MethodTracer.o(17186);
        return manager;
    }



    public static BackgroundMusicManager getLiveInstance() {
        MethodTracer.i(17185);
        BackgroundMusicManager manager = getInstance("live");
        MethodTracer.o(17185);
        return manager;
    }

    public void addMusic(SongInfo songInfo) {
        MethodTracer.i(17187);
        Logger2.debug("%s addMusic %s", this.TAG, songInfo);
        this.mMusicList.add(songInfo);
        MethodTracer.o(17187);
    }

    public void playCurrent() {
        MethodTracer.i(17197);
        SongInfo songInfo = LiveMusicController.getInstance().getCurrentSong();
        if (songInfo != null) {
            // The flag given to playSong is true when fewer than 80 of the duration's units remain
            // or the position is 0; for example, duration 1000 and position 950 leave 50, so it is
            // true.
            LiveMusicController.getInstance().playSong(songInfo, LiveMusicController.getInstance().getDuration() - LiveMusicController.getInstance().getCurrentPosition() < 80L || LiveMusicController.getInstance().getCurrentPosition() == 0L);
        }
        MethodTracer.o(17197);
    }

    public void clearMusic() {
        MethodTracer.i(17195);
        this.mMusicList.clear();
        MethodTracer.o(17195);
    }

    /**
     * Matches by path rather than by identity; a null argument never matches.
     */
    public boolean containsMusic(SongInfo songInfo) {
        MethodTracer.i(17193);
        if (songInfo == null) {
            MethodTracer.o(17193);
            return false;
        } else {
            Iterator songIterator = this.mMusicList.iterator();

            while (songIterator.hasNext()) {
                SongInfo asong = (SongInfo)songIterator.next();
                // Null entries in the list are skipped.
                if (asong != null && asong.path.equals(songInfo.getPath())) {
                    MethodTracer.o(17193);
                    return true;
                }
            }

            MethodTracer.o(17193);
            return false;
        }
    }

    public List<SongInfo> getMusicList() {
        return this.mMusicList;
    }

    /**
     * Returns the next playable song after the one the controller reports as current, or null when
     * no entry is current, no entry's file exists, or any exception is thrown, which is logged.
     */
    public SongInfo findNextSong() {
        MethodTracer.i(17192);
        int nextIndex = 0;
        boolean foundNext = false;
        try {
            for (int pos = 0; pos < this.mMusicList.size(); ++pos) {
                SongInfo songInfo = this.mMusicList.get(pos);
                // the search starts after the song that is playing now
                if (!LiveMusicController.getInstance().hasSong(songInfo.path)) {
                    continue;
                }
                // Forward scan: the first later entry that is non-null and whose file exists wins.
                for (int index = pos + 1; index < this.mMusicList.size(); ++index) {
                    SongInfo nextSongInfo = this.mMusicList.get(index);
                    if (nextSongInfo != null && FileUtils2.fileExists(nextSongInfo.path)) {
                        nextIndex = index;
                        foundNext = true;
                        break;
                    }
                }

                // Nothing playable follows the current song, so the scan restarts at index 0 and
                // may land on the current song itself or one before it; for example, list A, B, C
                // with B current and C's file missing yields A.
                if (!foundNext) {
                    Logz.tag("LiveMusicViewModel").d("最后一首了，从0开始找...");

                    for (int indexAgain = 0; indexAgain < this.mMusicList.size(); ++indexAgain) {
                        SongInfo nextSongInfo = this.mMusicList.get(indexAgain);
                        if (nextSongInfo != null && FileUtils2.fileExists(nextSongInfo.path)) {
                            nextIndex = indexAgain;
                            foundNext = true;
                            break;
                        }
                    }
                }

                // Only the first list entry matching the current path is used.
                if (foundNext) {
                    break;
                }
            }

            // The index is clamped to the list before reading, so an index outside it gives null
            // rather than an out-of-range get.
            if (foundNext) {
                if (nextIndex < 0) {
                    nextIndex = 0;
                }

                int index = 0;
                if (nextIndex <= this.mMusicList.size()) {
                    index = nextIndex;
                }

                if (this.mMusicList.size() > index) {
                    SongInfo nextSong = this.mMusicList.get(index);
                    MethodTracer.o(17192);
                    return nextSong;
                }
            }
        } catch (Exception e) {
            Logger2.error(e);
        }

        MethodTracer.o(17192);
        return null;
    }



    public int getMode() {
        return this.mode;
    }

    /**
     * Moves 0 to 1 to 2 and back to 0, then saves so the new mode is persisted together with the
     * list.
     */
    public void switchMode() {
        MethodTracer.i(17194);
        ++this.mode;
        if (this.mode > MODE_SINGLE) {
            this.mode = MODE_DEFAULT;
        }

        this.saveMusicList();
        MethodTracer.o(17194);
    }

    /**
     * Replaces the contents in place; a null argument just empties the list, and the log reports
     * its size as -1.
     */
    public void refreshMusicList(List dataList) {
        MethodTracer.i(17189);
        Logger2.debug("%s refreshAllData dataList size: %s, mMusicList size: %d", this.TAG, dataList != null ? dataList.size() : -1, this.mMusicList.size());
        this.mMusicList.clear();
        if (dataList != null) {
            this.mMusicList.addAll(dataList);
        }

        MethodTracer.o(17189);
    }

    public void removeMusic(SongInfo songInfo) {
        MethodTracer.i(17188);
        Logger2.debug("%s removeMusic %s", this.TAG, songInfo);
        // Removes the first element equal to the argument under SongInfo.equals; with no match the
        // list is unchanged.
        this.mMusicList.remove(songInfo);
        MethodTracer.o(17188);
    }

    /**
     * Hands the write to RxDB.query; the mode and list are read when queryData runs, not when this
     * method is called.
     */
    public void saveMusicList() {
        MethodTracer.i(17196);
        RxDB.query(new RxDB.DbQuery() {
            @Override
            public Object queryData() {
                MethodTracer.i(17181);
                Boolean saveLiveBgList = this.saveBgList();
                MethodTracer.o(17181);
                return saveLiveBgList;
            }

            public Boolean saveBgList() {
                MethodTracer.i(17180);
                Logger2.debug("%s saveLiveBgList", BackgroundMusicManager.this.TAG);

                try {
                    List musicList = BackgroundMusicManager.this.getMusicList();
                    Logger2.debug("%s saveLiveBgList, music size: %s", BackgroundMusicManager.this.TAG, musicList != null ? musicList.size() : -1);
                    JSONArray jsonArray = new JSONArray();

                    // Songs whose JSON form is null are left out of the saved array.
                    for(int i = 0; i < musicList.size(); ++i) {
                        JSONObject item = ((SongInfo)musicList.get(i)).getJsonObject();
                        if (item != null) {
                            jsonArray.put(item);
                        }
                    }

                    Logger2.debug("%s saveLiveBgList, origin json array: %s", BackgroundMusicManager.this.TAG, jsonArray);
                    JSONObject dataToSave = new JSONObject();
                    // An empty array saves an empty JSON object, so the mode is stored only
                    // alongside at least one song.
                    if (jsonArray.length() > 0) {
                        dataToSave.put(BackgroundMusicManager.ORDER_KEY, BackgroundMusicManager.this.getMode());
                        dataToSave.put(BackgroundMusicManager.SONG_LIST_KEY, jsonArray);
                    }

                    Logger2.debug("%s saveLiveBgList, json to save: %s", BackgroundMusicManager.this.TAG, dataToSave);
                    SharedPrefEntry model = new SharedPrefEntry();
                    model.key = "live_bg_music";
                    model.value = dataToSave.toString();
                    // The remove and the put of the live_bg_music entry are committed together in
                    // one transaction, so the old value is replaced as a unit.
                    int tag = DbProvider.getInstance().beginTransaction();
                    SharedPrefStore.getInstance().remove("live_bg_music");
                    SharedPrefStore.getInstance().put(model);
                    DbProvider.getInstance().setTransactionSuccessful(tag);
                    DbProvider.getInstance().endTransaction(tag);
                    Logger2.debug("%s saveLiveBgList addShaedModel %s, key: %s, value: %s", BackgroundMusicManager.this.TAG, model, model.key, model.value);
                    // Read back only for the debug log.
                    SharedPrefEntry saved = SharedPrefStore.getInstance().get("live_bg_music");
                    Logger2.debug("%s saveLiveBgList read key:%s, value:%s", BackgroundMusicManager.this.TAG, saved.key, saved.value);
                } catch (Exception e) {
                    Logger2.errorWithFormat(e, "%s saveLiveBgList", BackgroundMusicManager.this.TAG);
                }

                // Returns false whether or not the save succeeded; failures show only in the error
                // log.
                Boolean result = Boolean.FALSE;
                MethodTracer.o(17180);
                return result;
            }
        });
        MethodTracer.o(17196);
    }


    /**
     * Values other than the three modes are ignored and the current mode stays.
     */
    public void setMode(int mode) {
        if (MODE_DEFAULT == mode || MODE_ALL == mode || MODE_SINGLE == mode) {
            this.mode = mode;
        }

    }

    public void sortMusicList() {
        MethodTracer.i(17190);
        if (this.mMusicList == null) {
            MethodTracer.o(17190);
        } else {
            Collections.sort(this.mMusicList, this.comparator);
            MethodTracer.o(17190);
        }
    }
}
