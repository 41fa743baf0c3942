/*
 * Plain data holder for a version range plus channel and carrier string arrays.
 */
package com.zentezo.hy.common.bean;

public class Android {
    /**
     * version : {"start":0,"end":0}
     * channel : []
     * carrier : []
     */

    public Version version;
    public String[] channel;
    public String[] carrier;
}
