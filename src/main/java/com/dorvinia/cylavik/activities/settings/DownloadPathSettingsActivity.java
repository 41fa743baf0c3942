/*
 * Lets the user choose where downloads go, internal storage or a second storage root, and shows
 * total and free space for each. onCreate finds the views and wires the clicks. loadStorageInfo
 * then reads up to two storage roots, fills the size labels and derives hasSecondPath, secondPath,
 * currentPath and selectedIndex, which refreshPathDisplay renders. A click on either row writes
 * the choice through DownloadPathHelper, updates currentPath and selectedIndex, and redraws the
 * check icons and the path label. selectedIndex is the one piece of state the icons are drawn
 * from.
 */
package com.dorvinia.cylavik.activities.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.zalnera.base.ext.DialogExtKt;
import com.dorvinia.cylavik.R;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;

import app.common.IntentBuilder;
import app.common.Logger2;
import common.StorageDirs;
import common.StringUtils;
import com.zentezo.hy.common.manager.CommonAccountStorageManager;
import com.zentezo.hy.common.utils.DownloadPathHelper;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.File;

/**
 * 下载路径设置页
 */
public class DownloadPathSettingsActivity extends BaseActivity {
    
    /**
     * Suffix appended to the second storage root to form secondPath; loadStorageInfo also looks
     * for it inside the saved download path to decide that the second card is in use.
     */
    public static final String EXTERNAL_DOWNLOAD_CACHE_PATH = "/Android/data/com.dorvinia.cylavik/files/Download/";
    
    public Header headerView;
    public View firstLayout;
    public TextView firstSizeText;
    public IconFontTextView firstCheckIcon;
    public View secondLayout;
    public TextView secondSizeText;
    public IconFontTextView secondCheckIcon;
    public TextView currentPathText;

    // 1: 表示内置存储 2: 第二个存储卡
    public int selectedIndex = 1;
    /**
     * Set only when a second root exists, otherwise it stays null and the second row is hidden.
     */
    public String secondPath;
    public String currentPath;
    /**
     * Decides whether the second row is shown; loadStorageInfo computes it before
     * refreshPathDisplay reads it.
     */
    public boolean hasSecondPath = false;

    /**
     * Returns an Intent aimed at this activity, built through IntentBuilder with the given
     * context.
     */
    public static Intent intentFor(Context context) {
        MethodTracer.enter(1179);
        IntentBuilder builder = new IntentBuilder(context, DownloadPathSettingsActivity.class);
        Intent intent = builder.build();
        MethodTracer.exit(1179);
        return intent;
    }

