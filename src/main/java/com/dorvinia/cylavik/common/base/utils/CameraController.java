/*
 * Static helpers that let a BaseActivity get a photo or video from the system camera, the system
 * gallery or ImagePickerManager, and turn the returned activity result into a File or Uri. The
 * chooser methods first probe the device for a camera feature, a video capture handler and a
 * gallery handler. They then show an ActionSheetDialog list, or launch the remaining source
 * directly, or show a toast. Camera and video capture write to a file whose absolute path is
 * stored in shared preferences before the intent starts, and handlePickResult reads that path
 * back.
 */
package com.dorvinia.cylavik.common.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;

import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.common.R;
import com.zentezo.hy.basic.bean.Bug;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialog;
import com.dorvinia.cylavik.middleware.imagepicker.listener.ImagePickerSelectListener;
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig;
import com.dorvinia.cylavik.middleware.imagepicker.model.SelectMode;
import com.dorvinia.cylavik.util.PrivacyMethodProcessor;

import com.dorvinia.cylavik.middleware.imagepicker.ImagePickerManager;
import app.core.AppCore;
import app.storage3.FileUriUtils;
import com.dorvinia.cylavik.common.base.views.dialogs.ActionSheetDialog;
import app.common.AppContextHolder;
import app.common.StreamUtils;
import platform.core.common.runtime.utils.ImageFileUtils;
import logger.AppLogger;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.File;
import java.util.List;

/**
 * 媒体管理类
 * 1.系统相机拍摄照片/视频
 * 2.从相册选取照片
 * 3.进入ImagePicker界面选择照片(拍摄)
 */
public class CameraController {


    //region static Methods
    public static final String LOCAL_IMAGE_URI_KEY = "local_image_uri";

