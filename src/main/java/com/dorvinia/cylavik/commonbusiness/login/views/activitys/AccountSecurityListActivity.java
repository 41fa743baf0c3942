/*
 * Shows an account-security settings screen with rows for the account name, password, phone
 * binding, real-name identity, linked third-party platforms and an optional account-removal entry.
 * Each row's content comes from values in the session database read through AppCore's account
 * storage. onCreate builds the rows and attaches listeners in that order, then may jump straight
 * into a flow chosen by the intent's go-to extra. Every onResume re-reads the session and asks the
 * authentication service in the background for the identity state, posting the result back to the
 * main thread. onActivityResult uses the same go-to value to decide whether the screen finishes or
 * moves on to real-name verification.
 */
package com.dorvinia.cylavik.commonbusiness.login.views.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.live.common.base.analytics.UserEvents;
import app.live.user.base.network.UserServiceClient;
import app.router.api.facade.annotation.RoutePath;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.wbtech.ums.UmsAgent;
import app.core.AppCore;
import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.authenticationsdk.LZAuthentication;
import com.dorvinia.cylavik.authenticationsdk.beans.IdentityInfo;
import com.dorvinia.cylavik.common.AuthServiceProvider;
import com.zentezo.hy.basic.bean.action.Action;
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.common.base.utils.PromptUtil;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.SettingsButton;
import com.dorvinia.cylavik.common.managers.share.ShareManager;
import com.dorvinia.cylavik.config.ServerConfig;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.page.json.model.element.ActionEngine;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.sdk.platformtools.ColorUtils;
import com.dorvinia.cylavik.sdk.platformtools.DebugConfig;
import app.common.IntentBuilder;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.sdk.platformtools.thread.PlatformTaskRunner;
import com.dorvinia.cylavik.sdk.platformtools.thread.TaskRunnerHolder;
import com.dorvinia.cylavik.share.base.platforms.interfs.ThirdPlatform;

import org.json.JSONException;
import org.json.JSONObject;

@RoutePath(path = "/AccountSecurityListActivity")
public class AccountSecurityListActivity extends BaseActivity {
    /**
     * Values for the "from" extra; onCreate falls back to INTENT_FROM_REQ_SECURITY (5), and
     * openRealNameVerify passes the value on unchanged to the authentication service.
     */
    public static final int INTENT_FROM_OPEN_LIVE = 3;
    public static final int INTENT_FROM_REQ_OUTSIDE_COUNTRY = 4;
    public static final int INTENT_FROM_REQ_PUBLIC_NONE = 0;
    public static final int INTENT_FROM_REQ_PUBLIC_RADIO = 1;
    public static final int INTENT_FROM_REQ_SECURITY = 5;
    public static final int INTENT_FROM_UPLOAD_PROGRAM = 2;
    /**
     * Values for the "go to" extra, which are separate from the "from" values even where numbers
     * match. onCreate and onActivityResult branch on 1 and 2, and 0 means no automatic jump.
     */
    public static final int INTENT_GO_TO_BIND_IDENTITY = 2;
    public static final int INTENT_GO_TO_BIND_PHONE = 1;
    private static final String INTENT_FROM_KEY = "intent_from";
    public static final int INTENT_GO_TO_NONE = 0;
    private static final String INTENT_GO_TO_KEY = "intent_go_to";
    private static final int CODE_NONE = 0;
    private static final int CODE_ONE = 1;
    private Header header;
    private SettingsButton accountButton;
    private SettingsButton authorizationButton;
    private SettingsButton passwordButton;
    private SettingsButton phoneButton;
    private SettingsButton identityButton;
    /**
     * Last state delivered by queryVerifyState, written on the listener's thread; it stays -1
     * until the first callback arrives.
     */
    private int verifyState = -1;
    private int goTo;
    private int from;

