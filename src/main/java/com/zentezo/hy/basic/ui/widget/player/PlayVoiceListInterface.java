/*
 * Declares a playable list of Voice items: playback by index or by Voice, next-voice checks,
 * expansion with more voices, deletion and lookup by id, and list details such as type, group id,
 * name and order. Playback changes are reported through
 * OnPlayedVoiceChangedListener.fireVoiceChange with a success flag and error code, and
 * callOnPlayedVoiceChangedListener lets the implementation trigger it.
 */
package com.zentezo.hy.basic.ui.widget.player;

import com.zentezo.hy.basic.temp.live.bean.Voice;

import java.util.List;

public interface PlayVoiceListInterface {

    int playVoiceAtIndex(int position, boolean playVoice, int playType);

    int getCurPlayPos();

    int getType();

    long getGroupId();

    List<Long> getVoiceIdList();

    int playNextVoice(boolean needPlay);

    boolean hasNextVoice(boolean isReverse);

    boolean expand(final Voice[] expandVoices);

    int playVoice(Voice sourceVoice, boolean fromUser, int type);

    void checkCurPlayPos(long voiceId);

    int getVoiceCount();

    void deleteVoice(long voiceId);

    Voice getVoiceById(long voiceId);

    boolean needExpand(boolean isReverse);

    List<Long> getAppendData(boolean appendFront);

    void setOnPlayedVoiceChangedListener(PlayVoiceListInterface.OnPlayedVoiceChangedListener listener);

    void callOnPlayedVoiceChangedListener(boolean success, int errorCode);

    Voice getPlayedVoice();

	String getPlayListName();

	int getPlayListType();

	boolean isReverse();

    interface OnPlayedVoiceChangedListener {

        /**
         * boolean success, Voice voice, int errorCode
         */
        void fireVoiceChange(boolean success, Voice viceId, int errorCode);
    }
}
