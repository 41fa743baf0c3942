/*
 * Runs an upload in two stages. First it asks the server for an upload id and token for a local
 * file. Then it hands the file to UploadManager2 to do the transfer. Uploads that got an id are
 * kept in uploadArray, and their listeners in uploadListeners under the same id.
 * EasyUploadResultEvent, delivered over EventBus on the main thread, is matched against those ids
 * to report the outcome. An instance registers with EventBus when it is built, so onDestroy must
 * be called to unregister it and drop any pending requests and uploads. The class also sends a
 * separate request to delete a player media item.
 */
package com.zalnera.common.manager.upload;

import lombok.SneakyThrows;
import android.text.TextUtils;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia;
import com.zalnera.common.manager.upload.event.EasyUploadResultEvent;
import com.zentezo.hy.common.upload.model.BizBaseUpload;
import com.zentezo.hy.common.upload.model.ComBizUpload;
import com.zentezo.hy.common.upload.model.PlayAuthenticateUpload;
import com.zentezo.hy.common.upload.model.PlayVideoUpload;
import com.zentezo.hy.common.upload.model.PlayVoiceUpload;
import com.zalnera.common.mvvm.life.NetResultCallback;
import app.session2.RequestHeaderBuilder;
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;
import app.upload.UploadManager2;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.dorvinia.cylavik.itnet.remote.PBRxTask;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.uploadlibrary.model.datamodel.BaseUpload;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.jetbrains.annotations.NotNull;

/**
 * 简单的上传：
 * 首先：上传前，会进行业务请求获取到上传相关信息，然后才会进行上传
 * 然后：上传需要调用 uploadXX 的方法，传入自定义的BaseUpload
 * 说明：调用EasyUploader的流程是不需要关心刷新token的情况的，token会在获取uploadId的时候做刷新
 */
public final class EasyUploader {
    public final String TAG = "EasyUploader";

    /**
     * Holds the subscriptions of pending upload-id requests so onDestroy can cancel them. Under
     * RxJava, a disposable added after the composite is disposed is disposed at once.
     */
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Only uploads whose id request succeeded are listed here. Entries leave only through
     * cancelUpload or removeAllUpload, not when a result event arrives.
     */
    public ArrayList<BizBaseUpload> uploadArray = new ArrayList<>();
    /**
     * Keyed by the server-issued upload id, so a listener can be found again when a result event
     * arrives. The stored value may be null, because the private request path tolerates a null
     * listener.
     */
    public HashMap<Long, OnUploadResult> uploadListeners = new HashMap<>();

    /**
     * When no upload id could be obtained, uploadResult is called with 0 as the id. onGetUploadId
     * fires only after the transfer has been handed to UploadManager2.
     */
    public interface OnUploadResult {
        void uploadResult(long uploadId, boolean isSuccuss);

        void onError(@NotNull String s);

        void onGetUploadId(long uploadId);
    }

    /**
     * Registration is what lets handleEasyUploadResultEvent receive events. Every instance must
     * reach onDestroy, or EventBus keeps a reference to it.
     */
    public EasyUploader() {
        EventBus.getDefault().register(this);
    }

    /**
     * Pending id requests are disposed first, so a late response cannot add a new upload after
     * removeAllUpload has emptied the lists.
     */
    public void onDestroy() {
        if (!mCompositeDisposable.isDisposed()) mCompositeDisposable.dispose();
        EventBus.getDefault().unregister(this);
        removeAllUpload();
    }

    /**
     * 用户语音上传
     */
    public void uploadUserVoice(@NotNull PlayVoiceUpload upload, @NotNull OnUploadResult listenter) {
        // Each public upload method does the same thing: it forwards to requestPPAsyncUploadId,
        // and the upload's own getType and getExtraJson decide the kind of upload.
        requestPPAsyncUploadId(upload, listenter);
    }

    /**
     * 鉴权
     */
    public void uploadPlayAuth(@NotNull PlayAuthenticateUpload upload, @NotNull OnUploadResult listenter) {
        requestPPAsyncUploadId(upload, listenter);
    }

