/*
 * Holds one plurals resource identifier, with the type byte 0x0f.
 */
package com.zentezo.seal.soofun;

public final class R$plurals {
    public static int mtrl_badge_content_description = 0x7f0f0000;

    private R$plurals() {
    }
}
