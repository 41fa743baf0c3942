/*
 * Runs an incremental sync exchange with the server. onDoScene sends the selector mask plus
 * pending op-log entries, or replays a pushed response. onResponse merges the old and new sync
 * keys and passes the rebuilt response to SyncPusher on an IO scheduler. The pusher's trigger
 * opens a DB transaction, dispatches each sync item to the host module service, and then calls
 * onRespHandled, which stores the key and selector and either starts another round or cancels and
 * calls the end callback. Every transaction opened by markSyncStart has to be closed through
 * endDbTransaction, on error paths as well.
 */
package app.request;

import com.google.protobuf.ByteString;
import com.zentezo.hy.basic.listeners.Oplog;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.host.IHostModuleService;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.MultiDispatchState;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.protocol.LZUserSyncPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;

import app.netbase.NetScene;
import app.netpacket.Op128Packet;
import app.requestbody.SyncNetScene;
import app.storage.DbProvider;
import app.storage2.OpLogStore;
import app.protocol.zalnera.UserObreNor;
import app.common.PeriodicTrigger;
import app.common.Logger2;
import app.common.CryptoUtils;
import common.StringUtils;
import net.renvotor.NetEventLog;
import schedulers.IoSchedulers;

public class NetSceneSync extends NetScene implements ResponseHandle {
    public Op128Packet request = new Op128Packet();

    /**
     * This single pusher is reused across rounds; onRespHandled calls reset() before it starts a
     * continuing round.
     */
    public SyncPusher pusher = new SyncPusher();

    /**
     * 保存当前DB处理区间的id段
     */
    public int sessionId;

    public NetSceneSync(int scene, boolean isPushMode) {
        this(scene);
        this.isPushMode = isPushMode;
    }

    /**
     * Builds a scene for a response that was already received by push, so no request is sent. The
     * trigger runs once, from setEndCallback or from onDoScene, whichever comes first. It wraps
     * resp in a new packet and passes it to onResponse with netId -1 and errCode 0, so it follows
     * the same key-merge path as a network reply.
     */
    public NetSceneSync(UserObreNor resp,int pushSync) {
        this(SCENE_SYNC_WAIT);
        pushSyncFlag = pushSync;
        Logger2.debug("ITNetSceneSync dkpush do scene resp SCENE_SYNC_WAIT");
        triggerPush = new PeriodicTrigger(new TriggerExecutor() {
            @Override
            public boolean execute() {
                // The new packet itself is passed as the ITReqResp below, so onResponse reads both
                // getRequest() and getResponse() from it; the loop that follows only logs.
                request = new Op128Packet(resp);
                if(resp != null){
                    if (resp.response != null) {
                        int i = -1;
                        while (++i < resp.response.getSyncDataCount()) {
                            LZModelsPtlbuf.syncWrap sync = resp.response.getSyncData(i);
                            if (sync != null) {
                                Logger2.debug("ITNetSceneSync reqresp sync = %s sync.getCmd = %s", resp.response, sync.getCmd());
                            }
                        }
                    }
                }
                onResponse(-1, 0, 0, "", request);
                return false;
            }
        }, false, false);
    }

