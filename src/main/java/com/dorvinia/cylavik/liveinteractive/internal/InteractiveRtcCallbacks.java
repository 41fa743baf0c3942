/*
 * Static notify helpers, each taking a listener plus event data; every body is empty, so calling
 * one has no effect and never touches the listener. The class has only static members, so callers
 * use it through the class name rather than through instances.
 */
package com.dorvinia.cylavik.liveinteractive.internal;

import com.dorvinia.cylavik.audio.BaseAudioPlayerState;
import com.dorvinia.cylavik.audio.BaseKTVRoleType;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.SingerStatus;
import com.dorvinia.cylavik.audio.MediaPlayerInfo;

import java.util.HashMap;

public abstract class InteractiveRtcCallbacks {

    /**
     * The parameters are never read, so a null listener or null arrays cause no error here.
     */
    public static void notifyAudioData(IInteractiveRtcListener listener, int peerCount, short[]miniBuffer, int miniAmplitude, byte[] spectrumValues, int[] values) {

    }

    public static void notifyAudioMixingState(IInteractiveRtcListener listener, int error){

    }

    public static void notifyUserJoined(IInteractiveRtcListener listener, long uid, String channel, int elapsed, int userRole, int audioEnable){

    }

    public static void notifyStatistics(IInteractiveRtcListener listener, MediaPlayerInfo info){

    }

    public static void notifyPlayerState(IInteractiveRtcListener listener, BaseAudioPlayerState state, int errorType, String errorMessage){

    }

    public static void notifyUserOffline(IInteractiveRtcListener listener, long uid, String channel, int elapsed, int userRole){

    }

    public static void notifyRoleChanged(IInteractiveRtcListener listener, long uid, long oldRole, BaseRoleType roleType, BaseKTVRoleType ktv){

    }

    public static void notifyEvent(IInteractiveRtcListener listener, SingerStatus status){

    }

    public static void notifyCustomMessage(IInteractiveRtcListener listener, String channel, HashMap params){

    }

    /**
     * Like the others, this one sends nothing to the listener; it returns at once whatever values
     * are passed in.
     */
    public static void notifyMixedAudio(IInteractiveRtcListener listener, short[] value, int value2, byte[] value3, int value4) {

    }
}
