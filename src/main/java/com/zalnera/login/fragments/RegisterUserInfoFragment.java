package com.zalnera.login.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.zalnera.login.LoginScence;
import com.zalnera.login.R;
import com.zalnera.login.compoents.LoginRegisterUserInfoComponent;
import com.zalnera.login.models.LoginAccount;
import com.zalnera.login.statistics.LoginStatistics;
import com.zalnera.login.presenters.RegisterUserInfoPresenter;
import com.zalnera.login.widgets.dialog.LoginDataPickDialog;
import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo;
import com.dorvinia.cylavik.common.base.listeners.TextWatcherAdapter;
import com.dorvinia.cylavik.common.base.utils.ViewUtils;
import com.zentezo.hy.basic.ui.widget.FixBytesEditText;
import com.zentezo.hy.common.mvp.component.AbstractComponent;
import com.dorvinia.cylavik.commonbusiness.base.views.fragment.AbstractZalneRaFragment;
import com.dorvinia.cylavik.lzlogan.Logz;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.sdk.platformtools.ColorUtils;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import analytics.tracker.data.bridge.EventTracker;

import java.util.Calendar;

public class RegisterUserInfoFragment extends AbstractZalneRaFragment implements LoginRegisterUserInfoComponent.IView {

    private static final int MAX_BYTES = 30;
    private final static int GENDER_LIMIT = 3;
    /**
     * 昵称
     */
    FixBytesEditText nicknameEdit;
    /**
     * 男
     */
    RelativeLayout maleLayout;
    /**
     * 男背景
     */
    ImageView maleBg;
    /**
     * 男文字
     */
    TextView maleText;
    /**
     * 女
     */
    RelativeLayout femaleLayout;
    /**
     * 女背景
     */
    ImageView femaleBg;
    /**
     * 女文字
     */
    TextView femaleText;
    /**
     * 注册按钮
     */
    TextView registerButton;

    TextView birthYearView;
    TextView birthMonthView;
    TextView birthDayView;


    private  RegisterUserInfoPresenter presenter;

    private String phone;
    private String code;
    private String authCode;
    private String token;

    @Override
    public String getName() {
        if (nicknameEdit == null) {
            return "";
        }

        return nicknameEdit.getText().toString().trim();
    }

    //性别：0男  1女
    private int gender = -1;
    private boolean hasToken;
    private boolean isOtherLogin = false;
    private BindPlatformInfo bindPlatformInfo;
    private boolean firstInput = true;
    private LoginScence scence;

