/*
 * Static image-picker helpers: file-type checks by name suffix or by Glide's header parsers, and
 * two batch compressors built on TinyCompressor. Each compressor reads the bound from
 * ImageConfigProvider, picks the oversized media, sends their paths to the compressor and, on
 * success, points each compressed media at its new file and shrinks its recorded width and height
 * through fitMediaToBound. The caller learns the outcome only through BatchCompressCallBack:
 * onFailed for a null or empty list or an exception, onSuccess with the same list otherwise.
 */
package com.dorvinia.cylavik.plugin.imagepicker.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig;
import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.core.f_2;
import com.zxy.tiny.core.n_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.common.AppContextHolder;

import compress.TinyCompressor;

import config.ImageConfigProvider;

import util.ImageStorageUtils;

public class ImageUtils {

    /**
     * Built once at class load from the application context's cache directory, so AppContextHolder
     * must hold a context before ImageUtils is first used; the trailing slash lets file names be
     * appended directly.
     */
    public static String cacheDir = AppContextHolder
            .getContext()
            .getCacheDir()
            .getAbsolutePath() + "/183/DemoApp/imagepicker/";

    public static void scaleMedia(BaseMedia baseMedia, int scaleSize) {
        MethodTracer.i(95656);
        // Called from both compress callbacks once a media entry points at its compressed file.
        fitMediaToBound(baseMedia, scaleSize);
        MethodTracer.o(95656);
    }

    public static boolean isAnimatedWebp(File source) {
        MethodTracer.i(95655);
        InputStream is = null;
        try {
            is = new FileInputStream(source);
            // Glide's registered header parsers and array pool are used, so the check reads the
            // file's bytes rather than its name.
            Glide glide = Glide.get(AppContextHolder.getContext());
            return  (ImageHeaderParserUtils.getType(glide
                                                    .getRegistry()
                                                    .getImageHeaderParsers(),
                                            is,
                                            glide.getArrayPool())
                            == ImageHeaderParser.ImageType.ANIMATED_WEBP);

        } catch (Exception e) {
            // Any failure, such as a missing file, ends in a false result rather than an
            // exception.
            e.printStackTrace();
        } finally {
            ImageStorageUtils.closeQuietly(is);
            MethodTracer.o(95655);
        }
        return false;
    }

    /**
     * A path of a file on this device, as opposed to a remote url.
     */
    public static boolean isLocalFile(String path) {
        // Null or empty paths return false without touching the file system; a url or any string
        // that doesn't name an existing file also gives false.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isGif(String imagePath) {
        MethodTracer.i(95653);
        if (TextUtils.isEmpty(imagePath)) {
            MethodTracer.o(95653);
            return false;
        } else {
            // Only all-lower or all-upper suffixes match, so "a.Gif" returns false; file content
            // is not inspected.
            if (imagePath.endsWith(".GIF") || imagePath.endsWith(".gif")) {
                MethodTracer.o(95653);
                return true;
            }
        }
        MethodTracer.o(95653);
        return false;
    }

    public static boolean isWebp(String imagePath) {
        MethodTracer.i(95654);
        if (TextUtils.isEmpty(imagePath)) {
            MethodTracer.o(95654);
            return false;
        } else {
            // Matches by suffix only and can't tell animated from still images; isAnimatedWebp
            // reads the header for that.
            if (imagePath.endsWith(".WEBP") || imagePath.endsWith(".webp")) {
                MethodTracer.o(95654);
                return true;
            }
        }
        MethodTracer.o(95654);
        return false;
    }

    /**
     * @param mediaList 待压缩的媒体列表
     * @param callBack  压缩回调
     */
    public static void compressMediaList(final List mediaList, final BatchCompressCallBack callBack) {
        MethodTracer.i(95650);
        // An empty list counts as failure, reported synchronously, not as success with nothing to
        // do.
        if (mediaList == null || mediaList.isEmpty()) {
            callBack.onFailed();
            MethodTracer.o(95650);
            return;
        }
        try {
            // The value from getMaxWidth is used as the pixel bound. It is stored in f_2.b
            // before compressing and reused for rescaling afterwards.
            final int scaleSize = ImageConfigProvider
                    .getConfig()
                    .getMaxWidth();
            f_2.b = scaleSize;
            FunctionConfig config = ImageConfigProvider.getConfig();
            final List<BaseMedia> compressList = new ArrayList<>();
            for (BaseMedia media : (List<BaseMedia>) mediaList) {
                // Both dimensions are compared with the max width value: with a bound of 1080, a
                // 1200x800 image is picked, and so is an 800x600 one whose size is over
                // getMaxFileSize.
                if (media.width > config.getMaxWidth() || media.height > config
                        .getMaxWidth() || media.size > config.getMaxFileSize()) {
                    compressList.add(media);
                }
                // Every entry gets its format, compressed or not.
                media.format = ImageStorageUtils.getImageFormat(media.originPath);
            }
            if (compressList.size() > 0) {
                // paths is index-aligned with compressList, so the callback's strings[i] belongs
                // to compressList.get(i).
                String[] paths = new String[compressList.size()];
                for (int i = 0; i < compressList.size(); i++) {
                    paths[i] = compressList
                            .get(i)
                            .getPath();
                }
                TinyCompressor.BitmapOptions bitmapOptions = new TinyCompressor.BitmapOptions();
                // Quality is fixed at 100 here, unlike compressMediaListWithQuality; RGB_565
                // stores 16 bits per pixel with no alpha channel.
                bitmapOptions.quality = 100;
                bitmapOptions.config = Bitmap.Config.RGB_565;
                TinyCompressor
                        .getInstance()
                        .compressFiles(paths)
                        .asBatchFile()
                        .withOptions(bitmapOptions)
                        .batchCompress(new FileBatchCallback() {
                            @Override
                            public void callback(boolean isSuccess, String[] strings) {
                                MethodTracer.i(95644);
                                if (isSuccess) {
                                    for (int i = 0; i < compressList.size(); i++) {
                                        if (compressList.size() > i) {
                                            BaseMedia media = compressList.get(i);
                                            // originPath is overwritten with the compressed file,
                                            // so the caller no longer sees the source path;
                                            // entries that weren't picked keep theirs.
                                            media.originPath = strings[i];
                                            scaleMedia(media, scaleSize);
                                        }
                                    }
                                    // The whole input list goes back, mixing compressed and
                                    // untouched entries, all updated in place.
                                    callBack.onSuccess(mediaList);
                                } else {
                                    callBack.onFailed();
                                }
                                MethodTracer.o(95644);
                            }
                        });
            } else {
                // Nothing exceeds the limits, so success is reported at once with the unchanged
                // list.
                callBack.onSuccess(mediaList);
            }
        } catch (Exception e) {
            // Covers failures while reading the config or building the request.
            callBack.onFailed();
            Log.e("[DemoImagePicker]", e.toString());
        }
        MethodTracer.o(95650);
    }


