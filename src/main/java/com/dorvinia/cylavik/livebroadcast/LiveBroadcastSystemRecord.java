/*
 * Captures microphone audio with Android's AudioRecord on a dedicated thread and writes it in
 * 2048-sample chunks to a shared ring buffer. findUsbMicDevice and createAudioRecord pick a USB
 * input when one is present, choose mono or stereo from the device's channel counts, and size the
 * buffer before building the recorder. initRecord builds and starts a recorder ahead of time, and
 * run creates one itself if none exists. Its loop rebuilds the recorder after a failed read or
 * when needRestart is set. destroyRecord sets stopRecording, and the static recordRunning flag
 * tells it whether the loop is active, in which case run's finally block releases the recorder.
 */
package com.dorvinia.cylavik.livebroadcast;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.os.Build;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AppContextHolder;
import com.dorvinia.cylavik.audio.AudioLogger;

import audiodelay.ShortCycleBuffer;

public class LiveBroadcastSystemRecord extends Thread {
    /**
     * False while run is inside its capture loop and true otherwise; destroyRecord releases the
     * recorder itself only when this is true.
     */
    public static volatile boolean recordRunning = true;
    /**
     * Static count of reads in run, reset by initRecord; from the second read on it sets the
     * recorder's debug flag.
     */
    public static int counter = 0;
    public int Hertz = 44100;
    /**
     * Android's CHANNEL_IN_MONO value, the default channelConfig.
     */
    public int monoChannelConfig = 16;
    public AudioRecord audioRecord = null;
    public ShortCycleBuffer buffer = null;
    public int recMinBufSize = 0;
    public int recBufSize = 0;
    /**
     * Set by destroyRecord and checked by run's loop on every pass; volatile so the capture thread
     * sees the change.
     */
    public volatile boolean stopRecording = false;
    /**
     * USB input chosen by findUsbMicDevice, or null for the default input.
     */
    public AudioDeviceInfo usbDevice = null;
    /**
     * When set, a restart in run waits up to about 3 seconds for a USB mic to reappear before
     * building a recorder.
     */
    public boolean waitForUsbMic = false;
    /**
     * Asks run to release and rebuild the recorder on its next pass; run clears it once a new
     * recorder starts, and destroyRecord clears it too.
     */
    public boolean needRestart = false;
    public int channelConfig = monoChannelConfig;
    public LiveBroadcastEngine.LiveVoiceConnectListener onRecordListener;
    public VoiceRecordListener voiceRecordListener = null;
    public boolean isUsbMicConnected = false;

    /**
     * Scans input devices (getDevices(1) asks for inputs) for the first whose product name
     * contains USB-Audio, stores it in usbDevice and returns true; otherwise usbDevice ends null
     * and it returns false. Below API 23 the device query is unavailable, so it returns false at
     * once.
     */
    public boolean findUsbMicDevice() {
        MethodTracer.i(67104);
        if (Build.VERSION.SDK_INT < 23) {
            this.usbDevice = null;
            MethodTracer.o(67104);
            return false;
        }
        AudioManager audioManager = (AudioManager) AppContextHolder.getContext().getSystemService("audio");
        boolean usbMic = false;
        AudioDeviceInfo[] devicesList = audioManager.getDevices(1);
        int i = 0;
        while (true) {
            if (i >= devicesList.length) {
                break;
            }
            String mDevicename = devicesList[i].getProductName().toString();
            if (mDevicename.contains("USB-Audio - USB Advanced Audio Device") || mDevicename.contains("USB-Audio")) {
                usbMic = true;
            } else {
                usbMic = false;
            }
            if (usbMic) {
                this.usbDevice = devicesList[i];
                break;
            } else {
                this.usbDevice = null;
                i++;
            }
        }
        MethodTracer.o(67104);
        return usbMic;
    }

    /**
     * Doubles the size until it reaches at least 24000 bytes, e.g. 3584 goes to 7168, 14336 and
     * finally 28672; sizes already at or above 24000 come back unchanged. The input must be
     * positive or the recursion never ends; createAudioRecord only calls it after a positive
     * minimum.
     */
    public final int expandBufferSize(int originalBufferSize) {
        MethodTracer.i(67107);
        if (originalBufferSize < 24000) {
            int expandedBufferSize = expandBufferSize(originalBufferSize * 2);
            MethodTracer.o(67107);
            return expandedBufferSize;
        }
        MethodTracer.o(67107);
        return originalBufferSize;
    }

