/*
 * Runs the app's About screen. It shows build info, tappable policy links, and an upgrade entry
 * with a red dot. It also offers shortcuts to market rating, the ICP site, the privacy dialog, the
 * live agreement and network diagnosis. onCreate binds the views, wires the listeners, registers
 * with EventBus and asks the upgrade cache to refresh. onResume then decides whether the upgrade
 * entry shows, and CommonUpgradeRedDotEvent toggles its dot until onDestroy unregisters. Each view
 * click handler wraps its action between CobraClickReport.startTrace and reportSafely, and every
 * method is bracketed by MethodTracer.i/o calls with a matching id.
 */
package com.zentezo.heiye.mine.ui.activity;

import app.manager.ActivityStack;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zentezo.component.itnet.diagnosis.ITNetDiagnosis;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.ui.view.ColorClickableSpan;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.common.common.user.constant.PrivacyConstant;
import com.zentezo.hy.common.component.upgradeDialog.manager.CommonUpgradeCacheManager;
import com.zentezo.hy.common.component.upgradeDialog.manager.CommonUpgradeDialogManager;
import com.zentezo.hy.common.component.upgradeDialog.manager.CommonUpgradeRequestCacheManager;
import com.zentezo.hy.common.service.upgradeDialog.event.CommonUpgradeRedDotEvent;
import com.zentezo.hy.common.utils.PPChannelProvider;
import com.zentezo.hy.common.utils.PrivacyPermissionUtils;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.util.PrivacyMethodProcessor;

import ui.util.NetworkErrorUtils;

import java.util.List;

import navigation.MineNavigator;

import analytics.CobubTracker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.AppContextHolder;
import app.common.IntentBuilder;
import app.common.Logger2;
import app.common.MainThread2;
import common.TeamMember;

/**
 * The view fields are bound in onCreate, so handlers that touch them rely on onCreate having run
 * first.
 */
public class AboutActivity extends BaseActivity {
    public Header headerView;
    /**
     * Taps counted in the current burst. It returns to 0 after the third tap or when a delayed
     * reset posted by onLogoTapped fires.
     */
    public int logoTapCount = 0;
    public TextView policiesText;
    public TextView upgradeText;
    /**
     * Its visibility mirrors CommonUpgradeCacheManager's about-button red-dot flag, and it is only
     * shown while upgradeText is visible.
     */
    public View upgradeRedDot;
    public TextView icpInfoText;
    public TextView versionText;

    /**
     * Static bridge used by the anonymous policy spans; it just forwards to openWebView on the
     * given activity.
     */
    public static void openWebPageFrom(AboutActivity activity, String url, String title) {
        activity.openWebView(url, title);
    }

