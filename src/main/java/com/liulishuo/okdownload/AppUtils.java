/*
 * Finds the running Application through reflection so code that holds no Context can still reach
 * one. The static field context is filled once, when the class is first initialized, by
 * getApplication. That method tries a hidden AppGlobals method first and falls back to a hidden
 * ActivityThread method. Each attempt logs what it got, and null comes back if both attempts
 * throw.
 */
package com.liulishuo.okdownload;

import android.app.Application;
import android.content.Context;

import com.liulishuo.okdownload.core.Util;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.lang.reflect.Method;

/**
 * @Description Application 获取的其他方案
 */
public class AppUtils {

    /**
     * Evaluated once during class initialization and stays null if both lookups fail; it is public
     * and non-final, so any caller can read or overwrite it.
     */
    public static Context context = getApplication();


    private static Application getApplication() {
        MethodTracer.i(89863);
        try {
            // 方法1
            Class mActivityThreadClass = Class.forName("android.app.AppGlobals");
            Method mBaseMethod = mActivityThreadClass.getDeclaredMethod("getInitialApplication");
            mBaseMethod.setAccessible(true);
            // The target is a static method, so invoke gets a null receiver; the result can itself
            // be null, and the cast below accepts null.
            Object initialApplication = mBaseMethod.invoke(null);
            Util.i("AppUtils", "getInitialApplication方法获取. context=" + initialApplication);
            Application mApplication = (Application) initialApplication;
            MethodTracer.o(89863);
            return mApplication;

        } catch (Exception e) {
            // Reached when the first lookup throws for any reason, including a ClassCastException
            // from the cast; a failure here is caught and logged, and the method then falls
            // through to return null.
            try {
                // 方法2
                Class mInnerClass = Class.forName("android.app.ActivityThread");
                Method mCurrentApplication = mInnerClass.getDeclaredMethod("currentApplication");
                mCurrentApplication.setAccessible(true);
                Object currentApplication = mCurrentApplication.invoke(null);
                Util.i("AppUtils", "currentApplication方法获取. context=" + currentApplication);
                Application mApplication = (Application) currentApplication;
                MethodTracer.o(89863);
                return mApplication;
            } catch (Exception ex) {
                Util.e("AppUtils", "getApplication Exception:", e);
            }
        }
        MethodTracer.o(89863);
        return null;
    }

}
