/*
 * Tests the Flutter-to-native path. A subscription made through the service manager's
 * flutter2NativeService returns a FlutterChannelPlugin, and each test feeds that plugin a
 * MethodCall directly, as Flutter would. The test then drains the main looper so the observer and
 * the reply have run before the assertions. Every reply the plugin sends goes through the shared
 * Result stub into the answers list, so a test can check that exactly one reply came back and what
 * it held. Both tests subscribe under the key "TestPlugin", and the after-method removes it so the
 * next test subscribes that key afresh.
 */
package com.zentezo.heiye.hyflutter.service.f2n;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import channel.FlutterChannelPlugin;

import com.zentezo.heiye.hyflutter.HYFlutterServiceManager;
import com.zentezo.heiye.hyflutter.util.ChannelCode;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A call from Flutter on a subscribed channel reaches the module's observer with its event name and payload, and
 * the observer's answer goes back to Flutter as a channel result; an observer that can't read the call answers a
 * parameter error.
 */
@RunWith(RobolectricTestRunner.class)
public class HYFlutterF2NServiceImplTest {

    /**
     * Keeps the plugin's replies in the order they were sent; each test expects exactly one entry.
     */
    private final List<Object> answers = new ArrayList<>();
    /**
     * Turns each of the three Result callbacks into one list entry. Success stores its value
     * unchanged, error stores "error " plus the code, and notImplemented stores a marker string,
     * so a size check of 1 catches a doubled or missing reply of any kind.
     */
    private final MethodChannel.Result result = new MethodChannel.Result() {
        @Override public void success(Object value) { answers.add(value); }
        @Override public void error(String code, String message, Object details) { answers.add("error " + code); }
        @Override public void notImplemented() { answers.add("notImplemented"); }
    };

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void unsubscribe() {
        HYFlutterServiceManager.Companion.get().flutter2NativeService().removeSubscribeFlutterEvent("TestPlugin");
    }

    @Test
    public void aFlutterCallReachesTheObserverAndItsAnswerGoesBack() {
        List<String> seen = new ArrayList<>();
        FlutterChannelPlugin plugin = HYFlutterServiceManager.Companion.get().flutter2NativeService()
                .addSubscribeFlutterEvent("TestPlugin", "test.method.channel", response -> {
                    seen.add(response.getEventName() + " " + response.getResult());
                    response.getCallBack().success(Collections.singletonMap("width", 1080.0));
                });

        // The arguments are a map whose "data" entry is a JSON string, and the observer receives
        // that same string from getResult, as the assertion below checks.
        plugin.onMethodCall(new MethodCall("screenSizeEvent", Collections.singletonMap("data", "{\"page\":1}")), result);
        // Idling the main looper runs anything the plugin posted there, so the observer call and
        // the reply have happened before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("screenSizeEvent {\"page\":1}"), seen);
        assertEquals(1, answers.size());
        // The reply is not the observer's map itself but a wrapper map with a "code" entry and a
        // "data" entry.
        Map<?, ?> answer = (Map<?, ?>) answers.get(0);
        assertEquals(ChannelCode.SUCCESS, answer.get("code"));
        // The observer answered the map {width=1080.0}, which comes back serialized as JSON text
        // rather than as a map.
        assertEquals("{\"width\":1080.0}", answer.get("data"));
    }

    @Test
    public void anObserverThatCannotReadTheCallAnswersAParameterError() {
        FlutterChannelPlugin plugin = HYFlutterServiceManager.Companion.get().flutter2NativeService()
                .addSubscribeFlutterEvent("TestPlugin", "test.method.channel", response -> {
                    // The observer throws while handling the call; onMethodCall must not let this
                    // escape, because the assertions below still run and expect a reply.
                    throw new IllegalArgumentException("bad payload");
                });

        // Here the arguments are a bare string, not the map form used in the first test.
        plugin.onMethodCall(new MethodCall("reportUserEvent", "not json"), result);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, answers.size());
        Map<?, ?> answer = (Map<?, ?>) answers.get(0);
        assertEquals(ChannelCode.PARAMS_ERROR, answer.get("code"));
        // On the error path only the code is sent; the data entry is null.
        assertEquals(null, answer.get("data"));
    }
}
