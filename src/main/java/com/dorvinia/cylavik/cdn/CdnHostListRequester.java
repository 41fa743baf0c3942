/*
 * Builds the CDN host-list request and returns an Observable of the parsed response.
 * requestCdnHostList attaches the common request header, and also the ip field when given a
 * non-empty ip. It then wraps the request and response builders in a PBRxTask configured without
 * auth and with priority 0. The task's Observable emits the filled response builder, which
 * buildResponse turns into an immutable message for CDNChecker.
 */
package com.dorvinia.cylavik.cdn;

import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.remote.PBRxTask;
import com.dorvinia.cylavik.protocol.LZUserCommonPtlbuf;

import app.session2.RequestHeaderBuilder;

import io.reactivex.functions.Function;

import io.reactivex.Observable;

public class CdnHostListRequester {


    public static Observable requestCdnHostList(String ip) {
        MethodTracer.onMethodEnter(72975);
        LZUserCommonPtlbuf.RequestCdnHostList.Builder requestCdnHostList = LZUserCommonPtlbuf.RequestCdnHostList.newBuilder();
        LZUserCommonPtlbuf.ResponseCdnHostList.Builder responseCdnHostListBuilder = LZUserCommonPtlbuf.ResponseCdnHostList.newBuilder();
        requestCdnHostList.setHead(RequestHeaderBuilder.buildHead());
        // A null or empty ip leaves the field unset.
        if (!TextUtils.isEmpty(ip)) {
            requestCdnHostList.setIp(ip);
        }
        PBRxTask task = new PBRxTask(requestCdnHostList, responseCdnHostListBuilder);
        task.setOP(16);
        task.setNeedAuth(false);
        task.setPriority(0);
        Observable observable = task.observe(60000L)
                .map(new Function<LZUserCommonPtlbuf.ResponseCdnHostList.Builder, LZUserCommonPtlbuf.ResponseCdnHostList>() {
                    @Override
                    public LZUserCommonPtlbuf.ResponseCdnHostList apply(LZUserCommonPtlbuf.ResponseCdnHostList.Builder builder) throws Exception {
                        return buildResponse(builder);
                    }
                });
        MethodTracer.onMethodExit(72975);
        return observable;
    }

    public static LZUserCommonPtlbuf.ResponseCdnHostList buildResponse(LZUserCommonPtlbuf.ResponseCdnHostList.Builder builder) {
        MethodTracer.onMethodEnter(72980);
        LZUserCommonPtlbuf.ResponseCdnHostList response = builder.build();
        MethodTracer.onMethodExit(72980);
        return response;
    }

}
