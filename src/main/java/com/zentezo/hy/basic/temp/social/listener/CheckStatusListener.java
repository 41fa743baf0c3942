/*
 * Contract for checking several scene ids, with results passed to a SongCallback.
 */
package com.zentezo.hy.basic.temp.social.listener;

public interface CheckStatusListener {
    
    void checkStatus(String[] sceneIds, SongCallback songCallback);
    
}
