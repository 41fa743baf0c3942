/*
 * Runs a worker thread that pulls PCM samples from the ShortCycleBuffer in mAudioBuffer,
 * AAC-encodes each chunk through JNIAACEncode, appends the encoded bytes to a local file and sends
 * them through a LiveBroadcastRtmpPusher. run() reads public fields such as the buffer, encoder,
 * listeners, URL and file path, which must be set before the thread starts, and it loops only
 * while mIsRunning is true. Sending waits on mRtmpInitSuc, which onRtmpInitResult sets and
 * connectRtmp clears, and mNeedReConnection asks the loop to reconnect. Jitter, network and
 * file-size events go to the stream-push and file-save listeners, and the finally block releases
 * the file, pusher and encoder before setting mIsCloseFinished.
 */
package com.dorvinia.cylavik.livebroadcast;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.record.recordutilities.JNIAACEncode;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import app.util.StringUtils;
import audiodelay.ShortCycleBuffer;

/**
 * 流推送Module，主要是细节管理、buffer处理、编码处理、推流处理等
 */
public class LiveBroadcastStreamPushModule extends Thread {

    private static final String TAG = "LiveBroadcastStreamPushModule";


    /**
     * Result handed to file-save listeners: duration in milliseconds and file size in bytes, made
     * Parcelable so it can be written to a Parcel.
     */
    public static class AudioInfo implements Parcelable {
        public long durationMillis;
        public long fileBytes;

        public AudioInfo() {

        }

        public static final Creator<AudioInfo> CREATOR = new Creator<AudioInfo>() {
            @Override
            public AudioInfo createFromParcel(Parcel in) {
                MethodTracer.i(67080);
                AudioInfo created = new AudioInfo(in);
                MethodTracer.o(67080);
                return created;
            }

            @Override
            public AudioInfo[] newArray(int size) {
                return new AudioInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            MethodTracer.i(67083);
            // The Parcel constructor must read these two longs in this same order; swapping either
            // side would swap duration and size.
            dest.writeLong(durationMillis);
            dest.writeLong(fileBytes);
            MethodTracer.o(67083);
        }

        // 注意顺序
        public AudioInfo(Parcel in) {
            durationMillis = in.readLong();
            fileBytes = in.readLong();
        }
    }

    //定时汇报网络情况的定时器
    public static long REPORT_INTERVAL_MILLISECOND = 1000L;

    //内部缓存数据buffer
    public ShortCycleBuffer mAudioBuffer = null;
    /**
     * Set by requestStop and cleared by startRtmpInit; run() loops on mIsRunning, not on this
     * flag.
     */
    public boolean mIsStopRequested;
    public String mLiveFilePath = null;
    public RandomAccessFile mLiveFile = null;

    public short[] mBuffer = null;

    public LiveBroadcastRtmpPusher mLiveRtmpPusher = null;
    public LiveBroadcastEngine.LiveBroadcastStreamPushListener mIStreamPush;

    public LiveBroadcastEngine.LiveBroadcastFileSaveListener mIFileSaver;
    public LiveBroadcastRtmpPusher.RtmpPusherListener mIRtmpPusher;
    public JNIAACEncode mAACEncoder = null;
    public int mChannelCount = 2;
    public int mSampleRate = 44100;
    public int mBitRate = 128000;
    /**
     * Native encoder handle passed to every encode call and to destroy in run()'s finally block.
     */
    public long mEncoder = 0;
    public int mBufferReservedCount = 0;
    public boolean mIsRunning = false;
    public String mRtmpUrl = null;

    //每帧读取的采样数
    public int mChunkSize = 2048;
    //aac编码帧大小 1024个采样时间戳递增23ms
    public int mAACFrameSize = 1024;
    //转换单位1M
    public int mMByte = 1024 * 1024;
    /**
     * Hard cap of 190 MiB (199,229,440 bytes): once the file pointer reaches it, writing stops and
     * the file is closed.
     */
    public int mMaxFileSize = 190 * mMByte;
    /**
     * Warning threshold of 180 MiB (188,743,680 bytes); run() doubles it after the first warning,
     * and with the default sizes the new 360 MiB value lies above the cap, so the warning fires at
     * most once.
     */
    public int mMaxFileSizeWaring = 180 * mMByte;
    /**
     * Earlier recorded duration in milliseconds; run() converts it to AAC frames in
     * mLiveRecordFileDuration and then clears it.
     */
    public long mLiveDuration = 0;