    /**
     * Builds a 16-bit PCM recorder on the microphone source at Hertz and returns it only if it
     * reaches STATE_INITIALIZED, otherwise null. A given device triggers onUsbRecording and, if it
     * lists a two-channel count, stereo capture; without a device, capture is mono. The
     * voiceRecordListener learns whether a USB device was used.
     */
    public final AudioRecord createAudioRecord(AudioDeviceInfo audioDeviceInfo) {
        MethodTracer.i(67108);
        AudioLogger.logError("LiveBroadcastSystemRecord", "creatAudioRecord !");
        if (audioDeviceInfo != null) {
            if (this.onRecordListener != null) {
                this.onRecordListener.onUsbRecording();
            }
            int i = 0;
            while (true) {
                if (i >= audioDeviceInfo.getChannelCounts().length) {
                    break;
                } else if (audioDeviceInfo.getChannelCounts()[i] == 2) {
                    this.channelConfig = this.stereoChannelConfig;
                    break;
                } else {
                    this.channelConfig = this.monoChannelConfig;
                    i++;
                }
            }
        } else {
            this.channelConfig = this.monoChannelConfig;
        }
        // getMinBufferSize returns a negative error code for unsupported parameters, which ends
        // creation with null before any recorder is built.
        this.recMinBufSize = AudioRecord.getMinBufferSize(this.Hertz, this.channelConfig, 2);
        if (this.recMinBufSize <= 0) {
            MethodTracer.o(67108);
            return null;
        }
        this.recBufSize = expandBufferSize(this.recMinBufSize);
        // These two derived sizes are only logged.
        int quarterBufSize = this.recBufSize / 4;
        int recSize = quarterBufSize / 2;
        // Arguments are the MIC source, rate, channel mask, ENCODING_PCM_16BIT and the buffer size
        // in bytes; state 1 is STATE_INITIALIZED.
        AudioRecord localRecorder = new AudioRecord(1, this.Hertz, this.channelConfig, 2, this.recBufSize);
        AudioLogger.logError("LiveBroadcastSystemRecord", "creatAudioRecord mRecMinBufSize = " + this.recMinBufSize);
        AudioLogger.logError("LiveBroadcastSystemRecord", "creatAudioRecord mRecSize = " + recSize);
        if (localRecorder.getState() != 1) {
            AudioLogger.logError("LiveBroadcastSystemRecord", "creatAudioRecord recorder.getState() != AudioRecord.STATE_INITIALIZED");
            // Retry with smaller buffers; a recorder that initializes here goes on to the device setup below
            do {
                // From 28672 with a minimum of 3584 the tries use 14336, 7168 and 3584, then stop.
                this.recBufSize /= 2;
                localRecorder = new AudioRecord(1, this.Hertz, this.channelConfig, 2, this.recBufSize);
                if (localRecorder.getState() == 1) {
                    break;
                }
            } while (this.recBufSize > this.recMinBufSize);
        }
        // Reached either with an initialized recorder or with an uninitialized one left from
        // the retries; the latter returns null at the state check below.
        if (audioDeviceInfo != null) {
            // If the device cannot be preferred, routing falls back to the system default.
            if (!localRecorder.setPreferredDevice(audioDeviceInfo)) {
                localRecorder.setPreferredDevice(null);
            }
            if (this.voiceRecordListener != null) {
                this.voiceRecordListener.onUsbMicStatusChanged(true);
            }
        } else if (this.voiceRecordListener != null) {
            this.voiceRecordListener.onUsbMicStatusChanged(false);
        }
        AudioLogger.logError("LiveBroadcastSystemRecord", "creatAudioRecord setPreferredDevice finished!");
        if (localRecorder.getState() == 1) {
            AudioLogger.logError("LiveBroadcastSystemRecord", "creatAudioRecord recorder.getState() == AudioRecord.STATE_INITIALIZED");
            MethodTracer.o(67108);
            return localRecorder;
        }
        MethodTracer.o(67108);
        return null;
    }

    /**
     * Android's CHANNEL_IN_STEREO value; createAudioRecord picks it for devices listing two
     * channels.
     */
    public int stereoChannelConfig = 12;

