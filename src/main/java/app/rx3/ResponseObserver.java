/*
 * Adapts an RxJava DisposableObserver to an RxResponseListener: each emitted item goes to
 * onSuccess, and an error becomes a code and message for onError.
 */
package app.rx3;

import androidx.annotation.NonNull;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.lizhi.sdk.network.http.exception.BaseException;
import com.dorvinia.lizhi.sdk.network.http.rx.RxResponseListener;

import io.reactivex.observers.DisposableObserver;

/**
 * Observaable响应监听器,用于监听 http 请求的返回的数据 回调数据处理结果到 {@link RxResponseListener}
 */

public class ResponseObserver extends DisposableObserver {

    public RxResponseListener listener;


    public ResponseObserver(@NonNull RxResponseListener<Object> listener) {
        this.listener = listener;
    }


    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        MethodTracer.i(96375);
        e.printStackTrace();
        // handleException maps the raw Throwable to the code and message the listener takes.
        BaseException exception = BaseException.handleException(e);
        listener.onError(exception.getCode(), exception.getMessage());
        MethodTracer.o(96375);
    }

    @Override
    public void onNext(Object t) {
        MethodTracer.i(96374);
        listener.onSuccess(t);
        MethodTracer.o(96374);
    }


}
