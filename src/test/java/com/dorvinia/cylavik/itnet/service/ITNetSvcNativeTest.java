package com.dorvinia.cylavik.itnet.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.dorvinia.cylavik.base.ITNetService;
import com.dorvinia.cylavik.base.ITNetTaskWrapper;
import com.dorvinia.cylavik.itnet.services.stn.NetSource;
import com.sun.net.httpserver.HttpServer;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.itnet.configure.ConfigCenter;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The long-link service started as Android starts it: a task sent through its binder goes out on
 * the short link as a POST of the task's body to its op's path, and the server's answer comes back
 * to the task's own callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class ITNetSvcNativeTest {

    private HttpServer server;
    private final String appKey = ConfigCenter.INSTANCE.getCurrentConfigBean().getAppKey();

    /** The config center and the net source are the process's: the next test finds them as they were. */
    @After
    public void stop() {
        if (server != null) server.stop(0);
        MethodTracer.INSTANCE.start();
        MethodTracer.TimeBeat.INSTANCE.onStart();
        ConfigCenter.INSTANCE.getCurrentConfigBean().setAppKey(appKey);
        NetSource.INSTANCE.getAllNetConf().setShortLinkHttpHosts(new String[0]);
    }

    private final byte[][] posted = new byte[1][];
    private final String[] path = new String[1];
    private final byte[][] received = new byte[1][];

    /**
     * Starts the service as Android does, sends it a task of op 4660 whose body is {1, 2, 3} and
     * whose reading of the answer gives decodeResult, and returns how the task ended (errType,
     * errCode). The server answers {7, 8, 9}.
     */
    private int[] sendThroughTheService(int decodeResult) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            path[0] = exchange.getRequestURI().getPath();
            posted[0] = exchange.getRequestBody().readAllBytes();
            byte[] answer = {7, 8, 9};
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();

        // The app id the config center holds once the app's network config is read.
        ConfigCenter.INSTANCE.getCurrentConfigBean().setAppKey("svc-test");
        ITNetSvcNative service = Robolectric.buildService(ITNetSvcNative.class).create().get();
        ITNetService binder = ITNetService.Stub.asInterface(service.onBind(new Intent()));
        NetSource.INSTANCE.getAllNetConf().setShortLinkHttpHosts(
                new String[] {"http://127.0.0.1:" + server.getAddress().getPort()});
        binder.activateNet(true);

        CountDownLatch ended = new CountDownLatch(1);
        int[] end = new int[2];
        ITNetTaskWrapper task = new ITNetTaskWrapper() {
            private int id;
            @Override public int getTaskId() { return id; }
            @Override public void setTaskId(int taskId) { id = taskId; }
            @Override public Bundle getProperties() { return new Bundle(); }
            @Override public byte[] req2Buf(int taskId) { return new byte[] {1, 2, 3}; }
            @Override public int buf2Resp(int taskId, byte[] buffer, int offset, int length) {
                received[0] = Arrays.copyOfRange(buffer, offset, offset + length);
                return decodeResult;
            }
            @Override public void onTaskEnd(int taskId, int errType, int errCode) {
                end[0] = errType;
                end[1] = errCode;
                ended.countDown();
            }
        };
        Bundle props = new Bundle();
        props.putInt("op", 4660);
        props.putLong("timeout", 10_000L);

        // The tracer's time beat sleeps through SystemClock, which under Robolectric moves the
        // clock the task's timeout is counted on at once: it rests while the task runs.
        MethodTracer.INSTANCE.stop();
        binder.send(task, props);

        assertTrue(ended.await(15, TimeUnit.SECONDS));
        return end;
    }

    @Test
    public void aTaskSentThroughTheServiceGetsTheServersAnswer() throws Exception {
        int[] end = sendThroughTheService(0);

        assertEquals("/op/4660", path[0]);
        assertArrayEquals(new byte[] {1, 2, 3}, posted[0]);
        assertArrayEquals(new byte[] {7, 8, 9}, received[0]);
        assertArrayEquals(new int[] {0, 0}, end);
    }

    @Test
    public void anAnswerTheTaskCannotReadEndsItAsADecodeFailureWithItsCode() throws Exception {
        int[] end = sendThroughTheService(-1);

        assertArrayEquals(new byte[] {7, 8, 9}, received[0]);
        assertArrayEquals(new int[] {4, -1}, end);
    }
}
