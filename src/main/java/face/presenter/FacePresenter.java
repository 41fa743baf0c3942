/*
 * Runs the face-capture screen. It attaches a camera preview, a snapshot overlay and a
 * colour-flash view to a fragment, and it times each scan attempt with a countdown. It turns
 * detector tip codes into on-screen text and spoken cues, then uploads the captured images and
 * videos and builds and submits a verification task. Events from the capture workflow arrive as
 * uiHandler messages, so view updates and dialogs run on the handler's thread, while uploading and
 * request building run in a background runnable. Capture state and configuration live in the
 * FaceWorkflow and FaceVerifySession singletons; pauseState, retryCount and the tip fields carry
 * this presenter's own state between callbacks.
 */
package face.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.dtf.face.WorkState;
import com.dtf.face.api.IDTFragment;
import com.dtf.face.api.IDTUICallBack;
import com.dtf.face.camera.CameraSurfaceView;
import com.dtf.face.camera.ICameraInterface;
import com.dtf.face.config.AndroidClientConfig;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.config.ProtocolContent;
import com.dtf.face.log.RecordLevel;
import com.dtf.face.log.RecordService;
import com.dtf.face.network.callback.ZimValidateCallback;
import com.dtf.face.network.model.BisBehavCommon;
import com.dtf.face.network.model.BisBehavLog;
import com.dtf.face.network.model.BisBehavTask;
import com.dtf.face.network.model.BisBehavToken;
import com.dtf.face.network.model.BisClientInfo;
import com.dtf.face.network.model.Blob;
import com.dtf.face.network.model.BlobElem;
import com.dtf.face.network.model.FaceInfo;
import com.dtf.face.network.model.Meta;
import com.dtf.face.network.model.OCRInfo;
import com.dtf.face.network.model.RuntimeInfo;
import com.dtf.face.network.model.Score;
import com.dtf.face.network.model.ValidateContent;
import com.dtf.face.network.model.ValidateData;
import com.dtf.face.network.upload.FileUploadManager;
import com.dtf.face.ui.toyger.IPresenter;
import com.dtf.face.utils.CountdownUpdater;
import com.dtf.face.verify.DTFaceFacade;
import com.dtf.face.verify.R;
import com.dtf.toyger.base.HandlerThreadPool;
import com.dtf.toyger.base.algorithm.TGFaceAttr;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.download.MediaUtils;
import app.download.MultiLangManager;
import app.verify.UploadBatch;
import app.verify.VerifyTask;
import app.verify2.VerifyCallback;
import face.apdid.ApdidManager;
import face.camera.CameraConfig;
import face.model.VerifyConfig;
import face.task.AsyncTaskRunner;
import face.verify.FaceVerifySession;
import face.verify.FaceWorkflow;
import face.verify.FrameBuffer;
import face.verify.VerifyConstants;