    @Override
    public void onRegisterResult(LoginAccount loginAccount) {

        // The result is acted on only when the session already reports a logged-in user; otherwise
        // it is ignored.
        if (getActivity() != null && SessionManager.getInstance().isLogin()) {

            // The callback may arrive off the main thread, so the toast and finish are posted to
            // the UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoginScence.onLoginSuccess(getActivity(), scence);
                    Toast.makeText(getActivity(), R.string.login_success_titile, Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                }
            });

        }
    }

    @Override
    public void onIgnoreViewConfig(boolean hasConfig) {

    }

    @Override
    public void onManualRegister(LoginAccount account, String token, BindPlatformInfo platformInfo) {

    }

    @Override
    public long getBirthData() {
        return birthTimeMillis;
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
    public void dismissProgressAction(boolean isOtherLogin) {

        dismissProgressDialog();
    }

    @Override
    public void showGenderCheck(boolean isMaleCheck) {
        // This is the presenter's confirmation of a gender choice. The button is refreshed here
        // because gender may have just become valid.
        setGenderCheck(isMaleCheck);
        updateRegisterButton();
    }

    @Override
    public void showProgressAction() {
        showProgressDialog("",true,null);

    }

    /**
     * The given bundle becomes the fragment's arguments and is read back in initData.
     */
    public static RegisterUserInfoFragment newInstance(Bundle bundle) {

        RegisterUserInfoFragment registerUserInfoFragment = new RegisterUserInfoFragment();
        registerUserInfoFragment.setArguments(bundle);
        return registerUserInfoFragment;
    }

    /**
     * Both setters write both layouts' selected flags. setFemaleSelected runs last, so its writes
     * decide the final state. For male=true it leaves male selected and female unselected.
     */
    private void setGenderCheck(boolean male) {

        setMaleSelected(male);
        setFemaleSelected(!male);

    }

    private void setMaleSelected(boolean selected) {

        maleLayout.setSelected(selected);
        femaleLayout.setSelected(!selected);
        //UI设置
        if (selected) {
            maleBg.setBackgroundResource(R.drawable.bg_register_male);
            maleText.setTextColor(ColorUtils.getColor(R.color.black));
        } else {
            maleBg.setBackgroundResource(R.drawable.bg_register_gender_unselected);
            maleText.setTextColor(ColorUtils.getColor(R.color.black_50));
        }


    }

    private void setFemaleSelected(boolean selected) {

        femaleLayout.setSelected(selected);
        maleLayout.setSelected(!selected);
        //UI设置
        if (selected) {
            femaleBg.setBackgroundResource(R.drawable.bg_register_female);
            femaleText.setTextColor(ColorUtils.getColor(R.color.black));
        } else {
            femaleBg.setBackgroundResource(R.drawable.bg_register_gender_unselected);
            femaleText.setTextColor(ColorUtils.getColor(R.color.black_50));
        }
    }

    /**
     * Enabled only when a gender is chosen (0 or 1, not the initial -1) and the raw nickname text
     * is non-empty. Otherwise the button is dimmed to 30% and disabled.
     */
    private void updateRegisterButton() {
        if (gender >= 0 && nicknameEdit.getText().toString().length() > 0) {
            registerButton.setAlpha(1.0f);
            registerButton.setEnabled(true);
            return;
        }
        registerButton.setAlpha(0.3f);
        registerButton.setEnabled(false);
    }

    @Override
    protected AbstractComponent.IPresenter getPresenter() {
        if (presenter == null) {
            presenter = new RegisterUserInfoPresenter(this);
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_register_info;
    }

    public static RegisterUserInfoFragment newInstanceByPhone(String phone, String code,String token, String authCode) {
        RegisterUserInfoFragment registerStage2 = new RegisterUserInfoFragment();

        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("code", code);
        bundle.putString("token", token);
        bundle.putString("authCode", authCode);
        return newInstance(bundle);
    }

    public static RegisterUserInfoFragment newInstanceByPlatform(String authCode, BindPlatformInfo info) {
        new RegisterUserInfoFragment();

        Bundle bundle = new Bundle();
        bundle.putString("authCode", authCode);
        bundle.putParcelable("bindPlatformInfo", info);
        return newInstance(bundle);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        maleLayout.setSelected(false);
        femaleLayout.setSelected(false);
        Bundle bundle = getArguments();


        if (bundle != null) {
            code = getArguments().getString("code", "");
            authCode = getArguments().getString("authCode", "");
            // The default is the field's current value, which is null on a fresh instance. code,
            // authCode and token fall back to "" instead.
            phone = getArguments().getString("phone", phone);
            token = getArguments().getString("token", "");
            // This runs only when arguments exist. Without arguments the fragment stays in the
            // phone flow with no platform info.
            readBindPlatformArgs();
        }

        // Only presence flags are logged, never the values themselves.
        Logz.d("hasCode=%s,hasAuthCode=%s,hasPhone=%s,hasToken=%s",
                !TextUtils.isEmpty(code), !TextUtils.isEmpty(authCode), !TextUtils.isEmpty(phone), !TextUtils.isEmpty(token));
        // A missing authCode only shows a toast. Setup continues and the empty code is still
        // passed on register.
        if (TextUtils.isEmpty(authCode)) {
            Toast.makeText(getContext(), getResources().getString(R.string.resgiter_config_error), Toast.LENGTH_SHORT).show();
        }

        if (!TextUtils.isEmpty(token)) {
            hasToken = true;
        }

        addNicknameWatcher();
    }

    private void addNicknameWatcher() {

        if (nicknameEdit != null) {
            nicknameEdit.addTextChangedListener(new TextWatcherAdapter() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    super.beforeTextChanged(s, start, count, after);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    updateRegisterButton();

                    // The first-input event fires once per fragment instance, on the first change
                    // that leaves the box non-empty.
                    if (firstInput && s.length() > 0) {
                        firstInput = false;
                        LoginStatistics.onNicknameFirstInput();

                    }


                }
            });
        }
    }

    @Override
    protected void initViews(@Nullable View rootView) {
        nicknameEdit = rootView.findViewById(R.id.edit_register_nickname);
        maleLayout = rootView.findViewById(R.id.rl_male);
        femaleLayout = rootView.findViewById(R.id.rl_female);
        registerButton = rootView.findViewById(R.id.tv_register_button);

        maleBg = rootView.findViewById(R.id.iv_bg_male);
        femaleBg = rootView.findViewById(R.id.iv_bg_female);

        birthYearView = rootView.findViewById(R.id.tvBirthDayYear);
        birthMonthView = rootView.findViewById(R.id.tvBirthDayMonth);
        birthDayView = rootView.findViewById(R.id.tvBirthDayDay);

        maleText = rootView.findViewById(R.id.tv_male_text);
        femaleText = rootView.findViewById(R.id.tv_female_text);

        // The nickname is capped at 30 bytes. When input would exceed the cap, the text from
        // before the edit is kept.
        nicknameEdit.setMaxBytes(MAX_BYTES);
        nicknameEdit.setShowLeftWords(false);
        nicknameEdit.setBeyondStayBefore(true);
        maleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMaleClicked();
            }
        });

        femaleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFemaleClicked();
            }
        });

        rootView.findViewById(R.id.tv_back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked();
            }
        });

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRegisterClicked();
            }
        });

        View.OnClickListener birthClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap of year, month or day. It is seeded with the
                // last picked timestamp after it is shown.
                final LoginDataPickDialog dialog = new LoginDataPickDialog(getActivity());
                dialog.setOnDataPickResult(new LoginDataPickDialog.OnDataPickResult() {
                    @Override
                    public void onPickResult(int year, int month, int day, long timeStamp) {
                        // The picked timestamp replaces the default and is what getBirthData()
                        // returns to the presenter.
                        birthTimeMillis = timeStamp;
                        showBirthDate(year, month, day);
                        dialog.dismiss();
                        EventTracker.track("生日选择确定", "完善资料页", "log_register");
                    }
                });
                dialog.showDialog();
                dialog.setTimeStamp(birthTimeMillis);
            }
        };

        birthYearView.setOnClickListener(birthClickListener);
        birthMonthView.setOnClickListener(birthClickListener);
        birthDayView.setOnClickListener(birthClickListener);
        initBirthDate();

    }
    /**
     * 默认 2000-01-01
     */
    private long birthTimeMillis;

    /**
     * clear() drops the current time of day, so the default is local midnight on 2000-01-01 in the
     * device time zone.
     */
    private void initBirthDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, 2000);
        // Calendar months are 0-based: 0 is January. The display adds 1, so the views show 2000 /
        // 1 / 1.
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DATE, 01);
        showBirthDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        birthTimeMillis = calendar.getTimeInMillis();
    }

    private void showBirthDate(int year, int month, int day) {
        birthYearView.setText(String.format("%s", year));
        birthMonthView.setText(String.format("%s", month));
        birthDayView.setText(String.format("%s", day));
    }

    /**
     * Platform nicknames longer than 10 characters are cut. A 12-character name keeps its first
     * 10. Null or empty names leave the field untouched.
     */
    private void fillNickname(String nickname) {
        if (!TextUtils.isEmpty(nickname)) {
            if (nickname.length() > 10) {
                nickname = nickname.substring(0, 10);
            }
            nicknameEdit.setText(nickname);
        }
    }


    public void onFemaleClicked() {

        focusNickname();

        // gender is updated only when the presenter exists, so the register button stays disabled
        // until one does.
        if (presenter!=null){
            gender = 1;
            presenter.selectGender(1);
        }
        LoginStatistics.onGenderSelect("female");

    }


    public void onMaleClicked() {

        focusNickname();
        if (presenter!=null){
            gender = 0;
            presenter.selectGender(0);
        }
        LoginStatistics.onGenderSelect("male");
    }

    /**
     * 让昵称输入框弹出软键盘
     */
    private void focusNickname() {

        if (nicknameEdit != null) {
            ViewUtils.showSoftInput(nicknameEdit, true);
        }
    }


    public void onBackClicked() {
        LoginStatistics.onBackClick();
        getActivity().finish();

    }

    @Override
    public void onResume() {
        super.onResume();
        LoginStatistics.onPageExposure();
    }

    /**
     * Routing applies to both an empty and a non-empty nickname. A phone token takes priority and
     * sends the one-login channel string. Without a token, platform arguments choose the
     * other-login call. Otherwise the plain "phone" route is used.
     */
    public void onRegisterClicked() {
        String name = getName();


        // getName() trims, so a nickname of only spaces lands here. The button can still be
        // enabled, because updateRegisterButton checks the untrimmed length. This branch submits
        // without running the space and length checks below.
        if (TextUtils.isEmpty(name)) {
            if (hasToken) {
                presenter.registerPersonInfoPhone(authCode, AppContextHolder.get().getString(R.string.cobub_onelogin));
            } else {
                if(isOtherLogin){
                    presenter.registerPersonInfoOthersLogin(authCode, bindPlatformInfo);
                } else {
                    presenter.registerPersonInfoPhone(authCode, "phone");
                }
            }
            return;
        }

        // Leading and trailing spaces were already trimmed by getName(), so this rejects only
        // spaces inside the name.
        int index = name.indexOf(" ");
        if (index != -1) {
            Toast.makeText(getContext(), getString(R.string.resgiter_nickname_has_null), Toast.LENGTH_SHORT).show();
            return;
        }

        // This compares the character count against MAX_BYTES, while the edit box limits input by
        // bytes through setMaxBytes.
        if (name.length() > MAX_BYTES) {
            Toast.makeText(getContext(), getString(R.string.resgiter_nickname_max_error), Toast.LENGTH_SHORT).show();
            return;
        }
        if (hasToken) {
            presenter.registerPersonInfoPhone(authCode, AppContextHolder.get().getString(R.string.cobub_onelogin));
        } else {
            if(isOtherLogin){
                presenter.registerPersonInfoOthersLogin(authCode, bindPlatformInfo);
            } else {
                presenter.registerPersonInfoPhone(authCode, "phone");
            }
        }


    }

    /**
     * Only the presence of the "bindPlatformInfo" key marks this as a third-party login, even if
     * its value is null.
     */
    private void readBindPlatformArgs() {
        if (getArguments().containsKey("bindPlatformInfo")) {
            isOtherLogin = true;
            bindPlatformInfo = getArguments().getParcelable("bindPlatformInfo");
            if(bindPlatformInfo!=null){
                fillNickname(bindPlatformInfo.getNickname() != null ? bindPlatformInfo.getNickname(): "");
            }
            if(bindPlatformInfo != null) {
                // The platform's gender value is copied as-is. Any value of zero or more enables
                // the register button once a nickname exists.
                gender = bindPlatformInfo.getGender();
                // The presenter must already exist here. Unlike the click handlers, this call has
                // no null check.
                presenter.selectGender(bindPlatformInfo.getGender());
            }
        }
    }

    public void setScence(LoginScence scence) {
        this.scence = scence;
    }
}
