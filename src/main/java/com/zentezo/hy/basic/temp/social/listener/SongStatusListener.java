/*
 * Receives an integer status each time an implementation reports a change.
 */
package com.zentezo.hy.basic.temp.social.listener;

public interface SongStatusListener {
    
    void onStatusChanged(int status);
    
}
