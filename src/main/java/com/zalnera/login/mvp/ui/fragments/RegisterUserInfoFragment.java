/*
 * Runs the profile step of sign-up, where the user picks a gender, nickname, birthday and optional
 * avatar, and the presenter is then asked to register. The launch arguments pick the path: a
 * non-empty token sets oneLoginRegister, a bindPlatformInfo entry sets otherLoginRegister, and
 * anything else is plain phone registration. The config delivered to onUserInfoCfgResult supplies
 * default names and avatars for each gender. Gender clicks cycle and preview these until the
 * nickname field first gains focus or a photo is picked. Pressing register shows a progress
 * dialog, uploads any picked photo, then calls doRegister; a logged-in result navigates on and
 * closes the activity.
 */
package com.zalnera.login.mvp.ui.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.AppContextHolder;
import app.common.ResourceStrings;
import app.login.log.RegisterLogger;
import app.rome.upload.RomeUploadTaskFactory;
import app.ui.widget.ImagePickerHelper;
import loginresult.LoginResult;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.hy.basic.ui.widget.FixBytesEditText;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.utils.KeyboardUtils2;
import com.zentezo.hy.common.common.user.utils.AlbumPermissionUtil;
import com.zentezo.hy.common.mvp.component.AbstractComponent;
import com.zentezo.hy.common.ui.fragment.AbstractZalneRaFragment;
import com.zentezo.hy.common.utils.ByteLimitTextWatcher;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.rome.upload.bean.BasicRomeUploadConfig;
import com.zentezo.hy.rome.upload.bean.BasicRomeUploadDirectory;
import com.zentezo.spider.dialog.common.bean.SpiderDialogExtData;
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil;
import com.zentezo.spider.dialog.datePickerDialog.util.SpiderDialogDatePickerDialogBuilder;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnera.login.LoginScence;
import com.zalnera.login.R;
import com.zalnera.login.beans.UserInfoCfg;
import com.zalnera.login.compoents.LoginRegisterUserInfoComponent;
import com.zalnera.login.mvp.presenters.LoginRegisterInfoPresenter;
import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig;
import com.dorvinia.cylavik.middleware.imagepicker.model.SelectMode;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import loginstats.LoginStatsReporter;

import effect2.EffectState;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

/**
 * Acts as the view side of LoginRegisterUserInfoComponent: the presenter reads input back through
 * getName, getBirthData and the location getters, and pushes results into the on*Result callbacks.
 */
public class RegisterUserInfoFragment extends AbstractZalneRaFragment implements LoginRegisterUserInfoComponent.IView {
    /**
     * Destination handed to LoginScence.navigate once registration succeeds; stays null unless
     * setLoginScence is called before then.
     */
    public LoginScence loginScence;

    public ConstraintLayout maleLayout;
    public ConstraintLayout femaleLayout;
    public LinearLayoutCompat registerButton;
    public RoundedImageView avatarImage;
    public TextView maleText;
    public TextView femaleText;
    public FixBytesEditText nicknameEdit;
    public FontTextView maleSelectIcon;
    public FontTextView femaleSelectIcon;
    public FontTextView nameChangeIcon;
    public ConstraintLayout avatarLayout;
    public ImageView maleBg;
    public ImageView femaleBg;

    /**
     * Created lazily by createPresenter; setupData and doRegister dereference it without a null
     * check, so createPresenter must have run first.
     */
    public LoginRegisterInfoPresenter presenter3;

    /**
     * Gender code used throughout: 0 is male, any other value (1 in practice) is female; the
     * constructor starts it at 1.
     */
    public int gender;
    public String verifyCode;
    public String authCode;
    public String phone;
    public String token;
    /**
     * Set in setupData when the token argument is non-empty, and it selects the one-login branch
     * in doRegister.
     */
    public boolean oneLoginRegister;
    /**
     * Set by initBindPlatformInfo when the arguments carry bindPlatformInfo; the one-login flag
     * takes priority over it in doRegister.
     */
    public boolean otherLoginRegister;
    public BindPlatformInfo bindPlatformInfo;
    public LinearLayout birthdayLayout;
    public TextView yearText;
    public TextView monthText;
    public TextView dayText;
    public ImageView defaultMaleIcon;
    /**
     * Birthday as epoch millis; it starts at local midnight on 2000-01-01 from initDefaultBirthday
     * and is returned to the presenter by getBirthData.
     */
    public long birthDateMillis;
    /**
     * Passed to every RegisterLogger call; setupData defaults it to "phone" when the argument is
     * absent.
     */
    public String loginType;

