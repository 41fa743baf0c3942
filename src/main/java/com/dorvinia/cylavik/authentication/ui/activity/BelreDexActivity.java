/*
 * Identity-entry screen of the verification flow. It stacks three fragments, input, failure and
 * success, in one layout and switches their visibility as the presenter reports back through the
 * IView callbacks. The input callback checks lengths, writes name, number and type onto
 * AuthManager's identity and asks the presenter to check it. The presenter receives the activity's
 * lifecycle and state callbacks. The manual and minor routes first need camera permission, then
 * hand off to another activity. On destroy the end of the auth process is reported unless such a
 * hand-off turned that off.
 */
package com.dorvinia.cylavik.authentication.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import belredex.BelreDexPresenter;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.dorvinia.cylavik.authentication.R;
import com.dorvinia.cylavik.authentication.beans.LZAuthenticationUIConfig;
import com.dorvinia.cylavik.authentication.mvp.contract.BelreDexContract;
import com.dorvinia.cylavik.authentication.ui.fragment.AliPayOrManualFragment;
import com.dorvinia.cylavik.authentication.ui.fragment.AuthServerAgreementDialogFragment;
import com.dorvinia.cylavik.authentication.ui.fragment.AuthorizedCommitFailedFragment;
import com.dorvinia.cylavik.authentication.ui.fragment.AuthorizedSuccessFragment;
import com.dorvinia.cylavik.authentication.ui.fragment.InputIdentityInfoFragment;
import com.zentezo.hy.basic.ui.widget.Header;
import com.dorvinia.cylavik.authentication.utils.AuthPrefs;
import com.dorvinia.cylavik.authentication.utils.AuthRDSUtil;
import com.dorvinia.cylavik.authentication.utils.NameValidator;
import com.dorvinia.cylavik.authentication.utils.ToastUtil;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.permission.PermissionChecker2;

import java.util.List;

import kotlin.Unit;

import auth.manager.AuthManager;
import app.verify.data.VerifyIdentity;

public class BelreDexActivity extends BaseAuthActivity implements InputIdentityInfoFragment.OnInputIdentityInfoFragment, BelreDexContract.IView, AuthorizedCommitFailedFragment.OnAuthorizedFragmentClick {

    public LZAuthenticationUIConfig uiConfig;

    public Header header;
    public InputIdentityInfoFragment inputFragment;
    public AuthorizedCommitFailedFragment failFragment;
    public AuthorizedSuccessFragment successFragment;

    /**
     * Set true by any verify result, success or failure; onDestroy passes its negation, so "true"
     * there means no result ever arrived.
     */
    public Boolean zmVerified = false;
    /**
     * Cleared only just before handing off to MinorAuthActivity or UploadIdentityInfoActivity, so
     * that finish skips the end-of-process notification.
     */
    public Boolean resetIdentityOnExit = Boolean.TRUE;

    public BelreDexContract.IBelreDexPresenter presenter;

    public static void start(Context context, LZAuthenticationUIConfig uiConfig) {
        Intent i = new Intent(context, BelreDexActivity.class);
        i.putExtra("key_ui_config", uiConfig);
        context.startActivity(i);
    }