import faceverify.FaceCollectBundle;
import faceverify.FaceModelLoader;
import faceverify.FaceRectInfo;
import faceverify.ImageUtils2;
import faceverify.ModelDownloadTask;
import faceverify.ProtocolResult;
import faceverify.TextBuilder;
import faceverify.ValidateCallback;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FacePresenter implements IPresenter {

    /**
     * Values for pauseState. RUNNING is 0 by default. onPause sets PAUSED and onStop sets STOPPED;
     * onCreate and retryFaceScan set it back to RUNNING.
     */
    public static int STATE_RUNNING;
    public static int STATE_PAUSED = 1;
    public static int STATE_STOPPED = 2;

    /**
     * cameraView and snapshotView are created lazily by initCameraView and added to
     * cameraContainer. snapshotView is added second, so it draws over the preview and can show a
     * shrunken frame once scanning ends.
     */
    public CameraSurfaceView cameraView;
    public ImageView snapshotView;
    public FrameLayout cameraContainer;
    public View photinusView;
    public FrameLayout photinusContainer;
    public IDTFragment fragment;
    public Activity activity;
    /**
     * Created in onCreate. Each upload is registered under an index, and buildVerifyRequest later
     * reads the URLs back by the same index. Index 0 is the main face image, 1 the colour info
     * JSON, 2 the colour video and 5 the verify video. Changing an index in uploadAllFiles without
     * changing it in buildVerifyRequest puts the wrong URL into the request.
     */
    public UploadBatch fileUploader;
    /**
     * Replaced on every startCountdown call. a() is called on pause, scan completion and destroy;
     * b() when a dialog opens or the snapshot is frozen; d() when work resumes after a dialog.
     */
    public CountdownUpdater countdownUpdater;
    public IDTFragment.ICloseCallBack closeCallBack;
    /**
     * Written by showFaceTip and read by loadModelTask when it runs, so the most recent key set
     * before the delayed run is the one loaded.
     */
    public String tipKey;
    /**
     * startTime is reset in startPreview2 and gives the scanCost logged by completeFaceScan.
     * createTime is fixed at construction and gives the lifetime logged in onDestroy.
     */
    public long startTime = System.currentTimeMillis();
    public long createTime = System.currentTimeMillis();
    public int pauseState = FacePresenter.STATE_RUNNING;
    /**
     * Reset to 0 in startPreview2 and incremented by retryFaceScan. canRetry compares it against
     * the configured retry limit.
     */
    public int retryCount = 0;
    /**
     * Holds the uploader URL of each extra face image, in upload order. uploadAllFiles fills it
     * from the background runnable and buildVerifyRequest passes it on through setFaceImages.
     */
    public List faceImages = new CopyOnWriteArrayList();
    /**
     * Starts at -1. updateTipCode only produces values 0 to 6 (or keeps the old value), so the
     * first real tip code always differs and is sent.
     */
    public int lastTipCode = -1;
    /**
     * Becomes true once any guidance phase other than 0 has been seen. Until then, phase 0 shows
     * the colour-flash common tip instead of the generic one.
     */
    public boolean photinusTipShown = false;
    /**
     * Toggled by the fragment's elder-audio switch. It gates spoken tips in updateFaceTips and
     * makes showMessageBox stop playback before a dialog appears.
     */
    public boolean elderAudioEnabled = false;
    /**
     * The last tip code for which showFaceTip chose an audio key. It stays unchanged for tips
     * without a key, so only mapped tips count as repeats.
     */
    public int lastTipId = -1;
    /**
     * Loads the audio resource named by tipKey for playback. An id FaceModelLoader already knows
     * is reused only once it is in readyIds. Otherwise the bundled asset directory is tried first,
     * then a cached file, and a download is started only when neither can be used.
     */
    public final Runnable loadModelTask = new Runnable() {
        @Override
        public void run() {
            MethodTracer.i(138057);
            String tag2 = tipKey;
            FaceModelLoader.currentModel = tag2;
            if (FaceModelLoader.instance == null) {
                FaceModelLoader.init();
            }
            // The key has no id yet, so it must be resolved from storage. If the key has an id
            // that is not yet in readyIds, this run does nothing.
            if (!FaceModelLoader.modelIds.containsKey(tag2)) {
                try {
                    Context context = FaceVerifySession.getInstance().getContext();
                    String[] fileNames =
                            context.getAssets().list(ToygerFragment.AUDIO_DIR);
                    // A non-empty asset directory means the audio ships with the app and is loaded
                    // from assets (the false flag). Otherwise the cache directory is used.
                    if (fileNames == null || fileNames.length <= 0) {
                        // The cached file path is the cache dir plus FACE_AUDIO_DIR, then the key
                        // and AUDIO_SUFFIX appended with a separator.
                        File fileDir = new File(context.getCacheDir(), ToygerFragment.FACE_AUDIO_DIR);
                        File file = new File(
                                fileDir.getAbsolutePath() + File.separator + tag2 + ToygerFragment.AUDIO_SUFFIX);
                        // A missing file or one that FaceModelLoader.isValid rejects is re-fetched
                        // rather than loaded.
                        if (!file.exists() || !FaceModelLoader.isValid(tag2)) {
                            HashMap<String, String> hashMap;
                            hashMap = new HashMap<>();
                            // The URL map defaults to an empty map, so a missing client config or
                            // a missing suitable map just means no download happens.
                            AndroidClientConfig androidClientConfig = FaceVerifySession.getInstance().getClientConfig();
                            if (androidClientConfig != null && androidClientConfig.suitable != null) {
                                hashMap = androidClientConfig.suitable;
                            }
                            String url = hashMap.get(tag2);
                            // The download starts only if the map has entries and a non-empty URL
                            // exists for this key. Otherwise the tip stays silent for this run.
                            if (hashMap.size() > 0 && !TextUtils.isEmpty(url)) {
                                //下载
                                AsyncTaskRunner.execute(new ModelDownloadTask(tag2, url));
                            }
                        } else {
                            FaceModelLoader.loadModel(fileDir.getAbsolutePath(), tag2, true);
                        }
                    } else {
                        FaceModelLoader.loadModel(ToygerFragment.AUDIO_DIR, tag2, false);
                    }
                } catch (Throwable je) {
                    // Any failure while listing assets or loading is recorded, and the tip is
                    // skipped without stopping the scan.
                    RecordService.getInstance().recordException(je);
                }
            } else if (FaceModelLoader.readyIds.contains(FaceModelLoader.modelIds.get(tag2))) {
                FaceModelLoader.loadModelById(FaceModelLoader.modelIds.get(tag2));
            }
            MethodTracer.o(138057);
        }
    };
    /**
     * Dispatches 9xx message codes. Some are sent by this class (903 close, 910 countdown, 914 tip
     * code) and the rest by the workflow, which receives this handler in initPresenter. Returning
     * true marks every message as handled, including unknown codes, which are ignored.
     */
    public final Handler uiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            MethodTracer.i(138165);
            switch (message.what) {
                case 901:
                    // arg1 and arg2 carry the preview width and height as ints; they are widened
                    // to double for the fragment.
                    FacePresenter.this.onCameraSizeChanged(message.arg1, message.arg2);
                    break;
                case 902:
                    FacePresenter.this.completeFaceScan();
                    break;
                case 903:
                    // obj holds the error code, possibly joined to a sub-code by sendCloseMessage.
                    FacePresenter.this.finishVerify((String) message.obj);
                    break;
                case 904:
                    // arg1 is the detector tip code, arg2 the guidance phase, and the bundle is
                    // passed without being created if absent.
                    FacePresenter.this.updateFaceTips(message.arg1, message.arg2, message.peekData());
                    break;
                case 910:
                    FacePresenter.this.startCountdown();
                    break;
                case 911:
                    FacePresenter.this.startPhotinus();
                    break;
                case 912:
                    FacePresenter.this.updatePhotinusColor(message.arg1);
                    break;
                case 913:
                    // Marks the end of capture: the countdown is held, the last frame is frozen in
                    // the snapshot view, any colour-flash phase is closed, and the fragment is
                    // told verification has begun.
                    if (FacePresenter.this.countdownUpdater != null) {
                        FacePresenter.this.countdownUpdater.b();
                    }
                    FacePresenter.this.showSnapshot(true);
                    if (FaceWorkflow.getInstance().isPhotinusActive()) {
                        FacePresenter.this.fragment.onPhotinusEnd();
                    }
                    FacePresenter.this.fragment.onVerifyBegin();
                    break;
                case 914:
                    // Arrives delayed from updateTipCode. lastTipCode is written again here, so it
                    // holds the code the workflow actually received.
                    FaceWorkflow.getInstance().setTipCode(message.arg1);
                    FacePresenter.this.lastTipCode = message.arg1;
                    break;
                case 917:
                    FacePresenter.this.fragment.onPhotinusInterrupt();
                    if (FacePresenter.this.photinusView != null) {
                        // -1 is the ARGB int for opaque white, which resets the flash view after
                        // an interruption.
                        FacePresenter.this.photinusView.setBackgroundColor(-1);
                    }
                    break;
            }
            MethodTracer.o(138165);
            return true;
        }
    });
    /**
     * The workflow state saved when work is paused, so resuming can restore it. It is null until
     * the first pause.
     */
    public WorkState pausedWorkState = null;

    /**
     * Called for message 912 with an ARGB colour in arg1. The fragment is notified even when the
     * flash view has not been created.
     */
    public void updatePhotinusColor(int color) {
        MethodTracer.i(138108);
        if (this.photinusView != null) {
            this.photinusView.setBackgroundColor(color);
        }
        this.fragment.onPhotinusColorUpdate(color);
        MethodTracer.o(138108);
    }

    /**
     * Closes the screen for an error code, showing a matching dialog first when the upload switch
     * is on. For example, "A~_~B" becomes code "A" with sub-code "B". An empty code is replaced by
     * VerifyConstants.constLowerA. Code "3003" always skips the dialog and closes with both codes.
     * On the dialog path the sub-code is dropped and an empty sub-code is passed instead.
     */
    public final void finishVerify(String errCode) {
        MethodTracer.i(138063);
        String subErrCode = "";
        // error code and sub code are joined by "~_~"
        if (errCode.contains("~_~")) {
            // A limit of -1 keeps trailing empty strings, so "A~_~" still yields split[1] as ""
            // and the index is valid.
            String[] split = errCode.split("~_~", -1);
            errCode = split[0];
            subErrCode = split[1];
        }
        if (TextUtils.isEmpty(errCode)) {
            errCode = VerifyConstants.constLowerA;
        }
        fragment.onVerifyEnd();
        boolean isNeedUploadResultType = errCode.equals("3003");
        if (FaceVerifySession.getInstance().isUploadSwitch() && !isNeedUploadResultType) {
            final String finalErrCode = errCode;
            // When showErrorDialog returns false (unknown code, or the box could not be shown),
            // the screen closes at once. Otherwise it closes from the dialog's OK.
            if (!showErrorDialog(errCode, new IDTUICallBack.MessageBoxCallBack() {
                @Override
                public void onOK() {
                    MethodTracer.i(138162);
                    closeWithError(finalErrCode, "");
                    MethodTracer.o(138162);
                }

                // Every showErrorDialog box is opened with a null cancel button, so this branch
                // does nothing.
                @Override
                public void onCancel() {

                }
            })) {
                closeWithError(errCode, "");
            }
        } else {
            closeWithError(errCode, subErrCode);
        }
        MethodTracer.o(138063);
    }

    /**
     * Called with true when a message box opens and false when it is dismissed. The early return
     * for an already-paused workflow keeps pausedWorkState from being overwritten with PAUSE.
     * Without it, a second pause would save PAUSE and the later resume would leave the workflow
     * paused.
     */
    public final void pauseOrResumeWork(boolean shouldPause) {
        MethodTracer.i(138064);
        if (shouldPause && FaceWorkflow.getInstance().getWorkState() == WorkState.PAUSE) {
            CountdownUpdater countdownUpdater = this.countdownUpdater;
            if (countdownUpdater != null) {
                countdownUpdater.b();
            }
            MethodTracer.o(138064);
            return;
        }
        if (shouldPause) {
            CountdownUpdater countdownUpdater2 = this.countdownUpdater;
            if (countdownUpdater2 != null) {
                countdownUpdater2.b();
            }
            this.pausedWorkState = FaceWorkflow.getInstance().switchState(WorkState.PAUSE);
        } else {
            CountdownUpdater countdownUpdater3 = this.countdownUpdater;
            if (countdownUpdater3 != null) {
                countdownUpdater3.d();
            }
            // Restores the saved state. Before any pause, the stored value is null and is passed
            // as is.
            FaceWorkflow.getInstance().switchState(this.pausedWorkState);
        }
        MethodTracer.o(138064);
    }

    /**
     * Starts a new attempt after a dialog's OK. The camera preview is restarted only if onPause
     * stopped it (STATE_PAUSED). The log line uses the count before the increment: the first retry
     * logs 0, then retryCount becomes 1 and goes to the workflow and fragment. Clearing the frame
     * buffer drops frames from the failed attempt, and message 910 starts a fresh countdown.
     */
    public final void retryFaceScan() {
        MethodTracer.i(138065);
        if (this.pauseState == STATE_PAUSED && this.cameraView != null) {
            ICameraInterface cameraInterface =
                    this.cameraView.getCameraInterface();
            if (cameraInterface != null && cameraInterface.getCamera() != null) {
                try {
                    cameraInterface.getCamera().startPreview();
                } catch (Throwable t) {
                    RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "cameraException", "errMsg",
                            Log.getStackTraceString(t));
                }
            }
        }
        this.pauseState = FacePresenter.STATE_RUNNING;
        SgomInfoManager.updateToken();
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "faceScan", "status",
                TextBuilder.of("time out, user retry:")
                        .append(this.retryCount)
                        .append(FrameBuffer.getInstance().describeFaceAttrs())
                        .toString());
        this.retryCount++;
        FrameBuffer.getInstance().clearAll();
        FaceWorkflow.getInstance().setRetryCount(this.retryCount);
        this.fragment.onRetry(this.retryCount);
        this.uiHandler.sendEmptyMessage(910);
        MethodTracer.o(138065);
    }

    /**
     * Sets up only the fragment, activity and upload batch. The views and camera come later, in
     * onViewAttach through startPreview2.
     */
    @Override
    public void onCreate(IDTFragment fragment, Activity activity) {
        MethodTracer.i(138079);
        this.fragment = fragment;
        this.activity = activity;
        this.pauseState = STATE_RUNNING;
        this.fileUploader = new UploadBatch("FACE",
                FaceVerifySession.getInstance().getVerifyToken());
        MethodTracer.o(138079);
    }

    @Override
    public void onStart() {

    }

    /**
     * Reaching onResume after onStop means the user left and came back. It is treated as a
     * back-press close with constLowerH.
     */
    @Override
    public void onResume() {
        MethodTracer.i(138080);
        if (this.pauseState == STATE_STOPPED) {
            RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "userBack", "type", "pressBackClose");
            this.closeWithCode(VerifyConstants.constLowerH);
        }
        MethodTracer.o(138080);
    }

    /**
     * Interrupts a running scan. Nothing happens if the screen is already stopped or the workflow
     * has reached RET, FACE_COMPLETED or PHOTINUS. Otherwise the preview stops and the countdown
     * is held. If retries remain, a retry/exit dialog is offered. pauseState is set to PAUSED
     * last, so retryFaceScan knows to restart the preview.
     */
    @Override
    public void onPause() {
        MethodTracer.i(138081);
        WorkState workState =
                FaceWorkflow.getInstance().getWorkState();
        if (this.pauseState == FacePresenter.STATE_STOPPED || WorkState.RET == workState
                || WorkState.FACE_COMPLETED == workState || WorkState.PHOTINUS == workState) {
            MethodTracer.o(138081);
            return;
        }
        if (this.cameraView != null) {
            ICameraInterface cameraInterface =
                    this.cameraView.getCameraInterface();
            if (cameraInterface != null && cameraInterface.getCamera() != null) {
                try {
                    // A camera failure is logged and does not stop the pause handling.
                    cameraInterface.getCamera().stopPreview();
                } catch (Throwable t) {
                    RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "cameraException", "errMsg",
                            Log.getStackTraceString(t));
                }
            }
        }
        if (this.countdownUpdater != null) {
            this.countdownUpdater.a();
        }
        // When no retries remain, canRetry shows the too-many-retries dialog itself, so only one
        // of the two dialogs appears.
        if (canRetry()) {
            this.showMessageBox(
                    MultiLangManager.getFaceString("dialogInterruptTitle",
                            R.string.dtf_message_box_title_operation_fail),
                    "", MultiLangManager.getFaceString("dialogInterruptConfirm",
                            R.string.dtf_message_box_btn_retry_ok),
                    MultiLangManager.getFaceString("dialogInterruptCancel",
                            R.string.dtf_message_box_btn_retry_exit),
                    VerifyConstants.constG, new IDTUICallBack.MessageBoxCallBack() {
                        @Override
                        public void onOK() {
                            MethodTracer.i(138060);
                            FacePresenter.this.retryFaceScan();
                            MethodTracer.o(138060);
                        }

                        @Override
                        public void onCancel() {
                            MethodTracer.i(138061);
                            RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "userBack", "type",
                                    "pressCloseButton");
                            FacePresenter.this.closeWithCode(VerifyConstants.constG);
                            MethodTracer.o(138061);
                        }
                    });
        }
        this.pauseState = STATE_PAUSED;
        MethodTracer.o(138081);
    }

    /**
     * The STOPPED state makes a later onResume close the screen. Any open box is hidden.
     */
    @Override
    public void onStop() {
        MethodTracer.i(138082);
        this.pauseState = STATE_STOPPED;
        this.fragment.hideMessageBox();
        MethodTracer.o(138082);
    }

    /**
     * Removing all callbacks and messages drops queued 9xx messages and any pending loadModelTask,
     * so they cannot run against the destroyed views.
     */
    @Override
    public void onDestroy() {
        MethodTracer.i(138083);
        if (countdownUpdater != null) {
            countdownUpdater.a();
        }
        FaceWorkflow.getInstance().destroy();
        FileUploadManager.e().h();
        // Lifetime since construction in milliseconds, logged as timeCost.
        long infoCostTime = System.currentTimeMillis() - this.createTime;
        String[] infoArray = {"timeCost", Long.toString(infoCostTime)};
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "destroyToygerActivity", infoArray);
        uiHandler.removeCallbacksAndMessages(null);
        uiHandler.removeMessages(0);
        MethodTracer.o(138083);
    }

    /**
     * Always consumes the back press. The fragment handles it first. An open message box then
     * swallows it. Otherwise the close callback is built if needed and shows the exit
     * confirmation.
     */
    @Override
    public boolean onBackPressed() {
        MethodTracer.i(138084);
        if (this.fragment.onBackPressed()) {
            MethodTracer.o(138084);
            return true;
        }
        if (this.fragment.hasShowMessageBox()) {
            MethodTracer.o(138084);
            return true;
        }
        if (this.closeCallBack == null) {
            this.closeCallBack = this.createCloseCallBack();
        }
        this.closeCallBack.onClose();
        MethodTracer.o(138084);
        return true;
    }

    /**
     * Runs once the fragment's view exists. A null fragment returns early without touching the
     * activity field. The close callback and elder-audio switch are wired before onUILoadSuccess
     * and before preview starts, so both are in place when the scan begins.
     */
    @Override
    public void onViewAttach(IDTFragment fragment, Activity activity) {
        MethodTracer.i(138086);
        this.fragment = fragment;
        if (this.fragment == null) {
            MethodTracer.o(138086);
            return;
        }
        this.activity = activity;
        this.closeCallBack = this.createCloseCallBack();
        this.fragment.setCloseCallBack(this.closeCallBack);
        this.fragment.setDTCallBack(new IDTFragment.IDTCallBack() {
            @Override
            public void onElderAudioSwitch(boolean isOpen) {
                MethodTracer.i(138056);
                FacePresenter.this.elderAudioEnabled = isOpen;
                MethodTracer.o(138056);
            }
        });
        this.fragment.onUILoadSuccess();
        this.startPreview2();
        MethodTracer.o(138086);
    }

    @Override
    public boolean isViewActive() {
        MethodTracer.i(138085);
        boolean isActive = this.fragment.isActive();
        MethodTracer.o(138085);
        return isActive;
    }

    /**
     * Builds the close handler used by the back button and the fragment. onClose shows the exit
     * confirmation, and only if it was shown does it clear the frame buffer and the workflow's
     * pending work. OK closes with constLowerH. Cancel adds nothing here, because showMessageBox's
     * wrapper already resumes work.
     */
    public IDTFragment.ICloseCallBack createCloseCallBack() {
        MethodTracer.i(138087);
        IDTFragment.ICloseCallBack closeCallBack = new IDTFragment.ICloseCallBack() {
            @Override
            public void onClose() {
                MethodTracer.i(138114);
                if (FacePresenter.this.showMessageBox(MultiLangManager.getFaceString("dialogExitTitle",
                        R.string.dtf_message_box_title_exit_tip),
                        MultiLangManager.getFaceString("dialogExitMsg",
                                R.string.dtf_message_box_message_exit_tip),
                        MultiLangManager.getFaceString("dialogExitConfirm",
                                R.string.dtf_message_box_btn_ok_tip),
                        MultiLangManager.getFaceString("dialogExitCancel",
                                R.string.dtf_message_box_btn_cancel_tip),
                        VerifyConstants.constLowerH, new IDTUICallBack.MessageBoxCallBack() {
                            @Override
                            public void onOK() {
                                MethodTracer.i(138055);
                                RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "userBack",
                                        "type", "pressCloseButton");
                                FacePresenter.this.closeWithCode(VerifyConstants.constLowerH);
                                MethodTracer.o(138055);
                            }

                            @Override
                            public void onCancel() {

                            }
                        })) {
                    // Reached only when the dialog appeared; if another box was already open, the
                    // buffer and pending work are left alone.
                    FrameBuffer.getInstance().clearAll();
                    FaceWorkflow.getInstance().clearPending();
                }
                MethodTracer.o(138114);
            }

            @Override
            public void onBack() {

            }
        };
        MethodTracer.o(138087);
        return closeCallBack;
    }

    /**
     * Can be called repeatedly: an existing camera view returns true without rebuilding. It
     * returns false when the fragment supplies no container, and startPreview2 then sees a null
     * cameraView and closes.
     */
    public boolean initCameraView() {
        MethodTracer.i(138111);
        if (this.cameraView != null) {
            MethodTracer.o(138111);
            return true;
        }
        this.cameraContainer = this.fragment.getCameraContainer();
        if (this.cameraContainer == null) {
            MethodTracer.o(138111);
            return false;
        }
        this.cameraContainer.setVisibility(View.VISIBLE);
        this.cameraView = new CameraSurfaceView(this.activity, null);
        this.snapshotView = new ImageView(this.activity, null);
        this.snapshotView.setVisibility(View.GONE);
        this.snapshotView.setScaleType(ImageView.ScaleType.FIT_XY);
        // -1 is MATCH_PARENT, so both views fill the container. The snapshot is added after the
        // preview so it draws on top.
        this.cameraContainer.addView(this.cameraView, new FrameLayout.LayoutParams(-1, -1));
        this.cameraContainer.addView(this.snapshotView, new FrameLayout.LayoutParams(-1, -1));
        MethodTracer.o(138111);
        return true;
    }

    /**
     * Creates the colour-flash view on first use, filling the fragment's flash container. It
     * returns false, and leaves photinusView null, when no container exists.
     */
    public boolean initPhotinusView() {
        MethodTracer.i(138107);
        if (this.photinusView != null) {
            MethodTracer.o(138107);
            return true;
        }
        this.photinusContainer = this.fragment.getPhotinusContainer();
        if (this.photinusContainer == null) {
            MethodTracer.o(138107);
            return false;
        }
        this.photinusContainer.setVisibility(View.VISIBLE);
        this.photinusView = new View(this.activity, null);
        this.photinusContainer.addView(photinusView, new FrameLayout.LayoutParams(-1, -1));
        MethodTracer.o(138107);
        return true;
    }

    /**
     * The fragment is told the preview ended even when no camera view or interface exists.
     */
    public void stopCameraPreview() {
        MethodTracer.i(138110);
        ICameraInterface cameraInterface =
                this.cameraView != null ? this.cameraView.getCameraInterface() : null;
        if (cameraInterface != null) {
            cameraInterface.stopPreview();
        }
        this.fragment.onCameraPreviewEnd();
        MethodTracer.o(138110);
    }

    /**
     * Hides any frozen snapshot, sets the shared CameraConfig.previewDelay to 600 before
     * configuring the camera view, and registers the workflow as camera callback so frames reach
     * it. The fragment is notified even if the camera view is missing.
     */
    public void startCameraPreview() {
        MethodTracer.i(138109);
        this.showSnapshot(false);
        FaceWorkflow instance = FaceWorkflow.getInstance();
        if (instance != null && this.cameraView != null) {
            this.cameraView.setVisibility(View.VISIBLE);
            CameraConfig.previewDelay = 600;
            this.cameraView.b(
                    this.activity, true, true, null);
            this.cameraView.setCameraCallback(instance);
        }
        this.fragment.onCameraPreviewBegin();
        MethodTracer.o(138109);
    }

    /**
     * Handles message 911. The flash view result is not checked, so the fragment begins the phase
     * even without a container.
     */
    public void startPhotinus() {
        MethodTracer.i(138106);
        this.initPhotinusView();
        this.fragment.onPhotinusBegin();
        MethodTracer.o(138106);
    }

    /**
     * Handles message 902 when capture has finished. It logs the scan time, stops the preview and
     * countdown, and removes the camera view on a later handler turn. Upload and submission run in
     * a background runnable: images go out through the OSS config when isUseOssAsPossible,
     * otherwise through the chameleon config when auto-navigate is on, and submitVerify follows.
     * Registering uploads first lets buildVerifyRequest find their URLs by index.
     */
    public final void completeFaceScan() {
        MethodTracer.i(138066);
        // Milliseconds since startPreview2 last reset startTime, so it covers only the latest
        // attempt's setup, not retries.
        long scanCostTime = System.currentTimeMillis() - this.startTime;
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO,
                "faceScan", "status", "face completed",
                "scanCost", String.valueOf(scanCostTime));
        this.stopCameraPreview();
        if (this.countdownUpdater != null) {
            this.countdownUpdater.a();
        }
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "uploadFaceImage",
                "status", "start upload face image");
        this.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(138059);
                try {
                    // Removal failures are recorded instead of thrown, so the handler keeps
                    // running.
                    FacePresenter.this.cameraContainer.removeView(cameraView);
                } catch (Throwable t) {
                    RecordService.getInstance().recordException(t);
                }
                MethodTracer.o(138059);
            }
        });
        AsyncTaskRunner.executeRunnable(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(138149);
                if (FaceVerifySession.getInstance().isUseOssAsPossible()) {
                    uploadFaceImage(FaceVerifySession.getInstance().getOssConfig());
                } else if (FaceVerifySession.getInstance().isAutoNavigate()) {
                    uploadWithConfig();
                }
                submitVerify();
                MethodTracer.o(138149);
            }
        });
        MethodTracer.o(138066);
    }

    /**
     * Decides whether another attempt is allowed. It returns false once the face is completed. The
     * limit is coll.retry from the client config, or 4 when there is no config or no coll section.
     * With the default 4, counts 0 to 3 return true; at 4 it shows the too-many-retries dialog,
     * whose OK closes with constLowerG, and returns false. A configured retry of 0 allows no
     * retries.
     */
    public boolean canRetry() {
        MethodTracer.i(138094);
        WorkState workState =
                FaceWorkflow.getInstance().getWorkState();
        if (WorkState.FACE_COMPLETED == workState) {
            MethodTracer.o(138094);
            return false;
        }
        AndroidClientConfig facetoken =
                FaceVerifySession.getInstance().getClientConfig();
        int retryNum = (facetoken == null || facetoken.getColl() == null) ? 4 : facetoken.getColl().retry;
        if (this.retryCount >= retryNum) {
            this.showMessageBox(
                    MultiLangManager.getFaceString("dialogTooManyRetriesTitle",
                            R.string.dtf_message_box_title_retry_face_scan_time_out),
                    MultiLangManager.getFaceString("dialogTooManyRetriesMsg",
                            R.string.dtf_message_box_message_retry_face_scan_time_out),
                    MultiLangManager.getFaceString("dialogTooManyRetriesConfirm",
                            R.string.dtf_message_box_message_btn_retry_ok_time_out),
                    null, VerifyConstants.constLowerG,
                    new IDTUICallBack.MessageBoxCallBack() {
                        @Override
                        public void onOK() {
                            MethodTracer.i(138161);
                            RecordService.getInstance()
                                    .recordEvent(RecordLevel.LOG_INFO, "faceScan",
                                            "status", "time out, not success");
                            FacePresenter.this.closeWithCode(VerifyConstants.constLowerG);
                            MethodTracer.o(138161);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
            MethodTracer.o(138094);
            return false;
        }
        MethodTracer.o(138094);
        return true;
    }

    /**
     * Builds the callback given to non-downgraded verify tasks. Error reports go through
     * sendCloseMessage, so the close happens on the handler's thread. A retry check first attaches
     * the task's audio files to the collect bundle, then defers to the base class for the
     * decision.
     */
    public ZimValidateCallback createValidateCallback() {
        MethodTracer.i(138101);
        VerifyCallback zimValidateCallback = new VerifyCallback() {
            @Override
            public void report(String errorCode, String subErrorCode) {
                MethodTracer.i(138170);
                FacePresenter.this.sendCloseMessage(errorCode, subErrorCode);
                MethodTracer.o(138170);
            }

            @Override
            public boolean onRetryCheck(VerifyTask task, List audioFiles) {
                MethodTracer.i(138171);
                FaceCollectBundle bundle = FaceWorkflow.getInstance().getCollectBundle();
                if (bundle != null && task != null) {
                    bundle.addAudio(task.getParams(), audioFiles);
                }
                boolean onRetryCheck = super.onRetryCheck(task, audioFiles);
                MethodTracer.o(138171);
                return onRetryCheck;
            }
        };

        MethodTracer.o(138101);
        return zimValidateCallback;
    }

    /**
     * Used when OSS is not preferred but auto-navigate is on. A missing chameleon config closes
     * with constLowerS. The null face image is safe here because uploadAllFiles reads it only
     * inside its isUseOssAsPossible branch, which is false on this path.
     */
    public final void uploadWithConfig() {
        MethodTracer.i(138067);
        OSSConfig dtOssConfig =
                FaceVerifySession.getInstance().getDtOssConfig();
        if (dtOssConfig == null) {
            RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "uploadFaceImage",
                    "status", "false", "errMsg", "chameleon ossConfig is invalid");
            this.closeWithCode(VerifyConstants.constLowerS);
            MethodTracer.o(138067);
            return;
        }
        this.uploadAllFiles(null, dtOssConfig);
        MethodTracer.o(138067);
    }

    /**
     * frames and frameNames are parallel lists: frame i is uploaded under name i. Null frames are
     * skipped. Each upload takes a new id from FileUploadManager rather than a fixed index.
     */
    public void uploadFaceFrames(OSSConfig ossConfig) {
        MethodTracer.i(138096);
        FaceCollectBundle collectBundle =
                FaceWorkflow.getInstance().getCollectBundle();
        if (collectBundle != null) {
            List frames = collectBundle.frames;
            for (int i = 0; i < frames.size(); i++) {
                byte[] bArr = (byte[]) frames.get(i);
                if (bArr != null && ossConfig != null) {
                    this.fileUploader.addUpload(FileUploadManager.e().d(),
                            ossConfig.BucketName,
                            collectBundle.frameNames.get(i), bArr,
                            ossConfig);
                }
            }
        }
        MethodTracer.o(138096);
    }

    /**
     * Shows a dialog through the fragment and returns whether it appeared. Spoken audio stops
     * first when elder audio is on. If a box is already open, it returns false and the caller's
     * callback never runs. Work is paused only after the fragment accepts the box, and both
     * buttons resume work before the caller's callback runs, so every shown box pairs one pause
     * with one resume.
     */
    public boolean showMessageBox(String title, String message, String confirmButton,
                                  String cancelButton, String errCode,
                                  IDTUICallBack.MessageBoxCallBack callBack) {
        MethodTracer.i(138093);
        if (this.elderAudioEnabled) {
            FaceModelLoader.stop();
        }
        if (this.fragment.hasShowMessageBox()) {
            MethodTracer.o(138093);
            return false;
        }
        if (this.fragment.onMessageBoxShow(title, message, confirmButton, cancelButton, errCode,
                new IDTUICallBack.MessageBoxCallBack() {
                    @Override
                    public void onOK() {
                        MethodTracer.i(138163);
                        FacePresenter.this.pauseOrResumeWork(false);
                        if (callBack != null) {
                            callBack.onOK();
                        }
                        MethodTracer.o(138163);
                    }

                    @Override
                    public void onCancel() {
                        MethodTracer.i(138164);
                        FacePresenter.this.pauseOrResumeWork(false);
                        if (callBack != null) {
                            callBack.onCancel();
                        }
                        MethodTracer.o(138164);
                    }
                })) {
            pauseOrResumeWork(true);
            MethodTracer.o(138093);
            return true;
        }
        MethodTracer.o(138093);
        return false;
    }

    /**
     * Reduces detector tips to the workflow's tip codes: 11→1, 14→2, 15→3, 17→5, 18→6, any other
     * non-zero tip→0. Tip 0 keeps the last code and returns with nothing sent. Only a changed code
     * is sent. A pending 914 is replaced, so quick changes send only the latest. For example, tip
     * 14 sets code 2 and sends it after 100 ms; if tip 11 arrives within that time, only code 1 is
     * delivered. Code 0 is sent at once.
     */
    public final void updateTipCode(int toyTip) {
        MethodTracer.i(138069);
        int tipCode;
        switch (toyTip) {
            case 0:
                tipCode = this.lastTipCode;
                break;
            case 11:
                tipCode = 1;
                break;
            case 14:
                tipCode = 2;
                break;
            case 15:
                tipCode = 3;
                break;
            case 17:
                tipCode = 5;
                break;
            case 18:
                tipCode = 6;
                break;
            default:
                tipCode = 0;
                break;
        }
        if (this.lastTipCode == tipCode) {
            MethodTracer.o(138069);
            return;
        }
        this.lastTipCode = tipCode;
        this.uiHandler.removeMessages(914);
        Message obtain = Message.obtain(this.uiHandler);
        obtain.what = 914;
        obtain.arg1 = this.lastTipCode;
        this.uiHandler.sendMessageDelayed(obtain, obtain.arg1 == 0 ? 0L : 100L);
        MethodTracer.o(138069);
    }

    /**
     * The video flow uses the workflow's best face bytes, otherwise its plain face bytes. No image
     * closes with constR, and a missing OSS config closes with constLowerS; both return without
     * uploading.
     */
    public final void uploadFaceImage(OSSConfig config) {
        MethodTracer.i(138068);
        byte[] imgData;
        if (FaceVerifySession.getInstance().isNeedVideo()) {
            imgData = FaceWorkflow.getInstance().getBestFaceBytes();
        } else {
            imgData = FaceWorkflow.getInstance().getFaceBytes();
        }
        if (imgData == null) {
            this.closeWithCode(VerifyConstants.constR);
            MethodTracer.o(138068);
            return;
        }
        if (config == null) {
            RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "uploadFaceImage",
                    "status", "false", "errMsg", "ossConfig is invalid");
            this.closeWithCode(VerifyConstants.constLowerS);
            MethodTracer.o(138068);
            return;
        }
        this.uploadAllFiles(imgData, config);
        MethodTracer.o(138068);
    }

    /**
     * Registers all capture files with the upload batch. In OSS mode the main image goes to index
     * 0 as prefix_0.jpeg. Each extra face gets a fresh id and the name prefix_face_N.jpeg, N
     * counting from 0, and its URL goes into faceImages. The colour info and colour video go to
     * indexes 1 and 2 only when both files can be read. The verify video goes to index 5. Bucket
     * and name prefix come from the config argument, while the session's OSS config is passed as
     * the upload settings.
     */
    public void uploadAllFiles(byte[] faceImage, OSSConfig config) {
        MethodTracer.i(138097);
        ApdidManager.trackStep(-291334075, null);
        if (FaceVerifySession.getInstance().isUseOssAsPossible()) {
            this.fileUploader.addUpload(0, config.BucketName, config.FileNamePrefix +
                            "_0.jpeg", faceImage,
                    FaceVerifySession.getInstance()
                            .getOssConfig());
            List allFaceImages = FaceWorkflow.getInstance().getFaceImages();
            if (allFaceImages != null && allFaceImages.size() > 0) {
                int fileId = 0;
                for (byte[] bArr : (List<byte[]>) allFaceImages) {
                    int d2 = FileUploadManager.e().d();
                    this.fileUploader.addUpload(d2, config.BucketName,
                            config.FileNamePrefix + "_face_" + fileId + ".jpeg",
                            bArr, FaceVerifySession.getInstance().getOssConfig());
                    this.faceImages.add(this.fileUploader.getUrlByIndex(d2));
                    fileId++;
                }
            }
            if (FaceWorkflow.getInstance().isPhotinusActive()) {
                String colorInfoPath = FaceWorkflow.getInstance().getColorInfoPath();
                byte[] photinusCompress =
                        MediaUtils.readFileBytes(colorInfoPath);
                String colorVideoPath =
                        FaceWorkflow.getInstance().getColorVideoPath();
                byte[] rawVideoBytes = MediaUtils.readFileBytes(colorVideoPath);
                if (photinusCompress == null || rawVideoBytes == null) {
                    // If either colour file cannot be read, neither is uploaded and the workflow
                    // is told the colour video is invalid.
                    FaceWorkflow.getInstance().setColorVideoValid(false);
                } else {
                    this.fileUploader.addUpload(1, config.BucketName,
                            MediaUtils.buildUniqueFileName(config.FileNamePrefix, "colorinfo", "json"),
                            photinusCompress,
                            FaceVerifySession.getInstance().getOssConfig());
                    this.fileUploader.addUpload(2, config.BucketName,
                            MediaUtils.buildUniqueFileName(config.FileNamePrefix, "colorvideo",
                                    "mp4"), rawVideoBytes,
                            FaceVerifySession.getInstance().getOssConfig());
                }
            }
            String path = FaceWorkflow.getInstance().getVerifyVideoPath();
            if (FaceWorkflow.getInstance().hasVerifyVideo() && path != null && !TextUtils.isEmpty(path)) {
                byte[] bytes = MediaUtils.readFileBytes(path);
                // More than two bytes are required before the first two are inspected. Anything
                // without the zip header keeps the mp4 extension.
                if (bytes != null && bytes.length > 2) {
                    String str = "mp4";
                    // "PK" header marks a zip archive
                    if (bytes[0] == 80 && bytes[1] == 75) {
                        str = "zip";
                    }
                    this.fileUploader.addUpload(5, config.BucketName,
                            MediaUtils.buildUniqueFileName(config.FileNamePrefix, "verifyvideo", str), bytes,
                            FaceVerifySession.getInstance().getOssConfig());
                }
            }
        }
        // The auto-navigate frame uploads run in both modes, using the chameleon config rather
        // than the one passed in. A missing config is only logged and does not close the screen.
        if (FaceVerifySession.getInstance().isAutoNavigate()) {
            OSSConfig dtOssConfig =
                    FaceVerifySession.getInstance().getDtOssConfig();
            if (dtOssConfig != null) {
                uploadFaceFrames(dtOssConfig);
            } else {
                RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "Chameleon", "errMsg",
                        "ossConfig is null");
            }
        }
        MethodTracer.o(138097);
    }

    /**
     * Carries a close request to finishVerify on the handler's thread. A null sub-code sends the
     * code alone. Otherwise it is joined with "~_~": ("A","B") becomes "A~_~B", and ("A","")
     * becomes "A~_~", which finishVerify splits back into "A" and "".
     */
    public void sendCloseMessage(String errCode, String subCode) {
        MethodTracer.i(138090);
        Message obtainMessage = Message.obtain();
        obtainMessage.what = 903;
        if (subCode != null) {
            errCode = TextBuilder.of(errCode).append("~_~").append(subCode).toString();
        }
        obtainMessage.obj = errCode;
        this.uiHandler.sendMessage(obtainMessage);
        MethodTracer.o(138090);
    }

    /**
     * Shows or hides the frozen frame over the preview. When shown, the current frame is drawn at
     * one sixth of its size in ARGB_4444 and passed through processBitmap. For example, 720×1280
     * becomes 120×213, since 1280/6 is truncated. Running out of memory leaves the view's image
     * unchanged. The source bitmap is recycled afterwards. With no current frame, that step throws
     * inside the try and the exception is recorded.
     */
    public final void showSnapshot(boolean isShow) {
        MethodTracer.i(138070);
        if (this.snapshotView == null) {
            MethodTracer.o(138070);
            return;
        }
        if (!isShow) {
            this.snapshotView.setVisibility(View.GONE);
            MethodTracer.o(138070);
            return;
        }
        Bitmap bitmap = null;
        this.snapshotView.setVisibility(View.VISIBLE);
        Bitmap currentBitmap =
                FrameBuffer.getInstance().getCurrentBitmap();
        if (currentBitmap != null) {
            float width = currentBitmap.getWidth();
            Bitmap createBitmap = null;
            try {
                // scale the frame down to a sixth before processing
                createBitmap = Bitmap.createBitmap((int) (width / 6.0f),
                        (int) (currentBitmap.getHeight() / 6.0f),
                        Bitmap.Config.ARGB_4444);
                Canvas canvas = new Canvas(createBitmap);
                // Scaling the canvas by the same 1/6 makes the whole frame fit the smaller bitmap.
                // Flag 2 is Paint.FILTER_BITMAP_FLAG, which smooths the downscale.
                canvas.scale(0.16666667f, 0.16666667f);
                Paint paint = new Paint();
                paint.setFlags(2);
                canvas.drawBitmap(currentBitmap, 0.0f, 0.0f, paint);
                createBitmap = ImageUtils2.processBitmap(createBitmap, 1,
                        true);
            } catch (OutOfMemoryError e) {
            }
            bitmap = createBitmap;
        }
        if (bitmap != null) {
            this.snapshotView.setImageBitmap(bitmap);
        }
        try {
            if (!currentBitmap.isRecycled()) {
                currentBitmap.recycle();
            }
        } catch (Exception e) {
            RecordService.getInstance().recordException(e);
        }
        MethodTracer.o(138070);
    }

    /**
     * The final step of every finishVerify path: it logs the code, lets the workflow release with
     * both codes, and finishes the activity.
     */
    public final void closeWithError(String errCode, String subCode) {
        MethodTracer.i(138062);
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO,
                "ToygerActivityClose", "errCode", errCode);
        FaceWorkflow.getInstance().release(errCode, subCode);
        this.activity.finish();
        MethodTracer.o(138062);
    }

    /**
     * Chooses a dialog for known error codes, matched case-insensitively, in four groups: network,
     * SDK error, camera open failure and unsupported system. The return value tells finishVerify
     * whether the dialog's OK will close the screen. The network group passes through
     * showMessageBox's result, the other groups return true, and unknown codes return false so the
     * caller closes at once. Every box has only an OK button.
     */
    public boolean showErrorDialog(String errorCode,
                                   final IDTUICallBack.MessageBoxCallBack callBack) {
        MethodTracer.i(138091);
        if (errorCode.equalsIgnoreCase(VerifyConstants.constLowerS)
                || errorCode.equalsIgnoreCase(VerifyConstants.constLowerV)
                || errorCode.equalsIgnoreCase(VerifyConstants.constLowerT)
                || errorCode.equalsIgnoreCase(VerifyConstants.constLowerU)
                || errorCode.equalsIgnoreCase(VerifyConstants.constLowerJ)
                || errorCode.equalsIgnoreCase(VerifyConstants.constLowerK)) {
            boolean shown = this.showMessageBox(MultiLangManager.getFaceString("dialogNetworkFailedTitle",
                    R.string.dtf_message_box_title_network),
                    MultiLangManager.getFaceString("dialogNetworkFailedMsg",
                            R.string.dtf_message_box_message_network),
                    MultiLangManager.getFaceString("dialogNetworkFailedConfirm",
                            R.string.dtf_message_box_btn_ok_tip), null, errorCode, callBack);
            MethodTracer.o(138091);
            return shown;
        } else if (errorCode.equalsIgnoreCase(VerifyConstants.constLowerB)
                || errorCode.equalsIgnoreCase(VerifyConstants.constLowerL)
                || errorCode.equalsIgnoreCase(VerifyConstants.constLowerQ)) {
            this.showMessageBox(MultiLangManager.getFaceString("dialogSDKErrTitle",
                    R.string.dtf_message_box_title_sys_error),
                    MultiLangManager.getFaceString("dialogSDKErrMsg",
                            R.string.dtf_message_box_message_sys_error),
                    MultiLangManager.getFaceString("dialogSDKErrConfirm",
                            R.string.dtf_message_box_btn_ok_tip), null, errorCode, callBack);
            MethodTracer.o(138091);
            return true;
        } else if (errorCode.equalsIgnoreCase(VerifyConstants.constLowerO)
                || errorCode.equalsIgnoreCase(VerifyConstants.constLowerP)) {
            this.showMessageBox(MultiLangManager.getFaceString("dialogCamOpenFailedTitle",
                    R.string.dtf_message_box_title_camera_open_fail),
                    MultiLangManager.getFaceString("dialogCamOpenFailedMsg",
                            R.string.dtf_message_box_message_reopen),
                    MultiLangManager.getFaceString("dialogCamOpenFailedConfirm",
                            R.string.dtf_message_box_btn_ok_tip), null, errorCode, callBack);
            MethodTracer.o(138091);
            return true;
        } else if (errorCode.equalsIgnoreCase(VerifyConstants.constLowerE)
                || errorCode.equalsIgnoreCase(VerifyConstants.constLowerD)
                || errorCode.equalsIgnoreCase(VerifyConstants.constLowerM)
                || errorCode.equalsIgnoreCase(VerifyConstants.constLowerC)) {
            this.showMessageBox(
                    MultiLangManager.getFaceString("dialogArchSysFailedTitle",
                            R.string.dtf_message_box_title_not_support),
                    MultiLangManager.getFaceString("dialogArchSysFailedMsg",
                            R.string.dtf_message_box_message_not_support),
                    MultiLangManager.getFaceString("dialogArchSysFailedConfirm",
                            R.string.dtf_message_box_btn_ok_tip), null, errorCode, callBack);
            MethodTracer.o(138091);
            return true;
        } else {
            MethodTracer.o(138091);
            return false;
        }
    }

    /**
     * Handles message 904. Error text depends on the tip alone, guidance text on the tip and
     * phase; both go to the fragment together. The tip code is then updated. A spoken cue follows
     * only with elder audio on and a tip different from the last spoken one, so a tip repeated on
     * every frame is voiced once.
     */
    public void updateFaceTips(int toyTips, int toyPhase, Bundle bundle) {
        MethodTracer.i(138102);
        String errStr = this.getErrorTipText(toyTips);
        String tip = this.getFaceTipText(toyTips, toyPhase);
        this.fragment.onFaceTipsUpdateFace(tip, errStr);
        this.updateTipCode(toyTips);
        if (!this.elderAudioEnabled || this.lastTipId == toyTips) {
            MethodTracer.o(138102);
            return;
        }
        this.showFaceTip(toyTips);
        MethodTracer.o(138102);
    }

    /**
     * Maps a tip to an audio key. Tips 5 and 6 share the angle cue. An unmapped tip returns
     * without stopping playback or changing lastTipId. For a mapped tip, current audio stops, and
     * any pending load is replaced by one posted 16 ms later, so a burst of tips loads only the
     * last key.
     */
    public void showFaceTip(int toyTips) {
        MethodTracer.i(138103);
        switch (toyTips) {
            case 1:
                this.tipKey = "dtf_integrity";
                break;
            case 2:
                this.tipKey = "dtf_closer";
                break;
            case 3:
                this.tipKey = "dtf_away";
                break;
            case 5:
            case 6:
                this.tipKey = "dtf_angle";
                break;
            case 8:
                this.tipKey = "dtf_light";
                break;
            case 11:
                this.tipKey = "dtf_blink";
                break;
            case 12:
                this.tipKey = "dtf_stay";
                break;
            case 14:
                this.tipKey = "dtf_left_yaw";
                break;
            case 15:
                this.tipKey = "dtf_right_yaw";
                break;
            case 19:
                this.tipKey = "dtf_too_more_face";
                break;
            default:
                MethodTracer.o(138103);
                return;
        }
        FaceModelLoader.stop();
        this.uiHandler.removeCallbacks(loadModelTask);
        this.uiHandler.postDelayed(loadModelTask, 16L);
        this.lastTipId = toyTips;
        MethodTracer.o(138103);
    }

    /**
     * Builds the guidance line for a phase. Phases 1, 2, 3 and 6 mark photinusTipShown. In phase
     * 0, the colour-flash tip is shown until another phase has been seen. After that, phase 0
     * shows the generic tip for a non-zero tip and nothing for tip 0. The default key
     * "faceTitleBlink" pairs with the generic tip string in phase 1 and in that phase-0 case.
     * Unknown phases give an empty key and resource -1.
     */
    public String getFaceTipText(int toyTips, int action) {
        MethodTracer.i(138104);
        String tag = "faceTitleBlink";
        int resourceId;
        switch (action) {
            case 0:
                if (!this.photinusTipShown) {
                    tag = "photinusCommTips";
                    resourceId = R.string.dtf_face_photinus_comm_tips_text;
                } else if (toyTips != 0) {
                    resourceId = R.string.dtf_face_comm_tips_text;
                } else {
                    tag = "";
                    resourceId = -1;
                }
                break;
            case 1:
                resourceId = R.string.dtf_face_comm_tips_text;
                this.photinusTipShown = true;
                break;
            case 2:
                resourceId = R.string.dtf_static_message_left_yaw_liveness;
                this.photinusTipShown = true;
                tag = "leftYawLiveness";
                break;
            case 3:
                resourceId = R.string.dtf_static_message_right_yaw_liveness;
                this.photinusTipShown = true;
                tag = "rightYawLiveness";
                break;
            case 6:
                resourceId = R.string.dtf_face_photinus_comm_tips_text;
                this.photinusTipShown = true;
                tag = "photinusCommTips";
                break;
            default:
                tag = "";
                resourceId = -1;
                break;
        }
        String tipText = MultiLangManager.getFaceString(tag, resourceId);
        MethodTracer.o(138104);
        return tipText;
    }

    /**
     * Maps a tip code to its error text key and string resource. Codes not listed, such as 17 and
     * 18, give an empty key and -1, whatever MultiLangManager returns for that pair.
     */
    public String getErrorTipText(int toyTips) {
        MethodTracer.i(138105);
        int resId;
        String key;
        switch (toyTips) {
            case 1:
                resId = R.string.dtf_no_face;
                key = "faceNotFound";
                break;
            case 2:
                resId = R.string.dtf_distance_too_far;
                key = "faceTooFar";
                break;
            case 3:
                resId = R.string.dtf_distance_too_close;
                key = "faceTooClose";
                break;
            case 4:
                resId = R.string.dtf_face_not_in_center;
                key = "faceNotIn";
                break;
            case 5:
            case 6:
                resId = R.string.dtf_bad_pitch;
                key = "badPitch";
                break;
            case 7:
                resId = R.string.dtf_is_moving;
                key = "faceIsMoving";
                break;
            case 8:
                resId = R.string.dtf_bad_brightness;
                key = "faceBrightless";
                break;
            case 9:
                resId = R.string.dtf_bad_quality;
                key = "faceBadQuality";
                break;
            case 10:
                resId = R.string.dtf_bad_eye_openness;
                key = "eyesOnScreen";
                break;
            case 11:
                resId = R.string.dtf_blink_openness;
                key = "blink";
                break;
            case 12:
                resId = R.string.dtf_stack_time;
                key = "stackTime";
                break;
            case 14:
                resId = R.string.dtf_left_yaw_guide;
                key = "leftYaw";
                break;
            case 15:
                resId = R.string.dtf_right_yaw_guide;
                key = "rightYaw";
                break;
            case 19:
                resId = R.string.dtf_face_too_more;
                key = "faceTooMore";
                break;
            case 100:
                resId = R.string.dtf_topText_do_photinus;
                key = "doPhotinus";
                break;
            default:
                resId = -1;
                key = "";
                break;
        }
        String faceString = MultiLangManager.getFaceString(key, resId);

        MethodTracer.o(138105);
        return faceString;
    }


    /**
     * Starts a countdown for one attempt. The limit is coll.time from the client config when it is
     * positive, otherwise 20. Callbacks from other threads are re-posted to uiHandler, so the
     * fragment and dialogs are touched only on the main looper. On expiry, if canRetry allows, a
     * retry dialog appears. Its title is the interrupt title when the screen is not RUNNING. OK
     * retries, and cancel closes with constLowerF.
     */
    public void startCountdown() {
        MethodTracer.i(138095);
        AndroidClientConfig clientConfig =
                FaceVerifySession.getInstance().getClientConfig();
        int timeLimit = 20;
        if (clientConfig != null
                && clientConfig.getColl() != null
                && clientConfig.getColl().time > 0) {
            timeLimit = clientConfig.getColl().time;
        }
        // A final copy lets the callback pass the total alongside the remaining seconds, e.g.
        // onTimeChanged(12, 20).
        final int timeLimit2 = timeLimit;
        this.countdownUpdater = CountdownUpdater.e(timeLimit, new CountdownUpdater.Callback() {
            @Override
            public void onCountDownUpdate(final int remainingSeconds) {
                MethodTracer.i(138112);
                // Re-posting calls the same method again on the main thread, where this check
                // passes and the fragment is updated.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    FacePresenter.this.uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            MethodTracer.i(138054);
                            onCountDownUpdate(remainingSeconds);
                            MethodTracer.o(138054);
                        }
                    });
                    MethodTracer.o(138112);
                    return;
                }
                FacePresenter.this.fragment.onTimeChanged(remainingSeconds, timeLimit2);
                MethodTracer.o(138112);
            }

            @Override
            public void onCountdownCompleted() {
                MethodTracer.i(138113);
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    FacePresenter.this.uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            MethodTracer.i(138058);
                            onCountdownCompleted();
                            MethodTracer.o(138058);
                        }
                    });
                    MethodTracer.o(138113);
                    return;
                }
                // When canRetry is false, it has already shown the too-many-retries dialog, so no
                // timeout dialog is added.
                if (FacePresenter.this.canRetry()) {
                    String retryTitle =
                            MultiLangManager
                                    .getFaceString("dialogTimeOutTitle",
                                            R.string.dtf_message_box_title_retry_face_scan);
                    String titleKey;
                    if (FacePresenter.this.pauseState != FacePresenter.STATE_RUNNING) {
                        titleKey = MultiLangManager
                                .getFaceString("dialogInterruptTitle",
                                        R.string.dtf_message_box_title_operation_fail);
                    } else {
                        titleKey = retryTitle;
                    }
                    FacePresenter.this.showMessageBox(titleKey,
                            MultiLangManager
                                    .getFaceString("dialogTimeOutMsg",
                                            R.string.dtf_message_box_message_retry_face_scan),
                            MultiLangManager
                                    .getFaceString("dialogTimeOutConfirm",
                                            R.string.dtf_message_box_btn_retry_ok),
                            null, VerifyConstants.constLowerF,
                            new IDTUICallBack.MessageBoxCallBack() {
                                @Override
                                public void onOK() {
                                    MethodTracer.i(138159);
                                    FacePresenter.this.retryFaceScan();
                                    MethodTracer.o(138159);
                                }

                                @Override
                                public void onCancel() {
                                    MethodTracer.i(138160);
                                    RecordService.getInstance()
                                            .recordEvent(RecordLevel.LOG_INFO,
                                                    "faceScan", "status",
                                                    "time out, user back");
                                    FacePresenter.this.closeWithCode(VerifyConstants.constLowerF);
                                    MethodTracer.o(138160);
                                }
                            });
                }
                MethodTracer.o(138113);
            }
        });
        MethodTracer.o(138095);
    }

    /**
     * Starts the scan once the view is attached. The camera view and preview come first, because
     * initPresenter needs the camera interface and the handler. A missing camera view or a failed
     * initPresenter closes with constLowerB. On success the retry count and start time are reset
     * before the first countdown starts.
     */
    public void startPreview2() {
        MethodTracer.i(138088);
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "faceScan",
                "status", "start preview");
        SgomInfoManager.updateSgomInfo(-11706411, null);
        FaceWorkflow instance = FaceWorkflow.getInstance();
        if (instance == null) {
            MethodTracer.o(138088);
            return;
        }
        this.initCameraView();
        this.startCameraPreview();
        if (this.cameraView == null || !instance.initPresenter(this.activity,
                this.uiHandler, this.cameraView.getCameraInterface())) {
            RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "faceScan",
                    "status", "init toyger presenter fail");
            this.closeWithCode(VerifyConstants.constLowerB);
            MethodTracer.o(138088);
            return;
        }
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "faceScan",
                "status", "faceScan init Success");
        this.retryCount = 0;
        this.startTime = System.currentTimeMillis();
        this.startCountdown();
        MethodTracer.o(138088);
    }

    /**
     * Closes with a code and no sub-code, which finishVerify then treats as an empty sub-code.
     */
    public void closeWithCode(String errCode) {
        MethodTracer.i(138089);
        this.sendCloseMessage(errCode, null);
        MethodTracer.o(138089);
    }

    /**
     * Builds the verification request from session and workflow state. Upload URLs are read by the
     * indexes set in uploadAllFiles: 0 for the face image, 1 and 2 for the colour files, and 5 for
     * the verify video. The colour paths get "/bucket/" in front, e.g. bucket "b" and URL "x.json"
     * give "/b/x.json". The video value comes from getFileMd5 of the local file, and the face
     * bitmap is decoded from the face bytes.
     */
    public VerifyConfig buildVerifyRequest() {
        MethodTracer.i(138098);
        Bitmap bitmap = null;
        ApdidManager.trackStep(-354339754, null);
        String verifyToken = FaceVerifySession.getInstance().getVerifyToken();
        TGFaceAttr tGFaceAttr =
                FaceWorkflow.getInstance().getFaceAttr();
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "startNetVerify",
                "status", "start net verify");
        boolean hasVideo = FaceWorkflow.getInstance().hasVerifyVideo();
        String colorInfoPath = "";
        String avBase64Str = "";
        String fileName = "";
        if (hasVideo) {
            if (!TextUtils.isEmpty(
                    FaceWorkflow.getInstance().getVerifyVideoPath())) {
                avBase64Str = MediaUtils.getFileMd5(FaceWorkflow.getInstance().getVerifyVideoPath());
                fileName = this.fileUploader.getUrlByIndex(5);
                RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "makeVideo",
                        "status", "true");
            } else {
                RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "makeVideo",
                        "status", "false");
            }
        }

        OSSConfig ossConfig = FaceVerifySession.getInstance().getOssConfig();
        // Without an OSS config the colour paths get just a leading "/".
        String prefix = "/";
        if (ossConfig != null) {
            prefix = TextBuilder.of("/").append(ossConfig.BucketName).append(
                    "/").toString();
        }
        String s = this.fileUploader.getUrlByIndex(0);
        String colorVideoPath;
        if (FaceWorkflow.getInstance().isPhotinusActive()) {
            colorInfoPath = TextBuilder.of(prefix).append(this.fileUploader.getUrlByIndex(1)).toString();
            colorVideoPath = TextBuilder.of(prefix).append(this.fileUploader.getUrlByIndex(2)).toString();
        } else {
            colorVideoPath = "";
        }
        OCRInfo ocrInfo = FaceWorkflow.getInstance().getOcrInfo();
        VerifyConfig verifyConfig = new VerifyConfig();
        VerifyConfig videoPath = verifyConfig.setVerifyToken(verifyToken)
                .setContext(FaceVerifySession.getInstance().getContext())
                .setSuitableType(FaceWorkflow.getInstance().getSuitableType())
                .setRequestJson(FaceVerifySession.getInstance().getRequestJsonValue())
                .setSceneName(FaceWorkflow.getInstance().getFaceStatus())
                .setProtocolContent(FaceVerifySession.getInstance().getProtocolContent())
                .setVerifyVideoPath(fileName).setVerifyVideoBase64(avBase64Str)
                .setBucketFileName(s).setColorInfoPath(colorInfoPath).setColorVideoPath(colorVideoPath);
        byte[] JPGBytes =
                FaceWorkflow.getInstance().getFaceBytes();
        // Null or empty face bytes leave the bitmap null, and the config gets a null face bitmap.
        if (JPGBytes != null && JPGBytes.length != 0) {
            bitmap = BitmapFactory.decodeByteArray(JPGBytes, 0, JPGBytes.length);
        }
        videoPath.setFaceBitmap(bitmap)
                .setFaceBytes(FaceWorkflow.getInstance().getFaceBytes())
                .setOcrInfo(ocrInfo)
                .setDeviceId(FaceVerifySession.getInstance().getDeviceId())
                .setFaceStatus(FaceWorkflow.getInstance().getPhotinusMeta())
                .setPhotinusMeta(FaceWorkflow.getInstance().getPhotinusFlag())
                .setFlowType(FaceWorkflow.getInstance().getFlowType())
                .setFaceImages(this.faceImages);
        FaceCollectBundle collectInfo =
                FaceWorkflow.getInstance().getCollectBundle();
        // Screen video ids and audio names are set only when a collect bundle exists. Otherwise
        // the config keeps whatever defaults it has.
        if (collectInfo != null) {
            verifyConfig
                    .setScreenVideoIds(
                            collectInfo.screenVideos)
                    .setAudioNames(collectInfo.getAudioNames());
        }
        FaceRectInfo faceRectInfo =
                FaceWorkflow.getInstance().getFaceRectInfo();
        if (faceRectInfo != null) {
            Rect rect = faceRectInfo.rect;
            if (rect != null) {
                verifyConfig.setRect(rect);
            }
        }
        // Face region, confidence and quality come from the workflow's face attributes when
        // available. buildVerifyTask reads confidence and quality back in OSS mode.
        if (tGFaceAttr != null) {
            verifyConfig.setFaceRegion(tGFaceAttr.faceRegion);
            verifyConfig.setConfidence(tGFaceAttr.confidence);
            verifyConfig.setQuality(tGFaceAttr.quality);
        }
        MethodTracer.o(138098);
        return verifyConfig;
    }

    /**
     * Wraps the request in a VerifyTask. isDowngrade true (a next protocol is pending) omits the
     * validate callback. The params map holds the request, ossErrorRetry false, the optional
     * validate callback and a ValidateCallback. The content JSON takes one of two forms: OSS mode
     * builds a blob-and-meta structure, while the other mode wraps prepareContent's payload with
     * zimId and externParam. Both carry a base64 behaviour log and a bis token.
     */
    public VerifyTask buildVerifyTask(boolean isDowngrade) {
        ZimValidateCallback callback;
        boolean needVideo;
        MethodTracer.i(138100);
        VerifyConfig verifyRequestContext =
                buildVerifyRequest();
        if (isDowngrade) {
            callback = null;
        } else {
            callback = createValidateCallback();
        }
        Map map = new HashMap();
        // A non-empty sgom value is added as "zconfigId" to the meta info JSON, and the result
        // replaces the request JSON. Parse failures leave the request unchanged.
        String sgomInfo = SgomInfoManager.updateSgomInfo(-1910231429, null);
        if (!TextUtils.isEmpty(sgomInfo)) {
            try {
                JSONObject parseObject = JSON.parseObject(verifyRequestContext.getMetaInfo());
                parseObject.put("zconfigId", sgomInfo);
                verifyRequestContext.setRequestJson(parseObject.toJSONString());
            } catch (Exception e) {
            }
        }
        map.put("validateParams", verifyRequestContext);
        map.put("ossErrorRetry", false);
        if (callback != null) {
            map.put("zimValidateCallback", callback);
        }
        map.put("callback", new ValidateCallback(verifyRequestContext, map));
        if (FaceVerifySession.getInstance().isUseOssAsPossible()) {
            VerifyConfig verifyConfig = (VerifyConfig) map.get("validateParams");
            String faceBase64Str = verifyConfig.getFaceImageBase64();
            String photinusMetaId = verifyConfig.getPhotinusMetaId();
            String photinusVideoId = verifyConfig.getPhotinusVideoId();
            List audioNames = verifyConfig.getVoiceAudioIds();
            List screenVideoNames = verifyConfig.getScreenVideoIds();
            // One face entry and one blob element describe the single panoramic face image, with
            // its base64 content and confidence written as a string.
            FaceInfo[] faceInfoArr = new FaceInfo[1];
            FaceInfo faceInfo = new FaceInfo();
            faceInfo.confidence = String.valueOf(verifyConfig.getConfidence());
            if (verifyConfig.getFaceRect() != null) {
                faceInfo.rect = verifyConfig.getFaceRect();
            }
            faceInfo.feaVersion = "1.0";
            faceInfoArr[0] = faceInfo;
            BlobElem blobElem = new BlobElem();
            blobElem.subType = "Pano";
            blobElem.idx = 0;
            blobElem.version = "1.0";
            blobElem.type = "face";
            blobElem.faceInfos = faceInfoArr;
            blobElem.content = faceBase64Str;
            blobElem.optionalContent = (String[]) verifyConfig.getOptionalContents().toArray(new String[0]);
            BlobElem[] blobElemArr = new BlobElem[1];
            Blob blob = new Blob();
            blob.blobVersion = "";
            blobElemArr[0] = blobElem;
            blob.blobElem = blobElemArr;
            Meta meta = new Meta();
            meta.serialize = 1;
            meta.type = "zface";
            Score score = new Score();
            meta.score = score;
            score.quality = verifyConfig.getQuality();
            // Photinus ids go in only when non-empty, and the audio and screen-video lists only
            // when non-null, so absent captures leave those keys out.
            meta.collectInfo = new HashMap();
            if (!TextUtils.isEmpty(photinusMetaId)) {
                meta.collectInfo.put("photinusMetadataFileId", photinusMetaId);
            }
            if (!TextUtils.isEmpty(photinusVideoId)) {
                meta.collectInfo.put("photinusVideoFileId", photinusVideoId);
            }
            if (audioNames != null) {
                meta.collectInfo.put("voiceAudioFileIds", audioNames);
            }
            if (screenVideoNames != null) {
                meta.collectInfo.put("screenVideoFileIds", screenVideoNames);
            }
            if (FaceVerifySession.getInstance().isAutoNavigate()) {
                ImageUtils2.fillCollectInfo(meta.collectInfo, verifyConfig);
            }
            // If computing the hash throws, runtimeInfo is left out and the request goes on.
            try {
                String buildString = verifyConfig.getHash();
                RuntimeInfo runtimeInfo = new RuntimeInfo();
                runtimeInfo.hash = buildString;
                runtimeInfo.algVerison = "";
                meta.collectInfo.put("runtimeInfo", runtimeInfo);
            } catch (Exception ignored) {
            }
            ValidateData validateData = new ValidateData();
            validateData.blob = blob;
            validateData.meta = meta;
            ValidateContent validateContent = new ValidateContent();
            validateContent.content = JSON.toJSONString(validateData);
            BisBehavLog bisLog = new BisBehavLog();
            BisClientInfo bisClientInfo = new BisClientInfo();
            bisClientInfo.setClientVer("2.3.15");
            bisClientInfo.setModel(Build.MODEL);
            bisClientInfo.setOs("android");
            bisClientInfo.setOsVer(Build.VERSION.RELEASE);
            ProtocolContent protocol = verifyConfig.getProtocol();
            BisBehavToken bisToken = new BisBehavToken();
            // The client config's token wins when it is non-empty; otherwise the protocol's own
            // token is used. The same rule fills bisToken below.
            if (protocol != null) {
                if (protocol.androidClientConfig == null || TextUtils.isEmpty(protocol.androidClientConfig.token)) {
                    bisToken.setToken(protocol.token);
                } else {
                    bisToken.setToken(protocol.androidClientConfig.token);
                }
                bisToken.setSampleMode(protocol.sampleMode);
                bisToken.setType(protocol.type);
            }
            BisBehavCommon bisCommon = new BisBehavCommon();
            bisCommon.setInvtp("normal");
            bisCommon.setTm("");
            bisCommon.setRetry("0");
            ArrayList<BisBehavTask> bisTasks = new ArrayList<>();
            bisLog.setBehavCommon(bisCommon);
            bisLog.setBehavTask(bisTasks);
            bisLog.setBehavToken(bisToken);
            bisLog.setClientInfo(bisClientInfo);
            // The behaviour log is serialized to JSON and base64-encoded. Its signature field
            // stays empty.
            validateContent.behavLog = MediaUtils.encodeStringToBase64(JSON.toJSONString(bisLog));
            if (FaceVerifySession.getInstance().isNeedVideo()) {
                needVideo = true;
            } else {
                needVideo = false;
            }
            // A content signature is produced only for the video flow; otherwise it is an empty
            // string.
            validateContent.contentSig = needVideo ?
                    MediaUtils.encodeBytesToBase64(verifyConfig.getContentBytes()) : "";
            validateContent.behavLogSig = "";
            validateContent.bisToken = "";
            if (protocol != null) {
                if (protocol.androidClientConfig == null || TextUtils.isEmpty(protocol.androidClientConfig.token)) {
                    validateContent.bisToken = protocol.token;
                } else {
                    validateContent.bisToken = protocol.androidClientConfig.token;
                }
            }
            verifyConfig.setContentJson(JSON.toJSONString(validateContent));
        } else {
            VerifyConfig verifyConfig2 = (VerifyConfig) map.get("validateParams");
            verifyConfig2.prepareContent();
            ValidateContent validateContent2 = new ValidateContent();
            // The payload bytes from prepareContent are decoded with the platform default charset.
            validateContent2.content = new String(verifyConfig2.getContentData());
            if (FaceVerifySession.getInstance().isAutoNavigate()) {
                // For auto-navigate, the payload is parsed, its collect info is filled, and it is
                // re-serialized so the additions are included.
                ProtocolResult protocolResult = JSON.parseObject(validateContent2.content, ProtocolResult.class);
                if (protocolResult != null) {
                    ImageUtils2.fillCollectInfo(protocolResult.data.collectInfo, verifyConfig2);
                    validateContent2.content = JSON.toJSONString(protocolResult);
                }
            }
            validateContent2.contentSig = MediaUtils.encodeBytesToBase64(verifyConfig2.getContentBytes());
            BisBehavLog bisLog2 = new BisBehavLog();
            BisClientInfo bisClientInfo2 = new BisClientInfo();
            bisClientInfo2.setClientVer("2.3.15");
            bisClientInfo2.setModel(Build.MODEL);
            bisClientInfo2.setOs("android");
            bisClientInfo2.setOsVer(Build.VERSION.RELEASE);
            ProtocolContent protocol2 = verifyConfig2.getProtocol();
            BisBehavToken bisToken2 = new BisBehavToken();
            if (protocol2 != null) {
                if (protocol2.androidClientConfig == null || TextUtils.isEmpty(protocol2.androidClientConfig.token)) {
                    bisToken2.setToken(protocol2.token);
                } else {
                    bisToken2.setToken(protocol2.androidClientConfig.token);
                }
                bisToken2.setSampleMode(protocol2.sampleMode);
                bisToken2.setType(protocol2.type);
                // The device token is looked up from the config's token. An empty or null result
                // is stored as "".
                String token = SgomInfoManager.getTokenResult(verifyConfig2.getApdidToken());
                if (TextUtils.isEmpty(token)) {
                    token = "";
                }
                bisToken2.setApdidToken(token);
            }
            BisBehavCommon bisCommon2 = new BisBehavCommon();
            bisCommon2.setInvtp("normal");
            bisCommon2.setTm("");
            bisCommon2.setRetry("0");
            ArrayList<BisBehavTask> bisTasks2 = new ArrayList<>();
            bisLog2.setBehavCommon(bisCommon2);
            bisLog2.setBehavTask(bisTasks2);
            bisLog2.setBehavToken(bisToken2);
            bisLog2.setClientInfo(bisClientInfo2);
            // Hashes the behaviour log JSON with MD5 into hex, two upper-case digits per byte,
            // then lower-cases it. For example, byte 0x0A becomes "0a", giving 32 characters in
            // all. The hash is added to HandlerThreadPool.result_image_frame_hash. If MD5 is
            // unavailable, an empty string is added. The same JSON bytes are then base64-encoded
            // as the log.
            try {
                StringBuilder buffer = new StringBuilder();
                MessageDigest digest = null;
                try {
                    digest = MessageDigest.getInstance("MD5");
                    digest.update(JSON.toJSONString(bisLog2).getBytes());
                } catch (NoSuchAlgorithmException ignored) {
                }
                if (digest != null) {
                    byte[] digestBytes = digest.digest();
                    for (byte digestByte : digestBytes) {
                        buffer.append(String.format("%02X", digestByte));
                    }
                }
                String lowerCase = buffer.toString().toLowerCase();
                HandlerThreadPool.result_image_frame_hash.add(lowerCase);
                validateContent2.behavLog = MediaUtils.encodeBytesToBase64(JSON.toJSONString(bisLog2).getBytes());
                validateContent2.behavLogSig = "";
            } catch (Exception e2) {
                RecordService.getInstance().recordException(e2);
            }
            validateContent2.bisToken = "";
            if (protocol2 != null) {
                if (protocol2.androidClientConfig == null || TextUtils.isEmpty(protocol2.androidClientConfig.token)) {
                    validateContent2.bisToken = protocol2.token;
                } else {
                    validateContent2.bisToken = protocol2.androidClientConfig.token;
                }
            }

            String jSONString2 = JSON.toJSONString(validateContent2);

            // The envelope carries zimId and the serialized content as zimData. externParam always
            // has meta_info; the certificate fields are added only when both certificate info and
            // a certificate image exist.
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("zimId", verifyConfig2.getZimId());
            jSONObject.put("zimData", jSONString2);
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("meta_info", verifyConfig2.getMetaInfo());
            byte[] certImageBytes = verifyConfig2.getCertImageBytes();
            if (!(verifyConfig2.getCertInfo() == null || certImageBytes == null)) {
                jSONObject2.put("cert_name", verifyConfig2.getCertInfo().name);
                jSONObject2.put("cert_no", verifyConfig2.getCertInfo().num);
                jSONObject2.put("cert_type", "IDCARD");
                jSONObject2.put("identity_type", "CERT");
                jSONObject2.put("custom_data_type", "BASE64_JPG");
                jSONObject2.put("custom_data", MediaUtils.encodeBytesToBase64(certImageBytes));
            }
            AndroidClientConfig clientConfig =
                    FaceVerifySession.getInstance().getClientConfig();
            // With the rare-character UI enabled, cert_name and cert_no are replaced by the
            // session's server token and biz id. Both are then cleared in the session, so they are
            // used for only one request.
            if (!(clientConfig == null || clientConfig.getNavi() == null || !clientConfig.getNavi().isNeedRareCharUi())) {
                jSONObject2.put("cert_name", FaceVerifySession.getInstance().getServerToken());
                FaceVerifySession.getInstance().setServerToken("");
                jSONObject2.put("cert_no", FaceVerifySession.getInstance().getBizId());
                FaceVerifySession.getInstance().setBizId("");
            }
            jSONObject.put("externParam", jSONObject2);
            verifyConfig2.setContentJson(jSONObject.toJSONString());
            // data is read from the config after its content JSON is set.
            map.put("data", verifyConfig2.getData());
        }
        // The upload batch is bound to the same request object the task carries, so both refer to
        // one config.
        this.fileUploader.bindVerifyConfig(verifyRequestContext);
        VerifyTask task = new VerifyTask();
        task.setUploadBatch(this.fileUploader);
        task.bindParams(map);
        MethodTracer.o(138100);
        return task;
    }

    /**
     * Runs in the background after uploads are registered. With a pending next protocol, the task
     * is queued instead of started, and the next flow is opened as PENDING. The fragment,
     * navigation and finish calls are posted to uiHandler because this thread is not the
     * handler's. Otherwise the task starts here.
     */
    public void submitVerify() {
        MethodTracer.i(138099);
        Boolean hasNextProtocol = false;
        if (FaceVerifySession.getInstance().getProtocolContent() != null) {
            hasNextProtocol = FaceVerifySession.getInstance()
                    .getProtocolContent()
                    .hasNextProtocol();
        }
        VerifyTask verifyTask = buildVerifyTask(hasNextProtocol);
        if (hasNextProtocol) {
            VerifyTask.enqueue(verifyTask);
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    MethodTracer.i(138169);
                    fragment.onVerifyEnd();
                    FaceVerifySession.getInstance().goToNextFlow(activity, "PENDING", "PENDING",
                            DTFaceFacade.S_EXTRAS);
                    activity.finish();
                    MethodTracer.o(138169);
                }
            });
        } else {
            verifyTask.start();
        }
        MethodTracer.o(138099);
    }

    /**
     * Handles message 901. The fragment is told the new size only when a camera view exists. The
     * view background is set to 0, fully transparent.
     */
    public void onCameraSizeChanged(double width, double height) {
        MethodTracer.i(138092);
        if (this.cameraView != null) {
            this.fragment.onCameraSizeChanged(width, height);
            this.cameraView.setBackgroundColor(0);
        }
        MethodTracer.o(138092);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
