/*
 * Runs a playback loop on its own thread. The loop takes 16-bit little-endian PCM from a shared
 * RingBuffer, scales it by volume, and time-stretches it through JNIRubberband. The result goes to
 * a PcmAudioTrack. When the backlog grows, the loop switches the stretch ratio to a speed-up
 * ratio, and it switches back once the backlog drains. The constructor reads tuning numbers from a
 * StreamInfo. init2 then creates the track and stretcher and starts the thread. release only
 * clears running, and run's finally block frees the native resources on the playback thread
 * itself. Listeners receive buffer-state changes, frame timestamps and starvation reports.
 */
package com.dorvinia.cylavik.liveplayer;

import android.media.AudioTrack;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.PcmAudioTrack;
import com.dorvinia.cylavik.audio.PcmBuffer;
import app.buffer.RingBuffer;
import com.dorvinia.cylavik.liveinteractive.internal.IRtmpPlayerBufferNotEnoughListener;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveBasePlayer;
import com.dorvinia.cylavik.liveutilities.JNIRubberband;

/**
 * 播放线程
 *
 */
public class AudioPlayerThread extends Thread {
    /**
     * Estimated output latency in milliseconds, measured by primeTrack.
     */
    public long delayTime;
    public PcmAudioTrack audioTrack = null;
    public RingBuffer cycleBuffer;
    public int sampleRate = 44100;
    public int channels = 2;
    public volatile boolean running = false;
    public IAudioPlayerThreadListener threadListener;
    public int bufferSize = 2048;
    public JNIRubberband rubberband;
    /**
     * Native handle returned by rubberband.init; the proc, setRatio and release calls all pass it.
     */
    public long rubberbandHandle;
    public final float defaultSpeedRate = 1.07f;
    public final float defaultMaxRate = 1.2f;
    public final float defaultMinRate =0.7f;
    /**
     * Used as seconds of buffered audio, not as a speed: above this backlog the thread speeds up.
     */
    public float maxRate=defaultMaxRate;
    /**
     * Also seconds of audio: speed-up stops once the backlog falls below minRate minus 0.15 s.
     */
    public float minRate=defaultMinRate;
    public float speedUpRatio = defaultSpeedRate;
    public float normalRatio = 1.0f;
    /**
     * Tracks the ratio last sent to the stretcher, so applyRatio can skip calls that would change
     * nothing.
     */
    private float appliedRatio;
    /**
     * Any positive count blocks speed-up; adjustHold raises it or resets it to zero.
     */
    public int holdCount=0;
    public boolean speedingUp=false;
    public long playedMs=0;
    public float volume=1.0f;
    /**
     * Static, so a value parsed in any constructor applies to every instance.
     */
    public static int minBufferMs=120;
    public static float defaultVolume=0.5f;
    public IRtmpPlayerBufferNotEnoughListener bufferNotEnoughListener;
    public long frameTimestamp = 0;

    /**
     * Starts as UNDERRUN so the first played chunk reports a change to NORMAL or SPEEDUP.
     */
    public IAudioPlayerThreadListener.AudioBufferState bufferState= IAudioPlayerThreadListener.AudioBufferState.AUDIO_PLAYER_UNDERRUN;

    /**
     * Reuses StreamInfo's string fields as numbers: appId is the max rate, streamName the min
     * rate, url the minimum buffer in ms, token the default volume and sessionId the speed-up
     * ratio. Empty or null fields keep the defaults, and values outside a range fall back to their
     * defaults. Non-numeric text makes the parse throw NumberFormatException out of the
     * constructor.
     */
    public AudioPlayerThread(LiveInteractiveBasePlayer.StreamInfo turnOnConfig) {
        AudioLogger.logInfo("AudioPlayerThread", "AudioPlayerThread");
		if(turnOnConfig.appId != null&&!turnOnConfig.appId.equals("")) {

			float tmpmax = Float.parseFloat(turnOnConfig.appId);
			if(tmpmax < 0.1 || tmpmax > 5){
				tmpmax = Float.valueOf(1.2f);
			}
			maxRate = tmpmax;

		}
		//最小速度
		if(turnOnConfig.streamName != null&&!turnOnConfig.streamName.equals("")) {
			float tmpmin = Float.parseFloat(turnOnConfig.streamName);
			if(tmpmin < 0.1 || tmpmin > 5){
				tmpmin = Float.valueOf(0.7f);
			}
			minRate = tmpmin;
		}


		if(turnOnConfig.url != null&&!turnOnConfig.url.equals("")) {
			int mms = Integer.parseInt(turnOnConfig.url);
			if(mms < 10 ||  mms > 1200){
				mms = 120;
			}

			minBufferMs = mms;
		}

        if(turnOnConfig.token != null&&!turnOnConfig.token.equals("")) {
            float tvolume = Float.parseFloat(turnOnConfig.token);
            if(tvolume < 0.01 ||  tvolume > 5){
                tvolume = 0.5f;
            }

            defaultVolume = tvolume;
        }


		if(turnOnConfig.sessionId != null&&!turnOnConfig.sessionId.equals("")) {
			//加速倍率
			float tmpspeed = Float.parseFloat(turnOnConfig.sessionId);
			if(tmpspeed < 1 || tmpspeed > 3){
				tmpspeed = defaultSpeedRate;
			}
			speedUpRatio = tmpspeed;
		}

        // Example: appId "0.5" with streamName "0.9" gives max below min, so both return to 1.2
        // and 0.7.
        if (maxRate < minRate)
        {
            maxRate = defaultMaxRate;
            minRate = defaultMinRate;
        }


    }

