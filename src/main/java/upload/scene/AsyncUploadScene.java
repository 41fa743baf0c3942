/*
 * Uploads a file in chunks, one request at a time, resuming from the upload's saved position.
 * onDoScene reads the next chunk at offset, sizes it with changeChunkLength from how long the last
 * chunk took, hashes it and dispatches it. onResponse takes the server's offset and flag and then
 * queues the next onDoScene through uploadChunk, finishes, cancels, fails, or schedules a retry
 * through delayTrigger. Once offset reaches the file size, a last request carries no data, only
 * the MD5 of the whole file with flag 1. Terminal paths end in finishScene, which reports
 * completion, closes the file through cancel2 and ends the scene.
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

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;

import app.common.CryptoUtils;
import app.common.PeriodicTrigger;
import app.common.StreamUtils;
import app.netbase.NetScene;
import app.protocol2.ReplyOperation;
import app.upload.UploadManager2;
import upload.monitor.ErrorFormatter;
import records.EventRecord;
import upload.request.LauAsyncUpload;
import upload.response.AsyncUploadResponse;

/**
 * Async upload scene.
 */
public class AsyncUploadScene extends NetScene implements ResponseHandle {
    public static int TIME_THRESHOLD_A = 1000;// in ms
    public static int TIME_THRESHOLD_B = 1300;// in ms
    public static int TIME_THRESHOLD_C = 1500;// in ms
    public static int TIME_THRESHOLD_D = 2000;// in ms
    //最小块长度
    public static int MIN_CHUNK_LENGTH = 2 * 1024;// in byte, 2*1024byte
    //块长度步长
    public static int CHUNK_LENGTH_STEP = 4 * 1024;// in byte, 4*1024byte
    //最大块长度
    public static int MAX_CHUNK_LENGTH = 200 * 1024;// in byte, 200*1024byte

    /**
     * Request flag sent with each chunk and overwritten by the server's flag when present; in
     * onResponse 0 sends the next chunk, 1 finishes the upload and 2 cancels it, and onDoScene
     * forces 1 once offset reaches the file size.
     */
    public int flag;
    /**
     * Set in uploadChunk when an accepted response arrives and cleared by the next onDoScene;
     * while it is 0 no chunk time is measured, so the chunk after a retry keeps its length.
     */
    public long chunkStartTime;
    public final ExecutorService executor;
    /**
     * Time at which onDoScene began the current chunk; both chunk time and upload speed are
     * measured from it.
     */
    public long lastChunkStartTime;
    public long uploadId;
    /**
     * Byte position of the next chunk. It starts at upload.currentSize so an interrupted upload
     * resumes, and afterwards it comes from the server's offset plus length, capped at the file
     * size.
     */
    public int offset;
    /**
     * Counts failed responses in a row; it is reset to 0 only when the server returns rCode 0, and
     * a fourth failure ends the upload.
     */
    public int retryTimes;
    /**
     * Time of the last onProgress call, used to limit progress reports to one per second.
     */
    public long lastProgressTime;
    /**
     * Only handed to the listener's onCancel; cancelUpload deletes the upload whatever its value.
     */
    public boolean deleteUpload;
    public BaseUpload upload;
    public int chunkLength = MIN_CHUNK_LENGTH;// in byte, 2*1024byte
    /**
     * Opened read-only on first use by onDoScene, then closed and set to null by cancel2, so a
     * later onDoScene would reopen it.
     */
    public RandomAccessFile uploadFile;

    public boolean isCancel; //是否取消
    public long chunkUploadTime;//块上传时间

    /**
     * Takes uploadId and the starting offset from the upload once; the request object created here
     * is filled again by every onDoScene.
     */
    public AsyncUploadScene(BaseUpload upload, int flag, boolean deleteUpload, ExecutorService executor) {
        this.setRequest(new ReplyOperation());
        this.executor = executor;
        this.upload = upload;
        this.uploadId = upload.uploadId;
        this.offset = upload.currentSize;
        this.flag = flag;
        this.deleteUpload = deleteUpload;
        Logz.tag("AsyncUpload").i("AsyncUpload ITRequestAsyncUploadScene uploadId=%s,offset=%s,flag=%s,delete=%s，this=%s",
                uploadId, offset, flag, deleteUpload, this);

    }


