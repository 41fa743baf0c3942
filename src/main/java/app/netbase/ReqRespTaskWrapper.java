/*
 * Adapts one ITReqResp and its ResponseHandle to the network layer's task wrapper. req2Buf
 * serializes the request, and buf2Resp parses the reply into the request's response packet.
 * onTaskEnd schedules the handle's callback on the IO scheduler, then drops both references. Both
 * are held weakly, so a request or handle that becomes unreachable elsewhere turns into an empty
 * send, a -99 parse result, or a skipped callback.
 */
package app.netbase;

import androidx.annotation.NonNull;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITBaseServerPacket;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;
import com.dorvinia.cylavik.itnet.remote.AbstractTaskWrapper;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;

import app.session2.SessionHolder;
import schedulers.IoSchedulers;
import net.renvotor.NetEventLog;
import logging.LogManager;

public class ReqRespTaskWrapper extends AbstractTaskWrapper {
    public static final Logger LOG = LogManager.getLogger(ReqRespTaskWrapper.class);

    public WeakReference<ITReqResp> reqRef;
    public WeakReference<ResponseHandle> handleRef;

    /**
     * Only weak references are kept; the caller must keep reqResp and handle reachable until the
     * task ends.
     */
    public ReqRespTaskWrapper(@NonNull ITReqResp reqResp, ResponseHandle handle) {
        // 任务引用
        reqRef = new WeakReference<>(reqResp);
        handleRef = new WeakReference<>(handle);

    }

    /**
     * 解析响应数据
     *
     * @return SessionHolder 已初始化时返回解析结果；否则解析失败返回 -1，成功返回 0
     */
    @Override
    public int buf2Resp(int taskId, byte[] buf, int errCode, int errSubType) {
        MethodTracer.i(73377);
        int ret = 0;
        ITReqResp reqResp = reqRef.get();
        LOG.info("STW.buf2Resp: taskId={};cmdId={}, len={}", taskId, getOp(), buf.length);
        // Set to -99 when the request was collected before the reply arrived.
        int result;
        if (reqResp != null) {
            ITBaseServerPacket serverPacket = reqResp.getResponse();
            result = serverPacket.parseLength(buf);
        } else {
            result = -99;
        }
        // With SessionHolder initialized, the parse result is returned as is. Otherwise only its
        // sign matters: -99 becomes -1, and any value of 0 or more becomes 0.
        if (SessionHolder.isInitialized()) {
            ret = result;
        } else if (result < 0) {
            ret = -1;
        }
        MethodTracer.o(73377);
        return ret;
    }

    /**
     * 任务回收
     */
    @Override
    public void onTaskEnd(int taskId, int errType, int errCode) {
        MethodTracer.i(73378);
        int cmd = getOp();
        int id = taskId;
        // A taskId of -1 is replaced by the wrapper's own task id, for both the log line and the
        // callback.
        if (taskId == -1) {
            id = getTaskId();
        }
        LOG.info("STW.onTaskEnd: taskId={};cmdId={}, errType={} errCode={}", id, cmd, errType, errCode);
        ResponseHandle handle = handleRef.get();
        ITReqResp reqResp = reqRef.get();
        if (handle != null) {
            // The runnable holds strong references to handle and reqResp, so clearRefs below does
            // not affect the pending callback. reqResp may be null here if it was already
            // collected.
            Runnable responseRunnable = ResponseRunnable.create(handle, id, errType, errCode, reqResp);
            NetEventLog.subscribeOnScheduler(IoSchedulers.io(), responseRunnable);
        }
        //清理引用
        clearRefs();
        MethodTracer.o(73378);
    }

    public void clearRefs() {
        MethodTracer.i(73379);
        reqRef.clear();
        handleRef.clear();
        MethodTracer.o(73379);
    }

    /**
     * 请求包到缓存，Body
     *
     * @return 返回 EMPTY_BUF 说明请求无效
     */
    @Override
    public byte[] req2Buf(int taskId) {
        MethodTracer.i(73376);
        byte[] buf;
        ITReqResp reqResp = reqRef.get();
        if (reqResp != null) {
            // Builds and serializes a new request packet on each call.
            buf = reqResp.getRequest().toBytes();
        } else {
            buf = AbstractTaskWrapper.EMPTY_BUF;
        }
        LOG.info("STW.req2Buf: taskId={};cmdId={}, len={}", taskId, getOp(), buf.length);
        MethodTracer.o(73376);
        return buf;
    }

    public static void dispatchResponse(ResponseHandle responseHandle, int taskId, int errType, int errCode, ITReqResp reqResp) {
        MethodTracer.i(73380);
        // The message argument is always an empty string.
        responseHandle.onResponse(taskId, errType, errCode, "", reqResp);
        MethodTracer.o(73380);
    }

}
