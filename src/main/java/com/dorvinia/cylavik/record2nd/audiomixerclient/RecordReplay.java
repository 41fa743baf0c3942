/*
 * Plays PCM supplied by an AudioController through an AudioTrack on a worker thread that starts
 * itself in the constructor. The controller owns the audio position: startFrom resets and seeks
 * it, and the loop pulls one chunk of shorts per pass with readReplaySamples. Control works by
 * flipping volatile flags: paused stops the loop's reads, released ends the thread, and
 * pauseAcknowledged lets pause and stopPlayback wait for the loop. Stopping the track is guarded
 * by the object's monitor. A null or empty chunk ends playback and reports completion to the
 * listener.
 */
package com.dorvinia.cylavik.record2nd.audiomixerclient;

import android.media.AudioTrack;
import android.util.Log;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioTrackFactory;

import logging.EngineLog;

public class RecordReplay extends Thread {
	public AudioController controller;
	public final int bufferSize = 2048;
	public final int channelCount = 2;
	public final int sampleRate = 44100;

	public volatile boolean released;
	public volatile boolean paused;// true to pause playback
	public volatile boolean pauseAcknowledged = false; // set to true when playloop enters pause state
	public boolean finished = false; // set to true at the end of the playback loop
	public RecordReplayListener listener;
	public AudioTrack audioTrack = null;
	/**
	 * Initial size only, since each pass replaces it with whatever array the controller returns.
	 */
	public short[] lastChunk = new short[bufferSize * channelCount];

	public RecordReplay(AudioController controller) {
		this.controller = controller;
		// Starts paused, so the thread creates the track and idles until startFrom or
		// resumeReplay.
		paused = true;
		released = false;

		this.start();
	}

	public void release() {
		MethodTracer.enter(63023);
		EngineLog.info("RecordEngine RecordReplay release");
		released = true;
		MethodTracer.exit(63023);
	}

	public boolean isPlaying() {
		return !paused;
	}

	public void pause() {
		MethodTracer.enter(63019);
		EngineLog.info("RecordEngine pause replay");
		if (paused) {
			EngineLog.info("RecordEngine replay already pause");
			MethodTracer.exit(63019);
			return;
		}

		paused = true;

		// wait for the play loop to acknowledge the pause
		int maxCount = 30;
		while (maxCount > 0) {
			try {
				if (pauseAcknowledged) {
					pauseAcknowledged = false;
					EngineLog.info("RecordEngine pause count %d", 30 - maxCount);
					break;
				}
				maxCount--;
				Thread.sleep(10); // wait 10ms
			} catch (InterruptedException e) {
				e.printStackTrace();
				break;
			}
		}
		synchronized (this) {
			if (null != audioTrack && AudioTrack.PLAYSTATE_STOPPED != audioTrack.getPlayState()) {
				EngineLog.info("RecordEngine stop audioTrack");
				audioTrack.stop();
			}
		}
		EngineLog.info("RecordEngine pause replay finish");
		MethodTracer.exit(63019);
	}

	public void resumeReplay() {
		MethodTracer.enter(63020);
		EngineLog.info("RecordEngine resume replay");

		if (null != audioTrack && AudioTrack.PLAYSTATE_PLAYING != audioTrack.getPlayState()) {
			audioTrack.play();
		}
		paused = false;
		MethodTracer.exit(63020);
	}

	/**
	 * Only logs. startFrom is what moves the controller's position.
	 */
	public void seekTo(long timeMs) {
		MethodTracer.enter(63021);
		EngineLog.info("RecordEngine seek replay to %dms", timeMs);

		MethodTracer.exit(63021);
	}

	public void setListener(RecordReplayListener listener) {
		this.listener = listener;
	}

