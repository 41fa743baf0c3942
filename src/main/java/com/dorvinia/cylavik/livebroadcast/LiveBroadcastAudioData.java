/*
 * Holds the shared state for music and sound-effect playback in a live broadcast: two
 * FFmpeg-backed decoders with their native handles, playing flags, positions and a listener.
 * readMusicData and readEffectData fill a caller-supplied short buffer, each under its own lock
 * object. release destroys the decoders under those same locks, so a read in progress finishes
 * before its decoder goes away. When a stream runs out, its playing flag is cleared and the
 * listener is notified. The fields are public, so the decoder, handle and playing flag must all be
 * set before a read returns any data.
 */
package com.dorvinia.cylavik.livebroadcast;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.record.recordutilities.JNIFFmpegDecoder;
import app.util.StringUtils;

import java.io.File;

public class LiveBroadcastAudioData {

	public JNIFFmpegDecoder musicDecoder = null;
	public long musicHandle = 0;
	public String musicPath = null;
	public String effectPath = null;
	public JNIFFmpegDecoder.AudioType musicAudioType = null;
	public JNIFFmpegDecoder.AudioType effectAudioType = null;

	public JNIFFmpegDecoder effectDecoder = null;
	public long effectHandle = 0;

	public boolean musicPlaying = false;// 正在播放音乐
	public boolean effectPlaying = false;// 正在播放音效
	public int bufferSize = 2048;
	public LiveBroadcastEngine.LiveBroadcastAudioListener listener;
	/**
	 * Zero-length arrays used only as monitors; music and effect have separate locks so reading
	 * one stream never waits on the other.
	 */
	public byte[] musicLock = new byte[0];
	public byte[] effectLock = new byte[0];

	/**
	 * Decoder position captured just before each music read, so it marks where that chunk starts;
	 * reset to 0 once fewer than 200 units remain.
	 */
	public long musicPosition = 0;
	public long effectPosition = 0;

	/**
	 * Counts music reads that get past the near-end check; the listener hears the position on
	 * every 20th, e.g. counts 20, 40, 60.
	 */
	public int updateCounter = 0;

	public EffectPlayerType effectPlayerType = EffectPlayerType.STARTPOINT;//音效混音方式
	public long effectLoopSamples = 0;//开始循环至结束采样点
	public long effectSampleCount = 0;//采样点数

	/**
	 * Parcelled as mValue and read back as an index into values(), which only works because each
	 * value equals its ordinal (0, 1, 2).
	 */
	public enum EffectPlayerType implements Parcelable {
		STARTPOINT(0), ONECYCLE(1), unknown(2);

		private int mValue;

		EffectPlayerType(int value) {
			mValue = value;
		}


		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			MethodTracer.i(66876);
			dest.writeInt(mValue);
			MethodTracer.o(66876);
		}

