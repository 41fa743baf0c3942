/*
 * A clipboard listener that uploads a store code wrapped in ∮ marks to the backend, at most once
 * per stored preference. isMatch reads a first-upload flag and clears it on every call, so only
 * the first check can succeed. onMatch extracts the marked text and keeps the part after a comma
 * as the token. On the IO scheduler it then adds the device id and IP, unregisters itself, empties
 * the clipboard and uploads the bean as JSON through a protobuf request.
 */
package com.zentezo.hy.common.common.user.manager;

import android.content.ClipData;

import com.google.gson.Gson;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.MarketBean;
import com.zentezo.hy.basic.utils.DeviceIdUtils;
import com.zentezo.hy.common.manager.LizhiClipboardManager;
import com.zentezo.hy.common.utils.AppPreferences;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.itnet.remote.PBRxTask;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig;
import com.dorvinia.cylavik.sdk.platformtools.http.PlatformHttpUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import common.StringUtils;
import app.rx2.BaseObserver;
import app.session2.RequestHeaderBuilder;
import schedulers.IoSchedulers;
import io.reactivex.Observable;

public class MarketTokenShareListener implements LizhiClipboardManager.ClipboardListener {

    /**
     * Set only by onMatch, when the matched code splits into exactly two comma-separated parts.
     * logToken reads it.
     */
    public String token = null;
    /**
     * onMatch unregisters this exact object, so register INSTANCE rather than a new instance.
     */
    public static final MarketTokenShareListener INSTANCE = new MarketTokenShareListener();

