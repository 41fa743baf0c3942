package com.zalnera.login.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import modules.router.services.host.ModuleServiceUtil;

import com.zalnera.base.activitys.ActivityLaucher;
import com.zalnera.login.LoginScence;
import com.zalnera.login.R;
import com.zalnera.login.activitys.RegisterUserInfoActivity;
import com.zalnera.login.compoents.LoginVerifyCodeComponent;
import com.zalnera.login.beans.LoginAccount;
import com.zalnera.login.statistics.LoginStatistics;
import com.zalnera.login.presenters.LoginVerifyCodePresenter;
import com.dorvinia.cylavik.common.base.utils.ViewUtils;
import com.zentezo.hy.common.mvp.component.AbstractComponent;
import com.dorvinia.cylavik.commonbusiness.base.views.fragment.AbstractZalneRaFragment;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.wbtech.ums.UmsAgent;

/**
 * 验证码输入界面
 */
public class LoginVerifyCodeFragment extends AbstractZalneRaFragment implements LoginVerifyCodeComponent.IView {
    /**
     * Minimum gap between two login requests sent from this screen.
     */
    private static final long CLICK_INTERVAL_MS = 1300;
    private static final String PHONE_ARG = "phone";
    private static final String AREA_NUM_ARG = "areaNum";
    private long lastLoginClickTime;
    EditText codeInput;
    TextView smsTimeView;
    TextView loginButton;
    TextView phoneTipView;
    private LoginScence loginScence;
    private LoginVerifyCodePresenter presenter;
    private String phoneNumber;
    private String phoneAreaNum;
    /**
     * Makes sure the code-input statistic is reported at most once.
     */
    private boolean statsReported;

    public static LoginVerifyCodeFragment newInstance(String phone, String areaNum) {
        LoginVerifyCodeFragment fragment = new LoginVerifyCodeFragment();
        Bundle args = new Bundle();
        args.putString(PHONE_ARG, phone);
        args.putString(AREA_NUM_ARG, areaNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected AbstractComponent.IPresenter bindPresenter() {
        // Created lazily and reused, so repeated calls return the same presenter.
        if (presenter == null) {
            presenter = new LoginVerifyCodePresenter(this);
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_verify_code;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // Arguments must be read before initInputView, which puts the phone number into the tip
        // text.
        readArguments();
        initInputView();
        startSmsCountdown();
    }



    public void initInputView() {
        // Expects initView to have bound the views already. A null area code or number becomes an
        // empty string, so the tip never shows "null". For example, the tip followed by "86" and
        // "12345" reads as one run of text.
        phoneTipView.setText(
           String.format("%s%s%s",
              AppContextHolder.getContext().getString(R.string.login_sms_send_tip),
                   phoneAreaNum == null ? "" : phoneAreaNum,
              phoneNumber == null ? "" : phoneNumber));

        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButtonState();
            }
        });
        codeInput.setFocusable(true);
        codeInput.setFocusableInTouchMode(true);
        codeInput.requestFocus();
    }

    private void updateLoginButtonState() {
        if (codeInput == null || codeInput.getText() == null) {
            loginButton.setEnabled(false);
        } else if (codeInput.getText().toString().length() >= 6) {
            loginButton.setEnabled(true);
            // A code of 6 or more characters submits itself by firing the button's click, which
            // still passes the debounce in onLoginClicked.
            loginButton.performClick();
        } else {
            loginButton.setEnabled(false);
        }

        // Runs on the first text change of any kind, deletions included, and only once per
        // fragment instance.
        if (!statsReported) {
            statsReported = true;
            LoginStatistics.reportCodeInputStarted();
        }
    }

