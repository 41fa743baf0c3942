/*
 * Registers two recording listeners on an AgoraMainEngine and forwards one audio-quality event
 * through the engine. Both listeners append to one shared list, so the list's order shows the
 * order in which the engine called them.
 */
package com.dorvinia.cylavik.rtcagora;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The engine bridge hands each event it forwards to every registered listener, in the order they
 * were added.
 */
@RunWith(RobolectricTestRunner.class)
public class AgoraMainEngineTest {

    /**
     * Records only the name, uid and quality. Delay and loss are ignored, so only those three
     * fields are checked.
     */
    private static class QualityListener extends AgoraEngineEventHandler {
        private final String name;
        private final List<String> heard;

        QualityListener(String name, List<String> heard) {
            this.name = name;
            this.heard = heard;
        }

        @Override
        public void onAudioQuality(int uid, int quality, short delay, short lost) {
            heard.add(name + ":" + uid + ":" + quality);
        }
    }

    @Test
    public void everyListenerHearsTheAudioQuality() {
        AgoraMainEngine engine = new AgoraMainEngine("app", RuntimeEnvironment.getApplication());
        List<String> heard = new ArrayList<>();
        engine.addListener(new QualityListener("a", heard));
        engine.addListener(new QualityListener("b", heard));

        // With uid 7 and quality 2, each listener appends "name:7:2", giving "a:7:2" and then
        // "b:7:2".
        engine.onAudioQuality(7, 2, (short) 40, (short) 1);

        // The expected list puts "a" before "b", which pins delivery to the order the listeners
        // were added.
        assertEquals("[a:7:2, b:7:2]", heard.toString());
    }
}