	/**
	 * Returns early unless paused. Errors from the controller's reset or seek are printed and
	 * swallowed, so playback still starts from wherever the controller is.
	 */
	public void startFrom(long timeMs) {
		MethodTracer.enter(63016);
		EngineLog.info("RecordEngine start replay time = " + timeMs);
		if (!paused) {
			EngineLog.info("RecordEngine replay already start");
			MethodTracer.exit(63016);
			return;
		}

		if (listener != null) {
			listener.onEditPlayStart();
		}
		try {
			if (null != controller) {
				controller.resetReplay();

				Log.d("AACEncodeThread", "startReplayWithTime mVoiceFile = " + controller.voiceFile);
				controller.seekReplay(timeMs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (null != audioTrack && AudioTrack.PLAYSTATE_PLAYING != audioTrack.getPlayState()) {
			audioTrack.play();
		}

		paused = false;
		// Cleared so a stale acknowledgement from the idle loop can't end the next pause's wait
		// early.
		pauseAcknowledged = false;
		EngineLog.info("RecordEngine start replay finish");
		MethodTracer.exit(63016);
	}

	// set stop state and notify the listener
	public void stopReplay() {
		MethodTracer.enter(63017);
		stopPlayback(false);
		MethodTracer.exit(63017);
	}

	/**
	 * Unlike pause, stops the track without checking its state, then notifies the listener. The
	 * position is left to the controller.
	 */
	public void stopPlayback(boolean isFinished) {
		MethodTracer.enter(63018);
		EngineLog.info("RecordEngine stop replay");
		if (paused) {
			EngineLog.info("RecordEngine replay already stop");
			MethodTracer.exit(63018);
			return;
		}

		paused = true;

		// wait for the play loop to acknowledge the pause
		int maxCount = 30;
		while (maxCount > 0) {
			try {
				if (pauseAcknowledged) {
					pauseAcknowledged = false;
					EngineLog.info("RecordEngine pause count %d", 30 - maxCount);
					break;
				}
				maxCount--;
				Thread.sleep(10); // wait 10ms
			} catch (InterruptedException e) {
				e.printStackTrace();
				break;
			}
		}
		synchronized (this) {
			if (null != audioTrack) {
				audioTrack.stop();
			}
		}

		if (listener != null) {
			Log.i("AACEncodeThread", "RecordEngine onEditPlayStop isFinished " + isFinished);
			listener.onEditPlayStop(isFinished);
		}
		EngineLog.info("RecordEngine stop replay finish");
		MethodTracer.exit(63018);
	}

	@Override
	public void run() {
		MethodTracer.enter(63022);
		// Built on this thread. If that fails, the thread ends and audioTrack stays null, which
		// every control method checks.
		audioTrack = AudioTrackFactory.builder().setChannels(channelCount).setSampleRate(sampleRate).build();
		if (audioTrack == null) {
			EngineLog.error("RecordEngine mAudioTrack is null");
			MethodTracer.exit(63022);
			return;
		}

		if (AudioTrack.PLAYSTATE_PLAYING != audioTrack.getPlayState()) {
			EngineLog.info("RecordEngine play audio track %d", audioTrack.hashCode());
			audioTrack.play();
		}

		try {
			// released is checked before each pass, so release takes effect after the current
			// write.
			while (!released) {
				if (!paused) {

					lastChunk = controller.readReplaySamples(true);
					if (lastChunk != null && lastChunk.length > 0 && null != audioTrack) {
						audioTrack.write(lastChunk, 0, lastChunk.length);
					} else {
						// pauseAcknowledged isn't set on this path, and stopPlayback runs on this
						// same thread, so its wait can use all 30 tries before the track stops and
						// completion is reported.
						stopPlayback(true);
					}

				} else {
					pauseAcknowledged = true;
					Thread.sleep(1);
				}
			}
		} catch (Exception e) {
			// Errors end the thread without notifying the listener, and paused is left as it was.
			e.printStackTrace();
		} finally {
			EngineLog.info("RecordEngine RecordReplay finally");
			// Runs on every exit. finished marks that the track has been released.
			synchronized (this) {
				if (audioTrack != null) {
					audioTrack.stop();
					audioTrack.release();
					audioTrack = null;
				}
			}
			finished = true;
			MethodTracer.exit(63022);
		}
	}

	public interface RecordReplayListener {
		/**
		 * 预览开始
		 */
		public void onEditPlayStart();

		/**
		 * 预览结束
		 */
		public void onEditPlayStop(boolean abComplete);

		void onEditPlayUpdate(long timeMs);
	}
}