    private void onBackClicked(View view) {
        MethodTracer.i(29663);
        CobraClickReport.startTrace(view);
        finish();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29663);
    }

    /**
     * Builds a plain explicit intent for this screen with no extras.
     */
    public static Intent intentFor(Context context) {
        MethodTracer.i(29645);
        Intent intent = new IntentBuilder(context, AboutActivity.class).getIntent();
        MethodTracer.o(29645);
        return intent;
    }

    /**
     * Turns the privacy paragraph into tappable links. It finds each label's first occurrence in
     * the content with indexOf and attaches a span from there to start plus label length. For
     * example, a 4-character label found at index 10 gets a span covering 10 to 14.
     */
    public final void setupPolicyLinks() {
        MethodTracer.i(29653);
        String content = getString(R.string.user_about_privacy_content);
        String improvePlan = getString(R.string.user_pp_app_improvement_pro);
        String privacy = getString(R.string.privacy);
        String agreement = getString(R.string.agreement);
        String complaint = getString(R.string.complaint);
        // Each span opens a web view whose URL comes from PrivacyConstant and whose title is the
        // same label string it is anchored on.
        ColorClickableSpan improvePlanSpan = new ColorClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                MethodTracer.i(29641);
                AboutActivity.openWebPageFrom(AboutActivity.this, PrivacyConstant.Companion.getURL_IMPROVE_PLAN(), AboutActivity.this.getString(R.string.improve_plan));
                MethodTracer.o(29641);
            }
        };
        ColorClickableSpan privacySpan = new ColorClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                MethodTracer.i(29642);
                AboutActivity.openWebPageFrom(AboutActivity.this, PrivacyConstant.Companion.getURL_PRIVACY(), AboutActivity.this.getString(R.string.privacy));
                MethodTracer.o(29642);
            }
        };
        ColorClickableSpan agreementSpan = new ColorClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                MethodTracer.i(29643);
                AboutActivity.openWebPageFrom(AboutActivity.this, PrivacyConstant.Companion.getURL_PROTOCOL(), AboutActivity.this.getString(R.string.agreement));
                MethodTracer.o(29643);
            }
        };
        ColorClickableSpan complaintSpan = new ColorClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                MethodTracer.i(29644);
                AboutActivity.openWebPageFrom(AboutActivity.this, PrivacyConstant.Companion.getURL_COMPLAINT(), AboutActivity.this.getString(R.string.complaint));
                MethodTracer.o(29644);
            }
        };
        // If a label is absent, indexOf gives -1 and setSpan throws. The catch then logs it,
        // leaving later spans unset and the TextView without this text.
        SpannableStringBuilder builder = new SpannableStringBuilder().append(content);
        try {
            int improvePlanStart = content.indexOf(improvePlan);
            int improvePlanEnd = improvePlan.length() + improvePlanStart;
            int privacyStart = content.indexOf(privacy);
            int privacyEnd = privacy.length() + privacyStart;
            int agreementStart = content.indexOf(agreement);
            int agreementEnd = agreement.length() + agreementStart;
            int complaintStart = content.indexOf(complaint);
            int complaintEnd = complaint.length() + complaintStart;
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge would not
            // extend the link.
            builder.setSpan(improvePlanSpan, improvePlanStart, improvePlanEnd, 33);
            builder.setSpan(privacySpan, privacyStart, privacyEnd, 33);
            builder.setSpan(agreementSpan, agreementStart, agreementEnd, 33);
            builder.setSpan(complaintSpan, complaintStart, complaintEnd, 33);
            // Without LinkMovementMethod, taps on the spans would not reach their onClick.
            this.policiesText.setMovementMethod(LinkMovementMethod.getInstance());
            this.policiesText.setText(builder);
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.o(29653);
    }

    /**
     * Opens the app-market rating page, or shows a toast if no market app exists.
     */
    public final void onMarkClicked(View view) {
        MethodTracer.i(29662);
        CobraClickReport.startTrace(view);
        openMarketRating();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29662);
    }

    /**
     * Counts toward the triple-tap diagnosis shortcut.
     */
    public final void onLogoClicked(View view) {
        MethodTracer.i(29661);
        CobraClickReport.startTrace(view);
        onLogoTapped();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29661);
    }

    /**
     * Reopens the privacy dialog, subject to the checks in resetPrivacy.
     */
    public final void onResetPrivacyClicked(View view) {
        MethodTracer.i(29660);
        CobraClickReport.startTrace(view);
        resetPrivacy();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29660);
    }

    public final void onOpenLiveClicked(View view) {
        MethodTracer.i(29659);
        CobraClickReport.startTrace(view);
        openLiveAgreement();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29659);
    }

    /**
     * Long-pressing the logo shows the distribution channel id as a toast. Returning true consumes
     * the long press, so the logo's click handler does not also fire.
     */
    public final boolean onLogoLongClicked(View view) {
        MethodTracer.i(29658);
        CobraClickReport.startTrace(view);
        NetworkErrorUtils.showShortToastMessage(this, PPChannelProvider.INSTANCE.getChannelId(this));
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29658);
        return true;
    }

    /**
     * The red-dot flag is cleared in the cache before the dialog opens, so a later onResume or
     * red-dot event keeps the dot hidden. 8 is View.GONE.
     */
    public final void onUpgradeClicked(View view) {
        MethodTracer.i(29657);
        CobraClickReport.startTrace(view);
        if (CommonUpgradeCacheManager.getInstance().isAboutBtnRedDot()) {
            CommonUpgradeCacheManager.getInstance().setAboutBtnRedDot(false);
            this.upgradeRedDot.setVisibility(8);
        }
        CommonUpgradeDialogManager.get().showUpgradeDialog();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29657);
    }

    /**
     * Opens the URL stored in the ICP string resource with ACTION_VIEW. Unlike openMarketRating,
     * no exception is caught here if no app can handle it.
     */
    public final void onIcpInfoClicked(View view) {
        MethodTracer.i(29656);
        CobraClickReport.startTrace(view);
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.user_about_main_icp_website_url))));
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29656);
    }

    /**
     * Acts only when privacy was already agreed, then opens the privacy dialog with type 2 via
     * MineNavigator.
     */
    public void resetPrivacy() {
        MethodTracer.i(29651);
        if (PrivacyPermissionUtils.isPrivacyAgreed()) {
            // Skip when the privacy dialog is already open
            List<?> activities = ActivityStack.getInstance().getActivities(PrivacyDialogActivity.class);
            if (activities != null && !activities.isEmpty()) {
                MethodTracer.o(29651);
                return;
            }
            // Reached only when no PrivacyDialogActivity is on the activity stack, so a second
            // dialog is not stacked on the first.
            MineNavigator.showPrivacyDialogWithType(this, 2);
        }
        MethodTracer.o(29651);
    }

    // Three quick taps on the logo open the network diagnosis screen.
    public void onLogoTapped() {
        MethodTracer.i(29650);
        // Each tap that is not the third posts its own 500 ms reset, and earlier resets are never
        // cancelled. So the three taps must land within 500 ms of the first one. Taps at 0, 300
        // and 450 ms open the screen; a third tap at 600 ms finds the count reset to 0 at 500 ms,
        // so it counts as 1.
        int count = this.logoTapCount + 1;
        this.logoTapCount = count;
        if (count == 3) {
            ITNetDiagnosis.startUserDiagnosisActivity(this);
            // Resetting after a hit means the next burst must start again from zero.
            this.logoTapCount = 0;
        } else {
            MainThread2.mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AboutActivity.this.logoTapCount = 0;
                }
            }, 500L);
        }
        MethodTracer.o(29650);
    }

    public void openMarketRating() {
        MethodTracer.i(29649);
        CobubTracker.trackEvent(this, "EVENT_SETTING_SCORE");
        // When no market app is present, the user gets a toast instead of an intent that nothing
        // could handle.
        if (TeamMember.hasMarketApp()) {
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + AppContextHolder.getPackageName())));
            } catch (Exception e) {
                Logger2.logException(e);
            }
        } else {
            NetworkErrorUtils.showShortToastMessage(this, getString(R.string.device_has_no_market_app));
        }
        MethodTracer.o(29649);
    }

    public void openLiveAgreement() {
        MethodTracer.i(29652);
        openWebView(PrivacyConstant.Companion.getURL_OPEN_LIVE(), getString(R.string.user_open_live_agreement));
        MethodTracer.o(29652);
    }

    /**
     * Asks the host module service for a web-view intent with the given URL and title, then starts
     * it. All policy and agreement links end here.
     */
    public final void openWebView(String url, String title) {
        MethodTracer.i(29654);
        startActivity(ModuleServiceUtil.HostService.service.getWebViewActivityIntent(this, url, title));
        MethodTracer.o(29654);
    }

    @Override
    public void onCreate(Bundle bundle) {
        MethodTracer.i(29646);
        super.onCreate(bundle);
        setContentViewWithLayoutId(R.layout.user_activity_about, true);
        // The isRegistered guard keeps a second onCreate-time registration from making EventBus
        // throw for a subscriber registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The upgrade cache refresh is kicked off before the views are bound. A red-dot event
        // arriving early is handled by the null check in onRefreshUpgradeRedDotEvent.
        CommonUpgradeRequestCacheManager.Companion.getInstance().checkAndRequest();
        this.headerView = (Header) findViewById(R.id.about_header);
        this.versionText = (TextView) findViewById(R.id.about_tv_version);
        this.policiesText = (TextView) findViewById(R.id.tv_policies_content);
        this.upgradeText = (TextView) findViewById(R.id.about_upgrade);
        this.upgradeRedDot = findViewById(R.id.viewAboutUpgradeRedDot);
        this.icpInfoText = (TextView) findViewById(R.id.tvCompanyIcpInfo);
        // Version line in the form "V<versionName> build <versionCode> : <commit sha>", read from
        // the manifest and the host service.
        this.versionText.setText(String.format("V%s build %s : %s", PrivacyMethodProcessor.getVersionNameFromManifest(this), Integer.valueOf(PrivacyMethodProcessor.getVersionCodeFromManifest(this)), ModuleServiceUtil.HostService.service.getGitCommitSha()));
        this.headerView.setLeftButtonOnClickListener(view -> onBackClicked(view));
        findViewById(R.id.about_mark).setOnClickListener(view -> onMarkClicked(view));
        findViewById(R.id.about_logo).setOnClickListener(view -> onLogoClicked(view));
        findViewById(R.id.ll_privacy_reset).setOnClickListener(view -> onResetPrivacyClicked(view));
        findViewById(R.id.about_open_live).setOnClickListener(view -> onOpenLiveClicked(view));
        setupPolicyLinks();
        // Long-click handling is added to the same logo view that has the tap-counting click
        // listener.
        findViewById(R.id.about_logo).setOnLongClickListener(view -> onLogoLongClicked(view));
        this.upgradeText.setOnClickListener(view -> onUpgradeClicked(view));
        this.icpInfoText.setOnClickListener(view -> onIcpInfoClicked(view));
        MethodTracer.o(29646);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(29648);
        // Unregistering from EventBus stops red-dot events from reaching a destroyed activity.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        MethodTracer.o(29648);
    }

    /**
     * Delivered on the main thread so it can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUpgradeRedDotEvent(CommonUpgradeRedDotEvent commonUpgradeRedDotEvent) {
        MethodTracer.i(29655);
        View view = this.upgradeRedDot;
        // 0 is View.VISIBLE. The dot is only updated while the upgrade entry is shown, so an
        // upgrade entry hidden by onResume keeps its dot hidden too.
        if (view != null && this.upgradeText.getVisibility() == 0) {
            if (CommonUpgradeCacheManager.getInstance().isAboutBtnRedDot()) {
                this.upgradeRedDot.setVisibility(0);
            } else {
                this.upgradeRedDot.setVisibility(8);
            }
        }
        MethodTracer.o(29655);
    }

    @Override
    public void onResume() {
        MethodTracer.i(29647);
        super.onResume();
        try {
            // Show the upgrade entry when a newer version code is cached
            int parseInt = Integer.parseInt(CommonUpgradeCacheManager.getInstance().getNewBuild());
            // The entry shows only when the cache is not dirty and the cached build code is larger
            // than the installed one. For example, a cached "130" against installed code 120 shows
            // it. Nothing in this method hides the entry again once it is visible.
            if (!CommonUpgradeCacheManager.getInstance().getDirty() && CommonUpgradeCacheManager.getInstance().getNewBuild() != null && parseInt > PrivacyMethodProcessor.getVersionCodeFromManifest(this)) {
                this.upgradeText.setVisibility(0);
                if (CommonUpgradeCacheManager.getInstance().isAboutBtnRedDot()) {
                    this.upgradeRedDot.setVisibility(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.o(29647);
    }
}
