/*
 * Runs an image-picker screen: it reads options from the launching intent, loads local media
 * folders into the grid and folder adapters, and turns the chosen items into a compressed result
 * handed to ImageConfigProvider before the activity finishes. The constructor must call
 * initFromIntent first, because view visibility, adapter setup and loading all read the fields it
 * fills. Taps reported by the adapter listener lead to preview, crop, camera or an immediate
 * single pick, and sub-activity results return through handleActivityResult. The static
 * selectedMedia list holds the items of the folder being shown and is cleared in destroy. The
 * progress and permission dialogs live in fields so that dismissDialogs can close them.
 */
package preview2;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig;
import com.dorvinia.cylavik.plugin.imagepicker.R;
import com.dorvinia.cylavik.plugin.imagepicker.ViewModel;
import com.dorvinia.cylavik.plugin.imagepicker.adapter.ALbumFolderAdapter;
import com.dorvinia.cylavik.plugin.imagepicker.adapter.ImageListAdapter;
import com.dorvinia.cylavik.plugin.imagepicker.contentprovider.LzImagePickerFileProvider;
import com.dorvinia.cylavik.plugin.imagepicker.model.datamodel.LocalMediaFolder;
import com.dorvinia.cylavik.plugin.imagepicker.utils.GalleryTools;
import com.dorvinia.cylavik.plugin.imagepicker.utils.ImageUtils;
import com.dorvinia.cylavik.plugin.imagepicker.utils.permissions.EasyPermission;
import com.dorvinia.cylavik.plugin.imagepicker.view.ImageCropActivity;
import com.dorvinia.cylavik.plugin.imagepicker.view.ImagePreviewActivity;
import com.dorvinia.cylavik.plugin.imagepicker.view.ImageSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import common.StringUtils;
import config.ImageConfigProvider;
import util.AppContextProvider;
import util.ImageStorageUtils;
import resource.ResourceHelper;

/**
 * Keeps the picker's options and transient state for a single ImageSelectorActivity and reacts to
 * its adapters and activity results.
 */
public class ImageSelectorPresenter implements ViewModel {
    public final ImageSelectorActivity activity;
    public final ImageListAdapter imageAdapter;
    public final ALbumFolderAdapter folderAdapter;

    /**
     * Absolute path of the file the camera was told to write to; openCamera sets it and the
     * request 67 branch of handleActivityResult reads it back.
     */
    public String cameraPath;
    public ProgressDialog progressDialog;
    public AlertDialog permissionDialog;

    public String allImageTitle = ResourceHelper.getString(R.string.all_image);
    /**
     * Replaced in initFromIntent by the configured output path whenever that path is non-empty.
     */
    public String title = ResourceHelper.getString(R.string.select_title);
    /**
     * Read as 0, 1 or 2: mode 0 keeps preview and drops crop, any other mode drops preview, 1
     * hides the footer, and 2 skips grid loading and finishes on a cancelled result.
     */
    public int selectMode;
    /**
     * The defaults on these option fields are overwritten by the intent extras in initFromIntent,
     * which use the same defaults.
     */
    public int maxSelectNum = 9;
    public boolean showCamera = true;
    public boolean enablePreview = true;
    public boolean enableCrop = false;
    /**
     * selectOrigin decides between original and thumbnail compression; the preview result in
     * handleActivityResult can change it after start-up.
     */
    public boolean enableOrigin, selectOrigin, enableGif, enableAnimWebp;
    public boolean showSelectNum;

    /**
     * Static, so every presenter instance shares it; showFolderImages fills it with the shown
     * folder's items rather than with the user's picks.
     */
    public static List selectedMedia;

    public ImageSelectorPresenter(ImageSelectorActivity activity, ImageListAdapter imageAdapter,
                                  ALbumFolderAdapter folderAdapter) {
        this.activity = activity;
        this.imageAdapter = imageAdapter;
        this.folderAdapter = folderAdapter;
        initFromIntent(activity);
        updateViewVisibility();
        updateOriginImageView();
        // Mode 2 leaves the grid unconfigured and unloaded. Other modes build a main folder so
        // that loadFolderImages can take its full-load branch.
        if (selectMode != 2) {
            imageAdapter.configure(maxSelectNum, selectMode, showCamera, enablePreview);
            LocalMediaFolder folder = new LocalMediaFolder();
            folder.setFolderId(-1);
            // loadFolderImages acts only on folders flagged as main; without this flag the first
            // load would do nothing.
            folder.setMain(true);
            loadFolderImages(activity, folder);
        }
    }

