/*
 * Guesses from build properties whether the app runs on an emulator. It returns true if any
 * supported ABI contains x86, i686 or amd64. It also returns true if Build.PRODUCT contains a
 * marker such as sdk, vbox86p or emulator, or if Build.CPU_ABI contains an x86-family name.
 */
package com.dorvinia.cylavik.audio;

import android.os.Build;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * @Description 模拟器检测工具类
 */

public class EmulatorDetector {

    public static boolean isEmulator() {
        MethodTracer.i(85142);
        // 检查 ABI 和产品属性是否带有常见模拟器特征
        boolean isEmulator = false;
        String[] abis = Build.SUPPORTED_ABIS;
        // containsAbi matches substrings, so for example x86_64 counts through x86.
        if (containsAbi(abis, "x86") || containsAbi(abis, "i686") || containsAbi(abis, "amd64")) {
            isEmulator = true;
        } else {
            String product = Build.PRODUCT;
            if (product.contains("sdk") || product.contains("google_sdk") ||
                    product.contains("sdk_x86") || product.contains("vbox86p") ||
                    product.contains("emulator") || product.contains("simulator")) {
                isEmulator = true;
            } else {
                // Reached only when the product checks above have failed, so in the condition
                // below only the Build.CPU_ABI tests can still make the result true.
                String cpuAbi = Build.CPU_ABI;
                if (product.contains("sdk") || product.contains("google_sdk") ||
                        product.contains("sdk_x86") || product.contains("vbox86p") ||
                        product.contains("emulator") || product.contains("simulator") ||
                        cpuAbi.contains("x86") || cpuAbi.contains("i686") || cpuAbi.contains("amd64")) {
                    isEmulator = true;
                }
            }
        }
        MethodTracer.o(85142);
        return isEmulator;
    }

    // 辅助方法：检查 ABI 列表中是否有包含特定字符串的项
    public static boolean containsAbi(String[] list, String abiName) {
        MethodTracer.i(85143);
        // Returns on the first entry that contains abiName. An empty list gives false.
        for (String abi : list) {
            if (abi.contains(abiName)) {
                MethodTracer.o(85143);
                return true;
            }
        }
        MethodTracer.o(85143);
        return false;
    }
}
