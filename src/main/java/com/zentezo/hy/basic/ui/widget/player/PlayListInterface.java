/*
 * Extends a single voice list with operations over several voice lists: selecting one to play,
 * expanding with target lists, moving to the next list and switching by type, group and source
 * ids. Group changes are reported through OnPlayListChangedListener.fireGroupChange with a success
 * flag, group id, voice, image url and error code, and callOnPlayListChangedListener lets the
 * implementation trigger it.
 */
package com.zentezo.hy.basic.ui.widget.player;

import com.zentezo.hy.basic.temp.live.bean.Voice;

public interface PlayListInterface extends PlayVoiceListInterface {

    void playSelectVoiceList(PlayVoiceListInterface list, long voiceId, int position, boolean autoPlay);

    boolean expandList(boolean ascOrDesc, PlayVoiceListInterface[] targetList);

    boolean playNextVoiceList(boolean needPlay, long voiceId);

    int getVoiceHistoryPosition(Voice voice, int position, boolean needApendData, boolean
            needApendDataBack);

    void setOnPlayListChangedListener(OnPlayListChangedListener listener);

    void callOnPlayListChangedListener(boolean success, int errorCode);

    boolean needExpandList(boolean isReverse);

    void changePlaylist(int type, long groupId, long sourceId);

    interface OnPlayListChangedListener {

        /**
         * 列表改变
         *
         * @param success   是否改成功
         * @param object    合集id
         * @param voice
         * @param imageUrl
         * @param errorCode
         */
        void fireGroupChange(boolean success, long object, Voice voice, String imageUrl, int
                errorCode);
    }
}