    /**
     * Measures how much audio the track can buffer. It writes 10 ms blocks of silence until one
     * write blocks for more than 9 ms, which means the track's buffer is full. Each block adds 10
     * ms to delayTime, capped at 800.
     */
    private void primeTrack(AudioTrack a_track) {
        MethodTracer.onMethodEnter(68586);
        if (a_track == null) {
            MethodTracer.onMethodExit(68586);
            return;
        }
        // 44100 * 2 / 100 = 882 shorts, which is 441 stereo frames or 10 ms; this local shadows
        // the bufferSize field.
        int bufferSize = sampleRate * channels / 100;
        long startTime, endTime;
        short[] audioData = new short[bufferSize];//创建一个空缓存
        delayTime = 0;
        while (true) {
            startTime = System.currentTimeMillis();
            a_track.write(audioData, 0, bufferSize);//写入静音数据以测量延迟
            endTime = System.currentTimeMillis();
            delayTime += 10L;
            if (endTime - startTime > 9) {//反复write直到有wait,
                // call，最大不能超过800ms
                break;
            } else {
                if (delayTime > 800) {
                    delayTime = 800;
                    break;
                }
                continue;
            }
        }
        AudioLogger.logWarn("AudioPlayerThread", "[ktvtest] delayTime = " + delayTime);
        MethodTracer.onMethodExit(68586);
    }
    /**
     * Turns speed-up on when the backlog exceeds maxRate seconds of audio, for example 1.2 * 44100
     * * 2 * 2 = 211680 bytes. It turns speed-up off only when the backlog drops below (minRate -
     * 0.15) seconds, here 0.55 * 176400 = 97020 bytes, or when a hold is active. The gap between
     * the two limits keeps the mode from flipping on every chunk.
     */
    private void updateBufferState()
    {
        MethodTracer.onMethodEnter(68589);
        if (holdCount <= 0&&cycleBuffer!=null&&cycleBuffer.getAvailable() > maxRate * sampleRate  * channels * 2.0f)
        {

            speedingUp = true;
            MethodTracer.onMethodExit(68589);
            return;
        }
        if (speedingUp)
        {

            if (holdCount <= 0&&cycleBuffer!=null&&cycleBuffer.getAvailable() < (minRate-0.15f) * sampleRate  * channels * 2.0f)
            {
                speedingUp = false;
            }
            else if (holdCount > 0)
            {
                speedingUp = false;
            }

            MethodTracer.onMethodExit(68589);
            return;
        }
        speedingUp = false;
        MethodTracer.onMethodExit(68589);
    }

    public int getBufferedMs(){
        MethodTracer.onMethodEnter(68592);
        int durationInMs=0;
        int availabelBytes=0;
        availabelBytes=cycleBuffer!=null?cycleBuffer.getAvailable():0;
        // At 44100 Hz stereo 16-bit this is 176.4 bytes per millisecond; 17640 buffered bytes
        // round to 100 ms.
        float bytespersec = sampleRate * channels * 2 / 1000.f;
        float availableSec = availabelBytes / bytespersec;
        float availableMs=availableSec;
        durationInMs=Math.round(availableMs);
        MethodTracer.onMethodExit(68592);
        return durationInMs;
    }

    public long getPlayedMs(){
        MethodTracer.onMethodEnter(68587);
        // Only refreshed while data is buffered; when the buffer is empty the last computed value
        // is returned unchanged.
        if (cycleBuffer!=null&&cycleBuffer.getAvailable() > 0)
            playedMs =  (long)(cycleBuffer.getAvailable() * 1000.0f / sampleRate / channels / 2.0f);
        MethodTracer.onMethodExit(68587);
        return playedMs;
    }

