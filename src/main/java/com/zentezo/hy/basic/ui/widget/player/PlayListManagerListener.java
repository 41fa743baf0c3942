/*
 * Combines both callbacks, fireVoiceChange and fireGroupChange, into one listener type.
 */
package com.zentezo.hy.basic.ui.widget.player;

public interface PlayListManagerListener extends PlayVoiceListInterface.OnPlayedVoiceChangedListener,
        PlayListInterface.OnPlayListChangedListener {

}
