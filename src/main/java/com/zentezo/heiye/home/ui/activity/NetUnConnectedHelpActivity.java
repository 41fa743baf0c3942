/*
 * Shows the no-network help screen. Tapping the copy view writes the fixed copyText string to the
 * system clipboard and shows a long toast confirming the copy, and the header's back button closes
 * the screen. initView finds both views and attaches their click listeners, so it must run after
 * setContentView. intentFor builds the launch intent with no extras.
 */
package com.zentezo.heiye.home.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.dorvinia.cylavik.util.PrivacyMethodProcessor;

import app.common.AppContextHolder;
import app.common.IntentBuilder;
import ui.util.NetworkErrorUtils;

/**
 * 无网络提示
 */
public class NetUnConnectedHelpActivity extends BaseActivity {
    /**
     * The exact text placed on the clipboard; it cannot be changed at runtime.
     */
    public final String copyText = "示例客服";
    public View copyView;
    public Header header;

    public static Intent intentFor(Context context) {
        MethodTracer.i(33646);
        // The intent carries no extras, so the screen shows the same content each time it opens.
        final Intent intent = new IntentBuilder(context, NetUnConnectedHelpActivity.class).getIntent();
        MethodTracer.o(33646);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodTracer.i(33647);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_net_unconnected_help);
        initView();
        MethodTracer.o(33647);
    }

    private void initView() {
        MethodTracer.i(33648);
        // These lookups depend on the layout set in onCreate, which runs just before initView.
        copyView = findViewById(R.id.txt_click_copy);
        header = findViewById(R.id.header);

        copyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(33644);
                CobraClickReport.startTrace(v);
                // The clipboard service is taken from the application context, not from this
                // activity.
                ClipboardManager cm = (ClipboardManager) AppContextHolder.getAppContext().getSystemService(CLIPBOARD_SERVICE);
                // The write goes through PrivacyMethodProcessor.setText rather than a direct call
                // on the ClipboardManager.
                PrivacyMethodProcessor.setText(cm, copyText);
                // The toast text comes from resources, so it can be localized apart from copyText.
                NetworkErrorUtils.showLongToastMessage(NetUnConnectedHelpActivity.this, getResources().getString(R.string.net_unconnected_contract_copy_toast));
                CobraClickReport.reportSafely(0);
                MethodTracer.o(33644);
            }
        });

        header.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(33645);
                CobraClickReport.startTrace(v);
                // Back closes the screen only; no state is saved or passed back.
                finish();
                CobraClickReport.reportSafely(0);
                MethodTracer.o(33645);
            }
        });
        MethodTracer.o(33648);
    }
}
