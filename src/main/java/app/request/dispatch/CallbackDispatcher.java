/*
 * Relays request task lifecycle events to two receivers: the process-wide RequestListener that
 * SdkManager holds, when one is set, and the callback attached to each RequestTask. The dispatcher
 * owns one Handler on the main looper and one MainThreadCallback built around it, and events are
 * reported through its callback field. For each event the task's own callback runs either directly
 * on the reporting thread or, when the task's callbackOnMainThread flag is set, as a runnable
 * posted to the main thread. The global listener sees only task finish, pre-task, pre-request and
 * post-request events, always synchronously and before the task callback.
 */
package app.request.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import callback.RequestCallback;
import callback.RequestListener;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import sdk.core.RequestTask;
import sdk.core.SdkManager;

import java.util.Map;
import java.util.Objects;

import model.Response;
import model.TaskState;

import postFinishActivity.HttpRequest2;

public class CallbackDispatcher {
    /**
     * Bound to the main looper, so runnables posted through it run on the main thread in the order
     * they were posted.
     */
    public final Handler mainHandler;
    /**
     * Single entry point for events; CancelAllRunnable reports cancellations through it as well.
     */
    public final RequestCallback callback;

    public CallbackDispatcher() {
        this.mainHandler = new Handler(Looper.getMainLooper());
        // The handler must exist first, because the callback keeps it for every posting.
        this.callback = new CallbackDispatcher.MainThreadCallback(this.mainHandler);
    }

    /**
     * Forwards task events to the task's own callback, posted to the main thread when the task asks for it.
     */
    public static class MainThreadCallback implements RequestCallback {
        /**
         * The same handler the dispatcher created, so every posted callback lands on the main
         * thread.
         */
        public final Handler handler;

