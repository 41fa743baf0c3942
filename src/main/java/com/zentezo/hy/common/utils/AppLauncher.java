/*
 * Starts another installed app from the given context using the package manager's launch intent
 * for that package name, and does nothing when no launch intent is found.
 */
package com.zentezo.hy.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 应用启动入口
 */

public class AppLauncher {

    /**
     * 通过包名启动APP
     */
    public static void launchPackage(Context context, String packageName) {
        MethodTracer.i(45193);
        Intent intent = null;
        //获取包管理器
        PackageManager packageManager = context.getPackageManager();
        //获取指定包名的启动Intent
        intent = packageManager.getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, so both cases are skipped without error.
        if (intent != null) {
            //如果指定包名存在，直接启动应用
            context.startActivity(intent);
        }
        MethodTracer.o(45193);
    }

}
