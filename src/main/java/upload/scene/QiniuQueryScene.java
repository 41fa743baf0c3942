/*
 * Polls the server for the result of an upload handed to another platform and turns each answer
 * into listener callbacks. onDoScene sends the upload's id, platform and md5 from queryTask.
 * onResponse reports success or failure, switches the upload to platform 1, or sets isWaiting and
 * schedules delayTrigger to query again. A new query runs when the trigger fires, or earlier when
 * an UploadStartEvent arrives; both paths check isWaiting under the scene's lock, so only one of
 * them sends. Every response ends with sceneEnd.end.
 */
package upload.scene;

import com.google.protobuf.ByteString;
import com.cylavik.lkit.protocol.LauUpload;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.MultiDispatchState;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;
import com.dorvinia.cylavik.uploadlibrary.model.datamodel.BaseUpload;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.AppContextHolder;
import app.common.NetworkUtils;
import app.common.Logger2;
import app.common.PeriodicTrigger;
import app.netbase.NetScene;
import app.protocol2.NotifyOperation;
import app.upload.UploadManager2;
import upload.monitor.ErrorFormatter;
import records.MetricRecord;
import query.QueryItem;
import upload.request.LauQueryThirdUploadResult;
import upload.response.QueryThirdUploadResultResponse;
import event.UploadStartEvent;

/**
 * Polls the server for the result of an upload sent to a third-party platform. It registers on
 * EventBus when built and unregisters once polling ends without a further query being scheduled.
 */
public class QiniuQueryScene extends NetScene implements ResponseHandle {
    /*
            查询七牛结果场景
    */
    public int retryTimes;
    /**
     * True only between scheduling a new query and the next onDoScene, which clears it; while it
     * is false, the trigger and handleQuery send nothing.
     */
    public boolean isWaiting = false;
    /**
     * Supplies the upload and the md5 that is sent as the query parameter.
     */
    public final QueryItem queryTask;

    public PeriodicTrigger delayTrigger = new PeriodicTrigger(new TriggerExecutor() {
        @Override
        public boolean execute() {
            Logger2.log("QiniuQuery trigger");
            // Takes the scene's lock so this cannot run at the same time as handleQuery; if
            // handleQuery already sent the query, isWaiting is false and this run does nothing.
            synchronized (QiniuQueryScene.this) {
                if (!isWaiting) {
                    return true;
                }
                onDoScene();
            }
            return true;
        }
    }, false);

    public QiniuQueryScene(QueryItem queryTask) {
        EventBus.getDefault().register(this);
        this.queryTask = queryTask;
        setRequest(new NotifyOperation());
    }

    @Override
    public int onDoScene() {
        Logger2.log("QiniuQuery dispatch");
        // Cleared before sending so a pending trigger or a later UploadStartEvent does not send a
        // second query.
        isWaiting = false;

        LauQueryThirdUploadResult newQueryUploadResult = (LauQueryThirdUploadResult) netRequest.getRequest();
        // Without a task or an upload nothing is sent and -1 is returned.
        if (queryTask != null && queryTask.upload != null) {
            newQueryUploadResult.uploadId = queryTask.upload.uploadId;
            newQueryUploadResult.platform = queryTask.upload.platform;
            newQueryUploadResult.queryParam = queryTask.md5;
            return dispatch(netRequest, this);
        }
        return -1;
    }

    @Override
    public int getSecurityLimit() {
        // No per-scene limit applies, and checkSecurity allows every request.
        return Integer.MAX_VALUE;
    }

    @Override
    public MultiDispatchState checkSecurity(ITReqResp itReqResp) {
        return MultiDispatchState.EOk;
    }

    @Override
    public int getCmdId() {
        return netRequest.getOP();
    }

    public final void handleQuery() {

        synchronized (this) {
            // An early query is sent only while one is pending; the timer is cancelled first so it
            // does not fire again for the same wait.
            if (isWaiting && delayTrigger != null) {
                delayTrigger.cancel();
                onDoScene();
            }
        }
    }

    public final void onUploadSuccess(BaseUpload baseUpload, ByteString extra) {
        Logger2.logFormat("Qiniu UploadSuccess  UploadId =%s ", baseUpload.uploadId);
        // Marks the upload successful, then calls both onSuccess overloads, the second with the
        // server's extra bytes.
        baseUpload.successUpload();
        if (UploadManager2.statusListener != null) {
            UploadManager2.statusListener.onSuccess(baseUpload);
            UploadManager2.statusListener.onSuccess(baseUpload, extra);
        }
    }

