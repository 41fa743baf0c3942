/*
 * Holds one writable int ID for mtrl_badge_content_description, and the class cannot be
 * instantiated.
 */
package com.zentezo.bizarch.dolphin.gardator;

public final class R$plurals {
    private R$plurals() {}

    public static int mtrl_badge_content_description = 2131689472;
}
