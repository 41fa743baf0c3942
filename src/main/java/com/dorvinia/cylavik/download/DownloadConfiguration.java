/*
 * Holds the fixed settings the download engine shares: segment size and count, target folder,
 * integrity-check flag, progress update interval and concurrency limit. DownloadConfigBuilder
 * supplies defaults, and build() copies its fields into a new instance. DownloadManager.init then
 * hands that instance to the status delivery, to the segment policy and to every downloader it
 * creates.
 */
package com.dorvinia.cylavik.download;

import android.os.Environment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.File;

public class DownloadConfiguration {

    public final int maxSegmentSize;         // 每片大小
    public final int maxSegmentNum;           // 拆分的最大片数量
    public final File downloadFolder;        //文件夹
    public final boolean integrityVerification;    // 是否校验完整性
    public final int progressRate; //下载进度更新间隔
    public final int maxConcurrentNum;  //最大并发个数

    /**
     * The concurrency limit is the first parameter, unlike in the field list, so positional int
     * arguments must follow this signature and not the field order.
     */
    public DownloadConfiguration(int maxConcurrentNum, int maxSegmentSize, int maxSegmentNum, File downloadFolder, boolean integrityVerification, int progressRate) {
        this.maxConcurrentNum = maxConcurrentNum;
        this.maxSegmentSize = maxSegmentSize;
        this.maxSegmentNum = maxSegmentNum;
        this.downloadFolder = downloadFolder;
        this.integrityVerification = integrityVerification;
        this.progressRate = progressRate;
    }

    public int getMaxSegmentNum() {
        return maxSegmentNum;
    }

    public int getMaxSegmentSize() {
        return maxSegmentSize;
    }

    public File getDownloadFolder() {
        return downloadFolder;
    }

    public boolean isIntegrityVerification() {
        return integrityVerification;
    }

    public int getProgressRate() {
        return progressRate;
    }

    public int getMaxConcurrentNum() {
        return maxConcurrentNum;
    }

    @Override
    public String toString() {
        MethodTracer.i(90435);
        String result = "DownloadConfiguration{" +
                "maxSegmentSize=" + maxSegmentSize +
                ", maxSegmentNum=" + maxSegmentNum +
                ", downloadFolder=" + downloadFolder +
                ", integrityVerification=" + integrityVerification +
                ", progressRate=" + progressRate +
                ", maxConcurrentNum=" + maxConcurrentNum +
                '}';
        MethodTracer.o(90435);
        return result;
    }

    /**
     * The fields are public, so progressRate, integrityVerification and downloadFolder, which have
     * no setters, are changed by assigning them before build(). progressRate stays 0 unless it is
     * assigned.
     */
    public static class DownloadConfigBuilder {
        public int progressRate;
        public boolean integrityVerification = false;
        public File downloadFolder;
        public int maxConcurrentNum = 3;
        /**
         * 40 * 1024 * 1024 is 41,943,040 bytes, well within int range.
         */
        public int maxSegmentSize = 40 * 1024 * 1024;//默认每片40M
        public int maxSegmentNum = 3; //默认最大3个分片


        public DownloadConfigBuilder() {
            // The folder defaults to the shared public Downloads directory from Environment, so a
            // builder whose downloadFolder is never reassigned saves there.
            this.downloadFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        }


        public DownloadConfigBuilder setMaxConcurrentNum(int maxConcurrentNum) {
            this.maxConcurrentNum = maxConcurrentNum;
            return this;
        }

        public DownloadConfigBuilder setMaxSegmentNum(int maxSegmentNum) {
            this.maxSegmentNum = maxSegmentNum;
            return this;
        }

        public DownloadConfigBuilder setMaxSegmentSize(int maxSegmentSize) {
            this.maxSegmentSize = maxSegmentSize;
            return this;
        }

        /**
         * Each call builds a new configuration from the builder's current values, so later changes
         * to the builder do not reach a configuration that is already built.
         */
        public DownloadConfiguration build() {
            MethodTracer.i(90434);
            DownloadConfiguration result = new DownloadConfiguration(maxConcurrentNum, maxSegmentSize, maxSegmentNum, downloadFolder, integrityVerification, progressRate);
            MethodTracer.o(90434);
            return result;
        }
    }


}
