package com.dorvinia.cylavik.liveinteractive;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.itnet.lthrift.websocket.ConnectStatus;

import audio.interactive.info.NetworkTypeUtil;

import com.dorvinia.cylavik.liveutilities.RdsAgentUtils;

import java.util.concurrent.ThreadLocalRandom;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {
 * 	"type": "0",   // 0连接状态, 1连接失败, 2提交rtc, 3连接结果
 * 	"networkType": "4G",
 * 	"elapsedMs": "333",
 * }
 */
public class InteractiveConnectReporter {

    /**
     * 55 symbols that leave out look-alikes such as I, O, l, 0 and 1; randomId picks from them
     * with a uniform index.
     */
    public static final char[] ID_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz23456789".toCharArray();
    private static final int ID_LENGTH = 16;
    public final Context context;
    public final Handler workHandler;

    public final String eventName = "EVENT_AUDIO_INTERACTIVE_CONNECT";

    /**
     * The session fields below go into every event through buildBaseParams, and resetSession sets
     * them back to these empty values.
     */
    public String roomId = "";
    public long userId = 0;
    // 生命周期内唯一id
    public String uniqueId = "";
    /**
     * Changed only through updateNetEnable on the worker thread, and reported as 1 or 0.
     */
    public boolean netEnable = false;

    //连接结果 indicate=3
    public boolean connectFirst = true;        //连接是否首次
    /**
     * -1 means no attempt is being timed. reportConnect skips the report in that case and sets the
     * field back to -1 after it reports.
     */
    public long connectStartTime = -1L;
    public long connectEndTime = -1L;
    //连接状态 indicate=0
    public ConnectStatus connectStatus = ConnectStatus.DISCONNECT;
    public boolean statusFirst = true;     //状态是否首次
    public long statusStartTime = -1L;
    public long statusEndTime = -1L;
    //连接失败 indicate=1
    public boolean failFirst = true;       //是否是首次失败
    public long failStartTime = -1L;
    public long failEndTime = -1L;
    //提交rtc indicate=2
    public boolean commitFirst = true;     //提交是否首次
    public long commitStartTime = -1L;
    public long commitEndTime = -1L;

    /**
     * Each reporter starts its own worker thread, so events from one instance are handled in the
     * order they are posted.
     */
    public InteractiveConnectReporter(Context context) {
        final HandlerThread handlerThread = new HandlerThread("interactive connection rds thread");
        handlerThread.start();
        this.workHandler = new Handler(handlerThread.getLooper());
        this.context = context;
    }

    /**
     * Builds a 16-character id in which each character is drawn on its own from ID_CHARS, which
     * gives 55^16 possible ids; the thread-local generator needs no shared Random.
     */
    public static String randomId() {
        MethodTracer.i(67240);
        ThreadLocalRandom current = ThreadLocalRandom.current();
        char[] chars = new char[ID_LENGTH];
        for (int i = 0; i < ID_LENGTH; i++) {
            chars[i] = ID_CHARS[current.nextInt(ID_CHARS.length)];
        }
        String s = new String(chars);
        MethodTracer.o(67240);
        return s;
    }

    public void postCommitStart() {
        MethodTracer.i(67248);
        // The time is read here rather than inside the posted task, so a delay in the worker queue
        // does not add to elapsedMs.
        final long startTime = System.currentTimeMillis();
        workHandler.post(() -> setCommitStartTime(startTime));
        MethodTracer.o(67248);
    }

    public void updateNetEnable(boolean enable) {
        MethodTracer.i(67237);
        workHandler.post(() -> setNetEnable(enable));
        MethodTracer.o(67237);
    }

    public void postConnectResult(int code, String connectType) {
        MethodTracer.i(67243);
        final long endTime = System.currentTimeMillis();
        workHandler.post(() -> reportConnect(endTime, code, connectType));
        MethodTracer.o(67243);
    }

    public void postConnectStart() {
        MethodTracer.i(67242);
        final long startTime = System.currentTimeMillis();
        workHandler.post(() -> setConnectStartTime(startTime));
        MethodTracer.o(67242);
    }

