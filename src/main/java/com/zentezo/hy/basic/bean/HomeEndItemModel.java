/*
 * Item bean holding one tip text for a multi-type list adapter; the no-argument constructor leaves
 * tip null.
 */
package com.zentezo.hy.basic.bean;

import com.zentezo.hy.basic.ui.multiadapter.ItemBean;

/**
 * 首页到底推荐条目文本
 */
public class HomeEndItemModel implements ItemBean {
    public String tip;

    public HomeEndItemModel(String tip) {
        this.tip = tip;
    }

    public HomeEndItemModel() {
    }
}
