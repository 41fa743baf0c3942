/*
 * Runs a two-step phone binding or verification dialog: the user enters a phone number, requests a
 * code, then types the code into codeInputBox. The constructor must set the content view, look up
 * the views, attach listeners and fill the texts in that order, since each step uses fields set by
 * the one before. Network work is left to the host through onLoginBindDialogListener.
 * onGetCodeClick decides whether the dialog moves to the code step, and a finished code goes to
 * onBindPhoneClick. The host drives the rest through updateResendState, setAreaCodeText,
 * applyConfig, resetPhoneInput and stopLoading.
 */
package com.zalnera.login.mvp.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ext.StringExtKt;
import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.temp.login.bean.LoginBindConfigData;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.utils.ActivityUtils;
import com.zentezo.hy.basic.utils.executor.TaskExecutor;
import com.zentezo.hy.common.ui.widget.PasswordInputBoxView;
import com.zalnera.login.R;
import com.zalnera.login.mvp.ui.activitys.CountryCodeSelectActivity;
import com.zalnera.login.mvp.ui.activitys.LoginBindPhoneDialogActivity;

import od.DensityUtils2;
import app.display.DisplayUtils;
import ui.util.ScreenUtils;

import app.ui.FontManager;
import app.ui.widget.DebouncedClickListener;

import analytics.CobubTracker;

import kotlin.Unit;

import app.common.AppContextHolder;
import app.common.ResourceStrings;

import app.login.log.RegisterLogger;

public class LoginBindPhoneDialog extends Dialog {
    public Context context;
    public int loginType;   // 0:绑定手机号  1：已绑定手机号的登录   2：手机号登录
    public TextView titleView, areaCodeView, descView, deletePhoneIcon, closeView, resendView, phoneNumView;
    public LinearLayout verificationCodeButton;
    public EditText phoneEditText;
    public PasswordInputBoxView codeInputBox;
    public FontTextView backView;
    public ConstraintLayout editPhoneLayout;
    /**
     * phoneEdited and codeInputTracked limit the number-typed and code-typed events to one log
     * each per dialog instance; nothing resets them.
     */
    public boolean phoneEdited = false;
    public boolean codeInputTracked = false;
    public String statPage;

    public LoginBindPhoneDialog(@NonNull Context context, int loginType, String statPage) {
        super(context);
        this.context = context;
        this.loginType = loginType;
        this.statPage = statPage;
        initWindow();
        findViews();
        bindListeners();
        setupContent();
    }

    public final void initWindow() {
        MethodTracer.i(25454);
        setContentView(R.layout.login_dialog_bind_phone);
        // The transparent background and -1 (match parent) for both sizes let the layout fill the
        // screen. SOFT_INPUT_ADJUST_RESIZE shrinks the window when the keyboard opens instead of
        // panning it.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(-1, -1);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        MethodTracer.o(25454);
    }

    public final void findViews() {
        MethodTracer.i(25455);
        descView = findViewById(R.id.tvDesc);
        deletePhoneIcon = findViewById(R.id.iconDeletePhone);
        verificationCodeButton = findViewById(R.id.btnPhoneVerificationCode);
        phoneEditText = findViewById(R.id.editPhoneNumber);
        codeInputBox = findViewById(R.id.verificationCodeInput);
        editPhoneLayout = findViewById(R.id.editPhoneView);
        resendView = findViewById(R.id.tvResend);
        titleView = findViewById(R.id.tvTitle);
        closeView = findViewById(R.id.tvClose);
        backView = findViewById(R.id.tvBack);
        phoneNumView = findViewById(R.id.tvPhoneNum);
        areaCodeView = findViewById(R.id.tvAreaCodeView);
        MethodTracer.o(25455);
    }

    public final void bindListeners() {
        MethodTracer.i(25456);
        bindCloseClick();
        bindAreaCodeClick();
        bindGetCodeClick();
        bindResendClick();
        bindCodeListeners();
        bindPhoneTextWatcher();
        bindPhoneFocusListener();
        bindBackButtonClick();
        MethodTracer.o(25456);
    }

    public final void bindAreaCodeClick() {
        MethodTracer.i(25457);
        ViewExtKt.click(areaCodeView, 300L, v -> openCountryCodeSelect());
        MethodTracer.o(25457);
    }

    public final void bindBackButtonClick() {
        MethodTracer.i(25463);
        backView.setOnClickListener(view -> onBackToPhoneStep(view));
        MethodTracer.o(25463);
    }

    public final void onBackToPhoneStep(View view) {
        MethodTracer.i(25477);
        CobraClickReport.startTrace(view);
        // Going back from the code step does not dismiss the dialog; it restores the phone step
        // and clears any typed code.
        RegisterLogger.reportBindPhoneAction("返回", statPage);
        showPhoneInputStepBack();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(25477);
    }

