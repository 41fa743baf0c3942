/*
 * Moves a pending share token from MarketTokenShareListener onto the clipboard, then registers
 * ShareCodeListener and has the clipboard manager dispatch the current clip data. That work runs
 * on the main thread through TaskExecutor. clearClipboard re-runs the manager's init and only logs
 * failures, and a holder class supplies the single instance.
 */
package com.zentezo.hy.common.manager;

import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.utils.executor.TaskExecutor;
import com.zentezo.hy.common.common.user.manager.MarketTokenShareListener;
import com.zentezo.hy.common.common.user.manager.ShareCodeListener;
import com.dorvinia.cylavik.lzlogan.Logz;

/**
 * 口令剪切板，包括口令写入剪切板，跟处理剪切板数据
 */
public class MarketTokenClipboard {

    public static MarketTokenClipboard getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 写入剪切板，将口令从监听器中读取，写入到剪切板中，然后注册口令监听并分发剪切板事件。
     */
    public void shareTokenToClipboard() {
        MethodTracer.onMethodEnter(44748);
        // Posted to the main thread, so this method returns before the clipboard is touched.
        TaskExecutor.INSTANCE.postToMain(new Runnable() {
            @Override
            public void run() {
                MethodTracer.onMethodEnter(44745);
                MarketTokenShareListener marketTokenShareListener = MarketTokenShareListener.INSTANCE;
                if (!TextUtils.isEmpty(marketTokenShareListener.getToken())) {
                    String token = marketTokenShareListener.getToken();
                    LizhiClipboardManager.getInstance().copyText(token);
                    Logz.tag("MarketTokenShareListener").d("口令写入数据：%s", token);
                    // Clearing the token after copying it means a second call will not copy the
                    // same token again.
                    marketTokenShareListener.setToken(null);
                }
                // The listener is registered before dispatch so that it receives the data
                // dispatched on the next line.
                LizhiClipboardManager.getInstance().addListener(ShareCodeListener.INSTANCE);
                LizhiClipboardManager.getInstance().dispatchClipData();
                MethodTracer.onMethodExit(44745);
            }
        });
        MethodTracer.onMethodExit(44748);
    }

    public void clearClipboard() {
        MethodTracer.onMethodEnter(44747);
        // Any exception from init is logged and swallowed, so callers never see a failure.
        try {
            LizhiClipboardManager.getInstance().init();
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.onMethodExit(44747);
    }

    /**
     * The instance is built when this holder class is initialised, on first access, and the JVM
     * makes that initialisation thread-safe.
     */
    public abstract static class InstanceHolder {
        public static final MarketTokenClipboard instance = new MarketTokenClipboard();

        public static MarketTokenClipboard getInstance() {
            return instance;
        }
    }

}
