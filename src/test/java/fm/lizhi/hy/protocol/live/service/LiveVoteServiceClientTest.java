/*
 * Runs the LiveVoteService client against a local JDK HttpServer. Each test registers the server's
 * address for the header's appId with ITClient.setURls, makes one getVoteInfo call through call(),
 * and checks the request path, the decoded answer, or the ITException the callback received. The
 * third test also points the appId at a port with no listener, first ahead of the live server and
 * then on its own.
 */
package fm.lizhi.hy.protocol.live.service;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.zentezo.itnet.lthrift.ITClient;
import com.zentezo.itnet.lthrift.service.ITException;
import com.zentezo.itnet.lthrift.service.ITResponse;
import com.zentezo.itnet.lthrift.service.IHeader;
import com.zentezo.itnet.lthrift.service.MethodCallback;

import fm.lizhi.hy.protocol.live.request.RequestGetVoteInfo;
import fm.lizhi.hy.protocol.live.response.ResponseGetVoteInfo;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An idl call goes out over HTTP to the address set for its appId, and its answer or failure reaches the callback. */
@RunWith(RobolectricTestRunner.class)
public class LiveVoteServiceClientTest {

    /**
     * Set by each test and stopped in stop(), so no server outlives its test.
     */
    private HttpServer server;

    /**
     * Header handed to the client; its appId, vote-test, is the key under which each test's
     * setURls call registers addresses.
     */
    private static final IHeader HEADER = new IHeader() {
        public String getAppId() { return "vote-test"; }
        public String getDeviceId() { return "device"; }
        public String getSessionKey() { return "session"; }
        public String getChannel() { return "test"; }
        public long getUid() { return 7L; }
        public int getStage() { return 0; }
        public String getLang() { return "zh"; }
        public Map<String, String> getExtra() { return Collections.emptyMap(); }
    };

    @After
    public void stop() {
        // The null guard covers a test that fails before creating its server.
        if (server != null) server.stop(0);
    }

    /**
     * Makes one call and waits in waitFor until the callback stores either the ITResponse or the
     * exception. Callers cast the result to the kind they expect, so a result of the wrong kind
     * fails with a ClassCastException.
     */
    private Object call() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        LiveVoteServiceClient client = new LiveVoteServiceClient();
        client.headerProvider(HEADER);
        client.getVoteInfo(new RequestGetVoteInfo(1L, 2L, "p"),
                new MethodCallback<ITResponse<ResponseGetVoteInfo>>() {
                    @Override public void onSuccess(ITResponse<ResponseGetVoteInfo> response) { result.set(response); }
                    @Override public void onError(Exception e) { result.set(e); }
                });
        waitFor(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void theServersAnswerReachesTheCallback() throws Exception {
        AtomicReference<String> seenPath = new AtomicReference<>();
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seenPath.set(exchange.getRequestURI().getPath());
            byte[] body = "{\"code\":0,\"data\":{\"performanceId\":\"p\",\"voteType\":3}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Addresses are registered under the appId before the call, because the client takes its
        // target from this list.
        ITClient.setURls("vote-test", Collections.singletonList("http://127.0.0.1:" + server.getAddress().getPort()));

        ITResponse<?> response = (ITResponse<?>) call();

        // The path is the service's full class name followed by the method name.
        assertEquals("/fm.lizhi.hy.protocol.live.service.LiveVoteService/getVoteInfo", seenPath.get());
        assertEquals(0, response.code);
        // voteType from the JSON body arrives as a boxed Integer, hence the Integer.valueOf
        // comparison.
        assertEquals(Integer.valueOf(3), ((ResponseGetVoteInfo) response.data).voteType);
    }

    @Test
    public void aServerErrorReachesTheCallbackAsAnError() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A length of -1 sends the 500 status with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        ITClient.setURls("vote-test", Collections.singletonList("http://127.0.0.1:" + server.getAddress().getPort()));

        ITException error = (ITException) call();

        // The HTTP status becomes the exception's code.
        assertEquals(500, error.getCode());
    }

    @Test
    public void anAddressThatRefusesIsPassedOverForTheNextAndWhenAllDoTheCallbackHearsSo() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"code\":0,\"data\":{\"performanceId\":\"p\",\"voteType\":5}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String refusing;
        // Opening and then closing a ServerSocket leaves a local port with no listener, so a
        // connection to it is refused.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            refusing = "http://127.0.0.1:" + socket.getLocalPort();
        }

        // With the refusing address listed first, an answer carrying voteType 5 shows that the
        // client moved on to the live server.
        ITClient.setURls("vote-test", java.util.Arrays.asList(refusing, "http://127.0.0.1:" + server.getAddress().getPort()));
        ITResponse<?> response = (ITResponse<?>) call();
        assertEquals(Integer.valueOf(5), ((ResponseGetVoteInfo) response.data).voteType);

        ITClient.setURls("vote-test", Collections.singletonList(refusing));
        ITException error = (ITException) call();
        // With only the refusing address left, the callback gets CONNECT_FAIL rather than an HTTP
        // status.
        assertEquals(ITException.Companion.getCONNECT_FAIL(), error.getCode());
    }
}