    /**
     * The order matters: views must be found before listeners are set on them, and storage info
     * must be loaded before refreshPathDisplay shows hasSecondPath, currentPath and selectedIndex.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.enter(1180);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_path_setting);
        initView();
        bindClickListeners();  // 绑定点击事件，控制按钮的选择状态
        loadStorageInfo();
        refreshPathDisplay();
        MethodTracer.exit(1180);
    }

    @Override
    public void onDestroy() {
        MethodTracer.enter(1181);
        super.onDestroy();
        MethodTracer.exit(1181);
    }

    private void initView() {
        MethodTracer.enter(1182);
        headerView = findViewById(R.id.header);
        
        firstLayout = findViewById(R.id.download_path_first_sd_layout);
        firstSizeText = findViewById(R.id.txt_first_download_path_size_info);
        firstCheckIcon = findViewById(R.id.ic_download_path_first_check_status);
        
        secondLayout = findViewById(R.id.download_path_second_sd_layout);
        secondSizeText = findViewById(R.id.txt_second_download_path_size_info);
        secondCheckIcon = findViewById(R.id.ic_download_path_second_check_status);
        
        currentPathText = findViewById(R.id.current_download_path);
        MethodTracer.exit(1182);
    }

    private void bindClickListeners() {
        MethodTracer.enter(1183);
        // The header's back button closes the screen, and the time spent in finish() is reported
        // with the click.
        headerView.setLeftButtonOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MethodTracer.enter(674);
                long startTime = SystemClock.elapsedRealtime();
                finish();
                CobraClickReport.reportSafely((Object) v, SystemClock.elapsedRealtime() - startTime, 0);
                MethodTracer.exit(674);
            }
        });
        
        firstLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MethodTracer.enter(698);
                long startTime = SystemClock.elapsedRealtime();
                // Clicking the row that is already selected only reports the click and changes
                // nothing.
                if (selectedIndex == 1) {
                    CobraClickReport.reportSafely((Object) v, SystemClock.elapsedRealtime() - startTime, 0);
                    MethodTracer.exit(698);
                    return;
                }
                selectedIndex = 1;
                // An empty external path selects internal storage; the path to show is then read
                // back from the account storage rather than built here.
                DownloadPathHelper.setExternalDownloadPath("");
                currentPath = CommonAccountStorageManager.get().getStorage().getDownloadPath();
                // 更新按钮的选择状态
                updateCheckIcons();
                currentPathText.setText(currentPath);
                CobraClickReport.reportSafely((Object) v, SystemClock.elapsedRealtime() - startTime, 0);
                MethodTracer.exit(698);
            }
        });
        
        secondLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MethodTracer.enter(1088);
                long startTime = SystemClock.elapsedRealtime();
                // Same early return as the first row when the second card is already chosen.
                if (selectedIndex == 2) {
                    CobraClickReport.reportSafely((Object) v, SystemClock.elapsedRealtime() - startTime, 0);
                    MethodTracer.exit(1088);
                    return;
                }
                // Shows the change-path tip, then stores secondPath as the external download path
                // and makes it current.
                DialogExtKt.showConfirmDialog(DownloadPathSettingsActivity.this, getResources().getString(R.string.tips), getResources().getString(R.string.download_path_change_path_tooltip));
                selectedIndex = 2;
                DownloadPathHelper.setExternalDownloadPath(secondPath);
                currentPath = secondPath;
                // 更新按钮的选择状态
                updateCheckIcons();
                currentPathText.setText(currentPath);
                CobraClickReport.reportSafely((Object) v, SystemClock.elapsedRealtime() - startTime, 0);
                MethodTracer.exit(1088);
            }
        });
        MethodTracer.exit(1183);
    }

    /**
     * 根据当前选中的存储位置切换两个勾选图标的文字和颜色
     */
    private void updateCheckIcons() {
        MethodTracer.enter(1188);
        // Index 1 checks the first icon and clears the second; any other value, in practice 2,
        // does the reverse.
        if (selectedIndex == 1) {
            firstCheckIcon.setText(getResources().getString(R.string.ic_select_check_box));
            firstCheckIcon.setTextColor(getResources().getColor(R.color.color_fe5353));
            secondCheckIcon.setText(getResources().getString(R.string.ic_unselected_check_box));
            secondCheckIcon.setTextColor(getResources().getColor(R.color.color_ccc7c0));
        } else {
            firstCheckIcon.setText(getResources().getString(R.string.ic_unselected_check_box));
            firstCheckIcon.setTextColor(getResources().getColor(R.color.color_ccc7c0));
            secondCheckIcon.setText(getResources().getString(R.string.ic_select_check_box));
            secondCheckIcon.setTextColor(getResources().getColor(R.color.color_fe5353));
        }
        MethodTracer.exit(1188);
    }

    private void loadStorageInfo() {
        MethodTracer.enter(1184);
        // 判断sd卡存在
        File[] storages = listStorageRoots();
        // Only the first two roots get size labels: index 0 fills the first row, index 1 the
        // second, and the loop stops before index 2; a null entry is skipped by showStorageSize.
        for (int i = 0; i < storages.length; i++) {
            if (i > 1) {
                break;
            }
            File storageRoot = storages[i];
            showStorageSize(i, storageRoot);
        }
        // The second card counts only when a second non-null root exists; with a single root,
        // hasSecondPath is false and secondPath stays unset.
        if (storages.length > 1 && storages[1] != null) {
            hasSecondPath = true;
            // For example, root /mnt/sd2 gives
            // /mnt/sd2/Android/data/com.dorvinia.cylavik/files/Download/.
            secondPath = storages[1].getAbsolutePath() + EXTERNAL_DOWNLOAD_CACHE_PATH;
        } else {
            hasSecondPath = false;
        }
        currentPath = CommonAccountStorageManager.get().getStorage().getDownloadPath();
        // The saved path selects the second card only if it is non-empty, a second root exists and
        // the path contains the Download suffix, otherwise selectedIndex keeps its default of 1; a
        // saved path of /mnt/sd2/Android/data/com.dorvinia.cylavik/files/Download/ gives 2.
        if (!StringUtils.isEmpty(currentPath) && hasSecondPath && currentPath.contains(EXTERNAL_DOWNLOAD_CACHE_PATH)) {
            selectedIndex = 2;
        }
        MethodTracer.exit(1184);
    }
    