    /**
     * This must be posted before the phase calls of a session, so that its new uniqueId and reset
     * first flags apply to them; the looper runs posts in order.
     */
    public void postStartSession(final String roomId, final long userId) {
        MethodTracer.i(67238);
        workHandler.post(() -> startSession(roomId, userId));
        MethodTracer.o(67238);
    }

    public void postStatus(ConnectStatus status) {
        MethodTracer.i(67245);
        final long curTime = System.currentTimeMillis();
        workHandler.post(() -> reportStatus(status, curTime));
        MethodTracer.o(67245);
    }

    public void postStatusStart() {
        MethodTracer.i(67244);
        final long curTime = System.currentTimeMillis();
        workHandler.post(() -> setStatusStartTime(curTime));
        MethodTracer.o(67244);
    }

    public void postFailure(final int code, final String reason) {
        MethodTracer.i(67247);
        final long endTime = System.currentTimeMillis();
        workHandler.post(() -> reportFailure(endTime, code, reason));
        MethodTracer.o(67247);
    }

    public void postFailStart() {
        MethodTracer.i(67246);
        final long startTime = System.currentTimeMillis();
        workHandler.post(() -> setFailStartTime(startTime));
        MethodTracer.o(67246);
    }

    /**
     * Clears only the room, the user and the session id. Timings, first flags and netEnable keep
     * their values.
     */
    public void postReset() {
        MethodTracer.i(67239);
        workHandler.post(this::resetSession);
        MethodTracer.o(67239);
    }

    /**
     * Fields common to every event: room id, user id, network enabled as 1/0, the current network
     * type looked up from the context at report time, and the session id.
     */
    public final JSONObject buildBaseParams() throws JSONException {
        MethodTracer.i(67241);
        JSONObject result = new JSONObject();
        result.put("rid", roomId);
        result.put("uid", userId);
        result.put("netEnable", netEnable ? 1 : 0);
        result.put("networkType", NetworkTypeUtil.getNetworkType(context));
        result.put("uniqueId", uniqueId);
        MethodTracer.o(67241);
        return result;
    }

    public final void resetSession() {
        roomId = "";
        userId = 0;
        uniqueId = "";
    }

    public void postCommit(final int code, final String reason, final String rtcUrl,
                    final boolean canceled, final int rtcCode, final String exception, int failCnt) {
        MethodTracer.i(67249);
        final long endTime = System.currentTimeMillis();
        workHandler.post(() -> reportCommit(endTime, code, reason, rtcUrl, canceled, rtcCode, exception, failCnt));
        MethodTracer.o(67249);
    }

