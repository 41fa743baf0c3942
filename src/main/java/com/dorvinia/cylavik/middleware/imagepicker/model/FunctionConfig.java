/*
 * Carries the image picker's options. Builder holds defaults and chained setters, and build copies
 * its values into a FunctionConfig through the Builder's static accessors. Both classes are
 * Parcelable, each with its own fixed field order. Neither writes the crop size strategy or the
 * download interceptor, so those come back null after a round trip. copy and clone give shallow
 * copies that share arrays and objects with the source.
 */
package com.dorvinia.cylavik.middleware.imagepicker.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 功能配置类
 */
public class FunctionConfig implements Cloneable, Parcelable {

    //选择模式
    public int selectMode;
    //最大可选张数
    public int maxSelectNum;
    //是否打开选择图片页的拍照功能
    public boolean showCamera;
    //是否启动预览
    public boolean enablePreview;
    //是否启用裁剪功能
    public boolean enableCrop;
    //连接超时时间
    public int connectTimeout;
    //最大文件的大小—默认为25M
    public long maxFileSize;
    //开启图片压缩后，最大可压缩到图片尺寸
    public int maxWidth;
    //录制视频最大时长
    public long maxVideoDuration;
    //图片压缩质量-0~100越大越好
    public int compressQuality;
    //区别单选模式和多选模式下的预览图片的页面
    public int previewMode;
    //选择图片页中的列
    public int columnCount;
    //是否支持选择和拍摄视频
    public boolean enableVideo;
    //是否启动多图裁剪
    public boolean enableMultiCrop;
    //是否启动压缩
    public boolean enableCompress;

    /**
     * Taken from the builder, where it defaults to true; the builder has no chained setter for it,
     * so callers assign the public field.
     */
    public boolean enableRotate;

    /**
     * Both constructors overwrite this initial value; a built config gets the builder's outputPath
     * instead.
     */
    public String outputPath = "";
    //裁剪框的比例，默认1:1
    public int[] aspectRatio = new int[]{1, 1};

    //是否支持裁剪后的二次裁剪
    public boolean enableTrim;

    //裁剪的时候，如果生成的图片特别大，内存不够用，需要压缩图片的话
    //需要此参数区计算大小
    public CropImageSizeStrategy cropSizeStrategy;

    // The crop output's largest {width, height}
    public int[] cropOutputMaxSize;

    //Http DownLoadUrl 拦截
    public DownloadUrlInterceptor downloadUrlInterceptor;

    //是否支持Gif优化
    public boolean enableGifOpt;

    //裁剪是否支持正方形
    public boolean enableSquare;

    // Whether the preview offers to save the picture shown
    public boolean enableSave;

    /**
     * Copies values from the builder; bitmapConfig stays on the builder. The
     * aspectRatio array and the strategy and interceptor objects are shared with the builder, not
     * copied.
     */
    public FunctionConfig(Builder builder) {
        // Reads every option through Builder's static accessors, in an order unrelated to either
        // parcel layout.
        this.selectMode = Builder.getSelectMode(builder);
        this.maxSelectNum = Builder.getMaxSelectNum(builder);
        this.showCamera = Builder.isShowCamera(builder);
        this.connectTimeout = Builder.getConnectTimeout(builder);
        this.maxFileSize = Builder.getMaxFileSize(builder);
        this.maxWidth = Builder.getMaxWidth(builder);
        this.maxVideoDuration = Builder.getMaxVideoDuration(builder);
        this.compressQuality = Builder.getCompressQuality(builder);
        this.enablePreview = Builder.isEnablePreview(builder);
        this.enableCrop = Builder.isEnableCrop(builder);
        this.enableVideo = Builder.isEnableVideo(builder);
        this.enableMultiCrop = Builder.isEnableMultiCrop(builder);
        this.enableCompress = Builder.isEnableCompress(builder);
        this.enableRotate = Builder.isEnableRotate(builder);
        this.previewMode = Builder.getPreviewMode(builder);
        this.columnCount = Builder.getColumnCount(builder);
        this.outputPath = Builder.getOutputPath(builder);
        this.aspectRatio = Builder.getAspectRatio(builder);
        this.enableTrim = Builder.isEnableTrim(builder);
        this.cropSizeStrategy = Builder.getCropSizeStrategy(builder);
        this.downloadUrlInterceptor = Builder.getDownloadUrlInterceptor(builder);
        this.enableGifOpt = Builder.isEnableGifOpt(builder);
        this.enableSquare = Builder.isEnableSquare(builder);
        // Read straight from the field because Builder has no static accessor for enableSave.
        this.enableSave = builder.enableSave;
    }