    //没有录音时编码推送的数据
    public short[] mData = new short[mChunkSize];
    //抖动的最大的长度
    public int mJitterMaxSize = (int) (2 * 0.6 * mSampleRate - 2 * 0.6 * mSampleRate % mChunkSize);
    //汇报周期内发送成功的包数
    public int mPacketCnt = 0;
    //发出去的数据量,单位为b，里面包括rtp头的大小
    public long mBytes = 0;
    //最后汇报网络消息的时间
    public long mLastReportTime = 0;
    //每帧数据时长(毫秒)
    public long mFrameDuration = (long) (mChunkSize * 1.0 * 1000 / mSampleRate / 2.0);
    /**
     * With the defaults, mFrameDuration is 2048*1000/44100/2 = 23.22, truncated to 23 ms, and this
     * poll interval is 23/3, truncated to 7 ms. These values and mJitterMaxSize are computed once
     * from the initial field values, so later changes to mChunkSize or mSampleRate don't update
     * them.
     */
    public long mSleepDuration = (long) (mFrameDuration * 1.0 / 3.0);
    //是否需要重连
    public boolean mNeedReConnection = false;
    /**
     * True while run() is not executing: run() clears it at its start and sets it again only as
     * the last step of its finally block.
     */
    public boolean mIsCloseFinished = true;
    public boolean mPauseWHenPlayingBgMusic = false;
    public boolean mRtmpInitSuc = false;
    //当前文件的长度
    public long mLiveRecordFileLen = 0;
    //录制的帧数（包括之前的时长）
    public long mLiveRecordFileDuration = 0;
    //连接成功的时间
    public long mConnectedTime = 0;
    //发出去的数据量,单位为b，里面包括rtp头的大小
    public long mRtmpBytes = 0;
    //开始时间
    public long mBeginTime = System.currentTimeMillis();
    //发送的包数
    public long mTotalSendLen = 0;

    public long mResumeTime = System.currentTimeMillis();

    public void requestStop() {
        mIsStopRequested = true;
    }

    /**
     * 开始连推流接请求
     */
    public void startRtmpInit(String rtmpUrl) {
        MethodTracer.i(67086);
        // Only notifies the listener and clears the stop request; the connection itself is made by
        // connectRtmp.
        if (mIStreamPush != null) {
            mIStreamPush.onRtmpInitStart(rtmpUrl);
        }
        mIsStopRequested = false;
        MethodTracer.o(67086);
    }

    /**
     * 连接RTMP结束
     */
    public void onRtmpInitResult(boolean isSuc) {
        MethodTracer.i(67087);
        AudioLogger.logError(TAG, String.format("rtmpInitSuc isSuc=%s", isSuc));
        // Success resets the report window and the per-connection byte count. Failure only clears
        // mRtmpInitSuc, which keeps run() in its waiting branch.
        if (isSuc) {
            //开始推流，初始化报告数据的时间
            mLastReportTime = System.currentTimeMillis();
            mConnectedTime = System.currentTimeMillis();
            mRtmpBytes = 0;
        }
        mRtmpInitSuc = isSuc;
        MethodTracer.o(67087);
    }

    /**
     * 编码mData中的数据并推流
     */
    public void encodeAndPushFrame() {
        MethodTracer.i(67098);
        byte[] encodeData = null;
        // Encodes the whole mData array in one call. If the encoder or mData is null, or the
        // encoder returns null, nothing is sent.
        if (mAACEncoder != null && mData != null) {
            //进行编码
            encodeData = mAACEncoder.encode(mEncoder, mData, mData.length);
        }
        // The send result is ignored, so these frames change none of the packet or byte counters.
        if (mLiveRtmpPusher != null && encodeData != null) {
            mLiveRtmpPusher.sendPacket(encodeData, encodeData.length);
        }
        MethodTracer.o(67098);
    }

    //总包数
    public long mTotalPacketCnt = 0;

    public final void connectRtmp(String url, LiveBroadcastRtmpPusher.RtmpPusherListener callback) {
        MethodTracer.i(67085);
        // A null URL leaves the current pusher and flag untouched.
        if (url != null) {
            // Clearing the flag first makes run() stop sending and hold in its waiting branch
            // until onRtmpInitResult(true).
            mRtmpInitSuc = false;
            // The old pusher is released before the new one is built, so only one connection is
            // held.
            if (mLiveRtmpPusher != null) {
                mLiveRtmpPusher.release();
                mLiveRtmpPusher = null;
            }
            mLiveRtmpPusher = new LiveBroadcastRtmpPusher(callback);
            mLiveRtmpPusher.initRtmpUrl(url);
        }
        MethodTracer.o(67085);
    }

