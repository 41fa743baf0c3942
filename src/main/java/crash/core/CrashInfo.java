package crash.core;

/**
 * One crash read from a tombstone by CrashFileParser.toCrashInfo; TombstoneReporter.writeCrashLog
 * sends these fields, and crashData holds what the reporter's buildCrashInfo made of the file.
 */
public class CrashInfo {
    public String apiLevel;
    public String abi;
    public String brand;
    public String crashTimestamp;
    public String foreground;
    public String model;
    public String imVersion;
    public String rtcVersion;
    public Boolean isDebug;
    public String appName;
    public String processName;
    public String isRoot;
    public String availMem;
    public String totalMem;
    /** The id the crash callback wrote into the tombstone ("crash_uuid"). */
    public String reportKey;
    public Object crashData;
}
