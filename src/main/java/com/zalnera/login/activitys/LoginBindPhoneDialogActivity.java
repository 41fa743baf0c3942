/*
 * Shows a phone-binding dialog over an edge-to-edge window and serves as the view for
 * LoginPhoneBindPresenter. Dialog button callbacks check the input and pass it to the presenter
 * (sendIdentityCode, bindPhoneFetch). The presenter reports back through onUpdateSmsResult,
 * onBindResult and showBindResult. bindResult is the shared state that each result intent carries
 * under KEY_BIND_RESULT. Closing the dialog finishes the activity unless it is already finishing,
 * so the dialog's lifetime and the activity's lifetime stay tied together. The country code is
 * picked in CountryCodeSelectActivity, started for a result.
 */
package com.zalnera.login.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zalnera.login.R;
import com.zalnera.login.compoents.LoginPhoneBindComponent;
import com.zalnera.login.fragments.widget.ResultTipView;
import com.zalnera.login.statistics.LoginStatistics;
import com.zalnera.login.presenters.LoginPhoneBindPresenter;
import com.zalnera.login.widget.dialog.LoginBindPhoneDialog;
import com.wbtech.ums.UmsAgent;
import com.dorvinia.lizhi.lzauthorize.utils.PhoneUtils;
import com.dorvinia.cylavik.common.base.routing.AppRouter;
import com.zentezo.hy.basic.temp.login.bean.LoginBindConfigData;
import com.dorvinia.cylavik.common.base.router.provider.host.IAuthHelperService;
import com.dorvinia.cylavik.common.base.router.provider.host.IHostModuleService;
import app.common.AppContextHolder;

public class LoginBindPhoneDialogActivity extends AppCompatActivity implements LoginPhoneBindComponent.IView {

    /**
     * Extra key for the follow-up action in the result intent; of the three values, this class
     * only ever sends ACTION_TO_ERROR_ONEPAGE.
     */
    public static final String KEY_ACTION = "key_action";
    public static final int ACTION_TO_NORMAL_PAGE = 1;
    public static final int ACTION_TO_ERROR_PAGE = 2;
    public static final int ACTION_TO_ERROR_ONEPAGE = 3;


    /**
     * Request code matched in onActivityResult for the country-code picker.
     */
    private static final int REQUEST_AREA_CODE = 1000;
    private LoginPhoneBindComponent.IPresenter presenter;
    private ResultTipView resultView;
    private LoginBindPhoneDialog dialog;
    private LoginBindConfigData configData;
    /**
     * Only true when a caller adds a "hasCallback" extra itself, since getIntent never writes one;
     * when true, showBindResult returns a result and finishes at once.
     */
    private boolean hasCallback = false;
    /**
     * Written by onBindResult and copied into every result intent this activity sets.
     */
    private boolean bindResult = false;//是否绑定手机号成功
    public static final String KEY_BIND_RESULT = "bindResult";

    /**
     * configData is added only when non-null, so onCreate's hasExtra check leaves the field null
     * otherwise; "exposure" decides whether the guide-exposure event is reported.
     */
    public static Intent getIntent(Context context, boolean enposure, LoginBindConfigData configData) {
        Intent intent = new Intent(context, LoginBindPhoneDialogActivity.class);
        intent.putExtra("exposure", enposure);
        if (configData != null) {
            intent.putExtra("configData", configData);
        }
        return intent;
    }

    /**
     * This overload reports the exposure event by default.
     */
    public static void start(Context context) {
        context.startActivity(getIntent(context, true, null));
    }

    public static void start(Context context, boolean enposure) {
        context.startActivity(getIntent(context, enposure, null));
    }

    public static void start(Context context, LoginBindConfigData configData, boolean enposure) {
        context.startActivity(getIntent(context, enposure, configData));
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.exit_toptobottom);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Uses the same animation pair as finish, so entry and exit look consistent.
        overridePendingTransition(R.anim.fade_in, R.anim.exit_toptobottom);
        super.onCreate(savedInstanceState);