    @Override
    public void run() {
        MethodTracer.i(67094);
        mIsCloseFinished = false;

        int sendNetErrorCount = 0;
        // 续录已有文件时跳过前两帧再写入
        int offerInnerBufferCnt = 10;
        try {

            // With no file path, mLiveFile stays null and frames are only pushed, not saved.
            if (!StringUtils.isEmpty(mLiveFilePath)) {
                File file = new File(mLiveFilePath);
                if (!file.exists()) {
                    boolean createNewFile = file.createNewFile();
                    AudioLogger.logError(TAG, "createNewFile result = " + createNewFile);
                }
                mLiveFile = new RandomAccessFile(mLiveFilePath, "rw");
                //定位到文件末尾继续写入
                long len = file.length();
                // Seeking to the current length appends after any earlier recording instead of
                // overwriting it.
                mLiveFile.seek(len);

                // A non-empty file means a resumed recording, so the byte count starts at its
                // size. The skip counter starts at 0, so the frames counted 0 and 1 are not
                // written; a new file keeps 10 and is written from the first frame.
                if (len > 0) {
                    mLiveRecordFileLen = len;
                    offerInnerBufferCnt = 0;
                }
            }

            if (mLiveDuration != 0) {
                //续录时把之前的时长换算成帧数
                mLiveRecordFileDuration = (long) ((mLiveDuration * 1.0 * mSampleRate / 1000.0 / mAACFrameSize)) + 30;
                mLiveDuration = 0;
            }

            AudioLogger.logError(TAG, "run start !");
            // Status 1 marks the loop starting; the finally block reports 2.
            if (mIStreamPush != null) {
                mIStreamPush.onStreamPushRunStatus(1);
            }

            long beginTime = System.currentTimeMillis();
            // beginTime and nowDuration pace the idle branch by wall clock: a frame is due each
            // time the elapsed time passes the next multiple of mFrameDuration.
            long nowDuration = mFrameDuration;
            // Counts idle iterations. A recording pass sets it to 0, which restarts the zero-push
            // reports.
            int offerInnerBufferEA = 1;

            while (mIsRunning) {
                // Nothing is encoded before the connection is up. If a listener is set and the
                // buffer reaches mJitterMaxSize, it is drained so stale audio isn't sent after
                // connecting. By default the limit is 52920 minus 52920 % 2048 (1720), which is
                // 51200 samples or 25 chunks.
                if (!mRtmpInitSuc) {
                    // 连接推流结束前缓存过多时清空数据
                    if (mAudioBuffer.available() >= mJitterMaxSize && mIStreamPush != null) {
                        AudioLogger.logError(TAG, "onNetworkJitter !");
                        mIStreamPush.onNetworkJitter(1);
                        // Reads available()/mChunkSize times, each of mBuffer.length samples; for
                        // example, 51200 available gives 25 reads.
                        int jitterTime = mAudioBuffer.available() / mChunkSize;
                        for (int jitter = 0; jitter < jitterTime; jitter++) {
                            mAudioBuffer.read(mBuffer, mBuffer.length);
                        }
                    }
                    sleep(mSleepDuration);
                    continue;
                }

                // When audition playback isn't running and the mic is disabled, the buffer is not
                // read. Instead mData, which is zero-filled at construction, is encoded and pushed
                // to keep the stream going.
                if (!LiveBroadcastVoiceAudition.running && !LiveBroadcastVoiceAudition.micEnabled) {
                    // 没有录音时按帧时长推送mData
                    if (System.currentTimeMillis() - beginTime > nowDuration) {
                        encodeAndPushFrame();
                        nowDuration += mFrameDuration;
                        AudioLogger.logError(TAG, "isStartRecording = " + nowDuration);
                    }
                    // Every 100th idle iteration, roughly every 2.3 s at a 23 ms sleep, the count
                    // goes to the listener.
                    if (offerInnerBufferEA > 0 && offerInnerBufferEA % 100 == 0) {
                        if (mIStreamPush != null) {
                            mIStreamPush.onStreamPushZero(offerInnerBufferEA);
                        }
                    }
                    offerInnerBufferEA++;
                    sleep(mFrameDuration);
                    continue;
                }

                // A recording pass resets the idle pacing, so a later idle stretch starts its
                // timing from scratch.
                beginTime = System.currentTimeMillis();
                nowDuration = mFrameDuration;
                offerInnerBufferEA = 0;

                // Reconnection happens only on a recording pass and skips the rest of this
                // iteration. connectRtmp clears mRtmpInitSuc, so the loop then waits for the new
                // connection.
                if (mNeedReConnection) {
                    connectRtmp(mRtmpUrl, mIRtmpPusher);
                    mNeedReConnection = false;
                    continue;
                }

                // Waits until a full mBuffer of samples is available, so each encode gets a whole
                // chunk.
                if (mAudioBuffer.available() < mBuffer.length) {
                    sleep(mSleepDuration);
                    continue;
                }

                // If a listener is set, a backlog at or above mJitterMaxSize is drained by
                // whole-chunk reads. mBuffer then holds the last chunk read, and that chunk is
                // encoded and sent below.
                if (mAudioBuffer.available() >= mJitterMaxSize) {
                    //缓存队列满了
                    if (mIStreamPush != null) {
                        //遇到网络抖动reset,将内部buffer里面的数据清空
                        AudioLogger.logError(TAG, "onNetworkJitter !");
                        mIStreamPush.onNetworkJitter(2);
                        int jitterTime = mAudioBuffer.available() / mChunkSize;
                        for (int jitter = 0; jitter < jitterTime; jitter++) {
                            mAudioBuffer.read(mBuffer, mBuffer.length);
                        }
                    }
                } else {
                    //从缓存里面读取一帧数据
                    mAudioBuffer.read(mBuffer, mBuffer.length);
                }

                // encodeData stays null when no encoder is set.
                byte[] encodeData = null;
                if (mAACEncoder != null) {
                    encodeData = mAACEncoder.encode(mEncoder, mBuffer, mBuffer.length);
                }

                if (offerInnerBufferCnt >= 2) {
                    if (mLiveFile != null) {
                        //判断写入流的长度是否达到阀值，达到的话就自动结束录制
                        if (mLiveFile.getFilePointer() < mMaxFileSize) {
                            try {
                                // The frame counter rises before the write, so a failed write
                                // still counts one frame.
                                mLiveRecordFileDuration += 1;
                                //这里写入文件
                                mLiveFile.write(encodeData, 0, encodeData.length);
                            } catch (IOException e) {
                                // On a write error the listener gets the last known size and the
                                // file is closed. Later frames are still pushed but no longer
                                // saved.
                                AudioLogger.logError(TAG, "write error, maybe the file is not exist ! mLiveFilePath = " + mLiveFilePath);
                                if (mIFileSaver != null) {
                                    mIFileSaver.onWriteError(mLiveFilePath, mLiveRecordFileLen);
                                }
                                if (mLiveFile != null) {
                                    mLiveFile.close();
                                    mLiveFile = null;
                                }
                            }

                            //超过180M时警告
                            if (mLiveFile != null && mLiveFile.getFilePointer() > mMaxFileSizeWaring && mIFileSaver != null) {
                                AudioLogger.logError(TAG, "write error, the write len is 180M ! mLiveFilePath = " + mLiveFilePath);
                                // Reports size and duration so far; createAudioInfo turns the
                                // frame count into milliseconds.
                                mIFileSaver.onWriteLenMAXComing(mLiveFilePath, createAudioInfo(mLiveRecordFileLen, mLiveRecordFileDuration));
                                mMaxFileSizeWaring *= 2;
                            }
                        } else if (mIFileSaver != null) {
                            // At the cap the file is closed and set to null, which also skips
                            // onWriteFinished at the end of run().
                            AudioLogger.logError(TAG, "write error, the write len is 190M ! mLiveFilePath = " + mLiveFilePath);
                            mIFileSaver.onWriteLenMAX(mLiveFilePath, createAudioInfo(mLiveRecordFileLen, mLiveRecordFileDuration));
                            if (mLiveFile != null) {
                                //超出了规定容量，关闭文件
                                mLiveFile.close();
                                mLiveFile = null;
                            }
                        }
                    }

                    try {
                        //记录当前文件的大小
                        if (mLiveFile != null) {
                            // The size is re-read after each written frame, so listeners get the
                            // length as of the last frame.
                            mLiveRecordFileLen = mLiveFile.length();
                        }
                    } catch (IOException e) {
                        // The file is closed here only when a file-save listener exists.
                        if (mIFileSaver != null) {
                            AudioLogger.logError(TAG, "write error, maybe the file is not exist ! mLiveFilePath = " + mLiveFilePath);
                            mIFileSaver.onWriteError(mLiveFilePath, mLiveRecordFileLen);
                            if (mLiveFile != null) {
                                mLiveFile.close();
                                mLiveFile = null;
                            }
                        }
                    }
                }
                // Counts every encoded frame, written or not, so a resumed recording skips exactly
                // the first two.
                offerInnerBufferCnt++;

                //没有断开推流
                if (mRtmpInitSuc) {
                    // Both totals count send attempts, including failed ones.
                    mTotalSendLen++;
                    mTotalPacketCnt++;
                    // A return of 0 or less counts as a failed send.
                    if (mLiveRtmpPusher.sendPacket(encodeData, encodeData.length) <= 0) {
                        //网络中断
                        sendNetErrorCount++;
                        // Reconnection and the interrupt callback happen only when the count
                        // reaches exactly 5. The count returns to 0 only after a successful send,
                        // so failures beyond the fifth don't repeat them.
                        if (sendNetErrorCount == 5) {
                            //连续5次推流失败
                            connectRtmp(mRtmpUrl, mIRtmpPusher);

                            if (mIStreamPush != null && sendNetErrorCount == 5) {
                                mIStreamPush.onNetworkInterrupt(mRtmpUrl);
                                AudioLogger.logError(TAG, "push stream interrupt !");
                            }
                        }
                    } else {
                        mPacketCnt++;
                        // Each successful packet adds its encoded length plus 10 to both mBytes
                        // and mRtmpBytes.
                        mBytes = mBytes + encodeData.length + 10;
                        //到时间来汇报推流情况
                        if (mIStreamPush != null && System.currentTimeMillis() - mLastReportTime > REPORT_INTERVAL_MILLISECOND) {
                            mIStreamPush.reportData(mLiveRtmpPusher.getStartTime(), mLiveRtmpPusher.getConnectedTime(), mPacketCnt, mBytes);
                            mPacketCnt = 0;
                            mBytes = 0;
                            mLastReportTime = System.currentTimeMillis();
                        }
                        mRtmpBytes += (encodeData.length + 10);
                        sendNetErrorCount = 0;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including an IOException from a close inside the loop, ends the loop
            // and falls through to the cleanup below.
            e.printStackTrace();
        } finally {
            if (mIStreamPush != null) {
                mIStreamPush.onStreamPushRunStatus(2);
            }
            //释放资源
            AudioLogger.logError(TAG, "release finished !");

            // onWriteFinished is sent only if the file is still open, so it is skipped after the
            // cap or a write error has closed it.
            if (mIFileSaver != null && mLiveFile != null) {
                AudioLogger.logError(TAG, "write finish ! mLiveFilePath = " + mLiveFilePath);
                mIFileSaver.onWriteFinished(mLiveFilePath, createAudioInfo(mLiveRecordFileLen, mLiveRecordFileDuration));
            }

            if (mLiveFile != null) {
                try {
                    mLiveFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mLiveFile = null;
            }

            if (mLiveRtmpPusher != null) {
                mLiveRtmpPusher.release();
                mLiveRtmpPusher = null;
            }

            // mEncoder is passed to destroy before the encoder reference is dropped.
            if (mAACEncoder != null) {
                mAACEncoder.destroy(mEncoder);
                mAACEncoder = null;
            }
            // Set last, so a caller that sees true knows the file, pusher and encoder have all
            // been released.
            mIsCloseFinished = true;
            MethodTracer.o(67094);
        }
    }


    public AudioInfo createAudioInfo(long audioFileLen, long liveRecordFileDuration) {
        MethodTracer.i(67095);
        AudioInfo audioInfo = new AudioInfo();
        // Converts frames to milliseconds at 1024 samples per frame: 2613 frames * 1024 * 1000 /
        // 44100 = 60673.6, truncated to 60673 ms.
        audioInfo.durationMillis = (long) (liveRecordFileDuration * 1.0 * mAACFrameSize * 1000.0 / mSampleRate);
        audioInfo.fileBytes = audioFileLen;
        MethodTracer.o(67095);
        return audioInfo;
    }
}
