/*
 * Finds the current process's name and whether it is the app's main process, caching both in
 * public static fields. The name comes from /proc/<pid>/cmdline first, and from the
 * ActivityManager's running-process list only when that read yields nothing. checkMainProcess
 * builds on getProcessName and stores its answer in mainProcess before raising the initialized
 * flag, so later calls return the stored value.
 */
package app.util5;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.util.PrivacyMethodProcessor;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.common.Logger2;

abstract public class ProcessInfo {
    /**
     * Set only after mainProcess holds a computed answer; lookups that fail leave it false, so the
     * next call tries again.
     */
    public static AtomicBoolean initialized = new AtomicBoolean(false);
    public static String processName = null;
    public static boolean mainProcess = false;

    public static String getProcessName(Context context) {
        MethodTracer.i(76623);
        if (!TextUtils.isEmpty(processName)) {
            MethodTracer.o(76623);
            return processName;
        }
        // Reached when nothing is cached yet. A null or empty read falls through to the
        // ActivityManager lookup, which needs a non-null context.
        processName = readProcessNameFromCmdline();
        if (!TextUtils.isEmpty(processName)) {
            MethodTracer.o(76623);
            return processName;
        }
        if (context != null) {
            processName = getProcessNameFromAm(context);
            MethodTracer.o(76623);
            return processName;
        }
        // With no cached name, no cmdline result and no context, null is returned and nothing is
        // cached, so a later call retries.
        MethodTracer.o(76623);
        return null;
    }

    public static boolean checkMainProcess(Context context) {
        MethodTracer.i(76624);
        // 已经计算过则直接返回缓存结果
        if (initialized.get()) {
            boolean result = mainProcess;
            MethodTracer.o(76624);
            return result;
        }

        String process = getProcessName(context);
        if (TextUtils.isEmpty(process)) {
            MethodTracer.o(76624);
            return false;
        }

        String packageName = context.getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            MethodTracer.o(76624);
            return false;
        }

        // The result is stored before the flag is set, so readers of the flag see it. The main
        // process is the one whose name equals the package name.
        boolean result = TextUtils.equals(process, packageName);
        mainProcess = result;
        initialized.set(true);
        MethodTracer.o(76624);
        return result;

    }

    public static String readProcessNameFromCmdline() {
        MethodTracer.i(76626);
        String process = null;
        int len;
        byte[] buffer = new byte[1024];
        int cmdlineFd = Process.myPid();
        // For pid 1234 this reads /proc/1234/cmdline. A single read of up to 1024 bytes is taken,
        // and any failure counts as zero bytes.
        String cmdlineFn = "/proc/" + cmdlineFd + "/cmdline";
        FileInputStream in = null;
        try {
            in = new FileInputStream(cmdlineFn);
            len = in.read(buffer);
        } catch (Exception e) {
            Logger2.logException(e);
            len = 0;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                Logger2.logException(e);
            }
        }
        if (len > 0) {
            // trim removes leading and trailing characters at or below U+0020, which covers the
            // trailing NUL bytes that cmdline uses as separators.
            process = new String(buffer, 0, len).trim();
        }
        MethodTracer.o(76626);
        return process;
    }

    public static String getProcessNameFromAm(Context context) {
        MethodTracer.i(76627);
        if (context == null) {
            MethodTracer.o(76627);
            return null;
        }
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            MethodTracer.o(76627);
            return null;
        }
        // The list is fetched through PrivacyMethodProcessor rather than straight from
        // ActivityManager. Null entries are skipped, and the first entry whose pid matches this
        // process supplies the name.
        List<ActivityManager.RunningAppProcessInfo> appList = PrivacyMethodProcessor.getRunningAppProcesses(am);
        if (appList == null) {
            MethodTracer.o(76627);
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo info : appList) {
            if (info == null) {
                continue;
            }
            if (info.pid == pid) {
                MethodTracer.o(76627);
                return info.processName;
            }
        }
        MethodTracer.o(76627);
        return null;
    }
}