    /**
     * 在触发器中分发同步数据，处理完毕后结束本次同步
     */
    public class SyncPusher {
        /**
         * The first run with data dispatches every item, clears needHandle and returns true. When
         * execute runs again with needHandle false, it calls onRespHandled and returns false. An
         * empty response sets isEnd instead, so the next run ends through onRespCanceled.
         */
        public PeriodicTrigger trigger = new PeriodicTrigger(new TriggerExecutor() {
            @Override
            public boolean execute() {
                try {
                    Logger2.debug("zephyr ITNetSceneSync tri execute needHandle=%s,mSync=%s", needHandle, syncResp);
                    if (isEnd) {
                        Logger2.debug("ITNetSceneSync isEnd true endDBTransaction");
                        onRespCanceled();
                        return false;
                    }
                    // client decode&handle
                    if (needHandle && syncResp != null) {
                        final int count = syncResp.getSyncDataCount();
                        Logger2.debug("ITNetSceneSync sync count = %d", count);
                        if (count > 0) {
                            int i = -1;
                            while (++i < count) {
                                LZModelsPtlbuf.syncWrap sync = syncResp.getSyncData(i);
                                // 分发至各组件处理相应的sync命令
                                final IHostModuleService service = ModuleServiceUtil.HostService.service;
                                // When no host service is registered the item is skipped, but it
                                // still counts as handled.
                                if (service != null) {
                                    service.doSyncTask(sync);
                                }
                            }
                            // firstSync is set by onResponse when no old key existed, so the
                            // session is marked ready only after that first batch has been
                            // dispatched.
                            if (firstSync) {
                                SessionManager.getSessionHelper().setReady();
                                Logger2.debug("ITNetSceneSync set FirstSyncFinish ");
                            }
                        } else {
                            isEnd = true;
                        }
                        needHandle = false;
                        return true;
                    } else {
                        onRespHandled(syncResp);
                        Logger2.debug("ITNetSceneSync sync resp list process done");
                    }
                    return false;
                } catch (RuntimeException | Error e) {
                    endDbTransaction(false);
                    throw e;
                }
            }
        }, true, false);

        public boolean isEnd = false;
        public LZUserSyncPtlbuf.ResponseNetSceneSync syncResp;
        public boolean needHandle = true;

        /**
         * Stores the response, opens the DB transaction and schedules an immediate run. The
         * transaction must be open before execute runs, because every exit from execute ends it.
         */
        public void setSyncAndTrigger(LZUserSyncPtlbuf.ResponseNetSceneSync sync) {
            syncResp = sync;
            try {
                markSyncStart();
                trigger.schedule(0L);
            } catch (RuntimeException | Error e) {
                endDbTransaction(false);
                throw e;
            }
        }

        /**
         * Examples: a response selector of 0x4 with that bit set in selectorMask continues; a
         * selector of 0 with 3 queued op-log entries continues; a selector of 0 with an empty log
         * stops. The result is false whenever isExhausted() is true.
         */
        public boolean shouldContinue(LZUserSyncPtlbuf.ResponseNetSceneSync sync) {
            int size = OpLogStore.getInstance().size();
            boolean ret = ((sync.getSelector() & selectorMask) != 0 || size > 0)
                    && isExhausted() == false;
            Logger2.debug(
                    "ITNetSceneSync continue flag=%d, selector=%d,res.getSelector() & selector=%s, opsize=%d, limit reach=%s",
                    sync.getSelector(), selectorMask, sync.getSelector() & selectorMask, size, isExhausted());
            return ret;
        }

        /**
         * Returns the pusher to its dispatch phase so the next response is handled from the start.
         */
        public void reset() {
            isEnd = false;
            needHandle = true;
            syncResp = null;
        }
    }


    /**
     * This bit is tested in pushSyncFlag. When it is set, onResponse writes the old sync key back
     * instead of the merged one.
     */
    public static final int FLG_DONT_CLEAR_SYNCKEY = 1;

    public boolean isPushMode = false;

    public long syncEndTime;
    public long lastSyncTime;

    public boolean firstSync;

    // 指定从服务器端获取更新的内容类型
    public static long selectorMask = 2080777L;

    public static final int SCENE_SYNC_NOTIFY = 0x2;
    public static final int SCENE_SYNC_WAIT = 0x5;
    public static final int SCENE_SYNC_NOTIFY_NS = 0x7;

    public int pushSyncFlag = 0;

    /**
     * Set by the notify scene codes and cleared on every dispatch, so onRespHandled sees it true
     * only if it was set again after the last onDoScene.
     */
    public boolean notifyPending = false;

    public PeriodicTrigger triggerPush;

    /**
     * selectorMask is static, so changes made here affect every instance until cancel restores the
     * default. A non-zero selector stored under session key 17 is OR-ed into the mask and then
     * reset to 0, so it is merged only once. For SCENE_SYNC_NOTIFY_NS the default mask gains bit
     * 0x10000.
     */
    public NetSceneSync(int scene) {

        if (scene == SCENE_SYNC_NOTIFY) {
            notifyPending = true;
        }

        // 合并会话中保存的selector
        SessionDBHelper dbHelper = SessionManager.getSessionHelper();
        if (dbHelper != null && dbHelper.isLoggedIn()) {
            Long configSelector = (Long) dbHelper.getValueOrDefault(17, 0L);
            if (configSelector != 0L) {
                dbHelper.storeValue(17, 0L);
                selectorMask |= configSelector;
            }
        }

        if (scene == SCENE_SYNC_NOTIFY_NS) {
            selectorMask = selectorMask | 0x10000L;
            notifyPending = true;
        }
    }

