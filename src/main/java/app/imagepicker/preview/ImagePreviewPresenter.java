/*
 * Drives an image preview pager. Each page change reads the SelectionState at that index and
 * pushes title text, the deleted flag, the original-cache flag, progress text and the loading,
 * done and local flags to the INormalPresenter view. Loading an original strips the size suffix
 * from the thumbnail URL and downloads it. Its start, per-read progress, success and failure
 * update the same SelectionState and then re-run onPageSelected for the visible page. Saving
 * either copies a file already in external storage into the album on an IO scheduler or downloads
 * it first, with toasts on the main thread. onDestroy drops the activity and view and empties the
 * list, after which page updates return early.
 */
package app.imagepicker.preview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.Toast;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.plugin.imagepicker.R;
import com.dorvinia.cylavik.plugin.imagepicker.imageloader.progress.InputStreamReadCallback;
import com.dorvinia.cylavik.plugin.imagepicker.listener.ImageDownLoadCallBack;
import com.dorvinia.cylavik.plugin.imagepicker.model.functionmodel.preview.normalmodel.INormalPresenter;
import com.dorvinia.cylavik.sdk.platformtools.executor.ThreadExecutor;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

import common.StringUtils;
import app.imagepicker.preview.base.BasePreviewPresenter;
import app.imageload.GlideImageLoader;
import app.picker.model.SelectionState;
import io.reactivex.Observable;
import schedulers.IoSchedulers;
import scheduler.SchedulerProvider;
import util.AppContextProvider;
import util.ImageStorageUtils;
import resource.ResourceHelper;

/**
 * Extends BasePreviewPresenter, whose saveFile is called after each successful save or download.
 */
public class ImagePreviewPresenter extends BasePreviewPresenter {
    public Activity activity;
    /**
     * Raw list of SelectionState items; the constructor stores the caller's list itself, so the
     * clear() in onDestroy empties the caller's list too.
     */
    public List medias;
    /**
     * Index of the page on screen; async callbacks compare their own position to it so that only
     * the visible page's view is refreshed.
     */
    public int currentIndex;
    public boolean showTitle;
    /**
     * Pushed once by the constructor: select bar hidden, title bar shown.
     */
    public boolean isSelectBarShown = false;
    public INormalPresenter presenter;
    public boolean isTitleBarShown = true;

    /**
     * medias, presenter and showTitle must be set before onPageSelected runs because it reads
     * them; the bar flags are pushed only after the first page is rendered.
     */
    public ImagePreviewPresenter(Activity context, INormalPresenter presenterView, List<SelectionState> selectionList, int selectedIndex, boolean shouldShowTitle) {
        activity = context;
        presenter = presenterView;
        medias = selectionList;
        currentIndex = selectedIndex;
        showTitle = shouldShowTitle;
        onPageSelected(selectedIndex);
        presenterView.isShowSelectBar(isSelectBarShown);
        presenterView.isShowTitleBar(isTitleBarShown);
    }

    @Override
    public void onPageSelected(int position) {
        MethodTracer.i(95541);
        // currentIndex is updated before the guard, so an out-of-range position is still recorded
        // even though nothing is shown.
        currentIndex = position;
        if (medias == null || medias.size() <= position || presenter == null) {
            MethodTracer.o(95541);
            return;
        }
        SelectionState selectionState = (SelectionState) medias.get(position);
        BaseMedia media = selectionState.media;
        if (showTitle) {
            // For index 2 in a list of five items the title reads 3/5.
            presenter.setTitleData((position + 1) + "/" + medias.size());
        }
        boolean isDeleted = media.isDeleted;
        presenter.isDelete(isDeleted);
        // A non-empty path on the SelectionState counts as an original already cached.
        presenter.hasOriginalCache(!StringUtils.isNullOrEmpty(selectionState.path));
        if (!isDeleted) {
            // While paused, meaning a download is running, the text is the percentage, e.g. 42%;
            // otherwise it is the look_original string formatted with the file size.
            String oriPath = selectionState.paused ? selectionState.progress + "%" : ResourceHelper.getString(R.string.look_original, StringUtils.formatFileSize(selectionState.media.size));
            presenter.progress(oriPath);
            presenter.isLoading(selectionState.paused);
            String path = media.getPath();
            // Local when the media has no path, or when its path differs from the cached path and
            // lies under the loader's external storage path; && binds tighter than ||.
            boolean isLocal = StringUtils.isNullOrEmpty(path) || !path.equals(selectionState.path) && path.contains(GlideImageLoader.externalStoragePath);
            if (!isLocal) {
                // The done state is pushed only for non-local media; a size of 0 counts as done,
                // otherwise the stored completed flag decides.
                if (selectionState.media.size == 0) {
                    presenter.isDone(true);
                } else {
                    presenter.isDone(selectionState.completed);
                }
            }
            presenter.isLocal(isLocal);
        }
        MethodTracer.o(95541);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(95543);
        if (activity != null) {
            activity = null;
        }
        if (presenter != null) {
            presenter = null;
        }
        if (medias != null) {
            medias.clear();
            medias = null;
        }
        MethodTracer.o(95543);
    }

