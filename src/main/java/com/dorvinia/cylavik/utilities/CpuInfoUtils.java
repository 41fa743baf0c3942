package com.dorvinia.cylavik.utilities;

import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * The CPU's name as the kernel reports it ("Hardware" or "model name" in /proc/cpuinfo), read once
 * by initLibrary. Without it, the board's hardware name is used.
 */
public class CpuInfoUtils {

    private String cpuName;

    public void initLibrary() {
        String name = null;
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String key = line.substring(0, colon).trim();
                if ("Hardware".equals(key) || ("model name".equals(key) && name == null)) {
                    name = line.substring(colon + 1).trim();
                }
            }
        } catch (IOException e) {
            // Falls back to Build.HARDWARE below.
        }
        cpuName = (name == null || name.isEmpty()) ? Build.HARDWARE : name;
    }

    public String getCpuName() {
        if (cpuName == null) {
            initLibrary();
        }
        return cpuName;
    }
}
