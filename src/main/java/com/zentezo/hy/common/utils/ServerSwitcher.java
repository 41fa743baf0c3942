package com.zentezo.hy.common.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.zentezo.hy.common.itnet.ServerEnv;

/**
 * The debug page's server choice: lists the ServerEnv constants, checks the stored one and stores
 * the one picked (read again by ServerEnv.getServer / getAppEnvironment).
 */
public class ServerSwitcher {

    public static void showServerSelectDialog(Context context) {
        ServerEnv[] envs = ServerEnv.values();
        String[] names = new String[envs.length];
        int checked = -1;
        String current = ServerEnv.getServer();
        for (int i = 0; i < envs.length; i++) {
            names[i] = envs[i].name();
            if (names[i].equals(current)) {
                checked = i;
            }
        }
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    ServerEnv.setServer(names[which]);
                    dialog.dismiss();
                })
                .show();
    }
}