    @Override
    public int getSecurityLimit() {
        return 50;
    }

    @Override
    public MultiDispatchState checkSecurity(ITReqResp rr) {
        return MultiDispatchState.EOk;
    }

    /**
     * The timeout is 10 * 60 * 1000 = 600000 ms.
     */
    @Override
    public long getTimeout() {
        return 10 * 60 * 1000;
    }

    /**
     * Undoes every bit merged from the session or added by the NS scene, for all instances.
     */
    @Override
    public void cancel() {
        super.cancel();
        Logger2.debug(
                "ITNetSceneSync sync or init end: reset selector : now = %d default = %d",
                selectorMask, 2080777L);
        selectorMask = 2080777L;
    }

    /**
     * 获取SyncData协议内容并发送
     */
    @Override
    public int onDoScene() {
        // The push-replay path leaves this at 0, because nothing is dispatched.
        int ret = 0;

        Logger2.debug("zephyr ITNetSceneSync do sync");
        if (triggerPush == null) {
            SyncNetScene body = (SyncNetScene) request.getRequest();

            body.selector = selectorMask;

            SessionDBHelper sessionDBHelper = SessionManager.getSessionHelper();
            if (sessionDBHelper != null && sessionDBHelper.isLoggedIn()) {
                // Pending op-log entries are attached only while logged in; the selector is sent
                // either way.
                List<? extends Oplog> ops = OpLogStore.getInstance().takeOps();
                for (Oplog op : ops) {
                    body.putSyncData(op.getCmd(), op.getData());
                }
            }
            notifyPending = false;
            ret = dispatch(request, this);
        } else {
            // 已有push响应时，直接触发处理
            triggerPush.schedule(0L);
            // Cleared so the pushed response is replayed only once; setEndCallback clears it the
            // same way.
            triggerPush = null;
            Logger2.debug("ITNetSceneSync do push resp now &&  trigger = ", new Object[]{null});
        }
        return ret;
    }

    @Override
    public int getCmdId() {
        return request.getOP();
    }

