/*
 * Hosts login and registration as one LoginHomeFragment built from the launch Intent. The static
 * getLoginIntent and getFreeLoginIntent builders put a LoginScence plus optional launch-source,
 * phone and source extras into the Intent. They return null while any instance is resumed, which
 * the static resumed flag tracks: onResume sets it and onPause clears it. onCreate copies the
 * extras into fields, createFragment passes them on as fragment arguments, and a source of
 * IGNORE_LOGIN_SCENE changes the back behaviour and the exit animation.
 */
package com.zalnera.login.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.common.navigation.handler.NavigationHandler;

import com.zalnera.base.utils.AppRunStatusListenterDelagte;
import com.zalnera.login.LoginScence;
import com.zalnera.login.R;
import com.zalnera.login.fragments.LoginHomeFragment;
import com.dorvinia.cylavik.common.base.models.EventBusHelper;
import com.dorvinia.cylavik.common.base.router.AppRouter;
import com.zentezo.hy.common.mvp.component.AbstractComponent;
import com.dorvinia.cylavik.commonbusiness.base.views.PageConfig;
import com.zentezo.hy.common.ui.activity.AbstractZalneRaActivity;

import java.util.List;

public class LoginAndRegisterActivity extends AbstractZalneRaActivity {
    public static final String KEY_WHERE_FROM = "key_where_from";
    public static final String KEY_PHONE = "phoneNum";
    public static final String KEY_SOURCE_FROM = "key_source_from";

    /**
     * Read from KEY_WHERE_FROM. FROM_LAUNCH (1) hides the left navigation button in
     * createFragment.
     */
    public int launchFrom;
    public String phoneNum = null; // 输入的电话号码
    private String sourceFrom;
    public static final int FROM_LAUNCH = 1;

    /**
     * This flag is static, so all instances share it. It is true between onResume and onPause, and
     * while it is true every getLoginIntent and getFreeLoginIntent variant returns null, so
     * callers must handle a null Intent. toLoginActivity does not check it.
     */
    private static boolean resumed = false; // 标示页面是否已经显示

    /**
     * Null or empty content shows no dialog.
     */
    private void showLoginAlert(String content) {
        if (!TextUtils.isEmpty(content)) {
            this.showAlertDialog(this.getResources().getString(R.string.tips), content);
        }
    }

    public static Intent getLoginIntent(Context context, String sourceFrom) {
        if(resumed) return null;
        Intent intent = new Intent(context, LoginAndRegisterActivity.class);
        intent.putExtra(KEY_SOURCE_FROM, sourceFrom);
        intent.putExtra("scence", LoginScence.defaultScence());
        return intent;
    }

    /**
     * 返回本界面的启动 Intent
     */
    public static Intent getLoginIntent(Context context) {
        // 0 is not FROM_LAUNCH, so the left navigation button stays visible.
        return getLoginIntent(context, 0);
    }

    /**
     * 返回本界面的启动 Intent
     */
    public static Intent getLoginIntent(Context context, int fromLauncher) {
        if(resumed) return null;
        Intent intent = new Intent(context, LoginAndRegisterActivity.class);
        intent.putExtra("scence", LoginScence.defaultScence());
        intent.putExtra(KEY_WHERE_FROM, fromLauncher);
        return intent;
    }

    /**
     * 返回本界面的启动 Intent
     */
    public static Intent getFreeLoginIntent(Context context, String sourceFrom) {
        if(resumed) return null;
        Intent intent = new Intent(context, LoginAndRegisterActivity.class);
        intent.putExtra(KEY_SOURCE_FROM, sourceFrom);
        // This differs from getLoginIntent(Context, String) only in the scene: freeLoginScence
        // instead of defaultScence.
        intent.putExtra("scence", LoginScence.freeLoginScence());
        return intent;
    }

    /**
     * 返回本界面的启动 Intent
     */
    public static Intent getLoginIntent(Context context, int fromLauncher, String phoneNum) {
        if(resumed) return null;
        Intent intent = new Intent(context, LoginAndRegisterActivity.class);
        intent.putExtra("scence", LoginScence.defaultScence());
        intent.putExtra(KEY_WHERE_FROM, fromLauncher);
        intent.putExtra(KEY_PHONE, phoneNum);
        return intent;
    }

    private boolean isFromLaunch() {
        return this.launchFrom == FROM_LAUNCH ? true : false;
    }

