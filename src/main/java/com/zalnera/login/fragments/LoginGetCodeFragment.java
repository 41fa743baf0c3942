/*
 * Runs a phone-number login screen where the user types a number, requests an SMS code and logs in
 * with it. initView binds the views and the back, area-code, login and clear buttons;
 * bindListeners adds the focus and text watchers and the get-code button. The get-code button runs
 * requestSmsCode, which validates the number and asks verifyCodePresenter to send a code. Each
 * edit of the code field stores it in codeText, and six or more characters click the login button,
 * which checks the privacy box before calling loginPhone. Presenter callbacks toggle the loading
 * state, update the SMS button through smsEnabled, and on success finish the host activity or open
 * registration.
 */
package com.zalnera.login.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import base.lang.annotations.Nullable2;
import com.zentezo.component.auth.authsdk.sdk.bean.AuthorizeInfoBean;
import com.zentezo.component.auth.authsdk.sdk.listener.OnLZAuthAccountListener;
import com.zalnera.login.LoginScence;
import com.zalnera.login.R;
import com.zalnera.login.activitys.CountryCodeSelectActivity;
import com.zalnera.login.activitys.OtherLoginDialogActivity;
import com.zalnera.login.activitys.RegisterUserInfoActivity;
import com.zalnera.login.bean.LoginAccount;
import com.zalnera.login.compoents.LoginGetCodeComponent;
import com.zalnera.login.compoents.LoginRegisterUserInfoComponent;
import com.zalnera.login.compoents.LoginVerifyCodeComponent;
import com.zalnera.login.fragments.models.DeviceGenderViewModel;
import com.zalnera.login.presenters.LoginVerifyCodePresenter;
import com.zalnera.login.presenters.RegisterUserInfoPresenter;
import com.zalnera.login.statistics.LoginStatistics;
import com.zalnera.login.utils.ProtocolTextUtils;
import com.wbtech.ums.UmsAgent;
import com.dorvinia.lizhi.lzauthorize.bean.AuthorizeResultBean;
import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo;
import com.dorvinia.lizhi.lzauthorize.utils.PhoneCheckUtils;
import com.dorvinia.lizhi.miletro.utils.SignLogger;
import app.ui.widget.DebouncedClickListener;
import com.dorvinia.cylavik.common.base.router.AppRouter;
import com.dorvinia.cylavik.common.base.utils.KeyboardHeightProvider;
import com.dorvinia.cylavik.common.base.utils.ViewUtils;
import com.dorvinia.cylavik.common.managers.ActivityStackManager;
import com.zentezo.hy.common.mvp.component.AbstractComponent;
import com.dorvinia.cylavik.commonbusiness.base.views.fragment.AbstractZalneRaFragment;
import com.dorvinia.cylavik.lzlogan.Logz;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.sdk.platformtools.ColorUtils;
import com.dorvinia.cylavik.sdk.platformtools.DebugConfig;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import common.business.account.cancel.tip.CancelAccountTipManager;

/**
 * Acts as the view for LoginGetCodeComponent and as an auth account listener; of the auth
 * callbacks, onError and onSuccess only log, and only onLoginSuccess closes the page.
 */
public class LoginGetCodeFragment extends AbstractZalneRaFragment implements LoginGetCodeComponent.IView, OnLZAuthAccountListener {

    FrameLayout loginButton;
    TextView backView;

    LinearLayout contentLayout;
    EditText phoneInput, codeInput;

    TextView getCodeButton;
    TextView clearPhoneView, clearCodeView;

    private KeyboardHeightProvider keyboardHeightProvider;
    /**
     * Request code passed to the country picker; onActivityResult reacts only to results carrying
     * this code.
     */
    private final int REQUEST_CODE_COUNTRY = 1;

    private RegisterUserInfoPresenter registerPresenter;
    private LoginVerifyCodePresenter verifyCodePresenter;

    private DeviceGenderViewModel viewModel;
    /**
     * Latest full text of the code field, rewritten on every edit and handed to the presenter as
     * its code value.
     */
    private String codeText;
    /**
     * One-shot flag so the phone-input-start statistic fires only on the first non-empty edit.
     */
    private boolean firstInput = true;
    /**
     * Number used by the previous send request; comparing against it decides between the send and
     * resend statistics.
     */
    private String lastPhoneNumber = "";
    /**
     * Last enabled state reported by the presenter; updateGetCodeButton reuses it so typing in the
     * phone field does not re-enable a button the presenter turned off.
     */
    private boolean smsEnabled = true;
    /**
     * One-shot flag so the code-input-start statistic fires only once.
     */
    private boolean codeTyped = false;

