/*
 * Integer start and end pair used as Android.version; both default to 0.
 */
package com.zentezo.hy.common.bean;

public class Version {
    /**
     * start : 0
     * end : 0
     */

    public int start;
    public int end;
}
