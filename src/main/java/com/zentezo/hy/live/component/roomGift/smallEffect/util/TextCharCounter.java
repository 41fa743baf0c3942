/*
 * Tallies the characters of a string into five shared static counters: letters, digits, spaces,
 * Chinese-block characters and everything else. countChars adds to the counters without clearing
 * them, so totals accumulate across calls until resetCounts is called, and the getters read
 * whatever totals stand at that moment. Each char lands in exactly one counter, tested in the
 * order letter, digit, space, Chinese, other.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.util;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.common.Logger2;

/**
 * @title 统计文本中中文，英文字符
 */
public class TextCharCounter {

    public static int chineseCount = 0; // 中文字符个数
    public static int letterCount = 0;  // 字母个数（含大小写）
    public static int spaceCount = 0;  // 空格个数
    public static int digitCount = 0;   // 数字字符个数
    public static int otherCount = 0;   // 其他字符（标点、特殊符号等）个数

    /**
     * 统计字符串中的中文、英文字符及其他信息
     * @param str 待统计的字符串
     */
    public static void countChars(String str) {
        MethodTracer.onMethodEnter(15671);
        // 空字符串校验
        if (str == null || str.equals("")) {
            Logger2.log("字符串为空");
            MethodTracer.onMethodExit(15671);
            return;
        }

        // 遍历字符统计
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // 判断英文字母（A-Z/a-z）
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
                letterCount++;
                continue;
            }
            // 判断数字字符（0-9）
            if (c >= '0' && c <= '9') {
                digitCount++;
                continue;
            }
            // 判断空格（半角空格）
            if (c == ' ') {
                spaceCount++;
                continue;
            }
            // 判断中文字符（CJK相关区块）
            if (isChineseChar(c)) {
                chineseCount++;
                continue;
            }
            // 其他字符（标点、特殊符号等）
            otherCount++;
        }
        MethodTracer.onMethodExit(15671);
    }

    public static int getChineseCount() {
        return chineseCount;
    }

    public static int getLetterCount() {
        return letterCount;
    }

    public static int getDigitCount() {
        return digitCount;
    }

    public static int getOtherCount() {
        return otherCount;
    }

    public static int getSpaceCount() {
        return spaceCount;
    }


    /**
     * 判断字符是否属于中文相关的Unicode区块（汉字及中文标点、全角字符）
     * @param c 待判断的字符
     * @return true-是中文，false-不是
     */
    public static boolean isChineseChar(char c) {
        MethodTracer.onMethodEnter(15672);
        // Matching is by Unicode block, so fullwidth Latin letters such as 'Ａ' and general
        // punctuation such as '—' also count as Chinese.
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        boolean result = block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION;
        MethodTracer.onMethodExit(15672);
        return result;
    }




    /**
     * 重置统计结果（复用统计器时使用）
     */
    public static void resetCounts() {
        chineseCount = 0;
        letterCount = 0;
        spaceCount = 0;
        digitCount = 0;
        otherCount = 0;
    }


}
