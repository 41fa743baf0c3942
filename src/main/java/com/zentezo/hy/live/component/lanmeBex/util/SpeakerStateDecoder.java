/*
 * Decodes a packed byte array of speaker states into per-seat beans, each tagged with a source
 * value. requestSpeakerStates runs that decoding through RxDB.load with source 2 and passes the
 * resulting list to a callback.
 */
package com.zentezo.hy.live.component.lanmeBex.util;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.listeners.SimpleValueCallback;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveSpeakerStateBean;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

public class SpeakerStateDecoder {
    public static List decodeSpeakerStates(byte[] states, int source) {
        MethodTracer.i(16696);
        // A null input returns null. A non-empty input whose first byte is not 1 also returns
        // null. An empty array gets past both checks and yields an empty list.
        if (states == null) {
            MethodTracer.o(16696);
            return null;
        } else if (states.length > 0 && states[0] != 1) {
            MethodTracer.o(16696);
            return null;
        } else {
            ArrayList speakerStates = new ArrayList();
            // Each 4-byte big-endian group becomes one word, and trailing bytes that don't fill a
            // full word are dropped.
            int[] stateWords = bytesToIntArray(states);
            int wordIndex = 0;
            while (wordIndex < stateWords.length) {
                int seat = 0;
                while (seat < 8) {
                    // A word counts only if bit 24 is set. Seat s is reported when bit 23-s is
                    // set, and its status is bit 15-s. For example, word 0x01C08000 gives seat 0
                    // with status 1 and seat 1 with status 0.
                    if ((stateWords[wordIndex] & 16777216) == 16777216 &&
                            ((stateWords[wordIndex] & (8388608 >> seat)) != 0)) {
                        LiveSpeakerStateBean liveSpeakerStateBean = new LiveSpeakerStateBean();
                        liveSpeakerStateBean.seat = seat;
                        liveSpeakerStateBean.status = (stateWords[wordIndex] & (32768 >> seat)) > 0 ? 1 : 0;
                        liveSpeakerStateBean.source = source;
                        // Words are decoded independently, so the same seat can appear more than
                        // once in the result.
                        speakerStates.add(liveSpeakerStateBean);
                    }
                    seat++;
                }
                wordIndex++;
            }
            MethodTracer.o(16696);
            return speakerStates;
        }
    }

    public static int[] bytesToIntArray(byte[] bytes) {
        MethodTracer.i(16697);
        IntBuffer intBuffer = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN).asIntBuffer();
        int[] values = new int[intBuffer.remaining()];
        intBuffer.get(values);
        MethodTracer.o(16697);
        return values;
    }

    public static void requestSpeakerStates(final byte[] states, final SimpleValueCallback<List<LiveSpeakerStateBean>> callback) {
        MethodTracer.i(16695);
        Logz.i("siven decodeSpeakerPullSource");
        RxDB.load(new RxDB.RxGetDBDataListener() {
            @Override
            public void onSucceed(Object obj) {
                MethodTracer.i(16693);
                deliverResult((List) obj);
                MethodTracer.o(16693);
            }

            @Override
            public void onFail() {

            }

            @Override
            public Object getData() {
                MethodTracer.i(16694);
                List queryStates = queryStates();
                MethodTracer.o(16694);
                return queryStates;
            }

            public List queryStates() {
                MethodTracer.i(16691);
                List speakerStates = decodeSpeakerStates(states, 2);
                // Null from the decoder becomes an empty list, so the callback never receives null
                // on success.
                if (speakerStates == null) {
                    speakerStates = new ArrayList();
                }
                MethodTracer.o(16691);
                return speakerStates;
            }

            public void deliverResult(List list) {
                MethodTracer.i(16692);
                // A null callback is skipped; onFail does nothing, so the callback is not called
                // when loading fails.
                if (callback != null) {
                    callback.onValue(list);
                }
                MethodTracer.o(16692);
            }
        });
        MethodTracer.o(16695);
    }
}
