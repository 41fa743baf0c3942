package com.dorvinia.cylavik;

import com.dorvinia.cylavik.itnet.remote.ITNetSvcProxy;
import com.sun.net.httpserver.HttpServer;
import com.zentezo.component.itnet.base.ITNet;
import com.zentezo.component.itnet.dispatch.strategy.urldispatch.center.UrlCenter;
import com.zentezo.component.itnet.dispatch.strategy.urldispatch.center.UrlCenterKt;
import com.zentezo.hy.common.idl.IDLHeaderHelperKt;
import com.zentezo.itnet.lthrift.ITClient;
import com.zentezo.itnet.lthrift.protocol.LJsonProtocol;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import model.RoundEvent;

import okhttp3.HttpUrl;

import org.json.JSONObject;

import rtc.ServerHostManager;

/**
 * Stand-in for the app's own server, not in this tree: on 127.0.0.1 at the port given (0: one it picks).
 * The idl server of the app's own appId, at the address the app's clients take for it: each call
 * (a POST to "service/method" whose body the app's protocol encodes) is decoded with that protocol
 * and answered, as the server answers, code 0 with no data, or with the body given for its method.
 * The op layer, once pointed here (serveOps), gets an HTTP error or the bytes given for its op. Of its own
 * the server answers the sign-in path alone, keeping its accounts for the run: the login (op 12386) of an auth
 * code it has not seen answers rcode 3 (the app's register page); the register request (op 0) with that auth
 * code creates the user it sends with a user id and session of its own; a later login answers that user.
 * Once pointed there (answerDispatch), it is the voice engine's dispatch server too: a room's config answers
 * the engine's GET, keyed by the request's appId, for the DRTC engine whose stand-in joins.
 */
public final class AppServer {

    /** The request layer's tenant: the appid of the app's itnet env file (assets/env/itnet.env). */
    private static final String OP_APP = "57333013";
    /** The login op: RequestPPLogin, answered with ResponsePPLogin. */
    private static final int LOGIN_OP = 12386;
    private final HttpServer server;
    private final AtomicLong lastCall = new AtomicLong();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<Integer, byte[]> ops = new ConcurrentHashMap<>();
    private final LJsonProtocol protocol = new LJsonProtocol();
    private volatile boolean servesOps;
    /** The accounts, each as its register answer, by the auth code that signs it in. */
    private final Map<String, ZalneRaBusiness.ResponsePPRegisterUser> accounts = new ConcurrentHashMap<>();
    /** The auth codes that were sent to the register page. */
    private final Set<String> newcomers = ConcurrentHashMap.newKeySet();
    private final AtomicLong userIds = new AtomicLong(1000000);
    /** The voice engine's dispatch hosts before {@link #answerDispatch}, given back at the stop. */
    private List<String> dispatchBefore;
    /** The idl calls received, each as its method and its decoded parameters. */
    public final List<Map.Entry<String, Map<?, ?>>> calls = new CopyOnWriteArrayList<>();
    /** The last request body received for each op (once {@link #serveOps} has pointed the op layer here). */
    public final Map<Integer, byte[]> opRequests = new ConcurrentHashMap<>();
    /** Every op request received, in order, each as its op and its body. */
    public final List<Map.Entry<Integer, byte[]>> opCalls = new CopyOnWriteArrayList<>();

