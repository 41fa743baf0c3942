/*
 * Holds three distinct string constants and repeatKey, an annotation with no members kept only in
 * source, so it has no runtime effect.
 */
package com.zentezo.hy.basic.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RepeatClickKeyDef {
    public static final String BTN_KEY_1 = "btn_key_1";
    public static final String BTN_KEY_2 = "btn_key_2";
    public static final String BTN_KEY_3 = "btn_key_3";

    @Retention(RetentionPolicy.SOURCE)
    public @interface repeatKey {
    }
}