    public final void bindCloseClick() {
        MethodTracer.i(25464);
        closeView.setOnClickListener(view -> onBackClick(view));
        MethodTracer.o(25464);
    }

    public final void onBackClick(View view){
        MethodTracer.i(25476);
        CobraClickReport.startTrace(view);
        // The keyboard is hidden while the edit field is still attached, before the dialog is
        // dismissed.
        ActivityUtils.setKeyboardVisible(phoneEditText, false);
        dismiss();
        CobubTracker.trackEvent(AppContextHolder.getContext(), "EVENT_ACCOUNT_BINDING_GUIDE_BACK_CLICK");
        CobraClickReport.reportSafely(0);
        MethodTracer.o(25476);
    }

    public final void setupContent() {
        MethodTracer.i(25467);
        deletePhoneIcon.setOnClickListener(view -> onClearPhoneClick(view));
        // The get-code button starts disabled; only the text watcher enables it, once the number
        // field is non-empty.
        verificationCodeButton.setEnabled(false);
        // Types 1 and 2 share the verification texts; any other value leaves the title and
        // description unchanged here.
        switch (loginType) {
            case 0:
                titleView.setText(ResourceStrings.getString(R.string.login_phone_bind));
                descView.setText(ResourceStrings.getString(R.string.login_str_bind_phone_desc));
                break;
            case 1:
            case 2:
                titleView.setText(ResourceStrings.getString(R.string.login_kefu_verify));
                descView.setText(ResourceStrings.getString(R.string.login_str_login_phone_desc));
                break;
            default:
                break;
        }
        // Each box side is one sixth of the screen width minus 104 dp. For example, a 1080 px
        // screen at density 3 gives (1080 - 312) / 6 = 128 px, and the view height is set to the
        // same value.
        int codeWidth = (int) ((ScreenUtils.getScreenWidth(getContext()) - DisplayUtils
                .dpToPx(getContext(), 104f)) / 6f);
        codeInputBox.setBoxSize(codeWidth, codeWidth);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)codeInputBox.getLayoutParams();
        layoutParams.height = codeWidth;
        codeInputBox.setLayoutParams(layoutParams);
        // The keyboard is requested 300 ms later on the main thread rather than immediately in the
        // constructor.
        TaskExecutor.INSTANCE.postDelayedToMain(() -> showKeyboardDelayed(), 300L);
        MethodTracer.o(25467);
    }

    /**
     * 延时弹出键盘
     */
    public final void showKeyboardDelayed() {
        MethodTracer.i(25474);
        ActivityUtils.showKeyboard(phoneEditText);
        MethodTracer.o(25474);
    }


    public final void onClearPhoneClick(View view) {
        MethodTracer.i(25475);
        CobraClickReport.startTrace(view);
        phoneEditText.setText("");
        CobraClickReport.reportSafely(0);
        MethodTracer.o(25475);
    }


    public void showKeyboard() {
        MethodTracer.i(25470);
        // The null and focusable checks make this a no-op before findViews has run or when the
        // field cannot take focus.
        if (phoneEditText != null) {
            if (phoneEditText.isFocusable()) {
                ActivityUtils.setKeyboardVisible(phoneEditText, true);
            }
        }
        MethodTracer.o(25470);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(25468);
        // Window animations are set before super.onCreate; the null check skips the style when
        // there is no window.
        if (getWindow() != null) {
            getWindow().setWindowAnimations(R.style.login_phone_bottom_dialog_anim_style);
        }
        super.onCreate(savedInstanceState);
        MethodTracer.o(25468);
    }

    public void updateResendState(String remainTime, boolean isEnableState) {
        MethodTracer.i(25469);
        // A non-empty remainTime is put into the countdown format string. When isEnableState is
        // true, that text is at once replaced by the plain resend label, so the countdown only
        // stays visible while the view is disabled at 0.4 alpha.
        if (!TextUtils.isEmpty(remainTime)) {
            resendView.setText(ResourceStrings.getString(R.string.login_code_resend_countdown, remainTime));
        }
        if (isEnableState) {
            resendView.setEnabled(true);
            resendView.setAlpha(1f);
            resendView.setText(ResourceStrings.getString(R.string.login_code_resend));
        } else {
            resendView.setEnabled(false);
            resendView.setAlpha(0.4f);

        }
        MethodTracer.o(25469);
    }

    public void resetPhoneInput() {
        MethodTracer.i(25473);
        // Clearing the text fires the text watcher, which disables the get-code button and hides
        // the delete icon.
        phoneEditText.setText("");
        updateResendState(AppContextHolder.getContext().getString(R.string.login_get_verification_code), true);
        MethodTracer.o(25473);
    }

    public void setAreaCodeText(String areaCode) {
        MethodTracer.i(25471);
        areaCodeView.setText(areaCode);
        MethodTracer.o(25471);
    }

    public void applyConfig(LoginBindConfigData config) {
        MethodTracer.i(25472);
        // isBackCancel governs both the back key and touches outside; an empty or null title keeps
        // the current one.
        setCancelable(config.isBackCancel);
        setCanceledOnTouchOutside(config.isBackCancel);
        // 更新标题语句
        if (!TextUtils.isEmpty(config.title)) {
            titleView.setText(config.title);
        }
        closeView.setVisibility(config.showClose ? View.VISIBLE : View.GONE);
        MethodTracer.o(25472);
    }

    public void release() {}

    /**
     * Ends the wait for the request sent with a finished code: the code is cleared and the box
     * takes a new one.
     */
    public void stopLoading() {
        codeInputBox.clearCode();
        codeInputBox.focusInput();
    }


    public interface onLoginBindDialogListener {
        /**
         * 绑定手机号点击回调
         */
        void onBindPhoneClick(String phoneNum, String areaCode, String code);

        /**
         * 获取验证码点击回调
         */
        boolean onGetCodeClick(String phoneNum, String areaCode);

        /**
         * 区号选择点击回调
         */
        void onAreaCodeClick();

        void onLogoutClick();
    }


    /**
     * May be null. Every call site checks it, and without it only the logging and local view
     * changes happen.
     */
    public onLoginBindDialogListener bindDialogListener;

    public void setBindDialogListener(onLoginBindDialogListener bindDialogListener) {
        this.bindDialogListener = bindDialogListener;
    }

    public final Unit openCountryCodeSelect() {
        MethodTracer.i(25481);
        // The picker opens only when the dialog was built with LoginBindPhoneDialogActivity as its
        // context. Its result arrives in that activity's onActivityResult with request code 1000;
        // any other context makes this a no-op.
        if (context instanceof LoginBindPhoneDialogActivity) {
            Intent intent = new Intent(context, CountryCodeSelectActivity.class);
            ((LoginBindPhoneDialogActivity) context).startActivityForResult(intent, 1000);
        }
        MethodTracer.o(25481);
        return null;
    }
    public final void bindResendClick() {
        MethodTracer.i(25459);
        // Debounced at 800 ms. Unlike the get-code button, this ignores the listener's boolean
        // result, and the box is cleared whatever the outcome.
        resendView.setOnClickListener(new DebouncedClickListener(800L) {
            @Override
            public void onNoDoubleClick(View v) {
                MethodTracer.i(25452);
                String phoneNum = phoneEditText.getText().toString();
                String areaCode = areaCodeView.getText().toString();
                if (bindDialogListener != null) {
                    // The plus sign is stripped, so "+86" reaches the listener as "86".
                    bindDialogListener.onGetCodeClick(phoneNum, areaCode.replace("+", ""));
                }
                codeInputBox.clearCode();
                RegisterLogger.reportBindPhoneAction("重新获取验证码", statPage);
                MethodTracer.o(25452);
            }
        });
        MethodTracer.o(25459);
    }

    public final void bindCodeListeners() {
        MethodTracer.i(25460);
        codeInputBox.setOnCodeFinishListener(code -> onCodeFinished(code));

        // isValid is not read; only the first call logs an event.
        codeInputBox.setOnCodeValidListener(isValid -> onCodeValid(isValid));
        MethodTracer.o(25460);
    }

    public final void onCodeValid(boolean isValid) {
        MethodTracer.i(25479);
        if (!codeInputTracked) {
            RegisterLogger.reportBindPhoneAction("输入验证码", statPage);
            codeInputTracked = true;
        }
        MethodTracer.o(25479);
    }

    public final void onCodeFinished(String code) {
        MethodTracer.i(25480);
        if (bindDialogListener != null) {
            String phoneNum = phoneEditText.getText().toString();
            String areaCode = areaCodeView.getText().toString();
            // The finished code and the number as typed go to the host. The completion event is
            // logged even with no listener, and the dialog neither changes step nor closes by
            // itself.
            bindDialogListener.onBindPhoneClick(phoneNum, areaCode.replace("+", ""), code);
        }
        RegisterLogger.reportBindPhoneAction("完成绑定", statPage);
        MethodTracer.o(25480);
    }

    /**
     * 获取验证码步骤
     *
     * @param phone    手机号
     * @param areaCode 区号
     */
    public final void showPhoneInputStep(String phone, String areaCode) {
        MethodTracer.i(25465);
        // Swaps the number entry for the code entry, resend, back button and formatted number.
        // Here areaCode still carries its plus sign, unlike the value sent to the listener.
        verificationCodeButton.setVisibility(View.GONE);
        editPhoneLayout.setVisibility(View.GONE);
        codeInputBox.setVisibility(View.VISIBLE);
        resendView.setVisibility(View.VISIBLE);
        backView.setVisibility(View.VISIBLE);
        phoneNumView.setVisibility(View.VISIBLE);
        titleView.setText(ResourceStrings.getString(R.string.login_str_bind_phone_get_code_title));
        descView.setText(ResourceStrings.getString(R.string.login_str_bind_phone_get_code_desc));
        phoneNumView.setText(StringExtKt.phoneFormat(phone, areaCode));
        codeInputBox.focusInput();
        MethodTracer.o(25465);
    }

    /**
     * 获取验证码步骤的返回
     */
    public final void showPhoneInputStepBack() {
        MethodTracer.i(25466);
        verificationCodeButton.setVisibility(View.VISIBLE);
        editPhoneLayout.setVisibility(View.VISIBLE);
        codeInputBox.setVisibility(View.GONE);
        // Clearing the code means that returning here and requesting again starts from an empty
        // box.
        codeInputBox.clearCode();
        resendView.setVisibility(View.GONE);
        backView.setVisibility(View.GONE);
        phoneNumView.setVisibility(View.GONE);
        titleView.setText(ResourceStrings.getString(R.string.login_str_bind_phone_title));
        descView.setText(ResourceStrings.getString(R.string.login_str_bind_phone_desc));
        MethodTracer.o(25466);
    }

    public final void bindPhoneFocusListener() {
        MethodTracer.i(25462);
        phoneEditText.setOnFocusChangeListener((view, isFocus) -> onPhoneFocusChanged(view, isFocus));
        MethodTracer.o(25462);
    }

    public final void onPhoneFocusChanged(View view, boolean isFocus) {
        MethodTracer.i(25478);
        if (isFocus) {
            String phoneNum = phoneEditText.getText().toString();
            // The delete icon shows only while focused and non-empty; losing focus hides it even
            // if text remains.
            deletePhoneIcon.setVisibility(phoneNum.isEmpty() ? View.GONE : View.VISIBLE);
        }else{
            deletePhoneIcon.setVisibility(View.GONE);
        }
        MethodTracer.o(25478);
    }

    public final void bindPhoneTextWatcher() {
        MethodTracer.i(25461);
        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                MethodTracer.i(25453);
                // Logs once, on the first non-empty text.
                if (s.length() > 0 && !phoneEdited) {
                    phoneEdited = true;
                    RegisterLogger.reportBindPhoneAction("输入手机号", statPage);
                }
                deletePhoneIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Enabled state only mirrors whether the field has text; no format or length check
                // happens here, so any number of digits can request a code.
                if (!phoneEditText.getText().toString().isEmpty()) {
                    verificationCodeButton.setAlpha(1f);
                    verificationCodeButton.setEnabled(true);
                } else {
                    verificationCodeButton.setAlpha(0.4f);
                    verificationCodeButton.setEnabled(false);
                }
                // A non-empty number is drawn at 20 dp in a bold typeface; an empty field falls
                // back to 14 dp with the default typeface.
                if (s.length() > 0){
                    phoneEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils2.dpToPx(20f));
                    phoneEditText.setTypeface(FontManager.getProductSansBoldTypeface());
                }else {
                    phoneEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils2.dpToPx(14f));
                    phoneEditText.setTypeface(Typeface.DEFAULT);
                }
                MethodTracer.o(25453);
            }

        });
        MethodTracer.o(25461);
    }

    public final void bindGetCodeClick() {
        MethodTracer.i(25458);
        verificationCodeButton.setOnClickListener(new DebouncedClickListener(800L) {
            @Override
            public void onNoDoubleClick(View v) {
                MethodTracer.i(25451);
                String phoneNum = phoneEditText.getText().toString();
                String areaCode = areaCodeView.getText().toString();
                if (bindDialogListener != null) {

                    // The dialog moves to the code step only when the host returns true, so
                    // returning false keeps the user on the number step; the request event is
                    // logged either way.
                    boolean result = bindDialogListener.onGetCodeClick(phoneNum, areaCode.replace("+", ""));
                    if (result) {
                        showPhoneInputStep(phoneNum, areaCode);
                    }
                }
                RegisterLogger.reportBindPhoneAction("获取验证码", statPage);
                MethodTracer.o(25451);
            }
        });
        MethodTracer.o(25458);
    }
}
