/*
 * Supplies the common header values that IHeader asks for when a protocol request is built, such
 * as uid, device id and session key. Every getter calls getHeaderRequest afresh, which reads the
 * header supplier from the inner config service and invokes it, so nothing is cached and each
 * value reflects the config at call time. With no supplier or a null header, numbers come back as
 * 0 and strings as "", while getExtra returns null.
 */
package app.beeper.header;

import com.zentezo.beeper.config.manager.BeeConfigInnerManager;
import com.zentezo.beeper.config.request.BeeIDLHeaderInnerRequest;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.itnet.lthrift.service.IHeader;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * BeeHeaderProvider 实现 IHeader，用于给创建协议request时，获取一些公共参数，比如uid
 * <p>
 * 公共参数来自配置中提供的{@link BeeIDLHeaderInnerRequest}，未配置时返回空值
 */
public final class BeeHeaderProvider implements IHeader {

    /**
     * Returns null when the config holds no supplier; otherwise the Kotlin Function0 is invoked on
     * every call, so its work repeats once per getter call.
     */
    public final BeeIDLHeaderInnerRequest getHeaderRequest() {
        MethodTracer.i(94955);
        Function0<BeeIDLHeaderInnerRequest> headerProvider = BeeConfigInnerManager.Companion.get()
            .getConfigInnerService().obtainConfig().getIdlHeader();
        BeeIDLHeaderInnerRequest headerRequest = headerProvider != null ? headerProvider.invoke() : null;
        MethodTracer.o(94955);
        return headerRequest;
    }


    @Override
    public int getStage() {
        MethodTracer.i(94956);
        BeeIDLHeaderInnerRequest headerRequest = getHeaderRequest();
        // A missing header gives stage 0, the same value a configured stage of 0 would give.
        int stage = headerRequest != null ? headerRequest.getStage() : 0;
        MethodTracer.o(94956);
        return stage;
    }


    @Override
    public long getUid() {
        MethodTracer.i(94958);
        BeeIDLHeaderInnerRequest headerRequest = getHeaderRequest();
        long uid = headerRequest != null ? headerRequest.getUid() : 0;
        MethodTracer.o(94958);
        return uid;
    }

    @Override
    public String getDeviceId() {
        MethodTracer.i(94957);
        BeeIDLHeaderInnerRequest headerRequest = getHeaderRequest();
        String deviceId;
        // The assignment inside the condition reads the field once; a null header and a null
        // device id both fall back to the empty string, so this never returns null.
        if (headerRequest == null || (deviceId = headerRequest.getDeviceId()) == null) {
            deviceId = "";
        }
        MethodTracer.o(94957);
        return deviceId;
    }

    @Override
    public String getSessionKey() {
        MethodTracer.i(94959);
        BeeIDLHeaderInnerRequest headerRequest = getHeaderRequest();
        String sessionKey;
        if (headerRequest == null || (sessionKey = headerRequest.getSessionKey()) == null) {
            sessionKey = "";
        }
        MethodTracer.o(94959);
        return sessionKey;
    }

    @Override
    public String getLang() {
        MethodTracer.i(94960);
        BeeIDLHeaderInnerRequest headerRequest = getHeaderRequest();
        String lang;
        if (headerRequest == null || (lang = headerRequest.getLang()) == null) {
            lang = "";
        }
        MethodTracer.o(94960);
        return lang;
    }

    @Override
    public String getChannel() {
        MethodTracer.i(94961);
        BeeIDLHeaderInnerRequest headerRequest = getHeaderRequest();
        String channel;
        if (headerRequest == null || (channel = headerRequest.getChannel()) == null) {
            channel = "";
        }
        MethodTracer.o(94961);
        return channel;
    }

    @Override
    public String getAppId() {
        MethodTracer.i(94962);
        BeeIDLHeaderInnerRequest headerRequest = getHeaderRequest();
        String appId;
        if (headerRequest == null || (appId = headerRequest.getAppId()) == null) {
            appId = "";
        }
        MethodTracer.o(94962);
        return appId;
    }

    @Override
    public Map getExtra() {
        MethodTracer.i(94963);
        BeeIDLHeaderInnerRequest headerRequest = getHeaderRequest();
        // Unlike the string getters, no empty default is used here: a missing header yields null,
        // and the header's map is passed on without a fallback.
        Map extras = headerRequest != null ? headerRequest.getExtra() : null;
        MethodTracer.o(94963);
        return extras;
    }
}
