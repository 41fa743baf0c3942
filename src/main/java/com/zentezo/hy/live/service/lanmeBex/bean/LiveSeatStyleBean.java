/*
 * Describes a left-or-right seat layout choice as a list item: the texts, tips and layout style
 * for each side, which side is selected, and the entrance alignment.
 */
package com.zentezo.hy.live.service.lanmeBex.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import me.drakeet.multitype.Item;

public class LiveSeatStyleBean implements Item {

    //左边文本
    public String leftTxt;

    //选中的item
    public int selectedItem;

    //右边文本
    public String rightTxt;

    //左边文字
    public String leftOperateTips;

    //右边文字
    public String rightOperateTips;

    //左边麦位所在行的样式
    public int leftLayoutStyle;

    //右边麦位所在行的样式
    public int rightLayoutStyle;

    public int entranceAlign;

    /**
     * SelectedItem and EntranceAlign are source-only int groups, and both use 0 for left and 1 for
     * right.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectedItem {
        int LEFT = 0;
        int RIGHT = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface EntranceAlign {
        int LEFT = 0;
        int RIGHT = 1;
    }
}
