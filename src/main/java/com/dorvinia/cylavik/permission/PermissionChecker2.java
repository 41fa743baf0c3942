package com.dorvinia.cylavik.permission;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Tells whether runtime permissions are already granted. Before Android M every permission in the
 * manifest is granted at install, so the checks always pass there.
 */
public final class PermissionChecker2 {

    private PermissionChecker2() {
    }

    public static boolean hasPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True only when every one of the permissions is granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Starts a request: with(context).runtime().permission(...).onGranted(...).onDenied(...).start().
     */
    public static Options with(Context context) {
        return new Options(context);
    }

    public static final class Options {
        private final Context context;

        Options(Context context) {
            this.context = context;
        }

        public RuntimeRequest runtime() {
            return new RuntimeRequest(context);
        }
    }

    /**
     * Asks for runtime permissions. Permissions already granted are not asked again; the rest are
     * asked through the system dialog of the activity behind the context. Without an activity
     * nothing can be asked, so the missing permissions are reported denied. onGranted receives
     * every permission of the request when all are granted, otherwise onDenied the refused ones.
     */
    public static final class RuntimeRequest {
        private static final AtomicInteger NEXT_KEY = new AtomicInteger();

        private final Context context;
        private final List<String> permissions = new ArrayList<>();
        private boolean overOnce;
        private Action<List<String>> granted;
        private Action<List<String>> denied;

        RuntimeRequest(Context context) {
            this.context = context;
        }

        /**
         * The system dialog is shown once for this request; a refusal there ends it.
         */
        public RuntimeRequest overOnce() {
            this.overOnce = true;
            return this;
        }

        public RuntimeRequest permission(String... permissions) {
            this.permissions.addAll(Arrays.asList(permissions));
            return this;
        }

        public RuntimeRequest onGranted(Action<List<String>> granted) {
            this.granted = granted;
            return this;
        }

        public RuntimeRequest onDenied(Action<List<String>> denied) {
            this.denied = denied;
            return this;
        }

        public void start() {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!hasPermission(context, permission)) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                deliver(missing);
                return;
            }
            ComponentActivity activity = findActivity(context);
            if (activity == null || activity.isFinishing()) {
                deliver(missing);
                return;
            }
            String key = "PermissionChecker2#" + NEXT_KEY.incrementAndGet();
            final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    (Map<String, Boolean> result) -> {
                        launcher[0].unregister();
                        List<String> refused = new ArrayList<>();
                        for (String permission : missing) {
                            if (!Boolean.TRUE.equals(result.get(permission)) && !hasPermission(context, permission)) {
                                refused.add(permission);
                            }
                        }
                        deliver(refused);
                    });
            launcher[0].launch(missing.toArray(new String[0]));
        }

        private void deliver(List<String> refused) {
            if (refused.isEmpty()) {
                if (granted != null) {
                    granted.onAction(new ArrayList<>(permissions));
                }
            } else if (denied != null) {
                denied.onAction(refused);
            }
        }

        private static ComponentActivity findActivity(Context context) {
            while (context instanceof ContextWrapper) {
                if (context instanceof ComponentActivity) {
                    return (ComponentActivity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }
    }
}
