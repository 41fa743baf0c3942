/*
 * Deprecated network check screen, reachable through the "/NetCheckerActivity" route. initViews
 * works out the CDN host from the app's host config, labels the device tier, and wires the header
 * back and copy buttons and the speed, check and report buttons. The speed check asks a CDNChecker
 * for the host list at that address and tracks its progress in a progress dialog through the
 * checker's callbacks. The header's right button copies copyText to the clipboard when it is not
 * empty.
 */
package com.zentezo.heiye.mine.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zalnera.common.utils.DeviceLevelUtils;
import com.luojilab.router.facade.annotation.RouteNode;
import com.dorvinia.cylavik.cdn.CDNChecker;
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig;
import com.dorvinia.cylavik.sdk.platformtools.http.PlatformHttpUtils;

import ui.util.NetworkErrorUtils;

import java.util.List;

import common.StringUtils;

@Deprecated
@RouteNode(path = "/NetCheckerActivity")
public class NetCheckerActivity extends BaseActivity {


    public Header header;
    public TextView contentView;
    public Button speedButton;
    public Button checkButton;
    public Button reportButton;
    public Button effectButton;
    public TextView deviceStyleView;
    /**
     * Text copied by the header's right button; the copy is skipped while this is null or empty.
     */
    public String copyText;
    /**
     * Filled once in initViews and used by runSpeedCheck as the address to request the CDN host
     * list from.
     */
    public String cdnUrl = null;

    public void startCheck() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(29819);
        super.onCreate(savedInstanceState);
        setContentViewWithLayoutId(R.layout.user_activity_net_checker, true);
        initViews();
        MethodTracer.o(29819);
    }

    private void initViews() {
        MethodTracer.i(29820);
        // Computed before the views so the host is ready when the speed button is first tapped.
        cdnUrl = PlatformHttpUtils.getHostInfo(false, AppConfig.getInstance().hostConfig).host;
        header = findViewById(R.id.header);
        contentView = findViewById(R.id.net_checker_content);
        speedButton = findViewById(R.id.net_checker_speed_btn);
        checkButton = findViewById(R.id.net_checker_check_btn);
        reportButton = findViewById(R.id.net_checker_report_btn);
        effectButton = findViewById(R.id.net_checker_effect_btn);
        deviceStyleView = findViewById(R.id.device_style);
        // getDeviceLevel may be called up to three times: 0, 1 and 2 map to low, mid and high tier
        // labels, and any other value clears the text.
        if (DeviceLevelUtils.getDeviceLevel(getApplicationContext()) == 0) {
            deviceStyleView.setText("低端机");
        } else if (DeviceLevelUtils.getDeviceLevel(getApplicationContext()) == 1) {
            deviceStyleView.setText("中端机");
        } else if (DeviceLevelUtils.getDeviceLevel(getApplicationContext()) == 2) {
            deviceStyleView.setText("高端机");
        } else {
            deviceStyleView.setText("");
        }
        header.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(29809);
                CobraClickReport.startTrace(v);

                finish();
                CobraClickReport.reportSafely(0);
                MethodTracer.o(29809);
            }
        });
        header.setRightButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(29810);
                CobraClickReport.startTrace(v);

                // With nothing to copy, the click trace is closed and no toast is shown.
                if (copyText == null || StringUtils.isEmpty(copyText)) {
                    CobraClickReport.reportSafely(0);
                    MethodTracer.o(29810);
                    return;
                }
                // Uses the older android.text ClipboardManager, whose setText puts plain text on
                // the clipboard.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(copyText);
                NetworkErrorUtils.showLongToastMessage(NetCheckerActivity.this, getString(R.string.has_copy_chat_content));

                CobraClickReport.reportSafely(0);
                MethodTracer.o(29810);
            }
        });

        // Only the speed, check and report buttons get listeners here; effectButton is looked up
        // but gets none.
        speedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(29811);
                CobraClickReport.startTrace(v);

                runSpeedCheck();
                CobraClickReport.reportSafely(0);
                MethodTracer.o(29811);
            }
        });

        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(29812);
                CobraClickReport.startTrace(v);

                startCheck();
                CobraClickReport.reportSafely(0);
                MethodTracer.o(29812);
            }
        });

        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(29813);
                CobraClickReport.startTrace(v);

                reportNetwork();
                CobraClickReport.reportSafely(0);
                MethodTracer.o(29813);
            }
        });
        MethodTracer.o(29820);
    }

    /**
     * Disables the button so checks cannot overlap. The single-argument onChecked and the host-list
     * error callback re-enable it.
     */
    public final void runSpeedCheck() {
        MethodTracer.i(29822);
        speedButton.setEnabled(false);
        // The anonymous callback reaches back into this activity for the button and the progress
        // dialog, so the checker's callbacks run against the activity's views.
        CDNChecker cdnChecker = new CDNChecker(new CDNChecker.CDNCheckerCallback() {

            @Override
            public void onStartRequestCDNHostList() {
                MethodTracer.i(29814);

                // The progress dialog stays up until the host-list error callback or the
                // single-argument onChecked dismisses it.
                showProgressDialog(getString(R.string.request_cdn_list), false, null);
                MethodTracer.o(29814);
            }

            @Override
            public void onRequestCDNHostListError() {
                MethodTracer.i(29815);

                speedButton.setEnabled(true);
                dismissProgressDialog();
                MethodTracer.o(29815);
            }

            @Override
            public void onChecking(int index, int total) {
                MethodTracer.i(29816);

                // Progress is shown as "index/total", so the third of ten hosts reads "3/10".
                showProgressDialog(getString(R.string.check_cdn_address, "" + index + "/" + total), false, null);
                MethodTracer.o(29816);
            }

            @Override
            public void onChecked(boolean isSucc) {
                MethodTracer.i(29817);

                speedButton.setEnabled(true);
                dismissProgressDialog();
                MethodTracer.o(29817);
            }

            @Override
            public void onGetAudioCheckSpeedCdns(String domain, List<String> results) {

            }

            @Override
            public void onGetPictureCheckSpeedCdns(String domain, List<String> results) {

            }

            @Override
            public void onChecked(boolean picCdn, boolean success) {

            }
        });
        // Starts the request; the callbacks above then drive the dialog and the button state.
        cdnChecker.requestCdnHostList(cdnUrl);
        MethodTracer.o(29822);
    }

    public final void reportNetwork() {

    }
}
