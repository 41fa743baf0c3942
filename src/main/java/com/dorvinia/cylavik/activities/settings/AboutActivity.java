/*
 * Runs the About screen. onCreate binds the views and shows a version line. It wires the back
 * button, turns four phrases of the policy text into tappable links and shows the distribution
 * channel in a toast on a long press of the logo. Other taps reopen the privacy dialog, rate the
 * app in a market app, open the live-room agreement, or, after three quick logo taps, open the
 * network checker. Every link and agreement entry goes through openWebPage into WebViewActivity.
 */
package com.dorvinia.cylavik.activities.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentezo.zalnera.tools.PrivacyTools;
import com.zentezo.hy.common.utils.PPChannelProvider;
import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.activities.settings.utils.LinkSpan;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.dorvinia.cylavik.common.managers.ActivityStackManager;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.checker.NetCheckerActivity;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.sdk.platformtools.DebugConfig;
import app.common.IntentBuilder;
import app.common.Logger2;
import com.dorvinia.cylavik.sdk.platformtools.PackageUtils;
import com.dorvinia.cylavik.util.BuildInfo;
import com.dorvinia.cylavik.util.UrlUtils;
import com.wbtech.ums.UmsAgent;

import java.util.List;

import zalnera.kotlin.common.PrivacyDialogActivity;

public class AboutActivity extends BaseActivity {

  public static final String URL_PROTOCOL = UrlUtils.convert("https://www.service-a.example/static/rule/service_agreement.html");
  public static final String URL_PRIVACY = UrlUtils.convert("https://www.service-a.example/static/rule/privacy.html");
  public static final String URL_IMPROVE_PLAN = UrlUtils.convert("https://www.service-a.example/static/rule/improvement_plan.html");
  public static final String URL_COMPLAINT = UrlUtils.convert("https://www.service-a.example/static/rule/complaints_guidelines.html");
  public static final String URL_TEENAGER = UrlUtils.convert("https://www.service-b.example/static/rule/child_privacy.html");
  public static final String URL_OPEN_LIVE = UrlUtils.convert("https://www.service-a.example/static/rule/liveroom-agreement.html");

  @BindView(R.id.about_header)
  Header mHeader;
  @BindView(R.id.about_tv_version)
  TextView mVersionTextView;
  @BindView(R.id.ll_privacy_reset)
  LinearLayout mLlPrivacyReset;
  @BindView(R.id.tv_policies_content)
  TextView tvPoliciesContent;

  /**
   * Logo taps counted towards the three-tap gesture. It is reset to 0 on reaching 3 or by a posted
   * delayed runnable.
   */
  int logoClickCount = 0;

  public static Intent intentFor(Context context) {
    return new IntentBuilder(context, AboutActivity.class).build();
  }

