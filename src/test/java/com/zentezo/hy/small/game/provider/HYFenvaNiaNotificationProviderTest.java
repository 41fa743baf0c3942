/*
 * Starts a local server that answers the SDK's init-config, game-detail and game-token requests
 * for the soofun channel, initialises the seal SDK against it, registers the room's config and
 * operate providers and sets its game. The view model then loads the game into a laid-out
 * container, and the test drives the game view's script bridge: gameLoaded marks the game loaded,
 * then a seat action (type 15, seat 2) for the current user goes through the room to the server as
 * fenvaNiaOperate. The test waits for script naming seat 2 in the web view, then checks the
 * request's ids and seat and that the script is a gameActionUpdate of type 4.
 */
package com.zentezo.hy.small.game.provider;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.seal.params.ChannelErrorInfo;
import app.session.SessionUserChecker;

import com.sun.net.httpserver.HttpServer;
import com.zentezo.hy.common.idl.IDLHeaderHelperKt;
import com.zentezo.hy.small.game.bean.HYFenvaNiaData;
import com.zentezo.hy.small.game.manager.HYFenvaNiaInnerManager;
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager;
import com.zentezo.hy.small.game.mvvm.viewModel.HYFenvaNiaViewModel;
import com.zentezo.hy.small.game.service.HYFenvaNiaBaseOperateProvider;
import com.zentezo.hy.small.game.service.HYFenvaNiaConfigProvider;
import com.zentezo.itnet.lthrift.ITClient;
import com.zentezo.seal.SealManager;
import com.zentezo.seal.callback.ISealCallback;
import com.zentezo.seal.soofun.sdk.SoofunGameView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * In a room's soofun game, a player's tap on an empty seat of the web game (its seat action, type 15) reaches the
 * room, which sends the seat operation with that seat to the server; once the server has taken it, the game is told
 * to seat the player there.
 */
@RunWith(RobolectricTestRunner.class)
public class HYFenvaNiaNotificationProviderTest {