    private void updateViewVisibility() {
        MethodTracer.i(95795);
        // Mode 1 hides the whole footer, while the origin toggle and preview label follow their
        // own flags.
        activity.rlFootLayout.setVisibility(selectMode == 1 ? View.GONE : View.VISIBLE);
        activity.llOriginImage.setVisibility(enableOrigin ? View.VISIBLE : View.GONE);
        activity.tvPreview.setVisibility(enablePreview ? View.VISIBLE : View.GONE);
        activity.tvTitle.setText(title);
        MethodTracer.o(95795);
    }

    public void openPreview() {
        MethodTracer.i(95805);
        // Opens the preview at index 0 with the adapter's selected items; previewImage differs
        // only in passing the tapped position and true in place of false.
        ImagePreviewActivity.intentFor(activity, 2, imageAdapter.getSelectedMedia(), maxSelectNum, 0, selectOrigin, false, enableOrigin, enableGif, enableAnimWebp, showSelectNum);
        MethodTracer.o(95805);
    }

    public void updateOriginImageView() {
        MethodTracer.i(95815);
        // Swaps the icon glyph and the colour of both icon and label between their selected and
        // unselected resources, so it must run again after every change to selectOrigin.
        activity.icOriginImage.setText(ResourceHelper.getString(selectOrigin ? R.string.iconfont_origin_image : R.string.iconfont_origin_image_unselect));
        activity.icOriginImage.setTextColor(ResourceHelper.getColor(selectOrigin ? R.color.color_fe5353 : R.color.color_ffffff));
        activity.tvOriginImage.setTextColor(ResourceHelper.getColor(selectOrigin ? R.color.color_fe5353 : R.color.color_ffffff));
        MethodTracer.o(95815);
    }

    @Override
    public void destroy() {
        MethodTracer.i(95814);
        // Closes any open dialog before the static list is dropped; initFromIntent creates a fresh
        // list the next time the screen starts.
        dismissDialogs();
        if (selectedMedia != null) {
            selectedMedia.clear();
            selectedMedia = null;
        }
        MethodTracer.o(95814);
    }

    public final void compressOriginals(List<BaseMedia> medias) {
        MethodTracer.i(95809);
        // Indeterminate and not cancelable, so the user waits until a callback runs; storing it in
        // the field lets dismissDialogs close it.
        progressDialog = ProgressDialog.show(activity, null, "", true, false);
        ImageUtils.compressMediaList(medias, new ImageUtils.BatchCompressCallBack() {
            @Override
            public void onSuccess(List<BaseMedia> result) {
                MethodTracer.i(95793);
                new StringBuilder().append("batchCompressOriginal: ").append(result);
                dismissDialogs();
                finishWithResult(result);
                MethodTracer.o(95793);
            }

            @Override
            public void onFailed() {
                MethodTracer.i(95794);
                dismissDialogs();
                MethodTracer.o(95794);
            }
        });
        MethodTracer.o(95809);
    }

    public final void compressThumbs(List<BaseMedia> medias) {
        MethodTracer.i(95808);
        progressDialog = ProgressDialog.show(activity, null, "", true, false);
        // Same flow as compressOriginals, but it calls the quality-reducing batch compressor for
        // the non-original path.
        ImageUtils.compressMediaListWithQuality(medias, new ImageUtils.BatchCompressCallBack() {
            @Override
            public void onSuccess(List<BaseMedia> result) {
                MethodTracer.i(95791);
                new StringBuilder().append("batchCompressThumb: ").append(result);
                dismissDialogs();
                finishWithResult(result);
                MethodTracer.o(95791);
            }

            @Override
            public void onFailed() {
                MethodTracer.i(95792);
                dismissDialogs();
                MethodTracer.o(95792);
            }
        });
        MethodTracer.o(95808);
    }

    public final void dismissDialogs() {
        MethodTracer.i(95810);
        // Each field is nulled after dismiss, so a second call does nothing and
        // showPermissionDialog builds a fresh dialog the next time.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
        MethodTracer.o(95810);
    }

