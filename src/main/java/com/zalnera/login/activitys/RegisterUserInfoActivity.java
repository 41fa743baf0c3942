/*
 * Hosts RegisterUserInfoFragment for completing a new user's profile. Data arrives in one of two
 * ways: a phone registration with phone, code, token and authCode, or a third-party registration
 * with authCode and bindPlatformInfo. onCreate reads every extra and calls parseBindPlatformInfo
 * before super.onCreate. createFragment then picks the matching fragment factory based on
 * hasBindPlatformInfo.
 */
package com.zalnera.login.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalnera.login.LoginScence;
import com.zalnera.login.R;
import com.zalnera.login.fragments.RegisterUserInfoFragment;
import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo;
import com.zentezo.hy.common.mvp.component.AbstractComponent;
import com.dorvinia.cylavik.commonbusiness.base.views.ViewDelegate;
import com.zentezo.hy.common.ui.activity.AbstractZalneRaActivity;
import com.dorvinia.cylavik.lzlogan.Logz;

public class RegisterUserInfoActivity extends AbstractZalneRaActivity {
    private String phone;
    private String code;
    private String authCode;
    private String token;
    private BindPlatformInfo bindPlatformInfo;

    /**
     * Depends on whether the extra is present, not on its value, so an intent that carries a null
     * bindPlatformInfo still takes the third-party path.
     */
    private boolean hasBindPlatformInfo = false;
    private void parseBindPlatformInfo(){
        if(getIntent().hasExtra("bindPlatformInfo")){
            hasBindPlatformInfo =true;
            bindPlatformInfo = getIntent().getParcelableExtra("bindPlatformInfo");
        }
    }

    @Override
    protected Fragment createFragment() {
        RegisterUserInfoFragment registerUserInfoFragment = null;
        // Third-party path: only authCode and bindPlatformInfo; phone, code and token are not
        // passed.
        if(hasBindPlatformInfo){
            registerUserInfoFragment = RegisterUserInfoFragment.newThirdPlatInstance(authCode,bindPlatformInfo);
        } else {
            // Phone path: token is always "" from the launchers here, and authCode is null when
            // started through toRegisterActivity, which does not set it.
            registerUserInfoFragment = RegisterUserInfoFragment.newInstance(phone, code, token,authCode);
        }

        if (getIntent().hasExtra("scence")) {
            registerUserInfoFragment.setLoginScence(getIntent().getParcelableExtra("scence"));
        }
        return registerUserInfoFragment;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_anim, R.anim.exit_toptobottom);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(R.anim.enter_bottomtotop, R.anim.no_anim);

        // Any missing extra leaves its field null.
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        authCode = getIntent().getStringExtra("authCode");
        token = getIntent().getStringExtra("token");
        Logz.d("oncreated");

        // Must run before super.onCreate so the flag is set whenever the fragment is created.
        parseBindPlatformInfo();
        super.onCreate(savedInstanceState);
    }

    /**
     * Phone-registration intent with an empty token, returned rather than started.
     */
    public static Intent getRegisterIntent(Context context,String phone,String code,String authCode){
        Intent intent = new Intent(context, RegisterUserInfoActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        intent.putExtra("token", "");
        intent.putExtra("authCode", authCode);
        intent.putExtra("scence", LoginScence.obtain());
        return intent;
    }
    /**
     * Third-party intent; its "bindPlatformInfo" extra is what routes createFragment to
     * newThirdPlatInstance.
     */
    public static Intent getThirdPlatRegisterIntent(Context context,String authCode,BindPlatformInfo bindPlatformInfo){
        Intent intent = new Intent(context, RegisterUserInfoActivity.class);
        intent.putExtra("authCode", authCode);
        intent.putExtra("bindPlatformInfo", bindPlatformInfo);
        intent.putExtra("scence", LoginScence.obtain());
        return intent;
    }

    /**
     * Starts the phone path directly, without an authCode.
     */
    public static void toRegisterActivity(Context context, String phone, String code) {
        Intent intent = new Intent(context, RegisterUserInfoActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        intent.putExtra("token", "");
        intent.putExtra("scence", LoginScence.obtain());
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
