/*
 * Base activity for the image picker. Each lifecycle callback it overrides is wrapped in matching
 * MethodTracer enter and exit calls with a fixed id. Before creation continues, onCreate sets the
 * image_picker_in_state flag to true in the app's private preferences file. A back press is also
 * sent to CobraClickReport.
 */
package com.dorvinia.cylavik.plugin.imagepicker;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Base Activity
 */
public class BaseActivity extends FragmentActivity {

    @Override
    public void finish() {
        MethodTracer.i(95310);
        super.finish();
        MethodTracer.o(95310);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(95308);
        SharedPreferences sharedPreferences = getSharedPreferences("com.dorvinia.cylavik_preferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("image_picker_in_state", true);
        // apply() updates the in-memory preferences at once, so later reads see the flag, but the
        // write to disk may finish after onCreate returns.
        editor.apply();

        super.onCreate(savedInstanceState);
        MethodTracer.o(95308);
    }

    @Override
    public void onResume() {
        MethodTracer.i(95309);
        super.onResume();
        MethodTracer.o(95309);

    }

    @Override
    public void onBackPressed() {
        MethodTracer.i(95311);
        super.onBackPressed();
        // The back press is reported only after the superclass has already handled it.
        CobraClickReport.reportOnBackPressed();
        MethodTracer.o(95311);
    }
}