    /**
     * Logs a click event, then asks the user service whether the account can be removed. A prompt
     * is shown whenever the response carries one. Rcode 0 runs the action JSON from the
     * "userDestory" server config, and rcode 1 shows an explanatory dialog. Any other rcode, or a
     * response without one, does nothing further.
     */
    private void checkAccountDestroy() {
        UmsAgent.b(AppContextHolder.c(), UserEvents.accountDestroyClickEvent());
        UserServiceClient.getInstance().checkUserDestroy(new BaseSubscriber<ZalneRaBusiness.ResponsePPRecallDestoryUserCheck>() {
            @Override
            public void onSuccess(ZalneRaBusiness.ResponsePPRecallDestoryUserCheck responsePPRecallDestoryUserCheck) {
                if (responsePPRecallDestoryUserCheck.hasPrompt()) {
                    PromptUtil.getInstance().showPrompt(responsePPRecallDestoryUserCheck.getPrompt());
                }
                if (responsePPRecallDestoryUserCheck.hasRcode()) {
                    if (responsePPRecallDestoryUserCheck.getRcode() == 0) {
                        // The config is read again at response time, so if it has become empty
                        // since the button was created, the click ends silently.
                        String actionJson = ServerConfig.getInstance().getString("userDestory");
                        if (!StringUtils.isNullOrEmpty(actionJson)) {
                            try {
                                ActionEngine.getInstance().action(Action.parseJson(new JSONObject(actionJson), ""), AccountSecurityListActivity.this);
                                return;
                            } catch (JSONException e2) {
                                // Malformed action JSON is only logged; the user sees no error.
                                Logz.e(e2);
                                return;
                            }
                        }
                        return;
                    } else if (1 == responsePPRecallDestoryUserCheck.getRcode()) {
                        AccountSecurityListActivity.this.showDialog(ColorUtils.getString(R.string.account_destory_tip_title, new Object[0]), ColorUtils.getString(R.string.account_destory_content, new Object[0]), ColorUtils.getString(com.dorvinia.cylavik.commonbusiness.R.string.iknow, new Object[0]), null);
                    }
                }
            }
        });
    }

    /**
     * Builds the account row text from the login type (session key 22, default 0) and the stored
     * name (key 12, default ""). Types 1, 6, 22 and 24 map to fixed third-party labels, with 6 and
     * 24 sharing one label. Every other type shows the stored name.
     */
    private void refreshLoginMethodText() {
        String string;
        SessionDBHelper helper = AppCore.getAccountStorage().getSessionDbHelper();
        int intValue = helper.getValueOrDefault(22, Integer.valueOf(0)).intValue();
        String str = (String) helper.getValueOrDefault(12, (Object) "");
        switch (intValue) {
            case 1:
                string = getString(com.dorvinia.cylavik.commonbusiness.R.string.login_from_sina_weibo);
                break;
            case 6:
                string = getString(com.dorvinia.cylavik.commonbusiness.R.string.login_from_qq_account);
                break;
            case 22:
                string = getString(com.dorvinia.cylavik.commonbusiness.R.string.login_from_wechat_account);
                break;
            case 24:
                string = getString(com.dorvinia.cylavik.commonbusiness.R.string.login_from_qq_account);
                break;
            default:
                string = str;
                break;
        }
        // Type 19 takes the default branch and so shows the stored name, but it is formatted as a
        // phone account. For example, type 19 with a stored name passes that name to
        // formatPhoneAccount, while type 6 passes the fixed label to formatAccount.
        if (intValue == 19) {
            this.accountButton.setButtonText(StringUtils.formatPhoneAccount(string));
        } else {
            this.accountButton.setButtonText(StringUtils.formatAccount(string));
        }
        this.accountButton.setVisibility(0);
    }

