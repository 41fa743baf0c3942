/*
 * Shows the login landing screen: two auto-scrolling portrait columns, a set of login entry
 * buttons, a protocol line and optional close, skip and debug controls. It picks one of two
 * layouts depending on whether a phone number arrived in the arguments. onCreateView reads the
 * phone number, source and scene from the arguments. initView then binds the views and click
 * handlers. initData fills the portrait columns from a view model and, when a one-login area
 * exists and no number is known, asks OneLoginHandler for a token. Third-party logins either
 * finish the host activity or open a registration route, first asking a gender view model when the
 * platform gave no gender.
 */
package com.zalnera.login.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.opensource.svgaplayer.SVGAImageView;
import com.zalnera.base.ext.DimenExtKt;
import com.zalnera.login.LoginScence;
import com.zalnera.login.R;
import com.zalnera.login.activitys.LoginGetCodeActivity;
import com.zalnera.login.activitys.RegisterUserInfoActivity;
import com.zalnera.login.beans.LoginAccount;
import com.zalnera.login.compoents.LoginRegisterUserInfoComponent;
import com.zalnera.login.fragments.beans.GenderPortraitItem;
import com.zalnera.login.fragments.models.DeviceGenderViewModel;
import com.zalnera.login.fragments.models.LoginPortraitViewModel;
import com.zalnera.login.fragments.widget.EndlessScrollRecyclerView;
import com.zalnera.login.fragments.widget.GuidePopupWindow;
import com.zalnera.login.presenters.RegisterUserInfoPresenter;
import com.zalnera.login.onelogin.cases.OneLoginIdentityCase;
import com.zalnera.login.otherslogin.activity.OthersLoginDelegateActivity;
import com.zalnera.login.otherslogin.OthersLoginTypes;
import com.zalnera.login.otherslogin.listenters.OthersLoginListener;
import com.zalnera.login.utils.ProtocolTextUtils;
import com.wbtech.ums.UmsAgent;
import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo;
import com.dorvinia.lizhi.miletro.utils.SignLogger;
import com.dorvinia.cylavik.common.base.models.login.LoginGuideStore;
import com.dorvinia.cylavik.common.base.router.AppRouter;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.common.base.utils.SVGAUtil;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.dorvinia.cylavik.common.managers.ActivityStackManager;
import com.zentezo.hy.basic.notification.NotificationObserver;
import app.notification.NotificationCenter;
import com.zentezo.hy.common.mvp.component.AbstractComponent;
import app.onelogin.OneLoginHandler;
import com.zentezo.hy.common.common.login.utils.OneLoginTokenListener;
import com.dorvinia.cylavik.commonbusiness.base.views.fragment.AbstractFragment;
import com.dorvinia.cylavik.lzlogan.Logz;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.sdk.platformtools.DebugConfig;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class LoginStartPageFragment extends AbstractFragment implements NotificationObserver {
    /**
     * Argument key whose presence alone, not its value, switches the screen to the phone layout;
     * an empty string still counts.
     */
    private static final String PHONE_NUMBER_KEY = "phoneNumber";
    /**
     * Argument key for the entry source; the value IGNORE_LOGIN_SCENE shows the close button,
     * hides the skip link and skips the presenter's skip-link check.
     */
    public static final String KEY_SOURCE_FROM = "key_source_from";
    private static final String TAG = "LoginStartPageFragment";

    /**
     * Null when the chosen layout has no one-login area; initData and showLoginGuide check it
     * before use.
     */
    @Nullable
    private FrameLayout oneLoginLayout;
    private EndlessScrollRecyclerView girlRecyclerView;

    private EndlessScrollRecyclerView boyRecyclerView;

    private FrameLayout phoneLoginLayout;
    private FrameLayout wxLoginLayout;
    private FrameLayout qqLoginLayout;

    /**
     * Package-visible; its text can also be rewritten later by the token callback in initData.
     */
    TextView phoneNumberView;
    private TextView protocolView;

    private TextView debugView;
    private GuidePopupWindow guidePopup;
    private LinearLayout contentLayout;

    private TextView ignoreLoginView;

    private IconFontTextView closeView;

    /**
     * True only when the arguments hold the phone number key; it selects the layout in getLayoutId
     * and the popup offsets in showLoginGuide.
     */
    private boolean isPhoneLogin;
    OneLoginIdentityCase oneLoginCase;

    /**
     * Scene passed on to success handling, the phone code screen and the manual registration
     * intent; it stays null when the arguments lack it.
     */
    private LoginScence loginScene;

    /**
     * Starts as the argument value; when that is empty, initData replaces it with the string
     * returned by the one-login token callback.
     */
    String phoneNumber;
    /**
     * Created lazily in createPresenter; initData starts the skip-link check only if it exists.
     */
    private RegisterUserInfoPresenter presenter;
    private LoginPortraitViewModel portraitViewModel;
    private String sourceFrom;

    /**
     * Package-visible so OnLoginClickListener can request the gender before fetching a token; it
     * is created in initData, so clicks routed through it depend on initData having run.
     */
    DeviceGenderViewModel genderViewModel;

    @Override
    public Context getObserverContext() {
        // Returns null once the fragment is detached.
        return getContext();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no arguments the fragment falls back to the non-phone layout; missing keys leave
        // their fields null.
        if (getArguments() != null) {
            if (getArguments().containsKey(PHONE_NUMBER_KEY)) {
                phoneNumber = getArguments().getString(PHONE_NUMBER_KEY, "");
                isPhoneLogin = true;
            }
            if (getArguments().containsKey(KEY_SOURCE_FROM)) {
                sourceFrom = getArguments().getString(KEY_SOURCE_FROM, "");
            }
            if (getArguments().containsKey("scence")) {
                loginScene = getArguments().getParcelable("scence");
            }
        } else {
            isPhoneLogin = false;
        }

        // isPhoneLogin is settled before this call, since getLayoutId reads it to choose the
        // layout.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Paired with addObserver in initView, so notifications stop reaching this fragment once
        // its view is gone.
        NotificationCenter.getInstance().removeObserver("pp_dismiss_login_start", this);
        // guidePopup is built only when a guide type is stored, so it may be null here.
        if (guidePopup != null) {
            guidePopup.dismiss();
        }
        // Closes any dialog left open by a pending login or gender request.
        dismissProgressDialog();
        super.onDestroyView();
    }

    @Override
    public void onNotify(String key, Object value) {
        if (key.equals("pp_dismiss_login_start")) {
            // Finishes only a live host; an activity that is already destroyed or finishing is
            // left alone.
            if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                closeFragment();
            }
        }
    }

    /**
     * 展示引导气泡  1.手机号登陆气泡  2.微信登陆气泡  3.qq登陆气泡 4.一键登陆气泡
     */
    private void showLoginGuide() {
        // A stored guide type of 0 or less means no bubble. Types 1 to 4 pick the anchor, and any
        // other value creates the popup but shows nothing.
        if (LoginGuideStore.getGuideType() > 0) {
            int popupType = LoginGuideStore.getGuideType();
            guidePopup = new GuidePopupWindow(getContext());
            switch (popupType) {
                case 1:
                    if (null != phoneLoginLayout) {
                        // Posting delays the show to a later turn of the message loop, after the
                        // anchor is laid out, so getWidth gives its real width for the x offset.
                        phoneLoginLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                // Skips showing when the host is already finishing.
                                if (getActivity().isFinishing()) {
                                    return;
                                }
                                if (isPhoneLogin) {
                                    // The bubble sits near the anchor's right edge. On a 3x
                                    // screen, a 300 px anchor gives x = 300 - 156 = 144 and y =
                                    // -168, which lifts the bubble above the anchor's bottom.
                                    guidePopup.showAsDropDown(phoneLoginLayout, phoneLoginLayout.getWidth() - DensityUtils.dp(52f), -DensityUtils.dp(56f), Gravity.TOP | Gravity.START);
                                } else {
                                    guidePopup.showAsDropDown(phoneLoginLayout, phoneLoginLayout.getWidth() - DensityUtils.dp(4f), -DensityUtils.dp(50f), Gravity.TOP | Gravity.START);
                                }
                            }
                        });
                    }
                    break;
                case 2:
                    if (null != wxLoginLayout) {
                        wxLoginLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity().isFinishing()) {
                                    return;
                                }
                                // The offsets are swapped relative to the phone bubble: here the
                                // phone layout uses the 4/50 dp pair and the other layout the
                                // 52/56 dp pair.
                                if (isPhoneLogin) {
                                    guidePopup.showAsDropDown(wxLoginLayout, wxLoginLayout.getWidth() - DensityUtils.dp(4f), -DensityUtils.dp(50f), Gravity.TOP | Gravity.START);
                                } else {
                                    guidePopup.showAsDropDown(wxLoginLayout, wxLoginLayout.getWidth() - DensityUtils.dp(52f), -DensityUtils.dp(56f), Gravity.TOP | Gravity.START);
                                }
                            }
                        });
                    }
                    break;
                case 3:
                    if (null != qqLoginLayout) {
                        qqLoginLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity().isFinishing()) {
                                    return;
                                }
                                if (isPhoneLogin) {
                                    guidePopup.showAsDropDown(qqLoginLayout, qqLoginLayout.getWidth() - DensityUtils.dp(4f), -DensityUtils.dp(50f), Gravity.TOP | Gravity.START);
                                } else {
                                    guidePopup.showAsDropDown(qqLoginLayout, qqLoginLayout.getWidth() - DensityUtils.dp(52f), -DensityUtils.dp(56f), Gravity.TOP | Gravity.START);
                                }
                            }
                        });
                    }
                    break;
                case 4:
                    if (null != oneLoginLayout) {
                        oneLoginLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity().isFinishing()) {
                                    return;
                                }
                                // No layout check here; the 52/56 dp offsets apply whenever the
                                // one-login area exists.
                                guidePopup.showAsDropDown(oneLoginLayout, oneLoginLayout.getWidth() - DensityUtils.dp(52f), -DensityUtils.dp(56f), Gravity.TOP | Gravity.START);
                            }
                        });
                    }
                    break;
            }
        }
    }

    @Override
    protected AbstractComponent.IPresenter createPresenter() {
        // Builds the presenter once; the view callbacks below pass its results back into this
        // fragment.
        if (presenter == null) {
            presenter = new RegisterUserInfoPresenter(new LoginRegisterUserInfoComponent.IView() {

                // Captures phoneNumber when a request starts, and is passed as the first phone
                // argument to the manual registration intent.
                private String phone = "";

                @Override
                public void onRegisterResult(LoginAccount account) {
                    // Acts only when the session reports a login; otherwise the result is ignored.
                    // runOnUiThread keeps the toast and the finish on the main thread, whatever
                    // thread delivers the result.
                    if (getActivity() != null && SessionManager.getSessionHelper().isLoggedIn()) {
                        getActivity().runOnUiThread(() -> {
                            LoginScence.onLoginSuccess(getActivity(), loginScene);
                            Toast.makeText(getActivity(), R.string.login_success_titile, Toast.LENGTH_SHORT).show();
                            closeFragment();
                        });
                    }
                }

                @Override
                public void onManualRegister(LoginAccount account, String phoneNumber, BindPlatformInfo type) {
                    // Platform info means the account came from a third-party login and goes to
                    // that registration route; otherwise the phone registration screen opens with
                    // the scene attached.
                    if (type != null) {
                        Intent intent = AppRouter.RegisterRouter.instance.getToRegisterByOthersLogin(getContext(), phoneNumber, type);
                        startActivity(intent);
                    } else {
                        Intent intent = RegisterUserInfoActivity.getRegisterIntent(getActivity(), phone, "", phoneNumber);
                        if (loginScene != null) {
                            intent.putExtra("scence", loginScene);
                        }
                        getActivity().startActivity(intent);
                    }

                }

                @Override
                public void showProgressAction() {
                    phone = phoneNumber;
                    showProgressDialog("", false, null);
                }

                @Override
                public void dismissProgressAction(boolean hasLocalAccount) {
                    dismissProgressDialog();
                }

                // These getters return blank profile values, because this screen collects no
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

                // This screen has no gender control, so the request is ignored.
                @Override
                public void showGenderCheck(boolean isShow) {
                }

                @Override
                public void onIgnoreViewConfig(boolean showIgnoreView) {
                    // Visibility follows the presenter's answer; GONE also frees the space the
                    // link took.
                    if (ignoreLoginView != null) {
                        if (showIgnoreView) {
                            ignoreLoginView.setVisibility(View.VISIBLE);
                        } else {
                            ignoreLoginView.setVisibility(View.GONE);
                        }
                    }

                }
            });
        }
        return null;
    }

    @Override
    protected int getLayoutId() {
        if (isPhoneLogin) {
            return R.layout.fragment_login_start_phone;
        } else {
            return R.layout.fragment_login_start_third_party_app;
        }

    }

    /**
     * Closing finishes the whole host activity rather than removing only this fragment.
     */
    protected void closeFragment() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * No phone number key is set, so this instance uses the non-phone layout.
     */
    public static LoginStartPageFragment newInstance(String sourceFrom) {
        LoginStartPageFragment fragment = new LoginStartPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SOURCE_FROM, sourceFrom);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Either animation view may be missing from a layout; each one found loads its own asset file.
     */
    private void initSvgaViews(View rootView) {
        SVGAImageView wxSvga = rootView.findViewById(R.id.iv_wx_svga);
        if (wxSvga != null) {
            SVGAUtil.loadAnimation(wxSvga, "svga/anim_bg_login_wechat.svga", true);
        }
        SVGAImageView loginSvga = rootView.findViewById(R.id.iv_login_svga);
        if (loginSvga != null) {
            SVGAUtil.loadAnimation(loginSvga, "svga/anim_bg_one_login.svga", true);
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Skip-link visibility is checked only when the user did not arrive from the skip flow,
        // and only if createPresenter has already run.
        if (!"IGNORE_LOGIN_SCENE".equals(sourceFrom) && presenter != null) {
            presenter.startCheckShowIgnoreLoginView();
        }

        // A single blank item lets both columns start scrolling before real portraits arrive; the
        // same one-item list seeds both columns.
        List<GenderPortraitItem> emptyFemalePortraitList = new ArrayList<>();
        emptyFemalePortraitList.add(new GenderPortraitItem());
        girlRecyclerView.setupData(false, emptyFemalePortraitList);
        girlRecyclerView.setMaskDrawable(getResources().getDrawable(R.drawable.bg_login_female_mask));
        girlRecyclerView.startScroll();
        // Tied to this fragment's lifecycle; each emission replaces the column's data. A null or
        // empty list passes an empty list to updateData, and girl items carry flag 1.
        portraitViewModel.getGirlPortraits().observe(this, list -> {
            List<GenderPortraitItem> femalePortraitList = new ArrayList<>();
            boolean noData = list == null || list.size() <= 0;
            if (!noData) {
                for (int i = 0; i < list.size(); i++) {
                    femalePortraitList.add(new GenderPortraitItem(list.get(i), 1));
                }
            }
            girlRecyclerView.updateData(femalePortraitList);
        });

        // The boy column passes true where the girl column passes false, and its items below carry
        // flag 0.
        boyRecyclerView.setupData(true, emptyFemalePortraitList);
        boyRecyclerView.setMaskDrawable(getResources().getDrawable(R.drawable.bg_login_male_mask));
        boyRecyclerView.startScroll();
        portraitViewModel.getBoyPortraits().observe(this, list -> {
            List<GenderPortraitItem> maleportraitList = new ArrayList<>();
            boolean noData = list == null || list.size() <= 0;
            if (!noData) {
                for (int i = 0; i < list.size(); i++) {
                    maleportraitList.add(new GenderPortraitItem(list.get(i), 0));
                }
            }
            boyRecyclerView.updateData(maleportraitList);
        });
        // Created here, so gender requests from startOthersLogin or the one-login click need
        // initData to have run first.
        genderViewModel = new DeviceGenderViewModel();
        // Starts the portrait load that feeds the two observers above.
        portraitViewModel.requestPortrait();
        if (oneLoginLayout != null) {
            // Fetches only when no number came in the arguments, so a given number is shown
            // unchanged.
            if (TextUtils.isEmpty(phoneNumber)) {
                OneLoginHandler.getInstance().getToken(new OneLoginTokenListener() {
                    @Override
                    public void onTokenFail() {
                        // A failed fetch only shows a retry hint; the area keeps its click
                        // listener.
                        SignLogger.showError(getString(R.string.login_str_quick_login_error_retry_tips));
                    }

                    @Override
                    public void onTokenValidate(String token, OneLoginHandler currentInstance) {
                        Logz.tag(TAG).d("real forceGetToken onTokenValidate");
                        // The callback's token is stored as phoneNumber and shown in the number
                        // view.
                        phoneNumber = token;
                        phoneNumberView.setText(phoneNumber);
                    }
                });
            }
            // The listener is attached whether the fetch succeeds, fails or is skipped.
            oneLoginLayout.setOnClickListener(new OnLoginClickListener(this));
        }
    }

    /**
     * The phone key makes this instance use the phone layout, even when the number is empty.
     */
    public static LoginStartPageFragment newInstanceWithPhone(String phoneNumber, String sourceFrom) {
        LoginStartPageFragment fragment = new LoginStartPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PHONE_NUMBER_KEY, phoneNumber);
        bundle.putString(KEY_SOURCE_FROM, sourceFrom);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Launches from whatever activity is on top of the stack, not from this fragment's host.
     */
    private void startOthersRegister(String token, BindPlatformInfo bindPlatformInfo) {
        Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
        Intent intent = AppRouter.RegisterRouter.instance.getToRegisterByOthersLogin(topActivity, token, bindPlatformInfo);
        topActivity.startActivity(intent);
    }


    @Override
    protected void initView(@Nullable View rootView) {
        // Paired with removeObserver in onDestroyView.
        NotificationCenter.getInstance().addObserver("pp_dismiss_login_start", this);
        int statusBarHeight = DimenExtKt.getStatusBarHeight(getContext());
        contentLayout = rootView.findViewById(R.id.ll_content);
        FrameLayout.LayoutParams contentsParams = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
        // Sets the margin rather than adding to it. With a 72 px status bar on a 3x screen, the
        // content's top margin is 48 + 72 = 120 px.
        contentsParams.topMargin = DensityUtils.dp(16f) + statusBarHeight;
        portraitViewModel = new LoginPortraitViewModel();
        girlRecyclerView = rootView.findViewById(R.id.recyclerView_girl);
        boyRecyclerView = rootView.findViewById(R.id.recyclerView_boy);
        debugView = rootView.findViewById(R.id.tv_debug);
        ignoreLoginView = rootView.findViewById(R.id.ignoreLogin);
        closeView = rootView.findViewById(R.id.close);
        FrameLayout.LayoutParams ignoreLayoutParams = (FrameLayout.LayoutParams) ignoreLoginView.getLayoutParams();
        // These two add the bar height on top of the margin that comes from the layout file.
        ignoreLayoutParams.topMargin += statusBarHeight;
        ignoreLoginView.setLayoutParams(ignoreLayoutParams);
        FrameLayout.LayoutParams closeLayoutParams = (FrameLayout.LayoutParams) closeView.getLayoutParams();
        closeLayoutParams.topMargin += statusBarHeight;
        closeView.setLayoutParams(closeLayoutParams);
        // In debug builds the debug entry is made visible.
        if (DebugConfig.DEBUG) {
            debugView.setVisibility(View.VISIBLE);
        }
        // Arriving from the skip flow, the close button takes the place of the skip link.
        if ("IGNORE_LOGIN_SCENE".equals(sourceFrom)) {
            closeView.setVisibility(View.VISIBLE);
            ignoreLoginView.setVisibility(View.GONE);
        } else {
            closeView.setVisibility(View.GONE);
        }
        //进入调试界面
        debugView.setOnClickListener(v -> {
            // Re-checked at click time; the activity comes from the stack manager and may be null.
            if (DebugConfig.DEBUG) {
                Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
                if (activity != null) {
                    AppRouter.AppConfigHolder.config.gotoDebugSettingActivity(activity);
                }
            }
        });
        // Close goes through back handling instead of finishing the activity directly.
        closeView.setOnClickListener(v -> getActivity().onBackPressed());

        ignoreLoginView.setOnClickListener(v -> {
            // Opens the home screen, broadcasts the skip and then finishes the host, in that
            // order.
            startActivity(AppRouter.AppConfigHolder.config.getIgnoreLoginHomeLoginIntent(getActivity()));

            NotificationCenter.getInstance().postNotification("notifiIgnoreLogin");
            closeFragment();
        });

        phoneNumberView = rootView.findViewById(R.id.tv_phone_number);
        // Shows the argument number; in the non-phone flow the token callback in initData may
        // replace it later.
        phoneNumberView.setText(phoneNumber);

        // Binds each login entry; of these, only oneLoginLayout is checked for null before use.
        oneLoginLayout = rootView.findViewById(R.id.fl_phone_one_login);
        phoneLoginLayout = rootView.findViewById(R.id.fl_phone_login);
        wxLoginLayout = rootView.findViewById(R.id.fl_wx_login);
        qqLoginLayout = rootView.findViewById(R.id.fl_qq_login);
        protocolView = rootView.findViewById(R.id.tv_bottom_protocol);

        initSvgaViews(rootView);

        //设置协议相关
        protocolView.setMovementMethod(LinkMovementMethod.getInstance());
        // Builds the protocol sentence from three strings; the movement method set above makes its
        // links respond to taps.
        protocolView.setText(ProtocolTextUtils.buildProtocolText(getActivity(),
                getResources().getString(R.string.login_login_protocol_user_tips),
                getResources().getString(R.string.login_login_protocol_user_quote),
                getResources().getString(R.string.login_login_protocol_private_quote)));

        wxLoginLayout.setOnClickListener(v -> {
            // The type code goes to startOthersLogin, which also saves its name through
            // OthersLoginTypes.
            startOthersLogin(22);
        });

        qqLoginLayout.setOnClickListener(v -> {
            startOthersLogin(24);
        });
        phoneLoginLayout.setOnClickListener(v -> {
            // The phone code screen receives the scene, and the tap is reported as an event.
            LoginGetCodeActivity.toLoginActivity(getContext(), loginScene);
            UmsAgent.onEvent(AppContextHolder.getAppContext(), "EVENT_ACCOUNT_LOGIN_PHONE_ENTRANCE_CLICK");
        });
        // The phone layout sends one extra exposure event; the entrance exposure below is sent in
        // both layouts.
        if (isPhoneLogin) {
            UmsAgent.onEvent(AppContextHolder.getAppContext(), "EVENT_ACCOUNT_LOGIN_OAUTH_EXPOSURE");
        }
        UmsAgent.onEvent(AppContextHolder.getAppContext(), "EVENT_ACCOUNT_LOGIN_PHONE_ENTRANCE_EXPOSURE");
        // Runs last, after every anchor view it may use has been bound.
        showLoginGuide();
    }

    private void startOthersLogin(int type) {
        // The dialog stays up until a cancel, success or registration branch closes it; a missing
        // gender keeps it up through the gender request.
        showProgressDialog("", false, null);
        // Saves the chosen method's name in LoginGuideStore, the same store whose guide type
        // drives showLoginGuide.
        LoginGuideStore.saveLoginType(OthersLoginTypes.getTypeName(type));
        // Started with the application context; results come back through the listener below.
        OthersLoginDelegateActivity.onStartLogin(AppContextHolder.getAppContext(), type, new OthersLoginListener() {
            @Override
            public void onCancel() {
                super.onCancel();
                dismissProgressDialog();
            }


            @Override
            public void onToHomePage(LoginAccount loginAccount) {
                dismissProgressDialog();
                LoginScence.onLoginSuccess(getContext(), loginScene);
                ToastUtils.show(AppContextHolder.getAppContext(), R.string.login_success_titile);
                closeFragment();
            }

            @Override
            public void onToRegisterPage(String token, BindPlatformInfo bindPlatformInfo) {
                // A gender of 0 or more is used as is; a negative one is first filled in by
                // requestGenderThenRegister.
                if (bindPlatformInfo.getGender() >= 0) {
                    dismissProgressDialog();
                    startOthersRegister(token, bindPlatformInfo);
                } else {
                    requestGenderThenRegister(token, bindPlatformInfo);
                }
            }
        });
    }

    private void requestGenderThenRegister(String token, BindPlatformInfo bindPlatformInfo) {
        // The view model's result overwrites the platform gender before the registration route
        // opens, and the dialog from startOthersLogin is closed here.
        genderViewModel.requestGender(AppRouter.AppConfigHolder.config.getGiuid(), this, integer -> {
            dismissProgressDialog();
            bindPlatformInfo.setGender(integer);
            startOthersRegister(token, bindPlatformInfo);
        });
    }

    private void startOneLoginRegister(String token) {
        // Launches the one-login registration route from the top activity with the given token.
        Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
        Intent intent = AppRouter.RegisterRouter.instance.getToRegisterByOneLogin(topActivity, token);
        topActivity.startActivity(intent);
    }


}