    public int getCompressQuality() {
        return compressQuality;
    }

    public CropImageSizeStrategy getCropSizeStrategy() {
        return cropSizeStrategy;
    }

    /** The crop output's largest {width, height}; no builder sets it, so it is null unless assigned. */
    public int[] getCropOutputMaxSize() {
        return cropOutputMaxSize;
    }

    /**
     * Object.clone copies fields one by one, so aspectRatio, outputPath, cropOutputMaxSize,
     * cropSizeStrategy and downloadUrlInterceptor are shared with the copy; writing into
     * aspectRatio on either changes both. Null is returned only if clone throws, which the
     * Cloneable declaration prevents.
     */
    public FunctionConfig copy() {
        MethodTracer.i(138798);
        FunctionConfig config = null;
        try {
            config = (FunctionConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        MethodTracer.o(138798);
        return config;
    }

    @Override
    public Object clone() {
        MethodTracer.i(138800);
        FunctionConfig copy = copy();
        MethodTracer.o(138800);
        return copy;
    }

    public DownloadUrlInterceptor getDownloadUrlInterceptor() {
        return downloadUrlInterceptor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match FunctionConfig(Parcel) exactly; cropSizeStrategy,
     * downloadUrlInterceptor and cropOutputMaxSize are not written. Booleans travel as bytes 1 or
     * 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodTracer.i(138799);
        // This layout starts with previewMode and differs from Builder's, so a parcel from one
        // cannot be read by the other's constructor.
        dest.writeInt(this.previewMode);
        dest.writeInt(this.selectMode);
        dest.writeInt(this.maxSelectNum);
        dest.writeByte(this.enableCrop ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showCamera ? (byte) 1 : (byte) 0);
        dest.writeInt(this.connectTimeout);
        dest.writeLong(this.maxFileSize);
        dest.writeInt(this.maxWidth);
        dest.writeLong(this.maxVideoDuration);
        dest.writeInt(this.compressQuality);
        dest.writeByte(this.enablePreview ? (byte) 1 : (byte) 0);
        dest.writeInt(this.columnCount);
        dest.writeByte(this.enableVideo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableMultiCrop ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableCompress ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableRotate ? (byte) 1 : (byte) 0);
        dest.writeString(this.outputPath);
        // writeIntArray also accepts null, which createIntArray reads back as null.
        dest.writeIntArray(this.aspectRatio);
        dest.writeByte(this.enableTrim ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableGifOpt ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableSquare ? (byte) 1 : (byte) 0);
        // enableSave goes last in this layout, while Builder writes it just before bitmapConfig.
        dest.writeByte(this.enableSave ? (byte) 1 : (byte) 0);
        MethodTracer.o(138799);
    }

    /**
     * Reads in writeToParcel's order; the fields that are not parcelled (the strategy, the
     * interceptor and cropOutputMaxSize) stay null.
     */
    public FunctionConfig(Parcel in) {
        this.previewMode = in.readInt();
        this.selectMode = in.readInt();
        this.maxSelectNum = in.readInt();
        // Any nonzero byte reads back as true.
        this.enableCrop = in.readByte() != 0;
        this.showCamera = in.readByte() != 0;
        this.connectTimeout = in.readInt();
        this.maxFileSize = in.readLong();
        this.maxWidth = in.readInt();
        this.maxVideoDuration = in.readLong();
        this.compressQuality = in.readInt();
        this.enablePreview = in.readByte() != 0;
        this.columnCount = in.readInt();
        this.enableVideo = in.readByte() != 0;
        this.enableMultiCrop = in.readByte() != 0;
        this.enableCompress = in.readByte() != 0;
        this.enableRotate = in.readByte() != 0;
        this.outputPath = in.readString();
        // createIntArray allocates a new array, so the unparcelled config does not share this
        // array with the sender.
        this.aspectRatio = in.createIntArray();
        this.enableTrim = in.readByte() != 0;
        this.enableGifOpt = in.readByte() != 0;
        this.enableSquare = in.readByte() != 0;
        this.enableSave = in.readByte() != 0;
    }

    /**
     * Platform factory that rebuilds configs through the Parcel constructor.
     */
    public static final Creator<FunctionConfig> CREATOR = new Creator<FunctionConfig>() {
        @Override
        public FunctionConfig createFromParcel(Parcel source) {
            MethodTracer.i(138787);
            FunctionConfig config = new FunctionConfig(source);
            MethodTracer.o(138787);
            return config;
        }

        @Override
        public FunctionConfig[] newArray(int size) {
            MethodTracer.i(138788);
            FunctionConfig[] array = new FunctionConfig[size];
            MethodTracer.o(138788);
            return array;
        }
    };

    public int getSelectMode() {
        return selectMode;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public int getPreviewMode() {
        return previewMode;
    }

    /**
     * Returns the stored array itself, so changing its elements changes this config.
     */
    public int[] getAspectRatio() {
        return aspectRatio;
    }

    public boolean isEnableCrop() {
        return enableCrop;
    }

    public int getMaxSelectNum() {
        return maxSelectNum;
    }

    public String getOutputPath() {
        return outputPath;
    }
    
    public int getColumnCount() {
        return columnCount;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public boolean isEnableMultiCrop(){
        return enableMultiCrop;
    }

    public boolean isEnableGifOpt(){
        return enableGifOpt;
    }

    public boolean isEnableCompress() {
        return enableCompress;
    }

    public boolean isEnableTrim() {
        return enableTrim;
    }

    public boolean isEnablePreview() {
        return enablePreview;
    }

    public boolean isEnableVideo() {
        return enableVideo;
    }

    public boolean isEnableRotate() {
        return enableRotate;
    }

    /**
     * Whether the preview shows its save button.
     */
    public boolean isSelectable() {
        return enableSave;
    }

    public boolean isEnableSquare() {
        return enableSquare;
    }

    /**
     * Mutable options with defaults. Chained setters return this, while fields such as
     * compressQuality, maxFileSize, outputPath and aspectRatio have no setter and are assigned
     * directly. build may be called more than once, each call making a new FunctionConfig.
     */
    public static class Builder implements Parcelable {

        /**
         * Defaults to 0 until setSelectMode stores a SelectMode value.
         */
        public int selectMode;
        /**
         * 9 unless setMaxSelectNum changes it.
         */
        public int maxSelectNum = 9;
        public boolean showCamera = true;
        public boolean enablePreview = true;
        public boolean enableCrop = false;
        /**
         * Parcelled with the builder but not copied into FunctionConfig.
         */
        public Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
        /**
         * 25 * 1000 = 25000.
         */
        public int connectTimeout = 25 * 1000;
        /**
         * 25 * 1024 * 1024 = 26214400, computed as an int and widened to long; it fits well within
         * int range.
         */
        public long maxFileSize = 25 * 1024 * 1024;
        /**
         * 960 unless setMaxWidth changes it.
         */
        public int maxWidth = 960;
        /**
         * Integer.MAX_VALUE, 2147483647, widened to long.
         */
        public long maxVideoDuration = Integer.MAX_VALUE;
        /**
         * 76 on the 0 to 100 quality scale.
         */
        public int compressQuality = 76;
        /**
         * 1 until setPreviewMode stores a PreviewMode value.
         */
        public int previewMode = 1;
        /**
         * 0 until setColumnCount; the config copies it unchanged.
         */
        public int columnCount = 0;
        public boolean enableVideo = false;
        public boolean enableMultiCrop = false;
        public boolean enableCompress = true;
        public boolean enableRotate = true;
        /**
         * Copied straight into FunctionConfig.enableSave, which isSelectable reports.
         */
        public boolean enableSave = true;
        /**
         * No default, so a built config gets null here unless this field is assigned before build.
         */
        public String outputPath;
        /**
         * A fresh {1, 1} per builder; build hands this same array to every config it makes.
         */
        public int[] aspectRatio = new int[]{1, 1};
        public boolean enableTrim = false;
        public CropImageSizeStrategy cropSizeStrategy;
        public DownloadUrlInterceptor downloadUrlInterceptor;
        public boolean enableGifOpt = false;
        /**
         * Defaults to true and has no chained setter.
         */
        public boolean enableSquare = true;

        /**
         * Static accessors the FunctionConfig constructor reads through; each returns the named
         * field of the given builder.
         */
        public static int getSelectMode(Builder builder) {
            return builder.selectMode;
        }
        public static int getMaxSelectNum(Builder builder) {
            return builder.maxSelectNum;
        }
        public static boolean isEnableVideo(Builder builder) {
            return builder.enableVideo;
        }

        public static boolean isEnableMultiCrop(Builder builder) {
            return builder.enableMultiCrop;
        }

        public static boolean isEnableCompress(Builder builder) {
            return builder.enableCompress;
        }

        public static boolean isEnableRotate(Builder builder) {
            return builder.enableRotate;
        }

        public static int getPreviewMode(Builder builder) {
            return builder.previewMode;
        }

        public static int getColumnCount(Builder builder) {
            return builder.columnCount;
        }

        public static String getOutputPath(Builder builder) {
            return builder.outputPath;
        }

        public static int[] getAspectRatio(Builder builder) {
            return builder.aspectRatio;
        }

        public static boolean isEnableTrim(Builder builder) {
            return builder.enableTrim;
        }

        public static CropImageSizeStrategy getCropSizeStrategy(Builder builder) {
            return builder.cropSizeStrategy;
        }

        public static boolean isShowCamera(Builder builder) {
            return builder.showCamera;
        }

        public static DownloadUrlInterceptor getDownloadUrlInterceptor(Builder builder) {
            return builder.downloadUrlInterceptor;
        }

        public static boolean isEnableGifOpt(Builder builder) {
            return builder.enableGifOpt;
        }

        public static boolean isEnableSquare(Builder builder) {
            return builder.enableSquare;
        }

        public static int getConnectTimeout(Builder builder) {
            return builder.connectTimeout;
        }

        public static long getMaxFileSize(Builder builder) {
            return builder.maxFileSize;
        }

        public static int getMaxWidth(Builder builder) {
            return builder.maxWidth;
        }

        public static long getMaxVideoDuration(Builder builder) {
            return builder.maxVideoDuration;
        }

        public static int getCompressQuality(Builder builder) {
            return builder.compressQuality;
        }

        public static boolean isEnablePreview(Builder builder) {
            return builder.enablePreview;
        }

        public static boolean isEnableCrop(Builder builder) {
            return builder.enableCrop;
        }

        /**
         * Chained setters assign one field and return this builder so calls can be strung
         * together.
         */
        public Builder setEnablePreview(boolean enablePreview) {
            this.enablePreview = enablePreview;
            return this;
        }

        public Builder setEnableVideo(boolean enableVideo){
            this.enableVideo = enableVideo;
            return this;
        }

        public Builder setEnableGifOpt(boolean enableGifOpt) {
            this.enableGifOpt = enableGifOpt;
            return this;
        }

        /**
         * Each call copies the current values; configs built from one builder share its
         * aspectRatio array and strategy objects.
         */
        public FunctionConfig build() {
            MethodTracer.i(138795);
            FunctionConfig config = new FunctionConfig(this);
            MethodTracer.o(138795);
            return config;
        }

        public Builder setMaxSelectNum(int maxSelectNum) {
            this.maxSelectNum = maxSelectNum;
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        public Builder setEnableCrop(boolean enableCrop) {
            this.enableCrop = enableCrop;
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        /**
         * mode must be non-null, since getValue is called on it.
         */
        public Builder setPreviewMode(PreviewMode mode) {
            MethodTracer.i(138794);
            this.previewMode = mode.getValue();
            MethodTracer.o(138794);
            return this;
        }

        /**
         * As with setPreviewMode, mode must be non-null.
         */
        public Builder setSelectMode(SelectMode mode) {
            MethodTracer.i(138793);
            this.selectMode = mode.getValue();
            MethodTracer.o(138793);
            return this;
        }

        public Builder setColumnCount(int columnCount) {
            this.columnCount = columnCount;
            return this;
        }

        public Builder setMaxWidth(int maxWidth){
            this.maxWidth = maxWidth;
            return this;
        }

        /**
         * Leaves every field at its declared default.
         */
        public Builder() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order must match Builder(Parcel); cropSizeStrategy and downloadUrlInterceptor are not
         * written, so an unparcelled builder has them null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            MethodTracer.i(138796);
            dest.writeInt(this.selectMode);
            dest.writeInt(this.maxSelectNum);
            dest.writeByte(this.showCamera ? (byte) 1 : (byte) 0);
            dest.writeByte(this.enablePreview ? (byte) 1 : (byte) 0);
            dest.writeByte(this.enableCrop ? (byte) 1 : (byte) 0);
            dest.writeInt(this.connectTimeout);
            dest.writeLong(this.maxFileSize);
            dest.writeInt(this.maxWidth);
            dest.writeLong(this.maxVideoDuration);
            dest.writeInt(this.compressQuality);
            dest.writeInt(this.previewMode);
            dest.writeInt(this.columnCount);
            dest.writeByte(this.enableVideo ? (byte) 1 : (byte) 0);
            dest.writeByte(this.enableMultiCrop ? (byte) 1 : (byte) 0);
            dest.writeByte(this.enableCompress ? (byte) 1 : (byte) 0);
            dest.writeByte(this.enableRotate ? (byte) 1 : (byte) 0);
            dest.writeByte(this.enableSave ? (byte) 1 : (byte) 0);
            // Stored as the enum ordinal, with -1 standing for null.
            dest.writeInt(this.bitmapConfig == null ? -1 : this.bitmapConfig.ordinal());
            dest.writeString(this.outputPath);
            dest.writeIntArray(this.aspectRatio);
            dest.writeByte(this.enableTrim ? (byte) 1 : (byte) 0);
            dest.writeByte(this.enableGifOpt ? (byte) 1 : (byte) 0);
            dest.writeByte(this.enableSquare ? (byte) 1 : (byte) 0);
            MethodTracer.o(138796);
        }

        /**
         * Reads in writeToParcel's order; the field initializers run first, but every parcelled
         * field is then overwritten.
         */
        public Builder(Parcel in) {
            this.selectMode = in.readInt();
            this.maxSelectNum = in.readInt();
            this.showCamera = in.readByte() != 0;
            this.enablePreview = in.readByte() != 0;
            this.enableCrop = in.readByte() != 0;
            this.connectTimeout = in.readInt();
            this.maxFileSize = in.readLong();
            this.maxWidth = in.readInt();
            this.maxVideoDuration = in.readLong();
            this.compressQuality = in.readInt();
            this.previewMode = in.readInt();
            this.columnCount = in.readInt();
            this.enableVideo = in.readByte() != 0;
            this.enableMultiCrop = in.readByte() != 0;
            this.enableCompress = in.readByte() != 0;
            this.enableRotate = in.readByte() != 0;
            this.enableSave = in.readByte() != 0;
            int tmpBitmapConfig = in.readInt();
            // Maps the ordinal back by indexing Bitmap.Config.values(); -1 gives null, and an
            // ordinal outside that array would throw ArrayIndexOutOfBoundsException.
            this.bitmapConfig = tmpBitmapConfig == -1 ? null : Bitmap.Config.values()[tmpBitmapConfig];
            this.outputPath = in.readString();
            this.aspectRatio = in.createIntArray();
            this.enableTrim = in.readByte() != 0;
            this.enableGifOpt = in.readByte() != 0;
            this.enableSquare = in.readByte() != 0;
        }

        /**
         * Platform factory that rebuilds builders through the Parcel constructor.
         */
        public static final Creator<Builder> CREATOR = new Creator<Builder>() {
            @Override
            public Builder createFromParcel(Parcel source) {
                MethodTracer.i(138790);
                Builder builder = new Builder(source);
                MethodTracer.o(138790);
                return builder;
            }

            @Override
            public Builder[] newArray(int size) {
                MethodTracer.i(138791);
                Builder[] array = new Builder[size];
                MethodTracer.o(138791);
                return array;
            }
        };
    }

}