    @Override
    public void finishActivity() {
        MethodTracer.i(95542);
        // Does nothing once onDestroy has cleared the activity.
        if (activity != null) {
            activity.finish();
        }
        MethodTracer.o(95542);
    }

    /**
     * Does nothing, not even a toast, unless external storage is mounted; otherwise the loader
     * downloads imgUrl, and the callback saves the file and reports through toasts.
     */
    public final void downloadImage(String imgUrl) {
        MethodTracer.i(95545);
        if (ImageStorageUtils.isExternalStorageMounted()) {
            GlideImageLoader.getInstance().downloadImage(activity, imgUrl, new ImageDownLoadCallBack() {
                @Override
                public void onDownLoadStart() {
                }

                @Override
                public void onDownLoadSuccess(File imageFile) {
                    MethodTracer.i(95530);
                    saveFile(imageFile);
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(AppContextProvider.getContext(), R.string.save_system_photo_album, 0).show();
                    MethodTracer.o(95530);
                }

                @Override
                public void onDownLoadSuccess(Bitmap bitmap) {
                }

                @Override
                public void onDownLoadFailed() {
                    MethodTracer.i(95531);
                    // On API 23 and above, checkSelfPermission returning -1 (PERMISSION_DENIED)
                    // for write storage selects the missing-permission message; otherwise the
                    // generic failure message is shown.
                    if (Build.VERSION.SDK_INT >= 23 && activity != null && activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == -1) {
                        Toast.makeText(AppContextProvider.getContext(), R.string.down_load_failed_lack_permission, 0).show();
                        MethodTracer.o(95531);
                        return;
                    }
                    Toast.makeText(AppContextProvider.getContext(), R.string.down_load_failed, 0).show();
                    MethodTracer.o(95531);
                }
            });
        }
        MethodTracer.o(95545);
    }

