/*
 * A phone-binding screen for a user who arrived from another login platform. The user picks a
 * country code, types a number, and asks for a verification code. initView finds the views and
 * attaches click handlers. initData then reads the arguments packed by newInstance, watches the
 * phone field, and builds the clickable agreement text. LoginBindPhonePresenter is created lazily
 * and does the sending. It reports back through showProgressAction, dismissProgressAction and
 * toVerifyCodePage, which forwards the number and the stored arguments to LoginVerifyCodeActivity.
 */
package com.zalnera.login.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnera.login.LoginScence;
import com.zalnera.login.R;
import com.zalnera.login.activitys.LoginVerifyCodeActivity;
import com.zalnera.login.compoents.LoginBinPhoneComponent;
import com.zalnera.login.presenters.LoginBindPhonePresenter;
import com.zalnera.login.statistics.LoginStatistics;
import com.dorvinia.lizhi.lzauthorize.CountryCodeSelectActivity;
import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo;
import com.dorvinia.lizhi.lzauthorize.utils.PhoneValidator;
import com.dorvinia.lizhi.lzauthorize.utils.WebPageHelper;
import com.dorvinia.cylavik.common.base.router.AppRouter;
import com.zentezo.hy.basic.utils.LinkClickableSpan;
import com.zentezo.hy.common.mvp.component.AbstractComponent;
import com.dorvinia.cylavik.commonbusiness.base.views.fragment.AbstractZalneRaFragment;
import com.dorvinia.cylavik.lzlogan.Logz;

public class LoginOtherLoginBindFragment extends AbstractZalneRaFragment implements LoginBinPhoneComponent.IView {
    /**
     * Request code for CountryCodeSelectActivity; onActivityResult reacts only to this value.
     */
    public static final int REQUEST_COUNTRY_CODE = 1;

    public static final int REQUEST_OTHER = 2;

    TextView countryCodeView;
    EditText phoneInput;
    TextView protocolText;
    TextView contactText;
    TextView getCodeButton;

    private LoginBindPhonePresenter presenter;
    private LoginScence loginScence;
    private BindPlatformInfo bindPlatformInfo;
    private final int bindMode = 1;
    private int thirdNetwork;
    private int state;
    private int type;
    private long lizhiId;
    private String sessionKey;

