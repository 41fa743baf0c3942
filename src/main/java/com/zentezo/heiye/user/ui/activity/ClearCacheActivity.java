/*
 * Shows the size of the app's cache and clears the cache after the user confirms. onCreate
 * registers the activity as a ClearCacheManager callback, builds the header and the settings row,
 * and then sizes two cache directories on a background thread before posting the formatted total
 * to the row. Confirming the dialog calls ClearCacheManager.clearCache and shows a progress
 * dialog. The manager then calls clearImageCacheFinish, which dismisses the dialog and shows zero.
 * onDestroy removes the callback before the activity is torn down.
 */
package com.zentezo.heiye.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import com.zentezo.heiye.user.R;
import com.zalnera.base.ext.DialogExtKt;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.basic.ui.widget.SettingsButton;
import com.dorvinia.cylavik.commonbusiness.manager.ClearCacheManager;

import shared.platform.core.common.ComponentManager;
import shared.platform.core.sdk.utils.FileUtils;
import shared.platform.core.sdk.utils.MainThread;
import common.StringUtils;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import shared.support.ui.views.common.task.ClearCacheThread;

import kotlin.Unit;

/**
 * 清理缓存页面
 */
public class ClearCacheActivity extends BaseActivity implements ClearCacheManager.ClearCacheCallBack {
    public static final String TAG = "ClearCacheActivity";
    public Header header;
    public SettingsButton clearCacheButton;

    public static Intent intentFor(Context context) {
        MethodTracer.enter(21172);

        Intent intent = new Intent(context, ClearCacheActivity.class);

        MethodTracer.exit(21172);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.enter(21174);
        super.onCreate(savedInstanceState);

        setContentViewWithLayoutId(R.layout.user_activity_clear_cache, true);
        ClearCacheManager.addCallback(this);
        initViews();
        calculateCacheSize();
        MethodTracer.exit(21174);
    }

    private void initViews() {
        MethodTracer.enter(21176);

        header = (Header) findViewById(R.id.header);
        clearCacheButton = SettingsButton.create(this, R.id.settings_clear_program_cache, SettingsButton.SettingsBtnType.NORMAL_TEXT);
        header.setTitle(R.string.settings_clear_cache);
        clearCacheButton.setButtonTitle(R.string.settings_clear_cache);
        // The loading text stays until the background size calculation posts its result.
        clearCacheButton.setButtonText(R.string.loading);
        header.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(66859);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                finish();
                CobraClickReport.reportSafely((Object) v, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                MethodTracer.exit(66859);
            }
        });
        clearCacheButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(19526);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The Kotlin dialog helper takes two functions returning Unit: the confirm one
                // starts the clearing and shows progress, and the cancel one does nothing.
                DialogExtKt.showDoubleButtonDialog(ClearCacheActivity.this, getString(R.string.settings_clear_cache), getString(R.string.settings_clear_program_cache_msg), () -> {
                    MethodTracer.enter(19527);
                    ClearCacheManager.clearCache();
                    // The progress dialog stays up until the manager calls clearImageCacheFinish.
                    showProgressDialog(getString(R.string.settings_clear_cache_doing), false, null);
                    Unit result = Unit.INSTANCE;
                    MethodTracer.exit(19527);
                    return result;

                }, () -> Unit.INSTANCE);
                CobraClickReport.reportSafely((Object) v, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                MethodTracer.exit(19526);
            }
        });
        MethodTracer.exit(21176);
    }

    /**
     * 异步计算缓存目录大小
     */
    private void calculateCacheSize() {
        MethodTracer.enter(21178);

        // Directory sizes are summed off the main thread; only the text update is posted back.
        new Thread() {
            @Override
            public void run() {
                MethodTracer.enter(28885);
                // The displayed size is the onlineTmp folder under the cache path plus the temp
                // path, formatted by StringUtils.formatSize.
                final String cacheSize = StringUtils.formatSize(
                        FileUtils.getDirSize(ComponentManager.getCachePath() + "onlineTmp/")
                                + FileUtils.getDirSize(ComponentManager.getTempPath())
                );
                StringUtils.formatSize(
                        FileUtils.getDirSize(ComponentManager.getDownloadPath())
                                + FileUtils.getDirSize(ComponentManager.getDataPath())
                );
                // Posts the text update through MainThread.handler instead of touching the row
                // from the worker thread.
                MainThread.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.enter(32347);
                        clearCacheButton.setButtonText(cacheSize);
                        MethodTracer.exit(32347);
                    }
                });
                MethodTracer.exit(28885);
            }
        }.start();

        MethodTracer.exit(21178);
    }

    /**
     * Confirmation for clearing one target: on confirm it starts a ClearCacheThread with the given
     * runnable and the button to update, and it shows the same progress dialog.
     */
    public void showClearCacheDialog(final SettingsButton clearedButton, String msg, final Runnable runnable) {
        MethodTracer.enter(21179);

        DialogExtKt.showDoubleButtonDialog(this, getString(R.string.settings_clear_cache), msg,
                () -> {
                    MethodTracer.enter(21184);
                    new ClearCacheThread(ClearCacheActivity.this, runnable, clearedButton).start();
                    showProgressDialog(getString(R.string.settings_clear_cache_doing), false, null);
                    Unit result = Unit.INSTANCE;
                    MethodTracer.exit(21184);
                    return result;
                }, () -> Unit.INSTANCE

        );

        MethodTracer.exit(21179);
    }

    /**
     * 清理图片缓存完成
     */
    @Override
    public void clearImageCacheFinish() {
        MethodTracer.enter(21181);

        dismissProgressDialog();
        // Sets a fixed zero text instead of measuring the directories again.
        clearCacheButton.setButtonText("0.0KB");

        MethodTracer.exit(21181);
    }


    @Override
    public void onDestroy() {
        MethodTracer.enter(21182);

        // Removing the callback first means the manager stops calling into this activity once it
        // is being destroyed.
        ClearCacheManager.removeCallback(this);
        super.onDestroy();

        MethodTracer.exit(21182);
    }

    @Override
    public void onBackPressed() {
        MethodTracer.enter(21185);
        super.onBackPressed();
        CobraClickReport.reportOnBackPressed();
        MethodTracer.exit(21185);
    }
}