  @OnClick(R.id.ll_privacy_reset)
  void onAgreementReset(){
    // The dialog opens only when PrivacyTools allows it and no PrivacyDialogActivity is already on
    // the activity stack, so repeated taps do not stack several dialogs.
    boolean isHasPrivacyDialogActivity = false;
    if (PrivacyTools.canShowPrivacyDialog()) {
      List<Activity> privacyDialogActivity = ActivityStackManager.getInstance().getActivities(PrivacyDialogActivity.class);
      if (privacyDialogActivity != null && !privacyDialogActivity.isEmpty()) {
        isHasPrivacyDialogActivity = true;
      }
      if (!isHasPrivacyDialogActivity) {
        PrivacyDialogActivity.start(this, 2);
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentViewWithLayoutId(R.layout.activity_about, false);
    ButterKnife.bind(this);
    // For example, version name 1.2.3 and code 45 give "v1.2.3 build 45 : " followed by the build
    // tag.
    String config = "v" + PackageUtils.getVersionName(this) + " build " + PackageUtils.getVersionCode(this)
        + " : " + BuildInfo.getBuildTag();
    mVersionTextView.setText(config);

    mHeader.setLeftButtonOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    setPoliciesText();
    // Returning true consumes the long press, so releasing it does not also count as a logo tap.
    findViewById(R.id.about_logo).setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        ToastUtils.showShortToast(AboutActivity.this, PPChannelProvider.Companion.getChannel(AboutActivity.this));
        return true;
      }
    });
  }

  /**
   * Each earlier delayed reset stays posted and is never cancelled. Tap 1 at 0 ms schedules a
   * reset at 500 ms, so taps at 300 ms and 600 ms end up counting 2 and then 1 instead of reaching
   * 3. All three taps must therefore land within about 500 ms of the first.
   */
  @OnClick({R.id.about_logo})
  void onLogoClick() {
    logoClickCount++;
    if (logoClickCount == 3) {
      startActivity(new Intent(this, NetCheckerActivity.class));
      logoClickCount = 0;
    } else {
      DebugConfig.handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          logoClickCount = 0;
        }
      }, 500);
    }
  }

 @OnClick({R.id.about_mark})
  void onMark() {
    UmsAgent.onEvent(this, "EVENT_SETTING_SCORE");
    // Without a market app only a toast is shown. A failing startActivity is caught and logged.
    if (PackageUtils.hasMarketApp()) {
      try {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
            + AppContextHolder.getPackageName()));
        startActivity(intent);
      } catch (Exception e) {
        Logger2.error(e);
      }
    } else {
      ToastUtils.showToast(this, getString(R.string.device_has_no_market_app));
    }
  }

  @OnClick({R.id.about_open_live})
  void onOpenLive() {
    openWebPage(URL_OPEN_LIVE, getString(R.string.open_live_agreement));
  }

  /**
   * Each link is attached at the first occurrence of its phrase in the content string. For
   * example, if "privacy" starts at index 5, its span covers 5 to 12. A missing phrase gives
   * indexOf -1, and setSpan then throws. The catch logs it, and because setText sits inside the
   * try, the text view keeps its layout text.
   */
  private void setPoliciesText() {
    final String mPoliciesContent = getString(R.string.about_privacy_content);
    final String mImproveText = getString(R.string.pp_app_improvement_pro);
    final String mPrivacyText = getString(R.string.privacy);
    final String mAgreementText = getString(R.string.agreement);
    final String mComplaintText = getString(R.string.complaint);
    LinkSpan mImprovePlanILink = new LinkSpan() {
      @Override
      public void onClick(@NonNull View view) {
        openWebPage(URL_IMPROVE_PLAN, getString(R.string.improve_plan));
      }
    };
    LinkSpan mPrivacyILink = new LinkSpan() {
      @Override
      public void onClick(@NonNull View view) {
        openWebPage(URL_PRIVACY, getString(R.string.privacy));
      }
    };
    LinkSpan mAgreementILink = new LinkSpan() {
      @Override
      public void onClick(@NonNull View view) {
        openWebPage(URL_PROTOCOL, getString(R.string.agreement));
      }
    };
    LinkSpan mComplaintILink = new LinkSpan() {
      @Override
      public void onClick(@NonNull View view) {
        openWebPage(URL_COMPLAINT, getString(R.string.complaint));
      }
    };
    SpannableStringBuilder builder = new SpannableStringBuilder().append(mPoliciesContent);
    try {
      int improveIndex = mPoliciesContent.indexOf(mImproveText);
      int improveLength = mImproveText.length();
      int improveIndexEnd = improveIndex + improveLength;
      int privacyIndex = mPoliciesContent.indexOf(mPrivacyText);
      int privacyLength = mPrivacyText.length();
      int privacyIndexEnd = privacyIndex + privacyLength;
      int agreementIndex = mPoliciesContent.indexOf(mAgreementText);
      int agreementLength = mAgreementText.length();
      int agreementIndexEnd = agreementIndex + agreementLength;
      int complaintIndex = mPoliciesContent.indexOf(mComplaintText);
      int complaintLength = mComplaintText.length();
      int complaintIndexEnd = complaintIndex + complaintLength;
      builder.setSpan(mImprovePlanILink, improveIndex, improveIndexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      builder.setSpan(mPrivacyILink, privacyIndex, privacyIndexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      builder.setSpan(mAgreementILink, agreementIndex, agreementIndexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      builder.setSpan(mComplaintILink, complaintIndex, complaintIndexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      // The movement method is set so that taps on the text reach the link spans.
      tvPoliciesContent.setMovementMethod(LinkMovementMethod.getInstance());
      tvPoliciesContent.setText(builder);
    } catch (Exception e) {
      Logz.e(e);
    }
  }

  private void openWebPage(String url, String title) {
    startActivity(WebViewActivity.intentFor(this, url, title));
  }
}
