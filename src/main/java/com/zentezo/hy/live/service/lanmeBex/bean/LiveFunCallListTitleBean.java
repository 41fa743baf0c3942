/*
 * Carries a list section title with top and bottom margins as a multitype Item.
 */
package com.zentezo.hy.live.service.lanmeBex.bean;

import me.drakeet.multitype.Item;

public class LiveFunCallListTitleBean implements Item {

    public String title;
    public int marginTop;
    public int marginBottom;


    /**
     * The title-only form sets both margins to -1 rather than 0.
     */
    public LiveFunCallListTitleBean(String title) {
        this.marginTop = -1;
        this.marginBottom = -1;
        this.title = title;
    }

    public LiveFunCallListTitleBean(String title,int marginTop,int marginBottom) {
        this.title = title;
        this.marginTop = marginTop;
        this.marginBottom = marginBottom;
    }
}
