package com.zentezo.zalnera.livebusiness.kotlin.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.opensource.svgaplayer.proto.MovieEntity;
import com.opensource.svgaplayer.proto.MovieParams;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.executor.ThreadExecutor;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import kotlin.Metadata;
import kotlin.collections.ArraysKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\0R\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0012\n\u0002\b\b\u0018\0 !2\u00020\u0001:\u0003!\"#B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u000e\u001a\u00020\u00062\u0006\u0010\u000f\u001a\u00020\u0010H\u0002J\u0006\u0010\u0011\u001a\u00020\u0012J(\u0010\u0013\u001a\u00020\u00122\u0006\u0010\u0014\u001a\u00020\u00152\u0006\u0010\u0016\u001a\u00020\u00052\u0006\u0010\u0017\u001a\u00020\u00182\b\b\u0002\u0010\u0019\u001a\u00020\u001aJ\u0012\u0010\u001b\u001a\u0004\u0018\u00010\u001c2\u0006\u0010\u001d\u001a\u00020\u001cH\u0002J(\u0010\u001e\u001a\u00020\u00122\u0006\u0010\u0014\u001a\u00020\u00152\u0006\u0010\u0016\u001a\u00020\u00052\u0006\u0010\u0017\u001a\u00020\u00182\b\b\u0002\u0010\u0019\u001a\u00020\u001aJ\u0016\u0010\u001e\u001a\u00020\u00122\u0006\u0010\u001f\u001a\u00020\u00052\u0006\u0010\u0017\u001a\u00020\u0018J\u0012\u0010 \u001a\u0004\u0018\u00010\u001c2\u0006\u0010\u0014\u001a\u00020\u0015H\u0002R6\u0010\u0003\u001a\u001e\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u00060\u0004j\u000e\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u0006`\u0007X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR\u000e\u0010\f\u001a\u00020\rX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006$"}, d2 = {"Lcom/zentezo/zalnera/livebusiness/kotlin/utils/SvgaPreParser;", "", "()V", "decodeCacheMap", "Ljava/util/HashMap;", "", "Lcom/zentezo/zalnera/livebusiness/kotlin/utils/SvgaPreParser$SvgaBaseInfo;", "Lkotlin/collections/HashMap;", "getDecodeCacheMap", "()Ljava/util/HashMap;", "setDecodeCacheMap", "(Ljava/util/HashMap;)V", "options", "Landroid/graphics/BitmapFactory$Options;", "calculateImagesMemory", "obj", "Lcom/opensource/svgaplayer/proto/MovieEntity;", "clearDecodeCache", "", "decodeFromInputStream", "inputStream", "Ljava/io/InputStream;", "cacheKey", "callback", "Lcom/zentezo/zalnera/livebusiness/kotlin/utils/SvgaPreParser$PreParseCompletion;", "closeInputStream", "", "inflate", "", "byteArray", "parse", "localUrl", "readAsBytes", "Companion", "PreParseCompletion", "SvgaBaseInfo", "live_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class SvgaPreParser {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @Nullable
    public static SvgaPreParser instance;
    @NotNull
    public HashMap<String, SvgaBaseInfo> decodeCacheMap = new HashMap<>();
    @NotNull
    public final BitmapFactory.Options options = new BitmapFactory.Options();

    public static final void setInstance(SvgaPreParser svgaPreParser) {
        instance = svgaPreParser;
    }

    public static final SvgaPreParser peekInstance() {
        return instance;
    }

    @NotNull
    public final HashMap<String, SvgaBaseInfo> getDecodeCacheMap() {
        return this.decodeCacheMap;
    }

    public final void setDecodeCacheMap(@NotNull HashMap<String, SvgaBaseInfo> hashMap) {
        MethodTracer.enter(92370);
        Intrinsics.checkNotNullParameter(hashMap, "<set-?>");
        this.decodeCacheMap = hashMap;
        MethodTracer.exit(92370);
    }

    public final void parseFile(@NotNull String localUrl, @NotNull final PreParseCompletion callback) {
        MethodTracer.enter(92371);
        Intrinsics.checkNotNullParameter(localUrl, "localUrl");
        Intrinsics.checkNotNullParameter(callback, "callback");
        File file = new File(localUrl);
        if (file.exists() && file.isFile()) {
            try {
                FileInputStream inputStream = new FileInputStream(file);
                decodeInBackground(inputStream, localUrl, callback, true);
            } catch (FileNotFoundException e) {
                Logz.Companion.e(e);
                callback.onError();
            }
        } else {
            callback.onError();
        }
        MethodTracer.exit(92371);
    }

    public final void decodeFromInputStream(@NotNull InputStream inputStream, @NotNull String cacheKey, @NotNull PreParseCompletion callback, boolean closeInputStream) {
        MethodTracer.enter(92372);
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
        Intrinsics.checkNotNullParameter(cacheKey, "cacheKey");
        Intrinsics.checkNotNullParameter(callback, "callback");
        decodeInBackground(inputStream, cacheKey, callback, closeInputStream);
        MethodTracer.exit(92372);
    }

    public static void decodeFromInputStream$default(SvgaPreParser svgaPreParser, InputStream inputStream, String cacheKey, PreParseCompletion callback, boolean closeInputStream, int mask, Object obj) {
        MethodTracer.enter(92373);
        if ((mask & 8) != 0) {
            closeInputStream = false;
        }
        svgaPreParser.decodeFromInputStream(inputStream, cacheKey, callback, closeInputStream);
        MethodTracer.exit(92373);
    }

    public static void decodeInBackground$default(SvgaPreParser svgaPreParser, InputStream inputStream, String cacheKey, PreParseCompletion callback, boolean closeInputStream, int mask, Object obj) {
        MethodTracer.enter(92375);
        if ((mask & 8) != 0) {
            closeInputStream = false;
        }
        svgaPreParser.decodeInBackground(inputStream, cacheKey, callback, closeInputStream);
        MethodTracer.exit(92375);
    }

    public final void decodeInBackground(@NotNull final InputStream inputStream, @NotNull final String cacheKey, @NotNull final PreParseCompletion callback, final boolean closeInputStream) {
        MethodTracer.enter(92374);
        ThreadExecutor.IO.execute(new Runnable() {
            @Override
            public final void run() {
                SvgaPreParser.decodeInBackground$lambda2(SvgaPreParser.this, cacheKey, inputStream, callback, closeInputStream);
            }
        });
        MethodTracer.exit(92374);
    }

    public static final void decodeInBackground$lambda2(SvgaPreParser svgaPreParser, String cacheKey, InputStream inputStream, PreParseCompletion callback, boolean closeInputStream) {
        try {
            MethodTracer.enter(92380);
            Intrinsics.checkNotNullParameter(svgaPreParser, "svgaPreParser");
            Intrinsics.checkNotNullParameter(cacheKey, "$cacheKey");
            Intrinsics.checkNotNullParameter(inputStream, "$inputStream");
            Intrinsics.checkNotNullParameter(callback, "$callback");
            try {
                try {
                    SvgaBaseInfo cachedInfo;
                    synchronized (svgaPreParser) {
                        cachedInfo = svgaPreParser.getDecodeCacheMap().get(cacheKey);
                    }
                    if (cachedInfo == null) {
                        byte[] rawBytes = svgaPreParser.readAsBytes(inputStream);
                        if (rawBytes != null) {
                            // "PK\3\4": zip-packed svga files are not handled here
                            if (rawBytes.length > 4 && rawBytes[0] == 80 && rawBytes[1] == 75 && rawBytes[2] == 3 && rawBytes[3] == 4) {
                                Logz.Companion.d("not supports zip type");
                                callback.onError();
                            } else {
                                byte[] inflated = svgaPreParser.inflate(rawBytes);
                                if (inflated != null) {
                                    long start = System.currentTimeMillis();
                                    MovieEntity movieEntity = MovieEntity.ADAPTER.decode(inflated);
                                    Logz.Companion.d(Intrinsics.stringPlus("start decode MovieEntity needTime=", (Object) Long.valueOf((System.currentTimeMillis() - start) / 1000)));
                                    Logz.Companion.d(Intrinsics.stringPlus("decode MovieEntity=", (Object) movieEntity));
                                    if (movieEntity != null) {
                                        SvgaBaseInfo parsedInfo = svgaPreParser.calculateImagesMemory(movieEntity);
                                        synchronized (svgaPreParser) {
                                            svgaPreParser.getDecodeCacheMap().put(cacheKey, parsedInfo);
                                        }
                                        callback.onComplete(parsedInfo);
                                    } else {
                                        callback.onError();
                                    }
                                }
                                if (inflated == null) {
                                    callback.onError();
                                }
                            }
                        }
                    } else {
                        if (cachedInfo != null) {
                            callback.onComplete(cachedInfo);
                        }
                    }
                } catch (Exception e) {
                    Logz.Companion.e(e);
                    callback.onError();
                }
            } finally {
                if (closeInputStream) {
                    inputStream.close();
                }
                MethodTracer.exit(92380);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private final byte[] readAsBytes(InputStream inputStream) throws IOException {
        MethodTracer.enter(92376);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        Throwable cause = null;
        try {
            byte[] bytes = new byte[2048];
            while (true) {
                int len = inputStream.read(bytes, 0, 2048);
                if (len > 0) {
                    outputStream.write(bytes, 0, len);
                } else {
                    return outputStream.toByteArray();
                }
            }
        } catch (Throwable e) {
            cause = e;
            throw e;
        } finally {
            CloseableKt.closeFinally(outputStream, cause);
            MethodTracer.exit(92376);
        }
    }

    private final byte[] inflate(byte[] byteArray) throws DataFormatException {
        MethodTracer.enter(92377);
        Inflater inflater = new Inflater();
        inflater.setInput(byteArray, 0, byteArray.length);
        byte[] bytes = new byte[2048];
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        Throwable cause = null;
        try {
            while (true) {
                int decompressByte = inflater.inflate(bytes, 0, 2048);
                if (decompressByte > 0) {
                    outputStream.write(bytes, 0, decompressByte);
                } else {
                    return outputStream.toByteArray();
                }
            }
        } catch (Throwable e) {
            cause = e;
            throw e;
        } finally {
            CloseableKt.closeFinally(outputStream, cause);
            inflater.end();
            MethodTracer.exit(92377);
        }
    }

    public final void clearDecodeCache() {
        MethodTracer.enter(92378);
        synchronized (this) {
            HashMap<String, SvgaBaseInfo> hashMap = this.decodeCacheMap;
            if (hashMap != null) {
                hashMap.clear();
            }
        }
        MethodTracer.exit(92378);
    }

    private final SvgaBaseInfo calculateImagesMemory(MovieEntity movieEntity) {
        MethodTracer.enter(92379);
        SvgaBaseInfo svgaBaseInfo = new SvgaBaseInfo();
        int imageMemory = 0;
        Map<String, ByteString> map = movieEntity.images;
        Iterable<Map.Entry<String, ByteString>> entries = null;
        if (map != null) {
            entries = map.entrySet();
        }
        if (entries != null) {
            Iterator<Map.Entry<String, ByteString>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, ByteString> element = iterator.next();
                String key = element.getKey();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inJustDecodeBounds = true;
                byte[] byteArray = element.getValue().toByteArray();
                Intrinsics.checkNotNullExpressionValue(byteArray, "byteArray");
                if (byteArray.length >= 4) {
                    List<Byte> byteList = ArraysKt.slice(byteArray, new IntRange(0, 3));
                    // entries starting with an ID3 header are audio, not bitmaps
                    if (((Number) byteList.get(0)).byteValue() != 73 || ((Number) byteList.get(1)).byteValue() != 68 || ((Number) byteList.get(2)).byteValue() != 51 || ((Number) byteList.get(3)).byteValue() != 3) {
                        BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
                        imageMemory += options.outWidth * options.outHeight * 2;
                    }
                }
            }
        }
        svgaBaseInfo.setNeedMemory(imageMemory);
        MovieParams params = movieEntity.params;
        if (params != null) {
            svgaBaseInfo.setFps(params.fps.intValue());
            svgaBaseInfo.setFrames(params.frames.intValue());
            svgaBaseInfo.setVideoWidth(params.viewBoxWidth.floatValue());
            svgaBaseInfo.setVideoHeight(params.viewBoxHeight.floatValue());
        }
        Logz.Companion.d("calculateImagesMemory = %s", svgaBaseInfo.toString());
        MethodTracer.exit(92379);
        return svgaBaseInfo;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Metadata(d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J\b\u0010\u0006\u001a\u00020\u0003H&\u00a8\u0006\u0007"}, d2 = {"Lcom/zentezo/zalnera/livebusiness/kotlin/utils/SvgaPreParser$PreParseCompletion;", "", "onComplete", "", "svgaBaseInfo", "Lcom/zentezo/zalnera/livebusiness/kotlin/utils/SvgaPreParser$SvgaBaseInfo;", "onError", "live_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
    public interface PreParseCompletion {
        void onComplete(@NotNull SvgaBaseInfo svgaBaseInfo);

        void onError();
    }

    public static final class SvgaBaseInfo {
        public int fps;
        public int frames;
        public int needMemory;
        public float videoHeight;
        public float videoWidth;

        public final int getFps() {
            return this.fps;
        }

        public final void setFps(int fps) {
            this.fps = fps;
        }

        public final int getNeedMemory() {
            return this.needMemory;
        }

        public final void setNeedMemory(int needMemory) {
            this.needMemory = needMemory;
        }

        public final int getFrames() {
            return this.frames;
        }

        public final void setFrames(int frames) {
            this.frames = frames;
        }

        public final float getVideoWidth() {
            return this.videoWidth;
        }

        public final void setVideoWidth(float videoWidth) {
            this.videoWidth = videoWidth;
        }

        public final float getVideoHeight() {
            return this.videoHeight;
        }

        public final void setVideoHeight(float videoHeight) {
            this.videoHeight = videoHeight;
        }

        public final boolean hasEnoughMemory() {
            MethodTracer.enter(90278);
            Logz.Companion.d("needMemory = %s", Integer.valueOf(this.needMemory));
            long maxMemory = Runtime.getRuntime().maxMemory();
            Logz.Companion.d("maxMemory = %s", Long.valueOf(maxMemory));
            long currentMemory = Runtime.getRuntime().totalMemory();
            Logz.Companion.d("totalMemory = %s", Long.valueOf(currentMemory));
            long freeMemory = Runtime.getRuntime().freeMemory();
            Logz.Companion.d("freeMemory = %s", Long.valueOf(freeMemory));
            long scaledMemory = ((maxMemory - currentMemory) + freeMemory) * 9;
            long availableMemory = scaledMemory / 10;
            Logz.Companion.d(Intrinsics.stringPlus("(maxMemory - totalMemory + freeMemory) = ", Long.valueOf(availableMemory)));
            if (this.needMemory >= availableMemory) {
                Logz.Companion.e("needMemory>freeMemory don't play svga");
                MethodTracer.exit(90278);
                return false;
            }
            MethodTracer.exit(90278);
            return true;
        }

        @Override
        @NotNull
        public String toString() {
            MethodTracer.enter(90277);
            String description = "SvgaBaseInfo(videoWidth=" + this.videoWidth + ", videoHeight=" + this.videoHeight + ", fps=" + this.fps + ", frames=" + this.frames + ", needMemory=" + this.needMemory + ')';
            MethodTracer.exit(90277);
            return description;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final SvgaPreParser ensureInstance() {
            MethodTracer.enter(84451);
            if (SvgaPreParser.peekInstance() == null) {
                SvgaPreParser.setInstance(new SvgaPreParser());
            }
            SvgaPreParser parser = SvgaPreParser.peekInstance();
            MethodTracer.exit(84451);
            return parser;
        }

        @NotNull
        public final SvgaPreParser getInstance() {
            MethodTracer.enter(84452);
            SvgaPreParser parser = ensureInstance();
            Intrinsics.checkNotNull(parser);
            MethodTracer.exit(84452);
            return parser;
        }
    }
}
