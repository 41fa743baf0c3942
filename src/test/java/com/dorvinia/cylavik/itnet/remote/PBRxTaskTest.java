/*
 * Runs a PBRxTask for op 12664 against a local HttpServer and checks what its subscriber ends
 * with: an answer, or a TaskException whose type and code the tests assert. serve() starts the
 * server and makes it the only REQ_RESP address of the app's ITNet; addresses() then replaces that
 * list, and send() builds the task, subscribes and blocks. The handler records each request path
 * in paths, can delay the test's op by answerAfterMs, and in the status-0 case waits on released
 * without answering. stop() counts released down, stops the server, closes the sockets noServer()
 * bound and empties the address list.
 */
package com.dorvinia.cylavik.itnet.remote;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.zentezo.component.itnet.base.ITNet;
import com.zentezo.component.itnet.dispatch.strategy.urldispatch.center.UrlCenter;
import com.zentezo.component.itnet.dispatch.strategy.urldispatch.center.UrlCenterKt;
import com.zentezo.zalnera.ZalneRaBusiness.RequestHYUserIdGetLive;
import com.zentezo.zalnera.ZalneRaBusiness.ResponseHYUserIdGetLive;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the op request layer ends a task the server answers badly or not at all: the subscriber gets a TaskException with its codes. */
@RunWith(RobolectricTestRunner.class)
public class PBRxTaskTest {

    private static final String APP = "57333013"; // the appid of assets/env/itnet.env
    private HttpServer server;
    /**
     * The status-0 handler waits on this; stop() counts it down, so a waiting handler thread
     * returns when the test ends rather than after 20 s.
     */
    private final CountDownLatch released = new CountDownLatch(1);
    /**
     * How long op 12664's answer is held back; 0 unless a test sets it before serve().
     */
    private long answerAfterMs;
    /**
     * Synchronized because requests are handled on the cached pool's threads while the test thread
     * counts "/op/12664" in it.
     */
    private final java.util.List<String> paths = Collections.synchronizedList(new java.util.ArrayList<>());

