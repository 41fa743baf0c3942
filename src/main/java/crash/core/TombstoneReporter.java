/*
 * Base class for crash reporters: a subclass supplies tombstone files, a name, stack text and
 * extra crash data, and reportTombstones drives the rest. For each existing file it parses the
 * contents into currentInfo, then either writes the fields to FwLog or, when reporting is
 * disabled, only prints them in debug builds, and finally passes the file to g_2.b. currentInfo is
 * shared state that writeCrashLog reads, so parseTombstone must run first.
 */
package crash.core;

import android.text.TextUtils;

import cn.rongcloud.xcrash.g_2;

import com.google.gson.Gson;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import io.rong.common.fwlog.FwLog;

import java.io.File;
import java.util.Map;

import app.config3.CrashSdk;
import crashparser.CrashFileParser;
import crashutil.Defaults;
import app.common.Logger2;
import crashutil.StringHashUtil;

public abstract class TombstoneReporter {
    /**
     * Holds the most recently parsed tombstone; each parseTombstone call replaces it, and
     * writeCrashLog reads it.
     */
    public CrashInfo currentInfo;

    /**
     * 是否能够上传
     */
    public boolean isEnabled() {
        return true;
    }

    public abstract String getReporterName();

    /**
     * 构建额外的崩溃信息
     */
    public abstract Object buildCrashInfo(Map map);

    /**
     * 获取待上报的tombstone文件
     */
    public abstract File[] getTombstoneFiles();

    public final String valueOrDefault(String value) {
        MethodTracer.i(109829);
        // An empty string and the literal text "null" are both treated as missing and replaced by
        // Defaults.getDefaultValue().
        if (!TextUtils.isEmpty(value) && !"null".equals(value)) {
            MethodTracer.o(109829);
            return value;
        }
        String s = Defaults.getDefaultValue();
        MethodTracer.o(109829);
        return s;
    }

    public final CrashInfo parseTombstone(File logFile) {
        MethodTracer.i(109831);
        Map map = CrashFileParser.readMap(logFile);
        currentInfo = CrashFileParser.toCrashInfo(map);
        // The raw key/value map goes to the subclass so it can attach its own data alongside the
        // common fields.
        currentInfo.crashData = buildCrashInfo(map);
        CrashInfo crashInfo = currentInfo;
        MethodTracer.o(109831);
        return crashInfo;
    }

    public int getLogType() {
        MethodTracer.i(109827);
        // The log type is a hash of the stack text, so reports with identical stacks share one
        // type value.
        int hash = StringHashUtil.hash(getStacks());
        MethodTracer.o(109827);
        return hash;
    }

    /**
     * 崩溃日志上报
     */
    public final void writeCrashLog() {
        MethodTracer.i(109830);
        String stacks = getStacks();
        // With no stack text nothing is written at all. Only abi goes through valueOrDefault; the
        // other fields are written as stored.
        if (TextUtils.isEmpty(stacks)) {
            MethodTracer.o(109830);
            return;
        }
        String APILevel = currentInfo.apiLevel;
        String abi = valueOrDefault(currentInfo.abi);
        String brand = currentInfo.brand;
        String crashTimestamp = currentInfo.crashTimestamp;
        String foreground = currentInfo.foreground;
        String model = currentInfo.model;
        String imVersion = currentInfo.imVersion;
        String rtcVersion = currentInfo.rtcVersion;
        Boolean isDebug = currentInfo.isDebug;
        String appName = currentInfo.appName;
        String processName = currentInfo.processName;
        String isRoot = currentInfo.isRoot;
        String availMem = currentInfo.availMem;
        String totalMem = currentInfo.totalMem;
        // The fifteen pipe-separated key names match the values array below by position, so adding
        // or reordering a field means changing both.
        String keys = "APILevel|abi" + "|brand|crashTimestamp|foreground|model|imVersion|rtcVersion|isDebug|appName|processName|isRoot|availMem|totalMem|stacks";
        Object[] values = {APILevel, abi, brand, crashTimestamp, foreground, model, imVersion, rtcVersion, isDebug, appName, processName, isRoot, availMem, totalMem, stacks};
        FwLog.write(0, getLogType(), getReporterName(), keys, values);
        MethodTracer.o(109830);
    }

    /**
     * 上报所有tombstone文件
     */
    public final void reportTombstones() {
        MethodTracer.i(109828);
        File[] tombstoneFiles = getTombstoneFiles();
        if (tombstoneFiles == null || tombstoneFiles.length == 0) {
            Logger2.log(this + ":" + getReporterName() + " has no tombstone file!");
            MethodTracer.o(109828);
            return;
        }

        for (File file : tombstoneFiles) {
            if (file == null || !file.exists()) {
                Logger2.log(this + ":" + getReporterName() + " file not exists!");
                continue;
            }
            // Interning makes equal paths the same String object, so two threads handling the same
            // file wait on one lock instead of processing it at the same time.
            String path = file.getAbsolutePath().intern();
            synchronized (path) {
                CrashInfo crashInfo = parseTombstone(file);
                // A null parse result returns from the whole method, so files later in the array
                // are not handled in this pass.
                if (crashInfo == null) {
                    MethodTracer.o(109828);
                    return;
                }

                if (!isEnabled()) {
                    // 本地调试模式且打印日志
                    if (CrashSdk.getInstance().isDebuggable()) {
                        String report = new Gson().toJson(currentInfo);
                        Logger2.log("「Debug Mode」「Not Match Report」 Crash Data >>> " + String.format("size = %s,%s, %s", report.getBytes().length, currentInfo.reportKey, report));
                    }
                } else {
                    writeCrashLog();
                    Logger2.log("crash event call FwLog.write after");
                    // 本地调试模式且打印日志
                    if (CrashSdk.getInstance().isDebuggable()) {
                        String report = new Gson().toJson(currentInfo);
                        Logger2.log("「Debug Mode」「Match cn.rongcloud Report」 Crash Data >>> " + String.format("data size = %s,%s, %s", report.getBytes().length, currentInfo.reportKey, report));
                    }
                }

                g_2.b(file);

            }
        }
        MethodTracer.o(109828);
    }

    /**
     * 崩溃关键信息
     */
    public abstract String getStacks();
}
