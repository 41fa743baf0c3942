/*
 * Plays a generated one-second silent WAV through the voice play manager under Robolectric. It
 * checks three things: playback starts inside the call to play, completion is reported only once
 * the main looper has run past the clip's length, and stopping afterwards neither reports again
 * nor leaves the player playing. The manager is a process-wide instance, so its state outlives
 * this test.
 */
package com.zentezo.heiye.accompany.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renrerel.devkit.media.core.MediaController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A voice clip played through the manager starts in the player and reports its completion once. */
@RunWith(RobolectricTestRunner.class)
public class AccompanyVoicePlayManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A second of 8 kHz mono 16-bit silence as a WAV file. */
    private File clip() throws IOException {
        // 8000 samples a second, one channel, two bytes a sample: 8000 × 1 × 2 = 16000 data bytes,
        // one second of sound.
        int bytes = 16000;
        // The 44-byte WAV header comes first; allocate zero-fills, so the 16000 data bytes after
        // it stay silence.
        ByteBuffer b = ByteBuffer.allocate(44 + bytes).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own eight bytes (36 header bytes + 16000).
        // Then come PCM format 1, one channel, 8000 Hz, byte rate 16000, block align 2 and 16 bits
        // a sample, all little-endian as WAV requires.
        b.put("RIFF".getBytes()).putInt(36 + bytes).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(bytes);
        File file = folder.newFile("voice.wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        return file;
    }

    @Test
    public void aClipPlaysAndReportsItsCompletionOnce() throws Exception {
        List<Boolean> reports = new ArrayList<>();
        AccompanyVoicePlayManager manager = AccompanyVoicePlayManager.Companion.getInstance();

        // The callback is a Kotlin function type returning Unit, so the lambda must return
        // Unit.INSTANCE; each call appends its flag to reports.
        manager.play(RuntimeEnvironment.getApplication(), clip().getAbsolutePath(), 1, completed -> {
            reports.add(completed);
            return kotlin.Unit.INSTANCE;
        });

        // Playback has started before any looper task runs, and nothing has been reported yet.
        assertTrue(MediaController.CURRENT_PLAYING());
        assertTrue(reports.isEmpty());

        // Three seconds of main-looper time is past the one-second clip, so the completion has run
        // by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(List.of(true), reports);
        manager.stopPlayback();
        assertFalse(MediaController.CURRENT_PLAYING());
        // Stopping after completion adds no second report.
        assertEquals(1, reports.size());
    }
}