    /**
     * 通用上传
     */
    public void uploadCommon(@NotNull ComBizUpload upload, @NotNull OnUploadResult listenter) {
        requestPPAsyncUploadId(upload, listenter);
    }

    /**
     * 视频上传
     */
    public void uploadPlayVideo(@NotNull PlayVideoUpload upload, @NotNull OnUploadResult listener) {
        requestPPAsyncUploadId(upload, listener);
    }

    /**
     * 取消上传
     */
    public void cancelUpload(long uploadId) {
        // Removing through the iterator avoids a ConcurrentModificationException. Every entry with
        // a matching id is taken out of UploadManager2 and the list, including duplicates.
        Iterator<BizBaseUpload> iterator = this.uploadArray.iterator();
        while (iterator.hasNext()) {
            BizBaseUpload upload = iterator.next();
            if (uploadId == upload.uploadId) {
                UploadManager2.getInstance().removeUpload(upload);
                iterator.remove();
            }
        }
        // The listener is removed even when no upload matched, so an unknown id is simply a no-op.
        this.uploadListeners.remove(uploadId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEasyUploadResultEvent(@NotNull EasyUploadResultEvent event) {
        // Events whose id is not in uploadArray are ignored, for example those for uploads already
        // cancelled or owned by another EasyUploader.
        BaseUpload handledUpload = null;
        for (BizBaseUpload upload : this.uploadArray) {
            if (event.getUploadId() == upload.uploadId) {
                handledUpload = upload;
                break;
            }
        }
        if (handledUpload != null) {
            if (this.uploadListeners.containsKey(handledUpload.uploadId)) {
                OnUploadResult cb = this.uploadListeners.get(handledUpload.uploadId);
                if (cb != null) {
                    cb.uploadResult(event.getUploadId(), event.isSuccess());
                    // uploadResult is always delivered first. onError follows only on failure and
                    // only when the event carries a non-empty message.
                    if (!event.isSuccess() && !TextUtils.isEmpty(event.getErrorMsg())) {
                        cb.onError(event.getErrorMsg());
                    }
                }
            }
        }
    }

    /**
     * Also removes each upload from UploadManager2, not just from the local lists.
     */
    private void removeAllUpload() {
        for (BizBaseUpload upload : this.uploadArray) {
            UploadManager2.getInstance().removeUpload(upload);
        }
        this.uploadArray.clear();
        this.uploadListeners.clear();
    }

    //================================ 基础上传方法 =====================================
    @SneakyThrows
    private void requestPPAsyncUploadId(BizBaseUpload upload, final OnUploadResult listenter) {
        // A missing file fails fast, with uploadResult(0, false) and then onError, and no request
        // is sent.
        File uploadFile = new File(upload.uploadPath);
        if (!uploadFile.exists()) {
            if (listenter != null) listenter.uploadResult(0, false);
            if (listenter != null) listenter.onError("file no fount !");
            return;
        }

        ZalneRaBusiness.RequestPPAsyncUploadId.Builder requestBuilder = ZalneRaBusiness.RequestPPAsyncUploadId.newBuilder();
        requestBuilder.setHead(RequestHeaderBuilder.buildHead());
        requestBuilder.setFileName(uploadFile.getName());
        // The file size is sent as an int taken from File.length().
        requestBuilder.setFileSize((int) uploadFile.length());
        requestBuilder.setType(upload.getType());
        requestBuilder.setExtraJson(upload.getExtraJson());
        ZalneRaBusiness.ResponsePPAsyncUploadId.Builder responseBuilder = ZalneRaBusiness.ResponsePPAsyncUploadId.newBuilder();
        PBRxTask pbTask = new PBRxTask(requestBuilder, responseBuilder);
        pbTask.setOP(12308);  // 获取上传id
        // The built response is moved to the main thread, so uploadArray and uploadListeners are
        // changed on the same thread as the MAIN-mode EventBus handler.
        pbTask.observe()
                .map((Function<ZalneRaBusiness.ResponsePPAsyncUploadId.Builder,
                        ZalneRaBusiness.ResponsePPAsyncUploadId>) input ->
                        input.build())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber() {
                    @Override
                    public void onSubscribe(@NotNull Disposable disposable) {
                        super.onSubscribe(disposable);
                        mCompositeDisposable.add(disposable);
                    }

                    public void handleUploadIdResponse(@NotNull ZalneRaBusiness.ResponsePPAsyncUploadId reponse) {
                        if (reponse.hasPrompt()) PromptUtil.getInstance().handlePrompt(reponse.getPrompt());
                        // Both id and token are required. If either is absent, only
                        // uploadResult(0, false) is reported, with no onError; any prompt has
                        // already been shown above.
                        if (reponse.hasId() && reponse.hasToken()) {
                            Logz.Companion.tag(TAG).i("get uploadId successfully");
                            upload.uploadId = reponse.getId();
                            upload.token = reponse.getToken();
                            // The upload is recorded in the list and the map before the transfer
                            // starts, so a result event for this id can always be matched.
                            uploadArray.add(upload);
                            uploadListeners.put(upload.uploadId, listenter);
                            justDoUpload(upload);
                            if (listenter != null) listenter.onGetUploadId(upload.uploadId);
                        } else {
                            if (listenter != null) listenter.uploadResult(0, false);
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The map step above has already built the response, so the cast matches
                        // what the stream emits.
                        handleUploadIdResponse((ZalneRaBusiness.ResponsePPAsyncUploadId) o);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);
                        // A network or server failure is reported the same way as a missing id:
                        // uploadResult with id 0 and false.
                        if (listenter != null) listenter.uploadResult(0, false);
                    }
                });
    }

    /**
     * Deletes a media item by its type and id. The callback receives true only when the response
     * rcode is 0, and false on any error.
     */
    public void requestPPPlayerMediaDel(@NotNull PlayerCommonMedia media, @NotNull final NetResultCallback<Boolean> callback) {
        ZalneRaBusiness.RequestPPPlayerMediaDel.Builder requestBuilder = ZalneRaBusiness.RequestPPPlayerMediaDel.newBuilder();
        requestBuilder.setHead(RequestHeaderBuilder.buildHead());
        requestBuilder.setType(media.getType());
        requestBuilder.setId(media.getId());
        ZalneRaBusiness.ResponsePPPlayerMediaDel.Builder responseBuilder = ZalneRaBusiness.ResponsePPPlayerMediaDel.newBuilder();
        PBRxTask pbTask = new PBRxTask(requestBuilder, responseBuilder);
        pbTask.setOP(12405);  // 删除素材
        pbTask.observe()
                .map((Function<ZalneRaBusiness.ResponsePPPlayerMediaDel.Builder,
                        ZalneRaBusiness.ResponsePPPlayerMediaDel>) input ->
                        input.build())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber() {

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        super.onSubscribe(d);
                    }

                    public void handleMediaDelResponse(@NotNull ZalneRaBusiness.ResponsePPPlayerMediaDel reponse) {
                        if (reponse.hasPrompt()) PromptUtil.getInstance().handlePrompt(reponse.getPrompt());
                        // A prompt is shown even when rcode signals failure.
                        if (callback != null)
                            callback.onResult(reponse.getRcode() == 0);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        handleMediaDelResponse((ZalneRaBusiness.ResponsePPPlayerMediaDel) o);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);
                        // Transport errors become false, so the caller cannot tell them apart from
                        // a rejected deletion.
                        if (callback != null)
                            callback.onResult(false);
                    }
                });
    }

    /**
     * 真的开始上传
     */
    private void justDoUpload(BizBaseUpload upload) {
        Logz.Companion.tag(TAG).i("start upload !!");
        // The transfer itself and its outcome are left to UploadManager2. Results come back here
        // only through EasyUploadResultEvent.
        UploadManager2.getInstance().addUpload(upload, false, true, true);
    }
}