    /**
     * Delivered on the main thread, so an UploadStartEvent runs handleQuery, and with it
     * onDoScene, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadStartEvent event) {
        if (event != null) {
            Logz.d("QiniuQuery handleQuery");
            handleQuery();
        }
    }

    @Override
    public void onResponse(int netId, int errType, int errCode, String errMsg, ITReqResp resp) {
        Logger2.logFormat("QiniuQuery errType=%s,errCode=%s,errMsg=%s", errType, errCode, errMsg);
        BaseUpload currentUpload = queryTask.upload;

        // errType 0 and 4 count as delivered. Otherwise the failure is recorded and the query is
        // retried after 5 * 1000, up to three times. The fourth failure reports onFailed, passing
        // whether the device is on Wi-Fi as the second argument, then onComplete; it also deletes
        // the upload and unregisters.
        if ((errType != 0 && errType != 4) || resp == null) {

            EventBus.getDefault().post(new MetricRecord(queryTask.upload == null ? 0 : queryTask.upload.uploadId, errType,
                    errCode, -1, 0, errMsg, queryTask.upload == null ? 0 : queryTask.upload.size));

            ++this.retryTimes;

            if (this.retryTimes <= 3) {
                Logger2.logFormat("QiniuUploadManager ITRequestQueryThirdUploadResultScene onresponse net error mRetryTimes =%s", retryTimes);
                this.isWaiting = true;
                delayTrigger.schedule(5 * 1000);

                if (UploadManager2.statusListener != null) {
                    UploadManager2.statusListener.onRetry(currentUpload, retryTimes, false);
                }

            } else {

                if (UploadManager2.statusListener != null && currentUpload != null) {
                    UploadManager2.statusListener.onFailed(currentUpload, NetworkUtils.isWifiNetwork(AppContextHolder.getContext()), ErrorFormatter.formatError(errType, errCode, errMsg));
                    UploadManager2.statusListener.onComplete(currentUpload);
                }
                if (currentUpload != null) {
                    currentUpload.deleteUpload();
                }
                EventBus.getDefault().unregister(this);
            }
        } else {
            LauUpload.ResponseLauQueryThirdUploadResult queryThirdUploadResult = ((QueryThirdUploadResultResponse) resp.getResponse()).response;

            if (queryThirdUploadResult != null) {
                int rCode = queryThirdUploadResult.getRcode();

                EventBus.getDefault().post(new MetricRecord(queryTask.upload == null ? 0 : queryTask.upload.uploadId, errType, errCode,
                        rCode, queryThirdUploadResult.getCost(), errMsg, queryTask.upload == null ? 0 : queryTask.upload.size));

                Logger2.logFormat("QiniuQuery rcode=%s", rCode);
                switch (rCode) {
                    // rCode 0 clears retries, reports success, unregisters and reports completion;
                    // no further query is scheduled.
                    case 0:
                        ByteString extra = queryThirdUploadResult.getExtra();
                        this.retryTimes = 0;
                        onUploadSuccess(currentUpload, extra);
                        // 七牛成功的话也需要放这里
                        EventBus.getDefault().unregister(this);
                        if (UploadManager2.statusListener != null) {
                            UploadManager2.statusListener.onComplete(currentUpload);
                        }

                        Logz.tag("AsyncUpload").i((Object) ("QiniuQuery rcode = 0, onComplete upload = " + currentUpload));

                        break;
                    case 1:
                        // rCode 1 schedules another query after the server's delay times 1000, so
                        // 3 gives 3000, and marks the upload as being checked through checkUpload
                        // and onCheck.
                        this.isWaiting = true;
                        delayTrigger.schedule(queryThirdUploadResult.getDelay() * 1000);
                        currentUpload.checkUpload();
                        if (UploadManager2.statusListener != null) {
                            UploadManager2.statusListener.onCheck(currentUpload);
                        }
                        break;
                    case 5:
                        // The upload is reset to the start on platform 1 and put at the head of
                        // the queue. If it is already on platform 1, no further query is
                        // scheduled and the scene unregisters.
                        if (currentUpload.platform != 1L) {

                            Logz.tag("AsyncUpload").i((Object) "QiniuQuery Change Acme Upload");

                            currentUpload.platform = 1;
                            currentUpload.uploadStatus = 0;
                            currentUpload.currentSize = 0;
                            currentUpload.replaceUpload();
                            UploadManager2.getInstance().removeUpload(currentUpload);
                            UploadManager2.getInstance().addUploadFirst(currentUpload,false);
                            if (UploadManager2.statusListener != null) {
                                UploadManager2.statusListener.onRetry(currentUpload, 1, true);
                            }
                        } else {
                            EventBus.getDefault().unregister(this);
                        }
                        break;

                    // rCodes 2 to 4 report a non-network failure and completion, delete the upload
                    // and unregister.
                    case 2:
                    case 3:
                    case 4:
                        if (UploadManager2.statusListener != null && currentUpload != null) {
                            UploadManager2.statusListener.onFailed(currentUpload, false, ErrorFormatter.formatError(errType, errCode, errMsg));
                            UploadManager2.statusListener.onComplete(currentUpload);
                        }
                        if (currentUpload != null) {
                            currentUpload.deleteUpload();
                        }
                        EventBus.getDefault().unregister(this);
                        break;
                    default:
                        // Any other code stops polling without a listener call.
                        EventBus.getDefault().unregister(this);
                        break;
                }
            } else {

                // A response with no body is recorded and the scene unregisters. It is neither
                // retried nor reported to listeners.
                EventBus.getDefault().post(new MetricRecord(queryTask.upload == null ? 0 : queryTask.upload.uploadId, errType, errCode,
                        -1, 0, errMsg, queryTask.upload == null ? 0 : queryTask.upload.size));
                EventBus.getDefault().unregister(this);
            }
        }
        // Reached for every response, including those that schedule another query.
        sceneEnd.end(errType, errCode, errMsg, this);
    }
}