    public long getDelayTime() {
        return delayTime;
    }

    /**
     * Call once after the constructor and before any playback. It ends with start(), and starting
     * a Thread a second time throws IllegalThreadStateException.
     */
    public void init2(RingBuffer a_cycleBuffer) {
		MethodTracer.onMethodEnter(68585);
		AudioLogger.logInfo("AudioPlayerThread", "init cycleBuffer="+a_cycleBuffer);
        cycleBuffer = a_cycleBuffer;
        audioTrack = new PcmAudioTrack();
        audioTrack.init(sampleRate, channels);


        rubberband = new JNIRubberband();
        rubberbandHandle = rubberband.init(sampleRate, 1, 0, speedUpRatio );
        // Matches the ratio the stretcher was created with, so the first applyRatio(normalRatio)
        // really sends the change.
        appliedRatio = speedUpRatio;
        running = true;
        bufferState= IAudioPlayerThreadListener.AudioBufferState.AUDIO_PLAYER_UNDERRUN;
        start();
		MethodTracer.onMethodExit(68585);
    }

    /**
     * Does not free anything directly: the loop sees running false, exits, and its finally block
     * releases the track and stretcher.
     */
    public void release() {
        MethodTracer.onMethodEnter(68591);
        AudioLogger.logInfo("AudioPlayerThread", "release");
        running = false;
        threadListener = null;
        MethodTracer.onMethodExit(68591);
    }

    public void setVolume(float a_volume) {
        volume = a_volume;
    }

    public void setListener(IAudioPlayerThreadListener a_listener) {

        threadListener = a_listener;
    }

    /**
     * A hold counts up on each call, while a single release of the hold clears it entirely.
     */
    public void adjustHold( boolean hold)
    {

        if (hold)
        {
            holdCount++;

        }
        else
        {
            holdCount=0;

        }
    }
    private void applyRatio( float a_ratio)
    {
        MethodTracer.onMethodEnter(68590);
        // Exact float comparison is enough because only speedUpRatio and normalRatio are ever
        // passed in.
        if (appliedRatio != a_ratio)
        {
            appliedRatio = a_ratio;

            if (rubberband!=null)
                rubberband.setRatio(rubberbandHandle, a_ratio);
        }
        MethodTracer.onMethodExit(68590);
    }

    public void setBufferNotEnoughListener(IRtmpPlayerBufferNotEnoughListener bufferNotEnoughListener) {
        this.bufferNotEnoughListener = bufferNotEnoughListener;
    }

