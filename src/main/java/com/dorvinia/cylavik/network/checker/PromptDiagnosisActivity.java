package com.dorvinia.cylavik.network.checker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.dorvinia.cylavik.netcheck.diagnosis.PromptDiagnosisChecker;
import com.dorvinia.cylavik.netcheck.checker.callback.PromptDiagnosisCallback;
import com.dorvinia.cylavik.netcheck.checker.model.CheckUserInfo;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import app.common.IntentBuilder;

/**
 * Runs the prompt diagnosis on open and on each button press, showing a percentage and appending
 * each message.
 */
public class PromptDiagnosisActivity extends BaseActivity implements PromptDiagnosisCallback {

    @BindView(R.id.tv_netcheck_progress)
    TextView mTvProgress;
    @BindView(R.id.net_checker_check_btn)
    Button mBtnCheck;
    @BindView(R.id.tv_netcheck_info)
    TextView mTvInfo;
    @BindView(com.zentezo.heiye.R.id.header)
    Header mHeader;

    private StringBuffer infoBuffer = new StringBuffer();

    private PromptDiagnosisChecker diagnosis = new PromptDiagnosisChecker();

    private String progressFormat;

    private void setupHeader() {
        mHeader.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public static Intent intentFor(Context context) {
        return new IntentBuilder(context, PromptDiagnosisActivity.class).build();
    }

    @Override
    public void onCheckAllOK() {
        ToastUtils.showToastRes(this, R.string.net_checker_ok_end);
    }

    @Override
    public void onCheckEnd() {
        // Only the end shows 100, since onChecking caps progress at 99. For example, a reported
        // 100 displays as 99 until this runs.
        mTvProgress.setText(String.format(progressFormat, 100));
        mBtnCheck.setVisibility(View.VISIBLE);
        mBtnCheck.setEnabled(true);
    }

    @Override
    public void onCheckError(String errorContent) {
        // Error text is appended after the progress messages already shown.
        mTvInfo.append(errorContent);
        ToastUtils.showToastRes(this, R.string.net_checker_error_end);
    }

    @Override
    public void onCheckStart() {
        // Clears the previous run's text. The button stays disabled until onCheckEnd or
        // onReportEnd.
        mTvInfo.setText("");
        mBtnCheck.setEnabled(false);
        infoBuffer.setLength(0);
    }

    @Override
    public void onChecking(int progress, CharSequence message) {
        String text = String.format(progressFormat, Math.min(99, progress));
        mTvProgress.setText(text);
        mTvInfo.append(message);
    }

    @OnClick(R.id.net_checker_check_btn)
    public void onClick(View v) {
        startCheck();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prompt_diagnosis);
        ButterKnife.bind(this);
        // Must be loaded before startCheck, because onChecking formats with it; it takes one
        // integer.
        progressFormat = getResources().getString(R.string.checking_please_wait);
        mTvProgress.setText(String.format(progressFormat, 0));
        hideBottomPlayerView();
        setupHeader();
        startCheck();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onReportEnd() {
        // Re-enables checking once a report ends, whatever its outcome.
        mBtnCheck.setEnabled(true);
        dismissProgressDialog();
    }

    @Override
    public void onReportError() {
        ToastUtils.showToastRes(this, R.string.net_err_feedback_failed);
    }

    @Override
    public void onReportStart() {
        showProgressDialog(getResources().getString(R.string.net_checker_uploading), false, null);
    }

    public void startCheck() {
        // Stores the uid before the diagnosis starts.
        CheckUserInfo.setUid(SessionManager.getInstance().getUid());
        diagnosis.startCheck(this, com.trello.rxlifecycle2.android.c_2.a(io.reactivex.subjects.a_2.X()), this);
    }
}
