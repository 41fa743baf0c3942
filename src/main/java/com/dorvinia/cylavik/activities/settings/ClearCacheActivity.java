/*
 * Shows how much space the program cache and the image cache use, and lets the user clear either
 * one after confirming. Sizes are measured on a background thread and posted to
 * DebugConfig.mainHandler to update the two buttons. The program cache is deleted by a worker
 * thread inside showClearCacheDialog. The image cache is cleared through ClearCacheManager, which
 * reports completion through clearImageCacheFinish; the activity registers for that callback in
 * onCreate and removes itself in onDestroy.
 */
package com.dorvinia.cylavik.activities.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorvinia.cylavik.AppComponent;
import app.core.AppCore;
import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.activities.settings.utils.ClearCacheManager;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.basic.ui.widget.SettingsButton;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.DebugConfig;
import com.zentezo.component.basetool.io.FileUtils;
import common.StringUtils;

public class ClearCacheActivity extends BaseActivity implements ClearCacheManager.ClearCacheCallBack {


    private static final String TAG = "ClearCacheActivity";

    private Header header;
    private SettingsButton programCacheButton;
    private SettingsButton imageCacheButton;

    public static Intent intentFor(Context context) {
        return new Intent(context, ClearCacheActivity.class);
    }

    /**
     * Called through the ClearCacheManager registration. It closes the progress dialog that the
     * image button's confirm action opened and shows 0.0KB instead of measuring again.
     */
    @Override
    public void clearImageCacheFinish() {
        dismissProgressDialog();
        imageCacheButton.setButtonText("0.0KB");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithLayoutId(R.layout.activity_clear_cache, false);
        // Registered before any click can start an image clear, and matched by the removal in
        // onDestroy.
        ClearCacheManager.addClearCacheCallBack(this);
        initView();
        loadCacheSizes();
    }

    @Override
    public void onDestroy() {
        // Removed before the base teardown so the manager no longer calls back into this finishing
        // activity.
        ClearCacheManager.removeClearCacheCallBack(this);
        super.onDestroy();
    }

    /**
     * On confirmation, runs task on a new thread and then shows the progress dialog. When task
     * returns, the dismiss and the reset of settingsButton to 0.0KB are posted to the main
     * handler. task runs off the UI thread, so it must not touch views.
     */
    public void showClearCacheDialog(final SettingsButton settingsButton, String msg, final Runnable task) {
        showPosiNaviDialog(getString(R.string.settings_clear_cache), msg, new Runnable() {
            @Override
            public void run() {
                new Thread() {
                    @Override
                    public void run() {
                        task.run();
                        // If the confirm callback runs on the same thread as mainHandler, this
                        // posted dismiss can only run after showProgressDialog below has returned,
                        // even when task finishes at once.
                        DebugConfig.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                settingsButton.setButtonText("0.0KB");
                            }
                        });
                    }
                }.start();
                showProgressDialog(getString(R.string.settings_clear_cache_doing), false, null);
            }
        });
    }

    private void initView() {
        header = (Header) findViewById(com.zentezo.heiye.R.id.header);
        programCacheButton = SettingsButton.create(this, R.id.settings_clear_program_cache, SettingsButton.SettingsBtnType.NORMAL_TEXT);
        imageCacheButton = SettingsButton.create(this, R.id.settings_clear_image_cache, SettingsButton.SettingsBtnType.NORMAL_TEXT);
        header.setTitle(R.string.settings_clear_cache);
        programCacheButton.setButtonTitle(R.string.settings_clear_program_cache);
        // Both buttons show the loading text until loadCacheSizes posts the measured sizes.
        programCacheButton.setButtonText(R.string.loading);
        imageCacheButton.setButtonTitle(R.string.settings_clear_image_cache);
        imageCacheButton.setButtonText(R.string.loading);

        header.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClearCacheActivity.this.finish();
            }
        });
        programCacheButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearCacheDialog(programCacheButton, getString(R.string.settings_clear_program_cache_msg), new Runnable() {
                    @Override
                    public void run() {
                        Logz.tag(TAG).i("path=" + AppCore.getTempDirPath());
                        // Deletes exactly the two directories that loadCacheSizes adds up for the
                        // program size, so the two places must name the same paths.
                        FileUtils.deleteFiles(AppComponent.getRootPath() + "onlineTmp/");
                        FileUtils.deleteFiles(AppCore.getTempDirPath()); //清除文件缓存
                    }
                });
            }
        });
        imageCacheButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image cache skips showClearCacheDialog: the manager does the clearing, and
                // the dialog is dismissed in clearImageCacheFinish rather than by a posted
                // runnable.
                showPosiNaviDialog(getString(R.string.settings_clear_cache), getString(R.string.settings_clear_image_cache_msg), new Runnable() {
                    @Override
                    public void run() {
                        ClearCacheManager.clearImageCache();
                        showProgressDialog(getString(R.string.settings_clear_cache_doing), false, null);
                    }
                });
            }
        });
    }

    private void loadCacheSizes() {
        new Thread() {
            @Override
            public void run() {
                // The program size is the sum of the onlineTmp folder under the root path and the
                // temp dir, formatted into one string. The image size likewise sums the main and
                // extra image cache paths.
                final String proSize = StringUtils.formatFileSize(FileUtils.getFileSize(AppComponent.getRootPath() + "onlineTmp/") + FileUtils.getFileSize(AppCore.getTempDirPath()));
                final String imgSize = StringUtils.formatFileSize(FileUtils.getFileSize(AppComponent.getImageCachePath()) + FileUtils.getFileSize(AppComponent.getExtraImageCachePath()));
                DebugConfig.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        programCacheButton.setButtonText(proSize);
                        imageCacheButton.setButtonText(imgSize);
                    }
                });
            }
        }.start();
    }
}
