/*
 * Loads device images from MediaStore page by page, at most 150 per page, and groups them into
 * album folders kept in static, shared state. loadLocalMedia first runs on the calling thread: on
 * the first load it creates the aggregate all-images folder at index 0, and on later loads it
 * copies that folder's running count into the passed folder as the next offset. Querying and
 * grouping then run on the IO scheduler through MediaLoader, and the shared folders list is
 * delivered to the listener on the main thread. The state persists across pages until
 * releaseIfMatches clears it.
 */
package com.dorvinia.cylavik.plugin.imagepicker.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.MediaStore;
import android.util.SparseArray;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.plugin.imagepicker.R;
import com.dorvinia.cylavik.plugin.imagepicker.model.datamodel.LocalMediaFolder;
import com.zxy.tiny.core.j_2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import common.ExceptionLogger;
import common.StringUtils;

import schedulers.IoSchedulers;

import resource.ResourceHelper;

import io.reactivex.Observable;

import scheduler.SchedulerProvider;

public class GalleryTools {
    /**
     * Maps bucket id to its folder so later images of the same bucket join the existing folder.
     */
    public static SparseArray<LocalMediaFolder> folderMap = new SparseArray<>();
    /**
     * Keeps folders in insertion order with the all-images folder at index 0. This same list
     * object is what loads deliver.
     */
    public static List<LocalMediaFolder> folders = new ArrayList<>();
    public static LocalMediaFolder currentFolder;
    /**
     * Records the id of the most recent load. releaseIfMatches compares against it, and it is
     * never reset here.
     */
    public static Integer lastLoadId = null;
    public static Disposable loadDisposable = null;
    public static String[] projection = null;

    /**
     * initProjection rebuilds the column array on every call.
     */
    public static void ensureProjection() {
        MethodTracer.i(95638);
        initProjection();
        MethodTracer.o(95638);
    }

    public static LocalMediaFolder getCurrentFolder() {
        return currentFolder;
    }

    public static LocalMediaFolder setCurrentFolder(LocalMediaFolder currentFolder) {
        GalleryTools.currentFolder = currentFolder;
        return currentFolder;
    }

    public static void appendMedia(List<BaseMedia> galleryMedias) {
        MethodTracer.i(95639);
        groupIntoFolders(galleryMedias);
        MethodTracer.o(95639);
    }

    public static String getSelection(String[] ext) {
        MethodTracer.i(95640);
        String buildSelection = buildSelection(ext);
        MethodTracer.o(95640);
        return buildSelection;
    }

    public static String[] getProjection() {
        return projection;
    }

    /**
     * currentFolder must already be set, as the first step of loadLocalMedia does. Otherwise the
     * exception is caught and logged and the rest of the batch is dropped. Null entries and
     * entries with size 0 are skipped. Every other image is added both to its bucket folder and to
     * the aggregate folder. A bucket folder is marked ended as soon as it is created, and each
     * accepted image raises the post count of its folders by one.
     */
    public static void groupIntoFolders(List<BaseMedia> galleryMedias) {
        MethodTracer.i(95633);
        try {
            for (BaseMedia image : galleryMedias) {
                if (image != null) {
                    if (image.size != 0) {
                        LocalMediaFolder imageFolder = folderMap.get(image.bucketId);
                        if (imageFolder == null) {
                            imageFolder = new LocalMediaFolder();
                            imageFolder.setMain(false);
                            imageFolder.setImages(new ArrayList<BaseMedia>());
                            imageFolder.setFolderId(image.bucketId);
                            imageFolder.setName(image.bucketName);
                            imageFolder.setFirstImagePath(image.originPath);
                            folderMap.put(image.bucketId, imageFolder);
                            imageFolder.setPost(1);
                            imageFolder.getImages().add(image);
                            imageFolder.isEnd = true;
                            folders.add(imageFolder);
                        } else {
                            imageFolder.getImages().add(image);
                            imageFolder.post += 1;
                        }

                        // The aggregate folder takes its cover path from the first image it
                        // receives.
                        if (StringUtils.isEmpty(GalleryTools.currentFolder.getFirstImagePath())) {
                            GalleryTools.currentFolder.setFirstImagePath(image.originPath);
                        }

                        GalleryTools.currentFolder.getImages().add(image);
                        GalleryTools.currentFolder.post += 1;
                    }
                }
            }

            // 150 is the page cap in queryMediaCursor, so a smaller batch means the cursor ran
            // out. For example, a batch of 37 marks the aggregate folder ended, while a full batch
            // of 150 leaves room for another page.
            if (galleryMedias.size() < 150) {
                GalleryTools.currentFolder.isEnd = true;
            }
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }

        MethodTracer.o(95633);
    }

    /**
     * Returns true when the id equals the previous one. Otherwise it stores the new id and returns
     * false, which is also the result of the first call.
     */
    public static boolean updateLoadId(int loadId) {
        MethodTracer.i(95630);
        if (lastLoadId != null && lastLoadId == loadId) {
            MethodTracer.o(95630);
            return true;
        } else {

            lastLoadId = loadId;
            MethodTracer.o(95630);
            return false;
        }
    }

