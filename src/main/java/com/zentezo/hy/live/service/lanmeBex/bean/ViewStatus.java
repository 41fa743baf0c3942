/*
 * Three int constants, 0 to 2, that mark a view's status.
 */
package com.zentezo.hy.live.service.lanmeBex.bean;

public class ViewStatus {
    public static final int NOT_INIT = 0;
    public static final int USING = 1;
    public static final int CHCHE = 2;
}
