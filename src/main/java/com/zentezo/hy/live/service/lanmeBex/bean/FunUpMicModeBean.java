/*
 * Holds a single mode value as a multitype Item for one list row; the mode is fixed at
 * construction and read through getMode.
 */
package com.zentezo.hy.live.service.lanmeBex.bean;

import me.drakeet.multitype.Item;

/**
 *
 * 功能说明：上麦模式item bean
 */
public class FunUpMicModeBean implements Item {

    int mode;

    public FunUpMicModeBean(int mode) {
        this.mode = mode;

    }

    public int getMode() {
        return mode;
    }

}
