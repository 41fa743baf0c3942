/*
 * One shared instance keeps the last level pushed by a PhoneStateListener in a volatile field, so
 * getSignalInfo reads it without locking while the telephony callback writes it. startListening
 * and stopListening are synchronized, so at most one listener is registered at a time.
 */
package audio.interactive.info;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.dorvinia.cylavik.audio.AppContextHolder;

/**
 * The cellular signal level (0-4) the engine reports as its signal: listening starts with the
 * first getSignalInfo and ends with stopListening. "-1" means no level is known yet, or there is
 * no telephony service.
 */
public class SignalLevelUtil {

    private static final SignalLevelUtil INSTANCE = new SignalLevelUtil();

    /**
     * This stays -1 until the first signal callback arrives, so the first getSignalInfo can return
     * "-1".
     */
    private volatile int level = -1;
    private PhoneStateListener listener;

    public static SignalLevelUtil getInstance() {
        return INSTANCE;
    }

    public String getSignalInfo() {
        startListening();
        return String.valueOf(level);
    }

    private synchronized void startListening() {
        // Once a listener is registered, later getSignalInfo calls only read the level.
        if (listener != null) {
            return;
        }
        TelephonyManager telephonyManager = telephonyManager();
        if (telephonyManager == null) {
            return;
        }
        listener = new PhoneStateListener() {
            @Override
            public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                level = signalStrength.getLevel();
            }
        };
        try {
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        } catch (RuntimeException e) {
            // If registration throws, the listener is dropped so that the next getSignalInfo tries
            // again.
            listener = null;
        }
    }

    public synchronized void stopListening() {
        if (listener == null) {
            return;
        }
        TelephonyManager telephonyManager = telephonyManager();
        if (telephonyManager != null) {
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
        }
        listener = null;
        // Clearing the level makes a later start report -1 until a fresh callback comes.
        level = -1;
    }

    private static TelephonyManager telephonyManager() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return null;
        }
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
