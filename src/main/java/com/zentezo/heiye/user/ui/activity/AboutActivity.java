/*
 * Drives the About screen: it shows the app version and wires rows to the store rating page, the
 * network checker, the privacy dialog, the live agreement and an upgrade dialog, and it turns a
 * fixed policy text into four tappable links. onCreate registers with EventBus, asks the upgrade
 * request cache manager to check for an upgrade, and then builds the views in initView; onDestroy
 * unregisters. CommonUpgradeCacheManager drives the upgrade button and its red dot. onResume
 * reveals the button when a newer build is cached, while the red-dot event handler and the
 * button's own click keep the dot in step with the manager's flag. Most methods wrap their body in
 * MethodTracer enter and exit calls, each with its own id.
 */
package com.zentezo.heiye.user.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zentezo.heiye.user.R;
import com.zentezo.hy.common.component.upgradeDialog.manager.CommonUpgradeCacheManager;
import com.zentezo.hy.common.component.upgradeDialog.manager.CommonUpgradeDialogManager;
import com.zentezo.hy.common.utils.PPChannelProvider;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.util.PrivacyMethodProcessor;

import app.manager.ActivityStack;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.zentezo.hy.common.utils.PrivacyPermissionUtils;
import com.zentezo.hy.common.common.user.constant.PrivacyConstant;
import app.common.AppContextHolder;
import app.common.Logger2;
import app.common.IntentBuilder;
import app.common.MainThread2;
import common.TeamMember;
import analytics.CobubTracker;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.ui.view.ColorClickableSpan;
import com.zentezo.heiye.mine.ui.activity.NetCheckerActivity;
import com.zentezo.heiye.mine.ui.activity.PrivacyDialogActivity;
import navigation.MineNavigator;
import com.zentezo.hy.common.service.upgradeDialog.event.CommonUpgradeRedDotEvent;
import com.zentezo.hy.common.component.upgradeDialog.manager.CommonUpgradeRequestCacheManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity {

    /**
     * View references assigned in initView; they stay null until onCreate has run it, which the
     * red-dot event handler guards against.
     */
    public Header header;
    public TextView versionText;
    public LinearLayout privacyResetLayout;//隐私设置按钮
    public TextView policiesContentText; //多文本内容
    public TextView upgradeButton; //应用版本升级按钮
    /**
     * Shown only while the upgrade button is visible and the cache manager's about-button flag is
     * set.
     */
    public View upgradeRedDot; //应用版本升级红点

    //点击logo次数，连续点击3次进入网络诊断
    public int logoClickCount = 0;

    /**
     * No extras are added, so the screen needs no input from the caller.
     */
    public static Intent intentFor(Context context) {

        MethodTracer.enter(37199);

        Intent intent = new IntentBuilder(context, AboutActivity.class)
                .build();

        MethodTracer.exit(37199);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        MethodTracer.enter(37200);
        super.onCreate(savedInstanceState);

        setContentViewWithLayoutId(R.layout.user_activity_about, true);
        // Registers only when not already registered, since EventBus rejects a second registration
        // of the same subscriber; registration is what lets onRefreshUpgradeRedDotEvent receive
        // updates.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs before initView, so if a red-dot event reaches this subscriber before the views
        // exist, the view fields are still null; the handler checks for that case.
        CommonUpgradeRequestCacheManager.Companion.getInstance().checkAndRequest();// 主动请求升级
        initView();

        MethodTracer.exit(37200);
    }

    /**
     * 页面销毁
     */
    @Override
    public void onDestroy() {
        MethodTracer.enter(37202);
        super.onDestroy();
        // Unregisters so that EventBus holds no reference to the destroyed activity and sends it
        // no further red-dot events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        MethodTracer.exit(37202);
    }

    /**
     * 监听升级红点刷新的通知
     *
     * @param upgradeFinishEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUpgradeRedDotEvent(CommonUpgradeRedDotEvent upgradeFinishEvent) {
        MethodTracer.enter(37209);

        // The null check short-circuits before upgradeButton is read; both fields are assigned
        // together in initView, so a null dot means the button is null too. The dot is only
        // changed while the upgrade button is showing.
        if (upgradeRedDot != null && upgradeButton.getVisibility() == View.VISIBLE) {
            if (CommonUpgradeCacheManager.getInstance().isAboutBtnRedDot()) {
                upgradeRedDot.setVisibility(View.VISIBLE);
            } else {
                upgradeRedDot.setVisibility(View.GONE);
            }
        }

        MethodTracer.exit(37209);
    }

    @Override
    public void onResume() {
        MethodTracer.enter(37201);
        super.onResume();



        // Integer.parseInt throws when the cached build is null or not numeric; the catch then
        // leaves the button in whatever state it already had.
        try {
            int remote = Integer.parseInt(CommonUpgradeCacheManager.getInstance().getNewBuild());
            // The button shows only when the cache is not marked dirty and the cached build number
            // is greater than the installed version code. For example, cached "120" against
            // installed 118 shows it, and 118 against 118 does not. This method never hides the
            // button or the dot once they are shown.
            if (!CommonUpgradeCacheManager.getInstance().getDirty() && (null != CommonUpgradeCacheManager.getInstance().getNewBuild()) && remote > PrivacyMethodProcessor.getVersionCodeFromManifest(this)) {
                upgradeButton.setVisibility(View.VISIBLE);

                if (CommonUpgradeCacheManager.getInstance().isAboutBtnRedDot()) {
                    upgradeRedDot.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.exit(37201);
    }

    /**
     * 弹出隐私说明页面
     */
    public void showPrivacyDialog() {
        MethodTracer.enter(37205);
        // Nothing opens until the user has agreed to the privacy terms; MethodTracer.exit is
        // called before the early return so that enter and exit stay paired.
        if (!PrivacyPermissionUtils.isPrivacyAgreed()) {
            MethodTracer.exit(37205);
            return;
        }

        // If a PrivacyDialogActivity is already in the activity stack, the empty branch does
        // nothing, so repeated taps do not stack a second dialog.
        List<Activity> activitys = ActivityStack.getInstance().getActivities(PrivacyDialogActivity.class);
        if (null != activitys && !activitys.isEmpty()) {

        } else {
            MineNavigator.showPrivacyDialogWithType(this, 2);
        }
        MethodTracer.exit(37205);
    }

    /**
     * 点击logo打开网络诊断功能
     */
    public void handleLogoClick() {

        MethodTracer.enter(37204);

        // Each tap raises the count, and the third tap opens NetCheckerActivity. Every earlier tap
        // posts a reset 500 ms later, so the first tap's reset bounds the window. Taps at 0, 200
        // and 400 ms open the checker, but a third tap at 600 ms finds the count already reset by
        // the first tap's task and counts as 1.
        ++logoClickCount;
        if (logoClickCount == 3) {
            Intent intent = new Intent(this, NetCheckerActivity.class);
            startActivity(intent);
            // Resets at once; reset tasks still pending from earlier taps later set the count to 0
            // again, which changes nothing.
            logoClickCount = 0;
        } else {
            MainThread2.mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    logoClickCount = 0;
                }
            }, 500);
        }

        MethodTracer.exit(37204);
    }


    /**
     * 跳转应用市场评分
     */
    public void openAppMarket() {

        MethodTracer.enter(37203);

        // The analytics event is recorded before the market check, so it is logged even when no
        // store app is present.
        CobubTracker.trackEvent(this, "EVENT_SETTING_SCORE");

        if (TeamMember.hasMarketApp()) {
            try {
                // Opens this package's store page through a market: URI; a failure such as no
                // activity handling the intent is logged instead of crashing the screen.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                        + AppContextHolder.getPackageName())));
            } catch (Exception e) {
                Logger2.logException(e);
            }
        } else {
            ToastUtils.show(this, getString(R.string.device_has_no_market_app));
        }

        MethodTracer.exit(37203);
    }

    /**
     * 初始化控件
     */
    private void initView() {

        header = (Header) findViewById(R.id.about_header);
        //版本号
        versionText = (TextView) findViewById(R.id.about_tv_version);
        //隐私设置按钮
        privacyResetLayout = (LinearLayout) findViewById(R.id.ll_privacy_reset);
        //隐私政策Text
        policiesContentText = (TextView) findViewById(R.id.tv_policies_content);
        upgradeButton = (TextView) findViewById(R.id.about_upgrade);
        upgradeRedDot = findViewById(R.id.viewAboutUpgradeRedDot);

        // The version line reads "v<versionName> build <versionCode> : <commit sha>", for example
        // "v1.2.0 build 118 : " followed by the sha that the host service returns.
        String app_version = "v" + PrivacyMethodProcessor.getVersionNameFromManifest(this) + " build "
                + PrivacyMethodProcessor.getVersionCodeFromManifest(this) + " : " + ModuleServiceUtil.HostService.service.getGitCommitSha();
        versionText.setText(app_version);
        header.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(64118);
                // Times the finish() call and passes the elapsed milliseconds to the click report.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                finish();
                CobraClickReport.reportSafely((Object) v, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                MethodTracer.exit(64118);
            }
        });

        /**
         * 去评分
         */
        findViewById(R.id.about_mark).setOnClickListener(v -> {
            MethodTracer.enter(37214);
            openAppMarket();
            MethodTracer.exit(37214);
        });

        /**
         * 点击logo去网络诊断
         */
        findViewById(R.id.about_logo).setOnClickListener(v -> {
            // Short taps feed the three-tap counter; the long-press listener on the same view is
            // attached further down.
            MethodTracer.enter(37213);
            handleLogoClick();
            MethodTracer.exit(37213);
        });

        /**
         * 权限设置
         */
        findViewById(R.id.ll_privacy_reset).setOnClickListener(v -> {
            MethodTracer.enter(37212);
            showPrivacyDialog();
            MethodTracer.exit(37212);
        });

        /**
         * 开播协议
         */
        findViewById(R.id.about_open_live).setOnClickListener(v -> {
            MethodTracer.enter(37211);
            openLiveAgreement();
            MethodTracer.exit(37211);
        });

        //设置政策条款
        initPolicyLinks();

        // The logo is looked up again to attach a long-press listener that toasts the channel id.
        View logoView = findViewById(R.id.about_logo);
        logoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                MethodTracer.enter(74830);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ToastUtils.showToastText(AboutActivity.this, PPChannelProvider.INSTANCE.getChannelId(AboutActivity.this));
                CobraClickReport.reportSafely((Object) v, SystemClock.elapsedRealtime() - elapsedRealtime, 1);
                MethodTracer.exit(74830);
                // Returning true consumes the long press, so releasing it does not also fire the
                // click listener and add to the tap counter.
                return true;
            }
        });

        upgradeButton.setOnClickListener(v -> {
            MethodTracer.enter(37210);
            // Clearing the manager's flag as well as hiding the dot means later onResume passes
            // and red-dot events keep the dot hidden until the flag is set again.
            if (CommonUpgradeCacheManager.getInstance().isAboutBtnRedDot()) {
                CommonUpgradeCacheManager.getInstance().setAboutBtnRedDot(false);
                upgradeRedDot.setVisibility(View.GONE);
            }
            CommonUpgradeDialogManager.get().showUpgradeDialog();
            MethodTracer.exit(37210);
        });
    }


    /**
     * 打开webview
     *
     * @param url
     * @param title
     */
    private void startWebViewActivity(String url, String title) {
        MethodTracer.enter(37208);
        // The intent comes from the host module service; every policy link and the live agreement
        // open their web page through this method.
        startActivity(ModuleServiceUtil.HostService.service.getWebViewActivityIntent(this, url, title));
        MethodTracer.exit(37208);
    }

    /**
     * 多文本内容初始化
     */
    private void initPolicyLinks() {
        MethodTracer.enter(37207);

        // Each of the four labels must appear verbatim inside this content string, and each is
        // linked at its first occurrence only.
        final String content = getString(R.string.user_about_privacy_content);

        final String improvePlan = getString(R.string.user_pp_app_improvement_pro);
        final String privacy = getString(R.string.privacy);
        final String agreement = getString(R.string.agreement);
        final String complaint = getString(R.string.complaint);

        // 改善计划点击事件
        ColorClickableSpan clickableSpanImprove = new ColorClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                MethodTracer.enter(39117);
                openWebPage(AboutActivity.this, PrivacyConstant.Companion.getURL_IMPROVE_PLAN(), getString(R.string.improve_plan));
                MethodTracer.exit(39117);
            }
        };

        //隐私政策事件
        ColorClickableSpan clickableSpanPrivacy = new ColorClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                MethodTracer.enter(18025);
                openWebPage(AboutActivity.this, PrivacyConstant.Companion.getURL_PRIVACY(), getString(R.string.privacy));
                MethodTracer.exit(18025);
            }
        };

        //用户协议点击事件
        ColorClickableSpan clickableSpanAgreement = new ColorClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                //点击用户协议
                MethodTracer.enter(58681);
                openWebPage(AboutActivity.this, PrivacyConstant.Companion.getURL_PROTOCOL(), getString(R.string.agreement));
                MethodTracer.exit(58681);
            }
        };

        //投诉建议点击事件
        ColorClickableSpan clickableSpanComplaint = new ColorClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                MethodTracer.enter(24672);
                openWebPage(AboutActivity.this, PrivacyConstant.Companion.getURL_COMPLAINT(), getString(R.string.complaint));
                MethodTracer.exit(24672);
            }
        };

        //构建多文本
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder().append(content);

        // If a label is missing, indexOf returns -1 and setSpan throws. The catch logs the error,
        // and because setText is inside the try, the view keeps its layout text and shows no links
        // at all.
        try {
            //改善计划
            int indexImprovePlan = content.indexOf(improvePlan);
            // The end index is exclusive: a label found at index 10 with length 4 covers positions
            // 10 up to 14.
            int lastIndexImprovePlan = indexImprovePlan + improvePlan.length();//结束下标

            //隐私政策
            int indexPrivacy = content.indexOf(privacy);
            int lastIndexPrivacy = indexPrivacy + privacy.length();

            //用户协议
            int indexAgreement = content.indexOf(agreement);
            int lastIndexAgreement = indexAgreement + agreement.length();

            //投诉建议
            int indexComplaint = content.indexOf(complaint);
            int lastIndexComplaint = indexComplaint + complaint.length();

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps any text later inserted at either edge of a label
            // outside its link.
            spannableStringBuilder.setSpan(clickableSpanImprove, indexImprovePlan, lastIndexImprovePlan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(clickableSpanPrivacy, indexPrivacy, lastIndexPrivacy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(clickableSpanAgreement, indexAgreement, lastIndexAgreement, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(clickableSpanComplaint, indexComplaint, lastIndexComplaint, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //多文本绑定
            policiesContentText.setMovementMethod(LinkMovementMethod.getInstance());
            // The LinkMovementMethod set just before this line is what routes taps to each
            // ClickableSpan's onClick; without it the spans would draw but not respond.
            policiesContentText.setText(spannableStringBuilder);
        } catch (Exception e) {
            Logz.e(e);
        }

        MethodTracer.exit(37207);
    }

    /**
     * 开播协议
     */
    public void openLiveAgreement() {
        MethodTracer.enter(37206);
        // Unlike the policy links, this page opens from a row click, with its title taken from
        // user_open_live_agreement.
        String liveUrl = PrivacyConstant.Companion.getURL_OPEN_LIVE();
        startWebViewActivity(liveUrl, getString(R.string.user_open_live_agreement));
        MethodTracer.exit(37206);
    }

    /**
     * Static entry point that the span callbacks use to reach the private startWebViewActivity of
     * the given activity.
     */
    public static void openWebPage(AboutActivity context, String url, String title) {
        MethodTracer.enter(37215);
        context.startWebViewActivity(url, title);
        MethodTracer.exit(37215);
    }

    @Override
    public void onBackPressed() {
        MethodTracer.enter(37216);
        super.onBackPressed();
        // Reports the back press after the default back handling has run.
        CobraClickReport.reportOnBackPressed();
        MethodTracer.exit(37216);
    }
}
