/*
 * Keeps one process-wide record of the game room's voice-call state and lets phone calls interrupt
 * it. Callers register a CallStateListener per key through addPhoneListener, and every listener
 * writes the shared callState. A ringing or answered phone call tears the session down with
 * destroyCall and parks the state at 2. The return to idle may post a GameDismissEvent one second
 * later. Voice-engine callbacks arrive through the LiveLinkCallListener methods: volume and
 * leave-channel events are passed on to the single OnLinkerTalking listener, while onError and
 * onJoinedLiveChannel change the state directly.
 */
package com.dorvinia.cylavik.livebusiness.gameroom.manager;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.dorvinia.cylavik.audio.AudioSpeakerInfo;
import com.dorvinia.cylavik.common.base.listeners.live.CallInfo;
import com.dorvinia.cylavik.livebusiness.common.base.bean.AccountBindInfo;
import com.dorvinia.cylavik.livebusiness.gamestate.events.GameDismissEvent;
import com.dorvinia.cylavik.lzlogan.Logz;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.sdk.platformtools.DebugConfig;
import app.common.Logger2;
import com.dorvinia.cylavik.socialcontact.LiveLinkCallListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PlayGameAgoraManager implements LiveLinkCallListener, CallInfo {

    private static PlayGameAgoraManager instance = new PlayGameAgoraManager();

    // 0: idle, 2: held by a phone call; 1 and 3 count as calling
    private int callState = 0;

    private PlayGameAgoraManager() {

    }

    public static PlayGameAgoraManager getInstance() {
        return instance;
    }

    /**
     * Keyed by the caller's id, with at most one listener per key. Each entry stays registered
     * with TelephonyManager until removePhoneListener or unlistenAllPhones drops it.
     */
    private Map<Long, CallStateListener> phoneListeners = new HashMap<>();

    /**
     * Unregisters with LISTEN_NONE before dropping the entry; an unknown key does nothing.
     */
    public void removePhoneListener(long l) {
        Map<Long, CallStateListener> map = phoneListeners;
        if (map != null && map.containsKey(l) && phoneListeners.get(l) != null) {
            ((TelephonyManager) AppContextHolder.getContext()
                    .getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneListeners.get(l), PhoneStateListener.LISTEN_NONE);
            phoneListeners.remove(l);
        }
    }

    /**
     * A key already present is ignored, so repeated calls never register a second listener for it.
     */
    public void addPhoneListener(long l) {
        Map<Long, CallStateListener> map = phoneListeners;
        if (map != null && !map.containsKey(l)) {
            phoneListeners.put(l, new CallStateListener());
            CallStateListener phoneListener = phoneListeners.get(l);
            if (phoneListener != null) {
                ((TelephonyManager) AppContextHolder.getContext()
                        .getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    }

    private boolean callActive = false;

    /**
     * True only for states 1 and 3; onJoinedLiveChannel sets 3, while idle (0) and a phone-call
     * hold (2) both count as not calling.
     */
    public boolean isCalling() {
        return whatNow() == 1 || whatNow() == 3;
    }


    private Map<Integer, Boolean> speakingStates = new HashMap<>();

    public boolean isCallActive() {
        return callActive;
    }

    /**
     * A no-op while a phone call holds the state (2); otherwise it clears callActive and the
     * speaking flags but leaves callState unchanged.
     */
    public void resetCallState() {
        if (callState == 2) {
            return;
        }
        callActive = false;
        speakingStates.clear();

    }

    /**
     * Inner class, so every instance reads and writes the outer callState. wannaRecallAfterTele
     * belongs to each listener and remembers that a session was running when the phone took over.
     */
    public class CallStateListener extends PhoneStateListener {

        private boolean wannaRecallAfterTele = false;

        public void onCallStateChanged(int state, String incomingNumber) {
            Logger2.debug("TeleListener onCallStateChanged state=%s,wannaRecallAfterTele=%s", state, wannaRecallAfterTele);
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    // Only a hold set by a phone call is released here; states 1 and 3 are left as
                    // they are.
                    if (callState == 2) {
                        callState = 0;
                    }
                    // Example: in state 3, RINGING sets the flag and state 2. IDLE then resets the
                    // state to 0 and, one second later on the main handler, posts
                    // GameDismissEvent(true).
                    if (wannaRecallAfterTele) {
                        wannaRecallAfterTele = false;
                        callState = 0;
                        DebugConfig.mainHandler.postDelayed(new Runnable() {
                            public void run() {
                                EventBus.getDefault().post(new GameDismissEvent(true));

                            }
                        }, 1000);
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    // whatNow() is read before callState becomes 2, so the flag records the state
                    // the phone call found. Once set, it stays true until the next IDLE.
                    wannaRecallAfterTele = wannaRecallAfterTele || (whatNow() != 0);
                    destroyCall();
                    callState = 2;
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // After RINGING has already set 2 for this call, whatNow() is non-zero here,
                    // so answering a call that rang while idle also sets the flag.
                    wannaRecallAfterTele = wannaRecallAfterTele || (whatNow() != 0);
                    callState = 2;
                    destroyCall();
                    break;
            }
        }
    }


    public void recheckState() {
        if (callState == 2) {
            return;
        }
    }


    /**
     * Unregisters every listener from TelephonyManager and then empties the map; addPhoneListener
     * can register keys again afterwards.
     */
    public void unlistenAllPhones() {
        Map<Long, CallStateListener> map = phoneListeners;
        if (map != null) {
            for (Map.Entry<Long, CallStateListener> entry : map.entrySet()) {
                long key = entry.getKey();
                ((TelephonyManager) AppContextHolder.getContext()
                        .getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneListeners.get(key), PhoneStateListener.LISTEN_NONE);
            }
            phoneListeners.clear();
        }
    }


    public void onAudioEffectFinished() {
        Logz.d("onAudioEffectFinished");
    }

    /**
     * Passed through unchanged when a listener is set, dropped otherwise.
     */
    public void onAudioVolumeIndication(AudioSpeakerInfo[] audioSpeakerInfos, int i) {
        if (listener != null) {
            listener.onAudioVolumeIndication(audioSpeakerInfos, i);
        }
    }

    public void onConnectionInterrupt() {
        Logger2.info("xiong PlayGameAgoraManager onConnectionInterrupt");
    }

    public void onEngineChannelError() {
        Logger2.info("xiong PlayGameAgoraManager onEngineChannelError");
    }

    public void onEngineInitError() {
        Logger2.info("xiong PlayGameAgoraManager onEngineInitError");
    }

    public void onEngineKeyError() {
        Logger2.info("xiong PlayGameAgoraManager onEngineKeyError");
    }

    public void onEngineSpeakError() {
        Logger2.info("xiong PlayGameAgoraManager onEngineSpeakError");
    }

    /**
     * The prior state is captured before destroyCall and 2 is written back, so a phone-call hold
     * survives the error. The game is then dismissed after one second and callActive is cleared.
     */
    public void onError(int i) {
        Logger2.info("xiong PlayGameAgoraManager onError i = %s",i);
        int state = whatNow();
        destroyCall();
        if(state == 2) {
            setState(2);
        }
        DebugConfig.mainHandler.postDelayed(new Runnable() {
            public void run() {
                EventBus.getDefault().post(new GameDismissEvent(true));

            }
        }, 1000);
        callActive = false;
    }

    public void onLeaveChannelSuccess() {
        Logz.d("onLeaveChannelSuccess ");
        if (listener != null) {
            listener.onLeaveChannelSuccess();
        }
    }

    public void onRecordPermissionProhibited() {
        Logger2.info("xiong PlayGameAgoraManager onRecordPermissionProhibited");
    }

    public void onReceiveSyncInfo(byte[] info) {
        Logz.d("onRecvSideInfo");

    }

    public void onRecvSideInfoDelay(int i) {
        Logz.d("onRecvSideInfoDelay");
    }

    public long getLastTimeInCall() {
        return 0;
    }

    public boolean isLoudOn() {
        return false;
    }

    public int whatNow() {
        return this.callState;
    }

    /**
     * Clears only the session flags and leaves callState alone; the phone-call cases set 2
     * themselves, before or after this call.
     */
    public void destroyCall() {
        Logger2.info("xiong PlayGameAgoraManager destroyCall");
        callActive = false;
        speakingStates.clear();
    }

    public void onStateCheck() {
        if (callState == 2) {
            return;
        }
    }

    /**
     * Acts only from idle: during a phone-call hold or an existing session it returns and the
     * state is unchanged. The int argument is only logged.
     */
    public void onJoinedLiveChannel(AccountBindInfo accountBindInfo, int i) {
        if (whatNow() != 0) {
            return;
        }
        Logger2.info("xiong PlayGameAgoraManager joinedLiveChannel uid = %s",i);
        callState = 3;
    }

    /**
     * Reports the local level as one speaker with uid 0, through the same listener path as remote
     * volumes.
     */
    private void notifyLocalVolume(int i) {
        AudioSpeakerInfo audioSpeakerInfo = new AudioSpeakerInfo();
        audioSpeakerInfo.volume = i;
        audioSpeakerInfo.uid = 0;
        AudioSpeakerInfo[] infos = new AudioSpeakerInfo[1];
        infos[0] = audioSpeakerInfo;
        if (listener != null) {
            listener.onAudioVolumeIndication(infos, 0);
        }
    }

    public void setState(int i) {
        callState = i;
    }

    /**
     * Unknown uids count as not speaking.
     */
    public boolean isSpeaking(int i) {
        if (speakingStates.containsKey(Integer.valueOf(i))) {
            return speakingStates.get(Integer.valueOf(i));
        }
        return false;
    }

    public interface OnLinkerTalking {
        void onAudioVolumeIndication(AudioSpeakerInfo[] audioSpeakerInfos, int i);

        void onConnectionInterrupt();

        void onJoinChannelSuccess();

        void onLeaveChannelSuccess();

        void onMuteMic(int uid, boolean isMute);
    }

    /**
     * Holds one listener at a time; setOnLinkerTalking replaces it, and null turns forwarding off.
     */
    private OnLinkerTalking listener;

    public void setOnLinkerTalking(OnLinkerTalking onLinkerTalking) {
        listener = onLinkerTalking;
    }

    @Override
    public void onOtherUserOffline(long l, String s) {

    }

    @Override
    public void onUserMuteAudio(long l, String s, boolean b) {

    }

    @Override
    public void onOtherJoinChannelSuccess(long l, String s) {

    }

    @Override
    public void onNetworkQuality(long uid, String name, int txQuality, int rxQuality) {

    }

    @Override
    public void onJoinChannelSuccess(long channel) {

    }
}
