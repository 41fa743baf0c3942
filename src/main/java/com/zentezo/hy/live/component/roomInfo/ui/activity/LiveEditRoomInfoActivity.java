/*
 * Opens a dialog-style activity that hosts the live-room info editing fragment. Only the launch,
 * layout, back handling and fragment setup have behavior; the other lifecycle hooks are empty.
 */
package com.zentezo.hy.live.component.roomInfo.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.common.ui.dialog.AbstractDialogActivity;
import com.zentezo.hy.live.component.roomInfo.ui.fragment.LiveEditRoomInfoFragment;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;

public class LiveEditRoomInfoActivity extends AbstractDialogActivity {
    public static void show(Context context){
        MethodTracer.enter(113372);
        // The two float arguments are passed straight to the base class's dialog launcher, along
        // with this activity's class.
        AbstractDialogActivity.startDialogActivity(context, LiveEditRoomInfoActivity. class, 0.8f, 0.2f);
        MethodTracer.exit(113372);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_edit_live_info_dialog;
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onDestroyed() {

    }

    @Override
    public void onBackPressed() {
        MethodTracer.enter(113374);
        super.onBackPressed();
        // The back-press report runs after the base class has handled the back press.
        CobraClickReport.reportOnBackPressed();
        MethodTracer.exit(113374);
    }

    @Override
    public void onBindViewAction(View rootView) {
        MethodTracer.enter(113373);
        // Checking the container first means the fragment is added only once. When the activity is
        // recreated, the fragment manager restores the existing fragment into the container, and
        // without this check a second copy would be stacked on top.
        if (getSupportFragmentManager().findFragmentById(R.id.contanier) == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.contanier,new LiveEditRoomInfoFragment())
                    .commit();
        }
        MethodTracer.exit(113373);
    }

    @Override
    public void onIntentData(Bundle intentData) {

    }
}
