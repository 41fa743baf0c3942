/*
 * Supplies request header values by invoking the onInit function held in BWConfigInnerManager's
 * config on every call. Each getter fetches its own request, so values read by separate getters
 * may come from separate provider invocations. When no provider is configured, string fields come
 * back empty, numeric fields 0, and getExtra null.
 */
package app.header;

import com.zentezo.black.widow.config.manager.BWConfigInnerManager;
import com.zentezo.black.widow.config.request.BWIDLHeaderInnerRequest;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.itnet.lthrift.service.IHeader;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class HeaderProvider implements IHeader {
    /**
     * @return 当前请求头参数，未配置时为 null
     */
    public final BWIDLHeaderInnerRequest getRequest() {
        MethodTracer.i(93026);
        // 获取配置中的请求头参数提供者
        Function0 provider = BWConfigInnerManager.get().getConfigInnerService().obtainConfig().getOnInit();
        BWIDLHeaderInnerRequest request = null;
        if (provider != null) {
            // Invokes the provider once per getter call; with a provider returning null, every
            // getter falls back to its default.
            request = (BWIDLHeaderInnerRequest) provider.invoke();
        }
        MethodTracer.o(93026);
        return request;
    }

    @Override
    public int getStage() {
        MethodTracer.i(93027);
        BWIDLHeaderInnerRequest request = getRequest();
        int stage = request != null ? request.getStage() : 0;
        MethodTracer.o(93027);
        return stage;
    }

    @Override
    public String getDeviceId() {
        MethodTracer.i(93028);
        BWIDLHeaderInnerRequest request = getRequest();
        String deviceId = request != null ? request.getDeviceId() : null;
        // A request whose device id is null is also mapped to empty, so callers never get null
        // here; the other string getters follow the same rule.
        if (deviceId == null) {
            deviceId = "";
        }
        MethodTracer.o(93028);
        return deviceId;
    }

    @Override
    public long getUid() {
        MethodTracer.i(93029);
        BWIDLHeaderInnerRequest request = getRequest();
        // Falls back to 0 when no request exists, like getStage.
        long uid = request != null ? request.getUid() : 0L;
        MethodTracer.o(93029);
        return uid;
    }

    @Override
    public String getSessionKey() {
        MethodTracer.i(93030);
        BWIDLHeaderInnerRequest request = getRequest();
        String sessionKey = request != null ? request.getSessionKey() : null;
        if (sessionKey == null) {
            sessionKey = "";
        }
        MethodTracer.o(93030);
        return sessionKey;
    }

    @Override
    public String getLang() {
        MethodTracer.i(93031);
        BWIDLHeaderInnerRequest request = getRequest();
        String lang = request != null ? request.getLang() : null;
        if (lang == null) {
            lang = "";
        }
        MethodTracer.o(93031);
        return lang;
    }

    @Override
    public String getChannel() {
        MethodTracer.i(93032);
        BWIDLHeaderInnerRequest request = getRequest();
        String channel = request != null ? request.getChannel() : null;
        if (channel == null) {
            channel = "";
        }
        MethodTracer.o(93032);
        return channel;
    }

    @Override
    public String getAppId() {
        MethodTracer.i(93033);
        BWIDLHeaderInnerRequest request = getRequest();
        String appId = request != null ? request.getAppId() : null;
        if (appId == null) {
            appId = "";
        }
        MethodTracer.o(93033);
        return appId;
    }

    @Override
    public Map getExtra() {
        MethodTracer.i(93034);
        BWIDLHeaderInnerRequest request = getRequest();
        // Unlike the string getters, there is no empty default: a missing request or null extra
        // yields null.
        Map extras = request != null ? request.getExtra() : null;
        MethodTracer.o(93034);
        return extras;
    }
}