    public ImageListAdapter.OnImageSelectChangedListener createSelectListener() {
        MethodTracer.i(95800);
        ImageListAdapter.OnImageSelectChangedListener listener = new ImageListAdapter.OnImageSelectChangedListener() {
            @Override
            public void onTakePhoto() {
                MethodTracer.i(95787);
                // Only asks for the CAMERA permission under request code 1; the camera is not
                // opened here, so the answer has to reach EasyPermission's callbacks.
                EasyPermission.with(activity).rationale(ResourceHelper.getString(R.string.rationale_camera))
                        .requestCode(1)
                        .permissions(Manifest.permission.CAMERA).request();
                MethodTracer.o(95787);
            }

            @Override
            public void onChange(List<BaseMedia> selectImages) {
                MethodTracer.i(95786);
                // Done and preview are enabled only when at least one item is chosen; with 3 items
                // the preview label is built from preview_num with "3".
                boolean hasSelected = selectImages.size() != 0;
                activity.tvDone.setEnabled(hasSelected);
                activity.tvDone.setTextColor(ResourceHelper.getColor(hasSelected ? R.color.color_ffffff : R.color.color_4cffffff));
                activity.tvPreview.setEnabled(hasSelected);
                activity.tvPreview.setText(hasSelected ? ResourceHelper.getString(R.string.preview_num, String.valueOf(selectImages.size())) : ResourceHelper.getString(R.string.preview));
                MethodTracer.o(95786);
            }

            @Override
            public void onPictureClick(ImageView imageView, BaseMedia media, int position) {
                MethodTracer.i(95789);
                // Preview takes priority, and it is enabled only in mode 0. Elsewhere a non-empty
                // path goes to crop when crop is on and the file is not a GIF, so in mode 1 with
                // crop on, a GIF tap goes straight to selectSingleImage.
                if (enablePreview) {
                    previewImage(position);
                } else if (media != null && !StringUtils.isEmpty(media.getPath())) {
                    String path = media.getPath();
                    if (enableCrop && !ImageUtils.isGif(path)) {
                        cropImage(path);
                    } else {
                        selectSingleImage(path);
                    }
                }
                MethodTracer.o(95789);
            }

            @Override
            public void onLoadMore(LocalMediaFolder albumFolder, int currentAlbumIndex) {
                MethodTracer.i(95788);
                // The album index is ignored; loading depends only on the folder's main flag and
                // GalleryTools state.
                loadFolderImages(activity, albumFolder);
                MethodTracer.o(95788);
            }
        };
        MethodTracer.o(95800);
        return listener;
    }

    public final void initFromIntent(ImageSelectorActivity activity) {
        MethodTracer.i(95796);
        Intent intent = activity.getIntent();
        // Each extra falls back to the same default as the matching field initializer when it is
        // absent.
        selectMode = intent.getIntExtra("SelectMode", 0);
        selectedMedia = new ArrayList<>();
        maxSelectNum = intent.getIntExtra("maxSelectNum", 9);
        showCamera = intent.getBooleanExtra("ShowCamera", true);
        enablePreview = intent.getBooleanExtra("EnablePreview", true);
        enableCrop = intent.getBooleanExtra("EnableCrop", false);
        enableOrigin = intent.getBooleanExtra("extra_enable_select_origin", false);
        boolean defaultSelectOrigin = intent.getBooleanExtra("extra_default_select_origin", false);
        enableGif = intent.getBooleanExtra("extra_enable_gif", false);
        enableAnimWebp = intent.getBooleanExtra("extra_enable_anim_webp", false);
        showSelectNum = intent.getBooleanExtra("extra_enable_show_select_num", true);
        if (ImageConfigProvider.getConfig() != null) {
            String outputPath = ImageConfigProvider.getConfig().getOutputPath();
            if (!StringUtils.isEmpty(outputPath)) {
                title = outputPath;
            }
        }
        // The default-origin extra has effect only when the origin toggle is enabled as well.
        if (enableOrigin && defaultSelectOrigin) {
            selectOrigin = true;
        }
        // Makes preview and crop mutually exclusive by mode: mode 0 keeps preview and forces crop
        // off, and every other mode forces preview off and keeps the crop extra.
        if (selectMode != 0) {
            enablePreview = false;
        } else {
            enableCrop = false;
        }
        MethodTracer.o(95796);
    }