    private void refreshPathDisplay() {
        MethodTracer.enter(1185);
        // Hiding the second row also resets selectedIndex to 1 in setSecondLayoutVisible, so
        // updateCheckIcons below never shows a hidden row as checked.
        if (hasSecondPath) {
            setSecondLayoutVisible(true);
        } else {
            setSecondLayoutVisible(false);
        }
        // 更新按钮的选择状态
        updateCheckIcons();
        currentPathText.setText(currentPath);
        MethodTracer.exit(1185);
    }

    private void setSecondLayoutVisible(boolean visible) {
        MethodTracer.enter(1187);
        if (visible) {
            secondLayout.setVisibility(View.VISIBLE);
        } else {
            secondLayout.setVisibility(View.GONE);
            // A hidden second card cannot stay selected, so the choice falls back to internal
            // storage and the icons are redrawn at once.
            if (selectedIndex != 1) {
                selectedIndex = 1;
                // 更新按钮的选择状态
                updateCheckIcons();
            }
        }
        MethodTracer.exit(1187);
    }
    
    /**
     * Formats total and free space to two decimals and fills the size template, total first and
     * free second; index 0 targets the first row and any other index the second.
     */
    private void showStorageSize(int index, File storageRoot) {
        MethodTracer.enter(1186);
        // A null root gives no label and leaves the row's text as laid out.
        if (storageRoot == null) {
            MethodTracer.exit(1186);
            return;
        }
        String totalSize = String.format("%.2f", getTotalGb(storageRoot));
        String size = String.format("%.2f", getAvailableGb(storageRoot));
        if (index == 0) {
            firstSizeText.setText(String.format(getResources().getString(R.string.download_path_size_info), totalSize, size));
        } else {
            secondSizeText.setText(String.format(getResources().getString(R.string.download_path_size_info), totalSize, size));
        }
        MethodTracer.exit(1186);
    }
    
    /**
     * Gets the external storage roots from StorageDirs; if that returns null or throws, it falls
     * back to a one-element array holding the primary external storage directory. An empty array
     * passes through, which leaves no size labels and no second card.
     */
    private File[] listStorageRoots() {
        MethodTracer.enter(1189);
        File[] result = null;
        try {
            result = StorageDirs.getExternalDirs(this);
            if (result == null) {
                result = new File[] { Environment.getExternalStorageDirectory() };
            }
        } catch (Exception e) {
            Logger2.debug("yks" + e, new Object[0]);
            if (result == null) {
                result = new File[] { Environment.getExternalStorageDirectory() };
            }
        }
        MethodTracer.exit(1189);
        return result;
    }
    
    /**
     * 获取指定路径的可用空间
     */
    private double getAvailableGb(File storageRoot) {
        MethodTracer.enter(1191);
        StatFs statFs = new StatFs(storageRoot.getPath());
        double sdBlockSize = statFs.getBlockSize();
        double sdAvailCount = statFs.getAvailableBlocks();
        // Free blocks times block size, divided by 1024 three times to get GiB; for example,
        // 1,000,000 blocks of 4096 bytes give 4,096,000,000 bytes, about 3.81.
        double sdAvailableSize = sdAvailCount * sdBlockSize / 1024 / 1024 / 1024;
        MethodTracer.exit(1191);
        return sdAvailableSize;
    }

    /**
     * 获取指定路径下的总存储空间
     */
    private double getTotalGb(File storageRoot) {
        MethodTracer.enter(1193);
        StatFs statFs = new StatFs(storageRoot.getPath());
        double sdBlockSize = statFs.getBlockSize();
        double sdAvailCount = statFs.getBlockCount();
        // Same conversion as getAvailableGb but with getBlockCount, the total number of blocks,
        // giving the capacity shown first in the size label.
        double sdAvailableSize = sdAvailCount * sdBlockSize / 1024 / 1024 / 1024;
        MethodTracer.exit(1193);
        return sdAvailableSize;
    }

    /**
     * The back key leaves through the normal path, then the back press is reported.
     */
    @Override
    public void onBackPressed() {
        MethodTracer.enter(1197);
        super.onBackPressed();
        CobraClickReport.reportOnBackPressed();
        MethodTracer.exit(1197);
    }
}