        // On Lollipop and later, content is laid out behind the status and navigation bars, with a
        // transparent status bar and a black navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.BLACK);
        }

        // Without these extras, hasCallback stays false and configData stays null.
        if (getIntent() != null) {
            if (getIntent().hasExtra("hasCallback")) {
                hasCallback = getIntent().getBooleanExtra("hasCallback", false);
            }
            if (getIntent().hasExtra("configData")) {
                configData = getIntent().getParcelableExtra("configData");
            }
        }

        // Created before the dialog listeners are attached, because those listeners call the
        // presenter.
        presenter = new LoginPhoneBindPresenter(this);

        dialog = new LoginBindPhoneDialog(this);
        // The isFinishing check keeps a dismiss caused by finish or onDestroy from overwriting a
        // result that was already set, such as the one showBindResult sends with hasCallback.
        dialog.setOnDismissListener(dialog -> {
            if (!isFinishing()) {
                Intent intent = new Intent();
                intent.putExtra(KEY_BIND_RESULT, bindResult);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Needs both the dialog and configData to exist, so it must run after each is set up.
        applyConfigData();
        dialog.setBindDialogListener(new LoginBindPhoneDialog.onLoginBindDialogListenter() {
            @Override
            public void onAreaCodeClick() {
                Intent intent = new Intent(LoginBindPhoneDialogActivity.this, CountryCodeSelectActivity.class);
                startActivityForResult(intent, REQUEST_AREA_CODE);
            }

            @Override
            public void onGetCodeClick(String phone, String codeNumber) {
                // The empty check comes first; then area code and number are joined with a dash
                // for validation, e.g. area "86" and phone "5551234" are checked as "86-5551234".
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(LoginBindPhoneDialogActivity.this, getResources().getString(R.string.login_phone_empty_toast), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!PhoneUtils.isValidPhone(codeNumber + "-" + phone)) {
                    Toast.makeText(LoginBindPhoneDialogActivity.this, getResources().getString(R.string.login_phone_invald_toast), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (presenter != null) {
                    presenter.sendIdentityCode(phone, codeNumber);
                }
            }

            @Override
            public void onBindPhoneClick(String phoneNumber, String area, String code) {
                // No local check here; the three values go to the presenter as they are.
                if (presenter != null) {
                    presenter.bindPhoneFetch(phoneNumber, area, code);
                }
            }

            @Override
            public void onLogoutClick() {
                // finish runs before logout, so when the dialog is torn down the dismiss listener
                // sees isFinishing and sets no result.
                finish();
                IAuthHelperService authHelperService = AppRouter.Services.authHelperService;
                if (authHelperService != null) {
                    authHelperService.logout();
                }
            }
        });
        // A missing "exposure" extra counts as true, so the event is reported unless a caller
        // passes false.
        if (getIntent().getBooleanExtra("exposure", true)) {
            UmsAgent.b(AppContextHolder.getContext(), "EVENT_ACCOUNT_BINDING_GUIDE_EXPOSURE");
        }
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_AREA_CODE:
                if (resultCode == RESULT_OK) {
                    if (dialog != null) {
                        // Reads the "country_code" string returned by the picker and passes it to
                        // the dialog.
                        String area = data.getStringExtra("country_code");
                        dialog.setErrorMessage(area);
                    }
                }
                break;
        }
    }

    @Override
    public void onUpdateSmsResult(String phoneNumber, boolean isSuccess) {
        if (dialog != null) {
            dialog.setCodeButtonState(phoneNumber, isSuccess);
        }
    }

    @Override
    public void onBindResult(boolean isSuccess) {
        // Stored before branching so any result intent sent later carries the latest outcome.
        bindResult = isSuccess;
        if (isSuccess) {
            // Dismissing fires the dismiss listener, which returns RESULT_OK with bindResult true
            // and finishes the activity.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            IHostModuleService iHostModuleService = AppRouter.Services.hostModuleService;
            if (iHostModuleService != null) {
                iHostModuleService.syncUserPhoneBindState();
            }
        } else {
            if (dialog != null) {
                // On failure the dialog stays open and its bind button is re-enabled so the user
                // can retry.
                dialog.enableBindButton();
            }
        }
        LoginStatistics.reportBindResult(isSuccess);
    }

    @Override
    public void showBindResult(String desc) {
        // Re-enables binding, then shows desc in a ResultTipView that is created once and reused;
        // tapping it resets the dialog and stops the SMS countdown.
        if (dialog != null) {
            dialog.enableBindButton();
        }
        if (resultView == null) {
            resultView = new ResultTipView(this);
        }
        resultView.show(desc, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.reset();
                }
                if (presenter != null) {
                    presenter.stopSmsTimer();
                }
            }
        });

        // With hasCallback, the caller gets desc and ACTION_TO_ERROR_ONEPAGE, and the activity
        // closes immediately instead of staying on the tip.
        if (hasCallback) {
            Intent intent = new Intent();
            intent.putExtra(KEY_BIND_RESULT, bindResult);
            intent.putExtra(KEY_ACTION, ACTION_TO_ERROR_ONEPAGE);
            intent.putExtra("desc", desc);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The dialog is dismissed only if it is still showing; isFinishing is true by now, so the
        // dismiss listener sends no result.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

        // Not null-checked because onCreate always assigns the presenter.
        presenter.onDestroy();
    }

    private void applyConfigData() {
        if (configData != null && dialog != null) {
            dialog.applyConfig(configData);
        }
    }

}
