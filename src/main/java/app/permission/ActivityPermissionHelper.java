/*
 * Backs the PermissionHelper operations with an Activity: rationale checks go to that Activity,
 * and activity launches run on its UI thread.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 权限检查和请求类
 * <p>
 * 用于处理6.0及以上版本的权限请求
 * 权限检查、权限请求帮助类
 */

public class ActivityPermissionHelper extends PermissionHelper {
    public Activity activity;

    public ActivityPermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Static accessor that the anonymous Runnables below use to reach the enclosing helper's
     * activity.
     */
    public static Activity getActivity(ActivityPermissionHelper helper) {
        return helper.activity;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        MethodTracer.i(96759);
        // The Activity method does not exist below API 23, so no rationale is reported there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            MethodTracer.o(96759);
            return false;
        }
        boolean b = activity.shouldShowRequestPermissionRationale(permission);
        MethodTracer.o(96759);
        return b;
    }

    @Override
    public void startActivity(final Intent intent) {
        MethodTracer.i(96757);
        // runOnUiThread runs the launch at once when already on the UI thread and otherwise posts
        // it. The method may therefore return before the launch happens.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(96771);
                getActivity(ActivityPermissionHelper.this).startActivity(intent);
                MethodTracer.o(96771);
            }
        });
        MethodTracer.o(96757);
    }

    @Override
    public void startActivityForResult(final Intent intent, final int requestCode) {
        MethodTracer.i(96758);
        // Same UI-thread handoff as startActivity; the result is delivered to the Activity with
        // this requestCode.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(96749);
                getActivity(ActivityPermissionHelper.this).startActivityForResult(intent, requestCode);
                MethodTracer.o(96749);
            }
        });
        MethodTracer.o(96758);
    }
}
