/*
 * Fetches a push, pull and ping address set as JSON from a caller-given URL with OkHttp and maps
 * it with Gson. A failed status, an empty body or an exception falls back to the built-in
 * gDefaultAddr through fromDefault, and resultCode then records the HTTP status or -1.
 */
package com.dorvinia.cylavik.netcheck.checker.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.util.ITHttpUtils;

import java.io.Serializable;

import okhttp3.Call;
import okhttp3.Response;

import app.common.Logger2;

public class PushAddressBean implements Serializable {

    /**
     * Built-in fallback; the \/ sequences are JSON escapes that Gson reads as plain slashes.
     */
    private static String gDefaultAddr = "{\n" +
            "    \"push\": \"rtmp:\\/\\/push102.podlive.example\\/home\\/3bb2a624cf1a6d36f404ee40e3f94033?k=AUTH_KEY&t=1582887619\",\n" +
            "    \"ping\": \"push102.podlive.example\",\n" +
            "    \"pull\": \"rtmp:\\/\\/pull102.podlive.example\\/home\\/3bb2a624cf1a6d36f404ee40e3f94033?only-audio=1\"\n" +
            "}";

    @SerializedName("resultCode")
    private int resultCode;

    @SerializedName("push")
    private String push = "";

    @SerializedName("ping")
    private String ping;

    @SerializedName("pull")
    private String pull;

    public static PushAddressBean fromDefault() {
        MethodTracer.onMethodEnter(71270);
        PushAddressBean bean = new Gson().fromJson(gDefaultAddr, PushAddressBean.class);
        MethodTracer.onMethodExit(71270);
        return bean;
    }

    /**
     * Example: a 500 reply gives the default bean with resultCode 500, a 200 reply with valid JSON
     * gives the parsed bean with resultCode 200, and a timeout or parse error gives the default
     * with -1.
     */
    public static PushAddressBean getPushAddressBeanData(String url) {
        MethodTracer.onMethodEnter(71269);
        PushAddressBean bean = null;

        try {
            Call call = ITHttpUtils.httpGetCall(url, null, 10000);
            Response response = call.execute();
            if (response.isSuccessful()) {
                String rsp = response.body().string();
                Logger2.info("getPushAddressBeanData rsp = %s", rsp);
                PushAddressBean pushAddressBean = new Gson().fromJson(rsp, PushAddressBean.class);
                // Gson returns null for an empty body, which is the case handled here.
                if (pushAddressBean == null) {
                    bean = fromDefault();
                    Logger2.warn("getPushAddressBeanData fromDefault, pushAddressBean=null!");
                } else {
                    bean = pushAddressBean;
                }
            } else {
                // Closed explicitly because body().string(), which closes the body on the success
                // path, is not called on this path.
                response.close();
                bean = fromDefault();
                Logger2.warn("getPushAddressBeanData fromDefault, json error!");
            }
            // Replaces any resultCode read from the JSON with the HTTP status.
            bean.resultCode = response.code();
        } catch (Exception e) {
            bean = fromDefault();
            bean.resultCode = -1;
        }
        MethodTracer.onMethodExit(71269);
        return bean;
    }

    public String getPush() {
        return push;
    }

    public String getPing() {
        return ping;
    }

    public String getPull() {
        return pull;
    }
}
