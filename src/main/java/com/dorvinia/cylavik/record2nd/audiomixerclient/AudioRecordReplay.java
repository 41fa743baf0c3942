/*
 * Plays a decoded audio file through an AudioTrack on a worker thread that starts itself in the
 * constructor and builds the track there. Callers drive it through start2, pause, resumeReplay,
 * stopReplay and release, mostly by flipping the volatile paused and releaseRequested flags. The
 * play loop reads decoded bytes while not paused and acknowledges pauses through
 * pauseAcknowledged. The object's monitor guards swapping the decoder and stopping the track
 * against the loop's reads. Position is kept as a count of stereo 16-bit frames and reported to
 * the listener in milliseconds.
 */
package com.dorvinia.cylavik.record2nd.audiomixerclient;

import android.media.AudioTrack;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioTrackFactory;
import com.dorvinia.cylavik.record.recordutilities.JNIFFmpegStream;

import logging.EngineLog;

import textutil.StringUtil;

public class AudioRecordReplay extends Thread {
	
	public final int bufferSize = 2048;
	public final int channelCount = 2;
	public final int sampleRate = 44100;
	public JNIFFmpegStream decodeStream = null;
	public long seekOffset = 0;
	public long playedSamples = 0;
	
	public volatile boolean releaseRequested = false;
	public volatile boolean paused = true;//true to pause playback
	public volatile boolean pauseAcknowledged = false; // set to true when playloop enters pause state
	public boolean finished = false; // set to true at the end of the playback loop
	public RecordReplayListener listener;
	public String sourcePath;
	public AudioTrack audioTrack = null;
	public byte[] pcmBuffer = null;

	public AudioRecordReplay(String fileToPlay) {
		// 2048 frames × 2 channels × 2 bytes gives 8192 bytes per read.
		pcmBuffer = new byte[bufferSize * channelCount * 2];
		sourcePath = fileToPlay;
		this.start();
	}

	public void release() {
		MethodTracer.enter(62841);
		EngineLog.info("RecordEngine release AudioRecordReplay");
		releaseRequested = true;
		MethodTracer.exit(62841);
	}

	public boolean isPlaying() {
		return !paused;
	}

	public long getPositionMs() {
		// playedSamples counts frames, so 44100 frames give 1000 ms.
		return playedSamples * 1000 / sampleRate;
	}

