/*
 * Turns a NetScene request into an RxJava emission and manages the model's lifecycle. sendRequest
 * registers an end listener on the host net scene queue for the scene's command id and then sends
 * the scene. When the scene ends, the listener removes itself and pushes into the emitter either
 * the listener-parsed data followed by completion, or an error. subscribeObservable subscribes and
 * observes on the main thread. Lifecycle calls go to the lifeCycleManager field, and onDestroy
 * marks the model destroyed before notifying the lifecycles.
 */
package com.zentezo.hy.basic.mvp.model;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.mvp.OnLogicFailedException;
import com.zentezo.hy.basic.mvp.lifecycle.IMvpLifeCycleManager;
import com.zentezo.hy.basic.mvp.lifecycle.MvpLifeCycle;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.host.IHostModuleService;
import com.zentezo.hy.basic.utils.ResponseCodeHelper;

import app.netcallback.ResponseCallback;

import com.zentezo.hy.basic.mvp.lifecycle.MvpLifeCycleManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import io.reactivex.Observable;

import app.session2.SessionHolder;

import app.netbase.NetScene;

import scheduler.SchedulerProvider;

public class BaseModel implements IMvpLifeCycleManager, IBaseModel {
    /**
     * 生命周期管理器
     */
    public IMvpLifeCycleManager lifeCycleManager = new MvpLifeCycleManager();

    /**
     * Returns the parsed result for a successful scene. Returning null makes sendRequest emit an
     * error instead of a value.
     */
    public interface OnPbResponseListener {
        Object onPbResponse(NetScene netScene);
    }

    /**
     * 取消网络请求
     * @param netScene
     */
    public void cancelRequest(NetScene netScene) {
        MethodTracer.i(48299);
        // A null scene is ignored. Otherwise the scene's own call and the session manager's record
        // of it are both cancelled.
        if (null != netScene) {
            netScene.cancelCurrent();
            SessionHolder.getSessionManager().cancelScene(netScene);
        }
        MethodTracer.o(48299);
    }

    /**
     * 发送请求
     * @param observableEmitter
     * @param netScene
     * @param lifeCycleManager
     * @param listener
     */
    public void sendRequest(final ObservableEmitter observableEmitter,
                            final NetScene netScene,
                            final IMvpLifeCycleManager lifeCycleManager,
                            final OnPbResponseListener listener) {
        MethodTracer.i(48300);
        IHostModuleService hostService = ModuleServiceUtil.HostService.bottomView;
        // netScene must be non-null, because getCmdId is called on it here. The listener is keyed
        // by command id and added before send, so it is already in place when the scene ends.
        hostService.getNetSceneQueue().addEndListener(netScene.getCmdId(), new ResponseCallback(netScene, lifeCycleManager) {
            // The payload's own result code is for the listener to judge.
            private boolean isSuccess(int errType, int errCode, NetScene scene) {
                // Success needs both a non-null scene and transport codes that ResponseCodeHelper
                // accepts.
                return scene != null && ResponseCodeHelper.isResponseSuccess(errType, errCode);
            }

            @Override
            public void end(int errType, int errCode, String errMsg, NetScene scene) {
                MethodTracer.i(48297);
                super.end(errType, errCode, errMsg, scene);
                // The callback removes itself after its first end, so a later scene with the same
                // command id does not reach this emitter.
                ModuleServiceUtil.HostService.bottomView.getNetSceneQueue().removeEndListener(netScene.getCmdId(), this);

                // 判定是否成功 成功
                if (isSuccess(errType, errCode, scene)) {
                    //解析数据
                    Object data = null;
                    // With no listener, data stays null, so even a successful scene ends in an
                    // error.
                    if (null != listener) {
                        data = listener.onPbResponse(scene);
                    }

                    if (null != data) {
                        // Nothing is emitted after the subscriber disposes. onNext followed by
                        // onComplete gives exactly one value.
                        if (!observableEmitter.isDisposed()) {
                            observableEmitter.onNext(data);
                            observableEmitter.onComplete();
                        }
                    } else {
                        // 失败
                        if (!observableEmitter.isDisposed()) {
                            // A null parse result yields a bare Throwable with no codes, unlike
                            // the OnLogicFailedException below, which carries errType, errCode,
                            // errMsg and the scene.
                            observableEmitter.onError(new Throwable());
                        }
                    }
                } else {
                    // 失败
                    if (!observableEmitter.isDisposed()) {
                        observableEmitter.onError(new OnLogicFailedException (errType, errCode, errMsg, scene));
                    }
                }
                MethodTracer.o(48297);
            }
        });

        // Sending only after addEndListener keeps the callback from being missed.
        hostService.getNetSceneQueue().send(netScene);
        MethodTracer.o(48300);
    }



    /**
     * 订阅信息
     * 观察者为主线程
     *
     * @param observable
     * @param observer
     */
    public void subscribeObservable(Observable observable, Observer observer) {
        MethodTracer.i(48298);
        // Both the subscription work and the delivery to the observer run on the main thread.
        observable.subscribeOn(SchedulerProvider.mainThread())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(observer);
        MethodTracer.o(48298);
    }

    @Override
    public void addMvpLifeCycle(MvpLifeCycle mvpLifeCycle) {
        MethodTracer.i(48301);
        lifeCycleManager.addMvpLifeCycle(mvpLifeCycle);
        MethodTracer.o(48301);
    }

    @Override
    public void removeMvpLifeCycle(MvpLifeCycle mvpLifeCycle) {
        MethodTracer.i(48302);
        lifeCycleManager.removeMvpLifeCycle(mvpLifeCycle);
        MethodTracer.o(48302);
    }

    @Override
    public void onDestroyMvpLifeCycle() {
        MethodTracer.i(48303);
        lifeCycleManager.onDestroyMvpLifeCycle();
        MethodTracer.o(48303);
    }

    @Override
    public boolean isLifeCycleDestroy() {
        MethodTracer.i(48305);
        // The result is stored first so that the exit trace runs before the method returns.
        boolean lifeCycleDestroy = lifeCycleManager.isLifeCycleDestroy();
        MethodTracer.o(48305);
        return lifeCycleDestroy;
    }

    @Override
    public void setLifeCycleDestroy(boolean lifeCycleDestroy) {
        MethodTracer.i(48306);
        lifeCycleManager.setLifeCycleDestroy(lifeCycleDestroy);
        MethodTracer.o(48306);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(48304);
        // The flag is set before the lifecycles are notified, so any isLifeCycleDestroy check
        // during that notification already sees true.
        setLifeCycleDestroy(true);
        lifeCycleManager.onDestroyMvpLifeCycle();
        MethodTracer.o(48304);
    }
}
