/*
 * Small overlay activity that offers another login option and returns the choice as a result. Both
 * startOtherLogin variants use OTHER_LOGIN_REQUEST as the request code. Tapping the login button
 * returns RESULT_OK with TYPE_QQ_LOGIN under TYPE_KEY. Tapping fl_layout finishes without setting
 * a result, so the caller receives RESULT_CANCELED.
 */
package com.zalnera.login.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalnera.login.R;
import com.zentezo.hy.basic.utils.StatusBarUtils;
import com.zentezo.hy.basic.ui.activity.BaseActivity;

public class OtherLoginDialogActivity extends BaseActivity {

    public static final String TYPE_KEY = "type";
    public static final int OTHER_LOGIN_REQUEST = 2;

    public static final int TYPE_QQ_LOGIN = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate; the enter animation and transparent status bar
        // are applied afterwards.
        setContentViewWithLayoutId(R.layout.activity_other_login_dialog, false);
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.enter_bottomtotop, R.anim.no_anim);
        StatusBarUtils.setupTransparentStatusBar(this);
        initView();
    }

    private void initView() {
        findViewById(R.id.tv_login_button).setOnClickListener(v -> {
            setLoginTypeResult();
        });
        // Closes the screen without setting a result.
        findViewById(R.id.fl_layout).setOnClickListener(v -> {
            finish();
        });
    }

    private void setLoginTypeResult() {
        Intent intent = new Intent();
        intent.putExtra(TYPE_KEY, TYPE_QQ_LOGIN);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * This variant sends the result to the fragment's onActivityResult instead of the activity's.
     */
    public static void startOtherLogin(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), OtherLoginDialogActivity.class);
        fragment.startActivityForResult(intent,OTHER_LOGIN_REQUEST);
    }

    public static void startOtherLogin(Activity activity) {
        Intent intent = new Intent(activity, OtherLoginDialogActivity.class);
        activity.startActivityForResult(intent,OTHER_LOGIN_REQUEST);
    }
}
