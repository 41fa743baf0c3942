// Stand-in for the AMap location SDK's AMapLocationClient (obfuscated names kept as the callers use
// them). No location service is reachable here: starting answers the listener, on the main looper,
// with a failed AMapLocation (error code 1), so callers take their failure path.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final int ERROR_SERVICE_UNAVAILABLE = 1;

    private AMapLocationListener listener;
    private AMapLocationClientOption option;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** Sets the location listener. */
    public void a(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Starts locating: reports that no fix is available. */
    public void f() {
        started = true;
        final AMapLocationListener target = listener;
        if (target == null) {
            return;
        }
        final AMapLocation failed = AMapLocation.failure(ERROR_SERVICE_UNAVAILABLE, "location service unavailable");
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                if (started) {
                    target.onLocationChanged(failed);
                }
            }
        };
        Looper main = Looper.getMainLooper();
        if (main != null) {
            new Handler(main).post(deliver);
        } else {
            deliver.run();
        }
    }

    /** Stops locating. */
    public void h() {
        started = false;
    }
}
