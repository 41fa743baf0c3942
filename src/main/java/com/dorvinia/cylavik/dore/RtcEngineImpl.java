/*
 * Wraps the WebRTC Java API and a native library named dore into an engine for joining audio and
 * video channels. The constructor reads a JSON config, builds field trials and a
 * PeerConnectionFactory, registers the event observer and stores the handle returned by
 * nativeInit; most public methods then log and forward their arguments to a native call keyed by
 * that handle. joinChannel scans the server response for frame rate, GOP, encode resolution and a
 * no-published-video flag, and in screen-share mode starts the capturer and screen audio that
 * setupScreenShared prepared. While sharing, a self-reposting runnable polls the display
 * orientation and swaps the capture format, until leaveChannel removes it. Every video method
 * first calls checkVideoIsValid, which returns false here, so those methods return -1 or null
 * early.
 */
package com.dorvinia.cylavik.dore;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.TextureView;
import android.view.WindowManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.dorvinia.cylavik.dore.screenShared.ScreenAudioCapture;
import com.dorvinia.cylavik.dore.utilities.CommandUtil;
import com.dorvinia.cylavik.dore.utilities.FrameRenderReport;
import com.dorvinia.cylavik.dore.utilities.RDSAgentReport;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.rds.RdsParam;

import h.p0.c.n0.d.f_2;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.io2.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.FileVideoCapturer;
import org.webrtc.HardwareVideoEncoder;
import org.webrtc.Logging;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.SoftwareVideoDecoderFactory;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.TextureViewRenderer;
import org.webrtc.TimestampAligner;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.YuvConverter;
import org.webrtc.voiceengine.WebRtcAudioRecord;
import org.webrtc.voiceengine.WebRtcAudioTrack;

import u.k.i0;

/**
 * Engine implementation that also receives WebRtcAudioRecord and WebRtcAudioTrack error callbacks.
 * It reports each one to the observer and feeds it back through setParameters. Its state lives in
 * plain mutable fields, several of them static, so call order matters. setupScreenShared must come
 * before joinChannel for sharing to start, and doDestroy ends the use of the native handle.
 */
@Keep
public class RtcEngineImpl extends RtcEngine implements WebRtcAudioRecord.WebRtcAudioRecordErrorCallback, WebRtcAudioTrack.WebRtcAudioTrackErrorCallback {

    public final String TAG = "RtcEngineImpl_java";

    /**
     * Returned by getSdkVersion and handed to the report agent in the constructor; being a mutable
     * static, a change affects every instance.
     */
    public static String DORE_SDK_VERSION = "2.3.7";

    /**
     * Set only by initializeNativeLibs after System.loadLibrary returns, so it stays false if
     * loading threw.
     */
    @Keep
    public static boolean isLibLoaded = false;
    /**
     * Handle from nativeInit, passed as the first argument of every native call; doDestroy sets it
     * to 0, and later calls still pass that 0.
     */
    public long mNativeHandle;
    /**
     * Client type sent to the report agent; setClientRole sets broadcaster for 0 and audience for
     * 1.
     */
    @Keep
    public String mRole = "broadcaster";
    public final String MODE_MCU = "MCU";
    /**
     * Replaced by the rtcModel_ value whenever setParameters receives one.
     */
    public String mRtcMode = MODE_MCU;

    /**
     * Used for the capture policy in the constructor and for speakerphone routing in
     * setEnabledSpeakerphone.
     */
    public final AudioManager audioManager;
    /**
     * One EGL context shared by the encoder factory, every SurfaceTextureHelper and the local and
     * remote renderers, so texture frames can move between them.
     */
    public final EglBase.Context eglBaseContext;
    /**
     * Weak so the engine does not keep the context alive; initScreenRotation and the orientation
     * runnable skip their work when get() returns null.
     */
    public final WeakReference mContext;

    public PeerConnectionFactory  mPeerConnectionFactory;
    public YuvConverter yuvConverter;
    @Nullable
    public TimestampAligner timestampAligner;

    /**
     * Set from the scenario key in setParameters.
     */
    public int mScenario = 0;

    public VideoSource mVideoSource = null;
    public VideoCapturer mVideoCapturer = null;
    public TextureViewRenderer mLocalView = null;
    public VideoTrack mVideoTrackLocal = null;
    /**
     * Capture width, height and fps, plus the projection result code and intent, are stored by
     * setupScreenShared and read back in joinChannel, which starts capture; updateResolution may
     * replace or swap the width and height first.
     */
    public int mWidth;
    public int mHeight;
    public int mFps;
    public int mResultCode;
    public Intent mIntent;
    /**
     * True while mLocalView is a sink of the local track; muteLocalVideoStream makes the view
     * visible again on unmute only when this is set.
     */
    public boolean mIsPreview;
    /**
     * Set true by the projection path of setupScreenShared, and false by setupLocalVideo and
     * leaveChannel; joinChannel starts screen capture and screen audio only while it is true.
     */
    public boolean mIsScreenShared = false;
    public Handler setupScreenSharedHandler = null;
    public int rotation = 0;

    public TextureViewRenderer mRemoteView = null;
    public ScreenAudioCapture mScreenAudioCapture = null;
    /**
     * Counts screen-audio frames forwarded to native; it is incremented from the audio listener
     * callback.
     */
    public int screenAudioCnt = 0;

    /**
     * Wall-clock time of the last joinChannel; the first remote frame's render delay is measured
     * from it.
     */
    public long joinChannelTime;

    /**
     * Set by enableVideo and disableVideo; gates every video setup method and whether leaveChannel
     * stops the capturer.
     */
    public boolean mEnableVideo = false;

    public boolean mIsEnabledSpeakerphone = true;

    /**
     * Starts at 1 and is overwritten from the noPubVideoData entry of the join response; the
     * first-frame report sends true only for the value 1.
     */
    public int isNoPubVideoData = 1;
    //Local file mode 本地yuv模式
    public boolean isOpenLocaFileMode = false;
    //录屏模拟
    public boolean recordScreenForTest = false;

    /**
     * Both flags are filled from the config by getEnableAudioBwe and read once in the constructor
     * to decide which field trials to add.
     */
    public boolean isEnableScenecutImproved = false;
    public boolean isEnableFlickerImproved = false;

    /**
     * Set on each setupScreenShared call that gets past the video checks, before either capture
     * branch runs.
     */
    public boolean isSetupScreenShared = false;

    /**
     * QoS file paths are built in joinChannel from the external storage directory and
     * mQosTestIndex; being static, they are shared across instances.
     */
    public static String pubDoreQosPath = "";

    public static String subDoreQosPath = "";

    /**
     * Appended to both QoS file names in joinChannel; string concatenation turns a null value into
     * the text null.
     */
    public static String mQosTestIndex;

    /**
     * Static so the render-time listeners of every view created by CreateTextureView feed
     * whichever report is current; leaveChannel clears it and the listeners skip null.
     */
    public static FrameRenderReport renderReport;