    /**
     * Same start guard as reportConnect. The start time is kept, so each host's result in one
     * round is timed from the same start.
     */
    public final void reportCommit(long endTime, int code, String reason, String rtcUrl, boolean canceled,
                              int rtcCode, String exception, int failCnt) {
        MethodTracer.i(67250);
        if (commitStartTime == -1) {
            //没有开始计时, 不上报
            MethodTracer.o(67250);
            return;
        }
        // Only the end time moves. commitStartTime stays, so a later commit result without a new
        // postCommitStart is still timed from this start.
        commitEndTime = endTime;
        try {
            JSONObject result = buildBaseParams();
            result.put("type", 2)
                    .put("elapsedMs", commitEndTime - commitStartTime)
                    .put("code", code)
                    .put("failReason", reason)
                    .put("connFirst", commitFirst ? 1 : 0)
                    .put("addr", rtcUrl)
                    .put("canceled", canceled ? 1 : 0)
                    .put("stackCode", rtcCode)
                    .put("stackDesc", exception)
                    .put("wsPreConnect", connectStatus == ConnectStatus.CONNECTED ? 1 : 0)
                    .put("failCnt", failCnt);
            RdsAgentUtils.getInstance().postEvent2(eventName, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Cleared even when building the JSON failed and nothing was posted, so the next commit is
        // sent with connFirst 0.
        commitFirst = false;
        MethodTracer.o(67250);
    }

    public final void setCommitStartTime(long startTime) {
        commitStartTime = startTime;
    }

    public final void setNetEnable(boolean enable) {
        netEnable = enable;
    }

    /**
     * Example: postConnectStart at 1000 ms and postConnectResult at 1333 ms give elapsedMs 333,
     * with connFirst 1 if this is the first result of the session.
     */
    public final void reportConnect(long endTime, int code, String connectType) {
        MethodTracer.i(67253);
        // Stops both a result that has no start and a second result for the same start, because
        // the start goes back to -1 after each report.
        if (connectStartTime == -1) {
            //没有开始计时, 不上报
            MethodTracer.o(67253);
            return;
        }
        connectEndTime = endTime;
        try {
            JSONObject result = buildBaseParams();
            // type=0-连接状态 1-连接失败 2-提交rtc 3-连接结果
            result.put("type", 3)
                    .put("elapsedMs", connectEndTime - connectStartTime)
                    .put("code", code)
                    .put("connFirst", connectFirst ? 1 : 0)
                    .put("connectType", connectType);
            RdsAgentUtils.getInstance().postEvent2(eventName, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Resetting both times ends this attempt, so the next attempt needs its own
        // postConnectStart.
        connectFirst = false;
        connectEndTime = -1L;
        connectStartTime = -1L;
        MethodTracer.o(67253);
    }

    public final void setConnectStartTime(long startTime) {
        connectStartTime = startTime;
    }

    /**
     * Runs on the worker thread. The four first flags go back to true, so the first attempt of
     * each phase in the new session is sent with connFirst 1.
     */
    public final void startSession(final String roomId, final long userId) {
        MethodTracer.i(67254);
        this.roomId = roomId;
        this.userId = userId;
        // 一次生命周期使用一个id
        uniqueId = randomId();
        connectFirst = true;
        statusFirst = true;
        failFirst = true;
        commitFirst = true;
        MethodTracer.o(67254);
    }

    /**
     * The status is stored only while a status timer is running, so a status that arrives without
     * postStatusStart leaves connectStatus unchanged; code is 1 only for CONNECTED.
     */
    public final void reportStatus(ConnectStatus status, long endTime) {
        MethodTracer.i(67252);
        if (statusStartTime == -1) {
            //没有开始计时, 不上报
            MethodTracer.o(67252);
            return;
        }
        connectStatus = status;
        statusEndTime = endTime;
        try {
            JSONObject result = buildBaseParams();
            // type=0-连接状态 1-连接失败 2-提交rtc 3-连接结果
            result.put("type", 0)
                    .put("elapsedMs", statusEndTime - statusStartTime)
                    .put("code", (status == ConnectStatus.CONNECTED) ? 1 : 0)
                    .put("connFirst", statusFirst ? 1 : 0);
            RdsAgentUtils.getInstance().postEvent2(eventName, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        statusFirst = false;
        // Reset so that a further status for the same start is dropped until postStatusStart runs
        // again.
        statusStartTime = -1L;
        statusEndTime = -1L;
        MethodTracer.o(67252);
    }

    public final void setStatusStartTime(long startTime) {
        statusStartTime = startTime;
    }

    /**
     * Follows the same pattern as reportConnect: it sends type 1 with the failure reason and then
     * clears the start, so one failure start gives at most one report.
     */
    public final void reportFailure(long endTime, int code, String reason) {
        MethodTracer.i(67251);
        if (failStartTime == -1) {
            //没有开始计时, 不上报
            MethodTracer.o(67251);
            return;
        }
        failEndTime = endTime;
        try {
            JSONObject result = buildBaseParams();
            result.put("type", 1)
                    .put("elapsedMs", failEndTime - failStartTime)
                    .put("code", code)
                    .put("failReason", reason)
                    .put("connFirst", failFirst ? 1 : 0);
            RdsAgentUtils.getInstance().postEvent2(eventName, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        failFirst = false;
        failStartTime = -1L;
        failEndTime = -1L;
        MethodTracer.o(67251);
    }

    public final void setFailStartTime(long startTime) {
        failStartTime = startTime;
    }

}
