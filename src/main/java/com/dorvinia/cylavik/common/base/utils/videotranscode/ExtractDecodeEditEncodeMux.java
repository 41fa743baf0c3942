/*
 * start runs the work on a new thread. The worker reads the input's rotation and bitrate, picks a
 * level and then pumps video samples from extractor to decoder, through the encoder's input
 * surface, to the muxer. After that it copies the audio samples. The config and Uris must be set
 * before start, because the worker reads those fields directly. The encoding and cancelled flags
 * are shared between the caller and the worker, and cancel is checked once per loop pass. Results
 * and progress reach the listener through posts to a main-looper Handler.
 */
package com.dorvinia.cylavik.common.base.utils.videotranscode;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.zentezo.hy.common.common.user.manager.VideoEncodeConfigs;

import java.nio.ByteBuffer;
import java.util.List;

import resolution.ResolutionLevel;

/**
 * Re-encodes a video to H.264 at the bitrate and frame rate of the config level that fits its
 * size, and copies the audio track as it is into an MP4 file. The decoder renders into the
 * encoder's input surface, so the output keeps the input's width and height.
 * onSuccess(output, true) means the MP4 was written; onSuccess(output, false) means the input
 * needed no transcoding (no config, or its bitrate is within the level) and nothing was written.
 * Listener calls arrive on the main thread.
 */
public class ExtractDecodeEditEncodeMux {

    private static final String OUTPUT_MIME = "video/avc";
    /**
     * Each dequeue waits at most this long, in microseconds: 10000 µs is 10 ms, so one loop pass
     * with nothing ready waits about 30 ms.
     */
    private static final long TIMEOUT_US = 10000;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private VideoEncodeConfigs transCodeConfig;
    private Uri inputUri;
    private Uri outputUri;
    private OnEncodeListener listener;
    /**
     * Both flags are volatile because one thread writes them and the other reads them.
     */
    private volatile boolean encoding;
    private volatile boolean cancelled;

    public ExtractDecodeEditEncodeMux(Context context) {
        this.context = context;
    }

    public void setTransCodeConfig(VideoEncodeConfigs config) {
        this.transCodeConfig = config;
    }

    public void setInputUri(Uri uri) {
        this.inputUri = uri;
    }

    public void setOutputUri(Uri uri) {
        this.outputUri = uri;
    }

    public void setOnEncodeListener(OnEncodeListener listener) {
        this.listener = listener;
    }

    public boolean isEncoding() {
        return encoding;
    }

    /**
     * Stops a running transcode; the listener then gets onCancel.
     */
    public void cancel() {
        cancelled = true;
    }

