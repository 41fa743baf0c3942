/*
 * Keeps one process-wide floating-window mode as an integer in the companion object. Each setter
 * overwrites it and each query compares it with one constant, so only one mode is active at a
 * time. The value starts at the normal no-mini state and lives only in memory, so it returns to
 * that state when the process restarts.
 */
package com.zentezo.hy.basic.utils

/*** 所有的的浮窗类的状态 */
class BasicLiveStateUtils {
    companion object {
        //普通直播间
        private val NO_MINI_STATE = 0

        //语音房
        private val VOICE_ROOM_STATE = 1

        //在听直播间
        private val LISTEN_STATE = 2

        //骑手直播间
        private val JOCKEY_STATE = 3

        //多人通话（pk）
        private val VOICE_CALL_STATE = 4

        //语音房 7+静音麦
        private val VOICE_CALL_GNP_STATE = 5


        /**
         * Every setter replaces this single value, so setting one mode clears whatever mode was
         * set before.
         */
        private var miniState = NO_MINI_STATE

        fun isJockeyMiniState(): Boolean {
            return miniState == JOCKEY_STATE
        }

        fun isListenMiniState(): Boolean {
            return miniState == LISTEN_STATE
        }

        /**
         * True for both the jockey and the listen states, which are the two live-room floating
         * modes.
         */
        fun isLiveRoomMiniState(): Boolean {
            return isJockeyMiniState() || isListenMiniState()
        }

        fun isNoMiniState(): Boolean {
            return miniState == NO_MINI_STATE
        }

        fun isVoiceCallGnpMiniState(): Boolean {
            return miniState == VOICE_CALL_GNP_STATE
        }

        fun isVoiceCallMiniState(): Boolean {
            return miniState == VOICE_CALL_STATE
        }

        fun isLantaRenMiniState(): Boolean {
            return miniState == VOICE_ROOM_STATE
        }

        fun setJockeyMiniState() {
            miniState = JOCKEY_STATE
        }

        fun setListenMiniState() {
            miniState = LISTEN_STATE
        }

        fun setNoMiniState() {
            miniState = NO_MINI_STATE
        }

        fun setVoiceCallGnpMiniState() {
            miniState = VOICE_CALL_GNP_STATE
        }

        fun setVoiceCallMinState() {
            miniState = VOICE_CALL_STATE
        }

        fun setLantaRenMiniState() {
            miniState = VOICE_ROOM_STATE
        }

    }
}
