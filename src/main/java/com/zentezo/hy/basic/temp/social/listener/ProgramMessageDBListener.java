/*
 * A single no-argument callback signalling that program message data changed.
 */
package com.zentezo.hy.basic.temp.social.listener;

public interface ProgramMessageDBListener {
    void onMessageDataChanged();
}
