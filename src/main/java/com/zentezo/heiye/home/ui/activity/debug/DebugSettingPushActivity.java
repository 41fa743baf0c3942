/*
 * Shows a one-tap picker that stores a push setting type and closes. Each row writes its own fixed
 * integer through AppPreferences.setPushSettingType and then finishes the activity, so one visit
 * records at most one choice. onDestroy shows a tip toast whenever the screen goes away, whether a
 * row was picked or the user backed out without choosing.
 */
package com.zentezo.heiye.home.ui.activity.debug;

import android.os.Bundle;
import android.view.View;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.common.utils.AppPreferences;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;

public class DebugSettingPushActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(33676);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_push_setting);
        findViewById(R.id.tv_getui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MethodTracer.i(33669);
                CobraClickReport.startTrace(view);
                // The integer is passed as it is; what each value selects is decided by
                // AppPreferences and the code that reads it.
                AppPreferences.setPushSettingType(35);
                // Finishing right after storing means the onDestroy toast follows each choice.
                finish();
                CobraClickReport.reportSafely(0);
                MethodTracer.o(33669);
            }
        });
        findViewById(R.id.tv_Oppo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MethodTracer.i(33670);
                CobraClickReport.startTrace(view);
                AppPreferences.setPushSettingType(33);
                finish();
                CobraClickReport.reportSafely(0);
                MethodTracer.o(33670);
            }
        });
        findViewById(R.id.tv_Vivo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MethodTracer.i(33671);
                CobraClickReport.startTrace(view);
                AppPreferences.setPushSettingType(34);
                finish();
                CobraClickReport.reportSafely(0);
                MethodTracer.o(33671);
            }
        });
        findViewById(R.id.tv_HuaWei).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MethodTracer.i(33672);
                CobraClickReport.startTrace(view);
                AppPreferences.setPushSettingType(31);
                finish();
                CobraClickReport.reportSafely(0);
                MethodTracer.o(33672);
            }
        });
        findViewById(R.id.tv_XiaoMi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MethodTracer.i(33673);
                CobraClickReport.startTrace(view);
                // Each row uses a distinct value, so two rows never store the same type.
                AppPreferences.setPushSettingType(30);
                finish();
                CobraClickReport.reportSafely(0);
                MethodTracer.o(33673);
            }
        });
        findViewById(R.id.tv_MeiZu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MethodTracer.i(33674);
                CobraClickReport.startTrace(view);
                AppPreferences.setPushSettingType(32);
                finish();
                CobraClickReport.reportSafely(0);
                MethodTracer.o(33674);
            }
        });
        findViewById(R.id.tv_honor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MethodTracer.i(33675);
                CobraClickReport.startTrace(view);
                // This row stores 12, while the other six use values from 30 to 35.
                AppPreferences.setPushSettingType(12);
                finish();
                CobraClickReport.reportSafely(0);
                MethodTracer.o(33675);
            }
        });
        MethodTracer.o(33676);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(33677);
        super.onDestroy();
        // Runs on every destroy of this activity, so the tip also appears after a back press that
        // stored nothing.
        SpiderToastManagerKt.toastShort(R.string.home_debug_setting_push_type_tips);
        MethodTracer.o(33677);
    }
}