    /**
     * These three extras prefill the input form; fillIdentityFromIntent ignores them unless all
     * three are present.
     */
    public static void start(Context context, String name, int idType, String idNumber) {
        Intent i = new Intent(context, BelreDexActivity.class);
        i.putExtra( "key_name", name );
        i.putExtra( "key_id_type", idType );
        i.putExtra( "key_id_number", idNumber );
        context.startActivity(i);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, BelreDexActivity.class));
    }

    private void initEvents() {
        // The header's back button goes through onBackPressed, so it shows the same confirmation
        // dialog as the system back key.
        header.setLeftButtonOnClickListener(this::onHeaderLeftClick);
        // The agreement dialog appears until it has been accepted and gets finishActivity as its
        // callback; any exception while showing it is only printed.
        if (!AuthPrefs.isAgreedToAuthServer()) {
            try {
                AuthServerAgreementDialogFragment.show(getSupportFragmentManager(), this::finishActivity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void fillIdentityFromIntent() {
        Intent i = getIntent();
        final String name = i.getStringExtra( "key_name");
        final int idType = i.getIntExtra( "key_id_type", -1);
        final String idNumber = i.getStringExtra( "key_id_number");
        // -1 is also the default for a missing type; for example, name and number without
        // key_id_type leaves the form empty.
        if( TextUtils.isEmpty( name ) || idType == -1 || TextUtils.isEmpty( idNumber )){
            return;
        }
        inputFragment.setIdentityInfoProvider(
                new InputIdentityInfoFragment.IAuthIdentityInfoProvider() {
                    @Override
                    public String getName() { return name; }
                    @Override
                    public int getIdType() { return idType; }
                    @Override
                    public String getIdNumber() { return idNumber; }
                }
        );
    }

    private void setupFragments() {
        // All three fragments are added with failure and success hidden, so input shows first;
        // allowing state loss lets the commit go through even after state was saved.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.input_identity_fragment, inputFragment)
                .add(R.id.fail_fragment, failFragment)
                .add(R.id.success_fragment, successFragment)
                .hide(failFragment)
                .hide(successFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The other two start variants carry no config, so uiConfig stays null and null is handed
        // to the input fragment.
        if (getIntent() != null && getIntent().hasExtra("key_ui_config")) {
            uiConfig = getIntent().getParcelableExtra("key_ui_config");
        }
        Logz.tag("BelreDexActivity").i("BelreDexActivity onCreate savedInstanceState:%s", savedInstanceState);
        // The presenter is created and started before the layout is set, and it receives each
        // later lifecycle and state callback.
        presenter = new BelreDexPresenter(this);
        presenter.onCreate();

        setContentView(R.layout.authentication_activity_auth_entry);

        header = findViewById(R.id.header);
        inputFragment = new InputIdentityInfoFragment();
        inputFragment.setUiConfig(uiConfig);
        inputFragment.setNextClickListener(this);
        failFragment = new AuthorizedCommitFailedFragment();
        failFragment.setClickListener(this);
        failFragment.setZhimaVerify(true);
        successFragment = new AuthorizedSuccessFragment();
        header.setTitle(R.string.authentication_account_identity_bind_status);

        // Posting runs the fragment transaction in a later message-loop turn, after onCreate
        // returns; the provider from fillIdentityFromIntent is set on the fragment object before
        // that.
        header.post(this::setupFragments);

        initEvents();

        AuthManager.initSchema(this);

        fillIdentityFromIntent();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logz.tag("BelreDexActivity").i("onResume mIdentity=%s", AuthManager.getIdentity().toString());
        presenter.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The end-of-process call is skipped when the flow moved on to the manual or minor screen.
        if(resetIdentityOnExit) {
            AuthManager.notifyEndAuthProcess( !zmVerified );
        }
        presenter.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back never closes directly: the right button runs exitAuthFlow, while the left one has
        // no action and keeps the user here.
        showPositiveNavigateDialog(
                getResources().getString(R.string.authentication_account_identity_dialog_title_cancel_authorize),
                getResources().getString(R.string.authentication_account_identity_dialog_title_cancel_authorize_content),
                getResources().getString(R.string.authentication_account_identity_dialog_title_continue_authorize),
                getResources().getString(R.string.authentication_account_identity_dialog_title_cancel_authorize_now),
                this::exitAuthFlow
        );
    }

    @Override
    public void mustAliPayOrManual() {
        AliPayOrManualFragment fragment = new AliPayOrManualFragment();
        fragment.setManualAuthListener(this::onManualClick);
        fragment.show(getSupportFragmentManager(),"");
    }

    public final void exitAuthFlow() {
        // Goes to BaseAuthActivity's back handling, which closes and reports the click, bypassing
        // this class's confirmation dialog.
        super.onBackPressed();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents that carry a data URI are passed to the presenter.
        if (intent != null && intent.getData() != null) {
            presenter.onNewIntent();
        }
    }

    @Override
    public void onInputIdentityNextClick(String name, String idNumber, int idType) {
        // getBytes uses the platform default charset; in UTF-8 a CJK character takes 3 bytes, so
        // 33 of them (99 bytes) exceed 96 and are rejected.
        if (name.getBytes().length > 96) {
            ToastUtil.showNonEmptyToast(this, getString(R.string.authentication_upload_identity_please_input_real_name));
            return;
        }

        if (idNumber.getBytes().length > 100) {
            ToastUtil.showNonEmptyToast(this, getString(R.string.authentication_upload_identity_please_input_true_id));
            return;
        }

        // For type 1 the name must also be 2 to 32 characters long and pass NameValidator; the
        // byte limits above apply to every type.
        if (idType == 1) {
            if (name.length() > 32 || name.length() < 2 || !NameValidator.isValidName(name)) {
                ToastUtil.showNonEmptyToast(this, getString(R.string.authentication_upload_identity_please_input_real_name));
                return;
            }
        }

        VerifyIdentity identity = AuthManager.getIdentity();
        identity.name = name;
        identity.idNumber = idNumber;
        identity.idType = idType;
        Logz.tag("BelreDexActivity").i("onInputIdentityNextClick mIdentity:%s", identity.toString());
        // The presenter is asked to check only after name, number and type have all been written
        // onto the identity.
        presenter.checkVerifyIdentity();
    }

    @Override
    public void onManualClick() {
        presenter.checkDual(false);
    }

    @Override
    public void onRecommitClick() {
        // Returns from the failure page to the input form.
        getSupportFragmentManager()
                .beginTransaction()
                .show(inputFragment)
                .hide(failFragment)
                .hide(successFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // The presenter restores before super and saves before super, so its state is handled
        // ahead of the fragments' state.
        presenter.onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        presenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onZmVerifyResult(boolean verifySucceed, String errorMsg, boolean switchManual) {
        Logz.tag("BelreDexActivity").i("onZmVerifyResult success:%b", verifySucceed);
        zmVerified = true;
        if (verifySucceed) { // 加载成功页面
            getSupportFragmentManager()
                    .beginTransaction()
                    .show(successFragment)
                    .hide(inputFragment)
                    .hide(failFragment)
                    .commitAllowingStateLoss();
        } else {
            failFragment.setFailReason(errorMsg);
            Logz.tag("BelreDexActivity").i("加载失败页面");
            // Failure keeps the manual option visible and shows the presenter's error message as
            // the reason.
            failFragment.setManualHidden( false );
            getSupportFragmentManager()
                    .beginTransaction()
                    .hide(inputFragment)
                    .hide(successFragment)
                    .show(failFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void checkVerifyIdentityFail(String msg) {
        // Acknowledgment only: the button has a null action.
        showDialog(getResources().getString(R.string.authentication_fail),msg,getString(R.string.authentication_iknow),null);
    }

    @Override
    public BaseAuthActivity getActivity() {
        return this;
    }

    @Override
    public void toManualAuth(boolean isMinor) {
        // Token, verified flag and pending status are reset before either branch, so they change
        // even if the camera permission is later denied.
        AuthManager.setAuthToken("");
        AuthManager.setVerified(false);
        AuthManager.setPendingStatus(2);
        AuthRDSUtil.reportVerifyType( 2 );
        // 1. 未成年流程
        if (isMinor) {
            // The right button checks the camera permission; the left button does nothing, and
            // false is passed as isLeftBtnDismiss.
            showPositiveNavigateDialog(getResources().getString(R.string.authentication_fail),
                    getResources().getString(R.string.authentication_minor_entry_tips, AuthManager.getAccessToken()),
                    getResources().getString(R.string.authentication_minor_no),
                    getResources().getString(R.string.authentication_minor_auth),
                    this::checkCameraForMinorAuth,
                    BelreDexActivity::doNothing,
                    false);
        }
        else { // 2. 人工认证流程
            PermissionChecker2.with(this)
                    .runtime()
                    .overOnce()
                    .permission(Manifest.permission.CAMERA)
                    .onDenied(this::onCameraDeniedForManual)
                    .onGranted(this::onCameraGrantedForManual)
                    .start();
        }
    }

    /**
     * A no-op that gives the left button a non-null action.
     */
    public static void doNothing() {

    }

    public final void checkCameraForMinorAuth() {
        PermissionChecker2.with(this)
                .runtime()
                .overOnce()
                .permission(Manifest.permission.CAMERA)
                .onDenied(this::onCameraDeniedForMinor)
                .onGranted(this::onCameraGrantedForMinor)
                .start();
    }

    public final void onHeaderLeftClick(View view) {
        CobraClickReport.startTrace(view);
        onBackPressed();
        CobraClickReport.reportSafely(0);
    }

    /**
     * Returns Unit so the method can serve as the Kotlin-typed callback for the agreement dialog.
     */
    public final Unit finishActivity() {
        finish();
        return Unit.INSTANCE;
    }

    public final void onCameraDeniedForMinor(List<String> deniedPermissions) {
        Logz.tag("BelreDexActivity").i("监护人认证-权限拒绝");
        ToastUtil.showNonEmptyToast(this, getString(R.string.authentication_camera_permission_tips));
    }

    public final void onCameraGrantedForMinor(List<String> grantedPermissions) {
        Logz.tag("BelreDexActivity").i("监护人认证");
        MinorAuthActivity.start(this, -1);
        // Cleared before finish so that onDestroy skips notifyEndAuthProcess for this hand-off.
        resetIdentityOnExit = Boolean.FALSE;
        finish();
    }

    public final void onCameraDeniedForManual(List<String> deniedPermissions) {
        Logz.tag("BelreDexActivity").i("人工认证-权限拒绝");
        ToastUtil.showNonEmptyToast(this, getString(R.string.authentication_camera_permission_tips));
    }

    public final void onCameraGrantedForManual(List<String> grantedPermissions) {
        Logz.tag("BelreDexActivity").i("人工认证");
        UploadIdentityInfoActivity.start(this, -1);
        // As with the minor route, the flag is cleared before finish so the identity is not reset
        // after the hand-off.
        resetIdentityOnExit = Boolean.FALSE;
        finish();
    }
}