    @Override
    public boolean isMatch(ClipData.Item item) {
        MethodTracer.i(44653);
        boolean isFirstUpload = isFirstUpload();
        // The flag is cleared before the item is examined, so even a null item or non-matching
        // text uses up the single chance. The first call returns true only if it already holds a
        // match, and every later call returns false.
        AppPreferences.putBoolean("key_upload_market_token", false);
        if (item == null || item.getText() == null || !isFirstUpload) {
            MethodTracer.o(44653);
            return false;
        }
        String message = String.valueOf(item.getText());
        if (!StringUtils.isBlank(message)) {
            String t = "∮";
            // The lazy \S+? takes the shortest non-whitespace run between two ∮ marks, so "x
            // ∮ab∮cd∮" finds "∮ab∮".
            Pattern pattern = Pattern.compile(t + "\\S+?" + t);
            Matcher matcher = pattern.matcher(message);
            if (matcher.find()) {
                MethodTracer.o(44653);
                return true;
            }
        }
        MethodTracer.o(44653);
        return false;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void onMatch(ClipData.Item item) {
        MethodTracer.i(44650);
        String shareCode = extractShareCode(item);
        String[] values = null;
        if (shareCode.contains(",")) {
            values = shareCode.split(",");
        }
        // "∮ab,cd∮" splits into "∮ab" and "cd∮", so the token becomes "cd∮" with the closing mark
        // kept. No comma, or more than one comma, leaves the token unchanged.
        if (values != null && values.length == 2) {
            setToken(values[1]);
        }
        Logz.tag("MarketTokenShareListener").i("getShareCode :%s", shareCode);
        if (!StringUtils.isEmpty(shareCode)) {
            MarketBean marketBean = new MarketBean();
            // The bean carries the whole marked code, not the split token, together with a
            // timestamp in whole seconds.
            marketBean.token = shareCode;
            marketBean.time = System.currentTimeMillis() / 1000;
            Observable.just(marketBean).subscribeOn(IoSchedulers.io())
                    .observeOn(IoSchedulers.io()).map(new Function<MarketBean, MarketBean>() {
                // Reading the IP calls an HTTP utility with the configured IP-info URL, so this
                // step runs on the IO scheduler. It fills the device id and IP into the same bean.
                @Override
                public MarketBean apply(MarketBean marketBean) {
                    MethodTracer.i(44645);
                    String deviceId = DeviceIdUtils.getDeviceId();
                    String ip = PlatformHttpUtils.getIpInfo(false, AppConfig.getInstance().ipInfoUrl).ip;
                    marketBean.device_id = deviceId;
                    marketBean.ip = ip;
                    MethodTracer.o(44645);
                    return marketBean;
                }

            }).observeOn(IoSchedulers.io())
                    .subscribe(new Consumer<MarketBean>() {
                        @Override
                        public void accept(MarketBean marketBean) {
                            MethodTracer.i(44643);
                            Logz.tag("MarketTokenShareListener").d("上报结果 :%s", marketBean.toString());
                            // Unregistering and overwriting the clipboard with an empty string
                            // before uploading stop this listener from firing on the same text
                            // again.
                            LizhiClipboardManager.getInstance().removeListener(INSTANCE);
                            LizhiClipboardManager.getInstance().copyText("");
                            uploadToken(new Gson().toJson(marketBean));
                            logToken();
                            MethodTracer.o(44643);
                        }
                    });
        }
        MethodTracer.o(44650);
    }

    /*
        从剪切板的字符串中获取商店配置口令
     */
    public final String extractShareCode(ClipData.Item item) {
        MethodTracer.i(44655);
        if (item == null || item.getText() == null) {
            MethodTracer.o(44655);
            return "";
        }
        String message = String.valueOf(item.getText());
        String t = "∮";
        Pattern pattern = Pattern.compile(t + "\\S+?" + t);
        Matcher matcher = pattern.matcher(message);
        if (matcher.find()) {
            MethodTracer.o(44655);
            return matcher.group();
        }
        MethodTracer.o(44655);
        return "";
    }

    /*
        上报到后端
     */
    public final void uploadToken(String content) {
        MethodTracer.i(44651);
        if (StringUtils.isEmpty(content)) {
            MethodTracer.o(44651);
            return;
        }
        Logz.tag("MarketTokenShareListener").d("上报数据：%s", content);
        ZalneRaBusiness.RequestPPUploadData.Builder builder = ZalneRaBusiness.RequestPPUploadData.newBuilder();
        ZalneRaBusiness.ResponsePPUploadData.Builder responseBuilder = ZalneRaBusiness.ResponsePPUploadData.newBuilder();
        builder.setHead(RequestHeaderBuilder.buildHead());
        builder.setData(content);
        PBRxTask task = new PBRxTask(builder, responseBuilder);
        task.setOP(12295);
        task.observe()
                .map(new Function<ZalneRaBusiness.ResponsePPUploadData.Builder, ZalneRaBusiness.ResponsePPUploadData>() {
                    @Override
                    public ZalneRaBusiness.ResponsePPUploadData apply(ZalneRaBusiness.ResponsePPUploadData.Builder responseDataBuilder) {
                        // Builds the raw response builder into a message before it reaches the
                        // observer.
                        return buildResponse(responseDataBuilder);
                    }
                })
                .observeOn(IoSchedulers.io())
                .subscribe(new BaseObserver<ZalneRaBusiness.ResponsePPUploadData>() {
                    @Override
                    public void onValue(ZalneRaBusiness.ResponsePPUploadData zalneRaBusinessReponseBuffer) {
                        MethodTracer.i(44649);
                        onUploadSuccess(zalneRaBusinessReponseBuffer);
                        MethodTracer.o(44649);
                    }

                    public void onUploadSuccess(ZalneRaBusiness.ResponsePPUploadData zalneRaBusinessReponseBuffer) {
                        MethodTracer.i(44647);
                        Logz.tag("MarketTokenShareListener").i("上报成功");
                        MethodTracer.o(44647);
                    }

                    @Override
                    public void onError(Throwable t) {
                        MethodTracer.i(44648);
                        // Runs the base observer's error handling first, then logs; nothing is
                        // retried.
                        super.onError(t);
                        Logz.tag("MarketTokenShareListener").i("上报失败");
                        MethodTracer.o(44648);
                    }
                });
        MethodTracer.o(44651);
    }

    /**
     * Logs only when onMatch has set a token.
     */
    public final void logToken() {
        MethodTracer.i(44652);
        if (!StringUtils.isEmpty(token)) {
            Logz.tag("MarketTokenShareListener").d("口令写入数据：%s", token);
        }
        MethodTracer.o(44652);
    }

    public String getToken() {
        return token;
    }

    public static ZalneRaBusiness.ResponsePPUploadData buildResponse(ZalneRaBusiness.ResponsePPUploadData.Builder builder){
        MethodTracer.i(44656);
        ZalneRaBusiness.ResponsePPUploadData data=builder.build();
        MethodTracer.o(44656);
        return data;
    }

    /**
     * Defaults to true when the key was never written, so the first check after a fresh install
     * can match.
     */
    public static boolean isFirstUpload() {
        MethodTracer.i(44654);
        boolean isFirst = AppPreferences.getBooleanOrDefault("key_upload_market_token", true);
        Logz.tag("MarketTokenShareListener").i("isFristUpload :%s", isFirst);
        MethodTracer.o(44654);
        return isFirst;
    }

}