    public boolean autoFillEnabled = true; // 昵称框首次获得焦点前，选择性别时自动填充昵称
    public int maleNameIndex = 0; // 当前男性用户名索引
    public int femaleNameIndex = 0; // 当前女性用户名索引

    /**
     * 不同配置下的区别在于，默认头像不同，男、女随机名字不同。
     */
    public UserInfoCfg userInfoCfg = new UserInfoCfg();

    /**
     * Default gender 1 means female is assumed until the user or config chooses otherwise.
     */
    public RegisterUserInfoFragment() {
        gender = 1;
        otherLoginRegister = false;
    }


    public static RegisterUserInfoFragment newInstance(Bundle bundle) {
        RegisterUserInfoFragment fragment = new RegisterUserInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Packs the third-party auth code, platform profile and login type into arguments; the
     * presence of the bindPlatformInfo key is what later marks this as a third-party registration.
     */
    public static RegisterUserInfoFragment newInstanceForOtherLogin(String authCode, BindPlatformInfo bindPlatformInfo, String loginType) {
        RegisterUserInfoFragment fragment = new RegisterUserInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("authCode", authCode);
        bundle.putParcelable("bindPlatformInfo", bindPlatformInfo);
        bundle.putString("loginType", loginType);
        fragment = RegisterUserInfoFragment.newInstance(bundle);
        return fragment;
    }

    public void setLoginScence(LoginScence loginScence) {
        this.loginScence = loginScence;
    }

    /**
     * The verify code is stored under the key "code", which is the key setupData reads it back
     * from.
     */
    public static RegisterUserInfoFragment newInstanceForPhone(String phone, String verifyCode, String token, String authCode, String loginType) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("code", verifyCode);
        bundle.putString("token", token);
        bundle.putString("authCode", authCode);
        bundle.putString("loginType", loginType);
        return RegisterUserInfoFragment.newInstance(bundle);
    }


    /**
     * RGB_565 decoding uses two bytes per pixel instead of four, halving avatar bitmap memory at
     * the cost of alpha; the placeholder animation shows while an image loads.
     */
    public ImageLoaderOptions imageOptions;

    {
        imageOptions = new ImageLoaderOptions.Builder()
                .setDecodeFormat(ImageLoaderOptions.DecodeFormat.RGB_565)
                .setPlaceholderResId(R.anim.base_anim_load_img).build();

    }

    /**
     * Picker setup for the avatar: a single selection, a camera entry and cropping enabled.
     */
    public FunctionConfig pickConfig;

    {
        pickConfig = new FunctionConfig.Builder()
                .setSelectMode(SelectMode.SELECT_MODE_SINGLE)
                .setShowCamera(true)
                .setEnableCrop(true)
                .build();
    }

    @Override
    public AbstractComponent.IPresenter createPresenter() {
        // Reuses one presenter so that repeated framework calls do not replace the instance the
        // fragment already talks to.
        if (presenter3 == null) {
            presenter3 = new LoginRegisterInfoPresenter(this);
        }
        return presenter3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_fragment_register_info;
    }

    @Override
    public View createCustomView() {
        return null;
    }

    /**
     * Expects initViews to have bound the views already, because it touches the layouts and
     * initBindPlatformInfo writes into the nickname field and avatar.
     */
    @Override
    public void setupData(Bundle bundle) {
        maleLayout.setSelected(false);
        femaleLayout.setSelected(false);

        if (getArguments() != null) {
            this.verifyCode = getArguments().getString("code", "");
            this.authCode = getArguments().getString("authCode", "");
            // The current field value is the fallback here, so phone stays null when the argument
            // is absent instead of becoming an empty string.
            this.phone = getArguments().getString("phone", phone);
            this.token = getArguments().getString("token", "");
            this.loginType = getArguments().getString("loginType", "phone");
            initBindPlatformInfo();
        }
        // 只记录各项是否存在，不输出具体值
        Logz.i("code=%s,authCode=%s,phone=%s,token=%s", !TextUtils.isEmpty(verifyCode),
                !TextUtils.isEmpty(authCode), !TextUtils.isEmpty(phone), !TextUtils.isEmpty(token));
        // A missing auth code only produces a toast; the screen stays usable and doRegister will
        // still pass the empty code on.
        if (TextUtils.isEmpty(authCode)) {
            SpiderToastManagerKt.toastShort(R.string.login_resgiter_config_error);
        }
        // Any non-empty token switches doRegister to the one-login branch, whatever other
        // arguments are present.
        if (!TextUtils.isEmpty(token)) {
            oneLoginRegister = true;
        }
        // 设置名字输入监听
        setupNameInput();
        // The result arrives in onUserInfoCfgResult, which may auto-select female and prefill a
        // name.
        presenter3.fetchUserInfoCfg();//拉取用户配置，默认头像。
    }