		public static final Parcelable.Creator<EffectPlayerType> CREATOR = new Creator<EffectPlayerType>() {

			@Override
			public EffectPlayerType createFromParcel(Parcel source) {
				MethodTracer.i(66873);
				EffectPlayerType type = readType(source);
				MethodTracer.o(66873);
				return type;
			}

			@Override
			public EffectPlayerType[] newArray(int size) {
				MethodTracer.i(66872);
				EffectPlayerType[] types = createArray(size);
				MethodTracer.o(66872);
				return types;
			}

			public EffectPlayerType readType(Parcel dest) {
				MethodTracer.i(66871);
				EffectPlayerType type = EffectPlayerType.values()[dest.readInt()];
				MethodTracer.o(66871);
				return type;
			}

			public EffectPlayerType[] createArray(int size) {
				return new EffectPlayerType[size];
			}
		};
	}

	/**
	 * Returns readSize whenever the buffer was filled, even partly, and 0 once the effect stops.
	 * Example in ONECYCLE mode with effectLoopSamples 10000 and reads of 2048: after the fifth
	 * read the count is 10240, so that read finishes the effect and returns 0.
	 */
	public int readEffectData(short[] buffer, int readSize) {
		MethodTracer.i(66880);
		synchronized (effectLock) {

			if (!effectPlaying || effectDecoder == null) {
				MethodTracer.o(66880);
				return 0;
			}
			int size = effectDecoder.readFFSamples(effectHandle, buffer, readSize);
			// ONECYCLE 模式下累计已读采样点，达到上限即结束音效
			if (effectPlayerType == EffectPlayerType.ONECYCLE) {
				effectSampleCount += size;
				if (effectSampleCount >= effectLoopSamples) {
					int result = finishEffect();
					MethodTracer.o(66880);
					return result;
				}
			}

			// At end of stream, ONECYCLE reopens the file from the start and reads again to fill
			// this buffer; any other mode ends the effect.
			if (size <= 0) {
				if (effectPlayerType == EffectPlayerType.ONECYCLE) {
					if (effectDecoder != null) {
						effectDecoder.decoderDestroy(effectHandle);
						effectDecoder = null;
					}
					if (!StringUtils.isEmpty(effectPath) && new File(effectPath).exists()) {
						effectDecoder = new JNIFFmpegDecoder();
						// The new handle replaces the destroyed one; the decoder stays null if the
						// path is empty or the file is gone.
						effectHandle = effectDecoder.initdecoder(effectPath, bufferSize, effectAudioType, 0);
					}
					// Finishes if reopening was skipped or the fresh decoder yields nothing, which
					// stops an empty file from reopening forever.
					if (effectDecoder == null || effectDecoder.readFFSamples(effectHandle, buffer, readSize) <= 0) {
						int result = finishEffect();
						MethodTracer.o(66880);
						return result;
					}
				} else {
					int result = finishEffect();
					MethodTracer.o(66880);
					return result;
				}
			}

			MethodTracer.o(66880);
			// Reports the requested size, not the decoded count, so the caller mixes a full
			// buffer.
			return readSize;
		}
	}

	/**
	 * Returns readSize after a successful read, or 0 when stopped or finished. Only the first call
	 * that finds the stream exhausted notifies the listener, because it clears musicPlaying and
	 * later calls exit at the top. The decoder is left for release to destroy.
	 */
	public int readMusicData(short[] buffer, int readSize) {
		MethodTracer.i(66879);
		int size = 0;
		synchronized (musicLock) {
			if (!musicPlaying || musicDecoder == null) {
				MethodTracer.o(66879);
				return 0;
			}

			// 剩余数据不足时不再读取，按播放结束处理
			if ((musicDecoder.getLength(musicHandle) - musicDecoder.getPosition(musicHandle)) < 200L) {
				musicPosition = 0;
				size = 0;
			} else {
				musicPosition = musicDecoder.getPosition(musicHandle);

				updateCounter++;
				if (updateCounter % 20 == 0) {
					if (listener != null) {
						listener.onUpdataMusicPosition(musicPosition);
					}
				}

				size = musicDecoder.readFFSamples(musicHandle, buffer, readSize);

			}

			// Also reached when the near-end branch forced size to 0.
			if (size <= 0) {
				AudioLogger.logError("LiveBroadcastAudioData", "getMusicData resMusic <= 0");
				musicPlaying = false;
				if (listener != null) {
					AudioLogger.logError("LiveBroadcastAudioData", "getMusicData onMusicPlayFinished ! ");
					listener.onMusicPlayFinished();
				}
				MethodTracer.o(66879);
				return 0;
			}
			MethodTracer.o(66879);
			return readSize;
		}
	}

	/**
	 * Takes musicLock while destroying the music decoder and effectLock while destroying the
	 * effect decoder. Nulling the decoders makes later reads return 0.
	 */
	public void release() {
		MethodTracer.i(66884);
		AudioLogger.logError("LiveBroadcastAudioData", "release !");
		synchronized (musicLock) {
			if (musicDecoder != null) {
				musicDecoder.decoderDestroy(musicHandle);
				musicDecoder = null;
			}
		}
		synchronized (effectLock) {
			if (effectDecoder != null) {
				effectDecoder.decoderDestroy(effectHandle);
				effectDecoder = null;
			}
		}
		MethodTracer.o(66884);
	}

	/**
	 * Clears effectPlaying without destroying the decoder. It always returns 0, so readEffectData
	 * can return its result directly as "no data". When called from there, the listener runs while
	 * effectLock is held.
	 */
	public final int finishEffect() {
		MethodTracer.i(66881);
		int i = 0;
		effectPlaying = false;
		if (listener != null) {
			AudioLogger.logError("LiveBroadcastAudioData", "getEffectData onEffectPlayFinished ! ");
			listener.onEffectPlayFinished();
		}
		MethodTracer.o(66881);
		return i;
	}
}
