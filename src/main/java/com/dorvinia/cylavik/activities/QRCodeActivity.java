/*
 * Scans QR codes with the camera and acts on the first code it can handle. onCreate sets up the
 * views and starts a QRCodeReaderView if camera permission is held; otherwise it shows the error
 * guide and leaves onRequestPermissionsResult to start scanning once permission is granted. Each
 * decoded text goes through handleQrContent, which accepts http, https and clientaction URLs. A
 * clientaction query parameter holding URL-encoded JSON becomes an Action run by ActionEngine, and
 * any other accepted URL opens in WebViewActivity. A handled code sets scanned and finishes the
 * screen, and the camera is stopped in onPause and restarted in onResume.
 */
package com.dorvinia.cylavik.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.luojilab.router.facade.annotation.RouteNode;

import com.zentezo.heiye.R;
import com.wbtech.ums.UmsAgent;
import com.zentezo.hy.basic.bean.action.Action;
import com.dorvinia.cylavik.common.base.utils.PermissionUtil;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import app.action.ActionEngine;
import app.common.IntentBuilder;
import common.StringUtils;
import com.zentezo.heiye.mine.ui.view.qrcodereaderview.QRCodeReaderView;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@RouteNode(path = "/QRCodeActivity")
public class QRCodeActivity extends BaseActivity implements QRCodeReaderView.OnQRCodeReadListener {
    private static final String TAG = "QRCodeActivity";

    /**
     * Used both as an accepted URL scheme and as the name of the query parameter carrying the JSON
     * action.
     */
    private static final String CLIENT_ACTION_KEY = "clientaction";
    private static final int CAMERA_REQUEST_CODE = 101;

    private Header header;
    private QRCodeReaderView readerView;
    private ViewGroup cameraLayout;
    private TextView tipsView;
    /**
     * The reader can deliver more frames before finish takes effect, and this flag stops a second
     * code from being handled.
     */
    private boolean scanned = false;

    private void initHeaderListener() {
        header.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private boolean checkCameraPermission() {
        // The same request code is matched in onRequestPermissionsResult to start scanning once
        // permission arrives.
        boolean hasPermission = PermissionUtil.checkPermission(this, CAMERA_REQUEST_CODE, PermissionUtil.PermissionEnum.CAMERA);
        return hasPermission;
    }

    private void startScanning() {
        // Each call creates a new reader view and adds it to the layout.
        readerView = new QRCodeReaderView(this);
        cameraLayout.addView(readerView);
        readerView.setQRDecodingEnabled(true);
        readerView.setAutofocusInterval(1000L);
        readerView.setTorchEnabled(true);
        readerView.prepareCamera();
        readerView.setOnQRCodeReadListener(this);
        readerView.startCamera();
    }

    private void initView() {
        header = (Header) findViewById(R.id.header);
        cameraLayout = (ViewGroup) findViewById(com.dorvinia.cylavik.R.id.qr_camera_layout);
        tipsView = (TextView) findViewById(com.dorvinia.cylavik.R.id.qr_tips);
    }

    public static Intent intentFor(Context context) {
        IntentBuilder intentBuilder = new IntentBuilder(context, QRCodeActivity.class);
        return intentBuilder.build();
    }

    @Override
    public void onCameraOpenFailed() {
        tipsView.setText(com.dorvinia.cylavik.R.string.qr_code_error_guide);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentViewWithLayoutId(com.dorvinia.cylavik.R.layout.activity_qr_code, false);
        initView();
        initHeaderListener();
        if (checkCameraPermission()) {
            startScanning();
        } else {
            onCameraOpenFailed();
        }
        UmsAgent.onEvent(this, "EVENT_SCAN_CODE");
    }

    @Override
    public void onPause() {
        super.onPause();
        // readerView stays null until scanning has started, so pausing without camera permission
        // touches no camera.
        if (readerView != null) {
            readerView.stopCamera();
        }
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        if (!scanned) {
            // Unhandled content shows a toast and leaves scanning running, so every further
            // unreadable frame shows the toast again.
            if (handleQrContent(text)) {
                scanned = true;
                finish();
            } else {
                ToastUtils.showToast(this, com.dorvinia.cylavik.R.string.qr_code_error_toast);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQUEST_CODE) {
            // A result of 0 is the granted value, and only the first permission in the result is
            // checked.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                startScanning();
                tipsView.setText(com.dorvinia.cylavik.R.string.qr_code_guide);
                return;
            }
            // On denial only a toast is shown, and no reader view is created.
            ToastUtils.showToastText(this, getResources().getString(com.dorvinia.cylavik.R.string.qr_code_error_guide));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (readerView != null) {
            readerView.startCamera();
        }
    }

    private boolean handleQrContent(String content) {
        URL url;
        if (StringUtils.isEmpty(content)) {
            return false;
        }
        try {
            // The custom stream handler lets java.net.URL parse any scheme, including
            // clientaction, which would otherwise fail as an unknown protocol. openConnection is
            // never used because the URL is only parsed.
            url = new URL(null, content, new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL arg0) throws IOException {
                    return null;
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
            url = null;
        }
        if (url == null) {
            return false;
        }
        if (!url.getProtocol().equals("http") && !url.getProtocol().equals("https") && !url.getProtocol().equals(CLIENT_ACTION_KEY)) {
            return false;
        }
        try {
            // Any exception while reading the query, such as for a URL without one, is caught
            // below and makes the code count as unhandled.
            Map<String, String> params = StringUtils.parseQueryParams(url.getQuery());
            if (params.containsKey(CLIENT_ACTION_KEY)) {
                String clientAction = params.get(CLIENT_ACTION_KEY);
                Action action = null;
                JSONObject jsonObject = null;
                try {
                    // A decoding or JSON error leaves jsonObject null, and the code is then
                    // reported as unhandled.
                    jsonObject = new JSONObject(URLDecoder.decode(clientAction));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (jsonObject != null) {
                    try {
                        action = Action.parseJson(jsonObject, "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (action == null) {
                        return false;
                    }
                    // The action is run with this activity as context before the scanner finishes.
                    ActionEngine.getInstance().action(action, this, "");
                    return true;
                }
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        // Without a client action the content is opened as a web page
        startActivity(WebViewActivity.intentFor(this, content, ""));
        // Returning true finishes the scanner as soon as the web page activity is started.
        return true;
    }
}