    /**
     * The bundle keys here must match those read in parseArguments. The "bindPlatformInfo" key is
     * always written, even when info is null, so parseArguments will not finish the activity for a
     * null info.
     */
    public static LoginOtherLoginBindFragment newInstance(int type, int thirdNetwork, long lizhiId, String sessionKey, BindPlatformInfo info) {
        LoginOtherLoginBindFragment fragment = new LoginOtherLoginBindFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bindPlatformInfo", info);
        bundle.putInt("type", type);
        bundle.putInt("thirdNetwork", thirdNetwork);
        bundle.putLong("lizhiId", lizhiId);
        bundle.putString("sessionKey", sessionKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The "bindPlatformInfo" key decides everything: without it, the host activity is finished and
     * no other value is read. With no arguments at all, nothing happens and the fields keep their
     * defaults (0 and null).
     */
    private void parseArguments(){
        if(getArguments()!=null){
            if (getArguments().containsKey("bindPlatformInfo")) {
                bindPlatformInfo = getArguments().getParcelable("bindPlatformInfo");
                type = getArguments().getInt("type", 0);
                thirdNetwork = getArguments().getInt("thirdNetwork", 0);
                lizhiId = getArguments().getLong("lizhiId", 0);
                sessionKey = getArguments().getString("sessionKey");
            } else {
                getActivity().finish();
            }
        }
    }

    /**
     * Enables the button for any non-empty raw text, including whitespace only. For input "  " the
     * button turns on, but getPhoneNumber trims to "" and submitPhoneNumber then shows the
     * empty-number toast.
     */
    private void updateSubmitButton(){
        if (phoneInput == null||phoneInput.getText()==null ){
            getCodeButton.setEnabled(false);
        }else if (phoneInput.getText().toString().length()>0){
            getCodeButton.setEnabled(true);
        }else {
            getCodeButton.setEnabled(false);
        }
    }

    @Override
    public void dismissProgressAction() {
        dismissProgressDialog();
    }

    /**
     * 获取区号 +86之类的
     *
     * @return 区号
     */
    @Override
    public String getPhoneCode() {

        // Returns an empty string when the view was not found, so callers never get null from
        // here.
        if (countryCodeView == null) {
            return "";
        }
        return countryCodeView.getText().toString().trim();
    }

    /**
     * 获取手机号码
     *
     * @return 手机号码
     */
    @Override
    public String getPhoneNumber() {
        if (phoneInput == null) {
            return "";
        }
        return phoneInput.getText().toString().trim();
    }

    @Override
    protected AbstractComponent.IPresenter createPresenter() {
        // Caches the presenter so repeated calls return the same instance; submitPhoneNumber
        // relies on this field being set.
        if(presenter==null){
            presenter = new LoginBindPhonePresenter(this);
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_bind_phone;
    }

    /**
     * Assumes initView has already assigned phoneInput. The watcher re-evaluates the button after
     * every edit, and focus is requested so the field is active when the page opens.
     */
    public void initPhoneInput() {
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });
        phoneInput.setFocusable(true);
        phoneInput.setFocusableInTouchMode(true);
        phoneInput.requestFocus();
    }


    public void closePage() {
        getActivity().finish();
    }


    public void openFeedback() {
        // Opens the feedback type screen through the app router, then records the contact click
        // for statistics.
        getContext().startActivity(AppRouter.HostModule.feedbackService.getFeedBackTypeActivityIntent(getContext()));
        LoginStatistics.onContactClick();
    }

    /**
     * 发送验证码
     */
    public void submitPhoneNumber() {
        // If the presenter has not been created yet, a tap does nothing and shows no message.
        if (presenter != null) {
            if(TextUtils.isEmpty(getPhoneNumber())){
                Toast.makeText(getContext(),getResources().getString(R.string.login_phone_empty_toast),Toast.LENGTH_SHORT).show();
                return;
            }
            // Joins the code and the number with a dash before validation. For example, code "+86"
            // and number "12345" become "+86-12345". Both parts are trimmed by their getters.
            String phoneNumber = getPhoneCode() + "-" + getPhoneNumber();

            if (!PhoneValidator.isValidPhone(phoneNumber)) {
                Toast.makeText(getContext(),getResources().getString(R.string.login_phone_invald_toast),Toast.LENGTH_SHORT).show();
                return;
            }
            // Reached only after both the empty check and the validator pass, so the presenter is
            // never asked to send for a blank or rejected number.
            presenter.sendIdentityCodeOtherLogin();
        }
    }

    /**
     * Shows the agreement sentence with two clickable parts. The user-agreement part and the
     * privacy-policy part each open an in-app web page with their own title and URL resources.
     */
    protected void initProtocolText()
    {
        String protocol = getResources().getString(R.string.login_login_protocol);
        String userProtocol = getResources().getString(R.string.login_login_protocol_user);
        String privateProtocol = getResources().getString(R.string.login_login_protocol_private);
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder().append(protocol);

        LinkClickableSpan userLinkSpannable = new LinkClickableSpan()
        {
            @Override
            public void onClick(@NonNull View widget)
            {
                WebPageHelper.openWebPage(getActivity(), getResources().getString(R.string.component_oauth_lizhi_agreement), getResources().getString(R.string.component_oauth_lizhi_agreement_url));
            }
        };
        LinkClickableSpan privateLinkSpannable = new LinkClickableSpan()
        {
            @Override
            public void onClick(@NonNull View widget)
            {
                WebPageHelper.openWebPage(getActivity(), getResources().getString(R.string.component_oauth_policy_privacy), getResources().getString(R.string.component_oauth_policy_privacy_url));
            }
        };

        try
        {
            // indexOf returns -1 when a link phrase does not appear in the full sentence. setSpan
            // then throws on the negative start, and control drops to the catch block.
            int userStart = protocol.indexOf(userProtocol);
            int userEnd = userStart + userProtocol.length();
            int privateStart = protocol.indexOf(privateProtocol);
            int privateEnd = privateStart + privateProtocol.length();
            spanBuilder.setSpan(userLinkSpannable, userStart, userEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.setSpan(privateLinkSpannable, privateStart, privateEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is needed for the TextView to pass taps to the clickable spans;
            // without it the links would show but not respond.
            protocolText.setMovementMethod(LinkMovementMethod.getInstance());
            protocolText.setText(spanBuilder);
        }
        catch (Exception e)
        {
            // On failure the sentence is still shown, but without working links.
            Logz.e(e);

            if (protocolText != null && spanBuilder != null)
            {
                protocolText.setText(spanBuilder);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled selection leaves the previous code in place. On success the "country_code"
        // extra replaces the view text, which getPhoneCode reads later.
        if (requestCode == REQUEST_COUNTRY_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                countryCodeView.setText(data.getStringExtra("country_code"));
            }
        }
    }

    public void openCountryCodeSelect() {
        Intent intent = new Intent(getContext(), CountryCodeSelectActivity.class);
        startActivityForResult(intent, REQUEST_COUNTRY_CODE);
    }

    @Override
    public void showProgressAction() {
        showProgressDialog("", true, null);
    }

    @Override
    public void toVerifyCodePage() {
        // Forwards the trimmed number and code along with the stored type, platform id, user id,
        // session key and platform info. It then finishes the host activity, so going back does
        // not return to this form.
        LoginVerifyCodeActivity.toOtherVerifyCodeActivity(getContext(), getPhoneNumber(), getPhoneCode(), type, thirdNetwork, lizhiId, sessionKey,bindPlatformInfo);
        getActivity().finish();
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        parseArguments();
        initPhoneInput();
        initProtocolText();
    }

    @Override
    protected void initView(@Nullable View view) {

        // The fields used by the getters, the text watcher and the protocol builder are assigned
        // here, so initData must run after this method.
        countryCodeView = (TextView) view.findViewById(R.id.tv_login_area_num);
        phoneInput = (EditText) view.findViewById(R.id.edit_login_input_phone);
        protocolText = (TextView) view.findViewById(R.id.tv_login_protocol);
        contactText = (TextView) view.findViewById(R.id.tv_login_contact);
        getCodeButton = (TextView) view.findViewById(R.id.shape_tv_get_verification_code);

        // The back icon closes the whole host activity rather than popping just this fragment.
        view.findViewById(R.id.tv_back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePage();
            }
        });

        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPhoneNumber();
            }
        });

        contactText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFeedback();
            }
        });

        // Tapping the code opens the selector; the result comes back through onActivityResult.
        countryCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCountryCodeSelect();
            }
        });

    }

    /**
     * Stores the scene passed in by the caller.
     */
    public void setLoginScence(LoginScence loginScence) {
        this.loginScence = loginScence;
    }

}