    /**
     * Preferences come from AppContextHolder's context and preference name, in private mode. The
     * capture path written by saveLocalImageUri is kept here.
     */
    public static SharedPreferences getCameraPrefs(Context context) {
        MethodTracer.enter(58450);
        SharedPreferences sharedPreferences = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getPreferencesName(), Context.MODE_PRIVATE);
        MethodTracer.exit(58450);
        return sharedPreferences;
    }

    /**
     * Asks the package manager for a camera feature. The chooser methods combine this with
     * canCaptureVideo to decide whether the camera option is offered.
     */
    public static boolean hasCameraFeature() {
        MethodTracer.enter(58449);
        boolean hasSystemFeature =AppContextHolder.getContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA);
        MethodTracer.exit(58449);
        return hasSystemFeature;
    }

    /**
     * The photo choosers use this video capture probe as their capture-availability check, so the
     * camera option is dropped whenever no video capture activity resolves.
     */
    public static boolean canCaptureVideo() {
        MethodTracer.enter(58468);
        boolean result = canHandleIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE));
        MethodTracer.exit(58468);
        return result;
    }

    /**
     * Builds the same GET_CONTENT image intent that pickImageFromGallery launches, so true means
     * that launch has a handler.
     */
    public static boolean canPickImage() {
        MethodTracer.enter(58467);
        boolean result = canHandleIntent(new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE));
        MethodTracer.exit(58467);
        return result;
    }

    /**
     * commit writes synchronously, so the path is stored before the capture activity starts. Each
     * call replaces the previously saved path.
     */
    public static void saveLocalImageUri(Context context, File file) {
        MethodTracer.enter(58451);
        getCameraPrefs(context).edit().putString(LOCAL_IMAGE_URI_KEY, file.getAbsolutePath()).commit();
        MethodTracer.exit(58451);
    }

    /**
     * Returns null when no path was ever saved. Otherwise the File is only built from the stored
     * path and may name a file that no longer exists.
     */
    public static File getLocalImageFile(Context context) {
        MethodTracer.enter(58452);
        String uriStr = getCameraPrefs(context).getString(LOCAL_IMAGE_URI_KEY, null);
        File file = uriStr != null ? new File(uriStr) : null;
        MethodTracer.exit(58452);
        return file;
    }

    /**
     * 选择相机/相册
     */
    public static void showPhotoChooser(final BaseActivity activity, final int takePhotoRequestCode,
                                        final int galleryRequestCode, String title) {
        MethodTracer.enter(58453);
        // Same as showPhotoChooserDialog with no dismiss callback.
        showPhotoChooserDialog(activity, takePhotoRequestCode, galleryRequestCode, title, null);
        MethodTracer.exit(58453);
    }

    /**
     * 选择相机/相册，带删除选项
     */
    public static void showPhotoChooserWithDismiss(final BaseActivity activity, final int takePhotoRequestCode,
                                                   final int galleryRequestCode, String title, final Runnable deleteAction) {
        MethodTracer.enter(58454);
        // Only deleteAction is forwarded; dismissAction is passed as null.
        showPhotoChooserWithDelete(activity, takePhotoRequestCode, galleryRequestCode, title, null, deleteAction);
        MethodTracer.exit(58454);
    }

    /**
     * 选择照片，带删除选项
     */
    public static void showImagePickerChooser(final BaseActivity activity,
                                              String title,
                                              final int maxSize,
                                              final ImagePickerSelectListener listener,
                                              final Runnable deleteAction) {
        MethodTracer.enter(58455);
        // Results arrive through listener, not through the activity's onActivityResult.
        showImagePickerWithDelete(activity, title, maxSize, listener, null, deleteAction);
        MethodTracer.exit(58455);
    }

    /**
     * 取单个照片
     * @param context 上下文
     * @param maxSize 最大图片长度
     * @param listener 选择图库监听
     */
    public static void pickSingleImage(Context context, int maxSize, ImagePickerSelectListener listener) {
        MethodTracer.enter(58459);
        // A maxSize of zero or less falls back to 640, so 0 gives a max width of 640 while 1080
        // stays 1080. Unlike pickImages, crop and single-select mode are set here.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableGifOpt(true)//设置显示gif图标
                .setEnableCrop(true)//设置是否裁剪图片
                .setSelectMode(SelectMode.SELECT_MODE_SINGLE)//设置单张还是多张
                .setMaxWidth(maxSize <= 0 ? 640 : maxSize)//设置显示图片大小
                .build();
        ImagePickerManager.getInstance().selectImage(context, functionConfig, listener);
        MethodTracer.exit(58459);
    }

    /**
     * When a camera feature, a video capture handler and a gallery handler all exist, shows a
     * take-photo or gallery list. dismissAction, if non-null, runs from the dialog's dismiss
     * listener.
     */
    public static void showPhotoChooserDialog(final BaseActivity activity, final int takePhotoRequestCode, final int galleryRequestCode, String title, final Runnable dismissAction) {
        MethodTracer.enter(58456);
        boolean canCaptureVideo = canCaptureVideo();
        boolean canPickImage = canPickImage();
        // If any of the three checks fails, no dialog is shown and the gallery wins over the
        // camera. A device with a camera but no gallery handler goes straight to takePhoto, and
        // one with neither only gets a toast.
        if (!hasCameraFeature() || !canCaptureVideo || !canPickImage) {
            if (canPickImage) {
                pickImageFromGallery(activity, galleryRequestCode);
                MethodTracer.exit(58456);
                return;
            } else if (hasCameraFeature() && canCaptureVideo) {
                takePhoto(activity, takePhotoRequestCode);
                MethodTracer.exit(58456);
                return;
            } else {
                SpiderToastManagerKt.showToast(R.string.has_no_camera_or_gallery);
                MethodTracer.exit(58456);
                return;
            }
        }
        // Index 0 is take photo and any other index opens the gallery, matching the order of the
        // two-item array.
        Dialog dialog = CommonDialog.showListDialog(activity, title, new String[]{activity.getString(R.string.take_photo), activity.getString(R.string.choose_gallery)}, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                MethodTracer.enter(84717);
                if (whichButton == 0) {
                    CameraController.takePhoto(activity, takePhotoRequestCode);
                } else {
                    CameraController.pickImageFromGallery(activity, galleryRequestCode);
                }
                MethodTracer.exit(84717);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                MethodTracer.enter(67088);
                if (dismissAction != null) {
                    dismissAction.run();
                }
                MethodTracer.exit(67088);
            }
        });
        // Both listeners are attached before the wrapped dialog is shown.
        new ActionSheetDialog(activity, dialog).show();
        MethodTracer.exit(58456);
    }

    /**
     * Launches the system camera with EXTRA_OUTPUT pointing at a newly created image file. The
     * caller then passes the result to handlePickResult with PHOTO_FROM_CAMERA to receive that
     * file.
     */
    public static void takePhoto(BaseActivity activity, int requestCode) {
        MethodTracer.enter(58462);
        try {
        /* is all the needed camera APIs available? */
            if (!isCameraUsable()) {
                ActionSheetDialog.showMessage(activity, activity.getString(R.string.take_photo),
                        activity.getString(R.string.no_camera_permission));
                MethodTracer.exit(58462);
                return;
            }

            // 将要拍摄的照片保存在单独的文件中.
            File file = ImageFileUtils.createImageFile();
            Uri uri = FileUriUtils.getUri(file);

            // Must happen before launching: the capture activity writes to uri, and
            // handlePickResult finds the file only through this stored path.
            saveLocalImageUri(activity, file);

            AppLogger.debug("Opening camera for image to be saved at %s", uri);

            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri), requestCode);
        } catch (Exception e) {
            // Any failure while creating the file, building the Uri or starting the activity lands
            // here; it is logged and an error message is shown.
            AppLogger.error(e, "Unable to start camera", new Object[0]);
            ActionSheetDialog.showMessage(activity, activity.getString(R.string.take_photo),
                    activity.getString(R.string.error_camera));
        }
        MethodTracer.exit(58462);
    }

    /**
     * 弹框选择图片来源
     */
    public static void showImagePickerOptions(BaseActivity activity,
                                              String title,
                                              final int maxSize,
                                              final ImagePickerSelectListener listener) {
        // Does no device checks; both options go through ImagePickerManager and report via
        // listener.
        MethodTracer.enter(58457);
        Dialog dialog = CommonDialog.showListDialog(activity, title, new String[]{activity.getString(R.string.take_photo), activity.getString(R.string.choose_gallery)}, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                MethodTracer.enter(86662);
                // Index 0 calls pickImages, and any other index picks a single cropped image.
                if (whichButton == 0) {
                    CameraController.pickImages(activity, maxSize, listener);
                } else {
                    //单照片
                    CameraController.pickSingleImage(activity, maxSize, listener);
                }
                MethodTracer.exit(86662);
            }
        });
        new ActionSheetDialog(activity, dialog).show();
        MethodTracer.exit(58457);
    }

    public static void pickImages(Context context,
                                  int maxSize,
                                  ImagePickerSelectListener listener) {
        MethodTracer.enter(58458);
        // Only gif display and width are set here, with maxSize of zero or less becoming 640.
        // There is no crop or select mode, and the manager's takePhoto entry is used.
        FunctionConfig functionConfig = new FunctionConfig.
                Builder().
                setEnableGifOpt(true).//设置显示gif图标
                setMaxWidth(maxSize <= 0 ? 640 : maxSize).//设置显示图片大小
                build();
        ImagePickerManager.getInstance().takePhoto(context, functionConfig, listener);
        MethodTracer.exit(58458);
    }

    public static void launchBlankIntent(Activity activity, int requestCode) {
        MethodTracer.enter(58464);
        // Starts an activity with an empty Intent under requestCode.
        activity.startActivityForResult(new Intent(), requestCode);
        MethodTracer.exit(58464);
    }

    /**
     * 选择相机/相册，带删除选项和弹框消失回调
     */
    public static void showPhotoChooserWithDelete(final BaseActivity activity, final int takePhotoRequestCode,
                                                  final int galleryRequestCode, String title, final Runnable dismissAction,
                                                  final Runnable deleteAction) {
        // Probes the device like showPhotoChooserDialog, but a delete entry is always the last
        // item. Even when a source is missing, a dialog is still shown rather than a direct
        // launch.
        MethodTracer.enter(58460);
        boolean canCaptureVideo = canCaptureVideo();
        boolean canPickImage = canPickImage();
        if (!hasCameraFeature() || !canCaptureVideo || !canPickImage) {
            Dialog dialog;
            // At least one source exists, so two items are shown: the available source, with the
            // gallery preferred, then delete. A camera with no gallery handler gives take photo,
            // delete.
            if ((hasCameraFeature() && canCaptureVideo) || canPickImage) {
                String[] items = new String[2];
                items[0] = canPickImage ? activity.getString(R.string.choose_gallery) : activity
                        .getString(R.string.take_photo);
                items[1] = activity.getString(R.string.choose_gallery_delete);
                // Captured as final so the click listener knows which source item 0 stands for.
                final boolean galleryAvailable = canPickImage;
                dialog = CommonDialog.showListDialog(activity, title, items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        MethodTracer.enter(96380);
                        // Index 0 launches the source listed first; any other index runs
                        // deleteAction if one was given.
                        if (whichButton == 0) {
                            if (galleryAvailable) {
                                CameraController.pickImageFromGallery(activity, galleryRequestCode);
                            } else {
                                CameraController.takePhoto(activity, takePhotoRequestCode);
                            }
                        } else if (deleteAction != null) {
                            deleteAction.run();
                        }
                        MethodTracer.exit(96380);
                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    public void onDismiss(DialogInterface dialog) {
                        MethodTracer.enter(75460);
                        if (dismissAction != null) {
                            dismissAction.run();
                        }
                        MethodTracer.exit(75460);
                    }
                });
                new ActionSheetDialog(activity, dialog).show();
                MethodTracer.exit(58460);
                return;
            }
            // With neither a usable camera nor a gallery handler only a toast appears, so no
            // dialog exists and dismissAction never runs.
            SpiderToastManagerKt.showToast(R.string.has_no_camera_or_gallery);
            MethodTracer.exit(58460);
            return;
        }
        // All sources are present, giving three items: index 0 is the camera, 1 the gallery and 2
        // delete.
        Dialog dialog2 = CommonDialog.showListDialog(activity, title, new String[]{activity.getString(R.string.take_photo),
                activity.getString(R.string.choose_gallery), activity.getString(R.string.choose_gallery_delete)},
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        MethodTracer.enter(95722);
                        if (whichButton == 0) {
                            CameraController.takePhoto(activity, takePhotoRequestCode);
                        } else if (whichButton == 1) {
                            CameraController.pickImageFromGallery(activity, galleryRequestCode);
                        } else if (deleteAction != null) {
                            deleteAction.run();
                        }
                        MethodTracer.exit(95722);
                    }
                });
        dialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                MethodTracer.enter(87126);
                if (dismissAction != null) {
                    dismissAction.run();
                }
                MethodTracer.exit(87126);
            }
        });
        new ActionSheetDialog(activity, dialog2).show();
        MethodTracer.exit(58460);
    }

    /**
     * 选择照片，监听有删除回调
     */
    public static void showImagePickerWithDelete(final BaseActivity activity, String title,
                                                 final int maxSize, final ImagePickerSelectListener listener,
                                                 final Runnable dismissAction, final Runnable deleteAction) {
        // Shows three items without probing the device: index 0 calls pickImages, 1 calls
        // pickSingleImage and 2 runs deleteAction. Picked images arrive through listener.
        MethodTracer.enter(58461);
        Dialog dialog = CommonDialog.showListDialog(activity, title, new String[]{activity.getString(R.string.take_photo),
                activity.getString(R.string.choose_gallery), activity.getString(R.string.choose_gallery_delete)},
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        MethodTracer.enter(10791);
                        if (whichButton == 0) {
                            pickImages(activity, maxSize, listener);
                        } else if (whichButton == 1) {
                            pickSingleImage(activity, maxSize, listener);
                        } else if (deleteAction != null) {
                            deleteAction.run();
                        }
                        MethodTracer.exit(10791);
                    }
                });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                MethodTracer.enter(964);
                if (dismissAction != null) {
                    dismissAction.run();
                }
                MethodTracer.exit(964);
            }
        });
        new ActionSheetDialog(activity, dialog).show();
        MethodTracer.exit(58461);
    }

    /**
     * 进入相册选择
     */
    public static void pickImageFromGallery(Activity activity, int requestCode) {
        MethodTracer.enter(58463);
        // The result returns to the activity's onActivityResult under requestCode.
        // handlePickResult with PHOTO_FROM_GALLERY then copies the returned content Uri into a
        // file.
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE), requestCode);
        MethodTracer.exit(58463);
    }