    @Override
    public void onResponse(int netId, int errType, int errCode, String body,
                              ITReqResp resp) {
        Logger2.debug("zephyr ITNetSceneSync sync scene response start mEnd=%s", sceneEnd);
        //下面用到了rr，所以null的情况下应该直接跳过
        if (resp == null) {
            Logger2.debug("ITNetSceneSync rr null, skip resp");
            return;
        }
        // Tells the op-log store whether the request carrying its entries succeeded.
        OpLogStore.getInstance().endUpdate(
                errCode == 0 ? true : false);

        if (errCode == 0) {
            UserObreNor packet = (UserObreNor) resp.getResponse();
            SessionDBHelper sessionDBHelper = SessionManager.getSessionHelper();
            if (packet.response != null) {
                // The old key comes from the sent request, falling back to the hex string stored
                // under session key 13.
                byte[] oldKeyByte = ((SyncNetScene) resp.getRequest()).syncKey;
                if (oldKeyByte == null) {
                    Logger2.debug("ITNetSceneSync oldkey=null use session synckey");
                    if (sessionDBHelper.isLoggedIn()) {
                        oldKeyByte = CryptoUtils.stringToBytes((String) sessionDBHelper.getValue(13));
                    }
                }

                byte[] mergeKeyByte;
                byte[] newKeyByte = packet.response.getRecentKey().toByteArray();
                if (oldKeyByte != null) {
                    Logger2.debug("ITNetSceneSync oldkey=%s, packet = %s", StringUtils.describe(oldKeyByte), resp);
                }
                if (newKeyByte != null) {
                    Logger2.debug("ITNetSceneSync newKey=%s, packet = %s", StringUtils.describe(newKeyByte), resp);
                }
                // 旧key为空时，直接使用新key
                if (oldKeyByte == null || oldKeyByte.length == 0) {
                    // A missing or empty old key marks this as the first sync, and the server key
                    // is used unchanged.
                    firstSync = true;
                    mergeKeyByte = newKeyByte;
                    Logger2.debug("ITNetSceneSync empty old key, use new key, packet = %s", resp);
                } else {
                    // 旧key不为空时，若新key不为空，则做旧key和新key的merge操作
                    if (newKeyByte != null && newKeyByte.length != 0) {
                        // New-key entries override old ones that share an index; see mergeKeys.
                        mergeKeyByte = mergeKeys(newKeyByte, oldKeyByte);
                    } else {
                        Logger2.debug("ITNetSceneSync newKey is null, packet = %s", resp);
                        // 没有新key的话，直接使用原来的key
                        mergeKeyByte = oldKeyByte;
                    }
                }
                // Covers mergeKeys returning null after an exception, or an empty array when
                // neither key's length is a positive multiple of 9.
                if (mergeKeyByte == null || mergeKeyByte.length == 0) {
                    Logger2.debug("ITNetSceneSync merge key failed, use server side instead");
                    mergeKeyByte = packet.response.getRecentKey().toByteArray();
                }
                Logger2.debug("ITNetSceneSync merge key=%s", StringUtils.describe(mergeKeyByte));

                // With the flag set, the old key is kept. If that old key is null, the builder
                // keeps the server's key.
                final byte[] finalByte = (pushSyncFlag & FLG_DONT_CLEAR_SYNCKEY) > 0 ? oldKeyByte : mergeKeyByte;
                final LZUserSyncPtlbuf.ResponseNetSceneSync.Builder builder = packet.response.toBuilder();
                if (finalByte != null) {
                    builder.setRecentKey(ByteString.copyFrom(finalByte));
                }
                // Processing continues on the IO scheduler. The early return skips the end
                // callback, which the pusher calls later.
                NetEventLog.subscribeOnScheduler(IoSchedulers.io(),
                        new Runnable() {
                            @Override
                            public void run() {
                                pusher.setSyncAndTrigger(builder.build());
                            }
                        });
                return;
            }
        }

        // Reached on an error code or when the reply has no response body.
        final ITNetSceneEnd end = sceneEnd;
        if (null != end) {
            end.end(errType, errCode, body, this);
        }
        Logger2.debug("zephyr ITNetSceneSync sync scene response end mEnd=%s", sceneEnd);
    }

    /**
     * Registers the callback and starts any pending push replay, so the callback exists before
     * that replay ends the scene.
     */
    public void setEndCallback(ITNetSceneEnd sceneEnd) {
        this.sceneEnd = sceneEnd;
        // 已有push响应时，直接触发处理
        if (triggerPush != null) {
            triggerPush.schedule(0L);
            triggerPush = null;
            Logger2.debug("ITNetSceneSync do push resp now &&  trigger = ", new Object[]{null});
        }
    }

    /**
     * Commits the open transaction even though no key is stored, then ends the scene with success
     * codes.
     */
    public void onRespCanceled() {
        Logger2.debug("ITNetSceneSync resp canceled, synckey not set");
        endDbTransaction(true);

        final ITNetSceneEnd end = sceneEnd;
        if (null != end) {
            end.end(0, 0, null, this);
        }
    }

    /**
     * sessionId is reset to 0 first, so a second call does nothing. The finally block still calls
     * endTransaction if setTransactionSuccessful throws.
     */
    public final void endDbTransaction(boolean success) {
        // 记录当前DB处理过的区间
        int oldSessionId = this.sessionId;
        this.sessionId = 0;

        if (oldSessionId != 0) {
            DbProvider dbProvider = DbProvider.getInstance();
            try {
                if (success) {
                    dbProvider.setTransactionSuccessful(oldSessionId);
                }
            } finally {
                dbProvider.endTransaction(oldSessionId);
            }
        }
    }

    public boolean isPushMode() {
        return isPushMode;
    }

