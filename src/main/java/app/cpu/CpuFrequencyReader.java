/*
 * Reads Linux cpufreq statistics from sysfs: getCpuCount counts the entries of
 * /sys/devices/system/cpu whose names isCpuDirectory accepts. getTotalCpuFrequency builds one
 * time_in_state path per index below that count and sums the second column of every line read.
 * Both methods swallow exceptions, leaving 1 as the count and -1 as the total.
 */
package app.cpu;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.io.TextStreamsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.Regex;

public final class CpuFrequencyReader {
    public static final CpuFrequencyReader INSTANCE = new CpuFrequencyReader();
    public static final String TAG = CpuFrequencyReader.class.getSimpleName();

    // Adds the time_in_state values of every cpu onto -1; stays -1 if the stats cannot be read
    public final long getTotalCpuFrequency() {
        MethodTracer.i(56901);
        long totalCpuFrequency = -1L;
        try {
            int cpuCount = getCpuCount();
            if (cpuCount > 0) {
                Iterable<Integer> cpuIndices = RangesKt.until(0, cpuCount);
                // Indices run from 0 to cpuCount-1, so a count of 4 reads cpu0 to cpu3; the paths
                // come from the count, not from the listed directory names.
                ArrayList<File> stateFiles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cpuIndices, 10));
                Iterator<Integer> indexIterator = cpuIndices.iterator();
                while (indexIterator.hasNext()) {
                    int cpuIndex = ((IntIterator) indexIterator).nextInt();
                    stateFiles.add(new File("/sys/devices/system/cpu/cpu" + cpuIndex + "/cpufreq/stats/time_in_state"));
                }

                // Lines from all cpus share one list; a single file that cannot be opened ends the
                // try, and the result stays -1.
                ArrayList<String> lines = new ArrayList<>();
                for (File stateFile : stateFiles) {
                    Charset charset = Charsets.UTF_8;
                    InputStreamReader reader = new InputStreamReader(new FileInputStream(stateFile), charset);
                    CollectionsKt.addAll(lines, TextStreamsKt.readLines(new BufferedReader(reader, 8192)));
                }

                long sum = -1L;
                for (String line : lines) {
                    // Lines are split on runs of whitespace, so "300000 125" and "600000 40" give
                    // -1 + 125 + 40 = 164; a blank line yields one column and is skipped.
                    String[] columns = new Regex("\\s+").split(line, 0).toArray(new String[0]);
                    if (columns.length == 2) {
                        sum += Long.parseLong(columns[1]);
                    }
                }
                totalCpuFrequency = sum;
            }
        } catch (Exception e) {
            // missing or unreadable stats keep the default
        }
        MethodTracer.o(56901);
        return totalCpuFrequency;
    }

    public final int getCpuCount() {
        MethodTracer.i(56903);
        // Also kept when listFiles returns null; if no entries match, the count is 0, which makes
        // getTotalCpuFrequency return -1.
        int count  = 1;
        try {
            File file = new File("/sys/devices/system/cpu/");
            File[] filterdFiles = file.listFiles((f -> CpuFrequencyReader.isCpuDirectory(f)));
            if(null != filterdFiles) {
                count = filterdFiles.length;
            }
        } catch (Exception e) {
            // keep one cpu when the directory cannot be listed
        }
        MethodTracer.o(56903);
        return count;
    }

    // 是否是cpu文件夹
    public static final boolean isCpuDirectory(File file) {
        MethodTracer.i(56918);
        // The whole name must match, so cpu0 and cpu12 count but cpufreq and cpuidle do not.
        boolean matches = Pattern.matches("cpu[0-9]+", file.getName());
        MethodTracer.o(56918);
        return matches;
    }

}
