// Stand-in for the Qiniu upload SDK's Configuration and its Builder: keeps the settings the callers give.
package com.qiniu.android.storage;

import com.qiniu.android.storage.persistent.FileRecorder;

public final class Configuration {
    public final int chunkSize;
    public final int putThreshold;
    public final FileRecorder recorder;
    public final KeyGenerator keyGenerator;

    private Configuration(Builder builder) {
        this.chunkSize = builder.chunkSize;
        this.putThreshold = builder.putThreshold;
        this.recorder = builder.recorder;
        this.keyGenerator = builder.keyGenerator;
    }

    public static final class Builder {
        private int chunkSize = 2 * 1024 * 1024;
        private int putThreshold = 4 * 1024 * 1024;
        private FileRecorder recorder;
        private KeyGenerator keyGenerator;

        public Builder chunkSize(int size) {
            this.chunkSize = size;
            return this;
        }

        public Builder putThreshhold(int size) {
            this.putThreshold = size;
            return this;
        }

        public Builder recorder(FileRecorder recorder, KeyGenerator keyGenerator) {
            this.recorder = recorder;
            this.keyGenerator = keyGenerator;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
