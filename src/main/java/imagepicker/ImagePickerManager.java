package imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.middleware.imagepicker.listener.ImagePickerSelectListener;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig;
import com.dorvinia.cylavik.middleware.imagepicker.model.SelectMode;

import app.storage3.FileUriUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks images through the system gallery and camera, and shows images in the system viewer. Results
 * come back to a headless fragment added to the calling activity, which hands them to the listener
 * as BaseMedia items (picked content is copied to the app's cache, so originPath is a file path).
 */
public final class ImagePickerManager {

    private static final ImagePickerManager INSTANCE = new ImagePickerManager();
    private static final String TAG = "ImagePickerManager";

    private Context context;

    private ImagePickerManager() {
    }

    public static ImagePickerManager getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Drops the context it holds.
     */
    public void reset() {
        context = null;
    }

    /**
     * Opens the gallery; several images may be picked unless the config asks for a single one.
     */
    public void selectImage(Context context, FunctionConfig config, ImagePickerSelectListener listener) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (config.getSelectMode() == SelectMode.SELECT_MODE_MULTIPLE.getValue() && config.getMaxSelectNum() != 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        start(context, intent, null, config, listener);
    }

    /**
     * Shows the given images in the system viewer, starting at the index the config carries (its
     * column count, as the callers set it).
     */
    public void pickImagesFromList(Context context, FunctionConfig config, List images) {
        if (images == null || images.isEmpty()) {
            return;
        }
        int index = config.getColumnCount();
        if (index < 0 || index >= images.size()) {
            index = 0;
        }
        Object item = images.get(index);
        String path = item instanceof BaseMedia ? ((BaseMedia) item).getPath() : String.valueOf(item);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Uri uri = path.contains("://") ? Uri.parse(path) : toContentUri(context, new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Logz.tag(TAG).e(e);
        }
    }

    /**
     * Shows the given images, then gives the listener the list as it stands (the viewer removes none).
     */
    public void pickImagesFromListWithListener(Context context, FunctionConfig config, List images, ImagePickerSelectListener listener) {
        pickImagesFromList(context, config, images);
        try {
            listener.onImageSelected(new ArrayList<BaseMedia>(images));
        } catch (Exception e) {
            Logz.tag(TAG).e(e);
        }
    }

    /**
     * Takes one photo with the camera into the config's output path (or the app's cache).
     */
    public void openCamera(Context context, FunctionConfig config, ImagePickerSelectListener listener) {
        File photo = newCacheFile(context, config.getOutputPath(), ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, toContentUri(context, photo));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, intent, photo, config, listener);
    }

    private void start(Context context, Intent intent, File photo, FunctionConfig config, ImagePickerSelectListener listener) {
        if (!(context instanceof FragmentActivity)) {
            Logz.tag(TAG).w("no activity to pick from: %s", context);
            return;
        }
        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        ResultFragment fragment = new ResultFragment();
        fragment.intent = intent;
        fragment.photo = photo;
        fragment.config = config;
        fragment.listener = listener;
        manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    private static Uri toContentUri(Context context, File file) {
        return FileUriUtils.INSTANCE.getUriForFile(context, file);
    }

    private static File newCacheFile(Context context, String dir, String suffix) {
        File folder = TextUtils.isEmpty(dir) ? new File(context.getCacheDir(), "imagepicker") : new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return new File(folder, System.currentTimeMillis() + suffix);
    }

    private static BaseMedia copyToCache(Context context, Uri uri, String dir) throws Exception {
        String name = null;
        long size = 0L;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (nameIndex >= 0) {
                    name = cursor.getString(nameIndex);
                }
                if (sizeIndex >= 0) {
                    size = cursor.getLong(sizeIndex);
                }
            }
        }
        String suffix = name != null && name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : ".jpg";
        File file = newCacheFile(context, dir, suffix);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while (in != null && (read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return toMedia(file, size > 0 ? size : file.length());
    }

    private static BaseMedia toMedia(File file, long size) {
        BaseMedia media = new BaseMedia();
        media.originPath = file.getAbsolutePath();
        media.thumbPath = file.getAbsolutePath();
        media.size = size;
        String name = file.getName();
        media.format = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.') + 1) : "";
        return media;
    }

    /**
     * Starts the picking intent once and delivers what comes back, then removes itself.
     */
    public static class ResultFragment extends Fragment {
        private static final int REQUEST_CODE = 0x1a7e;

        Intent intent;
        File photo;
        FunctionConfig config;
        ImagePickerSelectListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent == null) {
                // recreated without its request: nothing to wait for
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            try {
                startActivityForResult(intent, REQUEST_CODE);
            } catch (Exception e) {
                Logz.tag(TAG).e(e);
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            List<BaseMedia> result = new ArrayList<>();
            try {
                if (resultCode == Activity.RESULT_OK) {
                    if (photo != null) {
                        if (photo.exists() && photo.length() > 0) {
                            result.add(toMedia(photo, photo.length()));
                        }
                    } else if (data != null) {
                        ClipData clip = data.getClipData();
                        int max = config.getMaxSelectNum() > 0 ? config.getMaxSelectNum() : Integer.MAX_VALUE;
                        if (clip != null) {
                            for (int i = 0; i < clip.getItemCount() && result.size() < max; i++) {
                                result.add(copyToCache(requireContext(), clip.getItemAt(i).getUri(), config.getOutputPath()));
                            }
                        } else if (data.getData() != null) {
                            result.add(copyToCache(requireContext(), data.getData(), config.getOutputPath()));
                        }
                    }
                }
                if (!result.isEmpty() && listener != null) {
                    listener.onImageSelected(result);
                }
            } catch (Exception e) {
                Logz.tag(TAG).e(e);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