    private HttpServer server;
    /**
     * CopyOnWriteArrayList, because the handler thread adds while the test thread reads.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @After
    public void stop() {
        // The game is destroyed and the manager reset first, then an init with an empty app id
        // leaves no channel initialised for the next test.
        SealManager.destroyGame();
        HYFenvaNiaInnerManager.Companion.get().resetOnDestroy();
        HYFenvaNiaHeaderProvider header = new HYFenvaNiaHeaderProvider();
        header.setToken("seal-token");
        SealManager.initSDK(RuntimeEnvironment.getApplication(), "", header, null);
        if (server != null) server.stop(0);
    }

    /**
     * Depth-first search of the view tree for the first WebView, returning null if there is none.
     */
    private static WebView webViewIn(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test(timeout = 60000)
    public void aSeatTappedInTheGameIsTakenByTheServerAndThenSeatsThePlayer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            try (InputStream is = exchange.getRequestBody()) { is.transferTo(in); }
            // getPath drops any query, and the answer is chosen by the path's method name.
            String path = exchange.getRequestURI().getPath();
            requests.add(path + " " + in.toString(StandardCharsets.UTF_8));
            // Any other path, fenvaNiaOperate included, gets an empty data object.
            String data = path.endsWith("getInitSDKConfigV2")
                    ? "{\"initSDKConfigs\":[{\"channel\":\"soofun\",\"channelAppID\":\"77\",\"channelAppKey\":\"soofun-key\",\"channelAppChannel\":\"hy\"}]}"
                    : path.endsWith("getGameDetail")
                    ? "{\"channel\":\"soofun\",\"channelGameId\":\"2002\",\"gameUrl\":\"https://game.example/soofun/index.html\"}"
                    : path.endsWith("getGameTokenV2") ? "{\"channelToken\":{\"token\":\"game-token\"}}" : "{}";
            // Every answer is wrapped in a code 0 envelope.
            byte[] body = ("{\"code\":0,\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        List<String> urls = Collections.singletonList("http://127.0.0.1:" + server.getAddress().getPort());
        // Both app id keys point at the same server: the room's operation goes through the default
        // header's key, and the SDK's requests through the second one.
        ITClient.setURls(IDLHeaderHelperKt.getDefaultHeader().getAppId(), urls);
        ITClient.setURls("YOUR_APP_ID", urls);
        List<String> events = new CopyOnWriteArrayList<>();
        HYFenvaNiaHeaderProvider header = new HYFenvaNiaHeaderProvider();
        header.setToken("seal-token");
        SealManager.initSDK(RuntimeEnvironment.getApplication(), "seal-app", header, new ISealCallback.InitSDKListener() {
            @Override public void onSuccess(String response) { events.add("init"); }
            @Override public void onFail(int code, ChannelErrorInfo error) { events.add("init failed " + code); }
        });
        // Init reports through the listener on another thread, so the test waits for the first
        // event and then requires it to be the only one, a success.
        assertTrue(waitFor(() -> !events.isEmpty()));
        assertEquals(List.of("init"), events);

        // what the room registers, and the game it plays
        HYFenvaNiaManager.Companion.get().registerGameConfigProvider2(1, new HYFenvaNiaConfigProvider());
        HYFenvaNiaManager.Companion.get().registerGameOperateProvider2(1, new HYFenvaNiaBaseOperateProvider());
        HYFenvaNiaData game = new HYFenvaNiaData();
        game.setSceneType(1);
        game.setGameType(2);
        game.setGameId("g-9");
        game.setGameRoomId(906L);
        game.setBizId(32L);
        game.setChannel("soofun");
        HYFenvaNiaManager.Companion.get().setGameData(game);
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(room);
        // The container gets a 720 by 1280 size before the game view is added to it.
        container.layout(0, 0, 720, 1280);
        HYFenvaNiaViewModel viewModel = new HYFenvaNiaViewModel();
        viewModel.initData();
        // loadGame adds the SoofunGameView as the container's first child once the detail and
        // token answers arrive, hence the wait below.
        viewModel.loadGame(room, container);
        assertTrue(waitFor(() -> container.getChildCount() > 0));
        SoofunGameView gameView = (SoofunGameView) container.getChildAt(0);
        // The bridge is an inner class of the game view, so it is created through gameView.new and
        // called as the page's script would call it.
        gameView.new InnerJSBridge().gameLoaded("{}");
        assertTrue(waitFor(() -> HYFenvaNiaManager.Companion.get().isGameLoaded()));

        // The action's userId must be the current session user's id, as a string.
        String me = String.valueOf(SessionUserChecker.INSTANCE.currentUserId());
        gameView.new InnerJSBridge().sendGameAction("{\"type\":15,\"params\":{\"userId\":\"" + me + "\",\"seat\":2,\"optType\":0}}");

        WebView web = webViewIn(gameView);
        // The last evaluated script is null until any script runs, so it is null-checked before
        // the seat 2 match.
        assertTrue(waitFor(() -> shadowOf(web).getLastEvaluatedJavascript() != null
                && shadowOf(web).getLastEvaluatedJavascript().contains("\"seat\":2")));
        // findFirst().get() throws if no fenvaNiaOperate request was recorded.
        String sent = requests.stream().filter(r -> r.contains("fenvaNiaOperate")).findFirst().get();
        assertTrue(sent, sent.contains("\"operateType\":1,\"gameId\":\"g-9\",\"gameRoomId\":906,\"bizId\":32,"
                + "\"dataJson\":\"{\\\"seat_index\\\":2,\\\"room_id\\\":\\\"906\\\"}\""));
        // The reply to the game must be a gameActionUpdate call of type 4.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript(), shadowOf(web).getLastEvaluatedJavascript()
                .startsWith("javascript:gameActionUpdate({\"type\":4,"));
    }
}