    @Override
    public void run() {
        MethodTracer.onMethodEnter(68588);
        AudioLogger.logInfo("AudioPlayerThread", "run");
        int data_size = 0;
        long start_time = 0;
        long end_time = 0;
        long sleep_time = 0;
        long frameCout=0;
        PcmBuffer pushBuffer = new PcmBuffer(20480);
        byte[] bufferAudio = new byte[bufferSize];
        short[] playBuffer = new short[bufferSize];
        short[] shortAudio = new short[bufferSize];
        long packageInCycleStart=0;
        long packageInNotCycleStart=0;
        if (audioTrack != null)
            primeTrack(audioTrack.getAudioTrack());
        try {
            start_time = System.currentTimeMillis();
            while (running) {


                // A backlog above 44100 * 4.8 * 4 = 846720 bytes (about 4.8 s of stereo 16-bit
                // audio) is dropped entirely rather than played faster.
                if (cycleBuffer.getAvailable() > (int) (sampleRate * 4.8f * 4)) {
                    cycleBuffer.clear();
                }

                // Less than one 2048-byte chunk is buffered, so the loop waits 2 ms and times the
                // starvation.
                if (cycleBuffer != null && cycleBuffer.getAvailable() < bufferSize) {
                    Thread.sleep(2);

                    // UNDERRUN is reported once a starvation has lasted over 300 ms, and only on a
                    // change of state.
                    if(packageInCycleStart==0){
                        packageInCycleStart=System.currentTimeMillis();
                    }else{
                        if(System.currentTimeMillis()-packageInCycleStart>300){
                            if(bufferState!= IAudioPlayerThreadListener.AudioBufferState.AUDIO_PLAYER_UNDERRUN){
                                bufferState= IAudioPlayerThreadListener.AudioBufferState.AUDIO_PLAYER_UNDERRUN;
                                IAudioPlayerThreadListener stateListener = threadListener;
                                if (stateListener != null) {
                                    stateListener.onAudioBufferStateChanged(bufferState);

                                }
                            }
                        }
                    }


                    // Once frames have played, each further 184 ms of starvation sends another
                    // not-enough report with the wait time and frame count.
                    if(packageInNotCycleStart==0) {
                        packageInNotCycleStart=System.currentTimeMillis();
                    }else{
                        long waitingTime=System.currentTimeMillis()-packageInNotCycleStart;
                        if(waitingTime>184&&frameCout>0) {
                            if (bufferNotEnoughListener != null) {
                                bufferNotEnoughListener.onPlayerBufferNotEnough(waitingTime, frameCout);
                            }
                            packageInNotCycleStart=System.currentTimeMillis();
                        }
                    }
                    continue;
                }

                // Data is available again, so both starvation timers restart for the next gap.
                packageInNotCycleStart=0;
                packageInCycleStart=0;

                long[] timestamps = new long[1];
                // Reads up to bufferSize bytes; timestamps[0] receives the timestamp that is later
                // passed to onFrameWrite.
                data_size = cycleBuffer.readWithTimestamps(bufferAudio, bufferSize, timestamps);

                if (data_size <= 0) {
                    continue;
                }
                frameTimestamp = timestamps[0];

                //需要重新分配空间
                if (shortAudio.length < data_size / 2) {
                    shortAudio = new short[data_size / 2];
                }

                for (int i = 0; i < data_size / 2; i++) {
                    int a_data = 0;
                    // 小端16位有符号采样
                    a_data = (bufferAudio[i * 2 + 1] << 8) | (bufferAudio[i * 2] & 0xFF);
                    shortAudio[i] = (short) Math.max(-32768, Math.min(32767, (int) (((float) a_data) * volume)));
                }
                updateBufferState();
                if (speedingUp){
                    applyRatio(speedUpRatio);//加速
                }else {
                    applyRatio(normalRatio);
                }

                // Returns how many samples the stretcher produced, which can differ from the input
                // count while the ratio is not 1.0.
                int procLen=rubberband.proc(rubberbandHandle, shortAudio, data_size/2);

                pushBuffer.write(shortAudio, procLen);

                // Reads an even count so the stereo left/right pairs stay whole; any odd sample
                // waits in pushBuffer for the next pass.
                int mfreeLen = pushBuffer.size()-pushBuffer.size()%2;
                int mWriteLen = pushBuffer.read(playBuffer, mfreeLen);

                end_time = System.currentTimeMillis();
                // Sleeps for the time since the last track write, but only 1 ms if more than 15 ms
                // passed. For example, 8 ms elapsed gives an 8 ms sleep, and 20 ms gives 1 ms.
                sleep_time = (end_time - start_time);
                sleep_time = sleep_time > 15 ? 1 : sleep_time;
                if (sleep_time > 0)
                    sleep(sleep_time);

                if (mWriteLen > 0 && audioTrack != null) {
                    // Copying the listener to a local keeps a concurrent release, which nulls
                    // threadListener, from striking between the check and the call.
                    IAudioPlayerThreadListener frameListener = threadListener;
                    if (frameListener != null) {
                        frameListener.onFrameWrite(frameTimestamp);
                    }
                    audioTrack.write(playBuffer, mWriteLen);
                    start_time = System.currentTimeMillis();
                }

                // The state is reported only when it changes, so listeners are not called on every
                // chunk.
                if(speedingUp){
                    if(bufferState!= IAudioPlayerThreadListener.AudioBufferState.AUDIO_PLAYER_SPEEDUP){
                        bufferState= IAudioPlayerThreadListener.AudioBufferState.AUDIO_PLAYER_SPEEDUP;
                        IAudioPlayerThreadListener stateListener = threadListener;
                        if (stateListener != null) {
                            stateListener.onAudioBufferStateChanged(bufferState);

                        }
                    }
                }else {
                    if(bufferState!= IAudioPlayerThreadListener.AudioBufferState.AUDIO_PLAYER_NORMAL){
                        bufferState= IAudioPlayerThreadListener.AudioBufferState.AUDIO_PLAYER_NORMAL;
                        IAudioPlayerThreadListener stateListener = threadListener;
                        if (stateListener != null) {
                            stateListener.onAudioBufferStateChanged(bufferState);

                        }
                    }
                }
                frameCout++;

            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            // Runs on this thread after the loop ends, whether by release or by interruption, so
            // native resources are freed only once playback has stopped.
            AudioLogger.logInfo("AudioPlayerThread", "run finally audioTrack=" + audioTrack+" hascode=" + this.hashCode());
            if (audioTrack != null) {
                audioTrack.release();
                audioTrack = null;
            }
            if (rubberband != null) {
                rubberband.release(rubberbandHandle);
                rubberband = null;
            }

            cycleBuffer = null;
            threadListener = null;
            MethodTracer.onMethodExit(68588);
        }
    }
}
