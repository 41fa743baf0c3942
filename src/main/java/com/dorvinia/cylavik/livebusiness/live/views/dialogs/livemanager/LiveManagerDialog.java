/*
 * Shows one of two manager lists inside a dialog-styled activity, chosen by an int type carried in
 * the launch intent. The two static launchers put type 1000 or 1001 into the intent, plus an
 * optional bundle under "KEY_DATA". onCreated reads that type and builds a ManagerDelegate, which
 * creates the matching ManagerComponent. The later lifecycle callbacks (bind view, intent data,
 * destroy) are forwarded to that component through the delegate.
 */
package com.dorvinia.cylavik.livebusiness.live.views.dialogs.livemanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.live.views.dialogs.AbstractDialogActivity;

public class LiveManagerDialog extends AbstractDialogActivity {
    public final static String DATA_KEY_LIVEID = "myliveid";
    /**
     * Every forward is guarded by a null check on component. A type other than 1000 or 1001, such
     * as the -1 default, therefore gives an empty dialog instead of a crash.
     */
    public static class ManagerDelegate {
        public final static String TYPE_KEY = "type";
        int type;
        ManagerComponent component;

        @SuppressWarnings("WeakerAccess")
        public ManagerDelegate(Context context, int type) {
            this.type = type;

            // 1000 shows the manager list, 1001 the banned user list
            switch (type) {
                case 1000:
                    component = new ManagerListView(context);
                    break;
                case 1001:
                    component = new BanUserListView(context);
                    break;
            }
        }

        private void bindView(View rootView) {
            if (component != null) {
                component.onBindView(rootView);
            }
        }

        private void destroyView() {
            if (component != null) {
                component.onDestroy();
            }
        }

        private void handleIntentData(Bundle data) {
            if (component != null) {
                component.onIntentData(data);
            }
        }
    }

    private ManagerDelegate controller;

    /**
     * Both launchers build the same intent and differ only in the type value. extraData is added
     * only when it is non-null.
     */
    public static void showManagerList(Context context, Bundle extraData) {
        Intent intent = new Intent(context, LiveManagerDialog.class);
        if (extraData != null) {
            intent.putExtra("KEY_DATA", extraData);
        }
        intent.putExtra(ManagerDelegate.TYPE_KEY, 1000);
        context.startActivity(intent);
    }

    public static void showBanUserrList(Context context, Bundle extraData) {
        Intent intent = new Intent(context, LiveManagerDialog.class);
        if (extraData != null) {
            intent.putExtra("KEY_DATA", extraData);
        }
        intent.putExtra(ManagerDelegate.TYPE_KEY, 1001);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_live_manager_list;
    }

    @Override
    public void onCreated() {
        // Returns -1 when the extra is absent, and -1 matches no case in ManagerDelegate.
        int listType = getIntent().getIntExtra(ManagerDelegate.TYPE_KEY, -1);
        controller = new ManagerDelegate(this, listType);
    }

    @Override
    public void onBindViewAction(View rootView) {
        findViewById(R.id.live_manager_list_title_hidn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing leads to onDestroyed, which tells the component to release itself.
                LiveManagerDialog.this.finish();
            }
        });
        // controller is only assigned in onCreated, so onCreated must run before this callback.
        controller.bindView(rootView);
    }

    @Override
    public void onIntentData(Bundle data) {
        controller.handleIntentData(data);
    }

    @Override
    public void onDestroyed() {
        controller.destroyView();
    }
}
