/*
 * Runs the seal game manager against a local server that answers the init-config, game-detail and
 * game-token requests from the mutable configs and detail strings. The success tests init, then
 * load a game into a room's container and check the events, the request order, the added view and
 * destroying it once. The soofun test also drives the game page's loaded callback and then reloads
 * with a detail that has no game URL. Two tests check failures that come back before any request,
 * and the after step re-inits with an empty app id so each test starts with no channel
 * initialised.
 */
package com.zentezo.seal;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import app.seal.params.ChannelErrorInfo;
import app.seal.params.SealGameParams;

import com.sun.net.httpserver.HttpServer;
import com.zentezo.hy.small.game.provider.HYFenvaNiaHeaderProvider;
import com.zentezo.itnet.lthrift.ITClient;
import com.zentezo.seal.callback.ISealCallback;
import com.zentezo.seal.manager.SealCallManager;
import com.zentezo.seal.soofun.sdk.SoofunGameView;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The game manager initialises the game channel the server configures with its app id and key, loads a game into
 * the room's container, which reports it started, and destroys it once; no request goes out for an init without
 * an app id, and no game of a channel not initialised is loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class SealManagerTest {

    private HttpServer server;
    /**
     * paths is written on the server's thread, so every add is synchronised; reads come after
     * waits on the listener events.
     */
    private final List<String> paths = new ArrayList<>();
    /** The server's answers for the channel configs and for the game's detail (sud unless a test says otherwise). */
    private volatile String configs = "[{\"channel\":\"sud\",\"channelAppID\":\"sud-app\",\"channelAppKey\":\"sud-key\",\"channelAppChannel\":\"\"}]";
    /**
     * configs and detail are volatile, so the server thread sees the values a test sets before it
     * calls init or loadGame.
     */
    private volatile String detail = "{\"channel\":\"sud\",\"channelGameId\":\"1001\",\"needReady\":true}";

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Only the last path segment is kept, e.g. "/x/getGameDetail" is stored as
            // "getGameDetail".
            synchronized (paths) { paths.add(path.substring(path.lastIndexOf('/') + 1)); }
            // Any path other than config or detail, the token request included, gets the token
            // answer.
            String data = path.endsWith("getInitSDKConfigV2")
                    ? "{\"initSDKConfigs\":" + configs + "}"
                    : path.endsWith("getGameDetail")
                    ? detail
                    : "{\"channelToken\":{\"token\":\"game-token\"}}";
            byte[] body = ("{\"code\":0,\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Only this app id key is routed to the local server.
        ITClient.setURls("YOUR_APP_ID", Collections.singletonList("http://127.0.0.1:" + server.getAddress().getPort()));
    }

    /** An init without an app id leaves no channel initialised (the manager is the process's): the next test starts from none. */
    @After
    public void stopServer() {
        HYFenvaNiaHeaderProvider header = new HYFenvaNiaHeaderProvider();
        header.setToken("seal-token");
        SealManager.initSDK(RuntimeEnvironment.getApplication(), "", header, null);
        server.stop(0);
    }

    @Test(timeout = 30000)
    public void aGameIsInitialisedLoadedStartedAndDestroyedOnce() throws Exception {
        List<String> events = new ArrayList<>();
        HYFenvaNiaHeaderProvider header = new HYFenvaNiaHeaderProvider();
        header.setToken("seal-token");
        SealManager.initSDK(RuntimeEnvironment.getApplication(), "seal-app", header, new ISealCallback.InitSDKListener() {
            @Override public void onSuccess(String response) { events.add("init " + response); }
            @Override public void onFail(int code, ChannelErrorInfo error) { events.add("init failed " + code); }
        });
        // The result of waitFor is not asserted; the equality check below fails instead if nothing
        // came.
        waitFor(() -> !events.isEmpty());
        // A successful init hands back the header's token as its response.
        assertEquals(List.of("init seal-token"), events);

        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(room);
        SealGameParams params = new SealGameParams();
        params.setGameId("g1");
        params.setChannel("sud");
        params.setGroupId("room-1");
        SealManager.loadGame(room, params, container, new ISealCallback.LoadGameListener() {
            // The event records whether a call manager came with the success.
            @Override public void onSuccess(SealCallManager callManager) { events.add(callManager != null ? "started" : "started without calls"); }
            @Override public void onFail(int code, String error) { events.add("load failed " + code + " " + error); }
        });
        waitFor(() -> events.size() > 1);

        assertEquals(List.of("init seal-token", "started"), events);
        // One request each, in order: channel config at init, then detail and token at load.
        assertEquals(List.of("getInitSDKConfigV2", "getGameDetail", "getGameTokenV2"), paths);
        assertEquals(1, container.getChildCount());
        // The first destroy finds the loaded game and returns true; the second has nothing left
        // and returns false.
        assertTrue(SealManager.destroyGame());
        assertFalse(SealManager.destroyGame());
    }

    @Test(timeout = 30000)
    public void aSoofunGameLoadsItsWebGameIntoTheRoomAndOneWithoutAGameUrlFails() throws Exception {
        // The server's answers are switched to the soofun channel before init asks for them.
        configs = "[{\"channel\":\"soofun\",\"channelAppID\":\"77\",\"channelAppKey\":\"soofun-key\",\"channelAppChannel\":\"hy\"}]";
        detail = "{\"channel\":\"soofun\",\"channelGameId\":\"2002\",\"gameUrl\":\"https://game.example/soofun/index.html\"}";
        List<String> events = new ArrayList<>();
        HYFenvaNiaHeaderProvider header = new HYFenvaNiaHeaderProvider();
        header.setToken("seal-token");
        SealManager.initSDK(RuntimeEnvironment.getApplication(), "seal-app", header, new ISealCallback.InitSDKListener() {
            @Override public void onSuccess(String response) { events.add("init"); }
            @Override public void onFail(int code, ChannelErrorInfo error) { events.add("init failed " + code); }
        });
        waitFor(() -> !events.isEmpty());
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(room);
        // The container gets a 720 by 1280 size before the game view goes in.
        container.layout(0, 0, 720, 1280);
        ISealCallback.LoadGameListener listener = new ISealCallback.LoadGameListener() {
            @Override public void onSuccess(SealCallManager callManager) { events.add("started"); }
            @Override public void onFail(int code, String error) { events.add("load failed " + code); }
        };
        SealGameParams params = new SealGameParams();
        params.setGameId("g3");
        params.setChannel("soofun");
        params.setGroupId("room-1");

        SealManager.loadGame(room, params, container, listener);
        waitFor(() -> container.getChildCount() > 0);
        SoofunGameView game = (SoofunGameView) container.getChildAt(0);
        // The game view's URL is the detail's gameUrl followed by a game_margin_top query.
        assertTrue(game.getUrl(), game.getUrl().startsWith("https://game.example/soofun/index.html?game_margin_top="));
        game.new InnerJSBridge().gameLoaded("{}"); // the game page reports it has loaded
        // For soofun, started comes only after the page's loaded callback.
        waitFor(() -> events.size() > 1);

        assertEquals(List.of("init", "started"), events);
        assertTrue(SealManager.destroyGame());

        // The same game's detail now has no gameUrl, and the reload must fail with 110004 and no
        // start.
        detail = "{\"channel\":\"soofun\",\"channelGameId\":\"2003\"}";
        SealManager.loadGame(room, params, container, listener);
        waitFor(() -> events.size() > 2);
        assertEquals(List.of("init", "started", "load failed 110004"), events);
    }

    @Test
    public void anInitWithoutAnAppIdFailsBeforeAnyRequest() {
        List<Integer> failures = new ArrayList<>();
        HYFenvaNiaHeaderProvider header = new HYFenvaNiaHeaderProvider();
        header.setToken("seal-token");
        // An empty app id fails inside the call itself: the check right below needs no wait.
        SealManager.initSDK(RuntimeEnvironment.getApplication(), "", header, new ISealCallback.InitSDKListener() {
            @Override public void onSuccess(String response) { failures.add(0); }
            @Override public void onFail(int code, ChannelErrorInfo error) { failures.add(code); }
        });

        // Exactly one failure with code 100001 and no success; the empty paths list shows no
        // request was sent.
        assertEquals(List.of(100001), failures);
        assertTrue(paths.isEmpty());
    }

    @Test
    public void aGameOfAChannelNotInitialisedFailsToLoad() {
        // No init runs in this test, and the after step leaves none from earlier tests, so soofun
        // is not initialised.
        List<String> events = new ArrayList<>();
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        SealGameParams params = new SealGameParams();
        params.setGameId("g2");
        params.setChannel("soofun");
        SealManager.loadGame(room, params, new FrameLayout(room), new ISealCallback.LoadGameListener() {
            @Override public void onSuccess(SealCallManager callManager) { events.add("started"); }
            @Override public void onFail(int code, String error) { events.add("failed " + code); }
        });

        // The load fails at once with 110003 and sends no request.
        assertEquals(List.of("failed 110003"), events);
        assertTrue(paths.isEmpty());
    }
}
