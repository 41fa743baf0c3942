// Stand-in for the real-time audio SDK's ZegoExpressEngine: no audio or network. getEngine gives
// the one engine (made on first use); room, stream and device calls are accepted and do nothing
// (the callers register no engine event handler); the mixer start reports success (0) on the main
// thread; media players are the stand-in ZegoMediaPlayer; network time is the device clock.
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoCustomAudioProcessHandler;
import im.zego.zegoexpress.callback.IZegoMixerStartCallback;
import im.zego.zegoexpress.callback.IZegoPublisherSetStreamExtraInfoCallback;
import im.zego.zegoexpress.constants.ZegoAECMode;
import im.zego.zegoexpress.constants.ZegoAudioCaptureStereoMode;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoRoomMode;
import im.zego.zegoexpress.constants.ZegoStreamAlignmentMode;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import im.zego.zegoexpress.entity.ZegoAutoMixerTask;
import im.zego.zegoexpress.entity.ZegoCustomAudioConfig;
import im.zego.zegoexpress.entity.ZegoCustomAudioProcessConfig;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoNetworkTimeInfo;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoPublisherConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;

import org.json.JSONObject;

import java.nio.ByteBuffer;

/**
 * The engine is a singleton made lazily under the class lock. The two static setters only store
 * their arguments in static fields that no method here reads, whereas the real SDK applies them to
 * an engine created after the call. Every callback is posted to a Handler on the main looper, so
 * it arrives after the calling method has returned, never inside it.
 */
public class ZegoExpressEngine {
    private static ZegoExpressEngine engine;
    private static ZegoEngineConfig engineConfig;
    private static ZegoRoomMode roomMode = ZegoRoomMode.SINGLE_ROOM;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ZegoExpressEngine() {
    }

    public static synchronized ZegoExpressEngine getEngine() {
        if (engine == null) {
            engine = new ZegoExpressEngine();
        }
        return engine;
    }

    public static void setEngineConfig(ZegoEngineConfig config) {
        engineConfig = config;
    }

    public static void setRoomMode(ZegoRoomMode mode) {
        roomMode = mode;
    }

    public String callExperimentalAPI(String params) {
        return "";
    }

    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config) {
    }

    public void logoutRoom() {
    }

    public void logoutRoom(String roomID) {
    }

    public void renewToken(String roomID, String token) {
    }

    public void startPublishingStream(String streamID, ZegoPublisherConfig config, ZegoPublishChannel channel) {
    }

    public void stopPublishingStream() {
    }

    public void stopPublishingStream(ZegoPublishChannel channel) {
    }

    /**
     * Reports success (error code 0) on the main thread without contacting any server, whereas the
     * real SDK reports the result the server returns.
     */
    public void setStreamExtraInfo(String extraInfo, IZegoPublisherSetStreamExtraInfoCallback callback) {
        if (callback != null) {
            mainHandler.post(() -> callback.onPublisherSetStreamExtraInfoResult(0));
        }
    }

    public void startPlayingStream(String streamID, ZegoPlayerConfig config) {
    }

    public void stopPlayingStream(String streamID) {
    }

    public void setPlayVolume(String streamID, int volume) {
    }

    public void setAllPlayStreamVolume(int volume) {
    }

    public void mutePlayStreamAudio(String streamID, boolean mute) {
    }

    public void setPlayStreamBufferIntervalRange(String streamID, int minBufferInterval, int maxBufferInterval) {
    }

    public void setStreamAlignmentProperty(int alignment, ZegoPublishChannel channel) {
    }

    public void setPlayStreamsAlignmentProperty(ZegoStreamAlignmentMode mode) {
    }

    public void startAutoMixerTask(ZegoAutoMixerTask task, final IZegoMixerStartCallback callback) {
        if (callback != null) {
            mainHandler.post(() -> callback.onMixerStartResult(0, new JSONObject()));
        }
    }

    public void muteMicrophone(boolean mute) {
    }

    public void enableCamera(boolean enable) {
    }

    public void enableCamera(boolean enable, ZegoPublishChannel channel) {
    }

    public void setAudioConfig(ZegoAudioConfig config) {
    }

    public void setAudioConfig(ZegoAudioConfig config, ZegoPublishChannel channel) {
    }

    public void setAudioCaptureStereoMode(ZegoAudioCaptureStereoMode mode) {
    }

    public void enableAEC(boolean enable) {
    }

    public void setAECMode(ZegoAECMode mode) {
    }

    public void enableHeadphoneAEC(boolean enable) {
    }

    public void enableANS(boolean enable) {
    }

    public void enableAGC(boolean enable) {
    }

    public void enableSpeechEnhance(boolean enable, int level) {
    }

    public void enableCustomAudioIO(boolean enable, ZegoCustomAudioConfig config, ZegoPublishChannel channel) {
    }

    public void enableCustomAudioCaptureProcessing(boolean enable, ZegoCustomAudioProcessConfig config) {
    }

    public void setCustomAudioProcessHandler(IZegoCustomAudioProcessHandler handler) {
    }

    public void sendCustomAudioCapturePCMData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param, ZegoPublishChannel channel) {
    }

    public void sendSEI(byte[] data) {
    }

    public void sendSEI(byte[] data, ZegoPublishChannel channel) {
    }

    public ZegoNetworkTimeInfo getNetworkTimeInfo() {
        ZegoNetworkTimeInfo info = new ZegoNetworkTimeInfo();
        info.timestamp = System.currentTimeMillis();
        return info;
    }

    public ZegoMediaPlayer createMediaPlayer() {
        return new ZegoMediaPlayer();
    }

    /**
     * Only detaches the event handler and frees nothing, unlike the real SDK, where a destroyed
     * player can no longer be used; later calls on this player still post state reports, but with
     * no handler set they reach no one.
     */
    public void destroyMediaPlayer(ZegoMediaPlayer player) {
        if (player != null) {
            player.setEventHandler(null);
        }
    }
}
