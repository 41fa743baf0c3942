/*
 * Hosts the registration step that completes a new user's profile, with a fragment chosen by how
 * the user signed in. onCreate reads the phone, code, auth code, token and normalPhoneLogin
 * extras, then initLoginType derives fromBindPlatform and loginType and logs the step, all before
 * super.onCreate. createContentFragment then builds either a third-party-binding fragment or a
 * phone fragment from those fields and attaches the intent's scene.
 */
package com.zalnera.login.mvp.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.utils.StatusBarUtils;
import com.zentezo.hy.common.mvp.component.AbstractComponent;
import com.zentezo.hy.common.ui.activity.AbstractZalneRaActivity;
import com.zentezo.hy.common.ui.widget.TitleBarConfig;
import com.luojilab.router.facade.annotation.RouteNode;
import com.zalnera.login.LoginScence;
import com.zalnera.login.R;
import com.zalnera.login.mvp.ui.fragments.RegisterUserInfoFragment;
import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.analytics2.AnalyticsReporter;

@RouteNode(path = "/RegisterUserInfoActivity")
public class RegisterUserInfoActivity extends AbstractZalneRaActivity {

    public String phone;
    public String code;

    public String token;
    public String authCode;

    public boolean fromBindPlatform = false;
    public BindPlatformInfo bindPlatformInfo;
    public boolean normalPhoneLogin = true;

    public String loginType = "phone";

    /**
     * The token is always put as an empty string and no bindPlatformInfo extra is set, so intents
     * built here always take the phone-fragment path.
     */
    public static Intent getRegisterIntent(Context context, String phone, String code, String authCode, Boolean normalPhoneLogin) {
        MethodTracer.i(25391);
        Intent intent = new Intent(context, RegisterUserInfoActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        intent.putExtra("token", "");
        intent.putExtra("authCode", authCode);
        intent.putExtra("normalPhoneLogin", normalPhoneLogin);
        intent.putExtra("scence", LoginScence.createHome());
        MethodTracer.o(25391);
        return intent;
    }


    @Override
    public AbstractComponent.IPresenter createPresenter() {
        return null;
    }

    @Override
    public Fragment createContentFragment() {
        MethodTracer.i(25396);
        RegisterUserInfoFragment fragment;
        // fromBindPlatform is set by initLoginType, which onCreate runs before super.onCreate.
        if (fromBindPlatform)
            fragment = RegisterUserInfoFragment.newInstanceForOtherLogin(authCode, bindPlatformInfo, loginType);
        else
            fragment = RegisterUserInfoFragment.newInstanceForPhone(phone, code, token, authCode, loginType);

        // The scene is only passed when present; intents from getRegisterIntent always carry a
        // home scene.
        if (getIntent().hasExtra("scence")) {
            fragment.setLoginScence((LoginScence) getIntent().getParcelableExtra("scence"));
        }
        MethodTracer.o(25396);
        return fragment;
    }

    @Override
    public TitleBarConfig createTitleBarConfig(TitleBarConfig.TitleBarBuilder titleBarBuilder) {
        return null;
    }


    /**
     * Reports the registration screen view, using the given loginType as the value that separates
     * the sign-in routes.
     */
    public final void logRegisterStep(String loginType) {
        MethodTracer.i(25394);
        AnalyticsReporter.trackViewScreenBasic("", "\u5b8c\u5584\u8d44\u6599\u9875", "log_register", loginType, "", "", "", "", 1);
        MethodTracer.o(25394);
    }


    private void initLoginType() {
        MethodTracer.i(25393);
        //获取从一键登录还是第三方登录过来的
        if (getIntent().hasExtra("bindPlatformInfo")) {
            fromBindPlatform = true;
            bindPlatformInfo = getIntent().getParcelableExtra("bindPlatformInfo");
            if (bindPlatformInfo != null) {
                // Platform 1 maps to "wechat" and 0 to "qq"; any other value keeps loginType at
                // its prior value, which is "phone" on a first create.
                switch (bindPlatformInfo.getPlatform()) {
                    case 1:
                        loginType = "wechat";
                        break;

                    case 0:
                        loginType = "qq";
                        break;
                }
            } else
                loginType = normalPhoneLogin ? "phone" : "\u4e00\u952e\u8ba4\u8bc1";
        } else
            loginType = normalPhoneLogin ? "phone" : "\u4e00\u952e\u8ba4\u8bc1";

        logRegisterStep(loginType);
        MethodTracer.o(25393);
    }

    @Override
    public void finish() {
        MethodTracer.i(25395);
        super.finish();
        // Plays the left-to-right exit to match the right-to-left enter that onCreate sets.
        overridePendingTransition(R.anim.base_no_anim, R.anim.base_exit_lefttoright);
        MethodTracer.o(25395);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(25392);
        overridePendingTransition(R.anim.base_enter_righttoleft, R.anim.base_no_anim);
        StatusBarUtils.setTranslucentWithDefaultAlpha(this);
        StatusBarUtils.setTranslucentStatusBar(this, false);

        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        authCode = getIntent().getStringExtra("authCode");
        token = getIntent().getStringExtra("token");
        // A missing extra reads as true, so loginType defaults to "phone".
        normalPhoneLogin = getIntent().getBooleanExtra("normalPhoneLogin", true);

        Logz.i("oncreated %s", phone);
        initLoginType();
        super.onCreate(savedInstanceState);
        MethodTracer.o(25392);
    }
}
