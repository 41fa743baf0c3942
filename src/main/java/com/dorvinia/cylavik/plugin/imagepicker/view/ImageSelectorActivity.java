/*
 * Hosts an image picker screen that asks for runtime permissions before it builds its picking
 * logic. When the intent's SelectMode is 2, it creates a presenter without adapters and asks for
 * the camera. Otherwise it asks for storage access, and on grant it builds the 3-column image
 * grid, the folder popup and a presenter wired to both, then attaches the listeners. Clicks,
 * activity results and saved state are forwarded to the presenter only once it exists. Leaving by
 * the back icon or the back key hands an empty list to ImageConfigProvider.
 */
package com.dorvinia.cylavik.plugin.imagepicker.view;

import android.Manifest;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.plugin.imagepicker.BaseActivity;
import com.dorvinia.cylavik.plugin.imagepicker.R;
import com.dorvinia.cylavik.plugin.imagepicker.adapter.ALbumFolderAdapter;
import com.dorvinia.cylavik.plugin.imagepicker.adapter.ImageListAdapter;
import com.dorvinia.cylavik.plugin.imagepicker.model.datamodel.LocalMediaFolder;
import com.dorvinia.cylavik.plugin.imagepicker.utils.GalleryTools;
import com.dorvinia.cylavik.plugin.imagepicker.utils.GridSpacingItemDecoration;
import com.dorvinia.cylavik.plugin.imagepicker.utils.permissions.EasyPermission;
import com.dorvinia.cylavik.plugin.imagepicker.widget.IconFontTextView;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;

import java.util.Collections;
import java.util.List;

import app.common.AppContextHolder;
import config.ImageConfigProvider;
import resource.ResourceHelper;
import app.imagepicker.ui.AlbumFolderPopup;
import preview2.ImageSelectorPresenter;

/**
 * 图片选择器
 */
