/*
 * Diagnostics screen with four actions: a full network check, a CDN speed test, uploading the last
 * check result as feedback, and opening LiveEffectFixActivity. initViews resolves cdnUrl from the
 * host config, binds the views, shows the device level, wires the buttons and fills the result
 * text with local and server network info. startCheck runs a NetCheckTask against cdnUrl, and on
 * success stores checkResult, checkId and checkResultText. uploadFeedback and the header's copy
 * button later read those fields. testCdnSpeed runs a CDNChecker on the same host and redraws the
 * info text, and every flow shows progress in a non-cancelable base-class dialog.
 */
package com.dorvinia.cylavik.network.checker;

import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalnera.common.utils.DeviceLevelUtils;
import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.activities.LiveEffectFixActivity;
import com.dorvinia.cylavik.cdn.CDNChecker;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.dorvinia.cylavik.netcheck.checker.callback.NetCheckCallback;
import com.dorvinia.cylavik.netcheck.checker.model.CheckAddressBean;
import com.dorvinia.cylavik.netcheck.checker.model.CheckUserInfo;
import com.dorvinia.cylavik.netcheck.checker.netchecktask.FeedBackTask;
import com.dorvinia.cylavik.netcheck.checker.netchecktask.NetCheckTaskBuilder;
import com.dorvinia.cylavik.netcheck.utils.NetInfoUtils;
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.sdk.platformtools.http.PlatformHttpUtils;
import com.dorvinia.cylavik.sdk.platformtools.ConnectivityUtils;
import common.StringUtils;
import app.common.Logger2;

import java.util.List;

import org.json.JSONObject;

public class NetCheckerActivity extends BaseActivity {
    /**
     * Static, so every instance shares it. buildNetInfo reads it as the socket address and shows a
     * placeholder while it is null or empty.
     */
    public static String mAppServerAddrString = "";

    private Button speedButton;
    private Button checkButton;
    private Button reportButton;
    private Button effectButton;
    private Header header;

    private TextView deviceStyleText;
    private TextView resultText;

    /**
     * Set in initViews. Both startCheck and testCdnSpeed pass it on, so it must be resolved before
     * any button is wired.
     */
    private String cdnUrl = null;

    /**
     * Filled only by a successful check; uploadFeedback treats null as having nothing to report.
     */
    private JSONObject checkResult;
    /**
     * Received through loadCheckAddressBean during a check and sent with checkResult in the
     * feedback upload.
     */
    private String checkId;

