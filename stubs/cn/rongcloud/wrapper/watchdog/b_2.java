// Stand-in for the IM SDK's ANR listener (obfuscated name b_2, as the callers use it): logs the
// main thread's stack when ANRWatchDog sees it stalled.
package cn.rongcloud.wrapper.watchdog;

import android.util.Log;

public class b_2 {
    public void a(StackTraceElement[] mainStack) {
        StringBuilder text = new StringBuilder("main thread not responding");
        for (StackTraceElement element : mainStack) {
            text.append("\n\tat ").append(element);
        }
        Log.w("ANRWatchDog", text.toString());
    }
}
