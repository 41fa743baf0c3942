// Stand-in for the IM SDK's FwLog: the SDK's event log writer; here it prints the record to logcat.
package io.rong.common.fwlog;

import android.util.Log;

import java.util.Arrays;

public class FwLog {
    public static void write(int level, int type, String tag, String keys, Object... values) {
        Log.println(Log.INFO, "FwLog", tag + " [" + type + "/" + level + "] " + keys + " = " + Arrays.toString(values));
    }
}