    /**
     * @param mediaList 待压缩的媒体列表
     * @param callBack  压缩回调
     */
    public static void compressMediaListWithQuality(final List mediaList, final BatchCompressCallBack callBack) {
        // Same flow as compressMediaList except that only dimensions pick media, file size is
        // ignored, quality comes from the config, and output goes to thumbPath while originPath is
        // kept.
        MethodTracer.i(95649);
        if (mediaList == null || mediaList.isEmpty()) {
            callBack.onFailed();
            MethodTracer.o(95649);
            return;
        }
        try {
            final int scaleSize = ImageConfigProvider
                    .getConfig()
                    .getMaxWidth();
            f_2.b = scaleSize;
            FunctionConfig config = ImageConfigProvider.getConfig();
            final List<BaseMedia> compressList = new ArrayList<>();
            for (BaseMedia media : (List<BaseMedia>) mediaList) {
                if (media.width > config.getMaxWidth() || media.height > config.getMaxWidth()) {
                    compressList.add(media);
                }
                media.format = ImageStorageUtils.getImageFormat(media.originPath);
                // Starting thumbPath at the source path gives entries that are not compressed a
                // usable thumbPath too.
                media.thumbPath = media.originPath;
            }
            if (compressList.size() > 0) {
                String[] paths = new String[compressList.size()];
                for (int i = 0; i < compressList.size(); i++) {
                    paths[i] = compressList
                            .get(i)
                            .getPath();
                }
                TinyCompressor.BitmapOptions bitmapOptions = new TinyCompressor.BitmapOptions();
                bitmapOptions.config = Bitmap.Config.RGB_565;
                bitmapOptions.quality = config.getCompressQuality();
                TinyCompressor
                        .getInstance()
                        .compressFiles(paths)
                        .asBatchFile()
                        .withOptions(bitmapOptions)
                        .batchCompress(new FileBatchCallback() {
                            @Override
                            public void callback(boolean isSuccess, String[] strings) {
                                MethodTracer.i(95643);
                                if (isSuccess) {
                                    for (int i = 0; i < compressList.size(); i++) {
                                        if (compressList.size() > i) {
                                            BaseMedia media = compressList.get(i);
                                            // Only thumbPath changes here, so the source file
                                            // stays reachable through originPath.
                                            media.thumbPath = strings[i];
                                            scaleMedia(media, scaleSize);
                                        }
                                    }
                                    callBack.onSuccess(mediaList);
                                } else {
                                    callBack.onFailed();
                                }
                                MethodTracer.o(95643);
                            }
                        });
            } else {
                callBack.onSuccess(mediaList);
            }
        } catch (Exception e) {
            callBack.onFailed();
            Log.e("[DemoImagePicker]", e.toString());
        }
        MethodTracer.o(95649);
    }

    /**
     * 工具方法，保持图片长宽比收缩图片到最大值
     */
    public static void fitMediaToBound(BaseMedia baseMedia, int boundMax) {
        MethodTracer.i(95652);
        // size is refreshed from n_2.e on the media path before the dimensions are recalculated;
        // width and height are the recorded values, not read from the file.
        baseMedia.size = n_2.e(baseMedia.getPath());
        int originWidth = baseMedia.width;
        int originHeight = baseMedia.height;
        float ratio = (float) originWidth / originHeight;
        // Landscape images are bounded by width: 4000x3000 with bound 1080 has ratio 1.333, so
        // width becomes 1080 and height (int)(1080/1.333)=810.
        if (originWidth > originHeight && originWidth > boundMax) {
            baseMedia.width = boundMax;
            baseMedia.height = (int) (boundMax / ratio);
        } else if (originWidth <= originHeight && originHeight > boundMax) {
            baseMedia.height = boundMax;
            baseMedia.width = (int) (boundMax * ratio);
        }
        MethodTracer.o(95652);
    }

    /**
     * onSuccess receives the same list the caller passed in, with compressed entries updated in
     * place.
     */
    public interface BatchCompressCallBack {
        void onSuccess(List<BaseMedia> result);

        void onFailed();
    }

    public interface CompressCallBack {
        void onSuccess(BaseMedia media);

        void onFailed();
    }

}
