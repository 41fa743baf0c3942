/*
 * Converts Android's integer call states into the EXTRA_STATE strings and passes each one to a
 * thread-safe listener list. The first registerListener starts listening, once, either on the
 * caller's looper or else on the main looper. Later registrations only join the list.
 */
package com.dorvinia.cylavik.utilities;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.dorvinia.cylavik.audio.AudioLogger;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 系统电话状态监听: watches the system call state through TelephonyManager and hands each change
 * to the registered listeners as TelephonyManager.EXTRA_STATE_IDLE / EXTRA_STATE_RINGING /
 * EXTRA_STATE_OFFHOOK ("IDLE", "RINGING", "OFFHOOK").
 */
public class RtcTelephoneManager {

    public static final String TAG = "RtcTelephoneManager";

    /**
     * Receives the system call state, one of the TelephonyManager.EXTRA_STATE_* strings.
     */
    public interface TelephoneEvents {
        void onCallStateChanged(String callState);
    }

    public final Context context;
    public final TelephonyManager telephonyManager;
    /**
     * Copy-on-write, so notifyCallState walks a snapshot: a listener added or removed during a
     * callback takes effect from the next state change.
     */
    public final CopyOnWriteArrayList<TelephoneEvents> listeners = new CopyOnWriteArrayList<>();
    /**
     * Built inside startListen's runnable, and null until that runnable has run.
     */
    public PhoneStateListener phoneStateListener;
    /**
     * Guarded by this. It is set once by the first registration, even if startListen then finds no
     * TelephonyManager, so later registrations never retry.
     */
    private boolean listenStarted;

    public static RtcTelephoneManager create(Context context) {
        AudioLogger.logInfo(TAG, "[phone] create");
        return new RtcTelephoneManager(context);
    }

    public RtcTelephoneManager(Context context) {
        // Falls back to the given context when getApplicationContext returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // getSystemService may return null; startListen checks for that before listening.
        this.telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Adds a listener; the system call state is listened to from the first registration on.
     */
    public void registerListener(TelephoneEvents listener) {
        // Null and already-registered listeners are ignored, so each listener is called once per
        // change.
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        // The flag is tested and set under the lock, so two racing first registrations start
        // listening only once.
        synchronized (this) {
            if (listenStarted) {
                return;
            }
            listenStarted = true;
        }
        startListen();
    }

    private void startListen() {
        if (telephonyManager == null) {
            AudioLogger.logWarn(TAG, "[phone] startListen fail cos no TelephonyManager");
            return;
        }
        // PhoneStateListener delivers its callbacks on the looper of the thread that builds it.
        Runnable listen = new Runnable() {
            @Override
            public void run() {
                phoneStateListener = new PhoneStateListener() {
                    @Override
                    public void onCallStateChanged(int state, String phoneNumber) {
                        notifyCallState(toCallState(state));
                    }
                };
                try {
                    telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                    AudioLogger.logInfo(TAG, "[phone] listen call state");
                } catch (Exception e) {
                    AudioLogger.logError(TAG, "[phone] listen call state fail " + e);
                }
            }
        };
        // A thread with a looper builds the listener at once. A plain worker thread has no looper,
        // so the work is posted to the main thread instead.
        if (Looper.myLooper() != null) {
            listen.run();
        } else {
            new Handler(Looper.getMainLooper()).post(listen);
        }
    }

    private static String toCallState(int state) {
        // Example: CALL_STATE_OFFHOOK maps to "OFFHOOK", while CALL_STATE_IDLE and any unknown
        // value map to "IDLE".
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                return TelephonyManager.EXTRA_STATE_RINGING;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                return TelephonyManager.EXTRA_STATE_OFFHOOK;
            default:
                return TelephonyManager.EXTRA_STATE_IDLE;
        }
    }

    private void notifyCallState(String callState) {
        AudioLogger.logInfo(TAG, "[phone] onCallStateChanged " + callState);
        for (TelephoneEvents listener : listeners) {
            listener.onCallStateChanged(callState);
        }
    }
}