    /**
     * Releases any existing recorder, refreshes USB detection, stores the listener and target
     * buffer, resets counter, and builds and starts a new recorder. On failure it reports a
     * refused permission and returns false, leaving audioRecord null so run tries creation again.
     */
    public boolean initRecord(VoiceRecordListener voiceRecordListener, ShortCycleBuffer buffer) {
        MethodTracer.i(67103);
        AudioLogger.logError("LiveBroadcastSystemRecord", "initRecord ! ");
        if (this.audioRecord != null) {
            this.audioRecord.stop();
            this.audioRecord.release();
            this.audioRecord = null;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            AudioLogger.logError("LiveBroadcastSystemRecord", "initRecord UsbMic 00! ");
            this.isUsbMicConnected = findUsbMicDevice();
        } else {
            this.usbDevice = null;
        }
        this.voiceRecordListener = voiceRecordListener;
        counter = 0;
        this.buffer = buffer;
        this.audioRecord = createAudioRecord(this.usbDevice);
        if (this.audioRecord == null) {
            if (this.onRecordListener != null) {
                AudioLogger.logError("LiveBroadcastSystemRecord", "initRecord onRecordPermissionProhibited !");
                this.onRecordListener.onRecordPermissionProhibited();
            }
            AudioLogger.logError("LiveBroadcastSystemRecord", "initRecord error !");
            MethodTracer.o(67103);
            return false;
        }
        this.audioRecord.startRecording();
        MethodTracer.o(67103);
        return true;
    }

    public boolean isStereo() {
        // True when the last createAudioRecord chose two-channel capture, so data in the buffer
        // interleaves left and right samples.
        return this.channelConfig == this.stereoChannelConfig;
    }

    /**
     * Ends run's loop at its next check and cancels any pending restart.
     */
    public void destroyRecord() {
        MethodTracer.i(67106);
        AudioLogger.logError("LiveBroadcastSystemRecord", "recordDestory !");
        this.stopRecording = true;
        this.needRestart = false;
        if (recordRunning && this.audioRecord != null) {
            this.audioRecord.stop();
            this.audioRecord.release();
            this.audioRecord = null;
        }
        MethodTracer.o(67106);
    }

