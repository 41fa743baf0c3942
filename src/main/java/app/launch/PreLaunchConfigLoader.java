/*
 * Sends the pre-launch configuration request as protobuf operation 12311 and builds the reply into
 * its message form, which is then discarded. The request head comes from RequestHeaderBuilder.
 */
package app.launch;

import android.annotation.SuppressLint;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.itnet.remote.PBRxTask;

import app.session2.RequestHeaderBuilder;
import schedulers.IoSchedulers;
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;

import io.reactivex.functions.Function;

/**
 * Suppresses the lint warning for the ignored result of subscribe.
 */
@SuppressLint("CheckResult")
public class PreLaunchConfigLoader {

    public static void requestPreLaunchConfig() {
        ZalneRaBusiness.RequestPPUserPreLaunchCfg.Builder requestBuilder = ZalneRaBusiness.RequestPPUserPreLaunchCfg.newBuilder();
        requestBuilder.setHead(RequestHeaderBuilder.buildHead());
        ZalneRaBusiness.ResponsePPUserPreLaunchCfg.Builder responseBuilder = ZalneRaBusiness.ResponsePPUserPreLaunchCfg.newBuilder();
        PBRxTask rxTask = new PBRxTask(requestBuilder, responseBuilder);
        // The operation number is what the transport uses to route this request.
        rxTask.setOP(12311);
        // The builder is turned into a built response, callbacks move to the IO scheduler, and
        // onSuccess does nothing, so the call exists for sending the request.
        rxTask.observe()
                .map((Function<ZalneRaBusiness.ResponsePPUserPreLaunchCfg.Builder, ZalneRaBusiness.ResponsePPUserPreLaunchCfg>) builder -> buildResponse(builder))
                .observeOn(IoSchedulers.io())
                .subscribe(new BaseSubscriber<ZalneRaBusiness.ResponsePPUserPreLaunchCfg>() {
                    @Override
                    public void onSuccess(ZalneRaBusiness.ResponsePPUserPreLaunchCfg response) {
                        // 响应结果无需处理
                    }
                });

    }

    /**
     * Builds the received builder into its immutable response message.
     */
    public static ZalneRaBusiness.ResponsePPUserPreLaunchCfg buildResponse(ZalneRaBusiness.ResponsePPUserPreLaunchCfg.Builder builder) {
        return builder.build();
    }
}