    /**
     * Text of the last successful check; the header's right button copies it to the clipboard.
     */
    private String checkResultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_checker, false);
        initViews();
    }

    // 开始网络侦测
    public void startCheck() {
        // With no connection the task is never built. The message is shown as the result, and
        // reporting is not enabled.
        if (!ConnectivityUtils.isConnected(this)) {
            showErrorResult(getString(R.string.check_net_disconn), false);
            return;
        }
        // The static user info is refreshed from the current session before every run.
        CheckUserInfo.setUid(SessionManager.getSessionHelper().getUid());
        new NetCheckTaskBuilder().setCallback(new NetCheckCallback() {

            @Override
            public void onCheckTypeChange(int type, String content) {
                // Type changes and step progress both just replace the dialog text.
                showProgress(content);
            }

            @Override
            public void onFailed(JSONObject checkResult, Exception e, String errorContent) {
                // The failure text replaces the result with uploading left off; the passed
                // checkResult is not stored.
                dismissProgressDialog();
                showErrorResult(errorContent, false);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(JSONObject checkResult, String resultContent, String checkid) {
                // All three results are stored before showErrorResult runs, so the copy and report
                // actions can see them. The true flag enables the report button.
                checkResultText = resultContent;
                NetCheckerActivity.this.checkResult = checkResult;
                showErrorResult(checkResultText, true);
                Logger2.debug(checkResult);
            }

            @Override
            public void netCheckProgress(int base, Object processBlock, int current, int total, String content) {
                showProgress(content);
            }

            @Override
            public void loadCheckAddressBean(CheckAddressBean bean, String checkid) {
                // Kept for the feedback upload, which sends it together with checkResult.
                checkId = checkid;
                Logger2.debug(bean);
            }

            @Override
            public void onNetDisconn(String checkid) {

            }
        }).build().start(this, cdnUrl);
    }

    private void testCdnSpeed() {
        // Disabled until the checker reports a result or a list error, so this button cannot start
        // a second test while one is running.
        speedButton.setEnabled(false);
        CDNChecker checker = new CDNChecker(new CDNChecker.CDNCheckerCallback() {
            @Override
            public void onChecked(boolean isSuccess) {
                // A finished test re-enables the button and redraws the network info, with a retry
                // line added first when the test failed.
                speedButton.setEnabled(true);
                dismissProgressDialog();
                showResult(isSuccess);
            }

            @Override
            public void onChecked(boolean isAudioSuccess, boolean isPictureSuccess) {

            }

            @Override
            public void onChecking(int done, int all) {
                // Label is done/all, e.g. 2 and 5 give "2/5". The dialog is not cancelable, so the
                // test runs until a callback ends it.
                showProgressDialog(getString(R.string.check_cdn_address, done + "/" + all), false, null);
            }

            @Override
            public void onStartRequestCDNHostList() {
                showProgressDialog(getString(R.string.request_cdn_list), false, null);
            }

            @Override
            public void onRequestCDNHostListError() {
                // On a list error the button comes back, but unlike onChecked the info text is not
                // redrawn.
                speedButton.setEnabled(true);
                dismissProgressDialog();
            }

            @Override
            public void onGetAudioCheckSpeedCdns(String audioUrl, List<String> cdnList) {

            }

            @Override
            public void onGetPictureCheckSpeedCdns(String pictureUrl, List<String> cdnList) {

            }
        });
        checker.startCheck(cdnUrl);
    }

    private void initViews() {
        cdnUrl = PlatformHttpUtils.getHostInfo(false, AppConfig.getInstance().hostConfig).host;
        header = (Header) findViewById(com.zentezo.heiye.R.id.header);
        resultText = (TextView) findViewById(R.id.net_checker_content);
        speedButton = (Button) findViewById(R.id.net_checker_speed_btn);
        checkButton = (Button) findViewById(R.id.net_checker_check_btn);
        reportButton = (Button) findViewById(R.id.net_checker_report_btn);
        effectButton = (Button) findViewById(R.id.net_checker_effect_btn);
        deviceStyleText = findViewById(R.id.device_style);

        // Device levels 0, 1 and 2 each map to a fixed label; any other level leaves the label
        // empty.
        if (DeviceLevelUtils.getDeviceLevel(getApplicationContext()) == 0) {
            // 低端机
            deviceStyleText.setText("低端机");
        } else if (DeviceLevelUtils.getDeviceLevel(getApplicationContext()) == 1) {
            // 中端机
            deviceStyleText.setText("中端机");
        } else if (DeviceLevelUtils.getDeviceLevel(getApplicationContext()) == 2) {
            deviceStyleText.setText("高端机");
        } else {
            deviceStyleText.setText("");
        }

        header.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetCheckerActivity.this.finish();
            }
        });
        header.setRightButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies only after a successful check has left non-empty text; otherwise the tap
                // does nothing.
                if (checkResultText != null && !StringUtils.isNullOrEmpty(checkResultText)) {
                    ClipboardManager cm = (ClipboardManager) NetCheckerActivity.this.getSystemService
                            (NetCheckerActivity.this.CLIPBOARD_SERVICE);
                    cm.setText(checkResultText);
                    ToastUtils.showToast(NetCheckerActivity.this, NetCheckerActivity.this.getString(R.string
                            .has_copy_chat_content));
                }
            }
        });

        speedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                testCdnSpeed();
            }
        });

        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCheck();
            }
        });

        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadFeedback();
            }
        });
        effectButton.setOnClickListener(view -> {
            LiveEffectFixActivity.start(NetCheckerActivity.this);
        });
        // Draws the first info text without the failure line.
        showResult(true);
    }

    private void uploadFeedback() {
        // With no successful check there is nothing to send, so the report button is hidden
        // instead of starting an upload.
        if (checkResult == null) {
            reportButton.setVisibility(View.GONE);
            return;
        }
        // The JSON result is sent as a string together with checkId. The listener shows a
        // non-cancelable dialog on start and dismisses it on success or on failure.
        String checkResultStr = checkResult.toString();
        FeedBackTask feedBackTask = new FeedBackTask(this, checkResultStr, checkId, new FeedBackTask
                .FeedBackListener() {
            @Override
            public void onFail(String errorMsg) {
                dismissProgressDialog();
                // A failure with an empty message just closes the dialog with no toast.
                if (!StringUtils.isNullOrEmpty(errorMsg)) {
                    ToastUtils.showToast(NetCheckerActivity.this, errorMsg);
                }
            }

            @Override
            public void onFailWithContactUsUrl(String s) {

            }

            @Override
            public void onStart() {
                showProgressDialog(getResources().getString(R.string.net_checker_uploading), false, null);
            }

            @Override
            public void onSuccess(String okMessage) {
                dismissProgressDialog();
                ToastUtils.showToast(NetCheckerActivity.this, okMessage);
            }
        });
        feedBackTask.executeNetTask();
    }

    private String buildNetInfo() {
        StringBuilder builder = new StringBuilder();
        // The local shadows the cdnUrl field, and unlike initViews it queries host info with a
        // null config. The result reads "X---->Y", with a placeholder for either side that is null
        // or empty.
        String cdnUrl = PlatformHttpUtils.getHostInfo(false, null).host;
        builder.append(StringUtils.isNullOrEmpty(cdnUrl) ? "未知" : PlatformHttpUtils.getHostInfo(false, null).host);
        String mSocketHost = mAppServerAddrString;
        builder.append("----").append(">").append(StringUtils.isNullOrEmpty(mSocketHost) ? "未知" : mSocketHost);
        return builder.toString();
    }

    private void showResult(boolean isCDNSpeedOK) {
        // Built in order: an optional failure line, local net info, the socket block from
        // buildNetInfo in brackets, server net info, and a fixed footer string. Both NetInfoUtils
        // calls write into the same throwaway JSONObject.
        StringBuilder contentBuilder = new StringBuilder();
        if (!isCDNSpeedOK) {
            contentBuilder.append("刚才测速失败了，请重试！\n");
        }
        try {
            JSONObject jsonObject = new JSONObject();
            contentBuilder.append(NetInfoUtils.getLocalNetInfo(jsonObject))
                    .append("socket连接信息【\n").append(buildNetInfo()).append("】\n\n")
                    .append(NetInfoUtils.getServerNetInfo(jsonObject))
                    .append(getString(R.string.net_checker_content));
            resultText.setText(contentBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showErrorResult(final String msg, final boolean isNeedUpLoad) {
        // Posted with runOnUiThread, so callers on any thread can use it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                resultText.setText(msg);
                // Every result disables the check button, so one check runs per visit to the
                // screen. Reporting is enabled only when a result is flagged for upload.
                checkButton.setEnabled(false);
                if (isNeedUpLoad) {
                    reportButton.setEnabled(true);
                }
            }
        });
    }

    private void showProgress(String content) {
        // Non-cancelable, so progress cannot be dismissed by the user.
        showProgressDialog(content, false, null);
    }
}