    @Override
    public void run() {
        MethodTracer.i(67105);
        // One read fills up to 2048 shorts.
        short[] shortBuffer = new short[2048];
        int bufferReadResult = 0;
        // Marks the loop as active so destroyRecord leaves releasing the recorder to the finally
        // block.
        recordRunning = false;
        if (this.audioRecord == null) {
            this.audioRecord = createAudioRecord(this.usbDevice);
            if (this.audioRecord == null) {
                if (this.onRecordListener != null) {
                    this.onRecordListener.onRecordPermissionProhibited();
                    AudioLogger.logError("LiveBroadcastSystemRecord", "run init record onRecordChannelHasBeenForbidden !");
                }
                MethodTracer.o(67105);
                return;
            }
            this.audioRecord.startRecording();
        }
        // Sleep interval in ms between retries: 2048 samples at 44100 Hz last 46 ms after
        // truncation, and a third of that truncates to 15 ms.
        long minBufferSize = (long) ((long) (2048 * 1.0 * 1000.0 / this.Hertz) * 1.0 / 3.0);
        int errorClearCount = 0;
        long recordStartTime = 0;
        AudioLogger.logError("LiveBroadcastSystemRecord", "run start !");
        try {
            recordLoop:
            while (!this.stopRecording) {
                // A restart releases any existing recorder and builds a new one.
                if (this.needRestart) {
                    if (!this.stopRecording) {
                        if (this.audioRecord != null) {
                            this.audioRecord.stop();
                            this.audioRecord.release();
                        }
                        this.audioRecord = null;
                        // The retry window starts over each time a failed creation sends control
                        // back to the top of recordLoop.
                        long startRetryTime = System.currentTimeMillis();
                        while (true) {
                            // Within 3 seconds, optionally wait until the USB mic shows up again
                            if (System.currentTimeMillis() - startRetryTime <= 3000) {
                                if (this.waitForUsbMic) {
                                    isUsbMicConnected = findUsbMicDevice();
                                    if (!isUsbMicConnected) {
                                        Thread.sleep(minBufferSize);
                                        continue;
                                    }
                                } else {
                                    // Without waiting it still refreshes usbDevice; once 3 seconds
                                    // pass the scan is skipped and the last usbDevice is reused.
                                    isUsbMicConnected = findUsbMicDevice();
                                }
                            }
                            AudioRecord record;
                            try {
                                record = this.audioRecord = createAudioRecord(this.usbDevice);
                            } catch (Exception e) {
                                e.printStackTrace();
                                AudioLogger.logError("LiveBroadcastSystemRecord", "creatAudioRecord Exception e = " + e);
                                record = null;
                            }
                            // needRestart stays true, so the next pass of recordLoop repeats the
                            // restart from the beginning.
                            if (record == null) {
                                this.needRestart = true;
                                Thread.sleep(minBufferSize);
                                continue recordLoop;
                            }
                            record.startRecording();
                            break;
                        }
                    }
                    this.needRestart = false;
                }
                // With no recorder the loop only sleeps; a new one is built here only through
                // needRestart.
                if (this.audioRecord == null) {
                    Thread.sleep(minBufferSize);
                    continue;
                }
                // A non-positive result rebuilds the recorder at once, then still passes through
                // the error tracking below with the failed result.
                int bufferReadResult2 = this.audioRecord.read(shortBuffer, 0, 2048);
                if (bufferReadResult2 <= 0) {
                    AudioLogger.logError("LiveBroadcastSystemRecord", "Record error ! bufferReadResult = " + bufferReadResult2);
                    if (this.audioRecord != null) {
                        this.audioRecord.stop();
                        this.audioRecord.release();
                        this.audioRecord = null;
                    }
                    this.audioRecord = createAudioRecord(this.usbDevice);
                    if (this.audioRecord == null) {
                        continue;
                    }
                    this.audioRecord.startRecording();
                }
                if (counter++ >= 1) {
                    LiveBroadcastVoiceRecorder.debugEnabled = true;
                }
                // -3 and -2 are AudioRecord's ERROR_INVALID_OPERATION and ERROR_BAD_VALUE. The
                // first occurrence records a start time, and the same code still returning after
                // more than 2000 ms counts as a refused permission; e.g. -3 at 0, 900 and 2100 ms
                // triggers on the third.
                if (bufferReadResult2 == -3 || bufferReadResult2 == -2) {
                    if (errorClearCount == 0) {
                        recordStartTime = System.currentTimeMillis();
                        errorClearCount++;
                        bufferReadResult = bufferReadResult2;
                        continue;
                    }
                    if (bufferReadResult2 != bufferReadResult) {
                        // A different error code starts the error tracking over
                        bufferReadResult = 0;
                        errorClearCount = 0;
                        continue;
                    }
                    if (System.currentTimeMillis() - recordStartTime <= 2000) {
                        bufferReadResult = bufferReadResult2;
                        continue;
                    }
                    AudioLogger.logError("LiveBroadcastSystemRecord", "onRecordChannelHasBeenForbidden ERROR_INVALID_OPERATION error");
                    // Only a present listener ends the loop; without one the error falls through
                    // to the sleep below.
                    if (this.onRecordListener != null) {
                        this.onRecordListener.onRecordPermissionProhibited();
                        break;
                    }
                }
                // Failed reads wait 15 ms; a positive read writes the whole 2048-short array to
                // the ring buffer.
                if (bufferReadResult2 <= 0) {
                    Thread.sleep(minBufferSize);
                } else {
                    this.buffer.write(shortBuffer, 2048);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AudioLogger.logError("LiveBroadcastSystemRecord", "run finished Exception e = " + e);
        } finally {
            // Releases whatever recorder remains and sets recordRunning back to true, so a later
            // destroyRecord releases recorders directly again.
            AudioLogger.logError("LiveBroadcastSystemRecord", "run finished !");
            this.needRestart = false;
            if (this.audioRecord != null) {
                this.audioRecord.release();
                this.audioRecord = null;
            }
            recordRunning = true;
            MethodTracer.o(67105);
        }
    }

    /**
     * Told by createAudioRecord whether the new recorder was set up for a USB device.
     */
    public interface VoiceRecordListener {
        void onUsbMicStatusChanged(boolean isUsbMic);
    }
}