    /**
     * 处理服务器sync的推送内容
     */
    public final void onRespHandled(LZUserSyncPtlbuf.ResponseNetSceneSync syncResp) {
        // The key is stored as a hex string under key 13. The selector stored under key 17 is
        // merged into the mask by the next constructor.
        Logger2.debug("ITNetSceneSync onRespHandled sync");
        SessionDBHelper sessionDBHelper = SessionManager.getSessionHelper();
        Logger2.debug("ITNetSceneSync onRespHandled getNewKey=%s", StringUtils.describe(syncResp.getRecentKey().toByteArray()));
        if (sessionDBHelper.isLoggedIn()) {
            sessionDBHelper.storeValue(13, CryptoUtils.toHexString(syncResp.getRecentKey().toByteArray()));
            sessionDBHelper.storeValue(17, syncResp.getSelector());
        }

        // Commits before deciding whether to continue, because a continuing round opens a new
        // transaction in setSyncAndTrigger.
        endDbTransaction(true);

        syncEndTime = System.currentTimeMillis();
        boolean needContinue = pusher.shouldContinue(syncResp);
        Logger2.debug(
                "ITNetSceneSync dkpush notifyPending:%s pushSyncFlag:%d,time=%s,isContinue=%s",
                notifyPending, pushSyncFlag, String.valueOf(syncEndTime - lastSyncTime), needContinue);
        if (needContinue) {
            // 同步尚未结束，继续调用doscene
            pusher.reset();
            // The next round reuses this instance, its pusher and its end callback.
            onDoScene();
        } else if (notifyPending) {
            // 有新的push，再次同步
            Logger2.debug("ITNetSceneSync new notify pending, sync now");
            onDoScene();
        } else  {
            if ((pushSyncFlag & FLG_DONT_CLEAR_SYNCKEY) > 0) {
                Logger2.debug("ITNetSceneSync dkpush TODO NotifyData ack");
            }
            // Restores the default mask before the end callback runs.
            cancel();
            final ITNetSceneEnd end = sceneEnd;
            if (end != null) {
                end.end(0, 0, null, this);
            }
        }
        Logger2.debug("ITNetSceneSync sync now,selector:%s", Long.toBinaryString(syncResp.getSelector()));
    }

    /**
     * The transaction id is kept in sessionId until endDbTransaction. lastSyncTime is used only to
     * log the elapsed time.
     */
    public void markSyncStart() {
        sessionId = DbProvider.getInstance().beginTransaction();
        lastSyncTime = System.currentTimeMillis();
    }

    /**
     * Each key is a sequence of 9-byte records: a one-byte index followed by a big-endian long.
     * key2 is read first, and key1 then overwrites matching indices; insertion order keeps key2's
     * order, with new indices appended at the end. Example: old {1:5, 2:7} and new {2:9, 3:1} give
     * {1:5, 2:9, 3:1}. An input whose length is not a positive multiple of 9 is ignored, and an
     * exception returns null.
     */
    public static byte[] mergeKeys(byte[] key1, byte[] key2) {
        byte[] result = null;
        try {
            LinkedHashMap<Byte, Long> valueByIndex = new LinkedHashMap<Byte, Long>();

            byte index  = 0;
            long value = 0;

            if (key2 != null && key2.length > 0 && key2.length % 9 == 0) {
                InputStream in = new ByteArrayInputStream(key2);
                DataInputStream input = new DataInputStream(in);
                for (int j = 0; j < key2.length; j += 9) {
                    index = input.readByte();
                    value = input.readLong();
                    valueByIndex.put(index, value);
                }
            }
            if (key1 != null && key1.length > 0 && key1.length % 9 == 0) {
                InputStream in = new ByteArrayInputStream(key1);
                DataInputStream input = new DataInputStream(in);
                for (int j = 0; j < key1.length; j += 9) {
                    index = input.readByte();
                    value = input.readLong();
                    valueByIndex.put(index, value);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream output = new DataOutputStream(out);
            for (Byte key : valueByIndex.keySet()) {
                value = valueByIndex.get(key);
                output.write(key);
                output.writeLong(value);
            }
            result = out.toByteArray();
        } catch (Exception e) {
            Logger2.error(e);
        }
        return result;
    }


}