	public void pause() {
		MethodTracer.enter(62837);
		if (paused) {
			EngineLog.info("RecordEngine replay already pause");
			MethodTracer.exit(62837);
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
		EngineLog.info("RecordEngine pause replay");
		MethodTracer.exit(62837);
	}

	/**
	 * Unlike start2, keeps the current decoder and position and lets the loop carry on reading.
	 */
	public void resumeReplay() {
		MethodTracer.enter(62838);
		EngineLog.info("RecordEngine resume replay");
		
		if (null != audioTrack && AudioTrack.PLAYSTATE_PLAYING != audioTrack.getPlayState()) {
			audioTrack.play();
		}
		paused = false;
		MethodTracer.exit(62838);
	}

	/**
	 * Only logs. Position changes go through start2's offset.
	 */
	public void seekTo(long timeMs) {
		MethodTracer.enter(62839);
		EngineLog.info("RecordEngine seek replay to %dms", timeMs);
		
		MethodTracer.exit(62839);
	}

	public void setListener(RecordReplayListener listener) {
		this.listener = listener;
	}

	/**
	 * Returns early unless paused. The decoder is rebuilt from sourcePath under the lock, so the
	 * loop never reads a stream being destroyed. paused is cleared only afterwards, so the loop's
	 * first read uses the new stream.
	 */
	public void start2(long offset) {
		MethodTracer.enter(62834);
		EngineLog.info("RecordEngine start replay");
		if (!paused) {
			EngineLog.info("RecordEngine replay already start");
			MethodTracer.exit(62834);
			return;
		}
		if (listener != null) {
			listener.onEditPlayStart();
		}
		
		if (null != audioTrack && AudioTrack.PLAYSTATE_PLAYING != audioTrack.getPlayState()) {
			audioTrack.play();
		}
		
		synchronized (this) {			
			if (decodeStream != null) {
				decodeStream.decoderDestroy();
				decodeStream = null;
			}

			if (StringUtil.isEmpty(sourcePath) == false) {
				decodeStream = new JNIFFmpegStream(sourcePath);

				EngineLog.info("RecordEngine replay %d new JNIFFmpegStream %d", this.hashCode(), decodeStream.hashCode());

				if (offset > 0) {
					decodeStream.skipSamples(offset);
				}	 
			}

			// Treats offset as milliseconds here: 2000 gives 2000 × 44100 / 1000 = 88200 frames.
			playedSamples = offset * sampleRate / 1000;		 
		}

		paused = false;
		pauseAcknowledged = false;
		EngineLog.info("RecordEngine start replay finish");
		MethodTracer.exit(62834);
	}

	// set stop state: pause, then reset time to zero
	public void stopReplay() {
		MethodTracer.enter(62835);
		stopPlayback(false);
		MethodTracer.exit(62835);
	}

	/**
	 * Same handshake as pause. It then stops the track whatever its state, rewinds the position to
	 * zero, and tells the listener whether playback reached the end (true) or was stopped (false).
	 */
	public void stopPlayback(boolean isFinished) {
		MethodTracer.enter(62836);
		EngineLog.info("RecordEngine stop replay");
		if (paused) {
			EngineLog.info("RecordEngine replay already stop");
			MethodTracer.exit(62836);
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
		playedSamples = 0;
		if (listener != null) {
			listener.onEditPlayStop(isFinished);
		}
		EngineLog.info("RecordEngine stop replay finish");
		MethodTracer.exit(62836);
	}

	@Override
	public void run() {
		MethodTracer.enter(62840);
		// Built on this thread. If it can't be built, the thread ends at once and audioTrack stays
		// null, which the control methods check.
		audioTrack = AudioTrackFactory.builder().setChannels(channelCount).setSampleRate(sampleRate).build();

		if (audioTrack == null) {
			EngineLog.error("RecordEngine mAudioTrack is null");
			MethodTracer.exit(62840);
			return;
		}

		if (AudioTrack.PLAYSTATE_PLAYING != audioTrack.getPlayState()) {
			EngineLog.info("RecordEngine play audio track %d", audioTrack.hashCode());
			audioTrack.play();
		}

		try {
			while (true) {
				if (!paused) {
					int availSamples = 0;

					synchronized (this) {
						// The return value is used as a byte count, both by the write below and by
						// the frame math.
						availSamples = decodeStream.readSamples(pcmBuffer, pcmBuffer.length);
					}

					if (availSamples > 0) {
						// Dividing bytes by 4 gives frames, so a full 8192-byte read adds 2048
						// frames, about 46 ms.
						playedSamples += availSamples / (channelCount * 2);
						audioTrack.write(pcmBuffer, 0, availSamples);

						// playedSamples * 1000 / sampleRate
						if (listener != null) {
							long playMs = (playedSamples * 1000) / sampleRate;
							listener.onEditPlayUpdate(playMs);
						}

					} else {
						// stopPlayback runs on this thread, so the acknowledgement is set first.
						// Otherwise its wait would spin the full 300 ms, because the loop can't
						// acknowledge while it is inside that call.
						pauseAcknowledged = true;
						stopPlayback(true);

					}
				} else {
					pauseAcknowledged = true;
					Thread.sleep(1);
				}

				// release is noticed only here, after the current pass, so a read and write
				// already under way finish first.
				if (releaseRequested) {
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// An unfinished stop is reported only if the replay was playing when the error hit.
			if (!paused) {
				paused = true;
				if (listener != null) {
					listener.onEditPlayStop(false);
				}
			}
		} finally {
			// Runs on every exit from the loop. finished marks that the track and decoder are
			// gone.
			synchronized (this) {
				if (audioTrack != null) {
					audioTrack.stop();
					audioTrack.release();
					EngineLog.info("RecordEngine mAudioTrack %d = null", audioTrack.hashCode());
					audioTrack = null;
				}
			}
			if (decodeStream != null) {
				decodeStream.decoderDestroy();
				EngineLog.info("RecordEngine mStreamDecoder %d = null", decodeStream.hashCode());
				decodeStream = null;
			}

			finished = true;
			MethodTracer.exit(62840);
		}
	}

	public interface RecordReplayListener {
		public void onEditPlayStart();
		public void onEditPlayStop(boolean isFinished);
		public void onEditPlayUpdate(long timeMs);
	}
}
