/*
 * Runs a camera code scanner and acts on the first scanned text it can handle. onCreate builds the
 * views and asks for camera permission with request code 101. If permission is granted at once,
 * the reader view starts straight away; otherwise the error guide shows until
 * onRequestPermissionsResult gets a grant and starts it. Each decoded text goes through
 * onQRCodeRead into handleQRCodeUrl, which either runs an Action taken from a "clientaction" query
 * parameter or opens the link in the web view. onResume and onPause start and stop the camera only
 * once the reader view exists.
 */
package com.zentezo.heiye.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.middleware.cloudConfig.manager.MineMiddlewareCloudConfigManager;
import com.zentezo.heiye.mine.setting.qrCode.util.MineSettingQRCodeLogUtil;
import com.zentezo.heiye.mine.ui.view.qrcodereaderview.QRCodeReaderView;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.dorvinia.cylavik.common.base.utils.PermissionUtil;
import com.luojilab.router.facade.annotation.RouteNode;

import ui.util.NetworkErrorUtils;

import analytics.CobubTracker;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.IntentBuilder;
import common.StringUtils;

@RouteNode(path = "/QRCodeActivity")
public class QRCodeActivity extends BaseActivity implements QRCodeReaderView.OnQRCodeReadListener {

    /**
     * Parent layout that initQRCamera adds the reader view into.
     */
    public ViewGroup cameraContainer;
    public Header headerView;
    public TextView tipsView;
    /**
     * Set only after a text was handled, so reads that arrive while finish() is still in progress
     * are dropped instead of running a second action.
     */
    public boolean scanned = false;
    /**
     * Stays null until initQRCamera runs, so the lifecycle callbacks below do nothing while
     * permission is pending or refused.
     */
    public QRCodeReaderView qrCodeReaderView;