    public void start() {
        // A start while a run is active is ignored. cancelled is cleared so that an earlier cancel
        // does not stop the new run.
        if (encoding) {
            return;
        }
        encoding = true;
        cancelled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final boolean written = transcode();
                    // Checked after transcode returns, so a cancel that lands during the audio
                    // copy turns a written file into onCancel.
                    if (cancelled) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) listener.onCancel();
                            }
                        });
                    } else {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) listener.onSuccess(outputUri, written);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any exception from transcode ends the run with onFail. This includes a
                    // missing video track and an output path the muxer cannot open.
                    e.printStackTrace();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) listener.onFail();
                        }
                    });
                } finally {
                    // Cleared in finally, so even a failed run lets the next start go ahead.
                    encoding = false;
                }
            }
        }, "ExtractDecodeEditEncodeMux").start();
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private void postProgress(final float progress) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onProgress(progress);
            }
        });
    }

    /**
     * The level whose pixel count is the largest not above the input's (the smallest level when
     * all are above it); null without a config.
     */
    private ResolutionLevel pickLevel(int width, int height) {
        if (transCodeConfig == null) {
            return null;
        }
        List levels = transCodeConfig.copyConfigList();
        ResolutionLevel fit = null;
        ResolutionLevel smallest = null;
        // Products are taken as long so that large sizes cannot overflow an int. Only pixel counts
        // are compared, so orientation does not matter. With levels 1280x720, 1920x1080 and
        // 854x480, a 1080x1920 input (2,073,600 pixels) gets 1920x1080. A 720x1280 input gets
        // 1280x720. A 640x360 input (230,400 pixels) fits none and gets the smallest, 854x480.
        long pixels = (long) width * height;
        for (Object item : levels) {
            ResolutionLevel level = (ResolutionLevel) item;
            long levelPixels = (long) level.getWidth() * level.getHeight();
            if (smallest == null || levelPixels < (long) smallest.getWidth() * smallest.getHeight()) {
                smallest = level;
            }
            if (levelPixels <= pixels && (fit == null || levelPixels > (long) fit.getWidth() * fit.getHeight())) {
                fit = level;
            }
        }
        return fit != null ? fit : smallest;
    }

    /**
     * Gives the index of the first track whose MIME type starts with the prefix, such as
     * "video/avc" for "video/", or -1 when none does.
     */
    private static int findTrack(MediaExtractor extractor, String mimePrefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Missing or non-numeric metadata reads as 0, which transcode treats as unknown.
     */
    private static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Returns true when the MP4 was written. It returns false when the input was skipped or when
     * the run was cancelled inside the encode loop; start tells those two cases apart by the
     * cancelled flag.
     */
    private boolean transcode() throws Exception {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        int rotation;
        int inputBitrate;
        try {
            retriever.setDataSource(context, inputUri);
            // The rotation is read in degrees and later given to the muxer as an orientation hint,
            // because frames pass through unrotated.
            rotation = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            inputBitrate = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
        } finally {
            retriever.release();
        }

        MediaExtractor videoExtractor = new MediaExtractor();
        MediaExtractor audioExtractor = new MediaExtractor();
        MediaCodec decoder = null;
        MediaCodec encoder = null;
        MediaMuxer muxer = null;
        Surface inputSurface = null;
        try {
            videoExtractor.setDataSource(context, inputUri, null);
            int videoTrack = findTrack(videoExtractor, "video/");
            if (videoTrack < 0) {
                throw new IllegalStateException("no video track");
            }
            MediaFormat inputFormat = videoExtractor.getTrackFormat(videoTrack);
            int width = inputFormat.getInteger(MediaFormat.KEY_WIDTH);
            int height = inputFormat.getInteger(MediaFormat.KEY_HEIGHT);
            // Without a duration, no per-frame progress is posted; only the final 1 arrives.
            long durationUs = inputFormat.containsKey(MediaFormat.KEY_DURATION) ? inputFormat.getLong(MediaFormat.KEY_DURATION) : 0;
            ResolutionLevel level = pickLevel(width, height);
            // Skips the work when the input's known bitrate is at or below the level's. For
            // example, 4,000,000 bps against a 6,000,000 level returns false with nothing written.
            // A bitrate of 0, meaning unknown, never skips.
            if (level == null || (inputBitrate > 0 && inputBitrate <= level.getBitrate())) {
                return false;
            }
            videoExtractor.selectTrack(videoTrack);

            // A second extractor reads the audio, so each track keeps its own read position while
            // the audio waits for the video to finish.
            audioExtractor.setDataSource(context, inputUri, null);
            int audioTrack = findTrack(audioExtractor, "audio/");
            MediaFormat audioFormat = null;
            if (audioTrack >= 0) {
                audioExtractor.selectTrack(audioTrack);
                audioFormat = audioExtractor.getTrackFormat(audioTrack);
            }

            MediaFormat outputFormat = MediaFormat.createVideoFormat(OUTPUT_MIME, width, height);
            outputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, level.getBitrate());
            // Levels with a frame rate of 0 or below encode at 30 fps. The interval of 1 asks for
            // a key frame every second.
            outputFormat.setInteger(MediaFormat.KEY_FRAME_RATE, level.getFrameRate() > 0 ? level.getFrameRate() : 30);
            outputFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            encoder = MediaCodec.createEncoderByType(OUTPUT_MIME);
            encoder.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            // The input surface must be created after configure and before start. The decoder
            // below renders into it, so frames pass between the codecs without buffer copies.
            inputSurface = encoder.createInputSurface();
            encoder.start();

            decoder = MediaCodec.createDecoderByType(inputFormat.getString(MediaFormat.KEY_MIME));
            decoder.configure(inputFormat, inputSurface, null, 0);
            decoder.start();

            // The output Uri is used through its path, so it must point to a file. The orientation
            // hint has to be set before the muxer starts.
            muxer = new MediaMuxer(outputUri.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            muxer.setOrientationHint(rotation);

            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean extractorDone = false;
            boolean decoderDone = false;
            boolean encoderDone = false;
            int muxVideoTrack = -1;
            int muxAudioTrack = -1;
            // Each pass feeds at most one sample to the decoder, moves at most one decoded frame
            // on and drains at most one encoded buffer. The loop ends only on the encoder's
            // end-of-stream flag.
            while (!encoderDone) {
                if (cancelled) {
                    return false;
                }
                if (!extractorDone) {
                    int inIndex = decoder.dequeueInputBuffer(TIMEOUT_US);
                    if (inIndex >= 0) {
                        ByteBuffer buffer = decoder.getInputBuffer(inIndex);
                        int size = videoExtractor.readSampleData(buffer, 0);
                        if (size < 0) {
                            decoder.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            extractorDone = true;
                        } else {
                            decoder.queueInputBuffer(inIndex, 0, size, videoExtractor.getSampleTime(), 0);
                            videoExtractor.advance();
                        }
                    }
                }
                if (!decoderDone) {
                    int outIndex = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
                    if (outIndex >= 0) {
                        // Rendering to the surface is what hands the frame to the encoder; empty
                        // buffers are released without rendering.
                        decoder.releaseOutputBuffer(outIndex, info.size > 0);
                        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            // The encoder takes its input from a surface, so end of stream is
                            // signalled on the encoder instead of queued as a buffer.
                            encoder.signalEndOfInputStream();
                            decoderDone = true;
                        }
                    }
                }
                int encIndex = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
                // The format change arrives before the first encoded sample. Every track must be
                // added before the muxer starts, so the audio track is added here too.
                if (encIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    muxVideoTrack = muxer.addTrack(encoder.getOutputFormat());
                    if (audioFormat != null) {
                        muxAudioTrack = muxer.addTrack(audioFormat);
                    }
                    muxer.start();
                } else if (encIndex >= 0) {
                    ByteBuffer encoded = encoder.getOutputBuffer(encIndex);
                    // Codec-config data is already in the format given to addTrack, so it is
                    // dropped instead of being written as a sample.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        info.size = 0;
                    }
                    // Samples that come before the muxer has a track are not written. Progress is
                    // based on time: a frame at 5,000,000 µs of a 10,000,000 µs video posts 0.5,
                    // capped at 1.
                    if (info.size > 0 && muxVideoTrack >= 0) {
                        muxer.writeSampleData(muxVideoTrack, encoded, info);
                        if (durationUs > 0) {
                            postProgress(Math.min(1f, info.presentationTimeUs / (float) durationUs));
                        }
                    }
                    encoder.releaseOutputBuffer(encIndex, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        encoderDone = true;
                    }
                }
            }

            if (muxAudioTrack >= 0) {
                // The buffer is sized by the track's largest sample when the format states one,
                // and 256 KiB otherwise.
                int maxSize = audioFormat.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)
                        ? audioFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 256 * 1024;
                ByteBuffer buffer = ByteBuffer.allocate(maxSize);
                while (!cancelled) {
                    int size = audioExtractor.readSampleData(buffer, 0);
                    if (size < 0) {
                        break;
                    }
                    // Audio samples are copied unchanged, with their own times and flags, after
                    // all video samples; info is reused from the loop above.
                    info.set(0, size, audioExtractor.getSampleTime(), audioExtractor.getSampleFlags());
                    muxer.writeSampleData(muxAudioTrack, buffer, info);
                    audioExtractor.advance();
                }
            }
            if (!cancelled) {
                postProgress(1f);
            }
            return true;
        } finally {
            // Everything is released on every exit, including the early returns for skipped or
            // cancelled runs. A null codec or muxer means it was never created.
            videoExtractor.release();
            audioExtractor.release();
            if (decoder != null) {
                decoder.release();
            }
            if (encoder != null) {
                encoder.release();
            }
            if (inputSurface != null) {
                inputSurface.release();
            }
            if (muxer != null) {
                // A failure while releasing the muxer is printed and not rethrown, so it does not
                // replace the run's result or its exception.
                try {
                    muxer.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Each run that start begins posts exactly one of onCancel, onSuccess or onFail, after zero or
     * more onProgress values from 0 to 1, all on the main thread.
     */
    public interface OnEncodeListener {
        void onCancel();

        void onProgress(float progress);

        void onSuccess(Uri outputUri, boolean isMp4Output);

        void onFail();
    }
}