        public MainThreadCallback(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void onTaskFinish(final RequestTask request, final TaskState status, final Exception exception) {
            MethodTracer.i(64615);
            if (status == TaskState.ERROR) {
                int taskId = request.id;
                Objects.toString(status);
                Objects.toString(exception);
            }

            // Read afresh on every event, so a listener set on or cleared from SdkManager applies
            // from the next event on. It runs on the reporting thread, which need not be the main
            // thread.
            RequestListener listener = SdkManager.getInstance().listener;
            if (listener != null) {
                listener.onTaskFinish(request, status, exception);
            }

            // Read per event rather than fixed per dispatcher, so tasks with and without the flag
            // can share this one callback.
            if (request.callbackOnMainThread) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(64601);
                        // Runs on the main thread some time after post returns, so whatever the
                        // callback reads from request reflects the moment it runs, not the moment
                        // of the event.
                        request.callback.onTaskFinish(request, status, exception);
                        MethodTracer.o(64601);
                    }
                });
            } else {
                request.callback.onTaskFinish(request, status, exception);
            }

            MethodTracer.o(64615);
        }

        @Override
        public void onPreRequest(final RequestTask request, final HttpRequest2 t) {
            MethodTracer.i(64609);
            int taskId = request.id;
            RequestListener listener = SdkManager.getInstance().listener;
            if (listener != null) {
                listener.onPreRequest(request, t);
            }

            if (request.callbackOnMainThread) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(64594);
                        request.callback.onPreRequest(request, t);
                        MethodTracer.o(64594);
                    }
                });
            } else {
                request.callback.onPreRequest(request, t);
            }

            MethodTracer.o(64609);
        }

        @Override
        public void onPreTask(final RequestTask request) {
            MethodTracer.i(64605);
            int taskId = request.id;
            RequestListener listener = SdkManager.getInstance().listener;
            if (listener != null) {
                listener.onPreTask(request);
            }

            if (request.callbackOnMainThread) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(64599);
                        request.callback.onPreTask(request);
                        MethodTracer.o(64599);
                    }
                });
            } else {
                request.callback.onPreTask(request);
            }

            MethodTracer.o(64605);
        }

        @Override
        public void onPostRequest(final RequestTask request, final HttpRequest2 t, final Response response) {
            MethodTracer.i(64608);
            int taskId = request.id;
            RequestListener listener = SdkManager.getInstance().listener;
            if (listener != null) {
                listener.onPostRequest(request, t, response);
            }

            if (request.callbackOnMainThread) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(64604);
                        request.callback.onPostRequest(request, t, response);
                        MethodTracer.o(64604);
                    }
                });
            } else {
                request.callback.onPostRequest(request, t, response);
            }

            MethodTracer.o(64608);
        }

        @Override
        public void onRetry(final RequestTask request, final int retryCount, final long retryDelay) {
            MethodTracer.i(64613);
            // Tasks with a positive timeout remember when this event happened
            if (request.timeoutMillis > 0) {
                // uptimeMillis pauses during deep sleep, so lastActiveTime can only be compared
                // with other uptimeMillis readings, never with wall-clock time.
                long currTime = SystemClock.uptimeMillis();
                request.lastActiveTime.set(currTime);
            }

            if (request.callbackOnMainThread) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(64600);
                        request.callback.onRetry(request, retryCount, retryDelay);
                        MethodTracer.o(64600);
                    }
                });
            } else {
                request.callback.onRetry(request, retryCount, retryDelay);
            }

            MethodTracer.o(64613);
        }

        @Override
        public void onProgress(final RequestTask request, final int responseCode, final long t) {
            MethodTracer.i(64612);
            int taskId = request.id;

            if (request.callbackOnMainThread) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(64598);
                        request.callback.onProgress(request, responseCode, t);
                        MethodTracer.o(64598);
                    }
                });
            } else {
                request.callback.onProgress(request, responseCode, t);
            }

            MethodTracer.o(64612);
        }

        @Override
        public void onResponseStatus(final RequestTask request, final int responseCode, final int detailCode, final Map headers) {
            MethodTracer.i(64611);
            int taskId = request.id;
            Objects.toString(headers);
            if (request.callbackOnMainThread) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(64596);
                        request.callback.onResponseStatus(request, responseCode, detailCode, headers);
                        MethodTracer.o(64596);
                    }
                });
            } else {
                request.callback.onResponseStatus(request, responseCode, detailCode, headers);
            }

            MethodTracer.o(64611);
        }

        @Override
        public void onResponse(final RequestTask request, final int responseCode, Map headers) {
            MethodTracer.i(64610);
            int taskId = request.id;
            Objects.toString(headers);
            if (request.callbackOnMainThread) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(64595);
                        request.callback.onResponse(request, responseCode, headers);
                        MethodTracer.o(64595);
                    }
                });
            } else {
                request.callback.onResponse(request, responseCode, headers);
            }

            MethodTracer.o(64610);
        }

        @Override
        public void onResponseHeaders(final RequestTask request, Map headers) {
            MethodTracer.i(64606);
            int taskId = request.id;
            Objects.toString(headers);
            if (request.callbackOnMainThread) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(64602);
                        request.callback.onResponseHeaders(request, headers);
                        MethodTracer.o(64602);
                    }
                });
            } else {
                request.callback.onResponseHeaders(request, headers);
            }

            MethodTracer.o(64606);
        }

        @Override
        public void onErrorResponse(final RequestTask request, final int responseCode, Map errorResponseHeaders) {
            MethodTracer.i(64607);
            int taskId = request.id;
            Objects.toString(errorResponseHeaders);
            if (request.callbackOnMainThread) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(64603);
                        request.callback.onErrorResponse(request, responseCode, errorResponseHeaders);
                        MethodTracer.o(64603);
                    }
                });
            } else {
                request.callback.onErrorResponse(request, responseCode, errorResponseHeaders);
            }

            MethodTracer.o(64607);
        }

        @Override
        public void onPostProgress(final RequestTask request, final int responseCode, final long t) {
            MethodTracer.i(64614);
            int taskId = request.id;

            if (request.callbackOnMainThread) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(64597);
                        request.callback.onPostProgress(request, responseCode, t);
                        MethodTracer.o(64597);
                    }
                });
            } else {
                request.callback.onPostProgress(request, responseCode, t);
            }

            MethodTracer.o(64614);
        }
    }
}