    /**
     * Downloads the full-size version of the item at position; out-of-range positions and items
     * without a thumbPath are skipped.
     */
    public void loadOriginalImage(final int position) {
        MethodTracer.i(95547);
        if (medias == null || medias.size() <= position) {
            MethodTracer.o(95547);
            return;
        }
        final SelectionState selectionState = (SelectionState) medias.get(position);
        BaseMedia media = selectionState.media;
        if (StringUtils.isNullOrEmpty(media.thumbPath)) {
            MethodTracer.o(95547);
            return;
        }
        // Setting paused with progress 0 before the request switches the visible page to 0% and
        // the loading state at once.
        selectionState.paused = true;
        // Removes an underscore size suffix, e.g. photo_200x300.jpg becomes photo.jpg.
        final String oriImgUrl = media.thumbPath.replaceAll("_\\d+x\\d+", "");
        selectionState.progress = 0;
        // Refreshes currentIndex rather than position, because only the visible page's view is
        // updated.
        onPageSelected(currentIndex);
        GlideImageLoader.getInstance().downloadImageForActivity(activity, oriImgUrl, position, new ImageDownLoadCallBack() {
            @Override
            public void onDownLoadStart() {
                MethodTracer.i(95536);
                if (position == currentIndex) {
                    onPageSelected(currentIndex);
                }
                MethodTracer.o(95536);
            }

            @Override
            public void onDownLoadSuccess(File imageFile) {
                MethodTracer.i(95537);
                // Later renders use the full-size URL as the thumbnail and the adapter is told to
                // rebind; the presenter check skips both after onDestroy.
                selectionState.media.thumbPath = oriImgUrl;
                selectionState.markComplete();
                if (presenter != null) {
                    presenter.notifyAdapterDataSetChanged();
                    if (position == currentIndex) {
                        onPageSelected(currentIndex);
                    }
                }
                MethodTracer.o(95537);
            }

            @Override
            public void onDownLoadSuccess(Bitmap bitmap) {
            }

            @Override
            public void onDownLoadFailed() {
                MethodTracer.i(95538);
                // The state is reset whether or not the page is visible; the toast and refresh
                // happen only when it is.
                selectionState.reset();
                if (position == currentIndex) {
                    if (Build.VERSION.SDK_INT >= 23 && activity != null && activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == -1) {
                        Toast.makeText(AppContextProvider.getContext(), R.string.down_load_failed_lack_permission, 0).show();
                        onPageSelected(currentIndex);
                        MethodTracer.o(95538);
                        return;
                    }
                    Toast.makeText(AppContextProvider.getContext(), R.string.down_load_failed, 0).show();
                    onPageSelected(currentIndex);
                }
                MethodTracer.o(95538);
            }
        }, new InputStreamReadCallback() {
            @Override
            public void onRead(final int readBytes, final long totalBytes) {
                MethodTracer.i(95540);
                ThreadExecutor.MAIN.execute(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(95539);
                        // Widened to long before multiplying so large files don't overflow int;
                        // 512 of 2048 bytes gives 25.
                        int progress = (int) (readBytes * 100L / totalBytes);
                        selectionState.progress = progress;
                        if (position == currentIndex) {
                            onPageSelected(currentIndex);
                        }
                        MethodTracer.o(95539);
                    }
                });
                MethodTracer.o(95540);
            }
        });
        MethodTracer.o(95547);
    }

    /**
     * Null states are ignored; files already in external storage are copied into the album, and
     * any other path is treated as a URL and downloaded.
     */
    public void saveMedia(SelectionState selectionState) {
        MethodTracer.i(95544);
        if (selectionState == null) {
            MethodTracer.o(95544);
            return;
        }
        BaseMedia media = selectionState.media;
        String path = media.getPath();
        if (media.isInExternalStorage()) {
            saveLocalImage(path);
        } else {
            downloadImage(path);
        }
        MethodTracer.o(95544);
    }

    public final void saveLocalImage(final String imgUrl) {
        MethodTracer.i(95546);
        // Without mounted external storage the call does nothing.
        if (ImageStorageUtils.isExternalStorageMounted()) {
            // The emitted empty string is never used: the copy reads imgUrl captured from the
            // enclosing call, runs on the IO scheduler and delivers its Boolean on the main
            // thread.
            Observable.just("").subscribeOn(IoSchedulers.io()).map(new Function<String, Boolean>() {
                @Override
                public Boolean apply(String path) {
                    MethodTracer.i(95535);
                    Boolean saved = copyToAlbum(path);
                    MethodTracer.o(95535);
                    return saved;
                }

                private Boolean copyToAlbum(String path) {
                    MethodTracer.i(95534);
                    File file = ImageStorageUtils.saveToAlbum(new File(imgUrl));
                    // A null from saveToAlbum means the copy failed and yields FALSE.
                    if (file == null) {
                        Boolean result = Boolean.FALSE;
                        MethodTracer.o(95534);
                        return result;
                    }
                    ImagePreviewPresenter.this.saveFile(file);
                    Boolean result = Boolean.TRUE;
                    MethodTracer.o(95534);
                    return result;
                }
            }).observeOn(SchedulerProvider.mainThread()).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean isSuccess) {
                    MethodTracer.i(95533);
                    showSaveResult(isSuccess);
                    MethodTracer.o(95533);
                }

                private void showSaveResult(Boolean isSuccess) {
                    MethodTracer.i(95532);
                    // Only success is reported; a failed copy shows no message.
                    if (isSuccess.booleanValue()) {
                        Toast.makeText(AppContextProvider.getContext(), R.string.save_system_photo_album, 0).show();
                    }
                    MethodTracer.o(95532);
                }
            });
        }
        MethodTracer.o(95546);
    }
}
