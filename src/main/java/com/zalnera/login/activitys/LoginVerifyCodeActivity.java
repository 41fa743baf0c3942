/*
 * Hosts LoginVerifyCodeFragment for one phone number and its area code. Both launchers write the
 * phone number and area code into the intent along with a LoginScence. onCreate reads the phone
 * number and area code into fields before super.onCreate, and createFragment passes them to
 * newInstance. While an instance is alive, its class name is registered with
 * AppRunStatusListenterDelagte. The activity exits with a top-to-bottom animation.
 */
package com.zalnera.login.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalnera.base.utils.AppRunStatusListenterDelagte;
import com.zalnera.login.LoginScence;
import com.zalnera.login.R;
import com.zalnera.login.fragments.LoginVerifyCodeFragment;
import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo;
import com.zentezo.hy.common.mvp.component.AbstractComponent;
import com.dorvinia.cylavik.commonbusiness.base.views.ViewDelegate;
import com.zentezo.hy.common.ui.activity.AbstractZalneRaActivity;

public class LoginVerifyCodeActivity extends AbstractZalneRaActivity {


    /**
     * Intent keys shared by the launchers and onCreate; both sides must use the same string.
     */
    private static final String KEY_PHONE = "phone";
    private static final String KEY_AREA_NUM = "areaNum";
    private String phone;
    private String areaNum;

    @Override
    protected Fragment createFragment() {
        // Adjust-pan lets the soft keyboard pan the window instead of resizing it while the code
        // is typed.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        LoginVerifyCodeFragment loginVerifyCodeFragment = LoginVerifyCodeFragment.newInstance(phone, areaNum);
        if (getIntent().hasExtra("scence")) {
            loginVerifyCodeFragment.setLoginScence(getIntent().getParcelableExtra("scence"));
        }
        return loginVerifyCodeFragment;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_anim, R.anim.exit_toptobottom);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // If there is no intent, phone and areaNum stay null and the fragment is given nulls.
        if (getIntent() != null) {
            phone = getIntent().getStringExtra(KEY_PHONE);
            areaNum = getIntent().getStringExtra(KEY_AREA_NUM);
        }
        // Registered before super.onCreate and removed in onDestroy.
        AppRunStatusListenterDelagte.Companion.getInstance().addActivityName(LoginVerifyCodeActivity.class.getName());
        super.onCreate(savedInstanceState);
    }

    public static void toLoginVerifyCodeActivity(Context context, String phone, String areaNum) {
        Intent intent = new Intent(context, LoginVerifyCodeActivity.class);
        intent.putExtra("scence", LoginScence.obtain());
        intent.putExtra(KEY_PHONE, phone);
        intent.putExtra(KEY_AREA_NUM, areaNum);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppRunStatusListenterDelagte.Companion.getInstance().removeActivityName(LoginVerifyCodeActivity.class.getName());
    }

    /**
     * Also writes type, network, bindPlatformInfo, lizhiId and sessionKey into the intent, but
     * this class reads only phone, areaNum and scence from it.
     */
    public static void toOtherVerifyCodeActivity(Context context, String phone, String areaCode, int type, int network, long lizhiId, String sessionKey, BindPlatformInfo bindPlatformInfo) {
        Intent intent = new Intent(context, LoginVerifyCodeActivity.class);
        intent.putExtra("scence", LoginScence.obtain());
        intent.putExtra(KEY_PHONE, phone);
        intent.putExtra(KEY_AREA_NUM, areaCode);

        intent.putExtra("type", type);
        intent.putExtra("network", network);
        intent.putExtra("bindPlatformInfo", bindPlatformInfo);

        intent.putExtra("lizhiId", lizhiId);
        intent.putExtra("sessionKey", sessionKey);
        context.startActivity(intent);
    }

    @Override
    protected ViewDelegate createViewDelegate(ViewDelegate.Builder view) {
        return null;
    }

    @Override
    protected AbstractComponent.IPresenter createPresenter() {
        return null;
    }
}