//endregion

//region ActionType Enum

    public static enum ActionType {
        /**
         * Each constant selects one branch of handlePickResult, so the caller must pass the type
         * matching the request that was launched.
         */
        PHOTO_FROM_CAMERA,
        PHOTO_FROM_GALLERY,
        VIDEO;

        private ActionType() {
        }
    }

//endregion

//region Nested Types

    public static abstract class CameraResultCallback {
        /**
         * Both callbacks are empty, so subclasses override only the one they need.
         * handlePickResult calls onFileResult for camera and gallery results and onUriResult for
         * video.
         */
        public void onUriResult(Uri resultUri) {
        }

        public void onFileResult(File resultFile) {
        }
    }
//endregion

    //region #capture video
    public void captureVideo(BaseActivity activity, int requestCode) {
        // Unlike every other method here this one is an instance method. Its output file comes
        // from createImageFile, and its path is stored under the same key as photos, which the
        // VIDEO branch of handlePickResult falls back to.
        MethodTracer.enter(58465);
        try {
            // save the image taken on the camera in a separate file.
            File file = ImageFileUtils.createImageFile();
            Uri uri = FileUriUtils.getUri(file);

            saveLocalImageUri(activity, file);

            AppLogger.debug("Opening camera for video to be saved at %s", uri);

            activity.startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri), requestCode);
        } catch (Exception e) {
            AppLogger.error(e, "Unable to start camera", new Object[0]);
            // Failures reuse the take-photo title and the camera error text.
            ActionSheetDialog.showMessage(activity, activity.getString(R.string.take_photo),
                    activity.getString(R.string.error_camera));
        }
        MethodTracer.exit(58465);
    }

    public static void handlePickResult(Context context, ActionType actionType,
                                        int resultCode, Intent data, CameraResultCallback callback) {
        // Work runs on the calling thread, including the gallery copy, and the callback is invoked
        // synchronously before this method returns.
        MethodTracer.enter(58466);
        switch (actionType) {
            case PHOTO_FROM_CAMERA:
                // The stored path is read for every result code. Codes other than OK and CANCELED
                // match neither case below and leave the file in place.
                File localImageFile = getLocalImageFile(context);
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        callback.onFileResult(localImageFile);
                        break;

                    // A cancelled capture deletes the pre-created output file and does not call
                    // the callback.
                    case Activity.RESULT_CANCELED:
                        localImageFile.delete();
                        break;
                }
                break;

            case PHOTO_FROM_GALLERY:

                // The callback always fires for a gallery result. It gets null when the result is
                // not OK, or when creating the temp file or copying the data fails, in which case
                // the exception is logged and the temp file removed.
                File file = null;
                if (resultCode == Activity.RESULT_OK) {
                    File tempFile = null;
                    try {
                        // A fresh temp file with the "tmp" prefix and ".jpg" suffix in AppCore's
                        // temp directory receives the copy; file takes whatever copyUriToFile
                        // returns.
                        tempFile = File.createTempFile("tmp", ".jpg", new File(AppCore.getTempDirPath()));
                        file = StreamUtils.copyUriToFile(context, data.getData(), tempFile);
                    } catch (Exception e) {
                        AppLogger.error(e, "Unable to copy picked image", new Object[0]);
                        if (tempFile != null) {
                            tempFile.delete();
                        }
                    }
                }

                callback.onFileResult(file);

                break;

            case VIDEO:
                // Video results call back only on RESULT_OK, passing the URI from the returned
                // intent, or the saved output file when the intent carries none.
                if (resultCode == Activity.RESULT_OK) {
                    Uri videoUri = data != null ? data.getData() : null;
                    if (videoUri == null) {
                        File videoFile = getLocalImageFile(context);
                        // Falls back to the path saved before capture, turned into a Uri through
                        // FileUriUtils. If no path was saved, the callback receives null.
                        videoUri = videoFile != null ? FileUriUtils.getUri(videoFile) : null;
                    }
                    callback.onUriResult(videoUri);
                }
                break;

            default:
                // Reached only for an ActionType without a case above. The tracer exit is recorded
                // before the throw.
                Bug bug = new Bug();
                MethodTracer.exit(58466);
                throw bug;
        }
        MethodTracer.exit(58466);
    }

    //endregion

    public static boolean canHandleIntent(Intent intent) {
        MethodTracer.enter(58469);
        // Resolves activities through PrivacyMethodProcessor with flag 0; the result is true only
        // for a non-null, non-empty list.
        List<ResolveInfo> list = PrivacyMethodProcessor.queryIntentActivities(AppContextHolder.getContext().getPackageManager(), intent, 0);
        AppLogger.debug("[canHandleIntent: " + intent + "] activities = " + list, new Object[0]);
        boolean canHandle = list != null && list.size() > 0;
        MethodTracer.exit(58469);
        return canHandle;
    }

    /**
     * Probes by opening the default camera and writing back its own parameters. Any exception from
     * either step, such as the camera being held elsewhere, makes the result false.
     */
    public static boolean isCameraUsable() {
        MethodTracer.enter(58470);
        Camera camera = null;
        boolean isUsable = true;
        try {
            camera = Camera.open();
            camera.setParameters(camera.getParameters());
        } catch (Exception e) {
            isUsable = false;
        }
        try {
            // Releasing the camera leaves it free for the capture activity launched next. A
            // release failure is printed but does not change the result already computed.
            if (camera != null) {
                camera.release();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            MethodTracer.exit(58470);
            return isUsable;
        }
        MethodTracer.exit(58470);
        return isUsable;
    }
}