    private AppServer(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            lastCall.set(System.currentTimeMillis());
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            try {
                byte[] posted = exchange.getRequestBody().readAllBytes();
                String method = path.substring(path.lastIndexOf('/') + 1);
                if (path.startsWith("/op/")) {
                    opRequests.put(Integer.parseInt(method), posted);
                    opCalls.add(Map.entry(Integer.parseInt(method), posted));
                    body = ops.get(Integer.parseInt(method));
                    if (body == null) body = signIn(Integer.parseInt(method), posted);
                } else {
                    Map<?, ?> call = protocol.decode(posted, Map.class);
                    if (call != null) calls.add(Map.entry(method, call));
                    String answer = answers.get(method);
                    body = call == null ? null : answer != null ? answer.getBytes(StandardCharsets.UTF_8)
                            : protocol.encode2Byte(Map.of("code", 0));
                }
            } catch (Exception e) {
                body = null;
            }
            exchange.sendResponseHeaders(body != null ? 200 : 400, body != null ? body.length : -1);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        // The voice engine's dispatch server (LiveInteractiveDispatcherServer's GET): the room's config for the DRTC
        // engine (sdkType 2) in SFU mode, keyed by the request's appId, a listener pulling over udp (3).
        server.createContext("/getLiveInteractionConfig", exchange -> {
            lastCall.set(System.currentTimeMillis());
            String appId = HttpUrl.parse("http://127.0.0.1" + exchange.getRequestURI()).queryParameter("appId");
            byte[] body = ("{\"data\":{\"sdkType\":2,\"vendorKey\":" + JSONObject.quote(appId)
                    + ",\"communicateModel\":\"SFU\",\"pullType\":\"3\"}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ITClient.setURls(IDLHeaderHelperKt.getDefaultHeader().getAppId(),
                Collections.singletonList("http://127.0.0.1:" + server.getAddress().getPort()));
    }

    public static AppServer start() throws Exception {
        return start(0);
    }

    public static AppServer start(int port) throws Exception {
        return new AppServer(port);
    }

    /** The sign-in path's answer to an op that was given none: the login's, the register's, or none (null). */
    private byte[] signIn(int op, byte[] posted) throws IOException {
        if (op == LOGIN_OP) {
            String authCode = ZalneRaBusiness.RequestPPLogin.parseFrom(posted).getAuthCode();
            ZalneRaBusiness.ResponsePPRegisterUser account = accounts.get(authCode);
            if (account == null) {
                newcomers.add(authCode);
                return ZalneRaBusiness.ResponsePPLogin.newBuilder().setRcode(3).buildPartial().toByteArray();
            }
            return ZalneRaBusiness.ResponsePPLogin.newBuilder().setRcode(0).setSession(account.getSession())
                    .setUser(account.getUser()).buildPartial().toByteArray();
        }
        if (op != RoundEvent.OP_REGISTER_USER) return null;
        // Op 0 is not the register's alone: the register request is the one with a token sent to the register page.
        ZalneRaBusiness.RequestPPRegisterUser request = ZalneRaBusiness.RequestPPRegisterUser.parseFrom(posted);
        if (!newcomers.remove(request.getToken())) return null;
        long userId = userIds.incrementAndGet();
        ZalneRaBusiness.ppUserPlus sent = request.getUserPlus();
        ZalneRaBusiness.ResponsePPRegisterUser account = ZalneRaBusiness.ResponsePPRegisterUser.newBuilder().setRcode(0)
                .setSession(UUID.randomUUID().toString())
                .setUser(sent.toBuilder().setUser(sent.getUser().toBuilder().setUserId(userId))
                        .setExProperty(sent.getExProperty().toBuilder().setUserId(userId)))
                .buildPartial();
        accounts.put(request.getToken(), account);
        return account.toByteArray();
    }

    /** From now on the server answers calls of method (the last part of the path) with body (JSON). */
    public AppServer answer(String method, String body) {
        answers.put(method, body);
        return this;
    }

    /** From now on the server answers calls of method code 0 with this response (a struct of the app's protocol). */
    public AppServer answer(String method, Object response) throws Exception {
        return answer(method, new String(protocol.encode2Byte(Map.of("code", 0, "data", response)), StandardCharsets.UTF_8));
    }

    /** From now on the server answers calls of method with this code and no data. */
    public AppServer fail(String method, int code) throws Exception {
        return answer(method, new String(protocol.encode2Byte(Map.of("code", code)), StandardCharsets.UTF_8));
    }

    /** The number of calls of method received so far. */
    public long callsOf(String method) {
        return calls.stream().filter(c -> c.getKey().equals(method)).count();
    }

    /** From now on the op layer goes to this server too. */
    public AppServer serveOps() {
        if (!servesOps) {
            servesOps = true;
            ITNetSvcProxy.INSTANCE.init();
            UrlCenterKt.getUrlCenter(ITNet.get(OP_APP)).setUrls(UrlCenter.Module.REQ_RESP,
                    Collections.singletonList("http://127.0.0.1:" + server.getAddress().getPort()));
        }
        return this;
    }

    /**
     * From now on the op layer (a POST to /op/{op} carrying a protobuf request) goes to this server too, which
     * answers op with these bytes (a built protobuf response) and any op given none as the class comment says.
     */
    public AppServer answerOp(int op, byte[] response) {
        serveOps();
        ops.put(op, response);
        return this;
    }

    /** From now on the voice engine's dispatch (its requests for a room's config) goes to this server too. */
    public AppServer answerDispatch() {
        if (dispatchBefore == null) dispatchBefore = ServerHostManager.getInstance().getServerUrls();
        ServerHostManager.getInstance().setServerUrls(Collections.singletonList("http://127.0.0.1:" + server.getAddress().getPort()));
        return this;
    }

    /**
     * Calls still on their way are answered before the server goes (it waits a quiet second, 10 s at most),
     * whileWaiting running between its looks (the tests run the main looper there).
     */
    public void stop(Runnable whileWaiting) throws InterruptedException {
        for (int i = 0; i < 100 && System.currentTimeMillis() - lastCall.get() < 1000; i++) {
            Thread.sleep(100);
            whileWaiting.run();
        }
        server.stop(0);
        if (servesOps) {
            UrlCenterKt.getUrlCenter(ITNet.get(OP_APP)).setUrls(UrlCenter.Module.REQ_RESP, Collections.emptyList());
        }
        if (dispatchBefore != null) ServerHostManager.getInstance().setServerUrls(dispatchBefore);
    }
}
