/*
 * Starts a local HTTP server, points the client's URLs for the default header's app id at it, and
 * records each request as its URI plus body. It registers the base operate provider under 1 and
 * sets the room's game, then calls userIn on a fresh view model and waits for the fenvaNiaOperate
 * request. The whole request string is compared, so field order and the escaped dataJson must
 * match exactly.
 */
package com.zentezo.hy.small.game.mvvm.viewModel;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.zentezo.hy.common.idl.IDLHeaderHelperKt;
import com.zentezo.hy.small.game.bean.HYFenvaNiaData;
import com.zentezo.hy.small.game.manager.HYFenvaNiaInnerManager;
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager;
import com.zentezo.hy.small.game.service.HYFenvaNiaBaseOperateProvider;
import com.zentezo.itnet.lthrift.ITClient;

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
import org.robolectric.RobolectricTestRunner;

/**
 * In a room's small game, the join button (the view model's userIn, as the operate panel's tap reaches it) sends the
 * game's seat operation for the room's game to the server through the operate provider the room registers.
 */
@RunWith(RobolectricTestRunner.class)
public class HYFenvaNiaViewModelTest {

    private HttpServer server;
    /**
     * CopyOnWriteArrayList, because the server's handler thread adds while the test thread reads.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @After
    public void stop() {
        // The manager's state outlives the test, so it is reset here; server is null if the test
        // failed before creating it.
        HYFenvaNiaInnerManager.Companion.get().resetOnDestroy();
        if (server != null) server.stop(0);
    }

    @Test(timeout = 60000)
    public void theJoinButtonSendsTheSeatOperationOfTheRoomsGame() throws Exception {
        // Port 0 takes a free port, which is read back through getAddress for the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            // The body is read in full before the reply is sent.
            try (InputStream is = exchange.getRequestBody()) { is.transferTo(in); }
            requests.add(exchange.getRequestURI() + " " + in.toString(StandardCharsets.UTF_8));
            // Every path gets the same code 0 answer.
            byte[] body = "{\"code\":0,\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ITClient.setURls(IDLHeaderHelperKt.getDefaultHeader().getAppId(),
                Collections.singletonList("http://127.0.0.1:" + server.getAddress().getPort()));
        // what the room's seating component registers, and the game the room is playing
        HYFenvaNiaManager.Companion.get().registerGameOperateProvider2(1, new HYFenvaNiaBaseOperateProvider());
        HYFenvaNiaData game = new HYFenvaNiaData();
        game.setSceneType(1);
        game.setGameType(2);
        game.setGameId("g-5");
        game.setGameRoomId(905L);
        game.setBizId(31L);
        game.setChannel("soofun");
        HYFenvaNiaManager.Companion.get().setGameData(game);

        HYFenvaNiaViewModel viewModel = new HYFenvaNiaViewModel();
        viewModel.initData();
        // With a null argument no seat is chosen, so dataJson carries seat_index -1 and the room
        // id 905 as a string.
        viewModel.userIn(null);

        // waitFor's result is asserted, so a request that never arrives fails here and does not
        // throw at findFirst below.
        assertTrue(waitFor(() -> requests.stream().anyMatch(r -> r.contains("fenvaNiaOperate"))));
        String sent = requests.stream().filter(r -> r.contains("fenvaNiaOperate")).findFirst().get();
        // operation 1 (seat) for the room's game, with no seat chosen
        assertEquals("/fm.lizhi.hy.live.protocol.service.LiveService/fenvaNiaOperate {\"request\":{\"source\":0,\"operateType\":1,"
                + "\"gameId\":\"g-5\",\"gameRoomId\":905,\"bizId\":31,\"dataJson\":\"{\\\"seat_index\\\":-1,\\\"room_id\\\":\\\"905\\\"}\"}}", sent);
    }
}
