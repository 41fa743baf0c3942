/*
 * Deprecated diagnosis screen, reachable through the "/PromptDiagnosisActivity" route. onCreate
 * binds the header, progress and info text views and the check button, shows the waiting template
 * formatted with 0, and hides the bottom player view. The header's back button closes the screen,
 * and the check button calls startCheck inside a click trace.
 */
package com.zentezo.heiye.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.luojilab.router.facade.annotation.RouteNode;

import app.common.IntentBuilder;

@Deprecated
@RouteNode(path = "/PromptDiagnosisActivity")
public class PromptDiagnosisActivity extends BaseActivity {

    public Header header;
    public TextView progressView;
    public TextView infoView;
    public Button checkButton;
    /**
     * Progress template read from resources in onCreate and formatted with the current count.
     */
    public String waitingText;
    public StringBuffer resultBuffer = new StringBuffer();

    public void startCheck() {

    }

    /**
     * Wraps startCheck between the click trace start and report so the tap is recorded.
     */
    private void onCheckClicked(View v) {
        MethodTracer.i(29830);
        CobraClickReport.startTrace(v);
        startCheck();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29830);
    }

    private void initHeader() {
        MethodTracer.i(29828);
        header.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(29825);
                CobraClickReport.startTrace(v);
                finish();
                CobraClickReport.reportSafely(0);
                MethodTracer.o(29825);
            }
        });
        MethodTracer.o(29828);
    }

    /**
     * Builds a plain launch intent with no extras.
     */
    public static Intent intentFor(Context context) {
        MethodTracer.i(29826);
        IntentBuilder builder = new IntentBuilder(context, PromptDiagnosisActivity.class);
        Intent intent = builder.getIntent();
        MethodTracer.o(29826);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(29827);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_prompt_diagnosis);
        header = findViewById(R.id.header);
        progressView = findViewById(R.id.tv_netcheck_progress);
        infoView = findViewById(R.id.tv_netcheck_info);
        checkButton = findViewById(R.id.net_checker_check_btn);
        // Uses a method reference, so onCheckClicked can stay private.
        checkButton.setOnClickListener(this::onCheckClicked);
        waitingText = getResources().getString(R.string.checking_please_wait);
        // String.format fills the template's placeholder with 0; extra arguments are ignored if
        // the template has no placeholder.
        progressView.setText(String.format(waitingText, 0));
        hideBottomPlayerView();
        // The header field is assigned above, so initHeader must run after findViewById.
        initHeader();
        MethodTracer.o(29827);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(29829);
        super.onDestroy();

        MethodTracer.o(29829);
    }
}
