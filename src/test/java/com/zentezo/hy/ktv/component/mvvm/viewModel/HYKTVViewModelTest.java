package com.zentezo.hy.ktv.component.mvvm.viewModel;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dorvinia.cylavik.liveinteractive.LiveInteractiveEngine;
import com.sun.net.httpserver.HttpServer;
import com.zentezo.hy.ktv.component.bean.HYKTVSingingInfoBean;
import com.zentezo.hy.ktv.component.bean.HYKTVSingingStatus;
import com.zentezo.hy.ktv.component.enums.HYKTVSongPlayMode;
import com.zentezo.hy.ktv.component.manager.HYKTVLyricDataManager;
import com.zentezo.hy.ktv.component.manager.HYKTVManager;
import com.zentezo.hy.ktv.downloader.HYKTVConchDownloader;
import com.zentezo.hy.ktv.lyric.bean.HYKTVLyricBean;
import com.zentezo.hy.ktv.lyric.enums.HYKTVLyricType;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The lyric of the song a chorus sings: the KTV engine the room's lyric view starts fetches it from its address and publishes its lines, and follows the song's play position. */
@RunWith(RobolectricTestRunner.class)
public class HYKTVViewModelTest {

    private HttpServer server;
    private ActivityController<AppCompatActivity> room;
    private HYKTVViewModel viewModel;

    @After
    public void stop() {
        if (viewModel != null) viewModel.stopKTV();
        if (room != null) room.pause().stop().destroy();
        if (server != null) server.stop(0);
    }

    @Test(timeout = 60000)
    public void theSungSongsLyricIsFetchedAndPublishedLineByLine() throws Exception {
        HYKTVLyricBean lyric = publishedLyric("song-3", "[00:01.00]First light\n[00:04.50]Second wind\n");
        assertEquals(2, lyric.getLines().size());
        assertEquals("First light", lyric.getLines().get(0).getContent());
        assertEquals(1000L, lyric.getLines().get(0).getBeginTime());
        assertEquals("Second wind", lyric.getLines().get(1).getContent());
    }

    /** A three-digit fraction is milliseconds, and a line ends where the next one in time begins, whatever the file's order. */
    @Test(timeout = 60000)
    public void aLyricsMillisecondsAndOrderAreKept() throws Exception {
        HYKTVLyricBean lyric = publishedLyric("song-4", "[00:04.050]Second wind\n[00:01.00]First light\n");
        assertEquals("First light", lyric.getLines().get(0).getContent());
        assertEquals(3050L, lyric.getLines().get(0).getDuration());
        assertEquals(4050L, lyric.getLines().get(1).getBeginTime());
    }

    /** What the room does for the song sung from this lyric file: the lyric it publishes for that song. */
    private HYKTVLyricBean publishedLyric(String songId, String file) throws Exception {
        byte[] lrc = file.getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, lrc.length);
            exchange.getResponseBody().write(lrc);
            exchange.close();
        });
        server.start();
        // What the chorus data does before the room shows a chorus.
        HYKTVManager.get().init(builder -> {
            builder.setDownloader(new HYKTVConchDownloader());
            builder.setRetryCount(0);
            return Unit.INSTANCE;
        });
        // What the chorus lyric view does: the room's KTV view model, started for the room with the song sung.
        room = Robolectric.buildActivity(AppCompatActivity.class).setup();
        viewModel = new ViewModelProvider(room.get()).get(HYKTVViewModel.class);
        viewModel.startKTV(51L);
        viewModel.updatePlayState(new HYKTVSingingInfoBean(songId, "Dawn", "v1", Collections.emptyList(), 0L,
                HYKTVSingingStatus.PLAYING, HYKTVSongPlayMode.ACCOMPANY,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/" + songId + ".lrc", HYKTVLyricType.LRC,
                51L, 0L, 88L, 0L, Collections.emptyList()));

        assertTrue("the lyric is published", waitFor(() -> {
            HYKTVLyricBean lyric = HYKTVLyricDataManager.Companion.get().getLyricFlow().getReplayCache().get(0);
            return lyric != null && songId.equals(lyric.getSongID()) && lyric.getLines() != null && !lyric.getLines().isEmpty();
        }));
        return HYKTVLyricDataManager.Companion.get().getLyricFlow().getReplayCache().get(0);
    }

    @Test(timeout = 60000)
    public void theSongsPlayPositionFromTheRoomsAudioMovesTheLyric() throws Exception {
        room = Robolectric.buildActivity(AppCompatActivity.class).setup();
        viewModel = new ViewModelProvider(room.get()).get(HYKTVViewModel.class);
        viewModel.startKTV(52L);

        // The singer's accompaniment position as the room's audio engine reports it (a listener plays none itself).
        LiveInteractiveEngine.obtain().onKTVRemoteMusicPlayPosition(5000L);

        boolean moved = waitFor(() -> HYKTVLyricDataManager.Companion.get().getPosition().getValue() >= 5000L);
        LiveInteractiveEngine engine = LiveInteractiveEngine.obtain();
        StringBuilder threads = new StringBuilder();
        for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            String stack = java.util.Arrays.toString(t.getValue());
            if (stack.contains("liveinteractive") || t.getKey() == engine.mainHandler.getLooper().getThread()) {
                threads.append(t.getKey().getName()).append(' ').append(t.getKey().getState()).append(' ').append(stack).append('\n');
            }
        }
        assertTrue("the lyric's position (lock " + engine.lockEventBlocked + ", left " + engine.channelLeft + ", music "
                + engine.isMusicPlaying() + ", handlers " + engine.eventListener.handlers + ")\n" + threads, moved);
        assertTrue(HYKTVLyricDataManager.Companion.get().getPosition().getValue() < 7000L);
    }
}