    /**
     * Runs the identity query on the background task runner so the call does not block the UI
     * thread.
     */
    private void observeIdentityState() {
        TaskRunnerHolder.run(new TriggerExecutor() {
            @Override
            public boolean execute() {
                AuthServiceProvider.getService().queryVerifyState(new LZAuthentication.MyVerifyStateListener() {
                    @Override
                    public void onState(final int state, IdentityInfo identityInfo, String message) {
                        AccountSecurityListActivity.this.verifyState = state;
                        // The listener may call back off the main thread, and Android views may
                        // only be changed on the main thread, so the row update is posted to the
                        // main handler with the captured state.
                        DebugConfig.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                AccountSecurityListActivity.this.updateIdentityStatus(state);
                            }
                        });
                    }
                });
                return false;
            }
        }, PlatformTaskRunner.background());
    }

    /**
     * Must run after setContentView, because every row is looked up by id in the inflated layout.
     * The click listeners are attached afterwards in bindClickListeners, so these button
     * references must exist first.
     */
    private void initView() {
        this.header = (Header) findViewById(com.zentezo.heiye.R.id.header);
        this.accountButton = SettingsButton.create(this, R.id.settings_account, SettingsButton.SettingsBtnType.NORMAL_TEXT);
        this.authorizationButton = SettingsButton.create(this, R.id.settings_authorization_manager, SettingsButton.SettingsBtnType.NORMAL_CONTAINER);
        // Accounts that count as normal (see isNormalAccount) get an editable row with a pencil
        // icon. Other accounts get a text row reading "no password".
        if (isNormalAccount()) {
            this.passwordButton = SettingsButton.create(this, R.id.settings_edit_password, SettingsButton.SettingsBtnType.NORMAL);
        } else {
            this.passwordButton = SettingsButton.create(this, R.id.settings_edit_password, SettingsButton.SettingsBtnType.NORMAL_TEXT);
        }
        this.accountButton.setButtonTitle(com.dorvinia.cylavik.commonbusiness.R.string.settings_account);
        this.authorizationButton.setButtonTitle(com.dorvinia.cylavik.commonbusiness.R.string.settings_authorization_manager);
        this.passwordButton.setButtonTitle(com.dorvinia.cylavik.commonbusiness.R.string.settings_edit_password);
        if (isNormalAccount()) {
            this.passwordButton.setButtonIcon(com.dorvinia.cylavik.commonbusiness.R.string.ic_edit, 32, com.dorvinia.cylavik.commonbusiness.R.color.color_8066625b);
        } else {
            this.passwordButton.setButtonText(com.dorvinia.cylavik.commonbusiness.R.string.settings_no_password);
        }
        this.phoneButton = SettingsButton.create(this, R.id.button_phone, SettingsButton.SettingsBtnType.NORMAL_TEXT);
        this.identityButton = SettingsButton.create(this, R.id.button_identity, SettingsButton.SettingsBtnType.NORMAL_TEXT);
        this.phoneButton.setButtonTitle(com.dorvinia.cylavik.commonbusiness.R.string.account_phone_bind_status);
        this.identityButton.setButtonTitle(com.dorvinia.cylavik.commonbusiness.R.string.account_identity_bind_status);
        hideAuthorizationButton();
        initUserDestroyButton();
    }

    /**
     * Shortcut that uses go-to 0 (INTENT_GO_TO_NONE), so the screen opens without jumping to any
     * flow.
     */
    public static Intent intentFor(Context context, int from) {
        return intentFor(context, from, 0);
    }

    /**
     * Rebuilds the platform icons inside the authorization row; the row itself is left hidden
     * before and after.
     */
    private void resetAuthorizationView() {
        this.authorizationButton.setVisibility(8);
        populateAuthorizationPlatforms();
        hideAuthorizationButton();
    }

    /**
     * Recreates the password row as an editable one for login type 0 or below, or 19, and gives it
     * a fresh click listener because the new SettingsButton object has none. For other types the
     * row is shown only when the string under session key 48 is not blank.
     */
    private void refreshPasswordButton() {
        SessionDBHelper helper = AppCore.getAccountStorage().getSessionDbHelper();
        int intValue = helper.getValueOrDefault(22, Integer.valueOf(0)).intValue();
        String str = (String) helper.getValue(48);
        // Same test as isNormalAccount except that a missing value defaults to 0 here, and that
        // value also falls into the editable branch.
        if (intValue <= 0 || intValue == 19) {
            this.passwordButton = SettingsButton.create(this, R.id.settings_edit_password, SettingsButton.SettingsBtnType.NORMAL);
            this.passwordButton.setButtonTitle(com.dorvinia.cylavik.commonbusiness.R.string.settings_edit_password);
            this.passwordButton.setButtonIcon(com.dorvinia.cylavik.commonbusiness.R.string.ic_edit, 32, com.dorvinia.cylavik.commonbusiness.R.color.color_8066625b);
            this.passwordButton.setVisibility(0);
            this.passwordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AccountSecurityListActivity.this.onPasswordClick();
                }
            });
        } else if (StringUtils.isBlank(str)) {
            this.passwordButton.setVisibility(8);
        } else {
            this.passwordButton.setVisibility(0);
        }
    }

    /**
     * The removal row is only set up when the "userDestory" server config is non-empty; otherwise
     * it is left as the layout defines it, with no title or listener.
     */
    private void initUserDestroyButton() {
        if (!StringUtils.isNullOrEmpty(ServerConfig.getInstance().getString("userDestory"))) {
            SettingsButton button = SettingsButton.create(this, R.id.button_user_destory, SettingsButton.SettingsBtnType.NORMAL);
            button.setVisibility(0);
            button.setButtonTitle(ColorUtils.getString(R.string.account_destory_txt, new Object[0]));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AccountSecurityListActivity.this.checkAccountDestroy();
                }
            });
        }
    }

    /**
     * Called from every onResume, so changes made on other screens (binding a phone, logging out)
     * show up on return. When logged out, the account, phone, authorization and password rows are
     * hidden, but the identity row is not.
     */
    private void refreshBindStatus() {
        SessionDBHelper helper = AppCore.getAccountStorage().getSessionDbHelper();
        if (helper.isLoggedIn()) {
            resetAuthorizationView();
            // An empty value under session key 48 gives the "not protected" text. Otherwise a
            // green 16-size finish icon is set with the "protected" text.
            if (StringUtils.isNullOrEmpty((String) helper.getValue(48))) {
                this.phoneButton.setButtonText(com.dorvinia.cylavik.commonbusiness.R.string.settings_bind_phone_not_protected);
            } else {
                this.phoneButton.setButtonIcon(com.dorvinia.cylavik.commonbusiness.R.string.ic_s_finish, 16, com.dorvinia.cylavik.commonbusiness.R.color.color_00c853);
                this.phoneButton.setButtonText(com.dorvinia.cylavik.commonbusiness.R.string.settings_bind_phone_protected);
            }
        } else {
            this.accountButton.setVisibility(8);
            this.phoneButton.setVisibility(8);
            this.authorizationButton.setVisibility(8);
            this.passwordButton.setVisibility(8);
        }
        hideAuthorizationButton();
    }

    private void hideAuthorizationButton() {
        this.authorizationButton.setVisibility(8);
    }

    /**
     * resultCode and the returned intent are ignored; only the request code and the go-to value
     * from the launching intent decide what happens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        SessionDBHelper helper = AppCore.getAccountStorage().getSessionDbHelper();
        switch (requestCode) {
            case 0:
                // Request 0 with go-to 1 closes the screen. With go-to 2 it re-reads key 48,
                // treating a logged-out session as empty. For example, if the user came back from
                // request 0 with a value now stored, real-name verification opens; otherwise the
                // screen finishes. Go-to 0 stays on the list.
                if (this.goTo == 1) {
                    finish();
                    return;
                } else if (this.goTo == 2) {
                    String str = "";
                    if (helper.isLoggedIn()) {
                        str = (String) helper.getValue(48);
                    }
                    if (StringUtils.isNullOrEmpty(str)) {
                        finish();
                        return;
                    } else {
                        openRealNameVerify();
                        return;
                    }
                } else {
                    return;
                }
            // Request 1 closes the screen for both go-to 1 and go-to 2.
            case 1:
                if (this.goTo == 1) {
                    finish();
                    return;
                } else if (this.goTo == 2) {
                    finish();
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The extras are read before initView so the jump logic below can use them; a missing
        // "from" becomes 5 (INTENT_FROM_REQ_SECURITY).
        this.goTo = getIntent().getIntExtra(INTENT_GO_TO_KEY, 0);
        this.from = getIntent().getIntExtra(INTENT_FROM_KEY, 5);
        // The false argument is passed through to BaseActivity's own setContentView overload.
        setContentView(R.layout.activity_account_security_list, false);
        initView();
        bindClickListeners();
        if (this.goTo == 1) {
            onPhoneBindClick();
        } else if (this.goTo == 2) {
            SessionDBHelper helper = AppCore.getAccountStorage().getSessionDbHelper();
            if (helper.isLoggedIn() && !StringUtils.isNullOrEmpty((String) helper.getValue(48))) {
                openRealNameVerify();
            }
        }
    }

    /**
     * Runs on first display and on every return, so both the session-based rows and the identity
     * row are refreshed each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshBindStatus();
        observeIdentityState();
    }

    /**
     * A null container means the row has no icon area, and nothing is changed, including
     * visibility. Existing children are removed first because this runs on every resume, and
     * reusing the container would otherwise pile up duplicate icons.
     */
    private void populateAuthorizationPlatforms() {
        LinearLayout container = this.authorizationButton.getContainer();
        if (container != null) {
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
            ThirdPlatform[] authorizablePlatforms = ShareManager.getInstance().getAuthorizablePlatforms();
            // No authorizable platforms, whether the array is null or empty, leaves the row hidden
            // with no icons.
            if (authorizablePlatforms == null || authorizablePlatforms.length <= 0) {
                this.authorizationButton.setVisibility(8);
            } else {
                // One LayoutParams instance (wrap_content on both axes, a 16dp left margin) is
                // shared by every icon.
                int margin = DensityUtils.dpToPx(this, 16.0f);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                layoutParams.setMargins(margin, 0, 0, 0);
                int length = authorizablePlatforms.length;
                for (int index = 0; index < length; index++) {
                    ThirdPlatform thirdPlatform = authorizablePlatforms[index];
                    IconFontTextView iconFontTextView = new IconFontTextView(this);
                    iconFontTextView.setLayoutParams(layoutParams);
                    // 21 is Gravity.RIGHT | Gravity.CENTER_VERTICAL (5 | 16), so each glyph sits
                    // at the right, vertically centred.
                    iconFontTextView.setGravity(21);
                    iconFontTextView.setTextSize(16.0f);
                    if (thirdPlatform.isBinded()) {
                        // The glyph is found by building a resource name from the platform name.
                        // For example, a platform named "Foo" resolves the string resource
                        // "ic_dialog_foo" in this package.
                        iconFontTextView.setText(getResources().getIdentifier("ic_dialog_" + thirdPlatform.getName().toLowerCase(), "string", getPackageName()));
                        // Bound platforms get a colour by platform id (1, 5, 22 or 24); a bound
                        // platform with any other id keeps the view's default text colour.
                        switch (thirdPlatform.getId()) {
                            case 1:
                                iconFontTextView.setTextColor(getResources().getColor(com.dorvinia.cylavik.commonbusiness.R.color.color_fe5353));
                                break;
                            case 5:
                                iconFontTextView.setTextColor(getResources().getColor(com.dorvinia.cylavik.commonbusiness.R.color.color_5a955d));
                                break;
                            case 22:
                                iconFontTextView.setTextColor(getResources().getColor(com.dorvinia.cylavik.commonbusiness.R.color.color_00c853));
                                break;
                            case 24:
                                iconFontTextView.setTextColor(getResources().getColor(com.dorvinia.cylavik.commonbusiness.R.color.color_12b7f5));
                                break;
                        }
                    } else {
                        iconFontTextView.setText(getResources().getIdentifier("ic_dialog_" + thirdPlatform.getName().toLowerCase(), "string", getPackageName()));
                        // Unbound platforms use the same glyph but in the muted grey colour.
                        iconFontTextView.setTextColor(getResources().getColor(com.dorvinia.cylavik.commonbusiness.R.color.color_8066625b));
                    }
                    container.addView(iconFontTextView);
                }
            }
            hideAuthorizationButton();
        }
    }

    /**
     * Does nothing when the session is logged out. Otherwise it refreshes the session before
     * starting verification, so the service starts with a refreshed session, then passes on the
     * "from" value and logs the click event.
     */
    private void openRealNameVerify() {
        if (SessionManager.getSessionHelper().isLoggedIn()) {
            SessionManager.getInstance().refreshSession();
            AuthServiceProvider.getService().startRealNameVerify(this, this.from);
            UmsAgent.b(AppContextHolder.c(), "EVENT_PUBLIC_SETTING_REALNAME_CLICK");
        }
    }

    /**
     * Packs both extras into the intent that onCreate reads back; callers pick values from the
     * INTENT_FROM_* and INTENT_GO_TO_* constants.
     */
    public static Intent intentFor(Context context, int from, int goTo) {
        IntentBuilder intentBuilder = new IntentBuilder(context, AccountSecurityListActivity.class);
        intentBuilder.putExtra(INTENT_FROM_KEY, from);
        intentBuilder.putExtra(INTENT_GO_TO_KEY, goTo);
        return intentBuilder.build();
    }

    /**
     * True when logged out, when no login type is stored (-1), when the type is 0 or below, or
     * when it is 19. For example, a stored type of 6 returns false, while a logged-out session
     * returns true.
     */
    private boolean isNormalAccount() {
        SessionDBHelper helper = AppCore.getAccountStorage().getSessionDbHelper();
        int loginType = -1;
        if (helper.isLoggedIn()) {
            loginType = helper.getValueOrDefault(22, Integer.valueOf(-1)).intValue();
        }
        if (loginType <= 0 || loginType == 19) {
            return true;
        }
        return false;
    }

    private void onPhoneBindClick() {
    }

    /**
     * Maps the verify state to row text: 1 is in progress, 2 is verified and also gets a green
     * 16-size finish icon, 3 is failed, and any other value, including -1, is unverified.
     */
    private void updateIdentityStatus(int state) {
        switch (state) {
            case 1:
                this.identityButton.setButtonText(com.dorvinia.cylavik.commonbusiness.R.string.account_identity_autherizeding);
                return;
            case 2:
                this.identityButton.setButtonIcon(com.dorvinia.cylavik.commonbusiness.R.string.ic_s_finish, 16, com.dorvinia.cylavik.commonbusiness.R.color.color_00c853);
                this.identityButton.setButtonText(com.dorvinia.cylavik.commonbusiness.R.string.account_identity_autherized);
                return;
            case 3:
                this.identityButton.setButtonText(com.dorvinia.cylavik.commonbusiness.R.string.account_identity_autherized_failed);
                return;
            default:
                this.identityButton.setButtonText(com.dorvinia.cylavik.commonbusiness.R.string.account_identity_unautherized);
                return;
        }
    }

    /**
     * Attaches listeners to the buttons created in initView, so it must run after it. The identity
     * row goes straight to openRealNameVerify, which does nothing while logged out.
     */
    private void bindClickListeners() {
        this.header.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccountSecurityListActivity.this.finish();
            }
        });
        this.authorizationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        this.passwordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccountSecurityListActivity.this.onPasswordClick();
            }
        });
        this.phoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccountSecurityListActivity.this.onPhoneBindClick();
            }
        });
        this.identityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccountSecurityListActivity.this.openRealNameVerify();
            }
        });
    }

    private void onPasswordClick() {
    }
}
