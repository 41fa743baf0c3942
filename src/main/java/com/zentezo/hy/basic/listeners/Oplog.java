package com.zentezo.hy.basic.listeners;

/**
 * One stored operation: its sync command id and the raw bytes sent with it.
 */
public interface Oplog {
    int getCmd();

    byte[] getData();
}
