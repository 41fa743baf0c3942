/*
 * Dialog that collects a phone number and an SMS code and hands them, with a fixed area code, to
 * an onLoginBindDialogListenter. The constructor inflates the layout, makes the window full-screen
 * with a transparent background and wires the listeners. Text watchers on both fields resize their
 * text and call updateBindButtonState, which gates the bind button. The phone watcher also gates
 * the get-code button using the codeButtonEnabled flag set through setCodeButtonState. The caller
 * drives the rest: applyConfig for cancel and close behaviour, setCodeButtonState for the code
 * button's label, reset to clear the input, and enableBindButton to turn the bind button back on.
 */
package com.zalnera.login.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalnera.login.R;
import com.wbtech.ums.UmsAgent;
import com.zentezo.hy.basic.temp.login.bean.LoginBindConfigData;
import com.zentezo.hy.basic.utils.KeyboardUtils2;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.sdk.platformtools.ColorUtils;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;

public class LoginBindPhoneDialog extends Dialog {

    private TextView clearPhoneIcon;
    private EditText smsCodeEdit;
    private TextView verificationCodeView;
    private TextView bindPhoneButton;
    private EditText phoneEdit;
    private TextView checkTitle;
    /**
     * Null until setBindDialogListener is called; both button handlers check it before calling
     * out.
     */
    private onLoginBindDialogListenter bindDialogListener;
    /**
     * The caller's permission for the get-code button, set by setCodeButtonState. The button is
     * enabled only when this is true and the phone field holds text.
     */
    private boolean codeButtonEnabled = true;
    private TextView closeView;


