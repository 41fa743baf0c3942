/*
 * Template activity whose onCreate runs a fixed sequence: onPreBind, then content setup from
 * getBindingView, then onViewReady, onDataReady and onPostBind. Subclasses supply the view and
 * override only the hooks they need, since the base hooks do nothing.
 */
package com.zentezo.hy.basic.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public abstract class BaseWrapperActivity extends BaseActivity {

    public View findViewOf(int res) {
        MethodTracer.i(49022);
        View view = findViewById(res);
        MethodTracer.o(49022);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(49020);
        super.onCreate(savedInstanceState);
        onPreBind(savedInstanceState);
        // A null view skips content setup, but onViewReady and the later hooks still run.
        if (getBindingView() != null) {
            setupContentViewSimple(getBindingView(), shouldBindView());
        }
        onViewReady(savedInstanceState);

        onDataReady(savedInstanceState);

        onPostBind(savedInstanceState);
        MethodTracer.o(49020);
    }

    public abstract View getBindingView();

    public boolean shouldBindView() {
        return true;
    }

    public void onPreBind(Bundle savedInstanceState) {
    }

    public void onPostBind(Bundle savedInstanceState) {
    }

    public void onViewReady(Bundle savedInstanceState) {
    }

    public void onDataReady(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(49021);
        super.onDestroy();
        MethodTracer.o(49021);
    }
}
