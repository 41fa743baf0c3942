package com.zentezo.hy.common.utils;

import android.app.Activity;
import android.app.Dialog;

import com.zentezo.hy.basic.ui.dialogs.CommonDialog;
import com.zentezo.hy.common.itnet.ITNetConfManager;
import com.zentezo.hy.common.itnet.ServerEnv;

/**
 * The debug page's server choice: a list of the ServerEnv names with the stored one marked. A pick
 * is stored, the network config is read again and the page is recreated to show it.
 */
public class ServerSwitcher {

    public static void showServerSelectDialog(Activity activity) {
        ServerEnv[] envs = {ServerEnv.DEV, ServerEnv.ALPHA, ServerEnv.PROD};
        String[] names = new String[envs.length];
        int selected = -1;
        for (int i = 0; i < envs.length; i++) {
            names[i] = envs[i].name();
            if (names[i].equals(ServerEnv.getServer())) {
                selected = i;
            }
        }
        Dialog dialog = CommonDialog.showListDialogWithSelection(activity, "", names, selected, (d, which) -> {
            ServerEnv.setServer(names[which]);
            ITNetConfManager.INSTANCE.initConfig(activity);
            activity.recreate();
        });
        dialog.show();
    }
}
