/*
 * Holds the single mipmap resource id, 2131623972, as a non-final static int.
 */
package com.dorvinia.lizhi.miletro;

public final class R$mipmap {
    public static int ic_launcher = 2131623972;

    private R$mipmap() {
    }
}
