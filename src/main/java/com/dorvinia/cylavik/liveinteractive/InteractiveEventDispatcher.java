/*
 * Static dispatch points, one per engine event kind, each taking the IInteractiveEventHandler to
 * notify first and the event payload after. They correspond to callbacks such as onLIEError,
 * onLIEWarn, the onLIEKTV group and onTestCallBack. The class is abstract and stateless, and every
 * method returns void. Parameter names and order here do not always follow the matching callback,
 * so each mapping has to be read field by field.
 */
package com.dorvinia.cylavik.liveinteractive;

import com.dorvinia.cylavik.audio.BaseAudioPlayerState;
import com.dorvinia.cylavik.audio.BaseAudioRouterType;
import com.dorvinia.cylavik.audio.BaseKTVRoleType;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.MediaChannelDestroyReson;
import com.dorvinia.cylavik.audio.MediaContentType;
import com.dorvinia.cylavik.audio.MediaStreamInfo;
import com.dorvinia.cylavik.audio.MediaType;
import com.dorvinia.cylavik.audio.MediaPlayerInfo;
import com.dorvinia.cylavik.audio.SingerStatus;

public abstract class InteractiveEventDispatcher {
    public static void dispatchError(IInteractiveEventHandler iInteractiveEventHandler, int code) {
    }

    public static void dispatchAudioDeviceAllRoutesUpdate(IInteractiveEventHandler iInteractiveEventHandler, BaseAudioRouterType[] devices) {
    }

    /**
     * Takes uid, lyric, score, timeSte and timeEnd, while onLIEKTVLineScoreValue takes
     * mediaPosition, audioUrl, scoreSt, lineScore and countScore, so the two lists do not line up
     * by name.
     */
    public static void dispatchKtvLineScore(
            IInteractiveEventHandler iInteractiveEventHandler,
            long uid,
            String lyric,
            int score,
            int timeSte,
            int timeEnd
    ) {
    }

    public static void dispatchKtvMediaPlayerInfo(IInteractiveEventHandler iInteractiveEventHandler, MediaPlayerInfo error) {
    }

    public static void dispatchKtvMediaPlayerStateUpdate(
            IInteractiveEventHandler iInteractiveEventHandler,
            BaseAudioPlayerState baseAudioPlayerState,
            int code,
            String message) {
    }

    public static void dispatchKtvPitchValueUpdate(
            IInteractiveEventHandler iInteractiveEventHandler,
            long lyricIndex,
            String lyric,
            int value1,
            int value2) {
    }

    /**
     * The two long values are named oldUid and newUid here, but uid and count in
     * onLIEKTVRoleChanged.
     */
    public static void dispatchKtvRoleChanged(
            IInteractiveEventHandler iInteractiveEventHandler,
            long oldUid,
            long newUid,
            BaseRoleType oldRole,
            BaseKTVRoleType newRole) {
    }

    public static void dispatchKtvSingerStatus(IInteractiveEventHandler iInteractiveEventHandler, SingerStatus singerStatus) {
    }

    public static void dispatchLocalMediaChannelDestroyed(
            IInteractiveEventHandler iInteractiveEventHandler,
            MediaStreamInfo mediaStreamInfo,
            MediaChannelDestroyReson destroyReson) {
    }

    public static void dispatchLocalSetAiVoiceResult(
            IInteractiveEventHandler iInteractiveEventHandler,
            String requestId,
            boolean result,
            LiveInteractiveConstant.LZAISoundEffectError errorCode) {
    }

    /**
     * remoteUid comes first, then uid, which is the reverse of the order in
     * onLIERemoteMuteStateChange.
     */
    public static void dispatchRemoteMuteStateChange(
            IInteractiveEventHandler iInteractiveEventHandler,
            long remoteUid,
            long uid,
            boolean mute,
            MediaType mediaType,
            MediaContentType mediaContentType) {
    }

    /**
     * Carries a uid and a jsonString, while onLIERemoteSetAiVoice takes a long type and a String
     * requestId.
     */
    public static void dispatchRemoteSetAiVoice(
            IInteractiveEventHandler iInteractiveEventHandler,
            long uid,
            String jsonString) {
    }

    public static void dispatchUserMediaStreamUpdate(
            IInteractiveEventHandler iInteractiveEventHandler,
            long uid,
            MediaStreamInfo[] stats) {
    }

    public static void dispatchWarn(IInteractiveEventHandler iInteractiveEventHandler, int code) {
    }

    public static void dispatchTestCallBack(
            IInteractiveEventHandler iInteractiveEventHandler,
            String json,
            String extra) {
    }
}