    public static boolean isCurrentFolderEnd() {
        return GalleryTools.currentFolder != null ? GalleryTools.currentFolder.isEnd : false;
    }

    /**
     * Clears the folders only when no id is recorded or the id matches the last load. Disposing
     * the pending load keeps its result from reaching the listener after the clear.
     */
    public static void releaseIfMatches(int loadId) {
        MethodTracer.i(95636);
        if (lastLoadId == null || lastLoadId == loadId) {
            folderMap.clear();
            folders.clear();
            if (currentFolder != null) {
                currentFolder = null;
            }

            if (loadDisposable != null && !loadDisposable.isDisposed()) {
                loadDisposable.dispose();
            }

            loadDisposable = null;
        }
        MethodTracer.o(95636);
    }

    /**
     * Returns null for a null or missing file. With isCheckWebp set, only the image bounds are
     * decoded, without allocating pixels, to fill in width, height and format.
     */
    public static BaseMedia createMediaFromFile(File file, boolean isCheckWebp) {
        MethodTracer.i(95635);
        if (file == null || !file.exists()) {
            MethodTracer.o(95635);
            return null;
        } else {
            BaseMedia media = new BaseMedia();
            media.originPath = file.getAbsolutePath();
            media.size = file.length();
            if (isCheckWebp) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                media.height = options.outHeight;
                media.width = options.outWidth;
                String mime = options.outMimeType;
                if (StringUtils.isEmpty(mime)) {
                    media.format = "jpg";
                } else {
                    // Drops the six-character "image/" prefix. For example, "image/jpeg" becomes
                    // "jpeg" and then "jpg", while "image/webp" stays "webp". An empty mime type
                    // defaults to "jpg".
                    String format = mime.substring(6, mime.length());
                    if (format.equals("jpeg")) {
                        format = "jpg";
                    }

                    media.format = format;
                }
            }

            MethodTracer.o(95635);
            return media;
        }
    }

    /**
     * Always decodes bounds, because the path carries no MediaStore dimensions.
     */
    public static BaseMedia createMediaFromPath(String path) {
        MethodTracer.i(95634);
        File file = new File(path);
        BaseMedia oMedia = createMediaFromFile(file, true);
        MethodTracer.o(95634);
        return oMedia;
    }

    public static int getCurrentFolderPost() {
        MethodTracer.i(95637);
        if (GalleryTools.currentFolder != null) {
            int post = GalleryTools.currentFolder.getPost();
            MethodTracer.o(95637);
            return post;
        } else {
            MethodTracer.o(95637);
            return 0;
        }
    }

    /**
     * 构建检索条件
     *
     * @param ext mime types; the selection has the form mime_type=? or mime_type=? ...
     */
    public static String buildSelection(String[] ext) {
        MethodTracer.i(95632);
        StringBuilder selection = new StringBuilder();
        for (int i = 0; i < ext.length; i++) {
            selection.append(MediaStore.Images.Media.MIME_TYPE).append("=?");
            if (i < ext.length - 1) {
                selection.append(" or ");
            }
        }
        String selectionRet = selection.toString();
        MethodTracer.o(95632);
        return selectionRet;
    }

    /**
     * A null context does nothing, and the listener is never called. No subscribeOn is applied, so
     * the first step runs synchronously on the caller's thread. A failure in any step calls the
     * listener with null.
     */
    public static void loadLocalMedia(final Context context, final LocalMediaFolder folder, final boolean isExceptGif, final boolean isExceptWebp, final LocalMediaLoadListener listener) {
        MethodTracer.i(95631);
        if (context != null) {
            loadDisposable = Observable.just(true)
                    .doOnNext(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) {
                            MethodTracer.i(95625);
                            ensureProjection();
                            // An empty folders list means this is the first page. The aggregate
                            // folder is created and takes its offset and id from the passed
                            // folder. On later pages the passed folder instead receives the
                            // aggregate's count, so the query resumes after rows already loaded.
                            if (folders.size() == 0) {
                                setCurrentFolder(new LocalMediaFolder());
                                getCurrentFolder().setMain(true);
                                getCurrentFolder().setName(context.getResources().getString(R.string.all_image));
                                getCurrentFolder().setImages(new ArrayList<BaseMedia>());
                                getCurrentFolder().setPost(folder.getPost());
                                getCurrentFolder().setFolderId(folder.getFolderId());
                                folders.add(0, getCurrentFolder());
                            } else {
                                folder.setPost(getCurrentFolderPost());
                            }
                            MethodTracer.o(95625);
                        }
                    })
                    .observeOn(IoSchedulers.io())
                    .map(new Function<Boolean, List<LocalMediaFolder>>() {
                        @Override
                        public List<LocalMediaFolder> apply(Boolean aBoolean) {
                            MethodTracer.i(95623);
                            List<LocalMediaFolder> mediaList = MediaLoader.loadMedia(context, folder, isExceptGif, isExceptWebp);
                            MethodTracer.o(95623);
                            return mediaList;
                        }
                    })
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(new Consumer<List<LocalMediaFolder>>() {
                        @Override
                        public void accept(List<LocalMediaFolder> oMedia) {
                            MethodTracer.i(95619);
                            listener.loadComplete(oMedia);
                            MethodTracer.o(95619);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            MethodTracer.i(95621);
                            listener.loadComplete(null);
                            MethodTracer.o(95621);
                        }
                    });
        }
        MethodTracer.o(95631);
    }

    public static class MediaLoader {


        public static List<LocalMediaFolder> loadMedia(Context context, LocalMediaFolder folder, boolean isExceptGif, boolean isExceptWebp) {
            MethodTracer.i(95629);
            List<LocalMediaFolder> result = queryAndGroup(context, folder, isExceptGif, isExceptWebp);
            MethodTracer.o(95629);
            return result;
        }

        public static List<BaseMedia> queryMediaCursor(Context context, int offset, boolean isExceptGif, boolean isExceptWebp) {
            MethodTracer.i(95628);
            List<BaseMedia> mediaList = new ArrayList<>();
            Cursor cursor = null;
            // The same mime array serves as both the selection and its arguments, so each "?"
            // binds one entry in order.
            String[] ext = (isExceptGif ? ResourceHelper.getStringArray(R.array.image_format_array_2) : ResourceHelper.getStringArray(R.array.image_format_array));
            String selection = getSelection(ext);
            try {
                // Sorts newest first by date taken. When the date taken is not set, it falls back
                // to date_modified multiplied by 1000, which converts that column's seconds to the
                // milliseconds used by datetaken. Ties are broken by date_added.
                cursor = MediaStore.Images.Media.query(context.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, getProjection(), selection, ext, "CASE WHEN datetaken > 0 THEN datetaken ELSE date_modified * 1000 END DESC, date_added DESC");
                int count = 0;
                if (cursor != null) {
                    // continue after the rows loaded before
                    if (offset != 0) {
                        // Positioning at offset - 1 makes the first moveToNext land on row offset.
                        // For example, an offset of 150 starts reading at zero-based row 150.
                        cursor.moveToPosition(offset - 1);
                    }

                    while (cursor.moveToNext()) {
                        int bucketId = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                        String bucketName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                        String localPath = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                        int width = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH));
                        int height = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT));
                        long date = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN));
                        File localMediaFile = new File(localPath);
                        if (localMediaFile.exists()) {
                            // On API 28 and above, when isExceptWebp is false, animated WebP files
                            // are skipped and not counted toward the page.
                            if (Build.VERSION.SDK_INT >= 28 && !isExceptWebp && ImageUtils.isWebp(localPath) && ImageUtils.isAnimatedWebp(localMediaFile)) {
                                continue;
                            }
                            BaseMedia media;
                            // When MediaStore reports both dimensions, no decode is needed. They
                            // are swapped when j_2.a returns 90 or 270 and copied as-is otherwise.
                            // Without stored dimensions the file bounds are decoded instead, and
                            // no swap is applied.
                            if (width > 0 && height > 0) {
                                media = createMediaFromFile(localMediaFile, false);
                                int angle = j_2.a(media.getPath());
                                if (angle == 90 || angle == 270) {
                                    //交换宽高

                                    media.width = height;
                                    media.height = width;
                                } else {
                                    media.width = width;
                                    media.height = height;
                                }

                            } else {
                                media = createMediaFromFile(localMediaFile, true);
                            }
                            media.bucketId = bucketId;
                            media.bucketName = bucketName;
                            mediaList.add(media);
                            count++;
                            // The page stops at 150 added images. groupIntoFolders uses the same
                            // number to detect the last page.
                            if (count >= 150) {
                                break;
                            }

                        }

                    }
                }
            } catch (Exception e) {
                // A failure mid-read still returns the rows gathered so far. The finally block
                // closes the cursor on every path.
                ExceptionLogger.log(e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            MethodTracer.o(95628);
            return mediaList;
        }

        public static List<LocalMediaFolder> queryAndGroup(Context context, LocalMediaFolder folder, boolean isExceptGif, boolean isExceptWebp) {
            MethodTracer.i(95627);
            try {
                // The offset is the passed folder's post, which loadLocalMedia has just synced
                // from the aggregate folder. The shared folders list is returned even when the
                // query failed.
                List<BaseMedia> mediaList = queryMediaCursor(context, folder.post, isExceptGif, isExceptWebp);
                if (mediaList != null) {
                    appendMedia(mediaList);
                }
            } catch (Exception e) {
                ExceptionLogger.log(e);
            }

            List<LocalMediaFolder> oMedia_Folder = folders;
            MethodTracer.o(95627);
            return oMedia_Folder;
        }
    }

    /**
     * Lists the columns requested from MediaStore. queryMediaCursor finds each one it reads by
     * name.
     */
    public static void initProjection() {
        projection = new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.DATE_TAKEN,
                MediaStore.Images.ImageColumns.DATE_MODIFIED,
                MediaStore.Images.ImageColumns.WIDTH,
                MediaStore.Images.ImageColumns.HEIGHT};

    }


    /**
     * Receives the shared folders list on success, or null when the load failed.
     */
    public interface LocalMediaLoadListener {
        void loadComplete(List<LocalMediaFolder> folders);
    }
}
