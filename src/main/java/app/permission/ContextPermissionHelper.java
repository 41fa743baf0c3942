/*
 * Backs the PermissionHelper operations with any Context. It can launch activities without an
 * Activity but cannot launch one for a result.
 */
package app.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.lang.reflect.Method;

/**
 * 权限检查和请求类
 * <p>
 * 用于处理6.0及以上版本的权限请求
 * 权限检查、权限请求帮助类
 */
public class ContextPermissionHelper extends PermissionHelper {

    public Context context;

    public ContextPermissionHelper(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        MethodTracer.i(96752);
        // Runtime-permission rationales do not exist below API 23, so false is returned without
        // further checks.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            MethodTracer.o(96752);
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        Class packageManagerClass = packageManager.getClass();
        // 通过反射调用 PackageManager 的 shouldShowRequestPermissionRationale，失败时返回 false
        try {
            // getMethod finds only public methods, inherited ones included. If no such method
            // exists it throws NoSuchMethodException, and the result is false.
            Method method = packageManagerClass.getMethod("shouldShowRequestPermissionRationale",
                    String.class);
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            // The cast unboxes the returned Boolean; a null return would throw here and also end
            // in false.
            boolean result = (boolean) method.invoke(packageManager, permission);
            MethodTracer.o(96752);
            return result;
        } catch (Exception ignored) {
        }

        MethodTracer.o(96752);
        return false;
    }

    @Override
    public void startActivity(Intent intent) {
        MethodTracer.i(96750);
        // Starting an activity from a non-Activity Context requires FLAG_ACTIVITY_NEW_TASK; the
        // flag is added to the caller's own Intent object.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        MethodTracer.o(96750);
    }

    /**
     * Always throws, so callers that need a request code must use ActivityPermissionHelper.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        MethodTracer.i(96751);
        //Cannot startActivityForResult without using an Activity
        throw new UnsupportedOperationException("Unsupported operation.");
    }
}
