package com.zentezo.hy.common.push.useCase;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.sun.net.httpserver.HttpServer;
import com.zentezo.hy.common.bean.BroadcastComment;
import com.zentezo.hy.common.push.manager.FloatMessageController;
import com.zentezo.hy.common.push.manager.FloatMessageTask;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A float screen with a PAG effect, on the pre-download path (what FloatMessageController.dispatchTask takes when the
 * float screen scene is in the pre-download gray): the effect is fetched through the resource pre-download service
 * first and the float screen reaches the float managers only once the fetch has ended.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatScreenEffectPreDownloadTest implements FloatMessageController.FloatMessagePushListener {

    private static final byte[] EFFECT = "the PAG effect of a float screen".getBytes(StandardCharsets.UTF_8);

    private HttpServer server;
    private volatile int fetches;
    private final List<FloatMessageTask> shown = new CopyOnWriteArrayList<>();

    @Override
    public void executeMessageTask(FloatMessageTask messagePushTask) {
        shown.add(messagePushTask);
    }

    @Before
    public void serveTheEffect() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            fetches++;
            exchange.sendResponseHeaders(200, EFFECT.length);
            exchange.getResponseBody().write(EFFECT);
            exchange.close();
        });
        server.start();
        FloatMessageController.getInstance().addFloatListener(this);
    }

    @After
    public void stop() {
        FloatMessageController.getInstance().removeFloatListener(this);
        server.stop(0);
    }

    @Test(timeout = 60000)
    public void theFloatScreenShowsOnceItsEffectWasFetched() throws Exception {
        // As the whole-server push builds it (the whole-server float view keeps the last one and shows it on each page).
        BroadcastComment comment = BroadcastComment.copyFrom(LZModelsPtlbuf.broadcastComment.newBuilder()
                .setContent("a gift for the room")
                .setPagUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/float/comment.pag").buildPartial());

        FloatMessageController.getInstance().getEffectUseCase().addDownloadTask(comment);
        assertFalse("shown before its effect came", shown.contains(comment));

        assertTrue("the float screen shown", waitFor(() -> shown.contains(comment)));
        assertEquals(1, fetches);
    }
}
