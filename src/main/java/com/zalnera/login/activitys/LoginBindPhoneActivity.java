/*
 * Hosts the bind-or-register step that follows a third-party login. The two static launchers put
 * the same set of extras into the intent, plus a LoginScence. The "type" extra is 1 from
 * toLoginRegisterActivity and 2 from toLoginBindActivity. onCreate copies those extras into fields
 * before calling super.onCreate. createFragment then hands the fields to
 * LoginOtherLoginBindFragment, which does the real work, since this activity builds no view
 * delegate or presenter.
 */
package com.zalnera.login.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalnera.login.LoginScence;
import com.zalnera.login.R;
import com.zalnera.login.fragments.LoginOtherLoginBindFragment;
import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo;
import com.zentezo.hy.common.mvp.component.AbstractComponent;
import com.dorvinia.cylavik.commonbusiness.base.views.ViewDelegate;
import com.zentezo.hy.common.ui.activity.AbstractZalneRaActivity;

public class LoginBindPhoneActivity extends AbstractZalneRaActivity {

    /**
     * Read only when the intent carries this key, so launchFrom stays 0 otherwise; neither
     * launcher here sets it.
     */
    public static final String KEY_WHERE_FROM = "key_where_from";
    public static final int FROM_LAUNCH = 1;
    public int launchFrom;

    public int type;
    private int network;
    private BindPlatformInfo bindPlatformInfo;
    private String sessionKey;


    private long lizhiId;

    /**
     * Register path: type 1 with a placeholder account id and an empty session key, because no
     * account exists yet.
     */
    public static void toLoginRegisterActivity(Context context, int network, BindPlatformInfo bindPlatformInfo) {
        Intent intent = new Intent(context, LoginBindPhoneActivity.class);
        intent.putExtra("scence", LoginScence.obtain());
        intent.putExtra("type", 1);
        intent.putExtra("network", network);
        intent.putExtra("bindPlatformInfo", bindPlatformInfo);
        intent.putExtra("lizhiId", 0);
        intent.putExtra("sessionKey", "");
        context.startActivity(intent);
    }

    /**
     * Bind path: type 2, carrying the account id and session key of an existing account.
     */
    public static void toLoginBindActivity(Context context, int network, long lizhiId, String sessionKey, BindPlatformInfo bindPlatformInfo) {
        Intent intent = new Intent(context, LoginBindPhoneActivity.class);
        intent.putExtra("scence", LoginScence.obtain());
        intent.putExtra("type", 2);
        intent.putExtra("network", network);
        intent.putExtra("bindPlatformInfo", bindPlatformInfo);
        intent.putExtra("lizhiId", lizhiId);
        intent.putExtra("sessionKey", sessionKey);
        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment() {
        // Uses fields that onCreate fills before super.onCreate, so they already hold the intent
        // values if the base class asks for the fragment during its own onCreate.
        LoginOtherLoginBindFragment loginOtherLoginBindFragment = LoginOtherLoginBindFragment.newInstance(type, network, lizhiId, sessionKey, bindPlatformInfo);
        if (getIntent().hasExtra("scence")) {
            loginOtherLoginBindFragment.setLoginScence(getIntent().getParcelableExtra("scence"));
        }
        return loginOtherLoginBindFragment;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_anim, R.anim.exit_toptobottom);
    }

    @Override
    public void onBackPressed() {
        // Back goes through finish so the top-to-bottom exit animation also plays on back.
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        if (getIntent().hasExtra(KEY_WHERE_FROM)) {
            launchFrom = getIntent().getIntExtra(KEY_WHERE_FROM, 0);
        }

        // Defaults when an extra is absent: type 1 (register), network 0, lizhiId 0.
        type = getIntent().getIntExtra("type", 1);
        network = getIntent().getIntExtra("network", 0);
        bindPlatformInfo = getIntent().getParcelableExtra("bindPlatformInfo");

        lizhiId = getIntent().getLongExtra("lizhiId", 0L);
        sessionKey = getIntent().getStringExtra("sessionKey");


        // Set before super.onCreate so the slide-up enter animation takes effect for this launch.
        overridePendingTransition(R.anim.enter_bottomtotop, R.anim.no_anim);
        super.onCreate(savedInstanceState);

        // Runs on every creation, including recreation after a configuration change, so the toast
        // can show again.
        Toast.makeText(this, R.string.login_bind_others_platform, Toast.LENGTH_SHORT).show();
    }


    /**
     * Returns null, as does createPresenter below; all logic lives in the fragment.
     */
    @Override
    protected ViewDelegate createViewDelegate(ViewDelegate.Builder view) {
        return null;
    }

    @Override
    protected AbstractComponent.IPresenter createPresenter() {
        return null;
    }
}