    @Override
    protected void initView(@Nullable View view) {
        codeInput = (EditText) view.findViewById(R.id.edit_login_input_code);
        smsTimeView = (TextView) view.findViewById(R.id.tv_login_sms_time);
        loginButton = (TextView) view.findViewById(R.id.shape_tv_login_button);
        phoneTipView = view.findViewById(R.id.tv_phone_input_tip);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoginClicked();
            }
        });
        smsTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendCodeClicked();
            }
        });
        view.findViewById(R.id.tv_login_problem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginProblemTip();
            }
        });
        view.findViewById(R.id.tv_back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
        // The keyboard is shown 300 ms after the views are bound.
        codeInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (codeInput != null){
                    ViewUtils.showKeyboard(codeInput);
                }
            }
        }, 300);
    }

    public void closeActivity(){
        getActivity().finish();
    }

    public void showLoginProblemTip() {
        showDialog(getResources().getString(R.string.tips), getResources().getString(R.string.pp_hasproblem_tip));
        UmsAgent.onEvent(AppContextHolder.getContext(), "EVENT_ACCOUNT_LOGIN_QUESTION_CLICK");
    }

    public void onLoginClicked() {
        // Clicks within 1300 ms of the last submitted login are ignored. The timestamp is set only
        // after a request is sent, so a rejected attempt (empty phone or code) does not start the
        // wait.
        if ((System.currentTimeMillis() - lastLoginClickTime) < CLICK_INTERVAL_MS) {
            return;
        }

        if (presenter != null) {
            if (TextUtils.isEmpty(getPhoneNumber())) {
                Toast.makeText(getContext(), getResources().getString(R.string.login_phone_empty_toast), Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(getPhoneCode())) {
                Toast.makeText(getContext(), getResources().getString(R.string.login_phone_code_toast), Toast.LENGTH_SHORT).show();
                return;
            }
            presenter.loginPhone();
            // Stamped after loginPhone so that only a real submission starts the debounce window.
            lastLoginClickTime = System.currentTimeMillis();
        }
    }

    public void onSendCodeClicked() {
        if (presenter != null) {
            presenter.sendIdentityCode();
        }
    }

    private void startSmsCountdown() {
        if (presenter != null) {
            presenter.startSmsTimer();
        }
    }

    @Override
    public String getPhoneCode() {
        // Returns an empty string before the view is bound, so callers never get null.
        if (codeInput == null) {
            return "";
        } else {
            return codeInput.getText().toString();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public String getPhoneAreaNum() {
        return phoneAreaNum;
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public void dismissProgressAction(boolean myRes) {
        dismissProgressDialog();
    }

    @Override
    public void onLoginSuccess(LoginAccount loginAccount) {
        // Acts only when the session already counts as logged in and the fragment is still
        // attached.
        if (getActivity() != null && SessionManager.getInstance().isLogin()) {
            // The scene handling, toast and finish run on the UI thread, whichever thread reports
            // success.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoginScence.handleLoginSuccess(getContext(), loginScence);
                    Toast.makeText(getActivity(), R.string.login_success_titile, Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            phoneNumber = bundle.getString(PHONE_ARG);
            phoneAreaNum = bundle.getString(AREA_NUM_ARG);
        }
    }

    @Override
    public void onUpdateSmsResult(String txt, boolean isEnable) {
        // Empty text is ignored, and the previous label, colour and enabled state stay as they
        // were.
        if (!TextUtils.isEmpty(txt)) {
            smsTimeView.setTextColor(ContextCompat.getColor(getContext(), isEnable ? R.color.color_3dbeff : R.color.color_33040e24));
            smsTimeView.setText(txt);
            smsTimeView.setEnabled(isEnable);
        }
    }

    @Override
    public void showCancelAccountTip(final String phone, final String areaNum) {
        if (codeInput != null) {
            // The keyboard is hidden before the cancel-account screen opens. Nothing happens if
            // the input view was never bound.
            codeInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewUtils.hideKeyboard(codeInput, true);
                    jumpToCancelAccount(phone, areaNum);
                }
            }, 300);
        }
    }

    @Override
    public void toRegisterPage(String phone, String areaNum, String openAuthKey) {
        Intent intent = RegisterUserInfoActivity.getRegisterIntent(getActivity(), phone, areaNum, openAuthKey);
        if (loginScence != null) {
            // Passes the login scene on, so the registration flow can finish the same scene.
            intent.putExtra("scence", loginScence);
        }
        getActivity().startActivity(intent);
        // Finishing here means going back from registration does not return to code entry.
        getActivity().finish();
    }

    private void jumpToCancelAccount(String phone, String areaNum) {
        if (getActivity() == null){
            return;
        }
        ModuleServiceUtil.CancelAccountService.getInstance().startCancelAccountActivity(getActivity(), phone, areaNum, new ActivityLaucher.Callback() {
            @Override
            public void onResult(int resultCode, @org.jetbrains.annotations.Nullable Intent data) {
                // This activity is closed once the cancel-account screen returns, whatever its
                // result code.
                if (getActivity() != null && !getActivity().isFinishing()){
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void showProgressAction() {
        showProgressDialog("", true, null);
    }

    public void setLoginScence(LoginScence loginScence) {
        this.loginScence = loginScence;
    }
}
