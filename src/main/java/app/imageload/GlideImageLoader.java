/*
 * Loads and downloads images through Glide, wrapping the blocking downloads in RxJava streams that
 * do the work on an I/O scheduler and report results on the main thread. A single lazily built
 * instance keeps a map from request codes to the subscriptions of activity downloads, so a caller
 * can cancel one by its code; each stream removes its own entry when it ends. Display loads give
 * Glide one of two view targets, which keep the current request in a view tag and pass load events
 * to a listener. Downloaded files are copied with ImageStorageUtils before they reach the caller.
 */
package app.imageload;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.middleware.imagepicker.model.DownloadUrlInterceptor;
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig;
import com.dorvinia.cylavik.plugin.imagepicker.R;
import com.dorvinia.cylavik.plugin.imagepicker.imageloader.LoadingImageFileListener;
import com.dorvinia.cylavik.plugin.imagepicker.imageloader.LoadingImageListener;
import com.dorvinia.cylavik.plugin.imagepicker.imageloader.progress.InputStreamReadCallback;
import com.dorvinia.cylavik.plugin.imagepicker.listener.ImageDownLoadCallBack;
import com.dorvinia.cylavik.plugin.imagepicker.utils.ImageUtils;
import com.dorvinia.cylavik.plugin.imagepicker.widget.largeimage.LargeImageView;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;

import app.common.Logger2;
import common.StringUtils;
import app.picker.model.ImageFile;
import schedulers.IoSchedulers;
import config.ImageConfigProvider;
import request.ImageRequestModel;
import util.ImageStorageUtils;
import io.reactivex.Observable;
import scheduler.SchedulerProvider;

public class GlideImageLoader extends BaseImageLoader {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile GlideImageLoader instance;

    public static final int placeholderResId = R.drawable.image_placeholder;

    public static final int errorResId = placeholderResId;

    public static final String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * Maps a request code to the Disposable of the downloadImageForActivity stream registered
     * under it. A second download with the same code replaces the first entry. The anonymous
     * observer reaches it through getDisposables.
     */
    public SparseArray disposables = new SparseArray();

    public static GlideImageLoader getInstance() {
        MethodTracer.i(95478);
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and entering the block.
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        MethodTracer.o(95478);
        return instance;
    }

    /**
     * Looks for a previously cached copy of an image by file name, after dropping any size suffix
     * from the path. Returns its absolute path, or null when no such file exists in the cache
     * directory.
     */
    public String getCachedFilePath(String path) {
        MethodTracer.i(95502);
        File cacheFile;
        String fileName = path;
        String regexFormat = "_\\d+x\\d+";
        fileName = fileName.replaceAll(regexFormat, "");
        // Keeps the part from the last slash on, including the slash, which gives "/img.jpg" in
        // the example; this is appended directly to the cache directory. A path with no slash
        // makes lastIndexOf return -1, and substring then throws.
        fileName = fileName.substring(fileName.lastIndexOf("/"));
        cacheFile = new File(ImageUtils.cacheDir + fileName);
        String cachePath = null;
        if (cacheFile.exists()) {
            cachePath = cacheFile.getAbsolutePath();
        }
        MethodTracer.o(95502);
        return cachePath;
    }

