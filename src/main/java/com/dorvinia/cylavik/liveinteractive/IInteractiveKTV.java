/*
 * Declares the KTV controls of the interactive engine, with no state of its own: a singer role and
 * pitch-score query, three ways to load a track into the media player, and playback, seek, repeat,
 * volume, audio-track and progress-interval calls that take no track id.
 */
package com.dorvinia.cylavik.liveinteractive;

import com.dorvinia.cylavik.audio.BaseKTVRoleType;
import com.dorvinia.cylavik.audio.BaseResourceType;
import com.dorvinia.cylavik.audio.PitchScoreDifficulty;
import com.dorvinia.cylavik.audio.PitchScoreType;

import java.nio.ByteBuffer;

/**
 * The KTV part of the interactive engine: the singer role and the media player the song plays in.
 * The int results are engine status codes, 0 on success.
 */
public interface IInteractiveKTV {

    int setKTVRole(BaseKTVRoleType ktvRole);

    int getPitchScore(PitchScoreType pitchScoreType);

    /**
     * The three load calls differ by source: a path or url typed by BaseResourceType, a ByteBuffer
     * in memory, or a file path with score, pitch and algorithm settings; the first two identify
     * the track by sid, the scoring one by resId.
     */
    int mediaPlayerLoad(String sid, String filePathOrUrl, BaseResourceType resourceType);

    int mediaPlayerLoadMemory(String sid, ByteBuffer mediaData);

    int mediaPlayerLoadWithScoring(String resId, ByteBuffer scoreMediaInfo, int scoreInfoLength, String filePath,
                                   String pitchInfo, PitchScoreDifficulty difficulty, int algorithmVersion,
                                   int algorithmLevel, int algorithmExp);

    int mediaPlayerPlay();

    int mediaPlayerStop();

    int mediaPlayerPause();

    int mediaPlayerResume();

    int mediaPlayerSeek(int positionMs);

    int mediaPlayerGetInfo();

    int mediaPlayerEnableRepeat(boolean enabled);

    int mediaPlayerSetPlayVolume(int volume);

    int mediaPlayerSetPublishVolume(int volume);

    int mediaPlayerSetAudioTrackIndex(int audioTrackIndex);

    int mediaPlayerSetAudioTrackPublishIndex(int audioTrackPublishIndex);

    int mediaPlayerSetProgressInterval(int progressIntervalMs);
}
