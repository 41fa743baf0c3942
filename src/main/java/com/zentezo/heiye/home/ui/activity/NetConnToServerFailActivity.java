/*
 * Shows the screen for a failed server connection. Its start-check button opens the network check
 * through MineNavigator and closes this screen, and the header's back button simply closes it.
 * intentFor builds the launch intent with no extras, and each click is wrapped in a click trace.
 */
package com.zentezo.heiye.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.Header;

import app.common.IntentBuilder;
import navigation.MineNavigator;

public class NetConnToServerFailActivity extends BaseActivity {

    public Header header;
    public TextView startCheckView;

    /**
     * Callers start the screen with this intent; no data is passed to it.
     */
    public static Intent intentFor(Context context) {
        MethodTracer.i(33640);
        Intent intent = new IntentBuilder(context, NetConnToServerFailActivity.class)
                .getIntent();
        MethodTracer.o(33640);
        return intent;
    }

    private void onStartCheckClicked(View v) {
        MethodTracer.i(33643);
        CobraClickReport.startTrace(v);
        MineNavigator.startNetCheck(this);
        // Closing right after starting the check means going back from the check screen does not
        // return here.
        finish();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(33643);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodTracer.i(33641);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.home_activity_net_conn_to_server_fail);
        header = findViewById(R.id.header);
        // Views are looked up before initHeader, which uses header and would fail if it were still
        // null.
        startCheckView = findViewById(R.id.tv_start_check);
        startCheckView.setOnClickListener(this::onStartCheckClicked);
        hideBottomPlayerView();
        initHeader();
        MethodTracer.o(33641);
    }

    public final void initHeader() {
        MethodTracer.i(33642);
        // Unlike the start-check button, this only closes the screen.
        header.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(33639);
                CobraClickReport.startTrace(v);
                finish();
                CobraClickReport.reportSafely(0);
                MethodTracer.o(33639);
            }
        });
        MethodTracer.o(33642);
    }

}