    /**
     * The steps run in a fixed order. The config is parsed before the field trials are built, and
     * the trials are set before PeerConnectionFactory.initialize, which must precede the factory
     * builder. The observer singleton is configured before nativeInit receives it. The report
     * agent is set up last, once the native handle exists.
     */
    public RtcEngineImpl(Context context, String appId, String config, ILizhiRtcEventHandler handler) {
        mContext = new WeakReference(context);

        // Copies the bundled model asset to external storage once; here the returned path is only
        // logged, and it is empty when the copy failed early.
        String filePath = copyModelToSdcard(context, "log_fcnn_939_0.9488_128_2048_32.mnn");
        Logging.i(TAG, "music model path is=" + filePath);

        // Registers this object for audio record errors before any audio starts, so the
        // onWebRtcAudioRecord callbacks below can fire.
        WebRtcAudioRecord.setErrorCallback(this);

        // Each field trial is a Name/Group/ pair, and the pairs are concatenated into one string
        // that PeerConnectionFactory reads at initialization.
        String fieldTrialsString = "";

        fieldTrialsString += "WebRTC-MediaTekH264/Enabled/";

        // This call must come before the checks below. Besides returning the audio BWE flag, it
        // sets isEnableFlickerImproved, isEnableScenecutImproved, isOpenLocaFileMode and
        // recordScreenForTest from the config. Without it they keep their false defaults.
        if(getEnableAudioBwe(config)) {
            fieldTrialsString += "WebRTC-Audio-SendSideBwe/Enabled/";
        }

        if (isEnableFlickerImproved) {
            fieldTrialsString += "WebRTC-Video-QualityFlickerImproved/Enabled/";
        }

        if (isEnableScenecutImproved) {
            fieldTrialsString += "WebRTC-Video-ScenecutImproved/Enabled/";
        }

        fieldTrialsString += "WebRTC-Video-BalancedDegradation/Enabled/";

        fieldTrialsString += "WebRTC-MediaTekH264/Enabled/";

        Logz.tag(TAG).d("dore localFileMode = " + isOpenLocaFileMode);

        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // setAllowedCapturePolicy exists from Android Q. ALLOW_CAPTURE_BY_ALL lets other apps
        // capture this app's playback in the test modes, while ALLOW_CAPTURE_BY_NONE blocks it
        // otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            if (true == isOpenLocaFileMode || true == recordScreenForTest) {
                audioManager.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
                if (true == recordScreenForTest) {
                    // The record-screen test mode forces record and track mode 0 here, and
                    // setAudioMode keeps forcing it.
                    WebRtcAudioRecord.setRecordMode(0);
                    WebRtcAudioTrack.setTrackMode(0);
                }
            }else {
                audioManager.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_NONE);
            }
        }


        if (isOpenLocaFileMode) {
            // The decoder dump-directory trial is appended only in local file mode, still before
            // initialize, so it takes effect.
            fieldTrialsString += "WebRTC-DecoderDataDumpDirectory/;sdcard;Download;/";
        }

        this.eglBaseContext = i0.a().getEglBaseContext();

        // Process-wide initialization that carries the field trials; the internal tracer is turned
        // off.
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context)
                .setFieldTrials(fieldTrialsString)
                .setEnableInternalTracer(false)
                .createInitializationOptions());

        // Encoder factory bound to the shared EGL context; the second flag is off and the third,
        // H.264 High profile, is on.
        DefaultVideoEncoderFactory defaultVideoEncoderFactory =
                new DefaultVideoEncoderFactory(
                        eglBaseContext,false,true);

        // Decoding uses the software decoder factory, while encoding goes through the default
        // factory built above.
        mPeerConnectionFactory =
                PeerConnectionFactory.builder()
                .setVideoDecoderFactory(new SoftwareVideoDecoderFactory())
                .setVideoEncoderFactory(defaultVideoEncoderFactory)
                .createPeerConnectionFactory();

        // Both observer registrations must happen before nativeInit, which receives the same
        // singleton.
        RtcEngineObserver.getInstance().setObserver(handler);
        RtcEngineObserver.getInstance().setRtcEngineObserver(this);

        mNativeHandle = nativeInit(context, appId, RtcEngineObserver.getInstance());
        Logging.i(TAG, "RtcEngineImpl create ptr=" + mNativeHandle);

        // The report agent is created, then given the SDK version, the appId as vendor key and the
        // current role, which is broadcaster unless changed.
        RDSAgentReport.create(context, 0, null);
        RDSAgentReport.setSdkVersion(getSdkVersion());
        RDSAgentReport.setVendorKey(appId);
        RDSAgentReport.setClientType(mRole);

    }

    /**
     * Parses the constructor config and returns whether enableAudioBWE is nonzero; for example 2
     * gives true and 0 gives false. As a side effect it sets four mode fields. optBoolean accepts
     * true or the string true, and the experiments turn on only for the value 1. A null or
     * malformed config throws inside the try, so the method returns false and fields not yet set
     * keep their defaults.
     */
    private boolean getEnableAudioBwe(String config) {
        MethodTracer.i(22950);
        boolean enableAudioBwe = false;
        try {
            JSONObject jsonObject = new JSONObject(config);
            if (jsonObject.has("enableAudioBWE")) {
                enableAudioBwe = jsonObject.optInt("enableAudioBWE") != 0;
                Logging.i(TAG, "enableAudioBWE=" + enableAudioBwe);
            }
            isOpenLocaFileMode = jsonObject.optBoolean("localFileModel");
            isEnableScenecutImproved = jsonObject.optInt("enableScenecutImprovedExperiment") == 1;
            isEnableFlickerImproved = jsonObject.optInt("enableFlickerImprovedExperiment") == 1;
            recordScreenForTest = jsonObject.optBoolean("recordScreenForTest");
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.o(22950);
        return enableAudioBwe;
    }

    /**
     * Loads libdore.so through System.loadLibrary; if the library is missing, UnsatisfiedLinkError
     * propagates to the caller.
     */
    public static synchronized void loadNativeLibrary() {
        MethodTracer.i(22869);
        System.loadLibrary("dore");
        MethodTracer.o(22869);
    }

    /**
     * Loads the library at most once per process under the class lock. If loading throws,
     * isLibLoaded stays false and a later call tries again.
     */
    public static synchronized boolean initializeNativeLibs() {
        MethodTracer.i(22870);
        if (!isLibLoaded) {
            loadNativeLibrary();
            isLibLoaded = true;
        }
        boolean loaded = isLibLoaded;
        MethodTracer.o(22870);
        return loaded;
    }

    /**
     * Swaps the observer and appId on the existing native handle without rebuilding the
     * PeerConnectionFactory or calling nativeInit again.
     */
    public void reinitialize(Context context, String  appId, ILizhiRtcEventHandler observer){
        MethodTracer.i(22872);
        Logging.i(TAG, "reinitialize context=" + context + " appId=" + appId + " observer=" + observer);
        RtcEngineObserver.getInstance().setObserver(observer);
        RtcEngineObserver.getInstance().setRtcEngineObserver(this);
        RDSAgentReport.setVendorKey(appId);
        nativeSetAppId(mNativeHandle, appId);
        MethodTracer.o(22872);
    }

    /**
     * Passes the file path to native, which returns its own status code.
     */
    @Override
    public int creatFakeVideoCapture(String filePath) {
        MethodTracer.i(22920);
        Logging.i(TAG, "creatFakeVideoCapture ptr=" + mNativeHandle + " path=" + filePath);
        int result = nativeCreatFakeVideoCapture(mNativeHandle, filePath);
        MethodTracer.o(22920);
        return result;
    }

    @Override
    public int disableVideo() {
        MethodTracer.i(22918);
        mEnableVideo = false;
        Logging.i(TAG, "disableVideo ptr=" + mNativeHandle);
        int result = this.nativeEnableVideo(mNativeHandle, false);
        MethodTracer.o(22918);
        return result;
    }

    @Override
    public int enableVideo() {
        MethodTracer.i(22917);
        mEnableVideo = true;
        Logging.i(TAG, "enableVideo ptr=" + mNativeHandle);
        int result = this.nativeEnableVideo(mNativeHandle, true);
        MethodTracer.o(22917);
        return result;
    }

    @Override
    public TextureView CreateTextureView(Context context) {
        MethodTracer.i(22913);
        TextureViewRenderer view = new TextureViewRenderer(context);
        renderReport = new FrameRenderReport();
        RDSAgentReport.setRenderReport(renderReport);
        // The listener reads the static field on every frame instead of capturing the report, so
        // it follows the latest report and stops after leaveChannel sets it to null.
        view.setOnRenderTimeListener(renderTime -> {
            MethodTracer.i(22958);
            FrameRenderReport report = renderReport;
            if (report != null) {
                report.addFrameRenderCostTime(renderTime);
            }
            MethodTracer.o(22958);
        });
        MethodTracer.o(22913);
        return view;
    }

    @Override
    public int addPushRtmpStreamUrl(String url, int iBitRate, int iSampleRate, int channel) {
        MethodTracer.i(22896);
        Logging.i(TAG, "addPushRtmpStreamUrl ptr=" + mNativeHandle);
        int retVal = nativeAddPushRtmpStreamUrl(mNativeHandle, url, iBitRate, iSampleRate, channel, 1);
        MethodTracer.o(22896);
        return retVal;
    }

    @Override
    public int addPushRtmpStreamUrl(PushUrlParams pushUrl) {
        MethodTracer.i(22893);
        Logging.i(TAG, "addPushRtmpStreamUrl ptr=" + mNativeHandle);
        int retVal = nativeAddPushRtmpStreamUrl(mNativeHandle, pushUrl.url, pushUrl.bitRate, pushUrl.sampleRate, pushUrl.channel, pushUrl.volIndicateType);
        MethodTracer.o(22893);
        return retVal;
    }

    @Override
    public void setDispatchAddress(ArrayList<String> dispatchAddress, int streamType) {
        MethodTracer.i(22877);
        StringBuilder sb = new StringBuilder();
        if (dispatchAddress == null) {
            MethodTracer.o(22877);
            return;
        }
        for (String builder : dispatchAddress) {
            sb.append(";");
            sb.append(builder);
        }
        Logging.i(TAG, "setDispatchAddress ptr=" + mNativeHandle);
        nativeSetDispatchAddress(mNativeHandle, sb.toString(), streamType);
        MethodTracer.o(22877);
    }

    @Override
    public void setDispatchRespond(String dispatchResponse) {
        MethodTracer.i(22878);
        Logging.i(TAG, "setDispatchRespond ptr=" + mNativeHandle);
        nativeSetDispatchRespond(mNativeHandle, dispatchResponse);
        MethodTracer.o(22878);
    }

    @Override
    public void setLogFile(String filePath, int level) {
        MethodTracer.i(22880);
        nativeSetLogFile(mNativeHandle, filePath, level);
        MethodTracer.o(22880);
    }

    @Override
    public void setParameters(String parameters) {
        MethodTracer.i(22876);
        if (parameters == null) {
            MethodTracer.o(22876);
        } else {
            try {
                JSONObject jsonObject = new JSONObject(parameters);
                if (jsonObject.has("rtcModel_")) {
                    mRtcMode = jsonObject.optString("rtcModel_");
                }
                jsonObject.has("profile");
                if (jsonObject.has("scenario")) {
                    mScenario = jsonObject.optInt("scenario");
                }
                // transactionId and callId go only to the report agent here; native still sees
                // them in the raw string.
                if (jsonObject.has("transactionId")) {
                    RDSAgentReport.setTransactionId(jsonObject.optLong("transactionId"));
                }
                if (jsonObject.has("callId")) {
                    RDSAgentReport.setCallId(jsonObject.optString("callId",""));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logging.i(TAG, "setParameters ptr=" + mNativeHandle);
            nativeSetParameters(mNativeHandle, parameters);
            MethodTracer.o(22876);
        }
    }

    public static String getSdkVersion() {
        return DORE_SDK_VERSION;
    }

    /**
     * Flushes pending reports, then releases the native engine and zeroes the handle; any later
     * call passes 0.
     */
    public void doDestroy() {
        MethodTracer.i(22871);
        RDSAgentReport.flushRDSAgent();
        Logging.i(TAG, "doDestroy ptr=" + mNativeHandle);
        nativeUninit(mNativeHandle);
        mNativeHandle = 0;
        MethodTracer.o(22871);
    }

    /**
     * Native callback that only logs.
     */
    public void onJoinChannelSuccess(long channel, long uid) {
        MethodTracer.i(22873);
        Logging.i(TAG, "onJoinChannelSuccess uid=" + channel);
        MethodTracer.o(22873);
    }

    /**
     * Both callbacks only log the elapsed time they receive.
     */
    public void onSendLocalVideoPackage(long timeMs) {
        MethodTracer.i(22875);
        Logging.i(TAG, "onSendLocalVideoPackage elpasedMs=" + timeMs);
        MethodTracer.o(22875);
    }

    public void onFirstLocalAudioFrame(long timeMs) {
        MethodTracer.i(22874);
        Logging.i(TAG, "onFirstLocalAudioFrame elpasedMs=" + timeMs);
        MethodTracer.o(22874);
    }

    @Override
    public int leaveChannel(int cid) {
        MethodTracer.i(22891);
        try {
            // The capturer is stopped only while video is enabled. If stopCapture throws
            // InterruptedException, dispose and the null assignment are skipped.
            if (mVideoCapturer != null && mEnableVideo) {
                mVideoCapturer.stopCapture();
                mVideoCapturer.dispose();
                mVideoCapturer = null;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mIsScreenShared = false;
        if (mScreenAudioCapture != null) {
            mScreenAudioCapture.stop();
            mScreenAudioCapture = null;
        }
        if (mRemoteView != null) {
            mRemoteView.release();
            mRemoteView = null;
        }

        renderReport = null;

        RDSAgentReport.flushRDSAgent();
        Logging.i(TAG, "leaveChannel ptr=" + mNativeHandle);
        // Removes the same runnable instance that initScreenRotation posted; this is what stops
        // the 500 ms orientation polling.
        f_2.c_3.removeCallbacks(screenOrientationRunnable);
        int result = nativeLeaveChannel(mNativeHandle, cid);
        MethodTracer.o(22891);
        return result;
    }

    @Override
    public int enableAudioVolumeIndication(int interval) {
        MethodTracer.i(22911);
        Logging.i(TAG, "enableAudioVolumeIndication ptr=" + mNativeHandle);
        int result = nativeEnableAudioVolumeIndication(mNativeHandle, interval);
        MethodTracer.o(22911);
        return result;
    }

    @Override
    public int adjustRemoteAudioVolume(long uid, int withVolme) {
        MethodTracer.i(22910);
        Logging.i(TAG, "adjustRemoteAudioVolume ptr=" + mNativeHandle);
        int result = nativeAdjustRemoteAudioVolume(mNativeHandle, uid, withVolme);
        MethodTracer.o(22910);
        return result;
    }

    @Override
    public boolean isSpeakerphoneEnabled() {
        MethodTracer.i(22909);
        Logging.i(TAG, "isSpeakerphoneEnabled ptr=" + mNativeHandle);
        boolean result = nativeIsSpeakerphoneEnabled(mNativeHandle);
        MethodTracer.o(22909);
        return result;
    }

    @Override
    public int joinChannel(String roomId, long uid, String rsp) {
        MethodTracer.i(22889);
        Logging.i(TAG, "joinChannel ptr=" + mNativeHandle + " roomId=" + roomId + " uid=" + uid + " rsp=" + rsp);
        // The order matters here. The GOP and encoder report callback are set before capture
        // starts. updateResolution runs before initScreenRotation, because ratioWidth is derived
        // from mHeight.
        if (mIsScreenShared) {
            setVideoGop(rsp);
            HardwareVideoEncoder.setReportCallback((report, eventName) -> {
                MethodTracer.i(46732);
                RDSAgentReport.postEventDnsResolve(eventName, report, true);
                MethodTracer.o(46732);
            });
            int fps = getVideoFps(rsp);
            updateResolution(rsp);
            initScreenRotation();
            if (mScreenAudioCapture != null) {
                // Screen audio capture starts with the result code and intent that
                // setupScreenShared stored.
                mScreenAudioCapture.start(mResultCode, mIntent);
            }
            if (mVideoCapturer != null) {
                Logz.tag(TAG).i("startCapture mWidth=" + mWidth + " mHeight=" + mHeight + " fps =" + fps);
                mVideoCapturer.startCapture(mWidth, mHeight, fps);
            }
        }
        RtcEngineObserver.getInstance().setUserId(uid);
        RtcEngineObserver.getInstance().setRoomId(roomId);

        // Rebuilt on each join from the current mQosTestIndex.
        pubDoreQosPath = Environment.getExternalStorageDirectory().getPath() + "/Dore_Pub_TestCase_" + mQosTestIndex + ".txt";
        subDoreQosPath = Environment.getExternalStorageDirectory().getPath() + "/Dore_Sub_TestCase_" + mQosTestIndex + ".txt";

        // The emulator check goes to native as its own JSON object, for example
        // {"isEmulator":false}, directly rather than through setParameters.
        boolean result = checkEmulator();
        JSONObject json = new JSONObject();
        try {
            json.put("isEmulator", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        nativeSetParameters(mNativeHandle, json.toString());

        // The response is scanned as comma-separated pieces. Only the first piece containing
        // noPubVideoData is used, and only when it splits into exactly two parts on ":". For
        // example, "noPubVideoData:0" sets 0. The part after the colon, with spaces and closing
        // braces removed, must parse as an integer, or parseInt throws.
        if (!rsp.isEmpty()){
            String doreParam[] = rsp.split(",");
            for (int i = 0; i < doreParam.length; i++) {
                // The key match is a substring test and only the text after the colon is parsed,
                // so a JSON piece such as "noPubVideoData":0} still yields 0. A piece containing a
                // second colon splits into three parts and leaves the value unchanged, and the
                // loop stops at the first matching piece either way.
                if (doreParam[i].contains("noPubVideoData")){
                    String rspStr[] = doreParam[i].split(":");
                    if (rspStr.length == 2){
                        isNoPubVideoData = Integer.parseInt(rspStr [1].replaceAll("[\\s}]", ""));
                    }
                    break;
                }
            }
        }

        // Recorded just before the native join, so the first-frame delay includes the join itself.
        joinChannelTime = System.currentTimeMillis();
        int joinResult = nativeJoinChannel(mNativeHandle, roomId, uid, rsp);
        MethodTracer.o(22889);
        return joinResult;
    }

    @Override
    public int sendSyncInfo(byte[] byMessage) {
        MethodTracer.i(22912);
        Logging.i(TAG, "sendSyncInfo ptr=" + mNativeHandle);
        int result = nativeSendSyncInfo(mNativeHandle, byMessage);
        MethodTracer.o(22912);
        return result;
    }

    @Override
    public int setAudioProfile(int profile) {
        MethodTracer.i(22881);
        Logging.i(TAG, "setAudioProfile ptr=" + mNativeHandle);
        int result = nativeSetAudioProfile(mNativeHandle, profile);
        MethodTracer.o(22881);
        return result;
    }

    @Override
    public int setAudioMode(int mode) {
        MethodTracer.i(22915);
        if (true == isOpenLocaFileMode || true == recordScreenForTest) {
            WebRtcAudioRecord.setRecordMode(0);
            WebRtcAudioTrack.setTrackMode(0);
            MethodTracer.o(22915);
            return 0;
        }
        Logging.i(TAG,"setAudioMode mode=" + mode);
        if (mode == 0) {
            WebRtcAudioRecord.setRecordMode(3);
            WebRtcAudioTrack.setTrackMode(3);
        } else if (mode == 1) {
            WebRtcAudioRecord.setRecordMode(0);
            WebRtcAudioTrack.setTrackMode(0);
        }

        MethodTracer.o(22915);
        return 0;
    }

    @Override
    public int registerAudioFrameObserver(IAudioFrameObserver audioFrameObserver) {
        MethodTracer.i(22885);
        Logging.i(TAG,"registerAudioFrameObserver ptr=" + mNativeHandle);
        int result = nativeRegisterAudioFrameObserver(mNativeHandle, audioFrameObserver);
        MethodTracer.o(22885);
        return result;
    }

    @Override
    public int removePushRtmpStreamUrl() {
        MethodTracer.i(22901);
        Logging.i(TAG,"removePushRtmpStreamUrl ptr=" + mNativeHandle);
        int result = nativeRemovePushRtmpStreamUrl(mNativeHandle);
        MethodTracer.o(22901);
        return result;
    }

    @Override
    public void setLocalFileModel(boolean isOpenModel) {
    }

    @Override
    public int setEnabledSpeakerphone(boolean enabled) {
        MethodTracer.i(22908);
        Logging.i(TAG, "setEnabledSpeakerphone enabled=" + enabled);
        int result = -1;
        if (audioManager != null) {
            mIsEnabledSpeakerphone = enabled;
            audioManager.setSpeakerphoneOn(enabled);
            result = 0;
        }
        MethodTracer.o(22908);
        return result;
    }

    @Override
    public int setClientRole(int role) {
        MethodTracer.i(22883);
        Logging.i(TAG, "setClientRole ptr=" + mNativeHandle);
        if (role == 0) {
            mRole = "broadcaster";
        } else if (role == 1) {
            mRole = "audience";
        }
        RDSAgentReport.setClientType(mRole);
        int result = nativeSetClientRole(mNativeHandle, role);
        MethodTracer.o(22883);
        return result;
    }

    @Override
    public int setupLocalVideo(TextureView textureView) {
        MethodTracer.i(22925);
        if (!checkVideoIsValid()) {
            MethodTracer.o(22925);
            return -1;
        } else if (!mEnableVideo) {
            Logging.w(TAG, "video disable");
            MethodTracer.o(22925);
            return -1;
        } else {
            mIsScreenShared = false;
            // Native returns a source handle, which the Java VideoSource wraps; the flags are
            // false for a camera source.
            long sourceHandle = nativeCreateVideoSource(mNativeHandle, false, false);
            mVideoSource = new VideoSource(sourceHandle);
            // Requests the front camera; createCameraCapturer returns null when none can be
            // opened.
            mVideoCapturer = createCameraCapturer(true);
            mVideoCapturer.initialize(SurfaceTextureHelper.create("SurfaceTextureHelper", eglBaseContext), (Context) mContext.get(), mVideoSource.getCapturerObserver());
            // Camera capture always starts at 720x1280 and 23 fps, whatever the stored width,
            // height and fps are.
            mVideoCapturer.startCapture(720, 1280, 23);
            long trackHandler = nativeCreateVideoTrack(mNativeHandle, "test", mVideoSource.getNativeVideoTrackSource());
            mVideoTrackLocal = new VideoTrack(trackHandler);
            mVideoTrackLocal.setEnabled(true);
            if (null != textureView) {
                // The cast requires a view created by CreateTextureView, or ClassCastException is
                // thrown.
                mLocalView = (TextureViewRenderer) textureView;
                // mIsScreenShared was just cleared, so the camera preview is always mirrored here.
                mLocalView.setMirror(!mIsScreenShared);
                mLocalView.setAlpha(0f);
                mLocalView.init(eglBaseContext, null);
            }
            MethodTracer.o(22925);
            return 0;
        }
    }

    @Override
    public int setupRemoteVideo(long uid, TextureView textureView) {
        MethodTracer.i(22926);
        if (!checkVideoIsValid()) {
            MethodTracer.o(22926);
            return -1;
        } else if (!mEnableVideo) {
            Logging.w(TAG, "video disable");
            MethodTracer.o(22926);
            return -1;
        } else {
            if(null != textureView) {
                mRemoteView = (TextureViewRenderer) textureView;
                mRemoteView.release();
                RendererCommon.RendererEvents events = new RendererCommon.RendererEvents(){
                    @Override
                    public void onFirstFrameRendered() {
                        MethodTracer.i(29820);
                        long cost = System.currentTimeMillis() - joinChannelTime;
                        RdsParam rdsParam = RdsParam.create("subVideoActualRenderTimeoutMs", cost);
                        rdsParam.put("noPubVideoDataInRoom", isNoPubVideoData == 1 ? "true" : "false");
                        rdsParam.put("info", "onFirstRenderRemoteVideoFrame");
                        RDSAgentReport.postEventDnsResolve("EVENT_VIDEO_RTC_STATUS", rdsParam, true);
                        Logging.i(TAG, "onFirstFrameRendered elapsed: " + cost);
                        MethodTracer.o(29820);
                    }

                    @Override
                    public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {

                    }
                };
                mRemoteView.init(eglBaseContext, events);
                mRemoteView.setAlpha(1f);
            }
            // When textureView is null, this passes the previously stored view, or null if there
            // was none.
            nativaSetupRemoteVideo(mNativeHandle, uid, mRemoteView);
            MethodTracer.o(22926);
            return 0;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public int setupScreenShared(int width, int height, int fps, int resultCode, Intent data) {
        MethodTracer.i(22914);
        if (!checkVideoIsValid()) {
            MethodTracer.o(22914);
            return -1;
        }

        if (!mEnableVideo) {
            Logging.w(TAG, "video disable");
            MethodTracer.o(22914);
            return -1;
        }

        isSetupScreenShared = true;

        // The file branch ignores the width, height and fps arguments and always uses 720x1280 at
        // 25 fps.
        if (isOpenLocaFileMode) {
            //读取本地y4m文件
            String sdcardState = Environment.getExternalStorageState();
            if (sdcardState.equals(Environment.MEDIA_MOUNTED)){
                String filePath = Environment.getExternalStorageDirectory() + "/Download/" + "video_1280x720_30_tag_403x110" + ".y4m";
                Logging.i(TAG, "filePath: "+filePath);

                // Both screen branches create the source with the second flag set to true.
                long sourceHandle = nativeCreateVideoSource(mNativeHandle, false, true);
                mVideoSource = new VideoSource(sourceHandle);
                mVideoCapturer = createFileCapturer(filePath);
                mVideoCapturer.initialize(SurfaceTextureHelper.create("SurfaceTextureHelper", eglBaseContext), (Context) mContext.get(), mVideoSource.getCapturerObserver());

                mVideoCapturer.startCapture(720, 1280, 25);
                long trackHandler = nativeCreateVideoTrack(mNativeHandle, "test", mVideoSource.getNativeVideoTrackSource());
                mVideoTrackLocal = new VideoTrack(trackHandler);
                mVideoTrackLocal.setEnabled(true);


                nativeSetupScreenShared(mNativeHandle, 720, 1280);

                MethodTracer.o(22914);
                return 0;
            }else {
                // Falls through to the final return of -1.
                Logging.i(TAG,"no found sdcard in this devece!");
            }
        }else {
            Logging.i(TAG, "setupScreenShared w=" + width + " h=" + height + " fps=" + fps + " code=" + resultCode);
            // These stored values are what joinChannel later uses to start capture and screen
            // audio.
            mIsScreenShared = true;
            mWidth = width;
            mHeight = height;
            mFps = fps;
            mResultCode = resultCode;
            mIntent = data;

            try {
                // Stops and disposes any earlier capturer before replacing it. If stopCapture
                // throws, the old reference is overwritten without dispose.
                if (mVideoCapturer != null) {
                    mVideoCapturer.stopCapture();
                    mVideoCapturer.dispose();
                    mVideoCapturer = null;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Returns null unless resultCode equals Activity.RESULT_OK.
            mVideoCapturer = createScreenCapturer(resultCode, data, fps);

            if (mVideoCapturer != null) {
                long sourceHandle = nativeCreateVideoSource(mNativeHandle, false, true);
                mVideoSource = new VideoSource(sourceHandle);
                mVideoCapturer.initialize(SurfaceTextureHelper.create("SurfaceTextureHelper", eglBaseContext), (Context) mContext.get(), mVideoSource.getCapturerObserver());
                // Starts orientation polling now, with ratioWidth taken from the height argument;
                // joinChannel calls it again after updateResolution.
                initScreenRotation();
                long trackHandler = nativeCreateVideoTrack(mNativeHandle, "ScreenShared", mVideoSource.getNativeVideoTrackSource());

                mVideoTrackLocal = new VideoTrack(trackHandler);
                mVideoTrackLocal.setEnabled(true);
                nativeSetupScreenShared(mNativeHandle, width, height);

                // An existing screen-audio capture object is reused, but its frame listener is
                // replaced on every call.
                if (mScreenAudioCapture == null) {
                    mScreenAudioCapture = new ScreenAudioCapture((Context) mContext.get());
                }
                // Each captured buffer goes to native; the timestamp is ignored.
                mScreenAudioCapture.setAudioFrameListener((audioData, timestamp) -> {
                    MethodTracer.i(38569);
                    screenAudioCnt++;
                    nativeOnScreenAudioFrame(mNativeHandle, audioData);
                    MethodTracer.o(38569);
                });

                MethodTracer.o(22914);
                return 0;
            } else {
                Logging.e(TAG, "mVideoCapturer create failed, resultCode is " + resultCode);
            }
        }

        MethodTracer.o(22914);
        return -1;
    }

    @Override
    public int startPreview() {
        MethodTracer.i(22927);
        if (!checkVideoIsValid()) {
            MethodTracer.o(22927);
            return -1;
        } else if (!mEnableVideo) {
            Logging.w(TAG, "video disable");
            MethodTracer.o(22927);
            return -1;
        } else {
            if (mLocalView != null && mVideoTrackLocal != null) {
                mLocalView.setAlpha(1f);
                mVideoTrackLocal.addSink(mLocalView);
                mIsPreview = true;
            }
            if (!mVideoTrackLocal.enabled()) {
                mLocalView.setAlpha(0f);
            }
            MethodTracer.o(22927);
            return 0;
        }
    }

    @Override
    public int stopPreview() {
        MethodTracer.i(22929);
        if (!checkVideoIsValid()) {
            MethodTracer.o(22929);
            return -1;
        } else if (!mEnableVideo) {
            Logging.w(TAG, "video disable");
            MethodTracer.o(22929);
            return -1;
        } else {
            if (mLocalView != null && mVideoTrackLocal != null) {
                mVideoTrackLocal.removeSink(mLocalView);
                mLocalView.setAlpha(0f);
                mIsPreview = false;
            }
            MethodTracer.o(22929);
            return 0;
        }
    }

    @Override
    public int muteAllRemoteAudioStreams(boolean muted) {
        MethodTracer.i(22907);
        Logging.i(TAG, "muteAllRemoteAudioStreams ptr=" + mNativeHandle);
        int result = nativeMuteAllRemoteAudioStreams(mNativeHandle, muted);
        MethodTracer.o(22907);
        return result;
    }

    @Override
    public int muteAllRemoteVideoStreams(boolean muted) {
        MethodTracer.i(22932);
        if (!checkVideoIsValid()) {
            MethodTracer.o(22932);
            return -1;
        } else if (!mEnableVideo) {
            Logging.w(TAG, "video disable");
            MethodTracer.o(22932);
            return -1;
        } else {
            Logging.i(TAG, "muteAllRemoteVideoStreams ptr=" + mNativeHandle);
            int result = nativeMuteAllRemoteVideoStreams(mNativeHandle, muted);
            MethodTracer.o(22932);
            return result;
        }
    }

    @Override
    public int muteLocalAudioStream(boolean muted) {
        MethodTracer.i(22903);
        Logging.i(TAG, "muteLocalAudioStream ptr=" + mNativeHandle);
        WebRtcAudioRecord.setMicrophoneMute(muted);
        int result = nativeMuteLocalAudioStream(mNativeHandle, muted);
        MethodTracer.o(22903);
        return result;
    }

    @Override
    public int muteLocalVideoStream(boolean muted) {
        MethodTracer.i(22930);
        if (!checkVideoIsValid()) {
            MethodTracer.o(22930);
            return -1;
        } else if (!mEnableVideo) {
            Logging.w(TAG, "video disable");
            MethodTracer.o(22930);
            return -1;
        } else {
            if (mVideoTrackLocal != null) {
                mVideoTrackLocal.setEnabled(!muted);
            }
            if (mVideoTrackLocal != null && !mVideoTrackLocal.enabled()) {
                if (null != mLocalView) {
                    mLocalView.setAlpha(0f);
                }
            }
            if (mVideoTrackLocal != null && mVideoTrackLocal.enabled() && mIsPreview) {
                if (null != mLocalView) {
                    mLocalView.setAlpha(1f);
                }
            }
            Logging.i(TAG, "muteLocalVideoStream ptr=" + mNativeHandle);
            nativeMuteLocalVideoStream(mNativeHandle, muted);
            MethodTracer.o(22930);
            return 0;
        }
    }

    @Override
    public int muteRemoteAudioStream(long uid, boolean muted) {
        MethodTracer.i(22905);
        Logging.i(TAG, "muteRemoteAudioStream ptr=" + mNativeHandle);
        int result = nativeMuteRemoteAudioStream(mNativeHandle, uid, muted);
        MethodTracer.o(22905);
        return result;
    }

    @Override
    public int muteRemoteVideoStream(long uid, boolean muted) {
        MethodTracer.i(22933);
        if (!checkVideoIsValid()) {
            MethodTracer.o(22933);
            return -1;
        } else if (!mEnableVideo) {
            Logging.w(TAG, "video disable");
            MethodTracer.o(22933);
            return -1;
        } else {
            Logging.i(TAG, "muteRemoteVideoStream ptr=" + mNativeHandle);
            int result = nativeMuteRemoteVideoStream(mNativeHandle, uid, muted);
            MethodTracer.o(22933);
            return result;
        }
    }

    @Override
    public int unregisterAudioFrameObserver() {
        MethodTracer.i(22886);
        Logging.i(TAG, "unregisterAudioFrameObserver ptr=" + mNativeHandle);
        nativeUnregisterAudioFrameObserver(mNativeHandle);
        MethodTracer.o(22886);
        return 0;
    }

    private void release() {
        MethodTracer.i(22924);
        if (setupScreenSharedHandler.getLooper().getThread() != Thread.currentThread()) {
            IllegalStateException exception = new IllegalStateException("Wrong thread.");
            MethodTracer.o(22924);
            throw exception;
        }
        yuvConverter.release();
        yuvConverter = null;
        setupScreenSharedHandler.getLooper().quit();
        if (timestampAligner != null) {
            timestampAligner.dispose();
        }
        MethodTracer.o(22924);
    }

    @Override
    public void onWebRtcAudioRecordInitError(String errorMessage) throws JSONException {
        MethodTracer.i(22934);
        Logging.e(TAG, "onWebRtcAudioRecordInitError: " + errorMessage);
        RtcEngineObserver.getInstance().onError(200, errorMessage);
        JSONObject json = new JSONObject();

        json.put("audioDeviceErrorInfo", 200);
        f_2.c_3.post(() -> {
            MethodTracer.i(22957);
            setParameters(json.toString());
            MethodTracer.o(22957);
        });
        MethodTracer.o(22934);
    }

    @Override
    public void onWebRtcAudioRecordStartError(WebRtcAudioRecord.AudioRecordStartErrorCode errorCode, String errorMessage) throws JSONException {
        MethodTracer.i(22935);
        Logging.e(TAG, "onWebRtcAudioRecordStartError: " + errorCode + ". " + errorMessage);

        RtcEngineObserver.getInstance().onError(201, errorMessage);
        JSONObject json = new JSONObject();

        json.put("audioDeviceErrorInfo", 201);
        f_2.c_3.post(() -> {
            MethodTracer.i(22956);
            setParameters(json.toString());
            MethodTracer.o(22956);
        });
        MethodTracer.o(22935);
    }

    @Override
    public void onWebRtcAudioRecordError(String errorMessage) throws JSONException {
        MethodTracer.i(22936);
        Logging.e(TAG, "onWebRtcAudioRecordError: " + errorMessage);
        RtcEngineObserver.getInstance().onError(202, errorMessage);
        JSONObject json = new JSONObject();

        json.put("audioDeviceErrorInfo", 202);
        f_2.c_3.post(() -> {
            MethodTracer.i(22955);
            setParameters(json.toString());
            MethodTracer.o(22955);
        });
        MethodTracer.o(22936);
    }

    @Override
    public void onWebRtcAudioTrackInitError(String errorMessage) throws JSONException {
        MethodTracer.i(22937);
        Logging.e(TAG, "onWebRtcAudioTrackInitError: " + errorMessage);
        RtcEngineObserver.getInstance().onError(203, errorMessage);
        JSONObject json = new JSONObject();

        json.put("audioDeviceErrorInfo", 203);
        f_2.c_3.post(() -> {
            MethodTracer.i(22954);
            setParameters(json.toString());
            MethodTracer.o(22954);
        });
        MethodTracer.o(22937);
    }

    @Override
    public void onWebRtcAudioTrackStartError(String errorMessage) throws JSONException {
        MethodTracer.i(22938);
        Logging.e(TAG, "onWebRtcAudioTrackStartError: " + errorMessage);
        RtcEngineObserver.getInstance().onError(204, errorMessage);
        JSONObject json = new JSONObject();

        json.put("audioDeviceErrorInfo", 204);
        f_2.c_3.post(() -> {
            MethodTracer.i(22953);
            setParameters(json.toString());
            MethodTracer.o(22953);
        });
        MethodTracer.o(22938);
    }

    @Override
    public void onWebRtcAudioTrackError(String errorMessage) throws JSONException {
        MethodTracer.i(22939);
        Logging.e(TAG, "onWebRtcAudioTrackError: " + errorMessage);
        RtcEngineObserver.getInstance().onError(205, errorMessage);
        JSONObject json = new JSONObject();

        json.put("audioDeviceErrorInfo", 205);
        f_2.c_3.post(()-> {
            MethodTracer.i(22952);
            setParameters(json.toString());
            MethodTracer.o(22952);
        });
        MethodTracer.o(22939);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private VideoCapturer createScreenCapturer(int resultCode, Intent data, int fps) {
        MethodTracer.i(22940);
        if (resultCode != Activity.RESULT_OK) {
            MethodTracer.o(22940);
            return null;
        }
        ScreenCapturerAndroid screenCapturerAndroid = new ScreenCapturerAndroid(
                fps, data, new MediaProjection.Callback() {
            public void onStop() {
            }
        });
        MethodTracer.o(22940);
        return screenCapturerAndroid;
    }

    /**
     * Returns the first camera facing the requested way whose capturer can be created, or null
     * when video checks fail or no camera qualifies.
     */
    private VideoCapturer createCameraCapturer(boolean front) {
        MethodTracer.i(22941);
        if (!checkVideoIsValid()) {
            MethodTracer.o(22941);
            return null;
        } else if (!mEnableVideo) {
            Logging.w(TAG, "video disable");
            MethodTracer.o(22941);
            return null;
        } else {

            // The false argument asks WebRTC's Camera1 enumerator for byte-buffer frames instead
            // of texture frames.
            Camera1Enumerator enumerator = new Camera1Enumerator(false);
            String[] devicesArray = enumerator.getDeviceNames();
            for (String devName : devicesArray) {
                if (!front ? enumerator.isBackFacing(devName) : enumerator.isFrontFacing(devName)) {
                    CameraVideoCapturer cameraVideoCapturer = enumerator.createCapturer(devName, null);
                    if (cameraVideoCapturer != null) {
                        MethodTracer.o(22941);
                        return cameraVideoCapturer;
                    }
                }
            }
            MethodTracer.o(22941);
            return null;
        }
    }

    /**
     * Returns null when video is disabled or when FileVideoCapturer cannot open the file, since
     * its constructor throws in that case.
     */
    private VideoCapturer createFileCapturer(String filePath) {
        MethodTracer.i(22942);
        try {
            if (mEnableVideo) {
                FileVideoCapturer fileVideoCapturer = new FileVideoCapturer(filePath);
                MethodTracer.o(22942);
                return fileVideoCapturer;
            }
        } catch (Exception e) {
            e.printStackTrace();
            MethodTracer.o(22942);
            return null;
        }
        Logging.w(TAG, "video disable");
        MethodTracer.o(22942);
        return null;
    }

    /**
     * Returns 25 when the key is missing or rsp is not JSON. Otherwise the value is clamped to
     * 5..60, so 90 becomes 60 and 0 or a non-numeric value becomes 5.
     */
    private int getVideoFps(String rsp) {
        MethodTracer.i(22949);
        int videoFps = 25;

        try {
            JSONObject jsonObject = new JSONObject(rsp);
            if (jsonObject.has("videoFPS")) {
                videoFps = jsonObject.optInt("videoFPS");
                if (videoFps > 60) {
                    videoFps = 60;
                }
                if (videoFps < 5) {
                    videoFps = 5;
                }
                Logging.i(TAG, "videoFPS=" + videoFps);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.o(22949);
        return videoFps;
    }

    /**
     * Reads device.encodeResolution in the form WxH. It keeps the orientation already stored in
     * mWidth and mHeight. A malformed number throws inside the try and leaves both fields
     * unchanged.
     */
    private void updateResolution(String rsp) {
        MethodTracer.i(22948);
        try {
            JSONObject jsonObject = new JSONObject(rsp);
            if (jsonObject.has("device")) {
                // optString also returns an object value as its JSON text, so device may be either
                // a nested object or a string holding JSON.
                JSONObject jsonDevice = new JSONObject(jsonObject.optString("device"));
                String resolution = jsonDevice.optString("encodeResolution");
                Logz.tag(TAG).i("encodeResolution=" + resolution);
                if (!TextUtils.isEmpty(resolution)) {
                    String[] whStr = resolution.split("x");
                    if (whStr.length == 2) {
                        int width = Integer.parseInt(whStr[0]);
                        int height = Integer.parseInt(whStr[1]);
                        if (width > 0 && height > 0) {
                            // Swaps when the requested orientation differs from the stored one.
                            // For example, stored 720x1280 with encodeResolution 1920x1080 gives
                            // mWidth 1080 and mHeight 1920.
                            if ((width > height && mHeight > mWidth) || (width < height && mWidth > mHeight)) {
                                mWidth = height;
                                mHeight = width;
                            } else {
                                mWidth = width;
                                mHeight = height;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.o(22948);
    }

    /**
     * Combines CommandUtil's check with substring tests on the product name and CPU ABI; any
     * single match makes the result true.
     */
    private boolean checkEmulator() {
        MethodTracer.i(22951);
        String mCpuAbi = Build.CPU_ABI;
        boolean result = CommandUtil.getSingleInstance().checkEmulator() ||
                Build.PRODUCT.contains("sdk") ||
                Build.PRODUCT.contains("google_sdk") ||
                Build.PRODUCT.contains("sdk_x86") ||
                Build.PRODUCT.contains("vbox86p") ||
                Build.PRODUCT.contains("emulator") ||
                Build.PRODUCT.contains("simulator") ||
                mCpuAbi.contains("x86") ||
                mCpuAbi.contains("i686") ||
                mCpuAbi.contains("amd64");
        Logging.i(TAG, "[emu] isEmulator=" + result);
        MethodTracer.o(22951);
        return result;
    }

    /**
     * Logs an error and returns false on every call, so each video method that checks it returns
     * -1 or null before doing any work.
     */
    private boolean checkVideoIsValid() {
        MethodTracer.i(22945);
        Logging.e(TAG, "do not support video");
        MethodTracer.o(22945);
        return false;
    }

    /**
     * Defaults to 5 when the key is missing or rsp is not JSON, and clamps other values to 1..600.
     * The result is always applied to the static hardware-encoder key frame interval in seconds.
     */
    private void setVideoGop(String rsp) {
        MethodTracer.i(22946);
        int gopInterval = 5;
        try {
            JSONObject jsonObject = new JSONObject(rsp);
            if (jsonObject.has("gopInterval")) {
                gopInterval = jsonObject.optInt("gopInterval");
                if (gopInterval > 600 * 1)
                    gopInterval = 600 * 1;
                if (gopInterval < 1)
                    gopInterval = 1;
                Logging.i(TAG, "gopInterval=" + gopInterval);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        HardwareVideoEncoder.setKeyFrameIntervalSec(gopInterval);
        MethodTracer.o(22946);
    }

    /**
     * Reads FLAG_DEBUGGABLE from the application info; any exception gives false.
     */
    public static boolean isApkInDebug(Context context) {
        MethodTracer.i(22943);
        boolean isApkDebugAble = false;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            isApkDebugAble = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? true : false;
        } catch (Exception e) {
            MethodTracer.o(22943);
            return false;
        }
        MethodTracer.o(22943);
        return isApkDebugAble;
    }

    /**
     * Returns the model's path under rtc_models in external storage, copying it from assets only
     * when no file exists yet, so an existing file is never refreshed. It returns an empty string
     * when the directory cannot be created or nothing is read. After an IOException it still
     * returns the path.
     */
    private @NonNull
    String copyModelToSdcard(@NonNull Context context, String modelFileName
    ) {
        MethodTracer.i(22944);
        String modelDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "rtc_models";
        File dir = new File(modelDir);
        if (!dir.exists()) {
            boolean mkdir = dir.mkdir();
            if (!mkdir) {
                Logging.e(TAG, "copyModelToSdcard mkdir error");
                MethodTracer.o(22944);
                return "";
            }
        }
        String modelFilePath = modelDir + "/" + modelFileName;
        File modelFile = new File(modelFilePath);
        if (modelFile.exists()) {
            MethodTracer.o(22944);
            return modelFilePath;
        }
        InputStream ais = null;
        FileOutputStream fos = null;
        try {
            ais = context.getResources().getAssets().open(modelFileName);
            // Sizes the buffer with available() and fills it with a single read, so the written
            // file is exactly the bytes that read returned into the buffer.
            int size = ais.available();
            byte[] buffer = new byte[size];
            int readSize = ais.read(buffer);
            if (readSize <= 0) {
                Logging.e(TAG, "copyModelToSdcard read model error");
                MethodTracer.o(22944);
                return "";
            }

            fos = new FileOutputStream(modelFilePath);
            fos.write(buffer);
            fos.flush();
            fos.close();
            ais.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(fos);
            IoUtils.closeQuietly(ais);
        }
        MethodTracer.o(22944);
        return modelFilePath;
    }

    /**
     * Computes ratioWidth, the short side that matches the display's aspect ratio for a long side
     * of mHeight, then starts orientation polling. With no context it does neither.
     */
    private void initScreenRotation() {
        MethodTracer.i(22921);
        Context context = (Context)mContext.get();
        if (context == null) {
            MethodTracer.o(22921);
            return;
        }

        WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(mDisplayMetrics);
        int screenWidth = mDisplayMetrics.widthPixels;
        int screenHeight = mDisplayMetrics.heightPixels;
        float ratio = 1.f;
        // The ratio is always long side over short side, so it is at least 1 in either
        // orientation.
        if (screenWidth > screenHeight) {
            ratio = (float) screenWidth / (float) screenHeight;
        } else {
            ratio = (float) screenHeight / (float) screenWidth;
        }
        // For example, a 1080x2340 display gives a ratio of about 2.167. With mHeight 1280, 1280 /
        // 2.167 truncates to 590, and the rounding below gives (598 >> 4) << 4 = 592.
        ratioWidth = (int) (mHeight / ratio);
        // round to the nearest multiple of 16
        ratioWidth = ((ratioWidth + 8) >> 4 ) << 4;
        f_2.c_3.post(screenOrientationRunnable);
        MethodTracer.o(22921);
    }

    // polls the screen orientation every 500 ms and switches the capture format on change
    public Runnable screenOrientationRunnable = new Runnable() {
        // The stored orientation starts at 0, Configuration.ORIENTATION_UNDEFINED, so the first
        // run with a known orientation always applies a format. The run reposts itself even when
        // the context is gone, until leaveChannel removes it.
        @Override
        public void run() {
            MethodTracer.i(20118);
            Context context = (Context)mContext.get();
            if (context != null) {
                if (currentScreenOrientation != context.getResources().getConfiguration().orientation) {
                    currentScreenOrientation = context.getResources().getConfiguration().orientation;
                    if (currentScreenOrientation == Configuration.ORIENTATION_PORTRAIT){
                        // Portrait captures ratioWidth x mHeight and landscape swaps them; any
                        // other orientation value changes nothing but is still reported.
                        changeCaptureFormat(ratioWidth, mHeight,0);
                    } else if (currentScreenOrientation == Configuration.ORIENTATION_LANDSCAPE){
                        changeCaptureFormat(mHeight, ratioWidth,0);
                    }
                    // Reports 0 for portrait and 90 for every other orientation value.
                    RdsParam rdsParam = RdsParam.create("pubScreenSwitch", currentScreenOrientation == Configuration.ORIENTATION_PORTRAIT ? 0 : 90);
                    RDSAgentReport.postEventDnsResolve("EVENT_VIDEO_RTC_STATUS", rdsParam, true);
                }
            }
            f_2.c_3.postDelayed(screenOrientationRunnable, 500);
            MethodTracer.o(20118);
        }
    };

    /**
     * Derived short side of the capture, computed by initScreenRotation and used by the polling
     * runnable.
     */
    public int ratioWidth = 0;
    /**
     * Last orientation seen by the polling runnable; it is compared against the current
     * Configuration on each run.
     */
    public int currentScreenOrientation = 0;
    /**
     * Does nothing without a capturer. The frame-rate argument is passed as 0 while the width,
     * height and rotation given are applied.
     */
    private void changeCaptureFormat(int width, int height, int rotation){
        MethodTracer.i(22923);
        Logz.tag(TAG).i("changeCaptureFormat w=" + width + " h=" + height + " r=" + rotation);
        if(mVideoCapturer == null){
            MethodTracer.o(22923);
            return;
        }
        mVideoCapturer.changeCaptureFormat(width, height, 0, rotation);
        MethodTracer.o(22923);
    }

    @Keep
    private native boolean nativeIsSpeakerphoneEnabled(long ptr);

    @Keep
    private native int nativeSetParameters(long ptr, String json);

    /**
     * Hands the renderer to native as the sink for the remote user's frames.
     */
    @Keep
    private native long nativaSetupRemoteVideo(long ptr, long uid, VideoSink render);

    @Keep
    private native int nativeAdjustRemoteAudioVolume(long ptr, long uid, int volume);

    @Keep
    private native int nativeAddPushRtmpStreamUrl(long ptr, String url, int bitRate, int sampleRate, int channel, int volIndicateType);

    @Keep
    private native int nativeCreatFakeVideoCapture(long ptr, String filePath);

    @Keep
    private native int nativeEnableAudioVolumeIndication(long ptr, int volumeInterval);

    @Keep
    private native int nativeEnableVideo(long ptr, boolean enable);

    @Keep
    private native long nativeGetPeerConnectionFactory(long ptr);

    @Keep
    public static native String nativeGetSdkVersion();

    /**
     * Returns the handle stored in mNativeHandle; it receives the observer singleton so native can
     * report events.
     */
    @Keep
    private native long nativeInit(Context context, String appId, RtcEngineObserver observer);

    @Keep
    private native int nativeJoinChannel(long ptr, String channelId, long uid, String msg);

    @Keep
    private native int nativeLeaveChannel(long ptr, int option);

    @Keep
    private native int nativeMuteAllRemoteAudioStreams(long ptr, boolean mute);

    @Keep
    private native int nativeMuteAllRemoteVideoStreams(long ptr, boolean mute);

    @Keep
    private native int nativeMuteLocalAudioStream(long ptr, boolean mute);

    @Keep
    private native int nativeMuteLocalVideoStream(long ptr, boolean mute);

    @Keep
    private native int nativeMuteRemoteAudioStream(long ptr, long uid, boolean mute);

    @Keep
    private native int nativeMuteRemoteVideoStream(long ptr, long uid, boolean mute);

    /**
     * Receives each screen-audio buffer from the listener set in setupScreenShared.
     */
    @Keep
    private native int nativeOnScreenAudioFrame(long ptr, byte[] audio);

    @Keep
    public static native int nativeSetAppId(long ptr, String appId);

    @Keep
    private native int nativeRegisterAudioFrameObserver(long ptr, IAudioFrameObserver audioFrameObserver);

    @Keep
    private native int nativeRemovePushRtmpStreamUrl(long ptr);

    @Keep
    private native int nativeSendSyncInfo(long ptr, byte[] msg);

    @Keep
    private native int nativeSetAudioProfile(long ptr, int profile);

    @Keep
    private native int nativeSetClientRole(long ptr, int role);

    @Keep
    private native int nativeSetDispatchAddress(long ptr, String address, int streamType);

    @Keep
    private native int nativeSetDispatchRespond(long ptr, String respond);

    @Keep
    private native int nativeSetEnabledSpeakerphone(long ptr, boolean enable);

    @Keep
    private native int nativeSetLogFile(long ptr, String filePath, int fileSize);

    /**
     * Static, like nativeSetAppId, yet it is always called with this instance's handle.
     */
    @Keep
    public static native int nativeUninit(long ptr);

    @Keep
    private native int nativeUnregisterAudioFrameObserver(long ptr);

    @Keep
    private native int nativeSetupScreenShared(long ptr, int width, int height);

    /**
     * Returns a native source handle that the Java VideoSource wraps; the two flags say whether
     * capture comes from the screen.
     */
    @Keep
    private native long nativeCreateVideoSource(long ptr, boolean screenCapture, boolean isScreenVideo);

    /**
     * Returns a native track handle that the Java VideoTrack wraps; the id is test for the camera
     * and file sources and ScreenShared for projection.
     */
    @Keep
    private native long nativeCreateVideoTrack(long ptr, String id, long source);

}
