/*
 * Dispatches engine calls by engine number: 1 goes to an EngineOne and 5 to an EngineFive, both
 * built once from the same context and config. Any other number is reported as unsupported through
 * the callback the caller passes, except in setTimeout, which ignores it silently.
 */
package engine2;

import gameload.LoadParams;

import gameengine.Engine;

import android.content.Context;

import floatAnimLayout.CoreInstaller;

import engineone.EngineOne;

import sdkconfig.SdkConfig;

import enginefive.EngineFive;

import pendingUserIds.EngineInterface;

public class EngineRouter implements Engine {

    public final EngineOne firstEngine;
    public final EngineFive secondEngine;

    public EngineRouter(Context context, SdkConfig clientConfig) {
        firstEngine = new EngineOne(context, clientConfig);
        secondEngine = new EngineFive(context, clientConfig);
    }

    @Override
    public long start(int engine, LoadParams gipParams, String token, String bestEngine, Callback engineCallback) {
        if (1 == engine) {
            return firstEngine.start(engine, gipParams, token, null, engineCallback);
        } else if (5 == engine) {
            return secondEngine.start(engine, gipParams, token, null, engineCallback);
        } else {
            // 不支持，直接返回失败
            engineCallback.onResult(-1, "不支持engine=" + engine, null);
        }
        return 0;
    }

    @Override
    public void setTimeout(int engine, long timeout) {
        EngineInterface engine1;
        if (1 == engine) {
            engine1 = firstEngine;
        } else if (5 == engine) {
            engine1 = secondEngine;
        } else {
            // Unknown engine numbers are dropped here without any report, unlike in the other
            // methods.
            return;
        }
        engine1.setTimeout(engine, timeout);
    }

    @Override
    public void setErrorListener(int engine, ErrorCallback errorCallback) {
        EngineInterface engine1;
        if (1 == engine) {
            engine1 = firstEngine;
        } else if (5 == engine) {
            engine1 = secondEngine;
        } else {
            // An unsupported engine is reported to the listener at once, and no listener is
            // registered.
            errorCallback.onError("不支持engine=" + engine);
            return;
        }
        engine1.setErrorListener(engine, errorCallback);
    }

    @Override
    public void install(int engine, String token, InstallCallback installCallback) {
        EngineInterface engine1;
        if (1 == engine) {
            engine1 = firstEngine;
        } else if (5 == engine) {
            engine1 = secondEngine;
        } else {
            // 不支持的引擎直接按安装失败处理
            String errMsg = "不支持engine=" + engine;
            ((CoreInstaller.CoreInstallCallback) installCallback).onInstallFailure(errMsg);
            // For unsupported engines the callback is cast to the core installer callback type to
            // report onInstallFailure, so callers on this path must pass that type.
            return;
        }
        engine1.install(engine, token, installCallback);
    }
}
