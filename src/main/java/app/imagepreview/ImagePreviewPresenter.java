/*
 * Drives a full-screen image preview: it keeps the list of selection states and the current
 * position, and pushes the title, delete, cache, progress and done flags for the shown item to the
 * view. updatePosition is the one place that rebuilds this view state. The download, delete and
 * save paths change the shared SelectionState objects and then call it again. loadOriginal fetches
 * a full image with progress callbacks. saveMedia either copies a local file to the album or
 * downloads the image first. release drops the activity, the view and the list, after which
 * updatePosition does nothing because items is null.
 */
package app.imagepreview;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.plugin.imagepicker.R;
import com.dorvinia.cylavik.plugin.imagepicker.imageloader.progress.InputStreamReadCallback;
import com.dorvinia.cylavik.plugin.imagepicker.listener.ImageDownLoadCallBack;
import com.dorvinia.cylavik.plugin.imagepicker.model.functionmodel.preview.removemodel.IRemovePresenter;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import common.StringUtils;
import config.ImageConfigProvider;
import app.imageload.GlideImageLoader;
import app.picker.model.SelectionState;
import app.imagepicker.preview.base.BasePreviewPresenter;
import util.AppContextProvider;
import util.ImageStorageUtils;
import resource.ResourceHelper;

public class ImagePreviewPresenter extends BasePreviewPresenter {

    public IRemovePresenter view;
    public Activity activity;
    public boolean showSelectBar = false;
    public boolean showTitleBar = true;
    public int position;
    /**
     * Raw list whose elements are cast to SelectionState wherever they are read; it is the same
     * list object the constructor was given.
     */
    public List items;
    /**
     * Bound to the main looper so progress callbacks can refresh the view on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());


    public ImagePreviewPresenter(Activity activity, IRemovePresenter view, List<SelectionState> items, int position) {
        this.activity = activity;
        this.view = view;
        this.items = items;
        this.position = position;
        // Fills the title and the state flags before the bar visibility is pushed, so the view has
        // item data when the bars first show.
        updatePosition(position);
        this.view.isShowSelectBar(showSelectBar);
        this.view.isShowTitleBar(showTitleBar);
    }


    /**
     * 设置标题数据
     */
    @Override
    public void updatePosition(int position) {
        MethodTracer.i(95563);
        this.position = position;
        // Out-of-range positions and a null list after release are skipped silently, leaving the
        // view unchanged.
        if (null != items && items.size() > position) {
            SelectionState state = (SelectionState) items.get(position);
            BaseMedia baseMedia = state.media;
            // One-based counter, for example position 0 in a list of 5 gives "1/5".
            view.setTitleData("" + (position + 1) + "/" + items.size());
            boolean isDeleted = baseMedia.isDeleted;
            view.isDelete(isDeleted);

            view.hasOriginalCache(!StringUtils.isEmpty(state.path));

            // A deleted item shows only the title, the delete flag and the cache flag; progress
            // and done state are not updated for it.
            if (isDeleted) {
                MethodTracer.o(95563);
                return;
            }
            view.isDone(state.completed);
            String text;
            // While a download is running the label shows the percentage, for example "42%".
            // Otherwise it shows the look-original text filled with the formatted media size.
            if (state.paused) {
                text = state.progress + "%";
            } else {
                text = ResourceHelper.getString(R.string.look_original, StringUtils.formatSize(state.media.size));
            }
            view.progress(text);
            view.isLoading(state.paused);

            String path = baseMedia.getPath();
            // An empty path or one under the external storage path counts as external; only the
            // other paths reach the size check below.
            boolean isExternal = StringUtils.isEmpty(path) || path.contains(GlideImageLoader.externalStoragePath);
            if (!isExternal) {
                // A zero size marks the item done regardless of completed, overriding the isDone
                // call made above.
                if (state.media.size == 0) {
                    view.isDone(true);
                } else {
                    view.isDone(state.completed);
                }
            }
            view.isLocal(isExternal);
        }
        MethodTracer.o(95563);
    }

