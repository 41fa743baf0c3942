package com.dorvinia.cylavik;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zentezo.hy.common.idl.IDLHeaderHelperKt;
import com.zentezo.itnet.lthrift.ITClient;
import com.zentezo.itnet.lthrift.protocol.LJsonProtocol;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The idl server of the app's own appId, at the address the app's clients take for it: each call
 * (a POST to "service/method" whose body the app's protocol encodes) is decoded with that protocol
 * and answered, as the server answers, code 0 with no data, or with the body given for its method.
 */
public final class IdlTestServer {

    private final HttpServer server;
    private final AtomicLong lastCall = new AtomicLong();
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    private IdlTestServer() throws Exception {
        LJsonProtocol protocol = new LJsonProtocol();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            lastCall.set(System.currentTimeMillis());
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            try {
                Map<?, ?> call = protocol.decode(exchange.getRequestBody().readAllBytes(), Map.class);
                String answer = answers.get(path.substring(path.lastIndexOf('/') + 1));
                body = call == null ? null : answer != null ? answer.getBytes(StandardCharsets.UTF_8)
                        : protocol.encode2Byte(Map.of("code", 0));
            } catch (Exception e) {
                body = null;
            }
            exchange.sendResponseHeaders(body != null ? 200 : 400, body != null ? body.length : -1);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ITClient.setURls(IDLHeaderHelperKt.getDefaultHeader().getAppId(),
                Collections.singletonList("http://127.0.0.1:" + server.getAddress().getPort()));
    }

    public static IdlTestServer start() throws Exception {
        return new IdlTestServer();
    }

    /** From now on the server answers calls of method (the last part of the path) with body (JSON). */
    public IdlTestServer answer(String method, String body) {
        answers.put(method, body);
        return this;
    }

    /** Calls still on their way are answered before the server goes (it waits a quiet second, 10 s at most). */
    public void stop() throws InterruptedException {
        for (int i = 0; i < 100 && System.currentTimeMillis() - lastCall.get() < 1000; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop(0);
    }
}