    @Override
    public int onDoScene() {
        Logz.tag("AsyncUpload").i("AsyncUpload ITRequestAsyncUploadScene dispatch threadId=%s， uploadId=%s",
                Thread.currentThread().getName(), uploadId);
        byte[] buffer = null;
        String md5 = null;
        // Without a positive id nothing is sent and -1 is returned.
        if (uploadId <= 0) {
            Logz.tag("AsyncUpload").e((Object) "AsyncUpload resp dispatch return -1");
            return -1;
        }
        if (upload != null && offset < upload.size) {
            try {
                if (null == uploadFile) {
                    uploadFile = new RandomAccessFile(upload.uploadPath, "r");
                }
                //用于计算上传块时间，md5校验等非上传过程所占用时间不计算在内
                chunkUploadTime = (chunkStartTime == 0 ? 0 : chunkStartTime - lastChunkStartTime);
                lastChunkStartTime = System.currentTimeMillis();
                // Cleared so that, unless uploadChunk stamps it again, the next call sees a chunk
                // time of 0.
                chunkStartTime = 0;

                Logz.tag("AsyncUpload").i("AsyncUpload start chunk, task : uploadid=%d, length=%s, chunckUploadTime=%s",
                        upload.uploadId, chunkLength, chunkUploadTime);

                //计算出多大的块大小比较合适    指数退让法
                changeChunkLength();

                // Reads up to chunkLength bytes from offset; changeChunkLength has already cut the
                // length to the bytes left.
                buffer = StreamUtils.readBytes(uploadFile, offset, chunkLength);

                // The MD5 is taken only over a non-empty buffer; otherwise md5 stays null and is
                // not put on the request.
                if (buffer != null && buffer.length != 0) {
                    Logz.tag("AsyncUpload").i("AsyncUpload start chunk, task : uploadid=%d,buffer.length=%s,length=%s", upload.uploadId, buffer.length, chunkLength);
                    md5 = CryptoUtils.md5(buffer);
                }
            } catch (Exception e) {
                // A read failure is logged and posted with code -99, but the request below is
                // still dispatched, without data from this read.
                Logz.tag("AsyncUpload").e("AsyncUpload occurs exception=%s", e.toString());
                EventBus.getDefault().post(new EventRecord(uploadId, -99, e.getMessage()));

            }
        } else if (upload != null) {
            // At or past the end of the file, the last request reports flag 1 and the whole file
            // size as its length, with the MD5 of the whole file read from byte 0 and no chunk
            // data.
            flag = 1;
            chunkLength = upload.size;//上传最后一块，chunkLength设置为整个文件大小
            try {
                if (null == uploadFile) {
                    uploadFile = new RandomAccessFile(upload.uploadPath, "r");
                }
                md5 = CryptoUtils.md5(StreamUtils.readBytes(uploadFile, 0, chunkLength));
                Logz.tag("AsyncUpload").i("AsyncUpload ITRequestAsyncUploadScene md5 = %s", md5);
            } catch (Exception e) {
                Logz.tag("AsyncUpload").e("AsyncUpload ITRequestAsyncUploadScene exception=%s", e.toString());
                // Posted with -97 when reading or hashing the whole file fails; the request is
                // still dispatched afterwards.
                EventBus.getDefault().post(new EventRecord(uploadId, -97, e.getMessage()));

            }
        }
        Logz.tag("AsyncUpload").i("AsyncUpload start chunk, task : upload offset=%s,length=%s,md5=%s,uploadId=%s,flag=%s,time = %s,scene=%s", offset, chunkLength, md5, uploadId, flag, chunkUploadTime, this);
        LauAsyncUpload lauAsyncUpload = (LauAsyncUpload) this.netRequest.getRequest();
        lauAsyncUpload.uploadId = uploadId;
        lauAsyncUpload.offset = offset;
        lauAsyncUpload.length = chunkLength;

        if (upload != null) {
            lauAsyncUpload.totalLength = upload.size;
        }
        if (md5 != null) {
            lauAsyncUpload.md5 = md5;
        }
        if (buffer != null && buffer.length > 0) {
            lauAsyncUpload.data = ByteString.copyFrom(buffer);
        }
        lauAsyncUpload.flag = flag;
        Logz.tag("AsyncUpload").e((Object) "AsyncUpload upload finish, wait for flag=1");
        // The dispatch result goes back to the caller; the server's reply arrives in onResponse.
        return dispatch(this.netRequest, this);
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
        // The command id is the op code of the request object set in the constructor.
        return this.netRequest.getOP();
    }

