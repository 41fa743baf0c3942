/*
 * Runs a network diagnosis and shows its progress and log text live. onCreate binds the views and
 * starts a check at once, and the button starts it again. NetChecker drives the
 * PromptDiagnosisCallback methods in order: start, a run of progress updates, an end, then OK or
 * error. An upload step follows that has its own start, end and error callbacks. The check button
 * is disabled while a check runs and enabled again when the check or the upload ends.
 */
package com.zentezo.heiye.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zentezo.heiye.user.R;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.dorvinia.cylavik.netcheck.checker.callback.PromptDiagnosisCallback;

import env.runtime.context.Environment;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import modules.app.main.netcheck.checker.NetCheckConfig;
import modules.app.main.netcheck.checker.NetChecker;
import app.common.IntentBuilder;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import modules.component.tracing.apm.autotrack.click.ActionTracker;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import modules.device.info.util.CheckTarget;
import com.luojilab.router.facade.annotation.RouteNode;

/**
 * 网络诊断页面
 */
@RouteNode(path = "/PromptDiagnosisActivity")
public class PromptDiagnosisActivity extends BaseActivity implements PromptDiagnosisCallback {

    public Header header;
    public TextView progressText;
    public TextView infoText;
    public Button checkButton;
    public String waitingFormat;

    /**
     * Cleared at the start of every check.
     */
    public StringBuffer logBuffer = new StringBuffer();
    /**
     * One NetChecker instance is reused for every check, both from onCreate and from the button.
     */
    public NetChecker netChecker = new NetChecker();

    /**
     * 左侧按钮关闭页面
     */
    private void setupHeader() {
        // Wraps finish() in timing so the click tracker gets the time the tap took.
        MethodTracer.enter(73659);
        header.setLeftButtonOnClickListener(v -> {
            MethodTracer.enter(42685);
            long clickTime = SystemClock.elapsedRealtime();
            finish();
            ActionTracker.trackClick(v, SystemClock.elapsedRealtime() - clickTime, 0);
            MethodTracer.exit(42685);
        });
        MethodTracer.exit(73659);
    }

    /**
     * Builds the launch Intent for this screen for callers outside it.
     */
    public static Intent intentFor(Context context) {
        MethodTracer.enter(73657);
        Intent intent = new IntentBuilder(context, PromptDiagnosisActivity.class).build();
        MethodTracer.exit(73657);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.enter(73658);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_prompt_diagnosis);

        header = findViewById(R.id.header);
        progressText = findViewById(R.id.tv_netcheck_progress);
        infoText = findViewById(R.id.tv_netcheck_info);
        checkButton = findViewById(R.id.net_checker_check_btn);

        checkButton.setOnClickListener(v -> {
            MethodTracer.enter(73674);
            startCheck();
            MethodTracer.exit(73674);
        });

        // The format takes one int percentage; it starts at 0 before the first check reports.
        waitingFormat = getResources().getString(R.string.checking_please_wait);
        progressText.setText(String.format(waitingFormat, (int) 0));

        hideBottomPlayerView();
        setupHeader();
        // Runs last, after the views are bound, because the callbacks write to those views.
        startCheck();
        MethodTracer.exit(73658);
    }

    @Override
    public void onDestroy() {
        MethodTracer.enter(73661);
        super.onDestroy();
        MethodTracer.exit(73661);
    }

    public void startCheck() {
        MethodTracer.enter(73660);
        // Config is initialised with the current uid before each check, and the target comes from
        // the current runtime environment.
        NetCheckConfig.INSTANCE.init(SessionManager.getInstance().getUid());
        netChecker.check(this, CheckTarget.of(Environment.current()), this);
        MethodTracer.exit(73660);
    }

    @Override
    public void onCheckStart() {
        MethodTracer.enter(73662);
        infoText.setText("");
        checkButton.setEnabled(false);
        // Clears state from the previous run so its log is not mixed with the new one.
        logBuffer.setLength(0);
        MethodTracer.exit(73662);
    }

    @Override
    public void onChecking(int progress, CharSequence logMsg) {
        MethodTracer.enter(73663);
        // Progress is capped at 99 while the check runs, so 100 only appears from onCheckEnd; for
        // example, a reported 100 is shown as 99.
        progress = Math.min(99, progress);
        String text = String.format(waitingFormat, (int) progress);
        progressText.setText(text);
        // Log messages build up in the view until the next onCheckStart clears it.
        infoText.append(logMsg);
        MethodTracer.exit(73663);
    }

    @Override
    public void onCheckEnd() {
        MethodTracer.enter(73665);
        // Forces 100 and makes sure the button is visible and usable for a rerun.
        progressText.setText(String.format(waitingFormat, (int) 100));
        checkButton.setVisibility(View.VISIBLE);
        checkButton.setEnabled(true);
        MethodTracer.exit(73665);
    }

    @Override
    public void onCheckAllOK() {
        MethodTracer.enter(73667);
        ToastUtils.show(this, R.string.net_checker_ok_end);
        MethodTracer.exit(73667);
    }

    @Override
    public void onCheckError(String msg) {
        MethodTracer.enter(73669);
        infoText.append(msg);
        ToastUtils.show(this, R.string.net_checker_error_end);
        MethodTracer.exit(73669);
    }

    @Override
    public void onReportStart() {
        MethodTracer.enter(73670);
        // Shows the upload dialog with no cancel callback; onReportEnd dismisses it.
        showProgressDialog(getResources().getString(R.string.net_checker_uploading), false, null);
        MethodTracer.exit(73670);
    }

    @Override
    public void onReportEnd() {
        MethodTracer.enter(73672);
        // Enabled here too, so a rerun is possible once the upload finishes.
        checkButton.setEnabled(true);
        dismissProgressDialog();
        MethodTracer.exit(73672);
    }

    @Override
    public void onReportError() {
        MethodTracer.enter(73673);
        ToastUtils.show(this, R.string.net_err_feedback_failed);
        MethodTracer.exit(73673);
    }

    @Override
    public void onBackPressed() {
        MethodTracer.enter(73675);
        // Unlike the privacy dialog, back closes this screen normally before it is tracked.
        super.onBackPressed();
        ActionTracker.trackBack();
        MethodTracer.exit(73675);
    }
}
