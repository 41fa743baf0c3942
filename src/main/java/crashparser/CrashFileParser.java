package crashparser;

import app.config3.CrashSdk;

import cn.rongcloud.xcrash.TombstoneParser;

import crash.core.CrashInfo;

import java.io.File;
import java.util.Map;

/**
 * Reads a crash catcher tombstone into its fields and the common crash info of a report.
 */
public final class CrashFileParser {

    private CrashFileParser() {
    }

    /** The tombstone's fields by name; empty when it cannot be read. */
    public static Map readMap(File logFile) {
        return TombstoneParser.c(logFile.getAbsolutePath(), null);
    }

    public static CrashInfo toCrashInfo(Map map) {
        CrashInfo info = new CrashInfo();
        info.apiLevel = (String) map.get("API level");
        info.abi = (String) map.get("ABI");
        info.brand = (String) map.get("Brand");
        info.crashTimestamp = (String) map.get("Crash time");
        info.foreground = (String) map.get("foreground");
        info.model = (String) map.get("Model");
        info.processName = (String) map.get("pname");
        info.isRoot = (String) map.get("Rooted");
        String memory = (String) map.get("memory info");
        info.totalMem = memoryValue(memory, "MemTotal:");
        info.availMem = memoryValue(memory, "MemAvailable:");
        info.reportKey = (String) map.get("crash_uuid");
        CrashSdk sdk = CrashSdk.getInstance();
        info.imVersion = sdk.getVersionName();
        info.rtcVersion = sdk.getRtcVersionName();
        info.isDebug = sdk.isDebuggable();
        info.appName = sdk.getPackageName();
        return info;
    }

    /** The value after label on its line of the memory summary, or null. */
    private static String memoryValue(String memory, String label) {
        if (memory == null) {
            return null;
        }
        for (String line : memory.split("\n")) {
            int at = line.indexOf(label);
            if (at >= 0) {
                return line.substring(at + label.length()).trim();
            }
        }
        return null;
    }
}