    public final void loadFolderImages(ImageSelectorActivity activity, LocalMediaFolder folder) {
        MethodTracer.i(95797);
        // The boolean returned by GalleryTools is used below only for main folders that do not
        // need a full load.
        boolean folderChanged = GalleryTools.updateLoadId(activity.hashCode());
        // A main folder whose load is not finished gets an asynchronous load behind a loading
        // dialog. That dialog is a local, not progressDialog, so dismissDialogs cannot close it;
        // only the load callback does.
        if (folder.isMain() && !GalleryTools.isCurrentFolderEnd()) {
            final ProgressDialog loadingDialog = ProgressDialog.show(activity, null, ResourceHelper.getString(R.string.image_loading), true, false);
            GalleryTools.loadLocalMedia(AppContextProvider.getContext(), folder, enableGif, enableAnimWebp, new GalleryTools.LocalMediaLoadListener() {
                @Override
                public void loadComplete(List<LocalMediaFolder> folders) {
                    MethodTracer.i(95785);
                    setFolderList(folders);
                    loadingDialog.dismiss();
                    MethodTracer.o(95785);
                }
            });
            MethodTracer.o(95797);
            return;
        }
        // Otherwise, when the returned flag is false, a main folder reuses the cached
        // GalleryTools.folders; non-main folders change nothing.
        if (!folderChanged && folder.isMain()) {
            setFolderList(GalleryTools.folders);
        }
        MethodTracer.o(95797);
    }

    public final void finishWithResult(List<BaseMedia> result) {
        MethodTracer.i(95812);
        // The result is delivered before finish, so the receiver has it by the time the picker
        // closes.
        ImageConfigProvider.deliverResult(result);
        activity.finish();
        MethodTracer.o(95812);
    }

    public void confirmSelection() {
        MethodTracer.i(95807);
        // Drops Glide's in-memory cache before compression begins.
        Glide.get(activity).clearMemory();
        List<BaseMedia> medias = imageAdapter.getSelectedMedia();
        for (int i = 0; i < medias.size(); i++) {
            BaseMedia media = medias.get(i);
            media.isOrigin = selectOrigin;
            // Stops at the first item whose original file is gone and compresses nothing. With
            // three items and the second missing, only the first two already have isOrigin set
            // when the toast appears.
            if (!new File(media.originPath).exists()) {
                Toast.makeText(AppContextProvider.getContext(), ResourceHelper.getString(R.string.origin_image_not_exist), Toast.LENGTH_SHORT).show();
                MethodTracer.o(95807);
                return;
            }
        }
        new StringBuilder().append("origin medias: ").append(medias);
        // The origin toggle picks the compressor, and each item already carries the same isOrigin
        // value.
        if (selectOrigin) {
            compressOriginals(medias);
        } else {
            compressThumbs(medias);
        }
        MethodTracer.o(95807);
    }

    public final void selectSingleImage(String path) {
        MethodTracer.i(95811);
        Glide.get(activity).clearMemory();
        List<BaseMedia> medias = new ArrayList<>();
        FunctionConfig config = ImageConfigProvider.getConfig();
        // With video enabled in the config, the item is marked as original and goes through
        // original compression; otherwise it takes the thumbnail path.
        boolean enableVideo = config != null && config.isEnableVideo();
        // An empty path or a null media object still sends an empty list to compression.
        if (!StringUtils.isEmpty(path)) {
            BaseMedia media = GalleryTools.createMediaFromPath(path);
            if (media != null) {
                media.isOrigin = enableVideo;
                medias.add(media);
            }
        }
        if (enableVideo) {
            compressOriginals(medias);
        } else {
            compressThumbs(medias);
        }
        MethodTracer.o(95811);
    }

