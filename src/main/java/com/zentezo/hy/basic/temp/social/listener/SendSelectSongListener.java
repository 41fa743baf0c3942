/*
 * Contract for sending a selected song for one scene, with an optional status listener.
 */
package com.zentezo.hy.basic.temp.social.listener;

import androidx.annotation.Nullable;

public interface SendSelectSongListener {
    
    void sendSelectSongScene(String sceneId, @Nullable SongStatusListener songStatusListener);
    
}