    private void initHeaderListener() {
        MethodTracer.i(29835);
        headerView.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodTracer.i(29831);
                CobraClickReport.startTrace(view);
                QRCodeActivity.this.finish();
                CobraClickReport.reportSafely(0);
                MethodTracer.o(29831);
            }
        });
        MethodTracer.o(29835);
    }

    /**
     * Limits decoding to the one given format, asks the decoder to try harder at the cost of
     * speed, and reads decoded bytes as UTF-8; the map is built raw and keyed by DecodeHintType.
     */
    public static Map<DecodeHintType, Object> createDecodeHint(@NonNull final BarcodeFormat qrCode) {
        MethodTracer.i(29844);
        final Map hintMap = new EnumMap(DecodeHintType.class);
        hintMap.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(qrCode));
        hintMap.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hintMap.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MethodTracer.o(29844);
        return hintMap;
    }

    private void initView() {
        MethodTracer.i(29834);
        headerView = findViewById(R.id.header);
        cameraContainer = findViewById(R.id.qr_camera_layout);
        tipsView = findViewById(R.id.qr_tips);
        MethodTracer.o(29834);
    }

    public static Intent intentFor(Context context) {
        MethodTracer.i(29832);
        Intent intent = new IntentBuilder(context, QRCodeActivity.class).getIntent();
        MethodTracer.o(29832);
        return intent;
    }

    public final boolean handleQRCodeUrl(String qrUrl) {
        MethodTracer.i(29842);
        if (StringUtils.isEmpty(qrUrl)) {
            MethodTracer.o(29842);
            return false;
        }
        URL url = null;
        try {
            // Supplying a handler lets java.net.URL accept a scheme such as clientaction that has
            // no built-in handler; the URL is only parsed here and never opened.
            url = new URL(null, qrUrl, new URLStreamHandler() {
                @Override
                public URLConnection openConnection(URL u) {
                    return null;
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (url == null) {
            MethodTracer.o(29842);
            return false;
        }

        if (url.getProtocol().equals("http") || url.getProtocol().equals("https") || url.getProtocol().equals("clientaction")) {
            try {
                // Any exception from here until the action is dispatched falls into the outer
                // catch and turns into false; no web view is opened then.
                Map<String, String> params = StringUtils.parseQueryParams(url.getQuery());
                if (params.containsKey("clientaction")) {
                    String strClientAction = params.get("clientaction");
                    JSONObject data = null;
                    try {
                        // The parameter value is URL-decoded again with the single-argument
                        // decoder before being parsed as a JSON object.
                        data = new JSONObject(URLDecoder.decode(strClientAction));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (data == null) {
                        MethodTracer.o(29842);
                        return false;
                    }
                    Action action = null;
                    try {
                        action = Action.parseJson(data, "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (action != null) {
                        ModuleServiceUtil.HostService.actionService.action(action, this, "");
                    } else {
                        MethodTracer.o(29842);
                        return false;
                    }
                    MethodTracer.o(29842);
                    return true;
                }
            } catch (Exception e) {
                MethodTracer.o(29842);
                return false;
            }
            // No client action in the query: open the link in the web view
            startActivity(ModuleServiceUtil.HostService.webViewService.getWebViewActivityIntent(this, qrUrl, ""));
        } else {
            MethodTracer.o(29842);
            return false;
        }
        MethodTracer.o(29842);
        return true;
    }

    /**
     * The same request code 101 is matched in onRequestPermissionsResult; a false return here
     * leads to the error guide in onCreate.
     */
    public final boolean checkCameraPermission() {
        MethodTracer.i(29841);
        boolean hasPermission = PermissionUtil.requestPermission(this, 101, PermissionUtil.PermissionEnum.CAMERA);
        MethodTracer.o(29841);
        return hasPermission;
    }

    /**
     * Order matters: the view is attached first, hints are set before decoding is enabled, and the
     * listener is registered before the camera starts. Autofocus runs every 1000 ms and the torch
     * is switched on.
     */
    public final void initQRCamera() {
        MethodTracer.i(29836);
        qrCodeReaderView = new QRCodeReaderView(this);
        cameraContainer.addView(qrCodeReaderView);
        // 是否开启修复功能bug的开关
        boolean isOpen4QRCodeBugfixSwitch = MineMiddlewareCloudConfigManager.get().isOpen4QRCodeFeatureBugfixSwitch();
        MineSettingQRCodeLogUtil.INSTANCE.getLogProvider().info("QRCodeActivity", "initQRCamera", "isOpen4QRCodeBugfixSwitch = " + isOpen4QRCodeBugfixSwitch);
        // Without the cloud switch, no hints are passed and the reader view keeps its own decode
        // settings.
        if (isOpen4QRCodeBugfixSwitch) {
            qrCodeReaderView.setDecodeHints(createDecodeHint(BarcodeFormat.QR_CODE));
        }
        qrCodeReaderView.setQRDecodingEnabled(true);
        qrCodeReaderView.setAutofocusInterval(1000L);
        qrCodeReaderView.setTorchEnabled(true);
        qrCodeReaderView.prepareCamera();
        qrCodeReaderView.setOnQRCodeReadListener(this);
        qrCodeReaderView.startCamera();
        MethodTracer.o(29836);
    }

    @Override
    public void onCameraOpenFailed() {
        MethodTracer.i(29838);
        // Also reached from onCreate when permission is not granted at once, not only from the
        // reader view.
        tipsView.setText(R.string.qr_code_error_guide);
        MethodTracer.o(29838);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(29833);
        super.onCreate(savedInstanceState);
        setContentViewWithLayoutId(R.layout.user_activity_qr_code, false);
        initView();
        initHeaderListener();
        if (checkCameraPermission()) {
            initQRCamera();
        } else {
            onCameraOpenFailed();
        }
        // The scan event is tracked on every creation, whether or not the camera started.
        CobubTracker.trackEvent(this, "EVENT_SCAN_CODE");
        MethodTracer.o(29833);
    }

    @Override
    public void onPause() {
        MethodTracer.i(29840);
        super.onPause();
        if (qrCodeReaderView != null) {
            qrCodeReaderView.stopCamera();
        }
        MethodTracer.o(29840);
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        MethodTracer.i(29837);
        // Once a text is handled, later reads return right away.
        if (scanned) {
            MethodTracer.o(29837);
            return;
        }
        if (handleQRCodeUrl(text)) {
            scanned = true;
            finish();
        } else {
            // An unhandled text keeps the scanner running and shows a toast on each such read.
            NetworkErrorUtils.showLongToast(this, R.string.qr_code_error_toast);
        }
        MethodTracer.o(29837);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        MethodTracer.i(29843);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101:
                // An empty result array, as when the request is interrupted, leaves the screen
                // unchanged.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        initQRCamera();
                        // Replaces the error guide that onCreate set while permission was still
                        // missing.
                        tipsView.setText(R.string.qr_code_guide);
                    } else {
                        NetworkErrorUtils.showShortToastMessage(this, getResources().getString(R.string.qr_code_error_guide));
                    }
                }
                break;
            default:
                break;
        }
        MethodTracer.o(29843);
    }

    @Override
    public void onResume() {
        MethodTracer.i(29839);
        super.onResume();
        // After initQRCamera has already started the camera, the first resume calls startCamera
        // again.
        if (qrCodeReaderView != null) {
            qrCodeReaderView.startCamera();
        }
        MethodTracer.o(29839);
    }
}