    private void serve(int status, byte[] body) throws Exception {
        // Port 0 lets the system pick a free port; served() and the address list read it back from
        // getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            paths.add(exchange.getRequestURI().getPath());
            // Only the test's op is held back; any other path is answered at once.
            if (exchange.getRequestURI().getPath().equals("/op/12664")) {
                try { Thread.sleep(answerAfterMs); } catch (InterruptedException e) { return; }
            }
            if (status == 0) { // a server that never answers
                // No headers are ever sent here, so the client gets no answer and ends the task on
                // its own timeout.
                try { released.await(20, TimeUnit.SECONDS); } catch (InterruptedException e) { return; }
                return;
            }
            // For this server a length of -1 means no body, while 0 would mean a chunked body of
            // unknown length; an empty body therefore goes out as -1.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) exchange.getResponseBody().write(body);
            exchange.close();
        });
        // the app's own requests of the time may come here too: they are answered beside the test's
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        ITNetSvcProxy.INSTANCE.init();
        // Replaces the REQ_RESP address list with this server's URL alone.
        UrlCenterKt.getUrlCenter(ITNet.get(APP)).setUrls(UrlCenter.Module.REQ_RESP,
                Collections.singletonList("http://127.0.0.1:" + server.getAddress().getPort()));
    }

    @After
    public void stop() {
        released.countDown();
        if (server != null) server.stop(0);
        // Closing the sockets frees the ports noServer() held for the test.
        for (Socket socket : held) {
            try { socket.close(); } catch (java.io.IOException ignored) { }
        }
        // Emptied so no later test sends to this stopped server.
        UrlCenterKt.getUrlCenter(ITNet.get(APP)).setUrls(UrlCenter.Module.REQ_RESP, Collections.emptyList());
    }

    private String served() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private final java.util.List<Socket> held = new java.util.ArrayList<>();

    /** An address where nothing listens: its port is held (bound, never listening) until the test ends, so no two are alike. */
    private String noServer() throws Exception {
        // Bound but never connected or listening, so a connection to its port is refused.
        Socket socket = new Socket();
        socket.bind(new InetSocketAddress("127.0.0.1", 0));
        held.add(socket);
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    private static void addresses(String... urls) {
        // Replaces the list serve() set, in the given order.
        UrlCenterKt.getUrlCenter(ITNet.get(APP)).setUrls(UrlCenter.Module.REQ_RESP, Arrays.asList(urls));
    }

    /** Sends a request with the given timeout as the app's models do and returns what the subscriber got. */
    private Object send(long timeout) {
        PBRxTask<ResponseHYUserIdGetLive.Builder> task =
                new PBRxTask<>(RequestHYUserIdGetLive.newBuilder().setUserId(1L), ResponseHYUserIdGetLive.newBuilder());
        task.setOP(12664);
        task.setTimeout(timeout);
        try {
            // well before the 60 s a task waits unless told otherwise
            return task.observe().timeout(15, TimeUnit.SECONDS).blockingFirst();
        } catch (RuntimeException e) {
            // blockingFirst throws a checked error wrapped in a RuntimeException; its cause is
            // what the subscriber received, which the tests cast to TaskException.
            return e.getCause();
        }
    }

    @Test
    public void anAnswerThatIsNoResponseEndsTheTaskAsADecodeFailure() throws Exception {
        // Three 0xff bytes are not a readable response, so the task ends with type 4 and code -1.
        serve(200, new byte[] {(byte) 0xff, (byte) 0xff, (byte) 0xff});

        TaskException error = (TaskException) send(5000);

        assertEquals(4, error.getErrType());
        assertEquals(-1, error.getErrCode());
        assertEquals(12664, error.getCmdId());
    }

    @Test
    public void aServerThatDoesNotAnswerWithinTheTimeoutEndsTheTaskAsANetworkFailure() throws Exception {
        // Status 0 never answers: the 5000 ms timeout ends the task with type 2 well before the 15
        // s observe limit.
        serve(0, new byte[0]);

        TaskException error = (TaskException) send(5000);

        assertEquals(2, error.getErrType());
        assertEquals(-1, error.getErrCode());
    }

    @Test
    public void aServerErrorWithAnEmptyBodyEndsTheTaskWithItsStatusNotAsAnEmptyAnswer() throws Exception {
        serve(500, new byte[0]);

        TaskException error = (TaskException) send(5000);

        assertEquals(4, error.getErrType());
        // The HTTP status becomes the error code, 500 here.
        assertEquals(500, error.getErrCode());
    }

    @Test
    public void anAddressThatFailsIsRetriedOnTheNextHttpAddressUpToTheThird() throws Exception {
        serve(200, ResponseHYUserIdGetLive.newBuilder().setRcode(0).setLiveId(77L).build().toByteArray());

        // The first address refuses, the second is not http, the third is served: the answer
        // arrives, and only one op request reached the server.
        addresses(noServer(), "ftp://127.0.0.1", served());
        ResponseHYUserIdGetLive.Builder answer = (ResponseHYUserIdGetLive.Builder) send(5000);
        assertEquals(77L, answer.getLiveId());
        // (the app's own requests of the time may reach this server too)
        assertEquals(1, Collections.frequency(paths, "/op/12664"));

        // Three refused addresses use up the tries, so the fourth, served, is never reached: a
        // network failure, and the op's count stays at 1.
        addresses(noServer(), noServer(), noServer(), served());
        TaskException error = (TaskException) send(5000);
        assertEquals(2, error.getErrType());
        assertEquals(1, Collections.frequency(paths, "/op/12664"));
    }

    @Test
    public void aTimeoutUnderFiveSecondsIsTakenAsFive() throws Exception {
        // 2500 ms is longer than the 1000 ms asked for but shorter than 5 s, so an answer proves
        // the timeout was raised.
        answerAfterMs = 2500;
        serve(200, ResponseHYUserIdGetLive.newBuilder().setRcode(0).setLiveId(9L).build().toByteArray());

        Object answer = send(1000);

        assertEquals(9L, ((ResponseHYUserIdGetLive.Builder) answer).getLiveId());
    }
}