    /**
     * Unlike the intent builders, this ignores the resumed flag and starts the activity directly.
     */
    public static void toLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginAndRegisterActivity.class);
        intent.putExtra("scence", LoginScence.defaultScence());
        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment() {
        // The arguments carry phoneNumber, KEY_SOURCE_FROM and scence only when present, so the
        // fragment must allow each of them to be absent.
        Fragment loginHomeFragment = LoginHomeFragment.Companion.newInstance();
        LoginScence scence = null;
        if (getIntent().hasExtra("scence")) {
            scence = getIntent().getParcelableExtra("scence");
        }

        // A value of 1 hides the left navigation button. A missing extra leaves launchFrom
        // unchanged.
        if (getIntent().hasExtra(KEY_WHERE_FROM)) {
            launchFrom = getIntent().getIntExtra(KEY_WHERE_FROM, 0);
            if (this.isFromLaunch()) {
                this.hideLeftNavBtnView();
            }
        }
        Bundle arg = new Bundle();
        // phoneNum and sourceFrom were copied from the Intent in onCreate. Null or empty values
        // are left out of the arguments.
        if (!TextUtils.isEmpty(phoneNum)) {
            arg.putString("phoneNumber", phoneNum);
        }
        if (!TextUtils.isEmpty(sourceFrom)) {
            arg.putString(KEY_SOURCE_FROM, sourceFrom);
        }
        if (scence!= null) {
            arg.putParcelable("scence", scence);
        }
        loginHomeFragment.setArguments(arg);
        return loginHomeFragment;
    }

    @Override
    public boolean isShowInternalPush() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Pages with IGNORE_LOGIN_SCENE leave with exit_lefttoright, and all others leave with no
        // animation. overridePendingTransition has to follow finish for the transition to apply.
        if("IGNORE_LOGIN_SCENE".equals(sourceFrom)){
            this.overridePendingTransition(R.anim.no_anim, R.anim.exit_lefttoright);
        }else{
            this.overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each non-null attached fragment receives every result whatever its request code, so
        // fragments must ignore codes they did not issue.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for(Fragment fragment : fragments){
            if(null!=fragment){
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With IGNORE_LOGIN_SCENE, back closes the page at once; otherwise handleBackPressed
        // decides.
        if("IGNORE_LOGIN_SCENE".equals(sourceFrom)){
            finish();
        }else{
            handleBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras are copied before super.onCreate, so the fields already hold them when the
        // base class runs.
        if (getIntent().hasExtra(KEY_WHERE_FROM)) {
            launchFrom = getIntent().getIntExtra(KEY_WHERE_FROM, 0);
        }

        if (getIntent().hasExtra(KEY_PHONE)) {
            phoneNum = getIntent().getStringExtra(KEY_PHONE);
        }

        if (getIntent().hasExtra(KEY_SOURCE_FROM)) {
            sourceFrom = getIntent().getStringExtra(KEY_SOURCE_FROM);
        }

        AppRouter.instance.voiceCallService.clearVoiceCallConfig();
        EventBusHelper.init(this);
        EventBusHelper.enable(this, true);
        // Paired with removeActivityName in onDestroy, so the name is registered only while this
        // activity exists.
        AppRunStatusListenterDelagte.companion.getInstance().addActivityName(LoginAndRegisterActivity.class.getName());
        super.onCreate(savedInstanceState);

        // login_alert lets a caller open the page with a tips dialog. An empty value shows none.
        if (getIntent().hasExtra("login_alert")) {
            this.showLoginAlert(getIntent().getStringExtra("login_alert"));
        }
        // This is also run from onNewIntent, so navigation is handled both on a fresh launch and
        // when the existing instance receives a new Intent.
        NavigationHandler.Companion.getInstance().handleIntent(this);
    }

    @Override
    protected void onDestroy() {
        AppRunStatusListenterDelagte.companion.getInstance().removeActivityName(
            LoginAndRegisterActivity.class.getName());
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        NavigationHandler.Companion.getInstance().handleIntent(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on pause so the intent builders return intents again once this page is covered
        // or closing.
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected AbstractComponent.IPresenter createPresenter() {
        return null;
    }

    @Override
    protected PageConfig buildPageConfig(PageConfig.Builder builder) {
        return null;
    }
}
