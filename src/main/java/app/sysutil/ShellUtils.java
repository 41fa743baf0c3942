/*
 * Runs a command and returns its standard output as one string, with lines joined by newlines and
 * no final newline. getSystemProperty uses it to read an Android system property through getprop.
 */
package app.sysutil;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.sensorsdata.analytics.android.sdk.SALog;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public abstract class ShellUtils {
    public static String execCommand(String cmd) {
        MethodTracer.i(113277);
        StringBuilder output = new StringBuilder();
        Process process = null;
        try {
            // exec splits the command on whitespace and runs it without a shell, so pipes and
            // quoting are not interpreted.
            process = Runtime.getRuntime().exec(cmd);
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            while (true) {
                String line = in.readLine();
                if (line == null) {
                    break;
                }
                output.append(line);
                output.append('\n');
            }
            // Drops the trailing newline. With no output at all, this delete throws; the catch
            // logs it, and the process is then destroyed and an empty string returned.
            output.delete(output.length() - 1, output.length());
        } catch (Throwable e) {
            try {
                SALog.i("SA.LZTracker", "JavaShell exe command fail:" + cmd, e);
                // When exec itself failed there is no process, so the output collected so far,
                // which is empty, is returned.
                if (process == null) {
                    String sb = output.toString();
                    MethodTracer.o(113277);
                    return sb;
                }
            } catch (Throwable throwable) {
                if (process != null) {
                    process.destroy();
                }
                MethodTracer.o(113277);
                throw throwable;
            }
        }
        process.destroy();
        String sb2 = output.toString();
        MethodTracer.o(113277);
        return sb2;
    }

    public static String getSystemProperty(String key) {
        MethodTracer.i(113278);
        String response = execCommand("getprop " + key);
        MethodTracer.o(113278);
        return response;
    }
}
