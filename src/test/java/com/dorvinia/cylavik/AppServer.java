package com.dorvinia.cylavik;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorvinia.cylavik.itnet.remote.TaskHandler;
import com.sun.net.httpserver.HttpServer;
import com.zentezo.component.itnet.base.ITNet;
import com.zentezo.component.itnet.dispatch.strategy.urldispatch.center.UrlCenter;
import com.zentezo.component.itnet.dispatch.strategy.urldispatch.center.UrlCenterKt;
import com.zentezo.hy.common.idl.IDLHeaderHelperKt;
import com.zentezo.itnet.lthrift.ITClient;
import com.zentezo.itnet.lthrift.protocol.LJsonProtocol;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The app's servers for a test, at the addresses the app's clients take for them:
 * the idl server of the app's own appId (each call a POST to "service/method" whose body the app's
 * protocol encodes) is decoded with that protocol and answered as the server answers, code 0 with the
 * data set for that method by {@link #answer} (none if unset; {@link #fail} gives another code);
 * once {@link #answerOp} is called, the op server (a POST to /op/{op} carrying a protobuf request) answers
 * an op the bytes set for it, and any other op with an HTTP error.
 */
public final class AppServer {

    private static final String OP_APP = "op-test";
    private final HttpServer server;
    private final AtomicLong lastCall = new AtomicLong();
    private final Map<String, Object> data = new ConcurrentHashMap<>();
    private final Map<String, Integer> codes = new ConcurrentHashMap<>();
    private final Map<Integer, byte[]> ops = new ConcurrentHashMap<>();
    /** The idl calls received, each as its method name and its decoded parameters. */
    public final List<Map.Entry<String, Map<?, ?>>> calls = new CopyOnWriteArrayList<>();
    /** The last request body received for each op. */
    public final Map<Integer, byte[]> opRequests = new ConcurrentHashMap<>();

    public AppServer() throws Exception {
        LJsonProtocol protocol = new LJsonProtocol();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            lastCall.set(System.currentTimeMillis());
            String path = exchange.getRequestURI().getPath();
            String method = path.substring(path.lastIndexOf('/') + 1);
            byte[] body;
            try {
                byte[] posted = exchange.getRequestBody().readAllBytes();
                if (path.startsWith("/op/")) {
                    opRequests.put(Integer.parseInt(method), posted);
                    body = ops.get(Integer.parseInt(method));
                } else {
                    Map<?, ?> call = protocol.decode(posted, Map.class);
                    calls.add(Map.entry(method, call));
                    Map<String, Object> reply = new HashMap<>();
                    reply.put("code", codes.getOrDefault(method, 0));
                    if (data.containsKey(method)) reply.put("data", data.get(method));
                    body = call != null ? protocol.encode2Byte(reply) : null;
                }
            } catch (Exception e) {
                body = null;
            }
            exchange.sendResponseHeaders(body != null ? 200 : 400, body != null ? body.length : -1);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ITClient.setURls(IDLHeaderHelperKt.getDefaultHeader().getAppId(), Collections.singletonList(url()));
    }

    private String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The idl method (its name, e.g. "getHomeCardList") is answered code 0 with this response struct. */
    public AppServer answer(String method, Object response) {
        data.put(method, response);
        return this;
    }

    /** The idl method is answered with this code and no data. */
    public AppServer fail(String method, int code) {
        codes.put(method, code);
        return this;
    }

    /** The op is answered with these bytes (a built protobuf response); from the first, the op layer goes to this server. */
    public AppServer answerOp(int op, byte[] response) {
        if (ops.isEmpty()) {
            TaskHandler.INSTANCE.init(OP_APP);
            UrlCenterKt.getUrlCenter(ITNet.get(OP_APP)).setUrls(UrlCenter.Module.REQ_RESP, Collections.singletonList(url()));
        }
        ops.put(op, response);
        return this;
    }

    /** The number of idl calls of this method received so far. */
    public long callsOf(String method) {
        return calls.stream().filter(c -> c.getKey().equals(method)).count();
    }

    /** Calls still on their way are answered before the server goes (it waits a quiet second, 10 s at most). */
    public void stop() throws Exception {
        for (int i = 0; i < 100 && System.currentTimeMillis() - lastCall.get() < 1000; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop(0);
        if (!ops.isEmpty()) UrlCenterKt.getUrlCenter(ITNet.get(OP_APP)).setUrls(UrlCenter.Module.REQ_RESP, Collections.emptyList());
    }
}
