/*
 * Entry screen of the identity-verification flow. It hosts an input, a failure and a success
 * fragment, showing one at a time, while a presenter runs the checks and answers through the IView
 * callbacks. Text from the input fragment is length-checked and copied into the LZAuthentication
 * singleton's identity before the presenter is asked to verify it. Manual routes request camera
 * permission and then replace this screen with an upload or guardian activity. On creation it also
 * offers to resume a matching cached record and reads the config URI from manifest meta-data,
 * throwing when none is known.
 */
package com.dorvinia.cylavik.authenticationsdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorvinia.cylavik.authenticationsdk.component.BelreDexComponent;
import com.dorvinia.cylavik.authenticationsdk.fragments.AliPayOrManualFragment;
import com.dorvinia.cylavik.authenticationsdk.fragments.AutherizedCommitFailedFragment;
import com.dorvinia.cylavik.authenticationsdk.fragments.AutherizedSuccessFragment;
import com.dorvinia.cylavik.authenticationsdk.fragments.InputIdentityTextFragment;
import com.dorvinia.cylavik.authenticationsdk.presenters.BelreDexPresenter;
import com.dorvinia.cylavik.authenticationsdk.utils.AuthCache;
import com.dorvinia.cylavik.authentication.utils.NameValidator;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.zentezo.hy.basic.ui.widget.Header;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.permission.Action;
import com.dorvinia.cylavik.permission.PermissionChecker2;
import app.common.IntentBuilder;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BelreDexActivity extends AuthBaseActivity implements InputIdentityTextFragment.OnInputIdentityTextFragment, BelreDexComponent.IView,
        AutherizedCommitFailedFragment.OnAutherizedFragmentClick {
    private static final String logTag = "BelreDexActivity";

    private Header header;
    private InputIdentityTextFragment inputFragment;
    private AutherizedCommitFailedFragment failFragment;
    private AutherizedSuccessFragment successFragment;

    private BelreDexComponent.IBelreDexPresenter presenter;

    /**
     * Manifest meta-data key whose value initSchema stores as LZAuthentication.configUri.
     */
    private static final String metaDataKey = "authentication";

    /**
     * Opens this screen with an intent from IntentBuilder; LZAuthentication.startAuth and
     * resumeVerify both launch the flow through here.
     */
    public static void start(Context context){
        Intent intent = new IntentBuilder(context, BelreDexActivity.class).build();
        context.startActivity(intent);
    }

    @Override
    public void checkVerifyIdentityFail(String failTip) {
        // Single-button failure prompt with a null callback, so the button has no follow-up
        // action.
        showDialog(getResources().getString(R.string.component_authentication_fail),
                failTip,
                getString(R.string.component_authentication_iknow), null);
    }

    @Override
    public void mustAliPayOrMunaul() {
        // Shown as a dialog fragment when the presenter requires a route choice; picking manual
        // runs the same dual check as the failure fragment's manual button.
        AliPayOrManualFragment fragment = new AliPayOrManualFragment();
        fragment.setManualAuthListener(new AliPayOrManualFragment.OnManualAuthListener(){
            @Override
            public void onManual() {
                onManualClick();
            }
        });
        fragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onBackPressed() {
        // Back is intercepted with a confirm dialog: only the right-hand button runs the real back
        // handling, and the left-hand button gets a null callback.
        showPosiNaviDialog(getResources().getString(R.string.component_authentication_account_identity_dialog_title_cancel_autherize),
                getResources().getString(R.string.component_authentication_account_identity_dialog_title_cancel_autherize_content),
                getResources().getString(R.string.component_authentication_account_identity_dialog_title_continue_autherize),
                getResources().getString(R.string.component_authentication_account_identity_dialog_title_cancel_autherize_now),
                new Runnable() {
                    @Override
                    public void run() {
                        // The qualified super call reaches the default back handling instead of
                        // re-entering this override and reopening the dialog.
                        BelreDexActivity.super.onBackPressed();
                    }
                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logz.tag("Lzauthentication").i("BelreDexActivity onCreate savedInstanceState:%s", savedInstanceState);
        // The presenter is created and started before the layout and fragments exist.
        presenter = new BelreDexPresenter(this);
        presenter.onCreate();
        setContentView(R.layout.component_authentication_activity_entry_auth);
        header = findViewById(R.id.header);
        inputFragment = new InputIdentityTextFragment();
        inputFragment.setOnInputIdentityTextFragment(this);
        failFragment = new AutherizedCommitFailedFragment();
        failFragment.setOnAutherizedFragmentClick(this);
        // The failure fragment is flagged for this verification path before it is ever added or
        // shown.
        failFragment.setZhimaVerify(true);
        successFragment = new AutherizedSuccessFragment();
        header.setTitle(R.string.component_authentication_account_identity_bind_status);
        // Posting queues the fragment transaction on the UI thread to run after onCreate returns;
        // when AppConfig reports the entry disabled, no fragment is added at all.
        header.post(new Runnable() {
            @Override
            public void run() {
                if (AppConfig.getInstance().isAuthEntryDisabled()) {
                    return;
                }

                // All three fragments are added in one transaction with failure and success
                // hidden, so later calls only switch visibility; commitAllowingStateLoss avoids
                // the exception thrown once state has been saved.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.input_identity_fragment, inputFragment)
                        .add(R.id.fail_fragment, failFragment)
                        .add(R.id.success_fragment, successFragment)
                        .hide(failFragment)
                        .hide(successFragment)
                        .commitAllowingStateLoss();
            }
        });

        // initSchema runs after restoreLastStep, so its exception for a missing config URI can
        // come after the resume dialog has been shown.
        setupBackButton();
        restoreLastStep();
        initSchema();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onInputIdentityNextClick(String name, String idNumber, int idType) {

        // getBytes uses the platform default charset, UTF-8 on Android: 32 three-byte characters
        // (96 bytes) pass, 33 (99 bytes) are rejected, while ASCII names may reach 96 characters
        // before this check.
        if(name.getBytes().length > 96) {
            ToastUtils.show(this, getString(R.string.component_authentication_upload_identity_please_input_real_name));
            return;
        }
        // ID numbers are capped at 100 encoded bytes; an 18-digit number uses only 18.
        if(idNumber.getBytes().length > 100) {
            ToastUtils.show(this, getString(R.string.component_authentication_upload_identity_please_input_true_id));
            return;
        }

        // For idType 1 only, the name must also be 2 to 32 chars long and pass NameValidator;
        // other types are bounded only by the byte caps above.
        if(idType == 1) {
            if(name.length() > 32 || name.length() < 2 || !NameValidator.isValid(name)) {
                ToastUtils.show(this, getString(R.string.component_authentication_upload_identity_please_input_real_name));
                return;
            }
        }

        // checkVerifyIdentity takes no arguments, so the accepted values reach the presenter only
        // through the singleton's identity.
        LZAuthentication.getInstance().identity.name = name;
        LZAuthentication.getInstance().identity.idNo = idNumber;
        LZAuthentication.getInstance().identity.idType = idType;
        Logz.tag("Lzauthentication").i("onInputIdentityNextClick mIdentity:%s", LZAuthentication.getInstance().identity.toString());
        presenter.checkVerifyIdentity();
    }

    @Override
    public void onManualClick() {
        // The dual check picks the route: a pass opens the non-minor manual flow, a failure shows
        // the tip in the alert dialog.
        presenter.checkDual(new BelreDexPresenter.DualCheckListener() {
            @Override
            public void checkDualResult(boolean pass, String failTip) {
                if (pass){
                    toManualAuth(false);
                }else{
                    checkVerifyIdentityFail(failTip);
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents carrying a data URI are forwarded; a relaunch without one is ignored.
        if (intent != null && intent.getData() != null){
            presenter.onNewIntent();
        }
    }

    @Override
    public void onRecommitClick() {
        // Retry returns to the input fragment and hides both result fragments.
        getSupportFragmentManager().beginTransaction()
                .show(inputFragment)
                .hide(failFragment)
                .hide(successFragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The presenter handles the bundle before super here, and likewise writes into outState
        // before super in onSaveInstanceState.
        presenter.onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logz.tag("Lzauthentication").i("onResume mIdentity=%s", LZAuthentication.getInstance().identity.toString());
        presenter.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        presenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onZmVerifyResult(boolean pass, String failTip, boolean isRequest) {
        Logz.tag("Lzauthentication").i("onZmVerifyResult success:%b", pass);
        // A pass shows only the success fragment; a failure puts the tip on the failure fragment
        // and re-enables its manual option before showing it alone.
        if (pass){
            getSupportFragmentManager().beginTransaction()
                    .show(successFragment)
                    .hide(inputFragment)
                    .hide(failFragment)
                    .commitAllowingStateLoss();
        }else{
            failFragment.setFailReason(failTip);

            Logz.tag("Lzauthentication").i((Object) "加载失败页面");
            failFragment.setManualHidden(false);

            getSupportFragmentManager().beginTransaction()
                    .hide(inputFragment)
                    .hide(successFragment)
                    .show(failFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void toManualAuth(boolean isMinor) {
        // Minors first get a dialog whose right button leads to MinorAuthActivity with step -1;
        // the left button's runnable is empty.
        if (isMinor){
            showPosiNaviDialog(getResources().getString(R.string.component_authentication_fail),
                    getResources().getString(R.string.component_authentication_minor_entry_tips, LZAuthentication.getInstance().minorTip),
                    getResources().getString(R.string.component_authentication_minor_no),
                    getResources().getString(R.string.component_authentication_minor_auth),
                    new Runnable() {
                        @Override
                        public void run() {
                            // The launch and finish sit inside onGranted, so a refused camera
                            // permission leaves this screen open.
                            PermissionChecker2.with(BelreDexActivity.this).runtime().overOnce().permission("android.permission.CAMERA").onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> list) {
                                    Logz.tag("Lzauthentication").i((Object) "监护人认证");
                                    MinorAuthActivity.start(BelreDexActivity.this, -1);
                                    finish();
                                }
                            }).start();
                        }
                    },new Runnable() {
                        @Override
                        public void run() {

                        }
                    }, false);
        }else{
            // Non-minors skip the dialog and go straight to the camera request, then to
            // UploadIdentityActivity with step -1.
            PermissionChecker2.with(this).runtime().overOnce().permission("android.permission.CAMERA").onGranted(new Action<List<String>>() {
                @Override
                public void onAction(List<String> list) {
                    Logz.tag("Lzauthentication").i((Object) "人工认证");
                    UploadIdentityActivity.start(BelreDexActivity.this, -1);
                    finish();
                }
            }).start();
        }
    }

    /**
     * Resumes cached progress only when AuthCache holds JSON whose userId and businessID match the
     * current session; an empty cache, a mismatch or unparsable JSON exits without a prompt.
     */
    private void restoreLastStep() {
        String rstStr = AuthCache.getRecord();
        if (StringUtils.isEmpty(rstStr)){
            return;
        }
        try {
            final JSONObject json = new JSONObject(rstStr);
            if (!matchRecord(json)){
                return;
            }
            showPosiNaviDialog(getResources().getString(R.string.component_authentication_upload_identity_recover_title),
                    getResources().getString(R.string.component_authentication_upload_identity_recover_content),
                    getResources().getString(R.string.component_authentication_upload_identity_recover_no),
                    getResources().getString(R.string.component_authentication_upload_identity_recover_yes),
                    new Runnable() {
                        @Override
                        public void run() {
                            // Missing keys fall back to the opt defaults: step and idType become
                            // 0, the strings become empty, and minor becomes false.
                            final int step = json.optInt("step");
                            LZAuthentication.getInstance().identity.idType = json.optInt("idType");
                            LZAuthentication.getInstance().identity.idNo = json.optString("idNo");
                            LZAuthentication.getInstance().identity.name = json.optString("idName");
                            Logz.tag("Lzauthentication").i("handleLastStep mIdentity:%s", LZAuthentication.getInstance().identity.toString());
                            // A minor record resumes MinorAuthActivity at the saved step; any
                            // other record reopens UploadIdentityActivity at -1; both happen only
                            // once camera permission is granted.
                            if (json.optBoolean("minor")){
                                PermissionChecker2.with(BelreDexActivity.this).runtime().overOnce().permission("android.permission.CAMERA").onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> list) {
                                        MinorAuthActivity.start(BelreDexActivity.this, step);
                                        finish();
                                    }
                                }).start();
                                return;
                            }
                            PermissionChecker2.with(BelreDexActivity.this).runtime().overOnce().permission("android.permission.CAMERA").onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> list) {
                                    UploadIdentityActivity.start(BelreDexActivity.this, -1);
                                    finish();
                                }
                            }).start();
                        }
                    },new Runnable() {
                        @Override
                        public void run() {
                            // Declining overwrites the cache with an empty string, so the next
                            // launch's isEmpty check skips this prompt.
                            AuthCache.save("");
                        }
                    }, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setupBackButton() {
        // The header's left button goes through onBackPressed, so it gets the same confirm dialog
        // as the system back key.
        header.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initSchema() {
        try {
            // A missing meta-data bundle throws and is swallowed, leaving configUri as it was; a
            // bundle without the key stores null.
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String metadataValue = (String) applicationInfo.metaData.get(metaDataKey);
            Logz.tag("Lzauthentication").i("initSchema uri=%s", metadataValue);
            LZAuthentication.getInstance().setConfigUri(metadataValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no URI from meta-data or an earlier setConfigUri call, the activity throws here and
        // cannot start.
        if (TextUtils.isEmpty(LZAuthentication.getInstance().configUri)) {
            throw new UnsupportedOperationException("you must call initConfig first");
        }
    }

    /**
     * All three keys must be present, and userId and businessID must equal the singleton's; for
     * example, a record for business 2 fails while resumeVerify has set business 0. A match also
     * copies recordID into the singleton before returning true.
     */
    private boolean matchRecord(JSONObject rstObj){
        try {
            long userID = LZAuthentication.getInstance().userId;
            if (!rstObj.has("userId") || !rstObj.has("businessID") || !rstObj.has("recordID")){
                return false;
            }
            if (userID != rstObj.getLong("userId")){
                return false;
            }
            if (LZAuthentication.getInstance().businessId != rstObj.getInt("businessID")){
                return false;
            }
            LZAuthentication.getInstance().recordId = rstObj.getLong("recordID");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Exposes this activity to the presenter, typed as AuthBaseActivity.
     */
    @Override
    public AuthBaseActivity getActivity() {
        return this;
    }
}
