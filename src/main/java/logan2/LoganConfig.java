/*
 * Settings for a log writer: storage and cache paths, retention and size limits, key and iv bytes,
 * and flags for debug and encryption. Values can be set directly on a config, or gathered in the
 * nested builder, whose build step copies them into a new config. Fields that are never set keep
 * the defaults shown. isValid is the check the controller applies before it starts.
 */
package logan2;

import android.text.TextUtils;

public class LoganConfig {
    /**
     * 日志文件的本地存储路径
     */
    public String dirPath;
    /**
     * 日志文件的缓存路径
     */
    public String cachePath;
    /**
     * 日志文件存储保留时长，默认 7 天
     */
    public long maxAge = 1000 * 60 * 60 * 24 * 7L;
    /**
     * 单个文件的最大值，默认一个文件不超过 10M
     */
    public long maxFileSize = 10 * 1024 * 1024L;
    /**
     * 日志目录的存储上限，默认 50M
     */
    public long maxDirSize = 50 * 1024 * 1024L;
    /**
     * Default is 2 * 1024 * 1024 = 2,097,152.
     */
    public long maxBufferSize = 2 * 1024 * 1024L;
    /**
     * The builder has no field for this, so a config made by build always keeps 500.
     */
    public long flushInterval = 500;
    public int maxFileCount = 10;

    /**
     * isValid requires both arrays along with both paths; the controller turns these bytes into
     * strings.
     */
    public byte[] keyBytes;
    public byte[] ivBytes;

    public boolean debugEnabled;
    public boolean encryptEnabled;

    public String namespace;

    public LoganConfig() {
    }

    /**
     * True only when both paths are non-empty and both the key and iv arrays are non-null. The
     * limits are not checked, so zero or negative sizes still pass.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(dirPath) && !TextUtils.isEmpty(cachePath) && keyBytes != null && ivBytes != null;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public void setMaxAge(long maxAge) {
        this.maxAge = maxAge;
    }

    public void setIvBytes(byte[] ivBytes) {
        this.ivBytes = ivBytes;
    }

    public void setKeyBytes(byte[] keyBytes) {
        this.keyBytes = keyBytes;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public void setEncryptEnabled(boolean encryptEnabled) {
        this.encryptEnabled = encryptEnabled;
    }

    public void setMaxFileSize(long maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    public void setMaxDirSize(long maxDirSize) {
        this.maxDirSize = maxDirSize;
    }

    public void setCachePath(String cachePath) {
        this.cachePath = cachePath;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }
    public void setMaxFileCount(int maxFileCount) {
        this.maxFileCount = maxFileCount;
    }

    public void setMaxBufferSize(long maxBufferSize) {
        this.maxBufferSize = maxBufferSize;
    }

    /**
     * Builder whose unit-aware setters convert their input to the raw values the config stores.
     * Its defaults match the config's, so building with nothing set gives the same limits as a new
     * LoganConfig.
     */
    public static final class LoganConfigBuilder {

        public String dirPath;

        public String cachePath;

        public long maxAge = 1000 * 60 * 60 * 24 * 7L;

        public long maxFileSize = 10 * 1024 * 1024L;

        public long maxDirSize = 50 * 1024 * 1024L;

        public long maxBufferSize = 2 * 1024 * 1024L;

        public int maxFileCount = 10;

        public byte[] keyBytes;

        public byte[] ivBytes;

        public boolean debugEnabled;
        public boolean encryptEnabled;

        public String namespace;

        public LoganConfigBuilder() {
        }

        /**
         * Each call builds a fresh config. The key and iv arrays are passed on by reference, so
         * later changes to those arrays show in every config built from them.
         */
        public LoganConfig build() {
            LoganConfig config = new LoganConfig();
            config.setDirPath(dirPath);
            config.setCachePath(cachePath);
            config.setMaxFileSize(maxFileSize);
            config.setMaxDirSize(maxDirSize);
            config.setMaxAge(maxAge);
            config.setKeyBytes(keyBytes);
            config.setIvBytes(ivBytes);
            config.setMaxFileCount(maxFileCount);
            config.setMaxBufferSize(maxBufferSize);
            config.setDebugEnabled(debugEnabled);
            config.setEncryptEnabled(encryptEnabled);
            config.setNamespace(namespace);
            return config;
        }

        public LoganConfigBuilder setDirPath(String dirPath) {
            this.dirPath = dirPath;
            return this;
        }

        public LoganConfigBuilder setMaxAgeDays(long maxAge) {
            // Converts days to milliseconds at 1000 * 60 * 60 * 24 = 86,400,000 per day, so 3
            // gives 259,200,000. The config's own setMaxAge takes milliseconds directly.
            this.maxAge = 1000 * 60 * 60 * 24 * maxAge;
            return this;
        }


        public LoganConfigBuilder setIvBytes(byte[] ivBytes) {
            this.ivBytes = ivBytes;
            return this;
        }

        public LoganConfigBuilder setKeyBytes(byte[] keyBytes) {
            this.keyBytes = keyBytes;
            return this;
        }

        public LoganConfigBuilder setDebugEnabled(boolean debugEnabled) {
            this.debugEnabled = debugEnabled;
            return this;
        }

        public LoganConfigBuilder setEncryptEnabled(boolean encryptEnabled) {
            this.encryptEnabled = encryptEnabled;
            return this;
        }


        public LoganConfigBuilder setMaxFileSizeMb(long maxFileSize) {
            // Converts megabytes to the stored value: 5 gives 5 * 1024 * 1024 = 5,242,880.
            this.maxFileSize = maxFileSize * 1024 * 1024L;
            return this;
        }


        public LoganConfigBuilder setMaxDirSizeMb(long maxDirSize) {
            // Uses the same conversion as the file size setter; the default of 50 is 52,428,800.
            this.maxDirSize = maxDirSize * 1024 * 1024L;
            return this;
        }


        public LoganConfigBuilder setCachePath(String cachePath) {
            this.cachePath = cachePath;
            return this;
        }


        public LoganConfigBuilder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public LoganConfigBuilder setMaxFileCount(int maxFileCount) {
            this.maxFileCount = maxFileCount;
            return this;
        }

        /**
         * Takes the raw value with no unit conversion, unlike the file and directory size setters.
         */
        public LoganConfigBuilder setMaxBufferSize(long maxBufferSize) {
            this.maxBufferSize = maxBufferSize;
            return this;
        }
    }
}
