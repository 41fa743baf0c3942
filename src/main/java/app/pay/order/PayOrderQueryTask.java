/*
 * Polls the server for a payment order's status and reports the result to an OnPayListener.
 * scheduleQuery starts polling after 20 s and queryImmediately starts it now. The posted runnable
 * sends one status request at once and then one every 4 s. onResponse maps each response code to a
 * status, and notifyResult calls the listener and then cancel, which stops the polling.
 */
package app.pay.order;

import android.os.Handler;
import android.os.Looper;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.common.Logger2;
import app.session2.SessionHolder;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import pay.cylavik.dorvinia.com.core.OnPayListener;
import pay.cylavik.dorvinia.com.core.request.ITRequestAsOrderStatusScene;

public class PayOrderQueryTask implements ITRequestAsOrderStatusScene.OnRequestListener {
    public OnPayListener listener;
    public String tag = "PayWay";

    /**
     * A value of zero means no limit, because onResponse only gives up when this is positive.
     */
    public final int maxRetryCount;
    public final int queryIntervalMs = 4000;

    public String tradeNo;
    public long orderId;
    public int retryCount;

    /**
     * Set on the first run and never cleared, so polling starts at most once per task.
     */
    public final AtomicBoolean queryStarted = new AtomicBoolean(false);
    /**
     * Handler on the main looper; both the delayed start and its removal in cancel go through it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable queryRunnable;
    public Disposable queryDisposable;

    public PayOrderQueryTask(String tradeNo, long orderId, OnPayListener listener) {
        this(tradeNo, orderId, listener, 0);
    }

    public PayOrderQueryTask(String tradeNo, long orderId, OnPayListener listener, long queryExpireMs) {
        this.listener = listener;
        this.tradeNo = tradeNo;
        this.orderId = orderId;
        this.maxRetryCount = calcMaxRetryCount(queryExpireMs);
        initRunnable();
    }

    public final void initRunnable() {
        MethodTracer.i(73275);
        queryRunnable = new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(73274);
                // getAndSet lets only the first run start polling, even if the runnable was posted
                // more than once.
                if (!queryStarted.getAndSet(true)) {
                    Logger2.debug(tag + " start query maxRetryCount = " + maxRetryCount);
                    sendStatusScene();
                    // poll the order status until the listener has been released
                    queryDisposable = Observable.interval(queryIntervalMs, TimeUnit.MILLISECONDS, Schedulers.single()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long tick) {
                            MethodTracer.i(73272);
                            if (listener != null) {
                                sendStatusScene();
                            } else {
                                cancel();
                            }
                            MethodTracer.o(73272);
                        }
                    });
                }
                MethodTracer.o(73274);
            }
        };
        MethodTracer.o(73275);
    }

    public final void sendStatusScene() {
        MethodTracer.i(73276);
        ITRequestAsOrderStatusScene queryScene = new ITRequestAsOrderStatusScene(tradeNo, orderId);
        queryScene.setOnRequestListener(this);
        SessionHolder.getSessionManager().pushScene(queryScene);
        MethodTracer.o(73276);
    }

    public final int calcMaxRetryCount(long queryExpireMs) {
        MethodTracer.i(73277);
        // queryExpireMs / 4000 is long division, so the value is already whole before rint: 30000
        // ms gives 7, and anything under 4000 gives 0, which means no limit.
        int retryCount = (int) Math.rint(queryExpireMs / 4000);
        MethodTracer.o(73277);
        return retryCount;
    }

    public void scheduleQuery() {
        MethodTracer.i(73278);
        if (!queryStarted.get()) {
            // Posts nothing once polling has started; the delayed start lands 20000 ms later.
            handler.postDelayed(queryRunnable, 20000);
        }
        MethodTracer.o(73278);
    }

    public void queryImmediately() {
        MethodTracer.i(73279);
        if (!queryStarted.get()) {
            // Removes any pending delayed start so the query begins right away.
            handler.removeCallbacks(queryRunnable);
            handler.post(queryRunnable);
        }
        MethodTracer.o(73279);
    }

    @Override
    public void onResponse(int rCode) {
        MethodTracer.i(73280);
        Logger2.info(tag + " query rCode = " + rCode + ", retry count = " + retryCount);
        // The counter rises before the switch, so with maxRetryCount 7 the eighth non-final
        // response ends the query with -5.
        retryCount++;
        // Codes 0, 3 and 4 are final and map to statuses 1, -3 and -1; any other code keeps
        // polling.
        switch (rCode) {
            case 0:
                notifyResult(1);
                break;
            case 3:
                notifyResult(-3);
                break;
            case 4:
                notifyResult(-1);
                break;
            default:
                if (maxRetryCount > 0 && retryCount > maxRetryCount) {
                    notifyResult(-5);
                }
                break;
        }
        MethodTracer.o(73280);
    }

    public void notifyResult(int status) {
        MethodTracer.i(73281);
        Logger2.info(tag + " query notifyResult:" + status);
        if (listener != null) {
            switch (status) {
                case 1:
                    listener.onPaySuccess(orderId);
                    break;
                default:
                    listener.onPayFail(orderId, status);
                    break;
            }
        }
        // cancel clears the listener after the callback, so later responses reach no listener.
        cancel();
        MethodTracer.o(73281);
    }

    public void cancel() {
        MethodTracer.i(73282);
        Logger2.debug(tag + " query dispose orderId = " + orderId);
        if (queryDisposable != null) {
            queryDisposable.dispose();
            queryDisposable = null;
        }
        // Clearing the listener also makes the next interval tick call cancel instead of sending a
        // request.
        listener = null;
        handler.removeCallbacks(queryRunnable);
        MethodTracer.o(73282);
    }
}
