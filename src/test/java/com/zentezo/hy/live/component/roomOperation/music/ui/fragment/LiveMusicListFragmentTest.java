/*
 * Drives the host's music dialog under Robolectric. The test starts the dialog through its own
 * show call and finds the list fragment inside it. It then feeds that fragment a song-picker
 * result and checks both the rows shown and the saved preference. The live BackgroundMusicManager
 * instance and the "live_bg_music" preference are process-wide, so the playlist is cleared before
 * and after each test. Every dialog opened is kept in a list so teardown can destroy whatever a
 * test left open. A restart is played out by destroying the first dialog and emptying only the
 * in-memory playlist, so only the saved preference can bring the songs back.
 */
package com.zentezo.hy.live.component.roomOperation.music.ui.fragment;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.showsText;
import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.common.AppContextHolder;
import app.sharedpref.SharedPrefStore;
import backgroundmusic.BackgroundMusicManager;
import com.dorvinia.cylavik.sdk.platformtools.utils.audio.SongInfo;
import com.zentezo.hy.live.component.roomOperation.music.ui.activity.LiveMusicDialogActivity;
import com.zentezo.hy.live.component.roomOperation.music.ui.activity.LiveSongSelectActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's background music list (MyLiveStudioActivity's music button opens LiveMusicDialogActivity):
 * songs picked in the song picker show in the list, and the list is saved, so that after a restart
 * (the playlist in memory empty) the dialog opened again shows the same songs.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveMusicListFragmentTest {

    /**
     * Holds every controller built by openMusicDialog, in opening order. The test reads index 0 as
     * the first dialog, and teardown walks all of them.
     */
    private final ArrayList<ActivityController<LiveMusicDialogActivity>> opened = new ArrayList<>();

    @Before
    public void noSavedMusic() {
        clearPlaylist();
    }

    @After
    public void closeAndClear() {
        for (ActivityController<LiveMusicDialogActivity> controller : opened) {
            // The test may already have destroyed the first dialog itself, so the isDestroyed
            // check keeps teardown from destroying it a second time.
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        clearPlaylist();
    }

    private static void clearPlaylist() {
        // Together with the next two lines, this empties the in-memory playlist, resets the play
        // mode and drops the saved list. A dialog opened by this test or a later one then starts
        // with no songs.
        BackgroundMusicManager.getLiveInstance().clearMusic();
        BackgroundMusicManager.getLiveInstance().mode = BackgroundMusicManager.MODE_DEFAULT;
        SharedPrefStore.getInstance().remove("live_bg_music");
    }

    /** The music button's show, and the dialog it starts. */
    private LiveMusicDialogActivity openMusicDialog() {
        LiveMusicDialogActivity.Companion.show(AppContextHolder.getContext());
        // show only starts the activity, and Robolectric records the intent instead of launching
        // it. The intent is therefore taken from the application's queue and built by hand; setup
        // runs create, start and resume.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<LiveMusicDialogActivity> controller =
                Robolectric.buildActivity(LiveMusicDialogActivity.class, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static LiveMusicListFragment listOf(LiveMusicDialogActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LiveMusicListFragment) return (LiveMusicListFragment) fragment;
        }
        // Throwing here makes a dialog without the fragment fail at the lookup, rather than at a
        // later null dereference.
        throw new AssertionError("no music list in the dialog");
    }

    private static SongInfo song(String name) {
        SongInfo song = new SongInfo();
        // Nothing reads the path from disk here. The values only need to survive the save and
        // reload and give each row its name.
        song.path = "/sdcard/Music/" + name + ".mp3";
        song.name = name;
        song.time = "03:20";
        song.duration = 200000;
        return song;
    }

    @Test(timeout = 60000)
    public void pickedSongsShowAndComeBackWhenTheListOpensAgain() throws Exception {
        LiveMusicListFragment list = listOf(openMusicDialog());
        // The picker result is delivered only once the adapter exists, so the rows have somewhere
        // to go.
        waitFor(() -> list.getAdapter() != null);

        ArrayList<SongInfo> picked = new ArrayList<>();
        picked.add(song("Evening Song"));
        picked.add(song("Morning Song"));
        // The song picker's answer, as LiveSongSelectActivity finishes with it.
        list.onActivityResult(LiveSongSelectActivity.REQUEST_SONG_SELECT_CODE, Activity.RESULT_OK,
                new Intent().putExtra(LiveSongSelectActivity.KEY_SCAN_RESULT, picked));

        View rows = list.mBinding.musicListView;
        // Rows are numbered from 1 in pick order, so the second picked song shows as "2 Morning
        // Song".
        assertTrue(showsText(rows, "2 Morning Song"));
        // The save may finish after the rows show, so the preference is polled rather than read
        // once.
        assertTrue(waitFor(() -> SharedPrefStore.getInstance().get("live_bg_music") != null));

        opened.get(0).pause().stop().destroy();
        // Only the manager is cleared, not the preference, which plays out a restart: the dialog
        // opened next can find the songs only in the saved list.
        BackgroundMusicManager.getLiveInstance().clearMusic();

        LiveMusicListFragment again = listOf(openMusicDialog());
        View rowsAgain = again.mBinding.musicListView;
        assertTrue(showsText(rowsAgain, "1 Evening Song"));
        assertTrue(showsText(rowsAgain, "2 Morning Song"));
    }
}
