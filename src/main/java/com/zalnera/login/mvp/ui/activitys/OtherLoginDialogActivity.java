/*
 * Shows a dialog-style screen that slides up from the bottom and offers one alternative login
 * choice. initView wires the login button to finishWithQqLoginResult, which returns RESULT_OK with
 * TYPE_KEY set to TYPE_QQ_LOGIN, and the fl_layout view to a plain close that returns no result.
 * Each click is wrapped in a CobraClickReport trace that starts before and reports after the
 * action.
 */
package com.zalnera.login.mvp.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.utils.StatusBarUtils;
import com.zalnera.login.R;

public class OtherLoginDialogActivity extends BaseActivity {
    //登录页跳转回来类型
    public static final String TYPE_KEY = "type";
    //qq登录
    public static final int TYPE_QQ_LOGIN = 1;


    /**
     * A tap records a click trace, hands the QQ login choice back to the caller and then finishes.
     */
    private void onLoginButtonClick(View view) {
        MethodTracer.i(25390);
        CobraClickReport.startTrace(view);


        finishWithQqLoginResult();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(25390);
    }

    private void onCloseClick(View view) {
        MethodTracer.i(25389);
        CobraClickReport.startTrace(view);
        finish();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(25389);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(25386);
        // The layout is supplied before super.onCreate, so the base class already has it when it
        // creates the screen.
        setContentViewWithLayoutId(R.layout.login_activity_other_login_dialog, true);
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.base_anim_aty_bottom_enter, R.anim.base_no_anim);
        StatusBarUtils.setTransparentStatusBarWithNavBar(this);
        initView();
        MethodTracer.o(25386);
    }


    private void initView() {
        MethodTracer.i(25387);
        this.findViewById(R.id.tv_login_button)
        .setOnClickListener(v -> {
            onLoginButtonClick(v);
        });

        this.findViewById(R.id.fl_layout)
        .setOnClickListener(v -> {
            onCloseClick(v);
        });
        MethodTracer.o(25387);

    }

    /**
     * The caller receives resultCode RESULT_OK and reads TYPE_KEY from the returned intent; the
     * value 1 means QQ login.
     */
    public final void finishWithQqLoginResult() {
        MethodTracer.i(25388);
        Intent intent = new Intent();
        intent.putExtra(TYPE_KEY, TYPE_QQ_LOGIN);
        setResult(RESULT_OK, intent);
        finish();
        MethodTracer.o(25388);
    }
}