    @Override
    public long getTimeout() {
        // upload.timeout is used as an absolute deadline in milliseconds, and the remaining time
        // is that deadline minus now; for example, a deadline 30000 ms ahead gives 30000.
        if (upload != null) {
            long timeout = upload.timeout - System.currentTimeMillis();
            return timeout;
        } else {
            return super.getTimeout();
        }
    }

    //定时触发器
    public PeriodicTrigger delayTrigger = new PeriodicTrigger(new TriggerExecutor() {
        @Override
        public boolean execute() {
            Logz.tag("AsyncUpload").e((Object) "AsyncUpload trigger execute");
            // The trigger only hands onDoScene to the executor, so the retried request is built on
            // an executor thread and not on the trigger's own thread.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    Logz.tag("AsyncUpload").e((Object) ("trigger dispatch at：" + Thread.currentThread().getName()));
                    onDoScene();
                }
            });
            return true;
        }
    }, false);

    /**
     * 本地停止跟服务器交流
     * 任务停止
     */
    public synchronized void cancel2() {
        // Synchronized so that closing and clearing uploadFile and cancelling a pending retry
        // happen together; isCancel makes any later onResponse stop without sending more.
        Logz.tag("AsyncUpload").i((Object) "cancelScene isCancel=true");
        isCancel = true;
        try {
            if (uploadFile != null) {
                uploadFile.close();
                uploadFile = null;
            }
        } catch (IOException e) {
            Logz.tag("AsyncUpload").e(e);
        }
        // Stops a retry scheduled by retryUpload from running after the scene has ended.
        delayTrigger.cancel();
    }


    //动态改变文件上传块大小
    public final void changeChunkLength() {

        // Starting from 8192 bytes: 800 ms gives 16384, 1200 ms gives 12288, 1400 ms gives 4096,
        // 1800 ms gives 6144, and 2500 ms gives 2048. A time of 0, as on the first chunk or after
        // a retry, keeps the length. The three-quarter branch stops at the minimum, so 2048 stays 2048.
        if (chunkUploadTime > 0 && chunkUploadTime <= TIME_THRESHOLD_A) {
            chunkLength = chunkLength * 2;
        } else if (chunkUploadTime > TIME_THRESHOLD_A && chunkUploadTime <= TIME_THRESHOLD_B) {
            chunkLength = chunkLength + CHUNK_LENGTH_STEP;
        } else if (chunkUploadTime > TIME_THRESHOLD_B && chunkUploadTime <= TIME_THRESHOLD_C) {
            chunkLength = chunkLength - CHUNK_LENGTH_STEP > MIN_CHUNK_LENGTH
                    ? chunkLength - CHUNK_LENGTH_STEP : MIN_CHUNK_LENGTH;
        } else if (chunkUploadTime > TIME_THRESHOLD_C && chunkUploadTime <= TIME_THRESHOLD_D) {
            chunkLength = Math.max(3 * chunkLength / 4, MIN_CHUNK_LENGTH);
        } else if (chunkUploadTime > TIME_THRESHOLD_D) {
            chunkLength = MIN_CHUNK_LENGTH;
        }

        // The cap applies after growth; for example, 131072 doubled to 262144 becomes 204800.
        if (chunkLength > MAX_CHUNK_LENGTH) {
            chunkLength = MAX_CHUNK_LENGTH;
        }
        // The last chunk is cut to the bytes left; with size 10000 and offset 9000, a length of
        // 4096 becomes 1000.
        if (offset + chunkLength > upload.size) {
            chunkLength = upload.size - offset;
        }

        Logz.tag("AsyncUpload").i("AsyncUpload changeChunckLength new length =%s,MAX_CHUNCK_LENGTH =%s", chunkLength, MAX_CHUNK_LENGTH);
    }

    //结束关闭
    public final void finishScene(int errType, int errCode, String errMsg) {
        // Listeners get onComplete first, then cancel2 closes the file and stops retries, and then
        // sceneEnd.end releases the scene.
        if (UploadManager2.statusListener != null) {
            UploadManager2.statusListener.onComplete(upload);
        }
        cancel2();
        sceneEnd.end(errType, errCode, errMsg, this);
    }

    //上传重试机制
    @Override
    public void onResponse(int netId, int errType, int errCode, String errMsg, ITReqResp resp) {
        Logz.tag("AsyncUpload").i("AsyncUpload resp netId=%s,errType=%s,errCode=%s,errMsg=%s,threadId=%s,flag=%s,isCancel=%s",
                netId, errType, errCode, errMsg, Thread.currentThread().getName(), flag, isCancel);

        // After cancel2 no response is acted on; cancel2 runs again so the file is closed and no
        // retry stays pending.
        if (isCancel) {
            cancel2();
            return;
        }
        //网络状态异常，重试三次
        if ((errType != 0 && errType != 4) || resp == null) {
            // errType 0 and 4 both count as delivered, and anything else, or no response object,
            // counts as a failure. Up to three retries run, and the fourth failure posts a record
            // and ends the upload as a network error.
            retryTimes++;
            Logz.tag("AsyncUpload").e((Object) ("AsyncUpload retry or fail：" + retryTimes));
            if (retryTimes <= 3) {
                retryUpload();
            } else {
                EventBus.getDefault().post(new EventRecord(uploadId, errType, errCode, -1,
                        -1, 0, errMsg, upload.size));
                notifyFailed(errType, errCode, errMsg, upload, true);
            }
        } else {
            LauUpload.ResponseLauAsyncUpload asyncUpload = ((AsyncUploadResponse) resp.getResponse()).response;

            // With no response body the request is retried the same way as a network error.
            if (asyncUpload != null) {
                int rCode = asyncUpload.getRcode();
                Logz.tag("AsyncUpload").i((Object) ("AsyncUpload resp rCode = " + rCode));
                //如果需要继续发送，则计算下一块文件的位置

                switch (rCode) {
                    // rCode 0 has no break, so it clears the retry count and then runs the same
                    // steps as rCode 4.
                    case 0: // 上传成功
                        Logz.tag("AsyncUpload").i("AsyncUpload finish, task : baseUpload=%s",
                                upload.toString());
                        retryTimes = 0;

                    case 4: // 上传continue
                        if (asyncUpload.hasOffset() && asyncUpload.hasLength()) {
                            // The next offset comes from the server; offset 8192 with length 4096
                            // gives 12288. If either field is missing, the local offset is kept.
                            offset = asyncUpload.getOffset() + asyncUpload.getLength();
                            offset = offset > upload.size ? upload.size : offset;
                        }
                        // The server's flag, when present, picks the next step in place of the
                        // flag that was sent.
                        if (asyncUpload.hasFlag()) {
                            flag = asyncUpload.getFlag();
                        }
                        Logz.tag("AsyncUpload").i("AsyncUpload flag switch case, task: baseUpload=%s,offset=%s,flag=%s",
                                upload.toString(), offset, flag);
                        switch (flag) {
                            case 0:
                                uploadChunk(asyncUpload);
                                break;
                            case 1:
                                finishUpload(errType, errCode, errMsg, asyncUpload.getExtra());

                                EventBus.getDefault().post(new EventRecord(uploadId, errType, errCode,
                                        flag, rCode, asyncUpload.getCost(), errMsg, upload.size));
                                break;
                            case 2:
                                cancelUpload(errType, errCode, errMsg);

                                EventBus.getDefault().post(new EventRecord(uploadId, errType, errCode,
                                        flag, rCode, 0, errMsg, upload.size));
                                break;
                            default:
                                break;
                        }
                        break;
                    // Codes 1 and 2 only log and then fall through to 3, so all three end the
                    // upload as a non-network failure.
                    case 1: // id无效

                        Logz.tag("AsyncUpload").e("AsyncUpload resp 1 , task: baseUpload=%s , ID无效",
                                upload.toString());

                    case 2: // 上传超时

                        Logz.tag("AsyncUpload").e("AsyncUpload resp 2 , task: baseUpload=%s, 上传超时",
                                upload.toString());

                    case 3: // 校验错误
                        notifyFailed(errType, errCode, errMsg, upload, false);

                        EventBus.getDefault().post(new EventRecord(uploadId, errType, errCode,
                                -1, rCode, 0, errMsg, upload.size));

                        Logz.tag("AsyncUpload").e("AsyncUpload resp 3 , task: baseUpload=%s, 校验错误",
                                upload.toString());
                        break;
                    // Any other rCode takes no further action here.
                    default:
                        break;

                }
            } else {
                // Uses the same three-retry limit as network errors, but no event record is posted
                // before failing.
                retryTimes++;
                if (retryTimes <= 3) {
                    retryUpload();
                } else {
                    notifyFailed(errType, errCode, errMsg, upload, true);
                }
            }
        }
    }

    //取消上传
    public final void cancelUpload(int errType, int errCode, String errMsg) {

        // The listener hears of the cancel before the upload is deleted and the scene is finished.
        if (UploadManager2.statusListener != null) {
            UploadManager2.statusListener.onCancel(upload, deleteUpload);
        }

        upload.deleteUpload();

        finishScene(errType, errCode, errMsg);

        Logz.tag("AsyncUpload").i("AsyncUpload uploadCancel, baseUpload=%s",
                upload.toString());

    }

    public final void notifyFailed(int errType, int errCode, String errMsg, BaseUpload upload, boolean isNetErr) {

        // isNetErr is true when retries are used up and false for server rCodes 1 to 3.
        if (UploadManager2.statusListener != null && upload != null) {
            UploadManager2.statusListener.onFailed(upload, isNetErr, ErrorFormatter.formatError(errType, errCode, errMsg));
        }
        if (upload != null) {
            upload.deleteUpload();
        }
        finishScene(errType, errCode, errMsg);
        Logz.tag("AsyncUpload").e("AsyncUpload resp, task : baseUpload=%s, errType=%d, errCode=%d, errMsg=%s, baseUpload=%s, isNetErr=%b",
                upload.toString(), errType, errCode, errMsg, upload.toString(), isNetErr);

    }

    public final void retryUpload() {
        //重试时，将文件分块长度置回最小值。
        chunkLength = MIN_CHUNK_LENGTH;
        // The next onDoScene runs from delayTrigger after 10 * 1000; because chunkStartTime is 0
        // by then, the chunk keeps the minimum length.
        delayTrigger.schedule(10 * 1000);
        if (UploadManager2.statusListener != null) {
            // onRetry receives the current attempt count, from 1 to 3.
            UploadManager2.statusListener.onRetry(upload, retryTimes, false);
        }
        Logz.tag("AsyncUpload").i("AsyncUpload uploadRetry ITRequestAsyncUploadScene onresponse net error mRetryTimes =%s",
                retryTimes);
    }

    public final void finishUpload(int errType, int errCode, String errMsg, ByteString extra) {
        // The upload is marked successful before both onSuccess overloads run; the second also
        // receives the server's extra bytes.
        upload.successUpload();
        if (UploadManager2.statusListener != null) {
            UploadManager2.statusListener.onSuccess(upload);
            UploadManager2.statusListener.onSuccess(upload, extra);

        }
        finishScene(errType, errCode, errMsg);
        Logz.tag("AsyncUpload").i("AsyncUpload finish, task : baseUpload=%s",
                upload.toString());


    }

    public final void uploadChunk(LauUpload.ResponseLauAsyncUpload lauAsyncUpload) {
        // Status 4 stops the chain, so no progress is saved and no next chunk is queued. Otherwise
        // status 2 and currentSize are stored before the next onDoScene.
        if (upload != null && upload.uploadStatus != 4) {
            upload.uploadStatus = 2;
            upload.currentSize = offset;
            Logz.tag("AsyncUpload").i((Object) ("AsyncUpload current size：" + upload.currentSize));
            // Stamped here so the next onDoScene can measure this chunk's time.
            chunkStartTime = System.currentTimeMillis();
            upload.replaceUpload();
            if (System.currentTimeMillis() - lastProgressTime > 1000) {  //时间超过1s才回调
                //上传速度，单位 byte/s
                float speed = (lauAsyncUpload.getLength() * 1.0f) / ((chunkStartTime - lastChunkStartTime)) * 1000;
                BaseUpload baseUpload = upload;
                // Progress is a fraction; 5000 of 20000 bytes gives 0.25.
                float progress = ((float) baseUpload.currentSize) / baseUpload.size;
                if (UploadManager2.statusListener != null) {
                    UploadManager2.statusListener.onProgress(baseUpload, progress, speed);
                }
                lastProgressTime = System.currentTimeMillis();
            }
            // The next chunk is built on the executor and not on the thread delivering this
            // response.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    onDoScene();
                }
            });
            Logz.tag("AsyncUpload").i("AsyncUpload uploading, baseUpload=%s", upload.toString());

        }
    }

}
