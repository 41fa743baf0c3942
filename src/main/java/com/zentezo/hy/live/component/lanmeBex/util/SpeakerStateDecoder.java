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
    /**
     * Returns null for null input, or when the first byte is not 1. Empty input gives an empty
     * list.
     */
    public static List decodeSpeakerStates(byte[] bArr, int i) {
        MethodTracer.i(16696);
        if (bArr == null) {
            MethodTracer.o(16696);
            return null;
        } else if (bArr.length > 0 && bArr[0] != 1) {
            MethodTracer.o(16696);
            return null;
        } else {
            ArrayList arrayList = new ArrayList();
            // Bytes are read as big-endian ints. Any trailing bytes short of four are dropped.
            int[] bytesToIntArray = bytesToIntArray(bArr);
            int i2 = 0;
            while (i2 < bytesToIntArray.length) {
                int i3 = 0;
                while (i3 < 8) {
                    // An int counts only if bit 24 is set. Bits 23 to 16 mark seats 0 to 7, and
                    // bits 15 to 8 give their status. For example, 0x01C08000 yields seat 0 with
                    // status 1 and seat 1 with status 0.
                    if ((bytesToIntArray[i2] & 16777216) == 16777216 &&
                            ((bytesToIntArray[i2] & (8388608 >> i3)) != 0)) {
                        LiveSpeakerStateBean liveSpeakerStateBean = new LiveSpeakerStateBean();
                        // Seat numbers restart at 0 for every int, so several ints can repeat a
                        // seat.
                        liveSpeakerStateBean.seat = i3;
                        liveSpeakerStateBean.status = (bytesToIntArray[i2] & (32768 >> i3)) > 0 ? 1 : 0;
                        liveSpeakerStateBean.source = i;
                        arrayList.add(liveSpeakerStateBean);
                    }
                    i3++;
                }
                i2++;
            }
            MethodTracer.o(16696);
            return arrayList;
        }
    }

    public static int[] bytesToIntArray(byte[] bArr) {
        MethodTracer.i(16697);
        IntBuffer asIntBuffer = ByteBuffer.wrap(bArr).order(ByteOrder.BIG_ENDIAN).asIntBuffer();
        int[] iArr = new int[asIntBuffer.remaining()];
        asIntBuffer.get(iArr);
        MethodTracer.o(16697);
        return iArr;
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
                // Source 2 marks these states. A null decode becomes an empty list, so the
                // callback always receives a list.
                List decodeSpeakerStates = decodeSpeakerStates(states, 2);
                if (decodeSpeakerStates == null) {
                    decodeSpeakerStates = new ArrayList();
                }
                MethodTracer.o(16691);
                return decodeSpeakerStates;
            }

            public void deliverResult(List list) {
                MethodTracer.i(16692);
                // The result is silently dropped when there is no callback.
                if (callback != null) {
                    callback.onValue(list);
                }
                MethodTracer.o(16692);
            }
        });
        MethodTracer.o(16695);
    }
}
