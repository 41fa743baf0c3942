/*
 * Checks that the request layer holds a request back while the phone reports the network as lost,
 * and sends it once the network is back. setUp builds the net proxy, starts a local HTTP server on
 * a free port, and points the request-response URLs of the app's net instance at it. The server
 * records each request path and replies with a fixed live-id response. tearDown restores the
 * network, stops the server and clears those URLs. The test sends the same request twice: first
 * with the network lost, then after it returns.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.dorvinia.cylavik.itnet.remote.PBRxTask;
import com.dorvinia.cylavik.itnet.remote.TaskException;
import com.sun.net.httpserver.HttpServer;
import com.zentezo.component.itnet.base.ITNet;
import com.zentezo.component.itnet.dispatch.strategy.urldispatch.center.UrlCenter;
import com.zentezo.component.itnet.dispatch.strategy.urldispatch.center.UrlCenterKt;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

/**
 * The network check: after the boot's net init the request layer follows the phone's network; while it is lost a
 * request is held back (it ends by its timeout, as a network failure) and once it is back a request goes out.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkLossTest {

    private static final String APP = "57333013"; // the appid of assets/env/itnet.env
    /**
     * The server's handler thread writes this list and the test thread reads it, so a
     * copy-on-write list is used.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private ConnectivityManager connectivity;
    private final Network wifi = ShadowNetwork.newInstance(1);

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppCore.initNetProxy(app);
        connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every request gets this fixed answer. Its live id, 77, is what the second send must
        // return.
        byte[] answer = ZalneRaBusiness.ResponseHYUserIdGetLive.newBuilder().setRcode(0).setLiveId(77L).build().toByteArray();
        // Port 0 lets the system pick a free port, which is read back from the server's address
        // when the URL is set below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The body is drained before replying. The path is recorded so the test can tell
            // whether the op's request ever reached the server.
            exchange.getRequestBody().readAllBytes();
            requests.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        // Only the request-response module is pointed at the local server. tearDown sets it back
        // to an empty list.
        UrlCenterKt.getUrlCenter(ITNet.get(APP)).setUrls(UrlCenter.Module.REQ_RESP,
                Collections.singletonList("http://127.0.0.1:" + server.getAddress().getPort()));
    }

    @After
    public void tearDown() {
        // The network is restored before the server stops, so the state left for later tests is
        // the connected one.
        setNetwork(true);
        server.stop(0);
        UrlCenterKt.getUrlCenter(ITNet.get(APP)).setUrls(UrlCenter.Module.REQ_RESP, Collections.emptyList());
    }

    /** What the phone tells the app's registered network callbacks. */
    private void setNetwork(boolean available) {
        // Each registered callback gets the same Network object, so a loss and the later return
        // refer to one network.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            if (available) callback.onAvailable(wifi); else callback.onLost(wifi);
        }
    }

    /**
     * Sends one request with the given timeout and returns either the parsed response builder or
     * the cause of the thrown exception. The outer 15-second Rx timeout caps the wait, so a
     * request that never ends cannot block the test forever.
     */
    private Object send(long timeout) {
        PBRxTask<ZalneRaBusiness.ResponseHYUserIdGetLive.Builder> task = new PBRxTask<>(
                ZalneRaBusiness.RequestHYUserIdGetLive.newBuilder().setUserId(1L), ZalneRaBusiness.ResponseHYUserIdGetLive.newBuilder());
        task.setOP(12664);
        task.setTimeout(timeout);
        try {
            return task.observe().timeout(15, TimeUnit.SECONDS).blockingFirst();
        } catch (RuntimeException e) {
            // The test expects this cause to be the task's TaskException and casts it.
            return e.getCause();
        }
    }

    @Test
    public void aRequestWaitsOutTheLossOfTheNetworkAndGoesOutOnceItIsBack() {
        setNetwork(false);
        // With the network lost, the request is held until its 1000 ms timeout. It must end with
        // error type 2, and the server's recorded paths must not include the op's path.
        TaskException error = (TaskException) send(1000);
        assertEquals(2, error.getErrType());
        assertFalse(requests.toString(), requests.contains("/op/12664"));

        setNetwork(true);
        // The longer 5000 ms timeout gives the request time to reach the local server and come
        // back now that the network is restored.
        ZalneRaBusiness.ResponseHYUserIdGetLive.Builder answer = (ZalneRaBusiness.ResponseHYUserIdGetLive.Builder) send(5000);
        assertEquals(77L, answer.getLiveId());
    }
}
