/*
 * Measures this process's CPU share by taking two snapshots of cumulative counters 360 ms apart
 * and dividing the deltas. getCpuRate first tries getAppCpuRate, which pairs the time_in_state
 * totals from CpuFrequencyReader with the process's utime and stime from /proc/<pid>/stat. When
 * that fails below Android O, it falls back to getProcessCpuRate, which takes its total from the
 * first line of /proc/stat. Both rate methods block the calling thread for the sleep and return a
 * percentage.
 */
package app.cpu;

import android.os.Build;
import android.os.Process;
import android.os.SystemClock;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.walrus.apm.ext.LogKt;

import java.io.File;
import java.io.FileFilter;
import java.io.RandomAccessFile;
import java.util.regex.Pattern;

public class CpuUsageUtil {
    /**
     * Accepts only cpu followed by a single digit, so cpu0 to cpu9 match and cpu10 does not,
     * unlike the cpu[0-9]+ pattern in CpuFrequencyReader.
     */
    public static final FileFilter CPU_DIR_FILTER = new FileFilter() {
        @Override
        public boolean accept(File file) {
            MethodTracer.i(57073);
            boolean matches = Pattern.matches("cpu[0-9]", file.getName());
            MethodTracer.o(57073);
            return matches;
        }
    };

    public static double getCpuRate() {
        MethodTracer.i(57082);
        double rate = getAppCpuRate();
        // From API level O onward, a failed app reading is returned unchanged rather than retried.
        if (rate < 0 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // app的cpu获取失败了，只能获取进程的cpu
            rate = getProcessCpuRate();
        }
        MethodTracer.o(57082);
        return rate;
    }

    public static double getAppCpuRate() {
        MethodTracer.i(57083);
        long curTime = System.currentTimeMillis();
        long totalBegin = 0L;
        long cpuBegin = 0L;
        long totalEnd = 0L;
        long cpuEnd = 0L;
        totalBegin = CpuFrequencyReader.INSTANCE.getTotalCpuFrequency();
        cpuBegin = getAppCpuTime();


        // Both first readings must be positive; a -1 from either reader skips the sleep and
        // returns -1 at once.
        if ((totalBegin > 0) && (cpuBegin > 0)) {
            SystemClock.sleep(360);
            totalEnd = CpuFrequencyReader.INSTANCE.getTotalCpuFrequency();
            cpuEnd = getAppCpuTime();

            double rate;
            // Totals of 1000 then 1100 and cpu times of 50 then 60 give 10 / 100 * 100 = 10.0; an
            // unchanged total yields 0 instead of a division by zero.
            if (0L != (totalEnd - totalBegin)) {
                rate = (double) (cpuEnd - cpuBegin) / (double) (totalEnd - totalBegin) * 100.0;
            } else {
                rate = 0;
            }
            // The logged cost subtracts the 360 ms sleep and a further fixed 120 ms from the
            // elapsed wall time.
            LogKt.logD("DeviceUtil","getAppCpuRate cost:" + (System.currentTimeMillis() - curTime - 360 - 120) + ",rate:" + rate);
            MethodTracer.o(57083);
            return rate;
        }

        MethodTracer.o(57083);
        return -1;
    }

    public static long getAppCpuTime() {
        MethodTracer.i(57085);
        long result;
        try {
            RandomAccessFile reader = new RandomAccessFile("/proc/" + getPid() + "/stat", "r");
            try {
                // Fields are split on single spaces and indexed from zero; in the /proc/<pid>/stat
                // layout, 13 and 14 are utime and stime, both in clock ticks.
                String[] cpuInfos = reader.readLine().split(" ");

                long userTime = Long.parseLong(cpuInfos[13]);
                long sysTime = Long.parseLong(cpuInfos[14]);
                result = userTime + sysTime;
            } catch (Throwable e) {
                try {
                    reader.close();
                } catch (Throwable closeError) {
                    e.addSuppressed(closeError);
                }
                MethodTracer.o(57085);
                throw e;
            }
            reader.close();
        } catch (Exception e) {
            LogKt.logD("DeviceUtil", "RandomAccessFile(App Stat) reader fail, error:  " + e.toString());
            MethodTracer.o(57085);
            return -1L;
        }
        MethodTracer.o(57085);
        return result;
    }

    public static int getPid() {
        MethodTracer.i(57075);
        int pid = Process.myPid();
        MethodTracer.o(57075);
        return pid;
    }