    private LinearLayout privacyLayout;
    private CheckBox privacyCheckBox;
    ProgressBar progressBar;
    /**
     * Written only by setLoadingState; while true, a complete code no longer triggers the login
     * click.
     */
    private boolean loginInProgress;

    private TextView protocolView;
    TextView areaCodeView;
    TextView tipsView;

    /**
     * Login scene passed to handleLoginSuccess and to the manual-register intent; stays null
     * unless setScence is called.
     */
    private LoginScence scence;

    /**
     * Enables the login button only when the phone field is non-empty and the code has at least
     * six characters, e.g. code "12345" leaves it disabled at alpha 0.3 while "123456" enables it
     * at full alpha; the local codeText shadows the field of the same name.
     */
    private void updateLoginButtonState() {
        String phoneText = phoneInput.getText().toString();
        String codeText = codeInput.getText().toString();
        if (!TextUtils.isEmpty(phoneText) && phoneText.length() > 0 &&
                !TextUtils.isEmpty(codeText) && codeText.length() >= 6) {
            loginButton.setEnabled(true);
            loginButton.setAlpha(1.0f);
        } else {
            loginButton.setEnabled(false);
            loginButton.setAlpha(0.3f);
        }
    }

    /**
     * When the box is unchecked it vibrates for 200 ms, shakes the privacy row and shows a toast;
     * either way it returns the checked state, so the login click stops on false.
     */
    private boolean checkPrivacy() {
        if (!privacyCheckBox.isChecked()) {
            Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(200);

            Animation shakeAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_login_check_privacy_shake);
            shakeAnim.setDuration(100);
            shakeAnim.setRepeatMode(Animation.INFINITE);
            privacyLayout.startAnimation(shakeAnim);
            SignLogger.toast(ColorUtils.getString(R.string.login_not_check_privacy_tip));
        }
        return privacyCheckBox.isChecked();
    }



    /**
     * Attaches the given arguments before the fragment is added.
     */
    public static LoginGetCodeFragment newInstance(Bundle args) {
        LoginGetCodeFragment fragment = new LoginGetCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static LoginGetCodeFragment newInstance() {
        return new LoginGetCodeFragment();
    }

    /**
     * Moves focus and the cursor to the end of the code field; showing the keyboard is posted to
     * the field's message queue so it runs after the current UI work, once focus has settled.
     */
    private void focusCodeInput() {
        if (null != codeInput) {
            codeInput.setFocusable(true);
            codeInput.setFocusableInTouchMode(true);
            codeInput.requestFocus();
            if (codeInput.getText() != null) {
                codeInput.setSelection(codeInput.getText().toString().length());
            }

            codeInput.post(new Runnable() {
                @Override
                public void run() {
                    ViewUtils.showSoftInput(codeInput);
                }
            });

        }
    }

    /**
     * Same focus and cursor handling as focusCodeInput, but the keyboard is requested at once with
     * flags 0.
     */
    private void focusPhoneInput() {
        if (null != phoneInput) {
            phoneInput.setFocusable(true);
            phoneInput.setFocusableInTouchMode(true);
            phoneInput.requestFocus();
            if (phoneInput.getText() != null) {
                phoneInput.setSelection(phoneInput.getText().toString().length());
            }

          ViewUtils.showSoftInputByFlags(phoneInput, 0);
        }
    }

    protected void finishPage() {
        getActivity().finish();
    }

    /**
     * Does nothing while verifyCodePresenter is null. An empty number or one that fails the check
     * shows a toast and stops; the check receives the area-code text and number joined by a
     * hyphen. After sending, focus moves to the code field.
     */
    private void requestSmsCode() {
        if (verifyCodePresenter != null) {
            if (TextUtils.isEmpty(getPhoneNumber())) {
                Toast.makeText(
                        getContext(),
                        getResources().getString(R.string.login_phone_empty_toast),
                        Toast.LENGTH_SHORT
                ).show();
                return;
            }
            if (!PhoneCheckUtils.isValidPhoneNumber(getPhoneCode() + "-" + getPhoneNumber())) {
                Toast.makeText(
                        getContext(),
                        getResources().getString(R.string.login_phone_invald_toast),
                        Toast.LENGTH_SHORT
                ).show();
                return;
            }
            verifyCodePresenter.sendIdentityCode();
            // Example: the first tap for number 555 logs a send and stores 555; a second tap with
            // 555 logs a resend; changing the number logs a send again.
            if (!TextUtils.isEmpty(lastPhoneNumber) && lastPhoneNumber.equals(getPhoneNumber())) {
                LoginStatistics.onResendCodeClick(getPhoneCode() + "-" + getPhoneNumber());
            } else {
                LoginStatistics.onSendCodeClick(getPhoneCode() + "-" + getPhoneNumber());
            }
            lastPhoneNumber = getPhoneNumber();

            focusCodeInput();
        }
    }

    /**
     * Called from initData; the watchers read and write the views found in initView, so those must
     * already be bound.
     */
    public void bindListeners() {
        // The clear button for the code shows only while the field has focus and holds text.
        codeInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                String input = codeInput.getText().toString();
                clearCodeView.setVisibility(input.length() > 0 ? View.VISIBLE : View.GONE);
            } else {
                clearCodeView.setVisibility(View.GONE);
            }
        });

        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                clearCodeView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                codeText = s.toString();
                // Fires the code-input-start statistic on the first edit only.
                if (!codeTyped) {
                    codeTyped = true;
                    LoginStatistics.onCodeInputStart();
                }
                // Runs before the auto-login check below, which reads the enabled state this sets.
                updateLoginButtonState();
                // a complete code logs in right away
                if (codeText.length() >= 6 && loginButton.isEnabled()
                        && !loginInProgress) {
                    // Every edit that leaves six or more characters clicks again unless a login is
                    // in progress, and each click still runs checkPrivacy first. So with the box
                    // unchecked, each such keystroke vibrates and shakes again.
                    loginButton.performClick();
                }

                // Typed text is drawn at 20 dp bold and the empty field falls back to 14 dp
                // regular.
                if (s.length() > 0) {
                    codeInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dp2px(20f));
                    codeInput.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    codeInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dp2px(14f));
                    codeInput.setTypeface(Typeface.DEFAULT);
                }
            }
        });




        // Same clear-button rule as the code field, for the phone field.
        phoneInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                String input = phoneInput.getText().toString();
                clearPhoneView.setVisibility(input.length() > 0 ? View.VISIBLE : View.GONE);
            } else {
                clearPhoneView.setVisibility(View.GONE);
            }
        });

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                clearPhoneView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Refreshes the get-code button first, then the login button, since both depend on
                // whether the phone field is empty.
                updateGetCodeButton();
                updateLoginButtonState();

                if (s.length() > 0) {
                    phoneInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dp2px(20f));
                    phoneInput.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    phoneInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dp2px(14f));
                    phoneInput.setTypeface(Typeface.DEFAULT);
                }
            }
        });



        getCodeButton.setOnClickListener(new DebouncedClickListener(800) {
            @Override
            protected void onDebouncedClick(View view) {
                requestSmsCode();
            }
        });

        // Focus goes to the phone field only after all watchers are attached.
        focusPhoneInput();
    }

    /**
     * The button is enabled only when the phone field has text and the presenter last allowed
     * sending; its colour follows the final enabled state, pink when enabled and 30% black
     * otherwise.
     */
    private void updateGetCodeButton() {
        if (phoneInput.getText().toString().length() > 0) {
            if (firstInput) {
                firstInput = false;
                LoginStatistics.onPhoneInputStart();
            }
            getCodeButton.setEnabled(smsEnabled);
        } else {
            getCodeButton.setEnabled(false);
        }
        getCodeButton.setTextColor(ColorUtils.getColor(getCodeButton.isEnabled() ? R.color.color_ff51c7 : R.color.black_30));
    }

    /**
     * Delegates log upload to the app service from AppRouter.
     */
    private void uploadAppLog() {
        AppRouter.AppConfigHolder.appService.pushAppLogToServer();
    }

    public void openFeedback() {
        getContext().startActivity(AppRouter.AppConfigHolder.appService.getFeedBackTypeActivityIntent(getContext()));
        LoginStatistics.onFeedbackClick();
    }

    /**
     * The chosen code comes back through onActivityResult under REQUEST_CODE_COUNTRY.
     */
    public void openCountrySelect() {
        startActivityForResult(new Intent(getContext(), CountryCodeSelectActivity.class), REQUEST_CODE_COUNTRY);
        UmsAgent.onEvent(AppContextHolder.getContext(), "EVENT_ACCOUNT_LOGIN_AREACODE_CLICK");
    }

    public void openOtherLogin() {
        OtherLoginDialogActivity.startOtherLogin(this);
        UmsAgent.onEvent(AppContextHolder.getContext(), "EVENT_ACCOUNT_LOGIN_OTHER_CLICK");
    }

    // three clicks within 500 ms open the network checker
    public void onDebugTitleClick() {
        // Each click short of three schedules a reset 500 ms later. Example: clicks at 0 and 300
        // ms reach a count of 2, but the reset from the first click fires at 500 ms, so a third
        // click at 600 ms only counts 1. All three clicks must fall within 500 ms of the first.
        this.debugClickCount++;
        if (debugClickCount == 3) {
            AppRouter.AppConfigHolder.appService.gotoAppNetChecker(getContext());
            debugClickCount = 0;
        } else {
            DebugConfig.mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    debugClickCount = 0;
                }
            }, 500);
        }
    }

    /**
     * Works only in debug builds and opens the settings on the current top activity, skipping if
     * there is none.
     */
    public void openDebugSettings() {
        if (DebugConfig.isDebug) {
            Activity activity = ActivityStackManager.getInstance().getTopActivity();
            if (activity != null) {
                AppRouter.AppConfigHolder.appService.gotoDebugSettingActivity(activity);
            }
        }
    }

    @Override
    public void toVerifyCodePage() {
    }

    /**
     * Only the country picker result is handled, and only on RESULT_OK, where the "country_code"
     * extra replaces the area-code text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_COUNTRY:
                if (resultCode == Activity.RESULT_OK) {
                    areaCodeView.setText(data.getStringExtra("country_code"));
                }
                break;
        }
    }

    /**
     * Closes the keyboard height provider created in initView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (keyboardHeightProvider != null) {
            keyboardHeightProvider.close();
        }
    }


    /**
     * Auth errors are only logged.
     */
    @Override
    public void onError(int code, String errorMsg) {
        Logz.i("鉴权回调onError,code=%s,errorMsg=%s", code, errorMsg);
    }

    /**
     * Acts only when the fragment is still attached and the session reports a logged-in user; the
     * scene handling, toast and finish are moved onto the UI thread.
     */
    @Override
    public void onLoginSuccess(AuthorizeResultBean authorizeResultBean) {
        if (getActivity() != null && SessionManager.getSessionHelper().isLoggedIn()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoginScence.handleLoginSuccess(getContext(), scence);
                    Toast.makeText(getActivity(), R.string.login_success_titile, Toast.LENGTH_SHORT).show();
                    finishPage();
                }
            });
        }
    }

    /**
     * Forwards pause and resume to the keyboard height provider so it follows the fragment
     * lifecycle.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (keyboardHeightProvider != null) {
            keyboardHeightProvider.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (keyboardHeightProvider != null) {
            keyboardHeightProvider.onResume();
        }
    }

    @Override
    public void onSuccess(@Nullable2 String s, @Nullable2 AuthorizeInfoBean authorizeInfoBean) {
        // Only logs; no navigation happens on this callback.
        Logz.i("鉴权回调onSuccess,code=%s", s);
    }

    /**
     * Click counter for onDebugTitleClick, reset on the third click or by the delayed reset.
     */
    int debugClickCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_get_code;
    }

    /**
     * The one place loginInProgress changes; besides the flag it toggles the inline progress bar
     * and swaps the tips text between the logging-in and login strings.
     */
    protected void setLoadingState(boolean loading) {
        loginInProgress = loading;
        if (loading) {
            progressBar.setVisibility(View.VISIBLE);
            tipsView.setText(R.string.login_str_login_ing);
        } else {
            progressBar.setVisibility(View.GONE);
            tipsView.setText(R.string.login_str_login);
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Listener binding happens here rather than in initView.
        bindListeners();
    }

    @Override
    protected void initView(@Nullable View view) {
        tipsView = view.findViewById(R.id.tv_login_tips);
        progressBar = view.findViewById(R.id.progress);
        clearPhoneView = view.findViewById(R.id.tv_delete);

        contentLayout = view.findViewById(R.id.ll_content);
        loginButton = view.findViewById(R.id.fl_login);
        clearCodeView = view.findViewById(R.id.tv_delete_code);
        codeInput = view.findViewById(R.id.edit_login_input_code);
        areaCodeView = view.findViewById(R.id.tv_login_area_num);
        phoneInput = view.findViewById(R.id.edit_login_input_phone);
        getCodeButton = view.findViewById(R.id.tv_verification_code);
        backView = view.findViewById(R.id.tv_back);
        privacyCheckBox = view.findViewById(R.id.privacyCb);
        privacyLayout = view.findViewById(R.id.mLlPrivacy);
        protocolView = view.findViewById(R.id.tvBottomProtocol);

        // The login button starts disabled until the text watchers see a valid phone and code.
        loginButton.setEnabled(false);

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishPage();
            }
        });

        areaCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCountrySelect();
            }
        });

        // Shifts the content up by the keyboard height so the inputs stay above the keyboard; a
        // height of 0 puts it back in place.
        keyboardHeightProvider = new KeyboardHeightProvider(getActivity());
        keyboardHeightProvider.setKeyboardHeightObserver(new KeyboardHeightProvider.KeyboardHeightObserver() {
            @Override
            public void onKeyboardHeightChanged(int height, int orientation) {
                contentLayout.setTranslationY(-height);
            }
        });

        // The privacy check gates the statistic and the login call; verifyCodePresenter is used
        // without a null check, so createPresenter must have run before the first click.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkPrivacy()) {
                    return;
                }
                LoginStatistics.onLoginClick();
                verifyCodePresenter.loginPhone();
            }
        });


        // Clearing the text goes through the phone watcher, which hides the clear button and
        // refreshes both buttons.
        clearPhoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneInput.setText("");
            }
        });

        clearCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codeInput.setText("");
            }
        });

        // LinkMovementMethod makes the links inside the protocol text respond to taps.
        protocolView.setMovementMethod(LinkMovementMethod.getInstance());
        protocolView.setText(ProtocolTextUtils.getProtocolText(getContext()));

        LoginStatistics.onPageExposure();

        // Starting the provider is posted to the content layout's queue so it starts only after
        // the current UI pass.
        contentLayout.post(() -> keyboardHeightProvider.start());
    }

    /**
     * Each of the view model and the two presenters is built once and kept; only
     * verifyCodePresenter is returned to the base class, while registerPresenter keeps its own
     * view callbacks.
     */
    @Override
    protected AbstractComponent.IPresenter createPresenter() {

        if (viewModel == null) {
            viewModel = new DeviceGenderViewModel();
        }

        if (registerPresenter == null) {
            registerPresenter = new RegisterUserInfoPresenter(new LoginRegisterUserInfoComponent.IView() {
                @Override
                public void showProgressAction() {
                }

                @Override
                public void dismissProgressAction(boolean finish) {
                    // Only a finished dismissal re-enables the login button and clears the loading
                    // state.
                    if (finish) {
                        loginButton.setEnabled(true);
                        setLoadingState(false);
                    }
                }

                @Override
                public void showGenderCheck(boolean isShow) {
                }

                @Override
                public void onIgnoreViewConfig(boolean ignore) {
                }

                // Profile getters return empty strings and 0, since this screen collects no
                // profile data.
                @Override
                public String getName() {
                    return "";
                }

                @Override
                public String getCountry() {
                    return "";
                }

                @Override
                public String getProvice() {
                    return "";
                }

                @Override
                public String getCity() {
                    return "";
                }

                @Override
                public long getBirthData() {
                    return 0;
                }

                // Same success path as the other login callbacks: attached fragment and logged-in
                // session, then scene handling, toast and finish on the UI thread.
                @Override
                public void onRegisterResult(LoginAccount account) {
                    if (getActivity() != null && SessionManager.getSessionHelper().isLoggedIn()) {
                        getActivity().runOnUiThread(() -> {
                            LoginScence.handleLoginSuccess(getActivity(), scence);
                            Toast.makeText(getActivity(), R.string.login_success_titile, Toast.LENGTH_SHORT).show();
                            finishPage();
                        });
                    }
                }

                @Override
                public void onManualRegister(LoginAccount account, String unionId, BindPlatformInfo platformInfo) {
                    Intent intent = RegisterUserInfoActivity.getRegisterIntent(
                            getActivity(),
                            getPhoneNumber(),
                            "",
                            unionId
                    );
                    if (scence != null) {
                        intent.putExtra("scence", scence);
                    }
                    getActivity().startActivity(intent);
                    finishPage();
                }
            });
        }


        if (verifyCodePresenter == null) {
            // Progress callbacks disable the login button and show inline loading, and undo both
            // only when the presenter reports finished.
            verifyCodePresenter = new LoginVerifyCodePresenter(new LoginVerifyCodeComponent.IView() {
                @Override
                public void showProgressAction() {
                    loginButton.setEnabled(false);
                    setLoadingState(true);
                }

                @Override
                public void dismissProgressAction(boolean finished) {
                    if (finished) {
                        setLoadingState(false);
                        loginButton.setEnabled(true);
                    }
                }

                // Returns the typed SMS code, not the area code; the area code is served by
                // getPhoneAreaNum below.
                @Override
                public String getPhoneCode() {
                    return codeText;
                }


                @Override
                public String getPhoneNumber() {
                    return LoginGetCodeFragment.this.getPhoneNumber();
                }

                @Override
                public String getPhoneAreaNum() {
                    return LoginGetCodeFragment.this.getPhoneCode();
                }

                @Override
                public void onLoginSuccess(LoginAccount account) {
                    if (getActivity() != null && SessionManager.getSessionHelper().isLoggedIn()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoginScence.handleLoginSuccess(getContext(), scence);
                                Toast.makeText(getActivity(), R.string.login_success_titile, Toast.LENGTH_SHORT).show();
                                finishPage();
                            }
                        });
                    }
                }

                @Override
                public void toRegisterPage(String phoneNumber, String phoneCode, String nickName) {

                    Intent i = RegisterUserInfoActivity.getRegisterIntent(
                            getActivity(),
                            phoneNumber,
                            phoneCode,
                            nickName
                    );

                    getActivity().startActivity(i);
                    getActivity().finish();
                }

                @Override
                public void showCancelAccountTip(String title, String content) {
                    if (null != loginButton) {
                        loginButton.postDelayed(() -> {
                            if (null == getActivity()
                                    || getActivity().isDestroyed()
                                    || getActivity().isFinishing()) {
                                return;
                            }
                            CancelAccountTipManager.getInstance().showCancelAccountTip(getActivity(), title, content, (msgType, param) -> {
                            });
                        }, 300);
                    }
                }

                @Override
                public void onUpdateSmsResult(String text, boolean enabled) {
                    smsEnabled = enabled;
                    if (!TextUtils.isEmpty(text)) {
                        getCodeButton.setTextColor(ColorUtils.getColor(enabled ? R.color.color_ff51c7 : R.color.black_30));
                        getCodeButton.setText(text);
                        getCodeButton.setEnabled(enabled);
                    }
                }
            });
        }


        return verifyCodePresenter;
    }

    /**
     * Shows the problem tip, logs the event and uploads the app log.
     */
    public void showProblemDialog() {
        showTipDialog(getResources().getString(R.string.tips), getResources().getString(R.string.pp_hasproblem_tip));
        UmsAgent.onEvent(AppContextHolder.getContext(), "EVENT_ACCOUNT_LOGIN_QUESTION_CLICK");
        uploadAppLog();
    }

    /**
     * These component callbacks use the base progress dialog, separate from the inline loading
     * state of setLoadingState.
     */
    @Override
    public void showProgressAction() {
        showProgressDialog("", true, null);
    }

    @Override
    public void dismissProgressAction() {
        dismissProgressDialog();
    }

    /**
     * Returns the trimmed number, or "" when the view is not bound yet.
     */
    @Override
    public String getPhoneNumber() {
        if (phoneInput == null) {
            return "";
        }
        return phoneInput.getText() != null ? phoneInput.getText().toString().trim() : "";
    }

    /**
     * Returns the trimmed area-code text, or "" before the view is bound.
     */
    @Override
    public String getPhoneCode() {
        if (areaCodeView == null) {
            return "";
        }
        return areaCodeView.getText().toString().trim();
    }

    /**
     * Must be called before login completes for the scene to reach handleLoginSuccess and the
     * register intent.
     */
    public void setScence(LoginScence scence) {
        this.scence = scence;
    }

}
