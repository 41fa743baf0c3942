/*
 * Shows a test screen whose back button closes the activity. Both the system back press and the
 * button click are reported through CobraClickReport.
 */
package com.zentezo.component.push.pushsdk_demo.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zentezo.component.push.pushsdk_demo.R;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class test_push_AppActivity extends Activity {

    @Override
    public void onBackPressed() {
        MethodTracer.i(93151);
        super.onBackPressed();
        // Runs after the superclass has handled the back press.
        CobraClickReport.reportOnBackPressed();
        MethodTracer.o(93151);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(93149);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_test_push_app);
        this.findViewById(R.id.test_push_btn_back).setOnClickListener((View view) -> {
            MethodTracer.i(93150);
            // The click trace starts before finish is called, and its report is sent after finish
            // returns.
            CobraClickReport.startTrace(view);
            this.finish();
            CobraClickReport.reportSafely(0);
            MethodTracer.o(93150);
        });
        MethodTracer.o(93149);
    }

}