    /**
     * Disposes the subscription stored for a request code, and the emitter's cancellable then also
     * cancels the Glide download. Unknown codes and already disposed entries are ignored, and the
     * entry itself stays in the map.
     */
    public void cancelDownload(int requestCode) {
        MethodTracer.i(95503);
        Disposable disposable = (Disposable) disposables.get(requestCode);
        if (disposable != null && (disposable.isDisposed() == false)) {
            try {
                disposable.dispose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        MethodTracer.o(95503);
    }

    /**
     * Loads a remote image as a bitmap into a LoadingImageTarget. That target reports start,
     * failure and success to the listener and does not set the image on the view itself.
     */
    public void loadImage(Context context, String imageUrl, LargeImageView imageView, final LoadingImageListener listener) {
        MethodTracer.i(95487);
        LoadingImageTarget imageViewTarget = new LoadingImageTarget(imageView, listener);
        // Used as the thumbnail of the main request below, loading the same URL.
        RequestBuilder<Bitmap> thumbnailRequest = Glide.with(context)
                .asBitmap()
                .load(imageUrl);

        RequestBuilder<Bitmap> request = Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .thumbnail(thumbnailRequest);
        RequestBuilder<Bitmap> xRequest = request.dontAnimate();
        // The error and placeholder drawables are the same resource. DATA caches the original
        // downloaded bytes on disk rather than the decoded, resized result.
        RequestBuilder<Bitmap> builder = xRequest.error(errorResId)
                .placeholder(placeholderResId)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        builder.into(imageViewTarget);
        MethodTracer.o(95487);
    }

    /**
     * Downloads the URL into Glide's file cache and passes the file to the listener through a
     * LoadingImageFileTarget. Exceptions thrown while starting the request are only printed.
     */
    public void loadImageFile(Context context, String imageUrl, LargeImageView imageView, final LoadingImageFileListener listener) {
        MethodTracer.i(95489);
        LoadingImageFileTarget fileTarget = new LoadingImageFileTarget(imageView, listener);
        try {
            Glide.with(context).download(imageUrl).into(fileTarget);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.o(95489);
    }

    /**
     * 使用RxJava和Glide下载图片
     */
    public void downloadImage(final Context context, String url, final ImageDownLoadCallBack loadCallBack) {
        MethodTracer.i(95499);
        // An empty URL or a missing callback is only logged, and no callback fires.
        if ((StringUtils.isEmpty(url)) || (loadCallBack == null)) {
            Logger2.info("url=%s  loadCallBack =%s", url, loadCallBack);
            MethodTracer.o(95499);
            return;
        }

        // A configured DownloadUrlInterceptor may rewrite the URL before any download. Without a
        // config or an interceptor, the URL is used as given.
        FunctionConfig functionConfig = ImageConfigProvider.getConfig();
        if (functionConfig != null) {
            DownloadUrlInterceptor interceptor = functionConfig.getDownloadUrlInterceptor();
            if (interceptor != null) {
                url = interceptor.onIntercept(url);
            }
        }

        // When external storage is not mounted, nothing starts and the callback is never called.
        if (ImageStorageUtils.isExternalStorageMounted()) {
            // This subscription is not put in disposables, so cancelDownload cannot stop this
            // download.
            Observable.just(new ImageDownloadTask(context, url))
                    .doOnSubscribe(new Consumer<Disposable>() {

                        @Override
                        public void accept(Disposable disposable) {
                            MethodTracer.i(95450);
                            // Runs on the calling thread at subscribe time, before the task is
                            // emitted.
                            loadCallBack.onDownLoadStart();
                            MethodTracer.o(95450);
                        }
                    })
                    .observeOn(IoSchedulers.io())
                    .map(new Function<ImageDownloadTask, ImageFile>() {
                        @Override
                        public ImageFile apply(ImageDownloadTask task) {
                            MethodTracer.i(95448);
                            // The observeOn above moves this step onto the I/O scheduler, which is
                            // needed because the Glide get inside download blocks and must not run
                            // on the main thread.
                            ImageFile imageFile = task.download();
                            MethodTracer.o(95448);
                            return imageFile;
                        }
                    })
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(new Consumer<ImageFile>() {
                        @Override
                        public void accept(ImageFile imageFile) {
                            MethodTracer.i(95446);
                            // A task whose Glide result was null still yields an ImageFile, with a
                            // null file, and that is reported as a failure.
                            if (imageFile.file != null) {
                                loadCallBack.onDownLoadSuccess(imageFile.file);
                            } else {
                                loadCallBack.onDownLoadFailed();
                            }
                            MethodTracer.o(95446);
                        }
                    });
        }
        MethodTracer.o(95499);
    }

    /**
     * Downloads an image for an activity, reporting progress through progressCallback, and
     * registers the subscription under requestCode so cancelDownload can stop it. The callback
     * gets start on the calling thread, then success or failure on the main thread. The host must
     * be a FragmentActivity because of the cast below.
     */
    public void downloadImageForActivity(final Activity hostActivity,
                                         final String url,
                                         final int requestCode,
                                         final ImageDownLoadCallBack loadCallBack,
                                         final InputStreamReadCallback progressCallback) {
        MethodTracer.i(95500);
        // The URL is used as given here; no DownloadUrlInterceptor is consulted.
        if (StringUtils.isEmpty(url)) {
            MethodTracer.o(95500);
            return;
        }

        if (ImageStorageUtils.isExternalStorageMounted()) {
            Observable<File> rxObservable = Observable.create(new ObservableOnSubscribe<File>() {

                @Override
                public void subscribe(final ObservableEmitter<File> emitter) {
                    MethodTracer.i(95453);
                    // With a null activity the source emits nothing and never ends. No result
                    // callback fires, and the entry stored in onSubscribe stays in the map.
                    if (hostActivity != null) {
                        final FutureTarget<File> futureTarget = Glide.with(((FragmentActivity) hostActivity))
                                .download(new ImageRequestModel(url, progressCallback))
                                .submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
                        // Registered before the blocking wait, so disposing the stream (for
                        // example through cancelDownload) cancels the Glide future. The wait then
                        // throws, resolveDownloadedFile returns null, and the isDisposed check
                        // below stops any emission.
                        emitter.setCancellable(new Cancellable() {
                            @Override
                            public void cancel() {
                                MethodTracer.i(95452);
                                futureTarget.cancel(true);
                                MethodTracer.o(95452);
                            }
                        });
                        File file = resolveDownloadedFile(url, futureTarget);
                        // A disposed emitter must not signal, so a result that arrives after
                        // cancellation is dropped.
                        if (!emitter.isDisposed()) {
                            if (file != null) {
                                emitter.onNext(file);
                            } else {
                                // onError ends the stream, so the onComplete after it is ignored
                                // and the entry is cleared by the observer's onError alone.
                                emitter.onError(new Exception("onDownLoadFailed"));
                            }
                            emitter.onComplete();
                        }
                    }
                    MethodTracer.o(95453);
                }
            });

            Observer<File> observer = new Observer<File>() {
                // Kept so releaseEntry can tell its own entry apart from one stored by a newer
                // download that uses the same requestCode.
                private Disposable subscription;

                @Override
                public void onSubscribe(Disposable disposable) {
                    MethodTracer.i(95454);
                    subscription = disposable;
                    getDisposables(GlideImageLoader.this).put(requestCode, disposable);
                    MethodTracer.o(95454);
                }

                private void releaseEntry() {
                    SparseArray map = getDisposables(GlideImageLoader.this);
                    // Compares by identity and removes the entry only if it still belongs to this
                    // stream. If download A and then B both use code 7, A finishing leaves B's
                    // entry in place.
                    if (map.get(requestCode) == subscription) {
                        map.remove(requestCode);
                    }
                }

                @Override
                public void onNext(File file) {
                    MethodTracer.i(95457);
                    notifySuccess(file);
                    MethodTracer.o(95457);
                }

                public void notifySuccess(File file) {
                    MethodTracer.i(95455);
                    if (loadCallBack != null) {
                        loadCallBack.onDownLoadSuccess(file);
                    }
                    MethodTracer.o(95455);
                }

                @Override
                public void onError(Throwable e) {
                    MethodTracer.i(95456);
                    // Drops the map entry before reporting, since no onComplete follows an error.
                    releaseEntry();
                    e.printStackTrace();
                    if (loadCallBack != null) {
                        loadCallBack.onDownLoadFailed();
                    }
                    MethodTracer.o(95456);
                }

                // Results arrive through onNext and onError. Here only the stored entry is removed.
                @Override
                public void onComplete() {
                    releaseEntry();
                }
            };

            // subscribeOn runs the blocking source on the I/O scheduler. observeOn delivers
            // onNext, onError and onComplete on the main thread.
            rxObservable
                    .subscribeOn(IoSchedulers.io())
                    .observeOn(SchedulerProvider.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) {
                            MethodTracer.i(95458);
                            if (loadCallBack != null) {
                                loadCallBack.onDownLoadStart();
                            }
                            MethodTracer.o(95458);
                        }
                    })
                    .subscribe(observer);
        }
        MethodTracer.o(95500);
    }

    /**
     * Blocks until Glide finishes the download, then returns a copy made by copyToPhotoFile. A
     * null file from Glide, or any exception (including the one thrown after the future is
     * cancelled), is printed and yields null.
     */
    public File resolveDownloadedFile(String url, FutureTarget<File> futureTarget) {
        MethodTracer.i(95501);
        File file = null;
        try {
            Logger2.info("startDownLoad");
            File sourceFile = futureTarget.get();
            if (sourceFile != null) {
                file = ImageStorageUtils.copyToPhotoFile(sourceFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.o(95501);
        return file;
    }

    /**
     * Static accessor the anonymous observer in downloadImageForActivity uses to reach the map.
     */
    public static SparseArray getDisposables(GlideImageLoader glideImageLoader) {
        return glideImageLoader.disposables;
    }

    /**
     * Passes the result of a file download to a LoadingImageFileListener without showing it in the
     * view. As an inner class, each instance holds its GlideImageLoader.
     */
    public class LoadingImageFileTarget extends ViewTarget<View, File> {
        public LoadingImageFileListener listener = null;
        public View view;

        public LoadingImageFileTarget(View view, LoadingImageFileListener listener) {
            super(view);
            this.listener = listener;
            this.view = view;
        }

        @Override
        public void setRequest(Request request) {
            MethodTracer.i(95469);
            // Stores the request under adapter_item_tag_key instead of Glide's default view tag.
            // Glide reads it back through getRequest to find and clear an earlier request on this
            // view. LoadingImageTarget uses the same key, so loads of either kind on one view see
            // each other's request.
            view.setTag(R.id.adapter_item_tag_key, request);
            MethodTracer.o(95469);
        }

        @Override
        public Request getRequest() {
            MethodTracer.i(95470);
            Request request = (Request) view.getTag(R.id.adapter_item_tag_key);
            MethodTracer.o(95470);
            return request;
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            MethodTracer.i(95466);
            super.onLoadFailed(errorDrawable);
            // Every event in this class skips a null listener.
            if (listener != null) {
                listener.onLoadFailure(errorDrawable);
            }
            MethodTracer.o(95466);
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            MethodTracer.i(95467);
            super.onLoadStarted(placeholder);
            if (listener != null) {
                listener.onLoadStart(placeholder);
            }
            MethodTracer.o(95467);
        }

        @Override
        public void onResourceReady(File resource, Transition<? super File> transition) {
            MethodTracer.i(95471);
            deliverFile(resource, transition);
            MethodTracer.o(95471);
        }

        /**
         * The transition is not applied; only the file is passed on.
         */
        public void deliverFile(File resource, Transition<? super File> transition) {
            MethodTracer.i(95468);
            if (listener != null) {
                listener.onLoadSuccess(resource);
            }
            MethodTracer.o(95468);
        }
    }

    /**
     * Bitmap counterpart of LoadingImageFileTarget. Being static, it holds no reference to the
     * loader.
     */
    public static class LoadingImageTarget extends ViewTarget<View, Bitmap> {
        public View view;
        public LoadingImageListener listener = null;

        public LoadingImageTarget(View view, LoadingImageListener listener) {
            super(view);
            this.view = view;
            this.listener = listener;
        }

        @Override
        public void setRequest(Request request) {
            MethodTracer.i(95463);
            view.setTag(R.id.adapter_item_tag_key, request);
            MethodTracer.o(95463);
        }

        @Override
        public Request getRequest() {
            MethodTracer.i(95464);
            Request request = (Request) view.getTag(R.id.adapter_item_tag_key);
            MethodTracer.o(95464);
            return request;
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            MethodTracer.i(95460);
            super.onLoadFailed(errorDrawable);
            // Here and in onLoadStarted the listener is called without a null check, so this
            // target needs a non-null listener; only deliverBitmap tolerates null.
            listener.onLoadFailure(errorDrawable);
            MethodTracer.o(95460);
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            MethodTracer.i(95461);
            super.onLoadStarted(placeholder);
            listener.onLoadStart(placeholder);
            MethodTracer.o(95461);
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            MethodTracer.i(95465);
            deliverBitmap(resource, transition);
            MethodTracer.o(95465);
        }

        public void deliverBitmap(Bitmap resource, Transition<? super Bitmap> transition) {
            MethodTracer.i(95462);
            if (listener != null) {
                // Wraps the bitmap in a BitmapDrawable using the view's resources, so its density
                // matches the display.
                listener.onLoadSuccess(new BitmapDrawable(view.getResources(), resource));
            }
            MethodTracer.o(95462);
        }
    }
}
