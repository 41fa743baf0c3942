/*
 * Bridges a one-shot network scene to an RxJava2 Observable. Each subscribe cancels any request
 * still held, gets a new one from createRequest, and sends it. doRequest registers an end listener
 * for the request's command id, then pushes the request to the session manager. When that exact
 * request ends, the listener passes any response to onResponse, checks the error codes and lets
 * handleResult take over the outcome. Otherwise it emits the response and completes, or emits a
 * SceneFailError. The request and the lifecycle manager are held only through weak references.
 */
package app.scene;

import com.google.protobuf.GeneratedMessageLite;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.SceneFailError;
import com.zentezo.hy.basic.mvp.lifecycle.IMvpLifeCycleManager;
import com.zentezo.hy.basic.utils.MediaTypeChecker;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.netcallback.ResponseCallback;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import app.netbase.NetScene;
import app.session2.SessionHolder;

import java.lang.ref.WeakReference;

/**
 * RXJava2请求的基类，主要作用是统一处理请求响应的回调
 */
public abstract class SceneObservable implements ObservableOnSubscribe {

    public WeakReference requestRef;
    public WeakReference managerRef;

    public SceneObservable(IMvpLifeCycleManager manager) {
        // Seeding requestRef with an empty reference lets cancelRequest and doRequest call
        // requestRef.get() before any request exists.
        setRequest(null);
        this.managerRef = new WeakReference<IMvpLifeCycleManager>(manager);
    }

    //region 网络请求部分相关方法

    public final void setRequest(SceneRequest request) {
        MethodTracer.i(48316);
        if (requestRef != null) {
            requestRef.clear();
        }

        requestRef = new WeakReference<SceneRequest>(request);
        MethodTracer.o(48316);
    }

    /**
     * 创建请求
     */
    public abstract SceneRequest createRequest();

    public final void cancelRequest() {
        MethodTracer.i(48315);
        if (requestRef.get() != null) {
            NetScene request = (NetScene) requestRef.get();
            request.cancelCurrent();
            SessionHolder.getSessionManager().cancelScene(request);
        }
        MethodTracer.o(48315);
    }

    /**
     * 请求返回结果检查
     *
     * @param errType 数据异常类型
     * @param errCode 错误码
     * @return 使用{@link MediaTypeChecker#isValid(int, int)}判定
     */
    public final boolean checkCode(int errType, int errCode) {
        MethodTracer.i(48318);
        boolean isValid = MediaTypeChecker.INSTANCE.isValid(errType, errCode);
        MethodTracer.o(48318);
        return isValid;
    }

    /**
     * @param isComplete        请求结果是否有效
     * @param responseData      返回结果
     * @param dispatcherEmitter OnSubscribe.subscribe中注册的ObservableEmitter对象，用于直接抛出最终结果
     * @return true，已处理该事件，如果返回false，则继续走默认的返回处理
     */
    public boolean handleResult(boolean isComplete, GeneratedMessageLite responseData, ObservableEmitter dispatcherEmitter) {
        // The default declines every result. An override that returns true skips the default
        // emission below, so it must end the emitter itself with onNext/onComplete or onError.
        return false;
    }

    /**
     * 发送请求，并将结果转发给dispatcherEmitter
     */
    public final void doRequest(ObservableEmitter dispatcherEmitter) {
        MethodTracer.i(48317);
        // If either weak reference has been collected, nothing is sent and the emitter receives no
        // event.
        if (requestRef.get() != null && managerRef.get() != null) {
            SceneRequest request = (SceneRequest) requestRef.get();
            SessionHolder.getSessionManager().addSceneEndListener(request.getCmdId(), new ResponseCallback(request, (IMvpLifeCycleManager) managerRef.get()) {
                @Override
                public void end(int errType, int errCode, String errMsg, NetScene NetScene) {
                    MethodTracer.i(48313);
                    super.end(errType, errCode, errMsg, NetScene);
                    // Listeners are keyed by command id, so other scenes with the same id also
                    // arrive here. The identity check lets only this request through, and only
                    // then does the listener remove itself.
                    if (NetScene == request) {
                        //取消注册回调
                        SessionHolder.getSessionManager().removeListener(request.getCmdId(), this);
                        try {
                            GeneratedMessageLite response = null;
                            if (request.getResponse() != null) {
                                response = request.getResponse();
                            }
                            if (response != null) {
                                // onResponse sees the response before the codes are checked, so it
                                // runs even when the result later becomes an error.
                                SceneObservable.this.onResponse(response);
                            }
                            boolean isComplete = isResultValid(SceneObservable.this, errType, errCode);
                            if (!SceneObservable.this.handleResult(isComplete, response, dispatcherEmitter)) {
                                // A valid code with a null response still goes to onError, since
                                // RxJava2 onNext cannot carry null.
                                if (isComplete && response != null) {
                                    dispatcherEmitter.onNext(response);
                                    dispatcherEmitter.onComplete();
                                } else {
                                    SceneFailError fail = new SceneFailError(errType, errCode, errMsg, NetScene);
                                    dispatcherEmitter.onError(fail);
                                }
                            }
                        } catch (Exception e) {
                            // Exceptions here are logged and passed to the emitter as an error
                            // if it has not terminated yet.
                            Logz.e(e);
                            if (!dispatcherEmitter.isDisposed()) {
                                dispatcherEmitter.onError(e);
                            }
                        }
                    }
                    MethodTracer.o(48313);
                }
            });

            // The scene is pushed only after the listener is registered, so the listener is in
            // place whenever this scene ends.
            SessionHolder.getSessionManager().pushScene(request);
            Logz.d("Thread name :%s", Thread.currentThread().getName());
        }
        MethodTracer.o(48317);
    }

    /**
     * 数据处理完成后的回调
     */
    public abstract void onResponse(GeneratedMessageLite pbResponse);

    //endregion

    @Override
    public void subscribe(ObservableEmitter  e) {
        MethodTracer.i(48314);
        // Any request still held from an earlier subscription is cancelled before a new one
        // replaces it.
        cancelRequest();
        setRequest(createRequest());
        doRequest(e);
        MethodTracer.o(48314);
    }

    /**
     * Delegates to the final checkCode, so subclasses cannot change the validity rule.
     */
    public static boolean isResultValid(SceneObservable observable, int errType, int errCode) {
        return observable.checkCode(errType, errCode);
    }
}
