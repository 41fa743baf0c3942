/*
 * Requests runtime permissions for one activity through a chained builder and reports the outcome
 * to that activity when it implements PermissionCallback. with() makes a new instance for each
 * request, and rationale, requestCode and permissions are set before request(). When every
 * permission is already held, request() reports success at once; otherwise it asks the platform,
 * sometimes after a rationale dialog. The activity must pass its own onRequestPermissionsResult
 * call to the static method here, which splits the answer into granted and denied lists.
 */
package com.dorvinia.cylavik.plugin.imagepicker.utils.permissions;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions for a picker screen and reports the outcome, by request code, to
 * the screen's PermissionCallback. Permissions already held are reported granted at once.
 */
public class EasyPermission {

    /**
     * Implemented by the host activity. Both methods receive the request code, so one activity can
     * tell its separate requests apart.
     */
    public interface PermissionCallback {
        void onPermissionGranted(int requestCode, List<String> perms);

        void onPermissionDenied(int requestCode, List<String> perms);
    }

    private final Activity activity;
    private String rationale;
    private int requestCode;
    /**
     * Must be set before request(), because the loop there reads it with no null check.
     */
    private String[] permissions;

    private EasyPermission(Activity activity) {
        this.activity = activity;
    }

    public static EasyPermission with(Activity activity) {
        return new EasyPermission(activity);
    }

    public EasyPermission rationale(String rationale) {
        this.rationale = rationale;
        return this;
    }

    public EasyPermission requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public EasyPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * A permission the user turned down before gets the rationale first; OK then asks again.
     */
    public void request() {
        // Only permissions that are not yet held are collected. The rationale flag becomes true if
        // the platform says any one of them should be explained.
        List<String> missing = new ArrayList<>();
        boolean showRationale = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        // Nothing is missing, so the granted callback receives the full list that was asked for,
        // and no dialog or platform prompt appears.
        if (missing.isEmpty()) {
            if (activity instanceof PermissionCallback) {
                ((PermissionCallback) activity).onPermissionGranted(requestCode, Arrays.asList(permissions));
            }
            return;
        }
        // Only the missing subset goes to the platform or the dialog, so a later denial names just
        // those permissions.
        final String[] asked = missing.toArray(new String[0]);
        // The dialog appears only when at least one missing permission needs a rationale and a
        // rationale text was given. Otherwise the platform prompt comes at once.
        if (showRationale && rationale != null) {
            new AlertDialog.Builder(activity).setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(activity, asked, requestCode);
                        }
                    }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel calls cancel() so that the cancel listener below reports the
                            // denial. A back press reaches the same listener.
                            dialog.cancel();
                        }
                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (activity instanceof PermissionCallback) {
                                ((PermissionCallback) activity).onPermissionDenied(requestCode, Arrays.asList(asked));
                            }
                        }
                    }).show();
        } else {
            ActivityCompat.requestPermissions(activity, asked, requestCode);
        }
    }

    /**
     * Passes the platform's answer on: granted when every asked permission was granted.
     */
    public static void onRequestPermissionsResult(Object host, int requestCode, String[] permissions, int[] grantResults) {
        // Each asked permission goes into granted or denied, and a missing grant result counts as
        // denied. Example: permissions [A, B] with results [GRANTED] give granted [A] and denied
        // [B].
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // Empty arrays mean the platform cancelled the request (e.g. a second request while one
        // is pending after recreation); the pending request still answers later.
        if (!(host instanceof PermissionCallback) || permissions.length == 0) {
            return;
        }
        // A single denial makes the whole request count as denied. Only the denied names are
        // passed on in that case.
        if (denied.isEmpty()) {
            ((PermissionCallback) host).onPermissionGranted(requestCode, granted);
        } else {
            ((PermissionCallback) host).onPermissionDenied(requestCode, denied);
        }
    }
}