    public final void openCamera() {
        MethodTracer.i(95802);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Nothing happens when no app handles image capture or the file cannot be created, so the
        // user gets no feedback in those cases.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            File photoFile = ImageStorageUtils.createImageFile(activity);
            if (photoFile != null) {
                // The path is stored before launch because the camera writes to the EXTRA_OUTPUT
                // URI, and the path is needed again when the result arrives.
                cameraPath = photoFile.getAbsolutePath();
                intent.putExtra(MediaStore.EXTRA_OUTPUT, LzImagePickerFileProvider.getImageUri(activity, photoFile));
                // The grant flags let the camera app read and write through the FileProvider
                // content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                activity.startActivityForResult(intent, 67);
            }
        }
        MethodTracer.o(95802);
    }

    public final void setFolderList(List<LocalMediaFolder> folders) {
        MethodTracer.i(95798);
        // A non-null empty list still updates the folder adapter but leaves the grid as it was;
        // the first folder is the one shown.
        if (folders != null) {
            if (folderAdapter != null) {
                folderAdapter.setFolders(folders);
            }
            if (folders.size() > 0) {
                showFolderImages(folders.get(0));
            }
        }
        MethodTracer.o(95798);
    }

    public void showFolderImages(LocalMediaFolder folder) {
        MethodTracer.i(95799);
        // A null folder or one without an image list leaves the grid unchanged.
        if (folder != null && folder.getImages() != null) {
            if (selectedMedia == null) {
                selectedMedia = new ArrayList<>();
            }
            selectedMedia.clear();
            // The shared list is cleared and refilled, and the adapter gets that same list object
            // and the folder as its current one.
            selectedMedia.addAll(folder.getImages());
            imageAdapter.setCurrentFolder(folder);
            imageAdapter.setItems(selectedMedia);
            imageAdapter.notifyDataSetChanged();
        }
        MethodTracer.o(95799);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        MethodTracer.i(95813);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 67) {
                // Rebuilds the file from the stored path and broadcasts a media scan so the new
                // photo is indexed by the media store.
                File photoFile = new File(cameraPath);
                activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(photoFile)));
                // Unlike a grid tap, this path does not check for GIF before cropping.
                if (enableCrop) {
                    cropImage(cameraPath);
                } else {
                    selectSingleImage(cameraPath);
                }
            } else if (requestCode == 68) {
                // Request 68 returns an outputList, a selectOrigin flag and an isDone flag. The
                // origin state is applied even when the list is null, and confirmation runs only
                // when isDone is set and the list is present.
                boolean isFinish = data.getBooleanExtra("isDone", false);
                List<BaseMedia> medias = (List<BaseMedia>) data.getSerializableExtra("outputList");
                selectOrigin = data.getBooleanExtra("selectOrigin", false);
                updateOriginImageView();
                if (medias != null) {
                    imageAdapter.setSelectedMedia(medias);
                    if (isFinish) {
                        confirmSelection();
                    }
                }
            } else if (requestCode == 69) {
                // Request 69 carries the new file in outputPath, and that path is picked as the
                // single result.
                String path = data.getStringExtra("outputPath");
                selectSingleImage(path);
            }
        } else if (resultCode == Activity.RESULT_CANCELED && selectMode == 2) {
            activity.finish();
        }
        MethodTracer.o(95813);
    }

    public final void showPermissionDialog() {
        MethodTracer.i(95803);
        // Built once and reused; dismissDialogs nulls it so that the next call builds it again.
        if (permissionDialog == null) {
            permissionDialog = new AlertDialog.Builder(activity).setMessage(ResourceHelper.getString(R.string.permission_tips))
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MethodTracer.i(95790);
                            // Opens the general system Settings screen rather than this app's
                            // detail page.
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            activity.startActivity(intent);
                            MethodTracer.o(95790);
                        }
                    }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create();
        }
        permissionDialog.show();
        MethodTracer.o(95803);
    }

    public void takePhoto() {
        MethodTracer.i(95801);
        // Opens the camera when AppContextProvider reports permission; otherwise it shows the
        // dialog pointing to Settings.
        if (AppContextProvider.hasPermission()) {
            openCamera();
        } else {
            showPermissionDialog();
        }
        MethodTracer.o(95801);
    }

    public void cropImage(String path) {
        MethodTracer.i(95806);
        // The crop screen is expected to return its output path, which the request 69 branch
        // reads.
        ImageCropActivity.startCrop(activity, path);
        MethodTracer.o(95806);
    }

    public void previewImage(int position) {
        MethodTracer.i(95804);
        // Passes the tapped grid position along with the current selection and origin state, so
        // the preview opens on that item.
        ImagePreviewActivity.intentFor(activity, 2, imageAdapter.getSelectedMedia(), maxSelectNum, position, selectOrigin, true, enableOrigin, enableGif, enableAnimWebp, showSelectNum);
        MethodTracer.o(95804);
    }
}
