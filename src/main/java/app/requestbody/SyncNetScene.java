/*
 * Encodes a sync request as a RequestNetSceneSync protobuf. Callers set selector and add
 * per-command payloads through putSyncData before calling encode. encode then adds an optional
 * selector, the stored sync key of a logged-in session, one syncWrap per stored payload and the
 * request head, and serializes the message.
 */
package app.requestbody;

import android.util.SparseArray;

import com.google.protobuf.ByteString;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.protocol.LZUserSyncPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import app.common.CryptoUtils;
import app.common.Logger2;
import request.RequestBody2;

public class SyncNetScene extends RequestBody2 {
    /**
     * Overwritten on each encode while a session is logged in, with the converted stored key,
     * which may be null.
     */
    public byte[] syncKey;
    public long selector;

    public SyncNetScene() {
    }

    /**
     * Maps a command id to its raw payload; encode casts each value to byte[].
     */
    public SparseArray syncData = new SparseArray();

    @Override
    public byte[] encode() {
        MethodTracer.i(48319);
        Logger2.log("write sync scene");
        LZUserSyncPtlbuf.RequestNetSceneSync.Builder builder = LZUserSyncPtlbuf.RequestNetSceneSync.newBuilder();
        // Zero or negative selectors are left out of the message.
        if (this.selector > 0L) {
            builder.setSelector(this.selector);
        }

        SessionDBHelper helper = SessionManager.getSessionHelper();
        if (helper.isLoggedIn()) {
            byte[] syncKeyBytes = CryptoUtils.stringToBytes((String) helper.getValue(13));
            this.syncKey = syncKeyBytes;
            // A null key leaves the field unset, but syncKey still holds the null.
            if (syncKeyBytes != null) {
                builder.setSyncKey(ByteString.copyFrom(this.syncKey));
            }
        }

        int size = syncData.size();

        int i;
        // The body is empty and the add happens in the update clause, so every entry is added in
        // index order, which for SparseArray is ascending key order; with two entries it adds i =
        // 0 and i = 1, and the check stops at i = 2.
        for (i = -1; ++i < size; builder.addSyncData(LZModelsPtlbuf.syncWrap
                .newBuilder().setCmd(syncData.keyAt(i)).setRawData(ByteString.copyFrom((byte[]) syncData.valueAt(i))))) {
        }

        builder.setHead(this.getHead());
        byte[] bytes = builder.build().toByteArray();
        MethodTracer.o(48319);
        return bytes;
    }

    public void putSyncData(int id, byte[] data) {
        MethodTracer.i(48320);
        // Putting an id twice replaces the earlier payload, so only the last one is encoded.
        syncData.put(id, data);
        MethodTracer.o(48320);
    }
}