    @Override
    public void initViews(View view) {
        nicknameEdit = view.findViewById(R.id.edit_register_nickname);
        maleLayout = view.findViewById(R.id.rl_male);
        femaleLayout = view.findViewById(R.id.rl_female);
        registerButton = view.findViewById(R.id.tv_register_button);
        avatarLayout = view.findViewById(R.id.layout_avatar_add);
        maleBg = view.findViewById(R.id.iv_bg_male);
        femaleBg = view.findViewById(R.id.iv_bg_female);
        birthdayLayout = view.findViewById(R.id.layout_birthday);
        yearText = view.findViewById(R.id.tvBirthDayYear);
        monthText = view.findViewById(R.id.tvBirthDayMonth);
        dayText = view.findViewById(R.id.tvBirthDayDay);
        maleText = view.findViewById(R.id.tv_male_text);
        femaleText = view.findViewById(R.id.tv_female_text);
        avatarImage = view.findViewById(R.id.img_avatar);
        nameChangeIcon = view.findViewById(R.id.icon_name_change);
        maleSelectIcon = view.findViewById(R.id.tv_font_male_select);
        femaleSelectIcon = view.findViewById(R.id.tv_font_female_select);
        maleEffectView = view.findViewById(R.id.hyEffectViewMale);
        femaleEffectView = view.findViewById(R.id.hyEffectViewFemale);
        defaultMaleIcon = view.findViewById(R.id.iv_male_default);
        // The nickname field hides its remaining-count display, and setBeyondStayBefore is turned
        // on.
        nicknameEdit.setShowLeftWords(false);
        nicknameEdit.setBeyondStayBefore(true);

        // Each click handler wraps its work between startTrace and reportSafely so the click is
        // reported with the tracing context opened at the start.
        maleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CobraClickReport.startTrace(v);
                onMaleSelected();
                RegisterLogger.reportGenderSelection(loginType, true);
                CobraClickReport.reportSafely(0);
            }
        });

        femaleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CobraClickReport.startTrace(v);
                onFemaleSelected();
                RegisterLogger.reportGenderSelection(loginType, false);
                CobraClickReport.reportSafely(0);
            }
        });

        View backView = view.findViewById(R.id.tv_back_icon);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CobraClickReport.startTrace(v);
                onBackClick();
                CobraClickReport.reportSafely(0);
            }
        });
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CobraClickReport.startTrace(v);
                startRegister();
                CobraClickReport.reportSafely(0);
            }
        });

        nameChangeIcon.setOnClickListener(this::onChangeNickname);
        avatarLayout.setOnClickListener(this::onAvatarClick);
        birthdayLayout.setOnClickListener(this::onBirthdayClick);
        // Runs at view setup, so the birthday labels show 2000-1-1 before the user opens the
        // picker.
        initDefaultBirthday();
    }

    /**
     * 设置名字输入框
     * <p>
     * 实现以下功能：
     * 1. 监听输入内容变化，更新注册按钮状态
     * 2. 首次获得焦点时关闭自动填充并上报统计事件
     */
    private void setupNameInput() {
        // 监听输入变化，更新注册按钮状态
        if (nicknameEdit != null) {
            // The watcher is built with a limit of 20 and an empty string; after its own handling
            // it refreshes the register button so the button tracks every edit, including
            // programmatic setText from autofill.
            nicknameEdit.addTextChangedListener(new ByteLimitTextWatcher(nicknameEdit, 20, "") {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    super.beforeTextChanged(s, start, count, after);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    super.afterTextChanged(editable);
                    // 更新注册按钮状态
                    updateRegisterButtonState();
                }
            });
            // 监听焦点变化，获得焦点后不再自动填充
            nicknameEdit.setOnFocusChangeListener(this::onNameFocusChanged);
        }
    }

    /**
     * 用户点击切换名字图标
     * <p>
     * 根据当前选中的性别，循环显示对应的随机用户名列表
     */
    private void onChangeNickname(View view) {
        CobraClickReport.startTrace(view);
        // 上报统计事件：点击换个好名字
        RegisterLogger.reportProfileCompletion("切换昵称",loginType);
        // Passing true advances the per-gender index before reading, so each tap shows the next
        // name in the list and wraps at the end.
        String nextName = nextNickname(gender, true);
        nicknameEdit.setText(nextName);
        CobraClickReport.reportSafely(0);
    }

    /**
     * 用户点击头像图标
     * <p>
     * 检查相册权限，有权限则打开图片选择器
     */
    private void onAvatarClick(View view) {
        CobraClickReport.startTrace(view);
        // If the check returns true the picker opens at once; onAvatarPermissionGranted is handed
        // over as the callback for the granted case.
        if (AlbumPermissionUtil.checkAlbumPermission(getActivity(), this::onAvatarPermissionGranted)) {
            openImagePicker();
        }
        // 上报统计事件：点击上传头像
        RegisterLogger.reportProfileCompletion("上传头像",loginType);
        CobraClickReport.reportSafely(0);
    }

    /**
     * 点击生日选择器
     */
    public final void onBirthdayClick(View view ) {
        CobraClickReport.startTrace(view);
        SpiderDialogDatePickerDialogBuilder builder =
                new SpiderDialogDatePickerDialogBuilder();
        // Opens the picker on the currently stored birthday, so a second opening starts from the
        // last choice instead of the default.
        Date defaultDate =
                new Date(birthDateMillis);
        builder.withSelectedDate(defaultDate);
        // onBirthdaySelected is registered through withCancelListener and ignores results that
        // carry no selected date.
        builder.withCancelListener(this::onBirthdaySelected).build()
               .show(
                       getChildFragmentManager(),
                       SpiderDialogUtil.INSTANCE.formatNow()
               );
        CobraClickReport.reportSafely(0);
    }


    /**
     * 打开图片选择器
     */
    private void openImagePicker() {
        ImagePickerHelper.getInstance().openCamera(
                getContext(),
                pickConfig,
                this::onImagePicked
        );
    }

    /**
     * 图片选择完成回调
     *
     * @param selectedMedia 选中的媒体列表
     */
    public final void onImagePicked(List<BaseMedia> selectedMedia) {
        // Null entries and missing paths are skipped; if several files exist the last one wins,
        // although the config allows a single selection.
        for (BaseMedia media : selectedMedia) {
            if (media == null || media.getPath() == null) {
                continue;
            }
            File avatarFile = new File(media.getPath());
            if (avatarFile.exists()) {
                LZImageLoader.getInstance().displayImage(avatarFile.getAbsolutePath(), avatarImage, imageOptions);
                // A non-empty avatarPath makes startRegister upload this file and stops
                // loadAvatarForGender from replacing the preview.
                avatarPath = avatarFile.getAbsolutePath();

            }
        }
    }

    /**
     * Local file path of the picked avatar; it stays empty until a picked file is confirmed to
     * exist.
     */
    public String avatarPath = "";


    /**
     * 头像上传完成回调
     *
     * @param success      是否上传成功
     * @param uploadedPath 上传后的图片路径
     * @param errorMsg     错误信息
     */
    public final void onAvatarUploaded(boolean success, String uploadedPath, String errorMsg) {
        Logz.tag("RegisterUserInfoFragment").i("uploadUserAvatar success" + success + ", uploadedPath" + uploadedPath + ", errorMsg" + errorMsg);
        // A failed upload does not stop registration; it goes ahead with an empty avatar URL.
        if (success) {
            doRegister(uploadedPath);
        } else {
            doRegister("");
        }
    }

    /**
     * 权限申请成功回调
     */
    public final void onAvatarPermissionGranted() {
        // 权限已通过，重新尝试打开选择器
        openImagePicker();
    }


    /**
     * 初始化生日默认值
     */
    public final void initDefaultBirthday() {
        Calendar calendar = Calendar.getInstance();
        // Clearing first zeroes hour, minute, second and millisecond, so birthDateMillis is
        // exactly local midnight rather than carrying the current time of day.
        calendar.clear();
        calendar.set(Calendar.YEAR, 2000);
        // Calendar months are zero-based, so 0 is January and is displayed as 1 after the +1
        // below.
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        showBirthday(
                calendar
                        .get(Calendar.YEAR),
                calendar
                        .get(Calendar.MONTH) + 1,
                calendar
                        .get(Calendar.DAY_OF_MONTH)
        );
        birthDateMillis = calendar.getTimeInMillis();
    }

    /**
     * 处理生日选择器返回结果，更新本地存储和显示
     */
    public final Unit onBirthdaySelected(SpiderDialogExtData extData) {
        if (extData != null) {
            if (extData.getSelectedDate() != null) {
                // The raw date millis are stored unchanged, while the Calendar is used only to
                // split the date into display fields.
                birthDateMillis = extData.getSelectedDate().getTime();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(extData.getSelectedDate());
                showBirthday(
                        calendar
                                .get(Calendar.YEAR),
                        calendar
                                .get(Calendar.MONTH) + 1,
                        calendar
                                .get(Calendar.DAY_OF_MONTH)
                );
                // 上报统计事件：确定年龄
                RegisterLogger.reportProfileCompletion("确定年龄",loginType);
            }
        }
        // Returns null for the Kotlin Unit return type that the listener signature demands; the
        // dialog does not use the value.
        return null;
    }

    /**
     * 更新生日显示
     */
    public final void showBirthday(int year, int month, int day) {
        yearText.setText(String.format("%s", year));
        monthText.setText(String.format("%s", month));
        dayText.setText(String.format("%s", day));
    }

    /**
     * 读取第三方登录信息，预填昵称、性别和头像
     */
    public final void initBindPlatformInfo() {
        // Called from setupData only when arguments exist, so getArguments() is non-null here.
        if (getArguments().containsKey("bindPlatformInfo")) {
            otherLoginRegister = true;
            this.bindPlatformInfo = getArguments().getParcelable("bindPlatformInfo");
            if (bindPlatformInfo != null) {
                setNicknameText(this.bindPlatformInfo.getNickname() != null ? this.bindPlatformInfo.getNickname() : "");
                // Maps the platform gender to this screen's codes: a positive platform value
                // becomes 0 (male), while zero or negative becomes 1 (female), e.g. 1 → 0 and 0 →
                // 1.
                int platformGender = this.bindPlatformInfo.getGender() > 0 ? 0 : 1;
                updateGenderAnim(platformGender);
                // Only the presenter learns the platform gender here; the gender field keeps its
                // constructor value of 1 until a gender is clicked.
                if (presenter3 != null) {
                    presenter3.selectGender(platformGender);
                }
                LZImageLoader.getInstance().displayImage(this.bindPlatformInfo.getPortrait(), avatarImage, imageOptions);
            }
        }
    }

    /**
     * 获取用户输入的昵称
     */
    @Override
    public String getName() {
        if (nicknameEdit == null) {
            return "";
        }
        // Trimmed, so leading and trailing spaces never reach the checks in doRegister and a blank
        // field reads as empty.
        return nicknameEdit.getText().toString().trim();
    }

    /**
     * Both helpers set the selected state of both layouts, so after this call exactly one of them
     * is selected.
     */
    public final void updateGenderSelection(boolean isMale) {
        updateMaleSelection(isMale);
        updateFemaleSelection(!isMale);
    }

    public final void updateMaleSelection(boolean isMale) {
        maleLayout.setSelected(isMale);
        femaleLayout.setSelected(!isMale);
        if (isMale) {
            maleBg.setBackgroundResource(R.drawable.login_bg_rect_register_male);
            maleText.setTextColor(ResourceStrings.getColor(R.color.color_5e85ff));
        } else {
            maleBg.setBackgroundResource(R.drawable.login_bg_rect_register_gender_unselected);
            maleText.setTextColor(ResourceStrings.getColor(R.color.black_40));
        }
    }

    public final void updateFemaleSelection(boolean isFemale) {
        femaleLayout.setSelected(isFemale);
        maleLayout.setSelected(!isFemale);
        if (isFemale) {
            femaleBg.setBackgroundResource(R.drawable.login_bg_rect_register_female);
            femaleText.setTextColor(ResourceStrings.getColor(R.color.color_ff50c8));
        } else {
            femaleBg.setBackgroundResource(R.drawable.login_bg_rect_register_gender_unselected);
            femaleText.setTextColor(ResourceStrings.getColor(R.color.black_40));
        }
    }


    /**
     * 更新注册按钮状态
     */
    public final void updateRegisterButtonState() {
        // 昵称非空时按钮可用，否则置灰并禁用
        if (gender >= 0 && nicknameEdit.getText().toString().length() > 0) {
            // Disabled is shown as 30% alpha and enabled as full opacity, so the look matches the
            // clickable state.
            registerButton.setAlpha(1.0f);
            registerButton.setEnabled(true);
        } else {
            registerButton.setAlpha(0.3f);
            registerButton.setEnabled(false);
        }
    }

    /**
     * 设置昵称，最多保留前10个字符
     */

    public final void setNicknameText(String nickname) {
        // Null or empty nicknames leave the field untouched, and anything longer than 10
        // characters is cut, e.g. a 14-character name keeps its first 10.
        if(!TextUtils.isEmpty(nickname)){
            String content = nickname;
            if (nickname.length() > 10) {
                content = nickname.substring(0, 10);
            }
            nicknameEdit.setText(content);
        }
    }

    /**
     * The location getters return empty strings because this screen collects no location.
     */
    @Override
    public String getCity() {
        return "";
    }

    @Override
    public long getBirthData() {
        return birthDateMillis;
    }

    @Override
    public String getProvice() {
        return "";
    }

    @Override
    public String getCountry() {
        return "";
    }


    /**
     * 返回按钮点击处理
     */
    public void onBackClick() {
        LoginStatsReporter.reportBackClick();
        RegisterLogger.reportProfileCompletion("返回",loginType);

        // Closes the whole hosting activity rather than popping back, and it assumes the fragment
        // is still attached.
        getActivity().finish();
    }

    @Override
    public void showGenderCheck(boolean isMale) {
        updateGenderSelection(isMale);
        updateRegisterButtonState();
    }

    @Override
    public void showProgressAction() {
        // Shows the shared message dialog with an empty message; dismissProgressAction closes it
        // whatever the argument is.
        showMessageDialog("", true, null);
    }

    /**
     * 隐藏键盘
     */
    public final void hideKeyboard3() {
        if (nicknameEdit != null) {
            KeyboardUtils2.hideKeyboard(nicknameEdit, true);
        }
    }

    @Override
    public void dismissProgressAction(boolean showNetError) {
        dismissDialog();
    }

    /**
     * The progress dialog is raised before the upload branch so it covers the time the upload
     * takes; doRegister's validation failures dismiss it again.
     */
    public final void startRegister() {
        showProgressAction();
        if (TextUtils.isEmpty(avatarPath)) {
            doRegister("");
        } else {
            uploadAvatar(avatarPath);
        }
    }

    public final void uploadAvatar(String avatorFilePath) {

        // Reached only with a non-empty path from startRegister, so the toast guards direct
        // callers.
        if (TextUtils.isEmpty(avatorFilePath)) {
            SpiderToastManagerKt.toastShort(R.string.login_resgiter_config_error);
            return;
        }
        // 配置上传参数
        BasicRomeUploadConfig uploadConfig = new BasicRomeUploadConfig.Builder()
                .withTargetDirectory(BasicRomeUploadDirectory.USER_PROFILE)
                .build();
        // Uploads into the user-profile directory; onAvatarUploaded receives success, the uploaded
        // path and an error message, and then always continues to doRegister.
        Logz.tag("RegisterUserInfoFragment").i("start uploadUserAvatar filePath" + avatorFilePath);
        // 创建单个上传任务并开始上传
        RomeUploadTaskFactory.INSTANCE
                .createSingleTask(avatorFilePath, uploadConfig)
                .startUpload(
                        this::onAvatarUploaded,
                        null
                );
    }

    public void doRegister(String uploadAvatarUrl) {
        String name = getName();
        Logz.tag("RegisterUserInfoFragment").i("onRegisterClick name" + name + ", isOneLoginRegister: " + oneLoginRegister + ", isOtherLoginRegister:" + otherLoginRegister);
        // An empty name goes through the same presenter calls as a valid one, so the presenter
        // decides what an empty nickname means. Inner spaces are rejected, and names over 20
        // characters are rejected with a toast and the progress dialog closed.
        if (TextUtils.isEmpty(name)) {
            if (oneLoginRegister) {
                // One-login registration sends a localized label as its type plus the config
                // default avatar for the current gender, which may be null when the config has
                // none.
                presenter3.registerPersonInfoPhone(authCode, AppContextHolder.getContext().getString(R.string.login_cobub_onelogin),
                        getAvatarUrl(gender), uploadAvatarUrl);
            } else if (otherLoginRegister) {
                presenter3.registerPersonInfoOthersLogin(authCode, bindPlatformInfo, uploadAvatarUrl);
            } else {
                presenter3.registerPersonInfoPhone(authCode, "phone", getAvatarUrl(gender), uploadAvatarUrl);
            }
        } else if (name.contains(" ")) {
            SpiderToastManagerKt.toastShort(R.string.login_resgiter_nickname_has_null);
            dismissProgressAction(true);
        } else if (name.length() > 20) {
            SpiderToastManagerKt.toastShort(R.string.login_resgiter_nickname_max_error);
            dismissProgressAction(true);
        } else {
            if (oneLoginRegister) {
                presenter3.registerPersonInfoPhone(authCode, AppContextHolder.getContext().getString(R.string.login_cobub_onelogin),
                        getAvatarUrl(gender), uploadAvatarUrl);
            } else if (otherLoginRegister) {
                presenter3.registerPersonInfoOthersLogin(authCode, bindPlatformInfo, uploadAvatarUrl);
            } else {
                presenter3.registerPersonInfoPhone(authCode, "phone", getAvatarUrl(gender), uploadAvatarUrl);
            }
        }
        // The completion event is logged on every call, including the branches that reject the
        // name.
        RegisterLogger.reportProfileCompletion("完成",loginType);

    }

    /**
     * Returns the first configured avatar for the gender, 0 meaning male and any other value
     * female, or null when the list is missing or empty.
     */
    public final String getAvatarUrl(int gender) {
        if (userInfoCfg != null) {
            if (gender == 0 && userInfoCfg.getBoyAvatarList() != null && userInfoCfg.getBoyAvatarList().size() > 0) {
                return userInfoCfg.getBoyAvatarList().get(0);
            } else if (gender != 0 && userInfoCfg.getGirlAvatarList() != null && userInfoCfg.getGirlAvatarList().size() > 0) {
                return userInfoCfg.getGirlAvatarList().get(0);
            }
        }
        return null;
    }

    @Override
    public void onUserInfoCfgResult(UserInfoCfg userInfoCfg) {
        // A null result is swapped for an empty config so later lookups in nextNickname and
        // loadAvatarForGender can read the lists without a null check.
        this.userInfoCfg = userInfoCfg != null ? userInfoCfg : new UserInfoCfg();
        // Third-party registration keeps the platform's name and avatar, so defaults are applied
        // only without bindPlatformInfo.
        if (bindPlatformInfo == null) {
            if (userInfoCfg != null) {
                if (userInfoCfg.getGirlNameList() != null && userInfoCfg.getGirlNameList().size() > 0) {
                    nicknameEdit.setText(userInfoCfg.getGirlNameList().get(0));
                    // The simulated click runs onFemaleSelected, which re-fills the nickname from
                    // femaleNameIndex (0 at first, matching the name set above), loads the avatar,
                    // plays the animation and logs a female selection.
                    femaleLayout.performClick();
                }
                if (userInfoCfg.getGirlAvatarList() != null && userInfoCfg.getGirlAvatarList().size() > 0) {
                    LZImageLoader.getInstance().displayImage(userInfoCfg.getGirlAvatarList().get(0),
                            avatarImage, imageOptions);
                }
            }
        }
    }

    @Override
    public void onManualRegister(LoginResult loginResult, String phone, BindPlatformInfo bindPlatformInfo) {
    }

    @Override
    public void onRegisterResult(LoginResult registerResult) {
        // Navigation happens only when the session reports a logged-in user; otherwise the screen
        // stays open with the progress dialog still showing.
        if (getActivity() != null && SessionManager.getSessionHelper().isLoggedIn()) {
            // runOnUiThread lets the result arrive on any thread, because the navigation, toast
            // and finish must run on the main thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoginScence.navigate(getActivity(), loginScence);
                    SpiderToastManagerKt.toastShort(R.string.login_success_titile);
                    getActivity().finish();
                }
            });
        }
    }

    @Override
    public void onIgnoreViewConfig(boolean isShowIgnoreView) {
    }

    /**
     * 页面可见时上报统计事件
     */
    @Override
    public void onResume() {
        super.onResume();
        // 上报统计事件：注册页面日志
        LoginStatsReporter.reportRegisterPageShow();
    }

    /**
     * 选择女性性别时，如仍允许自动填充，则填充一个默认用户名
     */
    public void onFemaleSelected() {
        // The keyboard is hidden first so the autofilled name and animation are not covered.
        hideKeyboard3();

        // gender changes only when the presenter exists, keeping the field in step with what the
        // presenter was told.
        if (presenter3 != null) {
            gender = 1;
            presenter3.selectGender(1);
        }
        // Autofill reads the current index without advancing it, so repeated female clicks show
        // the same name until the change-name icon is used.
        if (autoFillEnabled) {
            nicknameEdit.setText(nextNickname(1, false));
        }
        // A platform portrait is kept in preference to a default avatar.
        if (bindPlatformInfo == null || TextUtils.isEmpty(bindPlatformInfo.getPortrait())) {
            loadAvatarForGender(1);
        }
        updateGenderAnim(1);
    }

    /**
     * 选择男性性别时，如仍允许自动填充，则填充一个默认用户名
     */
    public void onMaleSelected() {
        hideKeyboard3();

        if (presenter3 != null) {
            gender = 0;
            presenter3.selectGender(0);
        }
        if (autoFillEnabled) {
            nicknameEdit.setText(nextNickname(0, false));
        }
        if (bindPlatformInfo == null || TextUtils.isEmpty(bindPlatformInfo.getPortrait())) {
            loadAvatarForGender(0);
        }
        updateGenderAnim(0);
        LoginStatsReporter.reportGenderSelect("male");
    }

    /**
     * 处理名字输入框焦点变化
     *
     * @param v        焦点变化的View
     * @param hasFocus 是否获得焦点
     *                 <p>
     *                 首次获得焦点时关闭自动填充，并上报输入昵称事件
     */
    public final void onNameFocusChanged(View v, boolean hasFocus) {
        // Only the first gain of focus counts; autoFillEnabled is never set back to true, so the
        // event is logged once per fragment instance.
        if (hasFocus) {
            if (autoFillEnabled) {
                autoFillEnabled = false;
                LoginStatsReporter.reportNicknameInput();
                // 上报统计事件：输入昵称
                RegisterLogger.reportProfileCompletion("输入昵称",loginType);
            }
        }
    }

    public final void loadAvatarForGender(int gender) {
        // A user-picked photo always wins over config defaults, so gender changes after picking
        // keep it.
        if (!TextUtils.isEmpty(avatarPath)) {
            return;
        }
        if (gender == 0) {
            if (userInfoCfg.getBoyAvatarList() != null && userInfoCfg.getBoyAvatarList().size() > 0) {
                LZImageLoader.getInstance().displayImage(userInfoCfg.getBoyAvatarList().get(0), avatarImage, imageOptions);
            }
        } else {
            if (userInfoCfg.getGirlAvatarList() != null && userInfoCfg.getGirlAvatarList().size() > 0) {
                LZImageLoader.getInstance().displayImage(userInfoCfg.getGirlAvatarList().get(0), avatarImage, imageOptions);
            }
        }
    }

    /**
     * When isSwitch is true the index is advanced before use, and it wraps with modulo, e.g. 3 boy
     * names with maleNameIndex 2 gives index 3, and 3 % 3 picks the first name. Returns an empty
     * string when the list is missing or empty.
     */
    public final String nextNickname(int gender, boolean isSwitch) {
        if (gender == 0) {
            if (userInfoCfg.getBoyNameList() != null && userInfoCfg.getBoyNameList().size() > 0) {
                int index = isSwitch ? ++maleNameIndex : maleNameIndex;
                return userInfoCfg.getBoyNameList().get(index % userInfoCfg.getBoyNameList().size());
            }
        } else {
            if (userInfoCfg.getGirlNameList() != null && userInfoCfg.getGirlNameList().size() > 0) {
                int index = isSwitch ? ++femaleNameIndex : femaleNameIndex;

                return userInfoCfg.getGirlNameList().get(index % userInfoCfg.getGirlNameList().size());
            }
        }
        return "";
    }

    /**
     * Bound in initViews; updateGenderAnim uses both views without null checks, so it must not run
     * before initViews.
     */
    public HYEffectView maleEffectView;
    public HYEffectView femaleEffectView;

    public final void updateGenderAnim(int gender) {
        // 播放对应的动画效果
        HYEffectView targetEffectView = gender == 0 ? maleEffectView : femaleEffectView;
        String assetPath = gender == 0 ? "svga/login_anim_gender_select_boy.svga" : "svga/login_anim_gender_select_girl.svga";

        // The effect is set to play once from the asset for the chosen gender, with pending set to
        // true and enabled set to false.
        EffectState effectState = new EffectState(assetPath);
        effectState.setPending(Boolean.TRUE);
        effectState.setEnabled(false);
        effectState.setRepeatCount(1);
        targetEffectView.playAnim(effectState);

        // The other gender's effect is stopped and hidden so only one animation shows at a time.
        if (gender == 0) {
            femaleEffectView.stopAnim();
            femaleEffectView.setVisibility(View.GONE);

        } else {
            maleEffectView.stopAnim();
            maleEffectView.setVisibility(View.GONE);

        }

        // Tests gender == 1 rather than != 0, so only the codes 0 and 1 show a check icon.
        femaleSelectIcon.setVisibility(gender == 1 ? View.VISIBLE : View.GONE);
        maleSelectIcon.setVisibility(gender == 0 ? View.VISIBLE : View.GONE);

    }

}
