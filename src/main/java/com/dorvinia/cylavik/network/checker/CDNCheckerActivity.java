/*
 * Runs a CDN check on a screen with no widgets and reports the outcome only through progress
 * dialogs and toasts. onCreate first reads the url extra and finishes at once if it is null or
 * empty. Otherwise it creates a CDNChecker with this activity as the callback and starts it on
 * cdnHost. The checker's callbacks then drive the screen: the host-list request and each checking
 * step show a cancelable dialog whose cancel runs finishAction, and a final result or a list error
 * shows a toast and finishes. onDestroy cancels the checker if one was created.
 */
package com.dorvinia.cylavik.network.checker;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.cdn.CDNChecker;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig;
import com.dorvinia.cylavik.sdk.platformtools.http.PlatformHttpUtils;
import common.StringUtils;
import app.common.IntentBuilder;

import java.util.List;

import zalnera.kotlin.managers.cdn.CdnCheckProvider;

public class CDNCheckerActivity extends BaseActivity implements CDNChecker.CDNCheckerCallback {

    private static final String extraUrl = "url";

    private CDNChecker checker;

    /**
     * Resolved when the instance is built, by asking PlatformHttpUtils for host info with false
     * and the global host config. This host, not the intent extra, is the one the check runs
     * against.
     */
    private String cdnHost = PlatformHttpUtils.getHostInfo(false, AppConfig.getInstance().hostConfig).host;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void showCancelableProgress(String text, boolean cancelable, final Runnable action) {
        showProgressDialog(text, cancelable, action);
    }

    /**
     * The url extra must be non-empty, or onCreate closes the screen without checking.
     */
    public static Intent intentFor(Context context, String url) {
        IntentBuilder builder = new IntentBuilder(context, CDNCheckerActivity.class);
        builder.putExtra(extraUrl, url);
        return builder.build();
    }

    @Override
    public void onChecked(boolean isSuccess) {
        // Both outcomes dismiss the dialog and finish; only the toast text differs.
        if (isSuccess) {
            dismissProgressDialog();
            ToastUtils.showToast(this, getString(R.string.cdn_check_success));
            finish();
        } else {
            dismissProgressDialog();
            ToastUtils.showToast(this, getString(R.string.cdn_check_failed));
            finish();
        }
    }

    @Override
    public void onChecked(boolean isAudioSuccess, boolean isPictureSuccess) {

    }

    @Override
    public void onChecking(int done, int all) {
        // The dialog is shown again on every step with a done/all label, e.g. 3 of 8 gives "3/8".
        // Cancelling it runs finishAction.
        showProgressDialog(getString(R.string.check_cdn_address, done + "/" + all), true, finishAction);
    }

    @Override
    public void onStartRequestCDNHostList() {
        // Both branches end in the same showProgressDialog call; the newer-platform path only goes
        // through showCancelableProgress.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            showCancelableProgress(getString(R.string.request_cdn_list), true, finishAction);
        } else {
            showProgressDialog(getString(R.string.request_cdn_list), true, finishAction);
        }
    }

    @Override
    public void onRequestCDNHostListError() {
        // With no host list there is nothing to check, so the screen reports the error and closes.
        ToastUtils.showToast(this, getString(R.string.request_cdn_list_err));
        dismissProgressDialog();
        finish();
    }

    @Override
    public void onGetAudioCheckSpeedCdns(String audioUrl, List<String> cdnList) {

    }

    @Override
    public void onGetPictureCheckSpeedCdns(String pictureUrl, List<String> cdnList) {

    }

    /**
     * Shared cancel action for every dialog here: closing the activity leads to onDestroy, which
     * cancels the checker.
     */
    private Runnable finishAction = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bare view filled with a colour resource is the whole content, so all feedback comes
        // from dialogs and toasts.
        View view = new View(this);
        view.setBackgroundColor(getResources().getColor(R.color.color_bb000000));
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), false);
        final String url = getIntent().getStringExtra(extraUrl);
        if (StringUtils.isNullOrEmpty(url)) {
            finish();
            return;
        }
        // The checker holds this activity as its callback, which is why onDestroy cancels it.
        checker = new CDNChecker(this);
        checker.setCheckProvider(new CdnCheckProvider());
        checker.startCheck(cdnHost);
    }

    @Override
    protected void onDestroy() {
        // the checker is not created when the activity finishes early without a url
        if (checker != null) {
            checker.cancel();
        }
        super.onDestroy();
    }

}
