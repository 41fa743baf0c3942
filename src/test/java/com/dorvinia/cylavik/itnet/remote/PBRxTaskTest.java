package com.dorvinia.cylavik.itnet.remote;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.zentezo.component.itnet.base.ITNet;
import com.zentezo.component.itnet.dispatch.strategy.urldispatch.center.UrlCenter;
import com.zentezo.component.itnet.dispatch.strategy.urldispatch.center.UrlCenterKt;
import com.zentezo.zalnera.ZalneRaBusiness.RequestHYUserIdGetLive;
import com.zentezo.zalnera.ZalneRaBusiness.ResponseHYUserIdGetLive;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An answer the op request layer cannot decode ends the task as a failure: the subscriber gets a TaskException(errType 4). */
@RunWith(RobolectricTestRunner.class)
public class PBRxTaskTest {

    private static final String APP = "op-test";
    private HttpServer server;

    private void serve(int status, byte[] body) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        TaskHandler.INSTANCE.init(APP);
        UrlCenterKt.getUrlCenter(ITNet.get(APP)).setUrls(UrlCenter.Module.REQ_RESP,
                Collections.singletonList("http://127.0.0.1:" + server.getAddress().getPort()));
    }

    @After
    public void stop() {
        if (server != null) server.stop(0);
        UrlCenterKt.getUrlCenter(ITNet.get(APP)).setUrls(UrlCenter.Module.REQ_RESP, Collections.emptyList());
    }

    /** Sends a request as the app's models do and returns what the subscriber got. */
    private Object send() {
        PBRxTask<ResponseHYUserIdGetLive.Builder> task =
                new PBRxTask<>(RequestHYUserIdGetLive.newBuilder().setUserId(1L), ResponseHYUserIdGetLive.newBuilder());
        task.setOP(12664);
        try {
            return task.observe().timeout(10, TimeUnit.SECONDS).blockingFirst();
        } catch (RuntimeException e) {
            return e.getCause();
        }
    }

    @Test
    public void anAnswerThatIsNoResponseEndsTheTaskAsADecodeFailure() throws Exception {
        serve(200, new byte[] {(byte) 0xff, (byte) 0xff, (byte) 0xff});

        TaskException error = (TaskException) send();

        assertEquals(4, error.getErrType());
        assertEquals(-1, error.getErrCode());
        assertEquals(12664, error.getCmdId());
    }
}