    @Override
    public void toggleTitleBar() {
        MethodTracer.i(95564);
        showTitleBar = !showTitleBar;

        if (view != null) {
            view.isShowTitleBar(showTitleBar);
        }
        MethodTracer.o(95564);
    }

    public void loadOriginal(final int index) {
        MethodTracer.i(95569);
        // Does nothing for an out-of-range index or an item without a thumbPath.
        if (null != items && items.size() > index) {
            // Captured final so every callback updates this same state object even after the user
            // swipes to another item.
            final SelectionState state = (SelectionState) items.get(index);
            BaseMedia baseMedia = state.media;
            if (!StringUtils.isEmpty(baseMedia.thumbPath)) {
                state.paused = true;
                final String url = baseMedia.thumbPath.replaceAll("", "");
                state.progress = 0;
                // Refreshes the item currently shown, not necessarily index, so a download started
                // for another page does not redraw this one.
                updatePosition(position);
                GlideImageLoader.getInstance().downloadImageForActivity(activity, url, index, new ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadStart() {
                        MethodTracer.i(95558);
                        // Each callback redraws only if the downloaded item is still the one on
                        // screen; otherwise only its state changes.
                        if (index == position) {
                            updatePosition(position);
                        }
                        MethodTracer.o(95558);
                    }

                    @Override
                    public void onDownLoadSuccess(File file) {
                        MethodTracer.i(95559);
                        // Stores the downloaded url back into the media and marks the state
                        // complete. The adapter is refreshed so its pages pick up the new image.
                        state.media.thumbPath = url;
                        state.markComplete();
                        if (null != view) {
                            view.notifyAdapterDataSetChanged();
                            if (index == position) {
                                updatePosition(position);
                            }
                        }
                        MethodTracer.o(95559);
                    }

                    @Override
                    public void onDownLoadSuccess(Bitmap resource) {

                    }

                    @Override
                    public void onDownLoadFailed() {
                        MethodTracer.i(95560);
                        // The state is reset whether or not the item is visible; the toasts are
                        // only shown when it is.
                        state.reset();
                        if (index == position) {
                            // From API 23 a denied write-storage permission gets its own message.
                            // Without it, or when the permission is granted, the generic failure
                            // toast is shown.
                            if (android.os.Build.VERSION.SDK_INT >= 23) {
                                if (activity != null && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1) {
                                    Toast.makeText(AppContextProvider.getContext(), R.string.down_load_failed_lack_permission, Toast.LENGTH_SHORT).show();
                                    updatePosition(position);
                                    MethodTracer.o(95560);
                                    return;
                                }
                            }
                            Toast.makeText(AppContextProvider.getContext(), R.string.down_load_failed, Toast.LENGTH_SHORT).show();
                            updatePosition(position);
                        }
                        MethodTracer.o(95560);

                    }
                }, new InputStreamReadCallback() {
                    @Override
                    public void onRead(int progress, long total) {
                        MethodTracer.i(95562);
                        // Integer percentage of bytes read, for example 512 of 2048 gives 25.
                        state.progress = (int) (100 * progress / total);
                        if (index == position) {
                            // The refresh is posted to the main thread because updatePosition
                            // touches view widgets.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    MethodTracer.i(95561);
                                    updatePosition(position);
                                    MethodTracer.o(95561);
                                }
                            });
                        }
                        MethodTracer.o(95562);
                    }
                });
            }
        }
        MethodTracer.o(95569);
    }

    public void deleteCurrent() {
        MethodTracer.i(95570);
        // The position itself is not changed, so the next item slides into the same index.
        if (null != items && items.size() > position) {
            items.remove(position);
            if (items.size() == 0) {
                // Removing the last remaining item delivers an empty result list and closes the
                // screen.
                ImageConfigProvider.deliverResult(new ArrayList<BaseMedia>());
                activity.finish();
            } else {
                // Counter recomputed for the shorter list, for example removing index 1 of 3 shows
                // "2/2".
                view.setTitleData("" + (position + 1) + "/" + items.size());
                view.notifyAdapterDataSetChanged();
            }
        }
        MethodTracer.o(95570);
    }

    public void saveMedia(SelectionState state) {
        MethodTracer.i(95566);
        // A null state is ignored without any message.
        if (null == state) {
            MethodTracer.o(95566);
            return;
        }
        BaseMedia media = state.media;
        String path = media.getPath();
        // Media already on external storage is copied straight to the album; anything else is
        // treated as a url to download.
        if (media.isInExternalStorage()) {
            //保存本地图片
            saveLocalImage(path);

        } else {
            //下载并保存图片
            downloadImage(path);
        }
        MethodTracer.o(95566);
    }


    /**
     * 下载并保存图片
     *
     * @param url 下载图片的服务器地址
     */

    private void downloadImage(String url) {
        MethodTracer.i(95567);

        GlideImageLoader.getInstance().downloadImage(activity, url, new ImageDownLoadCallBack() {
            @Override
            public void onDownLoadStart() {

            }

            @Override
            public void onDownLoadSuccess(Bitmap resource) {

            }

            @Override
            public void onDownLoadSuccess(File file) {
                MethodTracer.i(95552);
                // The downloaded file is handed to saveFile before the saved-to-album toast is
                // shown.
                saveFile(file);
                Toast.makeText(AppContextProvider.getContext(), R.string.save_system_photo_album, Toast.LENGTH_SHORT).show();
                MethodTracer.o(95552);
            }

            @Override
            public void onDownLoadFailed() {
                MethodTracer.i(95553);
                // Same permission check as in loadOriginal, but no selection state is touched
                // here.
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    if (activity != null && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1) {
                        Toast.makeText(AppContextProvider.getContext(), R.string.down_load_failed_lack_permission, Toast.LENGTH_SHORT).show();
                        MethodTracer.o(95553);
                        return;
                    }
                }
                Toast.makeText(AppContextProvider.getContext(), R.string.down_load_failed, Toast.LENGTH_SHORT).show();
                MethodTracer.o(95553);
            }
        });

        MethodTracer.o(95567);
    }


    /**
     * 保存本地图片
     *
     * @param path 图片路径
     */

    private void saveLocalImage(final String path) {
        MethodTracer.i(95568);
        // When external storage is not mounted nothing is saved and no message is shown.
        if (ImageStorageUtils.isExternalStorageMounted()) {
            RxDB.load(new RxDB.RxGetDBDataListener() {
                @Override
                public Object getData() {
                    MethodTracer.i(95557);
                    // getData copies the source file to the album through
                    // ImageStorageUtils.saveToAlbum, and onSucceed receives the result, cast back
                    // to File.
                    File file = loadFile();
                    MethodTracer.o(95557);
                    return file;
                }

                @Override
                public void onSucceed(Object obj) {
                    MethodTracer.i(95556);
                    onSaved((File) obj);
                    MethodTracer.o(95556);
                }

                @Override
                public void onFail() {

                }

                public File loadFile() {
                    MethodTracer.i(95554);
                    File destFile = ImageStorageUtils.saveToAlbum(new File(path));
                    MethodTracer.o(95554);
                    return destFile;
                }

                public void onSaved(File file) {
                    MethodTracer.i(95555);
                    Toast.makeText(AppContextProvider.getContext(), R.string.save_system_photo_album, Toast.LENGTH_SHORT).show();
                    MethodTracer.o(95555);
                }
            });
        }
        MethodTracer.o(95568);
    }


    @Override
    public void release() {
        MethodTracer.i(95565);
        if (null != activity) {
            activity = null;
        }
        if (null != view) {
            view = null;
        }
        if (null != items) {
            // Clears the caller's list object itself, not a copy, before dropping the reference.
            items.clear();
            items = null;
        }
        MethodTracer.o(95565);
    }
}