public final class ImageSelectorActivity extends BaseActivity
        implements EasyPermission.PermissionCallback, View.OnClickListener {
    // region Request key
    /**
     * 图片选择请求
     */
    public static final int REQUEST_IMAGE = 66;
    /**
     * 相机拍照请求
     */
    public static final int REQUEST_CAMERA = 67;
    // endregion
    // region Bundle key
    /**
     * 拍照图片路径
     */
    public static final String BUNDLE_CAMERA_PATH = "CameraPath";
    // endregion
    // region Output key
    /**
     * 输出选择的图片集合
     */
    public static final String REQUEST_OUTPUT = "outputList";
    // endregion
    // region View
    /**
     * 返回
     */
    public IconFontTextView icBack;
    /**
     * 顶部标题栏
     */
    public RelativeLayout rlToolBar;
    /**
     * 顶部标题
     */
    public TextView tvTitle;
    // region
    /**
     * 原图
     */
    public TextView tvOriginImage;
    /**
     * 原图icon
     */
    public IconFontTextView icOriginImage;
    /**
     * 底部布局
     */
    public RelativeLayout rlFootLayout;
    /**
     * 原图布局
     */
    public LinearLayout llOriginImage;
    /**
     * 文件夹名称
     */
    public TextView tvFolderName;
    /**
     * 预览
     */
    public TextView tvPreview;
    /**
     * 完成
     */
    public TextView tvDone;
    /**
     * 图片选择列表
     */
    public RecyclerView rvPictureList;
    /**
     * 文件夹布局
     */
    public LinearLayout llFolder;

    // endregion

    // region Presenter & Adapter
    /**
     * 文件夹弹窗
     */
    public AlbumFolderPopup folderPopup;
    /**
     * 文件夹adapter
     */
    public ALbumFolderAdapter folderAdapter;
    /**
     * 图片adapter
     */
    public ImageListAdapter imageAdapter;
    /**
     * 选择器Presenter
     */
    public ImageSelectorPresenter presenter;
    // endregion

    // region Init
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The media scan starts before the layout is set. It is not waited on, so the rest of
        // onCreate continues at once.
        scanStorage();
        setContentView(R.layout.activity_image_selector);
        initView();
        // SelectMode 2 is the camera path, and any other value, including the default 0, takes the
        // gallery path. Request codes 1 and 3 must match the branches in onPermissionGranted and
        // onPermissionDenied. In camera mode the presenter gets null adapters, because the grid
        // and folder list are never built there.
        if (getIntent().getIntExtra("SelectMode", 0) == 2) {
            presenter = new ImageSelectorPresenter(this, null, null);
            EasyPermission.with(this)
                    .rationale(ResourceHelper.getString(R.string.rationale_camera))
                    .requestCode(1)
                    .permissions(Manifest.permission.CAMERA)
                    .request();
        } else {
            EasyPermission.with(this)
                    .rationale(ResourceHelper.getString(R.string.rationale_external))
                    .requestCode(3)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request();
        }
        // The saved camera path is applied only if a presenter exists at this point, as it does in
        // camera mode where it was created just above.
        if (savedInstanceState != null && presenter != null) {
            presenter.cameraPath = savedInstanceState.getString(BUNDLE_CAMERA_PATH);
        }
    }

    /**
     * Must run after setContentView, or every lookup returns null and the later listener setup
     * fails.
     */
    public void initView() {
        rvPictureList = (RecyclerView) findViewById(R.id.rv);
        icBack = (IconFontTextView) findViewById(R.id.ic_back);
        llOriginImage = (LinearLayout) findViewById(R.id.ll_origin_image);
        tvDone = (TextView) findViewById(R.id.tv_done);
        tvPreview = (TextView) findViewById(R.id.tv_preview);
        llFolder = (LinearLayout) findViewById(R.id.ll_folder);
        rlToolBar = (RelativeLayout) findViewById(R.id.toolbar);
        tvTitle = (TextView) findViewById(R.id.tv_select_title);
        tvFolderName = (TextView) findViewById(R.id.tv_folder_name);
        rlFootLayout = (RelativeLayout) findViewById(R.id.rl_foot);
        icOriginImage = (IconFontTextView) findViewById(R.id.ic_origin_image_selector);
        tvOriginImage = (TextView) findViewById(R.id.tv_origin_image_selector);
    }

    /**
     * Dereferences imageAdapter, folderPopup and presenter without null checks, so it may only run
     * after initAdapters. onPermissionGranted calls it right after initPictureList.
     */
    public void registerListener() {
        icBack.setOnClickListener(this);
        llOriginImage.setOnClickListener(this);
        tvDone.setOnClickListener(this);
        tvPreview.setOnClickListener(this);
        llFolder.setOnClickListener(this);
        imageAdapter.setOnImageSelectChangedListener(presenter.createSelectListener());
        folderPopup.setOnItemClickListener(new ALbumFolderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(LocalMediaFolder folder, List images) {
                // Picking a folder closes the popup, shows the folder's name as the title, and has
                // the presenter show that folder's images.
                folderPopup.dismissWithAnimation();
                if (presenter != null) {
                    presenter.allImageTitle = folder.getName();
                    tvFolderName.setText(presenter.allImageTitle);
                    presenter.showFolderImages(folder);
                }
            }
        });
    }

    public final void initPictureList() {
        initAdapters();
    }

    private void initAdapters() {
        imageAdapter = new ImageListAdapter();
        rvPictureList.setHasFixedSize(true);
        // The decoration's span count of 3 has to agree with the GridLayoutManager's 3 columns, or
        // the 2dp gaps are worked out for the wrong column.
        rvPictureList.addItemDecoration(
                new GridSpacingItemDecoration(
                        3, DensityUtils.dp2px(this, 2.0F), false));
        rvPictureList.setLayoutManager(new GridLayoutManager(this, 3));
        rvPictureList.setAdapter(imageAdapter);

        // 图片文件夹
        folderAdapter = new ALbumFolderAdapter(this);
        folderPopup = new AlbumFolderPopup(this, folderAdapter);
        // Any presenter created earlier is replaced, so from here on the presenter holds both
        // adapters.
        presenter = new ImageSelectorPresenter(this, imageAdapter, folderAdapter);
    }


    @Override
    public void onClick(View v) {
        // The trace opens before the branches and is reported after them, so every click is
        // reported, including the one that finishes the activity.
        CobraClickReport.startTrace(v);
        int viewId = v.getId();
        if (viewId == R.id.ic_back) {
            // An empty list is delivered before finishing, so the caller gets no selection.
            ImageConfigProvider.deliverResult(Collections.emptyList());
            finish();
        } else if (viewId == R.id.ll_origin_image) {
            if (presenter != null) {
                // Flips the original-image flag, then asks the presenter to redraw the matching
                // view.
                presenter.selectOrigin = !presenter.selectOrigin;
                presenter.updateOriginImageView();
            }
        } else if (viewId == R.id.tv_done) {
            if (presenter != null) {
                presenter.confirmSelection();
            }
        } else if (viewId == R.id.tv_preview) {
            if (presenter != null) {
                presenter.openPreview();
            }
        } else if (viewId == R.id.ll_folder) {
            // The folder list opens only if it is not already showing and the adapter has more
            // than one entry, so a single entry shows no popup. It drops 36dp below the toolbar.
            if (folderPopup != null && !folderPopup.isFolderShowing() && folderAdapter.getItemCount() > 1) {
                folderPopup.showAsDropDown(rlToolBar, 0, DensityUtils.dp2px(36.0F));
            }
        }
        CobraClickReport.reportSafely(0);
    }
    // endregion

    // region permission
    @Override
    public void onPermissionGranted(int requestCode, List<String> perms) {
        // Other request codes are ignored.
        if (requestCode == 1) {
            if (presenter != null) {
                // 初始化权限获取完成，拍照
                presenter.takePhoto();
            }
        } else if (requestCode == 3) {
            // 初始化图片选择列表
            initPictureList();
            // Listeners are attached only after initPictureList has created the adapters, popup
            // and presenter they use.
            this.registerListener();
        }
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> perms) {
        // Denying either permission shows a short toast and closes the screen.
        if (requestCode == 1) {
            Toast.makeText(this, getString(R.string.rationale_camera_and_external), Toast.LENGTH_SHORT).show();
            finish();
        } else if (requestCode == 3) {
            Toast.makeText(this, getString(R.string.rationale_external), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the system result, with this activity as the callback target, to EasyPermission.
        EasyPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
    // endregion

    // region Lifecycle
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive before a presenter exists are dropped.
        if (presenter != null) {
            presenter.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the camera path lets onCreate restore it if the activity is recreated while a
        // photo is pending.
        if (presenter != null) {
            outState.putString(BUNDLE_CAMERA_PATH, presenter.cameraPath);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup is dismissed before its reference is dropped.
        if (folderPopup != null) {
            folderPopup.dismiss();
            folderPopup = null;
        }
        if (presenter != null) {
            presenter.destroy();
        }
        // This instance's hashCode is the identity that GalleryTools compares against.
        GalleryTools.releaseIfMatches(hashCode());
    }

    @Override
    public void onBackPressed() {
        // Unlike the back icon, super runs first and the empty list is delivered afterwards.
        super.onBackPressed();
        ImageConfigProvider.deliverResult(Collections.emptyList());
    }
    // endregion

    // region Log inner methods
    /**
     * 扫描外部存储目录
     */
    public final void scanStorage() {
        // Any exception is logged and swallowed, so a failed scan cannot stop onCreate.
        try {
            String[] paths = new String[]{Environment.getExternalStorageDirectory().toString()};
            // Only the external storage root is scanned. Null MIME types leave type detection to
            // the scanner, and the null callback means nothing is notified when the scan
            // completes.
            MediaScannerConnection.scanFile(
                    AppContextHolder.getContext(),
                    paths, null, null);
        } catch (Exception e) {
            Logz.e(e);
        }
    }
    // endregion
}
