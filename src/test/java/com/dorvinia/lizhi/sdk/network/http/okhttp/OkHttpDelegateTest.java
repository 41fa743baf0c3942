/*
 * Starts a JDK HttpServer on the loopback address whose handler replies with the request method
 * and the number of body bytes it read. A PUT with no fields is sent through OkHttpDelegate, and
 * the reply must be "PUT 0".
 */
package com.dorvinia.lizhi.sdk.network.http.okhttp;

import static org.junit.Assert.assertEquals;

import com.dorvinia.lizhi.sdk.network.http.HttpRequest;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A PUT with no body fields reaches the server, sent with an empty body. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpDelegateTest {

    @Test
    public void aPutWithNoBodyFieldsIsSentWithAnEmptyBody() throws Exception {
        // Port 0 lets the system choose a free port, which is read back from getAddress once the
        // server has started.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] answer = (exchange.getRequestMethod() + " " + exchange.getRequestBody().readAllBytes().length).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/profile";
            HttpRequest put = new HttpRequest(url, "PUT", Collections.emptyMap(), "", 0, null, null,
                    Collections.emptyMap(), null, 5000, 5000, 5000, null);

            assertEquals("PUT 0", new OkHttpDelegate<String>().request(put, String.class).blockingFirst());
        } finally {
            // Sits in finally, so the server stops even when the request or the assertion fails; 0
            // means no delay.
            server.stop(0);
        }
    }
}
