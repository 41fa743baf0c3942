/*
 * Holds the int identifier of the single launcher mipmap resource.
 */
package com.zentezo.seal.soofun;

public final class R$mipmap {
    public static int ic_launcher = 0x7f0e0024;

    private R$mipmap() {
    }
}