    public static double getProcessCpuRate() {
        double result;
        MethodTracer.i(57084);
        long curTime = System.currentTimeMillis();
        // The second readings turn these into deltas; a failed second read leaves the first value in place
        long totalCpuTime = 0L;
        long processCpuTime = 0L;

        RandomAccessFile reader = null;
        try {
            reader = new RandomAccessFile("/proc/stat", "r");

            String load = reader.readLine();
            // The first line of /proc/stat begins with "cpu" and two spaces, so split(" ") puts an
            // empty string at index 1. The counters summed are indices 2 to 8: user, nice, system,
            // idle, iowait, irq and softirq.
            String[] cpuInfos = load.split(" ");

            totalCpuTime = Long.parseLong(cpuInfos[2]) + Long.parseLong(cpuInfos[3]) +
                    Long.parseLong(cpuInfos[4]) + Long.parseLong(cpuInfos[5])
                        + Long.parseLong(cpuInfos[6]) + Long.parseLong(cpuInfos[7])
                        + Long.parseLong(cpuInfos[8]);
        } catch (Exception e) {
            LogKt.logD("DeviceUtil", "RandomAccessFile(Process Stat) reader fail, error: %s" + e.toString());
        } finally {
            if (null != reader) {
                try {
                    // Runs whether or not parsing succeeded; a close error is only logged.
                    reader.close();
                } catch (Exception e) {
                    LogKt.logD("DeviceUtil", "close process reader " + e.toString());
                }
            }
        }

        RandomAccessFile reader1 = null;
        try {
            reader1 = new RandomAccessFile("/proc/" + getPid() + "/stat", "r");

            String appStatus = reader1.readLine();
            String[] cpuInfos = appStatus.split(" ");

            // If this first read fails, processCpuTime stays 0, and the later subtraction leaves
            // the full cumulative value.
            processCpuTime = Long.parseLong(cpuInfos[13]) + Long.parseLong(cpuInfos[14]);
        } catch (Exception e) {
            LogKt.logD("DeviceUtil", "RandomAccessFile(App Stat) reader fail, error:  " + e.toString());
        } finally {
            if (null != reader1) {
                try {
                    reader1.close();
                } catch (Exception e) {
                    LogKt.logD("DeviceUtil", "close app reader  " + e.toString());
                }
            }
        }

        // This is the sampling window between the two snapshots.
        SystemClock.sleep(360);

        try {
            reader = new RandomAccessFile("/proc/stat", "r");

            String load = reader.readLine();
            String[] cpuInfos = load.split(" ");

            // Subtracting the first sum gives the ticks elapsed over the window, for example 50400
            // - 50000 = 400.
            totalCpuTime = Long.parseLong(cpuInfos[2]) + Long.parseLong(cpuInfos[3]) +
                    Long.parseLong(cpuInfos[4]) + Long.parseLong(cpuInfos[5]) + Long.parseLong(cpuInfos[6]) +
                    Long.parseLong(cpuInfos[7]) + Long.parseLong(cpuInfos[8]) - totalCpuTime;
        } catch (Exception e) {
            LogKt.logD("DeviceUtil", "RandomAccessFile(Process Stat) reader fail, error: %s" + e.toString());
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (Exception e) {
                    LogKt.logD("DeviceUtil", "close process reader " + e.toString());
                }
            }
        }

        try {
            reader1 = new RandomAccessFile("/proc/" + getPid() + "/stat", "r");
            String appStatus = reader1.readLine();
            String[] cpuInfos = appStatus.split(" ");

            processCpuTime = Long.parseLong(cpuInfos[13]) + Long.parseLong(cpuInfos[14]) - processCpuTime;
        } catch (Exception e) {
            LogKt.logD("DeviceUtil", "RandomAccessFile(App Stat) reader fail, error:  " + e.toString());
        } finally {
            if (null != reader1) {
                try {
                    reader1.close();
                } catch (Exception e) {
                    LogKt.logD("DeviceUtil", "close app reader  " + e.toString());
                }
            }
        }


        if (0L != totalCpuTime) {
            // The cast applies to processCpuTime before dividing, so the division is done in
            // floating point: 12 process ticks over 400 total ticks give 3.0.
            result = (double) processCpuTime / totalCpuTime * 100.0;
        } else {
            result = 0;
        }
        LogKt.logD("DeviceUtil",
                "getAppCpuRate cost:" + (System.currentTimeMillis() - curTime) +
                        ",rate:" + result);
        MethodTracer.o(57084);
        return result;
    }

}
