/*
 * Collects a phone number and a verification code, either to log in or, when the launching intent
 * carries bindPlatformInfo, to bind a phone to a platform account. onCreate binds the views, reads
 * the intent, then creates the presenter with this screen as its view; the screen supplies trimmed
 * inputs and implements the contract's callbacks for the countdown, account checks and
 * verification. In bind mode, sending a code first checks the account, and a verified code opens
 * registration under request code 183; any OK result under 183 is forwarded as this screen's
 * result before it finishes. Request code 1 is the country picker, whose "country_code" extra
 * fills the dialing-code label.
 */
package com.dorvinia.lizhi.lzauthorize;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo;
import com.dorvinia.lizhi.lzauthorize.contract.PhoneIdentityContract;

import app.login.presenter.PhoneIdentityPresenter;

import app.passport.ui.PassportNavigator;
import app.passport.ui.PhoneValidator;
import app.passport.ui.LoadingHelper;

public class PhoneIdentificationActivity extends Activity
        implements PhoneIdentityContract.View, TextWatcher {

    public TextView phoneCodeText;
    public EditText phoneEdit;
    public EditText identifyCodeEdit;
    public TextView sendCodeButton;
    public Button loginButton;
    public TextView lizhiAgreementText;
    public TextView policyPrivacyText;
    public TextView titleText;
    public TextView hintText;
    public TextView permissionTipsText;
    public TextView publicPermText;

    /**
     * Non-null only in bind mode; passed on to the registration screen.
     */
    public BindPlatformInfo bindInfo;
    public PhoneIdentityContract.Presenter presenter;
    public String lang;
    /**
     * Defaults to -1 when the intent has no "network" extra; it is read only on the bind path.
     */
    public int network;
    /**
     * Set only by parseIntent; it picks between the login and bind branches in sendIdentifyCode
     * and login.
     */
    public boolean bindMode;

    public final int pageType = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(95067);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.component_oauth_activity_phone_identity);
        initViews();
        // Runs after initViews because in bind mode it rewrites the title, hint, tips and button
        // views, which are null until they are found.
        parseIntent(getIntent());
        presenter = new PhoneIdentityPresenter(this, this);
        presenter.onCreate();
        MethodTracer.o(95067);
    }

    public final void initViews() {
        MethodTracer.i(95068);
        phoneCodeText = findViewById(R.id.txv_phone_code);
        phoneEdit = findViewById(R.id.edit_phone);
        identifyCodeEdit = findViewById(R.id.edit_identify_code);
        sendCodeButton = findViewById(R.id.btn_send);
        loginButton = findViewById(R.id.btn_login);
        lizhiAgreementText = findViewById(R.id.txv_lizhi_agreement);
        policyPrivacyText = findViewById(R.id.txv_policy_privacy);
        titleText = findViewById(R.id.txv_title);
        hintText = findViewById(R.id.txv_hint);
        permissionTipsText = findViewById(R.id.txv_tips_permission);
        publicPermText = findViewById(R.id.txv_perm_public);

        lizhiAgreementText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        lizhiAgreementText.getPaint().setAntiAlias(true);
        policyPrivacyText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        policyPrivacyText.getPaint().setAntiAlias(true);
        // Both fields share this watcher, so editing either one re-evaluates the login button.
        phoneEdit.addTextChangedListener(this);
        identifyCodeEdit.addTextChangedListener(this);
        MethodTracer.o(95068);
    }

    public final void parseIntent(Intent intent) {
        MethodTracer.i(95069);
        bindInfo = intent.getParcelableExtra("bindPlatformInfo");
        // Without bind info the screen stays in login mode with the layout's texts and returns
        // early, closing its trace on that path too.
        if (bindInfo == null) {
            MethodTracer.o(95069);
            return;
        }
        bindMode = true;
        network = intent.getIntExtra("network", -1);
        lang = intent.getStringExtra("lang");

        titleText.setText(R.string.component_oauth_phone_bind);
        hintText.setVisibility(View.GONE);
        permissionTipsText.setVisibility(View.GONE);
        publicPermText.setVisibility(View.GONE);
        loginButton.setText(R.string.component_oauth_lzoauth_author_and_bind);
        MethodTracer.o(95069);
    }

    public void sendIdentifyCode(View view) {
        MethodTracer.i(95070);
        if (TextUtils.isEmpty(getPhoneNumber())) {
            phoneEdit.setError(getString(R.string.component_oauth_tips_phone_nonnull));
        } else if (!PhoneValidator.isChinesePhone(getPhoneCode() + "-" + getPhoneNumber())) {
            phoneEdit.setError(getString(R.string.component_oauth_err_msg_invalid_phone));
        } else {
            // The bind path checks the account and sends in a single presenter call; login mode
            // only asks for a code.
            if (bindMode) {
                presenter.checkAccountExistAndSend(lang,
                        PhoneValidator.formatPhone(getPhoneCode(), getPhoneNumber()));
            } else {
                presenter.sendIdentityCode();
            }
            identifyCodeEdit.requestFocus();
            // The button stays disabled, so further taps do nothing, until showSendBtnAvailable or
            // one of the account-check callbacks enables it again.
            sendCodeButton.setEnabled(false);
            sendCodeButton.setTextColor(getResources().getColor(R.color.color_000000_30));
        }
        MethodTracer.o(95070);
    }

    public void login(View view) {
        MethodTracer.i(95071);
        // The checks run in order and stop at the first failure, so an empty number is reported
        // before its format, and the code is checked only for a valid number.
        if (TextUtils.isEmpty(getPhoneNumber())) {
            phoneEdit.setError(getString(R.string.component_oauth_tips_phone_nonnull));
        } else if (!PhoneValidator.isChinesePhone(getPhoneCode() + "-" + getPhoneNumber())) {
            phoneEdit.setError(getString(R.string.component_oauth_err_msg_invalid_phone));
        } else if (TextUtils.isEmpty(getIdentityCode())) {
            identifyCodeEdit.setError(getString(R.string.component_oauth_tips_identity_code_nonnull));
        } else {
            if (bindMode) {
                // In bind mode a success arrives later through onVerifyCodeSuccess; this screen
                // does not close here.
                presenter.verifyPhoneCode(lang, PhoneValidator
                        .formatPhone(getPhoneCode(), getPhoneNumber()), getIdentityCode());
            } else {
                presenter.login();
            }
        }
        MethodTracer.o(95071);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(95072);
        super.onDestroy();
        // Pairs with presenter.onCreate in onCreate.
        presenter.onDestroy();
        MethodTracer.o(95072);
    }

    @Override
    public String getPhoneCode() {
        MethodTracer.i(95073);
        // Each getter trims, so surrounding spaces never reach validation or the presenter, and
        // input made only of spaces counts as empty.
        String phoneCode = phoneCodeText.getText().toString().trim();
        MethodTracer.o(95073);
        return phoneCode;
    }

    @Override
    public String getPhoneNumber() {
        MethodTracer.i(95074);
        String phone = phoneEdit.getText().toString().trim();
        MethodTracer.o(95074);
        return phone;
    }

    @Override
    public String getIdentityCode() {
        MethodTracer.i(95075);
        String code = identifyCodeEdit.getText().toString().trim();
        MethodTracer.o(95075);
        return code;
    }

    @Override
    public void showSendAfterCount(int seconds) {
        MethodTracer.i(95076);
        // The count goes in front of a fixed suffix, so 30 gives "30" followed by that string.
        sendCodeButton.setText(seconds + getString(R.string.component_oauth_tips_after_send));
        MethodTracer.o(95076);
    }

    @Override
    public void showSendBtnAvailable() {
        MethodTracer.i(95077);
        sendCodeButton.setText(R.string.component_oauth_send_identifying_code);
        sendCodeButton.setEnabled(true);
        // Restores the colour that sendIdentifyCode greyed out.
        sendCodeButton.setTextColor(getResources().getColor(R.color.color_fe5353));
        MethodTracer.o(95077);
    }

    @Override
    public void setPresenter(PhoneIdentityContract.Presenter presenter) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodTracer.i(95079);
        // An OK result under 183 is forwarded with its intent and closes this screen; any other
        // result leaves it open.
        if (requestCode == 183) {
            if (resultCode == RESULT_OK) {
                setResult(resultCode, data);
                finish();
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // Fills the label that getPhoneCode reads, so the next validation and formatted
                // phone use the picked code.
                phoneCodeText.setText(data.getStringExtra("country_code"));
            }
        }
        MethodTracer.o(95079);
    }

    public void selectPhoneCode(View view) {
        MethodTracer.i(95078);
        PassportNavigator.openCountryCodeSelect(this, 1);
        MethodTracer.o(95078);
    }

    public void clearText(View view) {
        MethodTracer.i(95080);
        phoneEdit.setText("");
        MethodTracer.o(95080);
    }

    public void openLizhiAgreement(View view) {
        MethodTracer.i(95081);
        PassportNavigator.openWeb(this,
                getResources().getString(R.string.component_oauth__identity_lizhi_agreement),
                getResources().getString(R.string.component_oauth_identity_lizhi_agreement_url));
        MethodTracer.o(95081);
    }

    public void openLizhiPrivacy(View view) {
        MethodTracer.i(95082);
        PassportNavigator.openWeb(this,
                getResources().getString(R.string.component_oauth_identity_policy_privacy),
                getResources().getString(R.string.component_oauth_identity_policy_privacy_url));
        MethodTracer.o(95082);
    }

    public void back(View view) {
        MethodTracer.i(95083);
        finish();
        MethodTracer.o(95083);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        MethodTracer.i(95084);
        // Enabled only when both trimmed fields are non-empty; "   " in either field keeps it
        // disabled.
        loginButton.setEnabled(!TextUtils.isEmpty(getIdentityCode())
                && !TextUtils.isEmpty(getPhoneNumber()));
        MethodTracer.o(95084);
    }

    @Override
    public void onCheckAccountExist() {
        MethodTracer.i(95085);
        LoadingHelper.showToast(getString(R.string.component_oauth_tips_account_exist));
        sendCodeButton.setEnabled(true);
        MethodTracer.o(95085);
    }

    @Override
    public void onCheckAccountExistFail(String errMsg) {
        MethodTracer.i(95086);
        // An empty message falls back to a generic string, so a toast is always shown.
        if (!errMsg.isEmpty()) {
            LoadingHelper.showToast(errMsg);
        } else {
            LoadingHelper.showToast(getString(R.string.component_oauth_tips_account_exist_fail));
        }
        // Enabled again so the user can retry the send.
        sendCodeButton.setEnabled(true);

        MethodTracer.o(95086);
    }

    @Override
    public void onVerifyCodeSuccess(String accessToken, String bizToken) {
        MethodTracer.i(95087);
        // Opens registration under 183, so its OK result comes back through onActivityResult and
        // closes this screen.
        PassportNavigator.openRegisterUserWithInfo(this, accessToken, bizToken,
                lang, network, bindInfo, 183);
        MethodTracer.o(95087);
    }

    @Override
    public void onVerifyCodeFail(String errorMsg) {
        MethodTracer.i(95088);
        // An empty message shows no toast.
        if (!errorMsg.isEmpty()) {
            LoadingHelper.showToast(errorMsg);
        }
        MethodTracer.o(95088);
    }

    @Override
    public void onBackPressed() {
        MethodTracer.i(95090);
        super.onBackPressed();
        CobraClickReport.reportOnBackPressed();
        MethodTracer.o(95090);
    }
}