    public LoginBindPhoneDialog(@NonNull Context context) {
        super(context);

        setContentView(R.layout.dialog_login_bind_phone);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        clearPhoneIcon = (TextView) findViewById(R.id.iconDeletePhone);
        verificationCodeView = (TextView) findViewById(R.id.verificationCode);
        bindPhoneButton = (TextView) findViewById(R.id.editBindPhone);
        // Both buttons start disabled; only a change of text in the fields lets the watchers below
        // enable them.
        bindPhoneButton.setEnabled(false);
        phoneEdit = (EditText) findViewById(R.id.editPhoneNumber);
        smsCodeEdit = (EditText) findViewById(R.id.editSmsCode);
        checkTitle = (TextView) findViewById(R.id.tv_check_title);
        closeView = (TextView) findViewById(R.id.tv_close);
        clearPhoneIcon.setOnClickListener(v -> phoneEdit.setText(""));

        verificationCodeView.setEnabled(false);
        verificationCodeView.setTextColor(ColorUtils.getColor(R.color.color_33000000));
        // Focus moves to the SMS code field whether or not a listener is set.
        verificationCodeView.setOnClickListener(v -> {
            if (bindDialogListener != null) {
                String phoneNumber = phoneEdit.getText().toString();
                bindDialogListener.onGetCodeClick(phoneNumber, LoginBindPhoneDialog.this.getAreaCode());
            }

            smsCodeEdit.setFocusable(true);
            smsCodeEdit.setFocusableInTouchMode(true);
            smsCodeEdit.requestFocus();
        });

        bindPhoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != bindDialogListener) {
                    String phone = phoneEdit.getText().toString();
                    String smsCode = smsCodeEdit.getText().toString();
                    bindDialogListener.onBindPhoneClick(phone, LoginBindPhoneDialog.this.getAreaCode(), smsCode);
                    // Disabling the button after the callback blocks repeated taps. It comes back
                    // on through enableBindButton, or through the next edit that passes
                    // updateBindButtonState.
                    bindPhoneButton.setEnabled(false);
                }
            }
        });

        smsCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty input is shown at 20dp bold and empty input at 14dp regular. dpToPx
                // converts the size because it is set in COMPLEX_UNIT_PX.
                if (s.length() > 0) {
                    smsCodeEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(20.0f));
                    smsCodeEdit.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    smsCodeEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(14.0f));
                    smsCodeEdit.setTypeface(Typeface.DEFAULT);
                }
                updateBindButtonState();
            }
        });

        smsCodeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    smsCodeEdit.getText().toString();
                }
            }
        });

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                clearPhoneIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (phoneEdit.getText().toString().length() > 0) {
                    // codeButtonEnabled lets the caller keep the button off even while a number is
                    // typed.
                    verificationCodeView.setEnabled(codeButtonEnabled);
                } else {
                    verificationCodeView.setEnabled(false);
                }

                // The colour is read back from isEnabled, so it always matches whichever branch
                // ran.
                verificationCodeView.setTextColor(ColorUtils.getColor(verificationCodeView.isEnabled() ?
                        R.color.black_60 : R.color.color_33000000));

                updateBindButtonState();

                if (s.length() > 0) {
                    phoneEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(20.0f));
                    phoneEdit.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    phoneEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(14.0f));
                    phoneEdit.setTypeface(Typeface.DEFAULT);
                }
            }
        });

        // The clear icon shows only while the field has focus and holds text.
        phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    String curPhone = phoneEdit.getText().toString();
                    clearPhoneIcon.setVisibility(curPhone.length() > 0 ? View.VISIBLE : View.GONE);
                } else {
                    clearPhoneIcon.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (phoneEdit != null) {
            // The keyboard request runs 100 ms later on the phone field's message queue, not
            // inside onCreate itself.
            phoneEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtils2.showSoftInput((View) phoneEdit);
                }
            }, 100);
        }
    }

    /**
     * Enables the bind button at full opacity when the phone field is non-empty and the code has
     * at least six characters; otherwise it disables the button at 30 percent opacity. Example: a
     * code of "12345" keeps the button disabled, and typing a sixth character enables it.
     */
    private void updateBindButtonState() {
        String curPhone = phoneEdit.getText().toString();
        String curSmsCode = smsCodeEdit.getText().toString();
        if (!TextUtils.isEmpty(curPhone) && curPhone.length() > 0 &&
                !TextUtils.isEmpty(curSmsCode) && curSmsCode.length() >= 6) {
            bindPhoneButton.setEnabled(true);
            bindPhoneButton.setAlpha(1);
        } else {
            bindPhoneButton.setAlpha(0.3f);
            bindPhoneButton.setEnabled(false);
        }
    }

    /**
     * Returns the area code without its plus sign, so every call passes "86" to the listener.
     */
    private String getAreaCode() {
        return "+86".replace("+" ,"");
    }

    public void setBindDialogListener(onLoginBindDialogListenter listener) {
        bindDialogListener = listener;
    }

    public void setErrorMessage(String message) {
    }

    public interface onLoginBindDialogListenter {
        void onBindPhoneClick(String phoneNumber, String countryCode, String smsCode);
        void onGetCodeClick(String phoneNumber, String areaCode);
        void onAreaCodeClick();
        void onLogoutClick();
    }

    /**
     * The enable flag is always stored, but the button is touched only when text is non-empty;
     * with empty text, the flag takes effect on the next phone edit. Example:
     * setCodeButtonState("Resend", true) with an empty phone field sets the label but leaves the
     * button disabled and grey.
     */
    public void setCodeButtonState(String text, boolean enable) {
        codeButtonEnabled = enable;
        if (!TextUtils.isEmpty(text)) {
            verificationCodeView.setText(text);
            verificationCodeView.setEnabled(enable && phoneEdit.getText().length() > 0);
            verificationCodeView.setTextColor(ColorUtils.getColor(verificationCodeView.isEnabled() ?
                    R.color.black_60 : R.color.color_33000000));
        }
    }

    /**
     * isBackCancel controls both back-key and outside-touch cancelling, and an empty title keeps
     * the layout's text. The close handler is set again on each call; it dismisses the dialog and
     * records a usage event with the application context.
     */
    public void applyConfig(LoginBindConfigData config) {
        setCancelable(config.isBackCancel);
        setCanceledOnTouchOutside(config.isBackCancel);
        if (!TextUtils.isEmpty(config.title)) {
            checkTitle.setText(config.title);
        }
        closeView.setVisibility(config.showClose ? View.VISIBLE : View.GONE);
        closeView.setOnClickListener(v -> {
            dismiss();
            Context context = AppContextHolder.getContext();
            UmsAgent.onEvent(context, "EVENT_ACCOUNT_BINDING_GUIDE_BACK_CLICK");
        });
    }


    /**
     * Clearing the fields fires both watchers, which disable the bind and code buttons.
     * setCodeButtonState then restores the default label and allows the code button again once a
     * number is typed.
     */
    public void reset() {
        smsCodeEdit.setText("");
        phoneEdit.setText("");
        setCodeButtonState(AppContextHolder.getContext().getString(R.string.login_get_verification_code),true);
    }

    /**
     * Enables the button without checking the fields or changing its alpha; the next edit
     * re-applies updateBindButtonState.
     */
    public void enableBindButton() {
        bindPhoneButton.setEnabled(true);
    }
}
