/*
 * Holds one writable int ID, ic_launcher, in a class that cannot be instantiated.
 */
package com.zentezo.bizarch.dolphin.gardator;

public final class R$mipmap {
    private R$mipmap() {}

    public static int ic_launcher = 2131623972;
}
