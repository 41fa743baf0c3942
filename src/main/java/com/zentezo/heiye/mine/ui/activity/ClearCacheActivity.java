/*
 * Shows how much space the app's caches take and lets the user clear them. On create, the activity
 * registers as a UserClearCacheManager callback, sets up its views, and starts a background thread
 * that sums the sizes of four directories; the formatted total is posted back to the clear-cache
 * button. Tapping the button opens a two-button dialog whose first callback starts clearing and
 * shows a progress dialog. When clearing finishes, the manager calls clearImageCacheFinish, and
 * onDestroy unregisters the callback.
 */
package com.zentezo.heiye.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.manager.UserClearCacheManager;
import com.zentezo.hy.basic.ext.DialogExtKt;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.basic.ui.widget.SettingsButton;

import app.core.AppCore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.common.MainThread2;
import app.common.FileUtils2;
import common.StringUtils;

import app.storage3.FilePathHelper;

public class ClearCacheActivity extends BaseActivity implements UserClearCacheManager.ClearCacheCallBack {
    public Header header;
    public SettingsButton clearCacheButton;
    /**
     * Builds a plain explicit intent with no extras, since this screen reads none.
     */
    public static Intent intentFor(Context context) {
        MethodTracer.i(29759);
        Intent intent = new Intent(context, ClearCacheActivity.class);
        MethodTracer.o(29759);
        return intent;
    }
    private void initViews() {
        MethodTracer.i(29761);
        header = (Header) findViewById(R.id.header);
        // The button shows the loading text until loadCacheSize posts the measured size back.
        clearCacheButton = SettingsButton.fromActivity(this, R.id.settings_clear_program_cache, SettingsButton.SettingsBtnType.NORMAL_TEXT);
        header.setTitle(R.string.settings_clear_cache);
        clearCacheButton.setButtonTitle(R.string.settings_clear_cache);
        clearCacheButton.setButtonText(R.string.loading);
        // The left header button only closes the screen; nothing is cleared.
        header.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(29754);
                CobraClickReport.startTrace(v);
                finish();
                CobraClickReport.reportSafely(0);
                MethodTracer.o(29754);
            }
        });
        clearCacheButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(29755);
                CobraClickReport.startTrace(v);
                // The first callback runs the clear and the second is a no-op, so dismissing the
                // dialog that way changes nothing.
                DialogExtKt.showDoubleButtonDialog(
                        ClearCacheActivity.this,
                        getString(R.string.settings_clear_cache),
                        getString(R.string.settings_clear_program_cache_msg),
                        new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                MethodTracer.i(29756);
                                // Clearing is started before the progress dialog is shown; the
                                // dialog stays up until clearImageCacheFinish dismisses it.
                                UserClearCacheManager.startClearCache();
                                showProgressDialog(ClearCacheActivity.this.getString(R.string.settings_clear_cache_doing),false,null);
                                Unit unit = Unit.INSTANCE;
                                MethodTracer.o(29756);
                                return unit;
                            }
                        },
                        new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                return Unit.INSTANCE;
                            }
                        }
                );
                CobraClickReport.reportSafely(0);
                MethodTracer.o(29755);
            }
        });
        MethodTracer.o(29761);
    }
    /**
     * Each call starts a new raw thread so the directory walks stay off the main thread; calling
     * it twice measures twice.
     */
    public final void loadCacheSize() {
        MethodTracer.i(29762);
        Thread thread = new Thread() {
            @Override
            public void run() {
                MethodTracer.i(29757);
                // The total is the sum of four sizes: onlineTmp/ under the cache path, the temp
                // dir, the Glide cache dir and the ad splash path. It is formatted once, off the
                // main thread.
                final String cacheSizeString = StringUtils.formatSize(
                        FileUtils2.getPathSize(AppCore.getCachePath() + "onlineTmp/")
                                + FileUtils2.getPathSize(AppCore.getTempDirPath())
                                + (FileUtils2.getPathSize(FilePathHelper.INSTANCE.getGlideCacheDir())
                                + FileUtils2.getPathSize(AppCore.getAdSplashPath())));
                // The view may only be touched on the main thread, so the formatted string is
                // handed over through the main handler.
                MainThread2.mainHandler.post(() -> updateCacheSize(cacheSizeString));
                MethodTracer.o(29757);
            }

            // Runs only inside the posted lambda, on the main thread.
            private void updateCacheSize(String cacheSize) {
                MethodTracer.i(29758);
                clearCacheButton.setButtonText(cacheSize);
                MethodTracer.o(29758);
            }
        };
        thread.start();
        MethodTracer.o(29762);
    }
    // 清楚缓存回调
    @Override
    public void clearImageCacheFinish() {
        // Manager callback after clearing. It closes the progress dialog and writes a fixed zero
        // size instead of measuring the directories again.
        MethodTracer.i(29763);
        dismissProgressDialog();
        clearCacheButton.setButtonText("0.0KB");
        MethodTracer.o(29763);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(29760);
        super.onCreate(savedInstanceState);
        setContentViewWithLayoutId(R.layout.user_activity_clear_cache, true);
        // Registration comes before initViews, so a clear started from this screen can always
        // report back; it is paired with removeCallback in onDestroy.
        UserClearCacheManager.addCallback(this);
        initViews();
        loadCacheSize();
        MethodTracer.o(29760);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(29764);
        // Undoes the addCallback from onCreate before the activity is torn down.
        UserClearCacheManager.removeCallback(this);
        super.onDestroy();
        MethodTracer.o(29764);
    }
}
