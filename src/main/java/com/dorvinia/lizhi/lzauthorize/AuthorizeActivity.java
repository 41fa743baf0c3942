/*
 * Hosts the entry authorization screen: a phone login button, a protocol toggle and, when a
 * Facebook hook is set on the LZAuthorize singleton, a Facebook option. onCreate binds the views,
 * registers the identity-code login helper and wires a LiveData observer that restyles the button
 * and the toggle text; onDestroy unregisters the helper. Phone login starts a child screen with
 * request code 183, and an OK result from it is copied onto this activity's result before it
 * finishes. Facebook login hands this activity to the hook as its AuthorizeCallback, so the hook
 * reports back through onAuthorizeSuccess or onAuthorizeFail.
 */
package com.dorvinia.lizhi.lzauthorize;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo;
import com.dorvinia.lizhi.lzauthorize.callback.AuthorizeCallback;

import app.login.helper.IdentityCodeLoginCase;

import app.passport.ui.LoadingHelper;
import app.passport.ui.PassportNavigator;

public class AuthorizeActivity extends AppCompatActivity implements AuthorizeCallback {
    public Button loginButton;
    public TextView protocolCheckBox;
    public View leftLine;
    public View rightLine;
    public ImageView facebookIcon;
    public TextView thirdOauthText;
    /**
     * Toggled by checkProtocol; it starts false, so the first tap publishes true.
     */
    public Boolean checked = false;
    /**
     * Created without a value, so the observer does not run until the first toggle; until then the
     * button and toggle keep the look given by the layout.
     */
    public MutableLiveData<Boolean> checkedLiveData;

    public IdentityCodeLoginCase authHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(95032);
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.component_oauth_activity_user_authorize);
        loginButton = findViewById(R.id.btn_login);
        protocolCheckBox = findViewById(R.id.protocol_cb);
        leftLine = findViewById(R.id.view_left_line);
        rightLine = findViewById(R.id.view_right_line);
        facebookIcon = findViewById(R.id.iv_facebook);
        thirdOauthText = findViewById(R.id.tv_third_oauth);
        // Registered here and unregistered in onDestroy; onAuthorizeSuccess relies on it being
        // registered between the two.
        authHelper = new IdentityCodeLoginCase(this);
        authHelper.registerListener();

        checkedLiveData = new MutableLiveData<>();
        // Observing with this activity as owner delivers changes only while the screen is at least
        // started, and the observer is dropped when the screen is destroyed.
        checkedLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean checked) {
                MethodTracer.i(95031);
                updateCheckState(checked);
                MethodTracer.o(95031);
            }

            public void updateCheckState(Boolean checked) {
                MethodTracer.i(95030);
                if (checked) {
                    loginButton.setBackground(getResources().getDrawable(R.drawable.btn_bg_r14_check));
                    protocolCheckBox.setText(getResources().getString(R.string.component_oauth_icon_checkbox_checked));
                } else {
                    loginButton.setBackground(getResources().getDrawable(R.drawable.btn_bg_r14_uncheck));
                    protocolCheckBox.setText(getResources().getString(R.string.component_oauth_icon_checkbox_uncheck));
                }
                MethodTracer.o(95030);
            }
        });

        // The Facebook row stays hidden unless a hook is present when the screen is created; a
        // hook set afterwards does not reveal it.
        if (LZAuthorize.getInstance().getFacebookCallback() != null) {
            leftLine.setVisibility(View.VISIBLE);
            rightLine.setVisibility(View.VISIBLE);
            facebookIcon.setVisibility(View.VISIBLE);
            thirdOauthText.setVisibility(View.VISIBLE);
        }

        MethodTracer.o(95032);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(95033);
        super.onDestroy();
        authHelper.unregisterListener();
        MethodTracer.o(95033);
    }

    @Override
    public void finish() {
        MethodTracer.i(95034);
        super.finish();
        MethodTracer.o(95034);
    }

    public void login(View view) {
        MethodTracer.i(95035);
        // This request code must match the check in onActivityResult, or an OK result from the
        // phone screen would be ignored.
        PassportNavigator.openPhoneIdentification(this, 183);
        MethodTracer.o(95035);
    }

    public void loginViaFacebook(View view) {
        MethodTracer.i(95036);
        // Checked again at click time because the singleton's field is public and may have changed
        // since onCreate.
        if (LZAuthorize.getInstance().getFacebookCallback() != null) {
            LZAuthorize.getInstance().getFacebookCallback().onClickFacebookAuthorize(this);
        }
        MethodTracer.o(95036);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodTracer.i(95037);
        // Any other request code, or a result other than OK, leaves this screen open.
        if (requestCode == 183) {
            if (resultCode == RESULT_OK) {
                setResult(resultCode, data);
                finish();
            }
        }
        MethodTracer.o(95037);
    }

    public void openLizhiAgreement(View view) {
        MethodTracer.i(95038);
        PassportNavigator.openWeb(this,
                getResources().getString(R.string.component_oauth_lizhi_agreement),
                getResources().getString(R.string.component_oauth_lizhi_agreement_url));
        MethodTracer.o(95038);
    }

    public void openLizhiPrivacy(View view) {
        MethodTracer.i(95039);
        PassportNavigator.openWeb(this,
                getResources().getString(R.string.component_oauth_policy_privacy),
                getResources().getString(R.string.component_oauth_policy_privacy_url));
        MethodTracer.o(95039);
    }

    public void checkProtocol(View view) {
        MethodTracer.i(95040);
        // Flip first, then publish, so the observer always gets the new value: false becomes true
        // on one tap and false again on the next.
        checked = !checked;
        checkedLiveData.setValue(checked);
        MethodTracer.o(95040);
    }

    @Override
    public void onAuthorizeSuccess(BindPlatformInfo bindPlatformInfo) {
        MethodTracer.i(95041);
        // Passes the platform binding info received from the hook on to the login helper.
        authHelper.sendLoginRequest("", 45, bindPlatformInfo);
        MethodTracer.o(95041);
    }

    @Override
    public void onAuthorizeFail(String errorMsg) {
        MethodTracer.i(95042);
        // An empty message shows no toast.
        if (!errorMsg.isEmpty()) {
            LoadingHelper.showToast(errorMsg);
        }
        MethodTracer.o(95042);
    }

    @Override
    public void onBackPressed() {
        MethodTracer.i(95043);
        super.onBackPressed();
        CobraClickReport.reportOnBackPressed();
        MethodTracer.o(95043);
    }
}
