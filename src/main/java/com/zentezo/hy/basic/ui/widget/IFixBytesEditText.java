/*
 * Contract for a byte-budgeted edit box: read the budget, the remaining count and the maximum word
 * count, and set extra bytes, counter margin, budget, counter visibility and emoji span ratio.
 */
package com.zentezo.hy.basic.ui.widget;

public interface IFixBytesEditText{

    /**
     * 获取剩余单词数量
     */
    int getLeftWordsCount();

    /**
     * 最大字节数
     */
    int getMaxBytes();

    /**
     * 最大字数
     */
    public int getMaxWordsCount();

    void setExtraBytes(int extraBytes);

    void setMarginRight(int marginRight);

    void setMaxBytes(int maxBytes);

    void setShowLeftWords(boolean showLeftWords);

    void setShowLeftWordsWhenLessThanZero(boolean showLeftWordsWhenLessThanZero);

    void setUnicodeEmojiSpanSizeRatio(float ratio);


}
