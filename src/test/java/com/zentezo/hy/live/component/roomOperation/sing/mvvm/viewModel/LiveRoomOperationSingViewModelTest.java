/*
 * Calls the sing view model's two server operations against a local AppServer, then checks what
 * the view model publishes and what it sent. Each test first scripts either an answer or a failure
 * for one server method. It then calls the view model, waits for the matching LiveData to hold a
 * value and reads the recorded request back as a map. The session login and the server are set up
 * before each test and torn down after it, in reverse order.
 */
package com.zentezo.hy.live.component.roomOperation.sing.mvvm.viewModel;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;

import com.dorvinia.cylavik.AppServer;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingSongInfoBizModel;

import fm.lizhi.hy.live.protocol.SingSong;
import fm.lizhi.hy.live.protocol.service.ResponseGetUserSongMenu;
import fm.lizhi.hy.live.protocol.service.ResponseSaveWaitingSing;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Choosing a song in the sing (KTV) mode: the singer's song menu comes from the server, and the chosen song is ordered for the room. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomOperationSingViewModelTest {

    private AppServer server;
    /**
     * A fresh view model per test, since JUnit builds a new instance of the test class for each
     * test method.
     */
    private final LiveRoomOperationSingViewModel viewModel = new LiveRoomOperationSingViewModel();

    @Before
    public void startServer() throws Exception {
        SessionManager.getSessionHelper().login(1001L);
        server = AppServer.start();
    }

    @After
    public void stopServer() throws Exception {
        LoggedInHome.stop(server);
        SessionManager.getSessionHelper().logout();
    }

    /** Runs the main looper until the view model has published an answer, for up to 30 s. */
    private static <T> T awaitValue(LiveData<T> data) throws InterruptedException {
        waitFor(() -> data.getValue() != null);
        return data.getValue();
    }

    private Map<?, ?> request(String method) {
        // Takes the last recorded call to the method, so a method called more than once is checked
        // by its latest request. orElseThrow fails the test when the method was never called.
        return (Map<?, ?>) server.calls.stream().filter(c -> c.getKey().equals(method)).reduce((a, b) -> b)
                .orElseThrow().getValue().get("request");
    }

    @Test(timeout = 30000)
    public void theSingersSongMenuIsTheServersList() throws Exception {
        // Scripts the menu the view model must turn into its song models: one song, id 501, named
        // Evening Song.
        server.answer("getUserSongMenu", new ResponseGetUserSongMenu(null, List.of(new SingSong(501L, "Evening Song"))));

        viewModel.fetchUserSongMenu(2002L);

        List<LiveRoomOperationSingSongInfoBizModel> menu = awaitValue(viewModel.getMUserSongMenuMutableLiveData());
        assertEquals(1, menu.size());
        assertEquals(501L, menu.get(0).getSongId());
        assertEquals("Evening Song", menu.get(0).getName());
        // The user id given to fetchUserSongMenu (2002) has to reach the request. The menu asked
        // for is therefore the singer's, not that of logged-in user 1001.
        assertEquals(2002L, ((Number) request("getUserSongMenu").get("userId")).longValue());
    }

    @Test(timeout = 30000)
    public void aChosenSongIsOrderedForTheRoomWithItsSingerAndTheServersYesIsPublished() throws Exception {
        server.answer("saveWaitingSing", new ResponseSaveWaitingSing(null));

        // Arguments in order are live 11, record 77, the song name, user 1001 and singer 2002. The
        // asserts below pin each one to its own request field, so swapping any two of them fails
        // the test.
        viewModel.saveSongInfo(11L, 77L, "Evening Song", 1001L, 2002L);

        assertEquals(Boolean.TRUE, awaitValue(viewModel.getMSaveSongInfoMutableLiveData()));
        Map<?, ?> order = request("saveWaitingSing");
        assertEquals(11L, ((Number) order.get("liveId")).longValue());
        assertEquals(77L, ((Number) order.get("recordId")).longValue());
        assertEquals("Evening Song", order.get("song"));
        assertEquals(1001L, ((Number) order.get("userId")).longValue());
        assertEquals(2002L, ((Number) order.get("singerId")).longValue());
    }

    @Test(timeout = 30000)
    public void anOrderTheServerRefusesIsPublishedAsFailed() throws Exception {
        // The server answers saveWaitingSing with a failure instead of a response. The number 3 is
        // passed as given.
        server.fail("saveWaitingSing", 3);

        viewModel.saveSongInfo(11L, 77L, "Evening Song", 1001L, 2002L);

        // A refusal is published as FALSE rather than left unset. That lets awaitValue return
        // instead of the test running into its timeout.
        assertEquals(Boolean.FALSE, awaitValue(viewModel.getMSaveSongInfoMutableLiveData()));
    }
}
