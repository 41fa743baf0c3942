package com.dorvinia.cylavik.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Checks runtime permissions and asks for the missing ones:
 * {@code with(context).runtime().permission(...).onGranted(...).onDenied(...).start()}.
 * Asking needs a FragmentActivity (a headless fragment receives the result); from any other
 * context the missing permissions are reported denied without a prompt.
 */
public final class PermissionChecker2 {

    private static final String FRAGMENT_TAG = "PermissionChecker2.Request";

    /** Permissions already asked for in this process, for requests made with overOnce(). */
    private static final Set<String> askedOnce = Collections.synchronizedSet(new HashSet<>());

    private PermissionChecker2() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return hasPermissions(context, permission);
    }

    /** Whether every permission is granted; below Android 6 they are granted at install. */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static Options with(Context context) {
        return new Options(context);
    }

    public static Options with(Fragment fragment) {
        return new Options(fragment.requireActivity());
    }

    public static final class Options {
        private final Context context;

        Options(Context context) {
            this.context = context;
        }

        public Request runtime() {
            return new Request(context);
        }
    }

    public static final class Request {
        private final Context context;
        private final List<String> permissions = new ArrayList<>();
        private boolean overOnce;
        private Action<List<String>> granted;
        private Action<List<String>> denied;

        Request(Context context) {
            this.context = context;
        }

        /** Each permission is asked for at most once in this process; later it counts as denied. */
        public Request overOnce() {
            overOnce = true;
            return this;
        }

        public Request permission(String... permissions) {
            if (permissions != null) {
                this.permissions.addAll(Arrays.asList(permissions));
            }
            return this;
        }

        public Request onGranted(Action<List<String>> granted) {
            this.granted = granted;
            return this;
        }

        public Request onDenied(Action<List<String>> denied) {
            this.denied = denied;
            return this;
        }

        public void start() {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!hasPermissions(context, permission)) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                deliver(new ArrayList<>(permissions), Collections.<String>emptyList());
                return;
            }
            if (overOnce && askedOnce.containsAll(missing)) {
                deliver(grantedOf(missing), missing);
                return;
            }
            if (!(context instanceof FragmentActivity)) {
                deliver(grantedOf(missing), missing);
                return;
            }
            askedOnce.addAll(missing);
            FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
            RequestFragment fragment = new RequestFragment();
            fragment.request = this;
            fragment.asked = missing.toArray(new String[0]);
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        }

        private List<String> grantedOf(List<String> missing) {
            List<String> result = new ArrayList<>(permissions);
            result.removeAll(missing);
            return result;
        }

        void onResult(List<String> stillDenied) {
            deliver(grantedOf(stillDenied), stillDenied);
        }

        private void deliver(List<String> grantedList, List<String> deniedList) {
            if (deniedList.isEmpty()) {
                if (granted != null) {
                    granted.onAction(grantedList);
                }
            } else if (denied != null) {
                denied.onAction(deniedList);
            }
        }
    }

    /** Asks for the permissions once it is attached, then removes itself. */
    public static final class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x5E2;

        Request request;
        String[] asked;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null || asked == null) {
                // Recreated by the system without its request: nothing to ask for.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(asked, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || request == null) {
                return;
            }
            List<String> stillDenied = new ArrayList<>();
            for (String permission : asked) {
                if (!hasPermissions(requireContext(), permission)) {
                    stillDenied.add(permission);
                }
            }
            Request finished = request;
            request = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            finished.onResult(stillDenied);
        }
    }
}
