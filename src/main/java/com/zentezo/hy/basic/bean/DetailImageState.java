/*
 * State codes; DetailImage.state defaults to 0, which equals STATE_PUBLISHED.
 */
package com.zentezo.hy.basic.bean;

public class DetailImageState {
    /**
     * 未删除
     */
    public static final int STATE_PUBLISHED = 0;

    /**
     * 已删除
     */
    public static final int STATE_DELETED = 1;
}
